/*
 * Dialog for creating or editing a customer tag's name, price type and discount ratio, writing the
 * edits straight into the CustomerTag it was given. Choosing a price type goes out to the listener
 * through onPriceTypeClick, and the caller answers by calling applyPriceType, which updates the
 * tag and its label. Saving checks the fields, stores the name and ratio on the tag and passes it
 * to onSaveTag. Closing after a save is left to the listener; only Cancel dismisses the dialog
 * here.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ToastUtils;

public class AddOrUpdateCustomerTagDialog extends BaseDialog {

    /**
     * Kept from the constructor and used for the toast strings in saveCustomerTag.
     */
    private Context context;
    private EditText tagNameEditText;
    private CustomerTag tag;
    private OnCustomerTagActionListener listener;
    private TextView priceTypeNameView;

    public AddOrUpdateCustomerTagDialog(@NonNull Context context, CustomerTag customerTag) {
        this(context, 0, customerTag);
    }

    public AddOrUpdateCustomerTagDialog(Context context, int themeResId, CustomerTag customerTag) {
        super(context, themeResId);
        // A transparent window background lets only the layout's own shape show.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_of_add_or_update_customer_tag);
        this.tag = customerTag;
        this.context = context;
    }

    private void onPriceTypeClicked(View view) {
        if (listener != null) {
            listener.onPriceTypeClick(tag.priceTypeId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView titleView = findViewById(R.id.tv_title);
        // A positive tagId marks an existing tag; zero or a negative id opens the dialog in add
        // mode.
        titleView.setText(tag.tagId > 0 ? R.string.update_customer_tag : R.string.add_customer_tag);

        tagNameEditText = findViewById(R.id.et_tag_name);
        tagNameEditText.setText(tag.tagName);
        KeyboardUtils.moveCursorToEnd(tagNameEditText);
        // Names longer than 10 characters are refused, and the hint string is shown as the
        // message.
        KeyboardUtils.limitInputLengthWithMessage(tagNameEditText, 10, getContext().getString(R.string.customer_tag_name_length_hint));

        priceTypeNameView = findViewById(R.id.tv_price_type_name);
        priceTypeNameView.setText(tag.priceTypeName);

        EditText priceRatioEditText = findViewById(R.id.et_price_ratio);
        // The ratio is stored as a fraction and shown as a percentage with two decimals, so 0.85
        // appears as 85. A ratio that is zero to four places leaves the field blank.
        if (!NumberUtils.isZeroWithinPrecision(tag.priceRatio, 4)) {
            priceRatioEditText.setText(MoneyFormatter.formatNumber(Double.valueOf(tag.priceRatio * 100), 2));
        }
        KeyboardUtils.setDecimalInputFilter(priceRatioEditText, 8, 2);

        findViewById(R.id.rl_price_type).setOnClickListener(this::onPriceTypeClicked);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClicked);
        findViewById(R.id.tv_save).setOnClickListener(view -> saveCustomerTag(priceRatioEditText, view));
    }

    private void saveCustomerTag(EditText priceRatioEditText, View view) {
        if (TextUtils.isEmpty(tagNameEditText.getText().toString().trim())) {
            ToastUtils.showShortToastText(context.getString(R.string.tag_name_is_null));
            return;
        }

        if (TextUtils.isEmpty(priceRatioEditText.getText().toString().trim())) {
            ToastUtils.showShortToastText(context.getString(R.string.discount_rate_is_null));
            return;
        }

        // 校验输入的折扣率
        double priceRatio = NumberUtils.parseDoubleOr(priceRatioEditText.getText().toString().trim(), 2d);
        // A ratio that is zero at two places, such as 0.001, is rejected before anything is
        // written to the tag.
        if (NumberUtils.isZeroWithinPrecision(priceRatio, 2)) {
            ToastUtils.showShortToastText(context.getString(R.string.discount_big_to_zero));
            return;
        }

        tag.tagName = tagNameEditText.getText().toString().trim();
        // Reverses the percentage shown in onCreate: typing 85 stores 0.85.
        tag.priceRatio = NumberUtils.parseDoubleOr(priceRatioEditText.getText().toString().trim(), 2d) / 100d;

        if (listener != null) {
            listener.onSaveTag(tag);
        }
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    public EditText getTagNameEditText() {
        return tagNameEditText;
    }

    /**
     * Writes into the same CustomerTag the dialog was built with and reads priceTypeNameView,
     * which onCreate assigns, so it must be called only after the dialog has been shown.
     */
    public void applyPriceType(ProductSetting.PriceType priceType) {
        tag.priceTypeId = priceType.priceTypeId;
        tag.priceIndex = priceType.index;
        tag.priceTypeName = priceType.priceTypeName;
        priceTypeNameView.setText(tag.priceTypeName);
    }

    public void setListener(OnCustomerTagActionListener listener) {
        this.listener = listener;
    }


    public interface OnCustomerTagActionListener {
        void onPriceTypeClick(long priceTypeId);

        void onSaveTag(CustomerTag customerTag);
    }
}
