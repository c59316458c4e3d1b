/*
 * Keeps the sync state of twelve data types in one Realm row, packed into numbered columns: twelve
 * flags, twenty longs and four ints. The named wrappers at the end map each type k to its columns.
 * Its first-sync flag is flag(k+1). Types 0 to 6 keep their modify time in longValue(2k+1) and
 * their last id in longValue(2k+2), and type 7 swaps that order. Types 8 to 11 keep their last id
 * in longValue(k+9) and their version in intValue(k-7). Every wrapper goes through the
 * realmGet$/realmSet$ accessors, not the fields, and getSyncTime, setSyncTime and setSyncCursor
 * share type 5's columns.
 */
package app.entity;

import io.realm.RealmObject;
import io.realm.app_entity_SyncConfigRealmProxyInterface;

/**
 * Realm entity of numbered settings.
 */
public class SyncConfig extends RealmObject implements app_entity_SyncConfigRealmProxyInterface {
    /**
     * Row identifier. Unlike the numbered columns it has no named wrapper, so callers reach it
     * through realmGet$localId and realmSet$localId.
     */
    private long localId;
    /**
     * intValue1 to intValue4 are the versions of types 8 to 11 in order: getVersionType8 reads
     * intValue1 and getVersionType11 reads intValue4. No constructor sets them, so they start at
     * 0.
     */
    public int intValue1,intValue2,intValue3,intValue4;
    /**
     * Twenty long columns. Example: type 4 reads its modify time from longValue9 (2*4+1) and its
     * last id from longValue10 (2*4+2). longValue15 and longValue16 reverse that odd/even order
     * for type 7. longValue17 to longValue20 are single last-id columns for types 8 to 11.
     */
    public long longValue1,longValue2,longValue3,longValue4,longValue5,longValue6,longValue7,longValue8,
    longValue9,longValue10,longValue11,longValue12,longValue13,longValue14,longValue15,longValue16,
    longValue17,longValue18,longValue19,longValue20;
    /**
     * flag n is the first-sync marker of type n-1. flag1 to flag7 start false by Java default,
     * while the constructor turns flag8 to flag12 on.
     */
    public boolean flag1,flag2,flag3,flag4,flag5,flag6,flag7,flag8,flag9,flag10,flag11,flag12;

    /**
     * A fresh instance therefore reports first sync for types 7 to 11 only, and types 0 to 6
     * report false until a caller sets them. The writes go through realmSet$, the same path the
     * wrappers use, not through the fields.
     */
    public SyncConfig() {
        //flag8~flag12默认开启
        realmSet$flag8(true);
        realmSet$flag9(true);
        realmSet$flag10(true);
        realmSet$flag11(true);
        realmSet$flag12(true);
    }

    /**
     * Accessor pair for the row identifier.
     */
    @Override
    public long realmGet$localId() {
        return localId;
    }

    @Override
    public void realmSet$localId(long localId) {
        this.localId = localId;
    }

    /**
     * Backs the version of type 8.
     */
    @Override
    public int realmGet$intValue1() {
        return intValue1;
    }

    @Override
    public void realmSet$intValue1(int intValue1) {
        this.intValue1 = intValue1;
    }

    /**
     * Backs the modify time of type 1.
     */
    @Override
    public long realmGet$longValue3() {
        return longValue3;
    }

    @Override
    public void realmSet$longValue3(long longValue3) {
        this.longValue3 = longValue3;
    }

    /**
     * Backs the last id of type 1.
     */
    @Override
    public long realmGet$longValue4() {
        return longValue4;
    }

    @Override
    public void realmSet$longValue4(long longValue4) {
        this.longValue4 = longValue4;
    }

    /**
     * Backs the last id of type 2.
     */
    @Override
    public long realmGet$longValue6() {
        return longValue6;
    }

    @Override
    public void realmSet$longValue6(long longValue6) {
        this.longValue6 = longValue6;
    }

    /**
     * Backs the modify time of type 0.
     */
    @Override
    public long realmGet$longValue1() {
        return longValue1;
    }

