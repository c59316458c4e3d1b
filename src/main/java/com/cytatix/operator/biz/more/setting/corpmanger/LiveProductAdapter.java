/*
 * Renders one live product per grid cell: name, description, struck-through list price and current
 * price. The selected product is drawn in orange and shows its check mark and description.
 * Selection comes only from each item's select flag, which LiveOpenActivity sets.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.List;

public class LiveProductAdapter extends BaseQuickAdapter<ServiceFeeTemplate.ProductDetailsBean, BaseViewHolder> {


    LiveProductAdapter(int layoutResId, @Nullable List<ServiceFeeTemplate.ProductDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ServiceFeeTemplate.ProductDetailsBean item) {
        holder.setText(R.id.tv_name, item.subProductName);
        holder.setText(R.id.tv_remark, item.desc);

        TextView tvRmb = holder.getView(R.id.tv_symbol);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvLinePrice = holder.getView(R.id.tv_line_price);
        // The list price gets its strike-through by OR-ing the flag into the existing paint flags,
        // which keeps any flags already set.
        tvLinePrice.setText(LanguageUtils.getYuanSymbol() + NumberFormatUtils.format(item.linePrice, 2));
        tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvRmb.setText(LanguageUtils.getYuanSymbol());
        holder.setText(R.id.tv_price, NumberFormatUtils.format(item.productPrice, 2));

        // Both branches set every view, so a recycled cell never keeps the previous item's
        // highlight.
        if (item.select) {
            tvRmb.setTextColor(ContextCompat.getColor(mContext, R.color.kpOrange));
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.kpOrange));
            holder.getView(R.id.rl_foot).setSelected(true);
            holder.setVisible(R.id.iv_choose, true);
            holder.setVisible(R.id.tv_remark, true);
        } else {
            tvRmb.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
            holder.getView(R.id.rl_foot).setSelected(false);
            holder.setVisible(R.id.iv_choose, false);
            holder.setVisible(R.id.tv_remark, false);
        }
        // The tv_overflow view shows only for items with flag 1, the same items LiveOpenActivity
        // preselects.
        holder.setVisible(R.id.tv_overflow, item.flag == 1);
    }
}
