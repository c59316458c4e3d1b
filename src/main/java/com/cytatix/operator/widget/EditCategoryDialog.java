/*
 * Collects names for up to three new nested categories under an existing category and hands them
 * to a listener as one RecursiveAddCategoryRequest. The parent's categoryLevel (0, 1 or 2) decides
 * how many rows are offered. show() relabels the rows and collapses them each time the dialog
 * appears. The add and clear handlers open and close the second and third inputs. onSaveClick
 * reads which rows and inputs are visible to decide which names enter the request. Every view is
 * looked up in the constructor, while onCreate only attaches the click handlers.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.remote.model.request.RecursiveAddCategoryRequest;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;

/**
 * 新增分类弹窗
 */
public class EditCategoryDialog extends BaseDialog {
    private TextView cancelButton;
    private TextView okButton;
    private TextView addSecondButton;
    private TextView addThirdButton;
    private EditText firstNameInput;
    private EditText secondNameInput;
    private EditText thirdNameInput;
    private ImageView clearSecondButton;
    private ImageView clearThirdButton;
    private LinearLayout secondInputLayout;
    private LinearLayout thirdInputLayout;
    private LinearLayout addSecondLayout;
    private LinearLayout addThirdLayout;
    private RelativeLayout secondRow;
    private RelativeLayout thirdRow;
    private View secondDivider;
    private View thirdDivider;

    private CategoryConfirmListener confirmListener;
    /**
     * Parent of the new categories. Its id and sysVersion go into the request, and its
     * categoryLevel picks both the layout and the level number given to each name.
     */
    private Category category;
    /**
     * Read only when the delayed call from show() fires.
     */
    private boolean showKeyboard;

    public EditCategoryDialog(@NonNull Context context, Category category) {
        this(context, 0, category);
    }

    public EditCategoryDialog(Context context, int themeResId, Category category) {
        this(context, themeResId, category, true);
    }

    public EditCategoryDialog(Context context, int themeResId, Category category, boolean showKeyboard) {
        super(context, themeResId);
        this.category = category;
        this.showKeyboard = showKeyboard;
        // 透明背景
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_edit_category);

        cancelButton = findViewById(R.id.tv_cancel);
        okButton = findViewById(R.id.tv_ok);

        addSecondButton = findViewById(R.id.tv_add_edit2);
        addThirdButton = findViewById(R.id.tv_add_edit3);

        firstNameInput = findViewById(R.id.et_content1);
        secondNameInput = findViewById(R.id.et_content2);
        thirdNameInput = findViewById(R.id.et_content3);

        clearSecondButton = findViewById(R.id.iv_delete_edit2);
        clearThirdButton = findViewById(R.id.iv_delete_edit3);

        secondInputLayout = findViewById(R.id.ll_content2);
        thirdInputLayout = findViewById(R.id.ll_content3);

        addSecondLayout = findViewById(R.id.ll_add_edit2);
        addThirdLayout = findViewById(R.id.ll_add_edit3);

        secondRow = findViewById(R.id.rl_content2);
        thirdRow = findViewById(R.id.rl_content3);

