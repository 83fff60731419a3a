/*
 * Shows a three-column grid of wallpapers from the second entry of a cached discover response, and
 * loads more pages as the user scrolls to the bottom. updateUI picks one of three panels (the
 * grid, a no-internet panel or a no-API panel) from connectivity and from whether
 * ApiCompanion.discover is filled. On a forced fetch it reloads that data in the background and
 * then runs itself again. Later pages come from hitDiscoverLoadMoreApi, which appends to the
 * adapter built by setUpAdapter and moves the page counters. isApiHit is set before a page request
 * and cleared in its callbacks, so scrolling does not start a second request while one is running.
 */
package com.lanrolio.livewallpapers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.lanrolio.livewallpapers.adapters.DiscoverRecyclerAdapter
import com.lanrolio.livewallpapers.customclasses.ApiCalls
import com.lanrolio.livewallpapers.customclasses.ApiCompanion
import com.lanrolio.livewallpapers.customclasses.IndeterminateProgressDialog
import com.lanrolio.livewallpapers.pojoclasses.home.Data
import com.lanrolio.livewallpapers.pojoclasses.home.DiscoverResponse
import com.lanrolio.livewallpapers.retrofit.ApiClient
import com.lanrolio.livewallpapers.retrofit.ApiInterface
import com.lanrolio.livewallpapers.utilite.Utility
import com.lanrolio.livewallpapers.utilite.isOnline
import com.lanrolio.livewallpapers.utilite.showLongToast
import com.lanrolio.livewallpapers.utilite.visibleOrGone
import com.lanrolio.livewallpapers.utilite.visibleOrInvisible

