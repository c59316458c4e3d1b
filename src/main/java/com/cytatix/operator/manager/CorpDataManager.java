package com.cytatix.operator.manager;

/**
 * The company data manager under the name the registry and most screens use: company, settings,
 * stores, warehouses, staff and customer options, all kept by {@link CorporationManager}. The
 * registry holds the one instance ({@link ManagerRegistry#getSaleManager()}).
 */
public class CorpDataManager extends CorporationManager {
}
