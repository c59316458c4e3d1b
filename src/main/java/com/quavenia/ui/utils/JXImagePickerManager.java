/*
 * Wraps the shared ImagePicker instance in a lazily created singleton. It applies default settings
 * for single selection and a rectangular crop, and exposes setters that change selection count,
 * crop size, output size and video support. Each open method re-runs that setup when no image
 * loader is set. It then starts ImageGridActivity with request code PHOTOGRAPH, so the caller
 * receives the picked media in onActivityResult under that code.
 */
package com.quavenia.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

import com.cytatix.operator.utils.FileManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;

import app.config.AppConfig;

public class JXImagePickerManager {
    public final static int PHOTOGRAPH = 1;//拍照返回

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile JXImagePickerManager imagePickerManager;
    private ImagePicker imagePicker;
    /**
     * Kept so initImagePicker reapplies the last selection limit when it runs again.
     */
    private int maxImgCount;

    public static JXImagePickerManager getInstance() {
        if (imagePickerManager == null) {
            synchronized (JXImagePickerManager.class) {
                if (imagePickerManager == null) {
                    imagePickerManager = new JXImagePickerManager();
                }
            }
        }
        return imagePickerManager;
    }

    public JXImagePickerManager() {
        maxImgCount = 1;
        initImagePicker();
    }

    /**
     * Also resets focus size, output size, crop style and multi mode to their defaults, so a
     * re-run from an open method drops earlier custom settings.
     */
    public void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new JXGlideImageLoader());//图片加载器
        imagePicker.setShowCamera(false);//是否显示相机
        imagePicker.setSaveRectangle(true);
        imagePicker.setMultiMode(false);
        imagePicker.setSelectLimit(maxImgCount);//选中数量
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
        // Defaults give a 640x640 px crop frame and a 1000x1000 px saved file.
        imagePicker.setFocusWidth(640);//裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(640);//裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
        imagePicker.setCropCacheFolder(new File(FileManager.getImageCacheDir()));//设置缓存目录
    }

    public void setCrop(boolean isCrop) {
        setCrop(isCrop, CropImageView.Style.RECTANGLE);
    }

    /**
     * The style is set even when cropping is off, but focus sizes change only when cropping is on.
     */
    public void setCrop(boolean isCrop, CropImageView.Style style) {
        imagePicker.setCrop(isCrop);//允许裁剪（单选才有效）
        imagePicker.setStyle(style);//裁剪框的形状
        if (isCrop){
            if (style == CropImageView.Style.CIRCLE){
                // Converts 140 dp to pixels and doubles it; at a density of 3.0 that gives 420 px,
                // so the frame is 840x840 px.
                int imageWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, AppConfig.getInstance().getResources().getDisplayMetrics());
                imagePicker.setFocusWidth(imageWidth * 2);//裁剪框的宽度。单位像素（圆形自动取宽高最小值）
                imagePicker.setFocusHeight(imageWidth * 2);//裁剪框的高度。单位像素（圆形自动取宽高最小值）
            }else{
                imagePicker.setFocusWidth(640);//裁剪框的宽度。单位像素（圆形自动取宽高最小值）
                imagePicker.setFocusHeight(640);//裁剪框的高度。单位像素（圆形自动取宽高最小值）
            }
        }
    }

    /**
     * Multi mode follows the count: 1 keeps single selection, while 3 turns multi selection on.
     */
    public void setMaxImgCount(int maxImgCount) {
        setMaxImgCount(maxImgCount, maxImgCount > 1);
    }

    public void setCropSize(int width,int height) {
        imagePicker.setFocusWidth(width);//裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(height);//裁剪框的高度。单位像素（圆形自动取宽高最小值）
    }

    public void setOutputSize(int width,int height) {
        imagePicker.setOutPutX(width);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(height);//保存文件的高度。单位像素
    }

    public void setMaxImgCount(int maxImgCount, boolean isMultiMode) {
        this.maxImgCount = maxImgCount;
        imagePicker.setSelectLimit(maxImgCount);
        imagePicker.setMultiMode(isMultiMode);
    }

    public void setNeedVideo(boolean isNeedVideo) {
        imagePicker.setNeedVideo(isNeedVideo);
    }

    public void clearMemoryCache() {
        // Calls the loader set in initImagePicker, which deletes cached files.
        imagePicker.getImageLoader().clearMemoryCache();
    }

    public ImagePicker getImagePicker() {
        return imagePicker;
    }

    /**
     * Reports the show-camera flag, which initImagePicker sets to false.
     */
    public boolean isOpeanCamera() {
        return imagePicker.isShowCamera();
    }

    public void openImagePickerActivity(Activity activity, boolean isTakePhoto) {
        if (imagePicker.getImageLoader() == null) {
            initImagePicker();
        }
        Intent intent = new Intent(activity, ImageGridActivity.class);
        // The TAKE extra carries the caller's take-photo choice to the picker screen.
        intent.putExtra("TAKE", isTakePhoto);
        activity.startActivityForResult(intent, PHOTOGRAPH);
    }

    /**
     * A null fragment returns without opening anything, and results go to the fragment's
     * onActivityResult.
     */
    public void openImagePickerActivity(Fragment fragment, boolean isTakePhoto) {
        if (fragment == null) {
            return;
        }

        if (imagePicker.getImageLoader() == null) {
            initImagePicker();
        }
        Intent intent = new Intent(fragment.getContext(), ImageGridActivity.class);
        intent.putExtra("TAKE", isTakePhoto);
        fragment.startActivityForResult(intent, PHOTOGRAPH);
    }

    public void openImagePickerActivityToShootVideo(Activity activity) {
        if (imagePicker.getImageLoader() == null) {
            initImagePicker();
        }
        Intent intent = new Intent(activity, ImageGridActivity.class);
        // The SHOOT extra asks the picker screen for video capture.
        intent.putExtra("SHOOT", true);
        activity.startActivityForResult(intent, PHOTOGRAPH);
    }
}
