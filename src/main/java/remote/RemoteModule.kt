/*
 * Builds Retrofit clients. Each call made through one is subscribed on the io scheduler unless the
 * caller chooses another.
 */
package remote

import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import se.velrivik.pitch.utils.EnumStringConverterFactory

/** Module holding Retrofit clients; each is built by [createRetrofit] for one base URL. */
open class RemoteModule {
    /**
     * Retrofit asks converter factories in the order they are added, and Gson's accepts every
     * type, so EnumStringConverterFactory must come first or it would never be consulted.
     */
    fun createRetrofit(client: OkHttpClient, gson: Gson, url: String): Retrofit = Retrofit.Builder()
        .client(client)
        .baseUrl(url)
        .addConverterFactory(EnumStringConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
}
