/*
 * Shows a three-column grid of wallpapers taken from the fourth entry of the cached discover data
 * in ApiCompanion, with one panel for no internet and one for a missing API response, and loads
 * further pages as the list reaches its bottom. onCreateView binds the required child views, and
 * onViewCreated sets up the grid, the scroll listener and the retry buttons. Each onResume then
 * picks which panel to show through updateUI. Page state lives in currentPage, nextPage and
 * lastPage, and isApiHit keeps only one load-more request in flight at a time. Retries and the
 * scroll-up button reach the fragment through the companion's static handlers.
 */
package com.lanrolio.livewallpapers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.R
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.DownloadsGridBinding
import app.databinding.BottomBarBinding as NoApiLayoutBinding
import app.databinding.ToolbarBinding as NoInternetLayoutBinding
import com.lanrolio.livewallpapers.adapters.DiscoverRecyclerAdapter
import com.lanrolio.livewallpapers.customclasses.ApiCalls
import com.lanrolio.livewallpapers.customclasses.ApiCompanion
import com.lanrolio.livewallpapers.customclasses.CustomImageView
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuotesFragment : Fragment() {
    lateinit var binding: DownloadsGridBinding
    private lateinit var adapter: DiscoverRecyclerAdapter
    /**
     * Set before a load-more request and cleared in every callback path, so reaching the bottom
     * again while one is pending starts no second request.
     */
    var isApiHit = false
    var manager: GridLayoutManager? = null
    /**
     * Paging starts at page 1 with page 2 next, and lastPage starts at 2. This lets the first
     * reach of the bottom ask for page 2 before the server has reported the real last page.
     */
    private var currentPage = 1
    private var nextPage = 2
    private var lastPage = 2
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558490, container, false)
        // Id of the first required child that is missing, reported in the exception below
        var missingId = R.id.layout
        // The lookups are nested so that any null falls straight through to the throw below, with
        // missingId still holding the view that failed.
        val layout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.layout)
        if (layout != null) {
            missingId = 2131362498
            val noApiView = ViewBindings.findChildViewById<View>(view, 2131362498)
            if (noApiView != null) {
                val noApiLayout = NoApiLayoutBinding.bind(noApiView)
                missingId = 2131362499
                val noInternetView = ViewBindings.findChildViewById<View>(view, 2131362499)
                if (noInternetView != null) {
                    val noInternetLayout = NoInternetLayoutBinding.bind(noInternetView)
                    missingId = 2131362575
                    val scrollUp = ViewBindings.findChildViewById<CustomImageView>(view, 2131362575)
                    if (scrollUp != null) {
                        missingId = 2131363034
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363034)
                        if (recyclerView != null) {
                            QuotesFragment_MembersInjector.create { DownloadsGridBinding(
                                view as ConstraintLayout,
                                layout,
                                noApiLayout,
                                noInternetLayout,
                                scrollUp,
                                recyclerView
                            ) }.injectMembers(this)
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the numeric id is turned into its resource
        // name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the panel is chosen again after returning to this screen, for
        // instance once connectivity is back.
        updateUI()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utility.sendEvent("Quotes_Fragment")
        // Runs before the first onResume, so the layout manager and scroll listener exist before
        // updateUI may attach the adapter.
        wallpaperRecycler()
        // The no-internet retry re-runs the panel selection in updateUI; the no-API retry fetches
        // again.
        binding.noInternetLayout.actionButton.setOnClickListener(QuotesClickListener(this, 1))
        binding.noApiLayout.actionButton.setOnClickListener(QuotesClickListener(this, 0))
    }

    private fun updateUI(fetch: Boolean = false) {
        // The dialog is null when there is no context. Each exit dismisses it unless its owner
        // activity is finishing.
        val dialog = context?.let { IndeterminateProgressDialog(it) }
        dialog?.show()
        // Being offline overrides everything, a forced fetch included: only the no-internet panel
        // is shown.
        if (context != null && !requireContext().isOnline()) {
            binding.layout.visibleOrInvisible(false)
            binding.noApiLayout.layout.visibleOrInvisible(false)
            binding.noInternetLayout.layout.visibleOrGone(visible = true)
            if (dialog?.ownerActivity?.isFinishing != true) dialog?.dismiss()
            return
        }
        when {
            // With fetch false, the choice rests only on the cached discover data: null shows the
            // no-API panel and non-null shows the grid. With fetch true, both branches are skipped
            // and the else branch fetches.
            ApiCompanion.discover == null && !fetch -> {
                binding.layout.visibleOrInvisible(false)
                binding.noInternetLayout.layout.visibleOrInvisible(false)
                binding.noApiLayout.layout.visibleOrGone(visible = true)
                if (dialog?.ownerActivity?.isFinishing != true) dialog?.dismiss()
                return
            }

            ApiCompanion.discover != null && !fetch -> {
                binding.layout.visibleOrGone(visible = true)
                binding.noInternetLayout.layout.visibleOrInvisible(false)
                binding.noApiLayout.layout.visibleOrInvisible(false)
                // A grid left empty while the data was missing is filled once the data is here.
                if (binding.recyclerView.adapter == null) initAdapter(this, ApiCompanion.discover!!.data)
                if (dialog?.ownerActivity?.isFinishing != true) dialog?.dismiss()
                return
            }

            else -> {
                binding.layout.visibleOrGone(visible = true)
                binding.noInternetLayout.layout.visibleOrInvisible(false)
                binding.noApiLayout.layout.visibleOrInvisible(false)
                // Fetched off the main thread, as the splash fetches; then the grid, or the
                // no-API panel again while the API is still down.
                CoroutineScope(Dispatchers.IO).launch {
                    ApiCalls.callDiscoverListApi()
                    // Runs back on the main thread with fetch false, so it cannot loop into
                    // another fetch; that call shows and dismisses its own dialog.
                    activity?.runOnUiThread { updateUI() }
                }
            }
        }
        // Reached only from the else branch, since the other branches return. This dialog closes
        // while the fetch is still running.
        if (dialog?.ownerActivity?.isFinishing != true) dialog?.dismiss()
    }

    private fun wallpaperRecycler() {

        context?.let {
            // The manager is kept in a field for the first-visible-item check in onScrolled.
            manager = GridLayoutManager(it, 3)
            binding.recyclerView.layoutManager = manager
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    // The grid is filled here only when discover data is already cached; otherwise
                    // updateUI attaches the adapter once the data is present.
                    ApiCompanion.discover?.data?.let { data ->
                        activity?.runOnUiThread(WallpaperRecyclerRunnable(this@QuotesFragment, data, 3))
                    }
                }
            }
        }


        binding.scrollUp.setOnClickListener(QuotesClickListener(this, 2))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false at the bottom of the list. Example: with
                // currentPage 1 and lastPage 2, page 2 is requested; once the server reports a
                // currentPage equal to lastPage, no more requests are made.
                if (!recyclerView.canScrollVertically(1) && currentPage < lastPage && !isApiHit) {
                    isApiHit = true
                    hitDiscoverLoadMoreApi()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling up shows the button only after at least one extra page has loaded. A
                // downward or zero dy hides it, and so does item 0 being fully visible.
                if (dy < 0) {
                    if (currentPage > 1)
                        binding.scrollUp.visibleOrGone(visible = true)
                } else
                    binding.scrollUp.visibleOrGone(visible = false)
                manager?.let {
                    if (it.findFirstCompletelyVisibleItemPosition() == 0) binding.scrollUp.visibleOrGone(
                        visible = false
                    )
                }
            }

        })
    }

    private fun hitDiscoverLoadMoreApi() {

        runCatching {
            // Any exception while building or enqueueing the request is swallowed by runCatching.
            val apiService = ApiClient.getApiClient()?.create(ApiInterface::class.java)
            val call = apiService?.discoverList(nextPage.toString())
            call?.enqueue(object : Callback<DiscoverResponse?> {
                override fun onResponse(
                    call: Call<DiscoverResponse?>,
                    response: Response<DiscoverResponse?>
                ) {
                    runCatching {
                        // The match is case-sensitive, and a null body or status counts as not
                        // successful, which shows the toast.
                        if (response.body()?.status.equals("success", false)) {
                            response.body()?.let {
                                // Paging values are read from the fourth entry of the response's
                                // data list, the same entry initAdapter uses for the grid.
                                currentPage = it.data[3].wallpapers.currentPage
                                // nextPage is advanced by one locally rather than taken from the
                                // response. Example: after page 2 is requested, nextPage becomes 3
                                // for the next bottom reach.
                                nextPage+=1
                                it.data[3].wallpapers.data.forEach {
                                    // adapter is lateinit and set in initAdapter. If it is still
                                    // unset, the exception is caught by runCatching and onFailure
                                    // clears isApiHit.
                                    adapter.insertNewItem(it)
                                }
                                lastPage = it.data[3].wallpapers.lastPage
                                adapter.currentPage = currentPage
                                adapter.lastPage = lastPage

                            }


                        } else {
                            context?.let { it.showLongToast("Something went wrong. Try again!") }
                        }
                        // Cleared on success and on non-success alike, so the next bottom reach
                        // may try again.
                        isApiHit = false

                    }.onFailure { isApiHit = false }
                }

                // On a network failure, the toast is shown only while attached to a context; the
                // flag is then cleared so reaching the bottom again retries.
                override fun onFailure(call: Call<DiscoverResponse?>, t: Throwable) {
                    runCatching {

                        context?.let { it.showLongToast("Something went wrong. Try again!") }

                        isApiHit = false

                    }
                }
            })
        }
    }

    companion object {
        @JvmStatic
        fun onNoApiRetryClicked(fragment: QuotesFragment, view: View) {
            // Passing true sends updateUI into its fetch branch whatever the cached data holds,
            // unless the device is offline.
            fragment.updateUI(true)
        }

        @JvmStatic
        fun onNoInternetRetryClicked(fragment: QuotesFragment, view: View) {
            fragment.updateUI()
        }

        @JvmStatic
        fun onScrollUpClicked(fragment: QuotesFragment, view: View) {
            // After the smooth scroll, onScrolled hides the button once item 0 is fully visible.
            fragment.binding.recyclerView.smoothScrollToPosition(0)
        }

        @JvmStatic
        fun initAdapter(fragment: QuotesFragment, data: ArrayList<Data>): Unit = with(fragment) {
            // with(fragment) lets this assign the fragment's private adapter. The wallpapers,
            // is_video, id and name all come from the fourth entry, so data with fewer than four
            // entries throws here.
            adapter = DiscoverRecyclerAdapter(
                activity,
                data[3].wallpapers.data,
                data[3].is_video,
                data[3].id,
                data[3].name
            )
            binding.recyclerView.adapter = adapter
        }
    }
}
