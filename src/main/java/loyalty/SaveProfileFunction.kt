/*
 * Turns the edit-profile form's values into one update request for the signed-in user and returns
 * it as a Single. Most fields are fixed when the function is built. The phone number and the
 * birthday-match name are only read when apply runs.
 */
package loyalty

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.request.UserRequest
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.NullableValue
import java.util.Calendar
import java.util.Date

/**
 * Saves the edited profile: takes the name of the squad player sharing the user's birthday (empty
 * when none does) and sends the form's values as the current user's update; the answer becomes the
 * current user.
 */
class SaveProfileFunction(
    private val viewModel: EditProfileViewModel,
    private val firstSeason: Int?,
    private val firstName: String,
    private val lastName: String,
    private val email: String?,
    private val birthday: Date,
    private val gender: Gender,
    private val streetAddress: String?,
    private val city: String?,
    private val postcode: String?,
    private val country: String?,
    private val matchesCount: Int?,
    private val jerseysCount: Int?,
    private val isLastJerseyOwner: Boolean?,
    private val isPlayer: Boolean?,
    private val favouritePlayerId: String?,
    private val allowClubUpdates: Boolean,
    private val jerseySize: String?,
) : Function<NullableValue<String>, SingleSource<User>> {

    /**
     * birthdayMatch.value may be null and is passed on as it is.
     */
    override fun apply(birthdayMatch: NullableValue<String>): SingleSource<User> {
        // Returning Single.error instead of throwing keeps the missing-user case inside the
        // stream, so the subscriber's error handler receives it.
        val user = CurrentUser.getUser() ?: return Single.error(IllegalStateException("No user to save the profile of"))
        // The first season is sent as the 1st of January of that year.
        val season = firstSeason?.let { year ->
            Calendar.getInstance().apply { clear(); set(year, Calendar.JANUARY, 1) }.time
        }
        // phoneNumber is read from the view model at send time, not captured like the other
        // fields. A firstSeason of 2015 becomes midnight, local time, on 1 January 2015, because
        // clear() zeroes the time fields. A null season stays null. tShirtSize is always sent as
        // null.
        val request = UserRequest(
            firstName = firstName,
            lastName = lastName,
            email = email,
            phoneNumber = viewModel.phoneNumber.value,
            birthday = birthday,
            birthdayMatch = birthdayMatch.value,
            firstSeason = season,
            gender = gender,
            streetAddress = streetAddress,
            city = city,
            postcode = postcode,
            country = country,
            matchesCount = matchesCount,
            jerseysCount = jerseysCount,
            isLastJerseyOwner = isLastJerseyOwner,
            isPlayer = isPlayer,
            favouritePlayerId = favouritePlayerId,
            allowClubUpdates = allowClubUpdates,
            jerseySize = jerseySize,
            tShirtSize = null
        )
        // doOnSuccess stores the returned user as CurrentUser before the success reaches
        // downstream handlers. A failed call leaves CurrentUser unchanged.
        return viewModel.pitchApi.updateUser(user.id, request).doOnSuccess { CurrentUser.update(it) }
    }
}