import app.databinding.SearchGridBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveFragment : Fragment() {

    /**
     * Must be assigned in onCreateView before any other member reads it, or the lateinit access
     * throws.
     */
    lateinit var binding: SearchGridBinding
    private lateinit var adapter: DiscoverRecyclerAdapter
    /**
     * Stays null if wallpaperRecycler ran without a context, which is why onScrolled checks it.
     */
    var manager: GridLayoutManager? = null
    /**
     * Page 1 is the cached discover data, so the counters start past it.
     */
    private var currentPage = 1
    /**
     * The page number sent with the next load-more request, raised by one after each successful
     * response.
     */
    private var nextPage = 2
    /**
     * Starts at 2 so that the first scroll to the bottom passes currentPage < lastPage (1 < 2)
     * before the server has reported a real last page.
     */
    private var lastPage = 2
    var isApiHit = false

    /**
     * With fetch false it only shows what is cached; with fetch true it refetches. Being offline
     * takes precedence over both.
     */
    private fun updateUI(fetch: Boolean = false) {
        val progressDialog = context?.let { IndeterminateProgressDialog(it) }
        progressDialog?.show()

        // With no context the offline check is skipped and the discover branches decide.
        if (context != null && !requireContext().isOnline()) {
            binding.layout.visibleOrInvisible(false)
            binding.noApiLayout.layout.visibleOrInvisible(false)
            binding.noInternetLayout.layout.visibleOrGone(true)

            // Dismissed unless its owner activity is already finishing
            if (progressDialog?.ownerActivity?.isFinishing != true) {
                progressDialog?.dismiss()
            }

        } else if (ApiCompanion.discover == null && !fetch) {
            // Data is missing and no fetch was asked for: noApiRetryClick calls updateUI(true) to
            // take the last branch.
            binding.layout.visibleOrInvisible(false)
            binding.noInternetLayout.layout.visibleOrInvisible(false)
            binding.noApiLayout.layout.visibleOrGone(true)

            if (progressDialog?.ownerActivity?.isFinishing != true) {
                progressDialog?.dismiss()
            }

        } else if (ApiCompanion.discover != null && !fetch) {
            binding.layout.visibleOrGone(true)
            binding.noInternetLayout.layout.visibleOrInvisible(false)
            binding.noApiLayout.layout.visibleOrInvisible(false)
            // A grid left empty while the data was missing is filled once the data is here.
            if (binding.recyclerView.adapter == null) setUpAdapter(this, ApiCompanion.discover!!.data)

            if (progressDialog?.ownerActivity?.isFinishing != true) {
                progressDialog?.dismiss()
            }

        } else {
            // The grid panel is shown while the fetch runs; the rerun with fetch false then picks
            // the real panel.
            binding.layout.visibleOrGone(true)
            binding.noInternetLayout.layout.visibleOrInvisible(false)
            binding.noApiLayout.layout.visibleOrInvisible(false)
            // Fetched off the main thread, as the splash fetches; then the grid, or the no-API
            // panel again while the API is still down.
            CoroutineScope(Dispatchers.IO).launch {
                ApiCalls.callDiscoverListApi()
                // If the fragment is detached by then, activity is null and the panel is not
                // refreshed.
                activity?.runOnUiThread { updateUI() }
            }

            // Dismissed right after the launch, so the dialog does not wait for the fetch.
            if (progressDialog?.ownerActivity?.isFinishing != true) {
                progressDialog?.dismiss()
            }
        }
    }

    /**
     * Asks for nextPage asynchronously. If the client, interface or call is null, nothing is sent.
     */
    private fun hitDiscoverLoadMoreApi() {
        runCatching {
            val apiClient = ApiClient.getApiClient()
            if (apiClient != null) {
                val apiInterface = apiClient.create(ApiInterface::class.java)
                if (apiInterface != null) {

                    val call = apiInterface.discoverList(nextPage.toString())
                    if (call != null) {
                        call.enqueue(object : Callback<DiscoverResponse> {
                            override fun onResponse(
                                call: Call<DiscoverResponse>,
                                response: Response<DiscoverResponse>
                            ) {
                                runCatching {
                                    // A null body compares as not equal, which leads to the toast;
                                    // the match is case-sensitive.
                                    if (response.body()?.status.equals("success", false)) {
                                        response.body()?.apply {

                                            // Reads index 1 like setUpAdapter. A shorter list
                                            // throws, and onFailure clears isApiHit.
                                            val list = data[1].wallpapers

                                            // currentPage comes from the server while nextPage is
                                            // counted locally. For example, after page 2 arrives,
                                            // currentPage is 2 and nextPage is 3.
                                            currentPage = data[1].wallpapers.currentPage
                                            nextPage++

                                            for (wallpaper in list.data)
                                                adapter.insertNewItem(wallpaper)

                                            // With lastPage 5, requests stop once a response
                                            // reports currentPage 5.
                                            lastPage = list.lastPage
                                        }
                                    } else {
                                        context?.showLongToast("Something went wrong. Try again!")
                                    }
                                    isApiHit = false
                                }.onFailure { isApiHit = false }
                            }

                            // Network or conversion errors end here and also release isApiHit.
                            override fun onFailure(call: Call<DiscoverResponse>, t: Throwable) {
                                runCatching {
                                    context?.showLongToast("Something went wrong. Try again!")
                                    isApiHit = false
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * The coroutine only reads the cached data and hands it back to the UI thread.
     */
    private fun wallpaperRecycler() {
        context?.let {
            manager = GridLayoutManager(it, 3)
            binding.recyclerView.layoutManager = manager
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    ApiCompanion.discover?.data?.let { data ->
                        activity?.runOnUiThread(WallpaperRecyclerRunnable(this@LiveFragment, data, 2))
                    }
                }
            }
        }

        binding.scrollUp.setOnClickListener(LiveClickListener(this, 2))
        binding.recyclerView.addOnScrollListener(object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once the list reaches its bottom
                if (!recyclerView.canScrollVertically(1)
                    && currentPage < lastPage
                    && !isApiHit
                ) {
                    // Set before the request so that further scroll-state changes at the bottom do
                    // not send it again.
                    isApiHit = true
                    hitDiscoverLoadMoreApi()
                }
            }

            override fun onScrolled(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling up shows the button only after more pages than the first have loaded;
                // any other scroll hides it.
                if (dy < 0) {
                    if (currentPage > 1)
                        binding.scrollUp.visibleOrGone(true)
                } else {
                    binding.scrollUp.visibleOrGone(false)
                }

                if (manager != null) {
                    // If the first item is fully visible, the list is at its top, so the button is
                    // hidden even while scrolling up.
                    val position = manager!!.findFirstCompletelyVisibleItemPosition()
                    if (position == 0) {
                        binding.scrollUp.visibleOrGone(false)
                    }
                }
            }
        })
    }

    /**
     * Runs on every resume, so coming back online swaps the no-internet panel for the grid.
     */
    override fun onResume() {
        super.onResume()
        updateUI()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Utility.sendEvent("Live_Fragment")
        wallpaperRecycler()
        binding.noInternetLayout.actionButton.setOnClickListener(LiveClickListener(this, 0))
        binding.noApiLayout.actionButton.setOnClickListener(LiveClickListener(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The injector's lambda inflates the binding, which must be set before the next line reads
        // binding.root.
        LiveFragment_MembersInjector.create { SearchGridBinding.inflate(inflater, container, false) }.injectMembers(this)
        return binding.root
    }

    companion object {
        @JvmStatic
        fun noInternetRetryClick(fragment: LiveFragment, view: View) {
            // Rechecks connectivity and the cache without forcing a fetch.
            fragment.updateUI()
        }

        @JvmStatic
        fun noApiRetryClick(fragment: LiveFragment, view: View) {
            fragment.updateUI(true)
        }

        @JvmStatic
        fun scrollUpClick(fragment: LiveFragment, view: View) {
            fragment.binding.recyclerView.smoothScrollToPosition(0)
        }

        /** Page 1 of the second (live) discover list into the grid. */
        @JvmStatic
        fun setUpAdapter(fragment: LiveFragment, data: ArrayList<Data>): Unit = with(fragment) {
            // Replaces the adapter that hitDiscoverLoadMoreApi inserts into. The data list must
            // have at least two entries, or indexing throws.
            adapter = DiscoverRecyclerAdapter(
                activity,
                data[1].wallpapers.data,
                data[1].is_video,
                data[1].id,
                data[1].name
            )
            binding.recyclerView.adapter = adapter
        }
    }
}
