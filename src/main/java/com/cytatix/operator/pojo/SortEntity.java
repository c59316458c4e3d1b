package com.cytatix.operator.pojo;

/**
 * The sort the delivery task's product list came back in; the screen keeps it with the list.
 */
public class SortEntity {
}
