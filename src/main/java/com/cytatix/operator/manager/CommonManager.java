/*
 * Wraps the operator backend calls for region and industry lookups, the app update check,
 * bulletins, point rules, customer and order points, and upload of local log files, each as an
 * RxJava subscription whose Disposable goes back to the caller. Most public methods call one
 * endpoint on apiProvider.get() with a form map or a request object, apply
 * applySchedulersTransformer, and hand resp.data to a Callback, often through a static on… helper
 * that skips a null callback; failures go to SimpleErrorConsumer. State kept across calls is the
 * cached appRelease, two page loaders, and three SharedPreferences keys: last_upload_log_time,
 * daily_settlement_day and flash_bulletin. For log upload, uploadLocalLogs picks the files,
 * compressLogFiles deflates them, and uploadLogFile and addLogRecord send them; the day
 * uploadLogFile stores is what isLogFileNewer compares against on the next run.
 */
package com.cytatix.operator.manager;

import app.callback.BasePresenter;
import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.config.AppConfig;
import com.cytatix.operator.manager.CorporationManager.CustomerEvent;
import app.logger.AppLog;

import androidx.annotation.NonNull;

import com.cytatix.operator.pojo.AdjustPoint;
import com.cytatix.operator.pojo.AppRelease;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.pojo.BulletinConfig;
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.pojo.City;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.CustomerPoint;
import com.cytatix.operator.pojo.District;
import com.cytatix.operator.pojo.Industry;
import com.cytatix.operator.pojo.OrderPoint;
import com.cytatix.operator.pojo.PointRule;
import com.cytatix.operator.pojo.Province;
import com.cytatix.operator.pojo.StaffRead;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.BulletinListReq;
import com.cytatix.operator.remote.model.request.BulletinRecord;
import com.cytatix.operator.remote.model.request.PointDetail;
import com.cytatix.operator.remote.model.request.PointDetailRequest;
import com.cytatix.operator.remote.model.response.BulletinSummaryResp;
import com.cytatix.operator.utils.AppFileUtil;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DigitChecker;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SpUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.Deflater;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommonManager extends BasePresenter {

    /**
     * Pager for point detail pages. requestPage casts every request to PointDetailRequest, so
     * requests given to this loader must be of that subtype or the cast throws ClassCastException.
     */
    private final PageLoader<PointDetail> pointDetailPager = new PageLoader<PointDetail>(
            "CommonManager") {
        @Override
        public Observable<ApiRespPageList<PointDetail>> requestPage(PageRequest pageRequest) {
            return apiProvider.get().getPointDetailListPage((PointDetailRequest) pageRequest);
        }
    };

    /**
     * Pager for the staff bulletin list. Each page request is cast to BulletinListReq, and its
     * staffId and corpId are overwritten with the current session's values before it is sent,
     * replacing any values the caller set.
     */
    private PageLoader<BulletinStaffMsg> bulletinStaffPager = new PageLoader<BulletinStaffMsg>(
            "CommonManager") {
        @Override
        public Observable<ApiRespPageList<BulletinStaffMsg>> requestPage(
                PageRequest pageRequest) {
            BulletinListReq request = (BulletinListReq) pageRequest;
            request.staffId = SessionManager.getInstance().getStaffId();
            request.corpId = sessionProvider.get().getCorpId();
            return apiProvider.get().getBulletinList(request);
        }
    };

    /**
     * Last release returned by checkAppUpdate2. It is null until a check succeeds and is replaced
     * by each later successful check.
     */
    private AppRelease appRelease;

    /**
     * Loads the provinces of a country. When shouldShowAllProvince is set and countryId is not -1,
     * a synthetic 所有省 entry with provinceId -1 is put at index 0. -1 is the id fetchCountries
     * gives its 所有国家 entry, so picking that entry adds no "all" child, and false is passed as
     * SimpleErrorConsumer's second argument. For example, countryId 86 with the flag set yields
     * [所有省, …], while countryId -1 yields the plain list.
     */
    public Disposable fetchProvinces(final boolean shouldShowAllProvince, final long countryId,
                                     final Callback<List<Province>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("countryId", countryId);

        Disposable disposable = apiProvider.get().getProvinceList(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(listApiRespList -> {
                            // The sentinel goes into the response's own list, so callers receive
                            // it as the first element and must treat id -1 as "all".
                            if (shouldShowAllProvince && countryId != -1) {
                                Province province = new Province();
                                province.provinceId = -1;
                                province.provinceName = "所有省";
                                listApiRespList.data.add(0, province);
                            }
                            callback.onSuccess(listApiRespList.data);
                        }
                        , new SimpleErrorConsumer(callback, countryId != -1));
        return disposable;
    }

    /**
     * Same pattern one level down: cities of a province. A 所有市 entry with cityId -1 is prepended
     * when shouldShowAllCounty is set and provinceId is not -1, which is the id of fetchProvinces'
     * 所有省 entry.
     */
    public Disposable fetchCities(final boolean shouldShowAllCounty, final long provinceId,
                                  final Callback<List<City>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("provinceId", provinceId);

        Disposable disposable = apiProvider.get().getCityList(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(listApiRespList -> {
                            if (shouldShowAllCounty && provinceId != -1) {
                                City city = new City();
                                city.cityId = -1;
                                city.cityName = "所有市";
                                listApiRespList.data.add(0, city);
                            }
                            callback.onSuccess(listApiRespList.data);
                        }
                        , new SimpleErrorConsumer(callback, provinceId != -1));
        return disposable;
    }

    /**
     * Districts of a city. 所有区 (districtId -1) is prepended when shouldShowAllCity is set and
     * cityId is not -1, the id of fetchCities' 所有市 entry; a -1 parent also passes false to the
     * error consumer.
     */
    public Disposable fetchDistricts(final boolean shouldShowAllCity, final long cityId,
                                     final Callback<List<District>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityId", cityId);

        Disposable disposable = apiProvider.get().getDistrictList(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(listApiRespList -> {
                            if (shouldShowAllCity && cityId != -1) {
                                District district = new District();
                                district.districtId = -1;
                                district.districtName = "所有区";
                                listApiRespList.data.add(0, district);
                            }
                            callback.onSuccess(listApiRespList.data);
                        }
                        , new SimpleErrorConsumer(callback, cityId != -1));
        return disposable;
    }

    /**
     * Countries have no parent id, so the 所有国家 entry (countryId -1) depends only on the flag, and
     * the error consumer uses its one-argument form.
     */
    public Disposable fetchCountries(final boolean shouldShowAllCountry,
                                     final Callback<List<Country>> callback) {
        Disposable disposable =
                apiProvider.get().getCountryList().compose(applySchedulersTransformer())
                        .subscribe(listApiRespList -> {
                                    if (shouldShowAllCountry) {
                                        Country country = new Country();
                                        country.countryId = -1;
                                        country.countryName = "所有国家";
                                        listApiRespList.data.add(0, country);
                                    }
                                    callback.onSuccess(listApiRespList.data);
                                }
                                , new SimpleErrorConsumer(callback));
        return disposable;
    }


    /**
     * Unlike the region fetchers, the success path tolerates a null callback; the list is passed
     * through unchanged, with no "all" entry.
     */
    public Disposable fetchIndustries(final Callback<List<Industry>> callback) {
        Disposable disposable =
                apiProvider.get().getIndustryList().compose(applySchedulersTransformer())
                        .subscribe(listApiRespList -> {
                                    if (callback != null) {
                                        callback.onSuccess(listApiRespList.data);
                                    }
                                }
                                , new SimpleErrorConsumer(callback));
        return disposable;
    }

    /**
     * Stores the release before notifying, so getAppRelease already returns it while
     * callback.onSuccess runs.
     */
    private void onAppReleaseLoaded(Callback<AppRelease> callback, ApiResp<AppRelease> resp)
            throws Exception {
        appRelease = resp.data;
        callback.onSuccess(appRelease);
    }

    public AppRelease getAppRelease() {
        return appRelease;
    }

    /**
     * Sends platform as the configured target API and releaseCode as the app key; a successful
     * reply is cached through onAppReleaseLoaded.
     */
    public Disposable checkAppUpdate2(Callback<AppRelease> callback) {
        AppLog.logInfo("CommonManager", "checkAppUpdate start");
        Map<String, Object> form = new HashMap<>();
        form.put("platform", AppConfig.getInstance().getTargetApi());
        form.put("releaseCode", AppConfig.getInstance().getAppKey());
        return apiProvider.get().checkAppUpdate(KpOperatorApiManager.create(form))
                .compose(applySchedulersTransformer())
                .subscribe(appReleaseApiResp -> onAppReleaseLoaded(callback, appReleaseApiResp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Joins the given files, in list order, into one buffer of totalSize bytes, each at its
     * running offset, then deflates that buffer with java.util.zip.Deflater at its default level
     * and zlib format. totalSize must equal the sum of the files' lengths, as uploadLocalLogs
     * computes it.
     */
    private byte[] compressLogFiles(List<File> logFiles, long totalSize) throws IOException {
        byte[] allBytes = new byte[(int) totalSize];

        int index = 0;
        for (File file : logFiles) {
            try (InputStream inputStream = new FileInputStream(file)) {
                inputStream.read(allBytes, index, (int) file.length());
            }
            index += file.length();
        }

        // The output starts at the input size. If the deflater is not finished after the first
        // call, the loop below grows the buffer.
        byte[] output = new byte[(int) totalSize];
        Deflater deflater = new Deflater();
        deflater.setInput(allBytes);
        deflater.finish();
        int compressedDataLength = deflater.deflate(output);
        // Each pass grows the buffer to twice its size plus one and deflates into the unused tail.
        // The +1 keeps a zero-length buffer (all files empty, totalSize 0) growing: 0 → 1 → 3. For
        // example, 1000 bytes that did not fit grow the buffer to 2001.
        while (!deflater.finished()) {
            output = Arrays.copyOf(output, output.length * 2 + 1);
            compressedDataLength += deflater.deflate(output, compressedDataLength,
                    output.length - compressedDataLength);
        }
        // end() frees the deflater's native memory; the result is then trimmed to the bytes
        // actually written.
        deflater.end();
        return Arrays.copyOf(output,compressedDataLength);
    }

    /**
     * Registers a stored log archive with the server: logType is the target API, deviceUuid is the
     * device, and logText is the URL FileUploadManager builds from the remote path. The success
     * path only logs; failures go to a SimpleErrorConsumer with no callback and false.
     */
    private Disposable addLogRecord(final String url) {
        final Map<String, Object> form = paramsProvider.get();
        form.put("logType", AppConfig.getInstance().getTargetApi());
        form.put("deviceUuid", SessionManager.getInstance().getDevice().uuid);
        form.put("logText",FileUploadManager.getFileUrl(url));

        return apiProvider.get()
                .addLogRecord(KpOperatorApiManager.create(form))
                .compose(applySchedulersTransformer())
                .subscribe(
                        resp -> {
                            AppLog.logInfo("CommonManager", "addLogRecord success");
                        },
                        new SimpleErrorConsumer(null, false));
    }

    /**
     * Returns true only when lastUploadTime is non-zero and the digits between the file name's
     * last '_' and last '.' parse to a larger number; for example, a suffix of 20 against 10
     * counts as newer. lastUploadTime holds the yyyyMMdd integer that uploadLogFile stores, so
     * files with a yyyyMMdd suffix compare as days.
     */
    private boolean isLogFileNewer(String filename, long lastUploadTime) {
        int logTime = 0;
        try{
            if (lastUploadTime != 0) {
                int pos = filename.lastIndexOf("_");
                if (pos != -1) {
                    // A name with no '.', or with its last '.' before its last '_', makes
                    // substring throw. The catch below logs the exception, and the file counts as
                    // not newer.
                    String strTime = filename.substring(pos + 1, filename.lastIndexOf("."));
                    // A suffix that is not all digits leaves logTime at 0, which the return treats
                    // as not newer.
                    if (DigitChecker.isDigitsOnly(strTime)) {
                        logTime = NumberUtils.parseInt(strTime);
                    }
                }
            }
        }catch (Exception e){
            AppLog.logException(e);
        }
        return logTime != 0 && logTime > lastUploadTime;
    }

    /**
     * One upload target: date is the yyyyMMdd day whose files it gathers, and remotePath is the
     * name the archive is stored under on the server.
     */
    public static class LogUploadItem {
        public String date;
        public String remotePath;//kp_log/corpId/date_deviceUuid
    }

    /**
     * Gathers the day's log files plus any newer than the last recorded upload, compresses each
     * group into one archive, uploads it, then records the upload on the server. An exception in
     * one item is logged and does not stop the loop; the Disposables returned by the upload calls
     * are discarded.
     */
    void uploadLocalLogs() {
        AppLog.logInfo("CommonManager", "uploadLocalLog start");
        // Flushes first, so entries still buffered by the appender are on disk before the files
        // are sized and read.
        AppLog.flushAppender();

        ArrayList<LogUploadItem> uploadItems = new ArrayList<>();
        // With the bound 1 the loop runs once, with i = 0, so only today's date by LocaleManager's
        // calendar is built. Each further i would step back one day, or 86,400,000 ms.
        for (int i = 0; i < 1; i++) {
            LogUploadItem uploadItem = new LogUploadItem();
            Calendar calendar = LocaleManager.getInstance()
                    .getCalendarAt(System.currentTimeMillis() - i * 24 * 60 * 60 * 1000);
            uploadItem.date = DateUtils.formatDate(calendar.getTime(), "yyyyMMdd");
            // The remote path is kp_log/<corpId>/<yyyyMMdd>_<deviceUuid>, so a device gets one
            // name per corp per day, and a second upload on the same day reuses it.
            uploadItem.remotePath = String.format("kp_log/%s/%s_%s", sessionProvider.get().getCorpId(),
                    uploadItem.date, SessionManager.getInstance().getDevice().uuid);
            uploadItems.add(uploadItem);
        }

        final File logDir = new File(AppFileUtil.getSubDir("log"));
        // listFiles returns null when the directory is missing; the loop over it then throws
        // inside the try below, and the exception is only logged.
        File[] logFiles = logDir.listFiles();
        // Read with getInt because uploadLogFile writes the value with putInt. It is 0 until an
        // upload has succeeded, which turns off the newer-than check.
        long lastUploadLogTime = SpUtil.getDefaultPreferences()
                .getInt("last_upload_log_time", 0);

        for (final LogUploadItem uploadItem : uploadItems) {
            try {

                List<File> files = new ArrayList<>();
                long totalSize = 0;

                for (final File file : logFiles) {
                    String filename = file.getName();
                    // A file qualifies if its name contains the day's date or isLogFileNewer
                    // accepts it. totalSize sums the lengths at this point, and compressLogFiles
                    // sizes its buffer from that sum.
                    if (filename.contains(uploadItem.date) || isLogFileNewer(filename, lastUploadLogTime)) {
                        files.add(file);
                        totalSize += file.length();
                    }
                }

                if (files.size() > 0) {
                    AppLog.logInfoArgs("CommonManager", "uploadLocalLogToServer %s %d",
                            uploadItem.date, totalSize);

                    byte[] allBytes = compressLogFiles(files, totalSize);

                    // Both requests start here. addLogRecord does not wait for the upload's
                    // result, so the two requests run independently.
                    uploadLogFile(allBytes, uploadItem.remotePath);

                    addLogRecord(uploadItem.remotePath);
                }
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
    }

    private static List<MultipartBody.Part> buildFileParts(String filename, byte[] fileBytes) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), fileBytes);
        builder.addFormDataPart("files", filename, requestBody);
        builder.setType(MultipartBody.FORM);
        MultipartBody mv = builder.build();
        return mv.parts();
    }

    /**
     * Uploads on the io scheduler and handles the result on the Android main thread. On success,
     * today's date as a yyyyMMdd integer is saved under last_upload_log_time for isLogFileNewer to
     * compare against next time; a failure goes to SimpleErrorConsumer with no callback and leaves
     * the value unchanged.
     */
    @NonNull
    Disposable uploadLogFile(byte[] zipData, final String filename) {
        AppLog.logInfoArgs("CommonManager", "uploadFile path %s", filename);

        List<MultipartBody.Part> list = buildFileParts(filename, zipData);

        return apiProvider.get().uploadFiles(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    //update last upload log time
                    SpUtil.getDefaultPreferences().edit()
                            .putInt("last_upload_log_time",
                                    NumberUtils.parseInt(
                                            DateUtils.formatTime(System.currentTimeMillis(),
                                                    "yyyyMMdd")))
                            .apply();

                }, new SimpleErrorConsumer(null));
    }

    /**
     * 拉取配置
     */
    public Disposable fetchBulletinConfig(final Callback<BulletinConfig> callback) {
        // Sends the staff's role and type "1". The map step runs preloadBulletinConfig before the
        // result reaches onBulletinConfigLoaded, so the flash_bulletin preference is written
        // first. Errors go to a SimpleErrorConsumer without the callback, so the callback hears
        // only of success.
        Map<String, Object> form = paramsProvider.get();
        form.put("role", SessionManager.getInstance().getStaffRead().getRole());
        form.put("type", "1");
        return apiProvider.get().bulletinConfig(KpOperatorApiManager.create(form))
                .map(apiRespBulletinConfig -> preloadBulletinConfig(apiRespBulletinConfig))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onBulletinConfigLoaded(callback, resp),
                        new SimpleErrorConsumer(null, false));
    }

    /**
     * 通知标记为已读
     */
    public Disposable markBulletin2(final long bulletinId, final int type, final int bulletinType,
                                    boolean showErrorMsg, final Callback<ApiVoidResp> callback) {
        // type and bulletinType are passed through as given. showErrorMsg goes to
        // SimpleErrorConsumer together with the callback.
        Map<String, Object> form = paramsProvider.get();
        form.put("bulletinId", bulletinId);
        form.put("type", type);
        form.put("bulletinType", bulletinType);
        return apiProvider.get().markBulletin(KpOperatorApiManager.create(form))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onBulletinMarked(callback, resp),
                        new SimpleErrorConsumer(callback, showErrorMsg));
    }

    /**
     * 拉取积分规则列表
     */
    public Disposable queryAllPointRules(final Callback<List<PointRule>> callback) {
        // Sends only the base form from paramsProvider; onPointRulesLoaded casts the raw resp.data
        // to List<PointRule>.
        Map<String, Object> form = paramsProvider.get();
        return apiProvider.get().pointRuleAll(KpOperatorApiManager.create(form))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onPointRulesLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * 拉取公告Summary
     */
    public Disposable fetchBulletinSummary(boolean showErrorMsg,
                                           final Callback<BulletinSummaryResp> callback) {
        // Sends the base form only. The summary is cast from the raw response, and showErrorMsg is
        // forwarded to the error consumer.
        Map<String, Object> form = paramsProvider.get();
        return apiProvider.get().queryBulletinSummary(KpOperatorApiManager.create(form))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onBulletinSummaryLoaded(callback, resp),
                        new SimpleErrorConsumer(callback, showErrorMsg));
    }

    /**
     * 拉取单条公告
     */
    public Disposable fetchBulletin(final long bulletinId, final Callback<Bulletin> callback) {
        // Uses a fresh HashMap instead of paramsProvider, so only bulletinId and the operator's id
        // and name are sent. Errors reach a SimpleErrorConsumer without the callback, so on
        // failure the callback is not called.
        Map<String, Object> form = new HashMap<>();
        form.put("bulletinId", bulletinId);
        form.put("operatorId", SessionManager.getInstance().getStaffId());
        form.put("operatorName", SessionManager.getInstance().getStaffCopy().staffName);
        return apiProvider.get().queryOneBulletin(KpOperatorApiManager.create(form))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onBulletinLoaded(callback, resp),
                        new SimpleErrorConsumer(null, false));
    }

    /**
     * 公告报名
     */
    public Disposable submitBulletinRecord(BulletinRecord bulletinRecord,
                                           final Callback<ApiVoidResp> callback) {
        // Sends the caller's record unchanged; as with fetchBulletin, a failure does not reach the
        // callback.
        return apiProvider.get().reportBulletin(bulletinRecord).compose(applySchedulersTransformer())

                .subscribe(resp -> onBulletinReported(callback, resp),
                        new SimpleErrorConsumer(null, false));
    }

    /**
     * 保存积分规则
     */
    public Disposable savePointRule2(PointRule pointRule, final Callback<ApiVoidResp> callback) {
        // Stamps the current staff's id, name and phone, and the session's corp id, onto the
        // caller's PointRule, overwriting what it held; that same object is then sent.
        StaffRead staff = SessionManager.getInstance().getStaffRead();
        pointRule.setStaffId(staff.getStaffId());
        pointRule.setStaffName(staff.getStaffName());
        pointRule.setStaffPhone(staff.getStaffPhone());
        pointRule.setCorpId(SessionManager.getInstance().getSession().getCorpId());
        return apiProvider.get().savePointRule(pointRule).compose(applySchedulersTransformer())
                .subscribe(resp -> onPointRuleSaved(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Loads one rule by id; onPointRuleLoaded does the cast to PointRule.
     */
    public Disposable fetchPointRule(final long pointRuleId, final Callback<PointRule> callback) {
        Map<String, Object> form = paramsProvider.get();
        form.put("pointRuleId", pointRuleId);
        return apiProvider.get().getPointRule(KpOperatorApiManager.create(form))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onPointRuleLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * The id list goes into the form as customerIdList, and the reply's Map<Long, List<PointRule>>
     * is passed on as is.
     */
    public Disposable fetchPointRulesByCustomers(final List<Long> customerIds,
                                                 final Callback<Map<Long, List<PointRule>>> callback) {
        Map<String, Object> form = paramsProvider.get();
        form.put("customerIdList", customerIds);
        return apiProvider.get().getPointRuleByCustomers(KpOperatorApiManager.create(form))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onPointRulesByCustomers(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Same as the customer variant, but the ids are sent as productIdList.
     */
    public Disposable fetchPointRulesByProducts(final List<Long> productIds,
                                                final Callback<Map<Long, List<PointRule>>> callback) {
        Map<String, Object> form = paramsProvider.get();
        form.put("productIdList", productIds);
        return apiProvider.get().getPointRuleByProducts(KpOperatorApiManager.create(form))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onPointRulesByProducts(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * 拉取客户积分
     */
    public Disposable fetchCustomerPoint(final long customerId,
                                         final Callback<CustomerPoint> callback) {
        Map<String, Object> form = paramsProvider.get();
        form.put("customerId", customerId);
        return apiProvider.get().getCustomerPoint(KpOperatorApiManager.create(form))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onCustomerPointLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * 拉取订单中使用的积分
     */
    public Disposable fetchOrderPoint(final long orderId, final Callback<OrderPoint> callback) {
        Map<String, Object> form = paramsProvider.get();
        form.put("orderId", orderId);
        return apiProvider.get().getOrderPointDetail(KpOperatorApiManager.create(form))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onOrderPointLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * 获取订单使用积分
     */
    public Disposable fetchOrderUsePoint(final long orderId, final long customerId,
                                         final Callback<CustomerPoint> callback) {
        // Sends both orderId and customerId; the reply is a CustomerPoint, the same type that
        // fetchCustomerPoint returns.
        Map<String, Object> form = paramsProvider.get();
        form.put("orderId", orderId);
        form.put("customerId", customerId);
        return apiProvider.get().getOrderUsePoint(KpOperatorApiManager.create(form))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onOrderUsePointLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public PageLoader<BulletinStaffMsg> getBulletinStaffPager() {
        return bulletinStaffPager;
    }

    public Disposable deletePointRule(final long pointRuleId, final Callback<ApiVoidResp> callback) {
        Map<String, Object> form = paramsProvider.get();
        form.put("pointRuleId", pointRuleId);
        return apiProvider.get().delPointRule(KpOperatorApiManager.create(form))
                .compose(applySchedulersTransformer())
                .subscribe(resp -> onPointRuleDeleted(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * 人工调节积分
     */
    public Disposable adjustCustomerPoints(final AdjustPoint adjustPoint,
                                           final Callback<ApiVoidResp> callback) {
        // Stamps the current staff as the follower (followId, followName) and the session's corp
        // onto the caller's AdjustPoint, mutating it. On success, onAdjustPointSuccess reads the
        // customer id from that same object.
        StaffRead staff = SessionManager.getInstance().getStaffRead();
        adjustPoint.setFollowId(staff.getStaffId());
        adjustPoint.setFollowName(staff.getStaffName());
        adjustPoint.setCorpId(SessionManager.getInstance().getSession().getCorpId());
        return apiProvider.get().adjustPoints(adjustPoint).compose(applySchedulersTransformer())
                .subscribe(resp -> onAdjustPointSuccess(adjustPoint, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * 获取积分明细列表的分页加载器
     */
    /**
     * The daily settlement check, run every 30 minutes while online: the business day turns over
     * at 05:00, and the first check of a new business day posts the daily reset (update check and
     * the other once-a-day work), so a day on which the app was not running at 05:01 is still
     * settled. The very first check only records the day.
     */
    public void checkDailySettlement() {
        // Subtracting five hours makes any time before 05:00 count as the previous day. The key is
        // year*1000 + day of year: at 04:59 on day 45 it is year*1000+44, and at 05:00 it is
        // year*1000+45. Only equality is tested, so the rollover into a new year needs no special
        // case.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.HOUR_OF_DAY, -5);
        int businessDay = day.get(Calendar.YEAR) * 1000 + day.get(Calendar.DAY_OF_YEAR);
        // A stored key of 0 is the getInt default and means no check has run yet.
        int lastDay = SpUtil.getDefaultPreferences().getInt("daily_settlement_day", 0);
        if (businessDay == lastDay) {
            return;
        }
        // The new day is saved before the event is posted, so another call in the same business
        // day returns at the equality check, and the event goes out at most once per change of
        // day.
        SpUtil.getDefaultPreferences().edit().putInt("daily_settlement_day", businessDay).apply();
        if (lastDay != 0) {
            // Posting through TaskDispatcher leaves the daily work to whatever handles
            // PushManager.DailyResetEvent; this method does none of it itself.
            TaskDispatcher.getInstance().post(new PushManager.DailyResetEvent());
        }
    }

    public PageLoader<PointDetail> getPointDetailPager() {
        return pointDetailPager;
    }

    /**
     * The static on… handlers below share one shape: skip a null callback, otherwise pass on
     * resp.data (cast where the response is raw) or the void response itself.
     */
    private static void onPointRulesLoaded(final Callback<List<PointRule>> callback,
                                           ApiResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess((List<PointRule>) resp.data);
        }
    }

    private static void onBulletinSummaryLoaded(final Callback<BulletinSummaryResp> callback,
                                                ApiResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess((BulletinSummaryResp) resp.data);
        }
    }

    private static void onBulletinLoaded(final Callback<Bulletin> callback, ApiResp resp)
            throws Exception {
        if (callback != null) {
            callback.onSuccess((Bulletin) resp.data);
        }
    }

    private static void onBulletinReported(final Callback<ApiVoidResp> callback, ApiVoidResp voidResp)
            throws Exception {
        if (callback != null) {
            callback.onSuccess(voidResp);
        }
    }

    private static void onPointRuleSaved(final Callback<ApiVoidResp> callback, ApiVoidResp resp)
            throws Exception {
        if (callback != null) {
            callback.onSuccess(resp);
        }
    }

    private static void onPointRuleLoaded(final Callback<PointRule> callback, ApiResp resp)
            throws Exception {
        if (callback != null) {
            callback.onSuccess((PointRule) resp.data);
        }
    }

    private static void onPointRulesByCustomers(final Callback<Map<Long, List<PointRule>>> callback,
                                                ApiResp<Map<Long, List<PointRule>>> resp)
            throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    private static void onPointRulesByProducts(final Callback<Map<Long, List<PointRule>>> callback,
                                               ApiResp<Map<Long, List<PointRule>>> resp)
            throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    private static void onCustomerPointLoaded(final Callback<CustomerPoint> callback,
                                              ApiResp<CustomerPoint> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    private static void onOrderPointLoaded(final Callback<OrderPoint> callback,
                                           ApiResp<OrderPoint> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    private static void onOrderUsePointLoaded(final Callback<CustomerPoint> callback,
                                              ApiResp<CustomerPoint> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    private static void onPointRuleDeleted(final Callback<ApiVoidResp> callback,
                                           ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp);
        }
    }

    private static void onBulletinConfigLoaded(final Callback<BulletinConfig> callback,
                                               ApiResp<BulletinConfig> resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    /**
     * Runs inside the request's map step. With null data nothing is touched and the previous
     * flash_bulletin stays. Otherwise flash_bulletin is rewritten, either to the flash bulletin's
     * JSON or to an empty string when there is none, which clears an earlier one.
     */
    private static ApiResp preloadBulletinConfig(
            ApiResp<BulletinConfig> apiRespBulletinConfig) throws Exception {
        if (apiRespBulletinConfig.data == null) {
            return apiRespBulletinConfig;
        }
        String json = "";
        if (apiRespBulletinConfig.data.flashBulletin != null) {
            // Glide's asFile().submit() starts fetching the position6Image URL into Glide's cache.
            // The returned future is ignored, so this step does not wait for the download.
            com.bumptech.glide.Glide.with(
                    AppConfig.getInstance().getContext())
                    .asFile()
                    .load(FileUploadManager.getFileUrl(
                            apiRespBulletinConfig.data.flashBulletin.position6Image))
                    .submit();
            json = JsonHelper.getInstance()
                    .toJson(apiRespBulletinConfig.data.flashBulletin);
        }
        SpUtil.getDefaultPreferences().edit()
                .putString("flash_bulletin", json).apply();

        // The report bulletin's position8Image is only preloaded; unlike the flash bulletin, it is
        // not saved to preferences.
        if (apiRespBulletinConfig.data.reportBulletin != null) {
            com.bumptech.glide
                    .Glide.with(
                    AppConfig.getInstance().getContext())
                    .asFile()
                    .load(FileUploadManager.getFileUrl(
                            apiRespBulletinConfig.data.reportBulletin.position8Image))
                    .submit();
        }
        return apiRespBulletinConfig;
    }

    private static void onBulletinMarked(final Callback<ApiVoidResp> callback,
                                         ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(resp);
        }
    }

    /**
     * Posts the CustomerEvent through TaskDispatcher before calling the callback.
     */
    private static void onAdjustPointSuccess(final AdjustPoint adjustPoint,
                                             final Callback<ApiVoidResp> callback,
                                             ApiVoidResp resp) throws Exception {
        // 发布客户事件
        CustomerEvent event = new CustomerEvent(2);
        // The customer id comes from the AdjustPoint that was sent, the object
        // adjustCustomerPoints stamped and passed in.
        event.customerId = adjustPoint.getCustomerId();
        TaskDispatcher.getInstance().post(event);
        if (callback != null) {
            callback.onSuccess(resp);
        }
    }
}
