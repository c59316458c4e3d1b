/*
 * Shows a read-only detail screen for another corp's product, identified by the upper corp id and
 * product id in the launching Intent, together with a price index and price ratio. initData reads
 * those extras. initViews finds the embedded CopyProductDetailFragment and asks the injected
 * presenter for the detail. showProductDetail, a CopyProductSettingView callback, fills the header
 * and passes price settings, attribute titles and the product to the fragment. A null response or
 * a successful submit closes the screen.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityCopyProductDetailBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.ApiRespExt;

import java.util.List;

import javax.inject.Inject;

import image.ImageLoadManager;

public class CopyProductDetailActivity extends CopyProductDetailActivityHiltBase<ActivityCopyProductDetailBinding, CopyProductSettingPresenter2> implements CopyProductSettingView {
    @Inject
    CopyProductDetailPresenterImpl presenter;

    private CopyProductDetailFragment productDetailFragment;
    private long upperCorpId;
    private long productId;
    private Product product;
    private List<ProductSetting.Attr> attrs;
    private int priceIndex;
    /**
     * Stays 1.0 unless the Intent carries price_ratio; it is forwarded to the fragment, which
     * scales displayed prices by it.
     */
    private double priceRatio = 1.0;

    private void requestDetail() {
        // The loading text is shown before the request so the screen is not blank while the
        // presenter fetches.
        showErrorCode(R.string.loading);
        presenter.loadProductDetail(upperCorpId, productId);
    }

    @Override
    protected ActivityCopyProductDetailBinding createBinding() {
        return ActivityCopyProductDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        productDetailFragment = (CopyProductDetailFragment) getSupportFragmentManager().findFragmentById(R.id.product_detail_fragment);
        requestDetail();
    }

    public void loadFirstImage() {
        String imageUrl = product.getFirstImage();
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", imageUrl, binding.ivImage);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        upperCorpId = intent.getLongExtra("upper_corp_id", 0);
        productId = intent.getLongExtra("product_id", 0);
        priceIndex = intent.getIntExtra("price_index", 0);
        // Missing extras fall back to 0 for both ids and the price index, and to 1 for the ratio.
        priceRatio = intent.getDoubleExtra("price_ratio", 1);
    }

    @Override
    public void showProductDetail(ApiRespExt<Product, List<ProductSetting.Attr>> data) {
        hideKeyboard();
        if (data == null) {
            onBackPressed();
            return;
        }
        product = data.data;
        attrs = data.extend;
        // Only when bit 0x40 of productStatus is set does the action bar title switch to
        // combo_detail1.
        if ((product.productStatus & 0x40L) != 0) {
            binding.actionbar.setTitle(R.string.combo_detail1);
        }
        binding.tvTitle.setText(product.productName);
        binding.ivVideo.setVisibility(TextUtils.isEmpty(product.video) ? View.GONE : View.VISIBLE);
        loadFirstImage();
        // The three setters must run before showProduct, which builds the price table from
        // priceIndex and priceRatio and titles attribute rows from attrs; the other order would
        // render with the fragment's defaults (index 0, ratio 1.0, no titles).
        productDetailFragment.setPriceIndex(priceIndex);
        productDetailFragment.setPriceRatio(priceRatio);
        productDetailFragment.setAttrs(attrs);
        productDetailFragment.showProduct(product);
    }

    @Override
    public void onSubmitSuccess() {
        hideKeyboard();
        onBackPressed();
    }

    @Override
    protected CopyProductSettingPresenter2 createPresenter() {
        return presenter;
    }
}
