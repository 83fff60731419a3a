/*
 * Feeds a grid of charging-animation cards from a nullable, mutable list, and a null list counts
 * as empty. Each bind loads the thumbnail through Utility.loadImageWithGlide, passing the card's
 * progress bar and percentage text. Each bind also wires two taps: the image opens
 * ChangingAnimationPreviewActivity with the item's video path and premium flag, and the premium
 * badge opens SubscriptionActivity. insertNewItem writes into the same list the adapter reads, so
 * an added item shows up as the last card.
 */
package com.lanrolio.livewallpapers.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.lanrolio.livewallpapers.R
import com.lanrolio.livewallpapers.customclasses.CustomImageView
import com.lanrolio.livewallpapers.pojoclasses.animation.ChargingAnimationX
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.utilite.Utility
import com.lanrolio.livewallpapers.utilite.openActivity
import com.lanrolio.livewallpapers.utilite.visibleOrGone
import com.lanrolio.livewallpapers.views.ChangingAnimationPreviewActivity
import com.lanrolio.livewallpapers.views.SubscriptionActivity
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChargingRecyclerAdapter(val activity: Activity?, private val arrayList: ArrayList<ChargingAnimationX>?) :
    RecyclerView.Adapter<ChargingRecyclerAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return arrayList?.size ?: 0
    }

    /**
     * Appends at the end. With 5 items, the new one goes to index 5 and notifyItemRangeInserted(5,
     * 1) is sent. With a null list nothing is added and an empty range is reported, so the count
     * stays 0.
     */
    fun insertNewItem(item: ChargingAnimationX) {
        val size = arrayList?.size ?: 0
        this.arrayList?.add(size, item)
        notifyItemRangeInserted(size, if (arrayList != null) 1 else 0)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any exception thrown while binding is caught and dropped, so one failing item does not
        // crash the list. Views set before the failure keep those values.
        runCatching {
            val item = arrayList?.get(position)
            if (item != null) {
                Utility.loadImageWithGlide(
                    activity,
                    item.thum,
                    holder.imageView,
                    holder.animation,
                    holder.percentage
                )
                holder.imageView.setOnClickListener {
                    // The click handler also runs inside runCatching, so a failure to start the
                    // preview is swallowed. A null activity makes the tap do nothing.
                    CoroutineScope(Dispatchers.Main).launch {
                        runCatching {
                            activity?.let {
                                Utility.sendEvent("ChargingAnimation")
                                val intent = Intent(activity, ChangingAnimationPreviewActivity::class.java).also {
                                    it.putExtra("file_path", item.video)
                                    it.putExtra("is_premium", item.is_premium)
                                }
                                it.startActivity(intent)
                            }
                        }
                    }
                }
                // When the stored "isSubscription" flag is true the badge gets
                // visibleOrGone(false). Otherwise any nonzero is_premium gets true and 0 gets
                // false. A null activity skips the preference check and falls through to the
                // is_premium rule.
                if (activity != null && AppSharedPreferences.getBool(activity, "isSubscription")) {
                    holder.subscription.visibleOrGone(false)
                } else {
                    if (item.is_premium != 0) {
                        holder.subscription.visibleOrGone(true)
                    } else {
                        holder.subscription.visibleOrGone(false)
                    }
                }
                // The video indicator gets true on every bind, whatever the item.
                holder.isVideo.visibleOrGone(true)
                holder.subscription.setOnClickListener {
                    activity?.let {
                        it.openActivity(SubscriptionActivity::class.java)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.category_card_item, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: CustomImageView = itemView.findViewById(R.id.imageView)
        val subscription: CardView = itemView.findViewById(R.id.subscription)
        val isVideo: CardView = itemView.findViewById(R.id.isVideo)
        val animation: ProgressBar = itemView.findViewById(R.id.animation)
        val percentage: TextView = itemView.findViewById(R.id.percentage)
    }
}
