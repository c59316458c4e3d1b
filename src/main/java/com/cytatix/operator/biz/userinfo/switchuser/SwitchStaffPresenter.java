/*
 * Drives the staff-switching screen. It loads the staff list, orders and filters it, and runs the
 * password, WeChat-code and verification-code login paths plus logout, reporting results back to
 * the SwitchStaffActivity held in view. Each network request goes through a DIProvider manager
 * with a Callback, and the returned disposable is passed to addDisposable. staffList is the shared
 * state: loadStaffs fills it, sortStaffs shows an ordered copy, and filterStaffs searches it.
 * Method-specific error codes are handled first, and the rest fall through to handleApiError.
 */
package com.cytatix.operator.biz.userinfo.switchuser;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.LoginInitInfo;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffLoginTime;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.PinyinUtils;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.RegexUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.Observable;
import wechat.WeChatApi;

public class SwitchStaffPresenter extends BasePresenter<SwitchStaffActivity> {

  /**
   * Full staff list in load order, and the source for both sorting and searching. It is only
   * filled by loadStaffs when needPassword is false.
   */
  private List<Staff> staffList = new ArrayList<>();

  @Inject
  SwitchStaffPresenter() {
  }

  /**
   * Shared fallback for API errors. Code 100046 shows the offline-entry dialog with needEntry,
   * code 1002 asks the view to check offline state, and any other code produces no UI here.
   */
  public void handleApiError(boolean needEntry, ApiException exception) {
    if (exception.getCode() == 100046) {
      view.showOfflineEntryDialog(needEntry);
    } else if (exception.getCode() == 1002) {
      view.checkOfflineAndShowDialog();
    }
  }

  public void logout() {
    view.showToast("");

    // Success and error run the same three steps, so the session is reset and the user is sent to
    // choose login whatever the server replies.
    addDisposable(DIProvider.getStaffManager().logoutCorp2(new Callback<Void>() {
      @Override
      public void onSuccess(Void data) {
        view.hideKeyboard();
        DIProvider.getStaffManager().resetSessionForCorp();
        view.goChooseLogin();
      }

      @Override
      public void onError(Throwable t) {
        view.hideKeyboard();
        DIProvider.getStaffManager().resetSessionForCorp();
        view.goChooseLogin();
      }
    }));
  }

  public void sendVerificationCode(String account) {
    view.showToast("");
    // An '@' in the account picks the email route; anything else is sent as an SMS number. Both
    // requests pass the value 2.
    if (account.contains("@")) {
      addDisposable(DIProvider.getStaffManager().sendEmailCode(account, 2, new Callback<VoidResp>() {
        @Override
        public void onSuccess(VoidResp data) {
          view.hideKeyboard();
          view.onCheckCodeSent();
        }

        @Override
        public void onError(Throwable t) {
          view.hideKeyboard();
          // On failure the code button is reset so the user can ask again.
          view.resetGetCheckCodeButton();
          ApiException exception = ApiException.wrap(t);
          handleApiError(false, exception);
        }
      }));
    } else {
      addDisposable(DIProvider.getStaffManager().sendSmsCode(account, 2, new Callback<VoidResp>() {
        @Override
        public void onSuccess(VoidResp data) {
          view.hideKeyboard();
          view.onCheckCodeSent();
        }

        @Override
        public void onError(Throwable t) {
          view.hideKeyboard();
          view.resetGetCheckCodeButton();
          ApiException exception = ApiException.wrap(t);
          handleApiError(false, exception);
        }
      }));
    }
  }

