/*
 * Shows a company's members and a list of recommended customers, and lets staff add or remove
 * members through confirmation dialogs. The company and customer ids arrive as intent extras.
 * initData reads them and creates both lists, initViews wraps each list in its own
 * CompanyMembersAdapter and starts the first load, and afterInit wires clicks onto those adapters;
 * each step needs what the one before it built. Presenter results come back through showMembers
 * (recommendations) and showMembersWithStatistics (members and totals), which refill the same list
 * objects in place. An empty load closes the screen.
 */
package com.cytatix.operator.biz.customer.company;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.merge.ChooseMergeCustomerActivity;
import com.cytatix.operator.databinding.ActivityCompanyMembersBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.remote.model.response.CompanyMembersStatistics;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CompanyMembersActivity extends HiltCompanyMembersActivity<ActivityCompanyMembersBinding, CompanyMembersPresenter>
        implements CompanyMembersView {

    @Inject
    CustomerCompanyMembersPresenterImpl companyMembersPresenter;
    /**
     * Backs memberAdapter; only its contents may change, because the adapter holds this exact
     * instance.
     */
    private List<Customer> members;
    /**
     * Backs recommendAdapter under the same rule: refill it, never reassign it.
     */
    private List<Customer> recommendMembers;
    private CompanyMembersAdapter memberAdapter;
    private CompanyMembersAdapter recommendAdapter;
    /**
     * Both ids come from the intent and are 0 when the extra is missing.
     */
    private long companyId;
    private long customerId;

    /**
     * The extra keys must match the ones initData reads.
     */
    public static void start(Context context, long companyId, long customerId) {
        Intent intent = new Intent(context, CompanyMembersActivity.class);
        intent.putExtra("company_id", companyId);
        intent.putExtra("customer_id", customerId);
        context.startActivity(intent);
    }

    @Override
    public long getCustomerId() {
        return customerId;
    }

    @Override
    protected ActivityCompanyMembersBinding createBinding() {
        return ActivityCompanyMembersBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CompanyMembersPresenter createPresenter() {
        return companyMembersPresenter;
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // Recommended rows lead to the add dialog; member rows lead to the remove dialog.
        recommendAdapter.setOnItemChildClickListener(this::onOrderPlacingClick);
        memberAdapter.setOnItemChildClickListener(this::onRemoveClick);

        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onAddMemberClick);
    }

    private void onOrderPlacingClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter registers child clicks for both tv_remove and iv_order_placing, so each
        // handler filters by view id; position indexes the list its own adapter wraps.
        if (view.getId() == R.id.iv_order_placing) {
            showAddMemberDialog(recommendMembers.get(position));
        }
    }

    private void onRemoveClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_remove) {
            showRemoveMemberDialog(members.get(position));
        }
    }

    private void onAddMemberClick(View v) {
        // Passes this screen's ids on, plus add_relevance_member=true for
        // ChooseMergeCustomerActivity.
        Intent intent = new Intent(hostActivity, ChooseMergeCustomerActivity.class);
        intent.putExtra("customer_id", customerId);
        intent.putExtra("company_id", companyId);
        intent.putExtra("add_relevance_member", true);
        startActivity(intent);
    }

    private void showAddMemberDialog(Customer customer) {
        TwoButtonDialog addMemberDialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.confirm_add_member_title))
                .setContent(getString(R.string.confirm_add_member_content))
                .setConfirmText(getString(R.string.confirm_add_member))
                .setContentGravity(Gravity.START)
                .build(hostActivity);
        addMemberDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {

            @Override
            public void onCancelClick(View v) {

            }

            @Override
            public void onConfirmClick(View v) {
                // Sends the company id, the chosen recommended customer's id, and this screen's
                // customer id.
                presenter.loadMembers(companyId, customer.customerEntity.customerId, customerId);
            }
        });
        addMemberDialog.show();
    }

    private void showRemoveMemberDialog(Customer customer) {
        // Unlike the add dialog, this one sets no content text, only a title.
        TwoButtonDialog removeDialog = new TwoButtonDialog.Builder().
                setTitle(getString(R.string.remove_company_member_hint_title))
                .setConfirmText(getString(R.string.confirm_remove))
                .setContentGravity(Gravity.START)
                .build(hostActivity);
        removeDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {

            @Override
            public void onCancelClick(View v) {

            }

            @Override
            public void onConfirmClick(View v) {
                // Passes the same three ids as the add path, with the id of the member being
                // removed.
                presenter.loadMemberStatistics(companyId, customer.customerEntity.customerId, customerId);
            }
        });
        removeDialog.show();
    }

    @Override
    public void showMembers(List<Customer> data) {
        // On an empty result the section is hidden but recommendMembers is not cleared, so the
        // previous entries remain in the hidden list.
        if (data.isEmpty()) {
            binding.tvRecommendHint.setVisibility(View.GONE);
            binding.rvRecommend.setVisibility(View.GONE);
        } else {
            binding.tvRecommendHint.setVisibility(View.VISIBLE);
            binding.rvRecommend.setVisibility(View.VISIBLE);
            // Cleared and refilled in place, because recommendAdapter holds this list object.
            this.recommendMembers.clear();
            this.recommendMembers.addAll(data);
            recommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initViews() {
        memberAdapter = new CompanyMembersAdapter(R.layout.item_of_company_members, members, false);
        binding.rvMembers.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvMembers.setHasFixedSize(true);
        binding.rvMembers.setItemAnimator(new DefaultItemAnimator());
        binding.rvMembers.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvMembers.setAdapter(memberAdapter);

        recommendAdapter = new CompanyMembersAdapter(R.layout.item_of_company_members, recommendMembers, true);
        binding.rvRecommend.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvRecommend.setHasFixedSize(true);
        binding.rvRecommend.setItemAnimator(new DefaultItemAnimator());
        binding.rvRecommend.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvRecommend.setAdapter(recommendAdapter);
        // The first load starts only after both adapters are attached, so any result has a list to
        // fill.
        presenter.removeMember(companyId, customerId);
    }

    @Override
    public void showMembersWithStatistics(List<Customer> data, CompanyMembersStatistics statistics) {
        this.members.clear();
        this.members.addAll(data);
        memberAdapter.notifyDataSetChanged();
        // Non-boss staff see only the member count; other staff also see total amount and balance,
        // each passed through NumberFormatUtils.format with 2 decimals.
        if (DIProvider.getStaffManager().getCurrentStaff().notBoss()) {
            binding.tvTotal.setText(String.format(getString(R.string.members_list_total_format1), String.valueOf(statistics.companyMembers)));
        } else {
            binding.tvTotal.setText(String.format(getString(R.string.members_list_total_format2),
                    String.valueOf(statistics.companyMembers),
                    NumberFormatUtils.format(statistics.companyTotalAmount, 2),
                    NumberFormatUtils.format(statistics.companyBalance, 2)));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        members = new ArrayList<>();
        recommendMembers = new ArrayList<>();
        // Reading the extras here rather than in initViews means the ids are set before the first
        // load uses them.
        companyId = getIntent().getLongExtra("company_id", 0);
        customerId = getIntent().getLongExtra("customer_id", 0);
    }

    @Override
    public void onLoadEmpty() {
        // Closes the screen when the presenter reports nothing to show.
        hostActivity.finish();
    }
}
