/*
 * Builds a preview of one label layout from a LabelPrintTemplate. setTemplate stores the template,
 * and updateView, which needs it set first, reads it to show or hide parts of the inflated layout.
 * The selected product number, spec, attribute and price texts go through setText into at most
 * three detail lines, in that order. updateBarcode then picks the code image from codeType.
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

public class LabelView5015 extends RelativeLayout implements LabelPreview {

    TextView line1View;
    TextView nameView;
    TextView codeView;
    TextView line2View;
    TextView line3View;
    ImageView barcodeView;
    private LabelPrintTemplate template;
    /**
     * Index of the next detail line to fill. It is reset to 0 at the start of every updateView.
     */
    private int lineIndex = 0;

    public LabelView5015(Context context) {
        this(context, null);
    }

    public LabelView5015(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView5015(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_label_5015, this);
        codeView = (TextView) findViewById(R.id.tv_code);
        nameView = (TextView) findViewById(R.id.tv_name);
        line2View = (TextView) findViewById(R.id.tv_line2);
        line3View = (TextView) findViewById(R.id.tv_line3);
        line1View = (TextView) findViewById(R.id.tv_line1);
        barcodeView = (ImageView) findViewById(R.id.iv_barcode);
    }

    private void showText(TextView textView, String string) {
        textView.setVisibility(VISIBLE);
        textView.setText(string);
    }

    private void updateBarcode() {
        // A codeType of 1 shows the QR icon centred without stretching. Any other value shows the
        // barcode icon, stretched with FIT_XY to the view's bounds.
        barcodeView.setImageResource(template.codeType == 1 ? R.mipmap.icon_qrcode : R.mipmap.icon_barcode);
        barcodeView.setScaleType(template.codeType == 1 ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.FIT_XY);
    }

    @Override
    public void setTemplate(LabelPrintTemplate template) {
        this.template = template;
    }

    // Fills the three detail lines in order; further texts are ignored.
    private void setText(String string) {
        switch (lineIndex) {
            case 0:
                showText(line1View, string);
                break;
            case 1:
                showText(line2View, string);
                break;
            case 2:
                showText(line3View, string);
                break;
        }
        // The index keeps growing past 2, so from the fourth text on the switch matches no case.
        // Example: product number, spec, two attributes and price give five texts. line1 gets the
        // number, line2 the spec and line3 the first attribute, and the other two are dropped.
        lineIndex++;
    }

    @Override
    public void updateView() {
        // Resetting the index and hiding all three lines lets a repeated call start again from
        // line1. Lines it does not fill stay GONE instead of keeping text from the previous call.
        lineIndex = 0;
        line1View.setVisibility(GONE);
        line2View.setVisibility(GONE);
        line3View.setVisibility(GONE);
        codeView.setVisibility(template.getBarCodeItem().select ? VISIBLE : GONE);
        nameView.setText(LabelTextFormatter.getSampleName(template.getProductNameItem().line));
        nameView.setVisibility(template.getProductNameItem().select ? VISIBLE : GONE);

        if (template.getProductNoItem().select) {
            // The last argument is true only when printFieldName is 0, and the same flag is passed
            // for every detail text.
            setText(LabelTextFormatter.getItemText(getContext(), template.getProductNoItem().itemKey, template.printFieldName == 0));
        }
        if (template.getSpecItem().select) {
            setText(LabelTextFormatter.getItemText(getContext(), template.getSpecItem().itemKey, template.printFieldName == 0));
        }
        if (template.getAttributesItem().select && template.getAttributesItem().attrList != null && !template
                .getAttributesItem().attrList.isEmpty()) {
            for (LabelPrintTemplate.ItemsBean.AttrLabel attrLabel : template.getAttributesItem().attrList) {
                setText(LabelTextFormatter.getAttrText(attrLabel.id, template.printFieldName == 0));
            }

        }
        if (template.getPriceItem().select) {
            setText(LabelTextFormatter.getItemText(getContext(), template.getPriceItem().itemKey, template.printFieldName == 0));
        }
        updateBarcode();
    }
}
