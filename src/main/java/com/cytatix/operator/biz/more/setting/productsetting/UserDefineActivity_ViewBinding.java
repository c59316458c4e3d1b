/*
 * Wires UserDefineActivity's views into its fields when constructed and releases them in unbind,
 * which throws if called a second time.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds the top bar, the list and the default-price row, whose clicks go to onClick.
 */
public class UserDefineActivity_ViewBinding implements Unbinder {
  private UserDefineActivity target;

  private View viewCustomerDefaultPrice;

  public UserDefineActivity_ViewBinding(final UserDefineActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.rvUserDefine = Utils.findRequiredViewAsType(source, R.id.rv_user_define, "field 'rvUserDefine'", RecyclerView.class);
    // This view both fills a field and takes a click listener, so it is fetched untyped once and
    // then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.sji_customer_default_price, "field 'sjiCustomerDefaultPrice' and method 'onClick'");
    // castView throws if the view at this ID is not a SettingJumpItem, naming the field in the
    // message.
    target.sjiCustomerDefaultPrice = Utils.castView(view, R.id.sji_customer_default_price, "field 'sjiCustomerDefaultPrice'", SettingJumpItem.class);
    // Held apart from the activity field because unbind nulls that field before it detaches the
    // listener through this reference.
    viewCustomerDefaultPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserDefineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvUserDefine = null;
    target.sjiCustomerDefaultPrice = null;

    viewCustomerDefaultPrice.setOnClickListener(null);
    viewCustomerDefaultPrice = null;
  }
}
