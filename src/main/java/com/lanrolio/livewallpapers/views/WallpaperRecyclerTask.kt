/*
 * Appends the entries of activity.list from activity.index onward to wallpaperArrayList, inserting
 * one ad placeholder for non-subscribers, then calls setUpAdapter.
 */
package com.lanrolio.livewallpapers.views

import com.lanrolio.livewallpapers.pojoclasses.Wallpaper
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences

class WallpaperRecyclerTask(private val activity: StaticWallpaperCardActivity) {
    fun run() {

        // A null list returns before setUpAdapter is called.
        if (activity.list == null) return


        for (index in 0 until activity.list!!.size) {

            if (index >= activity.index){

                // nativeIndex only grows in this loop, so the check below matches at most once per
                // pass. For example, starting from 0, the placeholder lands just before the third
                // appended item.
                activity.nativeIndex += 1

                // Ads must be show to for free version user
                if (activity.nativeIndex == 3 && !AppSharedPreferences.getBool(activity, "isSubscription")) {
                    activity.wallpaperArrayList?.add(Wallpaper("", 0, "", "", "", 1, false))
                }

                activity.wallpaperArrayList?.add(
                    Wallpaper(
                        activity.list?.get(index)?.file_path,
                        activity.list?.get(index)?.is_premium,
                        activity.list?.get(index)?.thumb_path,
                        activity.list?.get(index)?.title,
                        "", 0, false
                    )
                )
            }

        }

        activity.setUpAdapter()
    }
}
