/*
 * Shows a bottom dialog for one cart product: name, attributes, image, unit price, ordered
 * quantity, and a spec list whose adapter comes from setRecyclerAdapter. The constructor fills
 * every view once from the ProductExtend. It uses the sale-order data first and then, if present,
 * the stock-order data, which overrides the price row's visibility, colour, unit and quantity
 * texts. updateSaleInfo refreshes the quantity texts from sale data. showPopup hides the quantity
 * and price rows and, outside the custom flavor, creates the number keyboard helper returned by
 * getPopup.
 */
package com.cytatix.operator.widget.specDetailDialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogSpecDetailBinding;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.ConfigUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.BottomViewBindingDialog;
import com.cytatix.operator.widget.ListDividerDecoration;

import app.keyboard.NumberKeyboardHelper;

import image.ImageLoadManager;

/**
 * 描述: 规格详情弹框
 */
public class SpecDetailDialog extends BottomViewBindingDialog<DialogSpecDetailBinding> implements View.OnClickListener {

    private NumberKeyboardHelper keyboardHelper;
    private final Activity activity;
    private final int qtyScale;
    private final int moneyScale;
    private final ProductExtend productExtend;


    /**
     * 规格详情弹框
     * @param activity 依赖的 activity
     * @param productExtend 商品数据
     * @param moneyScale 单价小数位数
     * @param qtyScale 数量小数位数
     */
    public SpecDetailDialog(Activity activity, ProductExtend productExtend, int moneyScale, int qtyScale) {
        super(activity);
        this.activity = activity;
        this.qtyScale = qtyScale;
        this.moneyScale = moneyScale;
        this.productExtend = productExtend;
        // Runs only after every field is assigned, because initViews reads productExtend and both
        // scales.
        initViews();
    }

    private void initViews() {
        binding.rvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.rvRecyclerView.setHasFixedSize(true);
        binding.rvRecyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.tvMoneySymbol.setText(LanguageUtil.getCurrencySymbol()); //货币符号
        //商品名字
        binding.tvProductName.setText(productExtend.product.productName);
        //商品参数
        binding.tvProductAttr.setText(ProductUtils.getProductAttrsDisplay(productExtend.product));
        //商品头像
        String url = productExtend.product.getFirstImage();
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", url, binding.ivProductImage);
        // A missing sale product or an empty details list skips the sale branch and only hides the
        // converted-quantity label; updateSaleInfo is not reached because it reads details.get(0).
        if (productExtend.saleProduct == null || productExtend.saleProduct.details.isEmpty()) {
            binding.tvQtyUnitTotal.setVisibility(View.GONE);
        } else {
            // Only the first detail supplies the unit name; an empty name leaves the unit text
            // blank instead of showing a bare slash.
            SaleOrderData.Detail detail = productExtend.saleProduct.details.get(0);
            String productPriceText = "";
            if (!TextUtils.isEmpty(detail.unitName)) {
                productPriceText = String.format("/%s", detail.unitName);
            }
            //设置商品单位
            binding.tvProductUnit.setText(productPriceText);

            // In multi-price detail mode the whole price row is hidden rather than filled with one
            // price text.
            if (productExtend.saleProduct.isMultiPriceDetailMode()) {
                binding.llPrice.setVisibility(View.GONE);
            } else {
                binding.tvPrice.setText(ProductUtils.getSaleOrderPriceText(productExtend.product, productExtend.saleProduct,
                        moneyScale));
            }


            updateSaleInfo(productExtend.saleProduct);
        }


        // Runs after the sale branch, so for a product carrying both kinds of data the stock
        // values win: the price row is made visible again even if multi-price mode hid it, and it
        // is recoloured in the theme blue.
        if (productExtend.stockOrderProduct != null) {
            binding.llPrice.setVisibility(View.VISIBLE);
            int themeColor = ContextCompat.getColor(context, R.color.kpBlue);
            binding.tvPrice.setTextColor(themeColor);
            binding.tvMoneySymbol.setTextColor(themeColor);
            binding.tvProductUnit.setTextColor(themeColor);
            String productUnit = "";
            if (!TextUtils.isEmpty(productExtend.stockOrderProduct.quantityUnitName)) {
                productUnit = productExtend.stockOrderProduct.quantityUnitName;
            }
            //设置商品单位
            binding.tvProductUnit.setText(productUnit);

            // The slash is appended to the price rather than the unit, so a price text of 12.00
            // with unit box shows as 12.00/ beside box; with no unit name neither view adds a
            // slash.
            binding.tvPrice.setText(String.format("%s%s"
                    , ProductUtils.getStockOrderPriceText(productExtend, moneyScale)
                    , TextUtils.isEmpty(productExtend.stockOrderProduct.quantityUnitName) ? "" : "/"));
            String qty = MoneyFormatter.format(productExtend.stockOrderProduct.priceQuantity, qtyScale);
            // The order quantity here comes from priceQuantity and overwrites the text
            // updateSaleInfo wrote earlier.
            binding.tvOrderQty.setText(String.format(context.getString(R.string.x_format_3), qty, productUnit));
        }
        // The close icon and the vEmpty view are routed to onClick, which dismisses the dialog for
        // either one.
        setClickListeners(this, binding.vEmpty, binding.ivClose);
    }

