/*
 * Copies an array into an unmodifiable list and rejects null elements with NullPointerException.
 */
package com.cytatix.operator.biz.customer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableLists {
  public static List copyOf(Object[] elements) {
    // The list is sized to the array length, so an empty array yields an empty list; a null array
    // throws here.
    List list = new ArrayList(elements.length);
    for (Object e : elements) {
      list.add(Objects.requireNonNull(e));
    }
    return Collections.unmodifiableList(list);
  }
}
