/*
 * Previews a label with fixed slots for product number, name, price and code, inflated once from
 * the 3025 layout in the constructor. refresh only shows or hides each slot according to the
 * template's select flags, limits the name to the template's line count and swaps the code image
 * by codeType. It sets no text of its own. setTemplate must be called before refresh.
 */
package com.cytatix.operator.widget.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.LabelPrintTemplate;

import labelpreview.LabelPreview;

public class LabelView3025 extends RelativeLayout implements LabelPreview {
    TextView productNoText;
    TextView nameText;
    TextView priceText;
    ImageView barcodeImage;
    TextView codeText;

    ConstraintLayout contentLayout;

    private LabelPrintTemplate template;

    public LabelView3025(Context context) {
        this(context, null);
    }

    public LabelView3025(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView3025(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void setTemplate(LabelPrintTemplate template) {
        this.template = template;
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_label_3025, this);
        productNoText = findViewById(R.id.tv_product_no);
        nameText = findViewById(R.id.tv_name1);
        priceText = findViewById(R.id.tv_price);

        barcodeImage = findViewById(R.id.iv_barcode);
        codeText = findViewById(R.id.tv_code);
        contentLayout = findViewById(R.id.cl_content);
    }

    private void updateBarcodeImage() {
        // codeType 1 picks the centred QR icon; any other value picks the stretched barcode icon.
        barcodeImage.setImageResource(template.codeType == 1 ? R.mipmap.icon_qrcode : R.mipmap.icon_barcode);
        barcodeImage.setScaleType(template.codeType == 1 ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.FIT_XY);
    }

    @Override
    public void refresh() {
        // Each slot's visibility follows its select flag, so fields that are not selected collapse
        // out of the layout.
        productNoText.setVisibility(template.getProductNoItem().select ? VISIBLE : GONE);
        codeText.setVisibility(template.getBarCodeItem().select ? VISIBLE :GONE);

        priceText.setVisibility(template.getPriceItem().select ? VISIBLE : GONE);

        // The template's line value sets the maximum number of lines the name may wrap to.
        nameText.setMaxLines(template.getProductNameItem().line);
        nameText.setVisibility(template.getProductNameItem().select ? VISIBLE : GONE);
        updateBarcodeImage();
    }
}
