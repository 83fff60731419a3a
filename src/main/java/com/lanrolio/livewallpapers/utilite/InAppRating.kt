/*
 * Asks the Play review library for an in-app review, or sends the user to the app's store page.
 * run creates a manager from the context, requests a review flow and registers a completion
 * listener built from the activity and manager. onReviewTaskComplete launches the flow over the
 * activity only when that request succeeded. moveToRatePlayStore works separately, trying the
 * market link first and falling back to the web page.
 */
package com.lanrolio.livewallpapers.utilite

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.applovin.exoplayer2.a.p_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object InAppRating {

    fun run(mContext: Context?, mActivity: Activity?) {
        try {
            // A null context yields no manager, and run returns without requesting anything.
            val manager: ReviewManager? = if (mContext != null) {
                ReviewManagerFactory.create(mContext)
            } else {
                null
            }
            if (manager != null) {
                val request = manager.requestReviewFlow()
                // p_2 takes any task's result (a raw listener)
                @Suppress("UNCHECKED_CAST")
                request.addOnCompleteListener(p_2(mActivity, manager, 15) as OnCompleteListener<ReviewInfo>)
            }

        } catch (e: Throwable) {
            // review failures are ignored
        }
    }

    /** The review flow's request is done: a successful one is shown over mActivity. */
    @JvmStatic
    fun onReviewTaskComplete(mActivity: Activity?, manager: ReviewManager, task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo: ReviewInfo = task.result

            // A null activity skips the launch, so a successful request's result is simply
            // dropped.
            val flow = mActivity?.let { manager.launchReviewFlow(it, reviewInfo) }
            // nothing to do once the review flow has finished
            flow?.addOnCompleteListener { }
        }
    }

    fun moveToRatePlayStore(context: Activity) {

        // Posts the store launch to the main dispatcher in a new scope; the coroutine is
        // dispatched, so it runs after this call has returned.
        CoroutineScope(Dispatchers.Main).launch {


        val uri = Uri.parse("market://details?id=" + context.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // No-history keeps the store out of the back stack once left, and multiple-task with
        // new-document opens it as its own task.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            // Reached only when no installed app handles the market scheme; the store's web page
            // is opened instead.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)
                )
            )
        }

    }
}

}
