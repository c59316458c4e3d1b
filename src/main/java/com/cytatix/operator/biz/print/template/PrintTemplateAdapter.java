/*
 * Binds each PrintTemplate to a swipeable list row, showing its name, a check mark when its id
 * equals the presenter's current template id, and a media-part or replica label chosen by media
 * size. In billing mode the edit and delete controls are hidden. Otherwise edit taps go to the
 * host's item-child click listener, and delete taps close the swipe menu and report the row
 * position to the ItemDeleteListener. Content taps always go to the item-child listener.
 */
package com.cytatix.operator.biz.print.template;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.print.Template;
import com.cytatix.operator.widget.SwipeMenuLayout;

public class PrintTemplateAdapter extends BaseQuickAdapter<PrintTemplate, BaseViewHolder> {
    /**
     * Read on every bind, so rows show the presenter's current selection at the time they are
     * drawn.
     */
    private final PrintTemplateListPresenter presenter;
    private ItemDeleteListener onClickListener;
    /**
     * When true the row is select-only: no edit icon and no delete action.
     */
    private boolean billing;

    public interface ItemDeleteListener {
        void onDeleteClick(int pos);
    }

    public PrintTemplateAdapter(PrintTemplateListPresenter presenter, boolean billing, ItemDeleteListener onDeleteClickListener) {
        super(R.layout.adapter_item_print_template);
        this.presenter = presenter;
        this.billing = billing;

        onClickListener = onDeleteClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, PrintTemplate item) {
        holder.setText(R.id.tv_template_name, item.getName());
        holder.setChecked(R.id.check, item.getTemplateId() == presenter.getTemplateId());
        String mediaPartText = "";
        // Media size 5 shows both names joined by a comma, for example "part, replica". Sizes
        // above 2 show only the part name. Size 2 or less shows only the replica name.
        if (item.mediaSize == 5) {
            mediaPartText = String.format("%s, %s",
                PrintSettingHelper.getInstance().getPartName(item.mediaPart),
                PrintSettingHelper.getInstance().getReplicaName(item.replica));
        } else if (item.mediaSize > 2) {
            mediaPartText = PrintSettingHelper.getInstance().getPartName(item.mediaPart);
        } else {
            mediaPartText = PrintSettingHelper.getInstance().getReplicaName(item.replica);
        }
        holder.setText(R.id.tv_template_media_part, mediaPartText);
        // Shows the label only when the chosen name is non-empty.
        holder.setGone(R.id.tv_template_media_part, !TextUtils.isEmpty(mediaPartText));
        holder.addOnClickListener(R.id.rl_content);

        // Table-type templates never show the media label, overriding the visibility set just
        // above.
        if (Template.Type.isTableType(item.type)) {
            holder.getView(R.id.tv_template_media_part).setVisibility(View.GONE);
        }

        if (!billing) {
            holder.addOnClickListener(R.id.iv_edit);
            TextView tvDel = holder.getView(R.id.tv_del);
            tvDel.setOnClickListener(v -> {
                SwipeMenuLayout swipeMenuLayout = holder.getView(R.id.item_root);
                swipeMenuLayout.smoothClose();
                if (onClickListener != null) {
                    // The position is read when the tap happens, so it matches the row's current
                    // place even if rows moved after binding.
                    onClickListener.onDeleteClick(holder.getLayoutPosition());
                }
            });
        } else {
            holder.setGone(R.id.tv_del, false);
            holder.setGone(R.id.iv_edit, false);
        }
    }
}
