/*
 * Displays an offline product's prices and cost in a fragment. setProduct reads bit 0x80 of
 * productStatus to pick one of two layouts. When the bit is clear, it shows a unit-price grid and
 * a cost label, each gated by an authority check. When the bit is set, it shows unit chips above a
 * SmartTable of SKU rows. onActivityCreated must run before the multi-spec path, because it
 * creates unitList and unitAdapter and wires the chip and full-screen click listeners. A chip tap
 * changes selectedUnitIndex and rebuilds the table. The full-screen icon saves SKU models first
 * and only then starts TableFullActivity.
 */
package com.cytatix.operator.biz.offline.product;

import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.utils.DensityUtils;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.callback.Callback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingFragment;
import com.cytatix.operator.biz.product.add.TableFullActivity;
import com.cytatix.operator.biz.product.add.price.UnitAdapter;
import com.cytatix.operator.databinding.FragmentOfflineProductDetailBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import spectable.SpecTableAdapter;

import java.util.ArrayList;
import java.util.List;


public class OfflineProductDetailFragment extends BaseBindingFragment<FragmentOfflineProductDetailBinding> {

    /**
     * Assigned in onActivityCreated and null before that, yet used for every color and dp/sp
     * conversion below.
     */
    private Activity activity;
    private Product product;
    private UnitAdapter unitAdapter;
    /**
     * Backing list handed to unitAdapter; setProduct refills it in place with clear and addAll, so
     * the adapter keeps seeing the same list object.
     */
    private List<Product.Unit> unitList;
    /**
     * Index into unitList whose unitRatio scales table prices; it is not reset when setProduct is
     * called again.
     */
    private int selectedUnitIndex = 0;

    /**
     * 初始化表格样式
     */
    private void initTableConfig() {

        // Striping applies only on odd rows and only from column specDetailList.size() - 1 onward;
        // e.g. with 3 spec entries, columns 2 and up on rows 1, 3, 5 get the light fill while
        // earlier columns stay white.
        BaseCellBackgroundFormat rowBackground = new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                if (cellInfo.row % 2 == 1
                        && cellInfo.col >= product.specDetailList.size() - 1) {
                    return ContextCompat.getColor(activity, R.color.color_F9FAFC);
                } else {
                    return ContextCompat.getColor(activity, R.color.white);
                }
            }

