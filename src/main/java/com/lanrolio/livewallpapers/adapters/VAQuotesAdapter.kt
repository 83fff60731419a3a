/*
 * Lists the quote categories from AssetsModels.getQuotesList as cards with a title and a bundled
 * image, and opens CatAllWallpaperActivity for the tapped category. Images are read from the app's
 * assets through Glide, and a tap logs an event before starting the activity with the category's
 * ids, position and title.
 */
package com.lanrolio.livewallpapers.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrolio.livewallpapers.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanrolio.livewallpapers.assets.AssetsModels
import com.lanrolio.livewallpapers.customclasses.CustomImageView
import com.lanrolio.livewallpapers.mc.FeaturedMc
import com.lanrolio.livewallpapers.utilite.Utility
import com.lanrolio.livewallpapers.views.CatAllWallpaperActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VAQuotesAdapter(var context: Context) :
    RecyclerView.Adapter<VAQuotesAdapter.ViewHolder>() {
    private var itemList = ArrayList<FeaturedMc>()

    init {
        itemList = AssetsModels.getQuotesList(context)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(2131558638, viewGroup, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = itemList[position].title
        Glide
            .with(context)
            .load(Uri.parse("file:///android_asset/quotes/" + itemList[position].fileName + ".webp"))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.image)
        holder.itemView.setOnClickListener {
            // The click work runs in a new coroutine on the IO dispatcher; any exception, such as
            // a non-numeric id in toInt, is caught by runCatching and the tap is dropped.
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    // The event is "Quotes" plus the raw title, without the whitespace and
                    // character stripping that TagAdapter applies.
                    Utility.sendEvent("Quotes" + itemList[position].title)
                    val intent =
                        Intent(context, CatAllWallpaperActivity::class.java)
                    // Type 2 is the same value TagAdapter uses to load the quotes list; id carries
                    // secondaryId and mId carries primaryId, both parsed as Int.
                    intent.putExtra("type", 2)
                    intent.putExtra("id", itemList[position].secondaryId.toInt())
                    intent.putExtra("mId", itemList[position].primaryId.toInt())
                    // index is the adapter position captured when the row was bound.
                    intent.putExtra("index", position)
                    intent.putExtra("title", itemList[position].title)
                    context.startActivity(intent)
                }
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var image: CustomImageView = view.findViewById(R.id.image)
        var title: TextView = view.findViewById(androidx.media.R.id.title)
    }
}
