/*
 * Binds each visitor row by loading the visitor's avatar into the row's head image, passing the
 * initial of the visitor's name along with it; convert only delegates to bindVisitor.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Visitor;
import com.cytatix.operator.utils.NameInitialUtil;

public class VisitorAdapter extends BaseQuickAdapter<Visitor.VisitorInfoBean, BaseViewHolder> {
    protected VisitorAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Visitor.VisitorInfoBean visitorInfoBean) {
        bindVisitor(baseViewHolder, visitorInfoBean);
    }

    protected void bindVisitor(BaseViewHolder baseViewHolder, Visitor.VisitorInfoBean visitorInfoBean) {
        String avatar;
        ImageLoader imageLoader = ImageLoader.getInstance();
        // TextUtils.isEmpty covers both null and "", so a missing avatar or name reaches the
        // loader as an empty string, never null; for example, a null name gives getInitial("").
        if (TextUtils.isEmpty(visitorInfoBean.avatar)) {
            avatar = "";
        } else {
            avatar = visitorInfoBean.avatar;
        }
        imageLoader.loadAvatar(avatar, baseViewHolder.getView(R.id.iv_user_head), NameInitialUtil.getInitial(TextUtils.isEmpty(visitorInfoBean.name) ? "" : visitorInfoBean.name));
    }
}
