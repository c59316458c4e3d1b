/*
 * Shows the current staff member's profile: avatar, name, role, account and a permission row. It
 * also lets the user change the avatar or open the name editor. initViews asks the presenter to
 * load the staff, and showUserInfo stores the result in staff and fills the views. The avatar
 * click, the name-screen launch and the avatar upload all read that field. A RESULT_OK return from
 * the name screen or from request 10004 triggers a reload, and leaving the screen always reports
 * RESULT_OK.
 */
package com.cytatix.operator.biz.userinfo;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.common.imagepicker.PhotoActivity;
import com.cytatix.operator.databinding.ActivityUserInfoBinding;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.AvatarUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.PhotoSourceDialog;
import com.lzy.imagepicker.bean.MediaItem;

import java.util.ArrayList;

import presenters.UserInfoPresenter;

import app.camera.CameraHelper;

import image.ImageLoadManager;

public class UserInfoActivity extends BaseMvpBindingActivity<ActivityUserInfoBinding, UserInfoPresenter> implements View.OnClickListener {
    /**
     * Stays null until showUserInfo runs; onAvatarClick checks it, but other paths read it
     * directly.
     */
    private Staff staff;

    /**
     * 头像被点击时执行
     */
    private void onAvatarClick() {
        // With no staff loaded yet, a tap only starts a reload, so the user must tap again once
        // the data arrives.
        if (staff == null){
            presenter.loadStaff(false);
            return;
        }
        // An existing avatar opens the photo viewer, passing the header image view. With no
        // avatar, a dialog offers to set one.
        if (!TextUtils.isEmpty(staff.staffAvatar)) {
            PhotoActivity.start(hostActivity, PhotoActivity.TYPE.STAFF_AVATAR, binding.ivUserHead, staff.staffAvatar);
        } else {
            ChooseDialog.builder(hostActivity)
                    .setMessage(R.string.no_avatar_tip)
                    .setConfirmText(getString(R.string.goto_setting))
                    .setConfirmListener(this::requestPhotoPermission)
                    .show();
        }
    }

    private void requestPhotoPermission(Dialog dialog) {
        // Limits picking to one image, which matches onActivityResult reading only the first item.
        CameraHelper.getInstance().setSelectLimit(1);
        new PhotoSourceDialog(hostActivity).showSheet();
    }

    /**
     * 呈现用户信息
     *
     * @param staff 当前员工
     */
    public void showUserInfo(Staff staff) {
        this.staff = staff;
        // The placeholder shown while the avatar loads, or when it is missing, is built from the
        // staff name.
        ImageLoadManager.getInstance().loadAvatarDefault(staff.staffAvatar, binding.ivUserHead, AvatarUtils.getShortName(staff.staffName));
        binding.sjiName.setSettingText(this.staff.staffName);
        String role;
        // Roles 1, 2, 3 and 5 each get their own label; 4 or any other value falls back to the
        // employee label.
        switch (this.staff.role){
            case 2:
                role = getString(R.string.boss);
                break;
            case 3:
                role = getString(R.string.manager);
                break;
            case 5:
                role = getString(R.string.warehouse);
                break;
            case 1:
                role = getString(R.string.admin);
                break;
            default:
                role = getString(R.string.employee);
        }
        binding.tvStaffRole.setText(role);
        // The phone number takes priority over the email, and the account row is hidden when both
        // are empty.
        if (!TextUtils.isEmpty(this.staff.staffPhone)) {
            binding.tvStaffAccount.setText(this.staff.staffPhone);
            binding.llAccount.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(this.staff.staffEmail)){
            binding.tvStaffAccount.setText(this.staff.staffEmail);
            binding.llAccount.setVisibility(View.VISIBLE);
        }else {
            binding.llAccount.setVisibility(View.GONE);
        }
        binding.llPermission.setVisibility(AuthorityUtils.isOrderFunctionReady() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result with request code 1 and result code 1004 is treated as picked
        // media.
        if (data != null && requestCode == 1 && resultCode == 1004) {
            //添加图片返回
            ArrayList<MediaItem> mediaItems = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
            if (mediaItems == null || mediaItems.isEmpty()) {
                return;
            }
            // The first picked path is shown at once as a preview, then uploaded with the current
            // staff.
            String url = mediaItems.get(0).path;
            ImageLoadManager.getInstance().loadAvatarDefault(url, binding.ivUserHead, AvatarUtils.getShortName(staff.staffName));
            if (presenter != null) {
                presenter.uploadAvatar(staff, url);
            }
        }
        // This check is separate from the media branch above, so a matching result reloads the
        // staff even after that branch returns nothing.
        if (requestCode == 10004 && resultCode == RESULT_OK){
            presenter.loadStaff(false);
        }
    }


    @Override
    public void onBackPressed() {
        // The caller always receives RESULT_OK, whether or not anything changed here.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_head:
                onAvatarClick();
                break;
            case R.id.sji_name:
                Intent intent = new Intent(hostActivity, ChangeNameActivity.class);
                // ChangeNameActivity.initData deserializes this same "staff" extra.
                intent.putExtra("staff", SerializeUtils.serialize(staff));
                // onChangeNameResult runs on return and reloads only on RESULT_OK.
                ActivityLauncher.forFragmentActivity(hostActivity).launch(intent, this::onChangeNameResult);
            default:
                break;
        }
    }

    private void onChangeNameResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            presenter.loadStaff(false);
        }
    }

    @Override
    protected void afterInit() {
        // Both the avatar row and the name row are handled by onClick.
        setClickListeners(this, binding.rlHead, binding.sjiName);
    }

    @Override
    protected void initViews() {
        presenter.loadStaff(false);
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected ActivityUserInfoBinding createBinding() {
        return ActivityUserInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    /**
     * Goes through onBackPressed, so RESULT_OK is set here too.
     */
    public void goBack() {
        onBackPressed();
    }
}
