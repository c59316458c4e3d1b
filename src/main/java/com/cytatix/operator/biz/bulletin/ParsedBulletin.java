package com.cytatix.operator.biz.bulletin;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import selection.BulletinItem;

/**
 * A bulletin or staff message with the data of its detail (remark) read out. Product bulletins
 * carry a JSON object in the remark, for example
 * {"productId":12,"batchId":"b1","title":"...","content":"..."}: productId and batchId come from
 * it, and its title and content, when present, replace the item's own. A remark that is no JSON
 * object leaves the item's title and content and gives product id "0" and an empty batch id.
 */
public final class ParsedBulletin {
    private final BulletinItem item;
    private String productId = "0";
    private String batchId = "";
    private String title;
    private String content;

    private ParsedBulletin(BulletinItem item) {
        this.item = item;
        this.title = item.getTitle() == null ? "" : item.getTitle();
        this.content = item.getContent() == null ? "" : item.getContent();
        parseRemark(item.getRemark());
    }

    public static ParsedBulletin wrap(BulletinItem item) {
        return new ParsedBulletin(item);
    }

    private void parseRemark(String remark) {
        if (TextUtils.isEmpty(remark) || !remark.trim().startsWith("{")) {
            return;
        }
        try {
            JSONObject json = new JSONObject(remark);
            long id = json.optLong("productId", 0L);
            productId = String.valueOf(id);
            batchId = json.optString("batchId", "");
            String jsonTitle = json.optString("title", "");
            if (!TextUtils.isEmpty(jsonTitle)) {
                title = jsonTitle;
            }
            String jsonContent = json.optString("content", "");
            if (!TextUtils.isEmpty(jsonContent)) {
                content = jsonContent;
            }
        } catch (JSONException e) {
            // Not a JSON remark: the item's own texts stay.
        }
    }

    public BulletinItem getItem() {
        return item;
    }

    public int getSubType() {
        return item.getSubType();
    }

    public String getProductId() {
        return productId;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return item.getTime();
    }
}
