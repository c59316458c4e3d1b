package com.cytatix.operator.manager;

/**
 * The registry of the business managers under its newer name: one instance for the process
 * (the one {@link ManagerRegistry#getInstance()} builds), with the managers' newer getter names.
 */
public class SessionManager2 extends ManagerRegistry {

    SessionManager2() {
        super();
    }

    public static SessionManager2 getInstance() {
        return (SessionManager2) ManagerRegistry.getInstance();
    }

    /**
     * The material requisition (accessory) cart manager.
     */
    public MaterialManager getAccessoryManager() {
        return getMaterialManager();
    }

    /**
     * The company data of the current session (company, editions, settings).
     */
    public CorpDataManager getSession() {
        return getSaleManager();
    }
}
