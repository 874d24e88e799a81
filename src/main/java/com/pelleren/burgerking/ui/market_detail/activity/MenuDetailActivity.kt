/*
 * Shows a menu item's detail. bind uses the detail parsed from the intent's JSON extra; if that
 * yields nothing, it asks MarketDetailPresenter for the detail by id, and responseDetail receives
 * the result. On both paths the fragment from fragmentMenuDetail replaces the container content
 * under the tag MENU_DETAIL, but the callback path does so only for type "3". Fragments read the
 * loaded state back through getDetail and isFavourite. A progress indicator is shown before the
 * request and dismissed in the callback.
 */
package com.pelleren.burgerking.ui.market_detail.activity

import android.os.Bundle
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityMemuDetailBinding
import com.pelleren.burgerking.utils.fragmentMenuDetail
import com.pelleren.sdk.action.model.market_place.detail.MarketDetailModel
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailPresenter
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailPresenterImpl
import com.pelleren.sdk.action.presenter.market.detail.MarketDetailView
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.MarketDetailParams
import com.pelleren.sdk.utils.safeFromJson

class MenuDetailActivity: CustomBaseActivityBinding<ActivityMemuDetailBinding>(), MarketDetailView {

    private val id by lazy { intent.getStringExtra("ID") }
    private val json by lazy { intent.getStringExtra("json") }
    private val favourite by lazy { intent.getBooleanExtra("isFavourite", false) }

    fun isFavourite(): Boolean = favourite

    /**
     * Set in bind from the JSON extra or in responseDetail from the API. It stays null until one
     * of those produces a model.
     */
    private var detail: MarketDetailModel? = null
    /**
     * Never returns null and falls back to an empty MarketDetailModel, so a fragment reading
     * before the load gets default values.
     */
    fun getDetail(): MarketDetailModel = detail ?: MarketDetailModel()

    private val marketDetailPresenter: MarketDetailPresenter by lazy {
        MarketDetailPresenterImpl(mActivity, this)
    }

    override fun layoutId(): Int = R.layout.activity_memu_detail

    override fun restoreInstanceState(state: Bundle) {}

    override fun savedInstanceState(state: Bundle) {}

    override fun initView() {
    }

    override fun extra() {

    }

    override fun setupView() {
    }

    override fun bind() {
        // Use the detail passed as JSON when present, otherwise load it by id
        detail = json?.safeFromJson(MarketDetailModel::class.java)
        if (detail != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, fragmentMenuDetail(), "MENU_DETAIL")
            transaction.commit()
        } else {
            // If both the JSON and the id are missing, no request is made and the container stays
            // empty.
            id?.let { s ->
                progress.show()
                val params = HttpParams()
                params.addPart("validate_period", false)
                marketDetailPresenter.callApiDetail(
                    null, s, false, null, false,
                    MarketDetailParams().also {
                        it.cache = false
                        it.customParams = params
                    }
                )
            }

        }
    }

    override fun responseDetail(
        success: Boolean,
        response: BzbsResponse?,
        result: MarketDetailModel?
    ) {
        // Dismissed before the result is checked, so a failed call with a null result still closes
        // the progress and leaves the screen empty.
        progress.dismiss()
        detail = result
        detail?.let {
            // Only type "3" gets a fragment; any other type stores the detail but shows nothing.
            when(it.type) {
                "3" -> {
                    val transaction = supportFragmentManager.beginTransaction()
                    // Unlike the JSON path in bind, this path hands the intent's extras to the
                    // fragment.
                    transaction.replace(R.id.container, fragmentMenuDetail(intent.extras), "MENU_DETAIL")
                    transaction.commit()
                }
            }
        }
    }

    override fun createLayout(state: Bundle?) {
    }
}
