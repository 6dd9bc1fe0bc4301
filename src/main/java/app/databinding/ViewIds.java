/*
 * Defines 594 named int constants and nothing else: no methods, no instance state and no run-time
 * work, so no call order applies. The values rise by exactly one from 2131230720 to 2131231313 in
 * the character-code order of the names, so every value is distinct and all names with an
 * uppercase first letter come before the lowercase ones. Each field is a compile-time constant,
 * which Java copies into each class that reads it when that class is compiled. A changed value
 * therefore reaches callers only after they are recompiled, and any field can serve as a switch
 * case label.
 */
package app.databinding;

/**
 * Final, so no subclass can declare same-named fields that hide these; every member is static and
 * is read through the class name, as in ViewIds.ALT. Because no two values are equal, any set of
 * these constants can appear together as case labels in one switch without a duplicate-label
 * compile error.
 */
public final class ViewIds {
  /**
   * Base of the sequence: the constant in 1-based place n holds 2131230719 + n, so ALT, in place
   * 1, holds 2131230720 and zero_corner_chip, in place 594, holds 2131231313. Inserting a name
   * anywhere shifts the value of every name that sorts after it up by one.
   */
  public static final int ALT = 2131230720;

  /**
   * Identifiers are case-sensitive, so BOTTOM and bottom are separate fields with separate values:
   * 2131230721 here against 2131230843 for bottom. They are 122 apart because every uppercase
   * letter sorts before every lowercase one.
   */
  public static final int BOTTOM = 2131230721;

  public static final int BOTTOM_END = 2131230722;

  public static final int BOTTOM_START = 2131230723;

  /**
   * Sorts after BOTTOM_START because the comparison is by character code: at the second letter 'O'
   * (79) is below 'a' (97). The four BaseQuickAdapter_ names take the consecutive values
   * 2131230724 to 2131230727.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131230724;

  public static final int BaseQuickAdapter_dragging_support = 2131230725;

  public static final int BaseQuickAdapter_swiping_support = 2131230726;

  public static final int BaseQuickAdapter_viewholder_support = 2131230727;

  /**
   * Pairs with center (2131230860), 132 higher. The same case split separates LEFT from left,
   * RIGHT from right, TOP from top and Scale from scale, so using the wrong case still compiles
   * but yields a different number.
   */
  public static final int CENTER = 2131230728;

  public static final int CTRL = 2131230729;

  public static final int FUNCTION = 2131230730;

  /**
   * Follows FUNCTION because at the second letter 'U' (85) is below 'i' (105). FixedBehind and
   * FixedFront sit next to each other at 2131230731 and 2131230732 because 'B' precedes 'F'.
   */
  public static final int FixedBehind = 2131230731;

  public static final int FixedFront = 2131230732;

  public static final int LEFT = 2131230733;

  /**
   * Followed by MatchLayout rather than preceded by it, since 'E' (69) is below 'a' (97) at the
   * second letter.
   */
  public static final int META = 2131230734;

  public static final int MatchLayout = 2131230735;

  public static final int RIGHT = 2131230736;

  public static final int SHIFT = 2131230737;

  public static final int SYM = 2131230738;

  /**
   * Scale here holds 2131230739 and scale holds 2131231159, so they are 420 apart; only the case
   * of the first letter tells them apart at a call site.
   */
  public static final int Scale = 2131230739;

  public static final int TOP = 2131230740;

  public static final int TOP_END = 2131230741;

  public static final int TOP_START = 2131230742;

  /**
   * Last of the 24 names that start with an uppercase letter. The next name,
   * accessibility_action_clickable_span at 2131230744, begins the lowercase names, which fill the
   * remaining 570 values.
   */
  public static final int Translate = 2131230743;

  public static final int accessibility_action_clickable_span = 2131230744;

  /**
   * Opens a contiguous block of 32 custom-action constants, 2131230745 through 2131230776. The
   * block is ordered as text, not by the number at the end of each name: _1 is 2131230746, _10
   * follows at 2131230747, and _2 comes only after _19.
   */
  public static final int accessibility_custom_action_0 = 2131230745;

  public static final int accessibility_custom_action_1 = 2131230746;

  public static final int accessibility_custom_action_10 = 2131230747;

  public static final int accessibility_custom_action_11 = 2131230748;

  public static final int accessibility_custom_action_12 = 2131230749;

  public static final int accessibility_custom_action_13 = 2131230750;

  public static final int accessibility_custom_action_14 = 2131230751;

  public static final int accessibility_custom_action_15 = 2131230752;

  public static final int accessibility_custom_action_16 = 2131230753;

  public static final int accessibility_custom_action_17 = 2131230754;

  public static final int accessibility_custom_action_18 = 2131230755;

  public static final int accessibility_custom_action_19 = 2131230756;

