package com.pelleren.burgerking.ui.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.pelleren.burgerking.R
import com.pelleren.burgerking.testutil.Host
import com.pelleren.burgerking.testutil.HostRunner
import com.pelleren.burgerking.ui.dashboard.DashboardActivity
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethodActivity
import com.pelleren.burgerking.ui.market_detail.activity.MenuDetailActivity
import com.pelleren.burgerking.ui.profile.ProfileActivity
import com.pelleren.burgerking.ui.search.SearchActivity
import com.pelleren.burgerking.ui.splash.SplashActivity
import com.pelleren.stubserver.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

fun views(root: View): Sequence<View> = sequence {
    yield(root)
    if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
}
fun Activity.all(id: Int) = views(window.decorView).filter { it.id == id }
fun Activity.v(id: Int): View = all(id).first()
fun Activity.tap(id: Int) { v(id).performClick(); Host.idle(300) }
fun Activity.type(id: Int, text: String) { (v(id) as EditText).setText(text); Host.idle(300) }
fun dialog(): android.app.Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.btn_negative) != null }
fun dialogTap(id: Int) { dialog()!!.findViewById<View>(id).performClick(); Host.idle(300) }
fun dump(a: Activity) = views(a.window.decorView).filter { it is TextView && it.isShown && (it as TextView).text.isNotEmpty() }.joinToString(" | ") { (it as TextView).text }

@RunWith(HostRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class OrderingTest {
    lateinit var server: StubServer
    private fun guestMain(): MainActivity {
        ShadowLog.stream = System.out
        server = Host.boot()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Host.follow(DashboardActivity::class.java)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
    private fun started() { var next = Host.nextStarted(); while (next != null) { println("started: " + next.component?.className + " " + next.extras); next = Host.nextStarted() } }

    @Test
    fun delivery() {
        val main = guestMain()
        Host.idle(3000)
        val rv = main.v(R.id.recycler_view) as androidx.recyclerview.widget.RecyclerView
        println("RV " + rv.childCount + " " + rv.width + "x" + rv.height + " " + rv.adapter?.itemCount + " shown=" + rv.isShown + " " + rv.layoutManager)
        main.tap(R.id.content_no_method)
        Host.idle(2000)
        val map = Host.follow(ProfileActivity::class.java)
        Host.idle(2000)
        println("MAP: " + dump(map)); println("DLG " + dialog()?.let { views(it.window!!.decorView).filterIsInstance<TextView>().joinToString { it.text } })
        map.tap(R.id.btn_select_location)
        val form = Host.follow(ProfileActivity::class.java)
        Host.idle(1000)
        println("FORM: " + dump(form))
        form.type(R.id.edt_zipcode, "10330")
        Host.idle(2000)
        println("FORM: " + dump(form))
    }

    @Test
    fun menuAndSearch() {
        val main = guestMain()
        Host.idle(3000)
        println("MAIN: " + dump(main))
        main.tap(R.id.btn_search)
        val search = Host.follow(SearchActivity::class.java)
        search.type(R.id.edt_input, "fries")
        (search.v(R.id.edt_input) as EditText).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        Host.idle(2000)
        println("SEARCH: " + dump(search))
    }

    @Test
    fun detail() {
        val main = guestMain()
        Host.idle(3000)
        main.all(R.id.content_view).first().performClick()
        val detail = Host.follow(MenuDetailActivity::class.java)
        Host.idle(2000)
        println("DETAIL: " + dump(detail))
        detail.tap(R.id.btn_redeem)
        Host.idle(2000)
        println("DETAIL: " + dump(detail))
        println("DLG " + dialog()?.let { views(it.window!!.decorView).filterIsInstance<TextView>().joinToString { it.text } })
        started()
    }
}
