package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.FinanceFlow;

public class CustomerFinanceEntity {
    public int type;
    public FinanceFlow saleEntity;
    public CustomerArrearEntity customerArrearEntity;

    public static class CustomerArrearEntity extends FinanceFlow {
        /**
         * An arrear entry already carries a flow's fields, so it stands as the flow itself.
         */
        public FinanceFlow toFlow() {
            return this;
        }
    }
}
