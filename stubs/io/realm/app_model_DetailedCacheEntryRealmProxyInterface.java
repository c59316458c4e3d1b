// Stand-in for the Realm proxy interface generated for DetailedCacheEntry (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_model_DetailedCacheEntryRealmProxyInterface {
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "l2", "p0"},
            {"code", "t1", "I"},
            {"createdAt", "u1", "n0"},
            {"deletedAt", "m", "u"},
            {"flags", "R1", "z1"},
            {"image", "l", "S1"},
            {"ownerId", "n", "s1"},
            {"remark", "c2", "Y1"},
            {"sortOrder", "g2", "O1"},
            {"status", "Z0", "L"},
            {"subtitle", "F1", "f1"},
            {"syncTime", "e0", "f0"},
            {"title", "x", "I1"},
            {"type", "a2", "i2"},
            {"updatedAt", "o1", "o0"},
            {"version", "R", "t0"}
    };
    String REALM_PRIMARY_KEY = "id";

    String F1();
    void I(String code);
    void I1(String title);
    void L(int status);
    void O1(int sortOrder);
    int R();
    int R1();
    void S1(String image);
    void Y1(String remark);
    int Z0();
    int a2();
    String c2();
    long e0();
    void f0(long syncTime);
    void f1(String subtitle);
    int g2();
    void i2(int type);
    String l();
    long l2();
    long m();
    long n();
    void n0(long createdAt);
    void o0(long updatedAt);
    long o1();
    void p0(long id);
    void s1(long ownerId);
    void t0(int version);
    String t1();
    void u(long deletedAt);
    long u1();
    String x();
    void z1(int flags);
}
