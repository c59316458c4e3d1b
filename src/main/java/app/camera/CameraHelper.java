package app.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cytatix.operator.common.imagepicker.GlideImageLoader;
import com.cytatix.operator.utils.FileManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;

/**
 * The app's one entry to the image picker: keeps the process-wide picker settings (limit, crop,
 * camera tile, videos) and opens the picker's grid screen, which takes a photo or records a video
 * first when asked. The picked items come back to the caller's onActivityResult with request code
 * {@link #REQUEST_CODE} and result code 1004 under "extra_result_items".
 */
public class CameraHelper {

    /** Request code of every picker start. */
    public static final int REQUEST_CODE = 1;
    /** Media type: pictures only. */
    public static final int MEDIA_IMAGE = 1;
    /** Media type: pictures and videos. */
    public static final int MEDIA_ALL = 0;

    private static volatile CameraHelper instance;

    private final ImagePicker picker = ImagePicker.getInstance();
    private boolean compress = true;

    private CameraHelper() {
        reset();
    }

    public static CameraHelper getInstance() {
        if (instance == null) {
            synchronized (CameraHelper.class) {
                if (instance == null) {
                    instance = new CameraHelper();
                }
            }
        }
        return instance;
    }

    /** The shared helper with every setting back at its default, to be set up for one pick. */
    public static CameraHelper create() {
        CameraHelper helper = getInstance();
        helper.reset();
        return helper;
    }

    private void reset() {
        picker.setImageLoader(new GlideImageLoader());
        picker.setMultiMode(true);
        picker.setSelectLimit(9);
        picker.setCrop(false);
        picker.setShowCamera(true);
        picker.setNeedVideo(false);
        picker.setSaveRectangle(true);
        picker.setStyle(CropImageView.Style.RECTANGLE);
        picker.setFocusWidth(640);
        picker.setFocusHeight(640);
        picker.setOutPutX(1000);
        picker.setOutPutY(1000);
        picker.setCropCacheFolder(new File(FileManager.getImageCacheDir()));
        compress = true;
    }

    /** The picker settings (also holds the file of the last camera shot). */
    public ImagePicker getConfig() {
        return picker;
    }

    /** Empties the picker's cache through its image loader. */
    public void clearCache() {
        if (picker.getImageLoader() != null) {
            picker.getImageLoader().clearMemoryCache();
        }
    }

    /** Crop a single picked picture to the crop frame. */
    public void setCrop(boolean crop) {
        picker.setCrop(crop);
    }

    /** Round crop frame (saved round) or rectangular one. */
    public void setCircleCrop(boolean circle) {
        picker.setStyle(circle ? CropImageView.Style.CIRCLE : CropImageView.Style.RECTANGLE);
        picker.setSaveRectangle(!circle);
    }

    /** Size in pixels of the saved cropped picture. */
    public void setOutputSize(int width, int height) {
        picker.setOutPutX(width);
        picker.setOutPutY(height);
    }

    /** Size in pixels of the crop frame (its ratio is the ratio kept). */
    public void setPreviewSize(int width, int height) {
        picker.setFocusWidth(width);
        picker.setFocusHeight(height);
    }

    /** Crop frame and saved picture of the same size. */
    public void setCropSize(int width, int height) {
        setPreviewSize(width, height);
        setOutputSize(width, height);
    }

    public void setSelectLimit(int limit) {
        picker.setSelectLimit(limit);
    }

    public void setSelectLimit(int limit, boolean multiMode) {
        picker.setSelectLimit(limit);
        picker.setMultiMode(multiMode);
    }

    /** Limit of picked items; more than one turns multi-select on. */
    public void setMaxCount(int count) {
        setSelectLimit(count, count > 1);
    }

    public void setMultiMode(boolean multiMode) {
        picker.setMultiMode(multiMode);
    }

    /** Show the camera tile first in the grid. */
    public void setShowCamera(boolean showCamera) {
        picker.setShowCamera(showCamera);
    }

    /** Also list the device's videos. */
    public void setShowVideo(boolean showVideo) {
        picker.setNeedVideo(showVideo);
    }

    /** {@link #MEDIA_IMAGE} lists pictures only, {@link #MEDIA_ALL} pictures and videos. */
    public void setMediaType(int type) {
        picker.setNeedVideo(type != MEDIA_IMAGE);
    }

    /** Whether the caller wants the picked pictures compressed before use. */
    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    public boolean isCompress() {
        return compress;
    }

    /** Opens the picker, taking a photo first when {@code takePhoto}. */
    public void open(Activity activity, boolean takePhoto) {
        activity.startActivityForResult(pickerIntent(activity, takePhoto), REQUEST_CODE);
    }

    /** Opens the picker with the result going to {@code fragment}. */
    public static void startInFragment(Fragment fragment, boolean takePhoto) {
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        fragment.startActivityForResult(getInstance().pickerIntent(fragment.getContext(), takePhoto), REQUEST_CODE);
    }

    /** Records a video and returns it as the picked item. */
    public void recordVideo(Activity activity) {
        Intent intent = new Intent(activity, ImageGridActivity.class);
        intent.putExtra("SHOOT", true);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private Intent pickerIntent(Context context, boolean takePhoto) {
        if (picker.getImageLoader() == null) {
            reset();
        }
        Intent intent = new Intent(context, ImageGridActivity.class);
        intent.putExtra("TAKE", takePhoto);
        return intent;
    }
}
