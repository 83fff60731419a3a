/*
 * Shows a catalog screen with three lists (static items in topRecycler, live items in midRecycler,
 * quotes in bottomRecycler) plus two buttons, and sends taps either straight to a listing screen
 * or first through InterstitialActivity. onCreateView checks that each required child view exists
 * before building TwoListBinding, and onViewCreated then fills the adapters and wires the buttons.
 * Tapping a static item stores it in model and selectedPosition before the interstitial is
 * launched, and the RESULT_OK handler reads those two fields to build the CatAllWallpaperActivity
 * intent. The view-all handlers skip the interstitial when the "isSubscription" preference is
 * true.
 */
package com.lanrolio.livewallpapers.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lanrolio.livewallpapers.R
import com.lanrolio.livewallpapers.adapters.CatalogLiveAdapter
import com.lanrolio.livewallpapers.adapters.CatalogStaticAdapter
import com.lanrolio.livewallpapers.adapters.VAQuotesAdapter
import com.lanrolio.livewallpapers.ads.InterstitialActivity
import com.lanrolio.livewallpapers.interfaces.ItemClickListener
import com.lanrolio.livewallpapers.mc.FeaturedMc
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.utilite.Utility
import com.lanrolio.livewallpapers.views.CatAllWallpaperActivity
import com.lanrolio.livewallpapers.views.ViewAllActivity
import app.databinding.TwoListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoriesFragment : Fragment(){

    /**
     * Read only after injectMembers in onCreateView has run; any earlier read throws
     * UninitializedPropertyAccessException, so every method that touches binding must run after
     * onCreateView.
     */
    lateinit var binding: TwoListBinding
    /**
     * Both fields stay null until the first static-item tap, and each tap overwrites them, so only
     * the most recent tap is kept.
     */
    var selectedPosition : Int? = null
    var model : FeaturedMc? = null


    /**
     * All three launchers are registered as field initializers because registerForActivityResult
     * must be called before the fragment is created; each one gets its own
     * CategoriesResultCallback, told apart by the integer argument.
     */
    var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CategoriesResultCallback(this, 0))
    var liveViewAllResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CategoriesResultCallback(this, 1))

    var quotesViewAllResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CategoriesResultCallback(this, 2))

    private fun initStaticList() {
        // When the fragment has no context, no adapter is set and the list stays empty.
        context?.let { context ->
            binding.topRecycler.adapter = CatalogStaticAdapter(context, object : ItemClickListener{
                override fun onClick(item: FeaturedMc, position: Int) {
                    model = item
                    selectedPosition = position


                    // The tapped item does not travel in this intent; it waits in model and
                    // selectedPosition until the result comes back.
                    resultLauncher.launch(
                        Intent(
                            this@CategoriesFragment.context,
                            InterstitialActivity::class.java
                        )
                    )
                }
            })
        }
    }

    private fun initLiveList() {
        context?.let { context ->
            binding.midRecycler.adapter = CatalogLiveAdapter(context)
        }
    }


    private fun initQuotesList() {
        context?.let { context ->
            binding.bottomRecycler.adapter = VAQuotesAdapter(context)
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        val view = inflater.inflate(2131558486, container, false)
        // Looks up every required view; the last id tried is reported if one is missing
        var missingId = 2131361924
        // Each nested step sets missingId before its lookup, so the first lookup that returns null
        // falls through to the throw with that id. For example, if topRecycler is found but the
        // NestedScrollView is not, the exception names
        // androidx.constraintlayout.widget.R.id.layout.
        val topRecycler = ViewBindings.findChildViewById<RecyclerView>(view, 2131361924)
        if (topRecycler != null) {
            missingId = androidx.constraintlayout.widget.R.id.layout
            if (ViewBindings.findChildViewById<NestedScrollView>(view, androidx.constraintlayout.widget.R.id.layout) != null) {
                missingId = 2131362246
                val midRecycler = ViewBindings.findChildViewById<RecyclerView>(view, 2131362246)
                if (midRecycler != null) {
                    missingId = 2131362247
                    val leftButton = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362247)
                    if (leftButton != null) {
                        missingId = 2131362543
                        val bottomRecycler = ViewBindings.findChildViewById<RecyclerView>(view, 2131362543)
                        if (bottomRecycler != null) {
                            missingId = 2131362544
                            val rightButton = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362544)
                            if (rightButton != null) {
                                missingId = 2131362661
                                // These three TextViews are only checked for presence; none of
                                // them is passed into TwoListBinding.
                                if (ViewBindings.findChildViewById<TextView>(view, 2131362661) != null) {
                                    missingId = 2131362663
                                    if (ViewBindings.findChildViewById<TextView>(view, 2131362663) != null) {
                                        missingId = 2131362664
                                        if (ViewBindings.findChildViewById<TextView>(view, 2131362664) != null) {
                                            // The root is cast to ConstraintLayout, so a different
                                            // root type throws ClassCastException; the binding is
                                            // built inside the lambda given to
                                            // CategoriesFragment_MembersInjector.create before
                                            // injectMembers(this) runs.
                                            CategoriesFragment_MembersInjector.create { TwoListBinding(
                                                view as ConstraintLayout,
                                                topRecycler,
                                                midRecycler,
                                                leftButton,
                                                bottomRecycler,
                                                rightButton
                                            ) }.injectMembers(this)
                                            // This works only if the preceding injectMembers call
                                            // has set binding.
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if missingId is not a known resource,
        // and in that case the NullPointerException below is never reached.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent every time the view is created, including when the fragment is recreated.
        Utility.sendEvent("Catalog_Fragment")
        // All three init calls need binding, so they must stay after onCreateView has returned.
        initLiveList()
        initQuotesList()
        initStaticList()

        binding.rightButton.setOnClickListener(CategoriesClickListener(this, 0))

        binding.leftButton.setOnClickListener(CategoriesClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun onResultLauncherResult(fragment: CategoriesFragment, result: ActivityResult): Unit = with(fragment) {
            if (result.resultCode == Activity.RESULT_OK) {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // String concatenation turns a null title into the text "null", so with no
                        // tapped item the event is "HDnull".
                        Utility.sendEvent("HD"+model?.title)
                        // These extras are read from model and selectedPosition as they stand when the
                        // result arrives, so they describe the last item tapped.
                        val intent = Intent(context, CatAllWallpaperActivity::class.java)
                        // All these extras read the fields at the moment the result arrives; when
                        // model is null, the id, mId and title extras are null.
                        intent.putExtra("type", 3)
                        intent.putExtra("id", model?.secondaryId?.toInt())
                        intent.putExtra("mId", model?.primaryId?.toInt())
                        intent.putExtra("index", selectedPosition)
                        intent.putExtra("title", model?.title)
                        // Fragment.startActivity throws IllegalStateException when the fragment is
                        // not attached, and the catch below absorbs it.
                        startActivity(intent)
                    } catch (ex: Throwable) {
                        // Failures are ignored
                    }

                }
            }
        }

        @JvmStatic
        fun onLiveViewAllResult(fragment: CategoriesFragment, result: ActivityResult): Unit = with(fragment) {
            if (result.resultCode == Activity.RESULT_OK) {
                // The title is the same string the subscribed path in onLiveViewAllClick uses, so
                // ViewAllActivity gets the same extras with or without the interstitial.
                val intent = Intent(context, ViewAllActivity::class.java)
                intent.putExtra("title", context?.getString(R.string.live_wallpapers))
                // The call goes through context?, so nothing starts if the fragment has no context
                // at that point.
                context?.startActivity(intent)
            }
        }

        @JvmStatic
        fun onQuotesViewAllResult(fragment: CategoriesFragment, result: ActivityResult): Unit = with(fragment) {
            if (result.resultCode == Activity.RESULT_OK) {
                // Same shape as onLiveViewAllResult, using the quotes title string.
                val intent = Intent(context, ViewAllActivity::class.java)
                intent.putExtra("title", context?.getString(R.string.wallpapers_with_quotes))
                context?.startActivity(intent)
            }
        }

        @JvmStatic
        fun onQuotesViewAllClick(fragment: CategoriesFragment, view: View): Unit = with(fragment) {
            try {
                context?.let { context ->
                    if (AppSharedPreferences.getBool(context, "isSubscription")) {
                        val intent = Intent(context, ViewAllActivity::class.java)
                        intent.putExtra("title", context.getString(R.string.wallpapers_with_quotes))
                        context.startActivity(intent)
                    }else{
                        quotesViewAllResultLauncher.launch(
                            Intent(
                                context,
                                InterstitialActivity::class.java
                            )
                        )
                    }

                }
            } catch (ex : Throwable){
                // Failures are ignored
                }
        }

        @JvmStatic
        fun onLiveViewAllClick(fragment: CategoriesFragment, view: View): Unit = with(fragment) {
            context?.let { context ->
                try {
                    if (AppSharedPreferences.getBool(context, "isSubscription")) {
                        val intent = Intent(context, ViewAllActivity::class.java)
                        intent.putExtra("title", context.getString(R.string.live_wallpapers))
                        context.startActivity(intent)
                    }else{
                        liveViewAllResultLauncher.launch(
                            Intent(
                                context,
                                InterstitialActivity::class.java
                            )
                        )
                    }
                }
                catch (ex : Throwable){
                    // Failures are ignored
                }
            }
        }
    }
}
