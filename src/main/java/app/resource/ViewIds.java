/*
 * Collects named int constants in a final class with a private constructor, so it is only read
 * statically. The values are all distinct and rise in declaration order. Because they are
 * compile-time constants without duplicates, any of them can share one switch as case labels. Like
 * every static final int set from a literal, each value is copied into the classes that read it,
 * so those classes must be recompiled after a change here.
 */
package app.resource;

public final class ViewIds {
  /**
   * This is the first and smallest value. Neighbouring fields often differ by one, but not always.
   */
  public static final int action0 = 2131296327;

  public static final int action_bar = 2131296332;

  public static final int action_bar_activity_content = 2131296333;

  public static final int action_bar_container = 2131296334;

  public static final int action_bar_root = 2131296335;

  public static final int action_bar_spinner = 2131296336;

  public static final int action_bar_subtitle = 2131296337;

  public static final int action_bar_title = 2131296338;

  public static final int action_container = 2131296339;

  public static final int action_context_bar = 2131296340;

  public static final int action_divider = 2131296341;

  public static final int action_image = 2131296342;

  public static final int action_menu_divider = 2131296343;

  public static final int action_menu_presenter = 2131296344;

  public static final int action_mode_bar = 2131296345;

  public static final int action_mode_bar_stub = 2131296346;

  public static final int action_mode_close_button = 2131296347;

  public static final int action_text = 2131296348;

  /**
   * The sequence skips a number here: action_text is 2131296348 and this field is 2131296350, so
   * an id cannot be found by counting up from a neighbour.
   */
  public static final int actions = 2131296350;

  public static final int activity_chooser_view_content = 2131296351;

  public static final int add = 2131296353;

  public static final int alertTitle = 2131296361;

  public static final int always = 2131296366;

  public static final int beginning = 2131296421;

  public static final int bottom = 2131296432;

  public static final int buttonPanel = 2131296460;

  public static final int cancel_action = 2131296463;

  public static final int checkbox = 2131296671;

  public static final int chronometer = 2131296673;

  public static final int collapseActionView = 2131296718;

  public static final int contentPanel = 2131296727;

  public static final int custom = 2131296735;

  public static final int customPanel = 2131296736;

  public static final int decor_content_parent = 2131296759;

  public static final int default_activity_button = 2131296760;

  public static final int disableHome = 2131296783;

  public static final int edit_query = 2131296813;

  public static final int end = 2131296826;

  public static final int end_padder = 2131296827;

  public static final int expand_activities_button = 2131296964;

  public static final int expanded_menu = 2131296965;

  public static final int home = 2131297075;

  public static final int homeAsUp = 2131297076;

  public static final int icon = 2131297085;

  public static final int icon_group = 2131297086;

  public static final int ifRoom = 2131297087;

  public static final int image = 2131297090;

  public static final int image_view_crop = 2131297098;

  public static final int image_view_logo = 2131297099;

  public static final int image_view_state_aspect_ratio = 2131297100;

  public static final int image_view_state_rotate = 2131297101;

  public static final int image_view_state_scale = 2131297102;

  public static final int info = 2131297111;

  public static final int layout_aspect_ratio = 2131297576;

  public static final int layout_rotate_wheel = 2131297577;

  public static final int layout_scale_wheel = 2131297578;

  public static final int line1 = 2131297582;

  public static final int line3 = 2131297584;

  public static final int listMode = 2131297630;

  public static final int list_item = 2131297632;

  public static final int media_actions = 2131298437;

  public static final int menu_crop = 2131298438;

  public static final int menu_loader = 2131298439;

  public static final int middle = 2131298443;

  public static final int multiply = 2131298456;

  public static final int never = 2131298461;

  public static final int none = 2131298465;

  public static final int normal = 2131298466;

  public static final int notification_background = 2131298468;

  public static final int notification_main_column = 2131298469;

  public static final int notification_main_column_container = 2131298470;

  public static final int parentPanel = 2131298495;

  public static final int progress_circular = 2131298543;

  public static final int progress_horizontal = 2131298544;

  public static final int radio = 2131298546;

  public static final int right_icon = 2131298591;

  public static final int right_side = 2131298592;

  public static final int rotate_scroll_wheel = 2131298772;

  public static final int scale_scroll_wheel = 2131299008;

  public static final int screen = 2131299028;

  public static final int scrollIndicatorDown = 2131299030;

  public static final int scrollIndicatorUp = 2131299031;

  public static final int scrollView = 2131299032;

  public static final int search_badge = 2131299041;

  public static final int search_bar = 2131299042;

  public static final int search_button = 2131299043;

  public static final int search_close_btn = 2131299044;

  public static final int search_edit_frame = 2131299046;

  public static final int search_go_btn = 2131299047;

  public static final int search_mag_icon = 2131299048;

  public static final int search_plate = 2131299049;

  public static final int search_src_text = 2131299050;

  public static final int search_voice_btn = 2131299051;

  public static final int select_dialog_listview = 2131299079;

  public static final int shortcut = 2131299098;

  public static final int showCustom = 2131299099;

  public static final int showHome = 2131299100;

  public static final int showTitle = 2131299101;

  public static final int spacer = 2131299348;

  public static final int split_action_bar = 2131299359;

  public static final int src_atop = 2131299364;

  public static final int src_in = 2131299365;

  public static final int src_over = 2131299366;

  public static final int state_aspect_ratio = 2131299377;

  public static final int state_rotate = 2131299378;

  public static final int state_scale = 2131299379;

  public static final int status_bar_latest_event_content = 2131299383;

  public static final int submenuarrow = 2131299394;

  public static final int submit_area = 2131299395;

  public static final int tabMode = 2131299430;

  public static final int text = 2131299461;

  public static final int text2 = 2131299462;

  public static final int textSpacerNoButtons = 2131299465;

  public static final int text_view_rotate = 2131299470;

  public static final int text_view_scale = 2131299471;

  public static final int time = 2131299481;

  public static final int title = 2131299484;

  public static final int title_template = 2131299490;

  public static final int toolbar = 2131299492;

  public static final int toolbar_title = 2131299493;

  public static final int top = 2131299494;

  public static final int topPanel = 2131299496;

  /**
   * The values jump here, from topPanel at 2131299496 to 2131300950. Code that compares the values
   * for equality does not depend on the size of the gap.
   */
  public static final int ucrop = 2131300950;

  public static final int ucrop_frame = 2131300951;

  public static final int ucrop_photobox = 2131300952;

  public static final int up = 2131300957;

  public static final int useLogo = 2131300958;

  public static final int view_overlay = 2131301030;

  public static final int withText = 2131301084;

  public static final int wrap_content = 2131301087;

  public static final int wrapper_controls = 2131301089;

  public static final int wrapper_reset_rotate = 2131301090;

  public static final int wrapper_rotate_by_angle = 2131301091;

  public static final int wrapper_states = 2131301092;

  /**
   * The constructor is private, so no instance can be created and every use goes through the
   * static fields.
   */
  private ViewIds() {
  }
}
