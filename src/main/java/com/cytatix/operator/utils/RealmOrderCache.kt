/*
 * Keeps a short-lived local cache of customers and four kinds of order in a Realm database, each
 * stored as a JSON string in its own entity type. Each save method gets the realm from
 * SyncSchemaManager and opens a transaction unless one is already open. It stamps every row with
 * the current time and upserts it. Each search method reads rows of its kind stamped in the last
 * two hours whose text matches the query, newest first, and decodes them with fastjson. For orders
 * and delivery orders it also keeps only those the current staff member may see.
 * scheduleTimestampUpdate purges older rows in the background, and the whole class is a lazily
 * built singleton reached through getInstance.
 */
package com.cytatix.operator.utils

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import app.logger.AppLog
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.manager.SyncSchemaManager
import com.cytatix.operator.pojo.Customer
import com.cytatix.operator.pojo.DeliveryOrder
import com.cytatix.operator.pojo.Order
import com.cytatix.operator.pojo.StockOrder
import com.cytatix.operator.pojo.TransferOrder
import app.entity.SyncDraft
import app.entity.SyncMark
import app.entity.SyncNote
import app.entity.SyncRecord
import app.entity.SyncTag
import io.reactivex.schedulers.Schedulers
import io.realm.Case
import io.realm.Realm
import io.realm.RealmModel
import io.realm.Sort
import java.util.Date

/**
 * Realm 单例
 */
class RealmOrderCache private constructor() {
    /**
     * Every entity type the purge in stampTimestamps sweeps. The save methods write to them as
     * follows: customers to SyncNote, orders to SyncTag, stock orders to SyncDraft, transfer
     * orders to SyncMark and delivery orders to SyncRecord.
     */
    private val realmClasses: List<Class<out RealmModel>> = listOf(
                SyncTag::class.java,
                SyncDraft::class.java,
                SyncRecord::class.java,
                SyncMark::class.java,
                SyncNote::class.java)

    interface Identifiable {
        val id: Long
    }

    /**
     * Search methods cast each result row to this type to read its JSON from data. The save
     * methods fill data, id and timestamp through the same member names.
     */
    interface CacheRecord {
        var data: String
        fun setTimestamp(timestamp: Long)
        fun setId(id: Long)
    }

    /**
     * Each call fetches a realm from SyncSchemaManager, and callers release it by closing it
     * through use.
     */
    fun getRealm(): Realm {
        return SyncSchemaManager.getInstance().getCorpRealm()
    }

    /**
     * Runs inside the Completable built by scheduleTimestampUpdate. It signals onComplete after
     * the purge and onError if anything throws, so the Completable always terminates.
     */
    private fun updateTimestampsAsync(emitter: io.reactivex.CompletableEmitter) {
        var r: Realm? = null
        try {
            r = getRealm()
            r.use { realm ->
                val startOfToday = DateUtils.dayRange(Date())[0]
                // executeTransaction cancels the transaction if the purge throws, so either the
                // matching rows of all five classes go or none do.
                realm.executeTransaction { transactionRealm -> stampTimestamps(startOfToday, transactionRealm) }
            }
            emitter.onComplete()
        } catch (e: Exception) {
            AppLog.logException(e)
            emitter.onError(e)
        } finally {
            r?.close()
        }
    }

    private fun stampTimestamps(time: Long, r: Realm) {
        // The comparison is strict: a row stamped exactly at the cutoff survives.
        // deleteAllFromRealm needs a write transaction, so this must only be called inside one.
        realmClasses.forEach { r.where(it).lessThan("timestamp", time).findAll().deleteAllFromRealm() }
    }

    /**
     * A null customer is ignored, and anything else is saved as a one-item batch.
     */
    fun saveCustomer(customer: Customer?) {
        if (customer != null) saveCustomers(listOf(customer))
    }

