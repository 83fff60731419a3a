/*
 * Lists the live-wallpaper categories returned by AssetsModels.getLiveList2, showing each title
 * with a webp preview bundled under the app's "live" asset folder. The list is read once at
 * construction, and nothing here changes it afterwards. A tap sends an analytics event and opens
 * CatAllWallpaperActivity with type 1, the category's two ids, the position and the title.
 */
package com.lanrolio.livewallpapers.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanrolio.livewallpapers.R
import com.lanrolio.livewallpapers.assets.AssetsModels
import com.lanrolio.livewallpapers.customclasses.CustomImageView
import com.lanrolio.livewallpapers.mc.FeaturedMc
import com.lanrolio.livewallpapers.utilite.Utility
import com.lanrolio.livewallpapers.views.CatAllWallpaperActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

class CatalogLiveAdapter(var context: Context) :
    RecyclerView.Adapter<CatalogLiveAdapter.ViewHolder>() {

    private var itemList: ArrayList<FeaturedMc> = ArrayList()

    /**
     * Replaces the empty initial list before any row is bound, so getItemCount reflects the asset
     * list from the start.
     */
    init {
        itemList = AssetsModels.getLiveList2(context)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        holder.title.text = itemList[position].title

        Glide.with(context).load(Uri.parse("file:///android_asset/live/" + itemList[position].fileName + ".webp"))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.image)


        holder.itemView.setOnClickListener {

            // Failures inside runCatching are dropped. For example, a secondaryId that is not
            // numeric makes toInt throw, and then no screen opens.
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    // The event name is the title prefixed with "Live", e.g. "LiveNature".
                    Utility.sendEvent("Live${itemList[position].title}")
                    val intent = Intent(context, CatAllWallpaperActivity::class.java)
                    intent.putExtra("type", 1)
                    // secondaryId goes out as "id" and primaryId as "mId", both converted to Int.
                    intent.putExtra("id", itemList[position].secondaryId.toInt())
                    intent.putExtra("mId", itemList[position].primaryId.toInt())
                    intent.putExtra("index", position)
                    intent.putExtra("title", itemList[position].title)
                    context.startActivity(intent)
                }
            }


        }
    }

    /**
     * The layout is inflated from a raw numeric resource id rather than an R.layout reference.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(2131558503, viewGroup, false)
        return ViewHolder(view)
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var image: CustomImageView
        var title: TextView

        init {
            image = itemView.findViewById(R.id.image)
            title = itemView.findViewById(R.id.title)
        }

    }


}
