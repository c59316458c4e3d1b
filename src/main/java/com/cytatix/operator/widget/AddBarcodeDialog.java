/*
 * A dialog that wraps a SelectUnitView, so callers can pick a product unit. Callers pass the unit
 * list and the selection listener through it.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.widget.selectUnitView.SelectUnitView;

import java.util.List;

public class AddBarcodeDialog extends Dialog {

    private SelectUnitView unitView;

    public AddBarcodeDialog(Context context) {
        super(context, R.style.LoadingDialog);
        // Android requires requestWindowFeature before setContentView; calling it after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bound_unit_layout);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog spans the full screen width, takes only the height it needs, and is centred.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        initViews();
    }

    private void initViews() {
        setCanceledOnTouchOutside(true);
        unitView = findViewById(R.id.select_unit_view);
    }

    /**
     * Both setters delegate to unitView. They can be called at any time after construction,
     * because initViews has already found the view.
     */
    public void setUnitSelectListener(SelectUnitView.UnitSelectListener listener) {
        unitView.setOnUnitSelectListener(listener);
    }

    public void setUnitList(List<Product.Unit> list) {
        unitView.setUnitList(list);
    }
}
