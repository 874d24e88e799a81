/*
 * Routes a click on a dashboard item to one of several optional callbacks, chosen by the item's
 * type string after lowercasing it. Every callback is nullable, so passing null for a branch makes
 * clicks of those types do nothing. Several type strings share one branch, and a few known types
 * deliberately do nothing.
 */
package com.pelleren.sdk.action.presenter.dashboard.action

import com.pelleren.sdk.action.model.dashboard.DashboardModel

class DashboardActionPresenterImpl : DashboardActionPresenter {
    override fun click(
        item: DashboardModel,
        openMarketPlace: ((item: DashboardModel, id: String) -> Unit)?,
        openCategory: ((item: DashboardModel, cid: String?) -> Unit)?,
        none: ((item: DashboardModel) -> Unit)?,
        openWeb: ((item: DashboardModel) -> Unit)?,
        openApp: ((item: DashboardModel, pkg: String?) -> Unit)?,
        openHashtag: ((item: DashboardModel) -> Unit)?,
        openHashtagCampaign: ((item: DashboardModel) -> Unit)?,
        unknown: (() -> Unit)?) {
        // Lowercasing first lets mixed-case types such as "OpenApp" match the lowercase labels;
        // item.type is dereferenced directly, so it must not be null.
        when(item.type.toLowerCase()){
            "bzbs_campaign",
            "bzbs_campaign_ads",
            "campaign",
            "ads",
            "event",
            "media",
            "campaign_ads"-> {
                // A missing id is turned into an empty string, so openMarketPlace always receives
                // a non-null id and must handle "".
                openMarketPlace?.invoke(item, item.id ?: "")
            }
            "openapp" -> {
                // The package value is passed through unchanged and may be null, unlike the id in
                // the marketplace branch.
                openApp?.invoke(item, item.and_ns)
            }
            "link" -> {
                openWeb?.invoke(item)
            }
            "bzbs_cat",
            "cat",
            "menu",
            "cat_header",
            "bzbs_market" -> {
                // The category value is passed through as-is and may be null.
                openCategory?.invoke(item, item.cat)
            }
            "none" -> {
                none?.invoke(item)
            }
            "hashtag" -> {
                openHashtag?.invoke(item)
            }
            "hashtag_campaign" -> {
                openHashtagCampaign?.invoke(item)
            }
            "highlight_campaign",
            "highlight_event",
            "campaign_all",
            "highlight_cat" -> {
                // highlight and "all" items have no click action
            }
            else -> {
                // Types not listed above end up here, and unknown receives no item.
                unknown?.invoke()
            }
        }
    }
}
