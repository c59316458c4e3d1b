package com.cytatix.operator.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.sale.SalesCartTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Jobs D39 and D41-D46 on the two orders made through the app's checkout (OrderDriver), each from
 * the order's detail: money refunded on Bob's order, its handler, remark, address and customer
 * changed (each change in its log), the order voided; Carol's draft split in two, confirmed, the
 * split-off draft copied into the cart (the copy settings leaving the customer out) and deleted,
 * and the confirmed order edited in the cart and checked out again; the company has the cloud store,
 * and Bob's order is first shared from its detail as its card.
 */
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
public class OrderActionsTest extends OrderDriver {

    @Test
    public void ordersAreRefundedChangedVoidedSplitConfirmedCopiedEditedAndDeleted() {
        makeOrders();
        server.addStaff(corp, "13800000052", "secret-2", "Dan", 4); // a second handler to choose
        RecyclerView list = orderTab();
        long bobId = order(BOB).get("orderId").getAsLong();
        long carolId = order(CAROL).get("orderId").getAsLong();

        // D39: 10 of the 30 received on Bob's order paid back; what is owed rises to 59.50
        Activity detail = openOrder(list, BOB);
        // Bob's order shared from its detail: the card shows its 79.50 in the company's money decimals (2)
        OrderListTest.action(detail, detail.getString(R.string.share));
        assertEquals("79.50", ((TextView) detail.findViewById(R.id.view_share_order).findViewById(R.id.tv_order_amount)).getText().toString());
        OrderListTest.action(detail, detail.getString(R.string.refund));
        Activity refund = next(detail);
        await(() -> refund.findViewById(R.id.tv_save).isShown(), "the refund form");
        type(refund, R.id.et_money, "10");
        click(refund, R.id.tv_save);
        returnResult(detail, refund);
        await(() -> "59.50".contentEquals(((TextView) detail.findViewById(R.id.tv_arrears)).getText()), "what is owed after the refund");
        assertEquals(20.0, order(BOB).get("received").getAsDouble(), 0.001);

        // D45: the handler changed to Dan
        OrderListTest.action(detail, detail.getString(R.string.change_handler));
        Activity handlers = next(detail);
        clickInRow(handlers.getWindow().getDecorView(), "Dan", R.id.tv_select);
        confirm(handlers, handlers.getString(R.string.update_order_follow_hint));
        returnResult(detail, handlers);
        await(() -> "Dan".contentEquals(((TextView) detail.findViewById(R.id.tv_handler_person)).getText()), "the new handler");

        // D45: the remark, the delivery address and the customer changed
        click(detail, R.id.rl_remark);
        Activity remark = next(detail);
        ((com.cytatix.operator.widget.MultiLineEditTextView) remark.findViewById(R.id.et_remark)).setText("Leave at the back door");
        ((com.cytatix.operator.widget.actionBar.SimpleActionBar) remark.findViewById(R.id.simpleTextActionBar)).getRightRelativeLayout().performClick();
        returnResult(detail, remark);
        await(() -> "Leave at the back door".equals(field(BOB, "remark")), "the new remark");
        click(detail, R.id.tv_edit_address);
        android.view.View address = dialogShowing(detail, detail.getString(R.string.confirm));
        ((TextView) address.findViewById(R.id.et_address)).setText("12 Harbour Road");
        address.findViewById(R.id.tv_confirm).performClick();
        await(() -> "12 Harbour Road".equals(field(BOB, "customerAddress")), "the new address");
        click(detail, R.id.tv_change_customer);
        Activity customers = next(detail);
        clickInRow(customers.getWindow().getDecorView(), CAROL, R.id.iv_order_placing);
        confirm(customers, customers.getString(R.string.update_order_customer_hint));
        returnResult(detail, customers);
        await(() -> CAROL.contentEquals(((TextView) detail.findViewById(R.id.tv_user_name)).getText()), "the order's new customer");

        // each change in the order's log
        ((com.cytatix.operator.widget.actionBar.SimpleActionBar) detail.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Activity log = next(detail);
        clickText(log.getWindow().getDecorView(), log.getString(R.string.operate_record));
        android.view.View logView = log.getWindow().getDecorView();
        await(() -> holds(logView, log.getString(R.string.update_order_customer)), "the customer change in the log");
        assertTrue(holds(logView, "Dan"));
        assertTrue(holds(logView, log.getString(R.string.change_remark)));
        assertTrue(holds(logView, log.getString(R.string.change_receive_address)));
        assertTrue(holds(logView, "10.00"));
        log.finish();

        // D41: the order voided
        OrderListTest.action(detail, detail.getString(R.string.invalid));
        confirm(detail, detail.getString(R.string.invalid_order_hint));
        await(() -> detail.getString(R.string.invalid_order).contentEquals(((TextView) detail.findViewById(R.id.tv_order_status)).getText()), "the order shown voided");
        assertEquals(OrderRulesView.INVALID, byId(bobId).get("orderStatus").getAsInt() & OrderRulesView.INVALID);
        detail.finish();
        // the order list, not reloaded since, still offers its edit: refused with the server's message
        clickInRow(list, BOB, R.id.ll_edit);
        clickText(dialogShowing(sale, "The order has been voided and cannot be changed"), sale.getString(R.string.sure));

        drafts(list, carolId);
    }

    @Override
    protected void company() {
        JsonObject c = server.records(corp, "corp/corporation").get(0);
        c.addProperty("corpPlugin", 1); // the cloud store, whose orders the detail shares
        c.addProperty("cloudStatus", 2);
        server.put(corp, "corp/corporation", c);
    }

    /** From the order list: Carol's draft split, confirmed, copied, deleted; an order edited. */
    private void drafts(RecyclerView list, long carolId) {
        clickText(sale.getWindow().getDecorView(), sale.getString(R.string.order_draft));

        // D46: Carol's draft split: its Green Tea line goes to a new draft
        Activity detail = openOrder(list, CAROL);
        OrderListTest.action(detail, detail.getString(R.string.split_order));
        Activity split = next(detail);
        clickInRow(split.getWindow().getDecorView(), "Black Tea", R.id.v_check); // every line starts picked: Black Tea stays
        click(split, R.id.tv_confirm);
        clickText(dialogShowing(split, split.getString(R.string.split_order_confirm_hint)), split.getString(R.string.yes));
        clickText(dialogShowing(split, split.getString(R.string.split_order_created)), split.getString(R.string.no));
        returnResult(detail, split);
        await(() -> server.records(corp, "order/sale_order").size() == 3, "the new draft");
        await(() -> "40.00".contentEquals(((TextView) detail.findViewById(R.id.tv_receivable)).getText()), "the draft's total after the split");
        assertEquals(40.0, byId(carolId).get("receivable").getAsDouble(), 0.001);
        JsonObject part = server.records(corp, "order/sale_order").get(2);
        assertEquals(60.0, part.get("receivable").getAsDouble(), 0.001);
        assertEquals(CAROL, part.get("customerName").getAsString());

        // D42: Carol's draft confirmed: it gets its number and is no draft any more
        OrderListTest.action(detail, detail.getString(R.string.affirm));
        confirm(detail, detail.getString(R.string.sure) + detail.getString(R.string.confirm_draft_to_order));
        await(() -> ("XS" + carolId).contentEquals(((TextView) detail.findViewById(R.id.tv_order_number)).getText()), "the confirmed order's number");
        assertEquals(0, byId(carolId).get("orderStatus").getAsInt() & OrderRulesView.DRAFT);
        detail.finish();

        // D44: the copy settings leave the customer out; the split draft copied into the cart without it
        long partId = part.get("orderId").getAsLong();
        pull(list);
        await(() -> shows(list, "60.00"), "the split draft listed");
        clickText(list, "60.00");
        Activity draft = next(sale);
        await(() -> "60.00".contentEquals(((TextView) draft.findViewById(R.id.tv_receivable)).getText()), "the split draft's detail");
        OrderListTest.action(draft, draft.getString(R.string.setting));
        Activity menu = next(draft);
        clickInRow(menu.getWindow().getDecorView(), menu.getString(R.string.copy_order), R.id.iv_setting);
        Activity copySettings = next(menu);
        android.widget.CompoundButton withCustomer = copySettings.findViewById(R.id.sc_customer);
        await(withCustomer::isChecked, "the copy settings");
        withCustomer.performClick();
        await(() -> !withCustomer.isChecked() && server.received("corp/setting/update_copy_order_flag_setting").toString().contains("\"copyOrderFlag\":1"), "the copy settings kept");
        copySettings.finish();
        menu.onBackPressed();
        returnResult(draft, menu);
        OrderListTest.action(draft, draft.getString(R.string.copy_order));
        await(draft::isFinishing, "the copy in the cart");
        JsonObject cart = server.records(corp, "order/shopping_cart").stream()
                .filter(c -> c.get("productCount").getAsInt() > 0 && !c.has("orderId")).findFirst().orElseThrow();
        assertEquals(60.0, cart.get("amount").getAsDouble(), 0.001);
        assertEquals(0, cart.get("customerId").getAsLong());

        // D41: the split draft deleted
        RecyclerView drafts = orderTab();
        await(() -> shows(drafts, "60.00"), "the split draft listed again");
        clickText(drafts, "60.00");
        Activity gone = next(sale);
        await(() -> "60.00".contentEquals(((TextView) gone.findViewById(R.id.tv_receivable)).getText()), "the split draft's detail again");
        OrderListTest.action(gone, gone.getString(R.string.delete));
        confirm(gone, gone.getString(R.string.delete_order_hint));
        await(gone::isFinishing, "the deleted draft's detail closed");
        assertTrue(server.records(corp, "order/sale_order").stream().noneMatch(o -> o.get("orderId").getAsLong() == partId));

        // D43: Carol's confirmed order edited: into the cart (after the copy there is cleared), then checked out again
        clickText(sale.getWindow().getDecorView(), sale.getString(R.string.order_confirmed));
        RecyclerView confirmed = orderList(sale);
        Activity edit = openOrder(confirmed, CAROL);
        OrderListTest.action(edit, edit.getString(R.string.edit));
        clickText(dialogShowing(edit, edit.getString(R.string.edit_order_hint)), edit.getString(R.string.sure));
        await(edit::isFinishing, "the order in the cart");
        returnResultToList(edit);
        await(() -> sale.findViewById(R.id.tv_save).isShown() && shows(sale.getWindow().getDecorView(), "Black Tea"), "the edited order's lines in the cart");
        click(sale, R.id.tv_save);
        Activity checkout = next(sale);
        SalesCartTest.checkoutLoaded(checkout, "40.00");
        click(checkout, R.id.tv_save);
        await(() -> !server.received("order/sale_order/update").isEmpty(), "the edited order saved");
        assertEquals(carolId, byId(carolId).get("orderId").getAsLong());
        assertEquals(4, server.records(corp, "order/sale_order/operation").stream() // saved as a draft, split, confirmed, edited
                .filter(r -> r.get("orderId").getAsLong() == carolId).count());
    }

    /** Hands the detail's result to the order list that opened it (through the sale screen's launcher). */
    private void returnResultToList(Activity detail) {
        returnResult(sale, detail);
    }

    /** Pulls the list down to refresh it. */
    static void pull(android.view.View list) {
        android.view.View v = list;
        while (!(v instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout)) v = (android.view.View) v.getParent();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) v).autoRefresh();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The status bits the stand-in keeps (OrderRules). */
    interface OrderRulesView {
        int DRAFT = 1, INVALID = 8;
    }

    /** The confirming dialog of screen showing title: its confirm button. */
    static void confirm(Activity screen, String title) {
        clickText(dialogShowing(screen, title), screen.getString(R.string.confirm));
    }
}
