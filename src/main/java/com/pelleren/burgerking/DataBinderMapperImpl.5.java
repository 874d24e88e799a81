package com.pelleren.burgerking;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Builds the view holder binding for the layout ids 151 to 200 after checking
   * the view's tag; returns null for any other id.
   */
  private final androidx.databinding.ViewDataBinding internalGetViewDataBinding3(
    androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId,
    Object tag) {
    // Every case either returns a new binding or throws, so no case falls through into the next.
    // An id outside 151 to 200, for example 150 or 201, matches none of the fifty cases and
    // reaches the final null.
    switch(layoutId) {
      // Each case ties one id to one tag string and one binding class, and the three must change
      // together. If an id is pointed at another layout while its tag string stays the same, views
      // of the new layout fail the check below instead of being bound.
      case 151:
        {
          // This is only a final local alias of the argument; reading tag directly would behave
          // the same.
          final Object tag_0 = tag;
          // The literal sits on the left of equals, so a null tag does not raise
          // NullPointerException. It fails the check and is reported as "Received: null". The
          // match is exact on the whole string, trailing _0 included, so a tag for the same layout
          // with any other suffix is rejected too.
          if (!"layout/view_holder_choose_add_on_checkbox_item_0".equals(tag_0)) {
            // Throwing before construction means no binding object is created for a view whose tag
            // does not match. The message carries the received tag, so the offending view's tag is
            // visible without a debugger.
            throw new IllegalArgumentException("The tag for view_holder_choose_add_on_checkbox_item is invalid. Received: " + tag_0);
          }
          // Reached only after the tag matched, so this constructor always receives a view tagged
          // for view_holder_choose_add_on_checkbox_item.
          return new com.pelleren.burgerking.databinding.ViewHolderChooseAddOnCheckboxItemBindingImpl(component, view);
        }
      case 152:  {
          final Object tag_0 = tag;
          // The two add-on layouts differ only by the checkbox part of the name. Exact matching
          // keeps the tag accepted at 151 from being accepted here, and the reverse.
          if (!"layout/view_holder_choose_add_on_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_choose_add_on_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderChooseAddOnItemBindingImpl(component, view);
        }
      case 153:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_choose_meat_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_choose_meat_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderChooseMeatItemBindingImpl(component, view);
        }
      case 154:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_color_size_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_color_size_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderColorSizeItemBindingImpl(component, view);
        }
      case 155:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_credit_card_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_credit_card is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderCreditCardBindingImpl(component, view);
        }
      case 156:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_dashboard_big_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_dashboard_big is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderDashboardBigBindingImpl(component, view);
        }
      case 157:  {
          final Object tag_0 = tag;
          // Ids 156 to 162 share the view_holder_dashboard stem. Each accepts only its own full
          // tag, so a dashboard view inflated from one variant cannot be bound as another.
          if (!"layout/view_holder_dashboard_delivery_method_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_dashboard_delivery_method is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderDashboardDeliveryMethodBindingImpl(component, view);
        }
      case 158:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_dashboard_medium_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_dashboard_medium is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderDashboardMediumBindingImpl(component, view);
        }
      case 159:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_dashboard_menu_list_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_dashboard_menu_list is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderDashboardMenuListBindingImpl(component, view);
        }
      case 160:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_dashboard_reward_list_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_dashboard_reward_list is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderDashboardRewardListBindingImpl(component, view);
        }
      case 161:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_dashboard_rotate_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_dashboard_rotate is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderDashboardRotateBindingImpl(component, view);
        }
      case 162:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_dashboard_small_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_dashboard_small is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderDashboardSmallBindingImpl(component, view);
        }
      case 163:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_distance_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_distance is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderDistanceBindingImpl(component, view);
        }
      case 164:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_empty_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_empty_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderEmptyItemBindingImpl(component, view);
        }
      case 165:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_favorite_menu_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_favorite_menu_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderFavoriteMenuItemBindingImpl(component, view);
        }
      case 166:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_favorite_order_list_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_favorite_order_list is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderFavoriteOrderListBindingImpl(component, view);
        }
      case 167:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_history_purchase_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_history_purchase is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderHistoryPurchaseBindingImpl(component, view);
        }
      case 168:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_ingredient_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_ingredient is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderIngredientBindingImpl(component, view);
        }
      case 169:  {
          final Object tag_0 = tag;
          // The landing dashboard tags at 169 and 170 contain the dashboard names from 156 and 158
          // only as a substring. Because equals compares whole strings, those tags never match
          // each other's cases.
          if (!"layout/view_holder_landing_dashboard_big_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_landing_dashboard_big is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderLandingDashboardBigBindingImpl(component, view);
        }
      case 170:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_landing_dashboard_medium_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_landing_dashboard_medium is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderLandingDashboardMediumBindingImpl(component, view);
        }
      case 171:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_level_badge_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_level_badge is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderLevelBadgeBindingImpl(component, view);
        }
      case 172:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_level_menu_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_level_menu is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderLevelMenuBindingImpl(component, view);
        }
      case 173:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_loading_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_loading is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderLoadingBindingImpl(component, view);
        }
      case 174:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_location_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_location is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderLocationBindingImpl(component, view);
        }
      case 175:  {
          final Object tag_0 = tag;
          // "view_holder_location_0" and "view_holder_location_auto_complete_0" are distinct
          // strings, so ids 174 and 175 each accept only their own layout's tag.
          if (!"layout/view_holder_location_auto_complete_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_location_auto_complete is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderLocationAutoCompleteBindingImpl(component, view);
        }
      case 176:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_market_detail_image_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_market_detail_image is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMarketDetailImageBindingImpl(component, view);
        }
      case 177:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_market_list_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_market_list is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMarketListBindingImpl(component, view);
        }
      case 178:  {
          final Object tag_0 = tag;
          // Ids 178 to 180 share the view_holder_market_menu stem. The plain form is accepted only
          // here; the _item and _list tags are accepted only at 179 and 180.
          if (!"layout/view_holder_market_menu_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_market_menu is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMarketMenuBindingImpl(component, view);
        }
      case 179:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_market_menu_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_market_menu_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMarketMenuItemBindingImpl(component, view);
        }
      case 180:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_market_menu_list_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_market_menu_list is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMarketMenuListBindingImpl(component, view);
        }
      case 181:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_menu_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_menu_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMenuItemBindingImpl(component, view);
        }
      case 182:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_menu_list_sub_campaign_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_menu_list_sub_campaign is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMenuListSubCampaignBindingImpl(component, view);
        }
      case 183:  {
          final Object tag_0 = tag;
          // Ids 183 to 185 share the view_holder_more_menu_item stem. The language and toggle tags
          // belong to 184 and 185 and are rejected here.
          if (!"layout/view_holder_more_menu_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_more_menu_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMoreMenuItemBindingImpl(component, view);
        }
      case 184:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_more_menu_item_language_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_more_menu_item_language is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMoreMenuItemLanguageBindingImpl(component, view);
        }
      case 185:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_more_menu_item_toggle_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_more_menu_item_toggle is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMoreMenuItemToggleBindingImpl(component, view);
        }
      case 186:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_my_addr_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_my_addr is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMyAddrBindingImpl(component, view);
        }
      case 187:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_my_coupon_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_my_coupon is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderMyCouponBindingImpl(component, view);
        }
      case 188:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_notification_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_notification is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderNotificationBindingImpl(component, view);
        }
      case 189:  {
          final Object tag_0 = tag;
          // Ids 189 and 191 differ only by the sub_ part of the tag. A view tagged for the sub
          // item fails this case even though its tag contains this case's stem words.
          if (!"layout/view_holder_order_detail_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_order_detail_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderOrderDetailItemBindingImpl(component, view);
        }
      case 190:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_order_detail_list_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_order_detail_list is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderOrderDetailListBindingImpl(component, view);
        }
      case 191:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_order_detail_sub_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_order_detail_sub_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderOrderDetailSubItemBindingImpl(component, view);
        }
      case 192:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_order_menu_list_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_order_menu_list is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderOrderMenuListBindingImpl(component, view);
        }
      case 193:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_order_search_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_order_search is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderOrderSearchBindingImpl(component, view);
        }
      case 194:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_order_status_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_order_status is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderOrderStatusBindingImpl(component, view);
        }
      case 195:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_other_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_other is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderOtherBindingImpl(component, view);
        }
      case 196:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_other_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_other_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderOtherItemBindingImpl(component, view);
        }
      case 197:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_point_log_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_point_log is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderPointLogBindingImpl(component, view);
        }
      case 198:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_promotion_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_promotion_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderPromotionItemBindingImpl(component, view);
        }
      case 199:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_related_reward_list_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_related_reward_list is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderRelatedRewardListBindingImpl(component, view);
        }
      case 200:  {
          final Object tag_0 = tag;
          if (!"layout/view_holder_reward_category_item_0".equals(tag_0)) {
            throw new IllegalArgumentException("The tag for view_holder_reward_category_item is invalid. Received: " + tag_0);
          }
          return new com.pelleren.burgerking.databinding.ViewHolderRewardCategoryItemBindingImpl(component, view);
        }
    }
    // A null return means this id is not one of 151 to 200. A tag mismatch on a handled id always
    // throws instead. Callers must treat null as "not handled here", not as a bad tag.
    return null;
  }

}