    @Override
    public void realmSet$longValue1(long longValue1) {
        this.longValue1 = longValue1;
    }

    /**
     * Backs the modify time of type 3.
     */
    @Override
    public long realmGet$longValue7() {
        return longValue7;
    }

    @Override
    public void realmSet$longValue7(long longValue7) {
        this.longValue7 = longValue7;
    }

    /**
     * Backs the last id of type 0.
     */
    @Override
    public long realmGet$longValue2() {
        return longValue2;
    }

    @Override
    public void realmSet$longValue2(long longValue2) {
        this.longValue2 = longValue2;
    }

    /**
     * Backs the last id of type 3.
     */
    @Override
    public long realmGet$longValue8() {
        return longValue8;
    }

    @Override
    public void realmSet$longValue8(long longValue8) {
        this.longValue8 = longValue8;
    }

    /**
     * Backs the modify time of type 4.
     */
    @Override
    public long realmGet$longValue9() {
        return longValue9;
    }

    @Override
    public void realmSet$longValue9(long longValue9) {
        this.longValue9 = longValue9;
    }

    /**
     * Backs the last id of type 4.
     */
    @Override
    public long realmGet$longValue10() {
        return longValue10;
    }

    @Override
    public void realmSet$longValue10(long longValue10) {
        this.longValue10 = longValue10;
    }

    /**
     * Backs the modify time of type 5, which getSyncTime and setSyncTime also read and write, so
     * both paths share one value.
     */
    @Override
    public long realmGet$longValue11() {
        return longValue11;
    }

    @Override
    public void realmSet$longValue11(long longValue11) {
        this.longValue11 = longValue11;
    }

    /**
     * Backs the last id of type 5, which setSyncCursor also writes.
     */
    @Override
    public long realmGet$longValue12() {
        return longValue12;
    }

    @Override
    public void realmSet$longValue12(long longValue12) {
        this.longValue12 = longValue12;
    }

    /**
     * Backs the modify time of type 6.
     */
    @Override
    public long realmGet$longValue13() {
        return longValue13;
    }

    @Override
    public void realmSet$longValue13(long longValue13) {
        this.longValue13 = longValue13;
    }

    /**
     * Backs the last id of type 6.
     */
    @Override
    public long realmGet$longValue14() {
        return longValue14;
    }

    @Override
    public void realmSet$longValue14(long longValue14) {
        this.longValue14 = longValue14;
    }

    /**
     * Backs the last id of type 7, where earlier types keep their modify time in the odd column.
     */
    @Override
    public long realmGet$longValue15() {
        return longValue15;
    }

    @Override
    public void realmSet$longValue15(long longValue15) {
        this.longValue15 = longValue15;
    }

    /**
     * Backs the modify time of type 7.
     */
    @Override
    public long realmGet$longValue16() {
        return longValue16;
    }

    @Override
    public void realmSet$longValue16(long longValue16) {
        this.longValue16 = longValue16;
    }

    /**
     * Backs the last id of type 8.
     */
    @Override
    public long realmGet$longValue17() {
        return longValue17;
    }

    @Override
    public void realmSet$longValue17(long longValue17) {
        this.longValue17 = longValue17;
    }

    /**
     * Backs the last id of type 9.
     */
    @Override
    public long realmGet$longValue18() {
        return longValue18;
    }

    @Override
    public void realmSet$longValue18(long longValue18) {
        this.longValue18 = longValue18;
    }

    /**
     * Backs the last id of type 10.
     */
    @Override
    public long realmGet$longValue19() {
        return longValue19;
    }

    @Override
    public void realmSet$longValue19(long longValue19) {
        this.longValue19 = longValue19;
    }

    /**
     * Backs the last id of type 11.
     */
    @Override
    public long realmGet$longValue20() {
        return longValue20;
    }

    @Override
    public void realmSet$longValue20(long longValue20) {
        this.longValue20 = longValue20;
    }

