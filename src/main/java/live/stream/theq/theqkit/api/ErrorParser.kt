package live.stream.theq.theqkit.api

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import live.stream.theq.theqkit.TheQConfig
import live.stream.theq.theqkit.data.sdk.ApiError
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The kit's REST client: builds the GameApi for the configured service and reads the service's
 * error answers ({"errorCode", "errorMessage"}) into ApiError.
 */
class ErrorParser(config: TheQConfig) {

    private val gson = Gson()

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(config.apiBaseUrl)
        .client(OkHttpClient.Builder().build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()

    val gameApi: GameApi = retrofit.create(GameApi::class.java)

    /** Another REST interface of the same service, on the same client. */
    fun <T> create(service: Class<T>): T = retrofit.create(service)

    /**
     * An unreadable or empty body gives the default ApiError; missing fields keep their defaults.
     */
    fun parse(errorBody: ResponseBody?): ApiError {
        val text = try {
            errorBody?.string()
        } catch (e: Exception) {
            null
        }
        if (text.isNullOrBlank()) return ApiError()
        return try {
            val json = gson.fromJson(text, com.google.gson.JsonObject::class.java)
            val default = ApiError()
            ApiError(
                json?.get("errorCode")?.takeIf { it.isJsonPrimitive }?.asString ?: default.errorCode,
                json?.get("errorMessage")?.takeIf { it.isJsonPrimitive }?.asString ?: default.errorMessage
            )
        } catch (e: Exception) {
            ApiError()
        }
    }
}
