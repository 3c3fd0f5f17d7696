package com.jalroza.shopdoora.network

import android.os.Handler
import android.os.Looper
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services. A token, when given, goes with every call as a bearer token.
 * The system property "shopdoora.server" (a URL such as http://127.0.0.1:8089), when set, sends
 * every call to that server instead of the host in the base URL; the path stays.
 */
object RequestBuilder {

    fun <S> createService(serviceClass: Class<S>, baseUrl: String, token: String? = null): S {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                if (!token.isNullOrEmpty()) request.header("Authorization", "Bearer $token")
                val server = System.getProperty("shopdoora.server")
                if (!server.isNullOrEmpty()) {
                    val to = server.toHttpUrl()
                    request.url(chain.request().url.newBuilder().scheme(to.scheme).host(to.host).port(to.port).build())
                }
                chain.proceed(request.build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            // Callbacks on the main thread, as Retrofit does by itself on a device (not on a plain JVM).
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(serviceClass)
    }
}
