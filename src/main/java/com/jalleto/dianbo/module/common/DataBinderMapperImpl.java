/*
 * Turns the root view of an inflated layout into the matching generated binding object for the
 * seventeen layouts of this module, and converts between binding tags, layout resource ids and
 * variable-id names. getDataBinder maps the R.layout id through INTERNAL_LAYOUT_ID_LOOKUP to a
 * small local code and switches on it. It checks the root view's tag against the expected
 * "layout/<name>_0" string before building the binding. getLayoutId does the reverse, from tag to
 * R.layout id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. The three
 * tables are static, filled once when their class is initialized and only read afterwards.
 */
package com.jalleto.dianbo.module.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.databinding.BaseActivityBigImageBindingImpl;
import com.jalleto.dianbo.module.common.databinding.CommonBaseListActivityBindingImpl;
import com.jalleto.dianbo.module.common.databinding.CommonItemGoodsBindingImpl;
import com.jalleto.dianbo.module.common.databinding.CommonItemGoodsCoverBindingImpl;
import com.jalleto.dianbo.module.common.databinding.CommonItemGuessLikeBindingImpl;
import com.jalleto.dianbo.module.common.databinding.CommonItemTabFilterBindingImpl;
import com.jalleto.dianbo.module.common.databinding.CommonLoadingBindingImpl;
import com.jalleto.dianbo.module.common.databinding.CommonPopupSingleSelectBindingImpl;
import com.jalleto.dianbo.module.common.databinding.CommonSaveImageLayoutBindingImpl;
import com.jalleto.dianbo.module.common.databinding.DialogAppUpdateLayoutBindingImpl;
import com.jalleto.dianbo.module.common.databinding.DialogCommonPopBindingImpl;
import com.jalleto.dianbo.module.common.databinding.DialogCustomBindingImpl;
import com.jalleto.dianbo.module.common.databinding.DialogOpenPushLayoutBindingImpl;
import com.jalleto.dianbo.module.common.databinding.DialogWebViewBindingImpl;
import com.jalleto.dianbo.module.common.databinding.DialogWithdrawDepositeProgress2BindingImpl;
import com.jalleto.dianbo.module.common.databinding.ItemFeedGoodsImgBindingImpl;
import com.jalleto.dianbo.module.common.databinding.LayoutBaseRecyclerviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 17, one per layout. 0 is left unused because a SparseIntArray lookup
   * returns 0 for a missing key, so 0 can mean "not one of this module's layouts".
   */
  private static final int LAYOUT_BASEACTIVITYBIGIMAGE = 1;

  private static final int LAYOUT_COMMONBASELISTACTIVITY = 2;

  private static final int LAYOUT_COMMONITEMGOODS = 3;

  private static final int LAYOUT_COMMONITEMGOODSCOVER = 4;

  private static final int LAYOUT_COMMONITEMGUESSLIKE = 5;

  private static final int LAYOUT_COMMONITEMTABFILTER = 6;

  private static final int LAYOUT_COMMONLOADING = 7;

  private static final int LAYOUT_COMMONPOPUPSINGLESELECT = 8;

  private static final int LAYOUT_COMMONSAVEIMAGELAYOUT = 9;

  private static final int LAYOUT_DIALOGAPPUPDATELAYOUT = 10;

  private static final int LAYOUT_DIALOGCOMMONPOP = 11;

  private static final int LAYOUT_DIALOGCUSTOM = 12;

  private static final int LAYOUT_DIALOGOPENPUSHLAYOUT = 13;

  private static final int LAYOUT_DIALOGWEBVIEW = 14;

  private static final int LAYOUT_DIALOGWITHDRAWDEPOSITEPROGRESS2 = 15;

  private static final int LAYOUT_ITEMFEEDGOODSIMG = 16;

  private static final int LAYOUT_LAYOUTBASERECYCLERVIEW = 17;

  /**
   * Maps each R.layout id of this module to its local code; the capacity of 17 matches the number
   * of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each entry must pair a layout with the code of the case that builds its binding. A wrong
    // pair would route that layout to a case whose tag check fails, so inflating it would throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.dianbo.module.common.R.layout.base_activity_big_image, LAYOUT_BASEACTIVITYBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.dianbo.module.common.R.layout.common_base_list_activity, LAYOUT_COMMONBASELISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.dianbo.module.common.R.layout.common_item_goods, LAYOUT_COMMONITEMGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.dianbo.module.common.R.layout.common_item_goods_cover, LAYOUT_COMMONITEMGOODSCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.dianbo.module.common.R.layout.common_item_guess_like, LAYOUT_COMMONITEMGUESSLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.dianbo.module.common.R.layout.common_item_tab_filter, LAYOUT_COMMONITEMTABFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.dianbo.module.common.R.layout.common_loading, LAYOUT_COMMONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.dianbo.module.common.R.layout.common_popup_single_select, LAYOUT_COMMONPOPUPSINGLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.dianbo.module.common.R.layout.common_save_image_layout, LAYOUT_COMMONSAVEIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.dianbo.module.common.R.layout.dialog_app_update_layout, LAYOUT_DIALOGAPPUPDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.dianbo.module.common.R.layout.dialog_common_pop, LAYOUT_DIALOGCOMMONPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.dianbo.module.common.R.layout.dialog_custom, LAYOUT_DIALOGCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.dianbo.module.common.R.layout.dialog_open_push_layout, LAYOUT_DIALOGOPENPUSHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.dianbo.module.common.R.layout.dialog_web_view, LAYOUT_DIALOGWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.dianbo.module.common.R.layout.dialog_withdraw_deposite_progress2, LAYOUT_DIALOGWITHDRAWDEPOSITEPROGRESS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.dianbo.module.common.R.layout.item_feed_goods_img, LAYOUT_ITEMFEEDGOODSIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.dianbo.module.common.R.layout.layout_base_recyclerview, LAYOUT_LAYOUTBASERECYCLERVIEW);
  }

  /**
   * Builds the binding for one root view, given the R.layout id it was inflated from. It returns
   * null when the id is not one of this module's layouts, and throws when the view's tag is
   * missing or does not name that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids read as 0. For example, R.layout.common_loading yields 7 and leads to the
    // LAYOUT_COMMONLOADING case, while an id from elsewhere yields 0 and skips straight to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared below with the expected name string of the layout, as the check that
      // this view really matches layoutId.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout id with an untagged view cannot be checked, so it fails with a
        // RuntimeException instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Codes 1 to 17 each have a case, and every case either returns or throws, so a nonzero code
      // never falls out of the switch. Each case accepts only the "_0" tag of its own layout. Any
      // other tag, even that of another known layout, throws.
      switch(localizedLayoutId) {
        case  LAYOUT_BASEACTIVITYBIGIMAGE: {
          if ("layout/base_activity_big_image_0".equals(tag)) {
            return new BaseActivityBigImageBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the received tag, which tells a
          // mismatched view apart from a missing one.
          throw new IllegalArgumentException("The tag for base_activity_big_image is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBASELISTACTIVITY: {
          if ("layout/common_base_list_activity_0".equals(tag)) {
            return new CommonBaseListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_base_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONITEMGOODS: {
          if ("layout/common_item_goods_0".equals(tag)) {
            return new CommonItemGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONITEMGOODSCOVER: {
          if ("layout/common_item_goods_cover_0".equals(tag)) {
            return new CommonItemGoodsCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_goods_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONITEMGUESSLIKE: {
          if ("layout/common_item_guess_like_0".equals(tag)) {
            return new CommonItemGuessLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_guess_like is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONITEMTABFILTER: {
          if ("layout/common_item_tab_filter_0".equals(tag)) {
            return new CommonItemTabFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_tab_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLOADING: {
          if ("layout/common_loading_0".equals(tag)) {
            return new CommonLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPOPUPSINGLESELECT: {
          if ("layout/common_popup_single_select_0".equals(tag)) {
            return new CommonPopupSingleSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_popup_single_select is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSAVEIMAGELAYOUT: {
          if ("layout/common_save_image_layout_0".equals(tag)) {
            return new CommonSaveImageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_save_image_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPDATELAYOUT: {
          if ("layout/dialog_app_update_layout_0".equals(tag)) {
            return new DialogAppUpdateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONPOP: {
          if ("layout/dialog_common_pop_0".equals(tag)) {
            return new DialogCommonPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOM: {
          if ("layout/dialog_custom_0".equals(tag)) {
            return new DialogCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENPUSHLAYOUT: {
          if ("layout/dialog_open_push_layout_0".equals(tag)) {
            return new DialogOpenPushLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_push_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEBVIEW: {
          if ("layout/dialog_web_view_0".equals(tag)) {
            return new DialogWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWDEPOSITEPROGRESS2: {
          if ("layout/dialog_withdraw_deposite_progress2_0".equals(tag)) {
            return new DialogWithdrawDepositeProgress2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_deposite_progress2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDGOODSIMG: {
          if ("layout/item_feed_goods_img_0".equals(tag)) {
            return new ItemFeedGoodsImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_goods_img is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBASERECYCLERVIEW: {
          if ("layout/layout_base_recyclerview_0".equals(tag)) {
            return new LayoutBaseRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_recyclerview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside the lookup, because every case above ends in a return or a
    // throw.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. It returns null for every input. It throws
   * only when layoutId belongs to this module and the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a binding tag to its R.layout id. For example, "layout/dialog_custom_0"
   * gives R.layout.dialog_custom, while a null tag or any string not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // tmpVal is unboxed only after the null test, so a tag missing from the table yields 0 rather
    // than a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id. For example, 4 gives "viewModel", and an id with no
   * entry in InnerBrLookup gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists one further mapper, from the data binding base adapters library, so that its bindings
   * and ids are reachable alongside the ones of this module.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. As a nested class it is initialized on first use of sKeys,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are BR ids 0 to 7, each with the same name as its BR field; 9 is only an initial
     * capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "radiusTopLeft");
      sKeys.put(2, "listener");
      sKeys.put(3, "radiusBottomRight");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "model");
      sKeys.put(6, "radiusTopRight");
      sKeys.put(7, "radiusBottomLeft");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId, likewise filled on its first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same "layout/<name>_0" strings that getDataBinder compares against. So any
     * layout id found here matches a tag that getDataBinder accepts for that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/base_activity_big_image_0", com.jalleto.dianbo.module.common.R.layout.base_activity_big_image);
      sKeys.put("layout/common_base_list_activity_0", com.jalleto.dianbo.module.common.R.layout.common_base_list_activity);
      sKeys.put("layout/common_item_goods_0", com.jalleto.dianbo.module.common.R.layout.common_item_goods);
      sKeys.put("layout/common_item_goods_cover_0", com.jalleto.dianbo.module.common.R.layout.common_item_goods_cover);
      sKeys.put("layout/common_item_guess_like_0", com.jalleto.dianbo.module.common.R.layout.common_item_guess_like);
      sKeys.put("layout/common_item_tab_filter_0", com.jalleto.dianbo.module.common.R.layout.common_item_tab_filter);
      sKeys.put("layout/common_loading_0", com.jalleto.dianbo.module.common.R.layout.common_loading);
      sKeys.put("layout/common_popup_single_select_0", com.jalleto.dianbo.module.common.R.layout.common_popup_single_select);
      sKeys.put("layout/common_save_image_layout_0", com.jalleto.dianbo.module.common.R.layout.common_save_image_layout);
      sKeys.put("layout/dialog_app_update_layout_0", com.jalleto.dianbo.module.common.R.layout.dialog_app_update_layout);
      sKeys.put("layout/dialog_common_pop_0", com.jalleto.dianbo.module.common.R.layout.dialog_common_pop);
      sKeys.put("layout/dialog_custom_0", com.jalleto.dianbo.module.common.R.layout.dialog_custom);
      sKeys.put("layout/dialog_open_push_layout_0", com.jalleto.dianbo.module.common.R.layout.dialog_open_push_layout);
      sKeys.put("layout/dialog_web_view_0", com.jalleto.dianbo.module.common.R.layout.dialog_web_view);
      sKeys.put("layout/dialog_withdraw_deposite_progress2_0", com.jalleto.dianbo.module.common.R.layout.dialog_withdraw_deposite_progress2);
      sKeys.put("layout/item_feed_goods_img_0", com.jalleto.dianbo.module.common.R.layout.item_feed_goods_img);
      sKeys.put("layout/layout_base_recyclerview_0", com.jalleto.dianbo.module.common.R.layout.layout_base_recyclerview);
    }
  }
}
