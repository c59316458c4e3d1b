/*
 * Lets the user pick, search, add and delete product brands, and hands the chosen brand name back
 * to the caller in the "brand" result extra. BrandPresenter loads the brands and calls
 * onBrandsLoaded, which stores the full list in mBrands. searchBrand then filters it into
 * mShowBrands, the list the adapter displays. Tapping an item either selects it and closes the
 * screen, or starts the delete flow, which the presenter finishes through showDeleteConfirm,
 * onBrandDeleted and a reload.
 */
package com.cytatix.operator.biz.product.add.brand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.add.ProAttrConstAdapter;
import com.cytatix.operator.databinding.ActivityBrandBinding;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.widget.EditAndChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 品牌管理界面
 *
 */
public class BrandActivity extends HiltInjectingActivity<ActivityBrandBinding, BrandPresenter> {

    /**
     * Filled by Hilt injection in the base class; createPresenter hands back this field, so it
     * stays null until injection has run.
     */
    @Inject
    BrandPresenter presenter;

    /**
     * Full list from the last load, kept apart from mShowBrands so that clearing the search needs
     * no reload.
     */
    private List<ProAttrConstEntity> mBrands;
    /**
     * Same list object the adapter was built with; it is cleared and refilled in place, never
     * replaced, so notifyDataSetChanged sees the new contents.
     */
    private List<ProAttrConstEntity> mShowBrands;

    /**
     * Brand returned by back(); when it is null, an empty string is returned instead.
     */
    private ProAttrConstEntity mSelectBrand;
    /**
     * Name passed in by the caller, used once to preselect a loaded brand and then set to empty.
     */
    private String mSelectBrandName;

    private ProAttrConstAdapter mBrandAdapter;


    /**
     * Callers read the result from the same "brand" key that back and finishWithBrand write.
     */
    public static Intent newIntent(Context context, String brandName) {
        Intent intent = new Intent(context, BrandActivity.class);
        intent.putExtra("brand", brandName);
        return intent;
    }

    @Override
    protected void initData() {
        super.initData();
        // May be null if the caller left out the extra; onBrandsLoaded treats null and empty alike
        // through TextUtils.isEmpty.
        mSelectBrandName = getIntent().getStringExtra("brand");

        mBrands = new ArrayList<>();
        mShowBrands = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        // The adapter has to exist before loadBrands, because onBrandsLoaded calls setSelect on it
        // and searchBrand notifies it.
        mBrandAdapter = new ProAttrConstAdapter(R.layout.item_of_pro_attr_const, mShowBrands);
        binding.rvBrand.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvBrand.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, false));
        binding.rvBrand.setAdapter(mBrandAdapter);

        mPresenter.loadBrands();
    }

    @Override
    protected void afterInit() {
        super.afterInit();

        binding.topBar.getRightRelativeLayout().setOnClickListener(view -> showAddBrandDialog());
        binding.cetSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Filters again on every keystroke, using the list already loaded, without sending
                // a new request.
                searchBrand();
            }
        });
        mBrandAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Position indexes the filtered list, not mBrands, because the adapter shows the
            // filtered list.
            ProAttrConstEntity brand = mShowBrands.get(position);

            if (view.getId() == R.id.ll_root) {
                mSelectBrand = brand;
                back();
            } else if (view.getId() == R.id.tv_delete) {
                // Deletion starts with a server check; the presenter then either removes the brand
                // directly or asks showDeleteConfirm.
                mPresenter.deleteBrand(brand);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK, carrying either the selected value or an empty string.
        back();
    }

    private void back() {
        Intent intent = new Intent();
        // Example: with nothing selected the extra is ""; with a brand selected it is that brand's
        // attrConstValue.
        intent.putExtra("brand", mSelectBrand == null ? "" : mSelectBrand.attrConstValue);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void showAddBrandDialog() {
        EditAndChooseDialog dialog = new EditAndChooseDialog(hostActivity, getString(R.string.add_brand), getString(R.string.input_brand_hint), "", getString(R.string.choose_this_brand));
        dialog.setConfirmListener((brand, closeAfter) -> mPresenter.addBrand(brand, closeAfter));
        dialog.show();
    }

    /**
     * Called by the presenter when loading fails; finishing without setResult leaves Android's
     * default canceled result.
     */
    public void finishActivity() {
        finish();
    }

    /**
     * Returns the name typed in the add dialog rather than an entity; used when the dialog asks to
     * close after adding.
     */
    public void finishWithBrand(String brand) {
        Intent intent = new Intent();
        intent.putExtra("brand", brand);
        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    /**
     * 是否删除品牌
     */
    public void showDeleteConfirm(ProAttrConstEntity brand) {
        // Shown when the server check refuses a direct delete; confirming still calls removeBrand,
        // and cancelling does nothing.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().message(getString(R.string.delete_brand_hint)).build(hostActivity);

        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onPositiveClick(View view) {
                mPresenter.removeBrand(brand);
            }

            @Override
            public void onNegativeClick(View view) {

            }
        });

        dialog.show();
    }

    public void onBrandDeleted(ProAttrConstEntity brand) {
        // Clears the selection only when the deleted brand is the selected one, matched by id, so
        // back() cannot return a removed brand.
        if (mSelectBrand != null && mSelectBrand.attrConstId == brand.attrConstId) {
            mSelectBrand = null;
            mBrandAdapter.setSelect(null);
        }
    }

    public void onBrandsLoaded(List<ProAttrConstEntity> brands) {
        // Preselect brand
        if (!TextUtils.isEmpty(mSelectBrandName)) {
            // Exact, case-sensitive match on the value; if several brands share the name, the last
            // one in the list wins, because each match overwrites the one before.
            brands.stream().forEach(brand -> {
                if (brand.attrConstValue.equals(mSelectBrandName)) {
                    mSelectBrand = brand;
                    mBrandAdapter.setSelect(brand);
                }
            });
            // Cleared so that reloads after an add or delete keep the user's current selection
            // instead of applying the name again.
            mSelectBrandName = "";
        }

        // Replaces the contents but keeps the list reference, then applies the current search text
        // to the new data.
        mBrands.clear();
        mBrands.addAll(brands);
        searchBrand();
    }

    private void searchBrand() {
        mShowBrands.clear();

        // Example: the text " ab " trims to "ab", so "Tabby" matches but "AB" does not, because
        // contains is case-sensitive; blank text shows every brand.
        String key = binding.cetSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            mShowBrands.addAll(mBrands);
        } else {
            mBrands.stream().forEach(brand -> {
                if (brand.attrConstValue.contains(key)) {
                    mShowBrands.add(brand);
                }
            });
        }

        mBrandAdapter.notifyDataSetChanged();
    }

    @Override
    protected ActivityBrandBinding createBinding() {
        return ActivityBrandBinding.inflate(getLayoutInflater());
    }

    public BrandActivity() {
        super();
    }

    @Override
    protected BrandPresenter createPresenter() {
        // Returns the injected field instead of building a new presenter.
        return presenter;
    }
}