  /**
   * Worked case of the text order: _0 plus 2 would give 2131230747, which is _10, while _2
   * actually holds 2131230757, twelve above _0. Code that needs the constant for action k must
   * name it directly and cannot add k to _0.
   */
  public static final int accessibility_custom_action_2 = 2131230757;

  public static final int accessibility_custom_action_20 = 2131230758;

  public static final int accessibility_custom_action_21 = 2131230759;

  public static final int accessibility_custom_action_22 = 2131230760;

  public static final int accessibility_custom_action_23 = 2131230761;

  public static final int accessibility_custom_action_24 = 2131230762;

  public static final int accessibility_custom_action_25 = 2131230763;

  public static final int accessibility_custom_action_26 = 2131230764;

  public static final int accessibility_custom_action_27 = 2131230765;

  public static final int accessibility_custom_action_28 = 2131230766;

  public static final int accessibility_custom_action_29 = 2131230767;

  public static final int accessibility_custom_action_3 = 2131230768;

  public static final int accessibility_custom_action_30 = 2131230769;

  /**
   * Holds 2131230770 and sits between _30 and _4; _9 closes the block at 2131230776.
   */
  public static final int accessibility_custom_action_31 = 2131230770;

  public static final int accessibility_custom_action_4 = 2131230771;

  public static final int accessibility_custom_action_5 = 2131230772;

  public static final int accessibility_custom_action_6 = 2131230773;

  public static final int accessibility_custom_action_7 = 2131230774;

  public static final int accessibility_custom_action_8 = 2131230775;

  public static final int accessibility_custom_action_9 = 2131230776;

  /**
   * Sorts after every accessibility_ name because 'c' is below 't' at the third letter. It comes
   * before actionBar and all action_ names since '0' (48) < 'B' (66) < '_' (95).
   */
  public static final int action0 = 2131230777;

  public static final int actionBar = 2131230778;

  /**
   * Among the action_ names, those whose next word is capitalised sort first. action_Goods_ and
   * action_Vouchers_ come before action_all_ because 'G' and 'V' are below 'a'.
   */
  public static final int action_Goods_to_web_view = 2131230779;

  public static final int action_Vouchers_global_Goods_to_All = 2131230780;

  public static final int action_all_Goods_to_web_view = 2131230781;

  /**
   * action_bar and its eight action_bar_ extensions hold 2131230782 to 2131230790 in one run. That
   * run sits in the middle of the action_ names rather than at their start, because 'b' follows
   * 'G', 'V' and 'a'.
   */
  public static final int action_bar = 2131230782;

  public static final int action_bar_activity_content = 2131230783;

  public static final int action_bar_center_title = 2131230784;

  public static final int action_bar_container = 2131230785;

  public static final int action_bar_left_arrow = 2131230786;

  public static final int action_bar_root = 2131230787;

  public static final int action_bar_spinner = 2131230788;

  public static final int action_bar_subtitle = 2131230789;

  public static final int action_bar_title = 2131230790;

  public static final int action_categoryGoods_to_webview = 2131230791;

  public static final int action_container = 2131230792;

  public static final int action_context_bar = 2131230793;

  public static final int action_divider = 2131230794;

  public static final int action_float_to_webview = 2131230795;

  public static final int action_global_Goods_to_All = 2131230796;

  public static final int action_global_home_fragment = 2131230797;

  public static final int action_global_login_fragment = 2131230798;

  public static final int action_global_me_to_web = 2131230799;

  public static final int action_goods_to_float_dialog = 2131230800;

  public static final int action_homeFragment_to_loginFragment = 2131230801;

  public static final int action_image = 2131230802;

  public static final int action_loginFragment_to_homeFragment = 2131230803;

  public static final int action_login_to_verification_code = 2131230804;

  public static final int action_menu_divider = 2131230805;

  public static final int action_menu_presenter = 2131230806;

  public static final int action_mode_bar = 2131230807;

  public static final int action_mode_bar_stub = 2131230808;

  public static final int action_mode_close_button = 2131230809;

  public static final int action_splash_to_home = 2131230810;

  public static final int action_splash_to_webView = 2131230811;

  public static final int action_text = 2131230812;

  public static final int action_title_bar = 2131230813;

  public static final int action_verificationCodeFragment_to_homeFragment = 2131230814;

  public static final int action_vouchers_Goods_to_web_view = 2131230815;

  public static final int action_webViewFragment_to_loginFragment = 2131230816;

  public static final int action_webView_to_home = 2131230817;

  /**
   * Lowercase 'b' (98) sorts after '_' (95), so actionbarLayoutId lands after every action_ name,
   * at 2131230818. It is not next to actionBar, which holds 2131230778.
   */
  public static final int actionbarLayoutId = 2131230818;

  public static final int actions = 2131230819;

  public static final int active = 2131230820;

  public static final int activity_chooser_view_content = 2131230821;

  public static final int add = 2131230822;

