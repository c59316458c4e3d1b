// Stand-in for Realm's Case (Realm has no JVM native library): case sensitivity of string
// conditions in a RealmQuery.
package io.realm;

public enum Case {
    SENSITIVE(true),
    INSENSITIVE(false);

    private final boolean value;

    Case(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
