package app.network2

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class HealthCheckInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Ensures NetworkManager is initialized before the request proceeds
        NetworkManager
        // The request is forwarded unchanged, and the response is returned as is.
        return chain.proceed(chain.request())
    }

}
