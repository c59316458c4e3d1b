/*
 * Screen for creating a new warehouse or editing an existing one, chosen by whether a serialized
 * warehouse arrived in the launching intent. initData decodes that extra and creates the staff
 * list before initViews builds the adapter on it and asks the presenter to load staff. The
 * presenter then calls back into addStaffs, selectStaff and the save or error methods. The staff
 * list is the same object the adapter shows, so flipping a Staff's choose flag here changes the
 * row after a notify call. Saving collects the ids of chosen staff and sends either an add or an
 * update request.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityEditWarehouseBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

public class EditWarehouseActivity extends BaseMvpBindingActivity<ActivityEditWarehouseBinding, EditWarehousePresenter> {
    /**
     * Null means add mode; otherwise it is the warehouse being edited, which the presenter reads
     * to decide whether to fetch that warehouse's current staff.
     */
    protected Warehouse warehouse;
    /**
     * Created empty in initData and filled by addStaffs; it must exist before initViews hands it
     * to the adapter.
     */
    private List<Staff> staffList;

    private EditWarehouseStaffAdapter staffAdapter;

    /**
     * Flips the tapped row's selection and rebinds it with the "select" payload, which the adapter
     * handles by updating only the checkbox view instead of the whole row.
     */
    private void onStaffItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        staffList.get(position).setSelected(!staffList.get(position).choose);
        staffAdapter.notifyItemChanged(position, "select");
    }

    private void onSaveClick(View v) {
        // A name of only spaces trims to empty and is rejected with a toast before any request is
        // made.
        String wareName = binding.etWarehouseName.getText().toString().trim();
        if (TextUtils.isEmpty(wareName)) {
            showToastMessage(getString(R.string.input_ware_name));
            return;
        }

        // Only ids of rows whose choose flag is set are sent; if none are chosen an empty list is
        // sent.
        List<Long> chosenStaff = new ArrayList<>();
        for (Staff s : staffList) {
            if (s.choose) {
                chosenStaff.add(s.staffId);
            }
        }

        // In add mode a fresh id is taken from DataManager's sequence for the new warehouse.
        if (warehouse == null) {
            presenter.addWarehouse(wareName, DataManager.getInstance().nextSequenceId(ModelType.DEPARTMENT), chosenStaff);
        } else {
            // The rename is applied to a deep copy, so the held warehouse object is left unchanged
            // by it.
            Warehouse copyWare = SerializeUtils.deepCopy(warehouse);
            copyWare.warehouseName = wareName;
            presenter.updateWarehouse(copyWare, chosenStaff);
        }
    }

    /**
     * Asks for confirmation before leaving, worded for add or edit mode; confirming finishes the
     * host activity through ExitConfirmListener.
     */
    private void onCancelClick(View v) {
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
            .setContent(getString(warehouse == null ? R.string.cancel_add_warehouse : R.string.cancel_edit_warehouse))
            .build(hostActivity);
        dialog.setListener(new ExitConfirmListener(this));
        dialog.show();
    }

    /**
     * Relies on staffAdapter already existing, since it is created in initViews; the top bar's
     * right area saves and the left area cancels.
     */
    @Override
    protected void afterInit() {
        super.afterInit();
        staffAdapter.setOnItemChildClickListener(this::onStaffItemChildClick);
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onSaveClick);
        binding.topBar.getLeftRelativeLayout().setOnClickListener(this::onCancelClick);
    }

    @Override
    protected void initViews() {
        if (warehouse == null) {
            binding.topBar.setTitle(R.string.add_warehouse);
        } else {
            binding.topBar.setTitle(R.string.edit_warehouse);
            binding.etWarehouseName.setText(warehouse.warehouseName);
        }

        // The adapter wraps staffList itself, so later addAll calls and flag changes in this
        // activity show up after a notify call without passing a new list.
        staffAdapter = new EditWarehouseStaffAdapter(R.layout.item_of_warehouse_staff, staffList);
        binding.rvStaff.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvStaff.setHasFixedSize(true);
        binding.rvStaff.setItemAnimator(new DefaultItemAnimator());
        binding.rvStaff.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvStaff.setAdapter(staffAdapter);
        presenter.loadStaffs();
    }

    /**
     * Called after an add succeeds; RESULT_OK makes the manager screen reload its warehouse list
     * once this screen closes.
     */
    public void onSaveSucceed() {
        showToastRes(R.string.save_succeed);
        NoOpHelper.trackPageEnd("Set_EnterpriseManagement_WarehouseSubmit");
        setResult(RESULT_OK);
        onBackPressed();
    }

    // 提交失败，需要展示 dialog
    public void showErrorDialog(String message) {
        // Shows the server's message as the dialog title; the presenter calls this for one
        // specific error code only.
        new OneButtonDialog.Builder()
            .setTitle(message)
            .build(hostActivity)
            .show();
    }

    @Override
    protected ActivityEditWarehouseBinding createBinding() {
        return ActivityEditWarehouseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected EditWarehousePresenter createPresenter() {
        return new EditWarehousePresenter();
    }

    /**
     * Marks each loaded staff as chosen when its staffId appears in the warehouse's assigned
     * staff. For each row the flag is set false before each comparison and true on a match, which
     * ends the inner loop; e.g. with assigned ids [5, 9], row 9 is false after comparing 5, then
     * true at 9. If chosenStaff is empty the inner loop never runs and flags keep their earlier
     * values.
     */
    public void selectStaff(List<Staff> chosenStaff) {
        for (Staff s : staffList) {
            for (Staff staff : chosenStaff) {
                s.choose = false;
                if (s.staffId == staff.staffId) {
                    s.choose = true;
                    break;
                }
            }
        }
        staffAdapter.notifyDataSetChanged();
    }

    /**
     * Same ending as onSaveSucceed, reached after an edit succeeds.
     */
    public void onUpdateSucceed() {
        showToastRes(R.string.save_succeed);
        NoOpHelper.trackPageEnd("Set_EnterpriseManagement_WarehouseSubmit");
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * Appends the sorted staff from the presenter to the list the adapter already shows.
     */
    public void addStaffs(List<Staff> totalStaff) {
        // add new staff to existing list
        staffList.addAll(totalStaff);

        // Only add mode preselects rows here, choosing each staff whose role is 2; in edit mode
        // selection waits for selectStaff, which also notifies the adapter.
        if (warehouse == null) {
            for (Staff s : staffList) {
                s.choose = s.role == 2;
            }
            staffAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The manager screen puts this extra only when editing; a launch for adding does not
        // include it.
        warehouse = (Warehouse) SerializeUtils.deserialize(getIntent().getByteArrayExtra("warehouse"));
        staffList = new ArrayList<>();
    }
}
