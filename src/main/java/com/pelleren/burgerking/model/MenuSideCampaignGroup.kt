/*
 * A header and its options; config decides which tracking extension reads the group.
 */
package com.pelleren.burgerking.model

class MenuSideCampaignGroup {
    var header: String = ""
    var config: String = ""
    var items: List<MenuSideCampaignModel> = listOf()
}
