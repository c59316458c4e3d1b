/*
 * Builds an unmodifiable three-element list; any null element throws NullPointerException.
 */
package com.cytatix.operator.biz.customer;

import java.util.List;

public final class ImmutableList3 {
  public static List of(Object e1, Object e2, Object e3) {
    return ImmutableLists.copyOf(new Object[]{e1, e2, e3});
  }
}
