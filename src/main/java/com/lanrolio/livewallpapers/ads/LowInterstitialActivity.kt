/*
 * Shows a single interstitial from the R.string.Interstitial unit and then closes, with no
 * fallback to other units. It follows the same single-stage flow as the last step of
 * InterstitialActivity. Every exit sets RESULT_OK, so a caller learns only that the screen has
 * finished, not whether an ad was seen.
 */
package com.lanrolio.livewallpapers.ads

import android.os.Bundle
import com.hmbl.live.wallpapers.wallpaper.screen.theme.R
import app.databinding.ActivityAdBinding
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.lanrolio.livewallpapers.BaseActivity

class LowInterstitialActivity : BaseActivity<ActivityAdBinding>(ActivityAdBinding::inflate) {

    /**
     * Back presses are ignored, so the only ways out are the finish() calls in the load and show
     * callbacks.
     */
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the asynchronous load right after setup; the activity shows the ActivityAdBinding
        // layout until a callback finishes it.
        loadLow()
    }

    override fun getViewBinding(): ActivityAdBinding = ActivityAdBinding.inflate(layoutInflater)

    private fun loadLow(){
        try {
            val adRequest: AdRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                getString(R.string.Interstitial),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    // No retry: one load failure closes the activity immediately.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        setResult(RESULT_OK)
                        finish()
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        try {
                            interstitialAd.show(this@LowInterstitialActivity)
                            // Both callbacks end with RESULT_OK, so a dismissed ad and one that
                            // could not be shown look the same to the caller.
                            interstitialAd.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent()
                                        setResult(RESULT_OK)
                                        finish()
                                    }

                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        super.onAdFailedToShowFullScreenContent(adError)
                                        setResult(RESULT_OK)
                                        finish()
                                    }
                                }
                        } catch (e: Throwable) {
                            // Any exception from show() or the callback assignment also ends the
                            // activity, which keeps it from staying open.
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                }
            )
        } catch (e: Throwable) {
            // Covers failures thrown before the load callback is registered, such as from the
            // string lookup or the load call itself.
            setResult(RESULT_OK)
            finish()
        }
    }
}
