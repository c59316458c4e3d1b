/*
 * Previews a small label layout with two text views: one for the barcode text and one for the
 * highest-priority selected field. setTemplate must be called before refresh. refresh re-inflates
 * the barcode or QR layout according to codeType and sets each view's visibility from the
 * template's select flags. Both text views receive the same string from getText, which picks one
 * field in this fixed order: product number, barcode, price, product name, then the first
 * attribute.
 */
package com.cytatix.operator.widget.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.LabelPrintTemplate;

import labelpreview.LabelPreview;
import labelpreview.LabelTextFormatter;

public class LabelView2010 extends RelativeLayout implements LabelPreview {
    TextView barcodeText;
    TextView productNoText;

    private final Context context;
    private LabelPrintTemplate template;

    public LabelView2010(Context context) {
        this(context, null);
    }

    public LabelView2010(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView2010(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void setTemplate(LabelPrintTemplate template) {
        this.template = template;
    }

    private void initViews() {
        // Clears the previous layout so that repeated refresh calls do not stack copies.
        removeAllViews();
        // codeType 0 selects the barcode layout; any other value selects the QR layout.
        LayoutInflater.from(context).inflate(template.codeType == 0 ? R.layout.layout_label_2010 : R.layout.layout_label_2010_qrcode, this);
        barcodeText = findViewById(R.id.tv_text);
        productNoText = findViewById(R.id.tv_product_no);
    }

    private boolean hasSelectedItem() {
        // The barcode flag is not counted here, and attributes count only if their list has at
        // least one entry.
        return template.getProductNoItem().select || template.getPriceItem().select || template.getProductNameItem().select
                || (template.getAttributesItem().select && template.getAttributesItem().attrList != null && !template.getAttributesItem().attrList.isEmpty());
    }


    private String getText() {
        if (template.getProductNoItem().select) {
            // printFieldName 0 is passed to the formatter as true; any other value is passed as
            // false.
            return LabelTextFormatter.getItemText(getContext(), template.getProductNoItem().itemKey, template.printFieldName == 0);
        }
        if (template.getBarCodeItem().select){
            // Reached only when product number is not selected, and returns a fixed string.
            return "1239488920048";
        }
        if (template.getPriceItem().select) {
            return LabelTextFormatter.getItemText(getContext(), template.getPriceItem().itemKey, template.printFieldName == 0);
        }
        if (template.getProductNameItem().select) {
            return LabelTextFormatter.getProductNameText(template.getProductNameItem().line);
        }
        if (template.getAttributesItem().select && template.getAttributesItem().attrList != null && template.getAttributesItem().attrList.size() > 0) {
            for (LabelPrintTemplate.ItemsBean.AttrLabel attrItem : template.getAttributesItem().attrList) {
                // Returns on the first attribute, so at most one attribute is ever shown.
                return LabelTextFormatter.getAttributeText(attrItem.id, template.printFieldName == 0);
            }
        }
        return "";
    }

    @Override
    public void refresh() {
        initViews();
        barcodeText.setVisibility(template.getBarCodeItem().select ? VISIBLE: GONE);
        // With only the barcode selected, this view is hidden even though getText returns the
        // barcode string.
        productNoText.setVisibility(!hasSelectedItem() ? GONE : VISIBLE);
        productNoText.setText(getText());
        barcodeText.setText( getText());
    }
}
