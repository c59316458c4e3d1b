/*
 * Shreds shop data after the admin confirms with a one-time code. It shreds either the orders in a
 * chosen date range (type 1) or everything (type 2). The caller passes the type through start, and
 * initViews shapes the layout from it. The code goes to the admin's phone or email, and a
 * 60-second countdown then locks the send button. On type 1, confirm first asks the server for
 * unfinished sale, stock, delivery and transfer orders, and shows a warning that lists any it
 * finds. Otherwise an irreversible-action dialog appears, and its agreement box must be ticked
 * before destroyData runs with the code, contact, type and range; success returns RESULT_OK to the
 * caller.
 */
package com.cytatix.operator.biz.more.setting.moresetting.dataCrush;

import app.callback.Callback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityDataCrushDetailBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.TimeManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.DestroyDataCheckRes;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;

import app.keyboard.NumberKeyboardHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;
import io.reactivex.Observable;

/**
 * Implements the click listener itself so afterInit can register one handler for the send-code,
 * confirm and date-row views.
 */
public class DataCrushDetailActivity extends BaseBindingActivity<ActivityDataCrushDetailBinding> implements View.OnClickListener {

    private int crushType;//1.订单 2.全部
    /**
     * Bounds of the chosen order range. Both stay null when no range was picked or the "all"
     * option was chosen, and each method then substitutes its own defaults.
     */
    private Date startDate, endDate;
    /**
     * Custom numeric keyboard for the code field. It stays null when the feature-flag path
     * disables the soft input instead, so every use must null-check it.
     */
    private NumberKeyboardHelper codeHelper;
    /**
     * Built on the first tap of the date row and reused by later taps.
     */
    private PopupWindow datePopup;

    /**
     * Opens the screen with request code 0. The caller learns of a successful shred through the
     * RESULT_OK set in requestDestroyData.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, DataCrushDetailActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected ActivityDataCrushDetailBinding createBinding() {
        return ActivityDataCrushDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // A missing extra falls back to 1, the order-range mode.
        crushType = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void initViews() {
        binding.tvTitle.setText(crushType == 2 ? R.string.data_crush_all : R.string.data_crush_for_order);
        //全部毁灭不需要选择时间
        binding.llSelectDate.setVisibility(crushType != 2 ? View.VISIBLE : View.GONE);
        binding.lineSelectDate.setVisibility(crushType != 2 ? View.VISIBLE : View.GONE);

        // Every edit of the code re-evaluates the confirm button, so typing the fourth character
        // can enable it.
        binding.etCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSureButton();
            }
        });
        // Shows the hint and the admin contact on two lines; that same contact later receives the
        // code.
        binding.tvAccount.setText(String.format("%s\n%s", getString(R.string.data_crush_account_hint), getAdminContact()));
        KeyboardUtils.moveCursorToEnd(binding.etCode);
        // With the flag on, the field takes input without the system soft keyboard. Otherwise the
        // custom number keyboard is attached and starts hidden.
        if (DeviceUtils.FeatureFlags.isEnabled()) {
            KeyboardUtils.disableSoftInput(binding.etCode);
        } else {
            codeHelper = new NumberKeyboardHelper(this);
            codeHelper.attach(binding.etCode);
            codeHelper.hideKeyboard();
        }
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.tvSmsCode, binding.tvSure, binding.llSelectDate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sms_code:
                sendSmsCode();
                break;
            case R.id.tv_sure:
                // requireNonNull throws if the field has no Editable instead of passing null on.
                // The code text is carried through the dialogs to the destroy request.
                confirmDestroy(Objects.requireNonNull(binding.etCode.getText()).toString());
                break;
            case R.id.ll_select_date:
                showDatePicker();
                break;
            default:
                break;
        }
    }

    public void sendSmsCode() {
        // In order mode a code is sent only once the date label has text. Choosing the "all"
        // option also sets text, so it counts as a selection here.
        if (crushType == 1 && TextUtils.isEmpty(binding.tvDate.getText())) {
            showToastRes(R.string.select_time_range);
            return;
        }

        showToast("");
        String account = getAdminContact();
        // A contact containing "@" is treated as an email address and anything else as a phone
        // number. Both calls pass the same 5 as their second argument.
        if (account.contains("@")) {
            //邮箱
            addDisposable(DIProvider.getStaffManager().sendEmailCode(account, 5, new Callback<VoidResp>() {
                @Override
                public void onSuccess(VoidResp o) {
                    // Success starts the countdown, and the countdown is what disables the send
                    // button.
                    startCountdown();
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the button is re-enabled with its original label so the user can
                    // retry.
                    hideKeyboard();
                    binding.tvSmsCode.setEnabled(true);
                    binding.tvSmsCode.setText(R.string.send_sms_code);
                }
            }));
        } else {
            //手机号
            addDisposable(DIProvider.getStaffManager().sendSmsCode(account, 5, new Callback<VoidResp>() {
                @Override
                public void onSuccess(VoidResp o) {
                    startCountdown();
                }

                @Override
                public void onError(Throwable e) {
                    hideKeyboard();
                    binding.tvSmsCode.setEnabled(true);
                    binding.tvSmsCode.setText(R.string.send_sms_code);
                }
            }));
        }
    }

    /**
     * 开始倒计时
     */
    public void startCountdown() {
        // Hides any open keyboard and refreshes the custom one when it exists.
        hideKeyboard();
        if (codeHelper != null) {
            codeHelper.refreshKeyboard();
        }

        // interval emits at once and then every second. take(61) keeps ticks 0 through 60, and the
        // map turns them into 60 down to 0, so the label counts from 60 to 0 over about a minute
        // before onComplete.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                .map(aLong -> 60L - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::disableSmsButton)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registered with the activity's disposables, like the network calls.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Long number) {
                        // Each tick puts the remaining seconds in front of the "send again" text,
                        // e.g. 42 followed by that string.
                        String countDown = number + getString(R.string.send_again);
                        binding.tvSmsCode.setText(countDown);
                    }

