/*
 * A concrete bar with a back icon, menu icon or text on the left, a single-line bold title in the
 * centre, an icon or text on the right, and an optional thin line along the bottom, all configured
 * from the actionBar attributes. readAttributes fills the fields first, the create hooks build the
 * views from them, and the public setters change those views afterwards. The left and right
 * containers are RelativeLayouts whose content is swapped by removing all their children, so each
 * side holds only one of icon or text at a time. What a left tap does depends on the current left
 * icon resource.
 */
package com.cytatix.operator.widget.actionBar;

import app.callback.TaskDispatcher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;


import com.cytatix.operator.R;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.utils.KpActivityManager;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

public class SimpleActionBar extends BaseActionBar {

    //region 字段定义
    private View bottomLine;
    private TextView titleView;
    private ImageView leftImageView;
    private RelativeLayout leftRelativeLayout;
    private ImageView rightImageView;
    private RelativeLayout rightRelativeLayout;
    private TextView rightTextView;
    private String leftText;
    private String rightText;
    private int leftIconRes;
    private int rightIconRes = 0;
    private int backgroundRes = R.color.white;
    private int titleColorRes = R.color.black;
    private int leftTextColorRes = R.color.black;
    private int rightTextColorRes = R.color.black;
    private boolean showBottomLine = false;
    /**
     * Side length in pixels of the square left icon; it also decides the icon's right margin in
     * createLeftView.
     */
    private int leftIconSize;
    /**
     * Protected so that SubTitleActionBar can put it in its own title view.
     */
    protected String title;
    //endregion

    public SimpleActionBar(Context context) {
        super(context);
    }

