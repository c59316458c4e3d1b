/*
 * Binds an AddProductActivity to its form layout. The constructor looks up 44 views by resource id
 * and stores them in the activity's fields. It then attaches debounced click listeners to 16
 * views, and all of them forward to the activity's one onViewClicked(View) method. Eleven of the
 * clickable views are also stored on the activity, and the other five exist only in this binding's
 * fields. The activity's fields are usable once construction succeeds, and unbind, called once
 * afterward, nulls all 44 fields and removes all 16 listeners so the views no longer point back at
 * the activity.
 */
package com.cytatix.operator.biz.product.add;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.AddImageView;
import com.cytatix.operator.widget.EditStockView;
import com.cytatix.operator.widget.KpSpinner;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;

public class AddProductActivity_ViewBinding implements Unbinder {
  private AddProductActivity target;

  /**
   * These are references to every view given a click listener. They are kept here so unbind can
   * detach the listeners after the activity's matching fields are nulled, and for the five views
   * that never get an activity field.
   */
  private View sjGraphicDetailsView;
  private View sjSpecificationView;
  private View sjUnitView;
  private View sjCategoryView;
  private View sjMoreView;
  private View tvOrderQuantityThresholdUnitView;
  private View ivOrderQuantityThresholdUnitView;
  private View llBarcodeView;
  private View llSaveAndCopyView;
  private View ivScanView;
  private View etStockView;
  private View ivHistoryProductNameView;
  private View ivHistoryProductRemarkView;
  private View tvConfirmView;
  private View lUnitTitleView;
  private View delAiCopyHintView;

