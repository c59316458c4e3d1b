package com.cytatix.operator.biz.product.add;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.manager.ThreadManager;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.Stock;
import com.cytatix.operator.utils.ArithmeticUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.ObjectSerializer;
import com.cytatix.operator.utils.StockFormatter;
import com.cytatix.operator.widget.ConfirmDialog;
import com.cytatix.operator.widget.EditStockView;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.keyboard.KeyboardUtil;

import java.util.List;

/**
 * 按规格填写库存
 */
public class AddStockActivity extends BaseBizActivity {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total_stock)
    TextView tvTotalStock;
    @BindView(R.id.et_empty)
    EditText etEmpty;

    private StockDetailAdapter stockAdapter;
    private KeyboardUtil keyboardUtil;
    private Product product;
    private boolean confirmedExit = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_stock);

        product = (Product) ObjectSerializer.deserialize(getIntent().getByteArrayExtra("product"));
        if (product == null) {
            finish();
            return;
        }

        initRecyclerView();
        loadStockDetails();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new ListDividerDecoration());
        stockAdapter = new StockDetailAdapter(R.layout.adapter_add_stock_item, product.stocks.size() > 0 ? product.stocks.get(0).details : null);
        mRecyclerView.setAdapter(stockAdapter);
        if (!DeviceUtils.DeviceType.useSystemKeyboard()) {
            keyboardUtil = new KeyboardUtil(this);
            keyboardUtil.setDecimalEnabled(true);
            keyboardUtil.init();
        }
        etEmpty.requestFocus();
    }

    private void loadStockDetails() {
        showLoading(R.string.loading);

        //库存明细为空时，按规格组合生成
        ThreadManager.getInstance().executeInBackground(() -> {
            if (product.stocks.size() == 0 || product.stocks.get(0).details.size() == 0) {
                if (product.stocks.size() == 0) {
                    product.stocks.add(new Stock());
                }

                Stock stock = product.stocks.get(0);

                Spec spec0 = product.specDetailList.get(0);
                for (Spec.SpecElement element0 : spec0.specElements) {
                    if (product.specDetailList.size() > 1) {
                        Spec spec1 = product.specDetailList.get(1);
                        for (Spec.SpecElement element1 : spec1.specElements) {
                            if (product.specDetailList.size() > 2) {
                                Spec spec2 = product.specDetailList.get(2);
                                for (Spec.SpecElement element2 : spec2.specElements) {
                                    Stock.Detail detail = new Stock.Detail();

                                    detail.elements.add(createElement(element0,spec0.specName));
                                    detail.elements.add(createElement(element1,spec1.specName));
                                    detail.elements.add(createElement(element2,spec2.specName));

                                    stock.details.add(detail);
                                }
                            } else {
                                Stock.Detail detail = new Stock.Detail();

                                detail.elements.add(createElement(element0,spec0.specName));
                                detail.elements.add(createElement(element1,spec1.specName));

                                stock.details.add(detail);
                            }
                        }
                    } else {
                        Stock.Detail detail = new Stock.Detail();
                        detail.elements.add(createElement(element0,spec0.specName));
                        stock.details.add(detail);
                    }
                }
            }


            ThreadManager.getInstance().executeOnMainThread(() -> {
                hideLoading();

                tvTotalStock.setText(String.format("%s:  %s", getString(R.string.total_stock), StockFormatter.formatStock(product,qtyScale)));
               stockAdapter.setNewData(product.stocks.get(0).details);
            });
        });
    }

    private Element createElement(Spec.SpecElement element0,String specName) {
        Element element = new Element();
        element.specId = element0.specId;
        element.specName = specName;
        element.elementId = element0.elementId;
        element.elementName = element0.elementName;
        return element;
    }

    public class StockDetailAdapter extends BaseQuickAdapter<Stock.Detail, BaseViewHolder> {

        StockDetailAdapter(int layoutResId, List<Stock.Detail> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final Stock.Detail item) {
            final EditStockView etStock = helper.getView(R.id.et_stock);
            etStock.setQtyScale(qtyScale);
            etStock.setAddTextChangedListener(false);

            StringBuilder elementsName = new StringBuilder();
            for (Element element : item.elements) {
                elementsName.append(" ");
                elementsName.append(element.elementName);
            }
            etStock.setTitle(elementsName.toString());

            etStock.resetState();
            etStock.setKeyboardUtil(keyboardUtil);

            etStock.bindStock(product, item.stock, true, stock -> {
                item.stock = stock;

                //更新库存总量
                product.productStock = 0;
                for (Stock.Detail detail : getData()) {
                    product.productStock = ArithmeticUtils.add(product.productStock, detail.stock);
                }
                tvTotalStock.setText(String.format("%s:  %s", getString(R.string.total_stock), StockFormatter.formatStock(product,qtyScale)));
            });

            etStock.setAddTextChangedListener(true);

        }
    }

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

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("product", ObjectSerializer.serialize(product));
        setResult(20009, intent);
        confirmedExit = true;
        onBackPressed();
    }
}
