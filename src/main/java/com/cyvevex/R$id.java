/*
 * Holds a fixed table of named int resource ID constants and has no behavior beyond those values.
 * Every field is public static final with a hexadecimal literal initializer. The 867 values run in
 * declaration order from 0x7f090000 up to 0x7f090362, rising by one per constant, so each name
 * maps to its own int. Names are ordered by raw character code: uppercase names come before
 * lowercase ones, and digits and underscores sort as ordinary characters. Each field is a
 * compile-time constant, so Java copies its value into every class that reads it, and a changed
 * value only reaches callers that are recompiled.
 */
package com.cyvevex;

/**
 * Resource IDs.
 */
public final class R$id {
  /**
   * The first constant holds the base value 0x7f090000, which is 2131296256 in decimal. Every
   * later constant equals this base plus its zero-based position in the list, so ALT is position
   * 0.
   */
  public static final int ALT = 0x7f090000;

  /**
   * Because this value is a constant expression, it can appear directly as a case label in a
   * switch over an int such as a view ID. A non-final or non-constant field could not be used that
   * way.
   */
  public static final int BOTTOM_END = 0x7f090001;

  public static final int BOTTOM_START = 0x7f090002;

  public static final int CTRL = 0x7f090003;

  public static final int FUNCTION = 0x7f090004;

  public static final int META = 0x7f090005;

  public static final int NO_DEBUG = 0x7f090006;

  public static final int SHIFT = 0x7f090007;

  public static final int SHOW_ALL = 0x7f090008;

  public static final int SHOW_PATH = 0x7f090009;

  public static final int SHOW_PROGRESS = 0x7f09000a;

  public static final int SYM = 0x7f09000b;

  public static final int TOP_END = 0x7f09000c;

  /**
   * This is the last name that starts with an uppercase letter. 'T' is character 0x54, which is
   * below every lowercase letter, so this group of fourteen names fills positions 0 through 13.
   */
  public static final int TOP_START = 0x7f09000d;

  /**
   * Lowercase names start here because 'a' (0x61) sorts after every uppercase letter. Position 14
   * gives the value 0x7f090000 + 14 = 0x7f09000e.
   */
  public static final int aboutDescription = 0x7f09000e;

  public static final int aboutDivider = 0x7f09000f;

  public static final int aboutIcon = 0x7f090010;

  public static final int aboutName = 0x7f090011;

  public static final int aboutSpecial1 = 0x7f090012;

  public static final int aboutSpecial2 = 0x7f090013;

  public static final int aboutSpecial3 = 0x7f090014;

  public static final int aboutSpecialContainer = 0x7f090015;

  public static final int aboutVersion = 0x7f090016;

  public static final int accelerate = 0x7f090017;

  public static final int accessibility_action_clickable_span = 0x7f090018;

  public static final int accessibility_custom_action_0 = 0x7f090019;

  public static final int accessibility_custom_action_1 = 0x7f09001a;

  /**
   * Suffixes compare character by character, not as numbers. "10" follows "1" and comes before
   * "2", so action_1 is 0x7f09001a and action_10 is 0x7f09001b.
   */
  public static final int accessibility_custom_action_10 = 0x7f09001b;

  public static final int accessibility_custom_action_11 = 0x7f09001c;

  public static final int accessibility_custom_action_12 = 0x7f09001d;

  public static final int accessibility_custom_action_13 = 0x7f09001e;

  public static final int accessibility_custom_action_14 = 0x7f09001f;

  public static final int accessibility_custom_action_15 = 0x7f090020;

  public static final int accessibility_custom_action_16 = 0x7f090021;

  public static final int accessibility_custom_action_17 = 0x7f090022;

  public static final int accessibility_custom_action_18 = 0x7f090023;

  public static final int accessibility_custom_action_19 = 0x7f090024;

  /**
   * The suffix "2" lands only after all the "1x" names, at 0x7f090025, right after action_19 at
   * 0x7f090024. In the same way, "3" follows "29".
   */
  public static final int accessibility_custom_action_2 = 0x7f090025;

  public static final int accessibility_custom_action_20 = 0x7f090026;

  public static final int accessibility_custom_action_21 = 0x7f090027;

  public static final int accessibility_custom_action_22 = 0x7f090028;

  public static final int accessibility_custom_action_23 = 0x7f090029;

  public static final int accessibility_custom_action_24 = 0x7f09002a;

  public static final int accessibility_custom_action_25 = 0x7f09002b;

  public static final int accessibility_custom_action_26 = 0x7f09002c;

  public static final int accessibility_custom_action_27 = 0x7f09002d;

  public static final int accessibility_custom_action_28 = 0x7f09002e;

  public static final int accessibility_custom_action_29 = 0x7f09002f;

  /**
   * The single-digit suffixes 3 through 9 are each placed after the two-digit names that share
   * their first digit. For example, "3" follows "29", and "30" and "31" follow "3".
   */
  public static final int accessibility_custom_action_3 = 0x7f090030;

  public static final int accessibility_custom_action_30 = 0x7f090031;

  public static final int accessibility_custom_action_31 = 0x7f090032;

  public static final int accessibility_custom_action_4 = 0x7f090033;

  public static final int accessibility_custom_action_5 = 0x7f090034;

  public static final int accessibility_custom_action_6 = 0x7f090035;

  public static final int accessibility_custom_action_7 = 0x7f090036;

  public static final int accessibility_custom_action_8 = 0x7f090037;

  public static final int accessibility_custom_action_9 = 0x7f090038;

  /**
   * 'action0' comes before every 'action_' name because '0' (0x30) is below '_' (0x5f). That gives
   * it the next slot, 0x7f090039, right after the accessibility block ends at 0x7f090038.
   */
  public static final int action0 = 0x7f090039;

  public static final int action_add = 0x7f09003a;

  public static final int action_add_to_basket = 0x7f09003b;

  public static final int action_add_to_wishlist = 0x7f09003c;

  public static final int action_bar = 0x7f09003d;

  public static final int action_bar_activity_content = 0x7f09003e;

  public static final int action_bar_container = 0x7f09003f;

  public static final int action_bar_root = 0x7f090040;

  public static final int action_bar_spinner = 0x7f090041;

  public static final int action_bar_subtitle = 0x7f090042;

  public static final int action_bar_title = 0x7f090043;

  public static final int action_basket = 0x7f090044;

  public static final int action_basket_delete = 0x7f090045;

  public static final int action_container = 0x7f090046;

  public static final int action_context_bar = 0x7f090047;

  public static final int action_delete = 0x7f090048;

  public static final int action_divider = 0x7f090049;