  /**
   * Lookups run top to bottom, and each one throws IllegalStateException naming the quoted field
   * or method if the id is absent from source or the view is not of the requested class. A throw
   * leaves earlier fields and listeners in place and skips all later ones.
   */
  public AddProductActivity_ViewBinding(final AddProductActivity target, View source) {
    this.target = target;

    View view;
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simple_text_actionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.addImageView = Utils.findRequiredViewAsType(source, R.id.add_image_view, "field 'addImageView'", AddImageView.class);
    // Clickable views are fetched as a raw View first so the same object can be both cast into the
    // activity field and kept in sjGraphicDetailsView for the listener; views without a listener
    // use the combined findRequiredViewAsType instead.
    view = Utils.findRequiredView(source, R.id.sj_graphic_details, "field 'sjGraphicDetails' and method 'onViewClicked'");
    target.sjGraphicDetails = Utils.castView(view, R.id.sj_graphic_details, "field 'sjGraphicDetails'", SettingJumpItem.class);
    sjGraphicDetailsView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, and the
    // anonymous class captures the final target, which is why unbind must clear each listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    // lineCustom is kept as a plain View, so no cast is attempted and any view class with that id
    // is accepted; lineSpec, unitLine, stockLine and the other separator fields are bound the same
    // way.
    target.lineCustom = Utils.findRequiredView(source, R.id.line_custom, "field 'lineCustom'");
    target.rvCustom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'rvCustom'", RecyclerView.class);
    // sjSpecification, sjUnit and sjCategory repeat the sjGraphicDetails pattern: raw lookup, cast
    // into the activity field, a copy kept in the binding, and a debounced forward to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.sj_specification, "field 'sjSpecification' and method 'onViewClicked'");
    target.sjSpecification = Utils.castView(view, R.id.sj_specification, "field 'sjSpecification'", SettingJumpItem.class);
    sjSpecificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sj_unit, "field 'sjUnit' and method 'onViewClicked'");
    target.sjUnit = Utils.castView(view, R.id.sj_unit, "field 'sjUnit'", SettingJumpItem.class);
    sjUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sj_category, "field 'sjCategory' and method 'onViewClicked'");
    target.sjCategory = Utils.castView(view, R.id.sj_category, "field 'sjCategory'", SettingJumpItem.class);
    sjCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rvPrice and sjCost receive no click listener here, unlike the SettingJumpItem rows above and
    // sjMore below.
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    target.sjCost = Utils.findRequiredViewAsType(source, R.id.sj_cost, "field 'sjCost'", SettingEditItem.class);
    view = Utils.findRequiredView(source, R.id.sj_more, "field 'sjMore' and method 'onViewClicked'");
    target.sjMore = Utils.castView(view, R.id.sj_more, "field 'sjMore'", SettingJumpItem.class);
    sjMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etOrderQuantityThreshold = Utils.findRequiredViewAsType(source, R.id.et_order_quantity_threshold, "field 'etOrderQuantityThreshold'", EditText.class);
    // The threshold unit label and the image next to it each get their own listener, so a tap on
    // either reaches onViewClicked with a different View, and the handler sees two distinct ids.
    view = Utils.findRequiredView(source, R.id.tv_order_quantity_threshold_unit, "field 'tvOrderQuantityThresholdUnit' and method 'onViewClicked'");
    target.tvOrderQuantityThresholdUnit = Utils.castView(view, R.id.tv_order_quantity_threshold_unit, "field 'tvOrderQuantityThresholdUnit'", TextView.class);
    tvOrderQuantityThresholdUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_quantity_threshold_unit, "field 'ivOrderQuantityThresholdUnit' and method 'onViewClicked'");
    target.ivOrderQuantityThresholdUnit = Utils.castView(view, R.id.iv_order_quantity_threshold_unit, "field 'ivOrderQuantityThresholdUnit'", ImageView.class);
    ivOrderQuantityThresholdUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBarcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tvBarcode'", TextView.class);
    // Both tvBarcode and llBarcode are bound as fields, but only llBarcode gets a listener.
    view = Utils.findRequiredView(source, R.id.ll_barcode, "field 'llBarcode' and method 'onViewClicked'");
    target.llBarcode = Utils.castView(view, R.id.ll_barcode, "field 'llBarcode'", LinearLayout.class);
    llBarcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two SwitchCompat toggles, etRemark and the CheckBox are bound without listeners; the
    // clickable llSaveAndCopy registered next is a separate view with its own id.
    target.switchStoreOnline = Utils.findRequiredViewAsType(source, R.id.switch_store_online, "field 'switchStoreOnline'", SwitchCompat.class);
    target.switchRecommendProduct = Utils.findRequiredViewAsType(source, R.id.switch_recommend_product, "field 'switchRecommendProduct'", SwitchCompat.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.cbSaveAndCopy = Utils.findRequiredViewAsType(source, R.id.cb_save_and_copy, "field 'cbSaveAndCopy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_save_and_copy, "field 'llSaveAndCopy' and method 'onViewClicked'");
    target.llSaveAndCopy = Utils.castView(view, R.id.ll_save_and_copy, "field 'llSaveAndCopy'", LinearLayout.class);
    llSaveAndCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.lineSpec = Utils.findRequiredView(source, R.id.line_spec, "field 'lineSpec'");
    target.llOrderQuantityThreshold = Utils.findRequiredViewAsType(source, R.id.ll_order_quantity_threshold, "field 'llOrderQuantityThreshold'", LinearLayout.class);
    target.orderQuantityThresholdLine = Utils.findRequiredView(source, R.id.order_quantity_threshold_line, "field 'orderQuantityThresholdLine'");
    target.unitLine = Utils.findRequiredView(source, R.id.unit_line, "field 'unitLine'");
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etStock is an EditStockView, yet it is registered for clicks like the jump rows, so its taps
    // are also routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_stock, "field 'etStock' and method 'onViewClicked'");
    target.etStock = Utils.castView(view, R.id.et_stock, "field 'etStock'", EditStockView.class);
    etStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here through llAiCopyHint, the fields (lines, containers, the spinner, the
    // stock-warning inputs and the multiple-price widget) receive no listener.
    target.stockLine = Utils.findRequiredView(source, R.id.stock_line, "field 'stockLine'");
    target.rlStoreOnline = Utils.findRequiredViewAsType(source, R.id.rl_store_online, "field 'rlStoreOnline'", RelativeLayout.class);
    target.rlRecommendProduct = Utils.findRequiredViewAsType(source, R.id.rl_recommend_product, "field 'rlRecommendProduct'", RelativeLayout.class);
    target.rlStoreOnlineLine = Utils.findRequiredView(source, R.id.rl_store_online_line, "field 'rlStoreOnlineLine'");
    target.rlRecommendProductLine = Utils.findRequiredView(source, R.id.rl_recommend_product_line, "field 'rlRecommendProductLine'");
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", KpSpinner.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.etStockWarning = Utils.findRequiredViewAsType(source, R.id.et_stock_warning, "field 'etStockWarning'", EditText.class);
    target.stockWarningLine = Utils.findRequiredView(source, R.id.stock_warning_line, "field 'stockWarningLine'");
    target.tvStockWarningUnit = Utils.findRequiredViewAsType(source, R.id.tv_stock_warning_unit, "field 'tvStockWarningUnit'", TextView.class);
    target.llStockWarning = Utils.findRequiredViewAsType(source, R.id.ll_stock_warning, "field 'llStockWarning'", LinearLayout.class);
    target.multiplePriceView = Utils.findRequiredViewAsType(source, R.id.multiple_price_view, "field 'multiplePriceView'", MultiplePriceView.class);
    target.llAiCopyHint = Utils.findRequiredViewAsType(source, R.id.ll_ai_copy_hint, "field 'llAiCopyHint'", LinearLayout.class);
    // The next five views have no activity field; the description string names only the method,
    // and the binding's own field is the only reference kept to each of them.
    view = Utils.findRequiredView(source, R.id.iv_history_product_name, "method 'onViewClicked'");
    ivHistoryProductNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_product_remark, "method 'onViewClicked'");
    ivHistoryProductRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_unit_title, "method 'onViewClicked'");
    lUnitTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // del_ai_copy_hint is the last lookup, so a layout missing only this id throws after all 44
    // fields and the other 15 listeners are already set.
    view = Utils.findRequiredView(source, R.id.del_ai_copy_hint, "method 'onViewClicked'");
    delAiCopyHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddProductActivity target = this.target;
    // Reading and then clearing this.target makes the method one-shot: a second call throws
    // IllegalStateException, so each binding must be paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the 44 fields lets the views be collected even while the activity object lives on;
    // any activity code that reads them after unbind gets null.
    target.simpleTextActionBar = null;
    target.addImageView = null;
    target.sjGraphicDetails = null;
    target.etProductName = null;
    target.lineCustom = null;
    target.rvCustom = null;
    target.sjSpecification = null;
    target.sjUnit = null;
    target.sjCategory = null;
    target.rvPrice = null;
    target.sjCost = null;
    target.sjMore = null;
    target.etOrderQuantityThreshold = null;
    target.tvOrderQuantityThresholdUnit = null;
    target.ivOrderQuantityThresholdUnit = null;
    target.tvBarcode = null;
    target.llBarcode = null;
    target.switchStoreOnline = null;
    target.switchRecommendProduct = null;
    target.etRemark = null;
    target.cbSaveAndCopy = null;
    target.llSaveAndCopy = null;
    target.tvDel = null;
    target.more = null;
    target.scrollView = null;
    target.lineSpec = null;
    target.llOrderQuantityThreshold = null;
    target.orderQuantityThresholdLine = null;
    target.unitLine = null;
    target.ivScan = null;
    target.etStock = null;
    target.stockLine = null;
    target.rlStoreOnline = null;
    target.rlRecommendProduct = null;
    target.rlStoreOnlineLine = null;
    target.rlRecommendProductLine = null;
    target.spinner = null;
    target.llName = null;
    target.etStockWarning = null;
    target.stockWarningLine = null;
    target.tvStockWarningUnit = null;
    target.llStockWarning = null;
    target.multiplePriceView = null;
    target.llAiCopyHint = null;

    // Detaching the listeners breaks the view-to-activity link that each anonymous listener holds;
    // this relies on the binding's own view fields, which survive the nulling of the activity's
    // fields above.
    sjGraphicDetailsView.setOnClickListener(null);
    sjGraphicDetailsView = null;
    sjSpecificationView.setOnClickListener(null);
    sjSpecificationView = null;
    sjUnitView.setOnClickListener(null);
    sjUnitView = null;
    sjCategoryView.setOnClickListener(null);
    sjCategoryView = null;
    sjMoreView.setOnClickListener(null);
    sjMoreView = null;
    tvOrderQuantityThresholdUnitView.setOnClickListener(null);
    tvOrderQuantityThresholdUnitView = null;
    ivOrderQuantityThresholdUnitView.setOnClickListener(null);
    ivOrderQuantityThresholdUnitView = null;
    llBarcodeView.setOnClickListener(null);
    llBarcodeView = null;
    llSaveAndCopyView.setOnClickListener(null);
    llSaveAndCopyView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    etStockView.setOnClickListener(null);
    etStockView = null;
    ivHistoryProductNameView.setOnClickListener(null);
    ivHistoryProductNameView = null;
    ivHistoryProductRemarkView.setOnClickListener(null);
    ivHistoryProductRemarkView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    lUnitTitleView.setOnClickListener(null);
    lUnitTitleView = null;
    // These fields are non-null here because an instance exists only after the constructor has
    // completed every lookup; a constructor that throws returns no binding to unbind.
    delAiCopyHintView.setOnClickListener(null);
    delAiCopyHintView = null;
  }
}
