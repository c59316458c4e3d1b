/*
 * Edits the in-stock quantities, batch number, production and expiry dates and remark for one
 * product of a stock part task, working on the product's StockPartProductDto in place. bindProduct
 * reads the product's batch flags and trims its spec elements to those used by the task's SKU
 * details. With no spec elements left, it wires the single-SKU quantity, auxiliary quantity and
 * batch inputs to the first SKU detail; otherwise it hands quantity entry to the spec view. Text
 * watchers and click handlers check each entry against the remaining quantities, write it into the
 * DTO and refresh the remaining-stock text and the activity's total. confirm checks every SKU
 * detail again, stores the remark in the recent list, returns the serialized DTO as the activity
 * result and finishes the activity; bindProduct relies on initViews having already set activity
 * and keyboardHelper.
 */
package com.cytatix.operator.biz.stockorder.instock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.callback.TaskDispatcher;
import app.keyboard.NumberKeyboardHelper;

import com.annimon.stream.Stream;
import com.cytatix.operator.widget.RemarkDialog;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.FragmentInStockOrderplacingBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.widget.orderPlacingSpecView.SpecViewActions;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.specificBatches.SpecificBatchesDialog;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Also acts as the spec view's callback listener and as the single click listener for the views
 * registered in afterInitViews.
 */
public class InStockOrderPlacingFragment extends InStockOrderHiltFragment<FragmentInStockOrderplacingBinding> implements OrderPlacingSpecView.OnOrderPlacingSpecClickListener, View.OnClickListener {
    /**
     * True when the corporation settings enable an auxiliary unit for the bound product; it
     * decides whether the auxiliary quantity row is shown and counted in the remaining-stock text.
     */
    private boolean hasAuxUnit;
    private boolean hasProductionDate = false;
    private boolean hasBatchNo = false;

    /**
     * Stays null when DeviceUtils.FeatureFlags is enabled, which is why each use below is
     * null-checked.
     */
    private NumberKeyboardHelper keyboardHelper;//数字键盘
    /**
     * Both date dialogs are built on first use and then reused, so their initial selected date
     * comes from the SKU detail at the time they were first opened.
     */
    private SingleDateChooseDialog productionDateDialog;
    private SingleDateChooseDialog expiredDateDialog;

    private ProductExtend productExtend;
    /**
     * The task DTO that every handler mutates and that confirm serializes as the result; on the
     * single-SKU path all edits go to its first SKU detail.
     */
    private StockPartTaskProductExtend.StockPartProductDto stockPartProduct;
    /**
     * Cached by getWarehouse after the first lookup.
     */
    private Warehouse warehouse;


    /**
     * Set in initViews by casting the host activity, so the fragment must be hosted by
     * InStockOrderPlacingActivity.
     */
    private InStockOrderPlacingActivity activity;

    @Inject
    CorporationManager stockManager;
    @Inject
    StockFlagChecker quantityHelper;

    public InStockOrderPlacingFragment() {
        // Required empty public constructor
        hasAuxUnit = false;
    }