  public static final int action_edit = 0x7f09004a;

  public static final int action_image = 0x7f09004b;

  public static final int action_menu_divider = 0x7f09004c;

  public static final int action_menu_presenter = 0x7f09004d;

  public static final int action_mode_bar = 0x7f09004e;

  public static final int action_mode_bar_stub = 0x7f09004f;

  public static final int action_mode_close_button = 0x7f090050;

  public static final int action_open_source_licenses = 0x7f090051;

  public static final int action_remove = 0x7f090052;

  public static final int action_search = 0x7f090053;

  public static final int action_signout = 0x7f090054;

  public static final int action_text = 0x7f090055;

  public static final int action_wishlist_delete = 0x7f090056;

  /**
   * 'actions' follows the whole 'action_' group because '_' (0x5f) is below 's' (0x73). Longer
   * prefixed names do not always sort first.
   */
  public static final int actions = 0x7f090057;

  public static final int activity_chooser_view_content = 0x7f090058;

  public static final int adapter_layout_list_holder = 0x7f090059;

  public static final int adapter_layout_list_view_type = 0x7f09005a;

  public static final int add = 0x7f09005b;

  public static final int add_to_basket_wrapper = 0x7f09005c;

  public static final int add_to_wishlist = 0x7f09005d;

  public static final int add_to_wishlist_wrapper = 0x7f09005e;

  public static final int address = 0x7f09005f;

  public static final int address_fragment_holder = 0x7f090060;

  public static final int adjust_height = 0x7f090061;

  public static final int adjust_width = 0x7f090062;

  public static final int afterpay_calculated_info_text_view = 0x7f090063;

  public static final int afterpay_info = 0x7f090064;

  public static final int afterpay_info_text_view = 0x7f090065;

  public static final int alertTitle = 0x7f090066;

  public static final int alignBounds = 0x7f090067;

  public static final int alignMargins = 0x7f090068;

  public static final int aligned = 0x7f090069;

  public static final int all = 0x7f09006a;

  public static final int always = 0x7f09006b;

  public static final int animateToEnd = 0x7f09006c;

  public static final int animateToStart = 0x7f09006d;

  public static final int appbar = 0x7f09006e;

  public static final int asConfigured = 0x7f09006f;

  public static final int async = 0x7f090070;

  public static final int auto = 0x7f090071;

  public static final int autoComplete = 0x7f090072;

  public static final int autoCompleteToEnd = 0x7f090073;

  public static final int autoCompleteToStart = 0x7f090074;

  public static final int backdrop = 0x7f090075;

  public static final int background = 0x7f090076;

  public static final int background_image = 0x7f090077;

  public static final int badge_spa = 0x7f090078;

  public static final int badge_verified_reviewer = 0x7f090079;

  public static final int barrier = 0x7f09007a;

  public static final int baseline = 0x7f09007b;

  /**
   * Inside a shared prefix, uppercase letters still sort before lowercase ones. 'beginOnFirstDraw'
   * takes 0x7f09007c ahead of 'beginning' at 0x7f09007d because 'O' (0x4f) is below 'n' (0x6e).
   */
  public static final int beginOnFirstDraw = 0x7f09007c;

  public static final int beginning = 0x7f09007d;

  public static final int blocking = 0x7f09007e;

  public static final int body = 0x7f09007f;

  public static final int book_online_wrapper = 0x7f090080;

  public static final int bottom = 0x7f090081;

  public static final int bottom_sheet_view = 0x7f090082;

  public static final int bounce = 0x7f090083;

  public static final int breadcrumb = 0x7f090084;

  public static final int browser_actions_header_text = 0x7f090085;

  public static final int browser_actions_menu_item_icon = 0x7f090086;

  public static final int browser_actions_menu_item_text = 0x7f090087;

  public static final int browser_actions_menu_items = 0x7f090088;

  public static final int browser_actions_menu_view = 0x7f090089;

  public static final int btn_error_retry = 0x7f09008a;

  /**
   * A bare name comes before any longer name that starts with it. 'button' (0x7f09008b) precedes
   * 'buttonPanel' (0x7f09008c), which precedes 'button_add_card' (0x7f09008d), since 'P' (0x50) is
   * below '_' (0x5f).
   */
  public static final int button = 0x7f09008b;

  public static final int buttonPanel = 0x7f09008c;

  public static final int button_add_card = 0x7f09008d;

  public static final int button_add_to_basket = 0x7f09008e;

  public static final int button_add_to_wishlist = 0x7f09008f;

  public static final int button_apply = 0x7f090090;

  public static final int button_book_online = 0x7f090091;

  public static final int button_browse = 0x7f090092;

  public static final int button_browse_more_stories = 0x7f090093;

  public static final int button_browse_products = 0x7f090094;

  public static final int button_cancel = 0x7f090095;

  public static final int button_checkout = 0x7f090096;

  public static final int button_checkout_afterpay = 0x7f090097;

  public static final int button_checkout_normal = 0x7f090098;

  public static final int button_checkout_paypal = 0x7f090099;

  public static final int button_clear = 0x7f09009a;

  public static final int button_continue_as_guest = 0x7f09009b;

  public static final int button_extend_time = 0x7f09009c;

  public static final int button_landing_one = 0x7f09009d;

  public static final int button_landing_two = 0x7f09009e;

  public static final int button_log_in = 0x7f09009f;

  public static final int button_my_orders = 0x7f0900a0;

  public static final int button_pick_up_in_store = 0x7f0900a1;

  public static final int button_place_order = 0x7f0900a2;

  public static final int button_refine = 0x7f0900a3;

  public static final int button_remove = 0x7f0900a4;

  public static final int button_retry = 0x7f0900a5;

  public static final int button_search = 0x7f0900a6;

  public static final int button_see_all_topics = 0x7f0900a7;

  public static final int button_sign_in = 0x7f0900a8;

  public static final int button_sign_up = 0x7f0900a9;

  public static final int buy = 0x7f0900aa;

  public static final int cache_measures = 0x7f0900ab;

  public static final int call_to_action_button = 0x7f0900ac;

  public static final int cancel_action = 0x7f0900ad;

  public static final int cancel_button = 0x7f0900ae;

  public static final int cardCvv = 0x7f0900af;

  public static final int cardExpiry = 0x7f0900b0;

  public static final int cardListView = 0x7f0900b1;

  public static final int cardNumber = 0x7f0900b2;

  public static final int categoryListScrollLeftButton = 0x7f0900b3;

  public static final int categoryListScrollRightButton = 0x7f0900b4;

  public static final int center = 0x7f0900b5;

