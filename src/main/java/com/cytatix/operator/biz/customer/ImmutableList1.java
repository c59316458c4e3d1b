/*
 * Builds an unmodifiable one-element list; a null element throws NullPointerException.
 */
package com.cytatix.operator.biz.customer;

import java.util.List;

public final class ImmutableList1 {
  public static List of(Object element) {
    return ImmutableLists.copyOf(new Object[]{element});
  }
}
