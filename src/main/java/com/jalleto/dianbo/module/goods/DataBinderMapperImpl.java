/*
 * Resolves this module's data-binding layouts. It turns a layout resource ID plus an inflated root
 * view into the matching binding object, and it turns a root-view tag or a small property number
 * back into a layout ID or a property name. A static table first maps each R.layout ID to a dense
 * internal number from 1 to 60. getDataBinder then checks the root view's tag and picks one of two
 * switch methods by (number - 1) / 50; that method builds the binding only when the tag equals its
 * expected string. Two lazily loaded nested tables serve the reverse lookups, and
 * collectDependencies names the two other mappers this one relies on.
 */
package com.jalleto.dianbo.module.goods;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.goods.databinding.GoodsActivityCommodityDetailBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityHomeShopBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityHomeShopDetailBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityHomeShopItemBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityLiveBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityLiveFinishBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityMoveBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityMyWearhouseBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityReportBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivitySearchBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivitySearchItemBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivitySelectBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityVideoBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityVideoCutBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityViedeoPickerBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsAllCategryPopItemBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogAllScreenGiftBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogAnswerBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogAudienceInfoBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogBeautyBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogItemLiveClassifyBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogItemLiveGoodsBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogItemLiveImpressionBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogItemProductSkuBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogLiveGuardianListBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogLiveShoppingguideInfoBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogProductSkuBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogShoppingCarBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogShoppingguideGoodsBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogShowPusherBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogSkuSelectBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogStopBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogUpVideoBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsEmptyAnchorBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsFragmentAnchorInfoListBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsFragmentAudienceInfoListBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsFragmentOnlineBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsFragmentUnnormalBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsFragmentVideoBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsGuardianListFragmentBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsItemAllScreenGiftBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsItemGiftBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsItemLiveLiveinfoBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsItemLiveRecommendGoodsBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsItemLiveinfoBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsItemMyGoodsStoreBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsItemServiceTypeBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsItemShoppingCartCountBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsItemShopsDetailColorBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsItemVideoBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsLiveBottomBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsLiveGoodsInfoBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsLiveShareLayoutBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsLiveStartOfBusinessBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsLiverVideoPreviewBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsMoveItemBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsShopNearItemBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsSlidePopItemBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsVideoPreviewBindingImpl;
import com.jalleto.dianbo.module.goods.databinding.GoodsVideoScrollBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here answers 0 or null for a layout ID, tag or property number it does not know,
 * rather than throwing. Only a known layout whose root view has a missing or wrong tag raises an
 * exception. The class has no instance fields; all of its tables are static, so every instance
 * answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  
  /**
   * Internal numbers 1 to 60 follow the alphabetical order of the layout names. They must stay
   * distinct and above zero, because the lookup table reports 0 for an unknown layout and
   * getDataBinder skips any number that is not greater than 0. Renumbering is harmless only if the
   * constant, its table entry and its switch case still agree.
   */
  private static final int LAYOUT_GOODSACTIVITYCOMMODITYDETAIL = 1;

  private static final int LAYOUT_GOODSACTIVITYHOMESHOP = 2;

  private static final int LAYOUT_GOODSACTIVITYHOMESHOPDETAIL = 3;

  private static final int LAYOUT_GOODSACTIVITYHOMESHOPITEM = 4;

  private static final int LAYOUT_GOODSACTIVITYLIVE = 5;

  private static final int LAYOUT_GOODSACTIVITYLIVEFINISH = 6;

  private static final int LAYOUT_GOODSACTIVITYMOVE = 7;

  private static final int LAYOUT_GOODSACTIVITYMYWEARHOUSE = 8;

  private static final int LAYOUT_GOODSACTIVITYREPORT = 9;

  private static final int LAYOUT_GOODSACTIVITYSEARCH = 10;

  private static final int LAYOUT_GOODSACTIVITYSEARCHITEM = 11;

  private static final int LAYOUT_GOODSACTIVITYSELECT = 12;

  private static final int LAYOUT_GOODSACTIVITYVIDEO = 13;

  private static final int LAYOUT_GOODSACTIVITYVIDEOCUT = 14;

  private static final int LAYOUT_GOODSACTIVITYVIEDEOPICKER = 15;

  private static final int LAYOUT_GOODSALLCATEGRYPOPITEM = 16;

  private static final int LAYOUT_GOODSDIALOGALLSCREENGIFT = 17;

  private static final int LAYOUT_GOODSDIALOGANSWER = 18;

  private static final int LAYOUT_GOODSDIALOGAUDIENCEINFO = 19;

  private static final int LAYOUT_GOODSDIALOGBEAUTY = 20;

  private static final int LAYOUT_GOODSDIALOGITEMLIVECLASSIFY = 21;

  private static final int LAYOUT_GOODSDIALOGITEMLIVEGOODS = 22;

  private static final int LAYOUT_GOODSDIALOGITEMLIVEIMPRESSION = 23;

  /**
   * Number 24 belongs to goods_dialog_item_product_sku and 27 to goods_dialog_product_sku. If the
   * two are swapped in the table below, a view reaches the case whose tag string does not match
   * its own tag, and that case throws IllegalArgumentException.
   */
  private static final int LAYOUT_GOODSDIALOGITEMPRODUCTSKU = 24;

  private static final int LAYOUT_GOODSDIALOGLIVEGUARDIANLIST = 25;

  private static final int LAYOUT_GOODSDIALOGLIVESHOPPINGGUIDEINFO = 26;

  private static final int LAYOUT_GOODSDIALOGPRODUCTSKU = 27;

  private static final int LAYOUT_GOODSDIALOGSHOPPINGCAR = 28;

  private static final int LAYOUT_GOODSDIALOGSHOPPINGGUIDEGOODS = 29;

  private static final int LAYOUT_GOODSDIALOGSHOWPUSHER = 30;

  private static final int LAYOUT_GOODSDIALOGSKUSELECT = 31;

  private static final int LAYOUT_GOODSDIALOGSTOP = 32;

  private static final int LAYOUT_GOODSDIALOGUPVIDEO = 33;

  private static final int LAYOUT_GOODSEMPTYANCHOR = 34;

  private static final int LAYOUT_GOODSFRAGMENTANCHORINFOLIST = 35;

  private static final int LAYOUT_GOODSFRAGMENTAUDIENCEINFOLIST = 36;

  private static final int LAYOUT_GOODSFRAGMENTONLINE = 37;

  private static final int LAYOUT_GOODSFRAGMENTUNNORMAL = 38;

  private static final int LAYOUT_GOODSFRAGMENTVIDEO = 39;

  private static final int LAYOUT_GOODSGUARDIANLISTFRAGMENT = 40;

  private static final int LAYOUT_GOODSITEMALLSCREENGIFT = 41;

  private static final int LAYOUT_GOODSITEMGIFT = 42;

  /**
   * 43 (goods_item_live_liveinfo) and 45 (goods_item_liveinfo) are separate layouts with
   * near-identical constant names. Each has its own binding class and its own tag string.
   */
  private static final int LAYOUT_GOODSITEMLIVELIVEINFO = 43;

  private static final int LAYOUT_GOODSITEMLIVERECOMMENDGOODS = 44;

  private static final int LAYOUT_GOODSITEMLIVEINFO = 45;

  private static final int LAYOUT_GOODSITEMMYGOODSSTORE = 46;

  private static final int LAYOUT_GOODSITEMSERVICETYPE = 47;

  private static final int LAYOUT_GOODSITEMSHOPPINGCARTCOUNT = 48;

  private static final int LAYOUT_GOODSITEMSHOPSDETAILCOLOR = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_GOODSITEMVIDEO = 50;

  /**
   * 51 opens the second group: (51 - 1) / 50 = 1, so this layout and every later one are built in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_GOODSLIVEBOTTOM = 51;

  private static final int LAYOUT_GOODSLIVEGOODSINFO = 52;

  private static final int LAYOUT_GOODSLIVESHARELAYOUT = 53;

  private static final int LAYOUT_GOODSLIVESTARTOFBUSINESS = 54;

  /**
   * goods_liver_video_preview sorts after every goods_live_ name because '_' comes before 'r'.
   * That is why it gets 55, right after the four goods_live_ layouts at 51 to 54.
   */
  private static final int LAYOUT_GOODSLIVERVIDEOPREVIEW = 55;

  private static final int LAYOUT_GOODSMOVEITEM = 56;

  private static final int LAYOUT_GOODSSHOPNEARITEM = 57;

  private static final int LAYOUT_GOODSSLIDEPOPITEM = 58;

  private static final int LAYOUT_GOODSVIDEOPREVIEW = 59;

  /**
   * 60 is the highest number, and INTERNAL_LAYOUT_ID_LOOKUP below is created with a capacity of
   * 60, one slot per layout.
   */
  private static final int LAYOUT_GOODSVIDEOSCROLL = 60;

  /**
   * Keys are R.layout resource IDs and values are the internal numbers above. SparseIntArray.get
   * returns 0 for a key it lacks, and that 0 is how a layout that is not listed here is
   * recognised.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

  static {
    // Each layout needs three matching entries: a put here, a case in the helper chosen by its
    // number, and a tag entry in InnerLayoutIdLookup. A layout missing from this block makes
    // getDataBinder return null for it, even if its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_activity_commodity_detail, LAYOUT_GOODSACTIVITYCOMMODITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_activity_home_shop, LAYOUT_GOODSACTIVITYHOMESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_activity_home_shop_detail, LAYOUT_GOODSACTIVITYHOMESHOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_activity_home_shop_item, LAYOUT_GOODSACTIVITYHOMESHOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_activity_live, LAYOUT_GOODSACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_activity_live_finish, LAYOUT_GOODSACTIVITYLIVEFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_activity_move, LAYOUT_GOODSACTIVITYMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_activity_my_wearhouse, LAYOUT_GOODSACTIVITYMYWEARHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_activity_report, LAYOUT_GOODSACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_activity_search, LAYOUT_GOODSACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_activity_search_item, LAYOUT_GOODSACTIVITYSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_activity_select, LAYOUT_GOODSACTIVITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_activity_video, LAYOUT_GOODSACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_activity_video_cut, LAYOUT_GOODSACTIVITYVIDEOCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_activity_viedeo_picker, LAYOUT_GOODSACTIVITYVIEDEOPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_all_categry_pop_item, LAYOUT_GOODSALLCATEGRYPOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_dialog_all_screen_gift, LAYOUT_GOODSDIALOGALLSCREENGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_dialog_answer, LAYOUT_GOODSDIALOGANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_dialog_audience_info, LAYOUT_GOODSDIALOGAUDIENCEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_dialog_beauty, LAYOUT_GOODSDIALOGBEAUTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_dialog_item_live_classify, LAYOUT_GOODSDIALOGITEMLIVECLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_dialog_item_live_goods, LAYOUT_GOODSDIALOGITEMLIVEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_dialog_item_live_impression, LAYOUT_GOODSDIALOGITEMLIVEIMPRESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_dialog_item_product_sku, LAYOUT_GOODSDIALOGITEMPRODUCTSKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_dialog_live_guardian_list, LAYOUT_GOODSDIALOGLIVEGUARDIANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_dialog_live_shoppingguide_info, LAYOUT_GOODSDIALOGLIVESHOPPINGGUIDEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_dialog_product_sku, LAYOUT_GOODSDIALOGPRODUCTSKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_dialog_shopping_car, LAYOUT_GOODSDIALOGSHOPPINGCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_dialog_shoppingguide_goods, LAYOUT_GOODSDIALOGSHOPPINGGUIDEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_dialog_show_pusher, LAYOUT_GOODSDIALOGSHOWPUSHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_dialog_sku_select, LAYOUT_GOODSDIALOGSKUSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_dialog_stop, LAYOUT_GOODSDIALOGSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_dialog_up_video, LAYOUT_GOODSDIALOGUPVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_empty_anchor, LAYOUT_GOODSEMPTYANCHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_fragment_anchor_info_list, LAYOUT_GOODSFRAGMENTANCHORINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_fragment_audience_info_list, LAYOUT_GOODSFRAGMENTAUDIENCEINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_fragment_online, LAYOUT_GOODSFRAGMENTONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_fragment_unnormal, LAYOUT_GOODSFRAGMENTUNNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_fragment_video, LAYOUT_GOODSFRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_guardian_list_fragment, LAYOUT_GOODSGUARDIANLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_item_all_screen_gift, LAYOUT_GOODSITEMALLSCREENGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_item_gift, LAYOUT_GOODSITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_item_live_liveinfo, LAYOUT_GOODSITEMLIVELIVEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_item_live_recommend_goods, LAYOUT_GOODSITEMLIVERECOMMENDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_item_liveinfo, LAYOUT_GOODSITEMLIVEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_item_my_goods_store, LAYOUT_GOODSITEMMYGOODSSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_item_service_type, LAYOUT_GOODSITEMSERVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_item_shopping_cart_count, LAYOUT_GOODSITEMSHOPPINGCARTCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_item_shops_detail_color, LAYOUT_GOODSITEMSHOPSDETAILCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_item_video, LAYOUT_GOODSITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_live_bottom, LAYOUT_GOODSLIVEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_live_goods_info, LAYOUT_GOODSLIVEGOODSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_live_share_layout, LAYOUT_GOODSLIVESHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_live_start_of_business, LAYOUT_GOODSLIVESTARTOFBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_liver_video_preview, LAYOUT_GOODSLIVERVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_move_item, LAYOUT_GOODSMOVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_shop_near_item, LAYOUT_GOODSSHOPNEARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_slide_pop_item, LAYOUT_GOODSSLIDEPOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_video_preview, LAYOUT_GOODSVIDEOPREVIEW);
    // The table is filled once, during class initialisation and before any getDataBinder call can
    // run. Nothing in this class writes to it afterwards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_video_scroll, LAYOUT_GOODSVIDEOSCROLL);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case accepts only its own tag, which is
   * "layout/" plus the layout name plus "_0". Any other tag makes the case throw
   * IllegalArgumentException naming the layout and the tag received. A number with no case falls
   * out of the switch and yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_GOODSACTIVITYCOMMODITYDETAIL: {
        // The string literal is the receiver of equals. A tag that is not a String, or is a String
        // for another layout, therefore just fails the test and reaches the throw below instead of
        // causing a ClassCastException.
        if ("layout/goods_activity_commodity_detail_0".equals(tag)) {
          return new GoodsActivityCommodityDetailBindingImpl(component, view);
        }
        // Reached when the view's tag names a different layout or variant. The received tag is
        // appended so the mismatch shows in the message.
        throw new IllegalArgumentException("The tag for goods_activity_commodity_detail is invalid. Received: " + tag);
      }
      // goods_activity_home_shop, _detail and _item share a prefix, but equals compares whole
      // strings, so each of these three cases accepts only its own tag.
      case  LAYOUT_GOODSACTIVITYHOMESHOP: {
        if ("layout/goods_activity_home_shop_0".equals(tag)) {
          return new GoodsActivityHomeShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_activity_home_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSACTIVITYHOMESHOPDETAIL: {
        if ("layout/goods_activity_home_shop_detail_0".equals(tag)) {
          return new GoodsActivityHomeShopDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_activity_home_shop_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSACTIVITYHOMESHOPITEM: {
        if ("layout/goods_activity_home_shop_item_0".equals(tag)) {
          return new GoodsActivityHomeShopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_activity_home_shop_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSACTIVITYLIVE: {
        if ("layout/goods_activity_live_0".equals(tag)) {
          return new GoodsActivityLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_activity_live is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSACTIVITYLIVEFINISH: {
        if ("layout/goods_activity_live_finish_0".equals(tag)) {
          return new GoodsActivityLiveFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_activity_live_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSACTIVITYMOVE: {
        if ("layout/goods_activity_move_0".equals(tag)) {
          return new GoodsActivityMoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_activity_move is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSACTIVITYMYWEARHOUSE: {
        if ("layout/goods_activity_my_wearhouse_0".equals(tag)) {
          return new GoodsActivityMyWearhouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_activity_my_wearhouse is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSACTIVITYREPORT: {
        if ("layout/goods_activity_report_0".equals(tag)) {
          return new GoodsActivityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_activity_report is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSACTIVITYSEARCH: {
        if ("layout/goods_activity_search_0".equals(tag)) {
          return new GoodsActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSACTIVITYSEARCHITEM: {
        if ("layout/goods_activity_search_item_0".equals(tag)) {
          return new GoodsActivitySearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_activity_search_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSACTIVITYSELECT: {
        if ("layout/goods_activity_select_0".equals(tag)) {
          return new GoodsActivitySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_activity_select is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSACTIVITYVIDEO: {
        if ("layout/goods_activity_video_0".equals(tag)) {
          return new GoodsActivityVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_activity_video is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSACTIVITYVIDEOCUT: {
        if ("layout/goods_activity_video_cut_0".equals(tag)) {
          return new GoodsActivityVideoCutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_activity_video_cut is invalid. Received: " + tag);
      }
      // The tag literal spells the layout name exactly as the resource does. Renaming the resource
      // means changing this literal, its InnerLayoutIdLookup key and its table entry together.
      case  LAYOUT_GOODSACTIVITYVIEDEOPICKER: {
        if ("layout/goods_activity_viedeo_picker_0".equals(tag)) {
          return new GoodsActivityViedeoPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_activity_viedeo_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSALLCATEGRYPOPITEM: {
        if ("layout/goods_all_categry_pop_item_0".equals(tag)) {
          return new GoodsAllCategryPopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_all_categry_pop_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSDIALOGALLSCREENGIFT: {
        if ("layout/goods_dialog_all_screen_gift_0".equals(tag)) {
          return new GoodsDialogAllScreenGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_dialog_all_screen_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSDIALOGANSWER: {
        if ("layout/goods_dialog_answer_0".equals(tag)) {
          return new GoodsDialogAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_dialog_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSDIALOGAUDIENCEINFO: {
        if ("layout/goods_dialog_audience_info_0".equals(tag)) {
          return new GoodsDialogAudienceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_dialog_audience_info is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSDIALOGBEAUTY: {
        if ("layout/goods_dialog_beauty_0".equals(tag)) {
          return new GoodsDialogBeautyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_dialog_beauty is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSDIALOGITEMLIVECLASSIFY: {
        if ("layout/goods_dialog_item_live_classify_0".equals(tag)) {
          return new GoodsDialogItemLiveClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_dialog_item_live_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSDIALOGITEMLIVEGOODS: {
        if ("layout/goods_dialog_item_live_goods_0".equals(tag)) {
          return new GoodsDialogItemLiveGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_dialog_item_live_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSDIALOGITEMLIVEIMPRESSION: {
        if ("layout/goods_dialog_item_live_impression_0".equals(tag)) {
          return new GoodsDialogItemLiveImpressionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_dialog_item_live_impression is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSDIALOGITEMPRODUCTSKU: {
        if ("layout/goods_dialog_item_product_sku_0".equals(tag)) {
          return new GoodsDialogItemProductSkuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_dialog_item_product_sku is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSDIALOGLIVEGUARDIANLIST: {
        if ("layout/goods_dialog_live_guardian_list_0".equals(tag)) {
          return new GoodsDialogLiveGuardianListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_dialog_live_guardian_list is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSDIALOGLIVESHOPPINGGUIDEINFO: {
        if ("layout/goods_dialog_live_shoppingguide_info_0".equals(tag)) {
          return new GoodsDialogLiveShoppingguideInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_dialog_live_shoppingguide_info is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSDIALOGPRODUCTSKU: {
        if ("layout/goods_dialog_product_sku_0".equals(tag)) {
          return new GoodsDialogProductSkuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_dialog_product_sku is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSDIALOGSHOPPINGCAR: {
        if ("layout/goods_dialog_shopping_car_0".equals(tag)) {
          return new GoodsDialogShoppingCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_dialog_shopping_car is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSDIALOGSHOPPINGGUIDEGOODS: {
        if ("layout/goods_dialog_shoppingguide_goods_0".equals(tag)) {
          return new GoodsDialogShoppingguideGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_dialog_shoppingguide_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSDIALOGSHOWPUSHER: {
        if ("layout/goods_dialog_show_pusher_0".equals(tag)) {
          return new GoodsDialogShowPusherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_dialog_show_pusher is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSDIALOGSKUSELECT: {
        if ("layout/goods_dialog_sku_select_0".equals(tag)) {
          return new GoodsDialogSkuSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_dialog_sku_select is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSDIALOGSTOP: {
        if ("layout/goods_dialog_stop_0".equals(tag)) {
          return new GoodsDialogStopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_dialog_stop is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSDIALOGUPVIDEO: {
        if ("layout/goods_dialog_up_video_0".equals(tag)) {
          return new GoodsDialogUpVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_dialog_up_video is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSEMPTYANCHOR: {
        if ("layout/goods_empty_anchor_0".equals(tag)) {
          return new GoodsEmptyAnchorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_empty_anchor is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSFRAGMENTANCHORINFOLIST: {
        if ("layout/goods_fragment_anchor_info_list_0".equals(tag)) {
          return new GoodsFragmentAnchorInfoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_fragment_anchor_info_list is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSFRAGMENTAUDIENCEINFOLIST: {
        if ("layout/goods_fragment_audience_info_list_0".equals(tag)) {
          return new GoodsFragmentAudienceInfoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_fragment_audience_info_list is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSFRAGMENTONLINE: {
        if ("layout/goods_fragment_online_0".equals(tag)) {
          return new GoodsFragmentOnlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_fragment_online is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSFRAGMENTUNNORMAL: {
        if ("layout/goods_fragment_unnormal_0".equals(tag)) {
          return new GoodsFragmentUnnormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_fragment_unnormal is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSFRAGMENTVIDEO: {
        if ("layout/goods_fragment_video_0".equals(tag)) {
          return new GoodsFragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_fragment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSGUARDIANLISTFRAGMENT: {
        if ("layout/goods_guardian_list_fragment_0".equals(tag)) {
          return new GoodsGuardianListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_guardian_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSITEMALLSCREENGIFT: {
        if ("layout/goods_item_all_screen_gift_0".equals(tag)) {
          return new GoodsItemAllScreenGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_item_all_screen_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSITEMGIFT: {
        if ("layout/goods_item_gift_0".equals(tag)) {
          return new GoodsItemGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_item_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSITEMLIVELIVEINFO: {
        if ("layout/goods_item_live_liveinfo_0".equals(tag)) {
          return new GoodsItemLiveLiveinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_item_live_liveinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSITEMLIVERECOMMENDGOODS: {
        if ("layout/goods_item_live_recommend_goods_0".equals(tag)) {
          return new GoodsItemLiveRecommendGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_item_live_recommend_goods is invalid. Received: " + tag);
      }
      // The tag "layout/goods_item_liveinfo_0" differs from the goods_item_live_liveinfo tag of
      // case 43. Neither of these near-twin layouts can therefore bind the other's class.
      case  LAYOUT_GOODSITEMLIVEINFO: {
        if ("layout/goods_item_liveinfo_0".equals(tag)) {
          return new GoodsItemLiveinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_item_liveinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSITEMMYGOODSSTORE: {
        if ("layout/goods_item_my_goods_store_0".equals(tag)) {
          return new GoodsItemMyGoodsStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_item_my_goods_store is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSITEMSERVICETYPE: {
        if ("layout/goods_item_service_type_0".equals(tag)) {
          return new GoodsItemServiceTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_item_service_type is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSITEMSHOPPINGCARTCOUNT: {
        if ("layout/goods_item_shopping_cart_count_0".equals(tag)) {
          return new GoodsItemShoppingCartCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_item_shopping_cart_count is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSITEMSHOPSDETAILCOLOR: {
        if ("layout/goods_item_shops_detail_color_0".equals(tag)) {
          return new GoodsItemShopsDetailColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_item_shops_detail_color is invalid. Received: " + tag);
      }
      // Last case of this method. The next number, 51, is routed to internalGetViewDataBinding1,
      // so a case for it here would never run.
      case  LAYOUT_GOODSITEMVIDEO: {
        if ("layout/goods_item_video_0".equals(tag)) {
          return new GoodsItemVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_item_video is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. getDataBinder sends only 1 to 50 here, and
    // each of those has a case, so calls through that path do not get here.
    return null;
  }

  /**
   * Follows the same rules as internalGetViewDataBinding0 for internal numbers 51 to 60: a
   * matching tag gives a new binding, a wrong tag throws, and a number with no case gives null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the second group: R.layout.goods_live_bottom maps to 51, and (51 - 1) / 50 =
      // 1 selects this method.
      case  LAYOUT_GOODSLIVEBOTTOM: {
        if ("layout/goods_live_bottom_0".equals(tag)) {
          return new GoodsLiveBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_live_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSLIVEGOODSINFO: {
        if ("layout/goods_live_goods_info_0".equals(tag)) {
          return new GoodsLiveGoodsInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_live_goods_info is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSLIVESHARELAYOUT: {
        if ("layout/goods_live_share_layout_0".equals(tag)) {
          return new GoodsLiveShareLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_live_share_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSLIVESTARTOFBUSINESS: {
        if ("layout/goods_live_start_of_business_0".equals(tag)) {
          return new GoodsLiveStartOfBusinessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_live_start_of_business is invalid. Received: " + tag);
      }
      // goods_liver_video_preview (55) and goods_video_preview (59) are separate layouts with
      // separate tags, so each keeps its own case.
      case  LAYOUT_GOODSLIVERVIDEOPREVIEW: {
        if ("layout/goods_liver_video_preview_0".equals(tag)) {
          return new GoodsLiverVideoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_liver_video_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSMOVEITEM: {
        if ("layout/goods_move_item_0".equals(tag)) {
          return new GoodsMoveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_move_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSSHOPNEARITEM: {
        if ("layout/goods_shop_near_item_0".equals(tag)) {
          return new GoodsShopNearItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_shop_near_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSSLIDEPOPITEM: {
        if ("layout/goods_slide_pop_item_0".equals(tag)) {
          return new GoodsSlidePopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_slide_pop_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSVIDEOPREVIEW: {
        if ("layout/goods_video_preview_0".equals(tag)) {
          return new GoodsVideoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_video_preview is invalid. Received: " + tag);
      }
      // Highest number, 60, gives (60 - 1) / 50 = 1. A layout numbered 101 or more would need a
      // third method and a case 2 in the dispatcher, since (101 - 1) / 50 = 2.
      case  LAYOUT_GOODSVIDEOSCROLL: {
        if ("layout/goods_video_scroll_0".equals(tag)) {
          return new GoodsVideoScrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_video_scroll is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 51 to 60, and the dispatcher does not send such numbers
    // here.
    return null;
  }

  /**
   * Entry point for a layout inflated with a single root view. It translates layoutId to the
   * internal number, requires the root view to carry a tag, and passes both to the helper for that
   * number's group of 50. A layoutId unknown to this module returns null without reading the tag
   * or touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.goods_item_gift gives 42, while a layout ID that is not in the table gives
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed here, so views of unlisted
      // layouts are never inspected.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails here with RuntimeException, before any
        // helper runs. The helpers therefore never receive a null tag.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Worked numbers: 42 gives (42 - 1) / 50 = 0 and lands here, and 50 gives 49 / 50 = 0 as
        // well.
        case 0: {
          // The internal number is passed, not layoutId, because the helpers' cases are keyed on
          // the internal numbers.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // 51 gives 50 / 50 = 1 and 60 gives 59 / 50 = 1. Because the highest number is 60, no
        // value past 1 reaches this switch.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layout IDs that map to 0, that is, layouts not listed in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload for a layout with several root views. It returns null for a null or empty array,
   * looks up the layout's number, and requires the first view to carry a tag when the layout is
   * listed here. After that check the result is null for every layout ID, as the switch below
   * lists no cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array is checked before views[0] is read, so an empty array returns null rather than
    // throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A listed layout with an untagged first view throws RuntimeException, the same rule as in
        // the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a root-view tag string into the R.layout ID it belongs to. For
   * example, "layout/goods_item_gift_0" gives R.layout.goods_item_gift. A null tag, or a tag not
   * listed in InnerLayoutIdLookup, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that a null tag returns 0 without triggering initialisation of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The value is kept as an Integer so that a missing key shows up as null. Unboxing it straight
    // into an int would throw NullPointerException for an unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a property number used by the bindings to its name, for example 4 to "viewModel" and 0 to
   * "_all". SparseArray.get returns null for a number not in InnerBrLookup, so an unknown number
   * gives null, not an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this module depends on: one from the data-binding base adapters library and
   * one from the common module. A new list holding both is built on every call, sized for exactly
   * these two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalleto.dianbo.module.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property-number table for convertBrIdToString. As a nested static class it is initialised on
   * first access to sKeys, so the table is filled only when a name is first requested. Java's
   * class-initialisation rules make that fill run once, even when several threads make the first
   * call at the same time.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the consecutive numbers 0 to 26. SparseArray keeps them sorted and finds them by
     * binary search.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Number 0 is "_all", the name the data-binding library uses for a change that covers all
      // properties at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "radiusTopLeft");
      sKeys.put(2, "listener");
      sKeys.put(3, "radiusBottomRight");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "model");
      sKeys.put(6, "radiusTopRight");
      sKeys.put(7, "radiusBottomLeft");
      sKeys.put(8, "showGuideLayout");
      sKeys.put(9, "listDataInfo");
      sKeys.put(10, "shopInfo");
      sKeys.put(11, "isLast");
      sKeys.put(12, "isGuideGoodsList");
      sKeys.put(13, "salesmanInfo");
      sKeys.put(14, "goodsModel");
      sKeys.put(15, "isCart");
      sKeys.put(16, "goodDetailInfo");
      sKeys.put(17, "totalsAmount");
      sKeys.put(18, "audienceInfo");
      sKeys.put(19, "shoppingCartCount");
      sKeys.put(20, "goodsDetailModel");
      sKeys.put(21, "detailModel");
      sKeys.put(22, "impression");
      sKeys.put(23, "backgroundDrawable");
      sKeys.put(24, "guideInfo");
      sKeys.put(25, "filtrModel");
      // 26 is the highest property number, so the table holds 27 entries, 0 through 26.
      sKeys.put(26, "showShopInfo");
    }
  }

  /**
   * Tag table for getLayoutId, loaded lazily on first use in the same way as InnerBrLookup. Its
   * keys must be exactly the strings the helper methods compare against. Its values must be the
   * R.layout IDs used as keys of INTERNAL_LAYOUT_ID_LOOKUP, so that a tag read from a view turns
   * back into an ID that getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      // Every key has the form "layout/" + layout name + "_0". A mistyped key only makes
      // getLayoutId return 0 for that tag; getDataBinder compares against its own literals and is
      // not affected.
      sKeys.put("layout/goods_activity_commodity_detail_0", R.layout.goods_activity_commodity_detail);
      sKeys.put("layout/goods_activity_home_shop_0", R.layout.goods_activity_home_shop);
      sKeys.put("layout/goods_activity_home_shop_detail_0", R.layout.goods_activity_home_shop_detail);
      sKeys.put("layout/goods_activity_home_shop_item_0", R.layout.goods_activity_home_shop_item);
      sKeys.put("layout/goods_activity_live_0", R.layout.goods_activity_live);
      sKeys.put("layout/goods_activity_live_finish_0", R.layout.goods_activity_live_finish);
      sKeys.put("layout/goods_activity_move_0", R.layout.goods_activity_move);
      sKeys.put("layout/goods_activity_my_wearhouse_0", R.layout.goods_activity_my_wearhouse);
      sKeys.put("layout/goods_activity_report_0", R.layout.goods_activity_report);
      sKeys.put("layout/goods_activity_search_0", R.layout.goods_activity_search);
      sKeys.put("layout/goods_activity_search_item_0", R.layout.goods_activity_search_item);
      sKeys.put("layout/goods_activity_select_0", R.layout.goods_activity_select);
      sKeys.put("layout/goods_activity_video_0", R.layout.goods_activity_video);
      sKeys.put("layout/goods_activity_video_cut_0", R.layout.goods_activity_video_cut);
      sKeys.put("layout/goods_activity_viedeo_picker_0", R.layout.goods_activity_viedeo_picker);
      sKeys.put("layout/goods_all_categry_pop_item_0", R.layout.goods_all_categry_pop_item);
      sKeys.put("layout/goods_dialog_all_screen_gift_0", R.layout.goods_dialog_all_screen_gift);
      sKeys.put("layout/goods_dialog_answer_0", R.layout.goods_dialog_answer);
      sKeys.put("layout/goods_dialog_audience_info_0", R.layout.goods_dialog_audience_info);
      sKeys.put("layout/goods_dialog_beauty_0", R.layout.goods_dialog_beauty);
      sKeys.put("layout/goods_dialog_item_live_classify_0", R.layout.goods_dialog_item_live_classify);
      sKeys.put("layout/goods_dialog_item_live_goods_0", R.layout.goods_dialog_item_live_goods);
      sKeys.put("layout/goods_dialog_item_live_impression_0", R.layout.goods_dialog_item_live_impression);
      sKeys.put("layout/goods_dialog_item_product_sku_0", R.layout.goods_dialog_item_product_sku);
      sKeys.put("layout/goods_dialog_live_guardian_list_0", R.layout.goods_dialog_live_guardian_list);
      sKeys.put("layout/goods_dialog_live_shoppingguide_info_0", R.layout.goods_dialog_live_shoppingguide_info);
      sKeys.put("layout/goods_dialog_product_sku_0", R.layout.goods_dialog_product_sku);
      sKeys.put("layout/goods_dialog_shopping_car_0", R.layout.goods_dialog_shopping_car);
      sKeys.put("layout/goods_dialog_shoppingguide_goods_0", R.layout.goods_dialog_shoppingguide_goods);
      sKeys.put("layout/goods_dialog_show_pusher_0", R.layout.goods_dialog_show_pusher);
      sKeys.put("layout/goods_dialog_sku_select_0", R.layout.goods_dialog_sku_select);
      sKeys.put("layout/goods_dialog_stop_0", R.layout.goods_dialog_stop);
      sKeys.put("layout/goods_dialog_up_video_0", R.layout.goods_dialog_up_video);
      sKeys.put("layout/goods_empty_anchor_0", R.layout.goods_empty_anchor);
      sKeys.put("layout/goods_fragment_anchor_info_list_0", R.layout.goods_fragment_anchor_info_list);
      sKeys.put("layout/goods_fragment_audience_info_list_0", R.layout.goods_fragment_audience_info_list);
      sKeys.put("layout/goods_fragment_online_0", R.layout.goods_fragment_online);
      sKeys.put("layout/goods_fragment_unnormal_0", R.layout.goods_fragment_unnormal);
      sKeys.put("layout/goods_fragment_video_0", R.layout.goods_fragment_video);
      sKeys.put("layout/goods_guardian_list_fragment_0", R.layout.goods_guardian_list_fragment);
      sKeys.put("layout/goods_item_all_screen_gift_0", R.layout.goods_item_all_screen_gift);
      sKeys.put("layout/goods_item_gift_0", R.layout.goods_item_gift);
      sKeys.put("layout/goods_item_live_liveinfo_0", R.layout.goods_item_live_liveinfo);
      sKeys.put("layout/goods_item_live_recommend_goods_0", R.layout.goods_item_live_recommend_goods);
      sKeys.put("layout/goods_item_liveinfo_0", R.layout.goods_item_liveinfo);
      sKeys.put("layout/goods_item_my_goods_store_0", R.layout.goods_item_my_goods_store);
      sKeys.put("layout/goods_item_service_type_0", R.layout.goods_item_service_type);
      sKeys.put("layout/goods_item_shopping_cart_count_0", R.layout.goods_item_shopping_cart_count);
      sKeys.put("layout/goods_item_shops_detail_color_0", R.layout.goods_item_shops_detail_color);
      sKeys.put("layout/goods_item_video_0", R.layout.goods_item_video);
      sKeys.put("layout/goods_live_bottom_0", R.layout.goods_live_bottom);
      sKeys.put("layout/goods_live_goods_info_0", R.layout.goods_live_goods_info);
      sKeys.put("layout/goods_live_share_layout_0", R.layout.goods_live_share_layout);
      sKeys.put("layout/goods_live_start_of_business_0", R.layout.goods_live_start_of_business);
      sKeys.put("layout/goods_liver_video_preview_0", R.layout.goods_liver_video_preview);
      sKeys.put("layout/goods_move_item_0", R.layout.goods_move_item);
      sKeys.put("layout/goods_shop_near_item_0", R.layout.goods_shop_near_item);
      sKeys.put("layout/goods_slide_pop_item_0", R.layout.goods_slide_pop_item);
      sKeys.put("layout/goods_video_preview_0", R.layout.goods_video_preview);
      // Sixty entries in all, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout with no entry
      // here can still be bound, but getLayoutId cannot find it from its tag.
      sKeys.put("layout/goods_video_scroll_0", R.layout.goods_video_scroll);
    }
  }
}
