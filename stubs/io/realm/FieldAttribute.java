// Stand-in for Realm's FieldAttribute (Realm has no JVM native library): attributes of a field
// added through RealmObjectSchema.addField.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
