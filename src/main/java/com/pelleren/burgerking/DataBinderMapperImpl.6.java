package com.pelleren.burgerking;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelleren.burgerking.databinding.ViewHolderRewardGuestBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderRewardListBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderRewardProfileBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderServiceItemBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderShoppingBagSuggestBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderStoreBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderSubMenuCategoryItemBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTaxInvoiceBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTextHeaderBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTrackingFooterBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTrackingItemBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderDetailBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderDetailItemBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderHeaderStatusBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderPlaceBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderStatusBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderStatusItemBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderSummaryBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderTrackingOrderThinBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderUserLevelBenefitsBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderWelcomeDashboardBigBindingImpl;
import com.pelleren.burgerking.databinding.ViewHolderWelcomePageBindingImpl;
import com.pelleren.burgerking.databinding.ViewObscuredTextPinBindingImpl;
import com.pelleren.burgerking.databinding.ViewPinNumbersBindingImpl;
import com.pelleren.burgerking.databinding.ViewUserLevelProgressBindingImpl;
import com.pelleren.burgerking.databinding.ViewUserLevelProgressNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a key that was never put, so 0 means "not one of these
   * layouts" and every localized id must be 1 or more.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(226);

  /**
   * This handles localized ids 201 to 226. The view's tag must equal "layout/<name>_0" for that
   * id, or an IllegalArgumentException naming the layout and the received tag is thrown. Ids
   * outside this range fall through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  201: {
        if ("layout/view_holder_reward_guest_0".equals(tag)) {
          return new ViewHolderRewardGuestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_reward_guest is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/view_holder_reward_list_0".equals(tag)) {
          return new ViewHolderRewardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_reward_list is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/view_holder_reward_profile_0".equals(tag)) {
          return new ViewHolderRewardProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_reward_profile is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/view_holder_service_item_0".equals(tag)) {
          return new ViewHolderServiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_service_item is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/view_holder_shopping_bag_suggest_0".equals(tag)) {
          return new ViewHolderShoppingBagSuggestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_shopping_bag_suggest is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/view_holder_store_0".equals(tag)) {
          return new ViewHolderStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_store is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/view_holder_sub_menu_category_item_0".equals(tag)) {
          return new ViewHolderSubMenuCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_sub_menu_category_item is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/view_holder_tax_invoice_0".equals(tag)) {
          return new ViewHolderTaxInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_tax_invoice is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/view_holder_text_header_0".equals(tag)) {
          return new ViewHolderTextHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_text_header is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/view_holder_tracking_footer_0".equals(tag)) {
          return new ViewHolderTrackingFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_tracking_footer is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/view_holder_tracking_item_0".equals(tag)) {
          return new ViewHolderTrackingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_tracking_item is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/view_holder_tracking_order_detail_0".equals(tag)) {
          return new ViewHolderTrackingOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_tracking_order_detail is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/view_holder_tracking_order_detail_item_0".equals(tag)) {
          return new ViewHolderTrackingOrderDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_tracking_order_detail_item is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/view_holder_tracking_order_header_status_0".equals(tag)) {
          return new ViewHolderTrackingOrderHeaderStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_tracking_order_header_status is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/view_holder_tracking_order_place_0".equals(tag)) {
          return new ViewHolderTrackingOrderPlaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_tracking_order_place is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/view_holder_tracking_order_status_0".equals(tag)) {
          return new ViewHolderTrackingOrderStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_tracking_order_status is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/view_holder_tracking_order_status_item_0".equals(tag)) {
          return new ViewHolderTrackingOrderStatusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_tracking_order_status_item is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/view_holder_tracking_order_summary_0".equals(tag)) {
          return new ViewHolderTrackingOrderSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_tracking_order_summary is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/view_holder_tracking_order_thin_0".equals(tag)) {
          return new ViewHolderTrackingOrderThinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_tracking_order_thin is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/view_holder_user_level_benefits_0".equals(tag)) {
          return new ViewHolderUserLevelBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_user_level_benefits is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/view_holder_welcome_dashboard_big_0".equals(tag)) {
          return new ViewHolderWelcomeDashboardBigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_welcome_dashboard_big is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/view_holder_welcome_page_0".equals(tag)) {
          return new ViewHolderWelcomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_welcome_page is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/view_obscured_text_pin_0".equals(tag)) {
          return new ViewObscuredTextPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_obscured_text_pin is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/view_pin_numbers_0".equals(tag)) {
          return new ViewPinNumbersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pin_numbers is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/view_user_level_progress_0".equals(tag)) {
          return new ViewUserLevelProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_level_progress is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/view_user_level_progress_new_0".equals(tag)) {
          return new ViewUserLevelProgressNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_level_progress_new is invalid. Received: " + tag);
      }
    }
    // Only ids that no case matches reach this point. A matched id always either returns a binding
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A null result tells the caller that this mapper does not handle the layout. It does not mean
    // the tag was bad.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every per-layout check compares this tag, so a missing tag fails here with a
      // RuntimeException before any id matching.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Each lookup method covers one block of 50 ids. For example, id 201 gives (201 - 1) / 50 =
      // 4, and so does 226; id 50 gives 0 and id 51 gives 1.
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 4) {
        return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
      }
    }
    // This is reached for an unknown layoutId and for a localized id whose block index is above 4,
    // meaning any id over 250.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. A missing tag throws, and otherwise this method
      // returns null for every layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, which is the same value as an unknown tag, so callers cannot tell the
    // two cases apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry, which would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, so only 0 and 1 resolve to names.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is returned as a dependency so that layouts from that library can
    // still be resolved alongside this module's own.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * BR id 0 is the "_all" entry and id 1 is "menuSelected". The capacity of 2 matches these two
     * entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "menuSelected");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * 226 is only the starting capacity, matching the lookup array above. It does not limit how
     * many tags can be stored.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(226);
  }
}
