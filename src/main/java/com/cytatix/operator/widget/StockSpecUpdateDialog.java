/*
 * A bottom dialog for editing one spec line of a stock order: quantity, an optional auxiliary-unit
 * quantity, a purchase price linked to an original price and a discount, and a batch number with
 * production and expiry dates. The constructor calls setupInputs, which wires the numeric fields
 * and their text watchers. bindData then fills the fields from a Detail and uses product flag bits
 * to decide which sections show. saveSpec writes the edited values back into that same Detail and
 * hands it to SaveListener.onSave. Editing the discount recomputes the price, editing the price
 * recomputes the discount, and editing the original price recomputes the price from the stored
 * discountRate. In mode 6 the detail is cast to SkuDetailsBean, quantities go to its input fields,
 * and price editing is turned off.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogStockSpecUpdateSpecBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.TimeManager;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockOrderProductLastPrice;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.BaseActivity2;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.ConfigUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.specificBatches.SpecificBatchesDialog;

import java.util.Calendar;
import java.util.List;

import image.ImageLoadManager;
import app.keyboard.NumberKeyboardHelper;

/**
 * bindData must run before the dialog is shown, because click handling, date auto-fill and
 * warehouse lookup all read productExtend and detail.
 */
public class StockSpecUpdateDialog extends BottomViewBindingDialog<DialogStockSpecUpdateSpecBinding> implements View.OnClickListener {

    /**
     * Callback for a confirmed edit; position echoes the index given to bindData, and zeroPrice is
     * true only for a gift line whose saved purchasePrice is 0.
     */
    public interface SaveListener {
        void onSave(int position, boolean zeroPrice, StockOrderProduct.Detail detail);
    }

    protected Activity activity;
    private SaveListener saveListener;
    private NumberKeyboardHelper keyboardHelper;
    /**
     * The caller's own Detail object; saveSpec changes its fields in place before onSave is
     * called.
     */
    private StockOrderProduct.Detail detail;
    private ProductExtend productExtend;

    private SingleDateChooseDialog productionDateDialog;
    private SingleDateChooseDialog invalidDateDialog;


    /**
     * The value 6 switches quantity reads and writes to SkuDetailsBean fields, disables price
     * editing and builds the warehouse from stockPartProductDto.
     */
    private int mode;
    private boolean giftFlag;
    private Warehouse warehouse;
    /** 折扣比例, 100表示100% */
    private double discountRate = 100;
    /**
     * Index passed to bindData and returned unchanged through onSave.
     */
    private int specIndex;
    /**
     * The three batch flags come from product.batchStatus in bindData: bit 1 shows the batch
     * section, bit 2 the batch number, and bit 4 the dates.
     */
    private boolean batchEnabled = false;
    /** 是否开启批次有效期字段设置 */
    private boolean dateEnabled = false;
    private boolean batchNoEnabled = false;
    /**
     * Set from bit 0x80 of productStatus and forced to false in mode 6; when false, saveSpec
     * leaves the detail prices untouched.
     */
    private boolean priceEditable = false;
    /**
     * Zero means no date is chosen; the icons, the text fields and the saved detail all treat 0 as
     * empty.
     */
    private long productionDateMillis, invalidDateMillis;

    /**
     * Decimal places used both for display formatting and for the input filters on the quantity
     * and price fields.
     */
    private final int qtyDecimals;
    private final int priceDecimals;

    /**
     * Set by showAuxQty from the product; saveSpec validates and stores the auxiliary quantity
     * only when it is true.
     */
    private boolean auxEnabled;

    public StockSpecUpdateDialog(Activity activity, int mode, int priceDecimals, int qtyDecimals) {
        super(activity);

        this.activity = activity;
        this.mode = mode;
        // setupInputs reads qtyDecimals and priceDecimals for its input filters, so both must be
        // assigned before it is called.
        this.qtyDecimals = qtyDecimals;
        this.priceDecimals = priceDecimals;
        setupInputs(activity);
        // Touching outside does not close the dialog; only the close icon or a save does.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected DialogStockSpecUpdateSpecBinding inflateBinding(LayoutInflater layoutInflater) {
        return DialogStockSpecUpdateSpecBinding.inflate(layoutInflater);
    }