  // Counts down from 60 seconds, keeping the code button disabled until it finishes.
  public void startCountdown() {
    // Interval ticks 0..60 (take 61 stops after the tick with value 60) are mapped to 60..0. The
    // first tick fires at once, so the button shows 60 immediately and reaches 0 after 60 seconds.
    Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .take(61L)
            .map(SwitchStaffPresenter::countdownValue)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
              view.getCheckCodeView().setEnabled(false);
            })
            .subscribe(new Observer<Long>() {
              @Override
              public void onSubscribe(Disposable d) {
                // Tracked like the request disposables, so the countdown is disposed together with
                // them.
                addDisposable(d);
              }

              @Override
              public void onNext(Long secondsLeft) {
                // Seconds left is prefixed to the send_again text, for example "42" followed by
                // that string.
                String content = secondsLeft + view.getString(R.string.send_again);
                view.getCheckCodeView().setText(content);
              }

              @Override
              public void onComplete() {
                // Restores the button only when all 61 ticks have been delivered.
                view.getCheckCodeView().setEnabled(true);
                view.getCheckCodeView().setText(R.string.send_sms_code);
              }

              @Override
              public void onError(Throwable t) {

              }
            });
  }

  // Recently logged-in staff first, then staff with a phone, then staff with an email.
  public void sortStaffs() {
    // Works on a copy so staffList keeps its load order, which filterStaffs relies on for its own
    // ordering.
    List<Staff> temp = new ArrayList<>(staffList);
    // Sorts by login time, newest first. Collections.sort is stable, so staff with equal times
    // keep their load order.
    Collections.sort(temp, (SwitchStaffPresenter::compareByLoginTime));
    List<Staff> loginStaffs = new ArrayList<>();
    List<Staff> mobileStaffs = new ArrayList<>();
    List<Staff> emailStaffs = new ArrayList<>();
    Iterator<Staff> iterator = temp.iterator();
    while (iterator.hasNext()) {
      Staff item = iterator.next();
      // A staff with a login time goes to the login group even if it also has a phone or email;
      // the checks run in priority order.
      if (item.loginTime > 0) {
        loginStaffs.add(item);
        iterator.remove();
        continue;
      }
      if (!TextUtils.isEmpty(item.staffPhone)) {
        mobileStaffs.add(item);
        iterator.remove();
        continue;
      }
      if (!TextUtils.isEmpty(item.staffEmail)) {
        emailStaffs.add(item);
        iterator.remove();
      }
    }
    // Each group is inserted at index 0 in reverse priority, so the final order is login, phone,
    // email, then staff with neither. Example: A(login 5), B(phone), C(email), D(none), E(login 9)
    // becomes E, A, B, C, D.
    temp.addAll(0, emailStaffs);
    temp.addAll(0, mobileStaffs);
    temp.addAll(0, loginStaffs);
    view.onStaffListLoaded(temp);
  }

  /**
   * With needPassword true a successful fetch only opens forget-password. Otherwise it fills
   * staffList and shows the sorted list.
   */
  public void loadStaffs(boolean needPassword) {
    view.showToast("");
    addDisposable(DIProvider.getShopManager().getSaleManager().fetchStaffs(true, new Callback<List<Staff>>() {
      @Override
      public void onSuccess(List<Staff> data) {
        view.hideKeyboard();
        // This branch leaves staffList empty, so filterStaffs finds nothing afterwards.
        if (needPassword) {
          view.goForgetPassword();
        } else {
          // Stored login times are matched to staff by staffId. The inner loop does not stop, so
          // if a staffId appears twice the later entry wins.
          List<StaffLoginTime> loginTimes = DataManager.getInstance().loadUserJsonList(
                  "local.corporation.login.login_time", StaffLoginTime.class);
          for (Staff staff : data) {
            for (StaffLoginTime loginTime : loginTimes) {
              if (staff.staffId == loginTime.staffId) {
                staff.loginTime = loginTime.time;
              }
            }
            // Uppercase full pinyin and initials are precomputed here so the letter search in
            // filterStaffs can match them.
            staff.allPinYin = PinyinUtils.toPinyin(staff.staffName).toUpperCase();
            staff.firstPinYin = PinyinUtils.getInitials(staff.staffName).toUpperCase();
          }
          // Appended, not replaced, so the list grows by the fetched staff on every successful
          // call.
          staffList.addAll(data);
          sortStaffs();
        }
      }

      @Override
      public void onError(Throwable t) {
        view.hideKeyboard();
        view.updateReloadVisibility();
        ApiException exception = ApiException.wrap(t);
        // Code 100003 shows the server message in a dialog that cannot be dismissed by cancel. Its
        // button is the only way out, and it goes to choose login.
        if (exception.getCode() == 100003) {
          OneButtonDialog errDialog = new OneButtonDialog.Builder()
                  .setTitle(exception.getMsg()).build(view);
          errDialog.setCancelable(false);
          errDialog.show();
          errDialog.setClickListener(this::openChooseLogin);
        } else {
          // needEntry is the inverse of needPassword, so the offline-entry dialog is told to enter
          // only on the plain list load.
          handleApiError(!needPassword, exception);
        }
      }

      private void openChooseLogin(View view) {
        Intent intent = new Intent(SwitchStaffPresenter.this.view, ChooseLoginActivity.class);
        // NEW_TASK with CLEAR_TASK starts ChooseLoginActivity in a fresh task, dropping this
        // screen and the rest of the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        SwitchStaffPresenter.this.view.startActivity(intent);
      }
    }));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears the listener on WeChatApi, where loginWithWechat registers a handler that calls back
    // into this presenter and its view.
    WeChatApi.getInstance().clearListener();
  }

  public void loginWithWechat() {
    // Without WeChat installed no login request is sent; only a message is shown.
    if (!WeChatApi.getInstance().isWxInstalled()) {
      view.showMessage(view.getString(R.string.msg_wx_not_install));
      return;
    }

    WeChatApi.getInstance().requestLogin(new IWXAPIEventHandler() {
      @Override
      public void onResp(BaseResp baseResp) {
        // A response is acted on only if it is an auth response whose state equals the non-empty
        // state held by WeChatApi. Anything else is ignored without a message.
        if (baseResp instanceof SendAuth.Resp && !TextUtils.isEmpty(
                WeChatApi.getInstance().getState()) && ((SendAuth.Resp) baseResp).state.equals(
                WeChatApi.getInstance().getState())) {
          // 0 marks "no message"; only the ERR_OK case leaves it unset, because that case
          // continues with the code login instead.
          int msgResId = 0;
          switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
              // The authorisation code is exchanged with type 0.
              loginWithWechatCode(((SendAuth.Resp) baseResp).code, 0);
              break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
              msgResId = R.string.errcode_cancel;
              break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
              msgResId = R.string.errcode_deny;
              break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
              msgResId = R.string.errcode_unsupported;
              break;
            default:
              msgResId = R.string.errcode_unknown;
              break;
          }
          if (msgResId != 0) {
            view.showMessage(view.getString(msgResId));
          }
        }
      }

      @Override
      public void onReq(BaseReq baseReq) {

      }
    });
  }

  /**
   * Builds a ranked result by running several passes over staffList. The passes are chosen by the
   * key's shape, and the contains check keeps a staff in the place from the first pass that
   * matched it.
   */
  public void filterStaffs(String searchKey) {
    List<Staff> filterStaffs = new ArrayList<>();
    // The pattern also matches an empty key. Since contains("") is always true, an empty key lists
    // every staff in the phone pass, in load order.
    if (RegexUtils.matchesRegex(searchKey, "^[0-9]*$")) {
      for (Staff staff : staffList) {
        // Digit keys rank phone matches first, then a case-insensitive name match, then the email.
        if (!filterStaffs.contains(staff) && staff.staffPhone.contains(searchKey)) {
          filterStaffs.add(staff);
        }
      }
      for (Staff staff : staffList) {
        if (!filterStaffs.contains(staff) && staff.staffName.toUpperCase().contains(searchKey.toUpperCase())) {
          filterStaffs.add(staff);
        }
      }
      for (Staff staff : staffList) {
        if (!filterStaffs.contains(staff) && staff.staffEmail.contains(searchKey)) {
          filterStaffs.add(staff);
        }
      }
    } else if (RegexUtils.matchesRegex(searchKey, "^[a-zA-Z]+$")) {
      for (Staff staff : staffList) {
        if (!filterStaffs.contains(staff) && staff.firstPinYin.toUpperCase().contains(searchKey.toUpperCase())) {
          filterStaffs.add(staff);
        }
      }
      for (Staff staff : staffList) {
        if (!filterStaffs.contains(staff) && staff.allPinYin.toUpperCase().contains(searchKey.toUpperCase())) {
          filterStaffs.add(staff);
        }
      }
      for (Staff staff : staffList) {
        if (!filterStaffs.contains(staff) && staff.staffName.toUpperCase().contains(searchKey.toUpperCase())) {
          filterStaffs.add(staff);
        }
      }
      for (Staff staff : staffList) {
        if (!filterStaffs.contains(staff) && staff.staffEmail.contains(searchKey)) {
          filterStaffs.add(staff);
        }
      }
    } else {
      // Other keys containing '@' rank the email before the name; otherwise the name comes first.
      // Email matching is case-sensitive, while name matching ignores case.
      if (searchKey.contains("@")) {
        for (Staff staff : staffList) {
          if (!filterStaffs.contains(staff) && staff.staffEmail.contains(searchKey)) {
            filterStaffs.add(staff);
          }
        }
        for (Staff staff : staffList) {
          if (!filterStaffs.contains(staff) && staff.staffName.toUpperCase().contains(
                  searchKey.toUpperCase())) {
            filterStaffs.add(staff);
          }
        }
      } else {
        for (Staff staff : staffList) {
          if (!filterStaffs.contains(staff) && staff.staffName.toUpperCase().contains(
                  searchKey.toUpperCase())) {
            filterStaffs.add(staff);
          }
        }
        for (Staff staff : staffList) {
          if (!filterStaffs.contains(staff) && staff.staffEmail.contains(searchKey)) {
            filterStaffs.add(staff);
          }
        }
      }
    }
    // The filtered list goes to updateStaffList. staffList is unchanged and is not sorted by
    // sortStaffs' rules.
    view.updateStaffList(filterStaffs);
  }

  public void verifyPassword(String account, String password, long staffId, int operatorType) {
    view.showToast("");
    addDisposable(DIProvider.getStaffManager().switchLogin(account, password, staffId, operatorType,
            new Callback<String>() {
              @Override
              public void onSuccess(String data) {
                view.hideKeyboard();
                // An empty result means the switch completed. A non-empty one is passed to the
                // check-code confirmation together with the credentials so the flow can continue.
                if (TextUtils.isEmpty(data)) {
                  view.goDataLoading();
                } else {
                  view.showConfirmCheckCodeDialog(data, account, password, staffId);
                }
              }

              @Override
              public void onError(Throwable t) {
                view.hideKeyboard();
                ApiException exception = ApiException.wrap(t);
                // 110030 and 110040 show the server message and code 21 shows the port-expired
                // dialog with its LoginInitInfo payload. Only other codes reach handleApiError.
                if (exception.getCode() == 110030
                        || exception.getCode() == 110040) {
                  view.showLoginErrorDialog(exception.getMsg());
                } else if (exception.getCode() == 21) {
                  view.showPortExpiredDialog(exception.getData(LoginInitInfo.class));
                } else {
                  handleApiError(false, exception);
                }
              }
            }));
  }

  public void savePassword(int operatorType, Staff staff, String password, boolean needToMd5) {
    view.showToast("");
    addDisposable(DIProvider.getStaffManager().loginManual(operatorType, staff.staffId, password, needToMd5, new Callback<String>() {
      @Override
      public void onSuccess(String data) {
        view.hideKeyboard();
        // When needToMd5 is true the password is stored as passed; otherwise its MD5 hex is
        // stored.
        String finalPassword = needToMd5 ? password : CodecUtil.md5HexOfString(password);
        // The key is the staffId as text. An empty string is written when remember-password is
        // off, which replaces any earlier saved value.
        SpUtil.getDefaultPreferences().edit()
                .putString(String.valueOf(staff.staffId), view.isRememberPasswordSelected() ? finalPassword : "")
                .apply();
        view.goDataLoading();
      }

      @Override
      public void onError(Throwable t) {
        view.hideKeyboard();
        ApiException exception = ApiException.wrap(t);
        // Code 110022 asks for confirmation and passes back the same staff, password and flag so
        // the login can be retried.
        if (exception.getCode() == 110022) {
          view.showConfirmLoginForStaff(exception.getMsg(), staff, password, needToMd5);
        } else if (exception.getCode() == 110030
                || exception.getCode() == 110040) {
          view.showLoginErrorDialog(exception.getMsg());
        } else if (exception.getCode() == 21) {
          view.showPortExpiredDialog(exception.getData(LoginInitInfo.class));
        } else {
          handleApiError(false, exception);
        }
      }
    }));
  }

  public void loginWithWechatCode(String code, int type) {
    view.showToast("");
    // The code is sent with the given type and false as the third argument.
    addDisposable(DIProvider.getStaffManager().switchLoginByCode(code, type, false, new Callback<String>() {
      @Override
      public void onSuccess(String errorMsg) {
        view.hideKeyboard();
        // An empty string means success. Otherwise the message and the same code go to a
        // confirmation dialog.
        if (TextUtils.isEmpty(errorMsg)) {
          view.goDataLoading();
        } else {
          view.showConfirmLoginDialog(errorMsg, code);
        }
      }

      @Override
      public void onError(Throwable t) {
        view.hideKeyboard();
        ApiException exception = ApiException.wrap(t);
        if (exception.getCode() == 110030
                || exception.getCode() == 110040) {
          view.showLoginErrorDialog(exception.getMsg());
        } else {
          handleApiError(false, exception);
        }
      }
    }));
  }

  /**
   * Turns elapsed ticks into seconds left: 0 gives 60, 15 gives 45, 60 gives 0.
   */
  private static Long countdownValue(Long elapsed) throws Exception {
    return 60 - elapsed;
  }

  /**
   * Arguments are swapped to sort newest first. For o1=5 and o2=9 it returns a positive value, so
   * o1 sorts after o2.
   */
  private static int compareByLoginTime(Staff o1, Staff o2) {
    return Long.compare(o2.loginTime, o1.loginTime);
  }
}
