package app.entity;

import io.realm.RealmObject;
import io.realm.app_entity_SyncConfigRealmProxyInterface;

/**
 * Realm entity of numbered settings. Accessor names do not follow field order, so check each body
 * before reusing one.
 */
public class SyncConfig extends RealmObject implements app_entity_SyncConfigRealmProxyInterface {
    private long localId;
    /**
     * Fields are public, so direct assignment bypasses the accessors. The constructor uses the
     * accessors.
     */
    public int intValue1,intValue2,intValue3,intValue4;
    public long longValue1,longValue2,longValue3,longValue4,longValue5,longValue6,longValue7,longValue8,
    longValue9,longValue10,longValue11,longValue12,longValue13,longValue14,longValue15,longValue16,
    longValue17,longValue18,longValue19,longValue20;
    /**
     * flag1 to flag7 start false by Java default. Only flag8 to flag12 are switched on by the
     * constructor.
     */
    public boolean flag1,flag2,flag3,flag4,flag5,flag6,flag7,flag8,flag9,flag10,flag11,flag12;

    public SyncConfig() {
        //flag8~flag12默认开启
        d0(true);
        K(true);
        E1(true);
        R0(true);
        N1(true);
    }

    @Override
    public long b() {
        return localId;
    }

    @Override
    public void a(long localId) {
        this.localId = localId;
    }

    /**
     * Int pairs: Z/h0 intValue1, x0/D1 intValue2, s/L0 intValue3, W0/e2 intValue4.
     */
    @Override
    public int Z() {
        return intValue1;
    }

    @Override
    public void h0(int intValue1) {
        this.intValue1 = intValue1;
    }

    /**
     * Long pairs: v1/e1 1, O0/F 2, M0/D0 3, v0/E0 4, Z1/n1 5, i0/j0 6, r/N 7, V0/g0 8, L1/J0 9,
     * w/C1 10. Then V1/D 11, W1/H0 12, M1/Q 13, t/k 14, B/T1 15, G/M 16, O/f2 17, d1/i1 18, X0/a1
     * 19, y0/k0 20.
     */
    @Override
    public long M0() {
        return longValue3;
    }

    @Override
    public void D0(long longValue3) {
        this.longValue3 = longValue3;
    }

    @Override
    public long v0() {
        return longValue4;
    }

    @Override
    public void E0(long longValue4) {
        this.longValue4 = longValue4;
    }

    @Override
    public long i0() {
        return longValue6;
    }

    @Override
    public void j0(long longValue6) {
        this.longValue6 = longValue6;
    }

    @Override
    public long v1() {
        return longValue1;
    }

    @Override
    public void e1(long longValue1) {
        this.longValue1 = longValue1;
    }

    @Override
    public long r() {
        return longValue7;
    }

    @Override
    public void N(long longValue7) {
        this.longValue7 = longValue7;
    }

    @Override
    public long O0() {
        return longValue2;
    }

    @Override
    public void F(long longValue2) {
        this.longValue2 = longValue2;
    }

    @Override
    public long V0() {
        return longValue8;
    }

    @Override
    public void g0(long longValue8) {
        this.longValue8 = longValue8;
    }

    @Override
    public long L1() {
        return longValue9;
    }

    @Override
    public void J0(long longValue9) {
        this.longValue9 = longValue9;
    }

    @Override
    public long w() {
        return longValue10;
    }

    @Override
    public void C1(long longValue10) {
        this.longValue10 = longValue10;
    }

    @Override
    public long V1() {
        return longValue11;
    }

    @Override
    public void D(long longValue11) {
        this.longValue11 = longValue11;
    }

    @Override
    public long W1() {
        return longValue12;
    }

    @Override
    public void H0(long longValue12) {
        this.longValue12 = longValue12;
    }

    @Override
    public long M1() {
        return longValue13;
    }

    @Override
    public void Q(long longValue13) {
        this.longValue13 = longValue13;
    }

    @Override
    public long t() {
        return longValue14;
    }

    @Override
    public void k(long longValue14) {
        this.longValue14 = longValue14;
    }

    @Override
    public long B() {
        return longValue15;
    }

    @Override
    public void T1(long longValue15) {
        this.longValue15 = longValue15;
    }

    @Override
    public long G() {
        return longValue16;
    }

    @Override
    public void M(long longValue16) {
        this.longValue16 = longValue16;
    }

    @Override
    public long O() {
        return longValue17;
    }

    @Override
    public void f2(long longValue17) {
        this.longValue17 = longValue17;
    }

    @Override
    public long d1() {
        return longValue18;
    }

    @Override
    public void i1(long longValue18) {
        this.longValue18 = longValue18;
    }