    /**
     * Runs 50 ms after bindData focuses the quantity field, switching the number keyboard helper
     * back to the enabled state that bindData turned off. It does nothing when soft input was
     * disabled and no helper exists.
     */
    private void hideKeyboard() {
        if (keyboardHelper != null) {
            keyboardHelper.setEnabledState(true);
        }
    }

    /**
     * Listener of the production-date picker. It stores the date and, when the product has a shelf
     * life and setting bit 0x4000 is on, derives the expiry date. For example, shelfLifeType 2
     * with shelfLife 6 adds six months to the production date.
     */
    private void setProductionDate(long millis) {
        this.productionDateMillis = millis;
        binding.tvProductionDate.setText(DateUtils.formatTime(millis, "yyyy-MM-dd"));
        setDateIcon(binding.ivProduction, true);
        Product product = productExtend.product;
        //自动输入失效日期规则：有保质期数字
        if (product.shelfLife != 0 && (CorpSettingUtils.getProductSettingRead().getProductFlag() & 0x4000L) != 0L) {
            TimeManager timeManager = TimeManager.getInstance();
            Calendar invalidCalendar = timeManager.getCalendarAt(productionDateMillis);//获取生产日期的日历
            //根据保质期计算有效期的日历
            switch (product.shelfLifeType) {
                case 1://天
                    invalidCalendar.set(Calendar.DAY_OF_YEAR, invalidCalendar.get(Calendar.DAY_OF_YEAR) + product.shelfLife);
                    break;
                case 2://月
                    invalidCalendar.set(Calendar.MONTH, invalidCalendar.get(Calendar.MONTH) + product.shelfLife);
                    break;
                case 3://年
                    invalidCalendar.set(Calendar.YEAR, invalidCalendar.get(Calendar.YEAR) + product.shelfLife);
                    break;
            }
            //获取有效期的日历（年月日）
            int invalidDay = invalidCalendar.get(Calendar.DAY_OF_MONTH);
            int invalidMonth = invalidCalendar.get(Calendar.MONTH) + 1;//日历0表示一月
            int invalidYear = invalidCalendar.get(Calendar.YEAR);
            //判断计算出的有效期是否早于今天
            long expiredTime = invalidCalendar.getTimeInMillis();
            long startOfToday = DateUtils.startOfDayOf(System.currentTimeMillis()).getTime();
            // An expiry that falls before the start of today is rejected and clears any existing
            // expiry. An expiry equal to today passes this check, and setInvalidDate then shows
            // its same-day hint.
            if (expiredTime < startOfToday) {
                //已经过期
                ToastUtils.showShortToast(R.string.expiration_date_error1);
                invalidDateMillis = 0;
                binding.tvInvalidDate.setText("");
                setDateIcon(binding.ivInvalid, false);
            } else {
                //设置自动计算的有效期
                setInvalidDate(String.format("%s-%s-%s", invalidYear, (invalidMonth < 10 ? "0" + invalidMonth : invalidMonth), (invalidDay < 10 ? "0" + invalidDay : invalidDay)));
                //有效期日期选择刷新
                if (invalidDateDialog != null) {
                    invalidDateDialog.setSelectedDate(invalidDateMillis);
                }
            }
        } else {
            // Shown whenever auto-fill does not apply, either because there is no shelf life or
            // because the setting bit is off.
            ToastUtils.showShortToast(R.string.expiration_date_error);
        }
    }

