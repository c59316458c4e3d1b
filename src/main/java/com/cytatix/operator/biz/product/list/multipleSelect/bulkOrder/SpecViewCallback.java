/*
 * Forwards each spec-view event to a static SpecViewActions helper, passing itself. The one
 * exception is a change in total quantity, which goes to BulkOrderActivity.forwardAmount. No state
 * is kept here.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.widget.orderPlacingSpecView.SpecViewActions;

public final class SpecViewCallback implements OrderPlacingSpecView.OnOrderPlacingSpecClickListener {
    @Override
    public void onSpecInputDone() {
        SpecViewActions.showSpec(this);
    }

    @Override
    public void onSpecCleared() {
        SpecViewActions.reset(this);
    }

    @Override
    public void onSpecRefresh() {
        SpecViewActions.clearSpec(this);
    }

    @Override
    public final void onTotalQtyChanged(double qty) {
        // The quantity is passed through unchanged. This method is final, so subclasses cannot
        // change this routing.
        BulkOrderActivity.forwardAmount(qty);
    }

    @Override
    public void onUnitDropClick() {
        SpecViewActions.hideSpec(this);
    }

    @Override
    public void onSpecReset() {
        SpecViewActions.refreshSpec(this);
    }

    @Override
    public void onSpecSelected(boolean isBatchMode) {
        // The batch-mode flag is passed straight through as the selected state.
        SpecViewActions.setSelectedState(this, isBatchMode);
    }
}
