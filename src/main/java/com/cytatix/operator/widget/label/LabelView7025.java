/*
 * Builds a preview of a second label layout from a LabelPrintTemplate. setTemplate stores the
 * template, and updateView, which needs it set first, toggles the name and code views. It routes
 * the selected product number, spec, attribute and price texts through setText into up to three
 * detail lines, in that order. updateBarcode then sets the code image from codeType.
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

public class LabelView7025 extends RelativeLayout implements LabelPreview {

    TextView line1View;
    TextView nameView;
    TextView line2View;
    TextView line3View;
    ImageView barcodeView;
    TextView codeView;

    private LabelPrintTemplate template;
    /**
     * Position of the next detail line to fill. updateView resets it to 0 on each call.
     */
    private int lineIndex = 0;

    public LabelView7025(Context context) {
        this(context, null);
    }

    public LabelView7025(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView7025(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);

    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_label_7025, this);
        line1View = (TextView) findViewById(R.id.tv_line1);
        nameView = (TextView) findViewById(R.id.tv_name);
        line2View = (TextView) findViewById(R.id.tv_line2);
        line3View = (TextView) findViewById(R.id.tv_line3);
        barcodeView = (ImageView) findViewById(R.id.iv_barcode);
        codeView = (TextView) findViewById(R.id.tv_code);
    }

    private void showText(TextView textView, String string) {
        textView.setVisibility(VISIBLE);
        textView.setText(string);
    }

    private void updateBarcode() {
        // codeType 1 selects the QR icon with CENTER_INSIDE, and every other value selects the
        // barcode icon stretched by FIT_XY.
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
        // The count keeps rising past 2, and later texts match no case. Example: spec, three
        // attributes and price give five texts. line1 shows the spec, line2 and line3 show the
        // first two attributes, and the third attribute and the price are not shown.
        lineIndex++;
    }

    @Override
    public void updateView() {
        // All three lines are hidden and the index is cleared so each call rebuilds the lines from
        // the top. Without this, stale lines would stay visible and new texts would be skipped.
        lineIndex = 0;
        line1View.setVisibility(GONE);
        line2View.setVisibility(GONE);
        line3View.setVisibility(GONE);
        codeView.setVisibility(template.getBarCodeItem().select ? VISIBLE : GONE);

        nameView.setText(LabelTextFormatter.getSampleName(template.getProductNameItem().line));
        nameView.setVisibility(template.getProductNameItem().select ? VISIBLE : GONE);
        // The name view is capped at the template's line count. The same value is passed to
        // getSampleName to build its text.
        nameView.setMaxLines(template.getProductNameItem().line);
        if (template.getProductNoItem().select) {
            setText(LabelTextFormatter.getItemText(getContext(), template.getProductNoItem().itemKey, template.printFieldName == 0));
        }
        if (template.getSpecItem().select) {
            setText(LabelTextFormatter.getItemText(getContext(), template.getSpecItem().itemKey, template.printFieldName == 0));
        }
        if (template.getAttributesItem().select && template.getAttributesItem().attrList != null && template
                .getAttributesItem().attrList.size() > 0) {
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