    /**
     * First-sync flag of type 0. It starts false.
     */
    @Override
    public boolean realmGet$flag1() {
        return flag1;
    }

    @Override
    public void realmSet$flag1(boolean flag1) {
        this.flag1 = flag1;
    }

    /**
     * First-sync flag of type 1.
     */
    @Override
    public boolean realmGet$flag2() {
        return flag2;
    }

    @Override
    public void realmSet$flag2(boolean flag2) {
        this.flag2 = flag2;
    }

    /**
     * First-sync flag of type 2.
     */
    @Override
    public boolean realmGet$flag3() {
        return flag3;
    }

    @Override
    public void realmSet$flag3(boolean flag3) {
        this.flag3 = flag3;
    }

    /**
     * First-sync flag of type 3.
     */
    @Override
    public boolean realmGet$flag4() {
        return flag4;
    }

    @Override
    public void realmSet$flag4(boolean flag4) {
        this.flag4 = flag4;
    }

    /**
     * First-sync flag of type 4.
     */
    @Override
    public boolean realmGet$flag5() {
        return flag5;
    }

    @Override
    public void realmSet$flag5(boolean flag5) {
        this.flag5 = flag5;
    }

    /**
     * First-sync flag of type 5.
     */
    @Override
    public boolean realmGet$flag6() {
        return flag6;
    }

    @Override
    public void realmSet$flag6(boolean flag6) {
        this.flag6 = flag6;
    }

    /**
     * First-sync flag of type 6, the last flag that starts false.
     */
    @Override
    public boolean realmGet$flag7() {
        return flag7;
    }

    @Override
    public void realmSet$flag7(boolean flag7) {
        this.flag7 = flag7;
    }

    /**
     * First-sync flag of type 7. The constructor sets it true.
     */
    @Override
    public boolean realmGet$flag8() {
        return flag8;
    }

    @Override
    public void realmSet$flag8(boolean flag8) {
        this.flag8 = flag8;
    }

    /**
     * Backs the version of type 11.
     */
    @Override
    public int realmGet$intValue4() {
        return intValue4;
    }

    @Override
    public void realmSet$intValue4(int intValue4) {
        this.intValue4 = intValue4;
    }

    /**
     * First-sync flag of type 8. It starts true.
     */
    @Override
    public boolean realmGet$flag9() {
        return flag9;
    }

    @Override
    public void realmSet$flag9(boolean flag9) {
        this.flag9 = flag9;
    }

    /**
     * First-sync flag of type 9. It starts true.
     */
    @Override
    public boolean realmGet$flag10() {
        return flag10;
    }

    @Override
    public void realmSet$flag10(boolean flag10) {
        this.flag10 = flag10;
    }

    /**
     * First-sync flag of type 10. It starts true.
     */
    @Override
    public boolean realmGet$flag11() {
        return flag11;
    }

    @Override
    public void realmSet$flag11(boolean flag11) {
        this.flag11 = flag11;
    }

    /**
     * First-sync flag of type 11. It starts true.
     */
    @Override
    public boolean realmGet$flag12() {
        return flag12;
    }

    @Override
    public void realmSet$flag12(boolean flag12) {
        this.flag12 = flag12;
    }

    /**
     * Backs the version of type 10.
     */
    @Override
    public int realmGet$intValue3() {
        return intValue3;
    }

    @Override
    public void realmSet$intValue3(int intValue3) {
        this.intValue3 = intValue3;
    }

    /**
     * Backs the version of type 9.
     */
    @Override
    public int realmGet$intValue2() {
        return intValue2;
    }

    @Override
    public void realmSet$intValue2(int intValue2) {
        this.intValue2 = intValue2;
    }

    /**
     * Backs the modify time of type 2.
     */
    @Override
    public long realmGet$longValue5() {
        return longValue5;
    }

    @Override
    public void realmSet$longValue5(long longValue5) {
        this.longValue5 = longValue5;
    }

