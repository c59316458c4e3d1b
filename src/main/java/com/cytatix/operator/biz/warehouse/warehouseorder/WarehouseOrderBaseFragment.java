/*
 * Base for order list pages inside the shared search screen: holds the history listener the parent
 * sets, and gives the hint the parent reads on page change.
 */
package com.cytatix.operator.biz.warehouse.warehouseorder;

import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.widget.history.HistoryEventListener;

public abstract class WarehouseOrderBaseFragment<R extends ViewBinding,T extends Presenter> extends BaseMvpBindingFragment<R,T> implements SearchableOrderFragment{


    protected HistoryEventListener historyView;

    public void setHistoryView(HistoryEventListener historyView) {
        this.historyView = historyView;
    }

    /**
     * Does nothing until setHistoryView has been called.
     */
    public void dismissHistory() {
        if (historyView != null) {
            historyView.onHistoryEvent();
        }
    }

    public int getSearchHintRes() {
        return SearchHintResolver.getSearchHintRes(this);
    }
}
