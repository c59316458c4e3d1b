/*
 * Full-screen viewer for one staff avatar, corporation logo or shop picture that can also replace
 * it. initData reads the path, type and flags from the intent, and initViews uses them to
 * configure the shared CameraHelper and wire the right action-bar button to a PhotoSourceDialog.
 * onActivityResult previews the picked image and hands it to PhotoPresenter.uploadAndSave, which
 * answers with onSaveSuccess to return RESULT_OK and close, or revertToOriginal to restore the
 * first image. When PhotosInfos is supplied, entry and exit use scale animations.
 */
package com.cytatix.operator.common.imagepicker;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityPhotoBinding;
import com.cytatix.operator.utils.PhotoAnimationUtils;
import com.cytatix.operator.widget.PhotoSourceDialog;
import com.lzy.imagepicker.bean.MediaItem;

import java.util.ArrayList;
import java.util.List;

import app.camera.CameraHelper;
import image.ImageLoadManager;

public class PhotoActivity extends BaseMvpBindingActivity<ActivityPhotoBinding, PhotoPresenter> {

    /**
     * Makes onResume play the enter animation once, not again on returning from the picker.
     */
    private boolean firstResume = true; //首次进入页面 标志

    /**
     * Chooses the title, crop shape, output size, placeholder, success toast and which record the
     * upload updates.
     */
    public enum TYPE {
        STAFF_AVATAR,
        CORPORATION_LOGO,
        SHOP_MICKYHOUSE
    }

    @Override
    protected void afterInit() {
    }

