/*
 * Turns every unsuccessful response into a thrown exception, so callers only ever receive
 * successful responses. A client-version rejection may first raise an app-wide force-update event.
 */
package app.di2

import okhttp3.Interceptor
import okhttp3.Response
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.NoMoreStepsError
import se.velrivik.pitch.utils.AppEvents
import se.velrivik.pitch.utils.OnShowForceUpdateDialog

class ErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!response.isSuccessful) {
            val ex = ForzaException(response = response)
            // An invalid_client_version error emits the dialog event and still throws ex below. A
            // "no more steps" message throws NoMoreStepsError instead of the generic exception.
            when {
                ex.getType() == "invalid_client_version" -> AppEvents.forceUpdate.onNext(
                    OnShowForceUpdateDialog(
                        ex
                    )
                )
                ex.message?.contains("no more steps") == true -> throw NoMoreStepsError(ex)

            }
            throw ex
        }

        return response
    }
}
