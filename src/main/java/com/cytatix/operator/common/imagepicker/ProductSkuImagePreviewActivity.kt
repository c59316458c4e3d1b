/*
 * Shows a full-screen pager of MediaBean images with a label title, a "current/total" counter and
 * a button that saves the current page's image. initData reads the serialized list, the starting
 * index and optional bitmap bytes from intent extras, and initViews builds the adapter from those
 * fields, so it needs them filled first. The adapter shows a passed bitmap at once on the starting
 * page and then swaps in the image loaded from that item's path. The companion flattens a
 * product's spec elements into the image list, finds the starting index and launches the screen.
 */
package com.cytatix.operator.common.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.logger.AppLog
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.PhotoView
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseBindingActivity
import com.cytatix.operator.databinding.ActivityProductSkuImagePreviewBinding
import com.cytatix.operator.entity.MediaBean
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.utils.FileManager
import com.cytatix.operator.utils.SerializeUtils
import image.GlideHelper
import image.ImageLoadManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ProductSkuImagePreviewActivity : BaseBindingActivity<ActivityProductSkuImagePreviewBinding>() {
    /**
     * Decoded from the optional "bitmap" extra and used only for the starting page.
     */
    private var previewBitmap: Bitmap? = null
    private var selectedIndex = 0
    private var initialIndex = 0
    private lateinit var adapter: ImagePageAdapter
    /**
     * Stays empty until initData replaces it with the deserialized list.
     */
    private var mediaList: List<MediaBean> = ArrayList()

    override fun createBinding() = ActivityProductSkuImagePreviewBinding.inflate(layoutInflater)

    override fun afterInit() {
        binding.ivBack.setOnClickListener { onBackClick() }
        binding.ivSave.setOnClickListener { onSaveClick() }
    }

    override fun initViews() {
        immersionBar.fitsSystemWindows(false)
        setStatusBarColorRes(false, R.color.transparent)
        // The adapter receives the current previewBitmap and selectedIndex when it is built, so
        // reassigning these fields later does not reach it.
        adapter = ImagePageAdapter(this, mediaList, previewBitmap, selectedIndex)
        binding.viewpager.adapter = adapter
        binding.viewpager.setCurrentItem(selectedIndex, false)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Clears primaryItemSet on each page change; the next setPrimaryItem call sets it
                // again.
                adapter.setPendingUpdate(false)
                showPosition(position)
            }
        })
        // The listener is added after setCurrentItem, so the starting page's title and counter are
        // set here directly.
        showPosition(selectedIndex)
    }

    override fun initData() {
        // Only -1 is mapped to 0; any other out-of-range value is kept, and showPosition then
        // ignores it.
        selectedIndex = intent.getIntExtra("selected_image", 0)
        if (selectedIndex == -1) {
            selectedIndex = 0
        }
        initialIndex = selectedIndex
        // launch in this class never adds this extra, so previewBitmap stays null for screens
        // started through it.
        intent.getByteArrayExtra("bitmap")?.let { data ->
            previewBitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
        }
        @Suppress("UNCHECKED_CAST")
        mediaList = SerializeUtils.parseFrom(intent.getByteArrayExtra("imagePath")) as List<MediaBean>
    }

    private fun onBackClick() {
        onBackPressed()
    }

    private fun onSaveClick() {
        // primaryView is the view last passed to setPrimaryItem. If there is none yet, or no view
        // with that id is found, tapping save does nothing.
        adapter.primaryView?.findViewById<PhotoView>(403020)?.let { photoView ->
            saveImage(photoView)
        }
    }

    private fun saveImage(photoView: PhotoView?) {
        if (photoView == null) {
            showToastRes(R.string.save_image_failed)
            return
        }
        // A BitmapDrawable supplies its bitmap directly; any other drawable is converted by
        // FileManager.drawableToBitmap.
        val bitmap = if (photoView.drawable is BitmapDrawable) {
            (photoView.drawable as BitmapDrawable).bitmap
        } else {
            FileManager.drawableToBitmap(photoView.drawable)
        }
        FileManager.saveBitmapDefault(this, bitmap, false, 0, 0L)
    }

    private fun showPosition(position: Int) {
        // Guards against an empty list or an index outside it, leaving the title and counter
        // unchanged.
        if (position !in mediaList.indices) {
            return
        }
        selectedIndex = position
        binding.tvTitle.text = mediaList[position].label
        // The counter is 1-based: position 0 of 5 shows "1/5".
        binding.tvImageCount.text = String.format("%s/%s", selectedIndex + 1, mediaList.size)
    }

    /**
     * Each page's PhotoView is both the view and the key object that the pager tracks.
     */
    class ImagePageAdapter(
        val context: Context,
        private val imageList: List<MediaBean>,
        private var previewBitmap: Bitmap?,
        private var position: Int
    ) : PagerAdapter() {
        var primaryView: View? = null
            private set
        private var primaryItemSet = false
        private var bitmapShown = false

        override fun finishUpdate(container: ViewGroup) {
            // An exception from the base finishUpdate is logged instead of propagating.
            try {
                super.finishUpdate(container)
            } catch (e: Exception) {
                AppLog.logException(e)
            }
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            primaryView = `object` as View
            primaryItemSet = true
        }

        fun setPendingUpdate(value: Boolean) {
            primaryItemSet = value
        }

        override fun getCount(): Int {
            return imageList.size
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view === any
        }

        override fun getItemPosition(any: Any): Int {
            // POSITION_NONE makes the pager rebuild every page on a data change instead of keeping
            // existing ones.
            return PagerAdapter.POSITION_NONE
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return createPage(container, position)
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }

        private fun createPage(container: ViewGroup, position: Int): PhotoView {
            val photoView = PhotoView(context)
            // fixed id used to find the current page's PhotoView when saving
            photoView.id = 403020
            val bitmap = previewBitmap
            // Only the page matching the constructor's position shows the preview bitmap
            // immediately; all other pages take the plain load path.
            if (bitmap != null && this.position == position) {
                bitmapShown = true
                photoView.setImageBitmap(bitmap)
                // The preview serves as both placeholder and error image, so it stays visible
                // while loading and if loading fails.
                val request = RequestOptions()
                    .placeholder(BitmapDrawable(context.resources, bitmap))
                    .error(BitmapDrawable(context.resources, bitmap))
                ImageLoadManager.getInstance().loadBitmap(context, imageList[position].path, request, object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        bitmap: Bitmap,
                        glideAnimation: Transition<in Bitmap>?
                    ) {
                        bitmapShown = false
                        // The loaded bitmap replaces the preview in the same PhotoView.
                        GlideHelper.getRequests(context).load(bitmap).into(photoView)
                    }

                    override fun onLoadCleared(drawable: Drawable?) {
                    }
                })
            } else {
                // Pages without a preview show goodslogo until their image arrives.
                ImageLoadManager.getInstance().loadWithPlaceholderAndFade(
                    "product_img",
                    imageList[position].path,
                    photoView,
                    R.mipmap.goodslogo,
                    false
                )
            }
            // The view is added to the container and returned as the key, which isViewFromObject
            // matches by identity.
            container.addView(photoView)
            return photoView
        }
    }

    companion object {
        /**
         * Only specs with at least one non-empty uri are added, but all their elements are
         * included, even those without a uri. index counts the elements of the added specs, so the
         * start is that offset plus varSkuId: if spec 0 adds 3 elements, varIndex 1 with varSkuId
         * 1 gives 4. If spec varIndex is not added, the start stays 0.
         */
        fun startFromProduct(activity: Activity?, product: Product?, varIndex: Int, varSkuId: Int) {
            val elements = ArrayList<MediaBean>()
            var selectedIndex = 0
            if (product != null) {
                val specList = product.specDetailList
                var index = 0
                specList.forEachIndexed { specIndex, spec ->
                    val specElements = ArrayList<MediaBean>()
                    val preSpecElements = ArrayList<String>()
                    spec.specElements.forEach { element ->
                        if (!TextUtils.isEmpty(element.uri)) {
                            preSpecElements.add(element.uri!!)
                        }
                        specElements.add(MediaBean(element.uri, element.elementName, false))
                    }
                    if (preSpecElements.isNotEmpty()) {
                        if (varIndex == specIndex) {
                            selectedIndex = index + varSkuId
                        }
                        index += spec.specElements.size
                        elements.addAll(specElements)
                    }
                }
            }
            // A null product launches with an empty list and index 0.
            launch(activity, elements, selectedIndex)
        }

        fun launch(activity: Activity?, specElementList: List<MediaBean>, selectedImage: Int?) {
            activity?.let {
                val intent = Intent(it, ProductSkuImagePreviewActivity::class.java)
                intent.putExtra("imagePath", SerializeUtils.serialize(specElementList))
                // Without this extra, initData falls back to index 0.
                if (selectedImage != null) {
                    intent.putExtra("selected_image", selectedImage)
                }
                it.startActivity(intent)
            }
        }
    }
}