                    @Override
                    public void onComplete() {
                        // After the 0 tick the button is re-enabled and its label restored.
                        binding.tvSmsCode.setEnabled(true);
                        binding.tvSmsCode.setText(R.string.send_sms_code);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private void disableSmsButton(Disposable disposable) throws Exception {
        binding.tvSmsCode.setEnabled(false);
    }

    /**
     * 验证是否合规
     */
    private void checkDestroyData(String code) {
        // Without a chosen range, the check spans from timestamp 1 up to the end of the current
        // day as TimeManager reports it.
        long startTime = this.startDate != null ? startDate.getTime() : 1;
        long endTime = this.endDate != null ? endDate.getTime() : DateUtils.endOfDayOf(TimeManager.getInstance().getCurrentCalendar().getTime().getTime()).getTime();
        showToast("");
        addDisposable(DIProvider.getShopManager().getSaleManager().checkDestroyData(startTime, endTime, new Callback<DestroyDataCheckRes>() {
            @Override
            public void onSuccess(DestroyDataCheckRes destroyDataCheckRes) {
                hideKeyboard();
                // Any non-zero unfinished count triggers the warning. A null response falls
                // through to the plain confirmation dialog, the same as an all-zero one.
                if (destroyDataCheckRes != null
                        && (destroyDataCheckRes.unFinishDeliveryCount != 0
                        || destroyDataCheckRes.unFinishSaleOrderCount != 0
                        || destroyDataCheckRes.unFinishStockOrderCount != 0
                        || destroyDataCheckRes.unFinishTransferOrderCount != 0)) {
                    // Each non-zero count adds a line of label, count and the "sheet" unit. The
                    // transfer line comes last without a newline. For example, sale 2 and transfer
                    // 1 give "<sale label>2<sheet>\n<transfer label>1<sheet>".
                    String message = "";
                    String sheet = getString(R.string.sheet);
                    if (destroyDataCheckRes.unFinishSaleOrderCount != 0) {
                        message += getString(R.string.un_finish_sale_order_count) + destroyDataCheckRes.unFinishSaleOrderCount + sheet + "\n";
                    }
                    if (destroyDataCheckRes.unFinishStockOrderCount != 0) {
                        message += getString(R.string.un_finish_stock_order_count) + destroyDataCheckRes.unFinishStockOrderCount + sheet + "\n";
                    }
                    if (destroyDataCheckRes.unFinishDeliveryCount != 0) {
                        message += getString(R.string.un_finish_delivery_count) + destroyDataCheckRes.unFinishDeliveryCount + sheet + "\n";
                    }
                    if (destroyDataCheckRes.unFinishTransferOrderCount != 0) {
                        message += getString(R.string.un_finish_transfer_order_count) + destroyDataCheckRes.unFinishTransferOrderCount + sheet;
                    }
                    showWarningDialog(getString(R.string.destroy_order_data_check_error_hint), message, code);
                } else {
                    showConfirmDialog(code);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors only hide the keyboard; no dialog opens, and the user can press confirm
                // again.
                hideKeyboard();
            }
        }));
    }

    /**
     * Only order mode is checked on the server first; any other type goes straight to the
     * confirmation dialog.
     */
    private void confirmDestroy(String code) {
        if (crushType == 1) {
            checkDestroyData(code);
        } else {
            showConfirmDialog(code);
        }
    }

    private void showConfirmDialog(final String code) {
        View view = getLayoutInflater().inflate(R.layout.item_agreement_confirm, null);
        ImageView ivAgree = view.findViewById(R.id.iv_agree);
        TextView tvAgreement = view.findViewById(R.id.tv_agreement);
        tvAgreement.setText(R.string.agreement_irreversible_tips);
        // The icon's selected state acts as the agreement checkbox, and tapping either the icon or
        // its text toggles it.
        tvAgreement.setOnClickListener(v -> ivAgree.setSelected(!ivAgree.isSelected()));
        ivAgree.setOnClickListener(v -> ivAgree.setSelected(!ivAgree.isSelected()));
        String title;
        // In order mode the title names the range when both dates are set; otherwise it falls back
        // to the all-orders title.
        if (this.crushType == 2) {
            title = getString(R.string.data_crush_title);
        } else {
            if (startDate != null && endDate != null) {
                title = String.format(getString(R.string.data_crush_order_title), DateUtils.formatDate(startDate, "yyyy-MM-dd"), DateUtils.formatDate(endDate, "yyyy-MM-dd"));
            } else {
                title = String.format(getString(R.string.data_crush_all_order_title));
            }

        }
        // Auto-dismiss is off so a confirm without the tick keeps the dialog open. The dialog is
        // dismissed by hand only when the request goes ahead.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(title).setContentView(view).setAutoDismiss(false).setCancelable(false).build(mActivity);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                if (!ivAgree.isSelected()) {
                    // Without the tick only a toast appears and no request is sent.
                    showToastRes(R.string.read_and_check_agreement_hint);
                } else {
                    dialog.dismiss();
                    requestDestroyData(code);
                }
            }

            @Override
            public void onCancel(View v) {

            }
        });
        dialog.show();
    }

    private void showWarningDialog(String title, String content, final String code) {
        // Built like the confirmation dialog, with an added content view that lists the unfinished
        // counts.
        View view = getLayoutInflater().inflate(R.layout.dialog_data_crush_warning, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        ImageView ivAgree = view.findViewById(R.id.iv_agree);
        TextView tvAgreement = view.findViewById(R.id.tv_agreement);
        tvAgreement.setText(R.string.agreement_irreversible_tips);
        tvContent.setText(content);
        tvAgreement.setOnClickListener(v -> ivAgree.setSelected(!ivAgree.isSelected()));
        ivAgree.setOnClickListener(v -> ivAgree.setSelected(!ivAgree.isSelected()));
        // Start gravity suits the multi-line list of counts. The confirm button carries the "sure
        // destroy" text.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(title).setContentView(view).setConfirmText(getString(R.string.sure_destroy_data)).setContentGravity(Gravity.START).setCancelable(false).build(this);
        dialog.setButtonClickListener2(new TwoButtonDialog.ButtonClickListener2() {
            @Override
            public void onConfirm(View v) {
                // Follows the same agreement rule as the confirmation dialog: the destroy request
                // runs only once the icon is selected.
                if (!ivAgree.isSelected()) {
                    showToastRes(R.string.read_and_check_agreement_hint);
                } else {
                    requestDestroyData(code);
                }
            }

            @Override
            public void onCancel(View v) {

            }
        });
        dialog.show();
    }

    private void requestDestroyData(String code) {
        // Shown before the request, as with the other server calls on this screen.
        showToast("");
        String contact = getAdminContact();

        // Unset dates are sent as 0 here, unlike the 1 and end-of-day defaults used for the check.
        addDisposable(DIProvider.getShopManager().getSaleManager().destroyData(code, contact, crushType, startDate != null ? this.startDate.getTime() : 0, endDate != null ? this.endDate.getTime() : 0, new Callback<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                // Success records a page-end event whose name depends on the mode.
                if (crushType == 2) {
                    NoOpHelper.trackPageEnd("Set_More_Alldatashred");
                } else {
                    NoOpHelper.trackPageEnd("Set_More_Receiptdatashred");

                }
                hideKeyboard();
                showToastRes(R.string.data_destroy_succeed);
                // The result is set before onBackPressed so the caller of start receives
                // RESULT_OK.
                DataCrushDetailActivity.this.setResult(Activity.RESULT_OK);
                onBackPressed();
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
            }
        }));
    }

    /**
     * Prefers the admin phone and falls back to the email when the phone is empty. It expects
     * getCorporation2 to return an object, because that object is dereferenced directly.
     */
    private String getAdminContact() {
        Corporation corporation = DIProvider.getShopManager().getSaleManager().getCorporation2();
        String account = corporation.adminPhone;
        if (TextUtils.isEmpty(account)) {
            account = corporation.adminEmail;
        }
        return account;
    }

    private void showDatePicker() {
        if (datePopup == null) {
            // The popup receives the current range only when first built; later taps reopen the
            // same instance. The epoch is passed as the earliest date, and the 3 and the option
            // list are passed through as given.
            datePopup = DatePickerUtil.createBottomDatePopup(this, false,
                    new Date(0), startDate, endDate, 3, buildDateOptions(), new DatePickerUtil.DateRangeListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onDateRangeSelected(long startDate, long endDate, String text, int checkId) {
                            // A 0/0 pair is the "all" choice. Both fields are cleared so later
                            // calls use their defaults, while the label still gets text and counts
                            // as selected.
                            if (startDate == 0 && endDate == 0) {
                                DataCrushDetailActivity.this.endDate = null;
                                DataCrushDetailActivity.this.startDate = null;
                                binding.tvDate.setText(R.string.all);
                            } else {
                                // The parameters shadow the fields, hence the qualified this when
                                // storing the picked range.
                                DataCrushDetailActivity.this.endDate = new Date(endDate);
                                DataCrushDetailActivity.this.startDate = new Date(startDate);
                                binding.tvDate.setText(String.format("%s%s%s", DateUtils.formatDate(DataCrushDetailActivity.this.startDate, "yyyy-MM-dd"), getString(R.string.to), DateUtils.formatDate(DataCrushDetailActivity.this.endDate, "yyyy-MM-dd")));
                            }
                            // A new range can change whether confirm is allowed, so the button is
                            // re-evaluated after every selection.
                            updateSureButton();
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
        }
        // Shown anchored to the bottom of the root view.
        datePopup.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0);
    }

    private void updateSureButton() {
        // Enabled only with at least four characters of code and, in order mode, a non-empty date
        // label. For example, "1234" with no date chosen stays disabled in mode 1 but is enabled
        // in mode 2. Any other type value leaves the button disabled.
        binding.tvSure.setEnabled(binding.etCode.getText().toString().length() >= 4 && (crushType == 2 || (crushType == 1 && !TextUtils.isEmpty(binding.tvDate.getText()))));
    }

    /**
     * Six presets in display order, starting with "all". Each item's false flag and trailing
     * integer are handed to DatePickerUtil unchanged.
     */
    public List<DatePickerUtil.DateRangeItem> buildDateOptions() {
        List<DatePickerUtil.DateRangeItem> dateOptions = new ArrayList<>();
        dateOptions.add(new DatePickerUtil.DateRangeItem(getString(R.string.all), false, 13));
        dateOptions.add(new DatePickerUtil.DateRangeItem(getString(R.string.last_year), false, 12));
        dateOptions.add(new DatePickerUtil.DateRangeItem(getString(R.string.this_year), false, 8));
        dateOptions.add(new DatePickerUtil.DateRangeItem(getString(R.string.season), false, 6));
        dateOptions.add(new DatePickerUtil.DateRangeItem(getString(R.string.last_month), false, 5));
        dateOptions.add(new DatePickerUtil.DateRangeItem(getString(R.string.this_month), false, 4));
        return dateOptions;
    }

}
