/*
 * Binds customer rows for a multi-type RecyclerView list: plain customer cards, replenishment
 * rows, and title and interval rows that have a layout but no binding. For each customer card,
 * convert hands off to setCustomerInfo. It fills name, contact, sort-dependent summary, address
 * and status, then picks the action button from mode flags fixed at construction: add member,
 * select, merge, joint mall, or place order. The multiple-choice flag, the two selection sets and
 * the select-all flag can change later and are read on every bind, so rows show a change only once
 * they are bound again. Point rule tags come from a dictionary the caller fills through
 * getPointRuleDict.
 */
package com.cytatix.operator.biz.customer;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.point.PointRuleTagAdapter;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.PointRule;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.ChineseTextUtil;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.OrderProductUtils;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;

import image.ImageLoadManager;

import java.util.HashMap;
import java.util.List;

public class CustomerListAdapter extends BaseMultiItemQuickAdapter<Customer, BaseViewHolder> {

    /**
     * 规则字典
     */
    private HashMap<Long, List<PointRule>> mPointRuleDict = null;

    /**
     * When true, the sort-dependent summary line is not touched, and the flag is also passed to
     * OrderProductUtils.hasCartOrder for the order button test.
     */
    private final boolean mOffline;

    private final boolean mSelectCustomer;

    /**
     * Decimal places for balance, debt and turnover figures; fixed at 2 in the constructor, while
     * order counts are formatted with 0.
     */
    private final int mMoneyScale;

    /**
     * Must be set through setSortKey before an online customer row is bound, because
     * setCustomerInfo calls equals on it; its values match the keys built by
     * CustomerListPresenter.buildSortOptions.
     */
    private String mSortKey;

    private final boolean mAddMember;

    private final boolean jointMall;

    /**
     * In merge mode the order button is hidden, and the row whose customer id equals
     * mRemoveCustomerId shows the disabled overlay.
     */
    private final boolean mChooseMergeCustomer;

    private boolean mMultipleChoice;

    /**
     * Customer ids whose checkbox state is read together with isSelectAll; see the selection
     * expression in setCustomerInfo.
     */
    private LongSparseArray<Long> mSelectedCustomers;

    /**
     * Ids present here get a disabled checkbox, which takes precedence over mSelectedCustomers.
     */
    private LongSparseArray<Long> mLastSelectedCustomers;

    /**
     * In multiple-choice mode, true replaces the checkbox with swipe-to-delete.
     */
    private boolean isSelected;
    /**
     * Changing it through setSelectAll does not notify the list, so the caller must rebind rows
     * for the new value to show.
     */
    private boolean isSelectAll;

    private final long mRemoveCustomerId;

    /**
     * Compared with each customer's companyId in add-member mode to tell a customer linked to this
     * company from one linked to another.
     */
    private final long mCompanyId;

    public CustomerListAdapter(@Nullable List<Customer> data, boolean offline, boolean selectCustomer, boolean chooseMergeCustomer, boolean addMember, boolean jointMall, boolean multipleChoice, boolean selected, long removeCustomerId, long companyId, LongSparseArray<Long> selectedCustomers, LongSparseArray<Long> lastSelectedCustomers) {
        super(data);
        // Type 0 is a customer card and type 3 a replenishment row; types 1 and 2 only inflate
        // layouts, and they are the title and interval rows that CustomerListPresenter inserts.
        addItemType(1, R.layout.item_of_customer_title);
        addItemType(0, R.layout.adapter_item_customer);
        addItemType(2, R.layout.item_of_customer_interval);
        addItemType(3, R.layout.layout_of_customer_replenishment);
        mMoneyScale = 2;
        this.jointMall = jointMall;
        this.mOffline = offline;
        this.mSelectCustomer = selectCustomer;
        mLastSelectedCustomers = lastSelectedCustomers;
        mChooseMergeCustomer = chooseMergeCustomer;
        mAddMember = addMember;
        this.mMultipleChoice = multipleChoice;
        this.mRemoveCustomerId = removeCustomerId;
        this.mCompanyId = companyId;
        mSelectedCustomers = selectedCustomers;
        this.isSelected = selected;
    }

