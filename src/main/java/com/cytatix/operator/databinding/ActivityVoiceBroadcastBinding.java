/*
 * Turns the voice-broadcast layout into an object holding six switches and one linear layout.
 * Inflate builds the tree and passes it to bind. Bind looks each id up in alphabetical order,
 * throws on the first missing one, and otherwise casts the root and fills the fields through the
 * private constructor. Callers then read or change the switches through the public final fields.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_voice_broadcast; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityVoiceBroadcastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by ll_detail_money; it is checked first, ahead of all six switches.
   */
  @NonNull
  public final LinearLayout llDetailMoney;

  /**
   * All six switches are androidx SwitchCompat, so a platform Switch under any of these ids makes
   * the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SwitchCompat scCloudOrder;

  @NonNull
  public final SwitchCompat scCloudPay;

  @NonNull
  public final SwitchCompat scDetailMoney;

  @NonNull
  public final SwitchCompat scSendProduct;

  @NonNull
  public final SwitchCompat scSweepPaymentCode;

  @NonNull
  public final SwitchCompat scTouristVoice;

  /**
   * Only bind calls this, after all seven lookups succeed.
   */
  private ActivityVoiceBroadcastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDetailMoney, @NonNull SwitchCompat scCloudOrder,
      @NonNull SwitchCompat scCloudPay, @NonNull SwitchCompat scDetailMoney,
      @NonNull SwitchCompat scSendProduct, @NonNull SwitchCompat scSweepPaymentCode,
      @NonNull SwitchCompat scTouristVoice) {
    this.rootView = rootView;
    this.llDetailMoney = llDetailMoney;
    this.scCloudOrder = scCloudOrder;
    this.scCloudPay = scCloudPay;
    this.scDetailMoney = scDetailMoney;
    this.scSendProduct = scSendProduct;
    this.scSweepPaymentCode = scSweepPaymentCode;
    this.scTouristVoice = scTouristVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout parameters during inflation; the root is attached
    // below only when asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_voice_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceBroadcastBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Checks ll_detail_money, then sc_cloud_order, sc_cloud_pay, sc_detail_money, sc_send_product,
    // sc_sweep_payment_code and sc_tourist_voice; with sc_cloud_pay and sc_tourist_voice both
    // absent, sc_cloud_pay is reported.
    missingId: {
      id = R.id.ll_detail_money;
      LinearLayout llDetailMoney = ViewBindings.findChildViewById(rootView, id);
      if (llDetailMoney == null) {
        break missingId;
      }

      id = R.id.sc_cloud_order;
      SwitchCompat scCloudOrder = ViewBindings.findChildViewById(rootView, id);
      if (scCloudOrder == null) {
        break missingId;
      }

      id = R.id.sc_cloud_pay;
      SwitchCompat scCloudPay = ViewBindings.findChildViewById(rootView, id);
      if (scCloudPay == null) {
        break missingId;
      }

      id = R.id.sc_detail_money;
      SwitchCompat scDetailMoney = ViewBindings.findChildViewById(rootView, id);
      if (scDetailMoney == null) {
        break missingId;
      }

      id = R.id.sc_send_product;
      SwitchCompat scSendProduct = ViewBindings.findChildViewById(rootView, id);
      if (scSendProduct == null) {
        break missingId;
      }

      id = R.id.sc_sweep_payment_code;
      SwitchCompat scSweepPaymentCode = ViewBindings.findChildViewById(rootView, id);
      if (scSweepPaymentCode == null) {
        break missingId;
      }

      id = R.id.sc_tourist_voice;
      SwitchCompat scTouristVoice = ViewBindings.findChildViewById(rootView, id);
      if (scTouristVoice == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all seven lookups, so a missing child is reported before
      // a wrong root type.
      return new ActivityVoiceBroadcastBinding((LinearLayout) rootView, llDetailMoney, scCloudOrder,
          scCloudPay, scDetailMoney, scSendProduct, scSweepPaymentCode, scTouristVoice);
    }
    // getResourceName turns the failing id into a full name such as "<package>:id/sc_cloud_pay"
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
