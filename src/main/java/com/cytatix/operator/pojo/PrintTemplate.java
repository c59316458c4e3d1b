/*
 * Models a receipt print template: page size, rotation, font, print order, copy and style
 * settings, plus three sections (head, body, foot) that each keep an ordered list of Field
 * entries. Fields are usually made through Field.newBuilder(), whose build() copies the builder's
 * values into a new Field, and are then appended to a section with addField. Through
 * SelectableItem the template can sit in a selection list, with its title mapped onto name and a
 * private selected flag. The free-form extra string holds a JSON object, and getDotType/setDotType
 * read and write its dotType key while leaving other keys in place. isSelected and isEditing are
 * per-instance UI state kept beside the template data.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import app.logger.AppLog;

import com.cytatix.operator.utils.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import selection.SelectableItem;

import com.google.gson.annotations.JsonAdapter;

public class PrintTemplate implements SelectableItem {

    public long createTime;// 创建时间
    public long sysSequence;
    public String name; // 模板名字
    public int width; // 模板宽度
    public int height; // 模板高度
    /**
     * Boxed, so null can mean no direction was given; getRotate hands a null back unchanged.
     */
    public Integer rotate; //小票打印方向
    public String previewUrl; // 预览图片 url
    public int mediaSize;
    
    public int type;
    /**
     * Values line up with the ElementOrder constants, DEFAULT 0 and REVERSE 1.
     */
    public int elementOrder;//1倒序打印 0正序打印
    public long templateId;//模板ID
    public int replica;//0:不打印副联;1：打印副联
    public int fontSize;//字体大小
    public int mediaPart;//小票样式
    /**
     * Text of a JSON object, or null; getDotType and setDotType are the only members here that
     * parse it, and both go through org.json.
     */
    public String extra; 
    public long corpId;//企业ID
    public int templateType;//模板类型
    public long sysVersion;//系统版本号
    public long modifyTime;//修改时间
    public long sysStatus;//系统状态
    public int ver;//模板版本号
    /**
     * Read by isNewTemplate, which treats only the value 1 as a new template.
     */
    public int saveAllFields;
    public int fontType;//字体模式
    public int miniBarcodeType;
    public int paidType;
    /**
     * Gson uses JsonHelper.BooleanSerializer for this field instead of its default boolean
     * handling.
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean industryOption;
    public boolean customType;
    /**
     * Boxed Boolean, so it may be null as well as true or false.
     */
    public Boolean containPieces;

    /**
     * Starts false and is changed only through setSelected.
     */
    private boolean isSelected = false;

    
    /**
     * Sections start as empty objects with empty lists, so a freshly built template can take
     * addField calls straight away.
     */
    public Head head = new Head();
    public Body body = new Body();  
    public Foot foot = new Foot();


    @Override
    public boolean getSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    /**
     * The SelectableItem title is the template name, so setTitle and setName write the same field.
     */
    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public void setTitle(String title) {
        this.name = title;
    }


    /**
     * addField appends, so fields keep the order in which they were added.
     */
    public static class Head {
        public List<Field> field = new ArrayList<>();
        public void addField(Field f){
            field.add(f);
        }
    }

    
    
    /**
     * Unlike field, specDetailList has no initializer and stays null until assigned.
     */
    public static class Body {
        public List<Field> field = new ArrayList<>();
        public int specsStyle;
        public int mergeFieldType;
        public List<Spec> specDetailList;
        public void addField(Field f){
            field.add(f);
        }
    }
    
    public static class Foot {
        public List<Field> field = new ArrayList<>();

        public void addField(Field f){
            field.add(f);
        }
    }

    /**
     * One printable element of a section; combo and isProductMultiPrice are boxed and default to
     * null, while the other fields default to 0, false or null like any plain Java field.
     */
    public static class Field {
        public int align;
        public boolean show;
        public int width;    //宽度
        public int type; //字段类型
        public String value;  // 字段值
        public String value1;
        public String name; // 字段名
        public int bold;    //是否加粗
        public int fontSize;
        public Boolean combo;//商品是否组合商品
        public int codeType;// 二维码或条形码
        public Integer isProductMultiPrice;
        public int unitType;
        /**
         * The Builder constructor is private, so this is the way to obtain one.
         */
        public static Builder newBuilder() {
            return new Builder();
        }


        /**
         * Each setter stores its value and returns the same builder for chaining; anything not set
         * keeps Java's default.
         */
        public static final class Builder {
            public int align;
            public boolean show;
            public int width;
            public int type;
            public String value;
            public String value1;
            public String name;
            public int bold;
            public int fontSize;
            public Boolean combo;//商品是否组合商品
            public int codeType;//二维码或条形码
            public int unitType;
            public Integer isProductMultiPrice;
            
            private Builder() {
            }


            public Builder setAlign(int align) {
                this.align = align;
                return this;
            }


            public Builder setShow(boolean show) {
                this.show = show;
                return this;
            }


            public Builder setWidth(int width) {
                this.width = width;
                return this;
            }


            public Builder setType(int type) {
                this.type = type;
                return this;
            }


            public Builder setValue(String value) {
                this.value = value;
                return this;
            }


            public Builder setValue1(String value1) {
                this.value1 = value1;
                return this;
            }


            public Builder setName(String name) {
                this.name = name;
                return this;
            }


            public Builder setBold(int bold) {
                this.bold = bold;
                return this;
            }


            public Builder setFontSize(int fontSize) {
                this.fontSize = fontSize;
                return this;
            }


            public Builder setCombo(Boolean combo) {
                this.combo = combo;
                return this;
            }


            public Builder setCodeType(int codeType) {
                this.codeType = codeType;
                return this;
            }

            public Builder setUnitType(int unitType) {
                this.unitType = unitType;
                return this;
            }

            public Builder setIsProductMultiPrice(Integer isProductMultiPrice) {
                this.isProductMultiPrice = isProductMultiPrice;
                return this;
            }


            /**
             * Copies every builder value into a fresh Field, so repeated calls give separate
             * objects and later setter calls do not touch Fields already built. For example
             * newBuilder().setName("x").setShow(true).build() gives name x, show true, width 0 and
             * combo null.
             */
            public Field build() {
                Field field = new Field();
                field.value = this.value;
                field.value1 = this.value1;
                field.show = this.show;
                field.align = this.align;
                field.width = this.width;
                field.type = this.type;
                field.name = this.name;
                field.bold = this.bold;
                field.fontSize = this.fontSize;
                field.combo = this.combo;
                field.codeType = this.codeType;
                field.unitType = this.unitType;
                field.isProductMultiPrice = this.isProductMultiPrice;
                return field;
            }
        }
    }

    /**
     * 模板风格  
     */
    public interface TemplateStyle {
        int PRINT = 0;
        int ONLINE = 1;
    }

    /**
     * 打印方式
     */
    public interface ElementOrder {
        int DEFAULT = 0;
        int REVERSE = 1;
    }

    /**
     * Returns null when extra is null or empty; otherwise parses it and reads dotType, and a
     * JSONException from bad text or a missing or non-numeric key is logged and also yields null.
     * For example extra {"dotType":2} gives 2, while "{}" gives null.
     */
    public Integer getDotType() {
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject jsonObject = new JSONObject(extra);
                return jsonObject.getInt("dotType");
            } catch (JSONException e) {
                AppLog.logException(e);
            }
        }
        return null;
    }

    /**
     * A null type leaves extra unchanged. Otherwise it parses the current extra, or an empty
     * object when extra is null, puts dotType and writes the whole object back, so other keys
     * survive: null extra with type 3 becomes {"dotType":3}. If extra is an empty string or
     * malformed JSON, the JSONException is logged and extra keeps its old value.
     */
    public void setDotType(Integer type) {
        try {
            if (type != null){
                JSONObject jsonObject = new JSONObject(extra == null ? "{}" : extra);
                jsonObject.put("dotType", type);
                extra =jsonObject.toString();
            }
        } catch (JSONException e) {
            AppLog.logException(e);
        }
    }

    public long getCorpId() {
        return corpId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getElementOrder() {
        return elementOrder;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getFontType() {
        return fontType;
    }

    public int getMediaPart() {
        return mediaPart;
    }

    public int getMediaSize() {
        return mediaSize;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    public int getReplica() {
        return replica;
    }

    public Integer getRotate() {
        return rotate;
    }

    public long getSysSequence() {
        return sysSequence;
    }

    public long getSysStatus() {
        return sysStatus;
    }

    public long getTemplateId() {
        return templateId;
    }

    public int getType() {
        return type;
    }

    public int getVer() {
        return ver;
    }

    public boolean isEditing() {
        return isEditing;
    }

    /**
     * True only when saveAllFields is exactly 1; 0 or any other value gives false.
     */
    public boolean isNewTemplate() {
        return saveAllFields == 1;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    public void setElementOrder(int elementOrder) {
        this.elementOrder = elementOrder;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    public void setMediaPart(int mediaPart) {
        this.mediaPart = mediaPart;
    }

    public void setMediaSize(int mediaSize) {
        this.mediaSize = mediaSize;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReplica(int replica) {
        this.replica = replica;
    }

    public void setRotate(Integer rotate) {
        this.rotate = rotate;
    }

    public void setSysSequence(long sysSequence) {
        this.sysSequence = sysSequence;
    }

    public void setSysStatus(long sysStatus) {
        this.sysStatus = sysStatus;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    /**
     * Local editing state, false until setEditing is called; isEditing() reads it.
     */
    private boolean isEditing = false;
    
}
