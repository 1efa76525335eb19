package app.profile.bindings

import io.intercom.android.sdk.Intercom
import se.velrivik.pitch.model.entities.Setting

object MessengerOpenAction : (Setting) -> Unit {
  /**
   * The setting argument is ignored; every call opens the same Intercom message composer.
   */
  override fun invoke(it: Setting) {
    Intercom.client().displayMessageComposer()
  }
}
