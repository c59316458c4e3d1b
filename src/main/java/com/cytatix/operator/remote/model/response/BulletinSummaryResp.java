/*
 * Holds bulletin counts by kind, each an int that stays zero when unset.
 */
package com.cytatix.operator.remote.model.response;

public class BulletinSummaryResp {
    public int activityCount;
    public int functionCount;
    public int systemCount;
    public int productChangeCount;
    public int protocolCount;
    public int borrowCount;
}
