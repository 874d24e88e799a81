/*
 * Base fragment for a marketplace item detail screen that binds one `MarketDetailModel`, held in
 * `item`, into views supplied by subclasses through protected `baseSet*` helpers. Most helpers
 * write text or visibility once. The like, share and colour/size helpers install click listeners
 * that read `item` when tapped. Colour and size selection share `styles`, `subItems`, `hintColor`,
 * `hintSize` and the two position fields between `baseSetColorSize` and the popup it opens. The
 * image carousel shares `pager`, `subscription` and the interval settings between
 * `baseSetImageCoverPager`, `interval`, `onResume` and `onStop`. `baseSetButtonRedeem` runs an
 * ordered chain of checks to pick a `ButtonType` and reports it through a `RedeemButtonCallback`.
 */
package com.pelleren.burgerking.ui.market_detail.base

import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.LayoutPopupColorSizeBinding
import com.pelleren.burgerking.interface_.ButtonType
import com.pelleren.burgerking.interface_.CampaignType
import com.pelleren.burgerking.interface_.PointType
import com.pelleren.burgerking.interface_.RedeemButtonCallback
import com.pelleren.burgerking.ui.market_detail.activity.MarketDetailActivity
import com.pelleren.burgerking.ui.market_detail.adapter.ColorSizeAdapter
import com.pelleren.burgerking.ui.market_detail.pager.MarketDetailImagePageAdapter
import com.pelleren.sdk.action.model.actions.ShareModel
import com.pelleren.sdk.action.model.actions.LikeModel
import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.action.model.market_place.detail.Style
import com.pelleren.sdk.action.model.market_place.detail.SubItem
import com.pelleren.sdk.action.pref.getPoint
import com.pelleren.sdk.action.pref.save
import com.pelleren.sdk.action.presenter.actions.like.LikePresenterImpl
import com.pelleren.sdk.action.presenter.actions.like.LikeView
import com.pelleren.sdk.action.presenter.actions.share.SharePresenterImpl
import com.pelleren.sdk.action.presenter.actions.share.ShareView
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.NFCUtils
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.getCurrentDate
import com.pelleren.sdk.utils.getDate
import com.pelleren.sdk.utils.getLocale
import com.pelleren.sdk.utils.getScreenWidth
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.invisible
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.sizeOf
import com.pelleren.sdk.utils.value
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Subclasses fill `item` and then call the helpers. Nothing in this class loads `item`, so any
 * helper called before that binds the empty default model.
 */
abstract class BaseMarketDetail<B : ViewDataBinding> : CustomBaseFragmentBinding<B>() {

    /**
     * Starts as an empty model so the helpers can run before real data is assigned. Helpers read
     * the current value when called, while listeners read it again at click time.
     */
    protected var item: MarketDetailModel = MarketDetailModel()
    /**
     * Carousel settings are written by `baseSetImageCoverPager` and read by `interval` and
     * `onResume`, so auto-advance only resumes after that method has run with looping enabled.
     */
    private var intervalImageLoop: Boolean = false
    private var pager: ViewPager? = null
    private var secondInterval = 3
    /**
     * Holds the single pending page-advance timer. `interval` disposes it before replacing it and
     * `onStop` disposes it.
     */
    private var subscription: Disposable? = null
    /**
     * Placeholder captions stored by `baseSetColorSize`. A non-null value is inserted as the first
     * option of the colour or size list shown in the popup.
     */
    private var hintColor: String? = null
    internal var hintSize: String? = null
    private var pageAdapter: MarketDetailImagePageAdapter? = null
    /**
     * Result of the last `baseSetButtonRedeem` run. It stays `Pass` until that method has been
     * called.
     */
    protected var buttonType: ButtonType = ButtonType.Pass
    /**
     * Colour options for the popup, rebuilt by `baseSetColorSize`. Index 0 is the colour hint when
     * one was given.
     */
    internal val styles: ArrayList<Style> = ArrayList<Style>()
    /**
     * Size options, cleared and rebuilt each time the size popup opens, from the selected style.
     */
    private val subItems: ArrayList<SubItem> = ArrayList<SubItem>()
    /**
     * Index into `styles` of the chosen colour. Picking a colour resets `selectSizePos` to 0,
     * because sizes belong to the chosen style.
     */
    internal var selectColorPos = 0
    internal var selectSizePos = 0

