/*
 * Shows a grid of wallpaper thumbnails backed by a list the caller owns, appends items to its end,
 * and sends taps to one of two screens depending on `type`. Each bound row loads its thumbnail
 * through Utility.loadImageWithGlide, which also gets the row's progress bar and percentage text.
 * The premium badge is shown or hidden from the stored "isSubscription" flag and the item's
 * is_premium. When `type` is not 1, a tap passes the whole list, the tapped position and the
 * grid's paging state in an Intent; when it is 1, only the item's file path and premium flag are
 * sent. A null list makes the adapter report zero rows and turns inserts into no-ops.
 */
package com.lanrolio.livewallpapers.adapters

import android.app.Activity
import android.content.Intent
import android.util.Log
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
import com.lanrolio.livewallpapers.utilite.visibleOrGone
import com.lanrolio.livewallpapers.views.CatAllWallpaperActivity
import com.lanrolio.livewallpapers.views.LiveWallPaperPreviewActivity
import com.lanrolio.livewallpapers.views.StaticWallpaperCardActivity
import com.lanrolio.livewallpapers.views.SubscriptionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.ArrayList

class AllWallPaperRecyclerAdapter(
    private val activity: Activity, private val arrayList: ArrayList<Wallpaper>?,
    private val type: Int?,
    private val from: String?, private val name: String?,
    private val id: Int?
) :
    RecyclerView.Adapter<AllWallPaperRecyclerAdapter.ViewHolder>() {
    /**
     * A null backing list yields 0 rows, so RecyclerView never calls bind on it.
     */
    override fun getItemCount(): Int {
        return arrayList?.size ?: 0
    }

    /**
     * Appends like the single-argument overload, then writes this adapter's list into the tag
     * adapter's current row so that row's data holds the grown list. tagAdapter.rowIndex must be a
     * valid index into its itemList, or this throws after the insert has already been announced.
     */
    public fun insertNewItem(item: Wallpaper, tagAdapter: TagAdapter) {

        // The insert index is the current size, so the item always goes at the end: with 5 items
        // it lands at index 5 and notifyItemRangeInserted(5, 1) is sent.
        val insertIndex = arrayList?.size ?: 0

        arrayList?.add(insertIndex, item)
        // The count drops to 0 when the list is null, because nothing was added and no row may be
        // announced.
        notifyItemRangeInserted(insertIndex, if (this.arrayList != null) 1 else 0)
        tagAdapter.itemList[tagAdapter.rowIndex].data = this.arrayList
    }


    public fun insertNewItem(item: Wallpaper) {

        val insertIndex = arrayList?.size ?: 0

        arrayList?.add(insertIndex, item)
        notifyItemRangeInserted(insertIndex, if (this.arrayList != null) 1 else 0)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Any exception while binding is logged under the tag "Error" and not rethrown.
        try {
            val wallPaper: Wallpaper? = arrayList?.get(position)
            if (wallPaper != null) {
                Utility.loadImageWithGlide(
                    activity, wallPaper.thumb_path,
                    holder.imageView,
                    holder.animation,
                    holder.percentage
                )

                // The listener keeps the position from bind time, so that index is what gets sent
                // to the next screen.
                holder.imageView.setOnClickListener {

                    // runCatching discards any failure in building or starting the Intent without
                    // logging it, so a failed tap simply opens nothing.
                    CoroutineScope(Dispatchers.IO).launch {
                        runCatching {
                            // A null `type` also takes this branch, since null != 1.
                            if (type != 1) {
                                val intent =
                                    Intent(activity, StaticWallpaperCardActivity::class.java)
                                // The full list plus "index" lets the receiving screen show the
                                // tapped item within its neighbours.
                                intent.putExtra("wallpapers", arrayList as Serializable)
                                intent.putExtra("index", position)
                                intent.putExtra("id", id)
                                // the main category, for the card screen's paging
                                intent.putExtra("mId", (activity as? CatAllWallpaperActivity)?.mId)
                                intent.putExtra("name", name)
                                intent.putExtra("from", from)
                                // how far the grid has paged, for the card screen to page on
                                intent.putExtra("currentPage", (activity as? CatAllWallpaperActivity)?.currentPage)
                                intent.putExtra("lastPage", (activity as? CatAllWallpaperActivity)?.lastPage)
                                activity.startActivity(intent)

                            } else {
                                val intent =
                                    Intent(activity, LiveWallPaperPreviewActivity::class.java)
                                intent.putExtra("file_path", wallPaper.file_path)
                                intent.putExtra("is_premium", wallPaper.is_premium)
                                activity.startActivity(intent)
                            }
                        }
                    }
                }

                // Subscribers never see the badge. For everyone else it is hidden only when
                // is_premium is exactly 0, so is_premium 1 or null shows it.
                if (AppSharedPreferences.getBool(activity, "isSubscription")) {
                    holder.subscription.visibleOrGone(false)
                } else {
                    if (wallPaper.is_premium != null && wallPaper.is_premium == 0) {
                        holder.subscription.visibleOrGone(false)
                    } else {
                        holder.subscription.visibleOrGone(true)
                    }
                }

                // Tapping the badge opens SubscriptionActivity through the openActivity extension.
                holder.subscription.setOnClickListener {
                    activity.openActivity(SubscriptionActivity::class.java)
                }
            }
        } catch (e: Exception) {
            Log.e("Error", e.message.toString())
        }
    }

    /**
     * Looks up the row's four views once per holder, so that binding does no findViewById calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val imageView: CustomImageView = itemView.findViewById(R.id.imageView)
        val subscription: CardView = itemView.findViewById(R.id.subscription)
        val animation: ProgressBar = itemView.findViewById(R.id.animation)
        val percentage: TextView = itemView.findViewById(R.id.percentage)

    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.wall_paper_select_layout, parent, false
            )
        )


    }
}
