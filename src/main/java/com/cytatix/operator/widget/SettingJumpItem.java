/*
 * Builds a settings row by inflating setting_jump_layout into itself and filling a title text, a
 * value text and a right-hand icon from XML attributes once, during construction. After that the
 * public setters write straight to the child views, and setTitle is the only one that also updates
 * a field, which keeps getTitle in step. getValue reads the value view's current text rather than
 * any stored copy.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;


/**
 * Settings row with a title, a value text and a right-hand icon, configured from
 * R.styleable.SettingJumpItem. The setters below change the child views directly after
 * construction.
 */
public class SettingJumpItem extends RelativeLayout {

    private TextView titleView;
    private String title;

    private TextView settingTextView;

    private ImageView rightIconView;
    private int rightIconRes;
    private boolean rightIconVisible;

    /**
     * Text sizes in pixels as returned by getDimension, or -1 when the attribute is absent; -1
     * means the layout's own size is kept.
     */
    private float titleTextSize;
    private float settingTextSize;
    /**
     * Color resource IDs rather than color values; init resolves them through
     * ContextCompat.getColor.
     */
    private int titleColorRes;
    private int settingTextColorRes;

    public SettingJumpItem(Context context) {
        this(context, null);
    }

    public SettingJumpItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here with null attrs or a 0 defStyleAttr, so every
     * instance runs init exactly once.
     */
    public SettingJumpItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's views as children, so the
        // findViewById calls below search inside this row.
        View view = LayoutInflater.from(context).inflate(R.layout.setting_jump_layout, this);

        titleView = (TextView) view.findViewById(R.id.tv_title);
        settingTextView = (TextView) view.findViewById(R.id.tv_setting_text);
        rightIconView = (ImageView) view.findViewById(R.id.iv_right_icon);

        // When built from code without attributes, the views keep whatever the layout XML gives
        // them and none of the defaults below are applied.
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingJumpItem);

        //背景
        int backgroundRes = typedArray.getResourceId(R.styleable.SettingJumpItem_sji_background, 0);
        // 0 means sji_background was not set; the background goes on the rl_content child, not on
        // this outer layout.
        if (backgroundRes != 0) {
            findViewById(R.id.rl_content).setBackgroundResource(backgroundRes);
        }

        //标题
        title = typedArray.getString(R.styleable.SettingJumpItem_sji_title);
        //设置文本
        String settingText = typedArray.getString(R.styleable.SettingJumpItem_sji_settingText);

        //右侧图标
        rightIconRes = typedArray.getResourceId(R.styleable.SettingJumpItem_sji_rightIcon, R.mipmap.next);
        //右侧图标是否显示
        rightIconVisible = typedArray.getBoolean(R.styleable.SettingJumpItem_sji_rightIconVisible, true);

        // getDimension converts dp or sp to pixels, which is why these sizes are applied below
        // with COMPLEX_UNIT_PX; for example 14sp at a scaled density of 2.0 gives 28.0.
        titleTextSize = typedArray.getDimension(R.styleable.SettingJumpItem_sji_titleTextSize, -1);
        settingTextSize = typedArray.getDimension(R.styleable.SettingJumpItem_sji_settingTextSize, -1);

        titleColorRes = typedArray.getResourceId(R.styleable.SettingJumpItem_sji_titleColor, R.color.black);
        settingTextColorRes = typedArray.getResourceId(R.styleable.SettingJumpItem_sji_settingTextColor, R.color.color_7F7F7F);

        String settingHint = typedArray.getString(R.styleable.SettingJumpItem_sji_hint);

        boolean bigSize = typedArray.getBoolean(R.styleable.SettingJumpItem_sji_bigSize, false);

        //设置标题
        titleView.setText(title);
        //右侧图标
        rightIconView.setImageResource(rightIconRes);
        rightIconView.setVisibility(rightIconVisible ? View.VISIBLE : View.GONE);

        if (titleTextSize != -1) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }

        if (settingTextSize != -1) {
            settingTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settingTextSize);
        }

        // Colors are always applied, falling back to black for the title and color_7F7F7F for the
        // value when the attributes are missing.
        titleView.setTextColor(ContextCompat.getColor(context, titleColorRes));
        settingTextView.setTextColor(ContextCompat.getColor(context, settingTextColorRes));

        // The hint shows only while the value text is empty.
        settingTextView.setHint(settingHint);
        settingTextView.setText(settingText);

        // This runs after the explicit sizes, so sji_bigSize wins: both texts become 16sp even
        // when sji_titleTextSize or sji_settingTextSize was given.
        if (bigSize) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            settingTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }

        // With sji_minHeight the content block's height becomes wrap_content with that value as a
        // floor, and the value text has no line limit; without it the value text is capped at two
        // lines ending in an ellipsis.
        float miniHeight = typedArray.getDimension(R.styleable.SettingJumpItem_sji_minHeight, -1);
        if (miniHeight != -1) {
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
            // The cast requires rl_content's layout params to be RelativeLayout.LayoutParams.
            RelativeLayout.LayoutParams params = (LayoutParams) relativeLayout.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            relativeLayout.setLayoutParams(params);
            relativeLayout.setMinimumHeight((int) miniHeight);
        } else {
            settingTextView.setMaxLines(2);
            settingTextView.setEllipsize(TextUtils.TruncateAt.END);
        }

        // Recycling comes last because sji_minHeight is still read above; the TypedArray must not
        // be touched after this.
        typedArray.recycle();
    }

    public void setSettingText(int resId) {
        settingTextView.setText(resId);
    }

    /**
     * Null and empty both become "", so the hint set from XML shows again.
     */
    public void setSettingText(String text) {
        settingTextView.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }

    /**
     * 添加主标题备注
     */
    public void setTitleNotice(OnClickListener clickListener) {
        // Adds a notice icon to the right of the title and makes the title clickable. The icon is
        // 15dp square with 2dp padding; at density 3.0 that is 45 by 45 pixels and 6 pixels.
        // Bounds must be set by hand because setCompoundDrawables draws with the drawable's own
        // bounds.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.notice);
        if (drawable != null) {
            int size = (int) (15 * getResources().getDisplayMetrics().density);
            drawable.setBounds(0, 0, size, size);
        }
        this.titleView.setCompoundDrawables(null, null, drawable, null);
        this.titleView.setCompoundDrawablePadding((int) (2 * getResources().getDisplayMetrics().density));
        this.titleView.setOnClickListener(clickListener);
    }

    /**
     * Switches the title to R.color.gray, not back to the sji_titleColor given in XML.
     */
    public void resetTitleColor() {
        titleView.setTextColor(getContext().getResources().getColor(R.color.gray));
    }

    public ImageView getRightIcon() {
        return rightIconView;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the displayed value text, never the hint; an empty view gives "".
     */
    public String getValue() {
        return settingTextView.getText().toString();
    }

    public void setRightIcon(int resId) {
        rightIconView.setImageResource(resId);
    }

    public void setRightIconVisibility(int visibility) {
        rightIconView.setVisibility(visibility);
    }

    /**
     * Takes a resolved color value, not a resource ID like sji_settingTextColor.
     */
    public void setSettingColor(int color) {
        settingTextView.setTextColor(color);
    }
}
