/*
 * Lists the categories returned by AssetsModels.get4kList, showing each title with a webp preview
 * bundled under the "new_static" asset folder. Unlike CatalogLiveAdapter, it starts no screen
 * itself. Each tap is passed to the supplied ItemClickListener together with the tapped item and
 * its position. The list is read once at construction and never changes here.
 */
package com.lanrolio.livewallpapers.adapters

import android.annotation.SuppressLint
import android.content.Context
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
import com.lanrolio.livewallpapers.interfaces.ItemClickListener
import com.lanrolio.livewallpapers.mc.FeaturedMc
import java.util.ArrayList

class CatalogStaticAdapter(
    var context: Context,
    var itemClickListener: ItemClickListener
) : RecyclerView.Adapter<CatalogStaticAdapter.ViewHolder>() {

    private var itemList: ArrayList<FeaturedMc> = ArrayList()

    init {
        // Loaded before the first bind, so the empty initial list is never shown.
        itemList = AssetsModels.get4kList(context)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        val featured = itemList[position]
        holder.title.text = featured.title

        Glide.with(context).load(Uri.parse("file:///android_asset/new_static/" + featured.fileName + ".webp"))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.image)

        // Passes the item captured at bind time, so the listener gets the object itself and does
        // not need to look it up by position.
        holder.itemView.setOnClickListener {
            itemClickListener.onClick(featured, position)
        }
    }

    /**
     * The layout is inflated from a raw numeric resource id rather than an R.layout reference.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(2131558465, viewGroup, false)
        return ViewHolder(view)
    }


    /**
     * Caches the image and title views once per holder for reuse across binds.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var image: CustomImageView
        var title: TextView

        init {
            image = itemView.findViewById(R.id.image)
            title = itemView.findViewById(R.id.title)
        }

    }


}
