package com.cytatix.operator.manager;

import java.util.Calendar;

/**
 * The app's clock for dates shown and compared on screens (expiry, production dates, date
 * ranges), in the device's time zone.
 */
public class TimeManager {
    private static final TimeManager INSTANCE = new TimeManager();

    private TimeManager() {
    }

    public static TimeManager getInstance() {
        return INSTANCE;
    }

    /**
     * Now.
     */
    public Calendar getCurrentCalendar() {
        return Calendar.getInstance();
    }

    /**
     * The calendar at the given time (millis since the epoch).
     */
    public Calendar getCalendarAt(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }
}
