/*
 * Renders a product read-only inside the copy-product detail screen. The host calls setPriceIndex,
 * setPriceRatio and setAttrs, then showProduct, which fills the info rows, barcode summary and
 * attribute list and then builds the price area. Bit 0x80 of productStatus picks the shape of that
 * area: a one-row price table over the units in specTableView, or a unit chip grid above a
 * SmartTable of per-SKU rows. The shared units list backs the chip adapter, and unitIndex,
 * priceIndex and priceRatio drive both the SKU table and the full-screen multi-spec activity. Most
 * ProductDetailView3 callbacks are left empty here.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.utils.DensityUtils;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.add.price.UnitAdapter;
import com.cytatix.operator.biz.product.graphicdetails.GraphicDetailsActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenterContract;
import com.cytatix.operator.biz.product.productDetail.ProductDetailView3;
import com.cytatix.operator.databinding.FragmentCopyProductDetailBinding;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.CorpAttr;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.AttrUtils;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;


import spectable.SpecTableAdapter;


public class CopyProductDetailFragment extends CopyProductDetailFragmentHiltBase<FragmentCopyProductDetailBinding, ProductDetailPresenterContract> implements ProductDetailView3 {
    @Inject
    ProductDetailPresenter productDetailPresenter;
    @Inject
    ManagerRegistry managerRegistry;
    @Inject
    StockFlagChecker stockFlagChecker;

    private Product product;
    private UnitAdapter unitAdapter;
    /**
     * Refilled in place by bindPriceTable; the same instance backs unitAdapter and is handed to
     * the multi-spec intent.
     */
    private List<Product.Unit> units;
    /**
     * Index of the unit whose SKU prices the SmartTable shows; starts at the first unit and
     * changes only in onUnitClick.
     */
    private int unitIndex = 0;
    private int priceIndex;
    private double priceRatio = 1.0;

    /**
     * Used only to look up display titles for the fixed product attributes; may be null, in which
     * case titles fall back to the bare label.
     */
    private List<ProductSetting.Attr> attrs;

    @Override
    protected void beforeInitViews() {
        // Created before initViews so unitAdapter can be built around this list instance.
        units = new ArrayList<>();
    }

    @Override
    protected FragmentCopyProductDetailBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentCopyProductDetailBinding.inflate(inflater, container, false);
    }
    @Override
    protected ProductDetailPresenterContract createPresenter() {
        return productDetailPresenter;
    }
    @Override
    protected void initViews() {
        KeyboardUtils.disableSoftInput(binding.etEmpty);
        binding.specTableView.setRowTitleLayout(R.layout.price_table_title_row_item);
        binding.specTableView.setRankTitleLayout(R.layout.unit_table_title_rank_item);
        binding.specTableView.setSpecTableAdapter(new SpecTableAdapter(true));


        unitAdapter = new UnitAdapter(R.layout.item_of_product_sku_price_unit, units);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(hostActivity, 3);
        binding.rvUnit.setLayoutManager(gridLayoutManager);
        binding.rvUnit.setHasFixedSize(true);
        binding.rvUnit.setItemAnimator(new DefaultItemAnimator());
        binding.rvUnit.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_15), 0, 3));
        binding.rvUnit.setAdapter(unitAdapter);
    }

    @Override
    protected void afterInitViews() {
        super.afterInitViews();
        // Child-click rather than item-click listener; onUnitClick further filters by the tapped
        // child's id.
        unitAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onUnitClick(adapter, view, position);
        });
        binding.sjiGraphicDetails.setOnClickListener(v -> {
            onGraphicDetailsClick(v);
        });
        binding.ivFull.setOnClickListener(v -> {
            onFullScreenClick(v);
        });
    }

    @Override
    public void onUpdateFailed() {
        hideKeyboard();
    }

    @Override
    public void showSkuList(List<ProductSkuModel> list, boolean refresh) {

    }

    @Override
    public void onProductEnabledChanged(boolean enable) {
        hideKeyboard();
        showToastRes(R.string.save_succeed);
        // Only a true flag closes the host; false just shows the toast.
        if (enable) {
            // 关闭当前界面
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void onSkuListSaved(String productId) {

    }

    @Override
    public void showPrinterError(int errorCode) {

    }

    @Override
    public void showPrintInfo(PrintInfo printInfo) {

    }

    @Override
    public void showCustomerUnions(List<CustomerUnionCorpRes> corpList) {

    }

    /**
     * Entry point from the host. It expects the setters to have run, and the product's list fields
     * read below (specDetailList, unitList, productSkuModels) to be non-null where used.
     */
    public void showProduct(Product product) {
        this.product = product;
        bindBasicInfo();
        bindPriceTable();
    }

    /**
     * Rebuilds the attribute rows: the eight fixed productAttr fields first, then each
     * corp-defined custom attribute with a value on this product. position[0] counts every
     * attribute visited, so the Nth fixed field is titled from key productAttrN even when earlier
     * ones are empty. position[1] counts rows actually added, and the container is hidden while it
     * stays 0.
     */
    private void bindAttrs() {
        // Cleared first so a repeated showProduct does not stack duplicate rows.
        binding.lyAttrWarp.removeAllViews();
        int[] position = new int[2];
        addProductAttr(position, product.productAttr1);
        addProductAttr(position, product.productAttr2);
        addProductAttr(position, product.productAttr3);
        addProductAttr(position, product.productAttr4);
        addProductAttr(position, product.productAttr5);
        addProductAttr(position, product.productAttr6);
        addProductAttr(position, product.productAttr7);
        addProductAttr(position, product.productAttr8);
        List<CorpAttr> customAttrList = CorpSettingUtils.getCorpAttrList();
        // Custom attributes are titled by their own attrName rather than through getAttrTitle;
        // values come from product.attrList matched by attrKey, and empty ones add no row.
        for (CorpAttr attr : customAttrList) {
            String attrKeyValue = AttrUtils.findAttrValue(product.attrList, attr.attrKey);
            if (!TextUtils.isEmpty(attrKeyValue)) {
                addAttrRow(position, attr.attrName, attrKeyValue);
            }
        }
        binding.lyAttrWarp.setVisibility(position[1] > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the title as the first Attr whose attrKey matches case-insensitively, followed by the
     * product_attr string in parentheses. E.g. key productAttr2 matching attrKeyValue Color gives
     * Color(label). With a null key, empty attrs or no match, the prefix is empty and only the
     * parenthesised label remains.
     */
    private String getAttrTitle(String attrKey) {
        String attrKeyValue = "";
        if (attrKey != null && attrs != null && attrs.size() > 0) {
            for (ProductSetting.Attr attr : attrs) {
                if (attrKey.equalsIgnoreCase(attr.attrKey)) {
                    attrKeyValue = attr.attrKeyValue;
                    break;
                }
            }
        }
        return attrKeyValue + String.format("(%s)", getString(R.string.product_attr));
    }

    private void addProductAttr(int[] position, String value) {
        // position[0] is not yet incremented here, so the first call looks up productAttr1, the
        // second productAttr2, and so on.
        String attrName = getAttrTitle("productAttr" + (position[0] + 1));
        addAttrRow(position, attrName, value);
    }

    private void addAttrRow(int[] position, String attrName, String value) {
        // Incremented before the empty check so skipped attributes still advance the key
        // numbering; e.g. productAttr1 empty and productAttr2 set leaves position at [2, 1].
        position[0]++;
        if (TextUtils.isEmpty(value)) {
            return;
        }
        SettingJumpItem item = new SettingJumpItem(hostActivity);
        item.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(getContext(), 50)));
        item.setTitle(attrName);
        item.setSettingText(value);
        item.setRightIconVisibility(View.GONE);
        binding.lyAttrWarp.addView(item);
        position[1]++;
    }

    /**
     * Each optional info row is hidden when its source is empty or zero and otherwise shows the
     * formatted value; barcode and attribute rows are delegated at the end.
     */
    private void bindBasicInfo() {
        binding.sjiBrand.setVisibility(TextUtils.isEmpty(product.productBrand) ? View.GONE : View.VISIBLE);
        binding.sjiBrand.setSettingText(TextUtils.isEmpty(product.productBrand) ? "" : product.productBrand);
        binding.sjiFactory.setVisibility(TextUtils.isEmpty(product.productManufacturer) ? View.GONE : View.VISIBLE);
        binding.sjiFactory.setSettingText(TextUtils.isEmpty(product.productManufacturer) ? "" : product.productManufacturer);
        // Volume needs all three dimensions; any zero dimension hides the row and clears its text.
        binding.sjiVolume.setVisibility((product.productLength == 0 || product.productWidth == 0 || product.productHigh == 0) ? View.GONE : View.VISIBLE);
        if (product.productLength == 0 || product.productWidth == 0 || product.productHigh == 0) {
            binding.sjiVolume.setSettingText("");
        } else {
            // 单位名称为空，不用显示
            int volumeUnitIndex = Math.min(product.volumeUnit, product.unitList.size() - 1);
            // The unit index above is clamped to the last unit, e.g. volumeUnit 3 with two units
            // reads unit 1. The figure is length × width × height divided by 1,000,000, so 100 ×
            // 50 × 20 gives 0.1. volume_format2 adds the unit name and is used only when that name
            // is non-empty.
            if (TextUtils.isEmpty(product.unitList.get(volumeUnitIndex).unitName)) {
                binding.sjiVolume.setSettingText(getString(R.string.volume_format1, product.productLength, product.productWidth, product.productHigh,
                        NumberFormatUtils.format((product.productLength * product.productWidth * product.productHigh) / 1000000, screenHeight)));
            } else {
                binding.sjiVolume.setSettingText(getString(R.string.volume_format2, product.productLength, product.productWidth, product.productHigh,
                        NumberFormatUtils.format((product.productLength * product.productWidth * product.productHigh) / 1000000, screenHeight),
                        product.unitList.get(volumeUnitIndex).unitName));
            }
        }
        binding.sjiWeight.setVisibility(product.productWeight == 0 ? View.GONE : View.VISIBLE);
        if (product.productWeight == 0) {
            binding.sjiWeight.setSettingText("");
        } else {
            String weightUnitName = product.getDisplayWeightUnitText();
            String mainUnitName = "";
            // Clamped like the volume unit, so an out-of-range weightUnit still reads the last
            // unit instead of going past the list.
            int unitIndex = Math.min(product.weightUnit, product.unitList.size() - 1);
            if (!TextUtils.isEmpty(product.unitList.get(unitIndex).unitName)) {
                // 单位名称不为空
                mainUnitName = "/" + product.unitList.get(unitIndex).unitName;
            }

            // Joins the number, the weight unit text and an optional /unitName suffix, e.g. kg
            // with unit box ends as …kg/box.
            binding.sjiWeight.setSettingText(String.format("%s%s%s", NumberFormatUtils.format(product.productWeight, screenHeight), weightUnitName, mainUnitName));
        }
        binding.sjiGoodsNumber.setVisibility(TextUtils.isEmpty(product.productNo) ? View.GONE : View.VISIBLE);
        binding.sjiGoodsNumber.setSettingText(product.productNo);
        binding.sjiGraphicDetails.setVisibility((product.detailImageList == null || product.detailImageList.size() == 0) ? View.GONE : View.VISIBLE);

        binding.sjiExpiration.setVisibility(product.shelfLife == 0 ? View.GONE : View.VISIBLE);
        // Shows the shelf-life number followed by the presenter's text for shelfLifeType.
        binding.sjiExpiration.setSettingText(product.shelfLife == 0 ? "" : product.shelfLife + productDetailPresenter.getUnitText(hostActivity, product.shelfLifeType));

        bindBarcode();

        // The row needs bit 4 of productStatus, at least one spec detail and product permission 2;
        // its text is set below even when hidden.
        if ((product.productStatus & 4L) != 0 && !product.specDetailList.isEmpty() && AuthorityUtils.hasProductPermission(2L)) {
            binding.sjiSpecification.setVisibility(View.VISIBLE);
        } else {
            binding.sjiSpecification.setVisibility(View.GONE);
        }
        binding.sjiSpecification.setSettingText(TextUtils.join(",", product.specDetailList));
        bindAttrs();
    }

    /**
     * Counts all barcodes and shows the earliest value found. SKU barcode lists are the source
     * when bit 0x100 of productStatus is set, unit barcode lists otherwise. E.g. two units with 1
     * and 2 barcodes give the title barcode (3) and the first unit's first value; the row is
     * hidden when no value is found.
     */
    private void bindBarcode() {
        String firstBarcode = "";
        int barcodeCount = 0;
        if ((product.productStatus & 0x100L) != 0) {
            for (ProductSkuModel productSkuModel : product.productSkuModels) {
                barcodeCount += productSkuModel.skuBarcodes.size();
                // The isEmpty guard keeps the earliest value; a later list supplies it only when
                // no earlier list had one.
                if (TextUtils.isEmpty(firstBarcode) && productSkuModel.skuBarcodes.size() > 0) {
                    firstBarcode = productSkuModel.skuBarcodes.get(0).barcodeValue;
                }
            }
        } else {
            for (Product.Unit unit : product.unitList) {
                barcodeCount += unit.barcodeList.size();
                if (TextUtils.isEmpty(firstBarcode) && unit.barcodeList.size() > 0) {
                    firstBarcode = unit.barcodeList.get(0).barcodeValue;
                }
            }
        }
        binding.sjiBarcode.setVisibility(TextUtils.isEmpty(firstBarcode) ? View.GONE : View.VISIBLE);
        binding.sjiBarcode.setTitle(barcodeCount > 0 ? String.format("%s (%s)", getString(R.string.barcode), barcodeCount) : getString(R.string.barcode));
        binding.sjiBarcode.setSettingText(firstBarcode);
    }

    /**
     * Copies the units into the shared list, then picks the price layout by bit 0x80 of
     * productStatus. When the bit is clear, it builds a one-row table with one price per unit.
     * When it is set, it shows unit chips and the per-SKU SmartTable.
     */
    private void bindPriceTable() {
        if (product.unitList != null) {
            // Cleared and refilled rather than reassigned, keeping the list reference held by
            // unitAdapter.
            units.clear();
            units.addAll(product.unitList);
        }

        if ((product.productStatus & 0x80L) == 0) {
            if (units.size() != 0) {
                binding.specTableView.setVisibility(View.VISIBLE);
                // A single PriceType labelled with price_format, so the spec table has exactly one
                // price row.
                List<ProductSetting.PriceType> priceTypes = new ArrayList<>();
                String priceFormat = getString(R.string.price_format);
                ProductSetting.PriceType type = new ProductSetting.PriceType();
                type.priceTypeName = priceFormat;
                priceTypes.add(type);

                List<Product.Unit.Price> prices = new ArrayList<>();
                for (int i = 0; i < units.size(); i++) {
                    Product.Unit unit = units.get(i);
                    // Units with no price at priceIndex are skipped, so prices can be shorter than
                    // units; e.g. priceIndex 2 against a unit with two prices leaves that unit
                    // out.
                    if (unit.priceList == null || unit.priceList.size() <= priceIndex) {
                        continue;
                    }
                    Product.Unit.Price price = unit.priceList.get(priceIndex);
                    // Tags each price with its unit's position in units and scales it by
                    // priceRatio, e.g. 10 at ratio 1.2 gives 12.
                    price.unitIndex = i;
                    price.name = priceFormat;
                    price.price = DoubleUtil.multiply2(price.price, priceRatio);
                    prices.add(price);
                }

                if (prices.size() > 0) {
                    // The row's type id and index come from the first unit that had a price; with
                    // no prices they stay unset.
                    Product.Unit.Price price = prices.get(0);
                    type.priceTypeId = price.priceTypeId;
                    type.index = price.unitIndex;
                }

                binding.specTableView.setDataNoScroll(new ArrayList<>(priceTypes), new ArrayList<>(units), prices, screenWidth);
            } else {
                binding.specTableView.setVisibility(View.GONE);
            }

            binding.rvUnit.setVisibility(View.GONE);
            binding.llSmartTable.setVisibility(View.GONE);
        } else {
            binding.specTableView.setVisibility(View.GONE);
            binding.rvUnit.setVisibility(View.VISIBLE);
            binding.llSmartTable.setVisibility(View.VISIBLE);

            // One unit needs no chooser, so the chip grid is hidden. Otherwise the unit at
            // unitIndex, initially the first, is flagged as chosen before the adapter refreshes.
            if (product.unitList.size() == 1) {
                binding.rvUnit.setVisibility(View.GONE);
            } else {
                binding.rvUnit.setVisibility(View.VISIBLE);
                units.get(unitIndex).choose = true;
                unitAdapter.notifyDataSetChanged();
            }

            setupSmartTable();
            refreshSkuTable();
        }
    }

    /**
     * Configures the SmartTable: no title or sequence columns, 1dp grid lines, 14sp black text,
     * 22dp by 12dp padding and at least screen width. Content cells are white, except odd rows
     * from column specDetailList.size() - 1 onward, which get color_F9FAFC. E.g. with 2 spec
     * columns, row 1 is shaded from column 1.
     */
    private void setupSmartTable() {
        BaseCellBackgroundFormat<CellInfo> cellColorFormat = new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cell) {
                if (cell.row % 2 == 1) {
                    if (cell.col >= product.specDetailList.size() - 1) {
                        return ContextCompat.getColor(hostActivity, R.color.color_F9FAFC);
                    }
                }
                return ContextCompat.getColor(hostActivity, R.color.white);
            }

            @Override
            public int getTextColor(CellInfo cell) {
                return super.getTextColor(cell);
            }
        };
        // 表格配置
        binding.smartTable.getConfig()
                .setContentCellBackgroundFormat(cellColorFormat)
                .setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.color_EBEBEB)))
                .setShowTableTitle(false)
                .setShowXSequence(false)
                .setShowYSequence(false)
                .setColumnTitleGridStyle(new LineStyle(DensityUtils.dp2px(hostActivity, 1), ContextCompat.getColor(hostActivity, R.color.color_D4D4D4)))
                .setContentGridStyle(new LineStyle(DensityUtils.dp2px(hostActivity, 1), ContextCompat.getColor(hostActivity, R.color.color_D4D4D4)))
                .setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(hostActivity, 14), ContextCompat.getColor(hostActivity, R.color.black)))
                .setContentStyle(new FontStyle(DensityUtils.sp2px(hostActivity, 14), ContextCompat.getColor(hostActivity, R.color.black)))
                .setColumnTitleHorizontalPadding(DensityUtils.dp2px(hostActivity, 22))
                .setColumnTitleVerticalPadding(DensityUtils.dp2px(hostActivity, 12))
                .setHorizontalPadding(DensityUtils.dp2px(hostActivity, 22))
                .setVerticalPadding(DensityUtils.dp2px(hostActivity, 12))
                .setMinTableWidth(ScreenUtil.getScreenWidth(getActivity()));
    }

    /**
     * Only taps on the tv_unit child switch units. Every unit's selected state is reset so only
     * the tapped one is selected, then the SKU table is rebuilt for it.
     */
    private void onUnitClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_unit) {
            unitIndex = position;
            for (int i = 0; i < units.size(); i++) {
                units.get(i).setSelected(i == unitIndex);
            }
            unitAdapter.notifyDataSetChanged();
            refreshSkuTable();
        }
    }

    private void onGraphicDetailsClick(View view) {
        Intent intent = new Intent(getContext(), GraphicDetailsActivity.class);
        // The product travels under the key product as SerializeUtils output.
        intent.putExtra("product", SerializeUtils.serialize(product));
        startActivity(intent);
    }

    private void onFullScreenClick(View view) {
        Intent intent = new Intent(hostActivity, CopyProductDetailMultiSpecActivity.class);

        // Carries the current unit, units list, price index and ratio so the multi-spec screen
        // opens on the same selection and pricing.
        MutilSpecIntentParams multiSpecIntent = new MutilSpecIntentParams();
        multiSpecIntent.unitIndex = unitIndex;
        multiSpecIntent.product = product;
        multiSpecIntent.units = units;
        multiSpecIntent.priceIndex = priceIndex;
        multiSpecIntent.priceRatio = priceRatio;
        intent.putExtra("intent_params", multiSpecIntent);

        startActivity(intent);
    }

    private void refreshSkuTable() {
        // Rows are built by ProductUtils from the product's SKU models using the corp attribute
        // count, unitIndex, priceIndex and priceRatio. Headers come from the spec details.
        List skuModels = ProductUtils.buildSkuTableModels(product.productSkuModels, CorpSettingUtils.getCorpAttrCount(), unitIndex, priceIndex, priceRatio);
        List headers = ProductUtils.buildTableHeaders(hostActivity, product.specDetailList);
        TableData tableDataInfo = new TableData<>(getString(R.string.diff_spec_diff_price), skuModels, headers);

        // 少于5行时按行数计算高度，否则使用固定高度
        ViewGroup.LayoutParams smartTableParams = binding.smartTable.getLayoutParams();
        // Under 5 rows the height is (rows + 1) × 39.5dp, e.g. 3 rows give 158dp. From 5 rows on
        // it is fixed at 237dp, which equals the 5-row value, so larger tables stay that height.
        if (skuModels.size() < 5) {
            smartTableParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            smartTableParams.height = KeyboardUtils.dpToPx(hostActivity, (skuModels.size() + 1) * 39.5f);
        } else {
            smartTableParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            smartTableParams.height = KeyboardUtils.dpToPx(hostActivity, 237);
        }
        binding.smartTable.setLayoutParams(smartTableParams);
        binding.smartTable.setTableData(tableDataInfo);
    }

    /**
     * Read by bindPriceTable, refreshSkuTable and the full-screen intent, so it must be set before
     * showProduct to affect the first render.
     */
    public void setPriceIndex(int priceIndex) {
        this.priceIndex = priceIndex;
    }

    public void setPriceRatio(double priceRatio) {
        this.priceRatio = priceRatio;
    }

    /**
     * Read by getAttrTitle during bindAttrs, so it must be set before showProduct for the fixed
     * attributes to get titles.
     */
    public void setAttrs(List<ProductSetting.Attr> attrs) {
        this.attrs = attrs;
    }
}
