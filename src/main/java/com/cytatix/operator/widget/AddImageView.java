/*
 * Shows a three-column grid of picked images and videos with drag-to-reorder and per-item delete,
 * plus a standalone add area that is visible only while the media list is empty. Items whose
 * checked flag is true are placeholder "add" cells, and the list-building methods append one at
 * the end while the list is below maxImgCount. Tapping the add area or a placeholder runs a
 * storage-permission check, then sets CameraHelper limits, prepares a PhotoSourceDialog and
 * notifies the AddImageViewListener. setupRecyclerView must run before the picker flow or the grid
 * is used, because hostActivity and the adapter are created only there.
 */
package com.cytatix.operator.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import permission.PermissionRequester;
import app.camera.CameraHelper;
import image.ImageLoadManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddImageView extends RelativeLayout {

    private Context context;
    private TextView labelText;
    private ImageView addIcon;
    private ProgressBar loadingBar;
    private ConstraintLayout addImageLayout;
    private SwipeRecyclerView recyclerView;
    /**
     * Set only by setupRecyclerView; both the PhotoSourceDialog and the adapter's width
     * calculation read it.
     */
    private Activity hostActivity;

    private ImageAdapter adapter;
    /**
     * Holds real media items plus placeholder cells (checked == true); the adapter renders this
     * list directly, so its size is the grid's item count.
     */
    private List<MediaBean> imageBeans = new ArrayList<>();
    private boolean addVideo = true;
    /**
     * Set true when the add area is tapped or an item is removed, and cleared only through
     * setChange; callers read it via isChanged.
     */
    private boolean change = false;
    private boolean loading; // 是否正在执行导入操作
    /**
     * Caps the number of real items; the placeholder is added only while the list is shorter than
     * this.
     */
    private int maxImgCount = 9;
    /**
     * Created once on the first granted permission result, so a later setAddVideo call does not
     * reach an existing dialog.
     */
    private PhotoSourceDialog dialog;
    private AddImageViewListener addImgListener;

    public AddImageView(Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public AddImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.add_image, this);
        recyclerView = inflate.findViewById(R.id.recycler_view);
        addImageLayout = inflate.findViewById(R.id.rl_add_image);
        loadingBar = inflate.findViewById(R.id.pb_image);
        labelText = inflate.findViewById(R.id.tv_label);
        addIcon = inflate.findViewById(R.id.iv_add_image);
        addImageLayout.setOnClickListener(this::onAddClick);
    }

    private void onAddClick(View view) {
        checkMediaPermission();
    }

    private void checkMediaPermission() {
        // Marked as changed as soon as the user starts adding, even if the permission is later
        // denied.
        change = true;
        if (PermissionDialogHelper.hasPermissions(context, PermissionUtils.storagePermissions.getPermissions())) {
            pickMedia();
        } else {
            // Without the permission, a dialog explains the request first; confirming goes to
            // pickMedia, which asks for the permission, and cancelling does nothing.
            ChooseDialog.builder(context).setTitleRes(R.string.apply_for_permission)
                .setMessageRes(R.string.media_permission_hint)
                .setRightListener(this::onPermissionConfirm)
                .setLeftListener(AddImageView::onPermissionCancel)
                .showDialog();
        }
    }

    private void onPermissionConfirm(Dialog chooseDialog) {
        pickMedia();
    }

    private static void onPermissionCancel(Dialog chooseDialog) {
    }

    private void pickMedia() {
        // With no usable FragmentActivity the request is dropped and the user sees no feedback.
        FragmentActivity fragmentActivity = KpActivityManager.getInstance().findUsableFragmentActivity();
        if (fragmentActivity == null) {
            return;
        }
        PermissionRequester.with(fragmentActivity).permissions(PermissionUtils.storagePermissions.getPermissions()).request(this::onStoragePermissionResult);
    }

    private void onStoragePermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            if (dialog == null) {
                dialog = new PhotoSourceDialog(hostActivity, addVideo);
            }
            // CameraHelper must be configured before the listener runs so the picker opens with
            // the current limits.
            updateMediaCounter();
            boolean hasVideo = false;
            // The first item decides whether a video already exists; a placeholder there reads as
            // no video.
            if (getImageCount() > 0) {
                hasVideo = getImageBeanList().get(0).video;
            }
            dialog.updateVisibility(hasVideo);
            if (addImgListener != null) {
                addImgListener.onMediaReady();
            }
        } else {
            ToastUtils.showShortToast(R.string.external_storage_error);
        }
    }

    private void updateMediaCounter() {
        if (addVideo) {
            if (getImageCount() > 0) {
                MediaBean video = getImageBeanList().get(0);
                // Only one video is offered: when the first item is already a video, the camera's
                // video option is hidden.
                CameraHelper.getInstance().setShowVideo(!video.video);
            } else {
                CameraHelper.getInstance().setShowVideo(true);
            }
        } else {
            CameraHelper.getInstance().setShowVideo(false);
        }
        CameraHelper.getInstance().setCrop(false);
        // Remaining slots count only real items; for example, with maxImgCount 9 and 3 images plus
        // a placeholder, the limit is 9 - 3 = 6.
        CameraHelper.getInstance().setSelectLimit(maxImgCount - getRealImageCount());
    }

    /**
     * @return 真实的图片列表数量
     */
    public int getRealImageCount() {
        int realCount = 0;
        if (imageBeans != null) {
            for (MediaBean bean : imageBeans) {
                // Placeholder cells are excluded, so this is the count of real media.
                if (!bean.checked) {
                    realCount++;
                }
            }
        }
        return realCount;
    }

    /**
     * 获取网络图片或本地图片路径
     */
    public List<String> getRealImageList() {
        List<String> pathList = new ArrayList<>();
        if (imageBeans != null) {
            for (MediaBean imageBean : imageBeans) {
                // Items with an empty path, such as placeholders, are left out.
                if (!TextUtils.isEmpty(imageBean.path)) {
                    pathList.add(imageBean.path);
                }
            }
        }
        return pathList;
    }

    public List<MediaBean> getImageBeanList() {
        return imageBeans == null ? new ArrayList<>() : imageBeans;
    }

    /**
     * @return 图片列表的数目，包含添加按钮
     */
    public int getImageCount() {
        if (imageBeans != null) {
            return imageBeans.size();
        }
        return 0;
    }

    /**
     * @return 网络图片
     */
    public List<MediaBean> getWebPhotos() {
        List<MediaBean> webMedias = new ArrayList<>();
        for (MediaBean bean : imageBeans) {
            // A prefix check on "http" also matches "https" paths; everything else counts as
            // local.
            if (!TextUtils.isEmpty(bean.path) && bean.path.startsWith("http")) {
                webMedias.add(bean);
            }
        }
        return webMedias;
    }

    /**
     * 导入图片数据，没有图片路径时从商品或者工商数据导入
     *
     * @param goods    商品或者工商数据
     * @param imgPaths 图片路径
     * @param addCam   是否插入到列表开头
     */
    public void addImages(Object goods, @Nullable List<String> imgPaths, boolean addCam) {
        // Clears the loading state first; with a non-empty list this already refreshes the grid
        // once before the new items land.
        setLoading(false);
        if (imgPaths != null && !imgPaths.isEmpty()) {
            for (String imagePath : imgPaths) {
                if (addCam) {
                    // Each path is inserted at index 0, so the batch ends up reversed: paths [a,
                    // b] give b, a, then the older items.
                    imageBeans.add(0, new MediaBean(imagePath, true));
                } else {
                    imageBeans.add(new MediaBean(imagePath, false));
                }
            }
            // Placeholders are stripped so that only one is appended again at the end below.
            Iterator<MediaBean> iterator = imageBeans.iterator();
            while (iterator.hasNext()) {
                MediaBean next = iterator.next();
                if (next.checked) {
                    iterator.remove();
                }
            }
        } else if (goods instanceof Product) {
            imageBeans.addAll(ProductUtils.getProductMediaList((Product) goods));
        } else if (goods instanceof Corporation) {
            imageBeans.addAll(ProductUtils.getCorpMediaList((Corporation) goods));
        }
        // The placeholder is appended only when there is room; for example, with maxImgCount 9,
        // eight real items become nine cells, while nine real items get no add cell.
        if (!imageBeans.isEmpty() && imageBeans.size() < maxImgCount) {
            MediaBean bean = new MediaBean();
            bean.checked = true;
            imageBeans.add(bean);
        }
        refreshUi();
    }

    public void addImagePaths(@Nullable List<String> imgPaths, boolean addCam) {
        addImages(null, imgPaths, addCam);
    }

    public void resetImages() {
        if (imageBeans != null) {
            // After a reset the grid holds just the placeholder, so the count is 1 and the
            // standalone add area stays hidden.
            imageBeans.clear();
            MediaBean bean = new MediaBean();
            bean.checked = true;
            imageBeans.add(bean);
        }
        refreshUi();
    }

    public void removeImage(String originPath) {
        change = true;
        if (!TextUtils.isEmpty(originPath)) {
            Iterator<MediaBean> iterator = imageBeans.iterator();
            while (iterator.hasNext()) {
                MediaBean next = iterator.next();
                // Every item with an equal path is removed, so duplicates of one path all go at
                // once.
                if (originPath.equals(next.path)) {
                    iterator.remove();
                }
            }
            if (getRealImageCount() < maxImgCount) {
                boolean showCamera = false;
                // A placeholder is added back only when none is present and there is room, which
                // restores the add cell after the list drops below the cap.
                for (MediaBean imageBean : imageBeans) {
                    if (imageBean.checked) {
                        showCamera = true;
                        break;
                    }
                }
                if (!showCamera) {
                    MediaBean mediaBean = new MediaBean();
                    mediaBean.checked = true;
                    imageBeans.add(mediaBean);
                }
            }
            // The grid refreshes only for a non-empty path, although the change flag is set either
            // way.
            refreshUi();
        }
    }

    public boolean isChanged() {
        return change;
    }

    public void setAddVideo(boolean addVideo) {
        this.addVideo = addVideo;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public void setMaxImgCount(int maxImgCount) {
        this.maxImgCount = maxImgCount;
    }

    public MediaBean getImageBean(int position) {
        // Out-of-range positions and -1 (no adapter position) return null instead of throwing.
        if (position != -1 && imageBeans != null && imageBeans.size() > position) {
            return imageBeans.get(position);
        }
        return null;
    }

    public void setupRecyclerView(Activity activity) {
        hostActivity = activity;
        // The adapter's initializer reads hostActivity, so the field must be assigned before this
        // line.
        adapter = new ImageAdapter();
        recyclerView.addItemDecoration(new SpaceItemDecoration(KeyboardUtils.dpToPx(context, 8.0F), 3));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setLongPressDragEnabled(true);
        recyclerView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                if (source.getItemViewType() != target.getItemViewType()) {
                    return false;
                }
                // Header rows are subtracted so that positions index into imageBeans.
                int fromPosition = source.getBindingAdapterPosition() - recyclerView.getHeaderCount();
                int toPosition = target.getBindingAdapterPosition() - recyclerView.getHeaderCount();
                MediaBean sourceBean = getImageBean(fromPosition);
                MediaBean targetBean = getImageBean(toPosition);
                // Only two real, non-video items swap places; videos and the placeholder stay
                // where they are.
                if (!sourceBean.video && !sourceBean.checked && !targetBean.video && !targetBean.checked) {
                    // The list is moved before the adapter is notified so the rebind reads the new
                    // order.
                    KeyboardUtils.moveListItem(getImageBeanList(), fromPosition, toPosition);
                    adapter.notifyItemMoved(fromPosition, toPosition);
                    return true;
                }
                return false;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

            }
        });
        recyclerView.setOnItemClickListener((view, adapterPosition) -> onImageItemClick(activity, view, adapterPosition));
        recyclerView.setAdapter(adapter);
    }

    private void onImageItemClick(Activity activity, View view, int adapterPosition) {
        MediaBean imageBean = this.getImageBean(adapterPosition);
        if (imageBean == null) {
            return;
        }
        if (imageBean.checked) {
            // A placeholder tap starts the same permission and picker flow as the standalone add
            // area.
            checkMediaPermission();
        } else {
            // The preview receives a copy without placeholders, so imageBeans itself is left
            // unchanged.
            ArrayList<MediaBean> cloneList = new ArrayList<>(imageBeans);
            Iterator<MediaBean> iterator1 = cloneList.iterator();
            while (iterator1.hasNext()) {
                MediaBean next = iterator1.next();
                if (next.checked) {
                    iterator1.remove();
                }
            }
            Intent intent = new Intent(activity, ProductImagePreviewActivity.class);
            intent.putExtra("isProduct", false);
            intent.putExtra("product_photo_look", false);
            intent.putExtra("imagePath", cloneList);
            // The index is taken from the full list; with the placeholder at the end it equals the
            // item's position in cloneList.
            intent.putExtra("selected_image", getImageBeanList().indexOf(imageBean));
            // The preview's result comes back to the host activity under request code 10002, not
            // to this view.
            activity.startActivityForResult(intent, 10002);
        }
    }

    public void setImageBeanList(List<MediaBean> list) {
        // A null list becomes empty; an empty list gets no placeholder, so the standalone add area
        // shows instead of the grid.
        if (list == null) {
            list = new ArrayList<>();
        }
        // 是否添加图片的按钮
        if (!list.isEmpty() && list.size() < maxImgCount) {
            MediaBean bean = new MediaBean();
            bean.checked = true;
            // The caller's list is modified in place and then kept as the backing list, so later
            // changes to it show in this view.
            list.add(bean);
        }
        this.imageBeans = list;
        refreshUi();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // With no items, the loading state is shown in the standalone add area by swapping the
        // icon and label for the progress bar.
        if (getImageBeanList().isEmpty()) {
            if (loading) {
                addIcon.setVisibility(INVISIBLE);
                labelText.setVisibility(INVISIBLE);
                loadingBar.setVisibility(VISIBLE);
            } else {
                addIcon.setVisibility(VISIBLE);
                labelText.setVisibility(VISIBLE);
                loadingBar.setVisibility(GONE);
            }
        } else {
            addIcon.setVisibility(VISIBLE);
            labelText.setVisibility(VISIBLE);
            loadingBar.setVisibility(GONE);
            // With items present, the progress is drawn on the placeholder cell during binding, so
            // a refresh is enough.
            refreshUi();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshUi() {
        // The standalone add area and the grid are mutually exclusive: it is visible only when the
        // list has no cells, placeholder included.
        addImageLayout.setVisibility(getImageCount() > 0 ? GONE : VISIBLE);
        // The adapter is null until setupRecyclerView runs, so earlier calls only update the add
        // area.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void adjustAddLayout() {
        LayoutParams layoutParams = (LayoutParams) addImageLayout.getLayoutParams();
        int padding = context.getResources().getDimensionPixelSize(R.dimen.app_padding);
        layoutParams.addRule(ALIGN_PARENT_LEFT, TRUE);
        // Applies left and bottom margins of app_padding to the add area, which is aligned to the
        // parent's left edge.
        layoutParams.setMargins(padding, 0, 0, padding);
        addImageLayout.setLayoutParams(layoutParams);
    }


    /**
     * Binds imageBeans by position, drawing real items as rounded thumbnails with a delete button
     * and placeholders as add cells or spinners.
     */
    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

        private int itemWidth;

        {
            // Splits the display width, minus two dp_15 margins and 20 px of gaps, into three
            // columns; for example, with 1080 px and dp_15 = 45 px, the result is (1080 - 90 - 20)
            // / 3 = 323.
            itemWidth = (ScreenUtils2.getDisplayWidth(hostActivity) - 2 * hostActivity.getResources().getDimensionPixelSize(R.dimen.dp_15) - 10 * 2) / 3;
        }

        @Override
        public void onBindViewHolder(@NonNull AddImageView.ImageAdapter.ImageViewHolder holder, int position) {
            MediaBean bean = getImageBean(position);
            if (bean == null) {
                return;
            }
            if (!bean.checked) {
                holder.deleteButton.setVisibility(VISIBLE);
                holder.addText.setVisibility(GONE);
                holder.progressBar.setVisibility(GONE);
                holder.imageView.setVisibility(VISIBLE);
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoadManager.getInstance().loadRoundedWithDefault("product_img", bean.path, holder.imageView, 8);
            } else {
                // Placeholders never show delete, so onDeleteClick is reached only for real items.
                holder.deleteButton.setVisibility(View.GONE);
                // The shared loading flag decides whether the add cell shows its label or a
                // progress bar.
                if (loading) {
                    holder.addText.setVisibility(GONE);
                    holder.imageView.setVisibility(GONE);
                    holder.progressBar.setVisibility(VISIBLE);
                } else {
                    holder.addText.setVisibility(VISIBLE);
                    // The transparent image clears any thumbnail left over from a recycled real
                    // item.
                    holder.imageView.setImageResource(android.R.color.transparent);
                    holder.progressBar.setVisibility(GONE);
                }
            }
            holder.videoIcon.setVisibility(bean.video ? VISIBLE : GONE);
            // The position is read at click time, so it stays correct after rows are moved.
            holder.deleteButton.setOnClickListener(v -> onDeleteClick(holder.getBindingAdapterPosition(), v));
        }

        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.adapter_add_image_item, parent, false);
            return new ImageViewHolder(itemView);
        }

        private void onDeleteClick(int position, View v) {
            // Positions are re-checked because the row may have been removed or moved since it was
            // bound.
            MediaBean bean = getImageBean(position);
            if (bean != null) {
                // Deleting goes through removeImage by path, which also restores the placeholder
                // and refreshes the grid.
                removeImage(bean.path);
            }
        }

        @Override
        public int getItemCount() {
            // The count includes the placeholder cell.
            return getImageCount();
        }

        /**
         * item
         */
        class ImageViewHolder extends RecyclerView.ViewHolder {
            FrameLayout deleteButton;
            TextView addText;
            ImageView imageView;
            ProgressBar progressBar;
            ImageView videoIcon;

            ImageViewHolder(View itemView) {
                super(itemView);
                deleteButton = itemView.findViewById(R.id.fl_del);
                addText = itemView.findViewById(R.id.tv_add_image);
                imageView = itemView.findViewById(R.id.iv_image);
                progressBar = itemView.findViewById(R.id.pb_image);
                videoIcon = itemView.findViewById(R.id.iv_video);
            }
        }
    }

    /**
     * Called after storage access is granted and the PhotoSourceDialog has been created and
     * updated for the current media.
     */
    public interface AddImageViewListener {
        void onMediaReady();
    }

    public void setOnAddImageViewListener(AddImageViewListener l) {
        addImgListener = l;
    }
}
