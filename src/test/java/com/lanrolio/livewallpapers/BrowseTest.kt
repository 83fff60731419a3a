/*
 * Robolectric tests that drive the dashboard's five grid tabs, its categories tab and the category
 * screens against the local ApiServer, then assert on panels, paging and the intents each tap
 * starts. setUp starts the server and fetches the discover and charging-animation data into the
 * static ApiCompanion fields, which both the screens and the assertions read. The private helpers
 * build the dashboard, select tabs, tap list items and check panels and paging. settle is called
 * after every action, with a duration, before the results are asserted.
 */
package com.lanrolio.livewallpapers

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.databinding.TwoListBinding
import com.lanrolio.livewallpapers.Screens.settle
import com.lanrolio.livewallpapers.Screens.started
import com.lanrolio.livewallpapers.Screens.subscribe
import com.lanrolio.livewallpapers.Screens.throughAd
import com.lanrolio.livewallpapers.adapters.TagAdapter
import com.lanrolio.livewallpapers.ads.InterstitialActivity
import com.lanrolio.livewallpapers.assets.AssetsModels
import com.lanrolio.livewallpapers.customclasses.ApiCalls
import com.lanrolio.livewallpapers.customclasses.ApiCompanion
import com.lanrolio.livewallpapers.fragments.CategoriesFragment
import com.lanrolio.livewallpapers.views.CatAllWallpaperActivity
import com.lanrolio.livewallpapers.views.ChangingAnimationPreviewActivity
import com.lanrolio.livewallpapers.views.DashBoardActivity
import com.lanrolio.livewallpapers.views.LiveWallPaperPreviewActivity
import com.lanrolio.livewallpapers.views.StaticWallpaperCardActivity
import com.lanrolio.livewallpapers.views.StaticWallpaperPreviewActivity
import com.lanrolio.livewallpapers.views.SubscriptionActivity
import com.lanrolio.livewallpapers.views.ViewAllActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Browsing wallpapers: the dashboard's grid tabs, the categories tab and the category screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BrowseTest {

    @Before
    fun setUp() {
        ApiServer.start()
        // Both caches are cleared before fetching so that data left by an earlier test is not
        // seen, including the thumbnail edited in the first test.
        ApiCompanion.discover = null
        ApiCompanion.chargingAnimation = null
        ApiCalls.callDiscoverListApi()
        ApiCalls.callChargingAnimation()
    }

    @Test
    fun discoverTabsShowTheirSectionsPageToTheEndAndScrollUp() {
        // This is the first discover section's list, the one the static tab at index 0 shows.
        val first = ApiCompanion.discover!!.data[0].wallpapers.data
        // Appending a suffix to the first thumbnail path makes its image load fail, so the check
        // below can see that the fallback drawable stays.
        first[0] = first[0].copy(thumb_path = first[0].thumb_path + ".missing")
        val dashboard = dashboard()
        // Tab indexes 0 to 3 are paired with the prefix that every thumbnail path of that tab must
        // contain. Only tab 1 is expected to show the video badge.
        listOf("static_", "live_", "deep_", "quote_").forEachIndexed { tab, kind ->
            val page = tab(dashboard, tab)
            // a thumbnail that fails to load leaves the fallback icon
            if (tab == 0) assertNotNull(grid(page).findViewHolderForAdapterPosition(0)!!.itemView
                .findViewById<ImageView>(R.id.imageView).drawable)
            // The thumbs lambda is only evaluated after paging, so it sees the list in
            // ApiCompanion once it has grown to all 30 items.
            pagesToTheEnd(page, kind, video = tab == 1) {
                ApiCompanion.discover!!.data[tab].wallpapers.data.map { it.thumb_path!! }
            }
        }
    }

    @Test
    fun chargingTabPagesToTheEndAndScrollsUp() {
        // The charging tab reads its thumbnails from the thum field of the chargingAnimation data
        // rather than from a discover section.
        pagesToTheEnd(tab(dashboard(), 4), "charging_", video = true) {
            ApiCompanion.chargingAnimation!!.data.charging_animation.map { it.thum }
        }
    }

    @Test
    fun panelsShowWithoutConnectionOrTheTabsOwnDataAndRetryChecksAgain() {
        // Clearing discover alone leaves the charging data from setUp in place. That is why, after
        // the retry, only tab 4 is expected to show its grid.
        ApiCompanion.discover = null
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The online capabilities are kept so that they can be restored before the retry.
        val online = cm.getNetworkCapabilities(cm.activeNetwork)
        // A fresh ShadowNetworkCapabilities carries no capabilities, so every tab is built as if
        // there were no connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val dashboard = dashboard()
        val tabs = (0..4).map { tab(dashboard, it) }
        for (tab in tabs) assertShows(tab, R.id.no_internet_layout)

        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        // Each tab has its own retry button, nested inside its no-internet panel.
        for (tab in tabs) tab.findViewById<View>(R.id.no_internet_layout).findViewById<View>(R.id.retryButton).performClick()
        settle(300)
        // With the connection back but discover still null, the four discover tabs move on to the
        // no-API panel instead.
        for (tab in tabs.take(4)) assertShows(tab, R.id.no_api_layout)
        assertShows(tabs[4], R.id.layout)
    }

    @Test
    fun retryOnTheNoApiPanelFetchesAgain() {
        // For each tab in turn, the server is stopped and both caches cleared before the tab is
        // built, so the tab opens on its no-API panel.
        for (i in 0..4) {
            ApiServer.stop()
            ApiCompanion.discover = null
            ApiCompanion.chargingAnimation = null
            val tab = tab(dashboard(), i)
            // The first retry, made while the server is down, must leave the no-API panel showing.
            // The second, made after the restart, must show the grid.
            for (up in listOf(false, true)) {
                if (up) ApiServer.start()
                tab.findViewById<View>(R.id.no_api_layout).findViewById<View>(R.id.retryButton).performClick()
                settle(1500)
                assertShows(tab, if (up) R.id.layout else R.id.no_api_layout)
            }
            // 12 is one page, the size of the first fetch.
            assertEquals(12, grid(tab).adapter!!.itemCount)
        }
    }

    @Test
    fun discoverTabsMadeWithoutDataShowTheirGridsOnceAnotherTabsRetryFetchedIt() {
        ApiServer.stop()
        ApiCompanion.discover = null
        ApiCompanion.chargingAnimation = null
        val dashboard = dashboard()
        // All four discover tabs are built while the server is down, so each starts on its no-API
        // panel.
        for (i in 0..3) assertShows(tab(dashboard, i), R.id.no_api_layout)
        ApiServer.start()
        // Only tab 0 retries. The loop then expects all four tabs to show a first page of 12, so
        // the others must pick up the data that one fetch stored.
        tab(dashboard, 0).findViewById<View>(R.id.no_api_layout).findViewById<View>(R.id.retryButton).performClick()
        settle(1500)
        for (i in 0..3) {
            val tab = tab(dashboard, i)
            assertShows(tab, R.id.layout)
            assertEquals(12, grid(tab).adapter?.itemCount)
        }
    }

    @Test
    fun gridTapsOpenThePreviewCardOrSubscriptionScreens() {
        val dashboard = dashboard()
        val static = ApiCompanion.discover!!.data[0]
        val grid = grid(tab(dashboard, 0))
        // Position 1 is expected to open the card pager. It carries the source tag, the tapped
        // index, the section id and the 12 wallpapers loaded so far.
        tap(grid, 1)
        var intent = started(dashboard)
        assertEquals(StaticWallpaperCardActivity::class.java.name, intent.component!!.className)
        assertEquals("fromDiscover", intent.getStringExtra("from"))
        assertEquals(1, intent.getIntExtra("index", -1))
        assertEquals(static.id, intent.getIntExtra("id", -1))
        assertEquals(12, (intent.getSerializableExtra("wallpapers") as List<*>).size)
        // Position 11, in the same grid, is expected to open the static preview instead, with that
        // item's file path.
        tap(grid, 11)
        intent = started(dashboard)
        assertEquals(StaticWallpaperPreviewActivity::class.java.name, intent.component!!.className)
        assertEquals(static.wallpapers.data[11].file_path, intent.getStringExtra("file_path"))
        // Position 3 carries the subscription badge, as pagesToTheEnd also checks. Clicking the
        // badge opens the subscription screen.
        grid.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.subscription).performClick()
        assertEquals(SubscriptionActivity::class.java.name, started(dashboard).component!!.className)

        val live = ApiCompanion.discover!!.data[1].wallpapers.data[3]
        tap(grid(tab(dashboard, 1)), 3)
        intent = started(dashboard)
        assertEquals(LiveWallPaperPreviewActivity::class.java.name, intent.component!!.className)
        assertEquals(live.file_path, intent.getStringExtra("file_path"))
        // Item 3 of the live section is sent on as premium, which matches its badge.
        assertEquals(1, intent.getIntExtra("is_premium", 0))

        val charging = ApiCompanion.chargingAnimation!!.data.charging_animation[0]
        tap(grid(tab(dashboard, 4)), 0)
        intent = started(dashboard)
        assertEquals(ChangingAnimationPreviewActivity::class.java.name, intent.component!!.className)
        assertEquals(charging.video, intent.getStringExtra("file_path"))
    }

    @Test
    fun cardPagerPagesOnFromTheGridsLastPageInItsOwnList() {
        val dashboard = dashboard()
        // Only tabs 0, 2 and 3 are tried, because taps in the live and charging tabs open previews
        // rather than the card pager.
        for ((tab, name) in listOf(0 to "Static", 2 to "Deep", 3 to "Quote")) {
            val grid = grid(tab(dashboard, tab))
            // Scrolling to position 11 loads the second page, so position 21 exists.
            grid.smoothScrollToPosition(11)
            settle(1500)
            tap(grid, 21)
            val cards = Screens.next(dashboard) as StaticWallpaperCardActivity
            cards.binding.recyclerView.smoothScrollToPosition(cards.wallpaperArrayList.size - 1)
            settle(4000)
            // Titles are 1-based, so tapping position 21 starts the pager at "22". Scrolling the
            // pager to its end loads the third page, giving 22 to 30, nine items in all. Items
            // with another viewType are left out of the check.
            assertEquals((22..30).map { "$name $it" }, cards.wallpaperArrayList.filter { it!!.viewType == 0 }.map { it!!.title })
        }
    }

    @Test
    fun categoriesTabOpensCategoryScreensAndViewAllLists() {
        val dashboard = dashboard()
        val categories = categories(dashboard)
        // The top list shows all 26 entries of the 4K list from AssetsModels.
        assertEquals(26, categories.topRecycler.adapter!!.itemCount)
        tap(categories.topRecycler, 2)
        assertTrue(throughAd(dashboard) is InterstitialActivity)
        val neon = AssetsModels.get4kList(dashboard)[2]
        // Each category tap passes on a type (3 for the top list, 1 for the middle, 2 for the
        // bottom), the entry's two ids and the tapped position.
        assertCategory(started(dashboard), 3, neon.primaryId, neon.secondaryId, 2)
        tap(categories.midRecycler, 1)
        val animals = AssetsModels.getLiveList2(dashboard)[1]
        assertCategory(started(dashboard), 1, animals.primaryId, animals.secondaryId, 1)
        tap(categories.bottomRecycler, 0)
        val calm = AssetsModels.getQuotesList(dashboard)[0]
        assertCategory(started(dashboard), 2, calm.primaryId, calm.secondaryId, 0)

        // The left button is expected to pass through the interstitial and open a 15-item view-all
        // list in 3 columns. The right button is expected to open a 6-item list in 2 columns.
        categories.leftButton.performClick()
        assertTrue(throughAd(dashboard) is InterstitialActivity)
        var viewAll = Screens.next(dashboard) as ViewAllActivity
        assertEquals(15, viewAll.binding.recyclerView.adapter!!.itemCount)
        assertEquals(3, (viewAll.binding.recyclerView.layoutManager as GridLayoutManager).spanCount)
        categories.rightButton.performClick()
        throughAd(dashboard)
        viewAll = Screens.next(dashboard) as ViewAllActivity
        assertEquals(6, viewAll.binding.recyclerView.adapter!!.itemCount)
        assertEquals(2, (viewAll.binding.recyclerView.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun subscribersOpenViewAllWithoutTheAd() {
        val dashboard = dashboard()
        val categories = categories(dashboard)
        subscribe(dashboard)
        categories.rightButton.performClick()
        // Once subscribed, the next started activity is the view-all screen itself, with no
        // interstitial in between.
        assertEquals(ViewAllActivity::class.java.name, started(dashboard).component!!.className)
    }

    @Test
    fun categoryScreenPagesPicksTagsAndPassesTheCategoryOn() {
        val dashboard = dashboard()
        val fourK = AssetsModels.get4kList(dashboard)
        tap(categories(dashboard).topRecycler, 20)
        throughAd(dashboard)
        val screen = Screens.next(dashboard) as CatAllWallpaperActivity
        val tags = screen.binding.rvTags
        val tagAdapter = tags.adapter as TagAdapter
        assertEquals(26, tagAdapter.itemCount)
        val shown = tags.layoutManager as LinearLayoutManager
        // The tag list must be scrolled so that the picked tag, 20, is visible.
        assertTrue(20 in shown.findFirstVisibleItemPosition()..shown.findLastVisibleItemPosition())
        val grid = screen.binding.recyclerAllWallpapers
        pages(grid)
        // After paging, the tag's own entry in the adapter holds every item loaded for it, titled
        // "<category title> 1" to "30".
        assertEquals((1..30).map { "${fourK[20].title} $it" }, tagAdapter.itemList[20].data!!.map { it.title })

        tap(tags, 19)
        settle(1000)
        // Picking another tag replaces the grid with that tag's first page of 12.
        assertEquals(12, grid.adapter!!.itemCount)
        assertEquals((1..12).map { "${fourK[19].title} $it" }, tagAdapter.itemList[19].data!!.map { it.title })
        tap(grid, 2)
        val intent = started(screen)
        assertEquals(StaticWallpaperCardActivity::class.java.name, intent.component!!.className)
        // The card screen gets the picked tag's ids, not those of the category first opened.
        assertEquals(fourK[19].primaryId.toInt(), intent.getIntExtra("mId", -1))
        assertEquals(fourK[19].secondaryId.toInt(), intent.getIntExtra("id", -1))
        assertEquals(2, intent.getIntExtra("index", -1))

        screen.binding.btnBack.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aTagPickedAgainPagesOnFromItsLastPage() {
        val dashboard = dashboard()
        val title = AssetsModels.get4kList(dashboard)[20].title
        tap(categories(dashboard).topRecycler, 20)
        throughAd(dashboard)
        val screen = Screens.next(dashboard) as CatAllWallpaperActivity
        val grid = screen.binding.recyclerAllWallpapers
        // Tag 20 is paged to 24 items before switching away to tag 19 and back.
        grid.smoothScrollToPosition(11)
        settle(1500)
        for (tag in listOf(19, 20)) {
            tap(screen.binding.rvTags, tag)
            settle(1000)
        }
        // Returning to tag 20 shows its 24 items again rather than starting over at 12.
        assertEquals(24, grid.adapter!!.itemCount)
        // The first scroll to the end loads page 3, reaching 30 items. The second scroll finds no
        // page left.
        repeat(2) {
            grid.smoothScrollToPosition(grid.adapter!!.itemCount - 1)
            settle(1500)
        }
        assertEquals((1..30).map { "$title $it" }, (screen.binding.rvTags.adapter as TagAdapter).itemList[20].data!!.map { it.title })
        // the card screen pages on from the grid's last page
        tap(grid, 5)
        val intent = started(screen)
        // After three pages of tag 20, the card screen is told that page 3 is both the current and
        // the last page.
        assertEquals(3, intent.getIntExtra("currentPage", 0))
        assertEquals(3, intent.getIntExtra("lastPage", 0))
    }

    /** The dashboard, once it has asked for its permissions. */
    private fun dashboard(): DashBoardActivity =
        Robolectric.buildActivity(DashBoardActivity::class.java).setup().get().also {
            // The dashboard's permission request is read off the started-activity queue here, so
            // that later started() checks see only what each test's actions open.
            settle(1000)
            assertTrue(shadowOf(it).nextStartedActivity.action!!.endsWith("REQUEST_PERMISSIONS"))
        }

    /** The page of a dashboard tab, once selected. */
    private fun tab(dashboard: DashBoardActivity, tab: Int): View {
        dashboard.binding.tabLayout.getTabAt(tab)!!.select()
        settle(1500)
        // The tab's fragment is found by the tag "f" followed by the tab index. It exists only
        // once the tab has been selected and settled.
        return dashboard.supportFragmentManager.findFragmentByTag("f$tab")!!.requireView()
    }

    private fun categories(dashboard: DashBoardActivity): TwoListBinding {
        // Selecting tab 5 first creates the categories fragment, which is then looked up under
        // "f5".
        tab(dashboard, 5)
        return (dashboard.supportFragmentManager.findFragmentByTag("f5") as CategoriesFragment).binding
    }

    private fun grid(page: View): RecyclerView = page.findViewById(R.id.recycler_view)

    /** Taps the item at position (its image, or the item itself where it has none). */
    private fun tap(list: RecyclerView, position: Int) {
        // The list is scrolled first so that the holder is laid out.
        // findViewHolderForAdapterPosition gives null for positions that are not laid out, and the
        // !! below would then fail.
        list.scrollToPosition(position)
        settle(300)
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        (item.findViewById<View>(R.id.imageView) ?: item).performClick()
    }

    private fun assertShows(page: View, panel: Int) {
        // Exactly one of the three panels, the content, no-API or no-internet layout, must be
        // visible.
        for (id in listOf(R.id.layout, R.id.no_api_layout, R.id.no_internet_layout)) {
            assertEquals(id == panel, page.findViewById<View>(id).visibility == View.VISIBLE)
        }
    }

    /** Scrolls to the end until the last page has come, checking each page and the badges. */
    private fun pagesToTheEnd(page: View, kind: String, video: Boolean, thumbs: () -> List<String>) {
        assertShows(page, R.id.layout)
        val grid = grid(page)
        // Item 3 must show the subscription badge, and item 0 must not. The video badge must show
        // only on the video kinds.
        val badges = grid.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals(View.VISIBLE, badges.findViewById<View>(R.id.subscription).visibility)
        assertEquals(video, badges.findViewById<View>(R.id.isVideo).visibility == View.VISIBLE)
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.subscription).visibility)
        pages(grid)
        // Paging must have brought the list to 30 thumbnails, all of the tab's kind.
        assertTrue(thumbs().size == 30 && thumbs().all { kind in it })
        val scrollUp = page.findViewById<View>(R.id.scroll_up)
        // Scrolling back 400 px from the end must reveal the scroll-up button. Clicking it must
        // return to position 0 and hide the button again.
        grid.scrollBy(0, -400)
        assertEquals(View.VISIBLE, scrollUp.visibility)
        scrollUp.performClick()
        settle(2000)
        assertEquals(0, (grid.layoutManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition())
        assertEquals(View.GONE, scrollUp.visibility)
    }

    /** 12 items a page, 30 in all: the end loads the next page until the last has come. */
    private fun pages(grid: RecyclerView) {
        // The count is checked before each scroll to the last item. 12 becomes 24, 24 becomes 30,
        // and the scroll at 30 must load nothing more, which the final check confirms.
        for (count in listOf(12, 24, 30)) {
            assertEquals(count, grid.adapter!!.itemCount)
            grid.smoothScrollToPosition(count - 1)
            settle(1500)
        }
        assertEquals(30, grid.adapter!!.itemCount)
    }

    private fun assertCategory(intent: Intent, type: Int, mId: String, id: String, index: Int) {
        assertEquals(CatAllWallpaperActivity::class.java.name, intent.component!!.className)
        assertEquals(type, intent.getIntExtra("type", 0))
        // The category ids are strings in AssetsModels but are sent as Int extras, so they are
        // converted before comparing.
        assertEquals(mId.toInt(), intent.getIntExtra("mId", 0))
        assertEquals(id.toInt(), intent.getIntExtra("id", 0))
        assertEquals(index, intent.getIntExtra("index", -1))
    }
}
