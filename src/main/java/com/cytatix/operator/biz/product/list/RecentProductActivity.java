/*
 * Screen listing recent products through a child ProductListFragment2 whose module picks the mode.
 * On the first onStart it finds the child and sets up the date filter: hidden for module 2,
 * otherwise restored from the saved "recent_day" title. It then builds a ProductRecordPageRequest
 * from the sales cart (module 1) or the stock cart (any other module) and asks the child to load.
 * Delayed search-text changes and date picks write into that same request and reload, so cart and
 * date fields persist across reloads.
 */
package com.cytatix.operator.biz.product.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.R;
import selection.SelectableItem;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import menu.FilterOption;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.DataCenter;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.remote.model.request.ProductRecordPageRequest;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.popup.OptionPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近销售/采购商品界面
 */
public class RecentProductActivity extends BaseBizActivity {
  @BindView(R.id.action_bar) SimpleActionBar actionBar;
  @BindView(R.id.tv_search) ClearableEditText tvSearch;
  @BindView(R.id.iv_drop) ImageView ivDrop;
  @BindView(R.id.tv_date) TextView tvDate;
  @BindView(R.id.ll_choose_date) LinearLayout llChooseDate;

  private ProductListFragment2 productListFragment;
  private ProductRecordPageRequest productRecordRequest;
  /**
   * Stays null until applyDateFilter first matches a title or falls back to the default.
   */
  private long[] dateRange = null;
  /**
   * Index of the chosen range: 0 three months, 1 six months, 2 a year, in the same order as
   * buildDateOptions.
   */
  private int recentDataRange;

  @Override protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_recent_product);
    tvSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only searchText changes here; the cart and date fields set in loadProductList are kept.
        productRecordRequest.searchText = s.toString();
        productListFragment.searchRecentProducts(productRecordRequest);
      }
    });
  }

  @Override protected void onStart() {
    super.onStart(); 
    loadProductList();
  }
  
  private void loadProductList() {
    if (productListFragment == null){
      productListFragment = (ProductListFragment2) d().a(R.id.product_list_fragment);
      // For module 2 the date chooser is hidden, applyDateFilter is never called, and
      // recentDataRange stays 0.
      if (productListFragment.getModule() == 2) {
        llChooseDate.setVisibility(View.GONE);
        actionBar.setTitle(R.string.last_purchase);
      } else {
        applyDateFilter(DataManager.getInstance().loadUserValue("recent_day", false));
      }
      productRecordRequest = new ProductRecordPageRequest();
      // Only module 1 sends recentDataRange; every other module sends the stock cart's supplier
      // instead of a customer.
      if (productListFragment.getModule() == 1) {
        ShoppingCart shoppingCart = DataCenter.getInstance().getShoppingCartManager().getShoppingCart();
        productRecordRequest.customerId = shoppingCart.customerId;
        productRecordRequest.cartId = shoppingCart.cartId;
        productRecordRequest.recentDataRange = recentDataRange;
      }
      else {
        StockShoppingCart shoppingCart = DataCenter.getInstance().getStockShoppingCartManager().getStockShoppingCart();
        productRecordRequest.supplier = shoppingCart.supplierId;
        productRecordRequest.cartId = shoppingCart.cartId;
      }
      productListFragment.loadRecentProducts(productRecordRequest); 
    }
  }

  @OnClick({R.id.ll_choose_date})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_choose_date:
        // The arrow points up while the picker is open, and the dismiss listener below turns it
        // back down.
        ivDrop.setImageResource(R.mipmap.up_small_black);
        OptionPicker<SelectableItem> picker = new OptionPicker<>(this, buildDateOptions(recentDataRange));
        picker.setOnItemSelectedListener((position, item) -> {
          // The displayed title itself is saved, so on a later start applyDateFilter matches it
          // against the same string resources.
          DataManager.getInstance().saveString("recent_day", item.getTitle(), false);
          applyDateFilter(item.getTitle());
          // applyDateFilter has just updated recentDataRange, so the request gets the new index
          // before reloading.
          productRecordRequest.recentDataRange = recentDataRange;
          productListFragment.loadRecentProducts(productRecordRequest);
        });
        picker.setOnDismissListener(() -> ivDrop.setImageResource(R.mipmap.drop_small_black));
        picker.show(this, llChooseDate);
        break;
    }
  }

  /**
   * 确定选中的日期筛选项
   */
  private void applyDateFilter(String title) {
    // A non-empty title that matches no option is still shown in tvDate but leaves both ranges
    // unchanged.
    if (!TextUtils.isEmpty(title)) {
      if (title.equals(getString(R.string.last_3_months))) {
        dateRange = DateUtils.getLastThreeMonths();
        recentDataRange = 0;
      } else if (title.equals(getString(R.string.last_6_months))) {
        recentDataRange = 1;
        dateRange = DateUtils.getLastSixMonths();
      } else if (title.equals(getString(R.string.last_years))) {
        recentDataRange = 2;
        dateRange = DateUtils.getLastYear();
      }
      tvDate.setText(title);
    }

    // Fallback when nothing has matched yet: for example, with no saved value on the first start,
    // it sets index 0, the three-month range and its label.
    if (dateRange == null) {
      recentDataRange = 0;
      dateRange = DateUtils.getLastThreeMonths();
      tvDate.setText(R.string.last_3_months);
    }
  }

  /**
   * 创建筛选的日期选项
   */
  public List<SelectableItem> buildDateOptions(int dateRange) {
    List<SelectableItem> optionList = new ArrayList<>();
    optionList.add(new FilterOption(KpApp.getInstance().getString(R.string.last_3_months), false));
    optionList.add(new FilterOption(KpApp.getInstance().getString(R.string.last_6_months), false));
    optionList.add(new FilterOption(KpApp.getInstance().getString(R.string.last_years), false));

    // 选中当前的日期范围
    if (dateRange < optionList.size()) {
      optionList.get(dateRange).setSelected(true);
    }
    return optionList;
  }
}
