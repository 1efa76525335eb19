/*
 * Logs a failed loyalty-account creation, reads the throwable's message as a JSON ErrorsEntity and
 * posts its nested message to errorMessage.
 */
package app.loyalty2

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import se.velrivik.pitch.model.entities.ErrorsEntity
import se.velrivik.pitch.utils.logger

class CreateAccountErrorHandler(private val viewModel: LoyaltyCreateViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.logger.error.log("Couldn't create loyalty account", e)
        try {
            val entity = Gson().fromJson(e.message, ErrorsEntity::class.java)
            // A null exception message makes Gson return null, so null is posted.
            viewModel.errorMessage.postValue(entity?.errorEntity?.message)
        } catch (e: JsonSyntaxException) {
            viewModel.errorMessage.postValue("")
        }
    }
}
