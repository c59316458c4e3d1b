// Stand-in for the Realm proxy interface generated for SyncConfig (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_entity_SyncConfigRealmProxyInterface {
    String REALM_CLASS = "RealmLastData";
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "b", "a"},
            {"categoryFirsSync", "U0", "S0"},
            {"categoryLastId", "t", "k"},
            {"categoryModifyTime", "M1", "Q"},
            {"cityFirsSync", "N0", "R0"},
            {"cityLastId", "X0", "a1"},
            {"cityVersion", "s", "L0"},
            {"corpFirstSync", "q0", "K0"},
            {"corpLastId", "O0", "F"},
            {"corpModifyTime", "v1", "e1"},
            {"countryFirsSync", "J", "K"},
            {"countryLastId", "O", "f2"},
            {"countryVersion", "Z", "h0"},
            {"customerFirsSync", "k2", "T0"},
            {"customerLastId", "w", "C1"},
            {"customerModifyTime", "L1", "J0"},
            {"customerTagFirsSync", "g1", "d0"},
            {"customerTagLastId", "B", "T1"},
            {"customerTagModifyTime", "G", "M"},
            {"districtFirsSync", "l0", "N1"},
            {"districtLastId", "y0", "k0"},
            {"districtVersion", "W0", "e2"},
            {"productFirsSync", "A", "X"},
            {"productLastId", "W1", "H0"},
            {"productModifyTime", "V1", "D"},
            {"provinceFirsSync", "u0", "E1"},
            {"provinceLastId", "d1", "i1"},
            {"provinceVersion", "x0", "D1"},
            {"staffFirsSync", "b0", "c0"},
            {"staffLastId", "v0", "E0"},
            {"staffModifyTime", "M0", "D0"},
            {"storeFirsSync", "z0", "A0"},
            {"storeLastId", "i0", "j0"},
            {"storeModifyTime", "Z1", "n1"},
            {"warehouseFirsSync", "Y0", "d2"},
            {"warehouseLastId", "V0", "g0"},
            {"warehouseModifyTime", "r", "N"}
    };
    String REALM_PRIMARY_KEY = "id";

    boolean A();
    void A0(boolean flag3);
    long B();
    void C1(long longValue10);
    void D(long longValue11);
    void D0(long longValue3);
    void D1(int intValue2);
    void E0(long longValue4);
    void E1(boolean flag10);
    void F(long longValue2);
    long G();
    void H0(long longValue12);
    boolean J();
    void J0(long longValue9);
    void K(boolean flag9);
    void K0(boolean flag1);
    void L0(int intValue3);
    long L1();
    void M(long longValue16);
    long M0();
    long M1();
    void N(long longValue7);
    boolean N0();
    void N1(boolean flag12);
    long O();
    long O0();
    void Q(long longValue13);
    void R0(boolean flag11);
    void S0(boolean flag7);
    void T0(boolean flag5);
    void T1(long longValue15);
    boolean U0();
    long V0();
    long V1();
    int W0();
    long W1();
    void X(boolean flag6);
    long X0();
    boolean Y0();
    int Z();
    long Z1();
    void a(long localId);
    void a1(long longValue19);
    long b();
    boolean b0();
    void c0(boolean flag2);
    void d0(boolean flag8);
    long d1();
    void d2(boolean flag4);
    void e1(long longValue1);
    void e2(int intValue4);
    void f2(long longValue17);
    void g0(long longValue8);
    boolean g1();
    void h0(int intValue1);
    long i0();
    void i1(long longValue18);
    void j0(long longValue6);
    void k(long longValue14);
    void k0(long longValue20);
    boolean k2();
    boolean l0();
    void n1(long longValue5);
    boolean q0();
    long r();
    int s();
    long t();
    boolean u0();
    long v0();
    long v1();
    long w();
    int x0();
    long y0();
    boolean z0();
}