  public static final int agreement_error_reload = 2131230823;

  public static final int agreement_web = 2131230824;

  public static final int alertTitle = 2131230825;

  public static final int all = 2131230826;

  public static final int always = 2131230827;

  public static final int async = 2131230828;

  public static final int auto = 2131230829;

  public static final int back = 2131230830;

  /**
   * banner and its eight banner_ variants occupy 2131230831 to 2131230839 with no gaps. A name
   * always sorts before any longer name that starts with it, which is why the bare name comes
   * first.
   */
  public static final int banner = 2131230831;

  public static final int banner_body = 2131230832;

  public static final int banner_container = 2131230833;

  public static final int banner_content_root = 2131230834;

  public static final int banner_image = 2131230835;

  public static final int banner_image_only = 2131230836;

  public static final int banner_root = 2131230837;

  public static final int banner_text_container = 2131230838;

  public static final int banner_title = 2131230839;

  public static final int barrier = 2131230840;

  public static final int beginning = 2131230841;

  public static final int blocking = 2131230842;

  /**
   * Lowercase twin of BOTTOM: 2131230843 minus 2131230721 is 122, one more than the 121 names that
   * sort between them.
   */
  public static final int bottom = 2131230843;

  public static final int bottom_layout = 2131230844;

  public static final int buttonPanel = 2131230845;

  public static final int buy_now_btn = 2131230846;

  public static final int call_cancel = 2131230847;

  public static final int call_layout = 2131230848;

  public static final int call_phone = 2131230849;

  public static final int call_phone_num = 2131230850;

  public static final int call_split = 2131230851;

  public static final int cancel_action = 2131230852;

  public static final int cancel_button = 2131230853;

  /**
   * categoryAllFragment, categoryGoodsFragment and categoryVouchersGoodsFragment hold 2131230854
   * to 2131230856. They precede the category_ names because 'A', 'G' and 'V' are all below '_'.
   */
  public static final int categoryAllFragment = 2131230854;

  public static final int categoryGoodsFragment = 2131230855;

  public static final int categoryVouchersGoodsFragment = 2131230856;

  public static final int category_all_recycler_view = 2131230857;

  public static final int category_goods_banner = 2131230858;

  public static final int category_goods_toolbar = 2131230859;

  public static final int center = 2131230860;

  public static final int center_horizontal = 2131230861;

  public static final int center_vertical = 2131230862;

  public static final int chains = 2131230863;

  public static final int checkbox = 2131230864;

  public static final int checked = 2131230865;

  /**
   * chip, chip1, chip2, chip3 and chip_group hold five consecutive values, 2131230866 to
   * 2131230870. Digits sort below '_', so chip_group comes last.
   */
  public static final int chip = 2131230866;

  public static final int chip1 = 2131230867;

  public static final int chip2 = 2131230868;

  public static final int chip3 = 2131230869;

  public static final int chip_group = 2131230870;

  public static final int chronometer = 2131230871;

  public static final int clear_text = 2131230872;

  public static final int clip_horizontal = 2131230873;

  public static final int clip_vertical = 2131230874;

  public static final int close = 2131230875;

  public static final int collapseActionView = 2131230876;

  public static final int confirm_button = 2131230877;

  public static final int container = 2131230878;

  public static final int content = 2131230879;

  public static final int contentPanel = 2131230880;

  public static final int content_layout = 2131230881;

  public static final int coordinator = 2131230882;

  public static final int counter = 2131230883;

  public static final int cover = 2131230884;

  public static final int custom = 2131230885;

  public static final int customPanel = 2131230886;

  public static final int cut = 2131230887;

  public static final int dataBinding = 2131230888;

  public static final int date_picker_actions = 2131230889;

  public static final int decor_content_parent = 2131230890;

  public static final int default_activity_button = 2131230891;

  public static final int design_bottom_sheet = 2131230892;

  public static final int design_menu_item_action_area = 2131230893;

  public static final int design_menu_item_action_area_stub = 2131230894;

  public static final int design_menu_item_text = 2131230895;

  public static final int design_navigation_view = 2131230896;

  public static final int detail = 2131230897;

  /**
   * Eleven dialog_ names run from 2131230898 to 2131230908. The dialog_no_need_update_ names sort
   * before dialog_quit_btn, which sorts before the dialog_update_ names, because 'n' < 'q' < 'u'.
   */
  public static final int dialog_back_up_btn = 2131230898;

  public static final int dialog_button = 2131230899;

  public static final int dialog_horizontal_split = 2131230900;

  public static final int dialog_no_need_update_bottom_layout = 2131230901;

  public static final int dialog_no_need_update_dialog_quit_btn = 2131230902;

  public static final int dialog_quit_btn = 2131230903;

  public static final int dialog_update_content = 2131230904;

  public static final int dialog_update_layout = 2131230905;

