/*
 * Holds one field of a print template: the text to print with an optional display override, a
 * title, prefix and suffix, plus layout values (alignment, font size, offsets, left margin), a
 * code type, copies and flags. The print type, set at construction or through setPrintType, also
 * sets a derived type code that callers read with getTypeCode. The text constructors chain down to
 * the two-argument one, which stores the original text and runs setPrintType; the longer forms
 * then set alignment, title, display text, wrapping or editability. clone makes a field-by-field
 * copy.
 */
package com.cytatix.operator.biz.print;

import android.text.TextUtils;

import com.cytatix.operator.print.Template;
import com.cytatix.operator.print.Template.Field.Align;

public class PrintTemplateField implements Cloneable{

    private int printType;

    /**
     * Defaults to 1 and stays 1 unless setPrintType maps a recognised print type. For example, a
     * field built with print type 5 reports type code 1.
     */
    private int typeCode = 1;
    public Template.Field.CodeType codeType = Template.Field.CodeType.YUN_DIAN_QRCODE;
    private Align align = Align.CENTER;
    private int fontSize;


    /**
     * Empty by default. Only the constructors set it, since there is no setter.
     */
    private String originalText = "";

    private String displayText = "";

    /**
     * Null by default, unlike prefix and suffix, which start empty.
     */
    private String title = null;
    private String prefix = "";
    private String suffix = "";
    /**
     * Copies and enabled are boxed, so null means unset; isEnabled reads null as false.
     */
    public Integer copies;

    public Boolean enabled;


    private boolean editable;
    private boolean wrapText = false;


    private int offsetX;
    private int offsetY;
    private int marginLeft;


    public PrintTemplateField() {
    }

    // Maps the print type to its type code; other print types keep the current type code.
    public void setPrintType(int printType) {
        // Example: setPrintType(-1) stores -1 and sets type code 2, and setPrintType(1160) sets 4.
        // setPrintType(7) after setPrintType(3) leaves type code 3.
        this.printType = printType;

        if (printType == 0) {
            this.typeCode = 0;

        } else if (printType == -1) {
            this.typeCode = 2;

        } else if (printType == 3) {
            this.typeCode = 3;

        } else if (printType == 1160) {
            this.typeCode = 4;
        }
    }

    @Override
    public PrintTemplateField clone() {
        // Object.clone copies each field as is, so the clone shares every referenced object
        // (texts, copies, enabled, align, code type) with the original. The catch cannot fire in
        // practice because the class implements Cloneable.
        try {
            return (PrintTemplateField) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Chains through the alignment constructor down to the two-argument one, so editable stays
     * false; the title is set last.
     */
    public PrintTemplateField(String originalText, String title, int printType, Align align) {
        this(originalText, printType, align);
        this.title = title;
    }

    public PrintTemplateField(String originalText, int printType, Align align) {
        this(originalText, printType, false);
        this.align = align;
    }

    /**
     * Same chain as the three-argument alignment form, but wrapping takes the given value instead
     * of staying false.
     */
    public PrintTemplateField(String originalText, int printType, Align align, boolean wrapText) {
        this(originalText, printType, false);
        this.wrapText = wrapText;
        this.align = align;
    }

    /**
     * Chains through the display-text constructor, so the type code comes from the print type and
     * editable stays false; alignment and wrapping are set afterwards.
     */
    public PrintTemplateField(String originalText, String displayText, int printType, Align align, boolean wrapText) {
        this(originalText, displayText, printType);
        this.align = align;
        this.wrapText = wrapText;
    }


    public PrintTemplateField(String originalText, String displayText, int printType) {
        this(originalText, printType);

        this.displayText = displayText;
    }

    public PrintTemplateField(String originalText, int printType, boolean editable) {
        this(originalText, printType);
        this.editable = editable;
    }

    /**
     * Every other text constructor ends here, so each one runs setPrintType and gets its type
     * code. The no-argument constructor does not, which leaves type code 1 and print type 0.
     */
    public PrintTemplateField(String originalText, int printType) {
        this.originalText = originalText;

        setPrintType(printType);
    }


    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCopies(Integer copies) {
        this.copies = copies;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setWrapText(boolean wrapText) {
        this.wrapText = wrapText;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public Align getAlign() {
        return align;
    }

    public int getFontSize() {
        return fontSize;
    }

    public Template.Field.CodeType getCodeType() {
        return codeType;
    }

    // Display text when set, otherwise the original text.
    public String getText() {
        // TextUtils.isEmpty treats null and the empty string alike. With display text empty and
        // original text A the result is A; with display text B it is B.
        return TextUtils.isEmpty(this.displayText)
                ? this.originalText
                : this.displayText;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public String getTitle() {
        return title;
    }

    public Integer getCopies() {
        return copies;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getOriginalText() {
        return originalText;
    }

    public int getPrintType() {
        return printType;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isEnabled() {
        // A field never set through setEnabled has null here and reads as disabled.
        return enabled != null && enabled;
    }

    public boolean isWrapText() {
        return wrapText;
    }

    public void setAlign(Align align) {
        this.align = align;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setCodeType(Template.Field.CodeType codeType) {
        this.codeType = codeType;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
