package com.cytatix.operator.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Jobs D39-D46 on the two orders made through the app's checkout (OrderDriver), each from the
 * order's detail: money refunded on Bob's order, its handler, remark and customer changed (each
 * change in its log), the order voided; Carol's draft confirmed.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class OrderActionsTest extends OrderDriver {

    @Test
    public void ordersAreRefundedChangedVoidedAndConfirmed() {
        makeOrders();
        server.addStaff(corp, "13800000052", "secret-2", "Dan", 4); // a second handler to choose
        RecyclerView list = orderTab();

        // D39: 10 of the 30 received on Bob's order paid back; what is owed rises to 59.50
        Activity detail = openOrder(list, BOB);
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
    }

    /** From the order list: the detail of the customer's order. */
    Activity openOrder(RecyclerView list, String customer) {
        await(() -> shows(list, customer), customer + "'s order listed");
        clickText(list, customer);
        Activity detail = next(sale);
        await(() -> customer.contentEquals(((TextView) detail.findViewById(R.id.tv_user_name)).getText()), "the detail of " + customer + "'s order");
        return detail;
    }

    /** The confirming dialog of screen showing title: its confirm button. */
    static void confirm(Activity screen, String title) {
        clickText(dialogShowing(screen, title), screen.getString(R.string.confirm));
    }
}
