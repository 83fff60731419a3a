/*
 * Shows a full list screen whose grid content depends on the "title" intent extra. A banner ad is
 * shown above the list unless the "isSubscription" preference is set.
 */
package com.lanrolio.livewallpapers.views

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.hmbl.live.wallpapers.wallpaper.screen.theme.R
import app.databinding.ListScreenBinding as ActivityViewAllBinding
import com.lanrolio.livewallpapers.BaseActivity
import com.lanrolio.livewallpapers.adapters.CatalogLiveAdapter
import com.lanrolio.livewallpapers.adapters.VAQuotesAdapter
import com.lanrolio.livewallpapers.ads.Banner
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.utilite.Utility

class ViewAllActivity : BaseActivity<ActivityViewAllBinding>(ActivityViewAllBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!AppSharedPreferences.getBool(this, "isSubscription")) {
            Banner.showBannerMax(
                this,
                binding.bannerView,
                this,
                binding.bannerLoading.loadingRoot
            )
        }
        binding.titleText.text = intent.getStringExtra("title")
        // The title extra is compared with localized string resources, so it must match them
        // exactly. Quotes get a two-column grid and live wallpapers a three-column one. Any other
        // or missing title leaves the list without a layout manager or adapter.
        when (intent.getStringExtra("title")) {
            getString(R.string.lbl_quotesC) -> {
                Utility.sendEvent("QuoteViewAll")
                binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
                binding.recyclerView.adapter = VAQuotesAdapter(this)
            }

            getString(R.string.lbl_liveC) -> {
                Utility.sendEvent("LiveViewAll")
                binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
                binding.recyclerView.adapter = CatalogLiveAdapter(this)
            }
        }
        binding.backgroundImage.setOnClickListener(ActivityClickListener(this, 4))
    }

    override fun getViewBinding(): ActivityViewAllBinding = ActivityViewAllBinding.inflate(layoutInflater)

    companion object {
        @JvmStatic
        fun closeActivity(activity: ViewAllActivity, view: View) {
            activity.finish()
        }
    }
}
