/*
 * Pairs a process id with its name in a small final holder with plain accessors; both start as 0
 * and null.
 */
package com.cytatix.operator.pojo;

public final class ProcessRouteProcess {

    private long processId;
    private String processName;

    public final long getProcessId(){return this.processId;}
    public final void setProcessId (long processId){this.processId = processId;}

    public final String getProcessName(){return this.processName;}
    public final void setProcessName(String processName){this.processName = processName;}

}
