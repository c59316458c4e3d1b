/*
 * Date-range item whose start and end are computed from its type by DateUtils.getRangeByType and
 * loaded lazily whenever either time is still -1. reset marks both times as unset again, so the
 * next read recomputes them. The string getters always format dates only and ignore formatMode.
 */
package com.cytatix.operator.common.date;

import com.cytatix.operator.utils.DateUtils;

/**
 * 按钮的时间段是不可变，因此不能修改起止时间
 */
public  class FixedDateRangeItem extends DateRangeItem {

    public FixedDateRangeItem() {
        super();
    }

    private void loadFixedRange() {
        // Both fields are filled from one lookup, so reading either time loads the pair.
        long[] range = DateUtils.getRangeByType(type);
        startTime = range[0];
        endTime = range[1];
    }

    @Override
    public long getEndTime() {
        if (endTime == -1) {
            loadFixedRange();
        }
        return super.getEndTime();
    }

    @Override
    public long getStartTime() {
        if (startTime == -1) {
            loadFixedRange();
        }
        return super.getStartTime();
    }

    @Override
    protected void reset() {
        startTime = -1;
        endTime = -1;
    }

    public FixedDateRangeItem(String label, boolean selected, int type) {
        super(label, selected, type);
    }

    @Override
    public String getEndTimeString() {
        return DateUtils.formatTime(getEndTime(), "yyyy-MM-dd");
    }

    @Override
    public String getStartTimeString() {
        return DateUtils.formatTime(getStartTime(), "yyyy-MM-dd");
    }

    /**
     * Setting either time always throws a RuntimeException.
     */
    @Override
    public void setEndTime(long endTime) {
        throw new RuntimeException("fixed Date can no be set startTime or endTime");
    }

    @Override
    public void setStartTime(long startTime) {
        throw new RuntimeException("fixed Date can no be set startTime or endTime");
    }
}
