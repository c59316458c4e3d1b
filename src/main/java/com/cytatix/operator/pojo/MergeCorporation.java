/*
 * Aggregates a corporation with its settings, product setting, industry template, stores,
 * warehouses, customer tags, multi-price and multi-cost definitions and unit rules into one
 * object.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class MergeCorporation {

    public Corporation corp;

    public CorporationSetting setting;

    public ProductSetting productSetting;

    public IndustryConfig industryTemplate;

    public List<Store> stores;

    public List<Warehouse> warehouses;

    public List<CustomerTag> customerTags;

    public List<CorporationMultiPrice> corpMultiPrices;

    public List<CorporationMultiCost> corpMultiCosts;

    public List<UnitRule> unitRules;
}
