/*
 * Binds each chosen specification option to a row showing its name and, when the icon area is
 * turned on, an upload area. Rows whose option has a uri show the image, a delete button and a
 * re-upload label; rows without one hide both and show the plain upload label. Taps are forwarded
 * to the SpecItemListener set by the host, which does the actual upload or removal and then
 * refreshes the adapter.
 */
package com.cytatix.operator.biz.product.add.specification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavenia.im.util.StringUtil;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.SpecElement;

import java.util.List;

import image.ImageLoadManager;

/**
 * 当前已选规格 Adapter
 */
public class CurChooseSpecAdapter extends BaseQuickAdapter<SpecElement, BaseViewHolder> {
    /**
     * Applies to every row and is read at bind time, so a change only shows after a refresh.
     */
    private boolean mShowIcon;
    private SpecItemListener mSpecItemListener;

    CurChooseSpecAdapter(int layoutResId, @Nullable List<SpecElement> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecElement item) {
        helper.setText(R.id.tv_title, item.elementName);
        helper.getView(R.id.ly_upload_wrap).setVisibility(mShowIcon ? View.VISIBLE : View.GONE);
        ImageView ivUploadImage = helper.getView(R.id.iv_upload_image);
        TextView tvDelImage = helper.getView(R.id.tv_del_pic);
        TextView tvUpload = helper.getView(R.id.tv_upload);

        //已上传图片
        if (!StringUtil.isNullOrEmpty(item.uri)) {
            ivUploadImage.setVisibility(View.VISIBLE);
            tvDelImage.setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance().loadGoodsLogo("product_img", item.uri, ivUploadImage);
            tvUpload.setText(R.string.cur_choose_spec_re_upload_txt);
            tvUpload.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));

            //删除图片
            tvDelImage.setOnClickListener(v -> {
                // Taps are ignored while no listener is set.
                if (mSpecItemListener != null) {
                    mSpecItemListener.onDeleteImage(item);
                }
            });
            //上传图片
            tvUpload.setOnClickListener(v -> {
                if (mSpecItemListener != null) {
                    mSpecItemListener.onUploadImage(item);
                }
            });
        } else {
            tvUpload.setText(R.string.cur_choose_spec_upload_txt);
            tvUpload.setTextColor(ContextCompat.getColor(mContext, R.color.color_0082FF));
            ivUploadImage.setVisibility(View.GONE);
            tvDelImage.setVisibility(View.GONE);
        }

        // Set for every row after the branch, so both the upload and re-upload labels call
        // onUploadImage with the bound option.
        tvUpload.setOnClickListener(v -> {
            if (mSpecItemListener != null) {
                mSpecItemListener.onUploadImage(item);
            }
        });
    }

    public void setShowIcon(boolean showIcon) {
        this.mShowIcon = showIcon;
    }

    public void setSpecItemListener(SpecItemListener specItemListener) {
        this.mSpecItemListener = specItemListener;
    }

    /**
     * 规格选项图片回调
     */
    public interface SpecItemListener {
        /**
         * 删除图片
         */
        void onDeleteImage(SpecElement specElement);

        /**
         * 上传图片
         */
        void onUploadImage(SpecElement specElement);
    }
}
