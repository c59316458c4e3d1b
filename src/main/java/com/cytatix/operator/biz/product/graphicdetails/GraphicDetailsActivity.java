/*
 * Shows a product's images read-only, taking the product from a serialized "product" extra. With
 * is_inner_image set, it lists the inner images, taps open a full preview, and the action-bar
 * button is hidden. Otherwise a null entry is put first so the adapter renders a product title
 * row, followed by the detail images, and a share button may appear. Image loading and row
 * building are left to GraphicDetailsAdapter.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.config.AppConfig;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityGraphicDetailBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.ArrayList;
import java.util.List;

public class GraphicDetailsActivity extends BaseBindingActivity<ActivityGraphicDetailBinding> {

    private List<MediaBean> imageList = new ArrayList<>();
    private Product product;
    private boolean isInnerImage;

    private void onShareClicked(Object unused) throws Exception {
        Intent intent = new Intent(hostActivity, ShareProductImageActivity.class);
        intent.putExtra("product", SerializeUtils.serialize(product));
        startActivity(intent);
    }

    private void onImageClicked(View view, int position) {
        // The header offset is removed and the index is range-checked before it is used to index
        // imageList.
        position = position - binding.recyclerView.getHeaderCount();
        if (position >= 0 && position < imageList.size()) {
            // The preview takes plain path strings, so the MediaBean list is flattened in the same
            // order.
            List<String> previewList = new ArrayList<>();
            for (MediaBean bean : imageList) {
                previewList.add(bean.path);
            }
            ProductImagePreviewActivity.startWithList(hostActivity, previewList, position);
        }
    }

    @Override
    protected void initViews() {
        if (isInnerImage) {
            binding.simpleTextActionBar.setTitle(R.string.inner_image);
            binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
        } else if (!AppConfig.isInitialized() && CorpSettingUtils.getCorpInfo().isHasCloud()) {
            binding.simpleTextActionBar.setRightIcon(R.mipmap.share);
            binding.simpleTextActionBar.setRightOnClickListener(this::onShareClicked);
        } else {
            binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        View headerView = getLayoutInflater().inflate(R.layout.header_view_gray, binding.recyclerView, false);
        binding.recyclerView.addHeaderView(headerView);

        GraphicDetailsAdapter adapter = new GraphicDetailsAdapter(this);
        // Inner mode has no null title entry, so no product is given to the adapter for a title
        // row.
        adapter.setProduct(isInnerImage ? null : product);
        adapter.setMediaList(imageList);

        // Taps are handled only in inner mode. Detail rows have no click listener.
        if (isInnerImage) {
            adapter.setOnItemClickListener(this::onImageClicked);
        }

        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        product = (Product) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product"));
        // A missing or undeserializable product closes the screen before any list is built.
        if (product == null) {
            finish();
            return;
        }

        isInnerImage = getIntent().getBooleanExtra("is_inner_image", false);
        if (isInnerImage) {
            // innerImageList may be null and then yields an empty list. detailImageList below is
            // iterated without that check, so it must be non-null.
            if (product.innerImageList != null) {
                for (String imageUrl : product.innerImageList) {
                    imageList.add(new MediaBean(imageUrl, false));
                }
            }
        } else {
            // placeholder entry for the product title row
            imageList.add(null);
            // add all the images
            for (String imageUrl : product.detailImageList) {
                imageList.add(new MediaBean(imageUrl, false));
            }
        }
    }

    @Override
    protected ActivityGraphicDetailBinding createBinding() {
        return ActivityGraphicDetailBinding.inflate(getLayoutInflater());
    }
}
