/*
 * A FrameLayout that inflates the toolbar layout into itself and shows or hides each part (title,
 * logo, back, point labels, notification, search, bag, coupon, scan, login) through XML attributes
 * read once at construction and through setters afterwards. Click setters pass a no-argument
 * callback to one button each. The notification and bag badges depend on their buttons: a count
 * reveals a badge only while its button is visible, and hiding the notification button also hides
 * its badge. Showing the notification button does not bring its badge back, so a notification
 * count must be set after the button is shown; the bag's badge is instead rebuilt from its stored
 * text whenever the bag is shown.
 */
package com.pelleren.burgerking.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.pelleren.burgerking.R
import com.pelleren.burgerking.databinding.LayoutAppToolbarBinding
import com.pelleren.sdk.utils.formatCurrency
import com.pelleren.sdk.utils.value

class AppToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflating with attachToParent true makes the layout's views children of this FrameLayout.
     * Property initializers run before the init block below, so binding is ready when init uses
     * it.
     */
    private val binding: LayoutAppToolbarBinding =
        LayoutAppToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts at PAGE_DEFAULT (-1).
     */
    private var page: Int = PAGE_DEFAULT

    init {
        // Attributes missing from the XML fall back to the defaults passed below: the logo and
        // back button are shown, every other part is hidden, and the title is empty.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AppToolbar, 0, 0)
        val title = ta.getString(R.styleable.AppToolbar_app_title) ?: ""
        val showTitle = ta.getBoolean(R.styleable.AppToolbar_show_title, false)
        val showLogo = ta.getBoolean(R.styleable.AppToolbar_show_logo, true)
        val pointLeft = ta.getBoolean(R.styleable.AppToolbar_show_point_left, false)
        val pointRight = ta.getBoolean(R.styleable.AppToolbar_show_point_right, false)
        val showBackIcon = ta.getBoolean(R.styleable.AppToolbar_show_back_icon, true)
        val showNoti = ta.getBoolean(R.styleable.AppToolbar_show_notification, false)
        val showSearch = ta.getBoolean(R.styleable.AppToolbar_show_search, false)
        val showBag = ta.getBoolean(R.styleable.AppToolbar_show_cart, false)
        val showMyCoupon = ta.getBoolean(R.styleable.AppToolbar_show_my_coupon, false)
        val showBtnLogin = ta.getBoolean(R.styleable.AppToolbar_show_btn_login, false)

        val elevation = ta.getDimension(R.styleable.AppToolbar_elevation, 0f)
        // Every read must come before recycle, because the TypedArray cannot be used after it is
        // recycled.
        ta.recycle()

        binding.tvTitle.text = title
        binding.tvTitle.visibility = if (showTitle) View.VISIBLE else View.GONE
        binding.icLogo.visibility = if (showLogo) View.VISIBLE else View.GONE
        binding.btnBack.visibility = if (showBackIcon) View.VISIBLE else View.GONE
        binding.tvPointStart.visibility = if (pointLeft) View.VISIBLE else View.GONE
        binding.tvPointEnd.visibility = if (pointRight) View.VISIBLE else View.GONE

        binding.btnBack.visibility = if (showBackIcon) View.VISIBLE else View.GONE
        binding.btnNotification.visibility = if (showNoti) View.VISIBLE else View.GONE
        binding.btnSearch.visibility = if (showSearch) View.VISIBLE else View.GONE
        binding.btnBag.visibility = if (showBag) View.VISIBLE else View.GONE
        binding.btnMyCoupon.visibility = if (showMyCoupon) View.VISIBLE else View.GONE
        binding.btnLogin.visibility = if (showBtnLogin) View.VISIBLE else View.GONE

        // At construction the view has no parent yet, so rootView is this toolbar itself; the
        // elevation is 0 when the attribute is absent.
        ViewCompat.setElevation(rootView, elevation)
    }

    /**
     * Only changes the text; a title hidden by the attributes stays hidden until showTitle is set
     * to true.
     */
    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    /**
     * The getter only counts VISIBLE, so INVISIBLE reads as false; the setter uses GONE so a
     * hidden title takes no space.
     */
    var showTitle: Boolean
        get() = binding.tvTitle.visibility == View.VISIBLE
        set(value) {
            binding.tvTitle.visibility = if (value) View.VISIBLE else View.GONE
        }

    fun setShowBack(show: Boolean) {
        binding.btnBack.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Each listener setter replaces any earlier listener on the same button.
     */
    fun setOnNavigationClickListener(block: () -> Unit) {
        binding.btnBack.setOnClickListener {
            block()
        }
    }

    fun setOnStartPointClickListener(block: () -> Unit) {
        binding.tvPointStart.setOnClickListener {
            block()
        }
    }

    fun setOnEndPointClickListener(block: () -> Unit) {
        binding.tvPointEnd.setOnClickListener {
            block()
        }
    }

    fun setShowPointLeft(show: Boolean) {
        binding.tvPointStart.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setShowPointRight(show: Boolean) {
        binding.tvPointEnd.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Both point labels get the same text, so whichever side is visible shows the current points;
     * the Long is converted to Double before it is formatted.
     */
    fun setPoints(points: Long) {
        binding.tvPointStart.text = "${points.toDouble().formatCurrency()}"
        binding.tvPointEnd.text = "${points.toDouble().formatCurrency()}"
    }

    var showLogo: Boolean
        get() = binding.icLogo.visibility == View.VISIBLE
        set(value) {
            binding.icLogo.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Hiding the button also hides its badge, but showing it leaves the badge as it is.
     */
    fun setShowNotification(show: Boolean) {
        binding.btnNotification.visibility = if (show) View.VISIBLE else View.GONE
        if (binding.btnNotification.visibility != View.VISIBLE) {
            binding.badgeNotification.visibility = View.GONE
        }
    }

    fun setOnNotificationClickListener(block: () -> Unit) {
        binding.btnNotification.setOnClickListener {
            block()
        }
    }

    /**
     * A count above zero updates the text but reveals the badge only if the notification button is
     * already visible; zero or a negative count hides the badge and keeps the old text.
     */
    fun setNotificationBadgeCount(count: Long) {
        if (count > 0) {
            binding.badgeNotification.text = count.toDouble().formatCurrency()
            if (binding.btnNotification.visibility == View.VISIBLE) {
                binding.badgeNotification.visibility = View.VISIBLE
            }
        } else {
            binding.badgeNotification.visibility = View.GONE
        }
    }

    /**
     * Works like the notification badge, but zero or a negative count also resets the text to "0".
     * setShowBag reads that text, so for example setCartBadgeCount(3) on a hidden bag stores the
     * count, and a later setShowBag(true) then shows the badge.
     */
    fun setCartBadgeCount(count: Long) {
        if (count > 0) {
            binding.badgeBag.text = count.toDouble().formatCurrency()
            if (binding.btnBag.visibility == View.VISIBLE) {
                binding.badgeBag.visibility = View.VISIBLE
            }
        } else {
            binding.badgeBag.text = "0"
            binding.badgeBag.visibility = View.GONE
        }
    }

    /**
     * Sets the text of the coupon button itself.
     */
    fun setMyCouponTitle(my_coupon: String) {
        binding.btnMyCoupon.text = my_coupon
    }

    fun setShowMyCoupon(show: Boolean) {
        binding.btnMyCoupon.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setOnMyCouponClickListener(block: () -> Unit) {
        binding.btnMyCoupon.setOnClickListener {
            block()
        }
    }

    fun setShowBag(show: Boolean) {
        binding.btnBag.visibility = if (show) View.VISIBLE else View.GONE
        // the badge only shows when the bag is shown and holds a non-zero count
        binding.badgeBag.visibility = if (show && binding.badgeBag.text.value("0") != "0") View.VISIBLE else View.GONE
    }

    fun setOnBagClickListener(block: () -> Unit) {
        binding.btnBag.setOnClickListener {
            block()
        }
    }

    fun setShowSearch(show: Boolean) {
        binding.btnSearch.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setOnSearchClickListener(block: () -> Unit) {
        binding.btnSearch.setOnClickListener {
            block()
        }
    }

    /**
     * The scan button has no XML attribute here, so it keeps the layout's own visibility until
     * this setter is called.
     */
    fun setShowScan(show: Boolean) {
        binding.btnScan.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setOnScanClickListener(block: () -> Unit) {
        binding.btnScan.setOnClickListener {
            block()
        }
    }

    fun setShowBtnLogin(show: Boolean) {
        binding.btnLogin.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setOnLoginClickListener(block: () -> Unit) {
        binding.btnLogin.setOnClickListener {
            block()
        }
    }

    /**
     * Public constants for callers; page is the only member here that uses one of them.
     */
    companion object {
        const val POSITION_START = 0
        const val POSITION_END = 1

        const val PAGE_DEFAULT = -1
        const val PAGE_HOME = 1
        const val PAGE_REWARD = 2
        const val PAGE_MORE = 3
        const val PAGE_MY_ORDER = 3
        const val PAGE_EARN_POINT = 3
        const val PAGE_MENU_DETAILS = 4
        const val PAGE_REWARD_DETAILS = 5
    }
}