  public static final int dialog_update_split = 2131230906;

  public static final int dialog_update_title = 2131230907;

  public static final int dialog_update_version = 2131230908;

  public static final int dimensions = 2131230909;

  public static final int direct = 2131230910;

  public static final int disableHome = 2131230911;

  public static final int dropdown_menu = 2131230912;

  public static final int edit_query = 2131230913;

  public static final int empty_view = 2131230914;

  public static final int end = 2131230915;

  public static final int end_padder = 2131230916;

  public static final int enterAlways = 2131230917;

  public static final int enterAlwaysCollapsed = 2131230918;

  public static final int error_hint = 2131230919;

  public static final int error_img = 2131230920;

  public static final int error_layout = 2131230921;

  public static final int error_reload = 2131230922;

  public static final int exitUntilCollapsed = 2131230923;

  public static final int expand_activities_button = 2131230924;

  public static final int expanded_menu = 2131230925;

  public static final int extend_btn = 2131230926;

  public static final int fade = 2131230927;

  public static final int fill = 2131230928;

  public static final int fill_horizontal = 2131230929;

  public static final int fill_vertical = 2131230930;

  public static final int filled = 2131230931;

  public static final int first_unit = 2131230932;

  public static final int fitToContents = 2131230933;

  public static final int fixed = 2131230934;

  /**
   * Sorts ahead of the float_window_ names since 'D' is below '_'. floating comes after them at
   * 2131230939, because '_' is below 'i' at the sixth letter.
   */
  public static final int floatDialogFragment = 2131230935;

  public static final int float_window_close_img = 2131230936;

  public static final int float_window_close_img_indicator = 2131230937;

  public static final int float_window_content_banner = 2131230938;

  public static final int floating = 2131230939;

  public static final int forever = 2131230940;

  public static final int fragment_container_view_tag = 2131230941;

  public static final int fullWebView = 2131230942;

  public static final int ghost_view = 2131230943;

  public static final int ghost_view_holder = 2131230944;

  public static final int glide_custom_view_target_tag = 2131230945;

  public static final int gone = 2131230946;

  public static final int goods_primary_price = 2131230947;

  public static final int goods_secondary_price = 2131230948;

  /**
   * goods_secondary_price, its _clip_line form and its _unit form are consecutive, 2131230948 to
   * 2131230950. The bare name is a prefix of the other two and so takes the lowest value.
   */
  public static final int goods_secondary_price_clip_line = 2131230949;

  public static final int goods_secondary_price_unit = 2131230950;

  public static final int group_buy_label = 2131230951;

  public static final int group_divider = 2131230952;

  public static final int groups = 2131230953;

  public static final int header_text = 2131230954;

  public static final int hideable = 2131230955;

  public static final int home = 2131230956;

  public static final int homeAsUp = 2131230957;

  /**
   * home (2131230956), homeAsUp (2131230957) and homeFragment (2131230958) are consecutive;
   * homeAsUp comes first of the two longer names because 'A' is below 'F'.
   */
  public static final int homeFragment = 2131230958;

  public static final int horizontal = 2131230959;

  public static final int icon = 2131230960;

  public static final int icon_group = 2131230961;

  public static final int icon_right_arrow = 2131230962;

  public static final int ifRoom = 2131230963;

  public static final int image = 2131230964;

  public static final int imgRichpushBtnBack = 2131230965;

  public static final int imgView = 2131230966;

  public static final int indicator = 2131230967;

  public static final int info = 2131230968;

  public static final int input_extra_hint = 2131230969;

  public static final int input_under_line = 2131230970;

  public static final int invisible = 2131230971;

  public static final int italic = 2131230972;

  /**
   * Seven item_category_goods_ names occupy 2131230973 to 2131230979. The recyclerview_ ones come
   * last because 'r' follows 'c', 'h' and 'l'.
   */
  public static final int item_category_goods_content_layout = 2131230973;

  public static final int item_category_goods_header_left_title = 2131230974;

  public static final int item_category_goods_header_right_title = 2131230975;

  public static final int item_category_goods_layout = 2131230976;

  public static final int item_category_goods_recyclerview_image = 2131230977;

  public static final int item_category_goods_recyclerview_limit_lable = 2131230978;

  public static final int item_category_goods_recyclerview_name = 2131230979;

  public static final int item_float_window_banner_content = 2131230980;

  public static final int item_float_window_img = 2131230981;

  public static final int item_float_window_tips_img = 2131230982;

  public static final int item_good_vouchers_view_price = 2131230983;

  public static final int item_message_center_bottom_title = 2131230984;

  public static final int item_message_center_title = 2131230985;

  public static final int item_message_title = 2131230986;

  public static final int item_see_more_content_layout = 2131230987;

  public static final int item_see_more_layout = 2131230988;

  public static final int item_see_more_recyclerview_image = 2131230989;