        secondDivider = findViewById(R.id.line2);
        thirdDivider = findViewById(R.id.line3);
    }

    public void setConfirmListener(CategoryConfirmListener onConfirmListener) {
        confirmListener = onConfirmListener;
    }

    /**
     * 点击取消
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 显示二级输入框
     */
    private void onAddSecondClick(View view) {
        // At level 0 the second row can be followed by a third. At level 1 only one extra row is
        // allowed, so the third row stays hidden. Any other level does nothing.
        switch (category.categoryLevel) {
            case 0:
                secondInputLayout.setVisibility(View.VISIBLE);
                addSecondLayout.setVisibility(View.GONE);
                // Reopening the row clears text left over from when it was last hidden, so a
                // removed name is not sent again.
                secondNameInput.setText("");
                TextInputHelper.showSoftKeyboard(secondNameInput);
                secondDivider.setVisibility(View.VISIBLE);
                // 显示三级分类菜单
                thirdRow.setVisibility(View.VISIBLE);
                // 隐藏三级输入框
                thirdInputLayout.setVisibility(View.GONE);
                addThirdLayout.setVisibility(View.VISIBLE);
                thirdDivider.setVisibility(View.GONE);
                break;
            case 1:
                secondInputLayout.setVisibility(View.VISIBLE);
                addSecondLayout.setVisibility(View.GONE);
                secondNameInput.setText("");
                TextInputHelper.showSoftKeyboard(secondNameInput);
                secondDivider.setVisibility(View.VISIBLE);
                thirdRow.setVisibility(View.GONE);
                thirdDivider.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 显示三级输入框
     */
    private void onShowThirdInput(View view) {
        // Reachable only after onAddSecondClick has made the third row visible at level 0.
        thirdInputLayout.setVisibility(View.VISIBLE);
        addThirdLayout.setVisibility(View.GONE);
        thirdNameInput.setText("");
        TextInputHelper.showSoftKeyboard(thirdNameInput);
        thirdDivider.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏二级输入框
     */
    private void onHideSecondInput(View view) {
        secondInputLayout.setVisibility(View.GONE);
        addSecondLayout.setVisibility(View.VISIBLE);
        secondDivider.setVisibility(View.GONE);
        // Hiding the second row also hides the third row but leaves the third input's own
        // visibility unchanged. onSaveClick ignores that input anyway because it also checks the
        // row. At level 0, reopening the second row resets the third input to hidden.
        thirdRow.setVisibility(View.GONE);
        thirdDivider.setVisibility(View.GONE);
    }

    /**
     * 隐藏三级输入框
     */
    private void onHideThirdInput(View view) {
        thirdInputLayout.setVisibility(View.GONE);
        addThirdLayout.setVisibility(View.VISIBLE);
        thirdDivider.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cancelButton.setOnClickListener(this::onCancelClick);
        okButton.setOnClickListener(this::onSaveClick);

        addSecondLayout.setOnClickListener(this::onAddSecondClick);
        addThirdLayout.setOnClickListener(this::onShowThirdInput);

        clearSecondButton.setOnClickListener(this::onHideSecondInput);
        clearThirdButton.setOnClickListener(this::onHideThirdInput);
    }

    @Override
    public void show() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        super.show();

        // Runs on every show, so the layout returns to its collapsed state each time. For example,
        // at level 1 the first input is labelled for a second-level name and the add button offers
        // a third-level one, while the third row stays hidden.
        switch (category.categoryLevel) {
            case 0:
                firstNameInput.setHint(R.string.first_category_name);
                addSecondButton.setText(R.string.add_second_category_name);
                secondNameInput.setHint(R.string.second_category_name);
                addThirdButton.setText(R.string.add_third_category_name);
                thirdNameInput.setHint(R.string.third_category_name);

                secondRow.setVisibility(View.VISIBLE);
                addSecondLayout.setVisibility(View.VISIBLE);
                secondInputLayout.setVisibility(View.GONE);
                secondDivider.setVisibility(View.GONE);

                thirdRow.setVisibility(View.GONE);
                thirdDivider.setVisibility(View.GONE);
                break;
            case 1:
                firstNameInput.setHint(R.string.second_category_name);
                addSecondButton.setText(R.string.add_third_category_name);
                secondNameInput.setHint(R.string.third_category_name);

                secondRow.setVisibility(View.VISIBLE);
                addSecondLayout.setVisibility(View.VISIBLE);
                secondInputLayout.setVisibility(View.GONE);
                secondDivider.setVisibility(View.GONE);

                thirdRow.setVisibility(View.GONE);
                thirdDivider.setVisibility(View.GONE);
                break;
            case 2:
                firstNameInput.setHint(R.string.third_category_name);

                secondRow.setVisibility(View.GONE);
                secondDivider.setVisibility(View.GONE);

                thirdRow.setVisibility(View.GONE);
                thirdDivider.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Posted 200 ms later on the first input. showKeyboardIfNeeded checks the flag only when
        // the call runs.
        firstNameInput.postDelayed(this::showKeyboardIfNeeded, 200);
    }

    /**
     * 弹出键盘
     */
    private void showKeyboardIfNeeded() {
        if (showKeyboard) {
            TextInputHelper.showSoftKeyboard(firstNameInput);
        }
    }

    /**
     * 点击确认
     */
    private void onSaveClick(View view) {
        // Without a listener nothing is validated or built. On success the dialog is not dismissed
        // here either.
        if (confirmListener == null) {
            return;
        }

        String firstName = firstNameInput.getText().toString().trim();
        String secondName = secondNameInput.getText().toString().trim();
        String thirdName = thirdNameInput.getText().toString().trim();
        if (TextUtils.isEmpty(firstName)) {
            ToastUtil.showShortToast(R.string.type_name_is_null);
            return;
        }

        // A third name needs a second one. While the third input is open, an empty second name is
        // rejected even if a third name was typed.
        if (thirdRow.getVisibility() == View.VISIBLE
                && thirdInputLayout.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(secondName)) {
            ToastUtil.showShortToast(R.string.second_category_name_is_null);
            return;
        }

        RecursiveAddCategoryRequest request = new RecursiveAddCategoryRequest();
        request.corpId = DIProvider.getStaffManager().getSession().getCorpId();
        // The request's version carries the parent's sysVersion.
        request.parentId = category.categoryId;
        request.version = category.sysVersion;

        // Each name is tagged with its absolute level. Take a first name "A", the second input
        // open with "B" and the third closed. With a level 0 parent this gives subs (1,"A") and
        // (2,"B"). With a level 1 parent it gives (2,"A") and (3,"B"). With a level 2 parent it
        // gives only (3,"A").
        switch (category.categoryLevel) {
            case 0:
                request.subs.add(new RecursiveAddCategoryRequest.SubsBean(1, firstName));
                // An open input that was left blank is skipped rather than sent.
                if (secondRow.getVisibility() == View.VISIBLE
                        && secondInputLayout.getVisibility() == View.VISIBLE
                        && !TextUtils.isEmpty(secondName)) {
                    request.subs.add(new RecursiveAddCategoryRequest.SubsBean(2, secondName));
                }
                if (thirdRow.getVisibility() == View.VISIBLE
                        && thirdInputLayout.getVisibility() == View.VISIBLE
                        && !TextUtils.isEmpty(thirdName)) {
                    request.subs.add(new RecursiveAddCategoryRequest.SubsBean(3, thirdName));
                }
                break;
            case 1:
                request.subs.add(new RecursiveAddCategoryRequest.SubsBean(2, firstName));
                if (secondRow.getVisibility() == View.VISIBLE
                        && secondInputLayout.getVisibility() == View.VISIBLE
                        && !TextUtils.isEmpty(secondName)) {
                    request.subs.add(new RecursiveAddCategoryRequest.SubsBean(3, secondName));
                }
                break;
            case 2:
                request.subs.add(new RecursiveAddCategoryRequest.SubsBean(3, firstName));
                break;
            // Any other level adds no entries here but still passes the request to the listener.
            default:
                break;
        }

        if (confirmListener != null) {
            confirmListener.onConfirm(request);
        }
    }

    public interface CategoryConfirmListener {
        void onConfirm(RecursiveAddCategoryRequest request);
    }
}
