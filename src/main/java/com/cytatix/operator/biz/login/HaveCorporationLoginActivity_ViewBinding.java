/*
 * Stores the login screen's app logo, corporation logo and corporation name views in the
 * activity's fields. unbind nulls those fields and can succeed only once.
 */
package com.cytatix.operator.biz.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HaveCorporationLoginActivity_ViewBinding implements Unbinder {
    private HaveCorporationLoginActivity target;

    public HaveCorporationLoginActivity_ViewBinding(HaveCorporationLoginActivity target, View source) {
        this.target = target;

        target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
        // The field is found by the id iv_corporation_logo and must be a RoundedImageView; a plain
        // ImageView at that id would make binding throw IllegalStateException.
        target.ivCorpLogo = Utils.findRequiredViewAsType(source, R.id.iv_corporation_logo, "field 'ivCorpLogo'", RoundedImageView.class);
        target.tvCorporationName = Utils.findRequiredViewAsType(source, R.id.tv_corporation_name, "field 'tvCorporationName'", TextView.class);
    }

    @Override
    public void unbind() {
        HaveCorporationLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw rather than silently run twice.
        this.target = null;

        target.ivLoginLogo = null;
        target.ivCorpLogo = null;
        target.tvCorporationName = null;
    }
}
