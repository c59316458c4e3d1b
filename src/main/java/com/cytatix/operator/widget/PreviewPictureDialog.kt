/*
 * Dialog showing one image with a title, closed from the top icon. showPreview sets the title,
 * lets the image view resize to the picture's aspect ratio and fits the picture inside it, then
 * hands loading to ImageLoadManager; a null URL is passed on to the loader unchanged. The close
 * listener is attached in loadData.
 */
package com.cytatix.operator.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogPreviewPictureBinding
import image.ImageLoadManager

/**
 * PreviewPictureDialog
 *
 * @desc 预览原尺寸图片
 */
class PreviewPictureDialog(context: Context) : BaseViewBindingDialog<DialogPreviewPictureBinding>(context, R.style.common_dialog) {

    override fun initViews() {

    }

    override fun loadData() {
        binding.ivTopClose.setOnClickListener { onCloseClick(it) }
    }

    fun showPreview(title: String, imageUrl: String?) {
        binding.tvTitle.setText(title)
        binding.ivImage.adjustViewBounds = true
        binding.ivImage.scaleType = ImageView.ScaleType.FIT_CENTER
        // The first argument is a fixed key string passed as is; R.mipmap.goodslogo goes in the
        // placeholder slot.
        ImageLoadManager.getInstance().loadWithPlaceholderAndFade("product_img_origin", imageUrl, binding.ivImage, R.mipmap.goodslogo, false)
    }

    override fun bindListeners() {

    }

    override fun initParams() {

    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogPreviewPictureBinding {

        return DialogPreviewPictureBinding.inflate(layoutInflater)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

}
