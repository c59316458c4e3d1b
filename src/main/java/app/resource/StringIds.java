/*
 * Collects named int constants in a final class that cannot be instantiated, so callers only read
 * its static fields. Each field is a static final int set from a literal, so Java copies its value
 * into every class that reads it. A changed value here therefore reaches those callers only after
 * they are recompiled.
 */
package app.resource;

public final class StringIds {
  public static final int abc_action_bar_home_description = 2131755012;

  public static final int abc_action_bar_up_description = 2131755013;

  public static final int abc_action_menu_overflow_description = 2131755014;

  public static final int abc_action_mode_done = 2131755015;

  public static final int abc_activity_chooser_view_see_all = 2131755016;

  public static final int abc_activitychooserview_choose_application = 2131755017;

  public static final int abc_capital_off = 2131755018;

  public static final int abc_capital_on = 2131755019;

  /**
   * The values rise in declaration order but skip numbers here: the previous field is 2131755019
   * and this one is 2131755030, so adding one to a value does not always give the next field.
   */
  public static final int abc_search_hint = 2131755030;

  public static final int abc_searchview_description_clear = 2131755031;

  public static final int abc_searchview_description_query = 2131755032;

  public static final int abc_searchview_description_search = 2131755033;

  public static final int abc_searchview_description_submit = 2131755034;

  public static final int abc_searchview_description_voice = 2131755035;

  public static final int abc_shareactionprovider_share_with = 2131755036;

  public static final int abc_shareactionprovider_share_with_application = 2131755037;

  public static final int abc_toolbar_collapse_description = 2131755038;

  public static final int search_menu_title = 2131759075;

  public static final int status_bar_notification_info_overflow = 2131759452;

  public static final int ucrop_error_input_data_is_absent = 2131759886;

  public static final int ucrop_label_edit_photo = 2131759887;

  public static final int ucrop_label_original = 2131759888;

  public static final int ucrop_menu_crop = 2131759889;

  public static final int ucrop_mutate_exception_hint = 2131759890;

  /**
   * The constructor is private and empty, so no instance can exist and every use goes through the
   * static fields.
   */
  private StringIds() {
  }
}
