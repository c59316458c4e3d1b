/*
 * Lets the user pick products from a paged product list, set how many labels each should print,
 * and send them to the presenter for printing. The child ProductListFragment2 shows rows through a
 * BatchPrintLabelAdapter that is given the selectedLabels map. Row toggles, select-all and the
 * batch quantity dialog all change that map, then refresh the adapter and the count text. On
 * print, the selection is flattened into per-SKU labels for presenter.printLabels, which calls
 * back startPrint to launch LabelPrintService.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.label.BatchUpdateLabelDialog;
import com.cytatix.operator.biz.print.label.LabelPrintDataCache;
import com.cytatix.operator.biz.print.label.LabelPrintService;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.databinding.FragmentBatchPrintLabelBinding;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SearchKey;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import permission.PermissionRequester;
import selection.ProductFilterListener;
import selection.ProductPickerListener;

public class BatchPrintLabelFragment extends HiltInjectedFragment<FragmentBatchPrintLabelBinding, BatchPrintLabelPresenter> implements BatchPrintLabelView, ProductFilterListener, ProductPickerListener {


    private ProductListFragment2 productListFragment;
    private BatchPrintLabelAdapter adapter;
    /**
     * Read from the host activity's "combo" intent extra in beforeInitViews, 0 when absent, and
     * copied into combineType when onStart first builds the request.
     */
    public int comboType;

    /**
     * Created in the first onStart; setSearchKeys and search dereference it, so they need onStart
     * to have run.
     */
    private ProductPageRequest productPageRequest;

    @Inject
    BatchPrintLabelPresenterImpl batchPrintLabelPresenter;

    /**
     * Selected labels keyed by productId, so a product has at most one entry. Insertion order is
     * kept, and submitPrint sends labels in that order.
     */
    private final LinkedHashMap<Long, ProductLabel> selectedLabels = new LinkedHashMap<>();

    @Override
    protected void beforeInitViews() {
        comboType = requireActivity().getIntent().getIntExtra("combo", 0);
    }

    @Override
    protected FragmentBatchPrintLabelBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentBatchPrintLabelBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BatchPrintLabelPresenter createPresenter() {
        return batchPrintLabelPresenter;
    }

    @Override
    protected void initViews() {
        // The child list must exist before afterInitViews sets its filter listener and onStart
        // hands it the adapter.
        productListFragment = new ProductListFragment2();
        productListFragment.setupKeyboardListener();
        KpActivityManager.showFragmentAsync(getChildFragmentManager(), productListFragment, R.id.fragment_container);
    }

    @Override
    public void setSearchKeys(List<SearchKey> searchKeyList) {
        List<String> searchKeys = new ArrayList<>();
        if (searchKeyList != null) {
            for (SearchKey searchKey : searchKeyList) {
                searchKeys.add(searchKey.searchKey);
            }
        }
        // Only stores the keys; nothing reloads until search passes the request to the list.
        productPageRequest.searchKey = searchKeys;
    }

    @Override
    public void search(String searchText) {
        // Selection is dropped before the list reloads, since old picks may not be in the new
        // results.
        selectedLabels.clear();
        refreshSelectCount();
        productPageRequest.searchText = searchText;
        productListFragment.setRequest(productPageRequest);
        // setChecked fires onSelectAllChanged only if the box was checked, which then runs
        // selectAllLabels(false) again on an already empty map.
        binding.cbAllSelect.setChecked(false);
    }

    @Override
    public void clear() {
        search("");
    }

    @Override
    protected void afterInitViews() {
        productListFragment.setFilterListener(new ProductListFragment2.FilterChangeListener() {
            @Override
            public void onFilterTypeChanged(int layoutType) {
                // If the box was checked, unchecking it already clears the selection; the explicit
                // call covers picks made row by row while the box stayed unchecked.
                binding.cbAllSelect.setChecked(false);
                selectAllLabels(false);
            }

            @Override
            public void onSelectionChanged() {

            }
        });


        //全选
        binding.llAllSelect.setOnClickListener(this::onSelectAllLayoutClick);
        // The row click only toggles the checkbox, so every select-all change reaches the map
        // through this listener.
        binding.cbAllSelect.setOnCheckedChangeListener(this::onSelectAllChanged);

        binding.tvVolumeSet.setOnClickListener(this::showVolumeDialog);

        binding.tvPrint.setOnClickListener(this::onPrintClick);
    }

    /**
     * Callback handed to PermissionRequester in startPrint; it ignores the result, so printing
     * goes ahead only when requestPermission returns true at call time.
     */
    private static void onVolumeSetResult(boolean granted) {
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A label edited elsewhere comes back serialized under "product_label_data" and replaces
        // or adds the entry for its productId. A cancelled result, missing data or a null
        // deserialization leaves the selection as it was.
        if (resultCode == Activity.RESULT_OK && data != null) {
            byte[] bytesData = data.getByteArrayExtra("product_label_data");
            ProductLabel label = (ProductLabel) SerializeUtils.deserialize(bytesData);
            if (label != null) {
                selectedLabels.put(label.productId, label);
                adapter.notifyDataSetChanged();
                refreshSelectCount();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground; this guard builds the
        // request and adapter and loads the list only the first time.
        if (productPageRequest == null) {
            productPageRequest = createPageRequest();
            productPageRequest.combineType = comboType;

            adapter = new BatchPrintLabelAdapter(
                    R.layout.adapter_batch_print_label,
                    this.selectedLabels,
                    this,
                    screenWidth,
                    productListFragment.getModule());

            // Child-view clicks in a row toggle that row's product in the selection.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                toggleLabelSelection(adapter1, view, position);
            });

            productListFragment.setAdapter(adapter, false);

            productListFragment.refreshListData(productPageRequest);
        }
    }

    /**
     * Toggles by productId: an existing label is removed, otherwise a new one is built with
     * createProductLabel(product, 0L). Tapping product 42 twice adds then removes it, so the count
     * goes 0, 1, 0. Only the tapped row is redrawn.
     */
    private void toggleLabelSelection(BaseQuickAdapter adapter1, View view, int position) {
        ProductExtend productExtend = adapter.getItem(position);
        if (productExtend != null) {
            ProductLabel label = selectedLabels.get(productExtend.product.productId);
            if (label != null) {
                selectedLabels.remove(productExtend.product.productId);
            } else {
                label = ProductLabel.createProductLabel(productExtend.product, 0L);
                selectedLabels.put(productExtend.product.productId, label);
            }
            adapter.notifyItemChanged(position);
            refreshSelectCount();
        }
    }

    /**
     * Selecting adds labels only for products missing from the map, so edited labels keep their
     * quantities, and only items in adapter.getData() are added. Deselecting clears every entry,
     * including products not in the current data.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void selectAllLabels(boolean select) {
        if (select) {
            for (ProductExtend productExtend : adapter.getData()) {
                ProductLabel label = selectedLabels.get(productExtend.product.productId);
                if (label == null) {
                    label = ProductLabel.createProductLabel(productExtend.product, 0L);
                    selectedLabels.put(productExtend.product.productId, label);
                }
            }
        } else {
            selectedLabels.clear();
        }
        adapter.notifyDataSetChanged();
        refreshSelectCount();
    }

    /**
     * A label with no details and no multiSpecBarcode gets times directly; any other label sets
     * each detail's quantity to times and rebuilds totalQty. With 3 details and times 2, each
     * quantity becomes 2 and totalQty 6. A multiSpecBarcode label with no details ends with
     * totalQty 0 and its times unchanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setAllLabelTimes(int times) {
        for (Map.Entry<Long, ProductLabel> entry : selectedLabels.entrySet()) {
            ProductLabel label = entry.getValue();
            if (label.details.isEmpty() && !label.multiSpecBarcode) {
                label.times = times;
            } else {
                label.totalQty = 0;
                for (OrderDetailSku detailSku : label.details) {
                    detailSku.quantity = times;
                    label.totalQty += times;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void showVolumeDialog(View view) {
        if (getSelectedCount() == 0) {
            showToastRes(R.string.choose_product);
            return;
        }
        // The dialog gets the number of labels the change touches: one per plain label, otherwise
        // one per detail. Two plain labels plus one with 4 details give 6.
        int selectCount = 0;
        for (Map.Entry<Long, ProductLabel> entry : selectedLabels.entrySet()) {
            ProductLabel label = entry.getValue();
            if (label.details.isEmpty()) {
                selectCount++;
            } else {
                selectCount += label.details.size();
            }
        }
        BatchUpdateLabelDialog dialog = new BatchUpdateLabelDialog(getActivity(), selectCount);
        dialog.setOnConfirmListener(times -> {
            setAllLabelTimes(times);
        });
        dialog.show();
    }

    private void onSelectAllLayoutClick(View view) {
        binding.cbAllSelect.toggle();
    }

    private void onSelectAllChanged(CompoundButton compoundButton, boolean isChecked) {
        selectAllLabels(isChecked);
    }

    private void onPrintClick(View view) {
        submitPrint();
    }

    /**
     * A label without details is sent as is when times is non-zero. A label with details becomes
     * one new ProductLabel per non-zero detail, carrying skuId, productId, unitIndex and the
     * quantity as times. A plain label with times 3 and a label with quantities 2 and 0 give two
     * entries and count 5. A total of 0 is rejected by the presenter.
     */
    private void submitPrint() {
        List<ProductLabel> labelList = new ArrayList<>();
        int count = 0;
        for (Map.Entry<Long, ProductLabel> entry : selectedLabels.entrySet()) {
            ProductLabel label = entry.getValue();
            if (label.details.isEmpty()) {
                if (label.times != 0) {
                    labelList.add(label);
                    count += label.times;
                }
            } else {
                for (OrderDetailSku detailSku : label.details) {
                    if (detailSku.quantity != 0) {
                        ProductLabel productLabel = new ProductLabel();
                        productLabel.skuId = detailSku.skuId;
                        productLabel.productId = label.productId;
                        productLabel.times = (int) detailSku.quantity;
                        productLabel.unitIndex = label.unitIndex;
                        labelList.add(productLabel);
                        count += productLabel.times;
                    }
                }
            }
        }
        presenter.printLabels(labelList, count);
    }

    @Override
    public void startPrint(List<ProductLabel> productLabels, boolean localPrint, long warehouseId) {
        // Only a local print needs the permission; if requestPermission returns false, the print
        // is abandoned here.
        if (localPrint) {
            if (!PermissionRequester.getInstance().requestPermission(getContext(), BatchPrintLabelFragment::onVolumeSetResult)) {
                return;
            }
        }
        Intent intent = new Intent(getContext(), LabelPrintService.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("customType", localPrint);
        bundle.putLong("warehouse_id", warehouseId);
        bundle.putInt("handle_type", 1);
        // The label list stays in LabelPrintDataCache, and only the returned key travels in the
        // intent under "print_info_key".
        long id = LabelPrintDataCache.getInstance().saveLabels(productLabels);
        bundle.putLong("print_info_key", id);
        intent.putExtras(bundle);
        requireContext().startService(intent);
    }

    /**
     * Counts selected products, not labels or SKUs.
     */
    public int getSelectedCount() {
        return selectedLabels.size();
    }

    @Override
    public void showProduct(Product product) {

    }

    @Override
    public void onPrintSucceeded() {

    }

    @Override
    public void onProductNotFound() {

    }

    @Override
    public void setCategory(Category category) {

    }

    public void onProductExtendSelected(ProductExtend extend) {

    }

    /**
     * Returns null; this screen keeps no category.
     */
    @Override
    public Category getCategory() {
        return null;
    }

    @Override
    public void setSelectMode(boolean printFlag) {

    }

    public void refreshSelectCount() {
        binding.tvSelectCount.setText(String.valueOf(getSelectedCount()));
    }

    /**
     * Only enableSearch is set here; onStart adds combineType and search fills searchText.
     */
    private ProductPageRequest createPageRequest() {
        ProductPageRequest request = new ProductPageRequest();
        request.enableSearch = true;
        return request;
    }
}
