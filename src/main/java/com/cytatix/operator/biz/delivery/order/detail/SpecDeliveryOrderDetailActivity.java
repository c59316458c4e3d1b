/*
 * Shows one delivered product in detail: a header with name, attributes, quantity, optional price
 * and remark, then a list of its spec rows, each of which can nest a list of batch rows. initData
 * reads the intent extras and resolves the unit name. initViews needs initData to have run first,
 * since it reads dvyProductExtend to derive the batch flags, build the spec list and fill the
 * header. The two adapters are inner classes that read the activity's fields directly. When
 * mergeDeliveryTask is set, quantities show the outstanding amount instead of the shipped amount.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivitySpecDeliveryOperationBinding;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BatchDateView;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.List;

import image.ImageLoadManager;

public class SpecDeliveryOrderDetailActivity extends BaseBindingActivity<ActivitySpecDeliveryOperationBinding> {
    private DvyProductExtend dvyProductExtend;
    private boolean mergeDeliveryTask;
    private boolean showPrice;
    private boolean hasAuxiliaryUnit;
    /**
     * Derived from productDetail.batchStatus in initViews and read by both adapters for every row.
     */
    private boolean hasBatch, hasExpiration, hasBatchNo;
    private String unitName;

    @Override
    protected void initViews() {
        hasAuxiliaryUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(dvyProductExtend.productDetail);
        // batchStatus bit 1 turns on batch rows, bit 4 expiry and production dates, bit 2 batch
        // numbers; for example batchStatus 5 shows batches with dates but no batch number.
        hasBatch = (dvyProductExtend.productDetail.batchStatus & 1L) != 0;
        hasExpiration = (dvyProductExtend.productDetail.batchStatus & 4L) != 0;
        hasBatchNo = (dvyProductExtend.productDetail.batchStatus & 2L) != 0;
        // The title changes to batch_detail only when productStatus bit 4 is clear; otherwise the
        // layout's own title stays.
        if ((dvyProductExtend.productDetail.productStatus & 4L) == 0) {
            binding.actionBar.setTitle(R.string.batch_detail);
        }
        binding.llBottom.setVisibility(View.GONE);
        binding.lineBottom.setVisibility(View.GONE);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Divider lines are added only when the task is merged or the product tracks neither
        // expiry nor batch number.
        if (!mergeDeliveryTask && (hasExpiration || hasBatchNo)) {
        } else {
            binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        }
        // The spec list is backed directly by dvyProduct.details, so each detail is one row.
        SpecDeliveryOrderDetailAdapter specDeliveryOrderDetailAdapter = new SpecDeliveryOrderDetailAdapter(R.layout
                .adapter_spec_delivery_order_detail, dvyProductExtend.dvyProduct.details, showPrice);
        binding.recyclerView.setAdapter(specDeliveryOrderDetailAdapter);
        bindProductDetail();
    }

    @Override
    protected void initData() {
        mergeDeliveryTask = getIntent().getBooleanExtra("mergeDeliveryTask", false);
        showPrice = getIntent().getBooleanExtra("showPrice", false);
        // The product arrives as a serialized byte array; a null result finishes the activity and
        // returns before unitName is set.
        dvyProductExtend = (DvyProductExtend) SerializeUtils.deserialize(getIntent().getByteArrayExtra("DvyProductExtend"));
        if (dvyProductExtend == null) {
            finish();
            return;
        }
        // Same index mapping as the list adapter, except that any index outside 0 to 4 explicitly
        // yields an empty unit.
        switch (dvyProductExtend.dvyProduct.unitIndex) {
            case 0:
                unitName = dvyProductExtend.dvyProduct.unit1Name;
                break;
            case 1:
                unitName = dvyProductExtend.dvyProduct.unit2Name;
                break;
            case 2:
                unitName = dvyProductExtend.dvyProduct.unit3Name;
                break;
            case 3:
                unitName = dvyProductExtend.dvyProduct.unit4Name;
                break;
            case 4:
                unitName = dvyProductExtend.dvyProduct.unit5Name;
                break;
            default:
                unitName = "";
                break;
        }
    }

    private void bindProductDetail() {
        Product product = dvyProductExtend.productDetail;
        binding.tvProductName.setText(product.productName);
        binding.tvProductAttr.setText(ProductUtils.getAttrText(product));
        // Unmerged tasks show the shipped label with realDeliverQuantity, unitName and the
        // optional auxiliary text. Merged tasks show the overhang label with the outstanding
        // amount, which DoubleUtil.subtract2 takes from the should-deliver and real-deliver
        // quantities and ProductUtils.formatProductQuantity formats with the product, so unitName
        // is not appended there.
        if (!mergeDeliveryTask) {
            String siUnit = hasAuxiliaryUnit ? String.format("(%s%s)", NumberFormatUtils.formatDecimal(dvyProductExtend.dvyProduct
                    .realDeliverAuxiliaryQuantity, getScreenHeight()), dvyProductExtend.productDetail.auxiliaryUnitName)
                    : "";
            binding.tvOverhang.setText(String.format("%s%s%s%s", getString(R.string.shipped), NumberFormatUtils.formatDecimal(dvyProductExtend.dvyProduct
                            .realDeliverQuantity,
                    getScreenHeight()), unitName, siUnit));
        } else {
            String siUnit = hasAuxiliaryUnit ? String.format("(%s%s)", NumberFormatUtils.formatDecimal(DoubleUtil.subtract2(dvyProductExtend.dvyProduct
                            .shouldDeliverAuxiliaryQuantity,
                    dvyProductExtend.dvyProduct.realDeliverAuxiliaryQuantity), getScreenHeight()), dvyProductExtend.productDetail
                    .auxiliaryUnitName) : "";
            binding.tvOverhang.setText(String.format("%s%s%s", getString(R.string.overhang), ProductUtils.formatProductQuantity(DoubleUtil
                            .subtract2(dvyProductExtend.dvyProduct.shouldDeliverQuantity, dvyProductExtend.dvyProduct.realDeliverQuantity),
                    dvyProductExtend.productDetail, getScreenHeight()), siUnit));
        }
        if (showPrice) {
            // Bit 0x80 of productStatus is passed to getSaleSectionPrice and also decides whether
            // spec rows show their own price.
            boolean isAuxUnitFlag = (product.productStatus & 0x80L) != 0;
            binding.llPrice.setVisibility(View.VISIBLE);
            String priceUnitName = dvyProductExtend.dvyProduct.priceUnitName;
            // A unit such as box becomes /box so the price reads like 12/box; an empty unit is
            // left as is.
            priceUnitName = TextUtils.isEmpty(priceUnitName) ? priceUnitName : "/" + priceUnitName;
            binding.tvPrice.setText(String.format("%s: %s%s", getString(R.string.price), dvyProductExtend.dvyProduct.getSaleSectionPrice
                    (isAuxUnitFlag, getScreenWidth()), priceUnitName));
            // With prices on, the total amount replaces the plain amount line.
            binding.tvAmount.setVisibility(View.GONE);
            binding.tvTotalAmount.setVisibility(View.VISIBLE);
            binding.tvTotalAmount.setText(String.format("%s %s", getString(R.string.total_amount), NumberFormatUtils.formatDecimal(dvyProductExtend.dvyProduct
                    .amount, getScreenWidth())));
        } else {
            binding.llPrice.setVisibility(View.GONE);
            binding.tvTotalAmount.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dvyProductExtend.dvyProduct.productRemark)) {
            binding.lineRemark.setVisibility(View.GONE);
            binding.tvRemark.setVisibility(View.VISIBLE);
            binding.tvRemark.setText(dvyProductExtend.dvyProduct.productRemark);
        } else {
            binding.lineRemark.setVisibility(View.GONE);
            binding.tvRemark.setVisibility(View.GONE);
            binding.tvRemark.setText("");
        }
        String imageUrl = product.getFirstImage();
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", imageUrl, binding.ivProductImage);
    }

    @Override
    protected ActivitySpecDeliveryOperationBinding createBinding() {
        return ActivitySpecDeliveryOperationBinding.inflate(getLayoutInflater());
    }

    /**
     * Inner, not static, so it reads dvyProductExtend, the flags and unitName from the activity;
     * the showPrice it holds is the value passed in initViews.
     */
    class SpecDeliveryOrderDetailAdapter extends BaseQuickAdapter<DvyProductExtend.DvyProduct.Detail, BaseViewHolder> {
        private final boolean showPrice;

        SpecDeliveryOrderDetailAdapter(int layoutResId, @Nullable List<DvyProductExtend.DvyProduct.Detail> data, boolean showPrice) {
            super(layoutResId, data);
            this.showPrice = showPrice;
        }

        @Override
        protected void convert(BaseViewHolder helper, DvyProductExtend.DvyProduct.Detail detail) {
            if (dvyProductExtend == null) {
                return;
            }
            // Spec elements are joined with commas, so Red and L show as Red, L; a null or empty
            // list shows the empty placeholder instead of the spec title.
            if (detail.elements != null && !detail.elements.isEmpty()) {
                helper.setGone(R.id.ll_spec_title, true);
                helper.setGone(R.id.empty, false);
                helper.setText(R.id.tv_spec_name, TextUtils.join(", ", detail.elements));
            } else {
                helper.setGone(R.id.empty, true);
                helper.setGone(R.id.ll_spec_title, false);
            }
            // Location is looked up per SKU; the text is always set but the view is hidden when
            // the location is empty.
            String location = ProductUtils.getLocationsBySkuId(dvyProductExtend.productDetail, detail.skuId);
            helper.setText(R.id.tv_location, String.format("%s: %s", getString(R.string.storage_location), location));
            helper.setGone(R.id.tv_location, !TextUtils.isEmpty(location));
            // Merged tasks show this spec's outstanding amount, formatted with the product;
            // otherwise the row shows the spec's realDeliverQuantity plus unitName and the
            // optional auxiliary text.
            if (mergeDeliveryTask) {
                String siUnit = hasAuxiliaryUnit ? String.format("(%s%s)", NumberFormatUtils.formatDecimal(DoubleUtil.subtract2(detail
                                .shouldDeliverAuxiliaryQuantity,
                        detail.realDeliverAuxiliaryQuantity), getScreenHeight()), dvyProductExtend.productDetail.auxiliaryUnitName) : "";
                helper.setText(R.id.tv_overhang, String.format("%s%s", ProductUtils.formatProductQuantity(DoubleUtil.subtract2(detail
                                .shouldDeliverQuantity, detail.realDeliverQuantity),
                        dvyProductExtend.productDetail, getScreenHeight()), siUnit));
            } else {
                String siUnit = hasAuxiliaryUnit ? String.format("(%s%s)", NumberFormatUtils.formatDecimal(detail.realDeliverAuxiliaryQuantity,
                        getScreenHeight()), dvyProductExtend.productDetail.auxiliaryUnitName) : "";
                helper.setText(R.id.tv_overhang, String.format("%s%s%s", NumberFormatUtils.formatDecimal(detail.realDeliverQuantity, getScreenHeight
                        ()), unitName, siUnit));
            }
            // The per-spec price, taken from selectPrice, shows only when prices are on and
            // productStatus bit 0x80 is set.
            boolean isAuxUnitFlag = (dvyProductExtend.productDetail.productStatus & 0x80L) != 0;
            helper.setGone(R.id.tv_spec_price, showPrice && isAuxUnitFlag);
            if (showPrice && isAuxUnitFlag) {
                String priceUnitName = dvyProductExtend.dvyProduct.priceUnitName;
                priceUnitName = TextUtils.isEmpty(priceUnitName) ? priceUnitName : "/" + priceUnitName;
                helper.setText(R.id.tv_spec_price, String.format("%s: %s%s", getString(R.string.price), NumberFormatUtils.formatPrice(detail.selectPrice,
                        getScreenWidth()), priceUnitName));
            }
            //展示批次
            if (hasBatch) {
                // A fresh layout manager and batch adapter are built on every bind, backed by this
                // spec's batchDetails; without batch tracking the nested list keeps the visibility
                // the layout gives it.
                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setLayoutManager(new LinearLayoutManager(SpecDeliveryOrderDetailActivity.this));
                SpecDeliveryOrderDetailBatchAdapter specDeliveryOrderDetailBatchAdapter = new SpecDeliveryOrderDetailBatchAdapter(R.layout
                        .adapter_spec_delivery_order_detail_batch, detail.batchDetails);
                recyclerView.setAdapter(specDeliveryOrderDetailBatchAdapter);
            }
        }
    }

    /**
     * Binds one batch of a spec into a BatchDateView, using the activity's flags and unitName.
     */
    class SpecDeliveryOrderDetailBatchAdapter extends BaseQuickAdapter<SaleOrderData.SaleProductBatchDetailEntity, BaseViewHolder> {
        SpecDeliveryOrderDetailBatchAdapter(int layoutResId, @Nullable List<SaleOrderData.SaleProductBatchDetailEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SaleOrderData.SaleProductBatchDetailEntity batchDetail) {
            BatchDateView bdPurBatchDate = helper.getView(R.id.bd_batch_date);
            // Dates are set only with expiry tracking, and the batch number only with batch-number
            // tracking.
            if (hasExpiration) {
                bdPurBatchDate.setExpiryDate(batchDetail.failureTime);
                bdPurBatchDate.setDateInProduced(batchDetail.manufactureTime);
            }
            if (hasBatchNo) {
                bdPurBatchDate.setBatchNum(batchDetail.batchNo);
            }
            // setState gets 0 with both expiry and batch number, 1 with expiry only, and 2 without
            // expiry; for example hasExpiration false gives 2 even when hasBatchNo is true.
            bdPurBatchDate.setState(hasExpiration ? (hasBatchNo ? 0 : 1) :
                    2);
            String siUnit = hasAuxiliaryUnit ? String.format("(%s%s)", NumberFormatUtils.formatDecimal(batchDetail.realDeliverAuxiliaryQuantity,
                    getScreenHeight()), dvyProductExtend.productDetail.auxiliaryUnitName) : "";
            // The trailing text is this batch's realDeliverQuantity, unitName and optional
            // auxiliary quantity, such as 5pcs(1box) if the numbers format as 5 and 1.
            bdPurBatchDate.setMoreText(String.format("%s%s%s", NumberFormatUtils.formatDecimal(batchDetail.realDeliverQuantity, getScreenHeight()),
                    unitName, siUnit));
        }
    }
}
