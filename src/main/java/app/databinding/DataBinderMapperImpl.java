/*
 * Connects Android layout resources to the binding classes that wrap their inflated views. A
 * caller first turns a root view's tag string into an R.layout id with getLayoutId. It then passes
 * that id and the view to getDataBinder. There the id is narrowed to a small local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP, the view's tag is checked against the one string that layout
 * expects, and the matching *BindingImpl is built. Two static tables are filled in static
 * initializers and only read after that, and collectDependencies names the other mappers whose
 * layouts this one does not cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActionBarLayoutBindingImpl;
import app.binding.ActivityAgreementBindingImpl;
import app.binding.ActivityJgPushNotificationBindingImpl;
import app.binding.ActivityMainBindingImpl;
import app.binding.ActivityMessageBindingImpl;
import app.binding.ActivityMessageDetailBindingImpl;
import app.binding.ActivityMyOrderBindingImpl;
import app.binding.ActivitySettingsBindingImpl;
import app.binding.ActivityThirdLoginBindingImpl;
import app.binding.DialogFloatFragmentWindowBindingImpl;
import app.binding.DialogFloatWindowBindingImpl;
import app.binding.DialogNoNeedUpdateLayoutBindingImpl;
import app.binding.DialogQuitApplictionLayoutBindingImpl;
import app.binding.DialogQuitLoginLayoutBindingImpl;
import app.binding.FragmentCategoryAllBindingImpl;
import app.binding.FragmentCategoryGoodsBindingImpl;
import app.binding.FragmentCategoryVouchersAllBindingImpl;
import app.binding.FragmentHomeBindingImpl;
import app.binding.FragmentLoginBindingImpl;
import app.binding.FragmentMeBindingImpl;
import app.binding.FragmentSplashBindingImpl;
import app.binding.FragmentVerificationCodeBindingImpl;
import app.binding.FragmentWebviewBindingImpl;
import app.binding.ItemCategoryGoodsHeaderBindingImpl;
import app.binding.ItemCategoryGoodsRecyclerviewBindingImpl;
import app.binding.ItemDialogBindingImpl;
import app.binding.ItemDialogFloatWindowBindingImpl;
import app.binding.ItemGoodSeeMoreVouchersViewBindingImpl;
import app.binding.ItemGoodVouchersViewBindingImpl;
import app.binding.ItemMessageRecyclerviewBindingImpl;
import app.binding.ItemSeeMoreRecyclerviewBindingImpl;
import app.binding.LayoutToolbarWithBackBindingImpl;
import app.binding.MeItemLayoutBindingImpl;
import app.binding.NewUserActiveCardLayoutBindingImpl;
import app.binding.WebviewMyOrderToolbarLayoutBindingImpl;
import app.binding.WebviewToolbarLayoutBindingImpl;

import com.sn.shop.R;

import dependency.databinding.DependencyDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A DataBinderMapper that knows only the 36 layouts listed below; for any other layout id its
 * getDataBinder methods return null and getLayoutId returns 0, which leaves those layouts to other
 * mappers such as the ones returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 36 with no gaps and none equal to 0, because SparseIntArray.get
   * returns 0 for a missing key; getDataBinder treats 0 as "not one of ours", so a constant of 0
   * would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIONBARLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYAGREEMENT = 2;

  private static final int LAYOUT_ACTIVITYJGPUSHNOTIFICATION = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMESSAGE = 5;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 6;

  private static final int LAYOUT_ACTIVITYMYORDER = 7;

  private static final int LAYOUT_ACTIVITYSETTINGS = 8;

  private static final int LAYOUT_ACTIVITYTHIRDLOGIN = 9;

  private static final int LAYOUT_DIALOGFLOATFRAGMENTWINDOW = 10;

  private static final int LAYOUT_DIALOGFLOATWINDOW = 11;

  private static final int LAYOUT_DIALOGNONEEDUPDATELAYOUT = 12;

  private static final int LAYOUT_DIALOGQUITAPPLICTIONLAYOUT = 13;

  private static final int LAYOUT_DIALOGQUITLOGINLAYOUT = 14;

  private static final int LAYOUT_FRAGMENTCATEGORYALL = 15;

  private static final int LAYOUT_FRAGMENTCATEGORYGOODS = 16;

  private static final int LAYOUT_FRAGMENTCATEGORYVOUCHERSALL = 17;

  private static final int LAYOUT_FRAGMENTHOME = 18;

  private static final int LAYOUT_FRAGMENTLOGIN = 19;

  private static final int LAYOUT_FRAGMENTME = 20;

  private static final int LAYOUT_FRAGMENTSPLASH = 21;

  private static final int LAYOUT_FRAGMENTVERIFICATIONCODE = 22;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 23;

  private static final int LAYOUT_ITEMCATEGORYGOODSHEADER = 24;

  private static final int LAYOUT_ITEMCATEGORYGOODSRECYCLERVIEW = 25;

  private static final int LAYOUT_ITEMDIALOG = 26;

  private static final int LAYOUT_ITEMDIALOGFLOATWINDOW = 27;

  private static final int LAYOUT_ITEMGOODSEEMOREVOUCHERSVIEW = 28;

  private static final int LAYOUT_ITEMGOODVOUCHERSVIEW = 29;

  private static final int LAYOUT_ITEMMESSAGERECYCLERVIEW = 30;

  private static final int LAYOUT_ITEMSEEMORERECYCLERVIEW = 31;

  private static final int LAYOUT_LAYOUTTOOLBARWITHBACK = 32;

  private static final int LAYOUT_MEITEMLAYOUT = 33;

  private static final int LAYOUT_NEWUSERACTIVECARDLAYOUT = 34;

  private static final int LAYOUT_WEBVIEWMYORDERTOOLBARLAYOUT = 35;

  /**
   * The highest local id is 36, the same number used to size both lookup tables; adding a layout
   * means a new constant here, a put in each static block, and a new switch case, all using the
   * same layout name.
   */
  private static final int LAYOUT_WEBVIEWTOOLBARLAYOUT = 36;

  /**
   * Keyed by the app's R.layout resource id, valued by the local constants above, so the switch in
   * getDataBinder can work on small fixed values instead of resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Each put ties one resource id to its local constant; the order of the puts does not matter,
    // and a repeated resource id would silently replace the earlier entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_bar_layout, LAYOUT_ACTIONBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jg_push_notification, LAYOUT_ACTIVITYJGPUSHNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_login, LAYOUT_ACTIVITYTHIRDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_float_fragment_window, LAYOUT_DIALOGFLOATFRAGMENTWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_float_window, LAYOUT_DIALOGFLOATWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_need_update_layout, LAYOUT_DIALOGNONEEDUPDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quit_appliction_layout, LAYOUT_DIALOGQUITAPPLICTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quit_login_layout, LAYOUT_DIALOGQUITLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_all, LAYOUT_FRAGMENTCATEGORYALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_goods, LAYOUT_FRAGMENTCATEGORYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_vouchers_all, LAYOUT_FRAGMENTCATEGORYVOUCHERSALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verification_code, LAYOUT_FRAGMENTVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_goods_header, LAYOUT_ITEMCATEGORYGOODSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_goods_recyclerview, LAYOUT_ITEMCATEGORYGOODSRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog, LAYOUT_ITEMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_float_window, LAYOUT_ITEMDIALOGFLOATWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_good_see_more_vouchers_view, LAYOUT_ITEMGOODSEEMOREVOUCHERSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_good_vouchers_view, LAYOUT_ITEMGOODVOUCHERSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_recyclerview, LAYOUT_ITEMMESSAGERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_see_more_recyclerview, LAYOUT_ITEMSEEMORERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_with_back, LAYOUT_LAYOUTTOOLBARWITHBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_item_layout, LAYOUT_MEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_user_active_card_layout, LAYOUT_NEWUSERACTIVECARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_my_order_toolbar_layout, LAYOUT_WEBVIEWMYORDERTOOLBARLAYOUT);
    // The last of 36 puts, one per constant, so each local id from 1 to 36 has exactly one
    // resource id pointing to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_toolbar_layout, LAYOUT_WEBVIEWTOOLBARLAYOUT);
  }

  /**
   * Builds the binding for a single root view, or returns null when layoutId is not in this
   * mapper's table; a known layout whose view has no tag, or the wrong tag, ends in an exception
   * rather than null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that was never put into the table yields 0 here, which skips the whole block
    // and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be ours, so views from other layouts are
      // never required to carry a tag.
      final Object tag = view.getTag();
      // A missing tag stops every known layout in the same way, before the switch can pick a
      // constructor.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch; each of the 36 local ids has its own case, and every case
      // either returns a new binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONBARLAYOUT: {
          // The literal is the receiver of equals, so a null or non-String tag cannot throw a
          // NullPointerException here; it just fails the match. Example: layoutId
          // R.layout.action_bar_layout gives local id 1, and only the tag
          // "layout/action_bar_layout_0" leads to ActionBarLayoutBindingImpl.
          if ("layout/action_bar_layout_0".equals(tag)) {
            return new ActionBarLayoutBindingImpl(component, view);
          }
          // A known layout with an unexpected tag is treated as caller error and throws, unlike an
          // unknown layout, which returns null.
          throw new IllegalArgumentException("The tag for action_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGREEMENT: {
          if ("layout/activity_agreement_0".equals(tag)) {
            return new ActivityAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJGPUSHNOTIFICATION: {
          if ("layout/activity_jg_push_notification_0".equals(tag)) {
            return new ActivityJgPushNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jg_push_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
          if ("layout/activity_message_detail_0".equals(tag)) {
            return new ActivityMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDER: {
          if ("layout/activity_my_order_0".equals(tag)) {
            return new ActivityMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHIRDLOGIN: {
          if ("layout/activity_third_login_0".equals(tag)) {
            return new ActivityThirdLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFLOATFRAGMENTWINDOW: {
          if ("layout/dialog_float_fragment_window_0".equals(tag)) {
            return new DialogFloatFragmentWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_float_fragment_window is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFLOATWINDOW: {
          if ("layout/dialog_float_window_0".equals(tag)) {
            return new DialogFloatWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_float_window is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNONEEDUPDATELAYOUT: {
          if ("layout/dialog_no_need_update_layout_0".equals(tag)) {
            return new DialogNoNeedUpdateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_no_need_update_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUITAPPLICTIONLAYOUT: {
          if ("layout/dialog_quit_appliction_layout_0".equals(tag)) {
            return new DialogQuitApplictionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quit_appliction_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUITLOGINLAYOUT: {
          if ("layout/dialog_quit_login_layout_0".equals(tag)) {
            return new DialogQuitLoginLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quit_login_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYALL: {
          if ("layout/fragment_category_all_0".equals(tag)) {
            return new FragmentCategoryAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYGOODS: {
          if ("layout/fragment_category_goods_0".equals(tag)) {
            return new FragmentCategoryGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYVOUCHERSALL: {
          if ("layout/fragment_category_vouchers_all_0".equals(tag)) {
            return new FragmentCategoryVouchersAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_vouchers_all is invalid. Received: " + tag);
        }
        // Worked case: R.layout.fragment_home looks up to 18, so the tag must be exactly
        // "layout/fragment_home_0"; any other string, such as one from a different layout, reaches
        // the throw below.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFICATIONCODE: {
          if ("layout/fragment_verification_code_0".equals(tag)) {
            return new FragmentVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verification_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYGOODSHEADER: {
          if ("layout/item_category_goods_header_0".equals(tag)) {
            return new ItemCategoryGoodsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_goods_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYGOODSRECYCLERVIEW: {
          if ("layout/item_category_goods_recyclerview_0".equals(tag)) {
            return new ItemCategoryGoodsRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_goods_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOG: {
          if ("layout/item_dialog_0".equals(tag)) {
            return new ItemDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGFLOATWINDOW: {
          if ("layout/item_dialog_float_window_0".equals(tag)) {
            return new ItemDialogFloatWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_float_window is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSEEMOREVOUCHERSVIEW: {
          if ("layout/item_good_see_more_vouchers_view_0".equals(tag)) {
            return new ItemGoodSeeMoreVouchersViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good_see_more_vouchers_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODVOUCHERSVIEW: {
          if ("layout/item_good_vouchers_view_0".equals(tag)) {
            return new ItemGoodVouchersViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good_vouchers_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGERECYCLERVIEW: {
          if ("layout/item_message_recyclerview_0".equals(tag)) {
            return new ItemMessageRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEEMORERECYCLERVIEW: {
          if ("layout/item_see_more_recyclerview_0".equals(tag)) {
            return new ItemSeeMoreRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_see_more_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARWITHBACK: {
          if ("layout/layout_toolbar_with_back_0".equals(tag)) {
            return new LayoutToolbarWithBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_with_back is invalid. Received: " + tag);
        }
        case  LAYOUT_MEITEMLAYOUT: {
          if ("layout/me_item_layout_0".equals(tag)) {
            return new MeItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWUSERACTIVECARDLAYOUT: {
          if ("layout/new_user_active_card_layout_0".equals(tag)) {
            return new NewUserActiveCardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_user_active_card_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWMYORDERTOOLBARLAYOUT: {
          if ("layout/webview_my_order_toolbar_layout_0".equals(tag)) {
            return new WebviewMyOrderToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_my_order_toolbar_layout is invalid. Received: " + tag);
        }
        // The last case, for local id 36; a layout added later needs a case like this one, or its
        // id would fall through the switch to return null.
        case  LAYOUT_WEBVIEWTOOLBARLAYOUT: {
          if ("layout/webview_toolbar_layout_0".equals(tag)) {
            return new WebviewToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_toolbar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller this
    // mapper does not handle the layout.
    return null;
  }

  /**
   * Variant for a layout whose content is a set of root views. After its guards, it always returns
   * null, because none of the 36 layouts here has a case in this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below against a null or empty array; either of those returns null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same narrowing as the single-view method; an unknown id gives 0 and goes straight to the
    // final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both paths end here, whether the layout is known with a tagged first view or not known at
    // all.
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: it maps a tag string such as
   * "layout/fragment_me_0" back to R.layout.fragment_me. A null or unknown tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching sKeys is the first use of InnerLayoutIdLookup, so Java runs that class's static
    // block here, on the first call, rather than when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so a tag absent from the map returns 0 instead of
    // throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the two other mappers: the data binding library's base adapters mapper and
   * DependencyDataBinderMapper. A new list and new instances are created on each call, and the
   * capacity of 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new DependencyDataBinderMapper());
    return result;
  }

  /**
   * Holds the tag-to-layout map in its own nested class so that the map is built only when
   * getLayoutId first needs it. Its keys must be the same strings the switch cases compare
   * against, or a tag that getLayoutId resolves would then be rejected by getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 36, HashMap rounds its table up to 64 slots, with a resize
     * threshold of 64 × 0.75 = 48. The 36 entries below therefore fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each key has the form "layout/<layout name>_0", and each value is the same R.layout id
      // that INTERNAL_LAYOUT_ID_LOOKUP uses for that layout. This keeps the two tables consistent,
      // so a layout id returned here leads getDataBinder to the matching case.
      sKeys.put("layout/action_bar_layout_0", R.layout.action_bar_layout);
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_jg_push_notification_0", R.layout.activity_jg_push_notification);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_message_detail_0", R.layout.activity_message_detail);
      sKeys.put("layout/activity_my_order_0", R.layout.activity_my_order);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_third_login_0", R.layout.activity_third_login);
      sKeys.put("layout/dialog_float_fragment_window_0", R.layout.dialog_float_fragment_window);
      sKeys.put("layout/dialog_float_window_0", R.layout.dialog_float_window);
      sKeys.put("layout/dialog_no_need_update_layout_0", R.layout.dialog_no_need_update_layout);
      sKeys.put("layout/dialog_quit_appliction_layout_0", R.layout.dialog_quit_appliction_layout);
      sKeys.put("layout/dialog_quit_login_layout_0", R.layout.dialog_quit_login_layout);
      sKeys.put("layout/fragment_category_all_0", R.layout.fragment_category_all);
      sKeys.put("layout/fragment_category_goods_0", R.layout.fragment_category_goods);
      sKeys.put("layout/fragment_category_vouchers_all_0", R.layout.fragment_category_vouchers_all);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_verification_code_0", R.layout.fragment_verification_code);
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      sKeys.put("layout/item_category_goods_header_0", R.layout.item_category_goods_header);
      sKeys.put("layout/item_category_goods_recyclerview_0", R.layout.item_category_goods_recyclerview);
      sKeys.put("layout/item_dialog_0", R.layout.item_dialog);
      sKeys.put("layout/item_dialog_float_window_0", R.layout.item_dialog_float_window);
      sKeys.put("layout/item_good_see_more_vouchers_view_0", R.layout.item_good_see_more_vouchers_view);
      sKeys.put("layout/item_good_vouchers_view_0", R.layout.item_good_vouchers_view);
      sKeys.put("layout/item_message_recyclerview_0", R.layout.item_message_recyclerview);
      sKeys.put("layout/item_see_more_recyclerview_0", R.layout.item_see_more_recyclerview);
      sKeys.put("layout/layout_toolbar_with_back_0", R.layout.layout_toolbar_with_back);
      sKeys.put("layout/me_item_layout_0", R.layout.me_item_layout);
      sKeys.put("layout/new_user_active_card_layout_0", R.layout.new_user_active_card_layout);
      sKeys.put("layout/webview_my_order_toolbar_layout_0", R.layout.webview_my_order_toolbar_layout);
      // The 36th entry; the count matches INTERNAL_LAYOUT_ID_LOOKUP, so each layout that
      // getDataBinder can build also has a tag getLayoutId can resolve.
      sKeys.put("layout/webview_toolbar_layout_0", R.layout.webview_toolbar_layout);
    }
  }
}
