package app.entity;

import io.realm.RealmObject;
import io.realm.x1_2;

/**
 * Only localId and content, both public. It has no wrappers, so callers use b, a, e and f.
 */
public class SyncLog extends RealmObject implements x1_2 {

    public long localId;
    //记录数据
    public String content;

    @Override
    public long b() {
        return localId;
    }

    @Override
    public void a(long localId) {
        this.localId = localId;
    }

    @Override
    public String e() {
        return content;
    }

    @Override
    public void f(String content) {
        this.content = content;
    }
}