  public static final int item_see_more_recyclerview_name = 2131230990;

  public static final int item_see_more_recyclerview_price = 2131230991;

  public static final int item_touch_helper_previous_elevation = 2131230992;

  public static final int item_view = 2131230993;

  public static final int labeled = 2131230994;

  public static final int largeLabel = 2131230995;

  public static final int left = 2131230996;

  public static final int limit_view = 2131230997;

  /**
   * line1 and line3 are only one apart, at 2131230998 and 2131230999. A digit in a name has no
   * bearing on its value, which comes only from the name's place in the sorted order.
   */
  public static final int line1 = 2131230998;

  public static final int line3 = 2131230999;

  public static final int listMode = 2131231000;

  public static final int list_item = 2131231001;

  public static final int literal = 2131231002;

  /**
   * Four load_more_ names take 2131231003 to 2131231006, then loading_progress and loading_text
   * follow. At the fifth character '_' (95) is below 'i' (105), so load_more_ sorts first.
   */
  public static final int load_more_load_complete_view = 2131231003;

  public static final int load_more_load_end_view = 2131231004;

  public static final int load_more_load_fail_view = 2131231005;

  public static final int load_more_loading_view = 2131231006;

  public static final int loading_progress = 2131231007;

  public static final int loading_text = 2131231008;

  public static final int loginFragment = 2131231009;

  public static final int login_hint = 2131231010;

  public static final int logo = 2131231011;

  public static final int main_nav_fragment = 2131231012;

  public static final int masked = 2131231013;

  /**
   * First of 19 md_ names, 2131231014 to 2131231032. They form one unbroken run because no other
   * name starts with those three characters.
   */
  public static final int md_button_layout = 2131231014;

  public static final int md_button_negative = 2131231015;

  public static final int md_button_neutral = 2131231016;

  public static final int md_button_positive = 2131231017;

  public static final int md_checkbox_prompt = 2131231018;

  public static final int md_content_layout = 2131231019;

  public static final int md_control = 2131231020;

  public static final int md_grid_icon = 2131231021;

  public static final int md_grid_title = 2131231022;

  public static final int md_icon_title = 2131231023;

  public static final int md_recyclerview_content = 2131231024;

  public static final int md_root = 2131231025;

  public static final int md_root_bottom_sheet = 2131231026;

  public static final int md_scrollview_content = 2131231027;

  public static final int md_scrollview_frame_content = 2131231028;

  public static final int md_text_message = 2131231029;

  public static final int md_text_title = 2131231030;

  public static final int md_title = 2131231031;

  public static final int md_title_layout = 2131231032;

  public static final int me = 2131231033;

  /**
   * meFragment, 2131231034, comes before the nineteen me_ names, which run from 2131231035 to
   * 2131231053, because 'F' (70) is below '_' (95).
   */
  public static final int meFragment = 2131231034;

  public static final int me_action_bar = 2131231035;

  public static final int me_card_layout = 2131231036;

  public static final int me_customer_service = 2131231037;

  public static final int me_customer_service_layout = 2131231038;

  public static final int me_customer_service_phone_number = 2131231039;

  public static final int me_customer_service_txt = 2131231040;

  public static final int me_head = 2131231041;

  public static final int me_head_information_layout = 2131231042;

  public static final int me_item_layout = 2131231043;

  public static final int me_login = 2131231044;

  public static final int me_message_layout = 2131231045;

  public static final int me_order_layout = 2131231046;

  public static final int me_phone_number = 2131231047;

  public static final int me_privacy_agreement_layout = 2131231048;

  public static final int me_service_agreement_layout = 2131231049;

  public static final int me_setting_layout = 2131231050;

  public static final int me_settings_version_update_layout = 2131231051;

  public static final int me_split_view = 2131231052;

  public static final int me_user_name = 2131231053;

  /**
   * Follows me_user_name because at the third letter 'd' (100) is above '_' (95). The same
   * comparison puts message (2131231055) after media_actions, since 'd' is below 's'.
   */
  public static final int media_actions = 2131231054;

  public static final int message = 2131231055;

  public static final int message_actionBar_left_arrow = 2131231056;

  public static final int message_detail_web = 2131231057;

  public static final int message_recyclerView = 2131231058;

  public static final int middle = 2131231059;

  public static final int mini = 2131231060;

  public static final int month_grid = 2131231061;

  public static final int month_navigation_bar = 2131231062;

  public static final int month_navigation_fragment_toggle = 2131231063;

  public static final int month_navigation_next = 2131231064;

  public static final int month_navigation_previous = 2131231065;

  public static final int month_title = 2131231066;

