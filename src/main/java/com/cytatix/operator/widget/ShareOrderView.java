/*
 * Fills an order summary card (currency symbol, receivable amount, product count, completion date
 * and up to three product thumbnails) and then shares an image of it to WeChat as a mini program.
 * bindOrder drives the flow: it writes the views and posts shareDelayed 200 ms later, which
 * captures the card with BitmapUtils and picks one of two share calls. init must have run first,
 * because it sets the session used for the share title and the custom-card check, and the money
 * scale used for the amount.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import image.ImageLoadManager;

import wechat.WeChatApi;

public class ShareOrderView extends RelativeLayout {

    private RoundedImageView firstProductImage;
    private RoundedImageView secondProductImage;
    private RoundedImageView thirdProductImage;

    private NumberTextView amountView;

    private TextView symbolView;
    private TextView dateView;
    private TextView categoryView;
    /**
     * Decimal places for the amount, taken from the money scale; stays 0 in edit mode.
     */
    private int decimalPlaces;
    private CorporationManager corpSession;

    public ShareOrderView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ShareOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_share_order, this);

        firstProductImage = (RoundedImageView) root.findViewById(R.id.iv_product);
        secondProductImage = (RoundedImageView) root.findViewById(R.id.iv_product1);
        thirdProductImage = (RoundedImageView) root.findViewById(R.id.iv_product2);
        symbolView = (TextView) root.findViewById(R.id.tv_symbol);
        dateView = (TextView) root.findViewById(R.id.tv_order_date);
        amountView = (NumberTextView) root.findViewById(R.id.tv_order_amount);
        categoryView = (TextView) root.findViewById(R.id.tv_product_category);

        // In the layout editor the session is not fetched, leaving corpSession null and
        // decimalPlaces 0.
        if (isInEditMode()) {
            return;
        }

        corpSession = DIProvider.getShopManager().getSaleManager();
        decimalPlaces = corpSession.getMoneyScale();
    }

    /**
     * 分享订单
     *
     * @param order
     * @param productQuantity
     */
    public void bindOrder(Order order, int productQuantity, List<String> picUrlList,
                          String miniProgramUserName, String miniProgramPath) {

        symbolView.setText(LanguageUtils.getCurrencySymbol());
        // The receivable is formatted with decimalPlaces places, so a money scale of 2 asks
        // formatNumber for two decimals.
        amountView.setText(NumberFormatUtils.formatNumber(order.receivable, decimalPlaces));

        categoryView.setText(String.format(getContext().getString(R.string.count_format), productQuantity));
        // Only the date part of completeStatusTime is shown, in yyyy/MM/dd order.
        dateView.setText(DateUtils.formatTime(order.completeStatusTime, "yyyy/MM/dd"));

        // With a null or empty list nothing is loaded or hidden, and the count text keeps its
        // current visibility.
        if (picUrlList != null && !picUrlList.isEmpty()) {
            for (int i = 0; i < picUrlList.size(); i++) {
                String thumbnailPicUrl = picUrlList.get(i);
                // Indexes 0 and 1 get their own views, while index 2 and every later index load
                // into the third view; with five URLs, three loads target that one image.
                RoundedImageView imageView = i == 0 ? firstProductImage : i == 1 ? secondProductImage : thirdProductImage;
                ImageLoadManager.getInstance().loadWithPlaceholder("product_img_small", thumbnailPicUrl, imageView,
                        R.mipmap.ic_default_image, R.mipmap.ic_default_image, true);
            }

            // Slots with no URL are hidden: two URLs hide the third view, and one URL hides the
            // second and third.
            if (picUrlList.size() == 2) {
                thirdProductImage.setVisibility(GONE);
            } else if (picUrlList.size() == 1) {
                secondProductImage.setVisibility(GONE);
                thirdProductImage.setVisibility(GONE);
            }

            // The count text shows only when there are more products than the three thumbnails, so
            // 3 hides it and 4 shows it.
            categoryView.setVisibility(productQuantity <= 3 ? GONE : VISIBLE);
        }

        // The share is posted through the first image's handler to the UI thread, so the bitmap is
        // taken 200 ms later from the view as it is then, not during this call.
        firstProductImage.postDelayed(() -> shareDelayed(order, miniProgramUserName, miniProgramPath), 200);
    }

    private void shareDelayed(Order order, String miniProgramUserName, String miniProgramPath) {
        shareToCloud(order, miniProgramUserName, miniProgramPath);
    }

    /**
     * 微信分享
     */
    private void shareToCloud(Order order, String miniProgramUserName, String miniProgramPath) {
        // Captures this whole card, including the texts and images set in bindOrder.
        Bitmap bitmap = BitmapUtils.createBitmapFromView(ShareOrderView.this);

        Resources resources = getContext().getResources();
        String corpName = corpSession.getCorporation2().corpName;

        // The title is the order_source string with the corporation name filled in.
        String title = String.format(resources.getString(R.string.order_source), corpName);

        // The plain staff mini program share is used when custom cloud is off or either mini
        // program argument is null or empty; the custom card, with the given user name and path,
        // is sent only when all three checks pass.
        if (!corpSession.getCorpRead().isOpenCustomCloud()
                || TextUtils.isEmpty(miniProgramUserName)
                || TextUtils.isEmpty(miniProgramPath)) {
            WeChatApi.getInstance().shareMiniProgramWithStaff(order.orderId + "", title, "",
                    bitmap, 3);
        } else {
            // 自定义名片
            WeChatApi.getInstance().shareMiniProgramCard(miniProgramUserName, miniProgramPath, title,
                    order.orderId + "", bitmap);
        }
    }
}
