/*
 * Renders a list of MediaBean entries as rows. Non-null entries become image rows whose bitmaps
 * are scaled to the screen width, and each null entry becomes a title row built by
 * GraphicDetailsHolder from the product. The list is held by reference from the owning activity,
 * and setMediaList rebinds it and refreshes every row. When showControls is true, the up, down and
 * delete buttons forward clicks with the adapter position, and the activities subtract their
 * header count from that position.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cytatix.operator.R;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.widget.BaseRvAdapter;

import java.util.List;

import image.ImageLoadManager;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class GraphicDetailsAdapter extends BaseRvAdapter<BaseRvAdapter.BaseViewHolder> {
    private final FragmentActivity activity;
    private List<MediaBean> mediaList;
    private Product product;
    private boolean showControls;

    GraphicDetailsAdapter(FragmentActivity activity) {
        this(activity, false);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // Buttons are only ever switched to visible. With showControls false they keep
            // whatever visibility the layout gives them.
            if (showControls) {
                imageViewHolder.upButton.setVisibility(View.VISIBLE);
                imageViewHolder.downButton.setVisibility(View.VISIBLE);
                imageViewHolder.deleteButton.setVisibility(View.VISIBLE);
            }

            // The display width is cached in a static field. While it is still 0, getDisplayWidth
            // is called with the row's context before the field is read.
            if (ScreenUtils2.cachedDisplayWidth == 0) {
                ScreenUtils2.getDisplayWidth(imageViewHolder.getContext());
            }
            final int displayWidth = ScreenUtils2.cachedDisplayWidth;

            // Decoding is bounded to the display width and four times that height with FIT_CENTER.
            // For example, a width of 1080 allows at most 1080 by 4320.
            RequestOptions requestBuilder = new RequestOptions()
                    .override(displayWidth, displayWidth * 4)
                    .downsample(DownsampleStrategy.FIT_CENTER);

            // Each bind stamps the holder with a new token. If the holder is recycled and rebound
            // before an earlier load finishes, that load's callback sees a different token and
            // drops its bitmap.
            final Object loadToken = new Object();
            imageViewHolder.loadToken = loadToken;
            ImageLoadManager.getInstance().loadBitmap(imageViewHolder.getContext(), mediaList.get(position).path, requestBuilder, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    // This guard also prevents division by zero below. Example: a display width of
                    // 1080 and a 540 by 1200 bitmap give a height of 1080 * 1200 / 540 = 2400.
                    if (bitmapWidth <= 0 || bitmapHeight <= 0) {
                        return;
                    }
                    // scale the row height to keep the bitmap's aspect ratio at display width
                    final int imageHeight = displayWidth * bitmapHeight / bitmapWidth;
                    // The height and bitmap are applied in a task posted to the row's view, after
                    // the token check.
                    imageViewHolder.root.post(() -> {
                        if (imageViewHolder.loadToken != loadToken) {
                            return;
                        }
                        imageViewHolder.root.getLayoutParams().height = imageHeight;
                        imageViewHolder.imageView.setImageBitmap(bitmap);
                    });
                }
            });
        }
    }

    class ImageViewHolder extends BaseRvAdapter.BaseViewHolder {
        RelativeLayout root;
        ImageView imageView;
        ImageView upButton;
        ImageView downButton;
        ImageView deleteButton;
        Object loadToken;

        ImageViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            imageView = itemView.findViewById(R.id.iv);
            upButton = itemView.findViewById(R.id.iv_up);
            downButton = itemView.findViewById(R.id.iv_down);
            deleteButton = itemView.findViewById(R.id.iv_del);
            upButton.setOnClickListener(this::onViewClicked);
            downButton.setOnClickListener(this::onViewClicked);
            deleteButton.setOnClickListener(this::onViewClicked);
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }

        /**
         * Clicks are dropped when no listener is set. Otherwise the view is passed on, so the
         * activity can tell the buttons apart by id.
         */
        public void onViewClicked(View v) {
            if (itemClickListener == null) {
                return;
            }
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    /**
     * The list is stored, not copied, so the caller's later in-place edits show up after a notify
     * call.
     */
    void setMediaList(List<MediaBean> list) {
        mediaList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks a title row, such as the placeholder GraphicDetailsActivity puts
        // first in detail mode.
        MediaBean media = mediaList.get(position);
        if (media != null) {
            return ITEM_TYPE.ITEM_TYPE_BODY.ordinal();
        }
        return ITEM_TYPE.ITEM_TYPE_TITLE.ordinal();
    }

    GraphicDetailsAdapter(FragmentActivity activity, boolean showControls) {
        this.showControls = showControls;
        this.activity = activity;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_TYPE_BODY.ordinal()) {
            return new ImageViewHolder(view);
        } else {
            // The product is read at creation time, so setProduct must be called before title rows
            // are created. It may be null in inner mode.
            return new GraphicDetailsHolder(activity, view, product);
        }
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        View view;
        if (viewType == ITEM_TYPE.ITEM_TYPE_BODY.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_graphic_dfetail, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_graphic_dfetail_title, parent, false);
        }
        return view;
    }

    @Override
    public int getItemCount() {
        // No list yet means no rows, so the RecyclerView can be attached before setMediaList is
        // called.
        return mediaList != null ? mediaList.size() : 0;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * The ordinals of these constants are the view-type integers used by getItemViewType,
     * createItemView and createViewHolder.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_TITLE,
        ITEM_TYPE_BODY,
    }
}
