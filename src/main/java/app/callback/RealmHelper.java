/*
 * Manages two Realm databases: a shared one named "comm", set up by initRealm, and a
 * per-corporation one named "corp_" plus the id, set up by configCorpRealm. The helpers take a
 * flag where 1 selects comm and any other value selects the corp realm. Each helper opens an
 * instance, queries or writes inside it, and closes it through try-with-resources, so returned
 * objects are detached copies. initRealm must run before any helper. getCommRealm and getCorpRealm
 * return open instances that the caller closes.
 */
package app.callback;

import android.content.Context;

import app.logger.AppLog;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmMigration;

public abstract class RealmHelper {

  private RealmConfiguration commRealmConfig;
  private RealmConfiguration corpRealmConfig;

  protected abstract long getCorpId();

  protected abstract int getSchemaVersion();
  protected abstract RealmMigration getMigration();

  private Realm getRealm(int flag) {
    // Yields null for the corp realm until configCorpRealm has built a config.
    return flag == 1 ? Realm.getInstance(commRealmConfig) : (corpRealmConfig != null ? Realm.getInstance(corpRealmConfig) : null);
  }

  public void configCorpRealm() {
    long corpId = getCorpId();
    // Keeps the existing config when the corp is unchanged. An id of 0 also keeps the previous
    // config. For example, switching from corp 5 to corp 7 builds "corp_7", while switching from 5
    // to 0 keeps "corp_5".
    if (corpRealmConfig != null && corpRealmConfig.getRealmFileName().equals("corp_" + corpId)) {
      return;
    }
    if (corpId == 0) {
      return;
    }

    corpRealmConfig = new RealmConfiguration.Builder()
        .name("corp_" + corpId)
        .schemaVersion(getSchemaVersion())
        .migration(getMigration())
        .build();
    AppLog.logInfoArgs("DBHelper", "config db %s", corpRealmConfig);
  }

  public <T extends RealmObject> T copyFromRealm(int flag, T realmModel) {
    try (Realm realm = getRealm(flag)) {
      // The copy is taken before the instance closes, because managed Realm objects become
      // unusable once their instance is closed.
      return realm.copyFromRealm(realmModel);
    }
  }

  public <T extends RealmObject> void deleteFirst(int flag, Class<T> clazz, String n, String v) {
    try (Realm realm = getRealm(flag)) {
      T u = realm.where(clazz).equalTo(n, v).findFirst();
      if (u != null) {
        // A transaction is opened only when a match exists, and only the first match is deleted.
        realm.beginTransaction();
        u.deleteFromRealm();
        realm.commitTransaction();
      }
    }
  }

  public <T extends RealmObject> T findCopyByLong(int flag, Class<T> clazz, String n, long v) {
    try (Realm realm = getRealm(flag)) {
      T u = realm.where(clazz).equalTo(n, v).findFirst();
      return u != null ? realm.copyFromRealm(u) : u;
    }
  }

  /**
   * Same as {@link #findCopyByLong}: a detached copy of the first record whose long field equals
   * the value, or null.
   */
  public <T extends RealmObject> T findByProperty(int flag, Class<T> clazz, String n, long v) {
    return findCopyByLong(flag, clazz, n, v);
  }

  public <T extends RealmObject> T findCopyByString(int flag, Class<T> clazz, String n, String v) {
    try (Realm realm = getRealm(flag)) {
      T u = realm.where(clazz).equalTo(n, v).findFirst();
      return u != null ? realm.copyFromRealm(u) : u;
    }
  }

  public void initRealm(Context context) {
    Realm.init(context);
    commRealmConfig = new RealmConfiguration.Builder()
        .name("comm")
        .schemaVersion(getSchemaVersion())
        .migration(getMigration())
        .build();
  }

  public void saveObject(int flag, RealmObject q) {
    try (Realm realm = getRealm(flag)) {
      realm.beginTransaction();
      // Inserts the object, or overwrites the stored object with the same primary key.
      realm.copyToRealmOrUpdate(q);
      realm.commitTransaction();
    }
  }

  public Realm getCommRealm() {
    // The returned instance stays open and must be closed by the caller.
    return getRealm(1);
  }

  public Realm getCorpRealm() {
    return getRealm(2);
  }
}
