/*
 * Previews a two-text label in the 3010 size. refresh rebuilds the layout from codeType (barcode
 * or QR) and shows the code text only when the barcode item is selected. It shows the second text
 * when any of product number, price, name or attributes is selected. Both texts get the single
 * string chosen by getText, which checks product number, barcode, price, name and then attributes,
 * stopping at the first one selected. setTemplate has to be called before refresh.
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

public class LabelView3010 extends RelativeLayout implements LabelPreview {
    TextView barcodeText;
    TextView productNoText;

    private final Context context;
    private LabelPrintTemplate template;

    public LabelView3010(Context context) {
        this(context, null);
    }

    public LabelView3010(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView3010(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void setTemplate(LabelPrintTemplate template) {
        this.template = template;
    }

    private void initViews() {
        // Removes the layout from the previous refresh before inflating a new one, so each call
        // starts from a single fresh layout.
        removeAllViews();
        // Any codeType other than 0 loads the QR variant of the layout.
        LayoutInflater.from(context).inflate(template.codeType == 0 ? R.layout.layout_label_3010 : R.layout.layout_label_3010_qrcode, this);
        barcodeText = findViewById(R.id.tv_text);
        productNoText = findViewById(R.id.tv_product_no);
    }

    private boolean hasSelectedItem() {
        // Same test as the getText branches except for the barcode, so a template with only the
        // barcode selected hides the second text.
        return template.getProductNoItem().select || template.getPriceItem().select || template.getProductNameItem().select
                || (template.getAttributesItem().select && template.getAttributesItem().attrList != null && !template.getAttributesItem().attrList.isEmpty());
    }


    private String getText() {
        if (template.getProductNoItem().select) {

            // The boolean argument is true exactly when printFieldName is 0.
            return LabelTextFormatter.getItemText(getContext(), template.getProductNoItem().itemKey, template.printFieldName == 0);
        }
        if (template.getBarCodeItem().select) {
            // A fixed string stands in for the barcode whenever the product number is not
            // selected.
            return "1239488920048";
        }
        if (template.getPriceItem().select) {
            return LabelTextFormatter.getItemText(getContext(), template.getPriceItem().itemKey, template.printFieldName == 0);
        }
        if (template.getProductNameItem().select) {
            return LabelTextFormatter.getProductNameText(template.getProductNameItem().line);
        }
        if (template.getAttributesItem().select && template.getAttributesItem().attrList != null && !template.getAttributesItem().attrList.isEmpty()) {
            for (LabelPrintTemplate.ItemsBean.AttrLabel attrItem : template.getAttributesItem().attrList) {
                // The loop body returns at once, so only the first attribute's text is used.
                return LabelTextFormatter.getAttributeText(attrItem.id, template.printFieldName == 0);
            }
        }
        return "";
    }

    @Override
    public void refresh() {
        initViews();
        barcodeText.setVisibility(template.getBarCodeItem().select ? VISIBLE: GONE);
        // Both views show the same text; for example, with product number and price both selected,
        // each shows the product number.
        productNoText.setVisibility(!hasSelectedItem() ? GONE : VISIBLE);
        productNoText.setText(getText());
        barcodeText.setText( getText());
    }
}
