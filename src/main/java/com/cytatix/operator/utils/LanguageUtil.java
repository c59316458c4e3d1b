/*
 * Works out the app locale from a stored language id, or for id 0 from the locale saved in
 * AppConfig, and pushes it into the application Resources and the process default locale. The same
 * locale maps to a numeric language type and to a locale code, which also picks the country name
 * in currency labels. Currency names and symbols come from a stored currency list or from a
 * built-in sixteen-entry fallback kept in one order, so the corporation's currency type indexes
 * both lists alike. The chosen symbol is cached until it is cleared.
 */
package com.cytatix.operator.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import app.config.AppConfig;
import app.logger.AppLog;
import app.resource.StringResourceIds;

import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Currency;
import com.cytatix.operator.remote.KpOperatorApiManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageUtil {

    private static final String tag = "s" + 1;
    /**
     * Cached result of getCurrencySymbol. While it is non-null, a changed currency setting or
     * currency list is not seen until clearCachedCurrencySymbol runs.
     */
    private static String currencySymbol;

    public static Locale getSavedLocale() {
        return AppConfig.getInstance().getLocale();
    }

    /**
     * Returns the string in Chinese or English whatever the app language is. createLocaleContext
     * changes the Configuration that getResources() returns rather than a copy, so the second call
     * sets it back to the app locale. Its string result is discarded.
     */
    public static String getLocalizedString(Context context, boolean chinese, int resId) {
        Locale locale = chinese ? Locale.CHINESE : Locale.ENGLISH;
        Context ctx = createLocaleContext(context, locale);
        String ret = ctx.getString(resId);
        createLocaleContext(context, getAppLocale()).getString(resId);
        return ret;
    }

    public static Context wrapWithAppLocale(Context context) {
        Locale loc = getAppLocale();
        return createDefaultLocaleContext(context, loc);
    }

    /**
     * With follow-system on, the system locale is saved before resources are updated, so that id 0
     * resolves to it. With it off, the app restarts only when restart is true.
     */
    public static void updateLocale(Context context, boolean restart) {
        if (ConfigUtils.DeviceChecker.isFollowSystemLanguage()) {
            syncSystemLanguage();
            // Called for its Locale.setDefault side effect; the returned context is dropped.
            wrapWithAppLocale(context);
            updateResourcesLocale(context);
        } else if (restart) {
            SystemUtils.restartApp();
        }
    }

    public static void syncSystemLanguage() {
        // From API 24 this is the first of the user's preferred locales; before that it is the JVM
        // default.
        Locale systemCurrent = ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? LocaleList.getDefault().get(0) : Locale.getDefault());
        AppConfig.getInstance().setLocale(systemCurrent);
        AppLog.logInfoArgs(tag, "system current language %s", systemCurrent.getLanguage());
    }

    public static void updateResourcesLocale(Context context) {
        // Edits the application Resources' own Configuration object, and updateConfiguration at
        // the end applies it.
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = getAppLocale();
        configuration.locale = locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            // Also changes the process-wide default LocaleList and Locale, so default-locale
            // formatting follows the app language.
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            context.getApplicationContext().createConfigurationContext(configuration);
            Locale.setDefault(locale);
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static Context createLocaleContext(Context context, Locale locale) {
        Configuration conf = context.getResources().getConfiguration();
        conf.setLocale(locale);
        return context.createConfigurationContext(conf);
    }

    private static Context createDefaultLocaleContext(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Works on a copy, so the Resources' configuration stays as it is, unlike
        // createLocaleContext.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static Locale getAppLocale() {
        // Ids 1 to 5 map to fixed locales and unknown ids to English. For 0 the saved locale is
        // kept only if its language is zh, en, ru or vi: a saved French locale gives English,
        // while a saved vi_VN stays vi_VN.
        int languageId = LanguageUtil.getLanguageId();
        switch (languageId) {
            case 0:
                Locale locale = getSavedLocale();
                if (locale.getLanguage().equals("zh")
                        || locale.getLanguage().equals("en")
                        || locale.getLanguage().equals("ru")
                        || locale.getLanguage().equals("vi")) {
                    return locale;
                }
                return Locale.ENGLISH;
            case 1:
                //设置中文
                return Locale.SIMPLIFIED_CHINESE;
            case 2:
                //设置繁体
                return Locale.TRADITIONAL_CHINESE;
            case 3:
                //设置英文;
                return Locale.ENGLISH;
            case 4:
                //设置俄语
                return new Locale("ru", "RU");
            case 5:
                //设置越南语
                return new Locale("vi", "VN");
            default:
                return Locale.ENGLISH;
        }
    }

    public static int getLanguageId() {
        return SpUtil.getDefaultPreferences().getInt("LanguageId", 0);
    }

    public static void setLanguage(Context context, int languageType) {
        // apply() updates the in-memory preferences at once, so updateResourcesLocale below
        // already reads the new id.
        SpUtil.getDefaultPreferences().edit().putInt("LanguageId", languageType).apply();
        KpOperatorApiManager.getInstance().refreshLanguage();
        LanguageUtil.updateResourcesLocale(context);
    }

    /**
     * Non-zero ids are returned as they are. For 0 the app locale maps by country, CN to 1 and TW
     * or HK to 2, then by language, en to 3, ru to 4 and vi to 5. It keeps 0 if none match; a
     * saved vi_VN gives 5.
     */
    public static int getLanguageType() {
        int type = getLanguageId();
        if (type == 0) {
            Locale localeCN = getAppLocale();
            if (localeCN.getCountry().equals("CN")) {
                type = 1;
            } else if (localeCN.getCountry().equals("TW") || localeCN.getCountry().equals("HK")) {
                type = 2;
            } else if (localeCN.getLanguage().equals("en")) {
                type = 3;//其他国家使用en
            } else if (localeCN.getLanguage().equals("ru")) {
                type = 4;
            } else if (localeCN.getLanguage().equals("vi")) {
                type = 5;
            }
        }
        return type;
    }

    public static String getYuanSymbol() {
        return "¥";
    }

    /**
     * Country is tested before language: CN gives zh_CN, TW or HK gives zh_TW, RU gives ru_RU,
     * language vi gives vi_VN, and anything else gives en_US. Locale.ENGLISH has no country and
     * ends at en_US.
     */
    public static String getLocaleCode() {
        //国家+语言
        Locale localeCN = getAppLocale();
        if (localeCN.getCountry().equals("CN")) {
            return "zh_CN";
        } else if (localeCN.getCountry().equals("TW") || localeCN.getCountry().equals("HK")) {
            return "zh_TW";
        } else if (localeCN.getCountry().equals("RU")) {
            return "ru_RU";
        } else if (localeCN.getLanguage().equals("vi")) {
            return "vi_VN";
        }
        return "en_US";
    }

    /**
     * The whole symbol list is loaded and the entry at getCurrencyType is kept. With the built-in
     * list and type 1 the cached symbol is "$".
     */
    public static String getCurrencySymbol() {//默认货币
        if (currencySymbol != null) {
            return currencySymbol;
        }
        List<String> list = getCurrencySymbols();
        int type = getCurrencyType();
        currencySymbol = list.get(type);
        return currencySymbol;
    }

    public static void clearCachedCurrencySymbol() {
        currencySymbol = null;
    }

    public static int getCurrencyType() {
        int type = CorpSettingUtils.getCorporationSetting().currencyType;
        // An index at or past the list's size falls back to the first entry, so type 20 with the
        // sixteen built-in symbols becomes 0.
        if (type >= getCurrencySymbols().size()) {
            type = 0;
        }
        return type;
    }

    public static List<String> getCurrencyNames(Context context) {
        // Loaded on every call; an empty list selects the built-in labels.
        List<Currency> list = DataManager.getInstance().loadUserJsonList("local.currency", Currency.class);
        List<String> currencyShowNames = new ArrayList<>();
        // The same sixteen currencies in the same order as the built-in symbols, so one index
        // gives a matching name and symbol.
        if (list.isEmpty()) {
            currencyShowNames.add(context.getString(StringResourceIds.currency_cny));
            currencyShowNames.add(context.getString(StringResourceIds.currency_usd));
            currencyShowNames.add(context.getString(StringResourceIds.currency_eur));
            currencyShowNames.add(context.getString(StringResourceIds.currency_hk));
            currencyShowNames.add(context.getString(StringResourceIds.currency_mop));
            currencyShowNames.add(context.getString(StringResourceIds.currency_uk));
            currencyShowNames.add(context.getString(StringResourceIds.currency_kz));
            currencyShowNames.add(context.getString(StringResourceIds.currency_ph));
            currencyShowNames.add(context.getString(StringResourceIds.currency_rus));
            currencyShowNames.add(context.getString(StringResourceIds.currency_my));
            currencyShowNames.add(context.getString(StringResourceIds.currency_buk));
            currencyShowNames.add(context.getString(StringResourceIds.currency_tw));
            currencyShowNames.add(context.getString(StringResourceIds.currency_cog));
            currencyShowNames.add(context.getString(StringResourceIds.currency_sg));
            currencyShowNames.add(context.getString(StringResourceIds.currency_r));
            currencyShowNames.add(context.getString(StringResourceIds.currency_vnd));
        } else {
            for (Currency currency : list) {
                String localCode = getLocaleCode();
                String currencyCountryName;
                // zh_CN and zh_TW have their own name fields; ru_RU, vi_VN and en_US all take the
                // English one.
                if (localCode.equals("zh_CN")) {
                    currencyCountryName = currency.currencyCountryNameZhCn;
                } else if (localCode.equals("zh_TW")) {
                    currencyCountryName = currency.currencyCountryNameZhTw;
                } else {
                    currencyCountryName = currency.currencyCountryNameEnUs;
                }
                // Symbol, then abbreviation and country name in brackets: "$", "USD" and "United
                // States" give "$(USD,United States)".
                currencyShowNames.add(String.format("%s(%s,%s)",
                        currency.currencySymbol,
                        currency.currencyAbbreviation,
                        currencyCountryName
                ));
            }
        }
        return currencyShowNames;
    }

    public static List<String> getCurrencySymbols() {
        List<Currency> list = DataManager.getInstance().loadUserJsonList("local.currency", Currency.class);
        List<String> currencySymbolList = new ArrayList<>();
        // Read the same way as in getCurrencyNames, so both lists share one order.
        if (list.isEmpty()) {
            currencySymbolList.add(getYuanSymbol());
            currencySymbolList.add("$");
            currencySymbolList.add("€");
            currencySymbolList.add("HK$");
            currencySymbolList.add("PAT");
            currencySymbolList.add("￡");
            currencySymbolList.add("〒");
            currencySymbolList.add("PHP");
            currencySymbolList.add("₽");
            currencySymbolList.add("RM");
            currencySymbolList.add("K");
            currencySymbolList.add("NT$");
            currencySymbolList.add("XAF");
            currencySymbolList.add("S$");
            currencySymbolList.add("R");
            currencySymbolList.add("₫");
        } else {
            for (Currency currency : list) {
                currencySymbolList.add(currency.currencySymbol);
            }
        }
        return currencySymbolList;
    }
}
