package com.cytatix.operator.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Activity whose content is a view binding: creates the binding, sets its root as the content,
 * then runs initData, initViews and afterInit in that order.
 */
public abstract class BaseBindingActivity<T extends ViewBinding> extends BaseBizActivity {

    /**
     * Set in initContent, before initData.
     */
    public T binding;

    /** The same binding under the name some subclasses read. */
    public T mBinding;

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        binding = mBinding = createBinding();
        setContentView(binding.getRoot());
        initData();
        initViews();
        afterInit();
    }

    protected abstract T createBinding();

    /**
     * Reads the intent and prepares the data, before the views are set up.
     */
    protected void initData() {
    }

    /**
     * Sets up the views.
     */
    protected void initViews() {
    }

    /**
     * Runs after the views are set up: listeners and first loads.
     */
    protected void afterInit() {
    }

    /**
     * Shows the loading dialog with the message (an empty message shows the spinner only).
     */
    public void showLoading(String msg) {
        showLoadingDialog(msg, false, null);
    }

    /**
     * Shows the loading dialog with the message of the string resource.
     */
    public void showLoading(@androidx.annotation.StringRes int msgRes) {
        showLoading(getString(msgRes));
    }

    /**
     * Text of the left button of the call-service dialog; a screen may name its own line.
     */
    protected String getServiceLabel() {
        return getString(com.cytatix.operator.R.string.fast_version_upgrade_call);
    }

    /**
     * Fast-edition screens offer the missing feature through customer service: the left button
     * shows getServiceLabel() and only closes, the right one opens the dialer on the service line
     * (as the drawer's contact dialog does).
     */
    public void showCallServiceDialog() {
        com.cytatix.operator.widget.NewTwoButtonDialog dialog = new com.cytatix.operator.widget.NewTwoButtonDialog.Builder()
                .setLeftText(getServiceLabel())
                .setRightText(getString(com.cytatix.operator.R.string.contact_customer_service))
                .setIconRes(com.cytatix.operator.R.mipmap.ic_call)
                .build(this);
        dialog.setButtonListener(new com.cytatix.operator.widget.NewTwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(android.view.View view) {
            }

            @Override
            public void onRightClick(android.view.View view) {
                try {
                    startActivity(new android.content.Intent(android.content.Intent.ACTION_DIAL,
                            android.net.Uri.parse("tel:4000000000")));
                } catch (Exception e) {
                    com.cytatix.operator.utils.ToastUtil.showShortToast(com.cytatix.operator.R.string.make_call_error);
                }
            }
        });
        dialog.show();
    }
}