    fun saveCustomers(customers: List<Customer>?) {
        if (customers.isNullOrEmpty()) return
        var r: Realm? = null
        try {
            r = getRealm()
            r.use { realm ->
                val startWithBeganTransaction = realm.isInTransaction()
                if (!startWithBeganTransaction) realm.beginTransaction()
                for (c in customers) {
                    val note = SyncNote()
                    // Only customers whose createTime falls on the current day are stored, and the
                    // rest are skipped without notice. So searchCustomers can only return
                    // customers created today.
                    if (DateUtils.isToday(c.customerEntity.createTime)) {
                        note.setId(c.id)
                        // Saving again resets the timestamp to now, which restarts the two-hour
                        // search window and also decides when the purge removes the row.
                        note.setTimestamp(System.currentTimeMillis())
                        note.data = encode(c)
                        realm.insertOrUpdate(note)
                    }
                }
                if (!startWithBeganTransaction) realm.commitTransaction()
            }
        } catch (e: Exception) {
            AppLog.logException(e)
            // Cancelling drops every row of this batch, along with any writes a caller made in a
            // transaction it had opened.
            if (r != null && r.isInTransaction()) {
                r.cancelTransaction()
            }
        }
    }

    fun saveOrder(order: Order?) {
        if (order != null) saveOrders(listOf(order))
    }

    fun saveOrders(orders: List<Order>?) {
        if (orders.isNullOrEmpty()) return
        var r: Realm? = null
        try {
            r = getRealm()
            r.use { realm ->
                val startWithBeganTransaction = realm.isInTransaction()
                if (!startWithBeganTransaction) realm.beginTransaction()
                for (order in orders) {
                    val tag = SyncTag()
                    // Keeps a searchProduct already stored for the same id. For example, if stored
                    // tag 42 has a searchProduct and a new order 42 arrives with none, the stored
                    // value is copied onto the order. Because this happens before encoding, it
                    // ends up both in the tag field and in the JSON.
                    if (order.searchProduct == null) {
                        val m = realm.where(SyncTag::class.java).equalTo("id", order.id).findFirst()
                        if (m != null) {
                            order.searchProduct = m.searchProduct
                        }
                    }
                    tag.searchProduct = order.searchProduct
                    tag.setId(order.id)
                    tag.setTimestamp(System.currentTimeMillis())
                    tag.data = encode(order)
                    // insertOrUpdate replaces any stored row with the same primary key, so saving
                    // an id twice leaves one row holding the newest data.
                    realm.insertOrUpdate(tag)
                }
                if (!startWithBeganTransaction) realm.commitTransaction()
            }
        } catch (e: Exception) {
            AppLog.logException(e)
            if (r != null && r.isInTransaction()) {
                r.cancelTransaction()
            }
        }
    }

    fun saveStockOrder(stockOrder: StockOrder?) {
        if (stockOrder != null) saveStockOrders(listOf(stockOrder))
    }

    /**
     * Unlike saveCustomers, there is no date filter here, so every stock order in the list is
     * stored.
     */
    fun saveStockOrders(stockOrders: List<StockOrder>?) {
        if (stockOrders.isNullOrEmpty()) return
        var r: Realm? = null
        try {
            r = getRealm()
            r.use { realm ->
                val startWithBeganTransaction = realm.isInTransaction()
                if (!startWithBeganTransaction) realm.beginTransaction()
                for (order in stockOrders) {
                    val draft = SyncDraft()
                    draft.setId(order.id)
                    draft.setTimestamp(System.currentTimeMillis())
                    draft.data = encode(order)
                    realm.insertOrUpdate(draft)
                }
                if (!startWithBeganTransaction) realm.commitTransaction()
            }
        } catch (e: Exception) {
            AppLog.logException(e)
            if (r != null && r.isInTransaction()) {
                r.cancelTransaction()
            }
        }
    }

    fun saveTransferOrder(transferOrder: TransferOrder?) {
        if (transferOrder != null) saveTransferOrders(listOf(transferOrder))
    }

