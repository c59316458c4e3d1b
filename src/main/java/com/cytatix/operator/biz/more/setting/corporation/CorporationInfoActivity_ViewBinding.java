/*
 * Wires CorporationInfoActivity to its layout: thirteen views are looked up and assigned to the
 * activity's fields, and seven views, four of them also fields, get a debounced click listener.
 * Every listener forwards to the same onClick, so that method has to tell the views apart by the
 * view it receives. The three ll* containers are wired for clicks only and never stored on the
 * activity. unbind may run once; it nulls the activity's fields, then detaches every listener so
 * the views stop referencing the activity.
 */
package com.cytatix.operator.biz.more.setting.corporation;

import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.AddImageView;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds CorporationInfoActivity's fields and sends clicks from seven views to onClick. The
 * *View fields keep those views only so unbind can detach their listeners.
 */
public class CorporationInfoActivity_ViewBinding implements Unbinder {
  private CorporationInfoActivity target;

  private View etCorporationNameView;
  private View etLocationView;
  private View sjIndustryView;
  private View sjAreaView;
  private View llCorporationLogoView;
  private View llCorporationNameView;
  private View llLocationView;

  public CorporationInfoActivity_ViewBinding(CorporationInfoActivity target, View source) {
    this.target = target;

    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.ivCorporationLogo = Utils.findRequiredViewAsType(source, R.id.iv_corporation_logo, "field 'ivCorporationLogo'", ImageView.class);
    // Reused for each click-wired view: found untyped first so the same instance can both be cast
    // into a field and be kept for unbind.
    View view;
    // The message names both the field and the method because this id serves both; the lookup
    // throws if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.et_corporation_name, "field 'etCorporationName' and method 'onClick'");
    // castView throws if the view is not an EditText, so the layout must use that type or a
    // subclass for this id.
    target.etCorporationName = Utils.castView(view, R.id.et_corporation_name, "field 'etCorporationName'", EditText.class);
    etCorporationNameView = view;
    // The anonymous listener holds the constructor's target parameter, so nulling this.target
    // alone would not release the activity; unbind removes the listener for that reason.
    // DebouncingOnClickListener drops clicks that arrive in rapid succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_location, "field 'etLocation' and method 'onClick'");
    target.etLocation = Utils.castView(view, R.id.et_location, "field 'etLocation'", EditText.class);
    etLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    target.tvCreateOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_create_order_number, "field 'tvCreateOrderNumber'", TextView.class);
    target.addImageView = Utils.findRequiredViewAsType(source, R.id.add_image_view, "field 'addImageView'", AddImageView.class);
    target.etCorporationIntroduce = Utils.findRequiredViewAsType(source, R.id.et_corporation_introduce, "field 'etCorporationIntroduce'", MultiLineEditTextView.class);
    // The SettingJumpItem rows are stored as fields and click-wired the same way as the two
    // EditTexts.
    view = Utils.findRequiredView(source, R.id.sj_industry, "field 'sjIndustry' and method 'onClick'");
    target.sjIndustry = Utils.castView(view, R.id.sj_industry, "field 'sjIndustry'", SettingJumpItem.class);
    sjIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sj_area, "field 'sjArea' and method 'onClick'");
    target.sjArea = Utils.castView(view, R.id.sj_area, "field 'sjArea'", SettingJumpItem.class);
    sjAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The three containers from here on are found only for their clicks; no activity field holds
    // them, so these View fields are the only references kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_corporation_logo, "method 'onClick'");
    llCorporationLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_corporation_name, "method 'onClick'");
    llCorporationNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because this.target is nulled before the activity's fields are cleared.
    CorporationInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTextActionBar = null;
    target.ivCorporationLogo = null;
    target.etCorporationName = null;
    target.etLocation = null;
    target.tvTitle = null;
    target.tvVersionName = null;
    target.tvExpireTime = null;
    target.tvCreateOrderNumber = null;
    target.addImageView = null;
    target.etCorporationIntroduce = null;
    target.sjIndustry = null;
    target.sjArea = null;
    target.scrollView = null;

    // Listeners are removed after the fields are nulled; each View field is non-null here because
    // the constructor either assigns all seven or throws.
    etCorporationNameView.setOnClickListener(null);
    etCorporationNameView = null;
    etLocationView.setOnClickListener(null);
    etLocationView = null;
    sjIndustryView.setOnClickListener(null);
    sjIndustryView = null;
    sjAreaView.setOnClickListener(null);
    sjAreaView = null;
    llCorporationLogoView.setOnClickListener(null);
    llCorporationLogoView = null;
    llCorporationNameView.setOnClickListener(null);
    llCorporationNameView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
  }
}
