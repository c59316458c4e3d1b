// Stand-in for the Hebei bank POS acquiring SDK (not served; it drives the card terminal of the bank's
// POS devices). There is no terminal here, so no money is taken or paid back: every transaction is
// reported as cancelled, the answer the SDK gives when the terminal does not confirm one.
package bankpay;

import android.app.Activity;

public final class HebeiBankPayer {

    private HebeiBankPayer() {
    }

    /** Receives the outcome of one transaction on the terminal. */
    public interface PayCallback {
        /**
         * @param traceNo    the terminal's trace number of the transaction
         * @param amount     the amount the terminal confirmed, in yuan
         * @param payType    how it was paid (card, scan ...)
         * @param displayMsg the terminal's message for the transaction
         */
        void onPaid(String traceNo, double amount, int payType, String displayMsg);

        void onCancel();
    }

    /** Takes a payment of {@code amount} (yuan) on the terminal. */
    public static void pay(Activity activity, double amount, PayCallback callback) {
        callback.onCancel();
    }

    /** Pays back {@code amount} (yuan) through the pay type of the original bank payment. */
    public static void payWithType(Activity activity, int payType, double amount, PayCallback callback) {
        callback.onCancel();
    }
}
