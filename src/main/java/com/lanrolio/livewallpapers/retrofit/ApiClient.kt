package com.lanrolio.livewallpapers.retrofit

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import n7.v_2
import o7.c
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
    private val okHttpClient: v_2

    init {
        // HTTP client with timeouts of 20, 20 and 30 seconds
        val builder = v_2.a_2()
        val unit = TimeUnit.SECONDS
        builder.a(20L, unit)
        builder.z = c.b(20L, unit)
        builder.b(30L, unit)
        okHttpClient = v_2(builder)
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
                .baseUrl(URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()
        }
        return retrofit!!
    }
}
