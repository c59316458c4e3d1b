/*
 * Lists the products of one copy batch, with pull-to-refresh and load-more. The host calls
 * loadProducts with a request and batch id, and the presenter fetches pages and answers through
 * showProductPage. On a refresh, showProductPage takes the empty-state flag, price column and
 * price ratio from the page's extension. For every page, it marks each product selected or not
 * from the request's region and include or exclude ids, then appends the products to the list the
 * adapter shows. Item taps, the notify button and selection changes reach the host through
 * CopyProductListCallback.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.FragmentCopyProductListBinding;
import com.cytatix.operator.pojo.CopyProduct;
import com.cytatix.operator.pojo.CustomerPriceAndTagEntity;
import com.cytatix.operator.pojo.CustomerTagEntity;
import com.cytatix.operator.remote.model.ApiRespExtPageList;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;
import com.cytatix.operator.remote.model.response.CopyProductExt;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CopyProductListFragment extends HiltCopyProductListBase<FragmentCopyProductListBinding,
        CopyProductDetailPresenter2> implements CopyProductDetailView {

    @Inject
    CopyProductListPresenter listPresenter;

    private FastCpBatchCpProductRequest request;
    private long batchId;
    /**
     * The adapter is given this same list instance, so clear and addAll here change what it shows,
     * and getProducts hands it out directly.
     */
    private List<CopyProduct> products = new ArrayList<>();
    private CopyProductListAdapter adapter;
    private CopyProductListCallback listener;
    private int priceIndex;
    private double priceRatio = 1.0;

    @Override
    protected void initViews() {
        adapter = new CopyProductListAdapter(getActivity(), products);
        // listener may still be null here; setListener forwards a later value to the adapter.
        adapter.setListener(listener);
        // Only the index is passed here. The adapter keeps its own ratio of 1.0 until the first
        // refreshed page sets one.
        adapter.setPriceIndex(priceIndex);
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        binding.rvProduct.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvProduct.setAdapter(adapter);
    }

    @Override
    public void onLoadFinished() {
        // Both are ended whichever action was running, since this callback does not say which one
        // finished.
        binding.ptrLayout.finishRefresh(0);
        binding.ptrLayout.finishLoadMore(0);
    }

    @Override
    protected void afterInitViews() {
        binding.ptrLayout.setOnRefreshListener(this::onRefresh).setOnLoadMoreListener(this::onLoadMore);
        binding.tvNotifyImmediately.setOnClickListener(this::onNotifyClick);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Must be called before any pull-to-refresh or load-more, because requestProducts reads
     * request's fields.
     */
    public void loadProducts(FastCpBatchCpProductRequest request, long batchId, boolean forceReload) {
        this.request = request;
        this.batchId = batchId;
        requestProducts(true, forceReload);
    }

    @Override
    public void showProductPage(ApiRespExtPageList<CopyProduct, CopyProductExt> pageObj, boolean isRefresh) {
        // The extension is only applied on a refresh, so load-more pages keep the price column and
        // ratio set by the first page.
        if (pageObj.extend != null) {
            if (isRefresh) {
                if (pageObj.extend.syncProductStatus) {
                    binding.llEmpty.setVisibility(View.VISIBLE);
                } else {
                    binding.llEmpty.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onProductsLoaded(pageObj);
                }

                CustomerPriceAndTagEntity customerPriceAndTagEntity = pageObj.extend.customerPriceAndTagEntity;
                if (customerPriceAndTagEntity != null) {
                    CustomerTagEntity customerTagEntity = customerPriceAndTagEntity.customerTagEntity;
                    if (customerTagEntity != null && customerPriceAndTagEntity.customerTagId != 0) {
                        // The tag's price index counts from 1 and is turned into a 0-based column.
                        // For example, 3 becomes column 2.
                        priceIndex = customerTagEntity.priceIndex - 1;
                        priceRatio = customerTagEntity.priceRatio;
                    } else {
                        // Without a customer tag, only the index changes; priceRatio keeps its
                        // previous value, which starts at 1.0.
                        priceIndex =  customerPriceAndTagEntity.defaultPriceTpye - 1;
                    }

                    // A value of 0 turns into -1 above and is raised to column 0 here.
                    if (priceIndex < 0) {
                        priceIndex = 0;
                    }
                    adapter.setPriceRatio(priceRatio);
                    adapter.setPriceIndex(priceIndex);
                }
            }
        }

        if (isRefresh) {
            // The list is cleared only after the extension has been handled, and then refilled
            // from this page's data.
            products.clear();
        }
        if (pageObj.data != null && pageObj.data.size() > 0) {
            for (CopyProduct product : pageObj.data) {
                // With region 1, every product starts selected and only ids in excludeIds are
                // unselected. Any other region starts every product unselected and selects only
                // ids in includeIds.
                if (request.region == 1) {
                    product.setSelected(true);
                    if (request.excludeIds != null && request.excludeIds.size() > 0) {
                        for (Long productId : request.excludeIds) {
                            if (productId == product.productId) {
                                product.setSelected(false);
                                break;
                            }
                        }
                    }
                } else {
                    product.setSelected(false);
                    if (request.includeIds != null && request.includeIds.size() > 0) {
                        for (Long productId : request.includeIds) {
                            if (productId == product.productId) {
                                product.setSelected(true);
                                break;
                            }
                        }
                    }
                }
            }
            products.addAll(pageObj.data);
        }
        // Redraws even when the page is empty, so a refresh that returns no data clears the rows
        // on screen.
        adapter.notifyDataSetChanged();
    }

    private void onRefresh(RefreshLayout layout) {
        loadPage(true);
    }

    private void onLoadMore(RefreshLayout layout) {
        loadPage(false);
    }

    private void loadPage(boolean isRefresh) {
        requestProducts(isRefresh, false);
    }

    private void requestProducts(boolean isRefresh, boolean forceReload) {
        // forceReload is true only when it comes from loadProducts; pull-to-refresh and load-more
        // always pass false.
        presenter.loadProductPage(forceReload, request.searchText, request.cpType, request.upperCorpId, batchId, isRefresh);
    }

    private void onNotifyClick(View view) {
        if (listener != null) {
            listener.onNotifyRequested();
        }
    }

    private void onItemClick(View view, int position) {
        if (listener != null) {
            CopyProduct product = products.get(position);
            // The host receives the fragment's current price column and ratio along with the
            // product, so its detail view can price the product the same way as the row.
            listener.onProductItemClick(product, priceIndex, priceRatio);
        }
    }

    public void selectAll(boolean selected) {
        // Only products already loaded change. Pages loaded later still take their selection from
        // the request's region and id lists.
        for (CopyProduct product : products) {
            product.setSelected(selected);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected CopyProductDetailPresenter2 createPresenter() {
        return listPresenter;
    }

    @Override
    protected void beforeInitViews() {

    }

    @Override
    protected FragmentCopyProductListBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentCopyProductListBinding.inflate(inflater, container, false);
    }

    public void setListener(CopyProductListCallback listener) {
        // Safe to call before or after initViews, because the adapter is only updated once it
        // exists.
        this.listener = listener;
        if (adapter != null) {
            adapter.setListener(listener);
        }
    }

    public List<CopyProduct> getProducts() {
        return products;
    }

    public interface CopyProductListCallback {

        void onProductsLoaded(ApiRespExtPageList<CopyProduct, CopyProductExt> pageObj);

        void onSelectionChanged(CopyProduct product);

        void onNotifyRequested();

        void onProductItemClick(CopyProduct product, int priceUnitIndex, double priceRatio);
    }
}