    @Override
    public long X0() {
        return longValue19;
    }

    @Override
    public void a1(long longValue19) {
        this.longValue19 = longValue19;
    }

    @Override
    public long y0() {
        return longValue20;
    }

    @Override
    public void k0(long longValue20) {
        this.longValue20 = longValue20;
    }

    /**
     * Flag pairs: q0/K0 1, b0/c0 2, z0/A0 3, Y0/d2 4, k2/T0 5, A/X 6, U0/S0 7, g1/d0 8, J/K 9,
     * u0/E1 10, N0/R0 11, l0/N1 12.
     */
    @Override
    public boolean q0() {
        return flag1;
    }

    @Override
    public void K0(boolean flag1) {
        this.flag1 = flag1;
    }

    @Override
    public boolean b0() {
        return flag2;
    }

    @Override
    public void c0(boolean flag2) {
        this.flag2 = flag2;
    }

    @Override
    public boolean z0() {
        return flag3;
    }

    @Override
    public void A0(boolean flag3) {
        this.flag3 = flag3;
    }

    @Override
    public boolean Y0() {
        return flag4;
    }

    @Override
    public void d2(boolean flag4) {
        this.flag4 = flag4;
    }

    @Override
    public boolean k2() {
        return flag5;
    }

    @Override
    public void T0(boolean flag5) {
        this.flag5 = flag5;
    }

    @Override
    public boolean A() {
        return flag6;
    }

    @Override
    public void X(boolean flag6) {
        this.flag6 = flag6;
    }

    @Override
    public boolean U0() {
        return flag7;
    }

    @Override
    public void S0(boolean flag7) {
        this.flag7 = flag7;
    }

    @Override
    public boolean g1() {
        return flag8;
    }

    @Override
    public void d0(boolean flag8) {
        this.flag8 = flag8;
    }

    /**
     * The intValue4 accessors sit among the flag accessors. Method order says nothing about the
     * field.
     */
    @Override
    public int W0() {
        return intValue4;
    }

    @Override
    public void e2(int intValue4) {
        this.intValue4 = intValue4;
    }

    @Override
    public boolean J() {
        return flag9;
    }

    @Override
    public void K(boolean flag9) {
        this.flag9 = flag9;
    }

    @Override
    public boolean u0() {
        return flag10;
    }

    @Override
    public void E1(boolean flag10) {
        this.flag10 = flag10;
    }

    @Override
    public boolean N0() {
        return flag11;
    }

    @Override
    public void R0(boolean flag11) {
        this.flag11 = flag11;
    }

    @Override
    public boolean l0() {
        return flag12;
    }

    @Override
    public void N1(boolean flag12) {
        this.flag12 = flag12;
    }

    @Override
    public int s() {
        return intValue3;
    }

    @Override
    public void L0(int intValue3) {
        this.intValue3 = intValue3;
    }

    @Override
    public int x0() {
        return intValue2;
    }

    @Override
    public void D1(int intValue2) {
        this.intValue2 = intValue2;
    }

    /**
     * The longValue5 accessors come last, apart from the other long fields.
     */
    @Override
    public long Z1() {
        return longValue5;
    }

    @Override
    public void n1(long longValue5) {
        this.longValue5 = longValue5;
    }

    // region Sync cursors by sync type (the SyncLoader modules): 0 corp, 1 staff, 2 store,
    // 3 warehouse, 4 customer, 5 product, 6 category, 7 customer tag, 8 country, 9 province,
    // 10 city, 11 district. Types 0 to 7 keep a modify time, types 8 to 11 a version.

    /** Type 0 (corp). */
    public boolean isFirstSyncType0() {
        return q0();
    }

    public void setFirstSyncType0(boolean firstSync) {
        K0(firstSync);
    }

    public long getLastIdType0() {
        return O0();
    }

    public void setLastIdType0(long lastId) {
        F(lastId);
    }

    public long getModifyTimeType0() {
        return v1();
    }

    public void setModifyTimeType0(long value) {
        e1(value);
    }

    /** Type 1 (staff). */
    public boolean isFirstSyncType1() {
        return b0();
    }

    public void setFirstSyncType1(boolean firstSync) {
        c0(firstSync);
    }

    public long getLastIdType1() {
        return v0();
    }

    public void setLastIdType1(long lastId) {
        E0(lastId);
    }

    public long getModifyTimeType1() {
        return M0();
    }

    public void setModifyTimeType1(long value) {
        D0(value);
    }

    /** Type 2 (store). */
    public boolean isFirstSyncType2() {
        return z0();
    }

    public void setFirstSyncType2(boolean firstSync) {
        A0(firstSync);
    }

