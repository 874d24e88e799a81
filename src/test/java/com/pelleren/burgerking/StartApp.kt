/*
 * Turns Host.launch into a readable trace of a first start. Each screen the launch passes through
 * is printed by class name, with a summary of the welcome pages or landing entries where it has
 * one. The main screen is printed only after its menu has loaded, and its tab labels, greeting,
 * banners, categories and menu prices are printed from the home tab's adapter rows.
 */
package com.pelleren.burgerking

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pelleren.burgerking.model.BannersHomeItem
import com.pelleren.burgerking.model.CampaignHomeItem
import com.pelleren.burgerking.model.CategoriesHomeItem
import com.pelleren.burgerking.testutil.Host
import com.pelleren.burgerking.testutil.HostRunner
import com.pelleren.burgerking.ui.dashboard.DashboardActivity
import com.pelleren.burgerking.ui.landing.LandingPageActivity
import com.pelleren.burgerking.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The start command's launcher (README, "Start"), not a test: surefire's default names leave it out, and
 * `-Dtest=StartApp` runs it. It does the host's part: starts the stand-in server, launches the app from its launcher
 * icon under Robolectric and follows the screens it opens (Host.launch), printing each and what the main screen shows.
 */
@RunWith(HostRunner::class)
class StartApp {
    @Test
    fun start() {
        // Host.boot clears storage and sessions before the launch; the server it returns is
        // printed by its base URL.
        println("Stand-in server: " + Host.boot().baseUrl())
        // launch calls this once for each screen as the app leaves it, and calls it for
        // MainActivity only after a CampaignHomeItem row exists, so showMain always has a menu to
        // print.
        Host.launch { screen ->
            println("Screen: " + screen.javaClass.simpleName + when (screen) {
                is DashboardActivity -> " - \"${text(screen, R.id.tv_title)}\", " +
                    "${screen.findViewById<ViewPager>(R.id.view_pager).adapter?.count} welcome pages, tap \"${text(screen, R.id.text_view_enter_application)}\""
                is LandingPageActivity -> " - ${screen.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount} entries, tap close"
                else -> ""
            })
            if (screen is MainActivity) showMain(screen)
        }
    }

    private fun showMain(main: MainActivity) {
        // The rows come from the home fragment's MenuListAdapter; if the fragment is missing, the
        // list is empty, the banner and category lines print nothing and the menu line prints
        // bare.
        val rows = Host.homeRows(main)
        val tabs = listOf(R.id.tv_home, R.id.tv_rewards, R.id.tv_earn, R.id.tv_orders, R.id.tv_more).map { text(main, it) }
        println("  Tabs: " + tabs.joinToString(" | "))
        println("  Home: \"${text(main, R.id.tv_greeting)}\"" +
            (if (main.findViewById<View>(R.id.btn_sign_in).visibility == View.VISIBLE) " (guest, sign-in offered)" else "") +
            ", \"${text(main, R.id.tv_please_select_pickup_place)}\"")
        rows.filterIsInstance<BannersHomeItem>().forEach { b -> println("  Banners: " + b.dashboardModel.subcampaigndetails.joinToString { it.line1 }) }
        rows.filterIsInstance<CategoriesHomeItem>().forEach { c ->
            println("  Categories: " + c.categories.joinToString { it.name_en + if (it.selected == "SELECTED") " (selected)" else "" })
        }
        // toInt truncates the price to whole baht, so a price of 59.5 prints as 59 THB.
        println("  Menu: " + rows.filterIsInstance<CampaignHomeItem>().joinToString { "${it.campaign.name} ${it.campaign.pricePerUnit.toInt()} THB" })
    }

    /**
     * Returns the CharSequence the view holds; an id that is missing from the screen throws
     * instead of printing.
     */
    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text
}
