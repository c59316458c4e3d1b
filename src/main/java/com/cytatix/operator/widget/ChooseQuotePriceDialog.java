/*
 * Shows a list of QuotePrice entries in a bottom dialog and lets the user pick one. The
 * constructor stores the list, title and context, and onCreate builds a RecyclerView with
 * ChooseQuotePriceAdapter over that same list. Tapping a row marks only that entry as selected,
 * tells the optional listener, refreshes the adapter and closes the dialog. The close icon and the
 * empty area just dismiss, without a callback.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.setting.customersetting.ChooseQuotePriceAdapter;
import com.cytatix.operator.pojo.QuotePrice;

import java.util.List;

public class ChooseQuotePriceDialog extends BaseDialog {

    private List<QuotePrice> prices;
    private String title;
    private Context context;
    private ChooseQuotePriceAdapter adapter;
    private QuotePrice selectedPrice;
    private OnQuotePriceSelectListener selectListener;

    public ChooseQuotePriceDialog(Context context, List<QuotePrice> prices, int themeResId) {
        // Uses the choose_Default_price string as the title when the caller gives none.
        this(context, prices, context.getString(R.string.choose_Default_price), themeResId);
    }

    public ChooseQuotePriceDialog(Context context, List<QuotePrice> prices, String title, int themeResId) {
        super(context, themeResId);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_bottom_recyclerview);
        setCancelable(true);
        // The list reference is kept, not copied, so the select flags written in onItemClick
        // change the caller's own entries.
        this.prices = prices;
        this.title = title;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RecyclerView recyclerView = findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_padding_15dp, true));
        adapter = new ChooseQuotePriceAdapter(prices);
        adapter.setOnItemClickListener(this::onItemClick);
        recyclerView.setAdapter(adapter);

        TextView titleText = findViewById(R.id.tv_title);
        titleText.setText(title);
        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(this::onCloseClick);
        // The v_empty view acts as a tap-outside area that closes the dialog without selecting
        // anything.
        findViewById(R.id.v_empty).setOnClickListener(this::onEmptyClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Walks every entry so that only the tapped one keeps select true. For three prices and a
        // tap on position 1, the flags become false, true, false and selectedPrice is the second
        // entry.
        for (int i = 0; i < prices.size(); i++) {
            QuotePrice quotePrice = prices.get(i);
            if (i == position) {
                quotePrice.select = true;
                selectedPrice = quotePrice;
            } else {
                quotePrice.select = false;
            }
            prices.set(i, quotePrice);
        }
        // The listener runs before the adapter refresh and the dismissal, and it receives both the
        // row position and the entry object.
        if (selectListener != null)
            selectListener.onQuotePriceSelected(position, selectedPrice);
        this.adapter.notifyDataSetChanged();
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onEmptyClick(View view) {
        dismiss();
    }

    public void setSelectListener(OnQuotePriceSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnQuotePriceSelectListener {
        void onQuotePriceSelected(int position, QuotePrice selectedPrice);
    }
}
