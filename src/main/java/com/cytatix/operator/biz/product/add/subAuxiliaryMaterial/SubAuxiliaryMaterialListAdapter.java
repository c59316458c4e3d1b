/*
 * Renders a product's sub-accessory rows in one of two layouts and writes edits back to a shared
 * ProductManager. The constructor's viewType is returned for every position. onCreateViewHolder
 * therefore builds the read-only holder for Type.other and the editable holder for any other
 * value, and convert routes each row by holder class. Editable rows let the user change the main
 * and auxiliary quantities, delete by swipe or by stepping to zero, and open an entry, and each
 * change reaches ProductManager at once. Read-only rows scale the per-unit quantity by the work
 * order and compare it with stock.
 */
package com.cytatix.operator.biz.product.add.subAuxiliaryMaterial;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.SubAccessories;
import com.cytatix.operator.pojo.WorkOrder;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.SwipeMenuLayout;

import image.ImageLoadManager;

public class SubAuxiliaryMaterialListAdapter extends BaseQuickAdapter<SubAccessories, BaseViewHolder> {

  /**
   * Decimal places for main and auxiliary quantities and for stock; priceScale plays the same role
   * for the cost figure.
   */
  private final int qytScale;
  private final int priceScale;
  /**
   * Fixed for the whole adapter and compared with Type ordinals. Type.other (ordinal 1) picks the
   * read-only layout; any other value picks the editable one.
   */
  private final int viewType;
  /**
   * May be null, in which case read-only rows use a multiplier of 1 and skip the stock warning
   * colours.
   */
  private final WorkOrder mWorkOrder;
  private final boolean isHasCost;
  private final ProductManager productManager;


  public enum Type {
    product, other
  }

  public SubAuxiliaryMaterialListAdapter(int qytScale, int priceScale, int viewType, WorkOrder workOrder) {
    super(null);
    this.qytScale = qytScale;
    this.priceScale = priceScale;
    this.viewType = viewType;
    mWorkOrder = workOrder;
    // Taken once at construction; every row writes through this single instance.
    productManager = DIProvider.getShopManager().getCustomerManager();
    // Read only here, so a change of permission shows up only in a newly built adapter.
    isHasCost = PermissionUtils.hasProductPermission(32L);
  }

  /**
   * Every row gets the same type, so one adapter never mixes the two layouts.
   */
  @Override
  public int getItemViewType(int position) {
    return viewType;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, SubAccessories subAccessories) {
    // The holder class, fixed in onCreateViewHolder, decides which binder runs.
    if (helper instanceof ComboChildProductListAdapterViewHolder) {
      ComboChildProductListAdapterViewHolder viewHolder = (ComboChildProductListAdapterViewHolder) helper;
      viewHolder.setData(subAccessories);
    } else {
      ((ComboSimpleChildProductListAdapterViewHolder) helper).bindData((ComboSimpleChildProductListAdapterViewHolder) helper, subAccessories);
    }
  }

