/*
 * A bar whose centre is an inflated clickable group holding a bold title and a subtitle, with an
 * optional drop arrow placed just after it; an attribute chooses white or dark colours. The title
 * text comes from the parent's ab_title, while setTitle(String) is redirected to this class's own
 * title view. Callers attach one click listener to the group and the arrow together, and can
 * remove it again.
 */
package com.cytatix.operator.widget.actionBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;


import com.cytatix.operator.R;

public class SubTitleActionBar extends SimpleActionBar {

    private View centerView;
    /** 标题*/
    private TextView titleView2;
    /** 子标题 */
    private TextView subTitleView;
    private ImageView dropImageView;

    private boolean whiteTheme = false;
    private boolean showDropImage = true;
    private String subTitleText;

    public SubTitleActionBar(Context context) {
        super(context);
    }

    public SubTitleActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createCenterView(Context context) {
        // The layout is attached to the bar on inflate, so its views become siblings of the side
        // containers. That is why the drop arrow can be placed END_OF the group, and why this
        // method returns null.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_action_bar_center_layout, this);
        centerView = rootView.findViewById(R.id.ll_center_onclick);
        titleView2 = rootView.findViewById(R.id.tv_title);
        subTitleView = rootView.findViewById(R.id.tv_sub_title);

        if (Build.VERSION.SDK_INT >= 21) {
            int[] attr = new int[]{android.R.attr.selectableItemBackgroundBorderless};
            TypedArray ta = context.getTheme().obtainStyledAttributes(attr);
            Drawable drawableFromTheme = ta.getDrawable(0);
            ta.recycle();
            centerView.setBackground(drawableFromTheme);//点击效果
        }

        titleView2.setTextColor(ContextCompat.getColor(context, whiteTheme ? R.color.white : R.color.black));
        titleView2.getPaint().setFakeBoldText(true);
        titleView2.setText(title);

        subTitleView.setTextColor(ContextCompat.getColor(context, whiteTheme ? R.color.white : R.color.color_7F7F7F));
        subTitleView.setText(subTitleText);

        // For a bar built in code, these flags are still at their Java defaults here, because this
        // runs inside the base constructor before the field initializers. So no drop arrow is
        // added.
        if (!showDropImage) {
            titleView2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            dropImageView = new ImageView(context);
            dropImageView.setImageResource(whiteTheme ? R.mipmap.drop_big_white : R.mipmap.drop_small_black);
            LayoutParams imageViewLayoutParams =
                    new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            imageViewLayoutParams.addRule(CENTER_VERTICAL);
            imageViewLayoutParams.addRule(END_OF, R.id.ll_center_onclick);
            dropImageView.setLayoutParams(imageViewLayoutParams);
            dropImageView.setScaleType(ImageView.ScaleType.CENTER);
            addView(dropImageView);
        }
        return null;
    }


    @Override
    public void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        super.readAttributes(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SubTitleActionBar, defStyle, 0);
            subTitleText = ta.getString(R.styleable.SubTitleActionBar_stab_subTitle);
            whiteTheme = ta.getBoolean(R.styleable.SubTitleActionBar_stab_whiteTheme, false);
            // The drop arrow is shown unless the attribute turns it off.
            showDropImage = ta.getBoolean(R.styleable.SubTitleActionBar_stab_showDropImage, true);
            ta.recycle();
        }
    }

    /**
     * @param centerClick 点击事件
     */
    public void setCenterViewOnClickListener(View.OnClickListener centerClick) {
        // The arrow shares the listener, so a tap on either the title group or the arrow does the
        // same thing.
        if (dropImageView != null) {
            dropImageView.setOnClickListener(centerClick);
        }
        centerView.setOnClickListener(centerClick);
    }

    //设置标题
    @Override
    public void setTitle(String title) {
        // A null title is ignored. The parent's title setters, including setTitle(int), still
        // target the parent's titleView, which this class never creates, so they change nothing.
        if (titleView2 != null && title != null) {
            titleView2.setText(title);
        }
    }

    public void setSubTitle(String subTitleTip) {
        if (subTitleView != null) {
            // An empty or null subtitle hides the view; any text shows it again.
            subTitleView.setVisibility(TextUtils.isEmpty(subTitleTip) ? GONE : VISIBLE);
            subTitleView.setText(subTitleTip);
        }
    }

    public void setDropImageViewVisibility(int visibility) {
        if (dropImageView != null) {
            dropImageView.setVisibility(visibility);
        }
    }

    public boolean isDropImageVisible() {
        return dropImageView != null && dropImageView.getVisibility() == VISIBLE;
    }

    /**
     * Same as isDropImageVisible: only the arrow's visibility counts, not whether a listener is
     * set.
     */
    public boolean isDropEnabled() {
        return isDropImageVisible();
    }

    public void disableDrop() {
        // Only the listeners are removed; the arrow stays visible, so isDropEnabled can still
        // return true.
        clearCenterClickListeners();
    }

    public void resetActions() {
        clearCenterClickListeners();
    }

    public void clearCenterClickListeners() {
        if (dropImageView != null) {
            dropImageView.setOnClickListener(null);
        }
        if (centerView != null) {
            centerView.setOnClickListener(null);
        }
    }

}
