/*
 * Confirmation dialog for merging a customer: it shows the customer's name and avatar, a tappable
 * agreement icon, and left and right buttons. Views are found in the constructor, and the name and
 * avatar are bound on each show, so setCustomer between shows takes effect. The left button
 * dismisses. The right button only forwards the click to the listener: it neither checks isAgreed
 * nor dismisses, so the caller handles both.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.utils.AvatarUtils;

import image.ImageLoadManager;

public class MergeCustomerDialog extends BaseDialog {

    private TextView leftButton;
    private TextView rightButton;
    private TextView nameView;
    private ImageView avatarView;
    private ImageView agreeIcon;
    private TextView agreementView;
    private Customer.CustomerInfo customer;
    private OnConfirmListener listener;

    public MergeCustomerDialog(Context context, Customer.CustomerInfo currentCustomer) {
        super(context, 0);
        // A transparent window background lets the layout's own shape show.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_merge_dialog);
        this.customer = currentCustomer;
        // Views are looked up right after setContentView, so they exist before onCreate and show
        // use them.
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.tv_right);
        nameView = findViewById(R.id.tv_name);
        avatarView = findViewById(R.id.iv_head);
        agreeIcon = findViewById(R.id.iv_agree);
        agreementView = findViewById(R.id.tv_agreement);
    }

    private void onRightClick(View view) {
        if (listener != null) {
            listener.onConfirm(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        leftButton.setOnClickListener(this::onLeftClick);
        rightButton.setOnClickListener(this::onRightClick);
        agreementView.setOnClickListener(this::onAgreementClick);
        agreeIcon.setOnClickListener(this::onAgreeClick);
    }

    @Override
    public void show() {
        // Width is set to wrap content on each show, before the dialog appears.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Data is bound on each show rather than in onCreate, so the latest customer is always
        // displayed.
        nameView.setText(customer.customerName);
        ImageLoadManager.getInstance().loadAvatar(customer.customerAvatar,
                avatarView, 80, 80, AvatarUtils.getShortName(customer.customerName), true);
        super.show();
    }

    private void onAgreementClick(View agreementView) {
        // Tapping the agreement text toggles the same icon state as tapping the icon itself.
        agreeIcon.setSelected(!agreeIcon.isSelected());
    }

    private void onLeftClick(View leftView) {
        dismiss();
    }

    private void onAgreeClick(View agreeIcon) {
        // The parameter shadows the field, but it is the clicked icon, so the effect is the same.
        agreeIcon.setSelected(!agreeIcon.isSelected());
    }

    public void setCustomer(Customer.CustomerInfo customer) {
        this.customer = customer;
    }

    public boolean isAgreed() {
        // The icon's selected state is the only record of agreement.
        return agreeIcon.isSelected();
    }

    public interface OnConfirmListener {
        void onConfirm(View btn);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
