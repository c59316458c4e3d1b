/*
 * Shows the chosen options of one specification, lets the user drag them into a new order, and
 * lets them attach or remove one uploaded image per option before handing the edited spec back.
 * initData deserializes the Spec from the "spec" extra and builds two lists. allElements is a deep
 * copy of every option, and chosenElements holds the original chosen objects, which the adapter
 * displays. Drags and image changes are written to both lists, and a drag also makes allElements
 * the spec's element list. Pressing back serializes the spec into the result with RESULT_OK and
 * closes the screen.
 */
package com.cytatix.operator.biz.product.add.specification;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityCurChooseSpecBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.PinyinUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SelectImageDialog;
import com.lzy.imagepicker.bean.MediaItem;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import app.callback.Callback;

import permission.PermissionRequester;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.camera.CameraHelper;

public class CurChooseSpecActivity extends BaseBindingActivity<ActivityCurChooseSpecBinding> implements CurChooseSpecAdapter.SpecItemListener {
    private CurChooseSpecAdapter adapter;
    /**
     * Chosen options shown in the list; these are the same objects as in the incoming
     * spec.specElements, not copies, and this list object is the adapter's data.
     */
    private List<SpecElement> chosenElements;
    /**
     * Deep copy of every option in spec order; it is matched to the chosen options by elementName,
     * never by identity.
     */
    private List<SpecElement> allElements;
    private Spec spec;
    private SelectImageDialog selectImageDialog;
    /**
     * Option whose upload button was tapped last; onActivityResult attaches the picked image to
     * it.
     */
    private SpecElement currentElement;

    /**
     * 完成
     */
    private void returnResult() {
        // The whole spec goes back as a serialized byte array under the same "spec" key it arrived
        // with, carrying the new order and image URIs.
        Intent intent = new Intent();
        intent.putExtra("spec", SerializeUtils.serialize(spec));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Gives the position in allElements of the first option with the same elementName. If no name
     * matches, the loop runs to the end and the list size is returned. Used to turn an adapter
     * position into an allElements position.
     */
    private int indexOfElement(SpecElement element) {
        int index = 0;
        for (SpecElement e : allElements) {
            if (e.elementName.equals(element.elementName)) {
                break;
            }
            index++;
        }
        return index;
    }


    /**
     * Returns the first option in allElements with the same elementName, or null when none
     * matches; with duplicate names only the first copy is found.
     */
    private SpecElement findElement(SpecElement element) {
        for (SpecElement e : allElements) {
            if (e.elementName.equals(element.elementName)) {
                return e;
            }
        }
        return null;
    }

    private void loadElements() {
        // Pinyin is filled on the originals before the deep copy, so both lists carry the
        // uppercase full spelling and initials.
        fillPinYin();

        // Both lists are cleared first so that a repeated load doesn't append duplicates.
        chosenElements.clear();
        allElements.clear();

        // deep copy
        allElements.addAll(SerializeUtils.deepCopy(spec.specElements));

        //add chosen elements
        for (SpecElement specElement : spec.specElements) {
            // The chosen list keeps the original objects, so before any drag an image URI set on
            // them already appears in spec.specElements.
            if (specElement.choose) {
                chosenElements.add(specElement);
            }
        }
    }

    private void fillPinYin() {
        for (SpecElement specElement : spec.specElements) {
            specElement.allPinYin = PinyinUtils.toPinyin(specElement.elementName).toUpperCase();
            specElement.firstPinYin = PinyinUtils.getInitials(specElement.elementName).toUpperCase();
        }
    }

    @Override
    public void onBackPressed() {
        // Back doesn't cancel; it always returns the edited spec as a successful result.
        returnResult();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onDeleteImage(SpecElement specElement) {
        // The URI is cleared on the displayed object and on its copy in allElements, because after
        // a drag spec.specElements points at the copies.
        specElement.uri = null;
        SpecElement element = findElement(specElement);
        element.uri = null;
        // spec.uploadImage drops to false only when no chosen option still has an image; e.g.
        // deleting A's image while B keeps one leaves it true.
        boolean hasImage = false;
        for (SpecElement e : chosenElements) {
            if (!TextUtils.isEmpty(e.uri)) {
                hasImage = true;
                break;
            }
        }
        if (!hasImage) {
            spec.uploadImage = false;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected ActivityCurChooseSpecBinding createBinding() {
        return ActivityCurChooseSpecBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        binding.topBar.setTitle(getString(R.string.selected_));


        selectImageDialog = new SelectImageDialog(this, R.style.BottomDialog);
        // The adapter is handed the chosenElements list created in initData, so edits to those
        // objects show after a notify call.
        adapter = new CurChooseSpecAdapter(R.layout.adapter_cur_choose_spec_item, chosenElements);
        adapter.setShowIcon(true);
        adapter.setSpecItemListener(this);

        binding.rvSpecification.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSpecification.setItemAnimator(new DefaultItemAnimator());
        binding.rvSpecification.setHasFixedSize(true);
        binding.rvSpecification.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvSpecification.setAdapter(adapter);
        DividerItemDecoration decor = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        decor.setDrawable(ContextCompat.getDrawable(this, R.color.transparent));
        binding.rvSpecification.addItemDecoration(decor);

        binding.rvSpecification.setLongPressDragEnabled(true);
        binding.rvSpecification.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Moves between rows of different view types are refused, so a header or footer
                // can't swap with an option.
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                    return false;
                }

                // Holder positions count header rows, so the header count is subtracted to get
                // indices into the adapter's data.
                int fromPosition = srcHolder.getBindingAdapterPosition() - binding.rvSpecification.getHeaderCount();
                int toPosition = targetHolder.getBindingAdapterPosition() - binding.rvSpecification.getHeaderCount();

                SpecElement fromSpecElement = adapter.getItem(fromPosition);
                SpecElement targetSpecElement = adapter.getItem(toPosition);
                // Rows without a name are not moved, since they couldn't be matched by name in
                // allElements.
                if (TextUtils.isEmpty(fromSpecElement.elementName) ||
                        TextUtils.isEmpty(targetSpecElement.elementName)) {
                    return false;
                }

                // The chosen list is a subset, so its positions differ from those in allElements;
                // e.g. with all = [A,B,C,D] and chosen = [B,D], dragging D onto B moves adapter 1
                // to 0 but allElements 3 to 1.
                TextInputHelper.moveListItem(allElements,
                        indexOfElement(fromSpecElement),
                        indexOfElement(targetSpecElement));
                TextInputHelper.moveListItem(adapter.getData(), fromPosition, toPosition);
                // From here on the spec holds the deep copies, which is why image changes are
                // written to both lists.
                spec.specElements = allElements;
                adapter.notifyItemMoved(fromPosition, toPosition);
                // Returning true accepts the move so the drag continues.
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

            }
        });
    }

