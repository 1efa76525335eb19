/*
 * Holds a user profile read from JSON, with Gson mapping each key to a field through its
 * serialized name, and adds derived display values: capitalized names, initials, a regrouped card
 * number, years as a fan, age and role checks. The value can cross process or component boundaries
 * as a Parcelable. The private parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Each nullable number, boolean, enum or nested object is preceded by
 * an int presence flag. The role is parsed again from roleString on every access, and identity
 * depends on id alone.
 */
package se.velrivik.pitch.model.entities.response

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.NotificationChannel2
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.Role
import se.velrivik.pitch.model.entities.onboarding.OnboardingDetails
import se.velrivik.pitch.utils.KbfcFlavorConfig
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Names are kept raw in the private _firstName and _lastName, and the public getters capitalize
 * them. Although this is a data class, equals and hashCode are overridden below, while copy and
 * toString still use every field.
 */
data class User(
    @SerializedName("id") val id: String,
    @SerializedName("first_name") private val _firstName: String?,
    @SerializedName("last_name") private val _lastName: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("birthday") val birthday: Date?,
    @SerializedName("birthday_match") val birthdayMatch: String?,
    @SerializedName("first_season") val firstSeason: Date?,
    @SerializedName("gender") val gender: Gender?,
    @SerializedName("inserted_at") val createdAt: Date?,
    @SerializedName("updated_at") val updatedAt: Date?,
    @SerializedName("street_address") val streetAddress: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("postcode") val postalCode: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("matches_quantity") val matchesCount: Int?,
    @SerializedName("jerseys_quantity") val jerseysCount: Int?,
    @SerializedName("is_last_jersey_owner") val isLastJerseyOwner: Boolean?,
    @SerializedName("is_player") val isPlayer: Boolean?,
    @SerializedName("status") val status: UserStatus?,
    @SerializedName("stats") val stats: UserStats?,
    @SerializedName("team") val team: Team?,
    @SerializedName("tokens") val tokens: Tokens?,
    @SerializedName("profile_completeness") val profileCompleteness: Float,
    @SerializedName("gold_member") val isGoldMember: Boolean,
    @SerializedName("active_subscription") val activeSubscription: ActiveSubscription?,
    @SerializedName("role") val roleString: String?,
    @SerializedName("notifications_muted") val notificationsMuted: Boolean,
    @SerializedName("fan_since_image_url") val fanSinceImageUrl: String?,
    @SerializedName("jersey_image_url") val jerseyImageUrl: String?,
    @SerializedName("favorite_player_id") val favoritePlayerId: String?,
    @SerializedName("favorite_player_lineup_shirt_number") val favoritePlayerShirtNumber: Int?,
    @SerializedName("favorite_player_image_url") val favoritePlayerImageUrl: String?,
    @SerializedName("is_email_confirmed") val isEmailConfirmed: Boolean?,
    @SerializedName("email_confirmed_at") val emailConfirmedAt: Date?,
    @SerializedName("card_number") val fanId: String?,
    @SerializedName("allow_club_updates") val allowClubUpdates: Boolean?,
    @SerializedName("jersey_size") val jerseySize: String?,
    @SerializedName("notifications_subscribed_channels") val notificationsSubscribedChannels: List<NotificationChannel2?>?,
    @SerializedName("onboarding_details") val onboardingDetails: OnboardingDetails?
) : Parcelable {

    // Mirrors writeToParcel step by step, so adding, removing or reordering a field in one
    // requires the same change in the other, or every later read is misaligned. Nullable
    // non-string values use the pattern readInt().takeIf { it != 0 }: a 0 flag yields null and
    // reads nothing more. For example, matchesCount 5 is stored as 1, 5 and null as a single 0.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readInt().takeIf { it != 0 }?.run { Gender.valueOf(parcel.readString()) },
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.run { UserStatus.valueOf(parcel.readString()) },
        parcel.readInt().takeIf { it != 0 }?.run { UserStats.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.run { Team.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.run { Tokens.CREATOR.createFromParcel(parcel) },
        parcel.readFloat(),
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.run { ActiveSubscription.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run {
            // The list is stored as a count followed by one flag and, when present, one enum name
            // per element, so null entries survive the round trip as null.
            val notificationsSubscribedChannels = arrayListOf<NotificationChannel2?>()
            repeat(parcel.readInt()) {
                notificationsSubscribedChannels += parcel.readInt().takeIf { x -> x != 0 }?.run { NotificationChannel2.valueOf(parcel.readString()) }
            }
            notificationsSubscribedChannels
        },
        parcel.readInt().takeIf { it != 0 }?.run { OnboardingDetails.CREATOR.createFromParcel(parcel) }
    )

    // Only a leading lowercase character is title-cased with the default locale, and the rest is
    // left untouched, so "anna" becomes "Anna" and "anna van" becomes "Anna van".
    val firstName: String?
        @SuppressLint("DefaultLocale")
        get() = _firstName?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }

    // Upper-cases the whole capitalized name only when the flavor config's uppercaseNames switch
    // is enabled; otherwise it returns the same value as firstName.
    val firstNameUpperCase: String?
        get() = if (KbfcFlavorConfig.instance.uppercaseNames().enabled) firstName?.uppercase(Locale.getDefault()) else firstName

    val lastName: String?
        @SuppressLint("DefaultLocale")
        get() = _lastName?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }

    val lastNameUpperCase: String?
        get() = if (KbfcFlavorConfig.instance.uppercaseNames().enabled) lastName?.uppercase(Locale.getDefault()) else lastName
    // Because each getter is null exactly when its raw field is, the branches give "Anna Berg" for
    // both names, "Anna" or "Berg" for one, and null for neither.
    val fullName: String?
        get() = when {
            _firstName == null && _lastName == null -> null
            firstName == null -> lastName
            lastName == null -> firstName
            else -> "$firstName $lastName"
        }

    // The last name is cut to its first character plus a period when it is longer than one
    // character, so "anna", "berg" gives "Anna B."; a one-letter last name "b" also gives "Anna
    // B.".
    val fullNameShortened: String?
        get() = when {
            _firstName == null && _lastName == null -> null
            firstName == null -> lastName
            lastName == null -> firstName
            else -> "$firstName ${if (lastName?.length ?: 0 > 1) lastName?.substring(0, 1) else lastName}."
        }

    // Builds upper-case initials from the capitalized names: "anna", "berg" gives "AB", and a
    // single present name gives one letter.
    val fullNameFirstLetters: String?
        get() = when {
            _firstName == null && _lastName == null -> null
            firstName == null -> lastName?.take(1)?.uppercase(Locale.getDefault())
            lastName == null -> firstName?.take(1)?.uppercase(Locale.getDefault())
            else -> "${firstName?.substring(0, 1)?.uppercase(Locale.getDefault())}${lastName?.substring(0, 1)?.uppercase(Locale.getDefault())}"
        }

    // Shows the admin label string resource in place of the user's name only when the flavor's
    // adminCommentName feature is on and the role is ADMIN, MODERATOR or CLUB.
    fun getTitleFullName(context: Context): String? {
        return if (KbfcFlavorConfig.instance.adminCommentName().isEnabled() && isAdmin)
            context.getString(R.string.comment_admin_name)
        else
            fullName
    }

    // Takes the calendar year of firstSeason in the device's default time zone and calendar, so a
    // date close to midnight on New Year can fall in a different year on different devices.
    val fanSince: Int?
        get() = firstSeason?.run {
            val calender = Calendar.getInstance().apply { timeInMillis = this@run.time }
            calender[Calendar.YEAR]
        }

    // Strips spaces and regroups the card number in blocks of four characters
    val formattedFanId: String?
        get() = fanId?.replace(" ", "")?.let {
            // After the spaces are removed, "1234 5678 90" becomes "1234567890" and is rebuilt as
            // "1234 5678 90".
            val fanIdString = it.orEmpty().trim()
            val stringBuilder = StringBuilder()
            for (index in fanIdString.indices) {
                // Inserts a space before every fourth character except the first, so there is no
                // leading space and a length of 8 ends with no trailing space.
                if (index % 4 == 0 && index != 0)
                    stringBuilder.append(" ")
                stringBuilder.append(fanIdString[index])
            }
            stringBuilder.toString()
        }

    val fanForYears: String get() = fanForYearsInt.toString()

    // Measures against the current wall clock, so the value changes between calls; a missing
    // birthday yields 0.
    val ageMillis: Long
        get() = if (birthday == null) 0L else System.currentTimeMillis() - birthday.time

    // Whole days are divided by the mean year length and truncated. For example, 7305 days /
    // 365.242199 ≈ 20.0004 gives 20, and a missing birthday gives 0.
    val age: Int
        get() = (TimeUnit.MILLISECONDS.toDays(ageMillis) / 365.242199).toInt()

    // Passes the first season's year, or null when firstSeason is missing, to
    // calculateFanSinceYearInt.
    val fanForYearsInt: Int
        get() = calculateFanSinceYearInt(
            firstSeason?.run {
                val calender = Calendar.getInstance().apply { timeInMillis = this@run.time }
                calender[Calendar.YEAR]
            }
        )

    // Computes currentYear + flavor.defaultInt − fanSince, with both values taken from
    // KbfcFlavorConfig. A null fanSince is replaced by currentYear, so the result then equals
    // defaultInt; a fanSince ten years back with defaultInt 0 gives 10.
    fun calculateFanSinceYearInt(fanSince: Int?): Int =
        (fanSince ?: KbfcFlavorConfig.instance.currentYear()).let { KbfcFlavorConfig.instance.currentYear() + KbfcFlavorConfig.instance.flavor.defaultInt - it }

    val activeSubscriptionFirebaseId: String?
        get() = activeSubscription?.firebaseProductId

    // Ads are shown only when the user lacks premium access and the flavor's ads feature is
    // enabled.
    fun shouldShowAds() = !canAccessPremiumContent && KbfcFlavorConfig.instance.ads().enabled

    // Premium access is granted by gold membership alone; activeSubscription plays no part here.
    val canAccessPremiumContent: Boolean
        get() = isGoldMember

    // A null role, whether roleString is missing or fails to parse, makes this false.
    val isVerified: Boolean
        get() = role.let { it == Role.ADMIN || it == Role.MODERATOR || it == Role.CLUB }

    // Uses the same three roles as isVerified, so the two flags always agree.
    val isAdmin: Boolean get() =  role.let { it == Role.ADMIN || it == Role.MODERATOR || it == Role.CLUB }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents() = 0

    // The write order here defines the layout that the parcel constructor reads. Strings and Dates
    // go straight to writeString and writeSerializable, which carry null themselves, while other
    // nullable values get a 1 or 0 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(_firstName)
            writeString(_lastName)
            writeString(phoneNumber)
            writeString(email)
            writeSerializable(birthday)
            writeString(birthdayMatch)
            writeSerializable(firstSeason)
            // Enums are stored by name and restored with valueOf, so renaming a constant breaks
            // reading of parcels written before the rename.
            if (gender == null)
                writeInt(0)
            else {
                writeInt(1)
                writeString(gender.name)
            }
            writeSerializable(createdAt)
            writeSerializable(updatedAt)
            writeString(streetAddress)
            writeString(city)
            writeString(postalCode)
            writeString(country)
            if (matchesCount == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(matchesCount)
            }
            if (jerseysCount == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(jerseysCount)
            }
            if (isLastJerseyOwner == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isLastJerseyOwner) 1 else 0)
            }
            if (isPlayer == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isPlayer) 1 else 0)
            }
            if (status == null)
                writeInt(0)
            else {
                writeInt(1)
                writeString(status.name)
            }
            // Nested Parcelables write their own fields inline after the flag, and their CREATORs
            // read them back at the same point in the constructor.
            if (stats == null)
                writeInt(0)
            else {
                writeInt(1)
                stats.writeToParcel(this, flags)
            }
            if (team == null)
                writeInt(0)
            else {
                writeInt(1)
                team.writeToParcel(this, flags)
            }
            if (tokens == null)
                writeInt(0)
            else {
                writeInt(1)
                tokens.writeToParcel(this, flags)
            }
            // profileCompleteness, isGoldMember and notificationsMuted are non-null, so they are
            // written without a presence flag.
            writeFloat(profileCompleteness)
            writeInt(if (isGoldMember) 1 else 0)
            if (activeSubscription == null)
                writeInt(0)
            else {
                writeInt(1)
                activeSubscription.writeToParcel(this, flags)
            }
            // The raw roleString is stored rather than the parsed Role, so role is derived again
            // after unparceling.
            writeString(roleString)
            writeInt(if (notificationsMuted) 1 else 0)
            writeString(fanSinceImageUrl)
            writeString(jerseyImageUrl)
            writeString(favoritePlayerId)
            if (favoritePlayerShirtNumber == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(favoritePlayerShirtNumber)
            }
            writeString(favoritePlayerImageUrl)
            if (isEmailConfirmed == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isEmailConfirmed) 1 else 0)
            }
            writeSerializable(emailConfirmedAt)
            writeString(fanId)
            if (allowClubUpdates == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (allowClubUpdates) 1 else 0)
            }
            writeString(jerseySize)
            // After the flag comes the list size, then a flag and name for each element, matching
            // the repeat loop in the constructor.
            if (notificationsSubscribedChannels == null)
                writeInt(0)
            else {
                writeInt(1)
                notificationsSubscribedChannels.run {
                    writeInt(size)
                    forEach {
                        if (it == null)
                            writeInt(0)
                        else {
                            writeInt(1)
                            writeString(it.name)
                        }
                    }
                }
            }
            if (onboardingDetails == null)
                writeInt(0)
            else {
                writeInt(1)
                onboardingDetails.writeToParcel(this, flags)
            }
        }
    }

    // Two users with the same id are equal even when every other field differs, so updated copies
    // replace, or are treated as duplicates of, older instances in sets, maps and list
    // comparisons.
    override fun equals(other: Any?) = other is User && other.id == id

    override fun hashCode() = id.hashCode()

    // Parses roleString as JSON into Role with a new Gson instance on each access. runCatching
    // turns any parse error into null instead of throwing.
    val role: Role? get() = roleString?.run { kotlin.runCatching { Gson().fromJson<Role>(this, object : TypeToken<Role>() {}.type) }.getOrNull() }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel) = User(parcel)
            override fun newArray(size: Int) = arrayOfNulls<User>(size)
        }
    }

}
