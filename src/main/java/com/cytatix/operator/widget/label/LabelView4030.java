/*
 * Previews the 40x30-style label: a product name view, four ordered text lines, a code text and a
 * code image, all inflated once in the constructor. refresh needs a template from setTemplate. It
 * hides the four lines, then places the product number, spec, attributes and price into them one
 * after another through setText, which advances the shared textIndex. Texts after the fourth are
 * not shown, and the code image is chosen last from codeType.
 */
package com.cytatix.operator.widget.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.LabelPrintTemplate;

import labelpreview.LabelPreview;
import labelpreview.LabelTextFormatter;

public class LabelView4030 extends RelativeLayout implements LabelPreview {
    TextView codeText;
    TextView line1Text;
    TextView nameText;
    TextView line2Text;
    TextView line3Text;
    TextView line4Text;
    ImageView barcodeImage;
    private LabelPrintTemplate template;

    public LabelView4030(Context context) {
        this(context, null);
    }

    public LabelView4030(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView4030(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void setTemplate(LabelPrintTemplate template) {
        this.template = template;
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_label_4030, this);
        codeText = findViewById(R.id.tv_code);
        nameText = findViewById(R.id.tv_name);
        line2Text = findViewById(R.id.tv_line2);
        line3Text = findViewById(R.id.tv_line3);
        line4Text = findViewById(R.id.tv_line4);
        line1Text = findViewById(R.id.tv_line1);
        barcodeImage = findViewById(R.id.iv_barcode);
    }

    private void showText(TextView line, String text) {
        line.setVisibility(VISIBLE);
        line.setText(text);
    }

    private void updateBarcodeImage() {
        // When codeType is 1 the QR icon is centred; for any other value the barcode icon is
        // scaled with FIT_XY.
        barcodeImage.setImageResource(template.codeType == 1 ? R.mipmap.icon_qrcode : R.mipmap.icon_barcode);
        barcodeImage.setScaleType(template.codeType == 1 ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.FIT_XY);
    }

    /**
     * Position of the next line to fill; it is reset only by refresh, so calling setText outside
     * refresh would continue from where the last refresh stopped.
     */
    private int textIndex = 0;
    // Fills the next free text line; texts beyond the fourth line are dropped
    private void setText(String text) {
        switch (textIndex) {
            case 0:
                showText(line1Text, text);
                break;
            case 1:
                showText(line2Text, text);
                break;
            case 2:
                showText(line3Text, text);
                break;
            case 3:
                showText(line4Text, text);
                break;
        }
        textIndex++;
    }

    @Override
    public void refresh() {
        // Must be zeroed before any setText call, or this refresh would start writing past the
        // lines filled last time.
        textIndex = 0;
        line1Text.setVisibility(GONE);
        line2Text.setVisibility(GONE);
        line3Text.setVisibility(GONE);
        line4Text.setVisibility(GONE);

        codeText.setVisibility(template.getBarCodeItem().select ? VISIBLE :GONE);

        // The name is formatted from the template's line value even when the name is not selected;
        // only its visibility changes.
        nameText.setText(LabelTextFormatter.getProductNameText(template.getProductNameItem().line));
        nameText.setVisibility(template.getProductNameItem().select ? VISIBLE : GONE);

        if (template.getProductNoItem().select) {
            setText(LabelTextFormatter.getItemText(getContext(), template.getProductNoItem().itemKey, template.printFieldName == 0));
        }
        if (template.getSpecItem().select) {
            setText(LabelTextFormatter.getItemText(getContext(), template.getSpecItem().itemKey, template.printFieldName == 0));
        }
        if (template.getAttributesItem().select && template.getAttributesItem().attrList != null && template.getAttributesItem().attrList.size() > 0) {
            for (LabelPrintTemplate.ItemsBean.AttrLabel attrItem : template.getAttributesItem().attrList) {
                setText(LabelTextFormatter.getAttributeText(attrItem.id, template.printFieldName == 0));
            }
        }
        if (template.getPriceItem().select) {
            setText(LabelTextFormatter.getItemText(getContext(), template.getPriceItem().itemKey, template.printFieldName == 0));
        }
        // Runs after the text lines so the icon always matches the current codeType.
        updateBarcodeImage();
    }
}
