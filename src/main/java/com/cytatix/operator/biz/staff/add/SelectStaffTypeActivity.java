/*
 * Single-choice screen for a staff role. initData reads the current choice, defaulting to 4, and a
 * serialized Corporation from the intent. initViews decides whether the warehouse and deliveryman
 * rows appear and marks the current choice. Tapping a row marks it and closes the screen, and
 * every back press returns the chosen code with result code 10006.
 */
package com.cytatix.operator.biz.staff.add;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityStaffSelectItemBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.OneButtonDialog;

public class SelectStaffTypeActivity extends BaseBindingActivity<ActivityStaffSelectItemBinding> implements View.OnClickListener {

    /**
     * Role code from 2 to 7, one per row, matched in onClick to the rows from ll_boss to
     * ll_deliveryman.
     */
    private int selectedPosition = 4;

    private Corporation corporation;

    private void showHelpDialog(View view) {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(getString(R.string.staff_role_hint))
                .setTitleGravity(Gravity.START)
                .build(this);
        dialog.show();
    }

    /**
     * Hides all six check icons, then shows the one for position, so a code outside 2 to 7 leaves
     * none shown. With closeSelf, onBackPressed then returns the code and closes the screen.
     */
    private void selectType(int position, boolean closeSelf) {
        selectedPosition = position;
        binding.ivBoss.setVisibility(View.GONE);
        binding.ivManger.setVisibility(View.GONE);
        binding.ivEmployee.setVisibility(View.GONE);
        binding.ivWarehouse.setVisibility(View.GONE);
        binding.ivDisable.setVisibility(View.GONE);
        binding.ivDeliveryman.setVisibility(View.GONE);
        switch (position) {
            case 2:
                binding.ivBoss.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.ivManger.setVisibility(View.VISIBLE);
                break;
            case 4:
                binding.ivEmployee.setVisibility(View.VISIBLE);
                break;
            case 5:
                binding.ivWarehouse.setVisibility(View.VISIBLE);
                break;
            case 6:
                binding.ivDisable.setVisibility(View.VISIBLE);
                break;
            case 7:
                binding.ivDeliveryman.setVisibility(View.VISIBLE);
                break;
        }
        if (closeSelf) {
            onBackPressed();
        }
    }

    @Override
    protected void initViews() {
        binding.simpleTextActionBar.setRightIcon(R.mipmap.notice);
        binding.simpleTextActionBar.getRightRelativeLayout().setOnClickListener(this::showHelpDialog);

        // corporation must have been set by initData, since isUltimate() is called on it unless
        // selectedPosition is 5. The rows show when the current code is 5, or when the corporation
        // is ultimate and bit 1 of moduleFlag is set; for example, moduleFlag 3 passes and
        // moduleFlag 2 does not.
        if (selectedPosition == 5
                || (corporation.isUltimate() && (DIProvider.getShopManager().getSaleManager().getCorporationSetting2().moduleFlag & 1) != 0)) {
            binding.llWarehouse.setVisibility(View.VISIBLE);
            binding.llDeliveryman.setVisibility(View.VISIBLE);
        } else {
            binding.llWarehouse.setVisibility(View.GONE);
            binding.llDeliveryman.setVisibility(View.GONE);
        }
        selectType(selectedPosition, false);
    }

    @Override
    protected void initData() {
        // A missing extra falls back to 4, the ll_employee row.
        selectedPosition = getIntent().getIntExtra("selected_position", 4);
        corporation = (Corporation) SerializeUtils.deserialize(getIntent().getByteArrayExtra("corporation"));
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("selected_position", selectedPosition);
        // 10006 is used as the result code instead of RESULT_OK, so the caller must check for that
        // value; the extra carries the code even when nothing changed.
        setResult(10006, data);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_boss:
                selectTypeAndClose(2);
                break;
            case R.id.ll_manger:
                selectTypeAndClose(3);
                break;
            case R.id.ll_employee:
                selectTypeAndClose(4);
                break;
            case R.id.ll_warehouse:
                selectTypeAndClose(5);
                break;
            case R.id.ll_disable:
                selectTypeAndClose(6);
                break;
            case R.id.ll_deliveryman:
                selectTypeAndClose(7);
                break;
        }
    }

    private void selectTypeAndClose(int position) {
        selectType(position, true);
    }

    @Override
    protected void afterInit() {
        // Click handling for the six rows is attached here, after the views exist; onClick maps
        // each row id to its code.
        setClickListeners(this, binding.llBoss, binding.llManger, binding.llEmployee, binding.llWarehouse, binding.llDisable, binding.llDeliveryman);
    }

    @Override
    protected ActivityStaffSelectItemBinding createBinding() {
        return ActivityStaffSelectItemBinding.inflate(getLayoutInflater());
    }
}