  public static final int center_horizontal = 0x7f0900b6;

  public static final int center_vertical = 0x7f0900b7;

  public static final int chain = 0x7f0900b8;

  public static final int chains = 0x7f0900b9;

  public static final int check_box_use_as_billing_address = 0x7f0900ba;

  public static final int check_box_use_as_shipping_address = 0x7f0900bb;

  public static final int checkableGroup = 0x7f0900bc;

  public static final int checkbox = 0x7f0900bd;

  public static final int checked = 0x7f0900be;

  public static final int checkout_scroll_view = 0x7f0900bf;

  public static final int chip = 0x7f0900c0;

  public static final int chip_group = 0x7f0900c1;

  public static final int chronometer = 0x7f0900c2;

  public static final int circular = 0x7f0900c3;

  public static final int clear = 0x7f0900c4;

  public static final int clear_text = 0x7f0900c5;

  public static final int clip_horizontal = 0x7f0900c6;

  public static final int clip_vertical = 0x7f0900c7;

  public static final int close_button = 0x7f0900c8;

  public static final int collapseActionView = 0x7f0900c9;

  public static final int collapsing_toolbar = 0x7f0900ca;

  public static final int comments = 0x7f0900cb;

  public static final int confirm = 0x7f0900cc;

  public static final int confirm_button = 0x7f0900cd;

  public static final int container = 0x7f0900ce;

  /**
   * The same prefix rule holds here: 'content', then 'contentPanel', then 'content_box', at
   * 0x7f0900cf, 0x7f0900d0 and 0x7f0900d1.
   */
  public static final int content = 0x7f0900cf;

  public static final int contentPanel = 0x7f0900d0;

  public static final int content_box = 0x7f0900d1;

  public static final int content_layout = 0x7f0900d2;

  public static final int coordinator = 0x7f0900d3;

  public static final int coordinatorLocator = 0x7f0900d4;

  public static final int cos = 0x7f0900d5;

  public static final int count = 0x7f0900d6;

  public static final int country_button = 0x7f0900d7;

  public static final int country_recycler = 0x7f0900d8;

  public static final int custom = 0x7f0900d9;

  public static final int customPanel = 0x7f0900da;

  public static final int cut = 0x7f0900db;

  public static final int dark = 0x7f0900dc;

  public static final int date = 0x7f0900dd;

  public static final int date_picker_actions = 0x7f0900de;

  public static final int decelerate = 0x7f0900df;

  public static final int decelerateAndComplete = 0x7f0900e0;

  public static final int decor_content_parent = 0x7f0900e1;

  public static final int default_activity_button = 0x7f0900e2;

  public static final int deliveryListScrollLeftButton = 0x7f0900e3;

  public static final int deliveryListScrollRightButton = 0x7f0900e4;

  public static final int deltaRelative = 0x7f0900e5;

  public static final int dependency_ordering = 0x7f0900e6;

  public static final int description = 0x7f0900e7;

  public static final int descriptor = 0x7f0900e8;

  public static final int design_bottom_sheet = 0x7f0900e9;

  public static final int design_menu_item_action_area = 0x7f0900ea;

  public static final int design_menu_item_action_area_stub = 0x7f0900eb;

  public static final int design_menu_item_text = 0x7f0900ec;

  public static final int design_navigation_view = 0x7f0900ed;

  public static final int dial = 0x7f0900ee;

  public static final int dialog_button = 0x7f0900ef;

  public static final int dimensions = 0x7f0900f0;

  public static final int direct = 0x7f0900f1;

  public static final int directions = 0x7f0900f2;

  public static final int disableHome = 0x7f0900f3;

  public static final int disablePostScroll = 0x7f0900f4;

  public static final int disableScroll = 0x7f0900f5;

  public static final int distance = 0x7f0900f6;

  public static final int div_above_how_to_use_and_features = 0x7f0900f7;

  public static final int div_below_how_to_use_and_features = 0x7f0900f8;

  public static final int div_between_how_to_use_and_features = 0x7f0900f9;

  public static final int divider = 0x7f0900fa;

  public static final int divider_description = 0x7f0900fb;

  public static final int dragDown = 0x7f0900fc;

  public static final int dragEnd = 0x7f0900fd;

  public static final int dragLeft = 0x7f0900fe;

  public static final int dragRight = 0x7f0900ff;

  /**
   * Worked check of the position rule: this is the constant at zero-based position 256, so its
   * value is 0x7f090000 + 0x100 = 0x7f090100. The low two hex digits roll over from 0xff on the
   * previous line.
   */
  public static final int dragStart = 0x7f090100;

  public static final int dragUp = 0x7f090101;

  public static final int drawer_layout = 0x7f090102;

  public static final int dropdown_menu = 0x7f090103;

  public static final int easeIn = 0x7f090104;

  public static final int easeInOut = 0x7f090105;

  public static final int easeOut = 0x7f090106;

  public static final int edit_query = 0x7f090107;

  public static final int edit_search = 0x7f090108;

  public static final int empty_layout = 0x7f090109;

  public static final int empty_root = 0x7f09010a;

  public static final int end = 0x7f09010b;

  public static final int end_padder = 0x7f09010c;

  public static final int enterAlways = 0x7f09010d;

  public static final int enterAlwaysCollapsed = 0x7f09010e;

  public static final int error_root = 0x7f09010f;

  public static final int exitUntilCollapsed = 0x7f090110;

  public static final int exomedia_controls_current_time = 0x7f090111;

  public static final int exomedia_controls_description = 0x7f090112;

  public static final int exomedia_controls_end_time = 0x7f090113;

  public static final int exomedia_controls_extra_container = 0x7f090114;

  public static final int exomedia_controls_fast_forward_btn = 0x7f090115;

  public static final int exomedia_controls_interactive_container = 0x7f090116;

  public static final int exomedia_controls_leanback_ripple = 0x7f090117;

  public static final int exomedia_controls_next_btn = 0x7f090118;

  public static final int exomedia_controls_parent = 0x7f090119;

  public static final int exomedia_controls_play_pause_btn = 0x7f09011a;

  public static final int exomedia_controls_previous_btn = 0x7f09011b;

  public static final int exomedia_controls_rewind_btn = 0x7f09011c;

  public static final int exomedia_controls_sub_title = 0x7f09011d;

  public static final int exomedia_controls_text_container = 0x7f09011e;

  public static final int exomedia_controls_title = 0x7f09011f;

  public static final int exomedia_controls_video_loading = 0x7f090120;

  public static final int exomedia_controls_video_progress = 0x7f090121;

  public static final int exomedia_controls_video_seek = 0x7f090122;

