/*
 * Wraps one pending sale order that is stored in Realm as two records, a SyncLog and a
 * RealmSaleOrder, and moves data between them and typed objects. The writes are update, delete and
 * copyToRealmOrUpdate, and each one opens and commits its own transaction only when the caller is
 * not already in one. Updates arrive as a Data built by Builder, where a null field means keep the
 * stored value. Reads parse the stored JSON columns back into objects, and getOfflineOrder
 * assembles those objects into one OfflineOrder.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import app.entity.RealmSaleOrder;
import app.entity.SyncLog;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import json.JsonParser;

public class RealmOrderCollection {

    /**
     * The SyncLog's content holds the order JSON; update rewrites that content whenever saleEntity
     * changes.
     */
    public SyncLog order;
    public RealmSaleOrder saleOrder;

    /**
     * Realm that owns both records; each write method uses it to manage transactions.
     */
    public Realm realm;

    public RealmOrderCollection(SyncLog order, RealmSaleOrder saleOrder, Realm realm) {
        this.order = order;
        this.saleOrder = saleOrder;
        this.realm = realm;
    }

    // Converts boolean confirmStatus values to 0/1, recursively through detailFlow
    private void normalizeFinanceFlowJson(JSONObject flowJson) {
        Object confirmStatus = flowJson.get("confirmStatus");
        if (confirmStatus instanceof Boolean) {
            // Rewrites the value in place, with true becoming 1 and false becoming 0; numbers and
            // other values are left alone.
            flowJson.put("confirmStatus", ((Boolean) confirmStatus) ? 1 : 0);
        }

        // A missing or non-array detailFlow ends the recursion, and null entries inside the array
        // are skipped.
        Object detailFlow = flowJson.get("detailFlow");
        if (!(detailFlow instanceof JSONArray)) {
            return;
        }

        JSONArray detailFlows = (JSONArray) detailFlow;
        for (int i = 0; i < detailFlows.size(); i++) {
            JSONObject detail = detailFlows.getJSONObject(i);
            if (detail != null) {
                normalizeFinanceFlowJson(detail);
            }
        }
    }

    /**
     * Turns the stored finance-flow JSON array into FinanceFlow objects. Null or empty text, or
     * text that JsonParser cannot read as an array, gives null rather than an empty list.
     */
    private List<FinanceFlow> parseFinanceFlows(String financeFlowsJson) {
        if (financeFlowsJson == null || financeFlowsJson.isEmpty()) {
            return null;
        }
        JSONArray flowArray = JsonParser.parseJsonArray(financeFlowsJson);
        if (flowArray == null) {
            return null;
        }

        List<FinanceFlow> flows = new ArrayList<>(flowArray.size());
        for (int i = 0; i < flowArray.size(); i++) {
            JSONObject flowJson = flowArray.getJSONObject(i);
            // When getJSONObject yields null, the element is re-serialized and converted by
            // JsonParser instead, without the confirmStatus rewrite.
            if (flowJson == null) {
                flows.add(JsonParser.fromJson(JsonParser.toJson(flowArray.get(i)), FinanceFlow.class));
                continue;
            }
            // Normalizing first means toJavaObject sees 0 or 1 for confirmStatus at every level
            // instead of true or false.
            normalizeFinanceFlowJson(flowJson);
            flows.add(flowJson.toJavaObject(FinanceFlow.class));
        }
        return flows;
    }

    /**
     * Joins the caller's open transaction if there is one, and the caller then commits. Otherwise
     * a RuntimeException cancels the transaction opened here and is rethrown, so none of this
     * call's changes are kept.
     */
    public void update(Data data) {
        boolean isInTransaction = realm.isInTransaction();

        if (!isInTransaction) realm.beginTransaction();

        try {
            updateInTransaction(data);
        } catch (RuntimeException e) {
            if (!isInTransaction) realm.cancelTransaction();
            throw e;
        }

        if (!isInTransaction) realm.commitTransaction();
    }

    /**
     * Each non-null field in data overwrites its column and each null field keeps the stored
     * value, so a Data with only orderNo set changes only the order number.
     */
    private void updateInTransaction(Data data) {
        if (data.deliveryMode != null) saleOrder.setDeliveryMode(data.deliveryMode);

        if (data.financeFlows != null) saleOrder.setFinanceFlows(toJson(data.financeFlows));

        if (data.warehouseId != null) saleOrder.setWarehouseId(data.warehouseId);


        if (data.operations != null) saleOrder.setOperations(toJson(data.operations));

        if (data.products != null) saleOrder.setProducts(toJson(data.products));

        // Also copies the stored sale-entity JSON into the SyncLog content, which is the text
        // getOrder parses.
        if (data.saleEntity != null) {
            saleOrder.setSaleEntity(toJson(data.saleEntity));
            order.setContent(saleOrder.getSaleEntityJson());
        }

        if (data.orderNo != null) {
            saleOrder.setOrderNo(data.orderNo);
        }
    }

    /**
     * Deletes the SyncLog and then the RealmSaleOrder, joining the caller's transaction if one is
     * open; after the commit these objects can no longer be read.
     */
    public void delete() {
        boolean isInTransaction = realm.isInTransaction();

        if (!isInTransaction) realm.beginTransaction();

        order.deleteFromRealm();
        saleOrder.deleteFromRealm();

        if (!isInTransaction) realm.commitTransaction();
    }

    /**
     * Inserts both records or overwrites them by primary key, opening a transaction only when the
     * caller has none.
     */
    public void copyToRealmOrUpdate() {
        boolean isInTransaction = realm.isInTransaction();

        if (!isInTransaction) realm.beginTransaction();

        realm.copyToRealmOrUpdate(order);
        realm.copyToRealmOrUpdate(saleOrder);

        if (!isInTransaction) realm.commitTransaction();
    }

    public int getDeliveryMode() {
        return saleOrder.getDeliveryMode();
    }

    public List<FinanceFlow> getFinanceFlows() {
        return parseFinanceFlows(saleOrder.getFinanceFlowsJson());
    }

    public List<OperationRecord> getOperations() {
        return parseArray(saleOrder.getOperationsJson(), OperationRecord.class);
    }

    public Order getOrder() {
        return parseObject(order.getContent(), Order.class);
    }

    public List<OfflineProductExtend> getProducts() {
        return parseArray(saleOrder.getProductsJson(), OfflineProductExtend.class);
    }

    public OfflineSaleEntity getSaleEntity() {
        return parseObject(saleOrder.getSaleEntityJson(), OfflineSaleEntity.class);
    }

    public long getWarehouseId() {
        return saleOrder.getWarehouseId();
    }

    public OfflineOrder getOfflineOrder() {
        return getOfflineOrder(true);
    }

    /**
     * Parses every stored column again, so each call returns new objects that are not bound to
     * Realm.
     */
    public OfflineOrder getOfflineOrder(boolean clearStatusDraft) {
        OfflineOrder offlineOrder = new OfflineOrder();
        offlineOrder.financeFlows = getFinanceFlows();
        offlineOrder.operations = getOperations();
        offlineOrder.products = getProducts();
        Order order = getOrder();
        offlineOrder.saleEntity = order;
        // Clears the bit with value 4 on the parsed copy only, so status 6 becomes 2 and status 2
        // stays 2; the stored JSON keeps the bit.
        if (clearStatusDraft) {
            order.orderStatus &= ~4;
        }

        offlineOrder.warehouseId = getWarehouseId();
        offlineOrder.deliveryMode = getDeliveryMode();

        return offlineOrder;
    }

    private String toJson(Object obj) {
        return JsonParser.toJson(obj);
    }

    private <T> T parseObject(String json, Class<T> tClass) {
        return JsonParser.fromJson(json, tClass);
    }

    private <T> List<T> parseArray(String json, Class<T> tClass) {
        return JsonParser.fromJsonList(json, tClass);
    }

    /**
     * Loads the SyncLog and the RealmSaleOrder that share orderId; a missing record leaves its
     * field null.
     */
    public RealmOrderCollection(long orderId, Realm realm) {
        this((SyncLog) realm.where(SyncLog.class).equalTo("id", orderId).findFirst(),
                (RealmSaleOrder) realm.where(RealmSaleOrder.class).equalTo("id", orderId).findFirst(),
                realm);
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    /**
     * Collects optional update fields, and any setter that is not called leaves its field null,
     * which update treats as keep unchanged. warehouseId and deliveryMode are boxed so that they
     * too can stay null.
     */
    public static class Builder {

        private List<FinanceFlow> financeFlows;
        private Long warehouseId;
        private List<OperationRecord> operations;
        private OfflineSaleEntity saleEntity;
        private List<OfflineProductExtend> products;
        private Integer deliveryMode;
        private String orderNo;

        public Builder financeFlows(List<FinanceFlow> financeFlows) {
            this.financeFlows = financeFlows;
            return this;
        }

        public Builder warehouseId(long warehouseId) {
            this.warehouseId = warehouseId;
            return this;
        }

        public Builder operations(List<OperationRecord> operations) {
            this.operations = operations;
            return this;
        }

        public Builder saleEntity(OfflineSaleEntity saleEntity) {
            this.saleEntity = saleEntity;
            return this;
        }

        public Builder products(List<OfflineProductExtend> products) {
            this.products = products;
            return this;
        }

        public Builder deliveryMode(int deliveryMode) {
            this.deliveryMode = deliveryMode;
            return this;
        }

        public Builder orderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public Data build() {
            return new Data(this);
        }
    }

    /**
     * Takes the Builder's fields by reference, so the lists stay shared with the caller and any
     * change to them before update runs is seen.
     */
    public static class Data {

        private List<FinanceFlow> financeFlows;
        private Long warehouseId;
        private List<OperationRecord> operations;
        private OfflineSaleEntity saleEntity;
        private List<OfflineProductExtend> products;
        private Integer deliveryMode;
        public String orderNo;

        public Data(Builder builder) {
            this.financeFlows = builder.financeFlows;
            this.warehouseId = builder.warehouseId;
            this.operations = builder.operations;
            this.saleEntity = builder.saleEntity;
            this.products = builder.products;
            this.deliveryMode = builder.deliveryMode;
            this.orderNo = builder.orderNo;
        }
    }
}
