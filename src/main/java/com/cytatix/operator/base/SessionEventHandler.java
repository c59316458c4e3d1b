/*
 * Listens on the default EventBus for API errors and for push, network, corporation and order
 * events, and turns them into dialogs, notifications, sounds or screen changes on whichever
 * activity KpActivityManager reports as topmost. onApiException filters errors by HANDLED_CODES
 * and by the session state, then schedules handleGlobalApiException 300 ms later, which switches
 * on the error code. Most dialogs are kept in fields so that dismissStaleDialog can skip a
 * duplicate on the same activity and close a copy left on another one; each dismiss listener that
 * is set nulls its field again. Several handlers choose between a plain network or service error
 * and an offer of offline mode, using the session state, stored offline flags and canEnterOffLine.
 * forceUpdate and syncEnabled are set from outside and gate the switch dialog, the timeout check
 * and the cluster config reload.
 */
package com.cytatix.operator.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.login.WelcomeActivity;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity;
import com.cytatix.operator.biz.login.wechat.WeChatLoginActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewActivity;
import com.cytatix.operator.biz.more.setting.corporation.KpMiniSceneActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.biz.offline.upload.UploadOrderActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.NetworkManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.PushManager;
import com.cytatix.operator.manager.RealmCacheStore;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.pojo.CorpServiceErrorRes;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.RemotePrintTask;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.response.CorpSyncResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.ClosingSoundHelper;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DownloadFileUtil2;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.MoneyVoiceHelper;
import com.cytatix.operator.utils.RandomUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.VoicePlayer;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.FastOrderDialog;
import com.cytatix.operator.widget.NewTwoButtonDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.UpdateDialog;

import app.callback.TaskDispatcher;
import app.config.AppConfig;
import app.logger.AppLog;

import json.JsonParser;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import app.entity.CacheRecord;

@Singleton
public class SessionEventHandler {
	/**
	 * Only exceptions whose code is in this list reach handleGlobalApiException; onApiException
	 * drops any other code. Listed codes without their own case in the switch, such as 150025,
	 * 110016, 150026, 100034, 110008 and 110005, fall to the default branch and show the session
	 * dialog.
	 */
	public static final List<Integer> HANDLED_CODES = Arrays.asList(
			150025,
			170013,
			110016,
			150027,
			150026,
			330002,
			110023,
			100034,
			110008,
			110005,
			1,
			100046,
			1002,
			1003);

	/**
	 * Each dependency is fetched through get() where it is used instead of being held directly.
	 */
	@Inject
	Provider<ManagerRegistry> dataRepositoryProvider;
	@Inject
	Provider<SessionManager> loginManagerProvider;
	@Inject
	Provider<KpOperatorApiManager> apiManagerProvider;

	/**
	 * Field-injected, so it is not set while the constructor runs; canEnterOffLine and the renew
	 * flow call sync() on it before reading cached data.
	 */
	@Inject
	RealmCacheStore databaseHelper;

	/**
	 * Time of the last checkNetworkOutage call that passed its 5000 ms throttle. The starting
	 * value of 0 lets the first call through, because the difference from 0 is far above 5000.
	 */
	private long lastCheckTime = 0;

	/**
	 * Used for the strings of the network, offline and service error dialogs. The dialogs
	 * themselves are built on the activity passed in.
	 */
	private final Context context;

	/**
	 * Each dialog field holds the instance last shown for one kind of prompt so that
	 * dismissStaleDialog can find it; the dismiss listeners set below reset the fields to null.
	 */
	private OneButtonDialog errorDialog;
	private OneButtonDialog serviceErrorDialog;
	private ChooseDialog restartDialog;
	private OneButtonDialog sessionHintDialog;
	private ChooseDialog switchChooseDialog;
	private TwoButtonDialog offLineDialog;
	private NewTwoButtonDialog contactServiceDialog;
	private TwoButtonDialog onLineDialog;
	private ChooseDialog corVersionDialog;
	private TwoButtonDialog networkOutageDialog;
	private TwoButtonDialog networkOutageOffLineDialog;
	private TwoButtonDialog networkTimeoutDialog;
	private TwoButtonDialog renewDialog;
	private FastOrderDialog fastOrderDialog;



	/**
	 * Wall-clock millis recorded by onForegroundEvent while the session state is 4. A value of 0
	 * means nothing has been recorded, which stops the first foreground event from redirecting.
	 */
	private long lastActiveTime;

	/**
	 * Assigned only in setSyncEnabled. While false, timeout errors (code 1003) do not run
	 * NetworkTimeoutChecker and CorpChangedEvent does not reload the cluster config.
	 */
	private boolean syncEnabled;

	@Inject
	SessionEventHandler(Context context) {
		this.context = context;
		// Registering here subscribes this instance to every @Subscribe method below; nothing in
		// this class unregisters it.
		EventBus.getDefault().register(this);
	}

