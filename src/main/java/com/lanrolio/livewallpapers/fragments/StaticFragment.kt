/*
 * Shows the discover wallpaper list as a three-column grid and switches between that grid, a
 * no-internet panel and a no-API panel. The choice depends on connectivity and on whether
 * ApiCompanion.discover holds data. Each onResume runs updateUI, which picks the panel and, once
 * data is present and no adapter is set, builds the adapter from the first discover entry.
 * Reaching the bottom of the grid pages in more wallpapers through a Retrofit call, with isApiHit
 * allowing one request at a time and currentPage, nextPage and lastPage tracking progress. The
 * companion methods expose the scroll-up, retry and adapter-setup actions as static calls that
 * take the fragment.
 */
package com.lanrolio.livewallpapers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HistoryGridBinding
import com.lanrolio.livewallpapers.adapters.DiscoverRecyclerAdapter
import com.lanrolio.livewallpapers.customclasses.ApiCalls
import com.lanrolio.livewallpapers.customclasses.ApiCompanion
import com.lanrolio.livewallpapers.customclasses.IndeterminateProgressDialog
import com.lanrolio.livewallpapers.pojoclasses.home.Data
import com.lanrolio.livewallpapers.pojoclasses.home.DiscoverResponse
import com.lanrolio.livewallpapers.retrofit.ApiClient
import com.lanrolio.livewallpapers.retrofit.ApiInterface
import com.lanrolio.livewallpapers.utilite.isOnline
import com.lanrolio.livewallpapers.utilite.showLongToast
import com.lanrolio.livewallpapers.utilite.visibleOrGone
import com.lanrolio.livewallpapers.utilite.visibleOrInvisible
import com.lanrolio.livewallpapers.utilite.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StaticFragment : Fragment() {


    lateinit var binding: HistoryGridBinding
    lateinit var adapter: DiscoverRecyclerAdapter
    private var manager: GridLayoutManager? = null
    /**
     * Set before a load-more request is sent and cleared when a response or failure comes back, so
     * reaching the bottom again while a page is loading sends no second request.
     */
    var isApiHit = false
    /**
     * currentPage comes from the last response, nextPage is the page to ask for, and lastPage caps
     * paging; starting at 1 and 2, the first bottom-of-list check passes because 1 < 2.
     */
    private var currentPage = 1
    private var nextPage = 2
    private var lastPage = 2

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned by this step, since onViewCreated and onResume read the
        // lateinit field right after.
        StaticFragment_MembersInjector.create { HistoryGridBinding.inflate(inflater, container, false) }.injectMembers(this)
        return binding.root

    }

    override fun onResume() {
        super.onResume()
        updateUI()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utility.sendEvent("Static_Fragment")
        // Runs before onResume, so the layout manager is already in place when updateUI attaches
        // the adapter.
        wallpaperRecycler()

        // The no-internet retry reruns the state check; the no-API retry fetches again.
        binding.noInternetLayout.actionButton.setOnClickListener(StaticClickListener(this, 1))
        binding.noApiLayout.actionButton.setOnClickListener(StaticClickListener(this, 2))
    }

    /**
     * fetch is true only on the no-API retry, and when online it sends a new discover request even
     * if data is cached; with fetch false the branches only reflect the current state: offline, no
     * data, or data ready.
     */
    private fun updateUI(fetch: Boolean = false) {
        val progressDialog = context?.let { IndeterminateProgressDialog(it) }
        progressDialog?.show()
        // Comparing with == false means a null context skips this branch instead of counting as
        // offline.
        if (context?.isOnline() == false) {
            binding.layout.visibleOrInvisible(false)
            binding.noApiLayout.layout.visibleOrInvisible(false)
            binding.noInternetLayout.layout.visibleOrGone(true)
            // The dialog is dismissed unless its owner activity is finishing
            if (progressDialog?.ownerActivity?.isFinishing == true) {
                return
            } else {
                progressDialog?.dismiss()
                return
            }
        } else if (ApiCompanion.discover == null && !fetch) {
            binding.layout.visibleOrInvisible(false)
            binding.noInternetLayout.layout.visibleOrInvisible(false)
            binding.noApiLayout.layout.visibleOrGone(true)
            if (progressDialog?.ownerActivity?.isFinishing == true) {
                return
            } else {
                progressDialog?.dismiss()
                return
            }
        } else if (ApiCompanion.discover != null && !fetch) {
            binding.layout.visibleOrGone(true)
            binding.noInternetLayout.layout.visibleOrInvisible(false)
            binding.noApiLayout.layout.visibleOrInvisible(false)
            // A grid left empty while the data was missing is filled once the data is here.
            if (binding.recyclerView.adapter == null) attachAdapter(this, ApiCompanion.discover!!.data)
            if (progressDialog?.ownerActivity?.isFinishing == true) {
                return
            } else {
                progressDialog?.dismiss()
                return
            }
        } else {
            binding.layout.visibleOrGone(true)
            binding.noInternetLayout.layout.visibleOrInvisible(false)
            binding.noApiLayout.layout.visibleOrInvisible(false)
            // Fetched off the main thread, as the splash fetches; then the grid, or the no-API
            // panel again while the API is still down.
            CoroutineScope(Dispatchers.IO).launch {
                ApiCalls.callDiscoverListApi()
                // This call passes fetch as false, so it lands in the no-API or grid branch and
                // cannot start another fetch.
                activity?.runOnUiThread { updateUI() }
            }
            if (progressDialog?.ownerActivity?.isFinishing == true) {
                return
            } else {
                progressDialog?.dismiss()
                return
            }
        }
    }

    private fun wallpaperRecycler() {
        context?.let {
            manager = GridLayoutManager(it, 3)
            binding.recyclerView.layoutManager = manager

            // If discover data is already cached, the grid is filled on the UI thread; when it is
            // null nothing is posted and updateUI attaches the adapter once data exists.
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    ApiCompanion.discover?.data?.let { data ->
                        activity?.runOnUiThread(WallpaperRecyclerRunnable(this@StaticFragment, data, 4))
                    }
                }
            }
        }
        binding.scrollUp.setOnClickListener(StaticClickListener(this, 0))

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list cannot move further down, meaning
                // the last row is reached.
                if (!recyclerView.canScrollVertically(1)) {
                    // Example: with page 3 of 5 loaded, 3 < 5 so a request goes out for nextPage;
                    // once currentPage equals lastPage no more calls are made.
                    if (currentPage < lastPage && !isApiHit) {
                        isApiHit = true
                        hitDiscoverLoadMoreApi()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The scroll-up button appears only while scrolling upward after a page beyond the
                // first has loaded; a downward or zero scroll hides it.
                if (dy < 0) {
                    if (currentPage > 1) {
                        binding.scrollUp.visibleOrGone(true)

                    }
                } else {
                    binding.scrollUp.visibleOrGone(false)

                }


                // Hidden again when the first item is fully visible, since there is nothing left
                // above.
                if (manager?.findFirstCompletelyVisibleItemPosition() == 0) {
                    binding.scrollUp.visibleOrGone(false)

                }

            }
        })
    }

    private fun hitDiscoverLoadMoreApi() {

        runCatching {
            val apiinterface = ApiClient.getApiClient()?.create(ApiInterface::class.java)
            // nextPage is bumped after each success, whatever page number the server reports back.
            val call = apiinterface?.discoverList(nextPage.toString())
            call?.enqueue(object : Callback<DiscoverResponse> {
                override fun onResponse(
                    call: Call<DiscoverResponse>,
                    response: Response<DiscoverResponse>
                ) {
                    runCatching {
                        // A null body gives a null status, the nullable equals returns false, and
                        // the toast branch runs.
                        if (response.body()?.status.equals("success")) {
                            val body = response.body()
                            if (body != null) {
                                // Only the first discover entry is paged; an empty data list
                                // throws here, and the onFailure of runCatching clears isApiHit.
                                val data = body.data[0].wallpapers

                                currentPage = body.data[0].wallpapers.currentPage
                                nextPage++
                                for (wallpaper in data.data) {
                                    // Items are appended to the adapter made by attachAdapter;
                                    // that lateinit field must already be set, or the throw is
                                    // caught the same way.
                                    adapter.insertNewItem(wallpaper)
                                }
                                lastPage = data.lastPage
                                // Copied into the adapter so it has the same paging state as the
                                // scroll listener.
                                adapter.currentPage = currentPage
                                adapter.lastPage = lastPage

                            }
                        } else {
                            context?.showLongToast("Something Went Wrong! Try Again.")
                        }
                        isApiHit = false
                    }.onFailure { isApiHit = false }
                }

                // A failed request only shows a toast and releases isApiHit; the page counters
                // stay the same, so the next bottom reach asks for the same page again.
                override fun onFailure(call: Call<DiscoverResponse>, t: Throwable) {
                    runCatching {
                        context?.showLongToast("Something Went Wrong! Try Again.")
                        isApiHit = false
                    }
                }
            })
        }
    }

    companion object {
        @JvmStatic
        fun onScrollUpClick(fragment: StaticFragment, view: View) {
            fragment.binding.recyclerView.smoothScrollToPosition(0)
        }

        @JvmStatic
        fun onNoInternetRetryClick(fragment: StaticFragment, view: View) {
            fragment.updateUI()
        }

        @JvmStatic
        fun onNoApiRetryClick(fragment: StaticFragment, view: View) {
            // Passing true makes updateUI request the discover list again instead of only showing
            // the no-API panel.
            fragment.updateUI(true)
        }

        /** Page 1 of the first discover list into the grid. */
        @JvmStatic
        fun attachAdapter(fragment: StaticFragment, data: ArrayList<Data>): Unit = with(fragment) {
            // Reads data[0] for the wallpapers and for the is_video, id and name passed along, so
            // data must hold at least one entry; each call replaces the adapter field and sets it
            // on the grid.
            adapter = DiscoverRecyclerAdapter(
                activity,
                data[0].wallpapers.data,
                data[0].is_video,
                data[0].id,
                data[0].name
            )

            binding.recyclerView.adapter = adapter
        }
    }
}
