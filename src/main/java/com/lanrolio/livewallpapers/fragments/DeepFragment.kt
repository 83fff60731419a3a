/*
 * Shows a three-column grid of wallpapers taken from the cached discover response, and switches
 * between that grid, a no-internet layout and a no-API layout. On every resume, updateUI chooses
 * the layout from the connection state, whether ApiCompanion.discover is set and its fetch flag; a
 * fetch reloads the cache off the main thread and then runs updateUI again. Reaching the bottom of
 * the grid requests the next page, and the response's items are appended to the adapter while the
 * page counters move forward. onCreateView must assign binding before onViewCreated wires the
 * listeners and onResume calls updateUI.
 */
package com.lanrolio.livewallpapers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.databinding.BottomBarBinding
import app.databinding.FavoritesGridBinding
import app.databinding.ToolbarBinding

import com.lanrolio.livewallpapers.R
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

class DeepFragment : Fragment() {

    /**
     * Every method here reads this, so it has to be assigned inside onCreateView before any later
     * lifecycle callback uses it.
     */
    lateinit var binding: FavoritesGridBinding
    /**
     * Assigned only by bindAdapter; if a load-more response arrives before that, inserting throws
     * inside runCatching and the onFailure handler clears isApiHit.
     */
    lateinit var adapter: DiscoverRecyclerAdapter
    var manager: GridLayoutManager? = null

    /**
     * The page the server last reported; the scroll listener compares it with lastPage to decide
     * whether more pages exist.
     */
    private var currentPage = 1
    /**
     * The page number sent with the next load-more request; it goes up by one per successful
     * response, e.g. 2 becomes 3 once page 2 has loaded.
     */
    private var nextPage = 2

    /**
     * Starts at 2 so that reaching the bottom the first time passes the currentPage < lastPage
     * test (1 < 2); after that the server's value replaces it.
     */
    private var lastPage = 2

    /**
     * Keeps a single load-more request in flight: the scroll listener sets it and every response
     * path clears it.
     */
    var isApiHit = false

    /**
     * Requests page nextPage, appends its wallpapers to the adapter and copies the new page bounds
     * onto it; any failure ends with a toast or a silent reset of isApiHit.
     */
    private fun hitDiscoverLoadMoreApi() {
        runCatching {
            ApiClient.getApiClient()?.create(ApiInterface::class.java)
                ?.discoverList(nextPage.toString())?.enqueue(object : Callback<DiscoverResponse?> {
                override fun onResponse(
                    call: Call<DiscoverResponse?>,
                    response: Response<DiscoverResponse?>
                ) {
                    runCatching {
                        // Kotlin's nullable String.equals returns false for a null status, so a
                        // null body or status goes to the toast branch.
                        if (response.body()?.status.equals("success", ignoreCase = false)) {
                            val discover = response.body()
                            if (discover != null) {
                                val data = discover.data
                                // The wallpaper list always comes from the third entry of the
                                // response data, the same index the adapter is built from. An
                                // exception here clears the flag through onFailure.
                                val dataList = data[2].wallpapers.data
                                currentPage = data[2].wallpapers.currentPage
                                nextPage++
                                for (i in dataList.indices) {
                                    adapter.insertNewItem(dataList[i])
                                }
                                lastPage = data[2].wallpapers.lastPage
                                adapter.currentPage = currentPage
                                adapter.lastPage = lastPage

                            }
                        } else {
                            context?.showLongToast("Something went wrong. Try again!")
                        }
                        // Cleared on both the success path and the non-success path, so the next
                        // bottom-reach can request again.
                        isApiHit = false
                    }.onFailure { isApiHit = false }
                }

                override fun onFailure(call: Call<DiscoverResponse?>, t: Throwable) {
                    runCatching {
                        context?.showLongToast("Something went wrong. Try again!")
                        isApiHit = false
                    }
                }
            })
        }
    }

    /**
     * fetch is true only when onNoApiRetryClick calls this; every other caller takes the default
     * false and uses only the cached response.
     */
    private fun updateUI(fetch: Boolean = false) {
        // Without a context no dialog is created, and every later dismiss is skipped through the
        // safe calls.
        val dialog = context?.let { IndeterminateProgressDialog(it) }
        dialog?.show()
        // With a null context the comparison is null == false, which is false, so the code falls
        // through to the online branches.
        if (context?.isOnline() == false) {
            binding.apply {
                layout.visibleOrInvisible(false)
                noApiLayout.layout.visibleOrInvisible(false)
                noInternetLayout.layout.visibleOrGone(true)
            }
            // With an owner activity, the dialog is dismissed only while that activity is not finishing
            if (dialog?.ownerActivity != null) {
                if (dialog.ownerActivity?.isFinishing == false) {
                    dialog.dismiss()
                }
            } else {
                dialog?.dismiss()
            }

        } else {
            // With no cached discover response this shows the no-API layout, unless that
            // layout's button asked to fetch again.
            if (ApiCompanion.discover == null && !fetch) {
                binding.apply {
                    layout.visibleOrInvisible(false)
                    noInternetLayout.layout.visibleOrInvisible(false)
                    noApiLayout.layout.visibleOrGone(true)
                }
                if (dialog?.ownerActivity != null) {
                    if (dialog.ownerActivity?.isFinishing == false) {
                        dialog.dismiss()
                    }
                } else {
                    dialog?.dismiss()
                }
            } else if (ApiCompanion.discover != null && !fetch) {
                binding.apply {
                    layout.visibleOrGone(true)
                    noInternetLayout.layout.visibleOrInvisible(false)
                    noApiLayout.layout.visibleOrInvisible(false)
                }
                // A grid left empty while the data was missing is filled once the data is here.
                if (binding.recyclerView.adapter == null) bindAdapter(this, ApiCompanion.discover!!.data)
                if (dialog?.ownerActivity != null) {
                    if (dialog.ownerActivity?.isFinishing == false) {
                        dialog.dismiss()
                    }
                } else {
                    dialog?.dismiss()
                }
            } else {
                binding.apply {
                    layout.visibleOrGone(true)
                    noInternetLayout.layout.visibleOrInvisible(false)
                    noApiLayout.layout.visibleOrInvisible(false)
                }
                // Fetched off the main thread, as the splash fetches; then the grid, or the
                // no-API layout again while the API is still down.
                CoroutineScope(Dispatchers.IO).launch {
                    ApiCalls.callDiscoverListApi()
                    activity?.runOnUiThread { updateUI() }
                }
                // The dialog is dismissed straight after the fetch is launched, not when the fetch
                // finishes.
                if (dialog?.ownerActivity != null) {
                    if (dialog.ownerActivity?.isFinishing == false) {
                        dialog.dismiss()
                    }
                } else {
                    dialog?.dismiss()
                }
            }
        }
    }