	/**
	 * Null entries are skipped, so fields never filled or already cleared on dismiss count as not
	 * showing.
	 */
	private boolean isAnyDialogShowing(Dialog... dialogs) {
		for (Dialog dialog : dialogs) {
			if (dialog != null && dialog.isShowing()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true only when the last session can be restored, the sync-success flag is true, the
	 * cached staff has order authority 32 or extended authority 32768, a cached corp config exists
	 * whose corpType is not 1, offline mode is off, the port id is above 0 and the store status is
	 * 0. restoreLastSession changes the session even when a later check fails, so callers that
	 * then refuse offline call recoverOldSession.
	 */
	private boolean canEnterOffLine() {
		// 尝试恢复上次的 session
		if (!loginManagerProvider.get().restoreLastSession()) {
			// With no session to restore, none of the other checks run.
			return false;
		}
		boolean initializedFlags = false;
		// 离线模式标志
		boolean offlineMode = Boolean.parseBoolean(DataManager.getInstance().loadUserStringOrDefault("local.offline.model", "false"));

		// The store is synced before getStaffById reads the staff record from it.
		databaseHelper.sync();
		Staff currentStaff = getStaffById(loginManagerProvider.get().getStaffId());
		if (currentStaff != null) {
			// preProcessAuthority runs before the authority checks below read the staff's
			// authority values.
			currentStaff.preProcessAuthority();
		}
		// The flag is stored as a string. Boolean.parseBoolean accepts only "true" in any letter
		// case, and an absent key falls back to "false", so anything else counts as not synced.
		if (Boolean.parseBoolean(DataManager.getInstance().loadUserStringOrDefault("local.offline.sync.success2", "false"))
				&& currentStaff != null
				&& (currentStaff.hasOrderAuthority(32L) || currentStaff.hasOrderExtendAuthority(32768L))) {
			initializedFlags = true;
		}
		// Reads the corp config saved for offline use; a null result refuses offline mode.
		CorpSyncResp services = getOffLineCorpConfig();
		// A corpType of 1 refuses offline mode whatever the other flags say.
		if (initializedFlags && services!=null && services.corporation.corpType != 1) {
			// Even with every stored requirement met, offline is offered only when offline mode is
			// not already on, the port id is above 0 and the store status is 0.
			return !offlineMode && loginManagerProvider.get().getSession().getPortId() > 0 && loginManagerProvider.get().getSession().getStoreStatus() == 0;
		}
		return false;
	}

	/**
	 * Handles code 150027. If the error payload carries loginCheckCorpExecRes, flagship
	 * corporations get the contact-service dialog and the rest get a renew dialog. Without that
	 * payload a one-button error is shown, and its button returns to ChooseLoginActivity.
	 */
	private void handleCorpServiceError(final Activity activity, ApiException e) {
		CorpServiceErrorRes.LoginCheckCorpExecResBean loginCheckCorpExecRes = null;
		final CorpServiceErrorRes resBean = e.getData(CorpServiceErrorRes.class);
		if (resBean != null && resBean.loginCheckCorpExecRes != null) {
			loginCheckCorpExecRes = resBean.loginCheckCorpExecRes;
		}
		if (loginCheckCorpExecRes != null) {
			Corporation corporationEntity = loginCheckCorpExecRes.corporationEntity;
			if (corporationEntity.isFlagshipEdition() || corporationEntity.isFlagshipEdition()) {
				showContactServiceDialog(activity, e);
				return;
			}
			// If a renew dialog is already showing on this activity nothing more happens. A copy
			// still showing on another live activity is dismissed first, and a new one is built
			// here.
			if (dismissStaleDialog(renewDialog, activity)) {
				return;
			}
			renewDialog = new TwoButtonDialog.Builder()
					.setTitle(e.getMsg())
					.setRightText(activity.getString(R.string.renew_now))
					.setLeftText(activity.getString(R.string.no_renew_now)).build(activity);
			// 续费
			renewDialog.setButtonListener(new TwoButtonDialog.TwoButtonDialogListener() {
				@Override
				public void onLeftClick(View view) {
					// Declining clears the corp session and restarts at ChooseLoginActivity with
					// NEW_TASK and CLEAR_TASK, so the existing back stack is removed.
					loginManagerProvider.get().resetSessionForCorp();
					Intent intent = new Intent(activity, ChooseLoginActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					activity.startActivity(intent);
				}

				@Override
				public void onRightClick(View view) {
					// The token from the error payload is stored, the session is saved and the API
					// manager is configured again before either renew screen is started.
					databaseHelper.sync();
					CorpServiceErrorRes.LoginCheckCorpExecResBean loginInfo = resBean.loginCheckCorpExecRes;
					ServiceFee checkCorpExecRes = loginInfo.checkCorpExecRes;
					Corporation corporation = loginInfo.corporationEntity;
					// The renew screens receive the serialized corporation rather than the
					// payload, so adminPhone is copied onto the corporation to go along with it.
					corporation.adminPhone = loginInfo.adminPhone;
					Staff staff = new Staff(loginInfo.staffId, loginInfo.staffName);
					loginManagerProvider.get().getSession().setToken(resBean.loginCheckCorpExecRes.token);
					loginManagerProvider.get().saveSession();
					KpOperatorApiManager.getInstance().config();

					// Type 2 opens CorpRenewActivity with the template id, type 1 opens
					// ChoosePortActivity with the template id and renewMaxPortNum, and any other
					// value clears the corp session and returns to login just like declining.
					switch (checkCorpExecRes.type) {
						case 2:
							Intent intent = new Intent(activity, CorpRenewActivity.class);
							intent.putExtra("template_id", checkCorpExecRes.templateId);
							intent.putExtra("staff", SerializeUtils.serialize(staff));
							intent.putExtra("corporation", SerializeUtils.serialize(corporation));
							activity.startActivity(intent);
							break;
						case 1:
							ChoosePortActivity.start(activity, checkCorpExecRes.templateId,
									checkCorpExecRes.renewMaxPortNum, true, false, staff, corporation);
							break;
						default:
							loginManagerProvider.get().resetSessionForCorp();
							// Reuses the intent variable declared in case 2. Java scopes that
							// declaration to the whole switch block, and it is assigned here
							// before use.
							intent = new Intent(activity, ChooseLoginActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							activity.startActivity(intent);
							break;
					}
				}
			});
			renewDialog.setOnDismissListener(dialog -> clearRenewDialog(dialog));
			renewDialog.setCancelable(false);
			renewDialog.show();
		} else {
			// With no renewal data in the payload only the message is shown, and confirming it
			// goes back to login.
			if (dismissStaleDialog(errorDialog, activity)) {
				return;
			}
			errorDialog = new OneButtonDialog.Builder().setTitle(e.getMsg())
					.setButtonText(activity.getString(R.string.guide_know)).build(activity);
			errorDialog.setClickListener(view -> goToLogin(activity, view));
			errorDialog.setOnDismissListener(dialog -> clearErrorDialog(dialog));
			errorDialog.setCancelable(false);
			errorDialog.show();
		}
	}

	/**
	 * Handles code 1002. In state 4, a corporation that is ready for offline use gets the outage
	 * dialog with an offline option; otherwise it gets the plain outage dialog. Each dialog
	 * appears once per day key, and later calls post a ConnectivityEvent instead. In states other
	 * than 3 and 4 it offers offline if canEnterOffLine allows, and otherwise recovers the old
	 * session and shows the plain dialog. In state 3 no branch matches.
	 */
	private void checkNetworkOutage() {
		long currentTimeMillis = System.currentTimeMillis();
		// Example: a last check at 100000 and a call at 103000 give 3000, which is below 5000, so
		// the call is dropped. Math.abs also drops a call if the clock moved back by less than 5
		// s.
		if (Math.abs(currentTimeMillis - lastCheckTime) < 5000) {
			return;
		}
		// The time is stored before any branch runs, so a call that ends up showing nothing still
		// starts a new 5 s window.
		lastCheckTime = currentTimeMillis;
		Activity activity = KpActivityManager.getInstance().getTopActivity();
		if (loginManagerProvider.get().getSessionState() == 4 &&
				!(activity instanceof HaveCorporationLoginActivity) &&
				!Boolean.parseBoolean(DataManager.getInstance().loadUserStringOrDefault("local.offline.model", "false")) &&
				Boolean.parseBoolean(DataManager.getInstance().loadUserStringOrDefault("local.offline.sync.success2", "false"))
				&& AuthorityUtils.isOrderFunctionReady() && dataRepositoryProvider.get().getSaleManager().getCorporation2() != null && dataRepositoryProvider.get().getSaleManager().getCorporation2().corpType != 1) {
			// The value given to setX5Progress follows the dialog throughout this class: 2 with
			// the outage dialog that offers offline, 1 with the plain outage dialog and 3 with the
			// timeout dialog.
			AppConfig.setX5Progress(2);
			// The key ends with DateUtils.todayDateString(), so the flag stops matching when that
			// string changes. Until then, repeated outages post a ConnectivityEvent instead of
			// reopening the dialog.
			if (!Boolean.parseBoolean(DataManager.getInstance().loadCurrentUserString("local.offline.network_outage_error_and_off_line" + DateUtils.todayDateString(), false, "false"))) {
				showNetworkOutageOffLineDialog(activity, false);
				DataManager.getInstance().saveString("local.offline.network_outage_error_and_off_line" + DateUtils.todayDateString(), "true",
						false);
			} else {
				EventBus.getDefault().post(new NetworkManager.ConnectivityEvent());
			}
		} else if (loginManagerProvider.get().getSessionState() == 4 &&
				!(activity instanceof HaveCorporationLoginActivity) &&
				!Boolean.parseBoolean(DataManager.getInstance().loadUserStringOrDefault("local.offline.model", "false"))
				&& (!Boolean.parseBoolean(DataManager.getInstance().loadUserStringOrDefault("local.offline.sync.success2", "false"))
				|| !AuthorityUtils.isOrderFunctionReady() || dataRepositoryProvider.get().getSaleManager().getCorporation2() == null || dataRepositoryProvider.get().getSaleManager().getCorporation2().corpType == 1)) {
			// Still state 4 with offline mode off, but at least one readiness condition fails: the
			// sync flag, order function readiness, a present corporation, or a corpType other than
			// 1. Only the plain outage dialog is offered here, under its own day key.
			AppConfig.setX5Progress(1);
			if (!Boolean.parseBoolean(DataManager.getInstance().loadCurrentUserString("local.offline.network_outage_error" + DateUtils.todayDateString(), false, "false"))) {
				showNetworkOutageDialog(activity);
				DataManager.getInstance().saveString("local.offline.network_outage_error" + DateUtils.todayDateString(), "true", false);
			} else {
				EventBus.getDefault().post(new NetworkManager.ConnectivityEvent());
			}
		} else if (loginManagerProvider.get().getSessionState() != 3
				&& loginManagerProvider.get().getSessionState() != 4 && canEnterOffLine()) {
			// Reached only when canEnterOffLine returned true and restored a session. exitCorp is
			// true, so closing the dialog or going to settings recovers the old session.
			AppConfig.setX5Progress(2);
			showNetworkOutageOffLineDialog(activity, true);
		} else if (loginManagerProvider.get().getSessionState() != 3
				&& loginManagerProvider.get().getSessionState() != 4) {
			AppConfig.setX5Progress(1);
			// canEnterOffLine has just run and refused, possibly after restoring the last session,
			// so the old session is recovered before the plain dialog is shown.
			loginManagerProvider.get().recoverOldSession();
			showNetworkOutageDialog(activity);
		}
	}

	/**
	 * Sets the session status to 4 and saves it, stores the offline-mode flag, removes any sticky
	 * FlagHolder and marks AppConfig initialized. Only after these writes does it restart on
	 * OfflineDataLoadingActivity with a cleared task.
	 */
	private void enterOffLineMode(Activity activity, boolean exitCorp) {
		loginManagerProvider.get().setSessionStatus(4);
		loginManagerProvider.get().saveSession();
		DataManager.getInstance().saveUserObject("local.offline.model", true);
		EventBus.getDefault().removeStickyEvent(OfflineCorpManager.FlagHolder.class);
		AppConfig.setInitialized(true);
		Intent intent = new Intent(activity, OfflineDataLoadingActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		activity.startActivity(intent);
		// When called from DataLoadingActivity, the repository is destroyed one second later
		// through TaskDispatcher instead of straight away.
		if (activity instanceof DataLoadingActivity) {
			TaskDispatcher.getInstance().scheduleOnMain(this::syncLocalData, 1000);
		} else {
			dataRepositoryProvider.get().destroy();
		}
		// The log message depends on exitCorp and records the corp id, corp name and staff id of
		// the session being taken offline.
		AppLog.logErrorArgs("kpdev-EventAcceptor", exitCorp ? "exit corp enter service off line corpId:%s corpName:%s staffId:%s" : " login enter service off line corpId:%s corpName:%s staffId:%s", loginManagerProvider.get().getSession().getCorpId(),
				loginManagerProvider.get().getSession().getCorpName(), loginManagerProvider.get().getSession().getStaffId());
	}

	/**
	 * Target of the delayed call in enterOffLineMode; it only destroys the repository.
	 */
	private void syncLocalData() {
		dataRepositoryProvider.get().destroy();

	}

	/**
	 * Called from onShowOffLineHintDialogEvent. exitCorp is true when canEnterOffLine restored a
	 * session, and in that case the left button recovers the old session before logging.
	 */
	private void showOffLineDialog(final Activity activity, final boolean exitCorp) {
		if (dismissStaleDialog(offLineDialog, activity)) {
			return;
		}
		offLineDialog = new TwoButtonDialog.Builder().setTitle(context.getString(R.string.service_off_line_hint))
				.setContent(context.getString(R.string.service_off_line_dialog_content))
				.setRightText(context.getString(R.string.enter_off_line))
				.setContentGravity(Gravity.START)
				.setCancelable(false)
				.build(activity);
		offLineDialog.setButtonListener(new TwoButtonDialog.TwoButtonDialogListener() {
			@Override
			public void onLeftClick(View view) {
				if (exitCorp) {
					loginManagerProvider.get().recoverOldSession();
				}
				AppLog.logError("kpdev-EventAcceptor", exitCorp ? "exit corp cancel enter service off line" : "login cancel enter service off line");
			}

			@Override
			public void onRightClick(View view) {
				enterOffLineMode(activity, exitCorp);
			}
		});
		offLineDialog.setOnDismissListener(dialog -> clearOffLineDialog(dialog));
		offLineDialog.setCancelable(false);
		offLineDialog.show();
	}

	/**
	 * With back true the dialog cannot be cancelled, and its button leaves the screen: to
	 * SwitchStaffActivity when toSwitchStaff is set, otherwise to ChooseLoginActivity. With back
	 * false it can be cancelled and the button handler does nothing.
	 */
	private void showSessionDialog(final Activity activity, String msg, final boolean back, final boolean
			toSwitchStaff) {
		if (dismissStaleDialog(sessionHintDialog, activity)) {
			return;
		}
		sessionHintDialog = new OneButtonDialog.Builder().setTitle(msg).build(activity);
		sessionHintDialog.setClickListener(view -> handleSessionConfirm(back, toSwitchStaff, activity, view));
		sessionHintDialog.setOnDismissListener(dialog -> clearSessionDialog(dialog));
		sessionHintDialog.setCancelable(!back);
		sessionHintDialog.show();
	}

	private void showSwitchChooseDialog(final Activity activity, String message) {
		if (dismissStaleDialog(switchChooseDialog, activity)) {
			return;
		}

		// While forceUpdate is true no new switch dialog is built. The stale check runs first, so
		// a copy on another activity is still dismissed even when this return stops a new one.
		if (forceUpdate) {
			return;
		}

		// setLeftHidden leaves a single button, and that button asks FinanceManager for an app
		// update with an AppReleaseCallback bound to this handler and activity.
		switchChooseDialog = ChooseDialog.builder(activity)
				.setLeftHidden()
				.setTitle2(message)
				.setCancelable(false)
				.setRightListener(dialog -> loadAppRelease(activity, dialog)).buildAndShow();
		switchChooseDialog.setOnDismissListener(dialog -> clearSwitchChooseDialog(dialog));
	}

	/**
	 * Builds a web view URL from the report base URL, "/#", the jump path from the push, the
	 * statistic parameters and the remindId. Request code 0 with FLAG_CANCEL_CURRENT means each
	 * new reminder cancels the PendingIntent held by an earlier one, because the extras do not
	 * make the intents differ.
	 */
	private PendingIntent buildRepaymentIntent(Activity activity, String remindId, String remindJumpUrl) {
		Intent intent = new Intent(activity, KpWebViewActivity.class);
		intent.putExtra("url",
				apiManagerProvider.get().getReportUrl() + "/#" + remindJumpUrl + apiManagerProvider.get().getStatisticParam("7.8.56") + "&remindId=" + remindId);
		intent.putExtra("no_action_bar", false);
		intent.putExtra("needReportJS", true);
		return PendingIntent.getActivity(KpApp.getInstance(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
	}

	/**
	 * Reads the cached record whose id equals staffId and parses its JSON data into a Staff;
	 * returns null when no record is found.
	 */
	public static Staff getStaffById(long staffId) {
		CacheRecord cacheRecord = RealmCacheStore.getInstance().findCopyByLong(2, CacheRecord.class, "id", staffId);
		if (cacheRecord == null) {
			return null;
		} else {
			return JsonParser.parse(cacheRecord.getData(), Staff.class);
		}
	}

	private void goToLogin(Activity activity, View view) {
		loginManagerProvider.get().resetSessionForCorp();
		Intent intent = new Intent(activity, ChooseLoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		activity.startActivity(intent);
	}

	/**
	 * Static, so it uses SessionManager.getInstance() directly rather than loginManagerProvider.
	 * Does nothing when back is false.
	 */
	private static void handleSessionConfirm(boolean back, boolean toSwitchStaff, Activity activity, View view) {
		if (back) {
			if (toSwitchStaff) {
				SessionManager.getInstance().clearStaffSession();
				Intent intent = new Intent(activity, SwitchStaffActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				activity.startActivity(intent);
			} else {
				SessionManager.getInstance().resetSessionForCorp();
				Intent intent = new Intent(activity, ChooseLoginActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				activity.startActivity(intent);
			}
		}
	}

	private void goToSwitchStaff(Activity activity, View view) {
		loginManagerProvider.get().clearStaffSession();
		Intent intent = new Intent(activity, SwitchStaffActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		activity.startActivity(intent);
	}

	/**
	 * Set through setForceUpdate by AppReleaseCallback: true once a release was found and its
	 * dialog shown, false when the check fails. While true, showSwitchChooseDialog builds nothing.
	 */
	private boolean forceUpdate = false;

	/**
	 * The release check reports back through AppReleaseCallback, which shows the update dialog on
	 * this activity and updates forceUpdate.
	 */
	private void loadAppRelease(final Activity activity, Dialog dialog) {
		dataRepositoryProvider.get().getFinanceManager().checkAppUpdate2(new AppReleaseCallback(this, activity));
	}

	public void setForceUpdate(boolean forceUpdate) {
		this.forceUpdate = forceUpdate;
		AppLog.logInfoArgs("kpdev-EventAcceptor", "showForceUpdate %s", forceUpdate);
	}

	/**
	 * Runs 300 ms after onApiException, so it looks up the top activity itself and stops if that
	 * activity is absent, finishing or destroyed. needExit starts as true and is recomputed only
	 * in the default branch.
	 */
	private void handleGlobalApiException(final ApiException apiException) {
		int sessionStatus = loginManagerProvider.get().getSessionState();
		AppLog.logInfoArgs("kpdev-EventAcceptor", "handle global apiException %s sessionStatus %s", apiException, sessionStatus);

		Activity activity = KpActivityManager.getInstance().getTopActivity();
		if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
			return;
		}

		String errorMsg = apiException.getMsg();
		boolean needExit = true;
		switch (apiException.getCode()) {
			case 170013:
			case 110023:
				// 170013 and 110023 are ignored once AppConfig is initialized. Otherwise 110023
				// first stores a flag and the error message before any dialog decision.
				if (AppConfig.isInitialized()) {
					return;
				} else {
					if (apiException.getCode() == 110023) {
						DataManager.getInstance().saveString("local.staff.login_other_device", "true",
								false);
						DataManager.getInstance().saveString("local.staff.login_other_device_msg", errorMsg,
								false);
					}
				}
				// On the phone login, choose login and switch staff screens the dialog only
				// informs (back false). On any other screen confirming clears the staff session
				// and opens SwitchStaffActivity.
				if (activity instanceof PhoneLoginActivity || activity instanceof ChooseLoginActivity || activity
						instanceof SwitchStaffActivity) {
					// 110023 on SwitchStaffActivity shows nothing, although the flag and message
					// above have already been stored.
					if (apiException.getCode() == 110023 && activity instanceof SwitchStaffActivity) {
						return;
					}
					showSessionDialog(activity, errorMsg, false, false);
				} else {
					showSessionDialog(activity, errorMsg, true, true);
				}

				break;
			case 1:
				// This dialog is not kept in a field and does not go through dismissStaleDialog.
				// Its button clears the staff session and opens SwitchStaffActivity.
				OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(errorMsg).build(activity);
				dialog.setClickListener(view -> goToSwitchStaff(activity, view));
				dialog.setCancelable(false);
				dialog.show();
				break;

			case 150027:
				handleCorpServiceError(activity, apiException);
				break;
			case 1002:
				// 处理网络异常
				checkNetworkOutage();
				break;
			case 100046:
				// A FlagHolder(false) is posted in every case. Errors from any URL other than
				// notify/push/msg_list show the offline hint with the server message. Errors from
				// that URL show it, without the message, only while the push_api_error flag is
				// still false, and the flag is set before the hint.
				EventBus.getDefault().post(new OfflineCorpManager.FlagHolder(false));
				// 判断是否已经提示过
				boolean oldPushApiErrorUpdate = Boolean.parseBoolean(DataManager.getInstance().loadCurrentUserString("local.offline.push_api_error", false, "false"));
				if (!apiException.getUrl().contains("notify/push/msg_list")) {
					onShowOffLineHintDialogEvent(new OfflineCorpManager.TextHolder(errorMsg));
				} else if (!oldPushApiErrorUpdate) {
					DataManager.getInstance().saveString("local.offline.push_api_error", "true",
							false);
					onShowOffLineHintDialogEvent(new OfflineCorpManager.TextHolder());
				}
				break;
			case 1003:
				AppLog.logError("kpdev-EventAcceptor","接口请求超时，网络检测");
				// With syncEnabled off, a timeout only produces the log line above.
				if (syncEnabled) {
					NetworkTimeoutChecker.getInstance().check();
				}
				break;
			case 330002:
				showSwitchChooseDialog(activity, errorMsg);
				break;
			default:
				// Example: code 150025 on PhoneLoginActivity gives needExit false, so the dialog
				// can be cancelled and its button does nothing. On any other screen needExit is
				// true and confirming resets the corp session and opens ChooseLoginActivity.
				needExit = !(activity instanceof PhoneLoginActivity || activity instanceof ChooseLoginActivity);
				showSessionDialog(activity, errorMsg, needExit, false);
				break;
		}
	}

	/**
	 * Entry point for API errors posted on the bus. It only filters and defers; all dialogs come
	 * from handleGlobalApiException.
	 */
	@Subscribe
	public void onApiException(ApiException apiException) {
		if (!HANDLED_CODES.contains(apiException.getCode())) {
			return;
		}
		// Once the session is in state 4 and AppConfig is initialized, every handled code except
		// 100046 is dropped here.
		if (loginManagerProvider.get().getSessionState() == 4 && AppConfig.isInitialized()
				// 保留推送信息接口提示
				&& apiException.getCode() != 100046) {
			return;
		}

		// The top activity is resolved when the task runs, not now, so handling lands on whatever
		// screen is on top 300 ms later.
		TaskDispatcher.getInstance().scheduleOnMain(() -> handleGlobalApiException(apiException), 300);
	}


	/**
	 * Returns early when there is no usable top activity. The right button opens
	 * UploadOrderActivity without clearing the task, and the left listener is empty.
	 */
	@Subscribe
	public void onPrepareOnLineEvent(OfflineCorpManager.Placeholder event) {
		Activity activity = KpActivityManager.getInstance().getTopActivity();
		if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
			return;
		}
		if (dismissStaleDialog(onLineDialog, activity)) {
			return;
		}
		onLineDialog = new TwoButtonDialog.Builder().setTitle(activity.getString(R.string.enter_on_line_title))
				.setRightText(activity.getString(R.string.enter_on_line))
				.setContent(activity.getString(R.string.enter_on_line_hint)).build(activity);
		onLineDialog.setButtonListener(new TwoButtonDialog.TwoButtonDialogListener() {
			@Override
			public void onLeftClick(View view) {

			}

			@Override
			public void onRightClick(View view) {
				Intent intent = new Intent(activity, UploadOrderActivity.class);
				activity.startActivity(intent);

			}
		});

		onLineDialog.setOnDismissListener(dialog -> clearOnLineDialog(dialog));
		onLineDialog.show();
	}

	/**
	 * holder.upgrade picks the upgrade or the demotion message. Either way the single button
	 * resets the corp session and returns to ChooseLoginActivity.
	 */
	@Subscribe
	public void onCorVersionUpdateEvent(CorporationManager.FlagHolder holder) {
		Activity activity = KpActivityManager.getInstance().getTopActivity();
		if (dismissStaleDialog(corVersionDialog, activity)) {
			return;
		}
		corVersionDialog = ChooseDialog.builder(activity)
				.setLeftHidden()
				.setTitle2(holder.upgrade ? activity.getString(R.string.cor_version_upgrade_hint) : activity.getString(R.string
						.cor_version_demotion_hint))
				.setCancelable(false)
				.setRightListener(dialog -> goToLoginFromChoose(activity, dialog)).build();
		corVersionDialog.setOnDismissListener(dialog -> clearCorVersionDialog(dialog));
		corVersionDialog.show();
	}

	@Subscribe
	public void onServiceOrderPayPushEvent(CorporationManager.CodePayload codePayload) {
		// The push code string becomes the title. back true and toSwitchStaff false make
		// confirming reset the corp session and open ChooseLoginActivity.
		showSessionDialog(KpActivityManager.getInstance().getTopActivity(), codePayload.code, true, false);
	}

	@Subscribe
	public void onUnBindPortEvent(SessionManager.LoginOtherDeviceEvent event) {
		// Confirming clears the staff session and opens SwitchStaffActivity.
		showSessionDialog(KpActivityManager.getInstance().getTopActivity(), event.message, true, true);
	}

	/**
	 * Overloads the handler above; EventBus picks the method by event type, so each overload
	 * receives only its own event.
	 */
	@Subscribe
	public void onUnBindPortEvent(CorporationManager.ConfigChangedEvent event) {
		// 解绑的是当前端口时提示
		if (event.id == loginManagerProvider.get().getSession().getPortId() && event.id != 0) {
			// Because the id must also be non-zero, a session whose port id is 0 never matches an
			// event with id 0.
			showSessionDialog(KpActivityManager.getInstance().getTopActivity(), event.name, true, true);
		}
	}

	@Subscribe
	public void onUnBindPdaEvent(CorporationManager.NamePayload staffNamePayload) {
		// The staff name becomes the title, and confirming returns to ChooseLoginActivity after
		// resetting the corp session.
		showSessionDialog(KpActivityManager.getInstance().getTopActivity(), staffNamePayload.name, true, false);
	}

	/**
	 * Dismiss listeners null their field so that the next request builds a new dialog rather than
	 * finding one that has closed.
	 */
	private void clearRenewDialog(DialogInterface dialog) {
		renewDialog = null;
	}

	private void clearErrorDialog(DialogInterface dialog) {
		errorDialog = null;
	}

	private void clearSessionDialog(DialogInterface dialog) {
		sessionHintDialog = null;
	}

	private void clearSwitchChooseDialog(DialogInterface dialog) {
		switchChooseDialog = null;
	}

	private void clearOffLineDialog(DialogInterface dialog) {
		offLineDialog = null;
	}

	private void clearOnLineDialog(DialogInterface dialog) {
		onLineDialog = null;
	}

	private void clearCorVersionDialog(DialogInterface dialog) {
		corVersionDialog = null;
	}

	private void clearFastOrderDialog(DialogInterface dialog) {
		fastOrderDialog = null;
	}

	private void goToLoginFromChoose(Activity activity, Dialog dialog) {
		loginManagerProvider.get().resetSessionForCorp();
		Intent intent = new Intent(activity, ChooseLoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		activity.startActivity(intent);
	}

	@Subscribe
	public void onStaffAuthUpdate(SessionManager.SessionClearedEvent event) {
		loginManagerProvider.get().fetchStaff();
	}

	/**
	 * An id of 0 is ignored. When fast order is disabled or the current staff lacks in-stock
	 * authority, any open dialog is closed and dropped. Otherwise a showing dialog is reused and
	 * given the new id.
	 */
	@Subscribe
	public void onFastOrderEvent(StockManager.IdEvent event) {
		if (event.id != 0) {
			if (!DIProvider.getSettingsHelper().isFastOrderEnabled() ||
					!SessionManager.getInstance().getCurrentStaff().hasInStockAuthority()) {
				if (fastOrderDialog != null && fastOrderDialog.isShowing()) {
					fastOrderDialog.dismiss();
				}
				fastOrderDialog = null;
				return;
			}

			// A dialog that exists but is no longer showing is replaced with a new one on the
			// current top activity.
			if (fastOrderDialog == null || !fastOrderDialog.isShowing()) {
				fastOrderDialog = new FastOrderDialog(KpActivityManager.getInstance().getTopActivity());
				fastOrderDialog.setOnDismissListener(dialog -> clearFastOrderDialog(dialog));
			}
			fastOrderDialog.showFastOrder(event.id);
		}
	}

	/**
	 * Posts a notification on default_channel_id that opens KpMiniSceneActivity. The id comes from
	 * randomInRange(0, 10000), so notifications replace each other only when ids collide. Request
	 * code 0 with FLAG_CANCEL_CURRENT cancels the PendingIntent of the previous notification. Any
	 * exception is printed and swallowed.
	 */
	@Subscribe
	public void oPayAuditStatusEvent(CorporationManager.TextPayload textPayload) {
		try {
			NotificationManager notificationManager = (NotificationManager) KpApp.getInstance()
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notification = new NotificationCompat.Builder(KpApp.getInstance(), "default_channel_id")
					.setContentTitle(KpApp.getAppResources().getString(R.string.kp_remind))
					.setContentText(textPayload.text)
					.setContentIntent(PendingIntent.getActivity(KpApp.getInstance(),
							0, new Intent(KpApp.getInstance(), KpMiniSceneActivity.class), PendingIntent
									.FLAG_CANCEL_CURRENT))
					.setWhen(System.currentTimeMillis())
					.setSmallIcon(R.mipmap.ic_launcher)
					.setAutoCancel(true).build();
			notificationManager.notify(RandomUtils.randomInRange(0, 10000), notification);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Subscribe
	public void onRemotePrintEvent(RemotePrintTask task) {
		Activity activity = KpActivityManager.getInstance().getTopActivity();
		if (activity == null) {
			return;
		}

		// Tasks more than 10 * 60 * 1000 = 600000 ms older than task.time are dropped.
		if (System.currentTimeMillis() - task.time > 10 * 60 * 1000) {
			return;
		}

		CorporationSetting corporationSetting = dataRepositoryProvider.get().getSaleManager().getCorporationSetting2();

		// 必须开启远程打印，并且当前员工是被指定的打印员工
		boolean canPrint = (corporationSetting.departmentFlag & 0x400L) != 0;
		canPrint = canPrint && (corporationSetting.printFlag & 1) != 0;
		canPrint = canPrint && !TextUtils.isEmpty(corporationSetting.remotePrints);
		// remotePrints must hold a single decimal staff id. Long.parseLong throws on any other
		// text.
		canPrint = canPrint && Long.parseLong(corporationSetting.remotePrints) ==
				loginManagerProvider.get().getStaffId();
		// Example: departmentFlag containing 0x400, printFlag with bit 1 set and remotePrints "42"
		// pass for staff id 42. If departmentFlag lacks 0x400, the later checks short-circuit and
		// nothing prints.
		if (!canPrint) {
			return;
		}
		// Only orderType 0 is printed; other types pass every check and then do nothing.
		if (task.orderType == 0) {
			PrintEntryActivity.startOrderPrintRemoteSimple(KpActivityManager.getInstance().getTopActivity(), task.orderId, false, task.taskId,
					task.time, 0);
		}
	}

	@Subscribe
	public void onRepaymentRemindEvent(CorporationManager.JsonPayload payload) {
		JSONObject data = payload.json;
		if (data != null) {
			try {
				// getString throws JSONException when remindId or remindJumpURL is absent, so no
				// notification is posted in that case.
				String remindId = data.getString("remindId");
				String remindJumpUrl = payload.json.getString("remindJumpURL");
				NotificationManager notificationManager = (NotificationManager) KpApp.getInstance()
						.getSystemService(Context.NOTIFICATION_SERVICE);
				Notification notification = new NotificationCompat.Builder(KpApp.getInstance(), "default_channel_id")
						.setContentTitle(KpApp.getAppResources().getString(R.string.kp_remind))
						.setContentText(KpApp.getInstance().getString(R.string.repayment_remind_hint))
						.setContentIntent(buildRepaymentIntent(KpActivityManager.getInstance().getTopActivity(),
								remindId, remindJumpUrl))
						.setWhen(System.currentTimeMillis())
						.setSmallIcon(R.mipmap.ic_launcher)
						.setAutoCancel(true).build();
				// Same random id scheme as the pay audit notification. buildRepaymentIntent uses
				// FLAG_CANCEL_CURRENT, so only the newest reminder keeps a live tap target.
				notificationManager.notify(RandomUtils.randomInRange(0, 10000), notification);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	@Subscribe
	public void onNewDeliveryTask(OrderManager.LongEvent longEvent) {
		try {
			// Bit 8 of voiceBroadcast gates this sound; the other handlers below test bits 1, 2, 4
			// and 0x10 of the same field.
			if ((dataRepositoryProvider.get().getSaleManager().getStaffConfig().voiceBroadcast & 8) != 0) {
				VoicePlayer.getInstance().play("sale_order_sound");
			}
		} catch (Exception e) {
			AppLog.logException(e);
		}
	}

	private void playCloudPayVoice(OrderManager.NameEvent event) {
		// With bit 4 set, the amount in event.value is spoken; otherwise a fixed clip plays.
		if ((dataRepositoryProvider.get().getSaleManager().getStaffConfig().voiceBroadcast & 4) != 0) {
			MoneyVoiceHelper.speakPrice(event.value, "receipt_succeed");
		} else {
			VoicePlayer.getInstance().play("pay_cloud_order");
		}
	}

	@Subscribe
	public void onNewCloudPayOrder(OrderManager.NameEvent event) {
		try {
			if (AuthorityUtils.canSale() && (dataRepositoryProvider.get().getSaleManager().getStaffConfig().voiceBroadcast & 2) != 0) {

				// When bit 1, which onNewCloudOrder uses for its sound, is also set, the pay voice
				// is delayed by 4000 ms; otherwise it is scheduled with no delay.
				TaskDispatcher.getInstance().scheduleOnMain(() -> playCloudPayVoice(event), (dataRepositoryProvider.get().getSaleManager().getStaffConfig().voiceBroadcast & 1) != 0 ? 4000 : 0);

			}
		} catch (Exception e) {
			AppLog.logException(e);
		}
	}

	@Subscribe
	public void onTourist(OrderManager.DebtRefreshEvent voiceEvent) {
		try {
			// Plays only when the corporation setting lacks OPEN_TO_TOURIST and bit 0x10 of
			// voiceBroadcast is set. Errors are logged, not thrown.
			if ((dataRepositoryProvider.get().getSaleManager().getCorporationSetting2().cloudStoreFlag & CorporationSetting.CloudStoreFlag.OPEN_TO_TOURIST) == 0 && (dataRepositoryProvider.get().getSaleManager().getStaffConfig().voiceBroadcast & 0x10) != 0) {
				VoicePlayer.getInstance().play("tourist_voice");
			}
		} catch (Exception e) {
			AppLog.logException(e);
		}
	}

	@Subscribe
	public void onNewCloudOrder(OrderManager.SyncEvent voiceEvent) {
		try {
			// Needs sale rights and bit 1 of voiceBroadcast.
			if (AuthorityUtils.canSale() && (dataRepositoryProvider.get().getSaleManager().getStaffConfig().voiceBroadcast & 1) != 0) {
				VoicePlayer.getInstance().play("new_cloud_order");
			}
		} catch (Exception e) {
			AppLog.logException(e);
		}
	}

	/**
	 * Timeout counterpart of checkNetworkOutage, with no throttle. In state 4 it also requires
	 * AppConfig not to be initialized and reads the corporation through getCorpRead. A state 4
	 * session that fails these checks gets nothing, and in other states without offline only
	 * recoverOldSession runs.
	 */
	@Subscribe
	public void onNetworkOutageShowDialogEvent(NetworkManager.WifiEvent event) {
		Activity activity = KpActivityManager.getInstance().getTopActivity();
		//超时状态
		if (loginManagerProvider.get().getSessionState() == 4 &&
				!(activity instanceof HaveCorporationLoginActivity) &&
				!AppConfig.isInitialized() &&
				Boolean.parseBoolean(DataManager.getInstance().loadUserStringOrDefault("local.offline.sync.success2", "false"))
				&& AuthorityUtils.isOrderFunctionReady() && !dataRepositoryProvider.get().getSaleManager().getCorpRead().isCacheNull() && dataRepositoryProvider.get().getSaleManager().getCorpRead().getCorpType() != 1) {
			AppConfig.setX5Progress(3);
			if (!Boolean.parseBoolean(DataManager.getInstance().loadCurrentUserString("local.offline.network_time_out_error_and_off_line" + DateUtils.todayDateString(), false, "false"))) {
				AppLog.logError("kpdev-EventAcceptor", "网络异常，登陆状态，弹窗提示设置网络和进入离线");
				showNetworkTimeoutDialog(activity, false);
				DataManager.getInstance().saveString("local.offline.network_time_out_error_and_off_line" + DateUtils.todayDateString(), "true", false);
			} else {
				AppLog.logError("kpdev-EventAcceptor", "网络异常，登录状态，顶部提示进入离线");
				EventBus.getDefault().post(new NetworkManager.ConnectivityEvent());
			}
		} else if (loginManagerProvider.get().getSessionState() != 3
				&& loginManagerProvider.get().getSessionState() != 4 && canEnterOffLine()) {
			AppLog.logError("kpdev-EventAcceptor", "网络异常，非登陆状态，弹窗提示设置网络和进入离线");
			AppConfig.setX5Progress(3);
			showNetworkTimeoutDialog(activity, true);
		} else if (loginManagerProvider.get().getSessionState() != 3
				&& loginManagerProvider.get().getSessionState() != 4) {
			AppLog.logError("kpdev-EventAcceptor", "网络异常，非登陆状态");
			loginManagerProvider.get().recoverOldSession();
		}
	}

	@Subscribe
	public void onNetworkOutageShowDialogEvent(NetworkManager.IntValueHolder event) {
		Activity activity = KpActivityManager.getInstance().getTopActivity();
		// Values 1, 2 and 3 map to the outage, outage-with-offline and timeout dialogs, matching
		// the setX5Progress values used with them; any other value is ignored. exitCorp is false,
		// so cancelling never recovers the old session.
		switch (event.value) {
			case 1:
				showNetworkOutageDialog(activity);
				break;
			case 2:
				showNetworkOutageOffLineDialog(activity, false);
				break;
			case 3:
				showNetworkTimeoutDialog(activity, false);
				break;
			default:
				break;
		}
	}

	@Subscribe
	public void onUnBindPdaEvent(PushManager.PushRefreshEvent pushRefreshEvent) {
		ClosingSoundHelper.INSTANCE.showDialog();
	}


	/**
	 * The left button opens the system wireless settings; the right listener is empty. The dialog
	 * cannot be cancelled.
	 */
	private void showNetworkOutageDialog(final Activity activity) {
		if (dismissStaleDialog(networkOutageDialog, activity)) {
			return;
		}
		networkOutageDialog = new TwoButtonDialog.Builder().setTitle(context.getString(R.string.network_outage_please_check))
				.setRightText(context.getString(R.string.guide_know))
				.setLeftText(context.getString(R.string.go_setting_network)).build(activity);
		networkOutageDialog.setButtonListener(new TwoButtonDialog.TwoButtonDialogListener() {
			@Override
			public void onLeftClick(View view) {
				Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
				activity.startActivity(intent);
			}

			@Override
			public void onRightClick(View view) {

			}
		});
		networkOutageDialog.setOnDismissListener(dialog -> clearNetworkOutageDialog(dialog));
		networkOutageDialog.setCancelable(false);
		networkOutageDialog.show();
	}

	/**
	 * Adds a close button to the offline choice. Closing behaves like the left button without
	 * opening settings. With exitCorp true, any choice other than entering offline recovers the
	 * old session.
	 */
	private void showNetworkOutageOffLineDialog(final Activity activity, final boolean exitCorp) {
		if (dismissStaleDialog(networkOutageOffLineDialog, activity)) {
			return;
		}
		networkOutageOffLineDialog = new TwoButtonDialog.Builder().setTitle(context.getString(R.string.dialog_network_outage_please_check_and_enter_off_line))
				.setTitleGravity(Gravity.START)
				.setContent(context.getString(R.string.network_outage_please_check_and_enter_off_line_hint))
				.setContentGravity(Gravity.START)
				.setRightText(context.getString(R.string.enter_off_line))
				.setLeftText(context.getString(R.string.go_setting_network))
				.setShowClose(true)
				.build(activity);
		networkOutageOffLineDialog.setButtonListener(new TwoButtonDialog.FullClickListener() {
			@Override
			public void onLeftClick(View view) {
				if (exitCorp) {
					loginManagerProvider.get().recoverOldSession();
				}
				Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
				activity.startActivity(intent);
				AppLog.logError("kpdev-EventAcceptor", exitCorp ? "no login cancel enter service off line" : "login cancel enter service off line");
			}

			@Override
			public void onCloseClick(View view) {
				if (exitCorp) {
					loginManagerProvider.get().recoverOldSession();
				}
				AppLog.logError("kpdev-EventAcceptor", exitCorp ? "no login cancel enter service off line" : "login cancel enter service off line");
			}

			@Override
			public void onRightClick(View view) {
				enterOffLineMode(activity, exitCorp);
			}
		});
		networkOutageOffLineDialog.setOnDismissListener(dialog -> clearNetworkOutageOffLineDialog(dialog));
		networkOutageOffLineDialog.setCancelable(false);
		networkOutageOffLineDialog.show();
	}

	/**
	 * The left button only recovers the old session when exitCorp is true and logs; the right
	 * button enters offline mode.
	 */
	private void showNetworkTimeoutDialog(final Activity activity, final boolean exitCorp) {
		if (dismissStaleDialog(networkTimeoutDialog, activity)) {
			return;
		}
		networkTimeoutDialog = new TwoButtonDialog.Builder().setTitle(context.getString(R.string.dialog_network_timeout_off_line))
				.setTitleGravity(Gravity.START)
				.setContent(context.getString(R.string.network_outage_please_check_and_enter_off_line_hint))
				.setContentGravity(Gravity.START)
				.setRightText(context.getString(R.string.enter_off_line))
				.setLeftText(context.getString(R.string.guide_know)).build(activity);
		networkTimeoutDialog.setButtonListener(new TwoButtonDialog.TwoButtonDialogListener() {
			@Override
			public void onLeftClick(View view) {
				if (exitCorp) {
					loginManagerProvider.get().recoverOldSession();
				}
				AppLog.logError("kpdev-EventAcceptor", exitCorp ? "no login cancel enter service off line" : "login cancel enter service off line");
			}

			@Override
			public void onRightClick(View view) {
				enterOffLineMode(activity, exitCorp);
			}
		});
		networkTimeoutDialog.setOnDismissListener(dialog -> clearNetworkTimeoutDialog(dialog));
		networkTimeoutDialog.setCancelable(false);
		networkTimeoutDialog.show();
	}

	/**
	 * Uses the same four-way split as checkNetworkOutage, with the service off-line dialog in
	 * place of the network one and the service error dialog in place of the plain outage dialog.
	 * The last branch needs non-empty text, so an event whose text is null or empty gives no toast
	 * and no session recovery.
	 */
	@Subscribe
	public void onShowOffLineHintDialogEvent(OfflineCorpManager.TextHolder event) {
		Activity activity = KpActivityManager.getInstance().getTopActivity();
		if (loginManagerProvider.get().getSessionState() == 4 &&
				!(activity instanceof HaveCorporationLoginActivity) &&
				!Boolean.parseBoolean(DataManager.getInstance().loadUserStringOrDefault("local.offline.model", "false")) &&
				Boolean.parseBoolean(DataManager.getInstance().loadUserStringOrDefault("local.offline.sync.success2", "false"))
				&& AuthorityUtils.isOrderFunctionReady() && (dataRepositoryProvider.get().getSaleManager().getCorporation2() != null && dataRepositoryProvider.get().getSaleManager().getCorporation2().corpType != 1)) {
			showOffLineDialog(activity, false);
		} else if (loginManagerProvider.get().getSessionState() == 4 &&
				!(activity instanceof HaveCorporationLoginActivity) &&
				!Boolean.parseBoolean(DataManager.getInstance().loadUserStringOrDefault("local.offline.model", "false"))
				&& (!Boolean.parseBoolean(DataManager.getInstance().loadUserStringOrDefault("local.offline.sync.success2", "false"))
				|| !AuthorityUtils.isOrderFunctionReady() || dataRepositoryProvider.get().getSaleManager().getCorporation2() == null || dataRepositoryProvider.get().getSaleManager().getCorporation2().corpType == 1)) {
			showServiceErrorDialog(activity);
		} else if (loginManagerProvider.get().getSessionState() != 3
				&& loginManagerProvider.get().getSessionState() != 4 && canEnterOffLine()) {
			showOffLineDialog(activity, true);
		} else if (loginManagerProvider.get().getSessionState() != 3
				&& loginManagerProvider.get().getSessionState() != 4
				&& !TextUtils.isEmpty(event.text)) {
			ToastUtils.showLongToastText(event.text);
			// A WeChatLoginActivity on top is finished before the old session is recovered.
			if (activity instanceof WeChatLoginActivity) {
				activity.finish();
			}
			loginManagerProvider.get().recoverOldSession();
			AppLog.logError("kpdev-EventAcceptor", "exit corp enter service off line failed");
		}
	}

	private void showServiceErrorDialog(final Activity activity) {
		if (dismissStaleDialog(serviceErrorDialog, activity)) {
			return;
		}
		// The dialog has no click listener of its own, and it can be cancelled.
		serviceErrorDialog = new OneButtonDialog.Builder().setTitle(context.getString(R.string.service_error_try_on_ten_min)).build(activity);
		serviceErrorDialog.setOnDismissListener(dialog -> clearServiceErrorDialog(dialog));
		serviceErrorDialog.show();
		AppLog.logError("kpdev-EventAcceptor", "login enter service off line failed");
	}

	private void clearNetworkOutageDialog(DialogInterface dialog) {
		networkOutageDialog = null;
	}

	private void clearNetworkOutageOffLineDialog(DialogInterface dialog) {
		networkOutageOffLineDialog = null;
	}


	private void clearNetworkTimeoutDialog(DialogInterface dialog) {
		networkTimeoutDialog = null;
	}

	private void clearServiceErrorDialog(DialogInterface dialog) {
		serviceErrorDialog = null;
	}


	/**
	 * Used by canEnterOffLine, where a null result refuses offline mode.
	 */
	public static CorpSyncResp getOffLineCorpConfig() {
		return DataManager.getInstance().loadUserObject("local.offline.corp.config",
				CorpSyncResp.class);
	}

	private void showContactServiceDialog(final Activity activity, ApiException e) {
		if (dismissStaleDialog(contactServiceDialog, activity)) {
			return;
		}
		// The left text carries the error message, not a button label, and the left listener is
		// empty. No dismiss listener is set, so the field keeps its reference after closing and
		// dismissStaleDialog relies on isShowing.
		contactServiceDialog = new NewTwoButtonDialog.Builder()
				.setLeftText(e.getMsg())
				.setRightText(activity.getString(R.string.contact_customer_service))
				.setIconRes(R.mipmap.ic_call)
				.build(activity);
		contactServiceDialog.setButtonListener(new NewTwoButtonDialog.OnButtonClickListener() {
			@Override
			public void onLeftClick(View view) {

			}

			@Override
			public void onRightClick(View view) {
				dialCustomerService(activity);
			}
		});
		contactServiceDialog.show();
	}

	private void dialCustomerService(Activity activity) {
		try {
			// ACTION_DIAL opens the dialer with the number filled in without placing the call. If
			// no app handles it, startActivity throws and the make_call_error toast is shown.
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:4000000000"));
			activity.startActivity(intent);
		} catch (Exception e) {
			ToastUtils.showShortToast(R.string.make_call_error);
		}
	}

	// 弹窗已在同一界面显示时返回 true，否则关闭仍显示在其它界面上的旧弹窗
	private boolean dismissStaleDialog(Dialog dialog, Activity activity) {
		// A null dialog or one that is not showing counts as absent, and the caller builds a new
		// one.
		if (dialog != null && dialog.isShowing()) {
			// The activity the dialog was built on is taken from the base context of the dialog's
			// ContextWrapper.
			Activity context = (Activity) ((ContextWrapper) dialog.getContext()).getBaseContext();
			if (context.equals(activity)) {
				return true;
			} else if (context.isFinishing() || context.isDestroyed()) {
				return false;
			} else {
				// A dialog on a different live activity is dismissed so that only one copy
				// remains, and false lets the caller build it again on the new activity.
				dialog.dismiss();
			}
		}

		return false;
	}

	@Subscribe
	public void restartEvent(PushManager.ForceRefreshEvent event) {
		//若正在弹出登出dialog或错误dialog或者切换dialog，则不需要提示切换开单员提示
		if (isAnyDialogShowing(sessionHintDialog, errorDialog, switchChooseDialog)) {
			return;
		}
		Activity activity = KpActivityManager.getInstance().getTopActivity();
		// 在数据加载页面不需要显示
		if (activity instanceof DataLoadingActivity) {
			return;
		}
		if (dismissStaleDialog(restartDialog, activity)) {
			return;
		}
		// The single button restarts the data loading flow through
		// DataLoadingActivity.startMainActivity.
		restartDialog = ChooseDialog.builder(activity).setLeftHidden().setTitleRes(R.string.company_setting_change_hint).setCancelable(false).setRightListener(dialog -> openDataLoading(activity, dialog))
				.buildAndShow();
		restartDialog.setOnDismissListener(dialog -> clearRestartDialog(dialog));
	}

	@Subscribe
	public void onForceToExitEvent(CorporationManager.KeyPayload event) {
		// The key becomes the title, and confirming resets the corp session and returns to
		// ChooseLoginActivity.
		showSessionDialog(KpActivityManager.getInstance().getTopActivity(), event.key, true, false);
	}

	@Subscribe
	public void onForceExit(PushManager.ShopOpenEvent event) {
		KpApp.getInstance().showDisabledDialog();
	}

	@Subscribe
	public void onForegroundEvent(KpActivityManager.ForegroundEvent event) {
		//会话存在时，切回前台且距上次记录超过十分钟则跳转欢迎页，否则记录当前时间
		if (event.foreground && lastActiveTime != 0 && loginManagerProvider.get().getSessionState() == 4
				&& (System.currentTimeMillis() - lastActiveTime) > 10 * 60 * 1000) {
			// Example: a last record at 1000000 ms and a foreground event at 1700000 ms give
			// 700000, which is above 600000, so WelcomeActivity starts. lastActiveTime is not
			// updated on this path.
			Intent intent = new Intent(context, WelcomeActivity.class);
			KpActivityManager.getInstance().getTopActivity().startActivity(intent);
		} else if (loginManagerProvider.get().getSessionState() == 4) {
			lastActiveTime = System.currentTimeMillis();
		}
	}

	private static void openDataLoading(Activity activity, Dialog dialog) {
		DataLoadingActivity.startMainActivity(activity);
	}

	private void clearRestartDialog(DialogInterface dialog) {
		restartDialog = null;
	}


	@Subscribe
	public void onGeneralPushEvent(PushManager.ToastEvent event) {
		if (event == null || TextUtils.isEmpty(event.message)) {
			return;
		}
		Activity activity = KpActivityManager.getInstance().getTopActivity();
		if (activity == null) {
			return;
		}
		// These dialogs are not tracked, so each message opens its own dialog.
		ChooseDialog.builder(activity).setTitle2(event.message).setLeftHidden().build().show();
	}

	@Subscribe
	public void startDownloadNewVersionEvent(PushManager.DailyResetEvent event) {
		DownloadFileUtil2.startDownloadNewVersion();
	}

	/**
	 * Overloads the handler above by event type. With syncEnabled off the cluster config is not
	 * reloaded.
	 */
	@Subscribe
	public void startDownloadNewVersionEvent(SessionManager.CorpChangedEvent event) {
		if (syncEnabled) {
			loginManagerProvider.get().getClusterConfigDefault();
		}
	}

	@Subscribe
	public void update(DownloadFileUtil2.ReleaseResult result) {
		// Nothing is shown when the top activity is absent or finishing, when the release is null,
		// or when its APK path equals the stored IgnoreNewVersion value. Otherwise a hash mismatch
		// shows check_failure instead of the dialog, which is opened with false as its last
		// argument where AppReleaseCallback passes true.
		if (KpActivityManager.getInstance().getTopActivity() != null && !KpActivityManager.getInstance().getTopActivity()
				.isFinishing() && result.release != null &&
				!SpUtil.getDefaultPreferences().getString("IgnoreNewVersion", "").equals(DownloadFileUtil2.getApkPath(result.release))) {
			if (result.hashMismatch) {
				ToastUtils.showShortToast(R.string.check_failure);
				return;
			}
			UpdateDialog.showUpdateDialog(KpActivityManager.getInstance().getTopActivity(), result.release, false);
		}
	}

	// 会话提示弹窗是否正在显示
	public boolean canEnterOfflineNow() {
		return sessionHintDialog != null && sessionHintDialog.isShowing();
	}

	public void setSyncEnabled(boolean syncEnabled) {
		this.syncEnabled = syncEnabled;
	}

}
