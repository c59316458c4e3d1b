/*
 * Shows the rebate total for the orders picked on the previous screen, lets the user edit the
 * amount actually paid and choose a pay type and a remark, then submits the request through the
 * presenter. launch serializes a PayUpRebateReq into the intent. initData reads it back and sets
 * rebateMoney from its allMoney, and both initViews and afterInit read those fields, so initData
 * has to run before them. The presenter calls showPayTypes once the pay types load, and calls
 * onSaveSucceed after the request succeeds, which returns RESULT_OK to the caller.
 */
package com.cytatix.operator.biz.shareBenefit.clearDebt;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.ActivityRebateClearDebtBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.request.PayUpRebateReq;
import com.cytatix.operator.utils.FeatureFlags;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;

import app.keyboard.NumberKeyboardHelper;

import presenter.RebateClearDebtPresenter;

import com.cytatix.operator.widget.RemarkDialog;

import java.util.List;

public class RebateClearDebtActivity extends BaseMvpBindingActivity<ActivityRebateClearDebtBinding,
        RebateClearDebtPresenter> implements View.OnClickListener {

    /**
     * Request received from the list screen; the save click fills in its remark, pay type and real
     * amount and then sends this same object.
     */
    private PayUpRebateReq payUpReq;
    /**
     * Total of the chosen orders, taken from payUpReq.allMoney in initData; it is also the default
     * paid amount.
     */
    private double rebateMoney;
    /**
     * Stays null until showPayTypes runs, and the save click does nothing while it is null.
     */
    private PayType selectedPayType;
    private BottomListDialog<PayType> payTypeDialog;

    /**
     * The request travels as a serialized byte array under "rebate_clear_info", and starting for a
     * result lets the caller's onActivityResult see the RESULT_OK set in onSaveSucceed.
     */
    public static void launch(PayUpRebateReq req, Activity activity) {
        Intent intent = new Intent(activity, RebateClearDebtActivity.class);
        intent.putExtra("rebate_clear_info", SerializeUtils.serialize(req));
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected ActivityRebateClearDebtBinding createBinding() {
        return ActivityRebateClearDebtBinding.inflate(getLayoutInflater());
    }

    @Override
    protected RebateClearDebtPresenter createPresenter() {
        return new RebateClearDebtPresenter();
    }

    @Override
    protected void afterInit() {
        setClickListeners(this,
                binding.ivArrow, binding.tvType, binding.tvRemark, binding.ivRemark, binding.tvSave);

        binding.etMoney.addTextChangedListener(binding.etMoney.textWatcher);
        // 监听文本框输入
        binding.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 判断文字内容
                binding.tvSave.setEnabled(!TextUtils.isEmpty(s) && NumberParser.parseDouble(s.toString()) >= 0);
            }

        });
        // Formatted once and reused for both the read-only total and the default input, so the two
        // show the same text.
        String rebateMoneyStr = NumberFormatUtils.format(rebateMoney, getScreenWidth());
        binding.tvRebateMoney.setText(rebateMoneyStr);
        // 默认填充返利总金额
        if (rebateMoney >= 0) {
            binding.etMoney.setText(rebateMoneyStr);
        } else {
            // A negative total such as -5.0 is still shown in tvRebateMoney, but the editable paid
            // amount starts at 0.
            binding.etMoney.setText("0");
        }
    }

    @Override
    protected void initViews() {
        if (FeatureFlags.Keyboard.isEnabled()) {
            // 禁用系统输入法
            TextInputHelper.disableSoftInput(binding.etMoney);
        } else {
            new NumberKeyboardHelper(hostActivity).attach(binding.etMoney);
        }
        TextInputHelper.setDecimalInputFilter(binding.etMoney, 20, getScreenWidth());
        // Relies on payUpReq from initData for the customer and company names.
        binding.tvNameAndCompany.setText(String.format(getString(R.string.name_and_company),
                payUpReq.customerName, payUpReq.companyName));
        binding.etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The result arrives later in showPayTypes; until then payTypeDialog is null and tapping
        // the type row does nothing.
        presenter.loadPayTypes();
    }

    @Override
    protected void initData() {
        payUpReq = (PayUpRebateReq) SerializeUtils.deserialize(getIntent().getByteArrayExtra("rebate_clear_info"));
        // rebateMoney starts at the double default of 0.0, so this sets it to allMoney, e.g. 20.0
        // for chosen orders of 12.5 and 7.5.
        rebateMoney = rebateMoney + payUpReq.allMoney;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_arrow:
            case R.id.tv_type:
                if (payTypeDialog != null) {
                    payTypeDialog.show();
                }
                break;
            case R.id.tv_remark:
                openRemarkPage();
                break;
            case R.id.iv_remark:
                // Uses the key "local.rebate.debt.clear", the same key under which onRemarkResult
                // stores recent remarks.
                RemarkDialog remarkDialog = new RemarkDialog(hostActivity, getScreenWidth());
                remarkDialog.setOnRemarkSelectListener(this::onRemarkSaved);
                remarkDialog.init(getString(R.string.remark), "local.rebate.debt.clear");
                remarkDialog.show();
                break;
            case R.id.tv_save:
                if (selectedPayType == null) {
                    break;
                }
                // The remark comes from the displayed text, so a remark from either the dialog or
                // the remark page is sent; the typed amount, not rebateMoney, becomes
                // realPayAmount.
                payUpReq.payReMark = binding.tvRemark.getText().toString();
                payUpReq.payTypeId = selectedPayType.payTypeId;
                payUpReq.payTypeName = selectedPayType.payTypeName;
                payUpReq.realPayAmount = NumberParser.parseDouble(binding.etMoney.getText().toString());
                presenter.payUpRebate(payUpReq);
                break;
            default:
                break;
        }
    }

    /**
     * The type argument is ignored; only the remark text is shown.
     */
    private void onRemarkSaved(String type, String remark) {
        binding.tvRemark.setText(remark);
    }

    private void openRemarkPage() {
        Intent intent = new Intent(hostActivity, AddRemarkActivity.class);
        // Type 47 and the current remark are passed under "productRemark", the same key the result
        // is read from in onRemarkResult.
        intent.putExtra("add_remark_type", 47);
        intent.putExtra("productRemark", binding.tvRemark.getText().toString());
        ActivityLauncher.forFragmentActivity(this)
                .launch(intent, this::onRemarkResult);
    }

    /**
     * Cancelled results or results without data leave the remark unchanged; an empty returned
     * remark clears the text but is not saved as a recent item.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            binding.tvRemark.setText(remark);
            if (!TextUtils.isEmpty(remark)) {
                DataManager.getInstance().addRecentItem("local.rebate.debt.clear", remark, false);
            }
        }
    }

    public void showPayTypes(List<PayType> payTypeList) {
        // 创建底部菜单弹框
        payTypeDialog = new BottomListDialog<>(this, payTypeList,
                getString(R.string.choose_pay_type), R.style.BottomDialog);
        payTypeDialog.setOnItemSelectListener(this::onPayTypeSelected);
        // Preselects the first pay type so save works without opening the dialog; an empty list
        // makes get(0) throw IndexOutOfBoundsException.
        selectedPayType = payTypeList.get(0);
        binding.tvType.setText(selectedPayType.payTypeName);
    }

    private void onPayTypeSelected(int position, PayType t) {
        selectedPayType = t;
        binding.tvType.setText(t.payTypeName);
    }

    /**
     * Setting RESULT_OK before going back is what makes RebateDebtListActivity close itself as
     * well.
     */
    public void onSaveSucceed() {
        showToastRes(R.string.save_succeed);
        setResult(RESULT_OK);
        onBackPressed();
    }

    public void goBack() {
        onBackPressed();
    }

}
