package com.cytatix.operator.biz.print.template;

/**
 * Injection entry point for the order table template screen.
 */
public interface OrderTableTemplateInjector {
    void injectOrderTableTemplate(OrderTableTemplateActivity abstractInjector);
}
