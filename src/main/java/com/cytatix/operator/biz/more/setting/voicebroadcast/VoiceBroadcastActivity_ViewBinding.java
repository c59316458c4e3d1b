/*
 * Binds the voice-broadcast screen's two required switches from the given root view into the
 * activity's fields. Nothing here attaches listeners, so any reaction to toggling is left to the
 * activity; unbind clears both fields once and throws if called again.
 */
package com.cytatix.operator.biz.more.setting.voicebroadcast;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class VoiceBroadcastActivity_ViewBinding implements Unbinder {
  private VoiceBroadcastActivity target;

  public VoiceBroadcastActivity_ViewBinding(VoiceBroadcastActivity target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view is not a SwitchCompat, with the quoted
    // field name in the message.
    target.scCloudOrder = Utils.findRequiredViewAsType(source, R.id.sc_cloud_order, "field 'scCloudOrder'", SwitchCompat.class);
    target.scSendProduct = Utils.findRequiredViewAsType(source, R.id.sc_send_product, "field 'scSendProduct'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first marks the binding as used, so the null check above catches a
    // repeated unbind.
    this.target = null;

    target.scCloudOrder = null;
    target.scSendProduct = null;
  }
}
