/*
 * Lets the user reassign which staff member follows an order. initData reads the order from the
 * "order" intent extra. initViews sets up the list and loads staff sorted by role, marking the
 * current staff. Tapping a row's select button asks for confirmation, then validates with the
 * purchase manager. An empty validation message leads straight to the update; otherwise the
 * message is shown and confirming updates anyway with ignoreError set. Success, or one of the
 * listed API errors, sets RESULT_OK and leaves the screen.
 */
package com.cytatix.operator.biz.order;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivitySelectHandlerBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AvatarUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import image.ImageLoadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectHandlerActivity extends BaseBindingActivity<ActivitySelectHandlerBinding> {
    private StaffAdapter adapter;
    /**
     * Deserialized in initData and passed unchanged to both the validate and the update request.
     */
    private Order order;

    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        adapter = new StaffAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

        loadStaffs();
    }

    private void onItemClick(View view, int position) {
        Staff staff = adapter.getStaff(position);
        confirmUpdateFollow(staff);
    }

    private void loadStaffs() {
        addDisposable(DIProvider.getShopManager().getSaleManager().fetchStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> staffs) {
                // Sorts the received list in place, ascending by role; Integer.compare avoids
                // overflow from subtraction.
                Collections.sort(staffs, (staffA, staffsB) -> Integer.compare(staffA.role, staffsB.role));
                if (staffs.size() > 0) {
                    for (Staff staff : staffs) {
                        // Preselect the current staff
                        if (staff.staffId == DIProvider.getStaffManager().getStaffId()) {
                            staff.choose = true;
                            break;
                        }
                    }
                }

                adapter.setStaffs(staffs);
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    private void confirmUpdateFollow(Staff staff) {
        // getStaff returns null for an out-of-range position, such as -1 after a row is removed,
        // which ends here with no dialog.
        if (staff == null) {
            return;
        }

        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setContent(getString(R.string.update_order_follow_hint))
                .build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onCancelClick(View v) {

            }

            @Override
            public void onConfirmClick(View v) {
                validateHandler(staff);
            }
        });
        dialog.show();
    }

    private void validateHandler(Staff staff) {
        showToast("");
        addDisposable(DIProvider.getShopManager().getPurchaseManager().verifyUpdateOrderFollow2(order, staff, new Callback<ValidateResult>() {
            @Override
            public void onSuccess(ValidateResult validateResult) {
                hideKeyboard();
                // An empty or null message counts as passing; TextUtils.isEmpty treats both as
                // empty.
                handleValidateResult(TextUtils.isEmpty(validateResult.msg), validateResult.msg, staff);
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
                handleError(e);
            }
        }));
    }

    private void handleValidateResult(boolean success, String msg, Staff staff) {
        if (success) {
            updateFollow(staff, false);
        } else {
            // A non-empty message becomes a confirm dialog: confirming retries with ignoreError
            // true, and cancelling does nothing.
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setContent(msg)
                    .build(this);
            dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                @Override
                public void onCancelClick(View v) {

                }

                @Override
                public void onConfirmClick(View v) {
                    updateFollow(staff, true);
                }
            });
            dialog.show();
        }
    }

    private void updateFollow(Staff staff, boolean ignoreError) {
        showToast("");
        addDisposable(DIProvider.getShopManager().getPurchaseManager().updateOrderFollow2(order, staff, ignoreError, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                hideKeyboard();
                showToastRes(R.string.update_order_follow_succeed);
                // RESULT_OK reaches the caller once this activity finishes through onBackPressed.
                setResult(RESULT_OK);
                onBackPressed();
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
                handleError(e);
            }
        }));
    }

    /**
     * Only the listed codes show a blocking dialog, whose button also sets RESULT_OK and closes
     * the screen. Every other error is dropped, and the user stays on the list.
     */
    private void handleError(Throwable e) {
        ApiException ex = ApiException.wrap(e);
        switch (ex.getCode()) {
            case 100005:
            case 210028:
            case 210029:
            case 210041:
            case 210045:
            case 210104:
                showErrorDialog(ex.getMsg());
                break;
            default:
                break;
        }
    }

    private void showErrorDialog(String content) {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setContent(content)
                .build(this);
        // Back and outside touches do nothing, so the button, which calls finishWithResult, is the
        // only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setClickListener(this::finishWithResult);
        dialog.show();
    }

    private void finishWithResult(View view) {
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    protected void initData() {
        order = (Order) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order"));
    }

    @Override
    protected ActivitySelectHandlerBinding createBinding() {
        return ActivitySelectHandlerBinding.inflate(getLayoutInflater());
    }

    static class StaffAdapter extends BaseRvAdapter<StaffAdapter.StaffViewHolder> {
        private final List<Staff> staffs;

        StaffAdapter() {
            staffs = new ArrayList<>();
        }

        public Staff getStaff(int position) {
            // Bounds-checked: any position outside 0..size-1, including -1, gives null.
            return position < 0 || position >= staffs.size() ? null : staffs.get(position);
        }

        /**
         * Copies into the adapter's own list, treats null as empty, then redraws everything.
         */
        public void setStaffs(List<Staff> staffs) {
            this.staffs.clear();
            if (staffs != null) {
                this.staffs.addAll(staffs);
            }
            notifyDataSetChanged();
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_item_select_handler, parent, false);
        }

        @Override
        public StaffViewHolder createViewHolder(View view, int viewType) {
            return new StaffViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull StaffViewHolder holder, int position) {
            holder.bind(getStaff(position));
        }

        @Override
        public int getItemCount() {
            return staffs.size();
        }

        static class StaffViewHolder extends BaseViewHolder {

            RoundedImageView avatarView;
            TextView nameView;

            StaffViewHolder(View itemView) {
                super(itemView);
                avatarView = itemView.findViewById(R.id.iv_avatar);
                nameView = itemView.findViewById(R.id.tv_name);

                // Only the select button fires item clicks, not the whole row.
                itemView.findViewById(R.id.tv_select).setOnClickListener(this::onSelectClick);
            }

            private void onSelectClick(View view) {
                if (itemClickListener != null) {
                    // Reports the current adapter position, which can be -1 during layout changes;
                    // getStaff maps that to null.
                    itemClickListener.onItemClick(avatarView, getBindingAdapterPosition());
                }
            }


            @Override
            public int getContentId() {
                return 0;
            }

            public void bind(Staff staff) {
                // A null staff leaves whatever the recycled holder showed before.
                if (staff != null) {
                    nameView.setText(staff.staffName);
                    // Loads the avatar into the rounded view at 80 by 80, also passing the short
                    // name from AvatarUtils.
                    ImageLoadManager.getInstance().loadAvatar(staff.staffAvatar, avatarView, 80, 80, AvatarUtils.getShortName(staff.staffName), true);
                }
            }
        }
    }
}