  public static final int exomedia_video_preview_image = 0x7f090123;

  public static final int exomedia_video_view = 0x7f090124;

  public static final int expand_activities_button = 0x7f090125;

  public static final int expanded_menu = 0x7f090126;

  public static final int extended_button = 0x7f090127;

  public static final int extended_close = 0x7f090128;

  public static final int fade = 0x7f090129;

  public static final int featured_review_comments = 0x7f09012a;

  public static final int featured_review_location = 0x7f09012b;

  public static final int featured_review_rating_bar = 0x7f09012c;

  public static final int features_container = 0x7f09012d;

  public static final int fill = 0x7f09012e;

  public static final int fill_horizontal = 0x7f09012f;

  public static final int fill_vertical = 0x7f090130;

  public static final int filled = 0x7f090131;

  public static final int filter_chip = 0x7f090132;

  public static final int fitToContents = 0x7f090133;

  public static final int fixed = 0x7f090134;

  public static final int flip = 0x7f090135;

  public static final int forever = 0x7f090136;

  public static final int forgot_password = 0x7f090137;

  public static final int fragment_container_view_tag = 0x7f090138;

  public static final int fragment_holder = 0x7f090139;

  public static final int frame_container = 0x7f09013a;

  public static final int ghost_view = 0x7f09013b;

  public static final int giveFeedBackExtendedButton = 0x7f09013c;

  public static final int gone = 0x7f09013d;

  public static final int graph = 0x7f09013e;

  public static final int graph_wrap = 0x7f09013f;

  public static final int group_divider = 0x7f090140;

  public static final int grouping = 0x7f090141;

  public static final int groups = 0x7f090142;

  public static final int header = 0x7f090143;

  public static final int header_item_id = 0x7f090144;

  public static final int heading_text = 0x7f090145;

  public static final int hideable = 0x7f090146;

  public static final int holderCatalogFragment = 0x7f090147;

  public static final int home = 0x7f090148;

  public static final int homeAsUp = 0x7f090149;

  public static final int honorRequest = 0x7f09014a;

  public static final int horizontal = 0x7f09014b;

  public static final int how_to_use_container = 0x7f09014c;

  public static final int hybrid = 0x7f09014d;

  public static final int icon = 0x7f09014e;

  public static final int icon_cart = 0x7f09014f;

  public static final int icon_credit_card = 0x7f090150;

  public static final int icon_group = 0x7f090151;

  public static final int icon_meltable = 0x7f090152;

  public static final int icon_only = 0x7f090153;

  public static final int icon_self_preserving = 0x7f090154;

  public static final int icon_vegan = 0x7f090155;

  public static final int icon_wishlist = 0x7f090156;

  public static final int iconics_tag_id = 0x7f090157;

  public static final int ifRoom = 0x7f090158;

  public static final int ignore = 0x7f090159;

  public static final int ignoreRequest = 0x7f09015a;

  public static final int image = 0x7f09015b;

  public static final int imageViewCategoryHeaderImage = 0x7f09015c;

  public static final int imageViewProductItem = 0x7f09015d;

  public static final int image_add_to_basket = 0x7f09015e;

  public static final int image_add_to_wishlist = 0x7f09015f;

  public static final int image_author = 0x7f090160;

  public static final int image_barcode = 0x7f090161;

  public static final int image_card = 0x7f090162;

  public static final int image_delete_card = 0x7f090163;

  public static final int image_expand_bottomsheet = 0x7f090164;

  public static final int image_more = 0x7f090165;

  public static final int image_product = 0x7f090166;

  public static final int image_related_article = 0x7f090167;

  public static final int image_remove = 0x7f090168;

  public static final int image_scroller = 0x7f090169;

  public static final int image_video_placeholder = 0x7f09016a;

  public static final int image_youtube_placeholder = 0x7f09016b;

  public static final int info = 0x7f09016c;

  public static final int invisible = 0x7f09016d;

  public static final int italic = 0x7f09016e;

  public static final int item_touch_helper_previous_elevation = 0x7f09016f;

  public static final int itemcounter = 0x7f090170;

  public static final int jumpToEnd = 0x7f090171;

  public static final int jumpToStart = 0x7f090172;

  public static final int labeled = 0x7f090173;

  public static final int largeLabel = 0x7f090174;

  public static final int layout = 0x7f090175;

  public static final int layout_card = 0x7f090176;

  public static final int layout_card_back = 0x7f090177;

  public static final int layout_card_front = 0x7f090178;

  public static final int layout_root = 0x7f090179;

  public static final int left = 0x7f09017a;

  public static final int letter = 0x7f09017b;

  public static final int libraryBottomContainer = 0x7f09017c;

  public static final int libraryBottomDivider = 0x7f09017d;

  public static final int libraryCreator = 0x7f09017e;

  public static final int libraryDescription = 0x7f09017f;

  public static final int libraryDescriptionDivider = 0x7f090180;

  public static final int libraryLicense = 0x7f090181;

  public static final int libraryName = 0x7f090182;

  public static final int libraryVersion = 0x7f090183;

  public static final int library_item_id = 0x7f090184;

  public static final int light = 0x7f090185;

  /**
   * The next constant, line3, holds 0x7f090187, exactly one above this one. Values follow list
   * position rather than any digit in the name.
   */
  public static final int line1 = 0x7f090186;

  public static final int line3 = 0x7f090187;

  public static final int linear = 0x7f090188;

  /**
   * 'linearLayoutScanner...' follows 'linear' because it extends that name. It still comes before
   * 'list' because 'e' (0x65) is below 's' (0x73) at the fourth character.
   */
  public static final int linearLayoutScannerActivityLinearLayout = 0x7f090189;

  public static final int list = 0x7f09018a;

  public static final int listMode = 0x7f09018b;

  public static final int list_addresses = 0x7f09018c;

  public static final int list_applied_topics = 0x7f09018d;

  public static final int list_attributes = 0x7f09018e;

  public static final int list_basket = 0x7f09018f;

  public static final int list_categories = 0x7f090190;

  public static final int list_filters = 0x7f090191;

  public static final int list_gift_cards = 0x7f090192;

  public static final int list_holder = 0x7f090193;

  public static final int list_ingredients = 0x7f090194;

  public static final int list_item = 0x7f090195;

  public static final int list_items = 0x7f090196;

  public static final int list_links = 0x7f090197;

  public static final int list_orders = 0x7f090198;

  public static final int list_payment_instruments = 0x7f090199;

  public static final int list_position = 0x7f09019a;

  public static final int list_price_adjustments = 0x7f09019b;

