/*
 * Binds each staff statistics row to a list item. It loads the avatar with a short-name fallback
 * and highlights the current search keyword in the name. It shows four formatted figures and shows
 * profit only when the product permission check for 32L passes.
 */
package com.cytatix.operator.biz.statistic.salesman;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.StaffStat;
import com.cytatix.operator.utils.AvatarUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.PermissionUtils;

import java.util.List;

import image.ImageLoadManager;

@Deprecated
public class SalesmanStatisticAdapter extends BaseQuickAdapter<StaffStat, BaseViewHolder> {

    /**
     * The keyword to highlight in names starts empty. Changing it does not rebind rows by itself;
     * rows pick it up on the next notifyDataSetChanged.
     */
    private String mSearchContent = "";

    SalesmanStatisticAdapter(int layoutResId, @Nullable List<StaffStat> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffStat item) {
        // A null or empty staff name becomes "", so the avatar short name and the highlight always
        // get a non-null string.
        String name = TextUtils.isEmpty(item.handlerStaffName) ? "" : item.handlerStaffName;
        ImageLoadManager.getInstance().loadAvatarDefault(item.handlerStaffPic,
                (ImageView) helper.getView(R.id.iv_user_head), AvatarUtils.getShortName(name));
        helper.setText(R.id.tv_user_name, name);
        KeyboardUtils.highlightKeyword((TextView) helper.getView(R.id.tv_user_name), mSearchContent);
        helper.setText(R.id.tv_sale, MoneyFormatter.format(item.receivable));
        helper.setText(R.id.tv_profit, MoneyFormatter.format(item.profit));
        helper.setText(R.id.tv_quantity, MoneyFormatter.format(item.quantity));
        helper.setText(R.id.tv_order_count, MoneyFormatter.format(item.orderCount));

        // The profit value and its title share one permission check, so they are shown or hidden
        // together.
        helper.setVisible(R.id.tv_profit, PermissionUtils.hasProductPermission(32L));
        helper.setVisible(R.id.tv_profit_title, PermissionUtils.hasProductPermission(32L));
    }

    void setSearchContent(String searchContent) {
        this.mSearchContent = searchContent;
    }
}