    private var expandDetail: Boolean = false
    private var expanDetailCondition: Boolean = false


    /**
     * Like the other setters, it returns early on a null view, so a subclass layout may leave out
     * any of these fields.
     */
    protected fun baseSetCampaignName(tv: TextView?) {
        if (tv == null) return
        tv.text = item.name.value()
    }

    /**
     * The text is `prefixStart`, then the formatted number, then `prefixEnd`. For example, "" and
     * " THB" around 120 give "120 THB" if `value` formats 120 plainly.
     */
    protected fun baseSetPricePerUnit(tv: TextView?, prefixStart: String = "", prefixEnd: String = "") {
        if (tv == null) return
        tv.text = "$prefixStart${item.originalPrice.value(0, true)}$prefixEnd"
    }

    /**
     * The strike flag is ORed in so other paint flags are kept. Passing `strike = false` does not
     * clear a strike set by an earlier call.
     */
    protected fun baseSetOriginalPrice(tv: TextView?, prefixStart: String = "", prefixEnd: String = "", strike: Boolean = true) {
        if (tv == null) return
        tv.text = "$prefixStart${item.originalPrice.value(0, true)}$prefixEnd"
        if (strike) tv.paintFlags = (tv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
    }

    protected fun baseSetDiscountPrice(tv: TextView?, prefixStart: String = "", prefixEnd: String = "") {
        if (tv == null) return
        tv.text = "$prefixStart${item.pricePerUnit.value(0, true)}$prefixEnd"
    }

    protected fun baseSetDiscountPercentage(tv: TextView?, prefixStart: String = "", prefixEnd: String = "") {
        if (tv == null) return
        tv.text = "$prefixStart${item.discount.value(0, true)}$prefixEnd"
    }

    /**
     * `expireDate` and `currentDate` are compared as second counts. `expireDate` 1000 with
     * `currentDate` 1000 gives 0, so `callbackExpire` runs; with `currentDate` 999 the gap is 1
     * and the remaining branch runs. The day count is taken from `dayRemain` as given, not
     * computed from the two dates.
     */
    protected fun baseSetRemainingDate(
        formatRemaining: String = "dd MMMM yyyy", callbackExpire: (() -> Unit)? = null,
        callbackRemaining: ((remainingDate: Int, remainingFormat: String) -> Unit)? = null
    ) {
        if (item.expireDate.value(0).toLong() - item.currentDate.value(0).toLong() < 1) {
            callbackExpire?.invoke()
        } else {
            // Seconds are multiplied by 1000 to get milliseconds, so 1,700,000,000 becomes
            // 1,700,000,000,000 ms before formatting with `formatRemaining` in Thai or not.
            val date =
                getDate(item.expireDate.value(0).toLong() * 1000L, 0, formatRemaining, isThai(mActivity))
            callbackRemaining?.invoke(item.dayRemain.value(0).toInt(), date)
        }
    }

    /**
     * Shows either the condition text or the detail text, collapses it to `minLine` lines after
     * the first layout, and lets `seeMoreView` toggle between collapsed and full.
     */
    protected fun baseSetDescription(
        tv: TextView?,
        seeMoreView: View? = null,
        showHideButton: View? = null,
        fading: View? = null,
        minLine: Int = 5,
        isMoreDetail: Boolean,
        isCondition: Boolean = false,
        root:View?=null
    ) {
        if (tv == null) return

        if (isCondition) {
            tv.text = item.condition.value()
        } else {
            tv.text = item.detail.value()
        }
        // The line count only exists after layout, so this waits for one global layout pass. It
        // removes itself first so it runs once, not on every later layout.
        tv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                tv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // With no layout yet, 4 lines is assumed. With the default `minLine` of 5 that
                // hides `seeMoreView`.
                val line = tv.layout?.lineCount ?: 4
                if (line <= minLine) hide(seeMoreView) else show(seeMoreView)

                // `maxLines` is capped only after counting. Capping earlier would limit
                // `lineCount` to `minLine` and always hide the see-more view.
                tv.maxLines = minLine
                tv.requestLayout()
                root?.requestLayout()
            }
        })

        seeMoreView?.setOnClickListener v@{
            // `tv.maxLines` is the toggle state: equal to `minLine` means collapsed, so the click
            // expands it, and anything else collapses it.
            if (tv.maxLines == minLine) {
                tv.maxLines = Int.MAX_VALUE
                tv.requestLayout()
                root?.invalidate()
                (showHideButton as? TextView)
                    ?.also {
                        // The fading overlay is hidden while expanded and shown again on collapse.
                        // The caption change needs `showHideButton` to be a `TextView`, otherwise
                        // both are skipped.
                        invisible(fading)
                        it.text = this.getString(R.string.menu_detail_hide_detail)
                    }
            } else {
                tv.maxLines = minLine
                tv.requestLayout()
                root?.invalidate()
                (showHideButton as? TextView)
                    ?.also {
                        show(fading)
                        it.text = this.getString(R.string.menu_detail_more_detail)
                        // When hosted in `MarketDetailActivity`, the collapsed caption is replaced
                        // by the alternate string just after the default one is set.
                        if(mActivity is MarketDetailActivity){
                            it.text = this.getString(R.string.menu_detail_more_detail_2)
                        }
                    }
            }
        }
    }

    protected fun baseSetFavorite(img: ImageView?) {
        if (img == null) return
        // The string is lowercased before `toBoolean`, so "TRUE" selects the image. Any other
        // text, including the "false" default, leaves it unselected.
        val select = item.isFavourite.value(default = "false").lowercase()
        img.isSelected = select.toBoolean()
    }

    protected fun baseSetCondition(tv: TextView?) {
        if (tv == null) return
        tv.text = item.condition.value()
    }

    protected fun baseSetLocation(tv: TextView?) {
        if (tv == null) return
        tv.text = item.location.value()
    }

    /**
     * Only forwards the formatted comment count. The subclass decides where it is shown.
     */
    protected fun baseSetComment(callback: ((commentCount: String) -> Unit)? = null) {
        callback?.invoke(item.buzz.value(0))
    }

    /**
     * Keeps a local counter that includes the user's own like. With `peopleLike` 10 and `isLike`
     * true it shows 11; a tap un-likes and shows 10, a second tap shows 11 again.
     * `item.peopleLike` itself is never changed.
     */
    protected fun baseSetLike(
        view: View,
        callback: ((likeCount: String, isLike: Boolean) -> Unit)? = null,
        callbackService: ((success: Boolean) -> Unit)? = null,
    ) {
        var peopleLike = item.peopleLike
        // Like state at setup is kept here.
        val select = item.isLike
        if (item.isLike) {
            peopleLike = peopleLike.plus(1)
        }

        callback?.invoke(peopleLike.value(0), item.isLike)

        // The presenter is built on the first tap and reused after that, so no presenter exists if
        // the view is never tapped.
        val likePresenter: LikePresenterImpl by lazy {
            LikePresenterImpl(mActivity, object : LikeView {
                override fun responseLike(success: Boolean, response: BzbsResponse, like: LikeModel) {
                    callbackService?.invoke(success)
                }
            })
        }
        // The count and state are updated on screen before the API call. `callbackService` only
        // reports success and nothing here rolls the display back.
        view.setOnClickListener {
            item.isLike = !item.isLike
            if (item.isLike) peopleLike = peopleLike.plus(1) else peopleLike = peopleLike.minus(1)
            callback?.invoke(peopleLike.value(0), item.isLike)
            likePresenter.callApiLike(
                id = item.id,
                isLike = item.isLike
            )
        }
    }

    /**
     * On each tap it builds a landing link and opens the Facebook share dialog. The result is sent
     * to `callbackSuccessOrFailure`, and when a post id comes back, optionally to the share API.
     */
    protected fun baseSetShare(
        view: View,
        prefix: String,
        defaultUrl: String,
        from: String? = null,
        callbackSuccessOrFailure: ((id: String?) -> Unit)? = null,
        callbackService: ((success: Boolean) -> Unit)? = null,
        callServiceType: String? = null
    ) {

        view.setOnClickListener { v: View ->
            val url: String
            // The link is built from `prefix`, the item id, the activity locale and the category
            // id, and `&from=` is added only when `from` is non-empty. Without an item id,
            // `defaultUrl` is shared unchanged.
            if (!item.id.emptyOrNull()) {
                url =
                    "https://misc.landing-host.example/$prefix/landing.aspx?id=${item.id.value()}&locale=${mActivity.getLocale()}&categoryId=${item.categoryID.value()}${if(from.notEmptyOrNull()) "&from=$from" else ""}"
            } else {
                url = defaultUrl
            }

            // A new callback manager is created for each tap and stored in the shared
            // `callbackManager`. Every outcome below sets it back to null.
            callbackManager = CallbackManager.Factory.create()
            val shareDialog = ShareDialog(this@BaseMarketDetail)

            val builder = ShareLinkContent.Builder().setContentUrl(Uri.parse(url))

            shareDialog.registerCallback(callbackManager!!, object : FacebookCallback<Sharer.Result> {
                override fun onSuccess(result: Sharer.Result) {

                    callbackManager = null
                    // The post id may be null even on success. The share API is called only when
                    // an id exists and both `callServiceType` and `callbackService` were given.
                    callbackSuccessOrFailure?.invoke(result?.postId)
                    result?.postId?.let { postid ->
                        if (callServiceType != null && callbackService != null) {
                            val sharePresenter = SharePresenterImpl(mActivity, object : ShareView {
                                override fun responseShare(success: Boolean, response: BzbsResponse, result: ShareModel) {
                                    callbackService.invoke(success)
                                }
                            })
                            sharePresenter.callApiShare(postid = postid, type = callServiceType)
                        }
                    }
                }

                // Cancelling clears the manager without calling `callbackSuccessOrFailure`. Only
                // success and error report to it.
                override fun onCancel() {
                    callbackManager = null
                }

                override fun onError(error: FacebookException) {
                    callbackManager = null
                    callbackSuccessOrFailure?.invoke(null)
                }
            })

            shareDialog.show(builder.build(), ShareDialog.Mode.AUTOMATIC)
        }
    }

    /**
     * Applies only to campaign type "3"; every other type just reports `false` to
     * `onViewShowBuyCallback`. The hint parameters shadow the fields and are copied into them only
     * when the matching `TextView` is non-null.
     */
    protected fun baseSetColorSize(
        tvColor: TextView? = null,
        tvSize: TextView? = null,
        hintColor: String? = null,
        hintSize: String? = null,
        onClickColor: ((style: Style, size: String) -> Unit)? = null,
        onClickSize: ((subItem: SubItem) -> Unit)? = null,
        onViewShowBuyCallback: ((show: Boolean) -> Unit)? = null
    ) {
        if (item.type.value() == "3") {
            tvColor?.apply {
                this@BaseMarketDetail.hintColor = hintColor
                text = hintColor.value()
            }
            tvSize?.apply {
                this@BaseMarketDetail.hintSize = hintSize
                text = hintSize.value()
            }

            // Styles are rebuilt only when `subCampaignStyle` is present, otherwise the previous
            // list stays. With hint "Colour" and two server styles the list has three entries, and
            // the hint is at index 0.
            item.subCampaignStyle?.also { subCampaignStyle ->
                styles.clear()
                hintColor?.also { styles.add(Style().apply { this.name = it; this.nameEn = it; this.value = it; }) }
                styles.addAll(subCampaignStyle.styles as ArrayList<Style>)
            }
            // Without a hint, the first style and that style's first size are shown as
            // preselected. These checks use the parameters, not the stored fields.
            if (hintColor.emptyOrNull() && styles.size > 0) tvColor?.text = styles[0].value
            if (hintSize.emptyOrNull() && styles.size > 0) styles[0].subitems?.also { subItems -> if (subItems.isNotEmpty()) tvSize?.text = subItems[0].value }

            // Both views open the same popup builder. `color = false` switches it to the size
            // list.
            tvColor?.setOnClickListener { selectColorSize(selectView = it, onClickColor = onClickColor, onClickSize = onClickSize) }
            tvSize?.setOnClickListener { selectColorSize(selectView = it, color = false, onClickColor = onClickColor, onClickSize = onClickSize) }

            onViewShowBuyCallback?.invoke(true)
        } else {
            onViewShowBuyCallback?.invoke(false)
        }
    }

    /**
     * Inflates a new popup on every tap. It is as wide as the tapped view and focusable with
     * outside touches enabled, so a tap outside dismisses it.
     */
    private fun selectColorSize(
        selectView: View,
        color: Boolean = true,
        onClickColor: ((style: Style, size: String) -> Unit)? = null,
        onClickSize: ((subItem: SubItem) -> Unit)? = null
    ) {
        val popupBinding: LayoutPopupColorSizeBinding =
            DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.layout_popup_color_size, null, false)

        popupBinding.root?.let { view ->
            if (popupBinding == null) return@let
            val window = PopupWindow(mActivity)
            window.contentView = view
            window.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.width = selectView.measuredWidth
            window.isOutsideTouchable = true
            window.isFocusable = true

            val adapter = ColorSizeAdapter(color)
            popupBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
            popupBinding.recyclerView.adapter = adapter
            if (color) {
                adapter.multiColor = styles
                adapter.setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
                    override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                        // The popup closes and the positions update before the id and type check,
                        // so a tap on any part of a row still moves the selection.
                        window.dismiss()
                        selectColorPos = position
                        selectSizePos = 0
                        if (resId != R.id.text || item !is Style) return
                        // When a size hint exists, the hint is reported as the size and the
                        // `return` leaves `clickItem`. Otherwise the chosen style's first size
                        // name is reported, and nothing is reported if that style has no sizes.
                        hintSize?.also { onClickColor?.invoke(item, it); return }
                        this@BaseMarketDetail.styles[selectColorPos].subitems?.also {
                            if (it.isNotEmpty()) {
                                onClickColor?.invoke(item, it[0].name)
                            }
                        }
                    }

                })
            } else {

                adapter.setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
                    override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                        window.dismiss()
                        // Records the row index in the list built below. Index 0 is the size hint
                        // when one exists.
                        selectSizePos = position
                        if (resId != R.id.text || item !is SubItem) return
                        onClickSize?.invoke(item)
                    }
                })

                subItems.clear()
                // The hint colour entry only offers the hint size
                hintColor?.takeIf { styles.getOrNull(selectColorPos)?.name == it }?.apply {
                    hintSize?.also { subItems.add(SubItem().apply { this.name = it; this.value = it; }) }
                    adapter.multiSize = subItems
                    window.showAsDropDown(selectView, 0, 0)
                    return@let
                }

                // Otherwise the list is the optional size hint followed by the chosen style's
                // sizes. With hint "Size" and sizes S and M, the list is Size, S, M, and tapping S
                // stores position 1.
                hintSize?.also { subItems.add(SubItem().apply { this.name = it; this.value = it; }) }
                styles.getOrNull(selectColorPos)?.subitems?.also { subItems.addAll(it) }
                adapter.multiSize = subItems
            }

            // Gives the popup an empty background drawable, then anchors it just below the tapped
            // view with no offset.
            window.setBackgroundDrawable(BitmapDrawable())
            window.showAsDropDown(selectView, 0, 0)
        }
    }

    /**
     * Stores the carousel settings, fills the pager from `item.pictures`, and reports the picture
     * count through `callback`. Null or empty pictures hide the pager and report 0.
     */
    protected fun baseSetImageCoverPager(
        pager: ViewPager?, intervalImageLoop: Boolean = false, secondInterval: Int = 3,
        callback: ((size: Int) -> Unit)? = null
        , onItemAdapterClickListener: OnItemAdapterClickListener? = null
    ) {
        this.pager = pager
        this.intervalImageLoop = intervalImageLoop
        this.secondInterval = secondInterval
        item.pictures?.also { list ->
            if (list.sizeOf() == 0) return hide(pager)
            list.save()
            pager?.also {
                show(pager)
                pageAdapter =
                    MarketDetailImagePageAdapter(mActivity, list, onItemAdapterClickListener = onItemAdapterClickListener)
                val layoutParams = pager.layoutParams

                // The pager is as wide as the screen and its height is 0.8 of that width, so a
                // 1080 px width gives 864 px.
                layoutParams.width = getScreenWidth(mActivity)
                layoutParams.height = (layoutParams.width * 0.8).toInt()
                pager.layoutParams = layoutParams

                // The page limit is set to the picture count, which keeps every page built instead
                // of recreating pages while swiping.
                it.offscreenPageLimit = list.size
                it.adapter = pageAdapter

                if (intervalImageLoop) interval()

                callback?.invoke(list.size)
                // This return skips the trailing `callback(0)`. A non-empty list with a null pager
                // does not reach it and reports 0.
                return
            }
        } ?: hide(pager)

        callback?.invoke(0)
    }

    /**
     * Reports a caption and point display for the campaign type, then runs an ordered chain in
     * which the first matching restriction sets `buttonType`. `buttonText` can be called several
     * times in one run, and the final `buttonType(buttonType)` reports the outcome.
     */
    protected fun baseSetButtonRedeem(
        cardId: String? = null,
        callback: RedeemButtonCallback? = null
    ) {
        // The branches below read this local reference to the model.
        val item = item
        callback?.buttonType()

        // The "get" point type is matched ignoring case and asks the caller to show the point
        // calculation.
        if (item.pointType.equals("get", true)) callback?.showCalculatePoint()

        // When the stored points are below the price, the point calculation is shown and types "0"
        // to "2" get the add-to-bag caption. The type switch below then sets their caption again.
        getPoint()?.also {
            if (it.points < item.pointPerUnit) {
                callback?.showCalculatePoint()
                when (item.type.value()) {
                    "0", "1", "2" -> callback?.buttonText(getString(R.string.menu_detail_add_to_bag))
                }
            }
        }

        // Maps the type code to a caption and campaign type. Type "4" sets neither, so it keeps
        // whatever the callback already had.
        when (item.type.value()) {
            "0" -> {
                callback?.buttonText(getString(R.string.privileges_fragment_redeem))
                callback?.showPoint(PointType.Point, CampaignType.Draw)
            }
            "1" -> {
                callback?.buttonText(getString(R.string.privileges_fragment_redeem))
                callback?.showPoint(PointType.Point, CampaignType.Free)
            }
            "2" -> {
                callback?.buttonText(getString(R.string.privileges_fragment_redeem))
                callback?.showPoint(PointType.Point, CampaignType.Deal)

            }
            "3" -> {
                callback?.buttonText(getString(R.string.menu_detail_add_to_bag))
                callback?.showPoint(PointType.Point, CampaignType.Buy)

            }
            "4" -> {

            }
            "5" -> {
                callback?.buttonText("Survey")
                callback?.showPoint(PointType.Point, CampaignType.Survey)

            }
            "6" -> {
                callback?.buttonText("Install")
                callback?.showPoint(PointType.Point, CampaignType.Install)

            }
            "7" -> {
                callback?.buttonText("Booking")
                callback?.showPoint(PointType.Point, CampaignType.Booking)

            }
            "8" -> {
                callback?.buttonText(getString(R.string.privileges_fragment_redeem))
                callback?.showPoint(PointType.Point, CampaignType.Interface)

            }
            "9" -> {
                callback?.buttonText("Event")
                callback?.showPoint(PointType.Point, CampaignType.Event)

            }
            "16" -> {
                callback?.buttonText("News")
                callback?.showPoint(PointType.Point, CampaignType.News)

            }
            "10" -> {
                callback?.buttonText("Media")
                callback?.showPoint(PointType.Point, CampaignType.Media)

            }
            else -> {
                callback?.buttonText("None")
                callback?.showPoint(PointType.Point, CampaignType.None)
            }
        }

        // A non-empty custom caption replaces the type caption and resets the campaign type to
        // `None`.
        if (item.customCaption.notEmptyOrNull()) {
            callback?.buttonText("${item.customCaption}")
            callback?.showPoint(PointType.Point, CampaignType.None)
        }

        // Priority order: expired, then alert id "2", then next redeem date, then per-card date,
        // then per-person and per-card limits, then redeem media, then sold out, then condition,
        // then points. Every branch assigns `buttonType`, so the reported value always comes from
        // this run.
        if (item.expireDate - item.currentDate < 1) {
            buttonType = ButtonType.RemainingDate
            callback?.buttonText(this.getString(R.string.campaign_alert_condition_campaign_expire))
        } else if (item.conditionAlertId.value() == "2") {
            buttonType = ButtonType.MAX_PER_PERSON
            callback?.buttonText(this.getString(R.string.campaign_alert_condition_campaign_max_per_person))
        } else if (item.nextRedeemDate.notEmptyOrNull() && item.nextRedeemDate!! > 0) {
            // next redeem date is shifted back by seven hours before comparing
            if (getCurrentDate().before(Date((item.nextRedeemDate!! - 60 * 60 * 7) * 1000L))) {
                buttonType = ButtonType.NEXT_REDEEM_DATE
                callback?.buttonText(this.getString(R.string.campaign_alert_condition_campaign_over_limit))
            } else {
                // Once a next-redeem date is set and has passed, only the condition check decides.
                // The limit, media, sold-out and point checks further down are not reached.
                if (!item.isConditionPass) {
                    buttonType = ButtonType.NoConditionPass
                    callback?.buttonText(item.conditionAlert.value())
                } else {
                    buttonType = ButtonType.Pass
                }
            }
        } else if (item.nextRedeemDatePerCard.notEmptyOrNull() && item.nextRedeemDatePerCard!! > 0) {
            // Same shift as above: a value of 100,000 s becomes 74,800 s, compared as 74,800,000
            // ms.
            if (getCurrentDate().before(Date((item.nextRedeemDatePerCard!! - 60 * 60 * 7) * 1000L))) {
                buttonType = ButtonType.NEXT_REDEEM_DATE
                callback?.buttonText(this.getString(R.string.campaign_alert_condition_campaign_over_limit))
            } else {
                if (!item.isConditionPass) {
                    buttonType = ButtonType.NoConditionPass
                    callback?.buttonText(item.conditionAlert.value())
                } else {
                    buttonType = ButtonType.Pass
                }
            }
        } else if (item.redeemMostPerPerson > 0 && item.redeemCount >= item.redeemMostPerPerson) {
            buttonType = ButtonType.MAX_PER_PERSON
            callback?.buttonText(this.getString(R.string.campaign_alert_condition_campaign_max_per_person))
        } else if (item.redeemMostPerCard > 0 && item.redeemCount >= item.redeemMostPerCard) {
            buttonType = ButtonType.MAX_PER_PERSON
            callback?.buttonText(this.getString(R.string.campaign_alert_condition_campaign_max_per_person))
        } else if (item.redeemMedia == "2") {
            // Media "2" always gives the `NFC` type. The caption tells apart missing hardware, NFC
            // turned off, and ready.
            if (!NFCUtils.isNfcOnDevice(mActivity)) {
                buttonType = ButtonType.NFC
                callback?.buttonText("NFC Not Found")
            } else if (!NFCUtils.isNfcEnable(mActivity)) {
                buttonType = ButtonType.NFC
                callback?.buttonText("NFC Not Open")
            } else {
                buttonType = ButtonType.NFC
                callback?.buttonText("NFC Already")
            }
        } else if (item.redeemMedia == "4") {
            buttonType = ButtonType.SCAN_CODE
            callback?.buttonText("Scan Code")
        } else if (item.redeemMedia == "6") {
            // Media "6" gives `NFC_SCAN_CODE` unless the device has no NFC hardware, which falls
            // back to the plain `NFC` type.
            if (!NFCUtils.isNfcOnDevice(mActivity)) {
                buttonType = ButtonType.NFC
                callback?.buttonText("NFC Not Found")
            } else if (!NFCUtils.isNfcEnable(mActivity)) {
                buttonType = ButtonType.NFC_SCAN_CODE
                callback?.buttonText("NFC Scan Code Not Open")
            } else {
                buttonType = ButtonType.NFC_SCAN_CODE
                callback?.buttonText("NFC Scan Code")
            }
        } else if (item.redeemMedia == "128" && cardId.notEmptyOrNull()) {
            // Media "128" only matches when a non-empty `cardId` is passed. Otherwise the chain
            // continues to the sold-out check.
            buttonType = ButtonType.MEMBER_CARD
            callback?.buttonText("Remember Card")
        } else if (item.itemCountSold.notEmptyOrNull() && item.qty.notEmptyOrNull()
            && item.itemCountSold.value(default = "0").toDouble() >= item.quantity
        ) {
            // Needs both `itemCountSold` and `qty` to be present. For example, 50 sold against a
            // `quantity` of 50 means sold out.
            buttonType = ButtonType.SOLD_OUT
            callback?.buttonText(this.getString(R.string.campaign_alert_condition_campaign_sold_out))
        } else if (!item.isConditionPass) {
            buttonType = ButtonType.NoConditionPass
            callback?.buttonText(item.conditionAlert)
        } else {
            // Missing stored point data counts as 0, so any positive `pointPerUnit` gives
            // `POINT_NOT_ENOUGH`.
            if ((getPoint()?.points ?: 0L) < item.pointPerUnit) {
                buttonType = ButtonType.POINT_NOT_ENOUGH
                callback?.buttonText(this.getString(R.string.campaign_alert_condition_campaign_not_enough_point))
            } else {
                buttonType = ButtonType.Pass
            }
        }

        callback?.buttonType(buttonType)
    }

    /**
     * A null type returns without changing visibility. Types 9 and 16 hide the view, and any other
     * type, including a non-numeric one, shows it.
     */
    protected fun basePoint(tv: TextView?) {
        if (tv == null) return
        val type = item.type ?: return
        type.toIntOrNull()?.also {
            if (it == 9 || it == 16) return hide(tv)
        }

        show(tv)
        try {
            // The point cost is truncated to an integer first, so 0.5 shows the free text and
            // 150.7 shows "150" followed by the point label. A thrown exception is printed and the
            // old text is kept.
            tv.text =
                if (item.pointPerUnit.toInt().value() == "0") {
                    "${this.getString(R.string.main_free)}"
                } else {
                    String.format(
                        "%s %s",
                        item.pointPerUnit.toInt(),
                        this.getString(R.string.main_crown_point_2)
                    )
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Schedules one page advance. Each tick runs `interval()` again, which disposes the current
     * timer and starts the next one, so only one timer is ever pending. Fewer than two pictures
     * stop the loop.
     */
    private fun interval() {
        item.pictures?.also {
            if (it.size < 2) return
        } ?: return
        pager?.run {
            subscription?.dispose()
            subscription = null
            // advance to the next page, wrapping to the first after the last
            var current = currentItem
            // The target page is fixed when scheduling: with 3 pages and current page 2 it wraps
            // to 0. `adapter!!` depends on `baseSetImageCoverPager` having set the adapter first.
            current = if (currentItem != adapter!!.count - 1) {
                current + 1
            } else {
                0
            }
            // The timer runs on the io scheduler, and `post` moves the page change onto the
            // pager's UI thread.
            subscription =
                Observable.interval(secondInterval.toLong(), TimeUnit.SECONDS, Schedulers.io())
                    .subscribe {
                        post {
                            // Skips posts that were already queued when `onStop` disposed the
                            // timer, so the page does not change after stopping.
                            if (subscription?.isDisposed == false) {
                                currentItem = current
                                interval()
                            }
                        }
                    }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts auto-advance after the fragment returns to the foreground, but only if a pager
        // was stored and looping was requested.
        if (intervalImageLoop && pager != null) {
            interval()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the timer. The disposed instance stays in `subscription` until `interval` replaces
        // it.
        subscription?.dispose()
    }
}
