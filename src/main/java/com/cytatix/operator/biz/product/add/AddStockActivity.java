/*
 * Lets the user enter a stock quantity for every spec combination of one product in one warehouse,
 * then hands the edited product back to the caller. The product arrives serialized in the intent.
 * If the chosen warehouse entry has no details yet, a background task builds one detail per
 * combination of up to three specs, and the main thread then shows them in a list. Each row writes
 * its value into its own detail and recomputes product.productStock, which drives both the total
 * label and the back-press confirmation. Saving puts the serialized product into the result;
 * leaving any other way with a positive total asks first.
 */
package com.cytatix.operator.biz.product.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.manager.ThreadManager;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.ArithmeticUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.ObjectSerializer;
import com.cytatix.operator.utils.StockFormatter;
import com.cytatix.operator.widget.ConfirmDialog;
import com.cytatix.operator.widget.EditStockView;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.List;

import app.keyboard.NumberKeyboardHelper;

/**
 * 按规格填写库存
 */
public class AddStockActivity extends BaseBizActivity {

    RecyclerView mRecyclerView;
    TextView tvTotalStock;
    EditText etEmpty;

    /**
     * Rows hold the same Detail objects that sit in the product, so writing item.stock changes the
     * product that is later returned.
     */
    private StockDetailAdapter stockAdapter;
    /**
     * Stays null when the device uses the system keyboard; rows receive it as it is.
     */
    private NumberKeyboardHelper keyboardUtil;
    /**
     * Deserialized from the intent, mutated in place by the list, and serialized again on save.
     */
    private Product product;
    /** Which entry of product.stocks (one per warehouse) is edited here. */
    private int stockIndex;
    /**
     * Set once the user has saved or confirmed leaving, so the next onBackPressed exits without
     * asking again.
     */
    private boolean confirmedExit = false;

    /**
     * stockIndex picks the warehouse entry of product.stocks whose per-spec details are edited.
     * The edited product comes back under "product" with result code 20009.
     */
    public static Intent createIntent(Context context, Product product, int stockIndex) {
        Intent intent = new Intent(context, AddStockActivity.class);
        intent.putExtra("product", ObjectSerializer.serialize(product));
        intent.putExtra("stock_index", stockIndex);
        return intent;
    }

