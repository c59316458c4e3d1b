/*
 * Declares the single method through which a component fills a StatisticActivity2's injected
 * fields.
 */
package com.cytatix.operator.biz.statistic;

public interface StatisticActivity2Injector {
    void injectStatisticActivity(StatisticActivity2 statisticActivity);
}
