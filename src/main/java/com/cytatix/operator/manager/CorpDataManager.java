package com.cytatix.operator.manager;

/**
 * The company data manager under the name the registry and most screens use: company, settings,
 * stores, warehouses, staff and customer options, all kept by {@link CorporationManager}. The
 * registry holds the one instance ({@link ManagerRegistry#getSaleManager()}).
 */
public class CorpDataManager extends CorporationManager {

    /**
     * Posted when a screen changed data on the server (a remark, its images) that other screens
     * show, so their lists can reload.
     */
    public static class DataChangedEvent {
    }

    /**
     * Posts a {@link DataChangedEvent} on the event bus.
     */
    public void notifyDataChanged() {
        postEvent(new DataChangedEvent());
    }
}
