/*
 * Read-only view of a corporation's product settings, fetched through a CorporationCacheProvider.
 * Plain getters look the setting up again on every call, while the attribute and price-type
 * readers are built once and cached. Each reader stores only its index and resolves its entry at
 * call time, so a cached reader shows later setting changes as long as the list keeps its length.
 * Price type status also depends on product permissions checked through AuthorityUtils.
 */
package com.cytatix.operator.pojo

import provider.CorporationCacheProvider
import com.cytatix.operator.utils.AuthorityUtils
import com.cytatix.operator.utils.SerializeUtils

class ProductSettingRead(private var iCorporationCacheProvider: CorporationCacheProvider) {
    /**
     * Built lazily by getAttrReadList and rebuilt only when the attribute count changes.
     */
    private var cachedAttrReadList: List<AttrRead>? = null
    /**
     * Uses the same caching scheme as cachedAttrReadList, but keyed on the size of
     * priceTypeAuthorityList().
     */
    private var cachedPriceTypeReadList: List<PriceTypeRead>? = null

    /**
     * Holds only a position into attrList, so if the list later shrinks below that position, every
     * getter throws an index error.
     */
    class AttrRead(
        private val iCorporationCacheProvider: CorporationCacheProvider,
        private val position: Int
    ) {
        fun getAttrId(): Long {
            return safeProductSetting(iCorporationCacheProvider).attrList[position].attrId
        }

        fun getAttrKey(): String {
            return safeProductSetting(iCorporationCacheProvider).attrList[position].attrKey
        }

        fun getAttrKeyValue(): String? {
            return safeProductSetting(iCorporationCacheProvider).attrList[position].attrKeyValue
        }

        fun getAttrStatus(): Boolean {
            return safeProductSetting(iCorporationCacheProvider).attrList[position].attrStatus
        }

        val cloudShowStatus: Boolean
            get() = safeProductSetting(iCorporationCacheProvider).attrList[position].cloudShowStatus

    }

    class PriceTypeRead(
        private val iCorporationCacheProvider: CorporationCacheProvider,
        private val position: Int
    ) {
        /**
         * Reads the entry at this position in priceTypeList on each call.
         */
        fun getPriceTypeId(): Long {
            return safeProductSetting(iCorporationCacheProvider).priceTypeList[position].priceTypeId
        }

        fun getPriceTypeName(): String? {
            return safeProductSetting(iCorporationCacheProvider).priceTypeList[position].priceTypeName
        }

        /**
         * Returns true only when the type is enabled, its code is 1 to 6 and the matching
         * permission is granted; for example, code 3 checks 16384, while code 7 returns false
         * without any check.
         */
        fun getPriceTypeStatus(): Boolean {
            val type = safeProductSetting(iCorporationCacheProvider).priceTypeList[position]
            if (type.priceTypeStatus) {
                // each price type code maps to its own permission bit
                when (type.priceTypeCode) {
                    1 -> return AuthorityUtils.hasProductPermission(4096L)
                    2 -> return AuthorityUtils.hasProductPermission(8192L)
                    3 -> return AuthorityUtils.hasProductPermission(16384L)
                    4 -> return AuthorityUtils.hasProductPermission(32768L)
                    5 -> return AuthorityUtils.hasProductPermission(65536L)
                    6 -> return AuthorityUtils.hasProductPermission(131072L)
                    else -> return false
                }
            }
            return false
        }

        fun getPriceTypeCode(): Int {
            return safeProductSetting(iCorporationCacheProvider).priceTypeList[position].priceTypeCode
        }
    }

    fun getAttrList(): List<ProductSetting.Attr> {
        return SerializeUtils.deepCopy(safeProductSetting(iCorporationCacheProvider).attrList)
    }

    fun getAttrReadList(): List<AttrRead> {
        // A size mismatch is the only reload trigger, so with equal sizes the old readers are
        // returned, which still works because they read by position.
        if (cachedAttrReadList == null || safeProductSetting(iCorporationCacheProvider).attrList.size != cachedAttrReadList!!.size) {
            //需要重新加载
            val list1: MutableList<AttrRead> = mutableListOf()
            var i = 0
            safeProductSetting(iCorporationCacheProvider).attrList.forEach { it ->
                list1.add(AttrRead(iCorporationCacheProvider, i++))
            }
            // Stores a read-only snapshot so callers cannot add to or remove from the cached list.
            cachedAttrReadList = list1.toTypedArray().copyOf().asList()
        }
        return cachedAttrReadList!!
    }

    fun getPriceTypeReadList(): List<PriceTypeRead> {
        // Counted against priceTypeAuthorityList() rather than priceTypeList, so there is one
        // reader per entry of the authority list.
        if (cachedPriceTypeReadList == null || safeProductSetting(iCorporationCacheProvider).priceTypeAuthorityList()
                .size != cachedPriceTypeReadList!!.size
        ) {
            //需要重新加载
            val list1: MutableList<PriceTypeRead> = mutableListOf()
            var i = 0
            safeProductSetting(iCorporationCacheProvider).priceTypeAuthorityList()
                .forEach { it ->
                    list1.add(PriceTypeRead(iCorporationCacheProvider, i++))
                }
            cachedPriceTypeReadList = list1.toTypedArray().copyOf().asList()
        }
        return cachedPriceTypeReadList!!
    }

    fun getPriceTypeRealList(): List<ProductSetting.PriceType> {
        return SerializeUtils.deepCopy(safeProductSetting(iCorporationCacheProvider).priceTypeList)
    }

    fun getBatchSettingStatus(): Int {
        return safeProductSetting(iCorporationCacheProvider).batchSettingStatus
    }

    fun getMaxShareProductCount(): Int {
        return safeProductSetting(iCorporationCacheProvider).maxShareProductCount
    }

    /**
     * Returned directly, unlike getAttrList and getPriceTypeRealList, which pass their lists
     * through SerializeUtils.deepCopy.
     */
    fun getPriceTypeAuthorityList(): List<ProductSetting.PriceType> {
        return safeProductSetting(iCorporationCacheProvider).priceTypeAuthorityList();
    }

    fun getProductFlag(): Long {
        return safeProductSetting(iCorporationCacheProvider).productFlag
    }

    fun getProductFlagExtend(): Long {
        return safeProductSetting(iCorporationCacheProvider).productFlagExtend
    }

    fun getShowFlag(): Long {
        return safeProductSetting(iCorporationCacheProvider).showFlag
    }

    fun getTransferElectronicTemplate(): Long {
        // Electronic template ids come from the corporation setting, not the product setting.
        return safeCorporationSetting(iCorporationCacheProvider).transferElectronicTemplate
    }

    fun getStockElectronicTemplate(): Long {
        return safeCorporationSetting(iCorporationCacheProvider).stockElectronicTemplate
    }
}