    @Override
    public void initData() {
        chosenElements = new ArrayList<>();
        allElements = new ArrayList<>();

        // The caller must pass a serialized Spec under "spec"; loadElements reads
        // spec.specElements right away.
        spec = (Spec) SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec"));

        loadElements();
    }

    @Override
    public void afterInit() {
        // Both dialog choices go through the permission request before any picker opens.
        selectImageDialog.setOnClickTypeListener(clickType -> requestImagePermission(clickType));
    }

    /**
     * 请求访问相册的权限
     */
    private void requestImagePermission(SelectImageDialog.ClickType clickType) {
        PermissionRequester.with(this)
                .permissions(PermissionUtils.PermissionGroup.cameraAndStorage())
                .request((isAllGranted, deniedList, rationaleList) -> {
                    if (isAllGranted) {
                        // The picker is limited to one item, with no crop and no camera tile; open
                        // receives true for CAMERA and false for PHOTO.
                        CameraHelper.getInstance().setSelectLimit(1, true);
                        CameraHelper.getInstance().setCrop(false);
                        CameraHelper.getInstance().setShowCamera(false);
                        switch (clickType) {
                            case CAMERA:
                                CameraHelper.getInstance().open(CurChooseSpecActivity.this, true);
                                break;
                            case PHOTO:
                                CameraHelper.getInstance().open(CurChooseSpecActivity.this, false);
                                break;
                        }
                    } else {
                        // If any permission is denied, only a toast is shown and nothing opens.
                        showToastRes(R.string.external_storage_error);
                    }
                });
    }

    @Override
    public void onUploadImage(SpecElement specElement) {
        // Remembered so the image coming back in onActivityResult is attached to this option.
        currentElement = specElement;
        selectImageDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only this request and result code pair is handled, and only the first item is used,
        // which matches the limit of one set before opening.
        if (requestCode == 1 && resultCode == 1004) {
            List<MediaItem> resultList = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
            if (resultList != null && !resultList.isEmpty()) {
                uploadImage(resultList.get(0), currentElement);
            }
        }
    }

    /**
     * 上传商品图片
     */
    public void uploadImage(MediaItem mediaItem, SpecElement specElement) {
        // Items without a mediaId are read from their local path; otherwise the image is first
        // downloaded to the cache. If the file doesn't exist, nothing is uploaded.
        File imageFile = TextUtils.isEmpty(mediaItem.mediaId) ? new File(mediaItem.path) : FileManager.downloadImageToCache(mediaItem.mediaId);
        if (imageFile.exists()) {
            List<File> files = new ArrayList<>();
            files.add(imageFile);
            addDisposable(DIProvider.getShopManager().getStockManager().uploadFiles2("product_img", files, new Callback<List<String>>() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onSuccess(List<String> value) {
                    // The first returned URL is set on both the displayed option and its copy in
                    // allElements, and the spec is marked as having images.
                    SpecElement element = findElement(specElement);
                    specElement.uri = value.get(0);
                    element.uri = specElement.uri;

                    spec.uploadImage = true;
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Throwable error) {
                }
            }));
        }

    }
}