    /**
     * Fills the views from the given product and its task DTO. Call it after initViews and once
     * binding exists, because it uses binding, keyboardHelper and activity.
     */
    public void bindProduct(ProductExtend productExtend) {
        this.productExtend = productExtend;
        this.stockPartProduct = productExtend.stockPartProductDto;
        hasAuxUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(productExtend.product);

        // Each flag is one bit of batchStatus. For example, batchStatus 5 (binary 101) shows the
        // batch section with date fields but no batch-number field.
        long batchStatus = this.productExtend.product.batchStatus;
        boolean showBatch = (batchStatus & 1L) != 0;
        hasProductionDate = (batchStatus & 4L) != 0;
        hasBatchNo = (batchStatus & 2L) != 0;

        // Restores the DTO's select-all state on the toggle icon before the remaining-stock text
        // is built.
        binding.ivSelectAll.setSelected(stockPartProduct.selectAll);
        refreshResidueStock();

        // 获取单据明细的规格信息
        Set<Long> specElementIdSet = new HashSet<>();
        // Gathers every spec element id used by any SKU detail of the task; the set drops
        // duplicates shared by several SKUs.
        stockPartProduct.skuDetails.stream().forEach(skuDetail -> {
            skuDetail.elements.stream().forEach(element -> {
                specElementIdSet.add(element.elementId);
            });
        });
        // 筛选出与单据明细的规格相同的元素
        productExtend.product.specDetailList.stream().forEach(spec -> {
            // The copy is taken before clear because clear empties the same list the filter must
            // read. The product's own spec lists are then refilled with only the task's elements.
            // For example, elements 1, 2 and 3 with task ids {1, 3} become [1, 3]. Repeating this
            // with the same ids leaves the list unchanged.
            List<SpecElement> specElementsOld = SerializeUtils.deepCopy(spec.specElements);
            spec.specElements.clear();
            specElementsOld = specElementsOld.stream().filter(specElementOld -> {
                return specElementIdSet.stream().anyMatch(elementId -> elementId.longValue() == specElementOld.elementId);
            }).collect(Collectors.toList());
            spec.specElements.addAll(specElementsOld);
        });

        // Runs after the trimming above, so the spec view only sees elements present in the task,
        // and hasSpecElements below reflects that trimmed list.
        binding.spec.bindDefault(productExtend, screenWidth, screenHeight, binding.llQty, binding.etQty, keyboardHelper, 6);

        // Single-SKU path: everything below reads and writes skuDetails.get(0), so the task must
        // have at least one SKU detail.
        if (!binding.spec.hasSpecElements()) {
            refreshBatchViews(stockPartProduct.skuDetails.get(0));

            // 数量输入框设置
            binding.etQty.selectAll();
            binding.etQty.setSelectAllOnFocus(true);
            // The field's own textWatcher is added before setText and qtyWatcher only after it.
            // The initial value is therefore not sent through validation and does not clear the
            // select-all flags.
            binding.etQty.addTextChangedListener(binding.etQty.textWatcher);
            binding.etQty.setText(NumberFormatUtils.format(stockPartProduct.getUseQuantity(), screenHeight));
            binding.etQty.addTextChangedListener(qtyWatcher);
            binding.tvQtyUnit.setText(stockPartProduct.quantityUnitName);

            if (hasAuxUnit) {
                // 辅数量输入框设置
                binding.etAuxQty.selectAll();
                binding.etAuxQty.setSelectAllOnFocus(true);
                binding.rlAuxQty.setVisibility(View.VISIBLE);
                binding.etAuxQty.addTextChangedListener(binding.etAuxQty.textWatcher);
                binding.etAuxQty.setText(NumberFormatUtils.format(stockPartProduct.getUseAuxQuantity(), screenHeight));
                binding.etAuxQty.addTextChangedListener(auxQtyWatcher);
                binding.tvAuxQtyTitle.setVisibility(View.VISIBLE);
                binding.tvAuxQtyUnit.setText(stockPartProduct.auxiliaryUnitName);
            }

            // 批次信息
            if (showBatch) {
                binding.rlBatch.setVisibility(View.VISIBLE);
                if (hasBatchNo) {
                    binding.tvBatchTitle.setVisibility(View.VISIBLE);
                    binding.etBatch.setVisibility(View.VISIBLE);
                    // Only one input method is active at a time: focusing the batch field hides
                    // the number keyboard, and leaving it hides the system soft input.
                    binding.etBatch.setOnFocusChangeListener((v, hasFocus) -> {
                        if (hasFocus) {
                            if (keyboardHelper != null) {
                                keyboardHelper.hideKeyboard();
                            }
                        } else {
                            TextInputHelper.hideSoftInput(binding.etBatch);
                        }
                    });
                    binding.etBatch.addTextChangedListener(new SimpleTextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            super.onTextChanged(s, start, before, count);
                            // The batch number is stored on every keystroke, so nothing more is
                            // needed at confirm time.
                            stockPartProduct.skuDetails.get(0).batchNo = s.toString();
                        }
                    });
                }
                if (hasProductionDate) {
                    binding.llBatchDate.setVisibility(View.VISIBLE);
                }
                // The spacer view is shown only when both the batch-number field and the date row
                // are visible.
                binding.batchEmpty.setVisibility(hasBatchNo && hasProductionDate ? View.VISIBLE : View.GONE);
            } else {
                binding.rlBatch.setVisibility(View.GONE);
            }

