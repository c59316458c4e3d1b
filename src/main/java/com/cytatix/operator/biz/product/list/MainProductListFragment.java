/*
 * Fragment for the product list screen. onActivityCreated reads the default warehouse from
 * DataCenter's app events and sets up the filter bar. The first onStart finds the child
 * ProductListFragment2 and has it load products with a request built from the current shopping
 * cart and the chosen warehouse. Sort and warehouse picks in the filter bar go straight to the
 * child fragment. The add button opens AddProductActivity, while the search button or a key that
 * maps to a number opens SearchActivity with the child's module, the sort option and the
 * warehouse.
 */
package com.cytatix.operator.biz.product.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.search.SearchActivity;
import menu.FilterOption;
import com.cytatix.operator.manager.AppEvents2;
import com.cytatix.operator.manager.DataCenter;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.ProductListFilterView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品列表界面
 */
public class MainProductListFragment extends BaseFragment {
  @BindView(R.id.iv_add) ImageView ivAdd;
  @BindView(R.id.iv_search) ImageView ivSearch;
  @BindView(R.id.action_bar) SimpleActionBar actionBar;
  @BindView(R.id.product_list_filter_view) ProductListFilterView productListFilterView;
  /**
   * Set once, on the first onStart; the filter listener, the click handlers and openSearch all
   * call into it.
   */
  private ProductListFragment2 productListFragment;
  private AppEvents2 warehouseSettings;
  private Warehouse warehouse;
  private ProductPageRequest pageRequest;
  /**
   * Stays null until the user picks a sort option, and openSearch adds a sortKey extra only when
   * it is set.
   */
  private FilterOption sortOption = null;

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_main_product_list, container, false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // warehouse must be set here, before onStart, because buildPageRequest reads
    // warehouse.warehouseId.
    warehouseSettings = DataCenter.getInstance().getAppEvents();
    warehouse = warehouseSettings.getDefaultWarehouse();
    initViews();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  private void initViews() {
    ViewUtils.applyPermission(4, 1L, ivAdd);
    actionBar.setTitle(getString(R.string.product));
    productListFilterView.setWarehouse(warehouse);
    productListFilterView.setMultiWarehouse(warehouseSettings.isMultiWarehouse());
    productListFilterView.setOnItemSelectListener(new ProductListFilterView.OnItemSelectListener() {
      @Override
      public void onItemSelected(FilterOption item) {
        // The sort choice is kept here as well so a later search can carry it.
        sortOption = item;
        productListFragment.setSortOption(sortOption);
      }
      @Override
      public void onItemSelected(Warehouse item) {
        warehouse = item;
        productListFragment.setWarehouse(warehouse);
      }
    });
  }

  @Override
  public void onStart() {
    super.onStart();
    loadProductList();
  }
  
  private void loadProductList () {
    if (productListFragment == null) {
      // Because of the null check, products are loaded only on the first onStart of this fragment
      // instance; later starts skip the load.
      productListFragment = (ProductListFragment2) getChildFragmentManager().a(R.id.product_list_fragment);
      productListFragment.loadProducts(buildPageRequest());
    }
  }
  
  private ProductPageRequest buildPageRequest() {
    // One request object is reused, and every field below is overwritten on each build.
    if (pageRequest == null) {
      pageRequest = new ProductPageRequest();
    }
    pageRequest.enableSearch = false;
    ShoppingCart shoppingCart = DataCenter.getInstance().getShoppingCartManager().getShoppingCart();
    pageRequest.cartId = shoppingCart.cartId;
    // A visitor cart sends customerId 0 instead of the cart's customer id.
    pageRequest.customerId = shoppingCart.isVisitor() ? 0L : shoppingCart.customerId;
    pageRequest.warehouseId = warehouse.warehouseId;
    return pageRequest;
  }
  

  @OnClick({R.id.iv_add, R.id.iv_search})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_add: {
        Intent intent = new Intent(getActivity(), AddProductActivity.class);
        intent.putExtra("module", productListFragment.getModule());
        startActivity(intent);
        break;
      }
      case R.id.iv_search:
        // A null number means SearchActivity gets no "number" extra and opens with an empty query.
        openSearch(null);
        break;
    }
  }

  private void openSearch(String number) {
    Intent intent = new Intent(getActivity(), SearchActivity.class);
    intent.putExtra("module", productListFragment.getModule());
    if (sortOption != null) {
      intent.putExtra("sortKey", SerializeUtils.serialize(sortOption));
    }
    if (!TextUtils.isEmpty(number)) {
      intent.putExtra("number", number);
    }
    // Unlike sortKey, the warehouse is always serialized and sent.
    intent.putExtra("warehouse", SerializeUtils.serialize(warehouse));
    SearchActivity.start(intent, getActivity(), SearchActivity.SearchMode.SEARCH_PRODUCT, productListFragment.getModule());
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // A key that KeyCodeUtils turns into a non-empty number opens the search prefilled with it and
    // consumes the event; other keys go to the base class.
    String number = KeyCodeUtils.toNumber(keyCode);
    if (!TextUtils.isEmpty(number)) {
      openSearch(number);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /** 刷新界面 */
  public void refresh() {
    // The null check makes refresh do nothing before the first onStart has found the child
    // fragment.
    if (productListFragment != null){
      productListFragment.refresh();
    }
  }
}
