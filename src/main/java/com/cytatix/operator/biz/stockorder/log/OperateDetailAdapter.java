/*
 * Binds an operation-detail list in which each sub-operation's itemType picks one of the four
 * layouts registered in the constructor. Content rows convert the stored base quantity into the
 * unit chosen by unitIndex and format it with the quantity scale. Total rows format the amount
 * with the money scale and take their label from the type given to the constructor. Content rows
 * look at their neighbours in mData to decide which connector views show, so the order of the list
 * shapes the drawing. Tapping the description of a content row, or of a type 14 before/after row,
 * opens product detail when a positive product id is present.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.List;

public class OperateDetailAdapter extends BaseMultiItemQuickAdapter<OperationRecord.SubOperation, BaseViewHolder> {

    /**
     * Both scales are read once when the adapter is built and are passed as the scale argument to
     * NumberFormatUtils.format: money for totals, quantity for content rows.
     */
    protected int mMoneyScale = CorpSettingUtils.getCorpAttrCount();
    protected int mQtyScale = CorpSettingUtils.getProductSettingCount();

    /**
     * Picks the total row's wording and masking. 1 gives a receive change shown as is, 2 gives a
     * payable change that depends on an order permission, and other values leave the total row's
     * texts unset.
     */
    private int type;

    public OperateDetailAdapter(List<OperationRecord.SubOperation> data, int type) {
        super(data);

        // item types: 0 content, 3 before/after content, 1 title, 2 total
        addItemType(0, R.layout.item_of_operation_detail_content);
        addItemType(3, R.layout.item_of_operation_detail_content2);
        addItemType(1, R.layout.item_of_operation_detail_title);
        addItemType(2, R.layout.item_of_operation_detail_total);

        this.type = type;
    }

    /**
     * Dispatches on itemType, then, inside content and title rows, on the sub-operation's type, so
     * one type value such as 1 gives both a section title and the rows under it.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, OperationRecord.SubOperation item) {
        switch (item.itemType) {
            case 3:
                // Only type 14 fills this layout, showing the product name and the change as
                // before -> after, for example 10 -> 12.
                if (item.type == 14) {
                    String format = String.format("%s -> %s", item.beforeContent, item.afterContent);
                    holder.setText(R.id.tv_desc, item.product);
                    holder.setText(R.id.tv_content, format);

                    // The listener is set again on every bind so it always refers to the item
                    // being shown now; rows without a positive productId ignore the tap.
                    holder.getView(R.id.tv_desc).setOnClickListener(view -> {
                        if (item.productId != null && item.productId > 0) {
                            ProductDetailActivity.launchProductDetail(mContext, item.productId);
                        }
                    });
                }

                break;
            case 0: {
                double quantity;
                String unit;
                // unitIndex selects the unit the quantity is shown in
                switch (item.unitIndex) {
                    // Ratios divide the base quantity. With baseQuantity 24 and unit2Ratio 12,
                    // unitIndex 1 shows 2 in unit2Name; any index outside 1 to 4 falls back to the
                    // base quantity and unit1Name.
                    default:
                        quantity = item.baseQuantity;
                        unit = item.unit1Name;
                        break;
                    case 1:
                        quantity = item.baseQuantity / item.unit2Ratio;
                        unit = item.unit2Name;
                        break;
                    case 2:
                        quantity = item.baseQuantity / item.unit3Ratio;
                        unit = item.unit3Name;
                        break;
                    case 3:
                        quantity = item.baseQuantity / item.unit4Ratio;
                        unit = item.unit4Name;
                        break;
                    case 4:
                        quantity = item.baseQuantity / item.unit5Ratio;
                        unit = item.unit5Name;
                        break;
                }
                switch (item.type) {
                    case 1:
                    case 3: {
                        holder.setText(R.id.tv_desc, item.product);
                        // Added and changed-quantity rows get the add_format prefix only when
                        // positive, so 3 is prefixed while 0 or -2 is shown bare; an empty unit
                        // name is dropped rather than printed.
                        holder.setText(R.id.tv_quantity, quantity > 0 ? String.format(mContext.getString(R.string.add_format),
                                NumberFormatUtils.format(quantity, mQtyScale) + (TextUtils.isEmpty(unit) ? "" : unit)) :
                                NumberFormatUtils.format(quantity, mQtyScale) + (TextUtils.isEmpty(unit) ? "" : unit));
                        break;
                    }
                    case 2:
                        holder.setText(R.id.tv_desc, item.product);
                        // Deleted quantities are negated before formatting, so removing 5 in the
                        // chosen unit shows -5 followed by the unit name.
                        holder.setText(R.id.tv_quantity,
                                NumberFormatUtils.format(0 - quantity, mQtyScale) + (TextUtils.isEmpty(unit) ? "" : unit));
                        break;

                    case 8:
                        // Types 8 and 13 are text-only rows, so the quantity text is cleared
                        // explicitly instead of keeping a value from an earlier bind.
                        holder.setText(R.id.tv_desc, item.content);
                        holder.setText(R.id.tv_quantity, "");
                        break;

                    case 13:
                        holder.setText(R.id.tv_desc, item.beforeContent);
                        holder.setText(R.id.tv_quantity, "");
                        break;
                }

                int position = holder.getAdapterPosition();
                // top_view shows for positions 0 and 1 or when the row above is content;
                // bottom_line shows on the last row or when the row below is content. With a title
                // at 2 and content at 3 and 4, row 3 hides top_view and shows bottom_line.
                holder.setGone(R.id.top_view, position - 1 <= 0 || mData.get(position - 1).itemType == 0);
                holder.setGone(R.id.bottom_line, position + 1 >= mData.size() ||
                        mData.get(position + 1).itemType == 0);
                // The arrow shows only for rows that can open a product, matching the guard in the
                // click listener below.
                holder.setGone(R.id.iv_arrow, item.productId != null && item.productId > 0);

                holder.getView(R.id.tv_desc).setOnClickListener(view -> {
                    if (item.productId != null && item.productId > 0) {
                        ProductDetailActivity.launchProductDetail(mContext, item.productId);
                    }
                });
                break;
            }
            case 1: {
                switch (item.type) {
                    case 1:
                        holder.setText(R.id.tv_title, R.string.add_product1);
                        break;
                    case 2:
                        holder.setText(R.id.tv_title, R.string.delete_product);
                        break;
                    case 3:
                        holder.setText(R.id.tv_title, R.string.change_number);
                        break;
                    case 13:
                        holder.setText(R.id.tv_title, R.string.edit_other_receive);
                        break;
                    case 14:
                        holder.setText(R.id.tv_title, R.string.update_exclude_stock);
                        break;
                }
                // A title row shows its top line unless it is the first row of the list.
                holder.setGone(R.id.top_line, holder.getAdapterPosition() != 0);

                break;
            }
            case 2:

                // The label comes from the constructor's type, not the item. Positive amounts get
                // the add_format prefix, so 12.5 is prefixed while -3 shows as is.
                switch (type) {
                    case 1:
                        holder.setText(R.id.tv_sub_title, item.amount > 0 ?
                        String.format(mContext.getString(R.string.add_format), NumberFormatUtils.format(item.amount, mMoneyScale)) : NumberFormatUtils.format(item.amount, mMoneyScale));
                        holder.setText(R.id.title, mContext.getString(R.string.receive_change));
                        break;
                    case 2:
                        // A payable change is replaced by four asterisks when
                        // AuthorityUtils.isOrderAllowed refuses the checked flag; otherwise it is
                        // formatted like the receive case.
                        holder.setText(R.id.tv_sub_title,
                                !AuthorityUtils.isOrderAllowed(256L) ? "****"
                                        : (item.amount > 0 ?
                                        String.format(mContext.getString(R.string.add_format), NumberFormatUtils.format(item.amount, mMoneyScale)) : NumberFormatUtils.format(item.amount, mMoneyScale))
                        );
                        holder.setText(R.id.title, mContext.getString(R.string.payable_change));
                        break;
                }
                break;
        }


    }

}
