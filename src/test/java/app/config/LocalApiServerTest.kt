/*
 * Starts one local server for the whole class and reaches it two ways: the configured base, socket
 * and papi addresses carry its port and its api/health answers 200, and the app's own Retrofit
 * from RetrofitProvider gets GwenApi's 401 error body. Setup and teardown are class-wide, so both
 * tests share the server.
 */
package app.config

import api.GwenApi
import app.di2.RetrofitProvider
import app.start.AppStart
import com.google.gson.Gson
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import remote.RemoteModule
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.ProdEnvironmentConfig

/**
 * The setting pitch.api.url points the app's API addresses at the local stand-in backend
 * (stubs/server), which is started here on a free port.
 */
class LocalApiServerTest {

    @Test
    fun apiAddressesPointAtTheLocalServer() {
        assertEquals("http://127.0.0.1:$port/", ProdEnvironmentConfig.instance.baseUrl())
        assertEquals("http://127.0.0.1:$port/v4_socket/websocket", ProdEnvironmentConfig.instance.socketUrl)
        assertEquals("http://127.0.0.1:$port/theq/", FlavorConfig.instance.basePath().papiUrl)

        val health = OkHttpClient().newCall(
            Request.Builder().url(ProdEnvironmentConfig.instance.apiUrl + "api/health").build()
        ).execute()
        assertEquals(200, health.code)
    }

    @Test
    fun gwenApiFromTheAppsRetrofitReachesTheLocalServer() {
        val client = OkHttpClient()
        // The Provider lambdas hand RetrofitProvider this plain client and a new Gson, and get()
        // is cast to Retrofit.
        val retrofit = RetrofitProvider(RemoteModule(), Provider { client }, Provider { Gson() }, 2).get() as Retrofit
        val api = retrofit.create(GwenApi::class.java)

        // Without a signed-in user the stand-in answers 401 with its error body.
        val error = runCatching { api.getLevel().blockingGet() }.exceptionOrNull()
        assertTrue("expected an HTTP error, got $error", error is HttpException)
        val http = error as HttpException
        assertEquals(401, http.code())
        // Either !! throws if the response or its error body is missing, which fails the test.
        assertTrue(http.response()!!.errorBody()!!.string().contains("errors"))
    }

    companion object {
        private lateinit var server: AppStart.StandInServer
        /**
         * A getter, so the port is read from the lateinit server only after startServer has set
         * it.
         */
        private val port get() = server.port

        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppStart.pointAtNewPort()
            server = AppStart.StandInServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Clearing the property keeps the closed server's address from outlasting this class.
            System.clearProperty(API_URL_PROPERTY)
            server.close()
        }
    }
}