  public static final int list_product_items = 0x7f09019c;

  public static final int list_products = 0x7f09019d;

  public static final int list_related_products = 0x7f09019e;

  public static final int list_results = 0x7f09019f;

  public static final int list_reviews = 0x7f0901a0;

  public static final int list_search_results = 0x7f0901a1;

  public static final int list_shipments = 0x7f0901a2;

  public static final int list_shipping_methods = 0x7f0901a3;

  public static final int list_shops = 0x7f0901a4;

  public static final int list_topics = 0x7f0901a5;

  public static final int list_wishlists = 0x7f0901a6;

  public static final int loading = 0x7f0901a7;

  public static final int location = 0x7f0901a8;

  public static final int main_content = 0x7f0901a9;

  public static final int map_holder = 0x7f0901aa;

  public static final int masked = 0x7f0901ab;

  public static final int mcsdk_iam_body = 0x7f0901ac;

  public static final int mcsdk_iam_button_barrier = 0x7f0901ad;

  public static final int mcsdk_iam_buttons = 0x7f0901ae;

  public static final int mcsdk_iam_close = 0x7f0901af;

  public static final int mcsdk_iam_container = 0x7f0901b0;

  public static final int mcsdk_iam_content_barrier = 0x7f0901b1;

  public static final int mcsdk_iam_media = 0x7f0901b2;

  public static final int mcsdk_iam_media_group = 0x7f0901b3;

  public static final int mcsdk_iam_parent = 0x7f0901b4;

  public static final int mcsdk_iam_space = 0x7f0901b5;

  public static final int mcsdk_iam_title = 0x7f0901b6;

  public static final int media_actions = 0x7f0901b7;

  public static final int message = 0x7f0901b8;

  public static final int middle = 0x7f0901b9;

  public static final int mini = 0x7f0901ba;

  public static final int minus = 0x7f0901bb;

  public static final int month_grid = 0x7f0901bc;

  public static final int month_navigation_bar = 0x7f0901bd;

  public static final int month_navigation_fragment_toggle = 0x7f0901be;

  public static final int month_navigation_next = 0x7f0901bf;

  public static final int month_navigation_previous = 0x7f0901c0;

  public static final int month_title = 0x7f0901c1;

  public static final int motion_base = 0x7f0901c2;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0901c3;

  public static final int mtrl_calendar_days_of_week = 0x7f0901c4;

  public static final int mtrl_calendar_frame = 0x7f0901c5;

  public static final int mtrl_calendar_selection_frame = 0x7f0901c6;

  public static final int mtrl_calendar_text_input_frame = 0x7f0901c7;

  public static final int mtrl_calendar_viewpager = 0x7f0901c8;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0901c9;

  public static final int mtrl_card_checked_layer_id = 0x7f0901ca;

  public static final int mtrl_child_content_container = 0x7f0901cb;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0901cc;

  public static final int mtrl_picker_fullscreen = 0x7f0901cd;

  public static final int mtrl_picker_header = 0x7f0901ce;

  public static final int mtrl_picker_header_selection_text = 0x7f0901cf;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0901d0;

  public static final int mtrl_picker_header_toggle = 0x7f0901d1;

  public static final int mtrl_picker_text_input_date = 0x7f0901d2;

  public static final int mtrl_picker_text_input_range_end = 0x7f0901d3;

  public static final int mtrl_picker_text_input_range_start = 0x7f0901d4;

  public static final int mtrl_picker_title_text = 0x7f0901d5;

  public static final int multiply = 0x7f0901d6;

  public static final int name = 0x7f0901d7;

  public static final int nav_country_selection = 0x7f0901d8;

  public static final int nav_products = 0x7f0901d9;

  public static final int nav_profile = 0x7f0901da;

  public static final int nav_shops = 0x7f0901db;

  public static final int nav_stories = 0x7f0901dc;

  public static final int nav_wishlist = 0x7f0901dd;

  public static final int navigation_header_container = 0x7f0901de;

  public static final int navigation_view = 0x7f0901df;

  public static final int never = 0x7f0901e0;

  public static final int noScroll = 0x7f0901e1;

  public static final int nonCheckableGroup = 0x7f0901e2;

  public static final int none = 0x7f0901e3;

  public static final int normal = 0x7f0901e4;

  public static final int notification_background = 0x7f0901e5;

  public static final int notification_main_column = 0x7f0901e6;

  public static final int notification_main_column_container = 0x7f0901e7;

  public static final int number = 0x7f0901e8;

  public static final int off = 0x7f0901e9;

  public static final int on = 0x7f0901ea;

  public static final int option_values = 0x7f0901eb;

  public static final int option_view = 0x7f0901ec;

  public static final int original_price = 0x7f0901ed;

  public static final int outline = 0x7f0901ee;

  public static final int packed = 0x7f0901ef;

  public static final int pager = 0x7f0901f0;

  public static final int paging_image_view = 0x7f0901f1;

  public static final int parallax = 0x7f0901f2;

  public static final int parent = 0x7f0901f3;

  public static final int parentPanel = 0x7f0901f4;

  public static final int parentRelative = 0x7f0901f5;

  public static final int parent_matrix = 0x7f0901f6;

  public static final int password_toggle = 0x7f0901f7;

  public static final int path = 0x7f0901f8;

  public static final int pathRelative = 0x7f0901f9;

  public static final int payment_methods_container = 0x7f0901fa;

  public static final int paypal_confirmation_scroll_view = 0x7f0901fb;

  public static final int pdp_rating_bar = 0x7f0901fc;

  public static final int pdp_rating_count = 0x7f0901fd;

  public static final int pdp_rating_wrapper = 0x7f0901fe;

  public static final int peekHeight = 0x7f0901ff;

  /**
   * Worked check: at zero-based position 512 the value is 0x7f090000 + 0x200 = 0x7f090200, which
   * is 2131296768 in decimal.
   */
  public static final int percent = 0x7f090200;

  public static final int phone = 0x7f090201;

  public static final int pick_address = 0x7f090202;

  public static final int pin = 0x7f090203;

  public static final int pivot_design_paging_image_view_image_image = 0x7f090204;

  public static final int pivot_design_paging_image_view_indicator = 0x7f090205;

  public static final int pivot_design_paging_image_view_view_pager = 0x7f090206;

  public static final int pivot_ui_list_holder = 0x7f090207;

  public static final int pivot_ui_list_item = 0x7f090208;

  public static final int pivot_ui_list_position = 0x7f090209;

  public static final int plus = 0x7f09020a;

  public static final int position = 0x7f09020b;

  public static final int postLayout = 0x7f09020c;

