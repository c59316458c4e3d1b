/*
 * Binds customer rows for both the member list and the recommendation list; the relevance flag
 * chooses between them. Recommended rows add the company name to the customer name when one exists
 * and show the order-placing controls, while member rows show the remove control. Each row shows a
 * contact line built from phone or email and the customer number, the handler, the avatar, the
 * last-sale date, the address and a status icon. The remove button closes its swipe menu and then
 * forwards the click to the item-child listener itself.
 */
package com.cytatix.operator.biz.customer.company;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.utils.AvatarUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.widget.SwipeMenuLayout;

import image.ImageLoadManager;

import java.util.List;

public class CompanyMembersAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {
    /**
     * True for the recommendation list and false for the member list; it picks the name format and
     * which action controls are visible.
     */
    private boolean mRelevance;

    CompanyMembersAdapter(int layoutResId, @Nullable List<Customer> data, boolean relevance) {
        super(layoutResId, data);
        this.mRelevance = relevance;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Customer item) {
        // A null item skips the content binding, but the action controls and click wiring below
        // still run.
        if (item != null) {
            String customerName = item.customerEntity.customerName;
            // 若公司名不为空且是推荐列表，则同时显示公司名
            holder.setText(R.id.tv_name, !TextUtils.isEmpty(item.customerEntity.companyName) && mRelevance ? String.format(mContext.getString(R.string.customer_name_format), customerName, item.customerEntity.companyName) : customerName);
            // 手机号或客户编号至少显示一个，都为空时不显示
            String phoneOrEmail;
            // The phone is used only when it is non-empty and the current staff may view phones
            // for this customer's handler; otherwise the email is used, even if it is empty.
            if (TextUtils.isEmpty(item.customerEntity.customerPhone) || !SessionManager.getInstance().getStaffRead().hasViewCustomerPhone(item.customerEntity.handlerStaffId)) {
                phoneOrEmail = item.customerEntity.customerEmail;
            } else {
                phoneOrEmail = item.customerEntity.customerPhone;
            }
            // Four cases: with both values, vertical_line formats contact and number; with only
            // one, that value is shown alone; with neither, the text is blank.
            if (!TextUtils.isEmpty(item.customerEntity.customerNo) && !TextUtils.isEmpty(phoneOrEmail)) {
                holder.setText(R.id.tv_phone, String.format(mContext.getString(R.string.vertical_line), phoneOrEmail, item.customerEntity.customerNo));
            } else if (!TextUtils.isEmpty(item.customerEntity.customerNo) && TextUtils.isEmpty(phoneOrEmail)) {
                holder.setText(R.id.tv_phone, item.customerEntity.customerNo);
            } else if (TextUtils.isEmpty(item.customerEntity.customerNo) && !TextUtils.isEmpty(phoneOrEmail)) {
                holder.setText(R.id.tv_phone, phoneOrEmail);
            } else {
                holder.setText(R.id.tv_phone, "");
            }
            TextView handler = holder.getView(R.id.tv_handler);
            handler.setText(item.customerEntity.handlerStaffName);
            PermissionUtils.applyVisibility(3, 2L, handler);
            ImageLoadManager.getInstance().loadAvatar(item.customerEntity.customerAvatar, holder.getView(R.id.iv_avatar), 80, 80, AvatarUtils.getDefaultAvatar(item.customerEntity.customerName), true);
            // A latestSalesTime of 0 gives an empty label; otherwise the sort label and the
            // yyyy-MM-dd date are joined, and any desc_order text is removed from the result.
            holder.setText(R.id.tv_filter_type, (item.tradeCollectEntity.latestSalesTime == 0 ? "" :
                    String.format("%s %s", mContext.getString(R.string.sort_by_last_sale), DateUtils.formatTime(item.tradeCollectEntity.latestSalesTime, "yyyy-MM-dd"))).replace(mContext.getString(R.string.desc_order), ""));

            // setGone(id, true) makes the view visible, so the address row shows only when the
            // address is non-empty.
            holder.setGone(R.id.tv_address, !TextUtils.isEmpty(item.getAddress()));
            holder.setText(R.id.tv_address, item.getAddress());

            long status = item.customerEntity.customerStatus;
            // Shown when either status bit 0x10 or 0x20 is set: for example 0x30 or 0x11 shows the
            // icon, and 0x0F hides it.
            holder.setGone(R.id.iv_cloud_checked, (status & 0x10L) != 0 || (status & 0x20L) != 0);
        }
        // The flag is !mRelevance for the remove control and mRelevance for the order controls, so
        // the two lists always get opposite controls.
        holder.setGone(R.id.tv_remove, !mRelevance);
        holder.setGone(R.id.tv_order_placing, mRelevance);
        holder.setGone(R.id.iv_order_placing, mRelevance);

        holder.addOnClickListener(R.id.tv_remove);
        holder.addOnClickListener(R.id.iv_order_placing);

        // Setting this listener replaces any earlier click listener on tv_remove. It closes the
        // swipe menu first, then forwards the click only while the holder still has an adapter
        // position.
        holder.getView(R.id.tv_remove).setOnClickListener(v -> {
            ((SwipeMenuLayout) holder.getView(R.id.swipe_layout)).smoothClose();
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(this, v, holder.getAdapterPosition());
                }
            }
        });
    }
}
