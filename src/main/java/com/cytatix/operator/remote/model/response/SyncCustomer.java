package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Customer;

/**
 * A customer as the offline sync sends it.
 */
public class SyncCustomer extends Customer {
}
