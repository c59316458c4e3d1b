/*
 * Wraps a list of draft orders, each with its id, a completion-status time and a receivable
 * amount.
 */
package com.cytatix.operator.remote.model.response;

import java.util.List;

public class RepeatDraftOrderResp {
    public List<RepeatDraftOrder> items;

    public static class RepeatDraftOrder {
        public long orderId;
        public long completeStatusTime;
        public double receivable;
    }
}