  /**
   * Opens 21 mtrl_ names, 2131231067 to 2131231087. Within them the calendar_, card_, child_,
   * internal_, motion_ and picker_ groups follow one another in that order.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131231067;

  public static final int mtrl_calendar_days_of_week = 2131231068;

  public static final int mtrl_calendar_frame = 2131231069;

  public static final int mtrl_calendar_main_pane = 2131231070;

  public static final int mtrl_calendar_months = 2131231071;

  public static final int mtrl_calendar_selection_frame = 2131231072;

  public static final int mtrl_calendar_text_input_frame = 2131231073;

  public static final int mtrl_calendar_year_selector_frame = 2131231074;

  public static final int mtrl_card_checked_layer_id = 2131231075;

  public static final int mtrl_child_content_container = 2131231076;

  public static final int mtrl_internal_children_alpha_tag = 2131231077;

  public static final int mtrl_motion_snapshot_view = 2131231078;

  public static final int mtrl_picker_fullscreen = 2131231079;

  public static final int mtrl_picker_header = 2131231080;

  public static final int mtrl_picker_header_selection_text = 2131231081;

  public static final int mtrl_picker_header_title_and_selection = 2131231082;

  public static final int mtrl_picker_header_toggle = 2131231083;

  public static final int mtrl_picker_text_input_date = 2131231084;

  public static final int mtrl_picker_text_input_range_end = 2131231085;

  public static final int mtrl_picker_text_input_range_start = 2131231086;

  public static final int mtrl_picker_title_text = 2131231087;

  public static final int multiply = 2131231088;

  public static final int my_order_web = 2131231089;

  public static final int nav_controller_view_tag = 2131231090;

  public static final int nav_graph = 2131231091;

  public static final int navigation_header_container = 2131231092;

  public static final int negative = 2131231093;

  public static final int never = 2131231094;

  public static final int new_user_active = 2131231095;

  public static final int next = 2131231096;

  public static final int noScroll = 2131231097;

  /**
   * Holds 2131231098 like any other entry. No constant in the class is zero or negative, so none
   * of them equals 0, the default value of an unset int field.
   */
  public static final int none = 2131231098;

  public static final int normal = 2131231099;

  public static final int notification_background = 2131231100;

  public static final int notification_main_column = 2131231101;

  public static final int notification_main_column_container = 2131231102;

  public static final int off = 2131231103;

  public static final int on = 2131231104;

  public static final int onAttachStateChangeListener = 2131231105;

  public static final int onDateChanged = 2131231106;

  public static final int order_error_reload = 2131231107;

  public static final int outline = 2131231108;

  public static final int packed = 2131231109;

  public static final int parallax = 2131231110;

  public static final int parent = 2131231111;

  public static final int parentPanel = 2131231112;

  public static final int parent_matrix = 2131231113;

  public static final int password_toggle = 2131231114;

  public static final int pb = 2131231115;

  public static final int pb_progress = 2131231116;

  public static final int peekHeight = 2131231117;

  public static final int percent = 2131231118;

  public static final int phone_input = 2131231119;

  public static final int pin = 2131231120;

  public static final int popLayoutId = 2131231121;

  public static final int positive = 2131231122;

  public static final int prefix = 2131231123;

  public static final int price = 2131231124;

  public static final int price_unit = 2131231125;

  public static final int progress_circular = 2131231126;

  public static final int progress_horizontal = 2131231127;

  public static final int pushPrograssBar = 2131231128;

  public static final int push_message_action_bar_layout = 2131231129;

  public static final int push_message_web = 2131231130;

  /**
   * Fifteen push_notification_ names fill 2131231131 to 2131231145. The style_1 names sit between
   * small_icon and style_default because '1' is below 'd'.
   */
  public static final int push_notification_big_icon = 2131231131;

  public static final int push_notification_content = 2131231132;

  public static final int push_notification_content_one_line = 2131231133;

  public static final int push_notification_date = 2131231134;

  public static final int push_notification_dot = 2131231135;

  public static final int push_notification_layout_lefttop = 2131231136;

  public static final int push_notification_small_icon = 2131231137;

  public static final int push_notification_style_1 = 2131231138;

  public static final int push_notification_style_1_big_icon = 2131231139;

  public static final int push_notification_style_1_content = 2131231140;

  public static final int push_notification_style_1_date = 2131231141;

  public static final int push_notification_style_1_title = 2131231142;

  public static final int push_notification_style_default = 2131231143;

  public static final int push_notification_sub_title = 2131231144;

  public static final int push_notification_title = 2131231145;

  public static final int push_root_view = 2131231146;

  public static final int quit = 2131231147;

  public static final int radio = 2131231148;

  public static final int resend_btn = 2131231149;

  public static final int right = 2131231150;

  public static final int right_arrow = 2131231151;

  public static final int right_icon = 2131231152;

  public static final int right_side = 2131231153;

  public static final int rlRichpushTitleBar = 2131231154;

  public static final int rounded = 2131231155;

  public static final int row_index_key = 2131231156;

  public static final int save_non_transition_alpha = 2131231157;