    public SimpleActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createBottomView(Context context) {
        // The line is built only when the attribute asks for it. Otherwise bottomLine stays null,
        // nothing is added, and hideBottomLine and showBottomLine do nothing.
        if (showBottomLine) {
            bottomLine = new View(context);
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.line));
            layoutParams.addRule(ALIGN_PARENT_BOTTOM);
            bottomLine.setLayoutParams(layoutParams);
            bottomLine.setBackgroundResource(R.color.color_D4D4D4);
        }
        return bottomLine;
    }

    @Override
    public View createCenterView(Context context) {
        titleView = new TextView(context);
        LayoutParams textViewLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        textViewLayoutParams.addRule(CENTER_HORIZONTAL);
        textViewLayoutParams.addRule(CENTER_VERTICAL);
        titleView.setLayoutParams(textViewLayoutParams);
        titleView.setGravity(Gravity.CENTER);
        // Capped at dp_300 wide and one line, so a long title ends in an ellipsis at that width.
        titleView.setMaxWidth(getResources().getDimensionPixelOffset(R.dimen.dp_300));
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        titleView.setTextColor(ContextCompat.getColor(context, titleColorRes));
        titleView.getPaint().setFakeBoldText(true);

        // An absent ab_title leaves the view empty until setTitle is called.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        return titleView;
    }

    @Override
    public RelativeLayout createLeftView(Context context) {
        leftRelativeLayout = new RelativeLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftRelativeLayout.setLayoutParams(layoutParams);
        // The click is on the whole left container, so a tap on the text or the icon alike reaches
        // NavigationClickListener.
        leftRelativeLayout.setOnClickListener(new NavigationClickListener());
        // On API 21 and above, the theme's action bar item background gives the container touch
        // feedback.
        if (Build.VERSION.SDK_INT >= 21) {
            int[] attr = new int[]{android.R.attr.actionBarItemBackground};
            TypedArray ta = context.getTheme().obtainStyledAttributes(attr);
            Drawable drawableFromTheme = ta.getDrawable(0);
            ta.recycle();
            leftRelativeLayout.setBackground(drawableFromTheme);//点击效果
        }
        if (TextUtils.isEmpty(leftText)) {
            leftImageView = new ImageView(context);
            leftImageView.setImageResource(leftIconRes);
            RelativeLayout.LayoutParams imageViewLayoutParams = new LayoutParams(leftIconSize, leftIconSize);
            imageViewLayoutParams.addRule(CENTER_VERTICAL);
            int defaultPadding = context.getResources().getDimensionPixelSize(R.dimen.dp_24);
            // The right margin is app_padding only when the icon is the default dp_24 size; any
            // other size gets dp_10. For example, a 32dp icon has dp_10 on both sides.
            int rightMargin = context.getResources().getDimensionPixelSize(leftIconSize == defaultPadding ? R.dimen.app_padding : R.dimen.dp_10);
            imageViewLayoutParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.dp_10), 0,
                    rightMargin, 0);
            leftImageView.setLayoutParams(imageViewLayoutParams);
            leftImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            leftRelativeLayout.addView(leftImageView);
        } else {
            // In text mode leftImageView stays null, so setLeftIcon then only records the
            // resource. leftRelativeLayout is assigned above because setLeftText writes into it.
            setLeftText(leftText, leftTextColorRes);
        }
        return leftRelativeLayout;
    }

    @Override
    public RelativeLayout createRightView(Context context) {
        rightRelativeLayout = new RelativeLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        rightRelativeLayout.setLayoutParams(layoutParams);
        if (Build.VERSION.SDK_INT >= 21) {
            int[] attr = new int[]{android.R.attr.actionBarItemBackground};
            TypedArray ta = context.getTheme().obtainStyledAttributes(attr);
            Drawable drawableFromTheme = ta.getDrawable(0);
            ta.recycle();
            rightRelativeLayout.setBackground(drawableFromTheme);//点击效果
        }

        // Text wins when both are set. With neither set, showRightIcon gets the default 0 and
        // shows an empty icon slot.
        if (TextUtils.isEmpty(rightText)) {
            showRightIcon(rightIconRes);
        } else {
            showRightText(rightText, rightTextColorRes);
        }
        return rightRelativeLayout;
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Also read for a bar built in code (attrs null): the TypedArray then gives each default,
        // which the field initializers cannot, as they run only after this constructor hook.
        {
            // Defaults when an attribute is absent: no texts, black colours, the back icon, no
            // right icon (0), a white background, the bottom line on, and a dp_24 left icon.
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.actionBar, defStyle, 0);
            title = ta.getString(R.styleable.actionBar_ab_title);
            leftText = ta.getString(R.styleable.actionBar_ab_leftText);
            rightText = ta.getString(R.styleable.actionBar_ab_rightText);
            titleColorRes = ta.getResourceId(R.styleable.actionBar_ab_titleColor, R.color.black);
            leftTextColorRes = ta.getResourceId(R.styleable.actionBar_ab_leftTextColor, R.color.black);
            rightTextColorRes = ta.getResourceId(R.styleable.actionBar_ab_rightTextColor, R.color.black);
            leftIconRes = ta.getResourceId(R.styleable.actionBar_ab_leftIcon, R.mipmap.back);
            rightIconRes = ta.getResourceId(R.styleable.actionBar_ab_rightIcon, 0);
            backgroundRes = ta.getResourceId(R.styleable.actionBar_ab_background, R.color.white);
            showBottomLine = ta.getBoolean(R.styleable.actionBar_ab_showBottomLine, true);
            int defaultPadding = getResources().getDimensionPixelSize(R.dimen.dp_24);
            leftIconSize = ta.getDimensionPixelSize(R.styleable.actionBar_ab_leftIconSize, defaultPadding);
            ta.recycle();
        }
        // The background resource is applied to the bar itself right away; later changes to
        // backgroundRes have no effect.
        setBackgroundResource(backgroundRes);
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public RelativeLayout getLeftRelativeLayout() {
        return leftRelativeLayout;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public RelativeLayout getRightRelativeLayout() {
        return rightRelativeLayout;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setRightText(String text) {
        // In icon mode rightTextView is null, so the text is only stored and nothing on screen
        // changes.
        rightText = text;
        if (rightTextView != null) {
            rightTextView.setText(rightText);
        }
    }

    public void setRightTextRes(@StringRes int res, @ColorRes int colorRes) {
        // Switches the right side to text mode, replacing any icon.
        showRightText(context.getString(res), colorRes);
    }

    public void setRightTextEnabled(boolean enabled) {
        if (rightRelativeLayout != null) {
            // An empty container is left untouched, so its enabled state is not changed either.
            if (rightRelativeLayout.getChildCount() == 0) {
                return;
            }
            for (int i = 0, count = rightRelativeLayout.getChildCount(); i < count; i++) {
                View view = rightRelativeLayout.getChildAt(i);
                // Only text children change state. With a colour state list from showRightText,
                // their colour follows the enabled state.
                if (view instanceof TextView)
                    view.setEnabled(enabled);
            }
            // Disabling the container stops taps on the whole right area, which is where
            // bindRightClick attaches its listener.
            rightRelativeLayout.setEnabled(enabled);
        }
    }

    public void setLeftText(String text, @ColorRes int colorRes) {
        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams textViewLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        textViewLayoutParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.app_padding), 0,
                context.getResources().getDimensionPixelSize(R.dimen.app_padding), 0);
        textView.setLayoutParams(textViewLayoutParams);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
        textView.setText(text);
        // Any earlier left icon or text is dropped, so one text replaces the previous content.
        leftRelativeLayout.removeAllViews();
        leftRelativeLayout.addView(textView);
    }

    public void showRightIcon(@DrawableRes int icon) {
        rightImageView = new ImageView(context);
        LayoutParams imageViewLayoutParams = new LayoutParams(
                context.getResources().getDimensionPixelSize(R.dimen.dp_24),
                context.getResources().getDimensionPixelSize(R.dimen.dp_24));
        imageViewLayoutParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.app_padding), 0,
                context.getResources().getDimensionPixelSize(R.dimen.app_padding), 0);
        imageViewLayoutParams.addRule(CENTER_IN_PARENT);
        rightImageView.setLayoutParams(imageViewLayoutParams);
        rightImageView.setScaleType(ImageView.ScaleType.CENTER);
        rightImageView.setImageResource(icon);
        // Icon and text are exclusive. Clearing the text reference makes setRightText only store
        // its value and makes getRightTextView return null.
        rightTextView = null;
        rightRelativeLayout.removeAllViews();
        rightRelativeLayout.addView(rightImageView);
    }

    public void showRightText(String text, @ColorRes int colorRes) {
        rightTextView = new TextView(context);
        RelativeLayout.LayoutParams textViewLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        textViewLayoutParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.app_padding), 0,
                context.getResources().getDimensionPixelSize(R.dimen.app_padding), 0);
        rightTextView.setLayoutParams(textViewLayoutParams);
        rightTextView.setGravity(Gravity.CENTER);
        // One line no wider than dp_80, so a long right text stays clear of the centred title.
        rightTextView.setMaxWidth(getResources().getDimensionPixelOffset(R.dimen.dp_80));
        rightTextView.setMaxLines(1);
        rightTextView.setEllipsize(TextUtils.TruncateAt.END);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        // Read as a colour state list, so the resource may be a selector whose colour changes with
        // the enabled state set by setRightTextEnabled; a plain colour works too.
        ColorStateList colorStateList = getContext().getResources().getColorStateList(colorRes);
        rightTextView.setTextColor(colorStateList);
        rightTextView.setText(text);
        // Clearing the icon reference makes setRightIcon only store its value until showRightIcon
        // is called again.
        rightImageView = null;
        rightRelativeLayout.removeAllViews();
        rightRelativeLayout.addView(rightTextView);
    }

    public void setLeftIcon(@DrawableRes int res) {
        // The stored id also drives NavigationClickListener, so switching to ic_menu or back
        // changes what a left tap does.
        this.leftIconRes = res;
        if (leftImageView != null) {
            leftImageView.setImageResource(res);
        }
    }

    public void setRightIcon(@DrawableRes int res) {
        // The id is only recorded while text is on the right; showRightIcon must be called to show
        // an icon there.
        rightIconRes = res;
        if (rightImageView != null) {
            rightImageView.setImageResource(res);
        }
    }

    @SuppressLint("CheckResult")
    public void setRightOnClickListener(Consumer<Object> rightObservable) {
        // No throttling: every tap reaches the consumer.
        bindRightClick(rightObservable, 0);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void hideBottomLine() {
        if (bottomLine != null) {
            bottomLine.setVisibility(GONE);
        }
    }

    public void showBottomLine() {
        if (bottomLine != null) {
            bottomLine.setVisibility(VISIBLE);
        }
    }


    /**
     * Both title setters treat -1 as "keep the current colour". They do nothing when titleView is
     * null, as in subclasses that build their own centre view.
     */
    public void setTitleRes(@StringRes int title, @ColorRes int colorRes) {
        if (titleView != null) {
            titleView.setText(title);
            if (colorRes != -1) {
                titleView.setTextColor(ContextCompat.getColor(context, colorRes));
            }
        }
    }

    public void setTitleText(String title, @ColorRes int colorRes) {
        if (titleView != null) {
            titleView.setText(title);
            if (colorRes != -1) {
                titleView.setTextColor(ContextCompat.getColor(context, colorRes));
            }
        }
    }

    public void setTitle(String title) {
        setTitleText(title, -1);
    }

    public void setTitle(@StringRes int title) {
        setTitleRes(title, -1);
    }

    public void bindRightClick(Consumer<Object> rightObservable, int seconds) {
        // With seconds above zero, only the first tap in each window passes. With 2, taps 0.5 s
        // and 1.5 s after a passed tap are dropped, and one at 2.1 s passes. RxView.clicks sets
        // the container's click listener, so a later binding replaces the earlier one.
        if (seconds > 0) {
            RxView.clicks(rightRelativeLayout).throttleFirst(seconds, TimeUnit.SECONDS).subscribe(rightObservable);
        } else {
            RxView.clicks(rightRelativeLayout).subscribe(rightObservable);
        }
    }

    /**
     * Chooses the left tap action from the current leftIconRes. ic_menu posts a drawer-open event
     * carrying the context's class, back calls onBackPressed on the activity behind the view's
     * context, and any other icon does nothing.
     */
    private class NavigationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (leftIconRes) {
                case R.mipmap.ic_menu:
                    TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(getContext().getClass(), true));
                    break;
                case R.mipmap.back:
                    ((Activity) KpActivityManager.unwrapActivity(v.getContext())).onBackPressed();
                    break;

            }
        }
    }
}
