/*
 * Maps this module's three layouts to their binding classes and back. getDataBinder turns a
 * resource layout id into a small local code, checks the root view's tag, then builds the matching
 * binding. getLayoutId and convertBrIdToString answer the reverse questions from two nested
 * tables. collectDependencies lists the mappers of the other modules, whose layouts this mapper
 * does not know.
 */
package com.calterel.xiaoyu.shopppingguide;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calterel.xiaoyu.shopppingguide.databinding.ActivityBootPageBindingImpl;
import com.calterel.xiaoyu.shopppingguide.databinding.ActivityMainBindingImpl;
import com.calterel.xiaoyu.shopppingguide.databinding.ActivityWelcomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not one of our layouts".
   */
  private static final int LAYOUT_ACTIVITYBOOTPAGE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYWELCOME = 3;

  /**
   * Resource layout id to local code, sized for the three layouts put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calterel.xiaoyu.shopppingguide.R.layout.activity_boot_page, LAYOUT_ACTIVITYBOOTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calterel.xiaoyu.shopppingguide.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calterel.xiaoyu.shopppingguide.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module the lookup gives 0, the check fails, and the method
    // returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must carry a tag on its root view; a null tag throws instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOOTPAGE: {
          // The tag must equal the exact string, for example "layout/activity_main_0" for
          // activity_main. Any other tag on a known layout throws IllegalArgumentException naming
          // the layout and the tag received.
          if ("layout/activity_boot_page_0".equals(tag)) {
            return new ActivityBootPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_boot_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a non-null tag on its first view still
      // ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0. For example, "layout/activity_welcome_0" gives
    // R.layout.activity_welcome, while "layout/other_0" gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as 33, so the result can be null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added: the base adapters plus the common, goods and user
    // modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalleto.dianbo.module.common.DataBinderMapperImpl());
    result.add(new com.jalleto.dianbo.module.goods.DataBinderMapperImpl());
    result.add(new com.jalleto.dianbo.module.user.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Reverse of BR: id to property name, 33 entries from 0 to 32.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "radiusTopLeft");
      sKeys.put(2, "listener");
      sKeys.put(3, "radiusBottomRight");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "model");
      sKeys.put(6, "radiusTopRight");
      sKeys.put(7, "radiusBottomLeft");
      sKeys.put(8, "accountInfoModel");
      sKeys.put(9, "todayModel");
      sKeys.put(10, "indexInfo");
      sKeys.put(11, "user");
      sKeys.put(12, "centerModel");
      sKeys.put(13, "personInfoModel");
      sKeys.put(14, "showGuideLayout");
      sKeys.put(15, "listDataInfo");
      sKeys.put(16, "shopInfo");
      sKeys.put(17, "isLast");
      sKeys.put(18, "isGuideGoodsList");
      sKeys.put(19, "salesmanInfo");
      sKeys.put(20, "goodsModel");
      sKeys.put(21, "isCart");
      sKeys.put(22, "goodDetailInfo");
      sKeys.put(23, "totalsAmount");
      sKeys.put(24, "audienceInfo");
      sKeys.put(25, "shoppingCartCount");
      sKeys.put(26, "goodsDetailModel");
      sKeys.put(27, "detailModel");
      sKeys.put(28, "impression");
      sKeys.put(29, "backgroundDrawable");
      sKeys.put(30, "guideInfo");
      sKeys.put(31, "filtrModel");
      sKeys.put(32, "showShopInfo");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag string to resource layout id. The keys are the same tags that getDataBinder checks.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_boot_page_0", com.calterel.xiaoyu.shopppingguide.R.layout.activity_boot_page);
      sKeys.put("layout/activity_main_0", com.calterel.xiaoyu.shopppingguide.R.layout.activity_main);
      sKeys.put("layout/activity_welcome_0", com.calterel.xiaoyu.shopppingguide.R.layout.activity_welcome);
    }
  }
}
