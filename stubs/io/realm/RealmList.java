// Stand-in for Realm's RealmList (Realm has no JVM native library): an ArrayList that the
// in-memory RealmStore uses for list fields of copied objects.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        for (E o : objects) {
            add(o);
        }
    }

    RealmList(Collection<? extends E> items) {
        super(items);
    }
}
