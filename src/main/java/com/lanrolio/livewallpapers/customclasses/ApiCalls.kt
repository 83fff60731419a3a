/*
 * Fetches page 1 of two lists synchronously and stores each body in ApiCompanion only when its
 * status is "success".
 */
package com.lanrolio.livewallpapers.customclasses

import android.util.Log
import com.lanrolio.livewallpapers.retrofit.ApiClient
import com.lanrolio.livewallpapers.retrofit.ApiInterface

/**
 * Blocking fetches of page 1, run off the main thread. A failed call or a status other than
 * "success" leaves ApiCompanion as it was, so the splash still moves on.
 */
object ApiCalls {

    fun callDiscoverListApi() {
        runCatching {
            // execute blocks the calling thread until the response arrives, so these methods must
            // run off the main thread; a non-2xx response has a null body, which fails the status
            // check.
            val body = ApiClient.getApiClient().create(ApiInterface::class.java)
                .discoverList("1").execute().body()
            if (body?.status == "success") {
                ApiCompanion.discover = body
            }
        }.onFailure { Log.e("ApiCalls", "discover list: ${it.message}") }
    }

    fun callChargingAnimation() {
        runCatching {
            val body = ApiClient.getApiClient().create(ApiInterface::class.java)
                .getAnimationList("1").execute().body()
            if (body?.status == "success") {
                ApiCompanion.chargingAnimation = body
            }
        }.onFailure { Log.e("ApiCalls", "charging animation: ${it.message}") }
    }
}
