/*
 * Lists staff members and works in two modes set by the StaffManagerType extra. Mode 0 browses,
 * searches, adds and edits staff. Mode 50 receives a serialized staff to delete and lets the user
 * pick another staff to hand over to. initData reads the mode, initViews builds the header and
 * adapter and asks the presenter for the list, and afterInit wires the listeners. The presenter
 * pushes results back through updateStaffList and setCurrentStaffCount. Child screens returning
 * RESULT_OK trigger a reload. A restart flag from the edit screen makes release post a
 * force-refresh event.
 */
package com.cytatix.operator.biz.staff.manager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.TaskDispatcher;
import app.logger.AppLog;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.staff.add.AddStaffActivity;
import com.cytatix.operator.databinding.ActivityStaffManagerListBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PushManager;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.ChineseTextUtil;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;

import image.ImageLoadManager;

import java.util.List;

import javax.inject.Inject;

/**
 * 员工管理
 */
public class StaffManagerListActivity extends StaffManagerBaseActivity<ActivityStaffManagerListBinding, StaffManagerListPresenter>
        implements View.OnClickListener {

  /**
   * Read again on every onStart from the corporation's order settings, so a changed limit applies
   * when the screen returns.
   */
  private int maxStaffCount;//最大店员数
  private int currentStaffCount;//现有员工数

  /**
   * 0 is the normal list, and 50 is the hand-over picker opened from a row's delete action.
   */
  private int managerType = 0;
  /**
   * Only set in mode 50. It holds the staff being deleted, deserialized from the intent.
   */
  private Staff currentStaff;
  /**
   * The hand-over target picked in mode 50. Cancelling the dialog clears it.
   */
  private Staff staffToDelete;
  private StaffManagerListAdapter staffAdapter;
  /**
   * Set when the edit screen returns restart_flag. It is acted on only when resources are
   * released.
   */
  private boolean needRestart = false;

  @Inject
  CorporationManager corpInfoManager;
  private CorpRead corpRead;

  @Override
  protected ActivityStaffManagerListBinding createBinding() {
    return ActivityStaffManagerListBinding.inflate(getLayoutInflater());
  }

  @Override
  protected StaffManagerListPresenter createPresenter() {
    return new StaffManagerListPresenter();
  }

  /**
   * 员工列表item的点击事件的处理方法
   */
  private void onStaffItemClicked(View view, int position) {
    Staff info = staffAdapter.getStaffAt(position);
    if (info != null) {
      // In mode 0, rows with role 1 are ignored unless the signed-in staff also has role 1.
      if (managerType == 0 && info.role == 1 && DIProvider.getStaffManager().getCurrentStaff().role != 1) {
        return;
      }
      if (view.getId() == R.id.tv_del) {
        // The delete action reopens this same activity in mode 50, carrying the tapped staff as
        // serialized bytes.
        Intent intent = new Intent(hostActivity, StaffManagerListActivity.class);
        intent.putExtra("StaffManagerType", 50);
        intent.putExtra("staff", SerializeUtils.serialize(info));
        startActivityForResult(intent, 10008);
      } else {
        // In mode 50 a row tap picks the hand-over target. In mode 0 it opens the edit screen for
        // that staff.
        if (managerType == 50) {
          staffToDelete = info;
          showDeleteDialog();
        } else {
          Intent intent = new Intent(hostActivity, AddStaffActivity.class);
          intent.putExtra("addStaff", false);
          intent.putExtra("staff_role", info.role);
          intent.putExtra("staff_id", info.staffId);
          intent.putExtra("nowStaffCount", currentStaffCount);
          startActivityForResult(intent, 10007);
        }
      }
    }
  }

  /**
   * 删除员工确认弹窗
   */
  private void showDeleteDialog() {
    if (staffToDelete == null) {
      showToastRes(R.string.choose_staff);
      return;
    }
    TwoButtonDialog dialog = new TwoButtonDialog.Builder()
            .setTitle(getString(R.string.del_staff))
            .setContent(getString(R.string.del_staff_hint1))
            .setConfirmText(getString(R.string.confirm_delete))
            .setCancelText(getString(R.string.cancel))
            .build(hostActivity);
    dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
      @Override
      public void onCancelClick(View view) {
        staffToDelete = null;
      }

      @Override
      public void onConfirmClick(View view) {
        // The intent's staff and the tapped staff are passed in that order.
        presenter.handOverStaff(currentStaff, staffToDelete);
      }
    });
    dialog.show();
  }

  /**
   * 给各种view添加监听器
   */
  @Override
  protected void afterInit() {
    setClickListeners(this, binding.ivAdd, binding.ivSearch, binding.tvCancel, binding.ivBack);
    // Depends on staffAdapter, which initViews creates, so this must run after initViews.
    staffAdapter.setOnItemClickListener((view, position) -> onStaffItemClicked(view, position));
    binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimmed so that whitespace-only input, such as "  ", shows the full list instead of
        // filtering.
        if (TextUtils.isEmpty(s.toString().trim())) {
          presenter.buildDisplayList(currentStaff, managerType);
        } else {
          presenter.filterStaffs(s.toString().trim());
        }
      }
    });
    // Clearing the search box hides the keyboard.
    binding.cetSearch.setOnClearListener(this::hideSearchKeyboard);
  }

  @Override
  protected void initViews() {
    if (managerType == 50) {
      binding.tvTitle.setText(R.string.del_staff);
      binding.ivAdd.setVisibility(View.GONE);
      binding.ivSearch.setVisibility(View.GONE);
      binding.tvDelStaffWarning.setVisibility(View.VISIBLE);
      binding.rlDelStaff.setVisibility(View.VISIBLE);
      binding.tvDeleteHint.setVisibility(View.VISIBLE);
      // Mode 50 shows the staff being deleted in a fixed card above the candidate list.
      binding.tvName.setText(currentStaff.staffName);
      binding.tvPhone.setText(currentStaff.staffPhone);
      binding.tvStaffRole.setText(currentStaff.getRoleStrRes());
      ImageLoadManager.getInstance().loadAvatarDefault(currentStaff.staffAvatar, binding.headImage, ChineseTextUtil.getShortName(currentStaff.staffName));
    } else {
      binding.tvTitle.setText(R.string.staff_manager);
      binding.ivAdd.setVisibility(View.VISIBLE);
      binding.ivSearch.setVisibility(View.VISIBLE);
    }

    // The adapter gets the mode so that rows hide their delete and selection views in mode 50.
    staffAdapter = new StaffManagerListAdapter(managerType);
    binding.staffRecyclerView.setAdapter(staffAdapter);
    binding.staffRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.staffRecyclerView.setHasFixedSize(true);
    binding.staffRecyclerView.setItemAnimator(new DefaultItemAnimator());
    presenter.loadStaffList(currentStaff, managerType);
  }

  @Override
  protected void initData() {
    managerType = getIntent().getIntExtra("StaffManagerType", 0);
    if (managerType == 50) {
      // Only mode 50 carries a staff. In mode 0 currentStaff stays null and is passed to the
      // presenter as null.
      currentStaff = (Staff) SerializeUtils.deserialize(getIntent().getByteArrayExtra("staff"));
    }
    // Uses corpInfoManager, which is injected when the context listener fires, before this runs.
    this.corpRead = corpInfoManager.getCorpRead();
  }

  @Override
  protected void onReleaseResources() {
    if (needRestart) {
      // Posted before super releases resources, so the refresh request goes out when this screen
      // is torn down.
      TaskDispatcher.getInstance().post(new PushManager.ForceRefreshEvent());
    }
    super.onReleaseResources();
  }

  public void finishWithResult() {
    setResult(RESULT_OK);
    onBackPressed();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any child screen returning RESULT_OK reloads the list with the current mode and staff.
    if (resultCode == RESULT_OK) {
      // Only the add/edit request code can carry the restart flag. The delete flow's request 10008
      // only reloads.
      if (requestCode == 10007
              && data.getBooleanExtra("restart_flag", false)) {
        needRestart = true;
        AppLog.logInfo("kpdev", "收到待重启标记");
      }
      presenter.loadStaffList(currentStaff, managerType);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_back:
        hostActivity.finish();
        // The tracking event is recorded after finish is requested.
        NoOpHelper.trackPageEnd("Set_StaffManagement_Return");
        break;
      case R.id.iv_add:
        // Strict comparison. With a limit of 5 and 5 current staff, the add screen is refused and
        // the service dialog appears instead.
        if (maxStaffCount > currentStaffCount) {
          Intent intent = new Intent(hostActivity, AddStaffActivity.class);
          intent.putExtra("addStaff", true);
          intent.putExtra("nowStaffCount", currentStaffCount);
          startActivityForResult(intent, 10007);
        } else {
          showCallServiceDialog();
        }
        break;
      case R.id.iv_search:
        binding.llSearch.setVisibility(View.VISIBLE);
        binding.rlNormal.setVisibility(View.GONE);
        TextInputHelper.showSoftKeyboard(binding.cetSearch);
        break;
      case R.id.tv_cancel:
        // Clearing the text lets the delayed search listener see blank input and rebuild the
        // unfiltered list.
        if (binding.cetSearch.getText() == null || !TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
          binding.cetSearch.setText("");
        }
        TextInputHelper.hideSoftInput(binding.cetSearch);
        binding.rlNormal.setVisibility(View.VISIBLE);
        binding.llSearch.setVisibility(View.GONE);
        break;
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    maxStaffCount = DIProvider.getShopManager().getSaleManager().getCorporation().orderFlagSettingEntity.maxStaffCount;
  }

  public void updateStaffList(List<Staff> staffs) {
    // The empty hint appears only while searching with no matches. An empty list outside search
    // shows no hint.
    binding.tvEmpty.setVisibility(binding.llSearch.getVisibility() == View.VISIBLE && staffs.size() == 0 ? View.VISIBLE : View.GONE);
    staffAdapter.setStaffList(staffs);
    // The hand-over hint shows in mode 50 only when there is at least one candidate.
    binding.tvDeleteHint.setVisibility(managerType == 50 && staffs.size() > 0 ? View.VISIBLE : View.GONE);
  }

  public void goBack() {
    onBackPressed();
  }

  public String getSearchKeyword() {
    return binding.cetSearch.getText().toString().trim();
  }

  private void hideSearchKeyboard() {
    TextInputHelper.hideKeyboardForActivity(hostActivity);
  }

  public void setCurrentStaffCount(int num) {
    // Read by the add button's limit check and passed to AddStaffActivity as nowStaffCount.
    currentStaffCount = num;
  }
}
