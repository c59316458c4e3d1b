/*
 * Binds the rows of a stock order's operation timeline, each record's itemType choosing one of
 * four layouts: a plain entry, an entry with a detail button, a remark with up to three images, or
 * an embedded list of other-expense lines. Every row first reattaches its vertical line and fills
 * date, operator and content, then the type branch overrides or adds views. Detail-button clicks
 * are only registered here and reach whoever set the adapter's child-click listener.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.pojo.StockOrderOperateRecord;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.LanguageUtils;

import java.util.List;

import image.ImageLoadManager;

public class StockOrderOperateAdapter extends BaseMultiItemQuickAdapter<StockOrderOperateRecord, BaseViewHolder> {

    protected int mMoneyScale = DIProvider.getShopManager().getSaleManager().getMoneyScale();
    protected int mQtyScale = DIProvider.getShopManager().getSaleManager().getQtyScale();

    StockOrderOperateAdapter(List<StockOrderOperateRecord> data) {
        super(data);

        addItemType(0, R.layout.item_of_stock_order_opera_normal);
        addItemType(2, R.layout.item_of_stock_order_opera_list);
        addItemType(1, R.layout.item_of_stock_order_opera_remark);
        addItemType(3, R.layout.item_of_stock_order_opera_other);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StockOrderOperateRecord item) {
        // 设置线条的显示
        ConstraintLayout constraintLayout = (ConstraintLayout) helper.getView(R.id.root);
        ConstraintSet constraintSet = new ConstraintSet();
        // The line's top constraint is cleared before reconnecting, since a reused row may hold
        // the other anchor from an earlier bind.
        constraintSet.clone(constraintLayout);
        constraintSet.clear(R.id.line, ConstraintSet.TOP);
        // Only the first row starts its line below the oval, so the timeline does not reach above
        // the first entry; later rows run from the top to join the row above.
        if (helper.getBindingAdapterPosition() != 0) {
            constraintSet.connect(R.id.line, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        } else {
            constraintSet.connect(R.id.line, ConstraintSet.TOP, R.id.iv_oval, ConstraintSet.BOTTOM, 0);
        }
        constraintSet.applyTo(constraintLayout);

        helper.setText(R.id.tv_date, DateUtils.formatTime(item.createTime, "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_person_name, item.operatorName);
        helper.setText(R.id.tv_opera_name, item.content);

        switch (item.getItemType()) {
            case 0:
                int operationType = item.operationType;
                // Types 9 and 12 replace the plain text with a black label and, in red, the
                // currency symbol followed by the record's content string as is.
                if (operationType == 9) {
                    String name = "<font color=\"#000000\">" + mContext.getString(R.string.stock_order_pay_discount) + "</font>" +
                            "<font color=\"#ee2121\">" + LanguageUtils.getCurrencySymbol() + item.content + "</font>";
                    helper.setText(R.id.tv_opera_name, Html.fromHtml(name));
                } else if (operationType == 12) {
                    String name = "<font color=\"#000000\">" + mContext.getString(R.string.pay_discount) + "</font>" +
                            "<font color=\"#ee2121\">" + LanguageUtils.getCurrencySymbol() + item.content + "</font>";
                    helper.setText(R.id.tv_opera_name, Html.fromHtml(name));
                }

                break;
            case 2:
                List<OperationRecord.SubOperation> operations = item.subOperations;
                // The detail button shows only when there are sub-operations to open.
                helper.setGone(R.id.tv_look_detail, operations != null && !operations.isEmpty());
                helper.addOnClickListener(R.id.tv_look_detail);
                break;
            case 1:
                helper.setGone(R.id.ll_remark, true);
                helper.setText(R.id.tv_opera_name, R.string.change_remark);
                helper.setText(R.id.tv_remark, TextUtils.isEmpty(item.content) ? "" : item.content);
                helper.setGone(R.id.tv_remark, !TextUtils.isEmpty(item.content));
                // image holds comma-separated paths. For a,b there are two entries, so image1 and
                // image2 show and image3 is gone; an empty value hides the whole image row.
                String[] pics = TextUtils.isEmpty(item.image) ? new String[0] : item.image.split(",");
                helper.setGone(R.id.ll_remark_image, pics.length > 0);
                helper.setGone(R.id.image1, pics.length > 0);
                helper.setGone(R.id.image2, pics.length > 1);
                helper.setGone(R.id.image3, pics.length > 2);
                // Index 0 goes to image1, index 1 to image2, and every later index to image3.
                Stream.of(pics).forEachIndexed((index, s) -> {
                    ImageLoadManager.getInstance()
                            .loadGoodsLogo("product_img_small", s, (ImageView) helper.getView(index == 0 ? R.id.image1 :
                                    (index == 1 ? R.id.image2 : R.id.image3)));
                });

                // Each thumbnail opens the preview at its own index in the full pics array.
                helper.getView(R.id.image1).setOnClickListener(view -> ProductImagePreviewActivity.start(mContext, pics, 0));

                helper.getView(R.id.image2).setOnClickListener(view -> ProductImagePreviewActivity.start(mContext, pics, 1));

                helper.getView(R.id.image3).setOnClickListener(view -> ProductImagePreviewActivity.start(mContext, pics, 2));

                break;
            case 3: {
                helper.setText(R.id.tv_opera_name, mContext.getString(R.string.edit_other_expense));
                // A new layout manager and OtherExpenseLogAdapter are attached on each bind, so
                // the nested list shows this record's subOperations.
                RecyclerView recyclerView = helper.getView(R.id.rv_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                new OtherExpenseLogAdapter(item.subOperations).bindToRecyclerView(recyclerView);
                break;
            }
        }
    }
}