  public static final int price = 0x7f09020d;

  public static final int productView = 0x7f09020e;

  public static final int product_option_background = 0x7f09020f;

  public static final int product_option_image = 0x7f090210;

  public static final int product_option_title = 0x7f090211;

  public static final int product_overlay_view = 0x7f090212;

  public static final int product_view = 0x7f090213;

  public static final int products_container = 0x7f090214;

  public static final int profile_scroll_view = 0x7f090215;

  public static final int progress = 0x7f090216;

  public static final int progress_circular = 0x7f090217;

  public static final int progress_horizontal = 0x7f090218;

  public static final int promo_image = 0x7f090219;

  public static final int quantity = 0x7f09021a;

  public static final int quickReturn = 0x7f09021b;

  public static final int radio = 0x7f09021c;

  public static final int ratingBarProductItemRating = 0x7f09021d;

  public static final int rating_and_quantity_wrapper = 0x7f09021e;

  public static final int rating_bar = 0x7f09021f;

  public static final int ratio = 0x7f090220;

  public static final int rectangle = 0x7f090221;

  public static final int rectangles = 0x7f090222;

  public static final int recyclerView = 0x7f090223;

  public static final int relativeeee = 0x7f090224;

  public static final int remove = 0x7f090225;

  public static final int reverseSawtooth = 0x7f090226;

  public static final int right = 0x7f090227;

  public static final int right_icon = 0x7f090228;

  public static final int right_side = 0x7f090229;

  public static final int rippleForegroundListenerView = 0x7f09022a;

  public static final int root = 0x7f09022b;

  public static final int root_address_suggestion = 0x7f09022c;

  public static final int root_breadcrumb = 0x7f09022d;

  public static final int root_browse_button = 0x7f09022e;

  public static final int root_checkout_button = 0x7f09022f;

  public static final int root_choose = 0x7f090230;

  public static final int root_country = 0x7f090231;

  public static final int root_credit_card = 0x7f090232;

  public static final int root_email = 0x7f090233;

  public static final int root_featured_ingredient_count = 0x7f090234;

  public static final int root_filters = 0x7f090235;

  public static final int root_form = 0x7f090236;

  public static final int root_fragment = 0x7f090237;

  public static final int root_gift_card = 0x7f090238;

  public static final int root_gift_cards = 0x7f090239;

  public static final int root_header = 0x7f09023a;

  public static final int root_how_to_use = 0x7f09023b;

  public static final int root_ingredients = 0x7f09023c;

  public static final int root_layout = 0x7f09023d;

  public static final int root_location_permission = 0x7f09023e;

  public static final int root_navigation_header = 0x7f09023f;

  public static final int root_notifications = 0x7f090240;

  public static final int root_orders = 0x7f090241;

  public static final int root_out_of_stock = 0x7f090242;

  public static final int root_payment = 0x7f090243;

  public static final int root_payment_methods = 0x7f090244;

  public static final int root_product_tile = 0x7f090245;

  public static final int root_related_article = 0x7f090246;

  public static final int root_related_products = 0x7f090247;

  public static final int root_result_count = 0x7f090248;

  public static final int root_review = 0x7f090249;

  public static final int root_reviews = 0x7f09024a;

  public static final int root_scanner = 0x7f09024b;

  public static final int root_shipping_address = 0x7f09024c;

  public static final int root_shipping_method = 0x7f09024d;

  public static final int root_sign_out = 0x7f09024e;

  public static final int root_signed_in = 0x7f09024f;

  public static final int root_signed_out = 0x7f090250;

  public static final int root_topics = 0x7f090251;

  public static final int root_totals = 0x7f090252;

  public static final int root_use_as_billing_address = 0x7f090253;

  public static final int root_use_as_shipping_address = 0x7f090254;

  public static final int root_wishlist = 0x7f090255;

  public static final int root_youtube = 0x7f090256;

  public static final int rounded = 0x7f090257;

  public static final int rvh_category = 0x7f090258;

  public static final int satellite = 0x7f090259;

  public static final int save_image_matrix = 0x7f09025a;

  public static final int save_non_transition_alpha = 0x7f09025b;

  public static final int save_scale_type = 0x7f09025c;

  public static final int sawtooth = 0x7f09025d;

  public static final int scale = 0x7f09025e;

  public static final int scan = 0x7f09025f;

  public static final int screen = 0x7f090260;

  public static final int scrim = 0x7f090261;

  public static final int scroll = 0x7f090262;

  public static final int scrollIndicatorDown = 0x7f090263;

  public static final int scrollIndicatorUp = 0x7f090264;

  public static final int scrollView = 0x7f090265;

  public static final int scrollView_product = 0x7f090266;

  public static final int scrollable = 0x7f090267;

  public static final int search = 0x7f090268;

  public static final int search_badge = 0x7f090269;

  public static final int search_bar = 0x7f09026a;

  public static final int search_button = 0x7f09026b;

  public static final int search_card_view = 0x7f09026c;

  public static final int search_close_btn = 0x7f09026d;

  public static final int search_edit_frame = 0x7f09026e;

  public static final int search_go_btn = 0x7f09026f;

  public static final int search_icon = 0x7f090270;

  public static final int search_mag_icon = 0x7f090271;

  public static final int search_plate = 0x7f090272;

  public static final int search_src_text = 0x7f090273;

  public static final int search_voice_btn = 0x7f090274;

  public static final int select_dialog_listview = 0x7f090275;

  public static final int selected = 0x7f090276;

  public static final int shipments_container = 0x7f090277;

  public static final int shipping_method_empty_message = 0x7f090278;

  public static final int shipping_method_list = 0x7f090279;

  public static final int shortcut = 0x7f09027a;

  public static final int showCustom = 0x7f09027b;

  public static final int showHome = 0x7f09027c;

  public static final int showTitle = 0x7f09027d;

  public static final int sin = 0x7f09027e;

  public static final int skipCollapsed = 0x7f09027f;

  public static final int slide = 0x7f090280;

  public static final int smallLabel = 0x7f090281;

  public static final int snackbar_action = 0x7f090282;

  public static final int snackbar_text = 0x7f090283;

  public static final int snap = 0x7f090284;

  public static final int snapMargins = 0x7f090285;

  public static final int snipe = 0x7f090286;

  public static final int spacer = 0x7f090287;

  public static final int spinner_amount = 0x7f090288;

  public static final int spinner_country = 0x7f090289;

  public static final int spinner_sort = 0x7f09028a;

  public static final int spinner_state = 0x7f09028b;

  public static final int spline = 0x7f09028c;

