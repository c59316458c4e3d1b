/*
 * Empty final class with no members, so it declares nothing to configure.
 */
package com.cytatix.operator.biz.statistic;

public final class StatisticModule {
}
