/*
 * Maps names to int constants for string resources, one static final int per field, and has no
 * behaviour of its own. Each value is a constant expression, so the Java compiler copies it into
 * every class that reads it, and callers can use these fields as switch case labels. Because of
 * that copying, a changed value only reaches callers once they are recompiled. All values lie
 * between 2131755009 and 2131760164, above the range used by AudioResourceIds, and no two fields
 * share a value.
 */
package app.resource;

/**
 * 字符串资源
 */
public final class StringResourceIds {

    /**
     * The private constructor blocks instantiation, and the class is final, so the static fields
     * are the only usable part.
     */
    private StringResourceIds() {}
            
    /**
     * The leading underscore is needed because a Java identifier cannot begin with a digit.
     */
    public static final int _100million = 2131755009;
    
    public static final int _10k = 2131755010;
    
    /**
     * The abc_ block runs consecutively from 2131755012 to 2131755038, but no field here holds
     * 2131755011, which falls between _10k and this field. The values are therefore not one
     * contiguous range, and an id cannot be worked out by adding one to its neighbour.
     */
    public static final int abc_action_bar_home_description = 2131755012;
    
    public static final int abc_action_bar_up_description = 2131755013;
    
    public static final int abc_action_menu_overflow_description = 2131755014;
    
    public static final int abc_action_mode_done = 2131755015;
    
    public static final int abc_activity_chooser_view_see_all = 2131755016;
    
    public static final int abc_activitychooserview_choose_application = 2131755017;
    
    public static final int abc_capital_off = 2131755018;
    
    public static final int abc_capital_on = 2131755019;
    
    public static final int abc_menu_alt_shortcut_label = 2131755020;
    
    public static final int abc_menu_ctrl_shortcut_label = 2131755021;
    
    public static final int abc_menu_delete_shortcut_label = 2131755022;
    
    public static final int abc_menu_enter_shortcut_label = 2131755023;
    
    public static final int abc_menu_function_shortcut_label = 2131755024;
    
    public static final int abc_menu_meta_shortcut_label = 2131755025;
    
    public static final int abc_menu_shift_shortcut_label = 2131755026;
    
    public static final int abc_menu_space_shortcut_label = 2131755027;
    
    public static final int abc_menu_sym_shortcut_label = 2131755028;
    
    public static final int abc_prepend_shortcut_label = 2131755029;
    
    public static final int abc_search_hint = 2131755030;
    
    public static final int abc_searchview_description_clear = 2131755031;
    
    public static final int abc_searchview_description_query = 2131755032;
    
    public static final int abc_searchview_description_search = 2131755033;
    
    public static final int abc_searchview_description_submit = 2131755034;
    
    public static final int abc_searchview_description_voice = 2131755035;
    
    public static final int abc_shareactionprovider_share_with = 2131755036;
    
    public static final int abc_shareactionprovider_share_with_application = 2131755037;
    
    public static final int abc_toolbar_collapse_description = 2131755038;
    
    public static final int ai_photo_save_failed = 2131755251;
    
    public static final int all_store = 2131755290;
    
    public static final int all_warehouse = 2131755294;
    
    /**
     * This field is listed after all_warehouse (2131755294) but holds the smaller 2131755196.
     * Field order is neither alphabetical nor sorted by value, so check the whole class before
     * reusing or adding a value.
     */
    public static final int admin = 2131755196;
    
    public static final int androidx_startup = 2131755316;
    
    public static final int app_name = 2131755318;
    
    public static final int app_version = 2131755320;
    
    public static final int appbar_scrolling_view_behavior = 2131755322;
    
    public static final int boss = 2131755520;
    
    public static final int bottom_sheet_behavior = 2131755522;
    
    /**
     * The four brvah_ fields take consecutive values, from 2131755532 to 2131755535.
     */
    public static final int brvah_app_name = 2131755532;
    
    public static final int brvah_load_end = 2131755533;
    
    public static final int brvah_load_failed = 2131755534;
    
    public static final int brvah_loading = 2131755535;
    
    public static final int can_not_delete = 2131755566;
    
    public static final int can_not_delete_all = 2131755567;
    
