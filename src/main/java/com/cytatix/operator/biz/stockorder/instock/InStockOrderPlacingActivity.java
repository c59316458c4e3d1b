/*
 * Lets the user enter an in-stock quantity for one product of a stock task, showing an entry page
 * and a detail page side by side in a pager. initData rebuilds the task product from the intent
 * and wraps it in productExtend. initViews builds the two pages and asks the presenter to load the
 * product by productId. bindProduct stores the loaded product in productExtend and passes it to
 * both fragments. The save button and the device confirm key both end in
 * placingFragment.confirm(). A product stock event reloads the product, and Back asks for
 * confirmation before closing.
 */
package com.cytatix.operator.biz.stockorder.instock;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.stock.product.StockProductDetailFragment;
import com.cytatix.operator.databinding.ActivityInStockOrderplacingBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.widget.TwoButtonDialog;

import org.greenrobot.eventbus.Subscribe;

import com.flyco.tablayout.listener.OnTabSelectListener;

import javax.inject.Inject;

public class InStockOrderPlacingActivity extends InjectableBindingActivity<ActivityInStockOrderplacingBinding, InStockOrderPlacingPresenter> implements View.OnClickListener {

    @Inject
    InStockOrderPlacingPresenter presenter;

    @Inject
    StockFlagChecker stockPartManager;

    @Inject
    CorporationManager productManager;

    /**
     * 入库下单Fragment
     */
    private InStockOrderPlacingFragment placingFragment;

    /**
     * 下单详细Fragment
     */
    private StockProductDetailFragment productDetailFragment;

    /**
     * True only while the pager shows page 1, the detail page. It is set in onPageSelected and
     * keeps the bottom bar hidden and the confirm key idle there.
     */
    private boolean detailSelected;
    /**
     * Taken from the task product in initData and used for every presenter.loadProduct call,
     * including reloads triggered by events.
     */
    private long productId;

    /**
     * Holds the task product from the intent, and later the loaded product set in bindProduct. The
     * same instance is given to placingFragment, and the total-stock helpers read product from it,
     * so they must run only after bindProduct.
     */
    private ProductExtend productExtend;

    /**
     * The DTO travels as serialized bytes. Both extra keys must match the reads in initData.
     */
    public static Intent createIntent(Context context, StockPartTaskProductExtend.StockPartProductDto stockPartProductDto, long warehouseId) {
        Intent intent = new Intent(context, InStockOrderPlacingActivity.class);
        intent.putExtra("warehouseId", warehouseId);
        intent.putExtra("stockPartProductDto", SerializeUtils.serialize(stockPartProductDto));
        return intent;
    }

