package com.lanrolio.livewallpapers.retrofit

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiClient {
    private var retrofit: Retrofit? = null
    /**
     * Must end with "/" as Retrofit requires; the relative endpoint paths are appended after
     * "api/".
     */
    private const val URL = "https://wallpapers.example/api/"

    /**
     * The base URL setting: the system property "livewallpapers.api.url" when set (the API
     * stand-in sets it), else URL. Read once, when the Retrofit instance is built.
     */
    const val URL_SETTING = "livewallpapers.api.url"
    private val okHttpClient: OkHttpClient

    init {
        // HTTP client with timeouts of 20, 20 and 30 seconds
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(20L, unit)
        builder.readTimeout(20L, unit)
        builder.writeTimeout(30L, unit)
        okHttpClient = builder.build()
    }

    /**
     * Builds the Retrofit instance on the first call and returns that same instance afterwards.
     */
    fun getApiClient(): Retrofit {
        if (retrofit == null) {
            // Lenient parsing lets Gson accept slightly malformed JSON instead of failing the
            // call.
            val gson: Gson = GsonBuilder()
                .setLenient()
                .create()
            retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty(URL_SETTING, URL))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                // callbacks on the main thread, where Retrofit puts them on Android; a JVM host
                // would run them on OkHttp's threads
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
        }
        return retrofit!!
    }
}