    fun saveTransferOrders(transferOrders: List<TransferOrder>?) {
        if (transferOrders.isNullOrEmpty()) return

        var r: Realm? = null
        try {
            r = getRealm()
            r.use { realm ->
                val startWithBeganTransaction = realm.isInTransaction()
                if (!startWithBeganTransaction) realm.beginTransaction()
                for (order in transferOrders) {
                    val mark = SyncMark()
                    mark.setId(order.id)
                    mark.setTimestamp(System.currentTimeMillis())
                    mark.data = encode(order)
                    realm.insertOrUpdate(mark)
                }
                if (!startWithBeganTransaction) realm.commitTransaction()
            }
        } catch (e: Exception) {
            AppLog.logException(e)
            if (r != null && r.isInTransaction()) {
                r.cancelTransaction()
            }
        }
    }

    /**
     * Same flow as the other save methods, writing each delivery order as a SyncRecord.
     */
    fun saveDeliveryOrders(deliveryOrders: List<DeliveryOrder>?) {
        if (deliveryOrders.isNullOrEmpty()) return

        var r: Realm? = null
        try {
            r = getRealm()
            r.use { realm ->
                val startWithBeganTransaction = realm.isInTransaction()
                if (!startWithBeganTransaction) realm.beginTransaction()
                for (deliveryOrder in deliveryOrders) {
                    val deliverySyncRecord = SyncRecord()
                    deliverySyncRecord.setId(deliveryOrder.id)
                    deliverySyncRecord.setTimestamp(System.currentTimeMillis())
                    deliverySyncRecord.data = encode(deliveryOrder)
                    realm.insertOrUpdate(deliverySyncRecord)
                }
                if (!startWithBeganTransaction) realm.commitTransaction()
            }
        } catch (e: Exception) {
            AppLog.logException(e)
            if (r != null && r.isInTransaction()) {
                r.cancelTransaction()
            }
        }
    }

