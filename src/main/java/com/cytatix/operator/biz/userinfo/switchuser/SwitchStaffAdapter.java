/*
 * Binds each Staff to a list row. The row shows the name, a phone-or-email account line, and an
 * avatar that is loaded with a short form of the name.
 */
package com.cytatix.operator.biz.userinfo.switchuser;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.ChineseTextUtil;

import java.util.List;

import image.ImageLoadManager;

public class SwitchStaffAdapter extends BaseQuickAdapter<Staff, BaseViewHolder> {

    SwitchStaffAdapter(int layoutResId, @Nullable List<Staff> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Staff item) {
        helper.setText(R.id.tv_staff_name, item.staffName);
        // Phone is preferred; an empty or null phone falls back to the email, which may itself be
        // empty.
        helper.setText(R.id.tv_staff_account, TextUtils.isEmpty(item.staffPhone) ? item.staffEmail : item.staffPhone);
        ImageView staffLogo = helper.getView(R.id.iv_staff_logo);
        // The short name from ChineseTextUtil is passed along with the avatar URL as this loader's
        // default.
        ImageLoadManager.getInstance().loadAvatarDefault(
                item.staffAvatar, staffLogo, ChineseTextUtil.getShortName(item.staffName));
    }
}
