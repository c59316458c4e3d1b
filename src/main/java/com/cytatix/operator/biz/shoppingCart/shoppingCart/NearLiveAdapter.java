/*
 * Binds ExhibitionPlay items into a multi-type list. View type 0 shows a logo card with the
 * corporation and live name. Any other type shows a title line that depends on status. For
 * statuses other than 1, the title is prefixed with a start time labelled today, tomorrow or a
 * month-day date, relative to LocaleManager's current calendar.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.pojo.ExhibitionPlay;
import com.cytatix.operator.utils.DateUtils;

import java.util.Date;
import java.util.List;

import image.ImageLoadManager;

public class NearLiveAdapter extends BaseMultiItemQuickAdapter<ExhibitionPlay, BaseViewHolder> {

    NearLiveAdapter(List<ExhibitionPlay> data) {
        super(data);
        // Type 0 maps to the first-row layout and type 1 to the regular row; each item's own type
        // picks both the layout and the convert() branch.
        addItemType(0, R.layout.item_of_near_live_first);
        addItemType(1, R.layout.item_of_near_live);
    }

    private String getLiveTime(long beginTime) {
        if (DateUtils.isSameDayMillis(beginTime, LocaleManager.getInstance().getCurrentCalendar().getTime().getTime())) {
            return String.format(mContext.getString(R.string.today_format), DateUtils.formatDate(new Date(beginTime), "HH:mm"));
        } else if (DateUtils.isSameDayMillis(beginTime, LocaleManager.getInstance().getCurrentCalendar().getTime().getTime() + (1000 * 60 * 60 * 24))) {
            return String.format(mContext.getString(R.string.tomorrow), DateUtils.formatDate(new Date(beginTime), "HH:mm"));
        } else {
            return DateUtils.formatTime(beginTime,"MM-dd HH:mm");
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExhibitionPlay item) {
        if (helper.getItemViewType() == 0) {
            ImageLoadManager.getInstance().loadGoodsLogo("avatar_small", item.front, (ImageView) helper.getView(R.id.iv_live));
            helper.setText(R.id.tv_corp_name, item.corpName);
            helper.setText(R.id.tv_live_name, String.format(mContext.getString(R.string.near_playing_live_name_format), item.title));
        } else {
            // Status 1 and the other statuses set the visibility of the status label and the
            // playing view in opposite ways. Only status 1 sets the label's text and background.
            if (item.status == 1) {
                helper.setGone(R.id.tv_live_status,true);
                helper.setText(R.id.tv_live_status, R.string.near_live_simple_play);
                helper.setBackgroundRes(R.id.tv_live_status, R.drawable.shape_ffab32_round_2dp);
                helper.setGone(R.id.tv_playing, true);
                helper.setText(R.id.tv_live_name, item.title);
            } else {
                helper.setGone(R.id.tv_live_status,false);
                helper.setGone(R.id.tv_playing,false);
                helper.setText(R.id.tv_live_name, Html.fromHtml("<font color=\"#7f7f7f\">" + getLiveTime(item.beginTime) +
                        "</font><font color=\"#5a5a5a\">" + mContext.getString(R.string.space) + item.title + "</font>"));
            }
        }
    }

}
