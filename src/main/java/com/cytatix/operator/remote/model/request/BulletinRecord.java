/*
 * Holds a batch of bulletin items with the staff, role and position they were recorded for; items
 * starts empty.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class BulletinRecord {
    public List<BulletinItem> items = new ArrayList<>();
    public int activeEvent;
    public long corpId;
    public int position;
    public long staffId;
    public int staffRole;
    public long skimDuration;

    /**
     * Identifies one bulletin by its id and type.
     */
    public static class BulletinItem {
        public int type;
        public long bulletinId;
    }
}
