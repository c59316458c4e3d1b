/*
 * Lets the user edit the current staff member's name. initData deserializes the Staff from the
 * "staff" byte-array extra, and initViews then reads that object to prefill the field, so initData
 * has to run first. Saving trims the input, rejects an empty result, writes it into staff and
 * hands it to the presenter. onNameSaved shows success, sets RESULT_OK and leaves the screen.
 */
package com.cytatix.operator.biz.userinfo;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityChangeNameBinding;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.SerializeUtils;

import presenters.ChangeNamePresenter;
import presenters.ChangeNameView;

/**
 * 功能描述:修改姓名
 */
public class ChangeNameActivity extends BaseMvpBindingActivity<ActivityChangeNameBinding, ChangeNamePresenter> implements ChangeNameView {
    /**
     * Set only by initData; initViews and saveName read it without a null check.
     */
    private Staff staff;

    /**
     * 保存姓名
     */
    private void saveName(Object o) throws Exception {
        String name = binding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMessage(getString(R.string.user_name_is_null));
            return;
        }
        // The staff object is changed before the presenter call, so it carries the new name
        // whatever the update's outcome.
        staff.staffName = name;
        presenter.updateStaff(staff);
    }

    @Override
    protected void afterInit() {
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field holds text; clearing it through
                // onClearClick also comes through here and hides the icon.
                if (TextUtils.isEmpty(s.toString())){
                    binding.ivDelete.setVisibility(View.GONE);
                }else {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.topBar.setRightOnClickListener(this::saveName);

        binding.ivDelete.setOnClickListener(this::onClearClick);
    }

    @Override
    protected void initViews() {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            // Only an insert that is exactly one space or one newline is dropped. Typing "a b" key
            // by key loses the space, but pasting "a b" keeps it because the source is then the
            // whole string.
            if (source.equals(" ") || source.equals("\n")) {
                return "";
            }
            return null;
        };
        // The custom filter runs before the 40-character length cap.
        InputFilter[] filters = {filter, new InputFilter.LengthFilter(40)};
        binding.etName.setFilters(filters);
        binding.etName.setText(staff.staffName);
        // Places the cursor after the prefilled name.
        binding.etName.setSelection(staff.staffName.length());
    }

    @Override
    protected void initData() {
        staff = (Staff) SerializeUtils.deserialize(getIntent().getByteArrayExtra("staff"));
    }

    @Override
    protected ActivityChangeNameBinding createBinding() {
        return ActivityChangeNameBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ChangeNamePresenter createPresenter() {
        return new ChangeNamePresenter();
    }

    /**
     * 当姓名修改成功时执行
     */
    public void onNameSaved() {
        showMessage(getString(R.string.user_name_change_success));
        // UserInfoActivity reloads the staff when it gets RESULT_OK back from this screen.
        setResult(RESULT_OK);
        onBackPressed();
    }

    private void onClearClick(View v){
        binding.etName.setText("");
    }
}
