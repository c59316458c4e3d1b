package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Product;

/**
 * A product as the offline sync sends it (its sysStatus: 0 keep, 1 deleted).
 */
public class SyncProduct extends Product {
}
