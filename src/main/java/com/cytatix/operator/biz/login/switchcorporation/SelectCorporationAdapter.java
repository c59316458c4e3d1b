/*
 * Row adapter for the corporation switch list. Each row shows the corporation's name and logo. On
 * the row for the session's current corporation, the wrapper view is selected and the check icon
 * is visible.
 */
package com.cytatix.operator.biz.login.switchcorporation;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.model.response.LoginCorpResp;

import java.util.List;

import image.ImageLoadManager;

public class SelectCorporationAdapter extends BaseQuickAdapter<LoginCorpResp, BaseViewHolder> {
    /**
     * Read once when the adapter is built. A later change of session won't move the mark until a
     * new adapter is made.
     */
    private final long corpId = SessionManager.getInstance().getSession().getCorpId();

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LoginCorpResp loginCorpResp) {
        // Only ids are compared. Example: with a session corpId of 12, only rows whose corpId is
        // 12 get the selection and the icon.
        boolean isCurrent = loginCorpResp.corpId == this.corpId;
        baseViewHolder.getView(R.id.ly_wrap).setSelected(isCurrent);
        baseViewHolder.setVisible(R.id.iv_selected, isCurrent);
        baseViewHolder.setText(R.id.tv_corporation_name, loginCorpResp.corpName);
        ImageView imageView = baseViewHolder.getView(R.id.iv_corporation_logo);
        ImageLoadManager.getInstance().loadWithPlaceholder("avatar_small", loginCorpResp.corpLogo, imageView, R.mipmap.enterprise_default_image, R.mipmap.enterprise_default_image, true);
    }

    SelectCorporationAdapter(int layoutResId, @Nullable List<LoginCorpResp> list) {
        super(layoutResId, list);
    }
}
