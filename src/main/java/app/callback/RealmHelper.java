package app.callback;

import android.content.Context;

import app.logger.AppLog;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.y_2;

public abstract class RealmHelper {

  private RealmConfiguration commRealmConfig;
  private RealmConfiguration corpRealmConfig;

  protected abstract long getCorpId();

  protected abstract int getSchemaVersion();
  protected abstract y_2 getMigration();

  private Realm getRealm(int flag) {
    // Flag 1 selects the comm database and any other flag selects the corp one. The corp one is
    // null until configCorpRealm has run with a nonzero corp id.
    return flag == 1 ? Realm.getInstance(commRealmConfig) : (corpRealmConfig != null ? Realm.getInstance(corpRealmConfig) : null);
  }

  public void configCorpRealm() {
    long corpId = getCorpId();
    if (corpRealmConfig != null && corpRealmConfig.m().equals("corp_" + corpId)) {
      return;
    }
    // Corp id 0 leaves any earlier corp config in place rather than clearing it.
    if (corpId == 0) {
      return;
    }

    corpRealmConfig = new RealmConfiguration.Builder()
        .d("corp_" + corpId)
        .e(getSchemaVersion())
        .c(getMigration())
        .a();
    AppLog.logInfoArgs("DBHelper", "config db %s", corpRealmConfig);
  }

  public <T extends RealmObject> T copyFromRealm(int flag, T realmModel) {
    // Each helper opens its own instance and closes it when the call returns.
    try (Realm realm = getRealm(flag)) {
      return realm.r0(realmModel);
    }
  }

  public <T extends RealmObject> void deleteFirst(int flag, Class<T> clazz, String n, String v) {
    try (Realm realm = getRealm(flag)) {
      T u = realm.where(clazz).h(n, v).m();
      if (u != null) {
        realm.a();
        u.p2();
        realm.B();
      }
    }
  }

  public <T extends RealmObject> T findCopyByLong(int flag, Class<T> clazz, String n, long v) {
    try (Realm realm = getRealm(flag)) {
      T u = realm.where(clazz).g(n, v).m();
      return u != null ? realm.r0(u) : u;
    }
  }

  public <T extends RealmObject> T findCopyByString(int flag, Class<T> clazz, String n, String v) {
    try (Realm realm = getRealm(flag)) {
      T u = realm.where(clazz).h(n, v).m();
      return u != null ? realm.r0(u) : u;
    }
  }

  /**
   * commRealmConfig is set only here, so this must run before any flag 1 access.
   */
  public void initRealm(Context context) {
    Realm.init(context);
    commRealmConfig = new RealmConfiguration.Builder()
        .d("comm")
        .e(getSchemaVersion())
        .c(getMigration())
        .a();
  }

  public void saveObject(int flag, RealmObject q) {
    try (Realm realm = getRealm(flag)) {
      realm.a();
      realm.K0(q);
      realm.B();
    }
  }

  /**
   * The caller owns the returned instance and must close it.
   */
  public Realm getCommRealm() {
    return getRealm(1);
  }

  /**
   * Returns null until configCorpRealm has set a corp config. The caller must close a non-null
   * result.
   */
  public Realm getCorpRealm() {
    return getRealm(2);
  }
}
