/*
 * Shows a list of express tracking entries in a dialog anchored to the bottom of the screen,
 * handing the entries and the expandable flag to ExpressTimeLineAdapter. Taps on the close icon or
 * on the empty view both dismiss it.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.delivery.ExpressTimeLineAdapter;
import com.cytatix.operator.pojo.ExpressDetail;

import java.util.List;

/**
 * 物流状态信息弹框
 */

public class ExpressTimeLineDialog extends BaseDialog {
    private Context context;
    private boolean expandable;
    private List<ExpressDetail.DataBean> expressList;

    public ExpressTimeLineDialog(Context mContext, List<ExpressDetail.DataBean> list, int themeResId, boolean expandable) {
        super(mContext, themeResId);
        // Anchors the window to the bottom edge; the window must exist at construction.
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.layout_of_express_time_line);
        setCancelable(true);
        this.context = mContext;
        this.expressList = list;
        this.expandable = expandable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is passed to the adapter as given, so its order is the order shown.
        ExpressTimeLineAdapter expressTimeLineAdapter = new ExpressTimeLineAdapter(R.layout.item_of_express_time_line, expressList, expandable);

        RecyclerView rvContent = (RecyclerView) findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        rvContent.setAdapter(expressTimeLineAdapter);

        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        // The empty view acts as the area outside the content and closes the dialog just like the
        // close icon.
        findViewById(R.id.v_empty).setOnClickListener(this::onEmptyClick);
        ivClose.setOnClickListener(this::onCloseClick);
    }

    private void onEmptyClick(View view) {
        this.dismiss();
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }
}
