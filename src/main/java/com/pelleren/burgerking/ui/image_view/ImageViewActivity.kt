/*
 * Full-screen viewer for one image whose location arrives in the launching intent. extra stores
 * the string, and initView loads it with Glide behind a logo placeholder. Touches on the content
 * view are fed to a GestureDetector.
 */
package com.pelleren.burgerking.ui.image_view

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityImageViewBinding
import com.pelleren.burgerking.utils.GlideApp

private val SWIPE_MIN_DISTANCE = 120
private val SWIPE_THRESHOLD_VELOCITY = 200

class ImageViewActivity : CustomBaseActivityBinding<ActivityImageViewBinding>(), View.OnTouchListener {
    override fun savedInstanceState(state: Bundle) {

    }

    override fun restoreInstanceState(state: Bundle) {

    }

    override fun createLayout(state: Bundle?) {
        // The detector is created before the touch listener is registered, so the lateinit field
        // is set before onTouch can read it.
        gestureClickListener = GestureDetector(this, GestureListener())
        binding.content.setOnTouchListener(this)
    }

    private lateinit var gestureClickListener: GestureDetector

    private var image: String? = null


    override fun bind() {

    }

    override fun extra() {
        val bundle = intent.extras
        // With no extras, image stays null and initView loads nothing.
        bundle?.getString("image", "")?.let {
            image = it
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_image_view
    }

    override fun setupView() {
    }

    override fun initView() {
        image?.let {
            GlideApp.with(this)
                    .load(it)
                    .placeholder(R.drawable.ic_logo_login)
                    .into(binding.image)
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        event?.let { gestureClickListener.onTouchEvent(it) }
        // Returning true consumes every touch, including ACTION_DOWN, so the rest of each gesture
        // keeps arriving here.
        return true
    }
}
