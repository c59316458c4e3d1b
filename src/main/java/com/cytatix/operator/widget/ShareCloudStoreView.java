/*
 * Shows the current corporation's admin phone, address, name and logo in a card meant to be
 * captured as an image. The data is read once in init from the sale manager's CorpRead, so later
 * changes to it do not appear. getShareBitmap then renders the card through BitmapUtils into a
 * Bitmap.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.utils.BitmapUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import image.ImageLoadManager;

public class ShareCloudStoreView extends RelativeLayout {

    private NumberTextView phoneView;
    private TextView addressView;

    private TextView nameView;
    private RoundedImageView logoView;

    private CorporationManager corpSession;

    /**
     * This is the only constructor and it takes no AttributeSet, so the view is created in code
     * and init always receives null attrs.
     */
    public ShareCloudStoreView(@NonNull Context context) {
        super(context);
        init(context, null);
    }



    private void init(Context context, AttributeSet attrs) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_share_cloud_store, this);

        phoneView = (NumberTextView) root.findViewById(R.id.tv_phone);
        addressView = (TextView) root.findViewById(R.id.tv_address);
        logoView = root.findViewById(R.id.iv_cloud_store);
        nameView = (TextView) root.findViewById(R.id.tv_cloud_store_name);

        // In the layout editor the views keep their XML contents and no corporation data is
        // fetched.
        if (isInEditMode()) {
            return;
        }

        corpSession = DIProvider.getShopManager().getSaleManager();

        CorpRead corpRead = corpSession.getCorpRead();

        phoneView.setText(corpRead.getAdminPhone());
        addressView.setText(corpRead.getAddress());
        nameView.setText(corpRead.getCorpName());

        // The same default enterprise image is passed for both drawable arguments of the logo
        // load.
        ImageLoadManager.getInstance().loadWithPlaceholder("user_header_img", corpRead.getCorpLogo(),
                logoView, R.mipmap.enterprise_default_image, R.mipmap.enterprise_default_image, true);
    }

    public Bitmap getShareBitmap() {
        return BitmapUtils.createBitmapFromView(ShareCloudStoreView.this);
    }
}