    /**
     * Reads the serialized product and the warehouse index from the intent. A product that
     * deserializes to null ends the screen at once, before the list is set up or loading starts.
     * stockIndex falls back to 0 when absent.
     */
    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_stock);
        mRecyclerView = findViewById(R.id.recycler);
        tvTotalStock = findViewById(R.id.tv_total_stock);
        etEmpty = findViewById(R.id.et_empty);
        findViewById(R.id.tv_save).setOnClickListener(v -> onViewClicked());

        product = (Product) ObjectSerializer.deserialize(getIntent().getByteArrayExtra("product"));
        if (product == null) {
            finish();
            return;
        }
        stockIndex = getIntent().getIntExtra("stock_index", 0);

        initRecyclerView();
        loadStockDetails();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new ListDividerDecoration());
        stockAdapter = new StockDetailAdapter(R.layout.adapter_add_stock_item, null);
        mRecyclerView.setAdapter(stockAdapter);
        // The custom number keyboard, with decimals allowed, is built only when the system
        // keyboard isn't used.
        if (!DeviceUtils.DeviceType.useSystemKeyboard()) {
            keyboardUtil = new NumberKeyboardHelper(this);
            keyboardUtil.setDecimalEnabled(true);
            keyboardUtil.refreshKeyboard();
        }
        // Focus is placed on etEmpty rather than on any row's stock field.
        etEmpty.requestFocus();
    }

    private void loadStockDetails() {
        showErrorCode(R.string.loading);

        //库存明细为空时，按规格组合生成
        ThreadManager.getInstance().executeInBackground(() -> {
            // Details are generated only when the warehouse entry is missing or has none, so
            // existing details keep their stock values. Missing entries up to stockIndex are
            // padded with empty ProductStock objects; for example, stocks of size 1 with
            // stockIndex 2 gains two entries.
            if (product.stocks.size() <= stockIndex || product.stocks.get(stockIndex).details.size() == 0) {
                while (product.stocks.size() <= stockIndex) {
                    product.stocks.add(new ProductStock());
                }

                ProductStock stock = product.stocks.get(stockIndex);

                // Needs at least one spec. Builds the cross product of the first three specs'
                // elements, with spec0 outermost; specs past the third are not used. For example,
                // colours Red and Blue with sizes S, M and L give six details in the order Red S,
                // Red M, Red L, Blue S, Blue M, Blue L, each listing its elements in spec order.
                Spec spec0 = product.specDetailList.get(0);
                for (SpecElement element0 : spec0.specElements) {
                    if (product.specDetailList.size() > 1) {
                        Spec spec1 = product.specDetailList.get(1);
                        for (SpecElement element1 : spec1.specElements) {
                            if (product.specDetailList.size() > 2) {
                                Spec spec2 = product.specDetailList.get(2);
                                for (SpecElement element2 : spec2.specElements) {
                                    ProductStock.Detail detail = new ProductStock.Detail();

                                    detail.elements.add(createElement(element0,spec0.specName));
                                    detail.elements.add(createElement(element1,spec1.specName));
                                    detail.elements.add(createElement(element2,spec2.specName));

                                    stock.details.add(detail);
                                }
                            } else {
                                ProductStock.Detail detail = new ProductStock.Detail();

                                detail.elements.add(createElement(element0,spec0.specName));
                                detail.elements.add(createElement(element1,spec1.specName));

                                stock.details.add(detail);
                            }
                        }
                    } else {
                        ProductStock.Detail detail = new ProductStock.Detail();
                        detail.elements.add(createElement(element0,spec0.specName));
                        stock.details.add(detail);
                    }
                }
            }


            // The list was built off the main thread, so label and adapter updates are posted back
            // to it; the adapter then shows the chosen entry's details.
            ThreadManager.getInstance().executeOnMainThread(() -> {
                hideKeyboard();

                tvTotalStock.setText(String.format("%s:  %s", getString(R.string.total_stock), StockFormatter.formatStock(product, getScreenHeight())));
               stockAdapter.setNewData(product.stocks.get(stockIndex).details);
            });
        });
    }

    /**
     * Copies the ids and element name from the spec element and takes the spec name from the
     * enclosing Spec passed in by the caller.
     */
    private Element createElement(SpecElement element0,String specName) {
        Element element = new Element();
        element.specId = element0.specId;
        element.specName = specName;
        element.elementId = element0.elementId;
        element.elementName = element0.elementName;
        return element;
    }

    /**
     * Binds each Detail to an EditStockView row titled with its element names.
     */
    public class StockDetailAdapter extends BaseQuickAdapter<ProductStock.Detail, BaseViewHolder> {

        StockDetailAdapter(int layoutResId, List<ProductStock.Detail> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ProductStock.Detail item) {
            final EditStockView etStock = helper.getView(R.id.et_stock);
            etStock.setQtyScale(getScreenHeight());
            // Text-change handling is switched off while a recycled row is filled and switched on
            // again once bind has run.
            etStock.setAddTextChangedListener(false);

            // Each element name is preceded by a space, so Red and S give the title " Red S".
            StringBuilder elementsName = new StringBuilder();
            for (Element element : item.elements) {
                elementsName.append(" ");
                elementsName.append(element.elementName);
            }
            etStock.setTitle(elementsName.toString());

            etStock.setKeyboardUtil(keyboardUtil);

            // clearInput resets the field before the row's stock is shown.
            etStock.bind(product, item.stock, true, true, false, stock -> {
                // Runs with the user's new value. It stores the value on this row's detail and
                // then rebuilds the total by summing every row rather than adjusting by a
                // difference; rows of 2, 3.5 and 0 give 5.5.
                item.stock = stock;

                //更新库存总量
                product.productStock = 0;
                for (ProductStock.Detail detail : getData()) {
                    product.productStock = ArithmeticUtils.add(product.productStock, detail.stock);
                }
                tvTotalStock.setText(String.format("%s:  %s", getString(R.string.total_stock), StockFormatter.formatStock(product, getScreenHeight())));
            });

            etStock.setAddTextChangedListener(true);

        }
    }

    /**
     * Three outcomes. If exit is already confirmed, the screen leaves. If the total is positive, a
     * dialog appears: confirm sets the flag and re-enters this method to leave, while cancel keeps
     * the screen. A zero or negative total leaves at once.
     */
    @Override
    public void onBackPressed() {
        if (confirmedExit) {
            super.onBackPressed();
        } else if (product.productStock > 0) {
            ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder()
                    .setContent(getString(R.string.cancel_edit_stock))
                    .build(this);
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onCancel(View v) {

                }

                @Override
                public void onConfirm(View v) {
                    confirmedExit = true;
                    onBackPressed();
                }
            });
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Puts the serialized product in the result with code 20009 and marks exit as confirmed, so
     * the back path skips the dialog.
     */
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("product", ObjectSerializer.serialize(product));
        setResult(20009, intent);
        confirmedExit = true;
        onBackPressed();
    }
}
