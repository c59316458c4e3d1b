/*
 * Holds the bulletin configuration fetched from the finance API and decides when and how bulletins
 * appear: as notice or advertisement dialogs, choose dialogs, system notifications, cart banners
 * and a new-navigation check. The configuration arrives through fetchConfig, which filters and
 * sorts the navigation list and posts the result as a sticky EventBus event. For type 2 it then
 * tries to show a dialog right away, and an hourly timer and ConfigChange events repeat that
 * fetch. Pushed bulletins come in through pushEvent, are fetched one by one and routed by type in
 * showBulletin. Display gaps are kept as millisecond timestamps in user preferences, and views and
 * reads are reported to the server as records built from the current session.
 */
package com.cytatix.operator.common.notice;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationCompat;

import app.callback.Callback;
import app.callback.TaskDispatcher;
import app.config.AppConfig;

import com.cytatix.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.DrawerMenuMainBindingActivity;
import com.cytatix.operator.biz.bulletin.MessageActivity;
import com.cytatix.operator.biz.bulletin.ParsedBulletin;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.pojo.BulletinConfig;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.BulletinRecord;
import com.cytatix.operator.remote.model.response.PushBulletin;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.widget.ADDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.NoticeDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import selection.BulletinIdentifiable;

/**
 * Loads the bulletin configuration and shows, reports and marks bulletins.
 */
@Singleton
public class BulletinManager {


    /**
     * Preference keys holding epoch-millisecond timestamps. A missing value reads as 0 through
     * getLongPref, so a first gap check sees a gap as long as the current time.
     */
    private static final String LAST_DIALOG_TIME = "local.bulletin.last_time";
    private static final String LAST_CART_BANNER_TIME = "local.bulletin.cart.banner_last_time";
    private static final String LAST_MAX_NAVIGATION_TIME = "local.bulletin.last_max_navigation_time";
    /**
     * Upper bound on the entries kept in recentBulletinKeys.
     */
    private static final int MAX_RECENT_KEYS = 3;
    /**
     * Null until the first successful fetch and again after release. The public methods check for
     * null, while the private display helpers rely on tryShowDialog having checked it.
     */
    private BulletinConfig config;

    /**
     * Looked up through get() on each use, and set by member injection after the constructor has
     * run.
     */
    @Inject
    Provider<ManagerRegistry> apiProvider;

    @Inject
    Provider<SessionManager> sessionProvider;

    /**
     * Entries have the form "id,millis" and are kept in insertion order, oldest first.
     */
    private List<String> recentBulletinKeys = new ArrayList<>();

    /**
     * Event posted after a read record has been submitted successfully.
     */
    public static class BulletinChangedEvent {
    }

    /**
     * Create the BulletinManager, subscribe to EventBus and start the hourly
     * bulletin refresh cycle.
     */
    @javax.inject.Inject
    public BulletinManager(Context context) {
        // Registration lets pushEvent and configChange receive PushBulletin and ConfigChange
        // events.
        EventBus.getDefault().register(this);
        scheduleRefresh();
    }

    /**
     * Type 2 with a system bulletin is decided by that bulletin's window alone. Any other case
     * falls through to the layer bulletin's checks, so a type 2 request with no system bulletin
     * can still lead to the layer dialog.
     */
    private boolean hasActiveBulletin(int type) {
        if (type == 2 && config.systemBulletin != null) {
            return isBulletinValid(config.systemBulletin);
        }

        if (config.layerBulletin != null && isLayerBulletinVisible(type)) {
            return true;
        }

        return false;
    }

    private boolean isLayerBulletinVisible(int type) {
        // The type is tested as a bit against the active-type mask: with a mask of 6, types 2 and
        // 4 pass and type 1 does not.
        if ((config.layerBulletin.position4ActiveType & type) == 0) {
            return false;
        }

        String startTime = config.layerBulletin.position4ActiveStartTime;
        String endTime = config.layerBulletin.position4ActiveEndTime;
        long frequency = config.layerBulletin.position4ActiveFrequency;

        long now = System.currentTimeMillis();
        long lastTime = getLastTime();

        // All four checks must hold: the overall window, the daily hour window, the gap since the
        // last advertisement dialog, and an image. The gap is in hours: a frequency of 24 needs
        // 86,400,000 ms since LAST_DIALOG_TIME, which showAdDialog sets.
        return isBulletinValid(config.layerBulletin)
                && isInTimeRange(now, startTime, endTime)
                && (now - lastTime) >= (frequency * 60 * 60 * 1000)
                && !TextUtils.isEmpty(config.layerBulletin.position4Image);
    }

