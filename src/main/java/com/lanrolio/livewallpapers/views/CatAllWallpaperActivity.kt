/*
 * Shows one catalog's wallpapers as a list that grows page by page, with a row of tags above it.
 * onCreate reads the type, mId and id extras, builds the tag adapter and then the wallpaper
 * adapter, and asks for the first page. A scroll listener asks for each later page once the list
 * can scroll down no further. hitCatalogLoadMoreApi appends each answered page to the current
 * adapter and copies the page counters into the selected tag's item. clearList and
 * loadDataToAdapter swap in a fresh adapter with reset or restored counters, and isApiHit keeps
 * the scroll listener from starting a request while one is pending.
 */
package com.lanrolio.livewallpapers.views

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hmbl.live.wallpapers.wallpaper.screen.theme.R
import app.databinding.ActivityCatAllWallpaperBinding
import com.lanrolio.livewallpapers.BaseActivity
import com.lanrolio.livewallpapers.adapters.AllWallPaperRecyclerAdapter
import com.lanrolio.livewallpapers.adapters.TagAdapter
import com.lanrolio.livewallpapers.ads.Banner
import com.lanrolio.livewallpapers.mc.FeaturedMc
import com.lanrolio.livewallpapers.pojoclasses.subcategory.SubCategoryResponse
import com.lanrolio.livewallpapers.retrofit.ApiClient
import com.lanrolio.livewallpapers.retrofit.ApiInterface
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.utilite.Utility
import com.lanrolio.livewallpapers.utilite.showLongToast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CatAllWallpaperActivity : BaseActivity<ActivityCatAllWallpaperBinding>(ActivityCatAllWallpaperBinding::inflate) {

    /**
     * Last page number the server reported; compared with lastPage to decide whether more pages
     * exist.
     */
    var currentPage: Int = 1
    private lateinit var tagAdapter: TagAdapter
    /**
     * Page number sent with the next request; it starts at 1 and goes up by one after each
     * successful response.
     */
    private var nextPage: Int = 1
    private lateinit var allWallpaperAdapter: AllWallPaperRecyclerAdapter
    /**
     * Starts at 2 so that, with currentPage 1, the end-of-list check 1 < 2 allows a load before
     * any response has set the real count.
     */
    var lastPage: Int = 2
    var isApiHit: Boolean = false
    /**
     * Filled from the mId and id extras in onCreate (1 when absent) and overwritten by each
     * hitCatalogLoadMoreApi call, so scroll loads reuse the last pair requested.
     */
    var mId = 1

    var id = 1
    private fun initRecycler() {
        // Starts with an empty list that responses fill through insertNewItem; it takes id, so
        // onCreate reads the id extra before calling this.
        allWallpaperAdapter = AllWallPaperRecyclerAdapter(
            this@CatAllWallpaperActivity, arrayListOf(), intent.getIntExtra("type", 0), "fromCatalog", intent.getStringExtra("title"), id,
        )

        binding.recyclerAllWallpapers.adapter = allWallpaperAdapter
    }

    private fun initTagList() {
        runCatching {
            // The index extra goes to the adapter and also picks the row scrolled into view;
            // runCatching drops any failure so the screen still opens.
            tagAdapter = TagAdapter(this, intent.getIntExtra("type", 0), intent.getIntExtra("index", 0))
            binding.rvTags.adapter = tagAdapter
            binding.rvTags.smoothScrollToPosition(intent.getIntExtra("index", 0))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Utility.sendEvent("CatAllWallpaper_Screen")
        // Any other type value leaves the title as the layout sets it.
        when (intent.getIntExtra("type", 0)) {
            1 -> binding.tvTitle.text = getString(R.string.home_screen_wallpapers)
            2 -> binding.tvTitle.text = getString(R.string.lock_screen_wallpapers)
            3 -> binding.tvTitle.text = getString(R.string.twod_wallpapers)
        }

        mId = intent.getIntExtra("mId", 1)

        id = intent.getIntExtra("id", 1)


        if (!AppSharedPreferences.getBool(this, "isSubscription"))
            Banner.showBannerMax(
                this@CatAllWallpaperActivity, binding.bannerView,
                this@CatAllWallpaperActivity, binding.bannerLoading.loadingRoot
            )

        // Both adapters must exist before the first request, because its response writes into
        // both.
        initTagList()
        initRecycler()
        hitCatalogLoadMoreApi(mId, id)

        binding.btnBack.setOnClickListener(ActivityClickListener(this, 0))

        // Loads the next page once the list is scrolled to its end
        binding.recyclerAllWallpapers.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list cannot move further down; the
                // check runs on each scroll state change, not on every scrolled pixel.
                if (!recyclerView.canScrollVertically(1)) {
                    // Example: after page 3 of 5 has loaded, 3 < 5 asks for page nextPage = 4;
                    // after page 5, 5 < 5 fails and nothing is requested.
                    if (currentPage < lastPage) {

                        if (!isApiHit) {
                            isApiHit = true

                            hitCatalogLoadMoreApi(
                                mId, id
                            )

                        }
                    }
                }
            }
        })

    }

    /**
     * Resets the counters so the end-of-list check allows page 1 again and swaps in an empty
     * adapter built with the given type; mId, id and isApiHit are left as they were.
     */
    fun clearList(type: Int) {
        currentPage = 1
        nextPage = 1
        lastPage = 2
        binding.recyclerAllWallpapers.removeAllViews()
        allWallpaperAdapter = AllWallPaperRecyclerAdapter(
            this, arrayListOf(), type, "fromCatalog", intent.getStringExtra("title"), id
        )
        binding.recyclerAllWallpapers.adapter = allWallpaperAdapter
    }


    /**
     * Shows the tag's kept list, so a later scroll load asks for the page after the last one the
     * tag loaded and appends it to this list.
     */
    fun loadDataToAdapter(tag: FeaturedMc, type: Int) {
        currentPage = tag.currentPage
        // Example: a tag kept at page 3 makes the next request ask for page 4; if its lastPage is
        // also 3, the scroll check 3 < 3 stops further loads.
        nextPage = currentPage + 1
        lastPage = tag.lastPage
        binding.recyclerAllWallpapers.removeAllViews()
        allWallpaperAdapter = AllWallPaperRecyclerAdapter(
            this, tag.data, type, "fromCatalog", intent.getStringExtra("title"), id
        )
        binding.recyclerAllWallpapers.adapter = allWallpaperAdapter
    }


    fun hitCatalogLoadMoreApi(mId: Int, id: Int) {
        // every request, the first one too, holds off the scroll listener until it is answered
        isApiHit = true
        this.mId = mId
        this.id = id

        runCatching {

            val apiInterface = ApiClient.getApiClient()?.create(ApiInterface::class.java)
            if (apiInterface != null) {
                val call: Call<SubCategoryResponse>? =
                    apiInterface.subCategoryList(nextPage.toString(), mId, id)

                if (call != null) {
                    call.enqueue(object : Callback<SubCategoryResponse> {
                        override fun onResponse(
                            call: Call<SubCategoryResponse>,
                            response: Response<SubCategoryResponse>
                        ) {
                            runCatching {
                                // A missing body makes the safe call give null, which never equals
                                // "success", so empty bodies and non-success statuses both show
                                // the toast.
                                if (response.body()?.status.equals("success")) {

                                    response.body()?.let { its ->

                                        val wallpapers =
                                            its.data.wallpapers
                                        currentPage = wallpapers.currentPage
                                        // Advances from its own value rather than from the
                                        // returned page, so each success moves the next request
                                        // one page on.
                                        nextPage += 1

                                        for (i in wallpapers.data.indices) {
                                            allWallpaperAdapter.insertNewItem(
                                                wallpapers.data[i],tagAdapter
                                            )

                                        }

                                        // Taken from every answer, so a changed page count applies
                                        // at the next scroll check.
                                        lastPage = wallpapers.lastPage
                                        // kept with the tag's list, for the tag picked again
                                        tagAdapter.itemList[tagAdapter.rowIndex].currentPage = currentPage
                                        tagAdapter.itemList[tagAdapter.rowIndex].lastPage = lastPage
                                    }


                                } else {
                                    this@CatAllWallpaperActivity.showLongToast("Something Went Wrong! Try Again.")


                                }
                                // Also reached after a non-success status, so a later scroll can
                                // try again.
                                isApiHit = false
                            }
                        }

                        override fun onFailure(call: Call<SubCategoryResponse>, t: Throwable) {
                            runCatching {
                                this@CatAllWallpaperActivity.showLongToast("Something Went Wrong! Try Again.")

                                isApiHit = false
                            }
                        }
                    })


                }

            }

        }
    }

    /**
     * Builds a new binding from layoutInflater on every call.
     */
    override fun getViewBinding(): ActivityCatAllWallpaperBinding {
        return ActivityCatAllWallpaperBinding.inflate(layoutInflater)
    }

    companion object {
        @JvmStatic
        fun handleBackClick(activity: CatAllWallpaperActivity, view: View) {
            activity.finish()
        }
    }
}
