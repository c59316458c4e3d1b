/*
 * Shows the child products of a combo, using one of two row layouts that is fixed for the whole
 * adapter. Full rows display name, spec, unit, attributes, cost when permitted and an image, and
 * let the user delete the child or change its quantity; both actions are sent to the
 * ProductManager. Simple rows only show name, spec, quantity with unit, and attributes. After
 * setHasAddOrder(true), both edits are refused with a toast.
 */
package com.cytatix.operator.biz.product.add;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

import image.ImageLoadManager;

public class ComboChildProductListAdapter extends BaseQuickAdapter<SubProduct, BaseViewHolder> {
    public enum Type {
        product,
        other;
    }

    private final int qytScale;
    private final int priceScale;
    private final int viewType;
    private ProductManager productManager;
    private final boolean isHasCost;
    private boolean hasAddOrder;


    public ComboChildProductListAdapter(int qytScale, int priceScale, int viewType) {
        // Layout id 0 is passed because onCreateViewHolder inflates the row layout itself.
        super(0, null);
        this.qytScale = qytScale;
        this.priceScale = priceScale;
        this.viewType = viewType;

        productManager = DIProvider.getShopManager().getCustomerManager();
        // Read once here, so a permission change made after the adapter is built does not show or
        // hide cost until a new adapter is created.
        isHasCost = PermissionUtils.hasProductPermission(32L);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SubProduct subProduct) {
        // The holder class chosen in onCreateViewHolder decides which binding runs; any holder
        // that is not of the full type is cast to the simple type.
        if (baseViewHolder instanceof ComboChildProductListAdapterViewHolder) {
            ((ComboChildProductListAdapterViewHolder) baseViewHolder).setData(subProduct);
        } else {
            ComboSimpleChildProductListAdapterViewHolder.bindSimpleData(
                (ComboSimpleChildProductListAdapterViewHolder) baseViewHolder, subProduct);
        }

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
            .inflate(viewType != Type.other.ordinal()? R.layout.adapter_combo_productlist_item : R.layout.adapter_combo_productlist_item2, viewGroup, false);
        if (viewType == Type.other.ordinal()){
            return new ComboSimpleChildProductListAdapterViewHolder(itemView);
        }else{
            return new ComboChildProductListAdapterViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the constructor's viewType, so all rows of one adapter share one
        // layout.
        return viewType;
    }

    class ComboSimpleChildProductListAdapterViewHolder extends BaseViewHolder {

        public ComboSimpleChildProductListAdapterViewHolder(View itemView) {
            super(itemView);
        }

        private void setData(SubProduct item) {
            setText(R.id.tv_product_name, item.productName);

            // Joins the elements with single spaces; null elements give an empty spec.
            String attributes = item.elements == null ? "" : TextUtils.join(" ", item.elements);
            setText(R.id.tv_spec_name, attributes);
            setGone(R.id.tv_spec_name, !TextUtils.isEmpty(attributes));
            // Builds "x " plus the formatted quantity and the unit name with no space between
            // them, e.g. a formatted quantity 3 and unit pcs give "x 3pcs".
            String num = String.format("x %s%s",  NumberFormatUtils.formatNumber(Double.valueOf(item.quantity), qytScale), item.unitName);
            setText(R.id.tv_unit_name, num);
            TextView tvProductAttr = getView(R.id.tv_product_attr);
            String productAttr = item.getProductAttr();
            if (TextUtils.isEmpty(productAttr)) {
                tvProductAttr.setVisibility(View.GONE);
            } else {
                tvProductAttr.setText(productAttr);
                tvProductAttr.setVisibility(View.VISIBLE);
            }
        }
        static void bindSimpleData(ComboSimpleChildProductListAdapterViewHolder holder,
            SubProduct data) {
            holder.setData(data);
        }
    }
    class ComboChildProductListAdapterViewHolder extends BaseViewHolder {

        public ComboChildProductListAdapterViewHolder(View itemView) {
            super(itemView);
        }

        public void setData(SubProduct item) {
            setText(R.id.tv_title,item.productName);

            setText(R.id.tv_spec_name,item.elements == null ? "" : TextUtils.join(" ", item.elements));

            // The label is the localized unit string, a colon and two spaces, then the unit name.
            String unit = itemView.getContext().getString(R.string.unit) + ":  " + item.unitName;
            setText(R.id.tv_unit_name,unit);
            List<Element> elements = item.elements;
            setGone(R.id.tv_spec_name, elements != null && !elements.isEmpty());

            TextView tvProductAttr = getView(R.id.tv_product_attr);
            String productAttr = item.getProductAttr();
            if (TextUtils.isEmpty(productAttr)) {
                tvProductAttr.setVisibility(View.GONE);
            } else {
                tvProductAttr.setText(productAttr);
                tvProductAttr.setVisibility(View.VISIBLE);
            }
            TextView tvProductCost = getView(R.id.tv_product_cost);
            if (!isHasCost) {
                tvProductCost.setVisibility(View.GONE);
            }else{
                tvProductCost.setVisibility(View.VISIBLE);
                tvProductCost.setText(itemView.getContext().getString(R.string.cost) + ":  " + NumberFormatUtils.formatNumber(Double.valueOf(item.getCostPrice()), priceScale));
            }
            String imgUrl = item.getFirstImage();
            ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", imgUrl, (ImageView) getView(R.id.iv_image));

            // Closes the swipe menu first so it does not stay open. If editing is locked, nothing
            // else happens; otherwise the sku leaves the combo in the manager, then the row leaves
            // the adapter's data and the whole list is redrawn.
            getView(R.id.tv_del).setOnClickListener(v -> {
                ((SwipeMenuLayout)getView(R.id.swipe_layout)).smoothClose();
                if (hasAddOrder){
                    ToastUtils.showShortToast(R.string.update_combo_child_product_error);
                    return;
                }
                productManager.removeComboSku(item.skuId);
                getData().remove(getAdapterPosition());
                notifyDataSetChanged();
            });

            AddSubView addSubView = getView(R.id.add_sub_view);
            addSubView.applyValues(CorporationManager.getScanSettings().qtyMode, qytScale, false,
                false);
            addSubView.setQtyText(NumberFormatUtils.formatDouble(item.quantity, qytScale));
            addSubView.setListener(qytValue -> {
                if (hasAddOrder){
                    ToastUtils.showShortToast(R.string.update_combo_child_product_error);
                    // Restores the shown quantity to the stored one so the rejected edit does not
                    // stay on screen.
                    addSubView.setQtyText(NumberFormatUtils.formatDouble(item.quantity, qytScale));
                    return;
                }
                // A quantity of 0 is handled as a delete by clicking the delete view, which
                // applies the same lock check again.
                if (qytValue == 0) {
                    getView(R.id.tv_del).performClick();
                    return;
                }
                // The manager is updated first, then the field is reformatted to the accepted
                // value at qytScale.
                productManager.updateComboQuantity(item.skuId, qytValue);
                addSubView.setQtyText(NumberFormatUtils.formatDouble(qytValue,qytScale));
            });
        }
    }

    /**
     * Bound rows read this flag only when clicked, so a change applies to the next delete or
     * quantity edit without a rebind.
     */
    public void setHasAddOrder(boolean hasAddOrder) {
        this.hasAddOrder = hasAddOrder;
    }
}