            if (keyboardHelper != null) {
                // The number keyboard serves both quantity fields; the batch field is left to the
                // soft input.
                keyboardHelper.attach(new EditText[]{binding.etQty, binding.etAuxQty});
                keyboardHelper.refreshKeyboard();
            }
        } else {
            if (keyboardHelper != null) {
                // Spec path: the spec view handles quantity entry, so the keyboard is enabled here
                // and nothing is attached to etQty or etAuxQty.
                keyboardHelper.setEnabledState(true);
            }
            binding.spec.setShowBatch(showBatch);
            if (stockPartProduct != null) {
                // Builds a unit from the task's own quantity unit name, index and ratio, so the
                // spec view shows the task's unit rather than a choice from the product.
                Product.Unit unit = new Product.Unit();
                unit.unitName = stockPartProduct.quantityUnitName;
                unit.unitIndex = stockPartProduct.quantityUnitIndex;
                unit.unitRatio = stockPartProduct.quantityUnitRatio;
                binding.spec.setUnitOnly(unit, false);
            }
        }

        // An empty remark keeps the layout's default text, which the tv_remark click handler
        // compares against the add_remark string.
        if (!TextUtils.isEmpty(productExtend.stockPartProductDto.productRemark)) {
            binding.tvRemark.setText(productExtend.stockPartProductDto.productRemark);
        }

        // Delayed by 100 ms on the main thread so focus moves to an empty view and the app bar
        // expands once the views above are laid out; the task is registered through addDisposable.
        addDisposable(TaskDispatcher.getInstance().scheduleOnMain(() -> {
            binding.etEmpty.requestFocus();
            activity.getAppBarLayout().setExpanded(true);
        }, 100L));
    }

    @Override
    protected void initViews() {
        // Either soft input is turned off for both quantity fields, or a custom number keyboard is
        // created; never both.
        activity = (InStockOrderPlacingActivity) getActivity();
        if (DeviceUtils.FeatureFlags.isEnabled()) {
            TextInputHelper.disableSoftInput(binding.etQty);
            TextInputHelper.disableSoftInput(binding.etAuxQty);
        } else {
            keyboardHelper = new NumberKeyboardHelper(getActivity());
        }

        binding.spec.setOnOrderPlacingSpecClickListener(this);
        // Both quantity fields get the same decimal input filter, with 8 as its length argument.
        TextInputHelper.setDecimalInputFilter(binding.etQty, 8, screenHeight);
        TextInputHelper.setDecimalInputFilter(binding.etAuxQty, 8, screenHeight);

        // The history icon is shown only when remarks are already stored under this key, the same
        // key that confirm and the history dialog use.
        List<String> productRemarks = DataManager.getInstance().loadList("local.stock.order.in_stock_task_remark", false);
        binding.ivHistory.setVisibility(productRemarks.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Resolves the warehouse once and caches it. Lookup order: the stored local warehouse, then
     * the first of getWarehouses(true), then getFirstWarehouse when that list is null or empty.
     * The result can still be null if every source gives none.
     */
    private Warehouse getWarehouse() {
        if (warehouse == null) {
            warehouse = DataManager.getInstance().loadObject("local.stock.warehouse", Warehouse.class, false);
            if (warehouse == null) {
                List<Warehouse> warehouses = DIProvider.getShopManager().getSaleManager().getWarehouses(true);
                if (warehouses == null || warehouses.size() == 0) {
                    warehouse = DIProvider.getShopManager().getSaleManager().getFirstWarehouse();
                } else {
                    warehouse = warehouses.get(0);
                }
            }
        }
        return warehouse;
    }


    // ------------------------------------- 数字变化监听 --------------------------------------
    @Override
    public void onTotalQtyChanged(double sum) {
        // Called by the spec view with the sum over its SKUs. The summed main quantity goes into
        // the DTO before the remaining-stock text is rebuilt.
        stockPartProduct.inputQuantity = sum;
        refreshResidueStock();
    }

    /**
     * Shows remaining = productRemainQuantity minus getUseQuantity(), plus the auxiliary remainder
     * when auxiliary units are on. For example, 10 remaining and 4 used, with auxiliary 5
     * remaining and 2 used, gives prefix, "6", main unit, "(3", auxiliary unit, ")". If only the
     * auxiliary remainder is non-zero it appears without parentheses, and if neither shows the
     * text ends in "0".
     */
    public void refreshResidueStock() {
        // Watchers and spec callbacks can call this when no binding is set, so it returns without
        // touching views.
        if (binding == null) {
            return;
        }

        //商品库存 剩余库存
        StringBuilder resiDueSb = new StringBuilder();
        resiDueSb.append(getString(R.string.residue_stock_format1));
        //如果剩下主单位库存数不等于0，显示
        boolean shouldShowN = !NumberParser.isZeroWithinPrecision(stockPartProduct.productRemainQuantity - stockPartProduct.getUseQuantity(), screenHeight);
        //启用辅助单位且剩余辅数量不为 0 时，显示辅单位剩余数量
        boolean shouldShowVice = hasAuxUnit && !NumberParser.isZeroWithinPrecision(stockPartProduct.productRemainAuxiliaryQuantity - stockPartProduct.getUseAuxQuantity(), screenHeight);
        if (shouldShowN) {
            resiDueSb.append(NumberFormatUtils.format(stockPartProduct.productRemainQuantity - stockPartProduct.getUseQuantity(), screenHeight));
            resiDueSb.append(stockPartProduct.quantityUnitName);
        }
        if (shouldShowVice && shouldShowN) {
            resiDueSb.append("(");
            resiDueSb.append(NumberFormatUtils.format(stockPartProduct.productRemainAuxiliaryQuantity - stockPartProduct.getUseAuxQuantity(), screenHeight));
            resiDueSb.append(stockPartProduct.auxiliaryUnitName);
            resiDueSb.append(")");
        } else if (shouldShowVice) {
            resiDueSb.append(NumberFormatUtils.format(stockPartProduct.productRemainAuxiliaryQuantity - stockPartProduct.getUseAuxQuantity(), screenHeight));
            resiDueSb.append(stockPartProduct.auxiliaryUnitName);
        } else if (!shouldShowN) {
            resiDueSb.append("0");
        }
        binding.tvResidueStock.setText(resiDueSb.toString());
    }

    /**
     * Validates each edit of the main quantity on the single-SKU path. A rejected value is
     * replaced by the stored use quantity; that setText re-enters this watcher with the stored
     * value.
     */
    private final SimpleTextWatcher qtyWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            // The text is trimmed before parsing, so surrounding spaces do not change the value.
            double inputNumberN = NumberParser.parseDouble(s.toString().trim());

            //正负不一致
            if ((inputNumberN < 0 && stockPartProduct.productRemainQuantity > 0 ||
                    inputNumberN > 0 && stockPartProduct.productRemainQuantity < 0) &&
                    !NumberParser.isZeroWithinPrecision(inputNumberN, screenHeight)) {
                ToastUtil.showShortToast(R.string.input_number_remain_number_abs_same);
                binding.etQty.setText(NumberFormatUtils.format(stockPartProduct.getUseQuantity(), screenHeight));
                return;
            }
            //数量大于库存数了
            if (Math.abs(inputNumberN) > Math.abs(stockPartProduct.productRemainQuantity)
                    && !NumberParser.isZeroWithinPrecision(inputNumberN - stockPartProduct.productRemainQuantity, screenHeight)) {
                ToastUtil.showShortToastText(getString(R.string.input_number_big_to_no_in_stock_number_format,
                        NumberFormatUtils.format(stockPartProduct.productRemainQuantity, screenHeight)));
                binding.etQty.setText(NumberFormatUtils.format(stockPartProduct.getUseQuantity(), screenHeight));
                return;
            }

            // An accepted manual edit ends select-all for the product and the SKU and clears the
            // conflict flag; the value is written to both the product total and the first SKU.
            stockPartProduct.selectAll = false;
            stockPartProduct.outStockConflict = false;
            stockPartProduct.inputQuantity = inputNumberN;
            stockPartProduct.skuDetails.get(0).inputQuantity = inputNumberN;
            // If the SKU was in select-all mode, the auxiliary inputs are first filled with the
            // full remaining auxiliary amounts, because the SKU's selectAll is cleared just below.
            if (stockPartProduct.skuDetails.get(0).selectAll) {
                stockPartProduct.inputAuxQuantity = stockPartProduct.productRemainAuxiliaryQuantity;
                stockPartProduct.skuDetails.get(0).inputAuxQuantity = stockPartProduct.skuDetails.get(0).remainAuxiliaryQuantity;
            }
            stockPartProduct.skuDetails.get(0).selectAll = false;
            refreshResidueStock();
            activity.updateTotalStockText();
        }
    };
    private final SimpleTextWatcher auxQtyWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            // Mirrors qtyWatcher for the auxiliary field; this text is parsed without trimming.
            // The magnitude check uses the remaining auxiliary quantity.
            double inputNumberVice = NumberParser.parseDouble(s.toString());

            //正负不一致
            if ((inputNumberVice < 0 && stockPartProduct.productRemainQuantity > 0 ||
                    inputNumberVice > 0 && stockPartProduct.productRemainQuantity < 0) &&
                    !NumberParser.isZeroWithinPrecision(inputNumberVice, screenHeight)) {
                ToastUtil.showShortToast(R.string.input_number_remain_number_abs_same);
                binding.etAuxQty.setText(NumberFormatUtils.format(stockPartProduct.getUseAuxQuantity(), screenHeight));
                return;
            }
            //数量大于库存数了
            if (Math.abs(inputNumberVice) > Math.abs(stockPartProduct.productRemainAuxiliaryQuantity)
                    && !NumberParser.isZeroWithinPrecision(inputNumberVice - stockPartProduct.productRemainAuxiliaryQuantity, screenHeight)) {
                ToastUtil.showShortToastText(getString(R.string.input_number_big_to_no_in_stock_number_format,
                        NumberFormatUtils.format(stockPartProduct.productRemainAuxiliaryQuantity, screenHeight)));
                binding.etAuxQty.setText(NumberFormatUtils.format(stockPartProduct.getUseAuxQuantity(), screenHeight));
                return;
            }

            stockPartProduct.selectAll = false;
            stockPartProduct.outStockConflict = false;
            stockPartProduct.inputAuxQuantity = inputNumberVice;
            stockPartProduct.skuDetails.get(0).inputAuxQuantity = inputNumberVice;
            // Symmetric to the main watcher: leaving select-all by editing the auxiliary value
            // fills the main inputs with the full remaining main amounts.
            if (stockPartProduct.skuDetails.get(0).selectAll) {
                stockPartProduct.inputQuantity = stockPartProduct.productRemainQuantity;
                stockPartProduct.skuDetails.get(0).inputQuantity = stockPartProduct.skuDetails.get(0).remainQuantity;
            }
            stockPartProduct.skuDetails.get(0).selectAll = false;
            refreshResidueStock();
            activity.updateTotalStockText();
        }
    };


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Toggles select-all for the product and every SKU detail, then rebuilds the visible
        // quantities from getUseQuantity and getUseAuxQuantity.
        if (viewId == R.id.ll_select_all) {
            binding.ivSelectAll.setSelected(!binding.ivSelectAll.isSelected());
            stockPartProduct.selectAll = binding.ivSelectAll.isSelected();
            stockPartProduct.outStockConflict = false;
            stockPartProduct.skuDetails.stream().forEach(skuDetailsBean -> {
                selectSku(skuDetailsBean);
            });
            if (!binding.spec.hasSpecElements()) {
                // The validating watchers are removed around these setText calls. Otherwise the
                // refresh would be checked as user input and clear the selectAll flags that were
                // just set.
                binding.etQty.removeTextChangedListener(qtyWatcher);
                binding.etQty.setText(NumberFormatUtils.format(stockPartProduct.getUseQuantity(), screenHeight));
                binding.etQty.addTextChangedListener(qtyWatcher);
                binding.etAuxQty.removeTextChangedListener(auxQtyWatcher);
                binding.etAuxQty.setText(NumberFormatUtils.format(stockPartProduct.getUseAuxQuantity(), screenHeight));
                binding.etAuxQty.addTextChangedListener(auxQtyWatcher);
            } else {
                // On the spec path the spec view reloads its own rows from the updated SKU flags
                // instead.
                binding.spec.reload();
            }
            refreshResidueStock();
            activity.updateTotalStockText();
        } else if (viewId == R.id.iv_history) {
            RemarkDialog remarkDialog = new RemarkDialog(getActivity(), screenWidth);
            // A remark picked from history updates the DTO and the label directly; confirm later
            // adds it back to the recent list.
            remarkDialog.setOnRemarkSelectedListener((sourceType, productRemark) -> {
                stockPartProduct.productRemark = productRemark;
                binding.tvRemark.setText(productRemark);
            });
            remarkDialog.setTitleAndCacheKey(getString(R.string.remark), "local.stock.order.in_stock_task_remark");
            remarkDialog.showRemarks();
        } else if (viewId == R.id.tv_production_date) {
            showProductionDatePicker();
        } else if (viewId == R.id.tv_invalid_date) {
            showExpiredDatePicker();
        } else if (viewId == R.id.tv_select_batch) {
            // Batch choice always targets the first SKU detail and uses the warehouse from
            // getWarehouse. The picked batch replaces the batch number and both dates before the
            // batch views are redrawn.
            SpecificBatchesDialog dialog = new SpecificBatchesDialog(activity, true, stockPartProduct.skuDetails.get(0).skuId, productExtend.product, getWarehouse());
            dialog.setPickListener(bean -> {
                stockPartProduct.skuDetails.get(0).batchNo = bean.batchNo;
                stockPartProduct.skuDetails.get(0).manufactureTime = bean.manufactureTime;
                stockPartProduct.skuDetails.get(0).failureTime = bean.failureTime;
                refreshBatchViews(stockPartProduct.skuDetails.get(0));

            });
            dialog.showDialog();
        } else if (viewId == R.id.tv_remark) {
            Intent addRemarkIntent = new Intent(getActivity(), AddRemarkActivity.class);
            // Passes the current remark unless the label still shows the add_remark text. An empty
            // result puts that text back on the label while the DTO keeps the empty value.
            addRemarkIntent.putExtra("add_remark_type", 27);
            String remark = binding.tvRemark.getText().toString();
            addRemarkIntent.putExtra("productRemark", !remark.equals(getString(R.string.add_remark)) ? remark : "");
            ActivityLauncher.forFragment(InStockOrderPlacingFragment.this).launch(addRemarkIntent, (resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String productRemark = data.getStringExtra("productRemark");
                    stockPartProduct.productRemark = productRemark;
                    binding.tvRemark.setText(TextUtils.isEmpty(productRemark) ? getString(R.string.add_remark) : productRemark);
                }
            });
        } else if (viewId == R.id.iv_production) {
            // The icon doubles as a clear button: with a date set it clears the date and resets
            // the icon, and with no date it opens the picker. setIndicatorIcon keeps the icon in
            // step with this state.
            if (stockPartProduct.skuDetails.get(0).manufactureTime != 0) {
                stockPartProduct.skuDetails.get(0).manufactureTime = 0;
                binding.tvProductionDate.setText("");
                setIndicatorIcon(binding.ivProduction, false);
            } else {
                showProductionDatePicker();
            }
        } else if (viewId == R.id.iv_invalid) {
            if (stockPartProduct.skuDetails.get(0).failureTime != 0L) {
                stockPartProduct.skuDetails.get(0).failureTime = 0L;
                binding.tvInvalidDate.setText("");
                setIndicatorIcon(binding.ivInvalid, false);
            } else {
                showExpiredDatePicker();
            }
        }
    }


    /**
     * Copies the toggle icon's current state onto one SKU detail; onClick uses it for every SKU
     * detail.
     */
    private void selectSku(StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean) {
        skuDetailsBean.selectAll = binding.ivSelectAll.isSelected();
    }

    private void showExpiredDatePicker() {
        if (expiredDateDialog == null) {
            // The selectable range starts now; the selected date is the stored failure time, or
            // now if none is set. The chosen time is formatted as yyyy-MM-dd and stored through
            // setExpiredDate, so only the day is kept.
            SingleDateChooseDialog.Builder builder = SingleDateChooseDialog.newBuilder(getActivity())
                    .setTitle3(getString(R.string.choose_expired_date))
                    .setSelectedDate(stockPartProduct.skuDetails.get(0).failureTime == 0 ? System.currentTimeMillis() : stockPartProduct.skuDetails.get(0).failureTime)
                    .setStartDate(System.currentTimeMillis())
                    .setInitialDate(DateUtils.endOfHundredYearsAhead())
                    .setListener(failureTime -> setExpiredDate(DateUtils.formatTime(failureTime, "yyyy-MM-dd")))
                    .setCancelable(false);
            expiredDateDialog = builder.build();
        }
        expiredDateDialog.show();
    }

    private void showProductionDatePicker() {
        if (productionDateDialog == null) {
            SingleDateChooseDialog.Builder builder = SingleDateChooseDialog.newBuilder(getActivity())
                    .setTitle3(getString(R.string.choose_production_date))
                    .setSelectedDate(stockPartProduct.skuDetails.get(0).manufactureTime == 0 ? System.currentTimeMillis() : stockPartProduct.skuDetails.get(0).manufactureTime)
                    .setInitialDate(System.currentTimeMillis())
                    .setListener(manufactureTime -> {
                        // The production date is stored before any expiry is derived from it,
                        // since the derivation reads it back from the SKU detail.
                        stockPartProduct.skuDetails.get(0).manufactureTime = manufactureTime;
                        binding.tvProductionDate.setText(DateUtils.formatTime(stockPartProduct.skuDetails.get(0).manufactureTime, "yyyy-MM-dd"));
                        setIndicatorIcon(binding.ivProduction, true);

                        // 商品存在保质期设置
                        if (productExtend.product.shelfLife != 0 && (CorpSettingUtils.getProductSettingRead().getProductFlag() & 0x4000L) != 0L) {
                            // Adds the shelf life in the unit given by shelfLifeType. This relies
                            // on the calendar normalizing overflowing fields, as a lenient
                            // Calendar does; for example, month index 10 plus 3 months becomes
                            // index 1 of the next year. Any other type value leaves the expiry
                            // equal to the production date.
                            Calendar invalidDateCalendar = LocaleManager.getInstance().getCalendarAt(stockPartProduct.skuDetails.get(0).manufactureTime);
                            switch (productExtend.product.shelfLifeType) {
                                case 1: // 天
                                    invalidDateCalendar.set(Calendar.DAY_OF_YEAR, invalidDateCalendar.get(Calendar.DAY_OF_YEAR) + productExtend.product.shelfLife);
                                    break;
                                case 2: // 月
                                    invalidDateCalendar.set(Calendar.MONTH, invalidDateCalendar.get(Calendar.MONTH) + productExtend.product.shelfLife);
                                    break;
                                case 3: // 年
                                    invalidDateCalendar.set(Calendar.YEAR, invalidDateCalendar.get(Calendar.YEAR) + productExtend.product.shelfLife);
                                    break;
                            }
                            // Calendar.MONTH is zero-based, hence the +1. Day and month are
                            // zero-padded so the string matches the yyyy-MM-dd pattern that
                            // setExpiredDate parses back.
                            int today = invalidDateCalendar.get(Calendar.DAY_OF_MONTH);
                            int month = invalidDateCalendar.get(Calendar.MONTH) + 1;
                            int year = invalidDateCalendar.get(Calendar.YEAR);
                            long invalidTime = invalidDateCalendar.getTimeInMillis();
                            long currentDate = DateUtils.startOfDayOf(System.currentTimeMillis()).getTime();

                            // An expiry before the start of today is rejected: the stored failure
                            // time is cleared along with its label and icon.
                            if (invalidTime < currentDate) {
                                showToastRes(R.string.expiration_date_error1);
                                stockPartProduct.skuDetails.get(0).failureTime = 0L;
                                binding.tvInvalidDate.setText("");
                                setIndicatorIcon(binding.ivInvalid, false);
                            } else {
                                setExpiredDate(String.format("%s-%s-%s", year, ((month < 10) ? "0" : "") + month, ((today < 10) ? "0" : "") + today));
                                // Keeps an already built expiry dialog's selection in step with
                                // the derived expiry.
                                if (expiredDateDialog != null) {
                                    expiredDateDialog.setSelectedDate(stockPartProduct.skuDetails.get(0).failureTime);
                                }
                            }
                        } else {
                            // Reached whenever no expiry can be derived, including after a
                            // production date was stored successfully above.
                            showToastRes(R.string.expiration_date_error);
                        }
                    })
                    .setCancelable(false);
            productionDateDialog = builder.build();
        }
        productionDateDialog.show();

    }


    /**
     * Checks every SKU detail, not just the first, so it also covers entries made through the spec
     * view. The first failing check shows a toast and returns without producing a result.
     */
    public void confirm() {
        //输入的数量须与剩余库存数同号
        boolean hasSignMiss = stockPartProduct.skuDetails.stream().anyMatch(skuDetailInfo -> {
            // A SKU detail fails when its main or auxiliary use quantity has the opposite sign to
            // the product's remaining main quantity and is not within precision of zero. With 5
            // remaining, a use of -1 fails.
            if ((skuDetailInfo.getUseQuantity() * stockPartProduct.productRemainQuantity < 0
                    && !NumberParser.isZeroWithinPrecision(skuDetailInfo.getUseQuantity(), screenHeight))
                    || (skuDetailInfo.getUseAuxQuantity() * stockPartProduct.productRemainQuantity < 0
                    && !NumberParser.isZeroWithinPrecision(skuDetailInfo.getUseAuxQuantity(), screenHeight))
            ) {
                return true;
            }
            return false;
        });
        if (hasSignMiss) {
            ToastUtil.showShortToast(R.string.input_number_remain_number_abs_same);
            return;
        }

        //输入的数量绝对值不能大于剩余的量
        boolean hasInputBig = stockPartProduct.skuDetails.stream().anyMatch(skuDetailInfo -> {
            // Each SKU detail is compared with its own remaining main and auxiliary quantities
            // rather than the product totals. With 3 remaining on a SKU, 4 fails.
            if ((Math.abs(skuDetailInfo.getUseQuantity()) > Math.abs(skuDetailInfo.remainQuantity)
                    && !NumberParser.isZeroWithinPrecision(skuDetailInfo.getUseQuantity() - skuDetailInfo.remainQuantity, screenHeight))
                    || (Math.abs(skuDetailInfo.getUseAuxQuantity()) > Math.abs(skuDetailInfo.remainAuxiliaryQuantity)
                    && !NumberParser.isZeroWithinPrecision(skuDetailInfo.getUseAuxQuantity() - skuDetailInfo.remainAuxiliaryQuantity, screenHeight))
            ) {
                return true;
            }
            return false;
        });
        if (hasInputBig) {
            ToastUtil.showShortToast(R.string.input_number_big_to_no_in_stock_number);
            return;
        }

        //有明细录入了主数量、辅数量为 0 而辅单位仍有剩余时提示
        if (this.hasAnyAuxOnlyRemaining()) {
            showMessage(getString(R.string.sub_unit_stock_is_zero_hint));
        }

        // A non-empty remark goes into the recent list that the history icon reads, which makes
        // the icon visible on the next initViews.
        if (!TextUtils.isEmpty(stockPartProduct.productRemark)) {
            DataManager.getInstance().addRecentItem("local.stock.order.in_stock_task_remark", stockPartProduct.productRemark, false);
        }

        Intent intent = new Intent();
        // The whole DTO, including SKU details, batch data, dates and remark, is returned
        // serialized under stockPartProductDto.
        intent.putExtra("stockPartProductDto", SerializeUtils.serialize(stockPartProduct));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * True when some SKU detail has a non-zero main use, a zero auxiliary use and a non-zero
     * remaining auxiliary quantity. For example: use 3, auxiliary use 0, auxiliary remaining 2.
     */
    private boolean hasAnyAuxOnlyRemaining() {
        return Stream.of(stockPartProduct.skuDetails).anyMatch(stockSkuDetailInfo ->
                !NumberParser.isZeroWithinPrecision(stockSkuDetailInfo.getUseQuantity(), screenHeight)
                        && NumberParser.isZeroWithinPrecision(stockSkuDetailInfo.getUseAuxQuantity(), screenHeight)
                        && !NumberParser.isZeroWithinPrecision(stockSkuDetailInfo.remainAuxiliaryQuantity, screenHeight));
    }

    //----------------------------------   规格选择按钮 回调--------------------------------
    @Override
    public void onSpecCleared() {
        // Each spec-view callback forwards to a SpecViewActions helper with this fragment; the
        // helper each one calls is set by the code, not by the callback's name.
        SpecViewActions.reset(this);
    }

    @Override
    public void onSpecReset() {
        SpecViewActions.refreshSpec(this);

    }

    @Override
    public void onSpecInputDone() {
        // Only the toggle icon is cleared here; the DTO's selectAll flag is not changed.
        binding.ivSelectAll.setSelected(false);

    }

    @Override
    public void onUnitDropClick() {
        SpecViewActions.hideSpec(this);
    }

    @Override
    public void onSpecRefresh() {
        SpecViewActions.clearSpec(this);
    }

    @Override
    public void onSpecSelected(boolean isAllSelected) {
        SpecViewActions.setSelectedState(this, isAllSelected);
    }

    @Override
    protected void afterInitViews() {
        // Registers this fragment for exactly the views that onClick dispatches on by id.
        setClickListeners(this,
                binding.tvRemark,
                binding.ivHistory,
                binding.tvProductionDate,
                binding.tvInvalidDate,
                binding.ivProduction,
                binding.ivInvalid,
                binding.tvSelectBatch,
                binding.llSelectAll);
    }

    @Override
    protected FragmentInStockOrderplacingBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates from the fragment's own layout inflater without attaching to the container.
        return FragmentInStockOrderplacingBinding.inflate(getLayoutInflater());
    }

    /**
     * An expiry equal to today only triggers a hint and is still stored. The stored failure time
     * is the yyyy-MM-dd string parsed back to milliseconds.
     */
    private void setExpiredDate(String expiredDate) {
        if (DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd").equals(expiredDate)) {
            showToastRes(R.string.invalid_date_hint);
        }
        stockPartProduct.skuDetails.get(0).failureTime = DateUtils.parseDate("yyyy-MM-dd", expiredDate).getTime();
        binding.tvInvalidDate.setText(expiredDate);
        setIndicatorIcon(binding.ivInvalid, true);
    }

    private void setIndicatorIcon(ImageView imageView, boolean hasDate) {
        // A set date shows the delete icon, which the clear branch in onClick depends on; an empty
        // date shows the drop-down icon.
        imageView.setImageResource(hasDate ? R.mipmap.delete : R.mipmap.drop_small_black);
    }

    /**
     * Redraws the batch number and both dates from one SKU detail, touching only the fields
     * enabled by the batch flags. A zero time is shown as empty text.
     */
    private void refreshBatchViews(StockPartTaskProductExtend.SkuDetailsBean details) {
        if (hasBatchNo) {
            binding.etBatch.setText(details.batchNo);
            // Keeps the cursor at the end after the programmatic setText, so further typing
            // appends.
            TextInputHelper.moveCursorToEnd(binding.etBatch);
        }
        if (hasProductionDate) {
            setIndicatorIcon(binding.ivInvalid, details.failureTime != 0);
            setIndicatorIcon(binding.ivProduction, details.manufactureTime != 0);
            binding.tvInvalidDate.setText(details.failureTime != 0 ? DateUtils.formatTime(details.failureTime, "yyyy-MM-dd") : "");
            binding.tvProductionDate.setText(details.manufactureTime != 0 ? DateUtils.formatTime(details.manufactureTime, "yyyy-MM-dd") : "");
        }
    }
}
