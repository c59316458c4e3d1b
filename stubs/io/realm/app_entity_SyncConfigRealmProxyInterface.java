// Stand-in for the Realm proxy interface generated for SyncConfig (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

/**
 * Realm's own generated proxy interfaces declare only the realmGet$ and realmSet$ accessors. The
 * REALM_CLASS, REALM_FIELDS and REALM_PRIMARY_KEY constants exist only in this stub.
 */
public interface app_entity_SyncConfigRealmProxyInterface {
    String REALM_CLASS = "RealmLastData";
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "realmGet$localId", "realmSet$localId"},
            {"categoryFirsSync", "realmGet$flag7", "realmSet$flag7"},
            {"categoryLastId", "realmGet$longValue14", "realmSet$longValue14"},
            {"categoryModifyTime", "realmGet$longValue13", "realmSet$longValue13"},
            {"cityFirsSync", "realmGet$flag11", "realmSet$flag11"},
            {"cityLastId", "realmGet$longValue19", "realmSet$longValue19"},
            {"cityVersion", "realmGet$intValue3", "realmSet$intValue3"},
            {"corpFirstSync", "realmGet$flag1", "realmSet$flag1"},
            {"corpLastId", "realmGet$longValue2", "realmSet$longValue2"},
            {"corpModifyTime", "realmGet$longValue1", "realmSet$longValue1"},
            {"countryFirsSync", "realmGet$flag9", "realmSet$flag9"},
            {"countryLastId", "realmGet$longValue17", "realmSet$longValue17"},
            {"countryVersion", "realmGet$intValue1", "realmSet$intValue1"},
            {"customerFirsSync", "realmGet$flag5", "realmSet$flag5"},
            {"customerLastId", "realmGet$longValue10", "realmSet$longValue10"},
            {"customerModifyTime", "realmGet$longValue9", "realmSet$longValue9"},
            {"customerTagFirsSync", "realmGet$flag8", "realmSet$flag8"},
            {"customerTagLastId", "realmGet$longValue15", "realmSet$longValue15"},
            {"customerTagModifyTime", "realmGet$longValue16", "realmSet$longValue16"},
            {"districtFirsSync", "realmGet$flag12", "realmSet$flag12"},
            {"districtLastId", "realmGet$longValue20", "realmSet$longValue20"},
            {"districtVersion", "realmGet$intValue4", "realmSet$intValue4"},
            {"productFirsSync", "realmGet$flag6", "realmSet$flag6"},
            {"productLastId", "realmGet$longValue12", "realmSet$longValue12"},
            {"productModifyTime", "realmGet$longValue11", "realmSet$longValue11"},
            {"provinceFirsSync", "realmGet$flag10", "realmSet$flag10"},
            {"provinceLastId", "realmGet$longValue18", "realmSet$longValue18"},
            {"provinceVersion", "realmGet$intValue2", "realmSet$intValue2"},
            {"staffFirsSync", "realmGet$flag2", "realmSet$flag2"},
            {"staffLastId", "realmGet$longValue4", "realmSet$longValue4"},
            {"staffModifyTime", "realmGet$longValue3", "realmSet$longValue3"},
            {"storeFirsSync", "realmGet$flag3", "realmSet$flag3"},
            {"storeLastId", "realmGet$longValue6", "realmSet$longValue6"},
            {"storeModifyTime", "realmGet$longValue5", "realmSet$longValue5"},
            {"warehouseFirsSync", "realmGet$flag4", "realmSet$flag4"},
            {"warehouseLastId", "realmGet$longValue8", "realmSet$longValue8"},
            {"warehouseModifyTime", "realmGet$longValue7", "realmSet$longValue7"}
    };
    String REALM_PRIMARY_KEY = "id";

    boolean realmGet$flag6();
    void realmSet$flag3(boolean value);
    long realmGet$longValue15();
    void realmSet$longValue10(long value);
    void realmSet$longValue11(long value);
    void realmSet$longValue3(long value);
    void realmSet$intValue2(int value);
    void realmSet$longValue4(long value);
    void realmSet$flag10(boolean value);
    void realmSet$longValue2(long value);
    long realmGet$longValue16();
    void realmSet$longValue12(long value);
    boolean realmGet$flag9();
    void realmSet$longValue9(long value);
    void realmSet$flag9(boolean value);
    void realmSet$flag1(boolean value);
    void realmSet$intValue3(int value);
    long realmGet$longValue9();
    void realmSet$longValue16(long value);
    long realmGet$longValue3();
    long realmGet$longValue13();
    void realmSet$longValue7(long value);
    boolean realmGet$flag11();
    void realmSet$flag12(boolean value);
    long realmGet$longValue17();
    long realmGet$longValue2();
    void realmSet$longValue13(long value);
    void realmSet$flag11(boolean value);
    void realmSet$flag7(boolean value);
    void realmSet$flag5(boolean value);
    void realmSet$longValue15(long value);
    boolean realmGet$flag7();
    long realmGet$longValue8();
    long realmGet$longValue11();
    int realmGet$intValue4();
    long realmGet$longValue12();
    void realmSet$flag6(boolean value);
    long realmGet$longValue19();
    boolean realmGet$flag4();
    int realmGet$intValue1();
    long realmGet$longValue5();
    void realmSet$localId(long value);
    void realmSet$longValue19(long value);
    long realmGet$localId();
    boolean realmGet$flag2();
    void realmSet$flag2(boolean value);
    void realmSet$flag8(boolean value);
    long realmGet$longValue18();
    void realmSet$flag4(boolean value);
    void realmSet$longValue1(long value);
    void realmSet$intValue4(int value);
    void realmSet$longValue17(long value);
    void realmSet$longValue8(long value);
    boolean realmGet$flag8();
    void realmSet$intValue1(int value);
    long realmGet$longValue6();
    void realmSet$longValue18(long value);
    void realmSet$longValue6(long value);
    void realmSet$longValue14(long value);
    void realmSet$longValue20(long value);
    boolean realmGet$flag5();
    boolean realmGet$flag12();
    void realmSet$longValue5(long value);
    boolean realmGet$flag1();
    long realmGet$longValue7();
    int realmGet$intValue3();
    long realmGet$longValue14();
    boolean realmGet$flag10();
    long realmGet$longValue4();
    long realmGet$longValue1();
    long realmGet$longValue10();
    int realmGet$intValue2();
    long realmGet$longValue20();
    boolean realmGet$flag3();
}