    /**
     * Sets the grid layout manager, passes the cached data to the UI thread, and attaches the
     * scroll-up button and the paging scroll listener.
     */
    private fun wallpaperRecycler() {
        context?.let {
            // Three columns per row.
            manager = GridLayoutManager(it, 3)
            binding.recyclerView.layoutManager = manager
            // The cache is read on an IO thread and handed back to the UI thread; if it is null,
            // nothing is posted.
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    val data = ApiCompanion.discover?.data
                    if (data != null) {
                        activity?.runOnUiThread(WallpaperRecyclerRunnable(this@DeepFragment, data, 1))
                    }
                }
            }
        }
        binding.scrollUp.setOnClickListener(DeepClickListener(this, 0))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) returning false means the list is at its bottom; this is
                // checked whenever the scroll state changes.
                if (!recyclerView.canScrollVertically(1)) {
                    // For example, currentPage 3 with lastPage 3 makes no request, while 2 with 5
                    // does.
                    if (currentPage < lastPage) {
                        if (!isApiHit) {
                            isApiHit = true
                            hitDiscoverLoadMoreApi()
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling up shows the button only once the grid holds more than the first page;
                // scrolling down, or dy of 0, hides it.
                if (dy < 0) {
                    if (currentPage > 1) {
                        binding.scrollUp.visibleOrGone(true)
                    }
                } else {
                    binding.scrollUp.visibleOrGone(false)
                }
                // Runs after the dy check, so the button is hidden whenever the first item is
                // fully visible.
                if (manager?.findFirstCompletelyVisibleItemPosition() == 0) {
                    binding.scrollUp.visibleOrGone(false)
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, so the fragment framework attaches the returned root.
        val view = inflater.inflate(R.layout.favorites_grid, container, false)
        // Holds the last ID looked up, so the exception below names the first required view that
        // was not found.
        var missingId = R.id.layout
        val layout = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
        if (layout != null) {
            missingId = R.id.no_api_layout
            val noApiLayout = ViewBindings.findChildViewById<View>(view, missingId)
            if (noApiLayout != null) {
                val noApiLayoutBinding = BottomBarBinding.bind(noApiLayout)
                missingId = R.id.no_internet_layout
                val noInternetLayout = ViewBindings.findChildViewById<View>(view, missingId)
                if (noInternetLayout != null) {
                    val noInternetLayoutBinding = ToolbarBinding.bind(noInternetLayout)
                    missingId = R.id.scroll_up
                    val scrollUp = ViewBindings.findChildViewById<CustomImageView>(view, missingId)
                    if (scrollUp != null) {
                        missingId = R.id.recycler_view
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                        if (recyclerView != null) {
                            // binding.root is read right after this call, so binding must be
                            // assigned by then, or the lateinit access throws.
                            DeepFragment_MembersInjector.create { FavoritesGridBinding(
                                view as ConstraintLayout,
                                layout,
                                noApiLayoutBinding,
                                noInternetLayoutBinding,
                                scrollUp,
                                recyclerView
                            ) }.injectMembers(this)
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

   override  fun onResume() {
        super.onResume()
        // Re-evaluating on every resume lets the layout catch up if the connection or the cache
        // changed while the fragment was away.
        updateUI()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is already set when the listeners are attached.
        Utility.sendEvent("Deep_Fragment")
        wallpaperRecycler()
        binding.noApiLayout.actionButton.setOnClickListener(DeepClickListener(this, 2))
        binding.noInternetLayout.actionButton.setOnClickListener(DeepClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun onScrollUpClick(fragment: DeepFragment, view: View) {
            // Scrolls back to the first item.
            fragment.binding.recyclerView.smoothScrollToPosition(0)
        }

        @JvmStatic
        fun onNoInternetRetryClick(fragment: DeepFragment, view: View) {
            // Only checks the connection and the cache again; it never triggers a fetch.
            fragment.updateUI()
        }

        @JvmStatic
        fun onNoApiRetryClick(fragment: DeepFragment, view: View) {
            // fetch true skips both cached branches and reloads the discover list.
            fragment.updateUI(true)
        }

        /** Page 1 of the third discover list into the grid. */
        @JvmStatic
        fun bindAdapter(fragment: DeepFragment, data: ArrayList<Data>): Unit = with(fragment) {
            // Replaces any existing adapter; data must hold at least three entries, because index
            // 2 supplies the wallpapers, is_video, id and name.
            adapter = DiscoverRecyclerAdapter(
                activity,
                data[2].wallpapers.data,
                data[2].is_video,
                data[2].id,
                data[2].name
            )
            binding.recyclerView.adapter = adapter
        }
    }
}
