/*
 * Shows a share card image for one or more products or for the whole store, and lets the user copy
 * a share text or save the card. beforeInitViews decides the share type and product ids from the
 * arguments and the activity intent; initViews restores the last chosen language and calls
 * loadShareData, which hides the card and asks ShareH5Presenter for it. The presenter answers
 * through showCard or hideCard, and showCard stores the short link that copyShareText appends.
 * Copy and download clicks each report a tracking event through the injected ProductManager.
 */
package com.cytatix.operator.biz.shareH5;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.FragmentShareH5Binding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.DeviceInfo;
import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;


public class ShareH5Fragment extends com.cytatix.operator.biz.shareH5.HiltInjectableFragment<FragmentShareH5Binding, ShareH5Presenter> {

    /**
     * The injected fields are package-private so ShareH5FragmentMembersInjector can assign them
     * directly.
     */
    @Inject
    ShareH5Presenter presenter;

    @Inject
    CorporationManager userManager;

    @Inject
    ProductManager tracker;
    /**
     * Either "product" or "store", set in beforeInitViews; later methods call equals on it, so it
     * must be set before initViews runs.
     */
    private String shareType;
    private Product product;
    private String productName = "";
    /**
     * Only filled for product shares; its size chooses between the single and the multiple product
     * text.
     */
    private List<Long> productIds;
    /**
     * Empty until a card loads; copying before any successful load ends the share text with an
     * empty link.
     */
    private String shortUrl = "";

    @Override
    protected FragmentShareH5Binding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the fragment's own layout inflater, the one produced by the overridden
        // onGetLayoutInflater.
        return FragmentShareH5Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        shortUrl = "";
        // The stored language defaults to "en_US"; any other stored value checks the Chinese
        // button.
        String type = SpUtil.getDefaultPreferences().getString("last_used_share_h5_lang", "en_US");
        if (type.equals("en_US")) {
            binding.btnEn.setChecked(true);
        } else {
            binding.btnCn.setChecked(true);
        }
        loadShareData();
        // A language change is saved first and then the card is reloaded, so the next visit opens
        // in the same language.
        binding.rgLanguage.setOnCheckedChangeListener((group, checkedId) -> {
            SpUtil.getDefaultPreferences().edit().putString("last_used_share_h5_lang", checkedId == R.id.btn_en ? "en_US" : "zh_CN").apply();
            loadShareData();
        });
    }

    /**
     * 获取分享信息
     */
    private void loadShareData() {
        // The card and bottom bar stay hidden until the presenter answers with showCard.
        binding.ivCard.setVisibility(View.GONE);
        binding.llBottom.setVisibility(View.GONE);
        if (shareType.equals("product")) {
            mvpPresenter.requestShareLink(productIds, shareType, binding.btnEn.isChecked());
        } else {
            // Store shares send an empty id list instead of product ids.
            mvpPresenter.requestShareLink(new ArrayList<>(), shareType, binding.btnEn.isChecked());
        }
    }

    /**
     * 复制分享文案
     */
    private void copyShareText(View view) {
        String text;
        boolean isCn = binding.btnCn.isChecked();
        boolean isProduct = shareType.equals("product");
        int trackId;
        if (isProduct) {
            trackId = 10;
            // Example: one product named Tea in English gives "Tea," + the click text + " " +
            // link, with no space after the comma; three ids give "3" + the multiple text + " " +
            // link, without a product name.
            if (productIds.size() == 1) {
                text = productName + (!isCn ? "," : "，") + LanguageUtil.getLocalizedString(requireActivity(), isCn, R.string.click_check) + " " + shortUrl;
            } else {
                text = productIds.size() + LanguageUtil.getLocalizedString(requireActivity(), isCn, R.string.click_check_multiple) + " " + shortUrl;
            }
        } else {
            trackId = 8;
            // The store text puts the corporation name between asterisks before the localized
            // title, and in English uses ", " with a space.
            text =
                    "*" + userManager.getCorpRead().getCorpName() + "*" + LanguageUtil.getLocalizedString(requireActivity(), isCn, R.string.share_store_title) +
                            (!isCn ? ", " : "，") + LanguageUtil.getLocalizedString(requireActivity(), isCn, R.string.click_check) + " " + shortUrl;
        }
        // The text goes to the clipboard and is also passed to shareText before the event is
        // reported; product shares report 10, store shares 8.
        ClipboardManager clipboard = (ClipboardManager) DeviceInfo.getSystemService2("clipboard");
        ClipData clip = ClipData.newPlainText(getString(R.string.share_product), text);
        clipboard.setPrimaryClip(clip);
        shareText(text);
        tracker.reportEvent(trackId);
    }

    /**
     * 下载图片
     */
    private void onDownloadClick(View view) {
        saveCardBitmap();
        // Product shares report 11, store shares 9.
        tracker.reportEvent(shareType.equals("product") ? 11 : 9);
    }

    public void saveCardBitmap() {
        // Renders the card view at its measured width and height, so the result depends on the
        // card having been laid out.
        Bitmap bitmap = BitmapUtils.createBitmapFromView(binding.ivCard, binding.ivCard.getMeasuredWidth(), binding.ivCard.getMeasuredHeight(), false);
        FileManager.saveBitmapQuick(hostActivity, bitmap);
    }

    public void hideCard() {
        binding.llBottom.setVisibility(View.GONE);
        binding.ivCard.setVisibility(View.GONE);
    }

    public void showCard(WebPrintBase64Res result) {
        try {
            binding.ivCard.setVisibility(View.VISIBLE);
            binding.llBottom.setVisibility(View.VISIBLE);
            // Decoding bad base64 data throws into the catch below; shortUrl is assigned only
            // after a successful decode, so a failure keeps the previous link.
            binding.ivCard.setImageBitmap(FileManager.decodeBase64ToBitmap(result.data));
            shortUrl = result.shortUrl;
        } catch (Exception e) {
            e.printStackTrace();
            showToastRes(R.string.decode_image_data_error);
        }
    }

    /**
     * 分享文案
     */
    public void shareText(String textMore) {

        ProductUtils.shareText(requireActivity(), textMore);

    }

    @Override
    protected void beforeInitViews() {
        super.beforeInitViews();
        // The product extra is read first; when it gives null, the ids and name come from the
        // product_id and product_name extras instead.
        product = (Product) SerializeUtils.deserialize(requireActivity().getIntent().getByteArrayExtra("product"));
        Bundle arguments = getArguments();
        boolean isShareStore = arguments != null && arguments.getBoolean("share_store", false);
        // With no arguments, or share_store false, the fragment shares products.
        shareType = isShareStore ? "store" : "product";
        if (TextUtils.isEmpty(shareType)) {
            shareType = "product";
        }
        if (shareType.equals("product")) {
            if (product != null) {
                productIds = new ArrayList<>();
                productIds.add(product.productId);
                productName = product.productName;
            } else {
                productIds = (List<Long>) SerializeUtils.deserialize(requireActivity().getIntent().getByteArrayExtra("product_id"));
                productName = requireActivity().getIntent().getStringExtra("product_name");
            }
        }
    }

    @Override
    protected void afterInitViews() {
        super.afterInitViews();
        binding.llShareLink.setOnClickListener(this::copyShareText);
        binding.llDownload.setOnClickListener(this::onDownloadClick);
    }

    @Override
    protected ShareH5Presenter createPresenter() {
        // Returns the presenter set by injectOnce in onAttach; it is null if asked for before
        // injection.
        return presenter;
    }
}