    // region Sync cursors by sync type (the SyncLoader modules): 0 corp, 1 staff, 2 store,
    // 3 warehouse, 4 customer, 5 product, 6 category, 7 customer tag, 8 country, 9 province,
    // 10 city, 11 district. Types 0 to 7 keep a modify time, types 8 to 11 a version.

    /** Type 0 (corp). */
    public boolean isFirstSyncType0() {
        // Reads flag1, which starts false because the constructor defaults only flag8 to flag12.
        return realmGet$flag1();
    }

    /**
     * Changes flag1 alone, so the last id and modify time of type 0 keep their values.
     */
    public void setFirstSyncType0(boolean firstSync) {
        realmSet$flag1(firstSync);
    }

    public long getLastIdType0() {
        return realmGet$longValue2();
    }

    public void setLastIdType0(long lastId) {
        realmSet$longValue2(lastId);
    }

    public long getModifyTimeType0() {
        return realmGet$longValue1();
    }

    public void setModifyTimeType0(long value) {
        realmSet$longValue1(value);
    }

    /** Type 1 (staff). */
    public boolean isFirstSyncType1() {
        return realmGet$flag2();
    }

    public void setFirstSyncType1(boolean firstSync) {
        realmSet$flag2(firstSync);
    }

    public long getLastIdType1() {
        return realmGet$longValue4();
    }

    public void setLastIdType1(long lastId) {
        realmSet$longValue4(lastId);
    }

    public long getModifyTimeType1() {
        return realmGet$longValue3();
    }

    public void setModifyTimeType1(long value) {
        realmSet$longValue3(value);
    }

    /** Type 2 (store). */
    public boolean isFirstSyncType2() {
        return realmGet$flag3();
    }

    public void setFirstSyncType2(boolean firstSync) {
        realmSet$flag3(firstSync);
    }

    public long getLastIdType2() {
        return realmGet$longValue6();
    }

    public void setLastIdType2(long lastId) {
        realmSet$longValue6(lastId);
    }

    public long getModifyTimeType2() {
        return realmGet$longValue5();
    }

    public void setModifyTimeType2(long value) {
        realmSet$longValue5(value);
    }

    /** Type 3 (warehouse). */
    public boolean isFirstSyncType3() {
        return realmGet$flag4();
    }

    public void setFirstSyncType3(boolean firstSync) {
        realmSet$flag4(firstSync);
    }

    public long getLastIdType3() {
        return realmGet$longValue8();
    }

    public void setLastIdType3(long lastId) {
        realmSet$longValue8(lastId);
    }

    public long getModifyTimeType3() {
        return realmGet$longValue7();
    }

    public void setModifyTimeType3(long value) {
        realmSet$longValue7(value);
    }

    /** Type 4 (customer). */
    public boolean isFirstSyncType4() {
        return realmGet$flag5();
    }

    public void setFirstSyncType4(boolean firstSync) {
        realmSet$flag5(firstSync);
    }

    public long getLastIdType4() {
        return realmGet$longValue10();
    }

    public void setLastIdType4(long lastId) {
        realmSet$longValue10(lastId);
    }

    public long getModifyTimeType4() {
        return realmGet$longValue9();
    }

    public void setModifyTimeType4(long value) {
        realmSet$longValue9(value);
    }

    /** Type 5 (product). */
    public boolean isFirstSyncType5() {
        return realmGet$flag6();
    }

    public void setFirstSyncType5(boolean firstSync) {
        realmSet$flag6(firstSync);
    }

    public long getLastIdType5() {
        return realmGet$longValue12();
    }

    public void setLastIdType5(long lastId) {
        realmSet$longValue12(lastId);
    }

    public long getModifyTimeType5() {
        return realmGet$longValue11();
    }

    public void setModifyTimeType5(long value) {
        realmSet$longValue11(value);
    }

    /** Type 6 (category). */
    public boolean isFirstSyncType6() {
        return realmGet$flag7();
    }

    public void setFirstSyncType6(boolean firstSync) {
        realmSet$flag7(firstSync);
    }

    public long getLastIdType6() {
        return realmGet$longValue14();
    }

