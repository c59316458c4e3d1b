/*
 * Holds one selectable date range: a label, a type code, a selected flag, and start and end times
 * in epoch milliseconds, with type 1 marking the custom range. Both times start at -1 as an unset
 * marker, and formatMode chooses date-only or date-and-time text for the string getters.
 */
package com.cytatix.operator.common.date;

import com.cytatix.operator.utils.DateUtils;

public class DateRangeItem {
    protected String label;
    protected long startTime = -1L;
    protected long endTime = -1L;
    protected boolean selected;
    protected int type;
    int formatMode = 0;

    public int getFormatMode() {
        return formatMode;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEndTimeString() {
        // Format mode 0 gives dates only; any other value adds hours and minutes.
        return DateUtils.formatTime(endTime, formatMode == 0 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm");
    }

    public int getType() {
        return type;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStartTimeString() {
        return DateUtils.formatTime(startTime, formatMode == 0 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm");
    }

    public String getLabel() {
        return label;
    }

    public boolean isCustom() {
        return type == 1;
    }

    public DateRangeItem() { }

    public DateRangeItem(String label, boolean selected, int type) {
        this.label = label;
        this.selected = selected;
        this.type = type;
    }

    public void setFormatMode(int formatMode) {
        this.formatMode = formatMode;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Does nothing here, so a custom item keeps its times when the popup is shown again;
     * FixedDateRangeItem overrides it.
     */
    protected void reset(){

    }
}
