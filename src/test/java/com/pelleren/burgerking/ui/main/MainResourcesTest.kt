/*
 * Boots the host, launches the main screen and checks that its views, first on the home tab and
 * then on the More tab, show values loaded from the app's resources. Drawables are matched through
 * Robolectric's shadow, which records the resource id a drawable was created from. The colour is
 * read from the greeting's text span. The More tab's list fills only after the click, so the test
 * polls for its row before reading it.
 */
package com.pelleren.burgerking.ui.main

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.testutil.Host
import com.pelleren.burgerking.testutil.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The main screen shows the app's own resources (English): strings, a colour, drawables and a font. */
@RunWith(HostRunner::class)
class MainResourcesTest {
    @Test
    fun mainScreenShowsTheAppsStringsColourDrawablesAndFont() {
        Host.boot()
        val main = Host.launch()
        // home tab, the delivery-method row of a guest who has chosen no address yet
        assertEquals(main.getString(R.string.delivery_method_please_select_address), main.findViewById<TextView>(R.id.tv_please_select_pickup_place).text.toString())
        // The greeting must be a Spanned carrying exactly one ForegroundColorSpan; single() throws
        // if there are none or several.
        val greeting = main.findViewById<TextView>(R.id.tv_greeting).text as Spanned
        val colour = greeting.getSpans(0, greeting.length, ForegroundColorSpan::class.java).single().foregroundColor
        assertEquals(ContextCompat.getColor(main, R.color.colorBrown4), colour)
        assertEquals(R.drawable.ic_order_type_delivery, shadowOf(main.findViewById<ImageView>(R.id.ic_order_type).drawable).createdFromResId)
        assertEquals(R.drawable.bg_round_14dp_top_left_edge, shadowOf(main.findViewById<View>(R.id.content_details).background).createdFromResId)

        // the More tab: each row's title, icon and the English font
        main.findViewById<View>(R.id.btn_more).performClick()
        var row: View? = null
        // The list lays out after the click, so the test polls until the row at index 1, the
        // second row, exists.
        Host.waitFor("the More tab's rows") { row = main.findViewById<RecyclerView>(R.id.rv_guest_menu)?.getChildAt(1); row != null }
        val title = row!!.findViewById<TextView>(R.id.tv_title)
        assertEquals(main.getString(R.string.drawer_stores), title.text.toString())
        assertEquals(R.drawable.ic_order_store, shadowOf(row!!.findViewById<ImageView>(R.id.ic_img).drawable).createdFromResId)
        assertNotNull(title.typeface)
        // assertSame compares identity, so the title must hold the very Typeface object that
        // getFont returns, not merely an equal one.
        assertSame(ResourcesCompat.getFont(main, R.font.flame_sans), title.typeface)
    }
}