    fun scheduleTimestampUpdate() {
        // The purge is fire-and-forget on the io scheduler, and the caller gets nothing back to
        // wait on.
        io.reactivex.Completable.create { emitter -> updateTimestampsAsync(emitter) }
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    /**
     * A null or empty query returns an empty list without touching the realm. That check is what
     * makes the query!! below unable to throw.
     */
    fun searchCustomers(query: String?): List<Customer> {
        val result = ArrayList<Customer>()
        if (TextUtils.isEmpty(query)) return result

        try {
            getRealm().use { r ->
                // 只取两小时内的记录
                val tooOld = System.currentTimeMillis() - 7200000
                // The match is a case-insensitive substring match on the customer field, with the
                // newest saves first.
                val res = r.where(SyncNote::class.java).greaterThan("timestamp", tooOld)
                        .contains("customer", query!!, Case.INSENSITIVE)
                        .sort("timestamp", Sort.DESCENDING)
                        .findAll()
                for (rec in res) {
                    val pojo = (rec as CacheRecord).data
                    try {
                        // A record that fails to decode is logged and skipped, and the rest are
                        // still returned.
                        result.add(decode(pojo, Customer::class.java))
                    } catch (e: Exception) {
                        AppLog.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }
        return result
    }

    fun searchOrders(query: String?): List<Order> {
        val result = ArrayList<Order>()
        if (TextUtils.isEmpty(query)) return result

        try {
            getRealm().use { r ->
                // 只取两小时内的记录
                val tooOld = System.currentTimeMillis() - 7200000
                val res = r.where(SyncTag::class.java).greaterThan("timestamp", tooOld)
                        .contains("order", query!!, Case.INSENSITIVE)
                        .sort("timestamp", Sort.DESCENDING)
                        .findAll()
                for (rec in res) {
                    val pojo = (rec as CacheRecord).data
                    try {
                        val order = decode(pojo, Order::class.java)
                        // If isOrderAllowed(1) passes, the current user sees every matching order.
                        var isAllowed = AuthorityUtils.isOrderAllowed(1)
                        if (!isAllowed) {
                            // Without that permission, only orders whose followId equals the
                            // session's staffId are kept.
                            isAllowed = order.followId == SessionManager.getInstance().staffId
                        }
                        if (isAllowed) {
                            result.add(order)
                        }
                    } catch (e: Exception) {
                        AppLog.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }
        return result
    }

    fun searchStockOrders(query: String?): List<StockOrder> {
        val result = ArrayList<StockOrder>()
        if (TextUtils.isEmpty(query)) return result

        try {
            getRealm().use { r ->
                // 只取两小时内的记录
                val tooOld = System.currentTimeMillis() - 7200000
                val res = r.where(SyncDraft::class.java).greaterThan("timestamp", tooOld)
                        .contains("order", query!!, Case.INSENSITIVE)
                        .sort("timestamp", Sort.DESCENDING)
                        .findAll()
                for (rec in res) {
                    val pojo = (rec as CacheRecord).data
                    try {
                        result.add(decode(pojo, StockOrder::class.java))
                    } catch (e: Exception) {
                        AppLog.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }
        return result
    }

    fun searchTransferOrders(query: String?): List<TransferOrder> {
        val result = ArrayList<TransferOrder>()
        if (TextUtils.isEmpty(query)) return result

        try {
            getRealm().use { r ->
                // 只取两小时内的记录
                val tooOld = System.currentTimeMillis() - 7200000
                val res = r.where(SyncMark::class.java).greaterThan("timestamp", tooOld)
                        .contains("order", query!!, Case.INSENSITIVE)
                        .sort("timestamp", Sort.DESCENDING)
                        .findAll()
                for (rec in res) {
                    val pojo = (rec as CacheRecord).data
                    try {
                        result.add(decode(pojo, TransferOrder::class.java))
                    } catch (e: Exception) {
                        AppLog.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }

        return result
    }

    fun searchDeliveryOrders(query: String?): List<DeliveryOrder> {
        val result = ArrayList<DeliveryOrder>()
        if (TextUtils.isEmpty(query)) return result

        try {
            getRealm().use { r ->
                // 只取两小时内的记录
                val tooOld = System.currentTimeMillis() - 7200000
                val res = r.where(SyncRecord::class.java).greaterThan("timestamp", tooOld)
                        .contains("order", query!!, Case.INSENSITIVE)
                        .sort("timestamp", Sort.DESCENDING)
                        .findAll()
                for (rec in res) {
                    val pojo = (rec as CacheRecord).data
                    try {
                        val deliveryOrder = decode(pojo, DeliveryOrder::class.java)
                        // Delivery orders are checked in three stages. The first is
                        // hasOrderExtendPermission(4); if it fails, a matching followId is enough.
                        var isAllowed = AuthorityUtils.hasOrderExtendPermission(4)
                        if (!isAllowed) {
                            isAllowed = deliveryOrder.followId == SessionManager.getInstance().staffId
                            if ((!isAllowed) && SessionManager.getInstance().currentStaff.role == 7) {
                                // For staff whose role is 7, a distributorId of 0 or equal to
                                // their own staffId also passes. For example, with staffId 12,
                                // role 7 and followId 5, a distributorId of 0 is kept while 9 is
                                // dropped.
                                isAllowed = deliveryOrder.distributorId == 0.toLong() || deliveryOrder.distributorId == SessionManager.getInstance().staffId
                            }
                        }
                        if (isAllowed) {
                            result.add(deliveryOrder)
                        }
                    } catch (e: Exception) {
                        AppLog.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            AppLog.logException(e)
        }
        return result
    }

    private fun <T> decode(json: String, cls: Class<T>): T {
        // fastjson throws on malformed JSON, and the inner try in each search method catches it.
        return JSON.parseObject(json, cls)
    }

    private fun encode(`object`: Any): String {
        return JSON.toJSONString(`object`)
    }

    companion object {
        @Volatile
        private var instance: RealmOrderCache? = null

        fun getInstance(): RealmOrderCache {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = RealmOrderCache()
                    }
                }
            }
            // instance has been assigned by this point on every path, so the !! cannot throw.
            return instance!!
        }
    }
}
