/*
 * Gives typed, non-null access to the views of the activity_more_setting layout. Both inflate
 * overloads end in bind, and callers can also hand bind an already inflated tree. bind looks up
 * each required child by resource ID and throws if any is absent; only when all are found does it
 * call the private constructor. The instance holds final references that stay fixed for its
 * lifetime, and getRoot returns the top of the tree.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;

public final class ActivityMoreSettingBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the passed root to LinearLayout, so a layout
   * whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is filled from bind's lookup of the R.id whose snake-case name matches it,
   * e.g. llBoss from R.id.ll_boss and sjiClearCache from R.id.sji_clear_cache.
   */
  @NonNull
  public final LinearLayout llBoss;

  @NonNull
  public final SwitchCompat scAliDns;

  @NonNull
  public final SwitchCompat scHelpPromptButton;

  @NonNull
  public final SwitchCompat scOffLine;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SettingJumpItem sjiClearCache;

  @NonNull
  public final SettingJumpItem sjiCurrency;

  @NonNull
  public final SettingJumpItem sjiPriceDecimal;

  @NonNull
  public final SettingJumpItem sjiQuantityDecimal;

  @NonNull
  public final SettingJumpItem sjiTabletFont;

  @NonNull
  public final SettingJumpItem sjiVoiceBroadcast;

  /**
   * Private so instances come only from bind, which passes each view here after checking it is
   * non-null.
   */
  private ActivityMoreSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBoss,
      @NonNull SwitchCompat scAliDns, @NonNull SwitchCompat scHelpPromptButton,
      @NonNull SwitchCompat scOffLine, @NonNull ScrollView scrollView,
      @NonNull SettingJumpItem sjiClearCache, @NonNull SettingJumpItem sjiCurrency,
      @NonNull SettingJumpItem sjiPriceDecimal, @NonNull SettingJumpItem sjiQuantityDecimal,
      @NonNull SettingJumpItem sjiTabletFont, @NonNull SettingJumpItem sjiVoiceBroadcast) {
    this.rootView = rootView;
    this.llBoss = llBoss;
    this.scAliDns = scAliDns;
    this.scHelpPromptButton = scHelpPromptButton;
    this.scOffLine = scOffLine;
    this.scrollView = scrollView;
    this.sjiClearCache = sjiClearCache;
    this.sjiCurrency = sjiCurrency;
    this.sjiPriceDecimal = sjiPriceDecimal;
    this.sjiQuantityDecimal = sjiQuantityDecimal;
    this.sjiTabletFont = sjiTabletFont;
    this.sjiVoiceBroadcast = sjiVoiceBroadcast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the XML root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params suited to that container, but keeps
    // attachToRoot false. Otherwise inflate would return parent instead of the new view. Attaching
    // is done below, and a true attachToParent needs a non-null parent because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_more_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreSettingBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource ID.
    int id;
    // Lookups run in this fixed order and stop at the first absent view. For example, if
    // sc_off_line is missing, id is left at R.id.sc_off_line, the later IDs are never searched,
    // and the exception below names that view.
    missingId: {
      id = R.id.ll_boss;
      LinearLayout llBoss = ViewBindings.findChildViewById(rootView, id);
      if (llBoss == null) {
        break missingId;
      }

      id = R.id.sc_ali_dns;
      SwitchCompat scAliDns = ViewBindings.findChildViewById(rootView, id);
      if (scAliDns == null) {
        break missingId;
      }

      id = R.id.sc_help_prompt_button;
      SwitchCompat scHelpPromptButton = ViewBindings.findChildViewById(rootView, id);
      if (scHelpPromptButton == null) {
        break missingId;
      }

      id = R.id.sc_off_line;
      SwitchCompat scOffLine = ViewBindings.findChildViewById(rootView, id);
      if (scOffLine == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sji_clear_cache;
      SettingJumpItem sjiClearCache = ViewBindings.findChildViewById(rootView, id);
      if (sjiClearCache == null) {
        break missingId;
      }

      id = R.id.sji_currency;
      SettingJumpItem sjiCurrency = ViewBindings.findChildViewById(rootView, id);
      if (sjiCurrency == null) {
        break missingId;
      }

      id = R.id.sji_price_decimal;
      SettingJumpItem sjiPriceDecimal = ViewBindings.findChildViewById(rootView, id);
      if (sjiPriceDecimal == null) {
        break missingId;
      }

      id = R.id.sji_quantity_decimal;
      SettingJumpItem sjiQuantityDecimal = ViewBindings.findChildViewById(rootView, id);
      if (sjiQuantityDecimal == null) {
        break missingId;
      }

      id = R.id.sji_tablet_font;
      SettingJumpItem sjiTabletFont = ViewBindings.findChildViewById(rootView, id);
      if (sjiTabletFont == null) {
        break missingId;
      }

      id = R.id.sji_voice_broadcast;
      SettingJumpItem sjiVoiceBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (sjiVoiceBroadcast == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ActivityMoreSettingBinding((LinearLayout) rootView, llBoss, scAliDns,
          scHelpPromptButton, scOffLine, scrollView, sjiClearCache, sjiCurrency, sjiPriceDecimal,
          sjiQuantityDecimal, sjiTabletFont, sjiVoiceBroadcast);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // the layout's ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