    /**
     * Reads every input, checks the sign rule, writes the values into detail, notifies the
     * listener and closes the dialog. With no listener set, nothing is written and the dialog only
     * closes.
     */
    private void saveSpec() {
        if (saveListener != null) {
            double quantity = getQty();
            if (auxEnabled) {
                double auxQty = getAuxQty();

                // Quantity and auxiliary quantity must not have opposite signs. For example,
                // quantity 5 with auxiliary quantity -1 returns here and the dialog stays open. A
                // zero on either side passes.
                if (auxQty > 0 && quantity < 0 || auxQty < 0 && quantity > 0) {
                    //转化后包装数量与商品数量的正负号需要一致
                    ToastUtils.showShortToast(R.string.input_aux_qty_hint);
                    return;
                }

                // A zero auxiliary quantity only triggers a warning; the save goes on and stores
                // 0.
                if (auxQty == 0) {
                    ToastUtils.showShortToast(R.string.aux_qty_error);
                }

                if (mode != 6) {
                    detail.auxiliaryQuantity = auxQty;
                } else {
                    StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean = (StockPartTaskProductExtend.SkuDetailsBean) detail;
                    skuDetailsBean.inputAuxQuantity = auxQty;
                }
            }
            if (mode != 6) {
                detail.quantity = quantity;
            } else {
                StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean = (StockPartTaskProductExtend.SkuDetailsBean) detail;
                // Every mode-6 save clears selectAll and stores the typed quantity in
                // inputQuantity instead of quantity.
                skuDetailsBean.selectAll = false;
                skuDetailsBean.inputQuantity = quantity;
            }

            if (priceEditable) {
                detail.purchasePrice = getPrice();
                detail.purchaseOrigionPrice = getOriginPrice();
                // Marks the detail price as edited in this dialog.
                detail.hasUpdatePrice = true;
            }

            if (batchNoEnabled) {
                detail.batchNo = binding.etBatch.getText().toString();
            }
            if (dateEnabled) {
                // Dates that were cleared are saved as 0, which removes them from the detail.
                detail.failureTime = invalidDateMillis;
                detail.manufactureTime = productionDateMillis;
            }

            // When price is not editable, the zeroPrice check uses the price the detail already
            // held.
            saveListener.onSave(specIndex, detail.purchasePrice == 0 && giftFlag, detail);
        }
        dismiss();
    }