    /**
     * 设置客户信息
     */
    @SuppressLint("SetTextI18n")
    private void setCustomerInfo(final BaseViewHolder helper, Customer item) {
        if (item != null) {
            helper.addOnClickListener(R.id.body);
            TextView tvCompany = helper.getView(R.id.tv_company);
            if (!TextUtils.isEmpty(item.customerEntity.companyName)) {
                tvCompany.setText("@" + item.customerEntity.companyName);
                tvCompany.setVisibility(View.VISIBLE);
            } else {
                tvCompany.setVisibility(View.GONE);
            }


            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.customerEntity.customerName);
            tvName.getPaint().setFakeBoldText(true);
            TextView tvOrderPlacing = helper.getView(R.id.tv_order_placing);

            String customerPhone;
            // The formatted phone is used only if it is present and the current staff may view
            // phones for this customer's handler; otherwise the email is used, which may itself be
            // empty.
            if (!TextUtils.isEmpty(item.customerEntity.customerPhone)
                    && SessionManager.getInstance().getStaffRead().hasViewCustomerPhone(item.customerEntity.handlerStaffId)) {
                customerPhone = NumberFormatUtils.formatPhone(item.customerEntity.customerPhone);
            } else {
                customerPhone = item.customerEntity.customerEmail;
            }
            // Joins contact and customer number with the vertical_line format when both exist,
            // else shows whichever exists, else clears the text so a recycled view shows no
            // earlier value.
            if (!TextUtils.isEmpty(item.customerEntity.customerNo) && !TextUtils.isEmpty(customerPhone)) {
                helper.setText(R.id.tv_phone, String.format(mContext.getString(R.string.vertical_line), customerPhone, item.customerEntity.customerNo));
            } else if (!TextUtils.isEmpty(item.customerEntity.customerNo) && TextUtils.isEmpty(customerPhone)) {
                helper.setText(R.id.tv_phone, item.customerEntity.customerNo);
            } else if (TextUtils.isEmpty(item.customerEntity.customerNo) && !TextUtils.isEmpty(customerPhone)) {
                helper.setText(R.id.tv_phone, customerPhone);
            } else {
                helper.setText(R.id.tv_phone, "");
            }
            TextView tvHandler = helper.getView(R.id.tv_handler);
            tvHandler.setText(item.customerEntity.handlerStaffName);
            AuthorityUtils.applyVisibility(3, 2L, tvHandler);

            //设置头像
            ImageView ivAvatar = helper.getView(R.id.iv_avatar);
            ImageLoadManager.getInstance().loadAvatarWithPlaceholder(item.customerEntity.customerAvatar, ivAvatar,
                    80, 80, ChineseTextUtil.getShortName(item.customerEntity.customerName), true,
                    R.color.color_F5F5F5, R.color.color_7F7F7F, 32f);

            //融合后 已经被删除的客户
            helper.setGone(R.id.disabled, mChooseMergeCustomer && (mRemoveCustomerId == item.customerEntity.customerId));

            //最后出售日期
            if (!mOffline) {
                // Only one branch applies, chosen by mSortKey; trade-based keys also need
                // tradeCollectEntity, and lastSaleTime needs a non-zero time, so with no match the
                // label is blank. For example, key orderNum with salesOrderCount 12 gives the
                // sort_by_most_orders text, a space, then 12 formatted with 0 decimals.
                String filterText = "";
                if (item.tradeCollectEntity != null
                        && mSortKey.equals("lastSaleTime") && item.tradeCollectEntity.latestSalesTime != 0) {
                    filterText = String.format("%s %s", mContext.getString(R.string.sort_by_last_sale),
                            DateUtils.formatTime(item.tradeCollectEntity.latestSalesTime, "yyyy-MM-dd"));
                } else if (mSortKey.equals("createTime")) {
                    filterText = String.format("%s %s", mContext.getString(R.string.sort_by_create_time),
                            DateUtils.formatTime(item.customerEntity.createTime, "yyyy-MM-dd"));
                } else if (item.tradeCollectEntity != null && mSortKey.equals("customerBalance")) {
                    filterText = String.format("%s %s", mContext.getString(R.string.sort_by_balance),
                            NumberFormatUtils.formatNumber(Double.valueOf(item.tradeCollectEntity.customerBalance), mMoneyScale));
                } else if (item.tradeCollectEntity != null && mSortKey.equals("totalSaleDebt")) {
                    filterText = String.format("%s %s", mContext.getString(R.string.sort_by_most_arrears),
                            NumberFormatUtils.formatNumber(Double.valueOf(item.tradeCollectEntity.totalSaleDebt), mMoneyScale));
                } else if (item.tradeCollectEntity != null && mSortKey.equals("saleAmount")) {
                    filterText = String.format("%s %s", mContext.getString(R.string.sort_by_maximum_turnover),
                            NumberFormatUtils.formatNumber(Double.valueOf(item.tradeCollectEntity.salesAmount), mMoneyScale));
                } else if (item.tradeCollectEntity != null && mSortKey.equals("orderNum")) {
                    filterText = String.format("%s %s", mContext.getString(R.string.sort_by_most_orders),
                            NumberFormatUtils.formatNumber(Double.valueOf(item.tradeCollectEntity.salesOrderCount), 0));
                }
                // Any occurrence of the desc_order string is removed from the label before it is
                // shown.
                helper.setText(R.id.tv_filter_type, !TextUtils.isEmpty(filterText) ? filterText.replace(mContext.getString(R.string.desc_order), "") : "");
            }
            //收货地址
            helper.setGone(R.id.tv_address, !TextUtils.isEmpty(item.getAddress()));
            helper.setText(R.id.tv_address, item.getAddress());

            // Either flag bit 0x10 or 0x20 in customerStatus is enough to show the cloud check
            // icon.
            long customerStatus = item.customerEntity.customerStatus;
            helper.setGone(R.id.iv_cloud_checked, (customerStatus & 0x10L) > 0 || (customerStatus & 0x20L) > 0);

            // Mode branches are tried in this order, so when several flags are set only the first
            // true one decides the button.
            if (mAddMember) {
                helper.setGone(R.id.tv_order_placing, true);
                helper.setGone(R.id.iv_order_placing, true);
                // A companyId of zero or less gets the relevance label, one equal to mCompanyId
                // the relevanced label, and any other company not_can_relevance.
                if (item.customerEntity.companyId <= 0) {
                    tvOrderPlacing.setText(R.string.relevance);
                } else if (item.customerEntity.companyId == mCompanyId) {
                    tvOrderPlacing.setText(R.string.relevanced);
                } else {
                    tvOrderPlacing.setText(R.string.not_can_relevance);
                }
            } else if (this.mSelectCustomer) {
                helper.setGone(R.id.tv_order_placing, true);
                helper.setGone(R.id.iv_order_placing, true);
                tvOrderPlacing.setText(mContext.getString(R.string.select));
                // Inside this branch mSelectCustomer is true, so ll_bottom is hidden.
                helper.setGone(R.id.ll_bottom, !mSelectCustomer);
            } else if (this.mChooseMergeCustomer) {
                helper.setGone(R.id.tv_order_placing, false);
                helper.setGone(R.id.iv_order_placing, false);
            } else if (this.jointMall) {
                helper.setGone(R.id.tv_order_placing, true);
                helper.setGone(R.id.iv_order_placing, true);
                tvOrderPlacing.setText(R.string.relevance);
            } else {
                // Default mode: the place-order button shows only when hasCartOrder returns false
                // and the order function is ready.
                helper.setText(R.id.tv_order_placing, mContext.getString(R.string.place_order));
                boolean purchaseHelper = OrderProductUtils.hasCartOrder(false, mOffline);
                helper.setGone(R.id.tv_order_placing, !purchaseHelper && AuthorityUtils.isOrderFunctionReady());
                helper.setGone(R.id.iv_order_placing, !purchaseHelper && AuthorityUtils.isOrderFunctionReady());
            }

            //展开收起、滑动，删除
            final SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_layout);
            // Swipe is turned off first and enabled again only in the multiple-choice selected
            // state, so a recycled row does not keep it.
            swipeMenuLayout.setSwipeEnable(false);
            // Runs after the mode branch and hides the order button that branch may have shown.
            if (mMultipleChoice) {
                tvOrderPlacing.setVisibility(View.GONE);
                helper.setGone(R.id.iv_order_placing, false);
                ImageView imageView = helper.getView(R.id.iv_multiple);

                //非展开收起、滑动，删除状态
                if (!isSelected) {
                    imageView.setVisibility(View.VISIBLE);
                    if (mLastSelectedCustomers != null && mLastSelectedCustomers.get(item.customerEntity.customerId) != null) {
                        imageView.setEnabled(false);
                    } else {
                        imageView.setEnabled(true);
                        if (mSelectedCustomers != null) {
                            // Worked cases: with isSelectAll false, a customer in
                            // mSelectedCustomers is checked and one not in it is unchecked; with
                            // isSelectAll true the result flips, so the set lists exceptions to
                            // select-all.
                            imageView.setSelected(isSelectAll == (mSelectedCustomers.get(item.customerEntity.customerId) == null));
                        }
                    }
                } else { //选择模式、滑动启用
                    imageView.setVisibility(View.GONE);
                    swipeMenuLayout.setSwipeEnable(true);
                    View delView = helper.getView(R.id.ll_del);
                    // A new listener is set on each bind; it closes the menu, then passes the
                    // delete view and the holder's current position to the item child click
                    // listener, if one is set.
                    delView.setOnClickListener(view -> {
                        swipeMenuLayout.smoothClose();
                        final BaseQuickAdapter.OnItemChildClickListener childClickListener = getOnItemChildClickListener();
                        if (childClickListener != null) {
                            childClickListener.onItemChildClick(this, view, helper.getAbsoluteAdapterPosition());
                        }
                    });
                }
            } else {
                helper.setGone(R.id.iv_multiple, false);
            }
            // Rules are looked up by customer id, then by key 0L as the fallback list; with
            // neither, the tag adapter is emptied and the tag row hidden.
            if (mPointRuleDict != null) {
                TagFlowLayout tagFlowLayout = helper.getView(R.id.tf_point_rule);
                List<PointRule> ruleList = mPointRuleDict.get(item.customerEntity.customerId);
                if (ruleList != null) {
                    updatePointData(tagFlowLayout, ruleList);
                } else {
                    List<PointRule> defaultRuleList = mPointRuleDict.get(0L);
                    if (defaultRuleList != null) {
                        updatePointData(tagFlowLayout, defaultRuleList);
                    } else {
                        if (tagFlowLayout.getAdapter() != null) {
                            tagFlowLayout.getAdapter().setData(null);
                        }
                        tagFlowLayout.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // With no customer, only the order button visibility is set, using the same cart and
            // readiness test as the default mode.
            boolean purchaseHelper = OrderProductUtils.hasCartOrder(false, mOffline);
            helper.setGone(R.id.tv_order_placing, !purchaseHelper && AuthorityUtils.isOrderFunctionReady());
            helper.setGone(R.id.iv_order_placing, !purchaseHelper && AuthorityUtils.isOrderFunctionReady());
        }
        // Reached in both branches, so clicks on the order button go to the item child click
        // listener.
        helper.addOnClickListener(R.id.iv_order_placing);
    }

    /**
     * 补货列表
     */
    private void setCustomerReplenishmentInfo(final BaseViewHolder helper, Customer item) {
        // Replenishment rows show only the name; clicks on the body and the order button go to the
        // item child click listener.
        helper.addOnClickListener(R.id.body, R.id.iv_order_placing);
        helper.setText(R.id.tv_customer_name, item.customerEntity.customerName);
    }

    /**
     * 更新客户规则信息
     */
    private void updatePointData(TagFlowLayout tagFlowLayout, List<PointRule> ruleList) {
        // The tag adapter is created once per TagFlowLayout and reused; later calls only swap its
        // data.
        if (tagFlowLayout.getAdapter() == null) {
            tagFlowLayout.setAdapter(new PointRuleTagAdapter(null));
        }
        tagFlowLayout.getAdapter().setData(ruleList);
        tagFlowLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 获取规则字典
     */
    public HashMap<Long, List<PointRule>> getPointRuleDict() {
        // Created on first request and returned by reference, so the caller fills this map and the
        // rules show on the next bind; key 0L holds the fallback rules for customers without their
        // own list.
        if (mPointRuleDict == null) {
            mPointRuleDict = new HashMap<>();
        }
        return mPointRuleDict;
    }

    /**
     * 设置多选模式
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setMultipleChoice(boolean multipleChoice, LongSparseArray<Long> selectedCustomers, LongSparseArray<Long> lastSelectedCustomers) {
        // Replaces both selection sets and rebinds every row so checkboxes and swipe state match
        // the new mode.
        mMultipleChoice = multipleChoice;
        this.mSelectedCustomers = selectedCustomers;
        this.mLastSelectedCustomers = lastSelectedCustomers;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Customer item) {
        // Types 1 and 2 match neither branch and get no binding.
        if (item.getItemType() == 0) {
            setCustomerInfo(helper, item);
        } else if (item.getItemType() == 3) {
            setCustomerReplenishmentInfo(helper, item);
        }
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }

    public void setSortKey(String mSortKey) {
        this.mSortKey = mSortKey;
    }
}
