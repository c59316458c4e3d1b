package com.cytatix.operator.manager;

import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;
import com.cytatix.operator.remote.model.request.AddSupplierFinanceRequest;

import java.util.List;

/**
 * What a screen remembers between uses (last pay type, hints shown, typed history, recent
 * choices) and the new records it starts from; kept in the local store of {@link LocalManager}.
 * isUserData false keys an entry to the current staff.
 */
public class AttrHistoryManager {
    private static final AttrHistoryManager INSTANCE = new AttrHistoryManager();

    private AttrHistoryManager() {
    }

    public static AttrHistoryManager getInstance() {
        return INSTANCE;
    }

    private static LocalManager store() {
        return LocalManager.getInstance();
    }

    public <T> T getObject(String key, Class<T> clazz, boolean isUserData) {
        return store().loadObject(key, clazz, isUserData);
    }

    public <T> T getCache(String key, Class<T> clazz, boolean isUserData) {
        return store().loadObject(key, clazz, isUserData);
    }

    public String getString(String key, boolean isUserData, String defaultValue) {
        return store().loadCurrentUserString(key, isUserData, defaultValue);
    }

    public void putString(String key, String value, boolean isUserData) {
        store().saveString(key, value, isUserData);
    }

    /**
     * The stored text, or "" when there is none.
     */
    public String getValue(String key, boolean isUserData) {
        return store().loadUserValue(key, isUserData);
    }

    public void putValue(String key, String value, boolean isUserData) {
        store().saveString(key, value, isUserData);
    }

    /**
     * The typed history kept under the key, newest first.
     */
    public List<String> getHistory(String key, boolean isUserData) {
        return store().loadList(key, isUserData);
    }

    /**
     * The next local sequence number of records of the kind.
     */
    public long nextSequence(ModelType modelType) {
        return store().nextSequenceId(modelType);
    }

    public long getSequence(ModelType modelType) {
        return store().nextSequenceId(modelType);
    }

    /**
     * A new store with the defaults of a new one.
     */
    public Store getDefaultStore() {
        return store().createStore();
    }

    /**
     * A new customer receipt request for the current company.
     */
    public AddCustomerFinanceRequest newFinanceRequest() {
        return store().createAddCustomerFinanceRequest();
    }

    /**
     * A new supplier payment request for the current company.
     */
    public AddSupplierFinanceRequest getFinanceRequest() {
        return store().createAddSupplierFinanceRequest();
    }
}
