/*
 * Walks a first-run user from the splash to every dashboard tab under Robolectric and prints a
 * text outline of each screen. launch() starts the local API server, then uses Screens.next to
 * catch each activity the previous one starts and build it, pressing the same controls a user
 * would, with Screens.settle letting the main looper run between steps. show() settles and hands
 * the content root, or a view it is given, to dump(). dump() recurses through the visible views
 * and prints texts, images and lists, using summary() for each list row and id() for resource
 * names.
 */
package com.lanrolio.livewallpapers

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import apiserver.ApiServer
import com.lanrolio.livewallpapers.views.AgreementActivity
import com.lanrolio.livewallpapers.views.DashBoardActivity
import com.lanrolio.livewallpapers.views.MainActivity
import com.lanrolio.livewallpapers.views.SubscriptionActivity
import com.lanrolio.livewallpapers.Screens.next
import com.lanrolio.livewallpapers.Screens.settle
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The program's start, as its host runs it: the launcher activity (the splash) under Robolectric,
 * against the API stand-in, then each screen that a first-run user reaches, pressing what that
 * user presses (accept the agreement, back out of the subscription offer), as far as the dashboard
 * and each of its six tabs. It prints what every screen shows. Not part of the test run (surefire
 * excludes ManualLaunch*); start it with
 *   mvn -q test -Dtest=ManualLaunch
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ManualLaunch {

    @Test
    fun launch() {
        // The server must be running before the splash is built, so that whatever the screens
        // request gets an answer.
        println("API stand-in at " + ApiServer.start())
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        show("Splash", splash)

        // The cast assumes first-run preferences. With the agreement already accepted and
        // isAppOpen set, the splash starts OpenAppActivity instead, as AdsTest shows, and this
        // cast throws.
        val agreement = next(splash) as AgreementActivity
        show("Agreement (first run)", agreement)
        println("> press Accept")
        agreement.binding.btnAccept.performClick()

        val subscription = next(agreement) as SubscriptionActivity
        show("Subscription offer", subscription)
        println("> press Back")
        subscription.onBackPressed()

        val dashboard = next(subscription) as DashBoardActivity
        // The dashboard's tabs fill their lists in the background, so two extra seconds pass
        // before the first dump.
        settle(2000)
        show("Dashboard", dashboard)
        val tabs = dashboard.binding.tabLayout
        // Starts at 1 because the first tab is already selected and was dumped just above; with
        // six tabs this taps tabs 2 through 6.
        for (i in 1 until tabs.tabCount) {
            println("> tap tab ${i + 1}")
            tabs.getTabAt(i)!!.select()
            settle(2000)
            // Only the pager is dumped here, not the whole content view, so each tab's output is
            // just its current page.
            show("Dashboard, tab ${i + 1} of ${tabs.tabCount}: ${tabs.getTabAt(i)!!.text}", dashboard,
                dashboard.binding.viewPager)
        }
    }

    /**
     * Settles a second first so pending layout and loads are reflected, then prints a heading and
     * dumps from depth 1. The default root is the activity's content view, so the window decor is
     * left out.
     */
    private fun show(title: String, activity: Activity, root: View = activity.findViewById(android.R.id.content)) {
        settle(1000)
        println("\n=== $title (${activity.javaClass.simpleName})")
        dump(root, 1)
    }

    /** One line for each text, image and list on screen; a list's items one line each. */
    private fun dump(v: View, depth: Int) {
        // Skips views that are hidden or lie wholly off screen, along with their subtree;
        // getGlobalVisibleRect returns false when no part of the view is visible.
        if (!v.isShown || !v.getGlobalVisibleRect(Rect())) return
        val pad = "  ".repeat(depth)
        when (v) {
            is ViewPager2 -> {
                println("$pad${v.javaClass.simpleName}${id(v)} page ${v.currentItem + 1}")
                // ViewPager2 keeps its pages in an inner RecyclerView at child 0. Asking its
                // layout manager for the current position yields only the page on screen, so
                // neighbouring pages kept alive for scrolling are not printed.
                val page = (v.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(v.currentItem)
                if (page != null) dump(page, depth + 1)
                // Returns so the generic ViewGroup walk below does not visit every retained page
                // as well.
                return
            }
            is TextView -> if (v.text.isNotBlank()) println("$pad${v.javaClass.simpleName}${id(v)} \"${v.text}\"")
            is ImageView -> println("$pad${v.javaClass.simpleName}${id(v)} " + if (v.drawable != null) "[image]" else "[empty]")
            is RecyclerView -> {
                // The adapter count can exceed the rows printed, because only attached children
                // are listed. For example, 30 items with 8 rows bound prints a "30 items" header
                // and eight lines.
                println("$pad${v.javaClass.simpleName}${id(v)} ${v.adapter?.itemCount ?: 0} items")
                for (i in 0 until v.childCount) println("$pad  - " + summary(v.getChildAt(i)))
                // Returns so the rows are not walked a second time as a nested tree.
                return
            }
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    /**
     * Flattens one list row into a single line of its texts and images in depth-first order,
     * joined by spaces. A row with a title and a thumbnail becomes "Title" [image].
     */
    private fun summary(item: View): String {
        val parts = ArrayList<String>()
        fun walk(v: View) {
            // Unlike dump, this checks only the view's own visibility flag, so a row clipped at
            // the list's edge still contributes all its parts. An INVISIBLE or GONE view drops its
            // whole subtree.
            if (v.visibility != View.VISIBLE) return
            when (v) {
                is TextView -> if (v.text.isNotBlank()) parts.add("\"${v.text}\"")
                is ImageView -> parts.add(if (v.drawable != null) "[image]" else "[empty]")
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(item)
        return parts.joinToString(" ")
    }

    /**
     * Ids whose top byte is zero, such as generated ones, are not resource ids, so no name lookup
     * is tried. A lookup that still fails prints "?" instead of throwing.
     */
    private fun id(v: View): String =
        if (v.id == View.NO_ID || v.id ushr 24 == 0) "" else " #" + runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("?")
}
