/*
 * Shows the app logo and lets the user open the privacy policy or the terms, or accept them. On
 * acceptance, the isAgreement flag is stored in shared preferences. SubscriptionActivity is then
 * opened, tagged as coming from the splash flow, and this screen closes.
 */
package com.lanrolio.livewallpapers.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import app.databinding.ActivityAgreementBinding
import com.lanrolio.livewallpapers.BaseActivity
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.utilite.Utility
import com.lanrolio.livewallpapers.utilite.openLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AgreementActivity : BaseActivity<ActivityAgreementBinding>(ActivityAgreementBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen event is logged before the views are wired.
        Utility.sendEvent("Agreement_Screen")
        setUI()
    }

    override fun getViewBinding(): ActivityAgreementBinding {
        return ActivityAgreementBinding.inflate(layoutInflater)
    }

    private fun setUI() {
        // The logo is read from the app's assets through the android_asset file URI.
        Glide.with(this).load(Uri.parse("file:///android_asset/new_icon.webp")).into(binding.imgLogo)

        // Each view gets its own AgreementClickListener, told apart by the index 0, 1 or 2.
        binding.txtPrivacyPolicy.setOnClickListener(AgreementClickListener(this, 0))
        //Opening the terms and conditions link
        binding.txtTermsConditions.setOnClickListener(AgreementClickListener(this, 1))
        //Accept the agreement
        binding.btnAccept.setOnClickListener(AgreementClickListener(this, 2))

    }

    companion object {
        @JvmStatic
        fun openPrivacyPolicy(activity: AgreementActivity, view: View) {
            activity.openLink("http://legal.example/wallpapers/privacy-policy.html")
        }

        @JvmStatic
        fun openTermsLink(activity: AgreementActivity, view: View) {
            activity.openLink("http://legal.example/wallpapers/terms-and-conditions.html")
        }

        @JvmStatic
        fun acceptAgreement(activity: AgreementActivity, view: View) {
            // Runs in an IO coroutine. The flag is written before navigating, and finish removes
            // the agreement screen from the back stack.
            CoroutineScope(Dispatchers.IO).launch {
                AppSharedPreferences.setBool(activity, Utility.isAgreement, true)
                val intent = Intent(activity, SubscriptionActivity::class.java)
                // The "from" extra tells SubscriptionActivity that the origin is fromSplash.
                intent.putExtra("from", Utility.fromSplash)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
