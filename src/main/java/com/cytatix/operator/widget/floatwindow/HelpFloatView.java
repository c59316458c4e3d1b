/*
 * Floating view whose content is inflated from a layout and which opens the settings screen when
 * tapped.
 */
package com.cytatix.operator.widget.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.setting.SettingActivity;

public class HelpFloatView extends com.cytatix.operator.widget.floatwindow.FloatView {
    private RelativeLayout contentView;

    public HelpFloatView(Context context) {
        super(context);
    }

    @Override
    public View getChildView() {
        contentView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.float_window_layout,null);
        // The listener is set on the float view itself, so a tap anywhere on it starts the
        // settings activity with a new intent.
        setOnClickListener(v -> {
            //打开设置页面
            getContext().startActivity(new Intent(getContext(), SettingActivity.class));
        });
        return contentView;
    }
}