  public static final int save_overlay_view = 2131231158;

  public static final int scale = 2131231159;

  public static final int screen = 2131231160;

  /**
   * scroll, scrollIndicatorDown, scrollIndicatorUp, scrollView and scrollable take 2131231161
   * through 2131231165. Uppercase 'I' and 'V' sort below lowercase 'a', so scrollable comes last.
   */
  public static final int scroll = 2131231161;

  public static final int scrollIndicatorDown = 2131231162;

  public static final int scrollIndicatorUp = 2131231163;

  public static final int scrollView = 2131231164;

  public static final int scrollable = 2131231165;

  /**
   * Ten search_ names span 2131231166 to 2131231175, from search_badge to search_voice_btn, with
   * no other name between them.
   */
  public static final int search_badge = 2131231166;

  public static final int search_bar = 2131231167;

  public static final int search_button = 2131231168;

  public static final int search_close_btn = 2131231169;

  public static final int search_edit_frame = 2131231170;

  public static final int search_go_btn = 2131231171;

  public static final int search_mag_icon = 2131231172;

  public static final int search_plate = 2131231173;

  public static final int search_src_text = 2131231174;

  public static final int search_voice_btn = 2131231175;

  public static final int select_dialog_listview = 2131231176;

  public static final int selected = 2131231177;

  public static final int settings_action_bar_layout = 2131231178;

  public static final int settings_quit_login = 2131231179;

  public static final int share_cancel = 2131231180;

  public static final int share_circle = 2131231181;

  public static final int share_wx = 2131231182;

  public static final int shortcut = 2131231183;

  public static final int shou_ye_recyclerView = 2131231184;

  public static final int showCustom = 2131231185;

  public static final int showHome = 2131231186;

  public static final int showTitle = 2131231187;

  public static final int skipCollapsed = 2131231188;

  public static final int slide = 2131231189;

  public static final int slogan = 2131231190;

  public static final int smallLabel = 2131231191;

  public static final int smartRefreshLayout = 2131231192;

  public static final int snackbar_action = 2131231193;

  public static final int snackbar_text = 2131231194;

  public static final int snap = 2131231195;

  public static final int snapMargins = 2131231196;

  public static final int spacer = 2131231197;

  public static final int splashFragment = 2131231198;

  public static final int splash_ad_config_layout = 2131231199;

  public static final int splash_log_layout = 2131231200;

  public static final int split_action_bar = 2131231201;

  public static final int spread = 2131231202;

  public static final int spread_inside = 2131231203;

  public static final int src_atop = 2131231204;

  public static final int src_in = 2131231205;

  public static final int src_over = 2131231206;

  /**
   * Five srl_classics_ names take 2131231207 to 2131231211. srl_tag follows at 2131231212 because
   * 'c' sorts before 't'.
   */
  public static final int srl_classics_arrow = 2131231207;

  public static final int srl_classics_center = 2131231208;

  public static final int srl_classics_progress = 2131231209;

  public static final int srl_classics_title = 2131231210;

  public static final int srl_classics_update = 2131231211;

  public static final int srl_tag = 2131231212;

  public static final int standard = 2131231213;

  public static final int start = 2131231214;

  public static final int status_bar_latest_event_content = 2131231215;

  public static final int status_binding = 2131231216;

  public static final int stretch = 2131231217;

  public static final int submenuarrow = 2131231218;

  public static final int submit_area = 2131231219;

  public static final int tabMode = 2131231220;

  public static final int tab_layout = 2131231221;

  /**
   * Eight tag_ names, 2131231222 to 2131231229, are followed directly by the four test_ names,
   * which end at 2131231233. text comes next at 2131231234.
   */
  public static final int tag_accessibility_actions = 2131231222;

  public static final int tag_accessibility_clickable_spans = 2131231223;

  public static final int tag_accessibility_heading = 2131231224;

  public static final int tag_accessibility_pane_title = 2131231225;

  public static final int tag_screen_reader_focusable = 2131231226;

  public static final int tag_transition_group = 2131231227;

  public static final int tag_unhandled_key_event_manager = 2131231228;

  public static final int tag_unhandled_key_listeners = 2131231229;

  public static final int test_checkbox_android_button_tint = 2131231230;

  public static final int test_checkbox_app_button_tint = 2131231231;

  public static final int test_radiobutton_android_button_tint = 2131231232;

  public static final int test_radiobutton_app_button_tint = 2131231233;

  /**
   * text and text2 are consecutive, at 2131231234 and 2131231235. The camelCase names textEnd
   * through textWatcher follow, then the text_input_ names, then the textinput_ names, because '2'
   * < uppercase letters < '_' < 'i'.
   */
  public static final int text = 2131231234;

  public static final int text2 = 2131231235;

  public static final int textEnd = 2131231236;

  public static final int textSpacerNoButtons = 2131231237;

  public static final int textSpacerNoTitle = 2131231238;

