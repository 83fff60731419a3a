/*
 * Shows one full-screen interstitial ad and then closes, trying three ad unit ids in turn:
 * R.string.HightInterstitial, then R.string.MediumInterstitial, then R.string.Interstitial. Each
 * stage builds a fresh AdRequest and loads asynchronously. Only a load failure moves on to the
 * next stage, and a loaded ad is shown at once. The activity finishes with RESULT_OK when the ad
 * is dismissed, fails to show, throws, or when the last stage fails to load. The caller therefore
 * gets the same result whether or not an ad appeared.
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

class InterstitialActivity : BaseActivity<ActivityAdBinding>(ActivityAdBinding::inflate) {

    /**
     * The empty override drops back presses, so the user cannot leave while a load is pending; the
     * activity ends only through the finish() calls below.
     */
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only starts the chain; the load is asynchronous, so onCreate returns before any ad
        // arrives and the screen stays up until a callback finishes it.
        loadHigh()
    }

    override fun getViewBinding(): ActivityAdBinding = ActivityAdBinding.inflate(layoutInflater)

    private fun loadHigh(){
        try {
            val adRequest: AdRequest = AdRequest.Builder().build()
            // A load failure hands off to loadMedium instead of finishing, so up to three requests
            // can run one after another, each waiting for the previous one's failure callback.
            InterstitialAd.load(this, getString(R.string.HightInterstitial), adRequest,object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    loadMedium()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    try {
                        interstitialAd.show(this@InterstitialActivity)
                        // Dismissal and show failure end the same way, so the caller cannot tell a
                        // watched ad from one that never appeared.
                        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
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
                        // Catches anything thrown by show() or by assigning the callback, so the
                        // activity does not stay open on a blank screen.
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            })
        } catch (e: Throwable) {
            // Covers synchronous failures, such as the string lookup or the load call throwing,
            // before any callback is registered.
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Second stage, the same as loadHigh except for its ad unit string and that a load failure
     * falls through to loadLow.
     */
    private fun loadMedium(){
        try {
            val adRequest: AdRequest = AdRequest.Builder().build()
            InterstitialAd.load(this, getString(R.string.MediumInterstitial), adRequest,object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    loadLow()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    try {
                        interstitialAd.show(this@InterstitialActivity)
                        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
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
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            })
        } catch (e: Throwable) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Last stage: a load failure here finishes the activity instead of chaining further, so the
     * waterfall always ends at this unit.
     */
    private fun loadLow(){
        try {
            val adRequest: AdRequest = AdRequest.Builder().build()
            InterstitialAd.load(this, getString(R.string.Interstitial), adRequest,object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Reached only after all three units have failed to load; it still reports
                    // RESULT_OK.
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    try {
                        interstitialAd.show(this@InterstitialActivity)
                        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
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
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            })
        } catch (e: Throwable) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
