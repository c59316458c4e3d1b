/*
 * Binds one CustomerStat to each row of the customer ranking list: avatar, name, an optional
 * company, and formatted sales, profit, quantity and order count. The current search text is kept
 * here and used on every bind to highlight matches in the name and company. After the text
 * changes, the rows must be bound again for the highlight to update.
 */
package com.cytatix.operator.biz.statistic.customer;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.CustomerStat;
import com.cytatix.operator.utils.ChineseTextUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.TextInputHelper;

import java.util.List;

import image.ImageLoadManager;

@Deprecated
public class CustomerStatisticAdapter extends BaseQuickAdapter<CustomerStat, BaseViewHolder> {

    /**
     * Starts as an empty string rather than null, so the first binds pass a non-null keyword.
     */
    private String mSearchContent = "";

    CustomerStatisticAdapter(int layoutResId, @Nullable List<CustomerStat> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerStat item) {
        ImageLoadManager.getInstance().loadAvatarDefault(item.customerPic,
                (ImageView) helper.getView(R.id.iv_user_head),
                ChineseTextUtil.getShortName(item.customerName));
        helper.setText(R.id.tv_user_name, item.customerName);
        TextInputHelper.highlightKeyword((TextView) helper.getView(R.id.tv_user_name), mSearchContent);

        if (TextUtils.isEmpty(item.customerCompany)) {
            // In this adapter, setGone(id, false) hides the view and setGone(id, true) shows it.
            // The company line is therefore hidden when the company is null or empty.
            helper.setGone(R.id.tv_company_name, false);

        } else {
            helper.setGone(R.id.tv_company_name, true);
            // The company is placed into the R.string.dot1 format before highlighting, so the
            // highlight runs over the formatted text.
            helper.setText(R.id.tv_company_name, String.format(mContext.getString(R.string.dot1), item
                    .customerCompany));
            TextInputHelper.highlightKeyword((TextView) helper.getView(R.id.tv_company_name), mSearchContent);
        }
        helper.setText(R.id.tv_sale, NumberFormatUtils.formatNumber(item.receivable));
        helper.setText(R.id.tv_profit, NumberFormatUtils.formatNumber(item.profit));
        helper.setText(R.id.tv_quantity, NumberFormatUtils.formatNumber(item.quantity));
        helper.setText(R.id.tv_order_count, NumberFormatUtils.formatNumber(item.orderCount));
        // profit is only shown with permission 32
        helper.setVisible(R.id.tv_profit, PermissionUtils.hasProductPermission(32L));
        // The title and the value use the same check, so they are shown or hidden together;
        // setVisible hides them but keeps their space in the row.
        helper.setVisible(R.id.tv_profit_title, PermissionUtils.hasProductPermission(32L));
    }

    /**
     * Affects only rows bound afterwards; each caller in the fragment reloads the page right after
     * setting it.
     */
    void setSearchContent(String mSearchContent) {
        this.mSearchContent = mSearchContent;
    }
}
