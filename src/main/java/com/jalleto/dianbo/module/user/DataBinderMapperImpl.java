/*
 * Maps the user module's Android layout resources to the data-binding classes that wrap their
 * inflated views, for the androidx data binding framework this class extends. A static table turns
 * each layout resource id into a small local number. That number picks which binding class to
 * build, once the root view's tag has been checked against the tag text expected for that layout.
 * A second table goes the other way, from a tag string back to a layout resource id, and a third
 * turns numeric binding-variable ids into their names. The dependency list returns the mappers of
 * the base adapters library and the common module, so their layouts and variables resolve beside
 * these.
 */
package com.jalleto.dianbo.module.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.user.databinding.UserActivityAccountWithdrawBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserActivityAuthBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserActivityAuthInfoBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserActivityAuthScheduleBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserActivityChatBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserActivityEnterManagerBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserActivityEvaluationBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserActivityImpressLabelBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserActivityLoginBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserActivityMesageListBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserActivityMineIncomeBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserActivityOrderBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserActivityPersonalInfoBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserActivityPersonalNicknameBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserActivityPersonalSignatureBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserActivitySetUpBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserActivitySettingPwdBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserActivitySubAccountBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserActivitySubAccountManagerBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserActivityTestBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserActivityVerityIdentityBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserDialogPopBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserFragmentCenterAssetsBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserFragmentCenterBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserFragmentEnterManagerBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserFragmentFocusOnBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserFragmentGroupSendBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserFragmentHaveAccountBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserFragmentHomeBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserFragmentMesageListBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserFragmentMessageBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserFragmentNoAccountBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserFragmentRewardRecordBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserFragmentWithdrawalRecordBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserItemHomeTemplate1BindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserItemHomeTemplate2BindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserItemHomeTemplate3BindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserItemHomeTemplate4BindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserItemHomeTemplate5BindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserItemHomeTemplate6BindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserItemSubAccountManagerBindingImpl;
import com.jalleto.dianbo.module.user.databinding.UserSubAccountItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields; the lookup methods read only the static tables below. Those tables are
 * filled once in static initializers and never written afterwards in this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 42 with no gaps. 0 is never used because a SparseIntArray
   * lookup returns 0 for a missing key, so 0 can mean "not a layout of this module".
   */
  private static final int LAYOUT_USERACTIVITYACCOUNTWITHDRAW = 1;

  private static final int LAYOUT_USERACTIVITYAUTH = 2;

  private static final int LAYOUT_USERACTIVITYAUTHINFO = 3;

  private static final int LAYOUT_USERACTIVITYAUTHSCHEDULE = 4;

  private static final int LAYOUT_USERACTIVITYCHAT = 5;

  private static final int LAYOUT_USERACTIVITYENTERMANAGER = 6;

  private static final int LAYOUT_USERACTIVITYEVALUATION = 7;

  private static final int LAYOUT_USERACTIVITYIMPRESSLABEL = 8;

  private static final int LAYOUT_USERACTIVITYLOGIN = 9;

  private static final int LAYOUT_USERACTIVITYMESAGELIST = 10;

  private static final int LAYOUT_USERACTIVITYMINEINCOME = 11;

  private static final int LAYOUT_USERACTIVITYORDER = 12;

  private static final int LAYOUT_USERACTIVITYPERSONALINFO = 13;

  private static final int LAYOUT_USERACTIVITYPERSONALNICKNAME = 14;

  private static final int LAYOUT_USERACTIVITYPERSONALSIGNATURE = 15;

  /**
   * The lookup table and the switch use the value, not the declaration order. SETTINGPWD being 17
   * while declared before SETUP at 16 changes nothing. An added layout needs an unused positive
   * number, registered in the table below and given a case in the switch. Without the case,
   * getDataBinder falls through and returns null for it.
   */
  private static final int LAYOUT_USERACTIVITYSETTINGPWD = 17;

  private static final int LAYOUT_USERACTIVITYSETUP = 16;

  private static final int LAYOUT_USERACTIVITYSUBACCOUNT = 18;

  private static final int LAYOUT_USERACTIVITYSUBACCOUNTMANAGER = 19;

  private static final int LAYOUT_USERACTIVITYTEST = 20;

  private static final int LAYOUT_USERACTIVITYVERITYIDENTITY = 21;

  private static final int LAYOUT_USERDIALOGPOP = 22;

  private static final int LAYOUT_USERFRAGMENTCENTER = 23;

  private static final int LAYOUT_USERFRAGMENTCENTERASSETS = 24;

  private static final int LAYOUT_USERFRAGMENTENTERMANAGER = 25;

  private static final int LAYOUT_USERFRAGMENTFOCUSON = 26;

  private static final int LAYOUT_USERFRAGMENTGROUPSEND = 27;

  private static final int LAYOUT_USERFRAGMENTHAVEACCOUNT = 28;

  private static final int LAYOUT_USERFRAGMENTHOME = 29;

  private static final int LAYOUT_USERFRAGMENTMESAGELIST = 30;

  private static final int LAYOUT_USERFRAGMENTMESSAGE = 31;

  private static final int LAYOUT_USERFRAGMENTNOACCOUNT = 32;

  private static final int LAYOUT_USERFRAGMENTREWARDRECORD = 33;

  private static final int LAYOUT_USERFRAGMENTWITHDRAWALRECORD = 34;

  private static final int LAYOUT_USERITEMHOMETEMPLATE1 = 35;

  private static final int LAYOUT_USERITEMHOMETEMPLATE2 = 36;

  private static final int LAYOUT_USERITEMHOMETEMPLATE3 = 37;

  private static final int LAYOUT_USERITEMHOMETEMPLATE4 = 38;

  private static final int LAYOUT_USERITEMHOMETEMPLATE5 = 39;

  private static final int LAYOUT_USERITEMHOMETEMPLATE6 = 40;

  private static final int LAYOUT_USERITEMSUBACCOUNTMANAGER = 41;

  private static final int LAYOUT_USERSUBACCOUNTITEM = 42;

  /**
   * Translates R.layout resource ids, which are large and not contiguous, into the dense local
   * numbers above. The initial capacity of 42 matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Each put pairs one layout resource with its local number. A repeated resource key would
    // overwrite the earlier entry and leave one local number unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_account_withdraw, LAYOUT_USERACTIVITYACCOUNTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_auth, LAYOUT_USERACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_auth_info, LAYOUT_USERACTIVITYAUTHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_auth_schedule, LAYOUT_USERACTIVITYAUTHSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_chat, LAYOUT_USERACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_enter_manager, LAYOUT_USERACTIVITYENTERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_evaluation, LAYOUT_USERACTIVITYEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_impress_label, LAYOUT_USERACTIVITYIMPRESSLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_login, LAYOUT_USERACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_mesage_list, LAYOUT_USERACTIVITYMESAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_mine_income, LAYOUT_USERACTIVITYMINEINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_order, LAYOUT_USERACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_personal_info, LAYOUT_USERACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_personal_nickname, LAYOUT_USERACTIVITYPERSONALNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_personal_signature, LAYOUT_USERACTIVITYPERSONALSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_set_up, LAYOUT_USERACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_setting_pwd, LAYOUT_USERACTIVITYSETTINGPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_sub_account, LAYOUT_USERACTIVITYSUBACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_sub_account_manager, LAYOUT_USERACTIVITYSUBACCOUNTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_test, LAYOUT_USERACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_verity_identity, LAYOUT_USERACTIVITYVERITYIDENTITY);
    // The one dialog layout goes through the same tag check as the activity, fragment and item
    // layouts; the switch does not treat kinds of layout differently.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_pop, LAYOUT_USERDIALOGPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_center, LAYOUT_USERFRAGMENTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_center_assets, LAYOUT_USERFRAGMENTCENTERASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_enter_manager, LAYOUT_USERFRAGMENTENTERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_focus_on, LAYOUT_USERFRAGMENTFOCUSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_group_send, LAYOUT_USERFRAGMENTGROUPSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_have_account, LAYOUT_USERFRAGMENTHAVEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_home, LAYOUT_USERFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_mesage_list, LAYOUT_USERFRAGMENTMESAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_message, LAYOUT_USERFRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_no_account, LAYOUT_USERFRAGMENTNOACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_reward_record, LAYOUT_USERFRAGMENTREWARDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_withdrawal_record, LAYOUT_USERFRAGMENTWITHDRAWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_home_template1, LAYOUT_USERITEMHOMETEMPLATE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_home_template2, LAYOUT_USERITEMHOMETEMPLATE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_home_template3, LAYOUT_USERITEMHOMETEMPLATE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_home_template4, LAYOUT_USERITEMHOMETEMPLATE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_home_template5, LAYOUT_USERITEMHOMETEMPLATE5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_home_template6, LAYOUT_USERITEMHOMETEMPLATE6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_sub_account_manager, LAYOUT_USERITEMSUBACCOUNTMANAGER);
    // Last entry, local 42; the table now holds 42 keys, the capacity it was created with.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_sub_account_item, LAYOUT_USERSUBACCOUNTITEM);
  }

  /**
   * Builds the binding for a single root view in three steps: resource id to local number, tag
   * check, then construction of the matching binding class over the view and the given component.
   * Returns null for layouts not registered here. Throws when a registered layout's view has no
   * tag or the wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id absent from the table, such as one from another module's R class, gives 0
    // here, and the method skips straight to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value is between 1 and 42, so this test separates registered layouts from all
    // other ids.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it was inflated from. It is read once before the
      // switch because each case compares against it.
      final Object tag = view.getTag();
      // A registered layout whose root view carries no tag cannot be matched to a binding. This
      // fails with an unchecked exception instead of returning the null that unregistered layouts
      // get.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 42 local numbers has its own case, so any positive lookup result lands in one
      // of them; there is no default branch.
      switch(localizedLayoutId) {
        case  LAYOUT_USERACTIVITYACCOUNTWITHDRAW: {
          // The check is string equality with the constant on the left. A tag that is not a
          // String, or a String for another layout, fails the test instead of throwing. Example:
          // R.layout.user_activity_account_withdraw looks up to local 1, and a view tagged
          // layout/user_activity_account_withdraw_0 then yields the withdraw binding.
          if ("layout/user_activity_account_withdraw_0".equals(tag)) {
            return new UserActivityAccountWithdrawBindingImpl(component, view);
          }
          // Reached when the view's tag belongs to some other layout than the requested resource
          // id. The message carries the received tag so the mismatching layout can be identified.
          throw new IllegalArgumentException("The tag for user_activity_account_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYAUTH: {
          if ("layout/user_activity_auth_0".equals(tag)) {
            return new UserActivityAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYAUTHINFO: {
          if ("layout/user_activity_auth_info_0".equals(tag)) {
            return new UserActivityAuthInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_auth_info is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYAUTHSCHEDULE: {
          if ("layout/user_activity_auth_schedule_0".equals(tag)) {
            return new UserActivityAuthScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_auth_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCHAT: {
          if ("layout/user_activity_chat_0".equals(tag)) {
            return new UserActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYENTERMANAGER: {
          if ("layout/user_activity_enter_manager_0".equals(tag)) {
            return new UserActivityEnterManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_enter_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYEVALUATION: {
          if ("layout/user_activity_evaluation_0".equals(tag)) {
            return new UserActivityEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYIMPRESSLABEL: {
          if ("layout/user_activity_impress_label_0".equals(tag)) {
            return new UserActivityImpressLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_impress_label is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYLOGIN: {
          if ("layout/user_activity_login_0".equals(tag)) {
            return new UserActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYMESAGELIST: {
          if ("layout/user_activity_mesage_list_0".equals(tag)) {
            return new UserActivityMesageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_mesage_list is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYMINEINCOME: {
          if ("layout/user_activity_mine_income_0".equals(tag)) {
            return new UserActivityMineIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_mine_income is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYORDER: {
          if ("layout/user_activity_order_0".equals(tag)) {
            return new UserActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYPERSONALINFO: {
          if ("layout/user_activity_personal_info_0".equals(tag)) {
            return new UserActivityPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYPERSONALNICKNAME: {
          if ("layout/user_activity_personal_nickname_0".equals(tag)) {
            return new UserActivityPersonalNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_personal_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYPERSONALSIGNATURE: {
          if ("layout/user_activity_personal_signature_0".equals(tag)) {
            return new UserActivityPersonalSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_personal_signature is invalid. Received: " + tag);
        }
        // This case handles local 16 and the next one handles 17. The switch dispatches by value,
        // so the order of cases here need not follow the numbering.
        case  LAYOUT_USERACTIVITYSETUP: {
          if ("layout/user_activity_set_up_0".equals(tag)) {
            return new UserActivitySetUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_set_up is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSETTINGPWD: {
          if ("layout/user_activity_setting_pwd_0".equals(tag)) {
            return new UserActivitySettingPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_setting_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSUBACCOUNT: {
          if ("layout/user_activity_sub_account_0".equals(tag)) {
            return new UserActivitySubAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_sub_account is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSUBACCOUNTMANAGER: {
          if ("layout/user_activity_sub_account_manager_0".equals(tag)) {
            return new UserActivitySubAccountManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_sub_account_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYTEST: {
          if ("layout/user_activity_test_0".equals(tag)) {
            return new UserActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYVERITYIDENTITY: {
          if ("layout/user_activity_verity_identity_0".equals(tag)) {
            return new UserActivityVerityIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_verity_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDIALOGPOP: {
          if ("layout/user_dialog_pop_0".equals(tag)) {
            return new UserDialogPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTCENTER: {
          if ("layout/user_fragment_center_0".equals(tag)) {
            return new UserFragmentCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_center is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTCENTERASSETS: {
          if ("layout/user_fragment_center_assets_0".equals(tag)) {
            return new UserFragmentCenterAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_center_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTENTERMANAGER: {
          if ("layout/user_fragment_enter_manager_0".equals(tag)) {
            return new UserFragmentEnterManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_enter_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTFOCUSON: {
          if ("layout/user_fragment_focus_on_0".equals(tag)) {
            return new UserFragmentFocusOnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_focus_on is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTGROUPSEND: {
          if ("layout/user_fragment_group_send_0".equals(tag)) {
            return new UserFragmentGroupSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_group_send is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTHAVEACCOUNT: {
          if ("layout/user_fragment_have_account_0".equals(tag)) {
            return new UserFragmentHaveAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_have_account is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTHOME: {
          if ("layout/user_fragment_home_0".equals(tag)) {
            return new UserFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTMESAGELIST: {
          if ("layout/user_fragment_mesage_list_0".equals(tag)) {
            return new UserFragmentMesageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_mesage_list is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTMESSAGE: {
          if ("layout/user_fragment_message_0".equals(tag)) {
            return new UserFragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTNOACCOUNT: {
          if ("layout/user_fragment_no_account_0".equals(tag)) {
            return new UserFragmentNoAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_no_account is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTREWARDRECORD: {
          if ("layout/user_fragment_reward_record_0".equals(tag)) {
            return new UserFragmentRewardRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_reward_record is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTWITHDRAWALRECORD: {
          if ("layout/user_fragment_withdrawal_record_0".equals(tag)) {
            return new UserFragmentWithdrawalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_withdrawal_record is invalid. Received: " + tag);
        }
        // The six home template layouts each have their own binding class and tag. A view inflated
        // from template2 but passed with template1's resource id fails the test below and throws.
        case  LAYOUT_USERITEMHOMETEMPLATE1: {
          if ("layout/user_item_home_template1_0".equals(tag)) {
            return new UserItemHomeTemplate1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_home_template1 is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMHOMETEMPLATE2: {
          if ("layout/user_item_home_template2_0".equals(tag)) {
            return new UserItemHomeTemplate2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_home_template2 is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMHOMETEMPLATE3: {
          if ("layout/user_item_home_template3_0".equals(tag)) {
            return new UserItemHomeTemplate3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_home_template3 is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMHOMETEMPLATE4: {
          if ("layout/user_item_home_template4_0".equals(tag)) {
            return new UserItemHomeTemplate4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_home_template4 is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMHOMETEMPLATE5: {
          if ("layout/user_item_home_template5_0".equals(tag)) {
            return new UserItemHomeTemplate5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_home_template5 is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMHOMETEMPLATE6: {
          if ("layout/user_item_home_template6_0".equals(tag)) {
            return new UserItemHomeTemplate6BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_home_template6 is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMSUBACCOUNTMANAGER: {
          if ("layout/user_item_sub_account_manager_0".equals(tag)) {
            return new UserItemSubAccountManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_sub_account_manager is invalid. Received: " + tag);
        }
        // Last case, local 42. A positive local number with no case would leave the switch and
        // reach the null below.
        case  LAYOUT_USERSUBACCOUNTITEM: {
          if ("layout/user_sub_account_item_0".equals(tag)) {
            return new UserSubAccountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_sub_account_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0. Each registered id has either returned a binding or
    // thrown inside the switch.
    return null;
  }

  /**
   * Variant taking several root views. For a registered layout it checks only that the first view
   * has a tag. No case builds a binding here, so any call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method; unregistered ids give 0 and skip the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse mapping from a tag string to a layout resource id. It uses the same tag text that the
   * switch in getDataBinder compares against.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map. Unknown tags also give 0, so the result alone
    // cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/user_fragment_home_0" maps to R.layout.user_fragment_home.
    // "layout/user_fragment_home" without the _0 suffix, or a tag from another module, is not a
    // key and yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, since converting a null Integer to int would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into the variable's name from the nested table, for instance 4
   * into "viewModel" and 0 into "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 13, and that null is passed straight
    // back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on, so layouts and variable ids defined in those modules
   * can be resolved alongside the ones here. Each call creates new instances of both.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of the common module, written with its full package because its simple name,
    // DataBinderMapperImpl, is the same as this class's.
    result.add(new com.jalleto.dianbo.module.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in a nested class, so under Java's class initialization rules it is
   * built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 through 13 are filled: 14 entries against an initial capacity of 15. SparseArray grows
     * on its own if more are put.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 maps to "_all", and ids 1 to 13 each map to one variable name. convertBrIdToString is
      // the only reader of this table in this class.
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
    }
  }

  /**
   * Tag-to-resource table for getLayoutId, also held in a nested class so the map is built only on
   * first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Covers the same 42 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string instead of
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Each key is the layout name with a layout/ prefix and an _0 suffix, the exact text
      // getDataBinder demands from the root view's tag. An added layout must use identical strings
      // in both places or getLayoutId and getDataBinder will disagree.
      sKeys.put("layout/user_activity_account_withdraw_0", com.jalleto.dianbo.module.user.R.layout.user_activity_account_withdraw);
      sKeys.put("layout/user_activity_auth_0", com.jalleto.dianbo.module.user.R.layout.user_activity_auth);
      sKeys.put("layout/user_activity_auth_info_0", com.jalleto.dianbo.module.user.R.layout.user_activity_auth_info);
      sKeys.put("layout/user_activity_auth_schedule_0", com.jalleto.dianbo.module.user.R.layout.user_activity_auth_schedule);
      sKeys.put("layout/user_activity_chat_0", com.jalleto.dianbo.module.user.R.layout.user_activity_chat);
      sKeys.put("layout/user_activity_enter_manager_0", com.jalleto.dianbo.module.user.R.layout.user_activity_enter_manager);
      sKeys.put("layout/user_activity_evaluation_0", com.jalleto.dianbo.module.user.R.layout.user_activity_evaluation);
      sKeys.put("layout/user_activity_impress_label_0", com.jalleto.dianbo.module.user.R.layout.user_activity_impress_label);
      sKeys.put("layout/user_activity_login_0", com.jalleto.dianbo.module.user.R.layout.user_activity_login);
      sKeys.put("layout/user_activity_mesage_list_0", com.jalleto.dianbo.module.user.R.layout.user_activity_mesage_list);
      sKeys.put("layout/user_activity_mine_income_0", com.jalleto.dianbo.module.user.R.layout.user_activity_mine_income);
      sKeys.put("layout/user_activity_order_0", com.jalleto.dianbo.module.user.R.layout.user_activity_order);
      sKeys.put("layout/user_activity_personal_info_0", com.jalleto.dianbo.module.user.R.layout.user_activity_personal_info);
      sKeys.put("layout/user_activity_personal_nickname_0", com.jalleto.dianbo.module.user.R.layout.user_activity_personal_nickname);
      sKeys.put("layout/user_activity_personal_signature_0", com.jalleto.dianbo.module.user.R.layout.user_activity_personal_signature);
      // set_up and setting_pwd are separate keys here, matching the separate locals 16 and 17 in
      // the other table.
      sKeys.put("layout/user_activity_set_up_0", com.jalleto.dianbo.module.user.R.layout.user_activity_set_up);
      sKeys.put("layout/user_activity_setting_pwd_0", com.jalleto.dianbo.module.user.R.layout.user_activity_setting_pwd);
      sKeys.put("layout/user_activity_sub_account_0", com.jalleto.dianbo.module.user.R.layout.user_activity_sub_account);
      sKeys.put("layout/user_activity_sub_account_manager_0", com.jalleto.dianbo.module.user.R.layout.user_activity_sub_account_manager);
      sKeys.put("layout/user_activity_test_0", com.jalleto.dianbo.module.user.R.layout.user_activity_test);
      sKeys.put("layout/user_activity_verity_identity_0", com.jalleto.dianbo.module.user.R.layout.user_activity_verity_identity);
      sKeys.put("layout/user_dialog_pop_0", com.jalleto.dianbo.module.user.R.layout.user_dialog_pop);
      sKeys.put("layout/user_fragment_center_0", com.jalleto.dianbo.module.user.R.layout.user_fragment_center);
      sKeys.put("layout/user_fragment_center_assets_0", com.jalleto.dianbo.module.user.R.layout.user_fragment_center_assets);
      sKeys.put("layout/user_fragment_enter_manager_0", com.jalleto.dianbo.module.user.R.layout.user_fragment_enter_manager);
      sKeys.put("layout/user_fragment_focus_on_0", com.jalleto.dianbo.module.user.R.layout.user_fragment_focus_on);
      sKeys.put("layout/user_fragment_group_send_0", com.jalleto.dianbo.module.user.R.layout.user_fragment_group_send);
      sKeys.put("layout/user_fragment_have_account_0", com.jalleto.dianbo.module.user.R.layout.user_fragment_have_account);
      sKeys.put("layout/user_fragment_home_0", com.jalleto.dianbo.module.user.R.layout.user_fragment_home);
      sKeys.put("layout/user_fragment_mesage_list_0", com.jalleto.dianbo.module.user.R.layout.user_fragment_mesage_list);
      sKeys.put("layout/user_fragment_message_0", com.jalleto.dianbo.module.user.R.layout.user_fragment_message);
      sKeys.put("layout/user_fragment_no_account_0", com.jalleto.dianbo.module.user.R.layout.user_fragment_no_account);
      sKeys.put("layout/user_fragment_reward_record_0", com.jalleto.dianbo.module.user.R.layout.user_fragment_reward_record);
      sKeys.put("layout/user_fragment_withdrawal_record_0", com.jalleto.dianbo.module.user.R.layout.user_fragment_withdrawal_record);
      sKeys.put("layout/user_item_home_template1_0", com.jalleto.dianbo.module.user.R.layout.user_item_home_template1);
      sKeys.put("layout/user_item_home_template2_0", com.jalleto.dianbo.module.user.R.layout.user_item_home_template2);
      sKeys.put("layout/user_item_home_template3_0", com.jalleto.dianbo.module.user.R.layout.user_item_home_template3);
      sKeys.put("layout/user_item_home_template4_0", com.jalleto.dianbo.module.user.R.layout.user_item_home_template4);
      sKeys.put("layout/user_item_home_template5_0", com.jalleto.dianbo.module.user.R.layout.user_item_home_template5);
      sKeys.put("layout/user_item_home_template6_0", com.jalleto.dianbo.module.user.R.layout.user_item_home_template6);
      sKeys.put("layout/user_item_sub_account_manager_0", com.jalleto.dianbo.module.user.R.layout.user_item_sub_account_manager);
      sKeys.put("layout/user_sub_account_item_0", com.jalleto.dianbo.module.user.R.layout.user_sub_account_item);
    }
  }
}
