package app.network

import apiclient.SchedulerFactory
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Creates the one ApiService and holds the session: the base URL (the one setting of where the
 * server is; point it at the server before the first call), the token, the cookie and the
 * selected API version.
 */
open class ApiServiceHolder {
    companion object {
        @JvmField
        val holder: ApiServiceHolder = ApiServiceHolder()

        @JvmField
        @Volatile
        var instance: ApiService? = null

        /** Changing it drops the created service, so the next call is made against the new address. */
        @JvmStatic
        var baseUrl: String = "http://127.0.0.1:8080/"
            set(value) {
                field = if (value.endsWith("/")) value else "$value/"
                instance = null
            }

        @JvmStatic
        var authToken: String = ""
            set(value) {
                field = value
                SchedulerFactory.token = value
            }

        @JvmStatic
        var authCookie: String = ""

        @JvmStatic
        var selectedVersion: String? = null

        @JvmStatic
        fun create(): ApiService {
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val response = chain.proceed(chain.request())
                    // The server sets the session cookie when a login step succeeds.
                    response.headers("Set-Cookie").firstOrNull()?.let { authCookie = it.substringBefore(';') }
                    response
                }
                .build()
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                .build()
                .create(ApiService::class.java)
        }

        @JvmStatic
        fun get(): ApiService = instance ?: synchronized(holder) {
            instance ?: create().also { instance = it }
        }
    }
}
