package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.CustomerPriceAndTagEntity;

/**
 * The extension of a page of products to copy from an upper company: the counts per copy state,
 * whether product sync is on, and the price and tag the upper company gives this company.
 */
public class CopyProductExt {
    public FastStats fastStats;
    public boolean syncProductStatus;
    public CustomerPriceAndTagEntity customerPriceAndTagEntity;

    public static class FastStats {
        public int notCp;                   // not copied yet
        public int alreadyCpNotModify;      // copied, unchanged since
        public int alreadyCpAndModify;      // copied, changed upstream since
    }
}