    public void setLastIdType6(long lastId) {
        realmSet$longValue14(lastId);
    }

    public long getModifyTimeType6() {
        return realmGet$longValue13();
    }

    public void setModifyTimeType6(long value) {
        realmSet$longValue13(value);
    }

    /** Type 7 (customer tag). */
    public boolean isFirstSyncType7() {
        // Reads flag8, so type 7 starts in first-sync state, unlike types 0 to 6.
        return realmGet$flag8();
    }

    public void setFirstSyncType7(boolean firstSync) {
        realmSet$flag8(firstSync);
    }

    public long getLastIdType7() {
        return realmGet$longValue15();
    }

    public void setLastIdType7(long lastId) {
        realmSet$longValue15(lastId);
    }

    public long getModifyTimeType7() {
        // Reads longValue16, the column after the last id, which reverses the order used by types
        // 0 to 6.
        return realmGet$longValue16();
    }

    public void setModifyTimeType7(long value) {
        realmSet$longValue16(value);
    }

    /** Type 8 (country). */
    public boolean isFirstSyncType8() {
        return realmGet$flag9();
    }

    public void setFirstSyncType8(boolean firstSync) {
        realmSet$flag9(firstSync);
    }

    public long getLastIdType8() {
        // From type 8 on, the last ids sit in consecutive columns, longValue17 to longValue20,
        // with no modify-time column between them.
        return realmGet$longValue17();
    }

    public void setLastIdType8(long lastId) {
        realmSet$longValue17(lastId);
    }

    /**
     * Types 8 to 11 keep an int version, not a long modify time, so a value must fit in an int.
     */
    public int getVersionType8() {
        return realmGet$intValue1();
    }

    public void setVersionType8(int value) {
        realmSet$intValue1(value);
    }

    /** Type 9 (province). */
    public boolean isFirstSyncType9() {
        return realmGet$flag10();
    }

    public void setFirstSyncType9(boolean firstSync) {
        realmSet$flag10(firstSync);
    }

    public long getLastIdType9() {
        return realmGet$longValue18();
    }

    public void setLastIdType9(long lastId) {
        realmSet$longValue18(lastId);
    }

    public int getVersionType9() {
        return realmGet$intValue2();
    }

    public void setVersionType9(int value) {
        realmSet$intValue2(value);
    }

    /** Type 10 (city). */
    public boolean isFirstSyncType10() {
        return realmGet$flag11();
    }

    public void setFirstSyncType10(boolean firstSync) {
        realmSet$flag11(firstSync);
    }

    public long getLastIdType10() {
        return realmGet$longValue19();
    }

    public void setLastIdType10(long lastId) {
        realmSet$longValue19(lastId);
    }

    public int getVersionType10() {
        return realmGet$intValue3();
    }

    public void setVersionType10(int value) {
        realmSet$intValue3(value);
    }

    /** Type 11 (district). */
    public boolean isFirstSyncType11() {
        return realmGet$flag12();
    }

    public void setFirstSyncType11(boolean firstSync) {
        realmSet$flag12(firstSync);
    }

    public long getLastIdType11() {
        return realmGet$longValue20();
    }

    public void setLastIdType11(long lastId) {
        realmSet$longValue20(lastId);
    }

    public int getVersionType11() {
        return realmGet$intValue4();
    }

    public void setVersionType11(int value) {
        realmSet$intValue4(value);
    }

    /**
     * The product sync point (type 5): its modify time and its last id, which an offline data
     * upgrade rewinds so that the products are pulled again.
     */
    public long getSyncTime() {
        // Returns the same value as getModifyTimeType5, because both read longValue11.
        return realmGet$longValue11();
    }

    public void setSyncTime(long modifyTime) {
        // A write here is also what getModifyTimeType5 returns afterwards.
        realmSet$longValue11(modifyTime);
    }

    public void setSyncCursor(long lastId) {
        // Writes the same column as setLastIdType5 (longValue12), and getLastIdType5 reads it
        // back.
        realmSet$longValue12(lastId);
    }

    // endregion
}
