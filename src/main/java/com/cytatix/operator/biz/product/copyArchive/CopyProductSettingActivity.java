/*
 * Loads the copy settings through the presenter, shows them as header and option rows, and passes
 * the loaded entity on when OK is tapped. initViews starts refreshSetting. showSetting keeps the
 * entity and rebuilds the rows from it, while showEmptySetting closes the screen with RESULT_OK.
 * Option toggles and Reset write through each sub-item's setting object.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.databinding.ActivityCopyProductSettingBinding;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CopyProductSettingActivity
    extends HiltCopyProductSettingBase<ActivityCopyProductSettingBinding, CpProductSettingPresenter>
    implements CpProductSettingView {

  @Inject
  CopyProductSettingPresenter settingPresenter;
  private CopyProductSettingAdapter adapter;
  private List<CopyProductSettingBean> beans = new ArrayList<>();
  private CpProductSettingEntity settingEntity;

  @Override
  protected void initViews() {
    // The adapter holds beans by reference, and showSetting refills that same list.
    adapter = new CopyProductSettingAdapter(this, beans);
    binding.rvSettingList.setLayoutManager(new LinearLayoutManager(this));
    binding.rvSettingList.setItemAnimator(new DefaultItemAnimator());
    binding.rvSettingList.setAdapter(adapter);
    presenter.refreshSetting();
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void afterInit() {
    super.afterInit();
    binding.tvOk.setOnClickListener(this::onOkClick);
    binding.tvReset.setOnClickListener(this::onResetClick);
  }

  private void onResetClick(View view) {
    // Reset marks every sub-item of type 1 rows as status 1, in the shared setting too, which OK
    // saves. Header rows have no sub-items and are skipped.
    if(beans != null && !beans.isEmpty()) {
      for(CopyProductSettingBean bean: beans) {
        if(bean.getItemType() == 1 && bean.getItems() != null && !bean.getItems().isEmpty()) {
          for(CopyProductSettingHolder item: bean.getItems()) {
            item.status = 1;
            item.setting.setValueByKey(item.title, item.status);
          }
        }
      }
    }
    // A full refresh makes each option row refill its inner list, so every icon shows its new
    // status.
    adapter.notifyDataSetChanged();
  }

  private void onOkClick(View view) {
    // Tapping OK before any setting has loaded does nothing.
    if(settingEntity == null) {
      return;
    }
    presenter.showCpSetting(settingEntity);
  }

  @Override
  public void showSetting(CpProductSettingEntity bean) {
    this.settingEntity = bean;
    // The list is cleared first so that a second load replaces the rows instead of appending to
    // them.
    beans.clear();
    List<CopyProductSettingBean> items = CopyProductSettingBean.buildItems(this, bean);
    if(!items.isEmpty()) {
      beans.addAll(items);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showEmptySetting() {
    // When there is nothing to configure, the screen finishes with RESULT_OK.
    setResult(RESULT_OK);
    finish();
  }

  @Override
  protected ActivityCopyProductSettingBinding createBinding() {
    return ActivityCopyProductSettingBinding.inflate(getLayoutInflater());
  }

  @Override
  protected CpProductSettingPresenter createPresenter() {
    return settingPresenter;
  }
}
