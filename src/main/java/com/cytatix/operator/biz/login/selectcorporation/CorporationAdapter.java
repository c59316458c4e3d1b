/*
 * List adapter for picking a corporation. BaseQuickAdapter calls convert for each visible row, and
 * convert puts the corporation name into the name view and loads the logo into the image view. The
 * adapter is package-private to build and is backed by the list given to the constructor.
 */
package com.cytatix.operator.biz.login.selectcorporation;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.remote.model.response.LoginCorpResp;

import java.util.List;

import image.ImageLoadManager;

public class CorporationAdapter extends BaseQuickAdapter<LoginCorpResp, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, LoginCorpResp loginCorpResp) {
        baseViewHolder.setText(R.id.tv_corporation_name, loginCorpResp.corpName);
        ImageView imageView = baseViewHolder.getView(R.id.iv_corporation_logo);
        // The default enterprise image fills both resource slots, so the row shows it whichever
        // slot the loader falls back to.
        ImageLoadManager.getInstance().loadWithPlaceholder("avatar_small", loginCorpResp.corpLogo, imageView, R.mipmap.enterprise_default_image, R.mipmap.enterprise_default_image, true);
    }

    /**
     * layoutResId is the item layout resource handed to BaseQuickAdapter. The list is passed on as given and
     * may be null.
     */
    CorporationAdapter(int layoutResId, @Nullable List<LoginCorpResp> list) {
        super(layoutResId, list);
    }
}
