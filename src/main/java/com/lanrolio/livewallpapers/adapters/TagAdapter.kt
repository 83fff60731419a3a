/*
 * Shows a row of tag buttons for one wallpaper family and drives the hosting
 * CatAllWallpaperActivity when a tag is picked. The constructor's type chooses which AssetsModels
 * list fills itemList, and rowIndex marks the selected tag. Tapping a new tag logs an event, moves
 * rowIndex and rebinds every row so the highlight follows. It then tells the activity to clear its
 * grid and either fetch the tag's items or show data already held. The context must be that
 * activity, since the click path casts it.
 */
package com.lanrolio.livewallpapers.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.lanrolio.livewallpapers.assets.AssetsModels
import com.lanrolio.livewallpapers.mc.FeaturedMc
import com.lanrolio.livewallpapers.utilite.removeSpecialCharacter
import com.lanrolio.livewallpapers.utilite.removeWhitespaces
import com.lanrolio.livewallpapers.utilite.Utility
import com.lanrolio.livewallpapers.views.CatAllWallpaperActivity
import com.lanrolio.livewallpapers.R

class TagAdapter(var context: Context, private val type: Int, var rowIndex: Int) :
    RecyclerView.Adapter<TagAdapter.ViewHolder>() {
    var itemList: ArrayList<FeaturedMc> = ArrayList<FeaturedMc>()

    /**
     * Type 1 loads the live list, 2 the quotes list and 3 the 4k list; any other value leaves the
     * adapter empty, so getItemCount returns 0.
     */
    init {
        itemList = when (type) {
            1 -> {
                AssetsModels.getLiveList(context)
            }

            2 -> {
                AssetsModels.getQuotesList(context)
            }

            3 -> {
                AssetsModels.get4kList(context)
            }

            else -> {
                ArrayList<FeaturedMc>()
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(2131558653, viewGroup, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.item.text = itemList[position].title
        holder.itemView.setOnClickListener {
            // Any exception in the click path, such as a failed cast of context or a non-numeric
            // id in toInt, is caught here and the click does nothing further.
            runCatching {
                // Tapping the tag that is already selected is ignored, so the grid is not cleared
                // and reloaded.
                if (rowIndex == holder.adapterPosition) {
                    return@setOnClickListener
                }
                val title = itemList[position].title.removeWhitespaces().removeSpecialCharacter()
                // Type 3 and any unknown type both get the prefix "HD"; a type 2 tag, for example,
                // yields "Quotes" followed directly by the cleaned title.
                val prefix = when (type) {
                    1 -> {
                        "Live"
                    }

                    2 -> {
                        "Quotes"
                    }

                    else -> {
                        "HD"
                    }
                }
                Utility.sendEvent(prefix + title)
                rowIndex = holder.adapterPosition
                // Rebinds all rows so the old tag loses its highlight and the new one gains it.
                notifyDataSetChanged()
                // A primaryId of "2" marks the tag as a quote tag, passed on as 1 to both the
                // activity's clear call and its load call.
                val isQuote = if (itemList[position].primaryId == "2") 1 else 0
                // The picked tag's id, which the new grid hands on to the card screen
                (context as CatAllWallpaperActivity).id = itemList[position].secondaryId.toInt()
                (context as CatAllWallpaperActivity).clearList(isQuote)
                // With no data on the item, the activity fetches it by primaryId and secondaryId;
                // otherwise the held item is loaded at once.
                if (itemList[position].data == null) {
                    (context as CatAllWallpaperActivity).hitCatalogLoadMoreApi(
                        itemList[position].primaryId.toInt(), itemList[position].secondaryId.toInt()
                    )
                } else {
                    (context as CatAllWallpaperActivity).loadDataToAdapter(itemList[position], isQuote)
                }
            }
        }
        // Highlight the selected tag
        if (rowIndex == position) {
            // Both branches set background and text color because a recycled view keeps the look
            // of the row it last showed.
            holder.itemView.setBackgroundResource(2131231112)
            holder.item.setTextColor(
                context.resources.getColor(
                    2131099718, context.theme
                )
            )
        } else {
            holder.itemView.setBackgroundResource(2131231113)
            holder.item.setTextColor(
                context.resources.getColor(
                    2131100616, context.theme
                )
            )
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var item: AppCompatButton

        init {
            item = view.findViewById(R.id.item)
        }
    }
}
