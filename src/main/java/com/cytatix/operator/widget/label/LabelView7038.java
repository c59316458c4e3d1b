/*
 * Builds a preview of a third label layout from a LabelPrintTemplate stored by setTemplate.
 * Instead of filling numbered detail lines, updateView uses getName to join the selected name,
 * product number and attribute names into one name text. It then toggles the unit, price, spec and
 * code views and sets the code image from codeType. updateView needs the template set first.
 */
package com.cytatix.operator.widget.label;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.LabelPrintTemplate;

import labelpreview.LabelPreview;
import labelpreview.LabelTextFormatter;

public class LabelView7038 extends RelativeLayout implements LabelPreview {

    TextView unitView;
    TextView specView;
    TextView codeView;
    TextView nameView;
    TextView priceView;
    ImageView barcodeView;


    private LabelPrintTemplate template;

    public LabelView7038(Context context) {
        this(context, null);
    }

    public LabelView7038(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView7038(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_label_7038, this);
        unitView = (TextView) findViewById(R.id.tv_unit);
        specView = (TextView) findViewById(R.id.tv_spec);
        codeView = (TextView) findViewById(R.id.tv_code);
        nameView = (TextView) findViewById(R.id.tv_name);
        priceView = (TextView) findViewById(R.id.tv_price);
        barcodeView = (ImageView) findViewById(R.id.iv_barcode);
    }


    private void updateBarcode() {
        // codeType 1 selects the centred QR icon, and other values select the barcode icon
        // stretched with FIT_XY.
        barcodeView.setImageResource(template.codeType == 1 ? R.mipmap.icon_qrcode : R.mipmap.icon_barcode);
        barcodeView.setScaleType(template.codeType == 1 ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.FIT_XY);
    }


    @Override
    public void setTemplate(LabelPrintTemplate template) {
        this.template = template;
    }

    /**
     * Joins the parts with the 、 separator. The separator is added only when text already exists,
     * so the result never starts with one. Example: name off, number on and attributes a and b
     * give AD528369、a、b. With nothing selected it returns an empty string.
     */
    private String getName() {
        StringBuilder stringBuilder = new StringBuilder("");
        if (template.getProductNameItem().select) {
            stringBuilder.append(LabelTextFormatter.getSampleName(template.getProductNameItem().line));
        }
        if (template.getProductNoItem().select) {
            if (!TextUtils.isEmpty(stringBuilder)) {
                stringBuilder.append("、");
            }
            // The product number is a fixed literal, not a value read from the template.
            stringBuilder.append("AD528369");
        }
        if (template.getAttributesItem().select && template.getAttributesItem().attrList != null && !template
                .getAttributesItem().attrList.isEmpty()) {
            for (LabelPrintTemplate.ItemsBean.AttrLabel attrLabel : template.getAttributesItem().attrList) {
                if (!TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder.append("、");
                }
                stringBuilder.append(LabelTextFormatter.getAttrName(attrLabel.id));
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public void updateView() {
        nameView.setText(getName());
        unitView.setVisibility(template.getUnitItem().select ? VISIBLE : GONE);
        priceView.setVisibility(template.getPriceItem().select ? VISIBLE : GONE);
        // Spec and code use INVISIBLE, so they keep their layout space when unselected. Unit and
        // price use GONE, so they free their space.
        specView.setVisibility(template.getSpecItem().select ? VISIBLE : INVISIBLE);
        codeView.setVisibility(template.getBarCodeItem().select ? VISIBLE : INVISIBLE);
        updateBarcode();
    }
}