  @Override
  public @NonNull BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(viewType == Type.other.ordinal() ?
        R.layout.adapter_product_auxiliary_material_item2 : R.layout.adapter_product_auxiliary_material_item, parent, false);
    if (viewType == Type.other.ordinal()) {
      return new ComboSimpleChildProductListAdapterViewHolder(view);
    } else {
      return new ComboChildProductListAdapterViewHolder(view);
    }
  }

  class ComboChildProductListAdapterViewHolder extends BaseViewHolder {
    public ComboChildProductListAdapterViewHolder(View view) {
      super(view);
    }

    /**
     * Rebinds every view and replaces every listener on each bind, so a recycled row's listeners
     * act on its current item only.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(SubAccessories subAccessories) {
      TextView tvProductAttr = getView(R.id.tv_product_attr);
      setText(R.id.tv_title, subAccessories.productName);
      setText(R.id.tv_unit_name, String.format("%s:  %s", itemView.getContext().getString(R.string.unit), subAccessories.getUnitName()));
      String lossRatio = String.format("%s: %s%s", tvProductAttr.getContext().getString(R.string.loss_ratio), subAccessories.getLossRatioStr(), "%");
      // The auxiliary loss ratio is appended only when the item has an auxiliary unit and a
      // non-zero ratio.
      if (subAccessories.hasAuxUnit() && subAccessories.auxLossRatio != 0L) {
        String auxLossRatio = tvProductAttr.getContext().getString(R.string.aux_loss_ratio_format, subAccessories.getAuxLossRatioStr());
        lossRatio = String.format("%s, %s", lossRatio, auxLossRatio);
      }
      setText(R.id.tv_loss_ratio, lossRatio);
      TextView tvProductCost = getView(R.id.tv_product_cost);
      if (!isHasCost) {
        tvProductCost.setVisibility(View.GONE);
      } else {
        tvProductCost.setVisibility(View.VISIBLE);
        tvProductCost.setText(String.format("%s:  %s", itemView.getContext().getString(R.string.cost),
            NumberFormatUtils.formatNumber(Double.valueOf(subAccessories.productCostPrice), priceScale)));
      }
      String productAttr = subAccessories.getProductAttr();
      if (TextUtils.isEmpty(productAttr)) {
        tvProductAttr.setVisibility(View.GONE);
      } else {
        tvProductAttr.setText(productAttr);
        tvProductAttr.setVisibility(View.VISIBLE);
      }
      String productLogo = subAccessories.getFirstImage();
      ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", productLogo, (ImageView) getView(R.id.iv_image));
      // The id is read before the row leaves the list. The row is then removed at its current
      // adapter position, the whole list is refreshed, and only after that is the accessory
      // dropped from ProductManager.
      getView(R.id.tv_del).setOnClickListener(v -> {
        ((SwipeMenuLayout) getView(R.id.swipe_layout)).smoothClose();
        long productId = subAccessories.productId;
        getData().remove(getAdapterPosition());
        notifyDataSetChanged();
        productManager.removeAccessory(productId);
      });
      getView(R.id.root).setOnClickListener(v -> {
        // Writes the entry to ProductManager before notifying the item-child listener, which
        // receives a null adapter argument, the clicked view and the row position.
        productManager.upsertAccessory(subAccessories);
        if (getOnItemChildClickListener() != null) {
          getOnItemChildClickListener().onItemChildClick(null, v, getAdapterPosition());
        }
      });
      AddSubView addSubView = getView(R.id.add_sub_view);
      addSubView.applyValues(CorporationManager.getScanSettings().addSubViewConfig, qytScale, false, false);
      addSubView.setQtyText(NumberFormatUtils.formatDouble(subAccessories.quantity, qytScale));
      addSubView.setAllowNegative(false);
      // A step to 0 reuses the delete button's click path, so the row and its ProductManager entry
      // go exactly as with a swipe delete. Any other value is stored on the entry, sent through
      // addAccessory and redisplayed with qytScale decimals.
      addSubView.setListener(quantity -> {
        if (quantity == 0) {
          getView(R.id.tv_del).performClick();
        } else {
          subAccessories.quantity = quantity;
          productManager.addAccessory(subAccessories);
          addSubView.setQtyText(NumberFormatUtils.formatDouble(quantity, qytScale));
        }
      });
      bindAuxQtyView(subAccessories);
    }

    private void bindAuxQtyView(SubAccessories subAccessories) {
      View llAuxRow = getView(R.id.ll_aux_row);
      TextView tvAuxUnitName = getView(R.id.tv_aux_unit_name);
      AddSubView auxQtyView = getView(R.id.add_sub_view_aux);

      // Rows without an auxiliary unit hide the whole auxiliary row and set no listener on it.
      if (!subAccessories.hasAuxUnit()) {
        llAuxRow.setVisibility(View.GONE);
      } else {
        llAuxRow.setVisibility(View.VISIBLE);
        tvAuxUnitName.setText(String.format("%s:  %s",
            itemView.getContext().getString(R.string.auxiliary_unit),
            subAccessories.auxiliaryUnitName));
        auxQtyView.applyValues(CorporationManager.getScanSettings().addSubViewConfig, qytScale, false, false);
        auxQtyView.setBlueTheme();
        auxQtyView.setQtyColor(R.color.kpBlue);
        auxQtyView.setAllowNegative(false);
        auxQtyView.setQtyText(NumberFormatUtils.formatDouble(subAccessories.auxQty, qytScale));
        // Unlike the main quantity, an auxiliary quantity of 0 is stored and upserted instead of
        // deleting the row.
        auxQtyView.setListener(auxQty -> {
          subAccessories.auxQty = auxQty;
          productManager.upsertAccessory(subAccessories);
          auxQtyView.setQtyText(NumberFormatUtils.formatDouble(auxQty, qytScale));
        });
      }
    }
  }

  class ComboSimpleChildProductListAdapterViewHolder extends BaseViewHolder {
    public ComboSimpleChildProductListAdapterViewHolder(View view) {
      super(view);
    }

    private void setData(SubAccessories subAccessories) {
      setText(R.id.tv_product_name, subAccessories.productName);
      TextView tvProductAttr = getView(R.id.tv_product_attr);
      String productAttr = subAccessories.getProductAttr();
      if (TextUtils.isEmpty(productAttr)) {
        tvProductAttr.setVisibility(View.GONE);
      } else {
        tvProductAttr.setText(productAttr);
        tvProductAttr.setVisibility(View.VISIBLE);
      }

      TextView tvSubAccessories = getView(R.id.tv_sub_auxiliary);
      // The multiplier is the planned quantity times the work order's unit ratio, or 1 without a
      // work order. Example: planned 10, unit ratio 2 and per-unit quantity 1.5 give qyt 20 and
      // quantity 30, shown as x30 followed by the unit name.
      double qyt;
      if (mWorkOrder == null) {
        qyt = 1;
      } else {
        qyt = DoubleUtil.multiply2(mWorkOrder.getPlannedQuantity(), mWorkOrder.getUnitRatio());
      }
      double quantity = DoubleUtil.multiply2(qyt, subAccessories.quantity);
      StringBuilder subAccessoriesStr = new StringBuilder("x").append(NumberFormatUtils.formatNumber(Double.valueOf(quantity), qytScale)).append(subAccessories.getUnitName());
      // The auxiliary amount is scaled by the same multiplier and shown in parentheses only when
      // non-zero. With qyt 20 and auxQty 0.5 it reads (10 followed by the auxiliary unit name).
      if (subAccessories.hasAuxUnit() && subAccessories.auxQty != 0) {
        subAccessoriesStr.append("(")
            .append(NumberFormatUtils.formatNumber(Double.valueOf(DoubleUtil.multiply2(qyt, subAccessories.auxQty)), qytScale))
            .append(subAccessories.auxiliaryUnitName)
            .append(")");
      }
      tvSubAccessories.setText(subAccessoriesStr.toString());

      TextView productStockView = getView(R.id.tv_product_stock);
      Double stockAmount = subAccessories.totalStock();
      String auxLossRatio = "";
      if (subAccessories.hasAuxUnit() && subAccessories.auxLossRatio != 0L) {
        auxLossRatio = productStockView.getContext().getString(R.string.aux_loss_ratio_format, subAccessories.getAuxLossRatioStr());
      }
      // Without stock data there is nothing to compare against, so the text stays black and the
      // line shows only the auxiliary loss ratio, or is hidden when there is none.
      if (stockAmount == null) {
        //没有库存数据时，也显示损耗率
        if (TextUtils.isEmpty(auxLossRatio)) {
          productStockView.setVisibility(View.GONE);
        } else {
          productStockView.setVisibility(View.VISIBLE);
          productStockView.setText(auxLossRatio);
        }
        tvSubAccessories.setTextColor(ContextCompat.getColor(tvSubAccessories.getContext(), R.color.black));
      } else {
        productStockView.setVisibility(View.VISIBLE);
        String lossRatio = String.format("%s: %s, %s: %s%%",
            productStockView.getContext().getString(R.string.stock),
            ProductUtils.formatQuantityWithUnits(stockAmount, subAccessories.unitList,
                qytScale),
            productStockView.getContext().getString(R.string.loss_ratio), subAccessories.getLossRatioStr());
        if (!TextUtils.isEmpty(auxLossRatio)) {
          lossRatio = String.format("%s, %s", lossRatio, auxLossRatio);
        }
        productStockView.setText(lossRatio);

        // 所需数量大于库存数量时显示红色，否则为黑色
        LinearLayout mRoot = getView(R.id.root);
        // The comparison needs a work order. Without one, the text is set to black and the
        // background to white, overwriting colours a recycled row kept from an earlier item.
        if (mWorkOrder != null) {
          // 捆绑组合明细的实际使用数量*小单位比例为homeQty
          double homeQty = DoubleUtil.multiply2(quantity, subAccessories.unitList.get(subAccessories.unitIndex).unitRatio);
          tvSubAccessories.setTextColor(ContextCompat.getColor(tvSubAccessories.getContext(), homeQty > stockAmount ? R.color.kpRed : R.color.black));
          mRoot.setBackgroundColor(ContextCompat.getColor(mRoot.getContext(), homeQty > stockAmount ? R.color.color_FFFAF2 : R.color.white));
        } else {
          tvSubAccessories.setTextColor(ContextCompat.getColor(tvSubAccessories.getContext(), R.color.black));
          mRoot.setBackgroundColor(ContextCompat.getColor(mRoot.getContext(), R.color.white));
        }
      }
    }

    /**
     * Takes the holder explicitly; convert passes the same holder it is called on.
     */
    void bindData(ComboSimpleChildProductListAdapterViewHolder holder, SubAccessories subAccessories) {
      holder.setData(subAccessories);
    }
  }

}
