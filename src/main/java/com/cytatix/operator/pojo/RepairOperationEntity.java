/*
 * Mutable record of one operation on a repair order: who did it and when, an int type code with
 * its display name, and a list of detail lines. The accessors read and write fields directly, with
 * no checks. setSubContent stores the caller's list itself, so later changes to that list show
 * through getSubContent.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public final class RepairOperationEntity {
    private long createTime;
    private long operatorId;
    private String operatorName;
    private List<String> subContent;
    private int type;
    private String typeName;

    public final long getCreateTime() {
        return createTime;
    }

    public final long getOperatorId() {
        return operatorId;
    }

    public final String getOperatorName() {
        return operatorName;
    }

    public final List<String> getSubContent() {
        return subContent;
    }

    public final int getType() {
        return type;
    }

    public final String getTypeName() {
        return typeName;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }

    public final void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public final void setSubContent(List<String> subContent) {
        this.subContent = subContent;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Holds operation codes 1 to 9. typeName is set separately and is never derived from type
     * here, so the two can disagree.
     */
    public static final class Type {
        public static final int CANCEL = 4;
        public static final int CHANGE_COMPLETION_TIME = 7;
        public static final int CHANGE_REMARK = 3;
        public static final int CHANGE_STATUS = 6;
        public static final int CREATE = 1;
        public static final int EDIT = 2;
        /**
         * This is the only instance, since the constructor is private. The constants are static,
         * so callers never need it to read them.
         */
        public static final Type INSTANCE = new Type();
        public static final int OBSOLETE_RECEIVE = 9;
        public static final int PRINT = 5;
        public static final int RECEIVE = 8;

        private Type() {
        }
    }
}
