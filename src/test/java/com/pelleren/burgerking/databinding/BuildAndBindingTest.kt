/*
 * Checks that the compiled models, resources and generated data binding classes work together in
 * the test build. A response model is parsed from JSON, strings resolve with their format
 * arguments, the splash layout inflates to its generated binding with the ids the code reads, and
 * a list row's view holder binds a model, formats it and passes it back on a click.
 */
package com.pelleren.burgerking.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.pelleren.burgerking.R
import com.pelleren.burgerking.model.DistanceModel
import com.pelleren.burgerking.model.OmiseResponseModel
import com.pelleren.burgerking.testutil.HostRunner
import com.pelleren.burgerking.ui.view_holder.DistanceViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The build's class path and resources, and the data binding layer, as the app uses them. */
@RunWith(HostRunner::class)
class BuildAndBindingTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun modelsAndResourcesLoadAsTheAppReadsThem() {
        // The JSON key omise_key must reach the omiseKey property, so this test covers the model's
        // name mapping as well as the parse.
        val model = OmiseResponseModel.parseObject("""{"success":true,"data":{"omise_key":"pkey_test_1"}}""")
        assertTrue(model.success)
        assertEquals("pkey_test_1", model.data!!.omiseKey)
        assertEquals("Pelleren Food", app.getString(R.string.app_name))
        // store_txt_dialog_km takes the distance as a format argument, so passing 5 gives 5 km.
        assertEquals("5 km", app.getString(R.string.store_txt_dialog_km, "5"))
    }

    @Test
    fun theSplashLayoutBindsTheViewsTheCodeReads() {
        val binding = DataBindingUtil.inflate<ActivitySplashBinding>(LayoutInflater.from(app), R.layout.activity_splash, null, false)
        assertTrue(binding is ActivitySplashBindingImpl)
        // Each generated field must hold the view with the id that the activity code looks up.
        assertEquals(R.id.tv_maintenance_th, binding.tvMaintenanceTh.id)
        assertEquals(R.id.maintenance_container, binding.maintenanceContainer.id)
        assertEquals(R.id.img_splash, binding.imgSplash.id)
        // binding the same root again gives the binding already made
        assertSame(binding, DataBindingUtil.bind<ActivitySplashBinding>(binding.root))
    }

    @Test
    fun aListRowBindsThroughItsViewHolder() {
        // The row is inflated against a parent so that its layout params resolve, but it is not
        // attached to that parent.
        val row = LayoutInflater.from(app).inflate(R.layout.view_holder_distance, FrameLayout(app), false)
        val holder = DistanceViewHolder(row)
        var clicked: Any? = null
        // The listener records the model that the holder passes when the row is clicked.
        holder.onItemAdapterClickListener = object : com.pelleren.sdk.utils.listener.OnItemAdapterClickListener {
            override fun clickItem(view: android.view.View?, id: Int, position: Int, model: Any?) { clicked = model }
        }
        val item = DistanceModel().apply { distanceName = "10" }
        // The holder writes distanceName into its text view with the km suffix, so 10 shows as 10
        // km.
        holder.onBind(0, item)
        val text = holder.getBinding().text
        assertEquals("10 km", text.text.toString())
        text.performClick()
        assertNotNull(clicked)
        // assertSame: the click hands back the very object that was bound.
        assertSame(item, clicked)
    }
}