  public static final int textStart = 2131231239;

  public static final int textWatcher = 2131231240;

  public static final int text_input_end_icon = 2131231241;

  public static final int text_input_start_icon = 2131231242;

  public static final int textinput_counter = 2131231243;

  public static final int textinput_error = 2131231244;

  public static final int textinput_helper_text = 2131231245;

  public static final int textinput_placeholder = 2131231246;

  public static final int textinput_prefix_text = 2131231247;

  public static final int textinput_suffix_text = 2131231248;

  public static final int third_login_layout = 2131231249;

  public static final int time = 2131231250;

  public static final int timer_hint = 2131231251;

  /**
   * title, titleDividerNoCustom, title_template and title_text are consecutive, 2131231252 to
   * 2131231255; 'D' sorts below '_'.
   */
  public static final int title = 2131231252;

  public static final int titleDividerNoCustom = 2131231253;

  public static final int title_template = 2131231254;

  public static final int title_text = 2131231255;

  public static final int toolbar = 2131231256;

  public static final int toolbar_title = 2131231257;

  /**
   * Lowercase twin of TOP. The gap, 2131231258 − 2131230740 = 518, is the widest of the six case
   * pairs: BOTTOM, CENTER, LEFT, RIGHT, Scale and TOP.
   */
  public static final int top = 2131231258;

  public static final int topPanel = 2131231259;

  public static final int top_hint = 2131231260;

  public static final int touch_outside = 2131231261;

  public static final int transition_current_scene = 2131231262;

  public static final int transition_layout_save = 2131231263;

  public static final int transition_position = 2131231264;

  public static final int transition_scene_layoutid_cache = 2131231265;

  public static final int transition_transform = 2131231266;

  public static final int tvRichpushTitle = 2131231267;

  public static final int tv_progress = 2131231268;

  public static final int tv_prompt = 2131231269;

  public static final int tv_title = 2131231270;

  public static final int unchecked = 2131231271;

  public static final int uniform = 2131231272;

  public static final int unlabeled = 2131231273;

  public static final int up = 2131231274;

  /**
   * Six update_ names run from 2131231275 to 2131231280. upper follows at 2131231281 because 'd'
   * is below 'p' at the third letter.
   */
  public static final int update_failed_layout = 2131231275;

  public static final int update_loading_content = 2131231276;

  public static final int update_loading_layout = 2131231277;

  public static final int update_loading_progress = 2131231278;

  public static final int update_loading_split = 2131231279;

  public static final int update_loading_version = 2131231280;

  public static final int upper = 2131231281;

  public static final int useLogo = 2131231282;

  public static final int user_agreement_check = 2131231283;

  public static final int user_agreement_hint = 2131231284;

  public static final int v21 = 2131231285;

  public static final int verificationCodeFragment = 2131231286;

  public static final int verification_code_input = 2131231287;

  public static final int version = 2131231288;

  /**
   * Five versionchecklib_ names run from 2131231289 to 2131231293. version, at 2131231288, comes
   * just before them because it is a prefix of each.
   */
  public static final int versionchecklib_failed_dialog_cancel = 2131231289;

  public static final int versionchecklib_failed_dialog_retry = 2131231290;

  public static final int versionchecklib_loading_dialog_cancel = 2131231291;

  public static final int versionchecklib_version_dialog_cancel = 2131231292;

  public static final int versionchecklib_version_dialog_commit = 2131231293;

  public static final int vertical = 2131231294;

  public static final int vfcode_hint = 2131231295;

  public static final int vfcode_phone_number = 2131231296;

  /**
   * viewPager (2131231297) comes before view_offset_helper (2131231298) because 'P' (80) is below
   * '_' (95).
   */
  public static final int viewPager = 2131231297;

  public static final int view_offset_helper = 2131231298;

  public static final int visible = 2131231299;

  public static final int visible_removing_fragment_view_tag = 2131231300;

  public static final int webViewFragment = 2131231301;

  public static final int webview_container = 2131231302;

  public static final int wechat = 2131231303;

  public static final int wechat_name = 2131231304;

  public static final int wei_xin_login_layout = 2131231305;

  public static final int weixin = 2131231306;

  public static final int withText = 2131231307;

  public static final int withinBounds = 2131231308;

  public static final int wrap = 2131231309;

  public static final int wrap_content = 2131231310;

  public static final int wvPopwin = 2131231311;

  /**
   * Not grouped with banner: names are compared from their first character, so the leading x puts
   * this name second to last, at 2131231312.
   */
  public static final int xbanner_pointId = 2131231312;

  /**
   * Last and highest constant, 2131231313, which is 593 above ALT. It is 16252334 below
   * Integer.MAX_VALUE (2147483647), so a new name that sorts after this one would hold 2131231314.
   */
  public static final int zero_corner_chip = 2131231313;
}
