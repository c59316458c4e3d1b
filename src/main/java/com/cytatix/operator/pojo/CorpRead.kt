/*
 * Reads fields and edition checks from the corporation held by a CorporationCacheProvider. Every
 * accessor except isCacheNull hands the provider to safeCorporation and returns one property or
 * predicate result from what it gives back. CorpRead keeps no state of its own, so each call
 * consults the provider again and sees whatever it holds at that moment. isCacheNull asks
 * getCachedCorporation directly, so callers can learn whether a corporation is cached before
 * reading through the other accessors.
 */
package com.cytatix.operator.pojo

import provider.CorporationCacheProvider
import com.cytatix.operator.utils.SerializeUtils

/**
 * The provider is the only dependency; being a private val, it is fixed for the life of the
 * instance.
 */
class CorpRead(private val corporationCacheProvider: CorporationCacheProvider) {

    /**
     * Skips safeCorporation and inspects the raw cache, returning true exactly when
     * getCachedCorporation() yields null.
     */
    fun isCacheNull(): Boolean {
        return corporationCacheProvider.getCachedCorporation() == null
    }

    /**
     * Each getter below resolves the corporation again through safeCorporation rather than reusing
     * an earlier result, so consecutive calls may read from different cached objects if the
     * provider's content changes between them.
     */
    fun getAddress(): String {
        return safeCorporation(corporationCacheProvider).address
    }

    fun getAdminAccount(): String {
        return safeCorporation(corporationCacheProvider).adminAccount
    }

    fun getAdminEmail(): String? {
        return safeCorporation(corporationCacheProvider).adminEmail
    }

    fun getAdminName(): String? {
        return safeCorporation(corporationCacheProvider).adminName
    }

    fun getAdminPhone(): String? {
        return safeCorporation(corporationCacheProvider).adminPhone
    }

    fun getAvailablePorts(): Int {
        return safeCorporation(corporationCacheProvider).availablePorts
    }

    fun getCity(): String? {
        return safeCorporation(corporationCacheProvider).city
    }

    fun getCityId(): Long {
        return safeCorporation(corporationCacheProvider).cityId
    }

    fun getCorpAddress(): String? {
        return safeCorporation(corporationCacheProvider).corpAddress
    }

    fun getCorpId(): Long {
        return safeCorporation(corporationCacheProvider).corpId
    }

    fun getCorpIntroWord(): String? {
        return safeCorporation(corporationCacheProvider).corpIntroWord
    }

    fun getCorpLogo(): String? {
        return safeCorporation(corporationCacheProvider).corpLogo
    }

    fun getCorpName(): String? {
        return safeCorporation(corporationCacheProvider).corpName
    }

    fun getCorpPlugin(): Int {
        return safeCorporation(corporationCacheProvider).corpPlugin
    }

    fun getCorpStatus(): Int {
        return safeCorporation(corporationCacheProvider).corpStatus
    }

    fun getCorpTag(): Int {
        return safeCorporation(corporationCacheProvider).corpTag
    }

    fun getCorpType(): Int {
        return safeCorporation(corporationCacheProvider).corpType
    }

    fun getCorpVersion1(): Int {
        return safeCorporation(corporationCacheProvider).corpVersion1
    }

    fun getCountry(): String? {
        return safeCorporation(corporationCacheProvider).country
    }

    fun getCountryId(): Long {
        return safeCorporation(corporationCacheProvider).countryId
    }

    fun getCreateTime(): Long {
        return safeCorporation(corporationCacheProvider).createTime
    }

    fun getDistrict(): String? {
        return safeCorporation(corporationCacheProvider).district
    }

    fun getDistrictId(): Long {
        return safeCorporation(corporationCacheProvider).districtId
    }

    fun getExpireDate(): Long {
        return safeCorporation(corporationCacheProvider).expireDate
    }

    fun getExpireType(): Int {
        return safeCorporation(corporationCacheProvider).expireType
    }

    fun getIndustry1(): String? {
        return safeCorporation(corporationCacheProvider).industry1
    }

    fun getIndustry1Id(): Long {
        return safeCorporation(corporationCacheProvider).industry1Id
    }

    fun getIndustry2(): String? {
        return safeCorporation(corporationCacheProvider).industry2
    }

    fun getIndustry2Id(): Long {
        return safeCorporation(corporationCacheProvider).industry2Id
    }