  public static final int split_action_bar = 0x7f09028d;

  public static final int spread = 0x7f09028e;

  public static final int spread_inside = 0x7f09028f;

  public static final int square = 0x7f090290;

  public static final int src_atop = 0x7f090291;

  public static final int src_in = 0x7f090292;

  public static final int src_over = 0x7f090293;

  public static final int standard = 0x7f090294;

  public static final int start = 0x7f090295;

  public static final int startHorizontal = 0x7f090296;

  public static final int startVertical = 0x7f090297;

  public static final int staticLayout = 0x7f090298;

  public static final int staticPostLayout = 0x7f090299;

  public static final int status_bar_latest_event_content = 0x7f09029a;

  public static final int step_indicator_giftcard = 0x7f09029b;

  public static final int step_indicator_payment = 0x7f09029c;

  public static final int step_indicator_shipping = 0x7f09029d;

  public static final int stop = 0x7f09029e;

  public static final int store_view_holder = 0x7f09029f;

  public static final int stretch = 0x7f0902a0;

  public static final int subheading_text = 0x7f0902a1;

  public static final int submenuarrow = 0x7f0902a2;

  public static final int submit_area = 0x7f0902a3;

  public static final int subtitle = 0x7f0902a4;

  public static final int swipe_refresh_layout = 0x7f0902a5;

  public static final int switch_location_permission = 0x7f0902a6;

  public static final int switch_notifications = 0x7f0902a7;

  public static final int tabMode = 0x7f0902a8;

  public static final int tab_layout = 0x7f0902a9;

  public static final int tabs = 0x7f0902aa;

  public static final int tag_accessibility_actions = 0x7f0902ab;

  public static final int tag_accessibility_clickable_spans = 0x7f0902ac;

  public static final int tag_accessibility_heading = 0x7f0902ad;

  public static final int tag_accessibility_pane_title = 0x7f0902ae;

  public static final int tag_screen_reader_focusable = 0x7f0902af;

  public static final int tag_transition_group = 0x7f0902b0;

  public static final int tag_unhandled_key_event_manager = 0x7f0902b1;

  public static final int tag_unhandled_key_listeners = 0x7f0902b2;

  public static final int terrain = 0x7f0902b3;

  public static final int text = 0x7f0902b4;

  /**
   * 'text2' comes before 'textEnd' because '2' (0x32) is below 'E' (0x45). Digit suffixes
   * therefore sort ahead of capitalised suffixes on the same stem.
   */
  public static final int text2 = 0x7f0902b5;

  public static final int textEnd = 0x7f0902b6;

  public static final int textSpacerNoButtons = 0x7f0902b7;

  public static final int textSpacerNoTitle = 0x7f0902b8;

  public static final int textStart = 0x7f0902b9;

  /**
   * The 'textView...' names follow 'textStart' because 'V' (0x56) is above 'S' (0x53). All of them
   * come before the 'text_' names because 'V' is below '_' (0x5f).
   */
  public static final int textViewCategoryHeaderText = 0x7f0902ba;

  public static final int textViewProductItemDescription = 0x7f0902bb;

  public static final int textViewProductItemSubTitle = 0x7f0902bc;

  public static final int textViewProductItemTitle = 0x7f0902bd;

  /**
   * The 'text_' block begins here at 0x7f0902be and runs to 0x7f090326. That is 105 consecutive
   * values under one prefix.
   */
  public static final int text_address = 0x7f0902be;

  public static final int text_address_line_1 = 0x7f0902bf;

  public static final int text_address_line_2 = 0x7f0902c0;

  public static final int text_amount = 0x7f0902c1;

  public static final int text_author = 0x7f0902c2;

  public static final int text_balance = 0x7f0902c3;

  public static final int text_banner = 0x7f0902c4;

  public static final int text_banner_shipping = 0x7f0902c5;

  public static final int text_billing_address_city_and_postal_code = 0x7f0902c6;

  public static final int text_billing_address_country = 0x7f0902c7;

  public static final int text_billing_address_line_1 = 0x7f0902c8;

  public static final int text_billing_address_line_2 = 0x7f0902c9;

  public static final int text_billing_address_name = 0x7f0902ca;

  public static final int text_billing_address_phone = 0x7f0902cb;

  public static final int text_breadcrumb = 0x7f0902cc;

  public static final int text_buy = 0x7f0902cd;

  public static final int text_caption = 0x7f0902ce;

  public static final int text_card_amount = 0x7f0902cf;

  public static final int text_card_number = 0x7f0902d0;

  public static final int text_card_number_obfuscated = 0x7f0902d1;

  public static final int text_card_pin = 0x7f0902d2;

  public static final int text_category = 0x7f0902d3;

  public static final int text_city = 0x7f0902d4;

  public static final int text_count = 0x7f0902d5;

  public static final int text_country = 0x7f0902d6;

  public static final int text_credit_card = 0x7f0902d7;

  public static final int text_customer_email = 0x7f0902d8;

  public static final int text_customer_name = 0x7f0902d9;

  public static final int text_description = 0x7f0902da;

  public static final int text_email = 0x7f0902db;

  public static final int text_empty_message = 0x7f0902dc;

  public static final int text_error_message = 0x7f0902dd;

  public static final int text_features = 0x7f0902de;

  public static final int text_features_body = 0x7f0902df;

  public static final int text_features_title = 0x7f0902e0;

  public static final int text_first_name = 0x7f0902e1;

  public static final int text_gift_card = 0x7f0902e2;

  public static final int text_how_to_use_body = 0x7f0902e3;

  public static final int text_how_to_use_title = 0x7f0902e4;

  public static final int text_id = 0x7f0902e5;

  public static final int text_ingredient_count = 0x7f0902e6;

  public static final int text_input_end_icon = 0x7f0902e7;

  public static final int text_input_layout_email = 0x7f0902e8;

  public static final int text_input_start_icon = 0x7f0902e9;

  public static final int text_item_number = 0x7f0902ea;

  public static final int text_label_shipping = 0x7f0902eb;

  public static final int text_label_total = 0x7f0902ec;

  public static final int text_last_name = 0x7f0902ed;

  public static final int text_line_item_price = 0x7f0902ee;

  public static final int text_message = 0x7f0902ef;

  public static final int text_name = 0x7f0902f0;

  public static final int text_network = 0x7f0902f1;

  public static final int text_no_luck = 0x7f0902f2;

  public static final int text_order_date = 0x7f0902f3;

  public static final int text_order_number = 0x7f0902f4;

  public static final int text_order_quantity = 0x7f0902f5;

  public static final int text_password = 0x7f0902f6;