    @Override
    protected ActivityPhotoBinding createBinding() {
        return ActivityPhotoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected PhotoPresenter createPresenter() {
        return new PhotoPresenter();
    }

    private TYPE type = TYPE.STAFF_AVATAR;          // 类型 STAFF_AVATAR/CORPORATION_LOGO/SHOP_MICKYHOUSE
    private PhotoSourceDialog photoSourceDialog;        // 拍摄照片选择窗口
    private String currentPath;                        // 当前加载的图片
    private String originalPath;                       // 原始图片, 用于界面保存失败时切换回去
    private PhotosInfos photosInfos = null;            // 图片信息
    private boolean disabled;                           //是否禁用更换图片（仅预览图片）

    /**
     * Relies on type and disabled already set by initData. CameraHelper is shared, so these
     * settings carry over to the picker it opens: the logo gets a non-circular crop with no size
     * set here, and the avatar gets a 640x640 circle, which SHOP_MICKYHOUSE overrides with 600x480
     * output and a 500x400 preview.
     */
    @Override
    protected void initViews() {
        // 图片裁剪属性设置
        CameraHelper.getInstance().setCrop(false);
        if (type == TYPE.CORPORATION_LOGO) {
            binding.simpleTextActionBar.setTitle(R.string.corporation_logo);
            CameraHelper.getInstance().setCircleCrop(false);
        } else {
            CameraHelper.getInstance().setCircleCrop(true);
            CameraHelper.getInstance().setOutputSize(640, 640);
            if (type == TYPE.SHOP_MICKYHOUSE) {
                binding.simpleTextActionBar.setTitle(R.string.shop_mickyhouse);
                CameraHelper.getInstance().setOutputSize(600, 480);
                CameraHelper.getInstance().setPreviewSize(500, 400);
            } else {
                binding.simpleTextActionBar.setTitle(R.string.user_head);
            }
        }

        if (!disabled) {
            //未禁用 右边按钮用于更换图片
            binding.simpleTextActionBar.setRightOnClickListener(this::confirmCrop);
            photoSourceDialog = new PhotoSourceDialog(this);
        } else {
            //禁用 将右边按钮隐藏掉
            binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
        }

        // 显示图标
        loadHeaderImage();
    }

    //点击右边按钮：限制只选一张 并弹出图片来源选择窗口
    private void confirmCrop(Object o) throws Exception {
        // One item matches onActivityResult, which only reads the first returned entry.
        CameraHelper.getInstance().setSelectLimit(1);
        photoSourceDialog.showSheet();
    }

    @Override
    protected void initData() {
        photosInfos = (PhotosInfos) getIntent().getSerializableExtra("params_imgs_info");
        // Every "_140" in the path is removed, e.g. "img_140.png" becomes "img.png"; the value is
        // kept in originalPath too, so a failed save can go back to it.
        currentPath = originalPath = getIntent().getStringExtra("imagePath").replace("_140", "");
        // A missing extra replaces the STAFF_AVATAR default with null, which initViews and
        // loadHeaderImage treat the same way as STAFF_AVATAR.
        type = (TYPE) getIntent().getSerializableExtra("photoActivity_type");
        disabled = getIntent().getBooleanExtra("disable", false);
    }

    private void loadHeaderImage() {
        int placeholder;
        if (type == TYPE.SHOP_MICKYHOUSE) {
            placeholder = R.mipmap.mini_program_object_icon;
        } else {
            placeholder = R.mipmap.goodslogo;
        }
        ImageLoadManager.getInstance().loadWithPlaceholder("user_header_img", currentPath, binding.ivPhotoTouch, placeholder, placeholder, false);
    }

    @Override
    public void onBackPressed() {
        exitWithAnimation();
    }

    public void exitWithAnimation() {
        if (photosInfos != null) {
            // The action bar is hidden and the backdrop set to alpha 0 before the image scales out
            // using photosInfos.
            binding.simpleTextActionBar.setVisibility(View.GONE);
            binding.root.setBackgroundColor(Color.parseColor(PhotoAnimationUtils.toHexColorAlpha(0.0F)));
            PhotoAnimationUtils.animateScaleOut(binding.ivPhotoTouch, PhotoAnimationUtils.getScaleFactor(hostActivity, photosInfos), photosInfos, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    hostActivity.finish();
                    // Passing zero animations stops the default activity transition from playing
                    // after the custom scale-out.
                    hostActivity.overridePendingTransition(0, 0);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        } else {
            // Without PhotosInfos there is no scale to reverse, so the normal back behaviour
            // applies.
            super.onBackPressed();
        }
    }

    /**
     * The presenter calls this on every failed step; it swaps a previewed pick back to the image
     * shown on entry.
     */
    public void revertToOriginal() {
        hideKeyboard();
        currentPath = originalPath;
        loadHeaderImage();
    }

    public void onSaveSuccess() {
        // CORPORATION_LOGO gets no toast here because the presenter already showed its update
        // result; exiting through onBackPressed keeps the exit animation.
        if (type == TYPE.STAFF_AVATAR) {
            showToastRes(R.string.change_head_success);
        } else if (type != TYPE.CORPORATION_LOGO) {
            showToastRes(R.string.save_succeed);
        }
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    /**
     * Only the path and type are passed, so screens opened this way have no PhotosInfos, and thus
     * no animations, and are never disabled; the result comes back under request code 10004.
     */
    public static void start(Activity activity, TYPE type, ImageView imageView, String path) {
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra("imagePath", path);
        intent.putExtra("photoActivity_type", type);
        activity.startActivityForResult(intent, 10004);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's reply with request code 1 and result code 1004 is handled; other
        // results are ignored.
        if (data != null && requestCode == 1 && resultCode == 1004) {
            List<MediaItem> imageList = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
            currentPath = imageList.get(0).path;
            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.goodslogo).error(R.mipmap.goodslogo);
            // The local file is shown before uploading, while originalPath stays untouched for a
            // rollback.
            ImageLoadManager.getInstance().loadImage(null, currentPath, binding.ivPhotoTouch, requestOptions, 0);

            if (presenter != null) {
                showErrorCode(R.string.saving);
                presenter.uploadAndSave(currentPath, type);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            playEnterAnimation();
            firstResume = false;
        }
    }

    private void playEnterAnimation() {
        if (photosInfos != null) {
            PhotoAnimationUtils.animateScaleIn(binding.ivPhotoTouch, PhotoAnimationUtils.getScaleFactor(hostActivity, photosInfos), photosInfos, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The action bar appears only once the image has finished scaling in.
                    binding.simpleTextActionBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            PhotoAnimationUtils.animateBackgroundAlpha(binding.root, PhotoAnimationUtils.getScaleFactor(hostActivity, photosInfos));
        }
    }
}
