/*
 * Binds rebate customers to two row layouts: item type 1 is a title row, and item type 0 is a
 * swipeable customer row. On customer rows, the customer's type decides what is shown: type 1
 * shows the pending rebate, the clear-debt button and a stop label, while other types hide both
 * and show recover. Each bound customer row registers child clicks for the operation and
 * clear-debt views, which the activity handles. smoothCloseItem closes a row's swipe menu after
 * such a click.
 */
package com.cytatix.operator.biz.shareBenefit;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.QrcodeRebateCustomer;
import com.cytatix.operator.utils.AvatarUtils;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

import image.ImageLoadManager;

public class ShareBenefitManagerAdapter extends BaseMultiItemQuickAdapter<QrcodeRebateCustomer, BaseViewHolder> {

    public ShareBenefitManagerAdapter(List<QrcodeRebateCustomer> data) {
        super(data);
        // The presenter marks the title row it inserts with itemType 1; customer rows use layout
        // 0.
        addItemType(1, R.layout.item_of_adapter_discontinued_title);
        addItemType(0, R.layout.item_of_share_benefit_manager);
    }

    private void setData(BaseViewHolder helper, QrcodeRebateCustomer customer) {
        // setGone shows the views when true, so only type 1 rows display the benefit text and
        // clear-debt button.
        boolean delete = customer.type == 1;
        helper.setGone(R.id.tv_benefit, delete)
                .setGone(R.id.tv_clear_debt, delete)
                .setText(R.id.tv_operation, delete ? R.string.stop_use : R.string.recover)
                .setText(R.id.tv_name, TextUtils.isEmpty(customer.companyName) ? customer.customerName : String.format(helper.itemView.getContext().getString(R.string.name_and_company),
                        customer.customerName, customer.companyName))
                .setText(R.id.tv_benefit, String.format(helper.itemView.getContext().getString(R.string.wait_to_share_benefit), String.valueOf(customer.unfinishedRebate)));
        // When the avatar can't be shown, the short name derived from customerName is used.
        ImageLoadManager.getInstance().loadAvatarDefault(customer.customerAvatar, helper.getView(R.id.iv_head), AvatarUtils.getShortName(customer.customerName));
        // Registered on every bind so the activity's child-click listener receives these two ids.
        helper.addOnClickListener(R.id.tv_operation, R.id.tv_clear_debt);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QrcodeRebateCustomer item) {
        // Any item type other than 0 is drawn as the title row.
        if (item.getItemType() == 0) {
            setData(helper, item);
        } else {
            helper.setText(R.id.tv_hint, R.string.is_stop_used);
        }
    }

    public void smoothCloseItem(int position) {
        // getViewByPosition can return null for a row that isn't currently laid out; the null
        // check then skips the close.
        SwipeMenuLayout layout = (SwipeMenuLayout) getViewByPosition(position, R.id.swipe_layout);
        CallbackUtils.ifNotNull(layout, SwipeMenuLayout::smoothClose);
    }

}