    public long getLastIdType2() {
        return i0();
    }

    public void setLastIdType2(long lastId) {
        j0(lastId);
    }

    public long getModifyTimeType2() {
        return Z1();
    }

    public void setModifyTimeType2(long value) {
        n1(value);
    }

    /** Type 3 (warehouse). */
    public boolean isFirstSyncType3() {
        return Y0();
    }

    public void setFirstSyncType3(boolean firstSync) {
        d2(firstSync);
    }

    public long getLastIdType3() {
        return V0();
    }

    public void setLastIdType3(long lastId) {
        g0(lastId);
    }

    public long getModifyTimeType3() {
        return r();
    }

    public void setModifyTimeType3(long value) {
        N(value);
    }

    /** Type 4 (customer). */
    public boolean isFirstSyncType4() {
        return k2();
    }

    public void setFirstSyncType4(boolean firstSync) {
        T0(firstSync);
    }

    public long getLastIdType4() {
        return w();
    }

    public void setLastIdType4(long lastId) {
        C1(lastId);
    }

    public long getModifyTimeType4() {
        return L1();
    }

    public void setModifyTimeType4(long value) {
        J0(value);
    }

    /** Type 5 (product). */
    public boolean isFirstSyncType5() {
        return A();
    }

    public void setFirstSyncType5(boolean firstSync) {
        X(firstSync);
    }

    public long getLastIdType5() {
        return W1();
    }

    public void setLastIdType5(long lastId) {
        H0(lastId);
    }

    public long getModifyTimeType5() {
        return V1();
    }

    public void setModifyTimeType5(long value) {
        D(value);
    }

    /** Type 6 (category). */
    public boolean isFirstSyncType6() {
        return U0();
    }

    public void setFirstSyncType6(boolean firstSync) {
        S0(firstSync);
    }

    public long getLastIdType6() {
        return t();
    }

    public void setLastIdType6(long lastId) {
        k(lastId);
    }

    public long getModifyTimeType6() {
        return M1();
    }

    public void setModifyTimeType6(long value) {
        Q(value);
    }

    /** Type 7 (customer tag). */
    public boolean isFirstSyncType7() {
        return g1();
    }

    public void setFirstSyncType7(boolean firstSync) {
        d0(firstSync);
    }

    public long getLastIdType7() {
        return B();
    }

    public void setLastIdType7(long lastId) {
        T1(lastId);
    }

    public long getModifyTimeType7() {
        return G();
    }

    public void setModifyTimeType7(long value) {
        M(value);
    }

    /** Type 8 (country). */
    public boolean isFirstSyncType8() {
        return J();
    }

    public void setFirstSyncType8(boolean firstSync) {
        K(firstSync);
    }

    public long getLastIdType8() {
        return O();
    }

    public void setLastIdType8(long lastId) {
        f2(lastId);
    }

    public int getVersionType8() {
        return Z();
    }

    public void setVersionType8(int value) {
        h0(value);
    }

    /** Type 9 (province). */
    public boolean isFirstSyncType9() {
        return u0();
    }

    public void setFirstSyncType9(boolean firstSync) {
        E1(firstSync);
    }

    public long getLastIdType9() {
        return d1();
    }

    public void setLastIdType9(long lastId) {
        i1(lastId);
    }

    public int getVersionType9() {
        return x0();
    }

    public void setVersionType9(int value) {
        D1(value);
    }

    /** Type 10 (city). */
    public boolean isFirstSyncType10() {
        return N0();
    }

    public void setFirstSyncType10(boolean firstSync) {
        R0(firstSync);
    }

    public long getLastIdType10() {
        return X0();
    }

    public void setLastIdType10(long lastId) {
        a1(lastId);
    }

    public int getVersionType10() {
        return s();
    }

    public void setVersionType10(int value) {
        L0(value);
    }

    /** Type 11 (district). */
    public boolean isFirstSyncType11() {
        return l0();
    }

    public void setFirstSyncType11(boolean firstSync) {
        N1(firstSync);
    }

    public long getLastIdType11() {
        return y0();
    }

    public void setLastIdType11(long lastId) {
        k0(lastId);
    }

    public int getVersionType11() {
        return W0();
    }

    public void setVersionType11(int value) {
        e2(value);
    }

    /**
     * The product sync point (type 5): its modify time and its last id, which an offline data
     * upgrade rewinds so that the products are pulled again.
     */
    public long getSyncTime() {
        return V1();
    }

    public void setSyncTime(long modifyTime) {
        D(modifyTime);
    }

    public void setSyncCursor(long lastId) {
        H0(lastId);
    }

    // endregion
}
