// Stand-in for Realm's RealmObject (Realm has no JVM native library): a model base class whose
// instance is "managed" while it is a row of an in-memory RealmStore.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store this object is a row of, or null while unmanaged. */
    transient RealmStore store;
    /** Set once this object's row has been deleted; a deleted object is no longer valid. */
    transient boolean deleted;

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final boolean isLoaded() {
        return true;
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        RealmStore s = object instanceof RealmObject ? ((RealmObject) object).store : null;
        if (s == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        s.remove(object);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        // Unmanaged objects are always valid; a managed one stops being valid once deleted.
        return !(object instanceof RealmObject) || !((RealmObject) object).deleted;
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObject && (((RealmObject) object).store != null || ((RealmObject) object).deleted);
    }
}
