/*
 * Holds an exhibition's id and name with a type.
 */
package com.cytatix.operator.remote.model.request;

public class FlowerCodeIdReq {
    public String exhibitionName;
    public int type;
    public long exhibitionId;
}
