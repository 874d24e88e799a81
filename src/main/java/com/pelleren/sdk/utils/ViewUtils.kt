/*
 * Short view, resource, size and intent helpers that the sdk's screens call in place of repeated
 * Android code. Most are extension functions. Many sit beside a plain function with an @JvmName,
 * because the two would otherwise clash as static methods of the ViewUtils class. The nullable
 * receivers (View?, Activity?, TextView?, Context?) turn null into no action, "" or 0. None of the
 * helpers keeps state between calls.
 */
@file:JvmName("ViewUtils")

package com.pelleren.sdk.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

// Visibility. Each helper has a receiver form and a form that takes the views.

fun View?.hide() {
    // GONE also frees the view's layout space, while invisible() below keeps that space.
    this?.visibility = View.GONE
}

fun View?.show() {
    this?.visibility = View.VISIBLE
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

@JvmName("hideAll")
fun hide(vararg views: View?) = views.forEach { it.hide() }

@JvmName("showAll")
fun show(vararg views: View?) = views.forEach { it.show() }

@JvmName("invisibleAll")
fun invisible(vararg views: View?) = views.forEach { it.invisible() }

/**
 * A null view is a no-op in both branches, because show and hide both take a nullable receiver.
 */
fun View?.hideOrShow(isShow: Boolean) = if (isShow) this.show() else this.hide()

/** Shows a hidden view and hides a shown one. */
fun View.toggleShowHide() = hideOrShow(visibility != View.VISIBLE)

@JvmName("toggleShowHideOf")
fun toggleShowHide(view: View) = view.toggleShowHide()

/**
 * With the default attachToRoot false, this group only supplies the layout params and the new view
 * is returned unattached. With true, the view is added and the group itself is returned.
 */
fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)

fun TextView.setUnderline() {
    // The or keeps any flags already set, such as antialiasing or strike-through.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun View.backgroundDrawable(@DrawableRes res: Int) {
    background = ContextCompat.getDrawable(context, res)
}

/**
 * The arguments are ARGB colour ints, not R.color ids.
 */
fun SwipeRefreshLayout.setColor(vararg colors: Int) = setColorSchemeColors(*colors)

fun View?.hideKeyboard() {
    // A null view returns without looking up the input method service.
    this ?: return
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

fun Activity?.hideKeyboard() {
    // When nothing has focus, the window's decor view supplies the token, so the keyboard of the
    // same window still closes.
    this ?: return
    (currentFocus ?: window?.decorView).hideKeyboard()
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity?) = activity.hideKeyboard()

fun Fragment.runIfAdded(block: () -> Unit) {
    // isAdded is false once the fragment is detached, so the block only runs while requireContext
    // and requireActivity can succeed.
    if (isAdded) block()
}

// Text and resources.

/** The text of the view, "" for none. */
fun TextView?.string(): String = this?.text?.toString().orEmpty()

@JvmName("stringOf")
fun string(view: TextView?): String = view.string()

/**
 * getString(res) is used without formatting when no args are given, so a literal % in the string
 * comes back as written.
 */
fun Context.string(@StringRes res: Int, vararg args: Any?): String =
    if (args.isEmpty()) getString(res) else getString(res, *args)

/**
 * A null context gives "" instead of throwing.
 */
@JvmName("stringOf")
fun string(context: Context?, @StringRes res: Int, vararg args: Any?): String = context?.string(res, *args).orEmpty()

fun Context.color(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

/**
 * A null context gives 0, which as a colour is fully transparent.
 */
@JvmName("colorOf")
fun color(context: Context?, @ColorRes res: Int): Int = context?.color(res) ?: 0

fun Context.drawable(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(this, res)

@JvmName("drawableOf")
fun drawable(context: Context?, @DrawableRes res: Int): Drawable? = context?.drawable(res)

// Sizes.

fun Context?.dp2px(dp: Number): Int =
    (dp.toFloat() * (this?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5f).toInt()

/**
 * Same rounding as the receiver form: at density 2.75, 10 dp gives 10 × 2.75 + 0.5 = 28.0, so 28
 * px. A null context uses the system density.
 */
@JvmName("dp2pxOf")
fun dp2px(context: Context?, dp: Number): Int = context.dp2px(dp)

/**
 * Pixels from the resources' display metrics, so the value follows the current orientation.
 */
fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

@JvmName("getScreenWidthOf")
fun getScreenWidth(context: Context): Int = context.getScreenWidth()

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

@JvmName("getScreenHeightOf")
fun getScreenHeight(context: Context): Int = context.getScreenHeight()

/**
 * Pixels per dp, the factor that dp2px multiplies by.
 */
fun Context.getScreenDensity(): Float = resources.displayMetrics.density

// Actions.

fun Context.toast(message: String?) = Toast.makeText(this, message.orEmpty(), Toast.LENGTH_SHORT).show()

@JvmName("toastOf")
fun toast(context: Context, message: String?) = context.toast(message)

/**
 * The text serves as both the clip's label and its content; null copies an empty clip.
 */
fun Context.copyToClipBoard(text: String?) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
        ?.setPrimaryClip(ClipData.newPlainText(text.orEmpty(), text.orEmpty()))
}

@JvmName("copyToClipBoardOf")
fun copyToClipBoard(context: Context, text: String?) = context.copyToClipBoard(text)

/** Calls the number; the caller holds the CALL_PHONE permission. */
fun Context.intentTel(tel: String) =
    startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:${tel.trim()}")))

/** Starts the intent's activity as the only one in a new task. */
fun Intent.clearActivity(): Intent =
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

/** Shows count on the launcher icon, for the launchers that take the badge broadcast. */
fun Context.setBadge(count: Int) {
    // Without a launch activity for this package there is no class name to send, so nothing is
    // broadcast.
    val launcher = packageManager.getLaunchIntentForPackage(packageName)?.component?.className ?: return
    // The broadcast has no fixed receiver, so launchers that don't listen for this action just
    // ignore it and the caller gets no error.
    sendBroadcast(Intent("android.intent.action.BADGE_COUNT_UPDATE").apply {
        putExtra("badge_count", count)
        putExtra("badge_count_package_name", packageName)
        putExtra("badge_count_class_name", launcher)
    })
}

/** Shows the image in grey (no saturation), as for an item that isn't chosen. */
fun android.widget.ImageView.setGrayColor() {
    // Saturation 0 turns each pixel into its grey level and leaves alpha as it is.
    colorFilter = android.graphics.ColorMatrixColorFilter(android.graphics.ColorMatrix().apply { setSaturation(0f) })
}

/** Shows the image in its own colours again. */
fun android.widget.ImageView.setDefaultColor() {
    // Clears any colour filter, not only the grey one set above.
    clearColorFilter()
}