    /**
     * Lacks the get prefix used by its neighbours but works the same way, returning the
     * interceptType property.
     */
    fun interceptType(): Int {
        return safeCorporation(corporationCacheProvider).interceptType
    }

    fun getLiveExpireTime(): Long {
        return safeCorporation(corporationCacheProvider).liveExpireTime
    }

    fun getMainIndustryId(): Long {
        return safeCorporation(corporationCacheProvider).mainIndustryId
    }

    fun getMiniCustomStatus(): Int {
        return safeCorporation(corporationCacheProvider).miniCustomStatus
    }

    /**
     * The nested setting is passed through SerializeUtils.deepCopy before it is returned; when
     * orderFlagSettingEntity is null the safe call skips deepCopy and the method returns null.
     */
    fun getOrderFlagSettingEntity(): Corporation.OrderFlagSetting? {
        return safeCorporation(corporationCacheProvider).orderFlagSettingEntity?.let {
            SerializeUtils.deepCopy(it)
        }
    }

    fun getPcStatus(): Int {
        return safeCorporation(corporationCacheProvider).pcStatus
    }

    fun getProvince(): String? {
        return safeCorporation(corporationCacheProvider).province
    }

    fun getProvinceId(): Long {
        return safeCorporation(corporationCacheProvider).provinceId
    }

    fun getRecommendedCorp(): String? {
        return safeCorporation(corporationCacheProvider).recommendedCorp
    }

    /**
     * Returns a nullable String, unlike the other …Id getters here, which return Long; the value
     * is passed through unchanged.
     */
    fun getRecommendedCorpId(): String? {
        return safeCorporation(corporationCacheProvider).recommendedCorpId
    }

    fun getServerTime(): Long {
        return safeCorporation(corporationCacheProvider).serverTime
    }

    fun getSysVersion(): Long {
        return safeCorporation(corporationCacheProvider).sysVersion
    }

    /**
     * Reads miniCustomStatus, the same property getMiniCustomStatus returns, so both methods give
     * the same value for the same cached corporation.
     */
    fun customerCloudStatus(): Int {
        return safeCorporation(corporationCacheProvider).miniCustomStatus
    }

    /**
     * The shop decoration accessors read the cloudStoreDecoration… properties of the corporation.
     */
    fun shopDecorationStatus(): Int {
        return safeCorporation(corporationCacheProvider).cloudStoreDecorationStatus
    }

    fun shopDecorationExpireTime(): Long {
        return safeCorporation(corporationCacheProvider).cloudStoreDecorationExpireTime
    }

    /**
     * From here on each check forwards to the corporation's method of the same name and returns
     * its Boolean unchanged, except isOpenShopDecoration at the end.
     */
    fun isDLDealer(): Boolean {
        return safeCorporation(corporationCacheProvider).isDLDealer()
    }

    fun isFastVersion(): Boolean {
        return safeCorporation(corporationCacheProvider).isFastVersion()
    }

    fun isFlagshipEdition(): Boolean {
        return safeCorporation(corporationCacheProvider).isFlagshipEdition()
    }

    fun isOpenCustomCloud(): Boolean {
        return safeCorporation(corporationCacheProvider).isOpenCustomCloud()
    }

    fun isHasMinorWorkOrder(): Boolean {
        return safeCorporation(corporationCacheProvider).isHasMinorWorkOrder()
    }

    fun isHasNormalCloud(): Boolean {
        return safeCorporation(corporationCacheProvider).isHasNormalCloud()
    }

    fun isHasWorkOrderOpenMes(): Boolean {
        return safeCorporation(corporationCacheProvider).isHasWorkOrderOpenMes()
    }

    fun isIndustryVersion(): Boolean {
        return safeCorporation(corporationCacheProvider).isIndustryVersion()
    }

    fun isUltimate(): Boolean {
        return safeCorporation(corporationCacheProvider).isUltimate()
    }

    fun isHasCloud(): Boolean {
        return safeCorporation(corporationCacheProvider).isHasCloud()
    }

    fun isOpenCloud(): Boolean {
        return safeCorporation(corporationCacheProvider).isOpenCloud()
    }

    fun isOpenPoint(): Boolean {
        return safeCorporation(corporationCacheProvider).isOpenPoint()
    }

    /**
     * The name differs from what it calls: it returns the corporation's isShopDecorationValid()
     * result.
     */
    fun isOpenShopDecoration(): Boolean {
        return safeCorporation(corporationCacheProvider).isShopDecorationValid()
    }

}
