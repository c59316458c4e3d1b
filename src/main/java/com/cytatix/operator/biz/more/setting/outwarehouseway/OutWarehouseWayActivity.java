/*
 * Lets the user switch a product setting between two stock modes, each tied to one bit of
 * productFlag: 0x40 drives the fast icon and 0x80 drives the detail icon, and each icon's drawable
 * level mirrors its bit. The presenter loads the setting, and the result arrives in
 * onProductSettingLoaded. A row click edits a deep copy of the setting and hands it to the
 * presenter. The other public methods show prompts, refresh the icons or close the screen, and
 * confirming a prompt passes a setting back to the presenter. Icons are flipped before anything is
 * saved, so each cancel path re-derives them from the unchanged productSetting.
 */
package com.cytatix.operator.biz.more.setting.outwarehouseway;

import android.app.Activity;
import android.view.View;

import app.presenter.OutWarehouseWayPresenter;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityOutWarehouseWayBinding;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;

public class OutWarehouseWayActivity extends BaseMvpBindingActivity<ActivityOutWarehouseWayBinding, OutWarehouseWayPresenter>
    implements View.OnClickListener {

  /**
   * Holds the flag from the first successful load. -1 means nothing has loaded yet, so later
   * reloads never overwrite it, and onBackPressed compares against it.
   */
  private long originalProductFlag = -1;
  private ProductSetting productSetting;

  /**
   * Level 1 means the bit is set and 0 means it is clear. For example, productFlag 0x41 gives
   * fast=1 and detail=0. Requires productSetting to be non-null.
   */
  private void updateStockModeIcons() {
    long productFlag = productSetting.productFlag;
    binding.ivFastMangerStock.getDrawable().setLevel((productFlag & 0x40) != 0 ? 1 : 0);
    binding.ivDetailMangerStock.getDrawable().setLevel((productFlag & 0x80) == 0 ? 0 : 1);
  }

  public void onProductSettingLoaded(ProductSetting setting) {
    // A null setting shows an error toast and leaves the screen. If this was the first load,
    // productSetting is still null, so onBackPressed sets no result.
    if (setting == null) {
      showToastRes(R.string.product_setting_load_error);
      onBackPressed();
    } else {
      productSetting = setting;
      if (originalProductFlag == -1) {
        originalProductFlag = setting.productFlag;
      }
      updateStockModeIcons();
    }
  }

  public void closeActivity() {
    onBackPressed();
  }

  /**
   * The caller supplies the prompt text. Confirming forces the save of s, while the cancel button
   * and dismissal both restore the icons from productSetting.
   */
  public void showDetailModeDialog(String t, ProductSetting s) {
    TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
        .setContent(t)
        .setConfirmText(getString(R.string.continue_switch))
        .build(hostActivity);

    dialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonDialogListener() {
      @Override
      public void onConfirm(View view) {
        presenter.forceSaveSetting(s);
      }

      @Override
      public void onCancel(View view) {
        updateStockModeIcons();
      }
    });

    // Handles the dialog being cancelled rather than answered with a button, so the icons are
    // restored on that path too.
    dialog.setOnCancelListener(dialog1 -> updateStockModeIcons());
    dialog.show();
  }

  public void showOneButtonDialog(String t) {
    new OneButtonDialog.Builder().setTitle(t).build(hostActivity).show();
  }

  /**
   * Confirming sends s through the non-forced save. Cancelling either way restores the icons.
   */
  public void showFastModeDialog(ProductSetting s) {
    TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
        .setContent(getString(R.string.use_fast_stock_manger_hint))
        .build(hostActivity);

    dialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonDialogListener() {
      @Override
      public void onConfirm(View view) {
        presenter.saveSettingWithoutForce(s);
      }

      @Override
      public void onCancel(View view) {
        updateStockModeIcons();
      }
    });

    dialog.setOnCancelListener(dialog1 -> updateStockModeIcons());
    dialog.show();
  }

  public void onStockModeRefresh() {
    updateStockModeIcons();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_detail_manger_stock:
        // Acts only when the detail icon is not already at level 1.
        if (binding.ivDetailMangerStock.getDrawable().getLevel() == 0) {
          TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
              .setContent(getString(R.string.use_detail_stock_manger_hint))
              .build(hostActivity);

          dialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onConfirm(View view) {
              // The icons switch only after confirmation. productSetting itself is not modified
              // here; the change lives in the deep copy.
              binding.ivFastMangerStock.getDrawable().setLevel(0);
              binding.ivDetailMangerStock.getDrawable().setLevel(1);
              ProductSetting setting = SerializeUtils.deepCopy(productSetting);
              // & binds tighter than |, so this clears the fast bit and then sets the detail bit.
              // For example, 0x41 becomes (0x41 & ~0x40) | 0x80 = 0x81.
              setting.productFlag = setting.productFlag & ~0x40 | 0x80;
              presenter.saveSettingWithoutForce(setting);
            }

            @Override
            public void onCancel(View view) {
            }
          });

          dialog.show();
        }
        break;
      case R.id.rl_fast_manger_stock:
        // Switching to fast mode has no prompt here. The icons flip at once, and the copy goes to
        // validateSetting.
        if (binding.ivFastMangerStock.getDrawable().getLevel() == 0) {
          binding.ivFastMangerStock.getDrawable().setLevel(1);
          binding.ivDetailMangerStock.getDrawable().setLevel(0);
          ProductSetting setting = SerializeUtils.deepCopy(productSetting);
          // Mirror of the detail case: 0x81 becomes (0x81 & ~0x80) | 0x40 = 0x41.
          setting.productFlag = setting.productFlag & ~0x80 | 0x40;
          presenter.validateSetting(setting);
        }
        break;
    }
  }

  @Override
  public void onBackPressed() {
    // If productSetting ends up with the flag it was first loaded with, no RESULT_OK is set, even
    // after switching away and back.
    if (productSetting != null && originalProductFlag != productSetting.productFlag) {
      setResult(Activity.RESULT_OK);
    }
    super.onBackPressed();
  }

  @Override
  protected OutWarehouseWayPresenter createPresenter() {
    return new OutWarehouseWayPresenter();
  }

  @Override
  protected void initViews() {
    // The icons are set only once onProductSettingLoaded runs with a non-null setting.
    presenter.loadSetting();
  }

  @Override
  protected void afterInit() {
    setClickListeners(this, new View[]{binding.rlFastMangerStock, binding.rlDetailMangerStock});
  }

  @Override
  protected ActivityOutWarehouseWayBinding createBinding() {
    return ActivityOutWarehouseWayBinding.inflate(getLayoutInflater());
  }
}
