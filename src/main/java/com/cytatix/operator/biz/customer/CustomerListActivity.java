/*
 * Lets the user pick a customer and either returns it to the caller or attaches it to an order
 * passed in the intent. Without an order, the pick goes back at once as a serialized result. With
 * an order it runs a chain: a confirmation dialog, server validation, a fetch of the customer's
 * trade totals, an arrears-limit check or a warning to confirm, and finally the order update,
 * which sets RESULT_OK and closes. Listed validation error codes end the chain with a
 * non-cancelable dialog that also closes the screen.
 */
package com.cytatix.operator.biz.customer;

import app.callback.Callback;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;

public class CustomerListActivity extends BaseCustomerActivity {

    /**
     * Deserialized from the "order" extra; when null, selectCustomer just returns the picked
     * customer.
     */
    private Order order;
    /**
     * Fixed at two decimal places, used only to format the reminder limit in the arrears dialog.
     */
    private int pricePrecision;

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_fagment);
        pricePrecision = 2;
        order = (Order) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order"));
        // Reuses a fragment already in the container, such as one restored after recreation,
        // instead of adding a second.
        CustomerFragment fragment = (CustomerFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = new CustomerFragment();
            KpActivityManager.addFragmentAsync(getSupportFragmentManager(), fragment, R.id.container);
        }
    }

    public void selectCustomer(Customer.CustomerInfo customerInfo) {
        if (order == null) {
            Intent intent = new Intent();
            // The result carries the customer as serialized bytes under "customer", matching how
            // the order arrives.
            intent.putExtra("customer", SerializeUtils.serialize(customerInfo));
            setResult(RESULT_OK, intent);
            onBackPressed();
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setContent(getString(R.string.update_order_customer_hint)).build(this);
            dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                @Override
                public void onLeftClick(View v) {

                }

                @Override
                public void onRightClick(View v) {
                    // Only the right button continues; the left listener takes no action.
                    validateCustomerForOrder(customerInfo);
                }
            });
            dialog.show();
        }
    }

    private void validateCustomerForOrder(Customer.CustomerInfo customerInfo) {
        showToast("");
        addDisposable(DIProvider.getShopManager().getPurchaseManager().verifyUpdateOrderCustomer2(order, customerInfo.customerId, new Callback<ValidateResult>() {
            @Override
            public void onSuccess(ValidateResult result) {
                hideKeyboard();
                // A non-empty message from validation later becomes a warning the user must
                // confirm before a forced update.
                loadTradeCollectThenAdd(result.msg, order, customerInfo);
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
                ApiException apiException = ApiException.wrap(e);
                // These error codes end the selection with a blocking dialog
                switch (apiException.getCode()) {
                    case 100005:
                    case 210028:
                    case 210029:
                    case 210041:
                    case 210045:
                    case 210104:
                        showErrorDialog(apiException.getMsg());
                        break;
                    default:
                        break;
                }
            }
        }));
    }

    private void loadTradeCollectThenAdd(String message, Order order, Customer.CustomerInfo customerInfo) {
        showToast("");
        addDisposable(DIProvider.getShopManager().getSaleManager().fetchCustomerTradeCollect(customerInfo.customerId, new Callback<CustomerTradeCollect>() {
            @Override
            public void onSuccess(CustomerTradeCollect collect) {
                hideKeyboard();
                // An empty message counts as no warning, so the arrears check runs; otherwise the
                // message dialog is shown instead.
                checkArrearsAndAdd(TextUtils.isEmpty(message), message, order, customerInfo, collect);
            }

            @Override
            public void onError(Throwable t) {
                hideKeyboard();
            }
        }));
    }

    private void checkArrearsAndAdd(boolean tagAvailable, String message, Order order, Customer.CustomerInfo customerInfo, CustomerTradeCollect collect) {
        if (tagAvailable) {
            // Only customers with remindType 1 are checked against a limit; others go straight to
            // the update.
            if (customerInfo != null && customerInfo.remindType == 1) {
                // Debt after this order compared with the customer's reminder limit
                double totalArrears = DoubleUtil.subtract2(DoubleUtil.add2(collect.totalSaleDebt, order.receivable), order.received);
                // The comparison is strict, so debt exactly at the limit is added without a
                // dialog.
                if (customerInfo.remindMax < totalArrears) {
                    ChooseDialog.Builder builder = ChooseDialog.builder(this);
                    builder.setTitleRes(R.string.arrearage_exceeded_tips);
                    String tagStart = getString(R.string.customer_due);
                    String msg = LanguageUtils.getCurrencySymbol() + NumberFormatUtils.format(customerInfo.remindMax, pricePrecision);
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(tagStart + msg);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(hostActivity.getResources().getColor(R.color.kpRed));
                    // Only the currency symbol and amount after the label are drawn in red.
                    stringBuilder.setSpan(colorSpan, tagStart.length(), tagStart.length() + msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setMessage2(stringBuilder);
                    // Only with order extend permission 1024 can the user continue past the limit;
                    // otherwise the dialog offers just an acknowledgment and no right button.
                    if (AuthorityUtils.hasOrderExtendPermission(1024L)) {
                        builder.setLeftText(getString(R.string.common_back));
                        builder.setRightText(getString(R.string.continue_order));
                    } else {
                        builder.setLeftText(getString(R.string.iknow));
                        builder.setRightHidden();
                    }
                    // The right button, when shown, adds the customer without force; the return
                    // keeps the direct add below from running.
                    builder.setRightListener(dialog -> addCustomerAfterArrears(customerInfo, dialog)).buildAndShow();
                    return;
                }
            }
            addCustomerToOrder(customerInfo, false);
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setContent(message).build(this);
            dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                @Override
                public void onLeftClick(View v) {

                }

                @Override
                public void onRightClick(View v) {
                    // Force is true only here, after the user accepted the validation message.
                    addCustomerToOrder(customerInfo, true);
                }
            });
            dialog.show();
        }
    }

    private void addCustomerAfterArrears(Customer.CustomerInfo customerInfo, Dialog dialog) {
        addCustomerToOrder(customerInfo, false);
    }

    private void addCustomerToOrder(Customer.CustomerInfo customerInfo, boolean force) {
        // The force flag goes to the server with the order and customer id.
        addDisposable(DIProvider.getShopManager().getPurchaseManager().updateOrderCustomer2(order, customerInfo.customerId, force, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp o) {
                hideKeyboard();
                showToastRes(R.string.add_order_customer_succeed);
                // The result carries no extras, unlike the return-only path.
                setResult(RESULT_OK);
                onBackPressed();
            }

            @Override
            public void onError(Throwable throwable) {
                hideKeyboard();
            }
        }));
    }

    private void showErrorDialog(String message) {
        OneButtonDialog errorDialog = new OneButtonDialog.Builder().setTitle(message).build(this);
        // The dialog cannot be dismissed by back or outside taps, so its button is the only way
        // out, and it closes the screen.
        errorDialog.setCancelable(false);
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.setClickListener(view -> onDialogConfirm(view));
        errorDialog.show();
    }

    private void onDialogConfirm(final View v) {
        setResult(RESULT_OK);
        onBackPressed();
    }
}