    /**
     * Called from bindData with the detail's values and from onBatchSelected with a picked batch.
     * It only updates the views and the date fields; detail changes only in saveSpec.
     */
    private void showBatch(String batchNo, long manufactureTime, long failureTime) {
        if (batchEnabled) {
            binding.rlBatch.setVisibility(View.VISIBLE);
            if (batchNoEnabled) {
                binding.etBatch.setText(batchNo);
                binding.tvBatchTitle.setVisibility(View.VISIBLE);
                binding.etBatch.setVisibility(View.VISIBLE);
                // The batch number is typed with the system keyboard, so focusing it hides the
                // custom number keyboard, and losing focus hides the soft input.
                binding.etBatch.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        if (keyboardHelper != null) {
                            keyboardHelper.hideKeyboard();
                        }
                    } else {
                        KeyboardUtils.hideSoftInput(binding.etBatch);
                    }
                });
            }

            if (dateEnabled) {
                binding.llBatchDate.setVisibility(View.VISIBLE);
                // Replaces any dates already chosen, so picking a batch overrides dates entered by
                // hand.
                invalidDateMillis = failureTime;
                productionDateMillis = manufactureTime;
                setDateIcon(binding.ivInvalid, invalidDateMillis != 0);
                setDateIcon(binding.ivProduction, productionDateMillis != 0);
                binding.tvInvalidDate.setText(invalidDateMillis != 0 ? DateUtils.formatTime(invalidDateMillis, "yyyy-MM-dd") : "");
                binding.tvProductionDate.setText(productionDateMillis != 0 ? DateUtils.formatTime(productionDateMillis, "yyyy-MM-dd") : "");
            }
            // The batchEmpty view is shown only when both the batch number and the dates are
            // enabled.
            binding.batchEmpty.setVisibility(batchNoEnabled && dateEnabled ? View.VISIBLE : View.GONE);
        } else {
            binding.rlBatch.setVisibility(View.GONE);
        }
    }


    /**
     * Recomputes the discount whenever the price text changes.
     */
    TextWatcher priceWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //当成交价文字发生变化：计算折扣
            onPriceChanged(s.toString());
        }
    };

    /**
     * Recomputes the price from the current discountRate whenever the original price changes.
     */
    TextWatcher originPriceWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //当吊牌价文字变化：计算成交价
            refreshPrice();
        }
    };

    /**
     * discount = price / originPrice × 100. For example, price 80 with original price 100 gives
     * 80.00. With an original price of 0 it returns early and keeps the previous discountRate.
     */
    private void onPriceChanged(String s) {
        // 成交价发生变化了, 折扣也相应发生变化
        double originPrice = getOriginPrice();
        if (originPrice == 0) {
            return;
        }
        discountRate = BaseActivity2.multiply2(BaseActivity2.divide2(NumberUtils.parseDouble(s), originPrice), 100d);
        // Passes discountWatcher so this programmatic update does not feed back into a price
        // recalculation.
        binding.etDiscount.setTextSilently(MoneyFormatter.format(discountRate, 2), discountWatcher);
    }

    /**
     * Takes a yyyy-MM-dd string. A date equal to today only triggers a hint and is still accepted.
     */
    private void setInvalidDate(String date) {
        String now = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        if (now.equals(date)) {
            ToastUtils.showShortToast(R.string.invalid_date_hint);
        }
        invalidDateMillis = DateUtils.parseDate("yyyy-MM-dd", date).getTime();
        binding.tvInvalidDate.setText(date);
        setDateIcon(binding.ivInvalid, true);
    }

    /**
     * Built on first use and cached. It preselects the stored expiry, or the current time when
     * none is set.
     */
    private void showInvalidDatePicker() {
        if (invalidDateDialog == null) {
            SingleDateChooseDialog.Builder builder = SingleDateChooseDialog.newBuilder(activity).setTitle3(activity.getString(R.string.choose_expired_date));
            long date = invalidDateMillis == 0 ? System.currentTimeMillis() : invalidDateMillis;
            invalidDateDialog =
                builder.setSelectedDate(date)
                    .setStartDate(System.currentTimeMillis())
                    .setInitialDate(DateUtils.endOfHundredYearsAhead())
                    .setListener(this::onInvalidDateSelected)
                    .setCancelable(false)
                    .build();
        }
        invalidDateDialog.show();
    }

    /**
     * Cached like the expiry picker. Its listener is setProductionDate, so every pick can trigger
     * the expiry auto-fill.
     */
    private void showProductionDatePicker() {
        if (productionDateDialog == null) {
            SingleDateChooseDialog.Builder builder = SingleDateChooseDialog.newBuilder(activity).setTitle3(activity.getString(R.string.choose_production_date));

            long date = productionDateMillis == 0 ? System.currentTimeMillis() : productionDateMillis;
            productionDateDialog =
                builder.setSelectedDate(date)
                    .setInitialDate(System.currentTimeMillis())
                    .setListener(this::setProductionDate)
                    .setCancelable(false)
                    .build();
        }
        productionDateDialog.show();
    }

    /**
     * Recomputes the price whenever the discount text changes.
     */
    TextWatcher discountWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //当折扣文字发生变化：计算成交价
            onDiscountChanged(s.toString());
        }
    };

    /**
     * Stores the typed discount in discountRate and sets price = originPrice × discount / 100. For
     * example, original price 120 with discount 75 gives 90. Both price watchers are passed so the
     * write does not loop back into the discount.
     */
    private void onDiscountChanged(String s) {
        // 折扣发生变化了, 成交价格也相应发生变化
        double price = BaseActivity2.divide2(BaseActivity2.multiply2(getOriginPrice(), discountRate = NumberUtils.parseDouble(s)), 100d);
        binding.etPrice.setTextSilently(MoneyFormatter.format(price, priceDecimals), priceWatcher, binding.etPrice.getTextWatcher());
    }

    /**
     * Unlike the silent updates, this uses setText, so priceWatcher fires and recomputes the
     * discount from the rounded price. With the default discountRate of 100, typing an original
     * price of 50 sets the price to 50.00.
     */
    private void refreshPrice() {
        binding.etPrice.setCursorLast(false);
        binding.etPrice.setText(MoneyFormatter.format(BaseActivity2.divide2(BaseActivity2.multiply2(getOriginPrice(), discountRate), 100d), priceDecimals));
        binding.etPrice.setCursorLast(true);
    }

    /**
     * Each getter returns 0 when its binding field is null.
     */
    private double getAuxQty() {
        if (binding.etAuxQty == null) {
            return 0;
        }
        return NumberUtils.parseDouble(binding.etAuxQty.getText().toString());
    }

    private double getOriginPrice() {
        if (binding.etOriginPrice == null) {
            return 0;
        }
        return NumberUtils.parseDouble(binding.etOriginPrice.getText().toString());
    }

    private double getPrice() {
        if (binding.etPrice == null) {
            return 0;
        }
        return NumberUtils.parseDouble(binding.etPrice.getText().toString());
    }

    private double getQty() {
        if (binding.etQty == null) {
            return 0;
        }
        return NumberUtils.parseDouble(binding.etQty.getText().toString());
    }

    /**
     * Resolved once and cached; it is only used for the batch picker. Outside mode 6 it tries the
     * saved "local.stock.warehouse", then the first entry of getWarehouses(true), then the default
     * warehouse. Mode 6 builds a Warehouse that carries only the task's warehouseId.
     */
    private Warehouse getWarehouse() {
        if (warehouse == null) {
            if (mode != 6) {
                warehouse = DataManager.getInstance().loadObject("local.stock.warehouse",
                    Warehouse.class, false);
                if (warehouse == null) {
                    List<Warehouse> warehouses = DIProvider.getShopManager().getSaleManager().getWarehouses(true);
                    if (warehouses == null || warehouses.size() == 0) {
                        warehouse = DIProvider.getShopManager().getSaleManager().getDefaultWarehouse();
                    } else {
                        warehouse = warehouses.get(0);
                    }
                }
            } else {
                warehouse = new Warehouse();
                warehouse.warehouseId = productExtend.stockPartProductDto.warehouseId;
            }
        }
        return warehouse;
    }

    /**
     * Attached to both quantity fields, it warns on a sign mismatch while typing but blocks
     * nothing; saveSpec enforces the rule.
     */
    SimpleTextWatcher auxQtyWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            double quantity = getQty();
            double auxQty = getAuxQty();
            if ((quantity > 0 && auxQty < 0) || (quantity < 0 && auxQty > 0)) {
                //转化后包装数量与商品数量的正负号需要一致
                ToastUtils.showShortToast(R.string.input_aux_qty_hint);
            }
        }
    };

    /**
     * 显示单位换算，并监看数量变化
     */
    private void showAuxQty() {
        // Called from bindData after the quantity is filled. It attaches the sign watcher to both
        // fields and registers the auxiliary field with the number keyboard only when the product
        // uses an auxiliary unit.
        auxEnabled = CorpSettingUtils.isAuxiliaryUnitEnabled(productExtend.product);
        if (auxEnabled) {
            binding.rlAuxQty.setVisibility(View.VISIBLE);
            binding.tvAuxQtyTitle.setVisibility(View.VISIBLE);
            binding.etQty.addTextChangedListener(auxQtyWatcher);
            binding.etAuxQty.addTextChangedListener(auxQtyWatcher);
            // The auxiliary field's own watcher is added only here, whereas the other fields get
            // theirs in setupInputs.
            binding.etAuxQty.addTextChangedListener(binding.etAuxQty.getTextWatcher());

            KeyboardUtils.setDecimalInputFilter(binding.etAuxQty, 8, qtyDecimals);
            if (keyboardHelper != null) {
                keyboardHelper.attach(binding.etAuxQty);
            }
            binding.tvAuxQtyUnit.setText(productExtend.product.auxiliaryUnitName);
            double auxiliaryQuantity;
            if (mode != 6) {
                auxiliaryQuantity = detail.auxiliaryQuantity;
            } else {
                StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean = (StockPartTaskProductExtend.SkuDetailsBean) detail;
                // Mode 6 reads the quantity to show from getUseAuxQuantity.
                auxiliaryQuantity = skuDetailsBean.getUseAuxQuantity();
            }
            // If the loaded quantities already have opposite signs, this write fires auxQtyWatcher
            // and the warning appears at once.
            binding.etAuxQty.setText(MoneyFormatter.format(auxiliaryQuantity, qtyDecimals));
        }
    }

    /**
     * Takes one of two input paths. When DeviceChecker is enabled, soft input is disabled on every
     * numeric field and keyboardHelper stays null, which is why every use of it is null-checked.
     * Otherwise a number keyboard is attached that neither auto-shows nor starts enabled.
     */
    private void setupInputs(Activity context) {
        if (ConfigUtils.DeviceChecker.isEnabled()) {
            KeyboardUtils.disableSoftInput(binding.etQty);
            KeyboardUtils.disableSoftInput(binding.etPrice);
            KeyboardUtils.disableSoftInput(binding.etAuxQty);
            KeyboardUtils.disableSoftInput(binding.etDiscount);
            KeyboardUtils.disableSoftInput(binding.etOriginPrice);
        } else {
            keyboardHelper = new NumberKeyboardHelper(context, binding.getRoot());
            keyboardHelper.setAutoShow(false);
            keyboardHelper.setEnabledState(false);
            keyboardHelper.attach(
                    binding.etQty,
                    binding.etPrice,
                    binding.etOriginPrice,
                    binding.etDiscount);

        }
        binding.etQty.addTextChangedListener(binding.etQty.getTextWatcher());
        binding.etDiscount.addTextChangedListener(discountWatcher);
        binding.etPrice.addTextChangedListener(priceWatcher);
        binding.etPrice.addTextChangedListener(binding.etPrice.getTextWatcher());
        binding.etOriginPrice.addTextChangedListener(originPriceWatcher);
        binding.etOriginPrice.addTextChangedListener(binding.etOriginPrice.getTextWatcher());

        binding.etQty.setSelectAllOnFocus(true);
        binding.etPrice.setSelectAllOnFocus(true);
        binding.etAuxQty.setSelectAllOnFocus(true);
        binding.etDiscount.setSelectAllOnFocus(true);
        binding.etOriginPrice.setSelectAllOnFocus(true);


        // 设置最大输入长度
        KeyboardUtils.setDecimalInputFilter(binding.etPrice, 8, priceDecimals);
        KeyboardUtils.setDecimalInputFilter(binding.etOriginPrice, 8, priceDecimals);
        KeyboardUtils.setDecimalInputFilter(binding.etQty, 8, qtyDecimals);
        // The discount allows two decimals, matching how onPriceChanged formats discountRate.
        KeyboardUtils.setDecimalInputFilter(binding.etDiscount, 3, 2);

        // Every clickable view is routed to onClick.
        setClickListeners(this, binding.tvSave, binding.ivClose,
                binding.tvProductionDate, binding.tvInvalidDate, binding.ivProduction, binding.ivInvalid, binding.tvSelectBatch);
    }

    /**
     * Loads one spec line. Product bit flags decide which sections show, the fields are filled
     * from detail, and focus moves to the quantity field. The detail reference is kept and later
     * modified by saveSpec.
     */
    public void bindData(int index, String name, String imgUrl,
                     boolean giftFlag, ProductExtend productExtend,
                     Product.Unit priceUnit, Product.Unit qtyUnit,
                     StockOrderProduct.Detail detail,
                     StockOrderProductLastPrice.StockSkuProductSale lastSale, Double cost) {
        this.giftFlag = giftFlag;
        this.detail = detail;
        this.productExtend = productExtend;
        specIndex = index;
        Product product = productExtend.product;

        // batchStatus bits: 1 enables the batch section, 4 the dates and 2 the batch number.
        batchEnabled = (product.batchStatus & 1) != 0;
        dateEnabled = (product.batchStatus & 4) != 0;
        batchNoEnabled = (product.batchStatus & 2) != 0;

        priceEditable = (product.productStatus & 0x80L) != 0;
        if (mode == 6) {// 该模式下不能修改价格
            priceEditable = false;
        }
        if (keyboardHelper != null) {
            keyboardHelper.setEnabledState(false);
        }

        // Falls back to the product's first image when no URL is given.
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = product.getFirstImage();
        }

        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", imgUrl, binding.ivImage);
        binding.tvSpecName.setText(name);
        binding.tvGift.setVisibility(giftFlag ? View.VISIBLE : View.GONE);

        // Price rows are filled only when the price is editable, product permission 32 is held and
        // the module flag is on; otherwise this block is skipped.
        if (priceEditable && PermissionUtils.hasProductPermission(32L)
            && DIProvider.getSettingsHelper().isModuleFlag2Enabled()) {
            binding.rlPrice.setVisibility(View.VISIBLE);
            binding.llOriginPrice.setVisibility(View.VISIBLE);
            String unitName = "";
            if (!TextUtils.isEmpty(priceUnit.unitName)) {
                unitName = String.format("/%s", priceUnit.unitName);
            }
            binding.tvPriceUnit.setText(unitName);
            binding.tvOriginPriceUnit.setText(unitName);

            // Order matters: setting the original price fires refreshPrice, which copies it into
            // the price using the default discountRate of 100. The next line then sets the real
            // price, and priceWatcher derives the discount. For example, original 100 then price
            // 85 gives a discount of 85.00.
            binding.etOriginPrice.setText(MoneyFormatter.format(detail.purchaseOrigionPrice, priceDecimals));
            binding.etPrice.setText(MoneyFormatter.format(detail.purchasePrice, priceDecimals));
        }

        binding.tvQtyUnit.setText(qtyUnit.unitName);
        double quantity;
        if (mode != 6) {
            quantity = detail.quantity;
        } else {
            StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean = (StockPartTaskProductExtend.SkuDetailsBean) detail;
            // Mode 6 reads the quantity to show from getUseQuantity.
            quantity = skuDetailsBean.getUseQuantity();
        }
        binding.etQty.setText(MoneyFormatter.format(quantity, qtyDecimals));
        showAuxQty();
        showBatch(detail.batchNo, detail.manufactureTime, detail.failureTime);

        // 显示上次出价
        if (lastSale != null) {
            binding.tvLastSpecPrice.setVisibility(View.VISIBLE);
            String lastSaleUnit = !TextUtils.isEmpty(lastSale.lastUnitName) ? lastSale.lastUnitName : "";
            String lastPriceUnit = !TextUtils.isEmpty(lastSale.lastPriceUnitName) ?
                String.format("/%s", lastSale.lastPriceUnitName) : "";
            binding.tvLastSpecPrice.setText(String.format("%s %s%s x %s%s", binding.tvLastSpecPrice.getContext().getString(R.string.last_time1),
                MoneyFormatter.formatCurrency(lastSale.lastPurchasePrice, priceDecimals), lastPriceUnit,
                MoneyFormatter.format(lastSale.lastUnitQuantity, qtyDecimals), lastSaleUnit));
        } else {
            binding.tvLastSpecPrice.setVisibility(View.GONE);
        }

        // 显示成本
        if (cost != null) {
            binding.tvCost.setVisibility(View.VISIBLE);
            String costText = String.format("%s: %s", context.getString(R.string.cost), MoneyFormatter.format(cost, priceDecimals));
            Product.Unit unit = productExtend.product.unitList.get(0);
            if (!TextUtils.isEmpty(unit.unitName)) {
                costText = String.format("%s/%s", costText, unit.unitName);
            }
            binding.tvCost.setText(costText);
        }
        // Focuses the quantity field with its text selected; the keyboard helper is re-enabled 50
        // ms later by hideKeyboard.
        binding.etQty.requestFocus();
        binding.etQty.selectAll();
        binding.etQty.postDelayed(this::hideKeyboard, 50);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                saveSpec();
                break;
            case R.id.tv_production_date:
                showProductionDatePicker();
                break;
            case R.id.tv_invalid_date:
                showInvalidDatePicker();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            // The date icons work as toggles. When a date is set the icon shows delete and a tap
            // clears the date; otherwise a tap opens the picker.
            case R.id.iv_invalid:
                if (invalidDateMillis != 0) {
                    invalidDateMillis = 0;
                    binding.tvInvalidDate.setText("");
                    setDateIcon(binding.ivInvalid, invalidDateMillis != 0);
                } else {
                    showInvalidDatePicker();  //弹出有效期选择面板
                }
                break;
            case R.id.iv_production:
                if (productionDateMillis != 0) {
                    productionDateMillis = 0;
                    binding.tvProductionDate.setText("");
                    setDateIcon(binding.ivProduction, productionDateMillis != 0);
                } else {
                    showProductionDatePicker();//弹出生产日期选择面板
                }
                break;
            // Opens a batch chooser for this SKU and warehouse; the pick refills the batch fields
            // through onBatchSelected.
            case R.id.tv_select_batch:
                SpecificBatchesDialog dialog = new SpecificBatchesDialog(activity, true, detail.skuId, productExtend.product, getWarehouse());
                dialog.setPickListener(this::onBatchSelected);
                dialog.show();
                break;
        }
    }

    /**
     * Converts the picked millis to a yyyy-MM-dd string, so the stored expiry is parsed from that
     * string and goes through the same-day check.
     */
    private void onInvalidDateSelected(long millis) {
        setInvalidDate(DateUtils.formatTime(millis, "yyyy-MM-dd"));
    }

    /**
     * true shows the delete icon, used when a date is set; false shows the dropdown icon.
     */
    private void setDateIcon(ImageView view, boolean isDeleteIcon) {
        view.setImageResource(isDeleteIcon ? R.mipmap.delete : R.mipmap.drop_small_black);
    }

    private void onBatchSelected(ProBatchStockEntity proBatchStockEntity) {
        showBatch(proBatchStockEntity.batchNo, proBatchStockEntity.manufactureTime, proBatchStockEntity.failureTime);
    }

    /**
     * Without a listener, saving only closes the dialog.
     */
    public void setSaveListener(SaveListener saveListener) {
        this.saveListener = saveListener;
    }

}
