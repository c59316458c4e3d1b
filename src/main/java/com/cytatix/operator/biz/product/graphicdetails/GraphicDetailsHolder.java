/*
 * Product detail card showing a square pager of the product's media with a page counter, a title,
 * and a download button for the current picture. The constructor builds imageUrls, with the video
 * first when one exists, and then the images. The pager adapter, the page-change listener and the
 * download handler all index that same list. The page-change listener stores the selected page in
 * position, which the download handler reads to pick the URL to save.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.R;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.BaseRvAdapter;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoadManager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.transition.Transition;

/**
 * 图文详情
 */
public class GraphicDetailsHolder extends BaseRvAdapter.BaseViewHolder {
    /**
     * Kept so a loaded bitmap can be saved through FileManager with an activity context.
     */
    private final FragmentActivity activity;
    RelativeLayout imageContainer;
    TextView titleView;
    TextView recommendView;
    TextView imageCountView;
    ViewPager viewPager;
    ImageView downloadView;
    /**
     * 待添加图片为空时显示默认图
     */
    ImageView defaultView;
    /**
     * 显示当前第几张图片
     */
    private int position = 0;
    /**
     * 是否正在保存图片
     */
    private boolean saving = false;
    /**
     * Index 0 is the video whenever product.video is non-empty, so pager positions match these
     * indices.
     */
    private List<String> imageUrls = new ArrayList<>();
    private Product product;
    /**
     * Holds the target of the most recent download so the failure callback can clear it.
     */
    private Target<Bitmap> request;

    GraphicDetailsHolder(FragmentActivity activity, View view, Product product) {
        super(view);
        this.activity = activity;
        imageContainer = view.findViewById(R.id.rl_image);
        titleView = view.findViewById(R.id.tv_title);
        recommendView = view.findViewById(R.id.tv_recommend);
        imageCountView = view.findViewById(R.id.tv_image_count);
        viewPager = view.findViewById(R.id.view_pager);
        downloadView = view.findViewById(R.id.iv_download);
        defaultView = view.findViewById(R.id.iv_default);
        this.product = product;
        // With a null product, the views stay unbound, no listeners are set and imageUrls stays
        // empty.
        if (product == null) {
            return;
        }

        if (!TextUtils.isEmpty(product.video)) {
            imageUrls.add(product.video);
        }
        // Images follow the video. For example, a video plus 3 images gives 4 entries, with the
        // video at 0.
        imageUrls.addAll(product.imageList);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageContainer.getLayoutParams();
        // A zero cache triggers getDisplayWidth before cachedDisplayWidth is read below.
        if (ScreenUtil.cachedDisplayWidth == 0) {
            ScreenUtil.getDisplayWidth(getContext());
        }
        // Width and height both equal the display width, so the media area is a square as wide as
        // the screen.
        params.height = params.width = ScreenUtil.cachedDisplayWidth;
        bindTitle();
        initViewPager();
        downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a save is in progress. Both callbacks reset saving, so the
                // next tap works after success or failure.
                if (saving)
                    return;
                saving = true;
                // Loads the URL of the page recorded by onPageSelected, which is 0 until the user
                // swipes.
                request = ImageLoadManager.getInstance().loadBitmapDefault(getContext(), imageUrls.get(position), new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        saving = false;
                        ToastUtil.showShortToast(R.string.save_image_failed);
                        // The failed target is cleared after the toast, using the request stored
                        // when loading began.
                        ImageLoadManager.getInstance().clearTarget(getContext(), request);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // saving is cleared only after the save call returns, so taps during the
                        // save are still ignored.
                        FileManager.saveBitmapDefault(activity, resource, false, 0, 0L);
                        saving = false;
                    }
                });
            }
        });
    }

    private void initViewPager() {
        // With 4 entries, the counter starts at "1/4". onPageSelected(2) sets position to 2 and
        // shows "3/4".
        if (imageUrls.size() > 0) {
            imageCountView.setText(String.format("%s/%s", String.valueOf(1), String.valueOf(imageUrls.size())));
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    GraphicDetailsHolder.this.position = position;
                    //视频展示时不能直接下载
                    downloadView.setVisibility(position == 0 && !TextUtils.isEmpty(product.video) ? View.GONE : View.VISIBLE);
                    imageCountView.setText(String.format("%s/%s", String.valueOf(position + 1), String.valueOf(imageUrls.size())));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // With no media, the counter and download button are hidden and the placeholder image
            // is shown instead.
            imageCountView.setVisibility(View.GONE);
            downloadView.setVisibility(View.GONE);
            defaultView.setVisibility(View.VISIBLE);
        }

        // Page 0 is the video when one exists, so the download button starts hidden.
        // onPageSelected shows it again on any other page.
        if (!TextUtils.isEmpty(product.video)) {
            downloadView.setVisibility(View.GONE);
        }
        // The adapter is set even when imageUrls is empty; it then reports a count of 0.
        viewPager.setAdapter(new ImagePagerAdapter());
    }

    /**
     * 设置名称
     */
    private void bindTitle() {
        // Both conditions are needed: the corp has cloud, and bit 2 of productStatus is set. For
        // example, a status of 3 gives 3 & 2 = 2 and shows the label, while 1 gives 0.
        if (CorpSettingUtils.getCorpInfo().isHasCloud() && (product.productStatus & 2L) != 0L) {
            recommendView.setVisibility(View.VISIBLE);
            String recommendText = String.format("%s%s", getContext().getString(R.string.space), getContext().getString(R.string.recommend));
            SpannableStringBuilder sb = new SpannableStringBuilder(recommendText + ProductUtils.getProductDisplayName(product));
            // The prefix (a space string plus the recommend text) is painted transparent. It takes
            // up width in titleView while only the product name is visible next to recommendView.
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.TRANSPARENT);
            sb.setSpan(fcs, 0, recommendText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            titleView.setText(sb);
        } else {
            recommendView.setVisibility(View.GONE);
            titleView.setText(ProductUtils.getProductDisplayName(product));
        }
    }

    /**
     * Serves one inflated page per imageUrls entry and removes it again when the pager discards
     * it.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the inflated view itself, so a page's key object is its own
            // view.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page is inflated without a parent and then added to the container by hand; this
            // is required before returning it from instantiateItem.
            View view = View.inflate(container.getContext(), R.layout.adapter_graphic_details_item, null);
            ImageView playIcon = view.findViewById(R.id.iv_play);
            ImageView imgView = view.findViewById(R.id.iv_image);
            container.addView(view);
            view.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), ProductImagePreviewActivity.class);
                intent.putExtra("product", SerializeUtils.serialize(product));
                // This is the adapter's position parameter captured by the lambda, not the
                // holder's position field.
                intent.putExtra("selected_image", position);
                //真实的图片位置，包含视频
                intent.putExtra("real_position", true);
                getContext().startActivity(intent);
            });
            // Only the video page shows the play icon. Every page, the video page included, loads
            // its URL into imgView below.
            if (position == 0 && !TextUtils.isEmpty(product.video)) {
                playIcon.setVisibility(View.VISIBLE);
            }
            ImageLoadManager.getInstance().loadGoodsLogo("product_img", imageUrls.get(position), imgView);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added and returned as the page key.
            container.removeView((View) object);
        }
    }

    @Override
    public int getContentId() {
        return 0;
    }
}
