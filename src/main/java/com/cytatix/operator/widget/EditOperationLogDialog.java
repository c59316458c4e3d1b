/*
 * Shows a list of operation sub-records in a cancelable bottom dialog using the BottomDialog
 * style. onCreate feeds the records and the log type to an OperateDetailAdapter in a vertical
 * list. Tapping the empty area or the close icon dismisses it.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.stockorder.log.OperateDetailAdapter;
import com.cytatix.operator.pojo.OperationRecord;

import java.util.List;

/**
 * 操作历史
 */
public class EditOperationLogDialog extends BaseDialog {

    private Context context;

    private List<OperationRecord.SubOperation> records;

    /**
     * Passed unchanged to the adapter together with the records.
     */
    private int logType;

    public EditOperationLogDialog(Context context, List<OperationRecord.SubOperation> records, int type) {
        super(context, R.style.BottomDialog);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.layout_of_edit_opera_log);
        setCancelable(true);
        this.context = context;
        this.records = records;
        this.logType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OperateDetailAdapter detailAdapter = new OperateDetailAdapter(records, logType);
        RecyclerView detail_view = findViewById(R.id.rv_content);
        detail_view.setLayoutManager(new LinearLayoutManager(context));

        detail_view.setAdapter(detailAdapter);

        View iv_close = findViewById(R.id.iv_close);

        // The empty view acts as a tap-outside area and closes the dialog the same way the close
        // icon does.
        findViewById(R.id.v_empty).setOnClickListener(this::onEmptyClick);
        iv_close.setOnClickListener(this::onCloseClick);
    }

    /**
     * 点击关闭弹窗
     */
    private void onEmptyClick(View view) {
        dismiss();
    }

    /**
     * 关闭弹窗
     */
    private void onCloseClick(View view) {
        dismiss();
    }
}
