/*
 * Shows a three-column grid of charging animations held in ApiCompanion.chargingAnimation and
 * loads more pages from the API when the user reaches the bottom. onCreateView builds the view
 * binding, onViewCreated wires the grid, scroll listener and retry buttons, and onResume runs
 * updateUI, which picks one of three panels: the grid, the no-internet panel or the no-API panel.
 * Paging state lives in currentPage, nextPage and lastPage, and isApiHit stops a second page
 * request from starting while one is in flight. setupAdapter creates the grid's adapter, and the
 * paging callback appends into that same adapter.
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
import app.databinding.CategoryGridBinding
import app.databinding.BottomBarBinding as NoApiLayoutBinding
import app.databinding.ToolbarBinding as NoInternetLayoutBinding
import com.lanrolio.livewallpapers.adapters.ChargingRecyclerAdapter
import com.lanrolio.livewallpapers.customclasses.ApiCalls
import com.lanrolio.livewallpapers.customclasses.ApiCompanion
import com.lanrolio.livewallpapers.customclasses.CustomImageView
import com.lanrolio.livewallpapers.customclasses.IndeterminateProgressDialog
import com.lanrolio.livewallpapers.pojoclasses.animation.ChargingAnimation
import com.lanrolio.livewallpapers.pojoclasses.animation.Data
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

class ChargingAnimationFragment : Fragment() {
    /**
     * Assigned during onCreateView; every other method reads it, so none of them may run before
     * the view is created.
     */
    lateinit var binding: CategoryGridBinding

    var manager: GridLayoutManager? = null
    /**
     * Paging counters: each request asks for nextPage, and paging stops once currentPage reaches
     * lastPage. lastPage starts at 2, so the first bottom-of-list scroll, with currentPage 1, may
     * ask for page 2 before any response has reported the real last page.
     */
    private var currentPage = 1
    private var nextPage = 2
    private var lastPage = 2
    /**
     * Set only by setupAdapter. If hitChargingAnimationLoadMoreApi reads it before it is assigned,
     * the read throws inside that method's runCatching, which then clears isApiHit.
     */
    lateinit var adapter: ChargingRecyclerAdapter
    /**
     * True from the moment a page request starts until its callback finishes, so repeated
     * bottom-of-list scroll events send only one request.
     */
    var isApiHit = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(2131558487, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.layout
        // Each child lookup runs only if the one before it succeeded, so missingId ends up holding
        // the first id that was not found.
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
                            // The root is cast to ConstraintLayout; a layout with any other root
                            // type fails here with ClassCastException.
                            ChargingAnimationFragment_MembersInjector.create { CategoryGridBinding(
                                view as ConstraintLayout,
                                layout,
                                noApiLayout,
                                noInternetLayout,
                                scrollUp,
                                recyclerView
                            ) }.injectMembers(this)
                            // binding is lateinit, so this read throws unless the call above has
                            // assigned it.
                            return binding.root
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the absent view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the fragment comes back to the front, so the panel shown reflects any
        // change in connectivity or data since it was last visible.
        updateUI()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        Utility.sendEvent("ChargingAnimation_Fragment")
        wallpaperRecycler()
        // The two retry buttons and the scroll-up button share one listener class, told apart by
        // its second argument.
        binding.noInternetLayout.retryButton.setOnClickListener(ChargingAnimationClickListener(this, 1))
        binding.noApiLayout.retryButton.setOnClickListener(ChargingAnimationClickListener(this, 2))

    }

    /**
     * With fetch false, updateUI only shows what ApiCompanion already holds; with fetch true, it
     * fetches first. Example: online, data present and fetch false shows the grid, and builds the
     * adapter only if the grid has none yet.
     */
    private fun updateUI(fetch: Boolean = false) {
        // Null when the fragment has no context, and then every later show or dismiss is skipped.
        val progressDialog = context?.let { IndeterminateProgressDialog(it) }
        progressDialog?.show()
        // Being offline is checked first, so the no-internet panel takes precedence over the state
        // of the charging animation data.
        if (context?.isOnline() == false) {
            binding.layout.visibleOrInvisible(false)
            binding.noApiLayout.layout.visibleOrInvisible(false)
            binding.noInternetLayout.layout.visibleOrGone(true)
            // Dismissed unless its owner activity is finishing
            if (progressDialog?.ownerActivity?.isFinishing != true)
                progressDialog?.dismiss()

        } else
            if (ApiCompanion.chargingAnimation == null && !fetch) {

                binding.layout.visibleOrInvisible(false)
                binding.noInternetLayout.layout.visibleOrInvisible(false)
                binding.noApiLayout.layout.visibleOrGone(true)

                if (progressDialog?.ownerActivity?.isFinishing != true)
                    progressDialog?.dismiss()
            } else if (ApiCompanion.chargingAnimation != null && !fetch) {

                binding.layout.visibleOrGone(true)
                binding.noInternetLayout.layout.visibleOrInvisible(false)
                binding.noApiLayout.layout.visibleOrInvisible(false)
                // A grid left empty while the data was missing is filled once the data is here.
                if (binding.recyclerView.adapter == null) setupAdapter(this, ApiCompanion.chargingAnimation!!.data)
                if (progressDialog?.ownerActivity?.isFinishing != true)
                    progressDialog?.dismiss()
            } else {
                binding.layout.visibleOrGone(true)
                binding.noInternetLayout.layout.visibleOrInvisible(false)
                binding.noApiLayout.layout.visibleOrInvisible(false)
                // Fetched off the main thread, as the splash fetches; then the grid, or the
                // no-API panel again while the API is still down.
                CoroutineScope(Dispatchers.IO).launch {
                    ApiCalls.callChargingAnimation()
                    // The follow-up call passes no fetch flag, so it cannot loop into another
                    // fetch.
                    activity?.runOnUiThread { updateUI() }
                }
                // launch returns at once, so the dialog is dismissed right after the coroutine
                // starts, not when the fetch ends.
                if (progressDialog?.ownerActivity?.isFinishing != true)
                    progressDialog?.dismiss()
            }


    }

    private fun wallpaperRecycler() {
        context?.let { ctx ->
            manager = GridLayoutManager(ctx, 3)
            binding.recyclerView.layoutManager = manager
            // Data is posted to the UI thread only when it is already loaded; runCatching swallows
            // any exception thrown here.
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    ApiCompanion.chargingAnimation?.data?.let { data ->
                        activity?.runOnUiThread(WallpaperRecyclerRunnable(this@ChargingAnimationFragment, data, 0))
                    }
                }
            }
        }
        binding.scrollUp.setOnClickListener(ChargingAnimationClickListener(this, 0))

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list can move no further down, that is,
                // when the last row is reached.
                if (!recyclerView.canScrollVertically(1)) {
                    // Example: with currentPage 1, lastPage 2 and no request in flight, page
                    // nextPage (2) is requested; once the response sets currentPage 2 and lastPage
                    // 2, no further request is made.
                    if (currentPage < lastPage && !isApiHit) {
                        isApiHit = true
                        hitChargingAnimationLoadMoreApi()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A negative dy means the list moved toward its top. The button appears then only
                // after an extra page has loaded, since currentPage stays 1 until then.
                if (dy < 0) {
                    if (currentPage > 1) {
                        binding.scrollUp.visibleOrGone(true)
                    }
                } else {
                    binding.scrollUp.visibleOrGone(false)
                }
                if (manager != null) run {
                    // The button is hidden again once the first item is fully on screen, which
                    // overrides the show above.
                    if (manager?.findFirstCompletelyVisibleItemPosition()!! == 0) {
                        binding.scrollUp.visibleOrGone(false)
                    }
                }
            }
        })
    }

    private fun hitChargingAnimationLoadMoreApi() {
        runCatching {
            // runCatching swallows exceptions from building the client or the call.
            val apiInterface = ApiClient.getApiClient()?.create(ApiInterface::class.java)

            val call = apiInterface?.getAnimationList(nextPage.toString())

            call?.enqueue(object : Callback<ChargingAnimation> {
                override fun onFailure(call: Call<ChargingAnimation>, t: Throwable) {
                    runCatching {
                        context?.let { it.showLongToast("Something went wrong. Try again!") }
                        // Cleared so the next bottom-of-list scroll can retry the same nextPage,
                        // which was not advanced.
                        isApiHit = false
                    }
                }

                override fun onResponse(
                    call: Call<ChargingAnimation>,
                    response: Response<ChargingAnimation>
                ) {
                    runCatching {
                        // Only a body whose status is the string success is used; any other
                        // status, or a null body, shows the toast.
                        if (response.body()?.status == "success") {

                            response.body()?.let { it ->
                                val chargingAnimations = it.data.charging_animation
                                currentPage = it.data.currentPage
                                // nextPage advances by one per successful page, apart from the
                                // currentPage the server reports. Example: after page 2 arrives,
                                // nextPage becomes 3 and currentPage takes the server's value, 2.
                                nextPage = nextPage + 1
                                chargingAnimations.forEach { animation ->
                                    adapter.insertNewItem(animation)
                                }
                                // lastPage is taken from each response, so paging ends when the
                                // server's last page is reached.
                                lastPage = it.data.lastPage
                            }
                            isApiHit = false
                        } else {
                            context?.let { it.showLongToast("Something went wrong. Try again!") }
                            isApiHit = false
                        }
                    }.onFailure { isApiHit = false }
                }
            })
        }

    }

    companion object {
        @JvmStatic
        fun onScrollUpClick(fragment: ChargingAnimationFragment, view: View) {
            fragment.binding.recyclerView.smoothScrollToPosition(0)
        }

        @JvmStatic
        fun onRetryClick(fragment: ChargingAnimationFragment, view: View) {
            // Redraws the panels from current data without fetching.
            fragment.updateUI()
        }

        @JvmStatic
        fun onReloadClick(fragment: ChargingAnimationFragment, view: View) {
            // Passes fetch = true, so updateUI starts a new fetch before redrawing.
            fragment.updateUI(true)
        }

        @JvmStatic
        fun setupAdapter(fragment: ChargingAnimationFragment, data: Data): Unit = with(fragment) {
            // Replaces any previous adapter; later pages append into this instance through the
            // adapter field.
            adapter = ChargingRecyclerAdapter(activity, data.charging_animation)

            binding.recyclerView.adapter = adapter
        }
    }
}
