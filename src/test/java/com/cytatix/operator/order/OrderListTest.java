package com.cytatix.operator.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs D36-D38 and D51 on the two orders made through the app's checkout (OrderDriver): the order
 * list's tabs and search find each, Bob's order's detail shows its lines, customer, total and what is
 * owed, a payment received on it lowers what is owed (one with no amount is refused with the app's
 * own message), and its operation log lists the order's making and the payment.
 */
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screenshots of the screens on the way
public class OrderListTest extends OrderDriver {

    @Test
    public void ordersAreFoundShownPaidAndLogged() {
        makeOrders();
        String bobNo = order(BOB).get("orderNum").getAsString();

        // D36: the confirmed tab (the default) holds Bob's order, the drafts tab Carol's; search by number
        RecyclerView list = orderTab();
        await(() -> listShows(list, BOB) && !listShows(list, CAROL), "the confirmed orders");
        clickText(sale.getWindow().getDecorView(), sale.getString(R.string.order_draft));
        await(() -> listShows(list, CAROL) && !listShows(list, BOB), "the draft orders");
        clickText(sale.getWindow().getDecorView(), sale.getString(R.string.all));
        await(() -> listShows(list, CAROL) && listShows(list, BOB), "all orders");
        near(list, R.id.cet_search).setText(bobNo);
        await(() -> listShows(list, BOB) && !listShows(list, CAROL), "the order found by its number");
        assertTrue(server.received("order/sale_order/query_list").toString().contains("\"searchText\":\"" + bobNo + "\""));

        // D37: the detail of Bob's order: its customer, lines, total and what is owed
        clickText(list, BOB);
        Activity detail = next(sale);
        await(() -> "79.50".contentEquals(((TextView) detail.findViewById(R.id.tv_receivable)).getText()), "the order's total");
        assertEquals(BOB, text(detail, R.id.tv_user_name));
        assertEquals(bobNo, text(detail, R.id.tv_order_number));
        assertEquals("49.50", text(detail, R.id.tv_arrears));
        RecyclerView lines = detail.findViewById(R.id.rv_product);
        await(() -> shows(lines, "Black Tea") && shows(lines, "Green Tea"), "the order's lines");
        assertTrue(detail.findViewById(R.id.ll_bottom).getHeight() > 0);

        // D38: receiving with no amount is refused with the app's own message; 20 received lowers what is owed
        action(detail, detail.getString(R.string.receive));
        Activity receipt = next(detail);
        await(() -> receipt.findViewById(R.id.tv_ok).isShown(), "the receipt form");
        // its pay type comes with the company's pay types: a receipt before it only toasts that one is wanted
        await(() -> text(receipt, R.id.tv_pay_type_name).length() > 0, "the receipt's pay type");
        com.cytatix.operator.sale.SalesCartTest.screenshot(receipt, "order_receipt"); // D38: the receipt form, to be looked at
        type(receipt, R.id.et_money, "");
        click(receipt, R.id.tv_ok);
        assertEquals(receipt.getString(R.string.please_input_receipt_money), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("order/sale_order/cash").isEmpty());
        // a remark written on the receipt and then cleared again is not sent with it
        for (String note : new String[] {"Paid at the door", ""}) {
            click(receipt, R.id.rl_remark);
            Activity remark = next(receipt);
            ((com.cytatix.operator.widget.MultiLineEditTextView) remark.findViewById(R.id.et_remark)).getEditText().setText(note);
            ((SimpleActionBar) remark.findViewById(R.id.simpleTextActionBar)).getRightRelativeLayout().performClick();
            returnResult(receipt, remark);
            assertEquals(note, text(receipt, R.id.tv_remark));
        }
        type(receipt, R.id.et_money, "20");
        click(receipt, R.id.tv_ok);
        returnResult(detail, receipt);
        assertFalse(server.received("order/sale_order/cash").toString().contains("Paid at the door"));
        await(() -> "29.50".contentEquals(((TextView) detail.findViewById(R.id.tv_arrears)).getText()), "what is owed after the payment");
        assertEquals(50.0, order(BOB).get("received").getAsDouble(), 0.001);

        // D51: the order's log: its making and the payment, each by Ann
        ((SimpleActionBar) detail.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Activity log = next(detail);
        clickText(log.getWindow().getDecorView(), log.getString(R.string.operate_record));
        await(() -> holds(log.getWindow().getDecorView(), "20.00"), "the payment in the log");
        assertTrue(shows(log.getWindow().getDecorView(), log.getString(R.string.commit_order)));
        assertTrue(shows(log.getWindow().getDecorView(), "Ann"));
        com.cytatix.operator.sale.SalesCartTest.screenshot(log, "order_log"); // D51: the order's log, to be looked at
        clickText(log.getWindow().getDecorView(), log.getString(R.string.income_record));
        await(() -> shows(log.getWindow().getDecorView(), "Cash"), "the payment's flow");
        com.cytatix.operator.sale.SalesCartTest.screenshot(log, "order_log_income"); // D51: the log's income records, to be looked at
    }

    /** Taps an action of the order detail's bottom bar, or of its More menu. */
    static void action(Activity detail, String name) {
        android.view.View bar = detail.findViewById(R.id.ll_bottom);
        await(() -> ((android.view.ViewGroup) bar).getChildCount() > 0, "the order's actions");
        if (!shows(bar, name)) {
            clickText(bar, detail.getString(R.string.more));
            clickText(dialogShowing(detail, name), name);
        } else {
            clickText(bar, name);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The view id nearest to v: in v's own screen part (its closest parent holding one). */
    static TextView near(android.view.View v, int id) {
        while (v.findViewById(id) == null) v = (android.view.View) v.getParent();
        return v.findViewById(id);
    }

    static boolean listShows(RecyclerView list, String text) {
        return shows(list, text);
    }
}
