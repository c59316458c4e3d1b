/*
 * Keeps one process-wide language tag and builds java.util.Calendar objects for the locale it
 * names. setLanguage cleans up and stores the tag under a lock. getCurrentCalendar and
 * getCalendarAt build a fresh Locale from the tag on each call, so a calendar made before a
 * language change keeps its old locale.
 */
package com.cytatix.operator.manager;

import app.logger.AppLog;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LocaleManager
{
    private static volatile LocaleManager instance;

    /**
     * Starts empty, so calendars built before the first setLanguage use a Locale with an empty
     * language.
     */
    private String languageTag = "";

    private String country = "";

    private LocaleManager()
    {
    }

    public static LocaleManager getInstance()
    {
        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built instance, and the second check stops two racing threads from each creating one.
        if (instance == null)
        {
            synchronized (LocaleManager.class)
            {
                if (instance == null)
                {
                    instance = new LocaleManager();
                }
            }
        }

        return instance;
    }

    public Calendar getCurrentCalendar()
    {
        long cur = System.currentTimeMillis();
        Date curDate = new Date(cur);
        String languageMix = languageTag;
        // A tag with an underscore keeps only its first two characters, so "zh_CN" becomes "zh";
        // "en" passes through unchanged.
        if (languageMix.contains("_"))
        {
            languageMix = languageMix.substring(0, 2);
        }
        Calendar cal = Calendar.getInstance(new Locale(languageMix, country));
        cal.set(Calendar.AM_PM, Calendar.PM);
        cal.setTime(curDate);
        return cal;
    }

    /**
     * 返回指定时间的日历
     */
    public Calendar getCalendarAt(long tm)
    {
        // Same derivation as getCurrentCalendar, but for the given epoch milliseconds instead of
        // the clock.
        Date curDate = new Date(tm);
        String languageMix = languageTag;
        if (languageMix.contains("_"))
        {
            languageMix = languageMix.substring(0, 2);
        }
        Calendar cal = Calendar.getInstance(new Locale(languageMix, country));
        cal.set(Calendar.AM_PM, Calendar.PM);
        cal.setTime(curDate);
        return cal;
    }

    /**
     * 规范化语言代码（空时默认zh_CN，最多取前5位，in_ID转为id_ID）并记录日志
     */
    public void setLanguage(String language)
    {
        synchronized (this)
        {
            // A null argument throws NullPointerException here, before the lock does any work.
            if (language.isEmpty())
            {
                language = "zh_CN";
            }
            // For example, "en_US_POSIX" is cut to "en_US".
            if (language.length() > 5)
            {
                language = language.substring(0, 5);
            }
            if (language.equals("in_ID"))
                language = "id_ID";
            AppLog.logInfoArgs("I18NManager", "reloadData language %s %s", languageTag, language);
            languageTag = language;
        }
    }
}