    /**
     * These two are declared before cancel but hold larger values: 2131755676 and 2131755677,
     * against 2131755576.
     */
    public static final int character_counter_content_description = 2131755676;
    
    public static final int character_counter_pattern = 2131755677;
    
    public static final int cancel = 2131755576;
    
    public static final int change_to_format = 2131755671;
    
    public static final int confirm = 2131755982;
    
    /**
     * The trailing underscore is part of the identifier and must be spelled exactly. This field
     * and the next three take consecutive values, from 2131756027 to 2131756030.
     */
    public static final int connect_printer_ = 2131756027;
    
    public static final int connect_printer_fail = 2131756028;
    
    public static final int connect_printer_failed = 2131756029;
    
    public static final int connect_printer_success = 2131756030;
    
    public static final int corp_log_off_account_unavailable = 2131756104;
    
    /**
     * The currency fields rise by one from 2131756152 for currency_buk to 2131756163 for
     * currency_sg.
     */
    public static final int currency_buk = 2131756152;
    
    public static final int currency_cny = 2131756153;
    
    public static final int currency_cog = 2131756154;
    
    public static final int currency_eur = 2131756155;
    
    public static final int currency_hk = 2131756156;
    
    public static final int currency_kz = 2131756157;
    
    public static final int currency_mop = 2131756158;
    
    public static final int currency_my = 2131756159;
    
    public static final int currency_ph = 2131756160;
    
    public static final int currency_r = 2131756161;
    
    public static final int currency_rus = 2131756162;
    
    public static final int currency_sg = 2131756163;
    
    /**
     * 2131756164 is skipped, so currency_tw holds 2131756165 rather than one more than
     * currency_sg. The last four currency fields then rise by one up to 2131756168 for
     * currency_vnd.
     */
    public static final int currency_tw = 2131756165;
    
    public static final int currency_uk = 2131756166;
    
    public static final int currency_usd = 2131756167;
    
    public static final int currency_vnd = 2131756168;
    
    /**
     * 2131756318 differs from app_name's 2131755318 in a single digit, so compare whole values
     * when checking for clashes.
     */
    public static final int define_roundedimageview = 2131756318;
    
    public static final int define_zxingandroidembedded = 2131756319;
    
    public static final int deleted = 2131756370;
    
    public static final int deliveryman = 2131756417;
    
    public static final int disconnect_printer = 2131756445;
    
    public static final int edit_order = 2131756507;
    
    public static final int employee = 2131756555;
    
    public static final int enqueue_print_task = 2131756568;
    
    public static final int external_storage_error = 2131756637;
    
    /**
     * This field (2131756693) is declared before the two fab_ fields (2131756643 and 2131756644),
     * another place where source order and value order disagree.
     */
    public static final int finished_printing = 2131756693;
    
    public static final int fab_transformation_scrim_behavior = 2131756643;
    
    public static final int fab_transformation_sheet_behavior = 2131756644;
    
    public static final int from_warehouse_send = 2131756761;
    
    public static final int fully_formed_bracket_format = 2131756763;
    
    public static final int generate_raw_data_failed = 2131756767;
    
    /**
     * The three gravity_ fields take consecutive values, from 2131756800 to 2131756802.
     */
    public static final int gravity_center = 2131756800;
    
    public static final int gravity_left = 2131756801;
    
    public static final int gravity_right = 2131756802;
    
    public static final int hide_bottom_view_on_scroll_behavior = 2131756832;
    
    public static final int input_aux_qty_hint = 2131756904;
    
    public static final int invalid_id = 2131757015;
    
    /**
     * The nine library_roundedimageview_ fields take 2131757336 to 2131757344. The nine
     * library_zxingandroidembedded_ fields follow without a gap, up to 2131757353, with their
     * suffixes in the same order.
     */
    public static final int library_roundedimageview_author = 2131757336;
    
    public static final int library_roundedimageview_authorWebsite = 2131757337;
    
    public static final int library_roundedimageview_isOpenSource = 2131757338;
    
    public static final int library_roundedimageview_libraryDescription = 2131757339;
    
    public static final int library_roundedimageview_libraryName = 2131757340;
    
