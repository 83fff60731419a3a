/*
 * Lists languages by name for DashBoardActivity. A tap saves the chosen language's name and code
 * in shared preferences, then asks the activity to apply the change.
 */
package com.lanrolio.livewallpapers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrolio.livewallpapers.R
import com.lanrolio.livewallpapers.pojoclasses.LanguageRecyclerMC
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.views.DashBoardActivity
import java.util.ArrayList

class LanguageRecyclerAdapter(
    private val context: DashBoardActivity,
    private val arrayList: ArrayList<LanguageRecyclerMC>?
) :
    RecyclerView.Adapter<LanguageRecyclerAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemName: TextView = itemView.findViewById(R.id.item_name)
    }

    override fun getItemCount(): Int {
        return arrayList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list is never bound, because getItemCount reports 0 for it.
        val item = arrayList?.get(position)
        holder.itemName.text = item?.name
        holder.itemView.setOnClickListener {
            // A null name or code skips its write, so the value saved earlier under that key
            // stays.
            item?.name?.let {
                AppSharedPreferences.saveString(
                    context,
                    "languageByNameKey",
                    it
                )
            }
            item?.code?.let {
                AppSharedPreferences.saveString(
                    context,
                    "languageKey",
                    it
                )
            }
            // Called after both writes, so anything changeLanguage reads from "languageByNameKey"
            // or "languageKey" already holds this choice.
            context.changeLanguage()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.language_item_selection, parent, false)
        return ViewHolder(view)
    }
}