    /**
     * Runs on each hourly tick. A type 2 fetch happens only when a staff member is present and the
     * session state is 4, and once loaded it tries to show a dialog.
     */
    private void onPeriodicCheck(Long tick) throws Exception {
        if (AppConfig.isInitialized()) return;
        if (sessionProvider.get().getCurrentStaff() != null && sessionProvider.get().getSessionState() == 4) {
            fetchConfig(2);
        }
    }

    private PendingIntent buildPendingIntent(Activity a, int id) {
        Intent intent = new Intent(a, MessageActivity.class);
        // The bulletin id doubles as the request code, and FLAG_CANCEL_CURRENT replaces any
        // earlier intent with that code, so each bulletin's notification opens the message list
        // with a fresh intent.
        return PendingIntent.getActivity(KpApp.getInstance(), id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private void showNotice(Activity act, Bulletin b) {
        // A finishing activity cannot host the dialog, so the current top activity is used. If
        // there is none, no dialog is shown, yet the bulletin is still marked read and its view
        // recorded.
        if (act.isFinishing()) {
            Activity top = getTopActivity();
            if (top != null) {
                NoticeDialog.createBuilder(top).setBulletin(b).buildAndShow();
            }
        } else {
            NoticeDialog.createBuilder(act).setBulletin(b).buildAndShow();
        }
        markRead(b);
        recordView(b, 1, 1);
    }

    private void handleBulletinAction(ParsedBulletin pb, Activity act, Bulletin b, Dialog dialog) {
        // Actions run only in session state 4.
        if (sessionProvider.get().getSessionState() != 4) return;

        switch (pb.getSubType()) {
            case 1:
                act.startActivity(new Intent(act, ProductDetailActivity.class).putExtra("product_id", Long.valueOf(pb.getProductId())));
                break;
            case 2:
                // The user is already on the product list, so nothing is opened.
                if (act instanceof ProductListActivity) return;
                List<Activity> navList = new ArrayList<>();
                // Pops activities until one of type DrawerMenuMainBindingActivity is on top, so
                // the product list opens from that screen; if the stack empties, the last popped
                // activity starts it instead. The popped activities are finished only after the
                // new one has been started from a live activity.
                while (KpActivityManager.getInstance().peekActivity() != null
                        && !(KpActivityManager.getInstance().peekActivity() instanceof DrawerMenuMainBindingActivity)) {
                    navList.add(KpActivityManager.getInstance().popActivity());
                }
                Activity navigate = KpActivityManager.getInstance().getTopActivity();
                if (navigate == null) navigate = navList.get(navList.size() - 1);
                navigate.startActivity(new Intent(navigate, ProductListActivity.class));
                for (Activity a : navList) {
                    a.finish();
                }
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                MessageDetailActivity.start(act, b);
                break;
        }
    }

    private void showNotification(Activity act, Bulletin bulletin) {
        NotificationManager notificationManager = (NotificationManager) KpApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(KpApp.getInstance(), "default_channel_id")
                .setContentTitle(bulletin.title)
                .setContentIntent(buildPendingIntent(act, Long.valueOf(bulletin.getBulletinId()).intValue()))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .build();
        // The id cut to int is the notification id, so a later notification for the same bulletin
        // replaces the earlier one.
        notificationManager.notify(Long.valueOf(bulletin.bulletinId).intValue(), notification);
    }

    private synchronized void scheduleRefresh() {
        // The first tick comes one hour after construction, and then every hour.
        Observable.interval(3600L, 3600L, TimeUnit.SECONDS).subscribe(this::onPeriodicCheck);
    }

    private void showBulletinDialog(int type, Activity top) {
        // Uses the same branch as hasActiveBulletin, so the dialog shown matches the bulletin that
        // passed the check.
        if (type == 2 && config.systemBulletin != null) {
            showNoticeDelayed(top, config.systemBulletin);
        } else {
            showAdDialog(top, config.layerBulletin);
        }
    }

    private void sortBulletins(List<Bulletin> list) {
        Comparator<Bulletin> byCreateTime = Comparator.comparingLong(BulletinManager::getCreateTime);
        Comparator<Bulletin> bySequence = Comparator.comparingLong(BulletinManager::getSequence);
        // Collections.sort is stable, so the second sort orders by sequence and keeps
        // creation-time order within equal sequences. For example, sequences 2,1,1 with times
        // 30,20,10 end as (1,10),(1,20),(2,30).
        Collections.sort(list, byCreateTime);
        Collections.sort(list, bySequence);
    }

    private static long getCreateTime(Bulletin b) {
        return b.createTime;
    }

    private static long getSequence(Bulletin b) {
        return b.position3Sequence;
    }

    private static void onAdClick(Activity a, Bulletin bulletin, View view) {
        // The clicked view is not used.
        MessageDetailActivity.startAtPosition(a, bulletin, 4);
    }

    private boolean isInTimeRange(long time, String start, String end) {
        try {
            // Times compare as HHmm integers after spaces and colons are stripped: at 09:30 with a
            // window of "09:00" to "18:00", 930 lies between 900 and 1800. Both ends are
            // inclusive, a window whose start is later than its end matches no time, and any value
            // that cannot be parsed makes the result false.
            int now = Integer.valueOf(DateUtils.formatTime(time, "HH:mm").replaceAll(" ", "").replace(":", ""));
            int s = Integer.valueOf(start.replaceAll(" ", "").replaceAll(":", ""));
            int e = Integer.valueOf(end.replaceAll(" ", "").replaceAll(":", ""));
            return now >= s && now <= e;
        } catch (Exception e2) {
            return false;
        }
    }

    private boolean isRecentlyShown(Long bulletinId) {
        try {
            boolean shown = false;
            Iterator<String> it = recentBulletinKeys.iterator();
            while (it.hasNext()) {
                String key = it.next();
                String[] parts = TextUtils.split(key, ",");
                // An id added within the last 10 s counts as recently shown. Its old entry is removed so
                // that the re-added entry moves to the newest position.
                if (parts[0].equals(bulletinId.toString())) {
                    if (System.currentTimeMillis() - Long.parseLong(parts[1]) < 10000) {
                        shown = true;
                    }
                    it.remove();
                }
            }
            // Drops the oldest entry so that at most MAX_RECENT_KEYS remain. An id pushed out by
            // three newer ones is therefore treated as new again.
            if (recentBulletinKeys.size() >= MAX_RECENT_KEYS) {
                recentBulletinKeys.remove(0);
            }
            // Every call records the id with the current time, whether or not it counted as
            // recent.
            recentBulletinKeys.add(bulletinId + "," + System.currentTimeMillis());
            return shown;
        } catch (Exception e) {
            return false;
        }
    }

    private BulletinRecord buildRecord(int activeEvent, int position, List<BulletinRecord.BulletinItem> list) {
        // Needs a session and a current staff member, because corpId, staffId and role are read
        // from them.
        BulletinRecord req = new BulletinRecord();
        req.items = list;
        req.activeEvent = activeEvent;
        req.corpId = sessionProvider.get().getSession().getCorpId();
        req.position = position;
        req.staffId = sessionProvider.get().getStaffId();
        req.staffRole = sessionProvider.get().getCurrentStaff().role;
        return req;
    }

    private boolean tryShow(int type) {
        // With no live top activity, nothing is shown and false is returned even if a bulletin is
        // active.
        Activity top = getTopActivity();
        if (top == null) return false;
        boolean hasBulletin = hasActiveBulletin(type);
        if (hasBulletin) {
            showBulletinDialog(type, top);
        }
        return hasBulletin;
    }

    private void showBulletin(Bulletin b) {
        Activity a = getTopActivity();
        if (a != null) {
            // A notification is posted for every fetched bulletin while an activity is on top,
            // before the type decides on any dialog.
            showNotification(a, b);
            switch (b.getType()) {
                case 3:
                    showChooseDialog(a, b);
                    break;
                case 0:
                    if (!isBulletinValid(b)) return;
                    // Position is a bit mask: bit 1 asks for a notice dialog and bit 32 for a
                    // configuration reload, and both can apply to one bulletin.
                    if ((b.position & 1) != 0) {
                        showNoticeDelayed(a, b);
                    }
                    if ((b.position & 32) != 0) {
                        // -1 is not 2, so the reload only replaces the configuration and shows
                        // nothing.
                        fetchConfig(-1);
                    }
                    break;
            }
        }
    }

    private void filterBulletins(List<Bulletin> list) {
        // Lists of zero or one entry are returned unchanged, without the validity filter or the
        // sort.
        if (list.size() <= 1) return;
        for (Iterator<Bulletin> it = list.iterator(); it.hasNext(); ) {
            Bulletin b = it.next();
            if (!isBulletinValid(b)) {
                it.remove();
            }
        }
        sortBulletins(list);
    }

    private List<BulletinRecord.BulletinItem> toRecordItems(List<Bulletin> list) {
        List<BulletinRecord.BulletinItem> items = new ArrayList<>();
        for (Bulletin b : list) {
            BulletinRecord.BulletinItem item = new BulletinRecord.BulletinItem();
            item.type = b.type;
            item.bulletinId = b.bulletinId;
            items.add(item);
        }
        return items;
    }

    private List<BulletinRecord.BulletinItem> collectBulletinItems(int type) {
        List<BulletinRecord.BulletinItem> items = new ArrayList<>();
        switch (type) {
            case 3:
                // Type 3 reports the navigation list, type 1 the system bulletin and type 4 the
                // layer bulletin. Any other type gives an empty list, which reportBulletins skips.
                if (config.appNavigation.size() == 0) return items;
                return toRecordItems(config.appNavigation);
            case 1:
                if (config.systemBulletin == null) return items;
                return toRecordItems(Collections.singletonList(config.systemBulletin));
            case 4:
                if (config.layerBulletin == null) return items;
                return toRecordItems(Collections.singletonList(config.layerBulletin));
        }
        return items;
    }

    private long getLongPref(String key) {
        String time = DataManager.getInstance().loadUserString(key);
        // A missing or empty value reads as 0.
        return !TextUtils.isEmpty(time) ? Long.parseLong(time) : 0;
    }

    private Activity getTopActivity() {
        Activity topActivity = KpActivityManager.getInstance().getTopActivity();
        if (topActivity != null && !topActivity.isFinishing()) {
            return topActivity;
        }
        return null;
    }

    /**
     * Check if the bulletin is within its display window (start ≤ now ≤ end).
     *
     * @param bulletin bulletin to check
     * @return true if the current time falls within the bulletin's range
     */
    public boolean isBulletinValid(Bulletin bulletin) {
        long now = System.currentTimeMillis();
        // startTime and endTime must be epoch milliseconds to be comparable with
        // System.currentTimeMillis.
        return now >= bulletin.startTime && now <= bulletin.endTime;
    }

    /**
     * Report that the user viewed a single bulletin.
     *
     * @param bulletin  viewed bulletin
     * @param type      active event
     * @param viewType  display position
     * @param duration  view duration
     */
    public void recordSkim(Bulletin bulletin, int type, int viewType, long duration) {
        // Builds a one-item record; recordView reaches here with a duration of 0.
        BulletinRecord req = buildRecord(type, viewType, toRecordItems(Collections.singletonList(bulletin)));
        req.skimDuration = duration;
        uploadRecord(req);
    }

    /**
     * Report that the user viewed the bulletins at a given position.
     *
     * @param type      display position (system / navigation / layer)
     * @param viewType  active event
     */
    public void reportBulletins(int type, int viewType) {
        if (config == null) return;
        List<BulletinRecord.BulletinItem> items = collectBulletinItems(type);
        if (items.size() == 0) return;
        // The arguments swap roles here: viewType becomes the active event and type the position.
        uploadRecord(buildRecord(viewType, type, items));
    }

    /**
     * Save the latest navigation bulletin time as the last seen navigation time.
     */
    public void saveNavigationTime() {
        if (config == null || config.appNavigation == null || config.appNavigation.size() == 0) {
            return;
        }
        long latest = config.appNavigation.get(0).startTime;
        for (Bulletin b : config.appNavigation) {
            latest = Math.max(latest, b.startTime);
        }
        // Stores the same maximum that hasNewNavigation computes, so that method returns false
        // until a later start time appears in a fetched list.
        DataManager.getInstance().saveUserObject(LAST_MAX_NAVIGATION_TIME, latest);
    }

    /**
     * Check if the cart page should display a banner.
     *
     * @return true if within display window and the gap since it was last shown has passed; false otherwise
     */
    public boolean shouldShowCartBanner() {
        // The gap is in hours and is compared with the time saveCartBannerTime last stored. With
        // no stored time, the gap equals the whole current time.
        if (config != null && config.cartBannerBulletin != null && isBulletinValid(config.cartBannerBulletin)
                && !TextUtils.isEmpty(config.cartBannerBulletin.position7Content)
                && System.currentTimeMillis() - getCartBannerLastTime() >= config.cartBannerBulletin.position7GapTime * 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * Check if there are new navigation bulletins since last check.
     *
     * @return true if at least one new navigation bulletin exists
     */
    public boolean hasNewNavigation() {
        if (config == null || config.appNavigation == null || config.appNavigation.size() == 0) {
            return false;
        }
        long lastTime = getLongPref(LAST_MAX_NAVIGATION_TIME);
        long startTime = config.appNavigation.get(0).startTime;
        for (Bulletin b : config.appNavigation) {
            startTime = Math.max(startTime, b.startTime);
        }
        // True when the latest navigation start is later than the stored time, which means at
        // least one entry is newer.
        return startTime > lastTime;
    }

    /**
     * Check for new bulletin of the specified type and display if available.
     * Triggers a config refresh if cache is empty.
     *
     * @param type bulletin type (system / layer)
     * @return true if a valid bulletin was found and shown
     */
    public boolean tryShowDialog(int type) {
        // Without a configuration, only a fetch is started and false is returned. For type 2 the
        // fetch callback retries the display once loaded; other types show nothing until called
        // again.
        if (config == null) {
            fetchConfig(type);
            return false;
        } else {
            return tryShow(type);
        }
    }

    /**
     * Display a layer (advertisement) bulletin dialog.
     *
     * @param a                   activity to show dialog in
     * @param layerBulletin bulletin to display
     */
    public void showAdDialog(Activity a, Bulletin layerBulletin) {
        ADDialog.createWithBulletin(a, layerBulletin, view -> onAdClick(a, layerBulletin, view))
                .show();
        // This timestamp drives the frequency gap in isLayerBulletinVisible. The report that
        // follows uses position 4 and active event 1.
        DataManager.getInstance().saveUserObject(LAST_DIALOG_TIME, System.currentTimeMillis());
        reportBulletins(4, 1);
    }

    /**
     * Display a notice bulletin after a short delay, skipping recently shown ones.
     *
     * @param a      activity to show notice in
     * @param bulletin bulletin to display
     */
    public void showNoticeDelayed(Activity a, Bulletin bulletin) {
        // Repeated requests for the same id within 10 s are dropped, and accepted ones open 300 ms
        // later on the main thread.
        if (isRecentlyShown(bulletin.bulletinId)) return;
        TaskDispatcher.getInstance().scheduleOnMain(() -> showNotice(a, bulletin), 300L);
    }

    /**
     * Display a choose (confirmation) bulletin dialog.
     *
     * @param a      activity to show dialog in
     * @param bulletin bulletin to display
     */
    public void showChooseDialog(Activity a, Bulletin bulletin) {
        ParsedBulletin data = ParsedBulletin.wrap(bulletin);
        ChooseDialog.builder(a)
                .setTitle(data.getTitle())
                .setContent(data.getContent())
                .singleButton()
                .setConfirmText(a.getResources().getString(R.string.look))
                .setOnConfirmListener(dialog -> handleBulletinAction(data, a, bulletin, dialog))
                .show();
    }

    /**
     * Release all cached bulletin data.
     */
    public void release() {
        if (config != null) {
            // Removing the sticky copy keeps later EventBus subscribers from receiving the
            // released configuration. With config null, the next tryShowDialog fetches again.
            EventBus.getDefault().removeStickyEvent(config);
            config = null;
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void pushEvent(PushBulletin bulletins) {
        for (Bulletin b : bulletins.bulletins) {
            // Only types 0 and 3 are fetched; other pushed types are ignored.
            switch (b.type) {
                case 0:
                case 3:
                    fetchBulletin(b.bulletinId);
                    break;
            }
        }
    }

    /** Cart banner bulletin, if configured. */
    public Bulletin getCartBannerBulletin() {
        // Returned without the validity check that getCartBulletin applies; shouldShowCartBanner
        // makes that check.
        return config == null ? null : config.cartBannerBulletin;
    }

    /** Cart bulletin, if present and currently valid. */
    public Bulletin getCartBulletin() {
        if (config == null || config.cartBulletin == null || !isBulletinValid(config.cartBulletin)) {
            return null;
        }
        return config.cartBulletin;
    }

    private void fetchConfig(final int checkType) {
        // self gives the anonymous callback a named reference to this manager.
        BulletinManager self = this;
        apiProvider.get().getFinanceManager().fetchBulletinConfig(new Callback<BulletinConfig>() {
            @Override
            public void onSuccess(BulletinConfig response) {
                // Replaces the whole configuration. On error, the previous one, or null, stays in
                // place.
                self.config = response;
                self.filterBulletins(self.config.appNavigation);
                // Sticky posting hands the newest configuration to subscribers that register
                // later.
                EventBus.getDefault().postSticky(self.config);
                if (checkType == 2) {
                    self.tryShowDialog(checkType);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    private long getLastTime() {
        return getLongPref(LAST_DIALOG_TIME);
    }

    public void markRead(BulletinIdentifiable bulletin) {
        // A read mark for one bulletin: type 0, active event 0, receive false and no callback.
        submitRecord(bulletin.getBulletinId(), 0, 0, false, null);
    }

    public Disposable submitReadRecord(int activeEvent, final Callback<ApiVoidResp> next) {
        // Sends id 0 with type 1 and receive true, unlike markRead's per-bulletin call. The caller
        // gets the callback and can dispose the returned request.
        return submitRecord(0, 1, activeEvent, true, next);
    }

    private Disposable submitRecord(long bulletinId, int type, int activeEvent, boolean receive, final Callback<ApiVoidResp> callback) {
        return apiProvider.get().getFinanceManager().markBulletin2(bulletinId, type, activeEvent, receive, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp response) {
                // Posted for every successful mark, before the caller's callback runs.
                TaskDispatcher.getInstance().post(new BulletinChangedEvent());
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Report that the user viewed a bulletin.
     *
     * @param bulletin bulletin viewed
     * @param type    active event
     * @param position display position
     */
    public void recordView(Bulletin bulletin, int type, int position) {
        recordSkim(bulletin, type, position, 0);
    }

    public void uploadRecord(BulletinRecord request) {
        // Results and errors are ignored, so the upload is fire-and-forget.
        apiProvider.get().getFinanceManager().submitBulletinRecord(request, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp response) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @org.greenrobot.eventbus.Subscribe
    public void configChange(BulletinConfig.ConfigChange changed) {
        // Uses type 2 so that a dialog check follows once the new configuration arrives.
        fetchConfig(2);
    }

    public void fetchBulletin(long id) {
        apiProvider.get().getFinanceManager().fetchBulletin(id, new Callback<Bulletin>() {
            @Override
            public void onSuccess(Bulletin response) {
                // Routes the fetched bulletin through showBulletin; fetch errors are dropped.
                showBulletin(response);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    private long getCartBannerLastTime() {
        return getLongPref(LAST_CART_BANNER_TIME);
    }

    /**
     * Save the current time as the last cart banner display time.
     */
    public void saveCartBannerTime() {
        // Resets the gap that shouldShowCartBanner measures.
        DataManager.getInstance().saveUserObject(LAST_CART_BANNER_TIME, System.currentTimeMillis());
    }
}