            @Override
            public int getTextColor(CellInfo cellInfo) {
                return super.getTextColor(cellInfo);
            }
        };
        // Hides the table title and both sequence bars, draws 1dp grey grid lines, uses 14sp black
        // text, and pads cells and titles by 22dp horizontally and 12dp vertically.
        binding.smartTable.getConfig().setContentCellBackgroundFormat(rowBackground)
                .setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.color_EBEBEB)))
                .setShowTableTitle(false)
                .setShowXSequence(false)
                .setShowYSequence(false)
                .setColumnTitleGridStyle(
                        new LineStyle(
                                DensityUtils.dp2px(activity, 1.0F),
                                ContextCompat.getColor(activity, R.color.color_D4D4D4)))
                .setContentGridStyle(
                        new LineStyle(
                                DensityUtils.dp2px(activity, 1.0F),
                                ContextCompat.getColor(activity, R.color.color_D4D4D4)))
                .setColumnTitleStyle(
                        new FontStyle(
                                DensityUtils.sp2px(activity, 14.0F),
                                ContextCompat.getColor(activity, R.color.black)))
                .setContentStyle(
                        new FontStyle(
                                DensityUtils.sp2px(activity, 14.0F),
                                ContextCompat.getColor(activity, R.color.black)))
                .setColumnTitleHorizontalPadding(DensityUtils.dp2px(activity, 22.0F))
                .setColumnTitleVerticalPadding(DensityUtils.dp2px(activity, 12.0F))
                .setHorizontalPadding(DensityUtils.dp2px(activity, 22.0F))
                .setVerticalPadding(DensityUtils.dp2px(activity, 12.0F));
    }

    /**
     * Reacts only to taps on the tv_unit child view; other child views in the item do nothing.
     */
    private void onUnitClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_unit) {
            // 改变单位选中状态，更新单位标签view
            selectedUnitIndex = position;
            // Clears the flag on every other unit so exactly one chip shows as selected before the
            // table is rebuilt with the new unit's ratio.
            for (int i = 0; i < unitList.size(); i++) {
                unitList.get(i).setSelected(i == selectedUnitIndex);
            }
            unitAdapter.notifyDataSetChanged();
            updateSpecTable();
        }
    }
    private void updateSpecTable() {
        List<ProductSkuModel> productSkuModels = this.product.productSkuModels;
        // The same status bit 2048 and cost-type 4 flags go to both the row builder and the header
        // builder, so row cells and header columns line up.
        List rows = ProductUtils.buildSkuTableRows(productSkuModels, CorpSettingUtils.getCorpAttrCount(), selectedUnitIndex, unitList.get(selectedUnitIndex).unitRatio, product.checkProductStatus(2048), CorpSettingUtils.getCorpSettingRead().checkOpenCostType(4));
        List headers = ProductUtils.buildTableHeadersWithPrice(activity, this.product.specDetailList, false, product.checkProductStatus(2048), CorpSettingUtils.getCorpSettingRead().checkOpenCostType(4));
        TableData smartTableData = new TableData<>(getString(R.string.diff_spec_diff_price), rows, headers);

        ViewGroup.LayoutParams lp = binding.smartTable.getLayoutParams();

        // Under 5 rows, height is 39.5dp per row plus one header row, e.g. 3 rows give 39.5 × 4 =
        // 158dp. From 5 rows on, height is capped at 237dp (six rows' worth) and the rest scrolls.
        if (rows.size() < 5) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = KeyboardUtils.dpToPx(activity, 39.5f * (rows.size() + 1));
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = KeyboardUtils.dpToPx(activity, 237.0F);
        }
        // Layout params are applied before the data is set, so the table measures against the new
        // height.
        binding.smartTable.setLayoutParams(lp);

        binding.smartTable.setTableData(smartTableData);
    }

    /**
     * 打开全屏表格
     */
    private void openTableFull() {
        // Shown before the asynchronous save starts; the callbacks below only hide the keyboard.
        showToast("");
        // SKU models travel through this keyed save rather than as intent extras. The activity is
        // started only when the save succeeds; on error nothing opens. The subscription is
        // registered through addDisposable.
        addDisposable(DIProvider.getOfflineManager().getPrintComponent().saveSkuModels("local.big_data.sku_model.to_table_full", product.productSkuModels, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp response) {
                hideKeyboard();
                Intent intent = new Intent(activity, TableFullActivity.class);
                // Despite the key name, this extra carries only the productStatus value, not the
                // Product.
                intent.putExtra("product", product.productStatus);
                intent.putExtra("product_unit_list", SerializeUtils.serialize(product.unitList));
                intent.putExtra("spec_detail_list", SerializeUtils.serialize(product.specDetailList));

                // Freight cost is added only under the same cost-type 4 setting that adds the cost
                // column to the table.
                if (CorpSettingUtils.getCorpSettingRead().checkOpenCostType(4)) {
                    intent.putExtra("freight_cost", product.getFreightCost(CorpSettingUtils.getCorpAttrCount()));
                }

                startActivityForResult(intent, 0);
            }

            @Override
            public void onError(Throwable throwable) {
                hideKeyboard();
            }
        }));
    }

    /**
     * 更新成本标签
     */
    private void updateCostText() {
        // Uses the first unit's name as a "/name" suffix when it exists and is non-empty,
        // otherwise no suffix; e.g. a unit named "box" yields the formatted cost followed by
        // "/box".
        String optUnitName = product.unitList != null
                && !product.unitList.isEmpty()
                && !TextUtils.isEmpty(product.unitList.get(0).unitName)
                ? "/" + product.unitList.get(0).unitName : "";
        binding.tvCost.setText(String.format("%s%s",
                MoneyFormatter.format(product.productCostPrice, screenWidth), optUnitName));
    }

    /**
     * 根据商品设置价格表格和成本的显示
     */
    public void setProduct(Product product) {
        // A null product is ignored, and any previously set product stays.
        if (product == null) return;
        this.product = product;
        ProductSetting productSetting = CorpSettingUtils.getProductSetting();

        /**
         * 默认规格的商品  显示默认规格价格表格和成本
         */
        if ((product.productStatus & 0x80L) == 0L) {
            // 隐藏多规格价格表格和设置全部入口
            if (binding == null) {
                // Returning here still leaves the new product stored in the field, but no view is
                // updated.
                return;
            }
            // Bit 0x80 is clear here, so the default-price block is shown and the per-spec price
            // block hidden.
            binding.llMultiSpecDefaultPrice.setVisibility(View.VISIBLE);
            binding.llMultiSpecDiffPrice.setVisibility(View.GONE);

            // 查看 成本的权限
            AuthorityUtils.applyVisibility(4, 32L, binding.llCost);
            // 普通商品，查看单价的权限
            AuthorityUtils.applyVisibility(4, 64L, binding.specTableView);

            // Fills the grid only if the authority check above left it visible.
            if (binding.specTableView.getVisibility() == View.VISIBLE) {
                // Keeps only the price types whose status flag is on, in authority-list order.
                List<ProductSetting.PriceType> priceTypeList = new ArrayList<>();
                List<ProductSetting.PriceType> gradeList = productSetting.priceTypeAuthorityList();
                for (ProductSetting.PriceType price : gradeList) {
                    if (price.priceTypeStatus) {
                        priceTypeList.add(price);
                    }
                }

                // Flattens every unit's prices into one list and tags each Price with its unit's
                // position. This writes unitIndex onto the product's own Price objects.
                List<Product.Unit.Price> unitPriceList = new ArrayList<>();
                for (int priceIndex = 0; priceIndex < product.unitList.size(); priceIndex++) {
                    Product.Unit unit = product.unitList.get(priceIndex);
                    for (Product.Unit.Price price : unit.priceList) {
                        price.unitIndex = priceIndex;
                    }
                    unitPriceList.addAll(unit.priceList);
                }
                // Passes fresh list copies for price types and units, but the flattened price list
                // itself.
                binding.specTableView.setDataNoScroll(new ArrayList<>(priceTypeList), new ArrayList<>(product.unitList), unitPriceList, screenWidth);

                //未开启该设置且单位少于两个时，隐藏标题
                if ((productSetting.productFlag & 4L) == 0L && product.unitList.size() < 2) {
                    binding.specTableView.setRankTitleViewVisibility(View.GONE);
                }

            }

            // 显示 成本
            if (binding.llCost.getVisibility() == View.VISIBLE) {
                // Cost text is built only when the cost row passed the authority check.
                updateCostText();
            }
        } else {
            // 多规格
            if (binding == null) {
                return;
            }
            binding.llMultiSpecDefaultPrice.setVisibility(View.GONE);
            binding.llMultiSpecDiffPrice.setVisibility(View.VISIBLE);

            // With one unit the chip list is hidden, but unitList is still filled because
            // updateSpecTable reads unitList.get(selectedUnitIndex).unitRatio.
            if (product.unitList.size() == 1) {
                // 隐藏单位切换控件
                binding.rvUnit.setVisibility(View.GONE);

                unitList.clear();
                unitList.addAll(product.unitList);
            } else {
                // 显示单位切换控件
                binding.rvUnit.setVisibility(View.VISIBLE);

                unitList.clear();
                unitList.addAll(product.unitList);
                // Marks the unit at the retained selectedUnitIndex as chosen before the chips
                // refresh.
                unitList.get(selectedUnitIndex).choose = true;
                unitAdapter.notifyDataSetChanged();
            }

            // Table styling is applied before the data, and reapplied on each multi-spec
            // setProduct call.
            initTableConfig();
            updateSpecTable();

        }

        //企业标签为2时显示标准价
        if (CorpSettingUtils.getCorpInfo().getCorpTag() == 2) {
            // The standard price is only ever made visible; nothing in this class hides it again.
            binding.sjStandardPrice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // The hidden empty field can take focus (see requestEmptyInputFocus) without opening the
        // soft keyboard.
        KeyboardUtils.disableSoftInput(binding.etEmpty);
        binding.specTableView.setRowTitleLayout(R.layout.price_table_title_row_item);
        binding.specTableView.setRankTitleLayout(R.layout.unit_table_title_rank_item);
        binding.specTableView.setSpecTableAdapter(new SpecTableAdapter(true));

        // Created here, so a multi-spec setProduct before this point would hit a null list.
        unitList = new ArrayList<>();
        unitAdapter = new UnitAdapter(R.layout.item_of_product_sku_price_unit, unitList);
        // Unit chips are laid out three per row, with 15dp horizontal spacing from the decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        binding.rvUnit.setLayoutManager(gridLayoutManager);
        binding.rvUnit.setHasFixedSize(true);
        binding.rvUnit.setItemAnimator(new DefaultItemAnimator());
        int itemSpacingX = getResources().getDimensionPixelOffset(R.dimen.dp_15);
        binding.rvUnit.addItemDecoration(new SpaceItemDecoration(itemSpacingX, 0, 3));
        binding.rvUnit.setAdapter(unitAdapter);

        unitAdapter.setOnItemChildClickListener((adapter, view, position) -> onUnitClick(adapter, view, position));
        binding.ivFull.setOnClickListener(this::onFullClick);
    }

    private void onFullClick(View view) {
        // 打开全屏表格
        openTableFull();
    }

    private void focusEmptyInput() {
        binding.etEmpty.requestFocus();
    }

    @Override
    protected FragmentOfflineProductDetailBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no container, ignoring the parameters
        // passed in.
        return FragmentOfflineProductDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Intentionally empty; all view setup happens in onActivityCreated.
     */
    @Override
    protected void initViews() {

    }

    /**
     * 主动触发空InputEdit获取焦点
     */
    public void requestEmptyInputFocus() {
        if (binding != null) {
            // Posting defers the focus request to the UI thread's queue, after pending layout
            // work. Nothing happens if the binding is not created yet.
            binding.etEmpty.post(() -> focusEmptyInput());
        }
    }

}
