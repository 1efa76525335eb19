/*
 * Rebuilds the basketball tables screen's navigation arguments from a Bundle. fromBundle reads the
 * optional "gender" entry and falls back to PlayerGender.MAN when the key is absent, so even an
 * empty Bundle yields an instance.
 */
package app.binding2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import se.velrivik.pitch.model.entities.team.PlayerGender
import java.io.Serializable

public data class BasketballTablesFragmentArgs(
  public val gender: PlayerGender = PlayerGender.MAN,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BasketballTablesFragmentArgs {
      // Set first so that a Parcelable or Serializable gender value is read with this class's
      // loader.
      bundle.setClassLoader(BasketballTablesFragmentArgs::class.java.classLoader)
      val __gender : PlayerGender?
      if (bundle.containsKey("gender")) {
        if (Parcelable::class.java.isAssignableFrom(PlayerGender::class.java) ||
            Serializable::class.java.isAssignableFrom(PlayerGender::class.java)) {
          __gender = bundle.get("gender") as PlayerGender?
        } else {
          throw UnsupportedOperationException(PlayerGender::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, unlike a missing key, which gets the
        // default.
        if (__gender == null) {
          throw IllegalArgumentException("Argument \"gender\" is marked as non-null but was passed a null value.")
        }
      } else {
        __gender = PlayerGender.MAN
      }
      return BasketballTablesFragmentArgs(__gender)
    }
  }
}