    public static final int library_roundedimageview_libraryVersion = 2131757341;
    
    public static final int library_roundedimageview_libraryWebsite = 2131757342;
    
    public static final int library_roundedimageview_licenseId = 2131757343;
    
    public static final int library_roundedimageview_repositoryLink = 2131757344;
    
    public static final int library_zxingandroidembedded_author = 2131757345;
    
    public static final int library_zxingandroidembedded_authorWebsite = 2131757346;
    
    public static final int library_zxingandroidembedded_isOpenSource = 2131757347;
    
    public static final int library_zxingandroidembedded_libraryDescription = 2131757348;
    
    public static final int library_zxingandroidembedded_libraryName = 2131757349;
    
    public static final int library_zxingandroidembedded_libraryVersion = 2131757350;
    
    public static final int library_zxingandroidembedded_libraryWebsite = 2131757351;
    
    public static final int library_zxingandroidembedded_licenseId = 2131757352;
    
    public static final int library_zxingandroidembedded_repositoryLink = 2131757353;
    
    public static final int login_other_device_toast_hint = 2131757418;
    
    public static final int manager = 2131757452;
    
    /**
     * These two are separate constants with consecutive values, 2131757468 and 2131757469, and
     * they are written without the blank line used elsewhere.
     */
    public static final int maximum_input_length_toast = 2131757468;
    public static final int maximum_input_length_toast1 = 2131757469;
    
    /**
     * This field is declared before msg_wx_not_install but holds a value one higher: 2131757562
     * against 2131757561.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131757562;
    
    public static final int msg_wx_not_install = 2131757561;
    
    public static final int name_and_company = 2131757613;
    
    public static final int need_float_window_authority = 2131757625;
    
    public static final int need_reconfig_printer = 2131757627;
    
    public static final int network_and_enter_online_error = 2131757635;
    
    public static final int network_error = 2131757636;
    
    public static final int network_timeout = 2131757642;
    
    public static final int newly = 2131757668;
    
    public static final int no_custom_type = 2131757688;
    
    public static final int not_supported = 2131757780;
    
    public static final int offline_shopping_cart_max_product = 2131757818;
    
    public static final int order_max_num_hint = 2131757904;
    
    public static final int orders_for_multiple_specifications_are_not_allowed = 2131757974;
    
    /**
     * This field and the four path_password_ fields after it fill 2131758053 to 2131758057 without
     * a gap.
     */
    public static final int password_toggle_content_description = 2131758053;
    
    public static final int path_password_eye = 2131758054;
    
    public static final int path_password_eye_mask_strike_through = 2131758055;
    
    public static final int path_password_eye_mask_visible = 2131758056;
    
    public static final int path_password_strike_through = 2131758057;
    
    public static final int payment_by_inspection = 2131758085;
    
    /**
     * The seven permissionx_ fields occupy 2131758109 to 2131758115 consecutively.
     */
    public static final int permissionx_access_background_location = 2131758109;
    
    public static final int permissionx_body_sensor_background = 2131758110;
    
    public static final int permissionx_manage_external_storage = 2131758111;
    
    public static final int permissionx_post_notification = 2131758112;
    
    public static final int permissionx_request_install_packages = 2131758113;
    
    public static final int permissionx_system_alert_window = 2131758114;
    
    public static final int permissionx_write_settings = 2131758115;
    
    public static final int please_select_customer = 2131758211;
    
    public static final int please_select_product = 2131758214;
    
    public static final int price_limit_hint = 2131758281;
    
    public static final int print_data_send_failed = 2131758320;
    
    public static final int print_failed = 2131758335;
    
    public static final int print_sale_order = 2131758416;
    
    public static final int print_success = 2131758436;
    
    /**
     * printing (2131758461) and printing1 (2131758462) are distinct constants. print_failed
     * (2131758335) and printing_failed (2131758466) are also separate, so pick by exact name.
     */
    public static final int printing = 2131758461;
    
    public static final int printing1 = 2131758462;
    
    public static final int printing_failed = 2131758466;
    
    public static final int product_info_change_not_print = 2131758523;
    
    public static final int remote_printer_has_received_the_print_signal = 2131758757;
    