    /**
     * The keyboard is attached to the dialog's root view, created hidden and set to hide on its
     * own.
     */
    public void showPopup(){
        binding.llQty.setVisibility(View.GONE);
        binding.llPrice.setVisibility(View.GONE);
        if (!ConfigUtils.Flavor.isCustom()) {
            keyboardHelper = new NumberKeyboardHelper(activity, binding.getRoot());
            keyboardHelper.setAutoHide(true);
            keyboardHelper.hideKeyboard();
        }

    }

    public void setRecyclerAdapter(RecyclerView.Adapter adapter) {
        // Does nothing if the binding does not exist.
        if (binding != null) {
            binding.rvRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Requires data.details to be non-empty, since the first detail's unit index and unit name are
     * read without a check.
     */
    public void updateSaleInfo(SaleOrderData data) {
        SaleOrderData.Detail detail = data.details.get(0);

        String unitQtyText;
        //按单位换算后的数量, -1 表示无法换算
        double unitQuantity = ProductUtils.getUnitQuantityForIndex(productExtend.product, productExtend.saleProduct.totalQty, detail.unitIndex);
        if (unitQuantity != -1.0) {
            String qty = ProductUtils.formatProductQuantity(unitQuantity, productExtend.product, qtyScale);
            unitQtyText = String.format("(%s)", qty);
            binding.tvQtyUnitTotal.setText(unitQtyText);
            binding.tvQtyUnitTotal.setVisibility(View.VISIBLE);
        } else {
            binding.tvQtyUnitTotal.setVisibility(View.GONE);
        }


        // Stays empty when the auxiliary unit is off, which clears any earlier aux text; otherwise
        // it holds the auxiliary total and unit name inside parentheses.
        String qtyW = "";
        if (CorpSettingUtils.isAuxiliaryUnitEnabled(productExtend.product)) {
            qtyW = String.format("(%s%s)", MoneyFormatter.formatNumber(Double.valueOf(data.totalAuxQty), qtyScale), productExtend.product.auxiliaryUnitName);
        }
        //辅助单位区域
        binding.tvAuxQty.setText(qtyW);

        //设置下单数量
        binding.tvOrderQty.setText(String.format(context.getString(R.string.x_format_3),
                MoneyFormatter.formatNumber(Double.valueOf(data.totalQty), qtyScale), TextUtils.isEmpty(detail.unitName) ? "" : detail.unitName));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close || id == R.id.v_empty) {
            dismiss();
        }
    }

    @Override
    protected DialogSpecDetailBinding inflateBinding(LayoutInflater layoutInflater) {
        return DialogSpecDetailBinding.inflate(layoutInflater);
    }

    /**
     * Returns null until showPopup has run on a non-custom flavor.
     */
    public NumberKeyboardHelper getPopup() {
        return keyboardHelper;
    }
}
