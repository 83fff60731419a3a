/*
 * Backs a wallpaper grid for one category, given by id and name, where type 1 means live and any
 * other value means static. Binding loads the thumbnail with progress feedback and sets the
 * premium badge from the stored subscription flag and is_premium. It also sets the video indicator
 * from type. Tapping a thumbnail sends an event through Utility.sendEvent and opens one of three
 * screens: the live preview, a single static preview, or the card screen, which receives the whole
 * list and the paging position. Exceptions during binding and during the tap handler are caught
 * and dropped.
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
import com.lanrolio.livewallpapers.pojoclasses.Wallpaper
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.utilite.Utility
import com.lanrolio.livewallpapers.utilite.openActivity
import com.lanrolio.livewallpapers.utilite.removeSpecialCharacter
import com.lanrolio.livewallpapers.utilite.removeWhitespaces
import com.lanrolio.livewallpapers.utilite.visibleOrGone
import com.lanrolio.livewallpapers.views.LiveWallPaperPreviewActivity
import com.lanrolio.livewallpapers.views.StaticWallpaperCardActivity
import com.lanrolio.livewallpapers.views.StaticWallpaperPreviewActivity
import com.lanrolio.livewallpapers.views.SubscriptionActivity
import java.io.Serializable
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DiscoverRecyclerAdapter(
    val activity: Activity?,
    val arrayList: ArrayList<Wallpaper>?,
    val type: Int,
    val id: Int,
    val name: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** How far the grid has paged, handed on to the card screen so that it pages on from there. */
    var currentPage = 1
    /**
     * Sent with currentPage as the "lastPage" extra. Nothing in this adapter changes it, so it
     * stays 2 unless a caller assigns it.
     */
    var lastPage = 2

    override fun getItemCount(): Int {
        return arrayList?.size ?: 0
    }

    /**
     * Appends at the end. With 12 items, the new one lands at index 12 and
     * notifyItemRangeInserted(12, 1) is sent. A null list adds nothing and reports 0 inserted
     * items.
     */
    fun insertNewItem(item: Wallpaper) {
        val size = arrayList?.size ?: 0
        this.arrayList?.add(size, item)
        notifyItemRangeInserted(size, if (arrayList != null) 1 else 0)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        runCatching {
            val item = arrayList?.get(position)
            if (item != null) {
                // onCreateViewHolder only creates this ViewHolder type, so the cast holds. If it
                // ever failed, runCatching would swallow the exception and the card would stay
                // unbound.
                val holder = viewHolder as ViewHolder
                Utility.loadImageWithGlide(
                    activity,
                    item.thumb_path,
                    holder.imageView,
                    holder.animation,
                    holder.percentage
                )
                holder.imageView.setOnClickListener {
                    CoroutineScope(Dispatchers.Main).launch {
                        runCatching {
                            activity?.let {
                                // The event name is "Live" (or "HD" in the static branch) followed
                                // by the category name after removeWhitespaces and
                                // removeSpecialCharacter.
                                if (type == 1) {
                                    Utility.sendEvent("Live${name.removeWhitespaces().removeSpecialCharacter()}")
                                    val intent =
                                        Intent(activity, LiveWallPaperPreviewActivity::class.java).also {
                                            it.putExtra("file_path", item.file_path)
                                            it.putExtra("is_premium", item.is_premium)
                                        }
                                    it.startActivity(intent)
                                } else {
                                    Utility.sendEvent("HD${name.removeWhitespaces().removeSpecialCharacter()}")
                                    // The last card opens the single-image preview with its own
                                    // file and thumb paths. Every other card opens the card
                                    // screen. With 10 items, tapping position 9 opens
                                    // StaticWallpaperPreviewActivity, and positions 0 to 8 open
                                    // StaticWallpaperCardActivity with index set to the tapped
                                    // position.
                                    if (position == (arrayList?.size?.minus(1) ?: 0)) {
                                        val intent =
                                            Intent(
                                                activity,
                                                StaticWallpaperPreviewActivity::class.java
                                            ).also {
                                                it.putExtra("file_path", item.file_path)
                                                it.putExtra("thumb_path", item.thumb_path)
                                                it.putExtra("name", name)
                                                it.putExtra("is_premium", item.is_premium)
                                            }
                                        it.startActivity(intent)
                                    } else {
                                        val intent =
                                            Intent(
                                                activity,
                                                StaticWallpaperCardActivity::class.java
                                            ).also {
                                                // ArrayList implements Serializable, so the whole
                                                // loaded list goes into the intent. The receiving
                                                // screen gets every wallpaper, the starting index,
                                                // the category id and the paging fields together.
                                                it.putExtra("wallpapers", arrayList as Serializable)
                                                it.putExtra("index", position)
                                                it.putExtra("id", id)
                                                it.putExtra("name", name)
                                                it.putExtra("from", "fromDiscover")
                                                it.putExtra("currentPage", currentPage)
                                                it.putExtra("lastPage", lastPage)
                                            }
                                        it.startActivity(intent)
                                    }
                                }
                            }
                        }
                    }
                }
                // Badge visibility and the subscription listener are set when the card is bound
                if (activity != null && AppSharedPreferences.getBool(
                        activity,
                        "isSubscription"
                    )
                ) {
                    holder.subscription.visibleOrGone(false)
                } else {
                    // Without a subscription, any nonzero is_premium gets true from visibleOrGone
                    // and 0 gets false. With one, every card gets false.
                    if (item.is_premium != 0) {
                        holder.subscription.visibleOrGone(true)
                    } else {
                        holder.subscription.visibleOrGone(false)
                    }
                }
                // Only type 0 gives the video indicator false. Any other value, including 1, gives
                // it true.
                if (type == 0) {
                    holder.isVideo.visibleOrGone(false)
                } else {
                    holder.isVideo.visibleOrGone(true)
                }

                // The badge listener is set on every bind, even when the badge gets false. A tap
                // opens SubscriptionActivity only when activity is not null.
                holder.subscription.setOnClickListener {
                    activity?.let {
                        it.openActivity(SubscriptionActivity::class.java)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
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
