/*
 * Edits an ordered list of image paths for a product's graphic details. Paths arrive serialized in
 * the launching intent, and picker results are turned into files, capped at maxImageCount and
 * uploaded, with the returned paths appended. Rows can be moved up or down, deleted after a
 * confirmation dialog, or opened in a preview screen that may send back an edited list.
 * selectedImages is the one list shared by this activity, GraphicDetailsAdapter and
 * DeleteConfirmListener. Pressing back returns the current paths, serialized, under the result
 * code the caller supplied.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import app.callback.Callback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityGraphicDetailBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.utils.AppFileUtil;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.PhotoSourceDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.lzy.imagepicker.bean.MediaItem;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.camera.CameraHelper;

public class AddGraphicDetailsActivity extends GraphicDetailsBaseActivity<ActivityGraphicDetailBinding> {

    /**
     * The adapter holds this same list object, so in-place changes only need a notify call. If the
     * field is replaced, as with a preview result, the new list must be handed to the adapter
     * again.
     */
    private List<MediaBean> selectedImages = new ArrayList<>();
    private GraphicDetailsAdapter adapter;
    /**
     * Both defaults are overwritten in initData from the max_image_count and result_code extras.
     */
    private int maxImageCount = 20;
    private int resultCode = 20007;

    @Inject
    ManagerRegistry uploadManager;

    /**
     * Resolves picked items to files, trims them to the free slots and uploads them. Only the
     * paths the upload returns are added to selectedImages.
     */
    private void handleSelectedImages(List<MediaItem> uriList) {
        showErrorCode(R.string.loading);
        if (uriList != null && uriList.size() > 0) {
            List<File> files = new ArrayList<>();
            for (MediaItem uri : uriList) {
                File file;
                if (TextUtils.isEmpty(uri.mediaId)) {
                    // No media id: the item points to a local file
                    file = new File(uri.path);
                } else {
                    // Items that carry a media id are fetched through the cache helper. A null
                    // result falls through the check below and is skipped.
                    file = AppFileUtil.downloadImageToCache(uri.mediaId);
                }
                if (file != null) {
                    files.add(file);
                }
            }

            // Example: with a cap of 20 and 18 images already selected, 2 slots remain, so 5
            // resolved files are cut to the first 2.
            int remainingSpots = maxImageCount - selectedImages.size();
            if (remainingSpots <= 0) {
                hideKeyboard();
                showToastRes(R.string.image_count_reach_limit);
                return;
            }
            if (files.size() > remainingSpots) {
                // The subList view is copied into a new list so the upload does not hold a view
                // backed by the longer list.
                files = new ArrayList<>(files.subList(0, remainingSpots));
            }
            // Reached when every picked item failed to resolve to a file.
            if (files.isEmpty()) {
                hideKeyboard();
                showToastRes(R.string.add_product_image_error3);
                return;
            }
            addDisposable(uploadManager.getStockManager()
                    .uploadFiles2("product_img_origin", files, new Callback<List<String>>() {
                        @Override
                        public void onSuccess(List<String> paths) {
                            for (String p : paths) {
                                // The cap is checked again because the upload is asynchronous and
                                // the list can grow or shrink before this callback runs.
                                if (selectedImages.size() >= maxImageCount) {
                                    break;
                                }
                                selectedImages.add(new MediaBean(p, false));
                            }

                            refreshAddButtonVisibility();
                            adapter.notifyDataSetChanged();
                            hideKeyboard();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            showToastRes(R.string.add_product_image_error2);
                            hideKeyboard();
                        }
                    })
            );
        } else {
            showToastRes(R.string.add_product_image_error3);
        }
    }

    @Override
    protected void initViews() {
        // A value of 0 means no title resource was passed, so the layout's own title stays.
        int titleRes = getIntent().getIntExtra("title_res", 0);
        if (titleRes != 0) {
            binding.simpleTextActionBar.setTitle(titleRes);
        }

        binding.simpleTextActionBar.setRightOnClickListener(this::openImagePicker);

        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(10, 1));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        View headerView = getLayoutInflater().inflate(R.layout.header_view_gray, binding.recyclerView, false);
        // The header row is 5dp tall. Header rows shift adapter positions, which onItemChildClick
        // corrects with getHeaderCount.
        headerView.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_5);
        binding.recyclerView.addHeaderView(headerView);

        // Passing true makes the adapter show the up, down and delete buttons on each image row.
        adapter = new GraphicDetailsAdapter(this, true);
        adapter.setOnItemClickListener(this::onItemChildClick);
        adapter.setMediaList(selectedImages);
        binding.recyclerView.setAdapter(adapter);

        // The shared CameraHelper is set to images only.
        CameraHelper.getInstance().setShowVideo(false);
        updateAddButtonVisibility();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        maxImageCount = intent.getIntExtra("max_image_count", 20);
        resultCode = intent.getIntExtra("result_code",
                20007);
        @SuppressWarnings("unchecked")
        List<String> initialImages = (List<String>) SerializeUtils.deserialize(intent.getByteArrayExtra("product_image_list"));
        for (String imagePath : initialImages) {
            selectedImages.add(new MediaBean(imagePath, false));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no data are ignored for both the picker and the preview screen.
        if (data == null) {
            return;
        }
        // The picker reports back with request code 1 and result 1004, and its items are under
        // extra_result_items.
        if (requestCode == 1 && resultCode == 1004) {
            @SuppressWarnings("unchecked")
            ArrayList<MediaItem> items = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
            handleSelectedImages(items);
            return;
        }
        // Result 20003 comes from the preview screen started in onItemChildClick. Its list
        // replaces selectedImages, so the adapter and add button are refreshed from the new
        // object.
        if (resultCode == 20003) {
            @SuppressWarnings("unchecked")
            List<MediaBean> newList = (List<MediaBean>) data.getSerializableExtra("imagePath");
            selectedImages = newList;
            adapter.setMediaList(selectedImages);
            updateAddButtonVisibility();
        }
    }

    @Override
    public void onBackPressed() {
        // Only the plain paths go back to the caller, in the same order as the rows.
        List<String> images = new ArrayList<>();
        for (MediaBean b : selectedImages) {
            images.add(b.path);
        }

        Intent data = new Intent();
        data.putExtra("product_image_list", SerializeUtils.serialize(images));
        setResult(resultCode, data);
        super.onBackPressed();
    }

    private void onItemChildClick(View view, int position) {
        // Example: with one header row, adapter position 3 maps to list index 2.
        position = position - binding.recyclerView.getHeaderCount(); // skip header rows
        int id = view.getId();
        if (id == R.id.iv_del) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setContent(getString(R.string.sure_del))
                    .create(this);
            // Nothing is removed until the user confirms. The index is captured now and used by
            // DeleteConfirmListener later.
            dialog.setButtonClickListener(new DeleteConfirmListener(this, position));
            dialog.show();
        } else if (id == R.id.iv_down) {
            // The last row cannot move down. For example, with 4 images, index 3 is ignored.
            if (position != selectedImages.size() - 1) {
                KeyboardUtils.moveListItem(selectedImages, position, position + 1);
                adapter.notifyItemMoved(position, position + 1);
            }
        } else if (id == R.id.iv_up) {
            if (position != 0) {
                KeyboardUtils.moveListItem(selectedImages, position, position - 1);
                adapter.notifyItemMoved(position, position - 1);
            }
        } else {
            // Any other click opens the preview with the whole list and the tapped index. An
            // edited list comes back through result 20003.
            Intent intent = new Intent(this, ProductImagePreviewActivity.class);
            intent.putExtra("isProduct", false);
            intent.putExtra("product_photo_look", false);
            intent.putExtra("imagePath", (Serializable) selectedImages);
            intent.putExtra("selected_image", position);
            startActivityForResult(intent, 10002);
        }
    }

    private void updateAddButtonVisibility() {
        // The add action is hidden once the list reaches the cap and shown again after a delete.
        binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(selectedImages.size() >= maxImageCount ? View.GONE : View.VISIBLE);
    }

    private void openImagePicker(Object unused) throws Exception {
        CameraHelper.getInstance()
                .setSelectLimit(Math.max(maxImageCount - selectedImages.size(), 1));
        CameraHelper.getInstance().setCrop(false);
        CameraHelper.getInstance().setShowVideo(false);
        new PhotoSourceDialog(this, false).showDialog();
    }

    /**
     * Returns the live list, not a copy, so DeleteConfirmListener changes the activity's own data.
     */
    List<MediaBean> getMediaList() {
        return selectedImages;
    }

    GraphicDetailsAdapter getAdapter() {
        return adapter;
    }

    void refreshAddButtonVisibility() {
        updateAddButtonVisibility();
    }

    @Override
    protected ActivityGraphicDetailBinding createBinding() {
        return ActivityGraphicDetailBinding.inflate(getLayoutInflater());
    }
}
