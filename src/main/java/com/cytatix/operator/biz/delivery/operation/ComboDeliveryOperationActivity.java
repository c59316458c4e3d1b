/*
 * Lets the operator set how many units of one combo product to deliver and returns the edited
 * delivery line to the caller. initData reads the serialized DvyProductExtend, the warehouse id
 * and a flag from the intent, and checks whether the stock module is on. initViews fills the
 * header, works out the outstanding quantity and the stock in the chosen warehouse, and installs a
 * watcher that checks every quantity edit. Each accepted value is written into the delivery line
 * and its first detail, and the sub-product rows are redrawn from it. Save serializes the edited
 * object back as the RESULT_OK extra under the same key.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityComboDeliveryOperationBinding;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.utils.ConfigUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.ComboDetailDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;

import javax.inject.Inject;

import app.keyboard.NumberKeyboardHelper;

import image.ImageLoadManager;

public class ComboDeliveryOperationActivity extends BaseComboDeliveryOperationActivity<ActivityComboDeliveryOperationBinding> implements View.OnClickListener {

  @Inject
  ManagerRegistry userManager;
  /**
   * Read from the "showNoStock" extra; it only enables the over-stock hint in initViews when the
   * stock module is also on.
   */
  private boolean showNoStock;
  private long warehouseId;
  private DvyProductExtend dvyProductExtend;
  /**
   * Should-deliver minus already-delivered quantity; it is negative once more than required has
   * gone out. For example, 10 due and 7 sent gives 3, while 5 due and 8 sent gives -3.
   */
  private double overhangQuantity;
  /**
   * Sum of stock for warehouseId over all SKUs of the combo, rebuilt on each initViews call.
   */
  private double warehouseStock;
  private boolean stockModuleEnabled;
  private NumberKeyboardHelper repeatHelper;
  private final double step = 1;
  private ComboDeliveryOperationAdapter adapter;

  private void dismissRepeatHelper() {
    if (repeatHelper != null) {
      repeatHelper.hideKeyboard();
    }
  }

  /**
   * Plus and minus buttons move the quantity by step and rewrite the field. The text watcher then
   * runs on the new text and validates it, so stepping past a limit is caught there. selectAll
   * lets the next typed digits replace the value.
   */
  private final View.OnClickListener clickListener = v -> {
    int id = v.getId();
    if (id == R.id.iv_subduction) {
      // Hides the custom number keyboard, when one was attached, before the value changes.
      dismissRepeatHelper();

      double selectDeliverQuantity = NumberUtils.parseDouble(binding.etProductNumber.getText().toString().trim());
      binding.etProductNumber.setText(NumberFormatUtils.format(DoubleUtil.subtract2(selectDeliverQuantity, step), getScreenHeight()));
      binding.etProductNumber.selectAll();
    } else if (id == R.id.iv_add) {
      dismissRepeatHelper();

      double selectDeliverQuantity = NumberUtils.parseDouble(binding.etProductNumber.getText().toString().trim());
      binding.etProductNumber.setText(NumberFormatUtils.format(DoubleUtil.add2(selectDeliverQuantity, step), getScreenHeight()));
      binding.etProductNumber.selectAll();
    }
  };

  @Override
  protected ActivityComboDeliveryOperationBinding createBinding() {
    return ActivityComboDeliveryOperationBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void afterInit() {
    setClickListeners(this, binding.flImage, binding.sjComboDetail, binding.tvClearAll, binding.tvSave);
  }

  @Override
  protected void initViews() {
    adapter = new ComboDeliveryOperationAdapter();
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
    binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    binding.recyclerView.setAdapter(adapter);
    // Reads dvyProductExtend, so initData must already have filled it before this runs.
    adapter.setNewData(dvyProductExtend.productDetail.subProducts);

    binding.etProductNumber.setSelectAllOnFocus(true);
    KeyboardUtils.setDecimalInputFilter(binding.etProductNumber, 8, getScreenHeight());

    // Worked example: 10 due and 7 delivered gives 3, which decides every later branch on the
    // sign.
    overhangQuantity = DoubleUtil.subtract2(dvyProductExtend.dvyProduct.shouldDeliverQuantity, dvyProductExtend.dvyProduct.realDeliverQuantity);
    Product productDetail = dvyProductExtend.productDetail;
    binding.tvProductName.setText(productDetail.productName);
    binding.tvProductAttr.setText(ProductUtils.getProductAttr(productDetail));
    DvyProductExtend.DvyProduct dvyProduct = dvyProductExtend.dvyProduct;
    String units = "";
    // unitIndex 0 to 4 picks one of the five unit names. Any other index leaves the suffix empty.
    switch (dvyProduct.unitIndex) {
      case 0:
        units = dvyProduct.unit1Name;
        break;
      case 1:
        units = dvyProduct.unit2Name;
        break;
      case 2:
        units = dvyProduct.unit3Name;
        break;
      case 3:
        units = dvyProduct.unit4Name;
        break;
      case 4:
        units = dvyProduct.unit5Name;
        break;
      default:
        break;
    }
    binding.tvOverhang.setText(String.format("%s%s", NumberFormatUtils.format(overhangQuantity, getScreenHeight()), units));
    binding.tvOverhang.setTextColor(ContextCompat.getColor(binding.tvOverhang.getContext(),
            overhangQuantity > 0 ? R.color.black : R.color.color_515151));
    
    if (!TextUtils.isEmpty(dvyProductExtend.dvyProduct.productRemark)) {
      binding.lineRemark.setVisibility(View.VISIBLE);
      binding.tvRemark.setVisibility(View.VISIBLE);
      binding.tvRemark.setText(dvyProductExtend.dvyProduct.productRemark);
    } else {
      binding.lineRemark.setVisibility(View.GONE);
      binding.tvRemark.setVisibility(View.GONE);
      binding.tvRemark.setText("");
    }

    // 根据选择的仓库来计算套品库存
    warehouseStock = 0;
    // Only the inner loop breaks, so each SKU adds at most its first entry for the warehouse. Two
    // SKUs with 4 and 6 in it give 10.
    for (ProductSkuModel skuModel : productDetail.productSkuModels) {
      for (ProductSkuModel.Stocks stock : skuModel.stocks) {
        if (stock.warehouseId == warehouseId) {
          warehouseStock = DoubleUtil.add2(warehouseStock, stock.stock);
          break;
        }
      }
    }
    binding.tvStock.setText(String.format("%s: %s", getString(R.string.stock), ProductUtils.formatProductQuantity(warehouseStock, productDetail, getScreenHeight())));
    binding.tvStock.setTextColor(ContextCompat.getColor(binding.tvStock.getContext(),
            warehouseStock > 0 ? R.color.color_7F7F7F : R.color.color_515151));

    binding.tvExcludeStock.setVisibility(View.GONE);
    // The label appears if any detail is flagged excludeStock == 1. Bit 4 of productStatus chooses
    // which of the two texts it shows.
    for (DvyProductExtend.DvyProduct.Detail detail : dvyProductExtend.dvyProduct.details) {
      if (detail.excludeStock == 1) {
        binding.tvExcludeStock.setVisibility(View.VISIBLE);
        binding.tvExcludeStock.setText((productDetail.productStatus & 4L) == 0L
                ? R.string.exclude_stock
                : R.string.exclude_stock2);
        break;
      }
    }

    String imageUrl = productDetail.getFirstImage();
    ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", imageUrl, binding.ivProductImage);

    // 更新数量
    if (overhangQuantity >= 0) {
      // With 3 outstanding and 3 selected, plus is hidden but keeps its space (INVISIBLE), and
      // minus stays visible. Minus disappears at 0.
      binding.ivAdd.setVisibility(dvyProductExtend.dvyProduct.selectDeliverQuantity == overhangQuantity ? View.INVISIBLE : View.VISIBLE);
      binding.ivSubduction.setVisibility(dvyProductExtend.dvyProduct.selectDeliverQuantity == 0 ? View.GONE : View.VISIBLE);
    } else {
      // When over-delivered, the valid range is overhangQuantity up to 0, so the two buttons' end
      // points swap.
      binding.ivAdd.setVisibility(dvyProductExtend.dvyProduct.selectDeliverQuantity  == 0.0 ? View.INVISIBLE : View.VISIBLE);
      binding.ivSubduction.setVisibility(dvyProductExtend.dvyProduct.selectDeliverQuantity == overhangQuantity ? View.GONE : View.VISIBLE);
    }

    // 重置输入框后，在添加监听之前设置初始数量
    binding.etProductNumber.clearWatchers();
    binding.etProductNumber.setText(dvyProductExtend.dvyProduct.selectDeliverQuantity != 0 ? NumberFormatUtils.format(dvyProductExtend.dvyProduct.selectDeliverQuantity, getScreenHeight()) : "");

    // 套品数量改变
    binding.etProductNumber.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each setText below starts this watcher again with the replacement text, so a corrected
        // value also goes through these checks.
        binding.tvProductHint.setVisibility(View.GONE);
        double text = NumberUtils.parseDouble(s.toString());
        if (overhangQuantity >= 0) {
          // 尚未超发
          if (text < 0) {
            ToastUtils.showShortToast(R.string.delivery_input);
            binding.etProductNumber.setText("");
            return;
          } else {
            binding.ivAdd.setVisibility(text == overhangQuantity ? View.INVISIBLE : View.VISIBLE);
            binding.ivSubduction.setVisibility(text == 0 ? View.GONE : View.VISIBLE);
          }
        } else {
          // 已经超发
          if (text > 0) {
            ToastUtils.showShortToast(R.string.delivery_input1);
            binding.etProductNumber.setText("");
            return;
          }
          if (text >= overhangQuantity) {
            binding.ivAdd.setVisibility(text == 0 ? View.INVISIBLE : View.VISIBLE);
            binding.ivSubduction.setVisibility(text == overhangQuantity ? View.GONE : View.VISIBLE);
          } else {
            ToastUtils.showShortToastText(String.format(getString(R.string.delivery_error_hint), NumberFormatUtils.format(overhangQuantity, getScreenHeight())));
            binding.etProductNumber.setText(NumberFormatUtils.format(overhangQuantity, getScreenHeight()));
            KeyboardUtils.moveCursorToEnd(binding.etProductNumber);
            return;
          }
        }

        // 库存不足时限制可发数量
        if (stockModuleEnabled && overhangQuantity >= 0) {
          double maxDeliver = DoubleUtil.divideScaled(getScreenHeight(), warehouseStock, 1);
          if (text > maxDeliver && maxDeliver < overhangQuantity) {
            ToastUtils.showShortToast(R.string.delivery_error_hint1);
            binding.etProductNumber.setText(NumberFormatUtils.format(maxDeliver, getScreenHeight()));
            KeyboardUtils.moveCursorToEnd(binding.etProductNumber);
            return;
          }
        }

        if (overhangQuantity >= 0) {
          // An entry above the outstanding amount is rejected and the field is cleared.
          if (text > overhangQuantity) {
            ToastUtils.showShortToast(R.string.delivery_input2);
            binding.etProductNumber.setText("");
            return;
          }
        }

        // Only values that passed every check get here. details.get(0) needs at least one detail,
        // or it throws IndexOutOfBoundsException.
        dvyProductExtend.dvyProduct.selectDeliverQuantity = text;
        dvyProductExtend.dvyProduct.details.get(0).selectDeliverQuantity = text;
        // Redraws every sub-product row, because each row's total depends on the selected
        // quantity.
        adapter.notifyDataSetChanged();
      }
    });
    binding.ivAdd.setOnClickListener(clickListener);
    binding.ivSubduction.setOnClickListener(clickListener);

    // Stock module on, something still owed, and no stock in this warehouse: the quantity row is
    // hidden and the cannot-ship label is shown instead.
    boolean noStock = stockModuleEnabled && overhangQuantity > 0 && warehouseStock <= 0;
    if (noStock) {
      binding.llQty.setVisibility(View.INVISIBLE);
      binding.tvProductHint.setVisibility(View.GONE);
      binding.tvCannotShipped.setVisibility(View.VISIBLE);
    } else {
      binding.llQty.setVisibility(View.VISIBLE);
      binding.tvCannotShipped.setVisibility(View.GONE);
      // 库存提示
      if (showNoStock && stockModuleEnabled) {
        binding.tvProductHint.setVisibility(View.GONE);
        if (dvyProductExtend.dvyProduct.selectDeliverQuantity >= 0) {
          double maxDeliver = DoubleUtil.divideScaled(getScreenHeight(), warehouseStock, 1);
          if (dvyProductExtend.dvyProduct.selectDeliverQuantity > maxDeliver) {
            binding.tvProductHint.setVisibility(View.VISIBLE);
          }
        }
      } else {
        binding.tvProductHint.setVisibility(View.GONE);
      }
    }
  }

  @Override
  protected void initData() {
    // Missing extras fall back to false and 0.
    showNoStock = getIntent().getBooleanExtra("showNoStock", false);
    warehouseId = getIntent().getLongExtra("warehouseId", 0);
    dvyProductExtend = (DvyProductExtend) SerializeUtils.deserialize(getIntent().getByteArrayExtra("DvyProductExtend"));
    // Bit 8 of moduleFlag turns on every stock check in this screen.
    stockModuleEnabled = (userManager.getSaleManager().getCorporationSetting().moduleFlag & 8) != 0;
    // The custom number keyboard is attached only when the device check says not to use the system
    // keyboard. Otherwise repeatHelper stays null, which is why dismissRepeatHelper checks for it.
    if (!ConfigUtils.DeviceChecker.useSystemKeyboard()) {
      repeatHelper = new NumberKeyboardHelper(this);
      repeatHelper.setEnabledState(true);
      repeatHelper.attach(binding.etProductNumber);
      repeatHelper.hideKeyboard();
    }
  }

  @Override
  public void onClick(View v) {
    // Handles the four views registered in afterInit. Plus and minus use clickListener instead.
    switch (v.getId()) {
      case R.id.tv_clear_all:
        // Clearing the field goes through the text watcher like any other edit.
        binding.etProductNumber.setText("");
        break;
      case R.id.tv_save:
        finishWithResult();
        break;
      case R.id.sj_combo_detail:
        // 查看套品详情
        Activity topActivity = KpActivityManager.getInstance().getTopActivity();
        // The detail dialog opens only when the activity manager reports a top activity.
        if (topActivity != null) {
          new ComboDetailDialog(topActivity, dvyProductExtend.productDetail, getScreenHeight() ,getScreenWidth()).show();
        }
        break;
      case R.id.fl_image:
        // 预览商品大图
        ProductUtils.previewProductImage(dvyProductExtend.productDetail);
        break;
      default:
        break;
    }
  }

  /**
   * The serialized object carries the last accepted quantity back under the key it arrived with.
   * onBackPressed then closes the screen with that result.
   */
  private void finishWithResult() {
    Intent intent = new Intent();
    intent.putExtra("DvyProductExtend", SerializeUtils.serialize(dvyProductExtend));
    setResult(Activity.RESULT_OK, intent);
    onBackPressed();
  }

  /**
   * One row per sub-product of the combo, using the data set in initViews.
   */
  class ComboDeliveryOperationAdapter extends BaseQuickAdapter<SubProduct, BaseViewHolder> {

    public ComboDeliveryOperationAdapter() {
      super(R.layout.adapter_delivery_combo_product_item, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SubProduct item) {
      helper.setText(R.id.tv_product_name, item.productName);
      
      String specName = TextUtils.join(" ", item.elements);
      helper.setText(R.id.tv_spec_name, specName);
      helper.setVisible(R.id.tv_spec_name, !TextUtils.isEmpty(specName));

      TextView tvUnitName = helper.getView(R.id.tv_unit_name);
      // The unit label is hidden while no combo quantity is selected.
      tvUnitName.setVisibility(dvyProductExtend.dvyProduct.selectDeliverQuantity != 0 ? View.VISIBLE : View.GONE);
      // Worked example: 2 combos selected with 3 per combo gives "x6" followed by the unit name.
      double quantity = DoubleUtil.multiply2(dvyProductExtend.dvyProduct.selectDeliverQuantity, item.quantity);
      tvUnitName.setText(String.format("x%s %s", NumberFormatUtils.format(quantity, getScreenHeight()), item.unitName));
    }
  }
}