  public static final int text_password_confirmation = 0x7f0902f7;

  public static final int text_payment = 0x7f0902f8;

  public static final int text_payment_method_amount = 0x7f0902f9;

  public static final int text_payment_method_card_expiry = 0x7f0902fa;

  public static final int text_payment_method_card_number = 0x7f0902fb;

  public static final int text_payment_method_card_type = 0x7f0902fc;

  public static final int text_payment_method_name = 0x7f0902fd;

  public static final int text_phone = 0x7f0902fe;

  public static final int text_postal_code = 0x7f0902ff;

  /**
   * Worked check: at zero-based position 768 the value is 0x7f090000 + 0x300 = 0x7f090300. The low
   * byte rolls over from 0xff on the line before.
   */
  public static final int text_price = 0x7f090300;

  public static final int text_prices_are_in_currency = 0x7f090301;

  public static final int text_product_name = 0x7f090302;

  public static final int text_product_size = 0x7f090303;

  public static final int text_promo_description = 0x7f090304;

  public static final int text_related_article_title = 0x7f090305;

  public static final int text_related_products_count = 0x7f090306;

  public static final int text_related_products_title = 0x7f090307;

  public static final int text_result_count = 0x7f090308;

  public static final int text_results_count = 0x7f090309;

  public static final int text_results_hint = 0x7f09030a;

  public static final int text_review_count = 0x7f09030b;

  public static final int text_reviewer_type = 0x7f09030c;

  public static final int text_see_all_reviews = 0x7f09030d;

  public static final int text_see_ingredients = 0x7f09030e;

  public static final int text_shipping = 0x7f09030f;

  public static final int text_shipping_address = 0x7f090310;

  public static final int text_shipping_address_city_and_postal_code = 0x7f090311;

  public static final int text_shipping_address_country = 0x7f090312;

  public static final int text_shipping_address_line_1 = 0x7f090313;

  public static final int text_shipping_address_line_2 = 0x7f090314;

  public static final int text_shipping_address_name = 0x7f090315;

  public static final int text_shipping_method = 0x7f090316;

  public static final int text_shipping_method_description = 0x7f090317;

  public static final int text_shipping_method_name = 0x7f090318;

  public static final int text_shipping_status = 0x7f090319;

  public static final int text_state = 0x7f09031a;

  public static final int text_subtotal = 0x7f09031b;

  public static final int text_tax = 0x7f09031c;

  public static final int text_time_remaining = 0x7f09031d;

  public static final int text_timer_message = 0x7f09031e;

  public static final int text_title = 0x7f09031f;

  public static final int text_title_features = 0x7f090320;

  public static final int text_title_shipping_methods = 0x7f090321;

  public static final int text_title_why_we_use = 0x7f090322;

  public static final int text_total = 0x7f090323;

  public static final int text_username = 0x7f090324;

  public static final int text_why_we_use = 0x7f090325;

  public static final int text_wishlist_count = 0x7f090326;

  /**
   * 'textinput_' names come after all 'text_' names because '_' (0x5f) is below 'i' (0x69). Names
   * that look related can end up far apart in value.
   */
  public static final int textinput_counter = 0x7f090327;

  public static final int textinput_error = 0x7f090328;

  public static final int textinput_helper_text = 0x7f090329;

  public static final int til_address_line_1 = 0x7f09032a;

  public static final int til_address_line_2 = 0x7f09032b;

  public static final int til_city = 0x7f09032c;

  public static final int til_confirm_password = 0x7f09032d;

  public static final int til_email = 0x7f09032e;

  public static final int til_first_name = 0x7f09032f;

  public static final int til_last_name = 0x7f090330;

  public static final int til_password = 0x7f090331;

  public static final int til_phone = 0x7f090332;

  public static final int til_postal_code = 0x7f090333;

  public static final int til_state = 0x7f090334;

  public static final int til_username = 0x7f090335;

  public static final int time = 0x7f090336;

  public static final int title = 0x7f090337;

  public static final int titleDividerNoCustom = 0x7f090338;

  public static final int title_template = 0x7f090339;

  public static final int toggle = 0x7f09033a;

  public static final int toolbar = 0x7f09033b;

  public static final int toolbar_holder = 0x7f09033c;

  public static final int toolbar_icon = 0x7f09033d;

  public static final int toolbar_title = 0x7f09033e;

  public static final int top = 0x7f09033f;

  public static final int topPanel = 0x7f090340;

  public static final int total = 0x7f090341;

  public static final int total_discount = 0x7f090342;

  public static final int total_discount_layout = 0x7f090343;

  public static final int touch_outside = 0x7f090344;

  public static final int transitionToEnd = 0x7f090345;

  public static final int transitionToStart = 0x7f090346;

  public static final int transition_current_scene = 0x7f090347;

  public static final int transition_layout_save = 0x7f090348;

  public static final int transition_position = 0x7f090349;

  public static final int transition_scene_layoutid_cache = 0x7f09034a;

  public static final int transition_transform = 0x7f09034b;

  public static final int triangle = 0x7f09034c;

  public static final int tv_content = 0x7f09034d;

  public static final int tv_dismiss = 0x7f09034e;

  public static final int tv_title = 0x7f09034f;

  public static final int unchecked = 0x7f090350;

  public static final int uniform = 0x7f090351;

  public static final int unlabeled = 0x7f090352;

  public static final int up = 0x7f090353;

  public static final int useLogo = 0x7f090354;

  public static final int username = 0x7f090355;

  public static final int vertical = 0x7f090356;

  public static final int video_view_api_impl_stub = 0x7f090357;

  public static final int view_offset_helper = 0x7f090358;

  public static final int view_pager = 0x7f090359;

  public static final int viewpager = 0x7f09035a;

  public static final int visible = 0x7f09035b;

  public static final int visible_removing_fragment_view_tag = 0x7f09035c;

  public static final int web_view_content = 0x7f09035d;

  public static final int webview = 0x7f09035e;

  public static final int wide = 0x7f09035f;

  public static final int withText = 0x7f090360;

  public static final int wrap = 0x7f090361;

  /**
   * The last constant holds 0x7f090362, which is 2131297122 in decimal. 0x362 is 866, so this is
   * position 866 and the table has 867 entries. Since 0x7f is below 0x80, the top bit of every
   * value is clear, so every value is a positive int.
   */
  public static final int wrap_content = 0x7f090362;

  /**
   * No instance is ever needed to read the constants. The private empty constructor stops other
   * classes from creating one, and the final modifier rules out subclasses, so the class only
   * serves as a holder of static values.
   */
  private R$id() {}
}
