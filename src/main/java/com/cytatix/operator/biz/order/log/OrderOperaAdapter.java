/*
 * Renders an order's operation log as a timeline with one layout per record item type: plain,
 * remark with up to three photos, list with a detail link, and print. convert first re-anchors the
 * vertical timeline line for the row, fills the shared date and operator fields, then picks the
 * label and extra views from the item type and, inside it, from operationType. The detail link is
 * exposed as a child click, which the hosting fragment handles.
 */
package com.cytatix.operator.biz.order.log;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;

import image.ImageLoadManager;

import java.util.List;

/**
 * 订单-操作记录适配器
 */
public class OrderOperaAdapter extends BaseMultiItemQuickAdapter<OperationRecord, BaseViewHolder> {

    protected int mMoneyScale = CorpSettingUtils.getCorpAttrCount();
    protected int mQtyScale = CorpSettingUtils.getProductSettingCount();

    /**
     * Maps item types to layouts; getItemType on each record selects the layout, and a record type
     * with no entry here gets no registered layout.
     */
    OrderOperaAdapter(List<OperationRecord> data) {
        super(data);

        addItemType(0, R.layout.item_of_sale_order_opera_normal);
        addItemType(1, R.layout.item_of_sale_order_opera_remark);
        addItemType(2, R.layout.item_of_sale_order_opera_list);
        addItemType(4, R.layout.item_of_sale_order_opera_print);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OperationRecord item) {
        // Every registered layout must have a ConstraintLayout with id root holding the line and
        // iv_oval views.
        ConstraintLayout constraintLayout = holder.getView(R.id.root);
        // A fresh set cloned from the current layout is needed because holders are recycled; the
        // old top constraint is cleared before the new one is connected.
        ConstraintSet constraintSet = new ConstraintSet();
        //复制现有约束
        constraintSet.clone(constraintLayout);
        //清空指定约束
        constraintSet.clear(R.id.line, ConstraintSet.TOP);
        // The first row starts its line below the oval marker so nothing runs above the first
        // entry; other rows run it to the parent top to join the row above. An unbound position
        // (-1) counts as not first.
        if (holder.getBindingAdapterPosition() != 0) {
            constraintSet.connect(R.id.line, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        } else {
            constraintSet.connect(R.id.line, ConstraintSet.TOP, R.id.iv_oval, ConstraintSet.BOTTOM, 0);
        }
        //应用约束
        constraintSet.applyTo(constraintLayout);

        holder.setText(R.id.tv_date, DateUtils.formatTime(item.createTime, "yyyy-MM-dd HH:mm"));
        holder.setText(R.id.tv_person_name, item.operatorName);
        switch (item.getItemType()) {
            case 0:
                // Recycled rows may have shown the extra text before; it is hidden here and only
                // the refund case turns it back on.
                holder.setGone(R.id.tv_opera_text, false);
                switch (item.operationType) {
                    case 1:
                        // 暂存为草稿
                        holder.setText(R.id.tv_opera_name, R.string.save_draft_order);
                        break;
                    case 2:
                        // 提交订货单
                        holder.setText(R.id.tv_opera_name, R.string.commit_order);
                        break;
                    case 9:
                        holder.setText(R.id.tv_opera_name, R.string.out_stock);
                        break;
                    case 5:
                        // 作废订单
                        holder.setText(R.id.tv_opera_name, R.string.invalid_order);
                        break;
                    case 3:
                        holder.setText(R.id.tv_opera_name, R.string.confirm_cloud_order);
                        break;
                    case 13:
                        // 优惠
                        String discountStr = item.content;
                        // The discount amount comes from content as text; with content "5.00" the
                        // red part reads as the currency symbol followed by 5.00.
                        holder.setText(R.id.tv_opera_name, Html.fromHtml("<font color=\"#000000\">" + mContext.getString(R.string.receive_discounts)
                                + "</font><font color=\"#ee2121\">" + LanguageUtils.getCurrencySymbol() + discountStr + "</font>"));
                        break;
                    case 25:
                        // 积分抵扣
                        String deductPointStr = item.content;
                        holder.setText(R.id.tv_opera_name, Html.fromHtml("<font color=\"#000000\">" + mContext.getString(R.string.point_deduction)
                                + "</font><font color=\"#ee2121\">" + LanguageUtils.getCurrencySymbol() + deductPointStr + "</font>"));
                        break;
                    case 26:
                        //锁单
                        holder.setText(R.id.tv_opera_name, R.string.order_lock);
                        break;
                    case 27:
                        //解锁
                        holder.setText(R.id.tv_opera_name, R.string.order_unlock);
                        break;
                    case 8:
                    case 10:
                    case 11:
                    case 15:
                        // These types have no fixed label, so the server-provided content is shown
                        // as is.
                        holder.setText(R.id.tv_opera_name, item.content);
                        break;
                    case 7:
                        holder.setText(R.id.tv_opera_name, R.string.update_order_customer);
                        break;
                    case 18:
                        // 退款
                        holder.setGone(R.id.tv_opera_text, !TextUtils.isEmpty(item.refundTips));
                        holder.setText(R.id.tv_opera_name, mContext.getString(R.string.refund_format, NumberFormatUtils.format(item.refundAmount, 2)));
                        holder.setText(R.id.tv_opera_text, !TextUtils.isEmpty(item.refundTips) ? item.refundTips : "");
                        break;
                    case 19:
                        // Builds the label by joining two string resources with no separator.
                        Context context = holder.itemView.getContext();
                        holder.setText(R.id.tv_opera_name, context.getString(R.string.affirm) + context.getString(R.string.order_draft));
                        break;
                    default:
                        // Unknown operation types clear the label so a recycled row does not keep
                        // an old one.
                        holder.setText(R.id.tv_opera_name, "");
                        break;
                }
                break;
            case 1:
                holder.setGone(R.id.ll_remark, true);
                holder.setText(R.id.tv_opera_name, R.string.change_remark);
                String remark = !TextUtils.isEmpty(item.content) ? item.content : "";
                holder.setText(R.id.tv_remark, remark);
                // The remark line is shown only when content is non-empty, so an empty remark
                // takes no space.
                holder.setGone(R.id.tv_remark, !TextUtils.isEmpty(item.content));
                // Images arrive as one comma-separated string; an empty field gives zero images,
                // and "a,b" gives two, showing image1 and image2 and hiding image3.
                final String[] images = TextUtils.isEmpty(item.image) ? new String[]{} : item.image.split(",");
                switch (images.length) {
                    case 1:
                        holder.setGone(R.id.ll_remark_image, true);
                        holder.setGone(R.id.image1, true);
                        holder.setGone(R.id.image2, false);
                        holder.setGone(R.id.image3, false);
                        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", images[0], (ImageView) holder.getView(R.id.image1));
                        break;
                    case 2:
                        holder.setGone(R.id.ll_remark_image, true);
                        holder.setGone(R.id.image1, true);
                        holder.setGone(R.id.image2, true);
                        holder.setGone(R.id.image3, false);
                        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", images[0], (ImageView) holder.getView(R.id.image1));
                        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", images[1], (ImageView) holder.getView(R.id.image2));
                        break;
                    case 3:
                        holder.setGone(R.id.ll_remark_image, true);
                        holder.setGone(R.id.image1, true);
                        holder.setGone(R.id.image2, true);
                        holder.setGone(R.id.image3, true);
                        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", images[0], (ImageView) holder.getView(R.id.image1));
                        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", images[1], (ImageView) holder.getView(R.id.image2));
                        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", images[2], (ImageView) holder.getView(R.id.image3));
                        break;
                    // Zero images, or more than three, hide the whole image row.
                    default:
                        holder.setGone(R.id.ll_remark_image, false);
                        break;
                }
                // Listeners are set on all three slots on every bind; each captures this bind's
                // array and opens the preview at its own index, and only visible slots can be
                // tapped.
                holder.getView(R.id.image1).setOnClickListener(v -> ProductImagePreviewActivity.start(mContext, images, 0));
                holder.getView(R.id.image2).setOnClickListener(v -> ProductImagePreviewActivity.start(mContext, images, 1));
                holder.getView(R.id.image3).setOnClickListener(v -> ProductImagePreviewActivity.start(mContext, images, 2));
                break;
            case 2:
                // Hides the extra text by default; only the edit case shows it again.
                holder.setGone(R.id.tv_opera_text, false);
                switch (item.operationType) {
                    case 4:
                        // A positive refund amount puts the amount into the edit label; zero or
                        // less shows the plain edit label.
                        if (item.refundAmount > 0) {
                            holder.setText(R.id.tv_opera_name, mContext.getString(R.string.edit_refund_format, NumberFormatUtils.format(item.refundAmount, 2)));
                        } else {
                            holder.setText(R.id.tv_opera_name, R.string.edit);
                        }
                        holder.setGone(R.id.tv_opera_text, !TextUtils.isEmpty(item.refundTips));
                        holder.setText(R.id.tv_opera_text, !TextUtils.isEmpty(item.refundTips) ? item.refundTips : "");
                        break;
                    case 16:
                        holder.setText(R.id.tv_opera_name, R.string.edit_distribution_mode);
                        break;
                    case 28:
                    case 29:
                        holder.setText(R.id.tv_opera_name, R.string.split_order);
                        break;
                    // Any other operation type in this layout is labelled as a receive-address
                    // change.
                    default:
                        holder.setText(R.id.tv_opera_name, R.string.change_receive_address);
                        break;
                }
                List<OperationRecord.SubOperation> subOperations = item.subOperations;
                // The link is shown only when there are sub-operations to show; clicks on it reach
                // the fragment's child click listener.
                holder.setGone(R.id.tv_look_detail, subOperations != null && !subOperations.isEmpty());
                holder.addOnClickListener(R.id.tv_look_detail);
                break;
            case 4:
                // The print-failure tip is hidden first so a recycled row does not keep it; it is
                // shown only for sub-operation type 12.
                holder.setGone(R.id.tv_remark, false);
                holder.setText(R.id.tv_opera_name, R.string.print_sale_order);
                // Expects at least one sub-operation; only the first is read, for its type and
                // content.
                OperationRecord.SubOperation subOperation = item.subOperations.get(0);
                if (subOperation.type == 12) {
                    holder.setGone(R.id.tv_remark, true);
                    holder.setText(R.id.tv_remark, R.string.print_fail_tip);
                }
                holder.setText(R.id.tv_content, subOperation.content);
                break;
            // Other item types keep only the line, date and operator set above.
            default:
                break;
        }
    }
}
