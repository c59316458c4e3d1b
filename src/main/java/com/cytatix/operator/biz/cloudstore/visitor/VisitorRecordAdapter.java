/*
 * Binds each visitor or customer row of the visitor list. A row shows avatar, name, contact and
 * badges, plus action buttons that depend on three things: picking mode, whether the visitor is an
 * owned customer (non-zero customerId), and the corporation's cloud store flag. Taps on the action
 * buttons and on the row are forwarded to a single OnChildClickListener together with the row's
 * adapter position. Every action except the order button also closes the row's swipe menu first.
 */
package com.cytatix.operator.biz.cloudstore.visitor;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.utils.AvatarUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.OrderProductUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.VersionVisibility;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

import image.ImageLoadManager;

public class VisitorRecordAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {
    /**
     * Only one listener is kept; while it is null, taps only close the swipe menu.
     */
    private OnChildClickListener mListener;
    /**
     * True when the list is used to pick a customer; that mode shows a "select" action in place of
     * ordering and management actions.
     */
    private boolean selectCustomer;

    VisitorRecordAdapter(int layoutResId, @Nullable List<Customer> data, boolean selectCustomer) {
        super(layoutResId, data);
        this.selectCustomer = selectCustomer;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Customer visitorRecordModel) {
        // Null or empty avatar and name are replaced by "" so the loader and getShortName always
        // receive a string.
        ImageLoadManager.getInstance().loadAvatarDefault(TextUtils.isEmpty(visitorRecordModel.customerEntity.customerAvatar) ? ""
                        : visitorRecordModel.customerEntity.customerAvatar, helper.getView(R.id.iv_avatar),
                AvatarUtils.getShortName(TextUtils.isEmpty(visitorRecordModel.customerEntity.customerName) ? ""
                        : visitorRecordModel.customerEntity.customerName));

        String customerName = visitorRecordModel.customerEntity.customerName;
        // With a company name the row shows both values through customer_name_format; without one
        // it shows the plain name.
        if (!TextUtils.isEmpty(visitorRecordModel.customerEntity.companyName)) {
            customerName = String.format(helper.itemView.getContext().getString(R.string.customer_name_format),
                    visitorRecordModel.customerEntity.customerName, visitorRecordModel.customerEntity.companyName);
        }
        helper.setText(R.id.tv_name, customerName);

        //电话，无电话取邮箱
        String customerPhone = visitorRecordModel.customerEntity.customerPhone;
        // The email is used when the phone is empty or when the current staff member may not view
        // the phone of a customer handled by handlerStaffId; the email may itself be empty.
        if (TextUtils.isEmpty(customerPhone) || !SessionManager.getInstance().getStaffRead()
                .hasViewCustomerPhone(visitorRecordModel.customerEntity.handlerStaffId)) {
            customerPhone = visitorRecordModel.customerEntity.customerEmail;
        }

        // Four cases: phone "123" with number "C7" gives vertical_line formatted with both values,
        // only "C7" gives "C7", only "123" gives "123", and neither gives an empty line.
        if (!TextUtils.isEmpty(visitorRecordModel.customerEntity.customerNo) && !TextUtils.isEmpty(customerPhone)) {
            helper.setText(R.id.tv_phone, String.format(mContext.getString(R.string.vertical_line), customerPhone, visitorRecordModel.customerEntity.customerNo));
        } else if (!TextUtils.isEmpty(visitorRecordModel.customerEntity.customerNo) && TextUtils.isEmpty(customerPhone)) {
            helper.setText(R.id.tv_phone, visitorRecordModel.customerEntity.customerNo);
        } else if (TextUtils.isEmpty(visitorRecordModel.customerEntity.customerNo) && !TextUtils.isEmpty(customerPhone)) {
            helper.setText(R.id.tv_phone, customerPhone);
        } else {
            helper.setText(R.id.tv_phone, "");
        }

        // In this library setGone's boolean means shown, so the visitor badge appears only when
        // customerId is 0.
        helper.setGone(R.id.tv_visitor, visitorRecordModel.customerEntity.customerId == 0);

        // The cloud badge shows for owned customers with status bit 0x10 or 0x20 set; status 0x21
        // shows it, status 0x01 does not.
        boolean cloudChecked = visitorRecordModel.customerEntity.customerId != 0 && ((visitorRecordModel.customerEntity.customerStatus & 0x10L) != 0 ||
                (visitorRecordModel.customerEntity.customerStatus & 0x20L) != 0);
        helper.setGone(R.id.iv_cloud_checked, cloudChecked);

        // Picking mode shows the orange "select" action, hides the bottom area and keeps delete
        // hidden.
        if (selectCustomer) {
            helper.setText(R.id.tv_order_placing, helper.itemView.getContext().getString(R.string.select));
            helper.setGone(R.id.ll_bottom, false);
            helper.setVisible(R.id.tv_order_placing, true);
            helper.setVisible(R.id.iv_order_placing, true);
            helper.setTextColor(R.id.tv_order_placing, mContext.getResources().getColor(R.color.kpOrange));
            helper.setVisible(R.id.tv_delete, false);
        } else {
            // The visit count is always written, but whether it is shown depends on
            // VersionVisibility.
            helper.setText(R.id.tv_visitor_time, String.format(mContext.getString(R.string.visitor_time_format), visitorRecordModel.customerEntity.visitNum));
            helper.setVisible(R.id.tv_visitor_time, VersionVisibility.isVersionVisible());

            //备注地址
            helper.setGone(R.id.tv_address, !TextUtils.isEmpty(visitorRecordModel.getAddress()));
            helper.setText(R.id.tv_address, visitorRecordModel.getAddress());

            //日期
            if (DateUtils.isToday(visitorRecordModel.visitTime)) {
                helper.setText(R.id.tv_time, DateUtils.formatTime(visitorRecordModel.visitTime, "HH:mm"));
            } else if (DateUtils.isYesterday(visitorRecordModel.visitTime)) {
                helper.setText(R.id.tv_time, String.format("%s %s", mContext.getString(R.string.yesterday), DateUtils.formatTime(visitorRecordModel.visitTime, "HH:mm")));
            } else {
                helper.setText(R.id.tv_time, DateUtils.formatTime(visitorRecordModel.visitTime, "yyyy-MM-dd"));
            }

            // customerId 0 marks a visitor who is not yet a customer; the action becomes a green
            // "add" button and the remark shows when non-empty.
            if (visitorRecordModel.customerEntity.customerId == 0) {
                // 未拥有客户
                helper.setText(R.id.tv_order_placing, helper.itemView.getContext().getString(R.string.add));
                helper.setVisible(R.id.tv_order_placing, true);
                helper.setVisible(R.id.iv_order_placing, true);
                helper.setBackgroundRes(R.id.tv_order_placing, R.drawable.shape_kpgreen_round_4dp);
                helper.setTextColor(R.id.tv_order_placing, mContext.getResources().getColor(R.color.white));
                //备注
                helper.setGone(R.id.tv_remark, !TextUtils.isEmpty(visitorRecordModel.customerEntity.content));
                helper.setText(R.id.tv_remark, visitorRecordModel.customerEntity.content);
                // 若店铺开关打开，则无论拒绝与否，客户均不显示拉黑按钮。若店铺关闭，则未拒绝的显示拉黑按钮；
                // 若店铺关闭，则拒绝的客户显示删除按钮
                helper.setGone(R.id.tv_black, (DIProvider.getShopManager().getSaleManager().getCorporationSetting().cloudStoreFlag & 1L) == 0 && visitorRecordModel.visitCloudSwitchType == 0);
                helper.setGone(R.id.tv_delete, (DIProvider.getShopManager().getSaleManager().getCorporationSetting().cloudStoreFlag & 1L) == 0 && visitorRecordModel.visitCloudSwitchType == 1);
            } else {
                // 拥有客户
                if ((visitorRecordModel.customerEntity.customerStatus & 1L) != 0) {
                    helper.setText(R.id.tv_order_placing, helper.itemView.getContext().getString(R.string.order_placing));
                    helper.setVisible(R.id.tv_order_placing, PermissionUtils.isOrderFunctionReady());
                    helper.setVisible(R.id.iv_order_placing, PermissionUtils.isOrderFunctionReady());
                    helper.setTextColor(R.id.tv_order_placing, mContext.getResources().getColor(R.color.kpOrange));
                    // selectCustomer is always false in this branch, since picking mode was
                    // handled above.
                    OrderProductUtils.setCartButtonStyle(helper.getView(R.id.tv_order_placing), selectCustomer);

                    helper.setGone(R.id.tv_remark, false);
                    helper.setGone(R.id.tv_delete, false);
                    helper.setGone(R.id.tv_black, false);
                } else {
                    helper.setText(R.id.tv_order_placing, helper.itemView.getContext().getString(R.string.order_placing));
                    helper.setVisible(R.id.tv_order_placing, PermissionUtils.isOrderFunctionReady());
                    helper.setVisible(R.id.iv_order_placing, PermissionUtils.isOrderFunctionReady());
                    helper.setTextColor(R.id.tv_order_placing, mContext.getResources().getColor(R.color.kpOrange));
                    OrderProductUtils.setCartButtonStyle(helper.getView(R.id.tv_order_placing), selectCustomer);

                    helper.setGone(R.id.tv_remark, false);
                    helper.setGone(R.id.tv_delete, false);
                    helper.setGone(R.id.tv_black, false);
                }
            }
        }
        // Listeners are set again on every bind, and the position is read when the tap happens, so
        // a recycled or moved row reports where it is now rather than where it was bound.
        helper.getView(R.id.iv_order_placing).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onChildClick(helper.getView(R.id.iv_order_placing), helper.getAdapterPosition());
            }
        });

        // Delete, block and row taps close the swipe menu before notifying, so the row does not
        // stay open after the action; the order icon leaves it as it is.
        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
            ((SwipeMenuLayout) helper.getView(R.id.swipe_layout)).smoothClose();
            if (mListener != null) {
                mListener.onChildClick(helper.getView(R.id.tv_delete), helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.tv_black).setOnClickListener(v -> {
            ((SwipeMenuLayout) helper.getView(R.id.swipe_layout)).smoothClose();
            if (mListener != null) {
                mListener.onChildClick(helper.getView(R.id.tv_black), helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.root).setOnClickListener(v -> {
            ((SwipeMenuLayout) helper.getView(R.id.swipe_layout)).smoothClose();
            if (mListener != null) {
                mListener.onChildClick(helper.getView(R.id.root), helper.getAdapterPosition());
            }
        });

    }

    /**
     * It takes this adapter's own listener type, so it is an overload beside the base adapter's
     * item click setter, not a replacement for it; a later call replaces the earlier listener.
     */
    public void setOnItemClickListener(OnChildClickListener listener) {
        mListener = listener;
    }

    /**
     * The view is the tapped child (order icon, delete, block or row root), and position is the
     * holder's adapter position at tap time, which RecyclerView reports as NO_POSITION when the
     * row is no longer bound.
     */
    public interface OnChildClickListener {
        void onChildClick(View view, int position);
    }
}
