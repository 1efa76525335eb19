/*
 * Validates and saves the profile editor's form when its save menu item is clicked. It reads each
 * field from the view model and stops with false on any missing required value or failed check.
 * Otherwise it turns blank optional text into null and posts a loading state. It then fetches
 * players by the birthday date, maps the response, and flat-maps into the profile save carrying
 * all form values. The subscription is registered on the view model under "save" with error and
 * success handlers.
 */
package app.binding2;

import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;

import java.util.Date;
import java.util.Objects;

import app.data.DailyPlayersLoader;
import app.events.LoadingState;
import app.pipeline.ResponseMapper;
import loyalty.EditProfileViewModel;
import loyalty.LoadErrorHandler;
import loyalty.SaveProfileFunction;
import loyalty.SaveSuccessHandler;
import kotlin.text.StringsKt;
import java.util.Calendar;
import io.reactivex.rxkotlin.SubscribersKt;
import se.velrivik.pitch.model.entities.Gender;
import se.velrivik.pitch.model.entities.response.Player;
import se.velrivik.pitch.ui.fragment.EditProfileFragment;
import se.velrivik.pitch.utils.EmailValidator;

public final class SaveProfileMenuListener implements MenuItem.OnMenuItemClickListener {
    public final EditProfileFragment fragment;

    public SaveProfileMenuListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        EditProfileFragment editProfileFragment = this.fragment;
        Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
        EditProfileViewModel viewModel = editProfileFragment.getViewModel();
        String firstName = viewModel.firstName.getValue();
        // First name, last name, gender and birthday are required. A null or blank value for any
        // of them falls through to the final false without changing any state.
        if (firstName == null || StringsKt.isBlank(firstName)) {
            firstName = null;
        }
        if (firstName != null) {
            String lastName = viewModel.lastName.getValue();
            if (lastName == null || StringsKt.isBlank(lastName)) {
                lastName = null;
            }
            if (lastName != null) {
                Gender gender = viewModel.gender.getValue();
                if (gender != null) {
                    Date birthday = viewModel.birthday.getValue();
                    if (birthday != null) {
                        String email = viewModel.email.getValue();
                        // A null e-mail skips validation and is sent as null; a blank one passes
                        // validation and is then turned into null too.
                        if (email != null) {
                            // a non-blank e-mail has to be valid
                            if (!(StringsKt.isBlank(email) || EmailValidator.isValid(email))) {
                                // Rejecting returns before any state is posted or any request is
                                // started.
                                return false;
                            }
                            if (StringsKt.isBlank(email)) {
                                email = null;
                            }
                        }
                        String streetAddress = viewModel.streetAddress.getValue();
                        if (streetAddress == null || StringsKt.isBlank(streetAddress)) {
                            streetAddress = null;
                        }
                        String city = viewModel.city.getValue();
                        if (city == null || StringsKt.isBlank(city)) {
                            city = null;
                        }
                        String postalCode = viewModel.postalCode.getValue();
                        if (postalCode == null || StringsKt.isBlank(postalCode)) {
                            postalCode = null;
                        }
                        String country = viewModel.country.getValue();
                        if (country == null || StringsKt.isBlank(country)) {
                            country = null;
                        }
                        String firstSeasonText = viewModel.firstSeason.getValue();
                        Integer firstSeason = null;
                        // A season whose parse gives null is dropped without failing the save. An
                        // out-of-range firstName, such as 1899 or next year, fails it.
                        if (firstSeasonText != null && !StringsKt.isBlank(firstSeasonText)) {
                            Integer number = StringsKt.toIntOrNull(firstSeasonText);
                            if (number != null) {
                                int intValue = number.intValue();
                                // the first season lies between 1900 and the current year
                                if (!(1900 <= intValue && intValue <= Calendar.getInstance().get(Calendar.YEAR))) {
                                    return false;
                                }
                                firstSeason = intValue;
                            }
                        }
                        String jerseysCountText = viewModel.jerseysCount.getValue();
                        // Counts that are blank or not integers become null. Unlike the first
                        // season, no range is checked, so a value such as -3 passes through.
                        Integer jerseysCount = jerseysCountText == null || StringsKt.isBlank(jerseysCountText) ? null : StringsKt.toIntOrNull(jerseysCountText);
                        String matchesCountText = viewModel.matchesCount.getValue();
                        Integer matchesCount = matchesCountText == null || StringsKt.isBlank(matchesCountText) ? null : StringsKt.toIntOrNull(matchesCountText);
                        Boolean isLastJerseyOwner = viewModel.isLastJerseyOwner.getValue();
                        Boolean isPlayer = viewModel.isPlayer.getValue();
                        Player favoritePlayer = viewModel.favoritePlayer.getValue();
                        // The favorite player is sent by id as a decimal string, or as null when
                        // none is chosen.
                        String playerId = favoritePlayer == null ? null : Long.valueOf(favoritePlayer.getId()).toString();
                        Boolean allowClubUpdatesValue = viewModel.allowClubUpdates.getValue();
                        // An unset club-updates flag is sent as false, while the other two flags
                        // stay nullable.
                        boolean allowClubUpdates = allowClubUpdatesValue == null ? Boolean.FALSE : allowClubUpdatesValue;
                        String jerseySize = viewModel.jerseySize.getValue();
                        if (jerseySize == null || StringsKt.isBlank(jerseySize)) {
                            jerseySize = null;
                        }
                        // Loading is posted only after every check passes, so a rejected form
                        // never shows a loading state.
                        viewModel.state.postValue(new LoadingState());
                        DailyPlayersLoader playersLoader = viewModel.getPlayersLoader();
                        Objects.requireNonNull(playersLoader);
                        Intrinsics.checkNotNullParameter(birthday, "date");
                        // The birthday feeds both the player lookup and the save. The mapped
                        // lookup result is passed into SaveProfileFunction, whose output reaches
                        // SaveSuccessHandler. Any failure along the chain goes to
                        // LoadErrorHandler.
                        viewModel.addDisposable("save", SubscribersKt.subscribeBy(((io.reactivex.Single) playersLoader.getPlayersByDate(birthday).map(ResponseMapper.PLAYER_NAME)).flatMap(new SaveProfileFunction(viewModel, firstSeason, firstName, lastName, email, birthday, gender, streetAddress, city, postalCode, country, matchesCount, jerseysCount, isLastJerseyOwner, isPlayer, playerId, allowClubUpdates, jerseySize)), new LoadErrorHandler(viewModel), new SaveSuccessHandler(viewModel)));
                        // True marks the click as handled only when a save was started; every
                        // early exit returns false.
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