    public static final int rendering_failed = 2131758760;
    
    public static final int return_order_cant_not_edit = 2131758899;
    
    public static final int save_draft_order = 2131758990;
    
    public static final int save_image_failed = 2131758994;
    
    public static final int save_image_succeed = 2131758995;
    
    public static final int save_order = 2131758997;
    
    public static final int search_menu_title = 2131759075;
    
    public static final int shipped_ffmpeg_version = 2131759281;
    
    public static final int shopping_cart_have_not_product = 2131759288;
    
    /**
     * The srl_ fields fill 2131759409 to 2131759425 in listed order: seventeen values with no gap.
     */
    public static final int srl_component_falsify = 2131759409;
    
    public static final int srl_content_empty = 2131759410;
    
    public static final int srl_footer_failed = 2131759411;
    
    public static final int srl_footer_finish = 2131759412;
    
    public static final int srl_footer_loading = 2131759413;
    
    public static final int srl_footer_nothing = 2131759414;
    
    public static final int srl_footer_pulling = 2131759415;
    
    public static final int srl_footer_refreshing = 2131759416;
    
    public static final int srl_footer_release = 2131759417;
    
    public static final int srl_header_failed = 2131759418;
    
    public static final int srl_header_finish = 2131759419;
    
    public static final int srl_header_loading = 2131759420;
    
    public static final int srl_header_pulling = 2131759421;
    
    public static final int srl_header_refreshing = 2131759422;
    
    public static final int srl_header_release = 2131759423;
    
    public static final int srl_header_secondary = 2131759424;
    
    public static final int srl_header_update = 2131759425;
    
    public static final int start_print = 2131759436;
    
    /**
     * This field is declared before status_bar_notification_info_overflow but holds the larger
     * value, 2131759458 against 2131759452.
     */
    public static final int stock_cart_not_ready = 2131759458;
    
    public static final int status_bar_notification_info_overflow = 2131759452;
    
    public static final int submit_order = 2131759646;
    
    public static final int the_product_in_shoppingcart = 2131759759;
    
    public static final int to_expand_hint = 2131759793;
    
    public static final int to_prepare_data = 2131759797;
    
    public static final int to_shrink_hint = 2131759804;
    
    /**
     * The five ucrop_ fields take consecutive values, from 2131759886 to 2131759890.
     */
    public static final int ucrop_error_input_data_is_absent = 2131759886;
    
    public static final int ucrop_label_edit_photo = 2131759887;
    
    public static final int ucrop_label_original = 2131759888;
    
    public static final int ucrop_menu_crop = 2131759889;
    
    public static final int ucrop_mutate_exception_hint = 2131759890;
    
    public static final int unsupported_bluetooth = 2131759932;
    
    public static final int wait_connecting_printer = 2131760057;
    
    public static final int wait_until_last_order_finish = 2131760063;
    
    public static final int warehouse = 2131760064;
    
    public static final int warning = 2131760079;
    
    public static final int wechat_look_order = 2131760093;
    
    public static final int wechat_replenishment = 2131760094;
    
    public static final int work_order_dedicated = 2131760120;
    
    /**
     * The five x_recycler_ fields take consecutive values, from 2131760149 to 2131760153.
     */
    public static final int x_recycler_click_load_more = 2131760149;
    
    public static final int x_recycler_data_empty = 2131760150;
    
    public static final int x_recycler_load_error = 2131760151;
    
    public static final int x_recycler_load_more_message = 2131760152;
    
    public static final int x_recycler_more_not = 2131760153;
    
    public static final int yesterday_format = 2131760157;
    
    /**
     * The zxing_ fields take 2131760161 to 2131760164. No field here holds 2131760158 to
     * 2131760160, the values between yesterday_format and this one.
     */
    public static final int zxing_app_name = 2131760161;
    
    public static final int zxing_button_ok = 2131760162;
    
    public static final int zxing_msg_camera_framework_bug = 2131760163;
    
    /**
     * This is the largest value in the class, 2131760164. Nothing in the class checks that values
     * are unique, so a duplicate added by hand would compile without complaint.
     */
    public static final int zxing_msg_default_status = 2131760164;
}