    /**
     * 根据是否显示规格,控制总数的显示隐藏
     */
    private void updateTotalStockView() {
        Product product = productExtend.product;
        //有规格显示隐藏总数textView,保存按钮占满底部
        if (product.specDetailList.isEmpty()) {
            binding.tvTotalStock.setVisibility(View.VISIBLE);
        } else {
            binding.tvTotalStock.setVisibility(View.GONE);
            binding.tvSave.setLayoutParams(
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            getResources().getDimensionPixelOffset(R.dimen.dp_44), 1));
        }
    }

    @Override
    protected void onViewsReady() {
        setClickListeners(this, binding.tvSave);

        binding.orderPlacingActionbar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Choosing the detail tab expands the app bar first, so its header is shown when
                // the detail page opens.
                if (position == 1) {
                    binding.appBarLayout.setExpanded(true);
                }
                // Changing the page fires onPageSelected below, which keeps the tab bar,
                // detailSelected and the bottom bar in step.
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.orderPlacingActionbar.setCurrentTab(position);
                // Page 1 hides the bottom save bar. Page 0 shows it again.
                detailSelected = position == 1;
                binding.llBottom.setVisibility(detailSelected ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initViews() {
        //设置标题
        binding.orderPlacingActionbar.setTitlesRes(getString(R.string.in_stock), getString(R.string.detail));
        //初始化下单Fragment及下单详细Fragment
        Fragment restoredPlacing = findPagerFragment(0);
        // After the activity is recreated, FragmentPagerAdapter does not call getItem for
        // fragments the FragmentManager restored under its switcher tags. Reusing the restored
        // ones keeps these fields pointing at the fragments actually on screen.
        placingFragment = restoredPlacing instanceof InStockOrderPlacingFragment
                ? (InStockOrderPlacingFragment) restoredPlacing : new InStockOrderPlacingFragment();
        Fragment restoredDetail = findPagerFragment(1);
        productDetailFragment = restoredDetail instanceof StockProductDetailFragment
                ? (StockProductDetailFragment) restoredDetail : new StockProductDetailFragment();
        //屏蔽左右滑动,只可点击顶部的切换
        binding.viewPager.setScrollable(false);
        binding.viewPager.setAdapter(new OrderPlacingPagerAdapter(getSupportFragmentManager()));

        // detailSelected is only changed by page selection, so on a fresh start it is false here
        // and the right area begins hidden.
        binding.orderPlacingActionbar.getRightRelativeLayout().setVisibility(detailSelected ? View.VISIBLE : View.GONE);
        // Uses productId set in initData. If initData has not run by now, the id is still 0.
        presenter.loadProduct(productId);
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is absent.
        long longExtra = getIntent().getLongExtra("warehouseId", 0);
        byte[] stockPartProduct = getIntent().getByteArrayExtra("stockPartProductDto");
        StockPartTaskProductExtend.StockPartProductDto stockPartProductDto =
                (StockPartTaskProductExtend.StockPartProductDto) SerializeUtils.deserialize(stockPartProduct);
        productExtend = new ProductExtend();
        productExtend.stockPartProductDto = stockPartProductDto;
        // The warehouse id from the intent overwrites whatever the serialized DTO carried.
        productExtend.stockPartProductDto.warehouseId = longExtra;
        productId = stockPartProductDto.productId;
    }

    private Fragment findPagerFragment(int position) {
        // Rebuilds the tag FragmentPagerAdapter gives its fragments, which uses the item position
        // as id because getItemId is not overridden here.
        return getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + binding.viewPager.getId() + ":" + position);
    }

    /**
     * Fixed two pages that return the instances created or restored in initViews, so the activity's
     * fields always point at the displayed fragments. Titles are empty because the tab bar draws its own.
     */
    private class OrderPlacingPagerAdapter extends FragmentPagerAdapter {
        OrderPlacingPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the entry page. Every other position, and getCount allows only 1,
            // returns the detail page.
            if (position == 0) {
                return placingFragment;
            }
            return productDetailFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back closes the activity only through the
        // dialog's confirm button.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setMessage(
                getString(R.string.cancel_this_in_stock))
                .create(hostActivity);

        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onCancel(View v) {
            }

            @Override
            public void onConfirm(View v) {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // isFinishing guards against confirming after finish() has already run, for example after
        // a null product or a confirmed Back.
        if (viewId == R.id.tv_save && !isFinishing()) {
            placingFragment.confirm();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the feature disabled, all keys go to the default handling.
        if (!DeviceUtils.FeatureFlags.isEnabled()) return super.onKeyDown(keyCode, event);
        if (KeyCodeUtils.isConfirmKey(keyCode)) {
            // The confirm key is consumed on both pages, but it confirms only from the entry page.
            if (!detailSelected) placingFragment.confirm();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void bindProduct(Product product) {
        // A null product shows a toast and closes the activity without touching productExtend or
        // the fragments.
        if (product == null) {
            showToastRes(R.string.null_product);
            finish();
            return;
        }
        productExtend.product = product;
        binding.pdView.setProduct(product, 5, getScreenWidth(), getScreenHeight());
        updateTotalStockView();
        updateTotalStockText();
        // The detail fragment gets a deep copy, so changes made through it do not reach the
        // product object in productExtend that placingFragment uses.
        productDetailFragment.setProduct(SerializeUtils.deepCopy(product));
        placingFragment.bindProduct(productExtend);
    }

    /**
     * Builds the total label from the task product's used quantities. With main 3 box and
     * auxiliary 2 pcs it appends "3box(2pcs)". With only main it appends "3box", and with only
     * auxiliary "2pcs". With neither it appends "0".
     */
    public void updateTotalStockText() {
        StringBuilder builder = new StringBuilder();
        builder.append(getString(R.string.this_time_in_stock_number));
        boolean haveQuantity = !NumberUtils.isZeroWithinPrecision(productExtend.stockPartProductDto.getUseQuantity(), getScreenHeight());
        // The auxiliary amount counts only when the product has auxiliary units enabled. It also
        // needs a non-zero value within the given precision.
        boolean haveAuxQuantity = CorpSettingUtils.isAuxiliaryUnitEnabled(productExtend.product) && !NumberUtils.isZeroWithinPrecision(productExtend.stockPartProductDto.getUseAuxQuantity(), getScreenHeight());
        if (haveQuantity) {
            builder.append(NumberFormatUtils.format(Double.valueOf(productExtend.stockPartProductDto.getUseQuantity()), getScreenHeight()));
            builder.append(productExtend.stockPartProductDto.quantityUnitName);
        }
        if (haveAuxQuantity && haveQuantity) {
            builder.append("(");
            builder.append(NumberFormatUtils.format(Double.valueOf(productExtend.stockPartProductDto.getUseAuxQuantity()), getScreenHeight()));
            builder.append(productExtend.stockPartProductDto.auxiliaryUnitName);
            builder.append(")");
        } else if (haveAuxQuantity) {
            builder.append(NumberFormatUtils.format(Double.valueOf(productExtend.stockPartProductDto.getUseAuxQuantity()), getScreenHeight()));
            builder.append(productExtend.stockPartProductDto.auxiliaryUnitName);
        } else if (!haveQuantity) {
            builder.append("0");
        }
        binding.tvTotalStock.setText(builder.toString());
    }

    @Subscribe
    public void onProductStockUpdate(ProductManager.ProductIdEvent event) {
        // Every ProductIdEvent reloads this activity's product. The event's contents are not read.
        presenter.loadProduct(productId);
    }

    /**
     * Package-private, so other classes in this package can reach the app bar.
     */
    AppBarLayout getAppBarLayout() {
        return binding.appBarLayout;
    }

    @Override
    protected ActivityInStockOrderplacingBinding createBinding() {
        return ActivityInStockOrderplacingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected InStockOrderPlacingPresenter createPresenter() {
        // Returns the injected field, so injection must have happened before the base class asks
        // for the presenter, or this is null.
        return presenter;
    }
}
