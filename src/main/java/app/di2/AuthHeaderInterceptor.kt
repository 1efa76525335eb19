/*
 * Adds the stored auth token and a JSON content type to every outgoing OkHttp request. The token
 * is read from AppPreferences on each call, so a changed token applies to the next request.
 */
package app.di2

import android.content.Context
import app.prefs.AppPreferences
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val authTokenValue = AppPreferences.getInstance(context).getGwenAuthTokenValue()
        val original = chain.request()
        val requestBuilder = original.newBuilder()
            .header("Authentication", authTokenValue)
            .header("Content-Type", "application/json")

        return chain.proceed(requestBuilder.build())
    }
}
