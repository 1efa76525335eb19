package app.shop

import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.utils.AppEvents
import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.showToast

/**
 * A failed sticker load: loading ends; shop sign-in errors log the shop user out, an unconfirmed
 * e-mail is left to its own flow, anything else is shown; the sticker list is then empty.
 */
class InscriptionErrorHandler(private val owner: ProductViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        owner.loading.postValue(false)
        when ((error as? ForzaException ?: error.cause as? ForzaException)?.type) {
            "gss_unauthorized", "gss_token_error" -> {
                AppEvents.postLogout()
                owner.stickers.postValue(emptyList())
            }
            "gss_email_is_not_confirmed" -> {
            }
            else -> {
                val context = owner.getApplication<android.app.Application>()
                context.showToast(error.errorMessage(context))
                owner.stickers.postValue(emptyList())
            }
        }
    }
}
