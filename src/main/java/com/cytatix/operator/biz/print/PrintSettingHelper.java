/*
 * Builds, loads and converts print templates, each a PrintTemplate made of head, body and foot
 * field lists, through one shared instance obtained from getInstance. The editing state it keeps
 * (current template, raw template type, media size, media part, replica, fonts, titles, spec style
 * and merge field) is set by setters or by setTemplate and then read by every builder, so
 * setTemplateType and setMediaSize must come before the calls that depend on them. For a new
 * template, buildPrintTemplate picks a compact, POS or A4 default layout by media size. For
 * editing, loadPartFields builds the selectable field list of a part, overlays saved values and
 * caches it, and buildNamedTemplate or buildPreviewTemplate turn the cached lists back into
 * sections through buildHead, buildBody and buildFoot. Preview images are written in the
 * background and then opened on the main thread.
 */
package com.cytatix.operator.biz.print;

import app.callback.TaskDispatcher;
import app.logger.AppLog;
import selection.ActionCallback;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.CorpAttr;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationMultiPrice;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PrintQrCode;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.print.Template;
import com.cytatix.operator.utils.AttrUtils;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.PrintUrlUtils;
import com.cytatix.operator.utils.QrCodeUtils;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds all editor state in plain instance fields. Only getInstance synchronizes, and every other
 * field is read and written without a lock. savePreviewImage is the one method here that is handed
 * to a background thread, and it passes its result back to the main thread.
 */
public class PrintSettingHelper {

    /**
     * Volatile so the second null check in getInstance sees a fully built object from another
     * thread. clearInstance sets it back to null, after which the next getInstance builds a fresh
     * helper with all defaults.
     */
    private static volatile PrintSettingHelper instance;

    /**
     * Nullable. setTemplate copies it from the template, and buildNamedTemplate writes it back,
     * only when mediaSize is 1 and templateType is 20. For that pair getDotType also fills in 1
     * the first time it finds null.
     */
    private Integer dotType;
    /**
     * Public and nullable. setTemplate copies it from the template, setMediaPart(-1) forces it to
     * 0, and buildNamedTemplate writes it into the saved copy. buildPrintTemplate sets rotate on a
     * new size-5 template from a service printer of deviceType 6 without changing this field.
     */
    public Integer rotate;
    /**
     * Template being edited, set by setTemplate and cleared by reset. buildTemplateFromFields,
     * buildNamedTemplate and buildPreviewTemplate each start from SerializeUtils.deepCopy of it,
     * and buildHeadFields and loadPartFields read it directly, so it must be set before those
     * calls.
     */
    private PrintTemplate template;
    /**
     * Set by openPreview just before the preview page is started and returned unchanged by
     * getPreviewTemplate; reset does not clear it.
     */
    private PrintTemplate previewTemplate;
    /**
     * Filled in the constructor with three names in order. getReplicaName maps replica n to index
     * n - 1, so only replicas 1 to 3 have names.
     */
    private List<String> replicaNames = new ArrayList<>();
    /**
     * Three part names added in order. getPartName maps mediaPart 1 to 3 onto indices 0 to 2, and
     * getPartNames appends a fourth name only when mediaSize is 5.
     */
    private List<String> partNames = new ArrayList<>();
    /**
     * Four choices with types 0 to 3, built in the constructor. getQrCodeName searches it by type
     * and returns an empty string for any other type.
     */
    private List<PrintQrCode> qrCodes = new ArrayList<>();
    /**
     * Default restored by reset. buildPrintTemplate overwrites it with 4 for mediaSize 3 and with
     * 5 for mediaSize 6, and buildNamedTemplate does the same before writing it into the saved
     * copy.
     */
    private int mediaPart = 2;
    /**
     * Default restored by reset. buildPrintTemplate forces 1 for media sizes 3, 5 and 6 and for
     * templateType 20.
     */
    private int replica = 2;
    /**
     * Starts at 4, and resetTemplateType restores 4; reset leaves it alone. In buildPrintTemplate,
     * sizes 0 and 1 get the compact layout, size 2 the POS layout and any other size the A4
     * layout.
     */
    private int mediaSize = 4;
    /**
     * Prototype of the type 201 row. applyTemplateFields copies its show flag and width from a
     * template's 201 field, and getEmptyField forces it on with width 25 when mediaSize is 0.
     * buildBody uses it both to size every 201 row and to insert one when the body has none. reset
     * replaces it through the two-argument constructor.
     */
    private PrintTemplateField emptyField = new PrintTemplateField("", 201, Template.Field.Align.LEFT);
    /**
     * Despite the name, it caches the field list of every part that loadPartFields has built,
     * keyed by Part. hasPart tests this map, loadPartFields reuses an entry's values on the next
     * load, and buildNamedTemplate converts the Header, Body and Footer entries.
     */
    private Map<Part, List<PrintTemplateField>> headerFieldMap = new HashMap<>();
    /**
     * Read only by buildPreviewTemplate. putPartFields stores the same list object in both maps,
     * while setEditFields updates this map alone, so after setEditFields the two maps can hold
     * different lists for a part.
     */
    private Map<Part, List<PrintTemplateField>> editFieldMap = new HashMap<>();
    /**
     * 0 sends setTitle to the head title; any other value sends it to the foot title.
     */
    private int inputMode = 0;
    /**
     * Written as the name of the type 0 head field by buildHead and buildTemplateFromFields.
     * setTemplate reads it from the first type 0 head field of the template.
     */
    private String headTitle = "";
    /**
     * Written as the name of the type 1160 foot field by buildFoot and buildTemplateFromFields.
     * setTemplate reads it from the first type 1160 foot field of the template.
     */
    private String footTitle = "";
    /**
     * Copied into body.specsStyle by buildBody and read back by setTemplate. buildBody resets it
     * to 0 whenever mergeFieldType is nonzero, and setTemplate turns 3 into 1 for templateType 24.
     * getSpecsStyleRes maps it to a label.
     */
    private int specsStyle = 0;
    /**
     * Raw template type. Callers that need the base type convert it with
     * Template.Type.getBaseType.
     */
    private int templateType = 0;
    /**
     * When nonzero, buildBody writes specsStyle 0, and buildBodyFields leaves out the spec,
     * unit-conversion, pack, remark and send-warehouse fields that it adds only when this is 0.
     * getMergeFieldName resolves its name through getFieldName.
     */
    private int mergeFieldType = 0;
    /**
     * Label index for getFontSizeName, -1 to 4. buildPrintTemplate sets it to 1 for templateType
     * 20.
     */
    private int fontSize = 0;
    /**
     * Only 0 and 1 have labels in getFontTypeName. buildPrintTemplate writes font type 1 on new
     * templates without changing this field.
     */
    private int fontType = 0;
    /**
     * Copied from the template by setTemplate and into saved and preview copies; reset sets it to
     * 0.
     */
    private int elementOrder = 0;
    /**
     * Only stored and returned here; reset leaves it unchanged.
     */
    private int rowOrder = 0;
    /**
     * Taken from body.specDetailList in setTemplate and written back into each body that buildBody
     * creates; null until set.
     */
    private List<Spec> specDetails = null;
    /**
     * Gates the type 1160 seal field in buildFootFields for type 0. Nothing here resets it.
     */
    private boolean sealEnabled = false;

    /**
     * Reads every name through the current top activity, so an activity must be on top when the
     * singleton is first created. The names are read once and kept until clearInstance drops the
     * instance.
     */
    public PrintSettingHelper() {
        Context context = KpActivityManager.getInstance().getTopActivity();
        replicaNames.add(context.getString(R.string.replica1));
        replicaNames.add(context.getString(R.string.replica2));
        replicaNames.add(context.getString(R.string.replica3));

        partNames.add(context.getString(R.string.part1));
        partNames.add(context.getString(R.string.part2));
        partNames.add(context.getString(R.string.part3));

        qrCodes.add(new PrintQrCode(0, context.getString(R.string.print_cloud_qrcode)));
        qrCodes.add(new PrintQrCode(1, context.getString(R.string.print_cloud_flowercode)));
        qrCodes.add(new PrintQrCode(2, context.getString(R.string.print_order_qrcode)));
        qrCodes.add(new PrintQrCode(3, context.getString(R.string.dont_print)));
    }

    /**
     * Double-checked locking: the unlocked check skips the monitor once the instance exists, and
     * the check inside the lock stops two threads that both saw null from each building a helper.
     */
    public static PrintSettingHelper getInstance() {
        if (instance == null) {
            synchronized (PrintSettingHelper.class) {
                if (instance == null) {
                    instance = new PrintSettingHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Copies stored attributes from a template section onto freshly built editor fields, matching
     * by type. There is no break, so when a section holds the same type twice the last match wins.
     * Template attributes land in differently named editor properties: width in offsetY, value1 in
     * suffix, bold in fontSize, fontSize in offsetX, combo in enabled and unitType in marginLeft.
     * buildBody applies the reverse mapping when writing.
     */
    private void applyTemplateFields(List<PrintTemplateField> loadFields, List<PrintTemplate.Field> templateFields, PrintTemplate template) {
        for (PrintTemplateField field : loadFields) {
            for (PrintTemplate.Field templateField : templateFields) {
                if (field.getPrintType() == templateField.type) {
                    String prefix = templateField.value;
                    boolean isEdit = templateField.show;
                    Integer isProductMultiPrice = templateField.isProductMultiPrice;
                    // multi-price fields keep their own price id as value
                    if (isProductMultiPrice != null && isProductMultiPrice == 1
                            && !field.getPrefix().equals(templateField.value)) {
                        isEdit = false;
                        prefix = field.getPrefix();
                    }
                    field.setPrefix(prefix);
                    field.setEditable(isEdit);
                    field.setOffsetY(templateField.width);
                    field.setSuffix(templateField.value1);
                    field.setFontSize(templateField.bold);
                    field.setOffsetX(templateField.fontSize);
                    field.setEnabled(templateField.combo);
                    field.setAlign(alignFromCode(templateField.align));
                    field.setCodeType(codeTypeFromCode(templateField.codeType));
                    field.setMarginLeft(templateField.unitType);
                    // A name is stored as display text only when it differs from the field's
                    // original text. A name equal to the default leaves the display text as the
                    // constructor set it.
                    if (!field.getOriginalText().equals(templateField.name)) {
                        field.setDisplayText(templateField.name);
                    }
                }
                //加空行
                if (templateField.type == 201) {
                    // This runs for every template field of type 201, even when no loaded field
                    // matched it. A template's 201 row therefore sets the shared emptyField's show
                    // flag and width once per loaded field, and the repeated writes store the same
                    // values.
                    getInstance().getEmptyField().setEditable(templateField.show);
                    getInstance().getEmptyField().setOffsetY(templateField.width);
                }
            }
        }
    }

    /**
     * Codes 0 and 1 give LEFT and RIGHT. Every other code, negative ones included, falls to
     * CENTER, so an unknown stored align shows as centered.
     */
    private Template.Field.Align alignFromCode(int align) {
        Template.Field.Align convert;
        switch (align) {
            case 0:
                convert = Template.Field.Align.LEFT;
                break;
            case 1:
                convert = Template.Field.Align.RIGHT;
                break;
            default:
                convert = Template.Field.Align.CENTER;
        }
        return convert;
    }

    /**
     * Reads the attrKeyValue of the product setting's attribute at the given position. Callers
     * pass 0 to 8, and types 215 to 255 in getFieldName map onto those positions.
     */
    public static String getAttrName(int index) {
        return DIProvider.getShopManager().getSaleManager().getProductSetting().attrList.get(index).attrKeyValue;
    }

    /**
     * Turns editor body fields into a template body. Type 3 fields are dropped, fields without a
     * width share what is left of 100 width units, every 201 row takes emptyField's width, and a
     * 201 row built from emptyField is inserted when none is present. The computed widths are
     * written back into the editor fields, so a later call sees them as set widths. A null list
     * yields an empty body with specsStyle, specDetailList and mergeFieldType left at the Body
     * defaults.
     */
    private PrintTemplate.Body buildBody(List<PrintTemplateField> fields) {
        PrintTemplate.Body body = new PrintTemplate.Body();
        // Insertion position of the added 201 row: second place normally, first when mediaSize is
        // 0.
        int index = 1;
        // Compares the raw type with 20. For type 20 no field gets a computed width.
        boolean defaultAutoWidth = getTemplateType() != 20;
        if (fields != null) {
            int contentWidth = 100;
            int emptyCount = 0;
            // There are two ways to count used width. With the empty row shown, the 201 row counts
            // toward the 100 units, but enabled product-attribute fields do not. With it hidden,
            // the 201 row is left out and every attribute field counts. Types 3 and 1000 are left
            // out in both. The getEmptyField call here also forces the row on with width 25 when
            // mediaSize is 0.
            if (getInstance().getEmptyField().isEditable()) {
                for (PrintTemplateField field : fields) {
                    if (isAttrFieldType(field.getPrintType()) && field.isEnabled()
                            || field.getPrintType() == 3 || field.getPrintType() == 1000) {
                        continue;
                    }
                    if (field.getOffsetY() == 0) {
                        emptyCount++;
                    }
                    contentWidth -= field.getOffsetY();
                }
            } else {
                for (PrintTemplateField field : fields) {
                    if (field.getPrintType() == 3 || field.getPrintType() == 201 || field.getPrintType() == 1000) {
                        continue;
                    }
                    if (field.getOffsetY() == 0) {
                        emptyCount++;
                    }
                    contentWidth -= field.getOffsetY();
                }
            }
            // remaining width is shared by the fields without a width
            int contentOffWidth = defaultAutoWidth && emptyCount != 0 ? contentWidth / emptyCount : 0;
            boolean hasEmptyField = false;
            for (PrintTemplateField field : fields) {
                if (field.getPrintType() == 3) {
                    continue;
                }
                // Auto width skips special template types, and also a type 280 field when
                // specsStyle is 3, leaving their width at 0. A field that already has a width
                // keeps it.
                if (defaultAutoWidth && field.getOffsetY() == 0
                        && !Template.Type.isSpecialType(getTemplateType())
                        && (field.getPrintType() != 280 || getSpecsStyle() != 3)) {
                    field.setOffsetY(contentOffWidth);
                }
                // Applied after the auto width, so a 201 row always ends with emptyField's width
                // even if it was just given the shared width.
                if (field.getPrintType() == 201) {
                    field.setOffsetY(emptyField.getOffsetY());
                    hasEmptyField = true;
                }
                // Maps editor properties back to template names: fontSize to bold, offsetX to
                // fontSize, offsetY to width, marginLeft to unitType, copies to
                // isProductMultiPrice and enabled to combo. This mirrors applyTemplateFields.
                body.addField(PrintTemplate.Field.newBuilder()
                        .setBold(field.getFontSize())
                        .setFontSize(field.getOffsetX())
                        .setValue(field.getPrefix())
                        .setValue1(field.getSuffix())
                        .setShow(field.isEditable())
                        .setName(field.getText())
                        .setWidth(field.getOffsetY())
                        .setAlign(field.getAlign().getValue())
                        .setType(field.getPrintType())
                        .setUnitType(field.getMarginLeft())
                        .setIsProductMultiPrice(field.getCopies())
                        .setCombo(field.isEnabled())
                        .build());
            }
            //加空行
            if (!hasEmptyField) {
                // With mediaSize 0 the added row goes first. Example: three fields with mediaSize
                // 4 put it at index 1, between the first and second fields. With a single field
                // and mediaSize 4 the index equals the size, so nothing is inserted, and an empty
                // list never gets the row.
                if (getMediaSize() == 0) {
                    index = 0;
                }
                if (index < body.field.size()) {
                    body.field.add(index, PrintTemplate.Field.newBuilder()
                            .setValue(emptyField.getPrefix())
                            .setValue1(emptyField.getSuffix())
                            .setShow(emptyField.isEditable())
                            .setName(emptyField.getText())
                            .setWidth(emptyField.getOffsetY())
                            .setAlign(emptyField.getAlign().getValue())
                            .setType(emptyField.getPrintType())
                            .setUnitType(emptyField.getMarginLeft())
                            .setIsProductMultiPrice(emptyField.getCopies())
                            .build());
                }
            }

            // A nonzero merge type overrides the spec style both on the body and in the helper's
            // own specsStyle field, so later getSpecsStyle calls also return 0.
            int mergeFieldType = this.mergeFieldType;
            if (mergeFieldType != 0) {
                specsStyle = 0;
            }
            body.specsStyle = specsStyle;
            body.specDetailList = specDetails;
            body.mergeFieldType = mergeFieldType;
        }
        return body;
    }

    /**
     * Maps codes 0 to 4 onto code types; any other code is treated like 0 and gives
     * YUN_DIAN_QRCODE. addCloudCodeFields uses the same pairing for values 1 and 2 of the mini
     * barcode setting.
     */
    private Template.Field.CodeType codeTypeFromCode(int codeType) {
        switch (codeType) {
            case 4:
                return Template.Field.CodeType.CUSTOM;
            case 3:
                return Template.Field.CodeType.DOCUMENT_CHECK_CODE;
            case 2:
                return Template.Field.CodeType.ELECTRONIC_QRCODE;
            case 1:
                return Template.Field.CodeType.YUN_DIAN_CHRYSANTHEMUM_CODE;
            case 0:
            default:
                return Template.Field.CodeType.YUN_DIAN_QRCODE;
        }
    }

    private void openPreview(ActionCallback callback, boolean saved, PrintTemplate template, Context context, String path) {
        if (callback != null) {
            callback.call();
        }
        if (saved) {
            setPreviewTemplate(template);
            KpWebViewActivity.start(context, "file://" + path, context.getString(R.string.print_preview),
                    "EditCloudTemplateActivity", true, true, true, false);
        }
    }

    /**
     * Runs in the background (see showPreviewAsync). The file name is fixed, so each preview overwrites
     * the last one. Any exception while decoding or writing skips the preview, but the callback
     * still runs on the UI thread.
     */
    private void savePreviewImage(WebPrintBase64Res res, ActionCallback callback, PrintTemplate template, Context context) {
        String path = "";
        boolean saved;
        try {
            Bitmap bitmap = FileManager.decodeBase64Bitmap(res.data);
            path = FileManager.getDirPath("data/print") + "/previewTemplate.jpg";
            FileManager.saveBitmap(path, bitmap, false);
            saved = true;
        } catch (Exception e) {
            AppLog.log(e);
            saved = false;
        }
        // Copied into effectively final locals because the lambda below can only capture those,
        // and saved and path are each assigned in more than one place.
        boolean finalSaved = saved;
        String finalPath = path;
        TaskDispatcher.getInstance().runOnMain(() -> openPreview(callback, finalSaved, template, context, finalPath));
    }

    /**
     * Gives the name shown for a merge field type. 210 gives the product-name string, and 215 to
     * 255 in steps of 5 give product attributes 0 to 8; for example, 235 gives getAttrName(4). 450
     * to 459 give corporation extension attribute names. Every other type, 0 included, gives an
     * empty string.
     */
    public static String getFieldName(int type) {
        Context context = KpActivityManager.getInstance().getTopActivity();
        switch (type) {
            case 210:
                return context.getString(R.string.print_prod_name);
            case 215:
                return getAttrName(0);
            case 220:
                return getAttrName(1);
            case 225:
                return getAttrName(2);
            case 230:
                return getAttrName(3);
            case 235:
                return getAttrName(4);
            case 240:
                return getAttrName(5);
            case 245:
                return getAttrName(6);
            case 250:
                return getAttrName(7);
            case 255:
                return getAttrName(8);
            case 450:
            case 451:
            case 452:
            case 453:
            case 454:
            case 455:
            case 456:
            case 457:
            case 458:
            case 459:
                return getCorpAttrName(type);
            default:
                return "";
        }
    }

    /**
     * Gives the extension attribute key for types 450 to 459, with the index shifted by 9.
     * Example: 452 gives 452 - 450 + 9 = 11, so productAttr11; 450 gives productAttr9 and 459
     * gives productAttr18. getProductAttrType does the reverse. Types outside the range give an
     * empty string.
     */
    public static String getProductAttrKey(int type) {
        if (!isProductAttrCode(type)) {
            return "";
        }
        return "productAttr" + (type - 450 + 9);
    }

    /**
     * Looks the key up in the sorted corporation attribute list and returns the name of the first
     * match. An out-of-range type, or a key with no matching attribute, gives an empty string.
     */
    private static String getCorpAttrName(int type) {
        String attrKey = getProductAttrKey(type);
        if (attrKey.isEmpty()) {
            return "";
        }
        for (CorpAttr attr : getCorpAttrs()) {
            if (attrKey.equals(attr.attrKey)) {
                return attr.attrName;
            }
        }
        return "";
    }

    /**
     * Template type 9 uses the getWidthForType table; every other type uses the
     * getDefaultWidthByType table. Example: field 1045 gets 5 under type 9 and 16 otherwise.
     * fillDefaultWidths passes the raw templateType.
     */
    public static int getDefaultWidth(int templateType, int fieldType) {
        if (templateType == 9) {
            return getWidthForType(fieldType);
        }
        return getDefaultWidthByType(fieldType);
    }

    /**
     * Builds the foot from editor fields, skipping type 3. The type 1160 field takes footTitle as
     * its name. Unlike buildBody, it writes no width, align or combo.
     */
    private PrintTemplate.Foot buildFoot(List<PrintTemplateField> fields) {
        PrintTemplate.Foot foot = new PrintTemplate.Foot();
        for (PrintTemplateField field : fields) {
            if (field.getPrintType() == 3) {
                continue;
            }
            boolean isFootTitle = field.getPrintType() == 1160;
            foot.addField(PrintTemplate.Field.newBuilder().setBold(field.getFontSize())
                    .setFontSize(field.getOffsetX())
                    .setValue(field.getPrefix())
                    .setValue1(field.getSuffix())
                    .setShow(field.isEditable())
                    .setName(isFootTitle ? footTitle : field.getText())
                    .setCodeType(field.getCodeType().getValue())
                    .setUnitType(field.getMarginLeft())
                    .setType(field.getPrintType())
                    .build());
        }
        return foot;
    }

    /**
     * Makes one Base64 image string per shown field of type 1075, 1080 or 1085, in field order. A
     * shown field with an empty value still adds an empty string, so list positions match the
     * shown QR fields. Hidden fields add nothing.
     */
    public static List<String> getThumbnailBase64s(List<PrintTemplate.Field> footFields) {
        List<String> stringList = new ArrayList<>();
        for (PrintTemplate.Field field : footFields) {
            if (!field.show) {
                continue;
            }
            if (field.type == 1075 || field.type == 1080 || field.type == 1085) {
                String base64Str = "";
                if (!TextUtils.isEmpty(field.value)) {
                    // Each value is drawn as a 230-pixel QR code, cut to a 230 by 230 thumbnail,
                    // and passed with 50 to BitmapUtils.compress before Base64 encoding.
                    Bitmap bitmap = QrCodeUtils.createQrCode(field.value, 230, 0);
                    bitmap = ThumbnailUtils.extractThumbnail(bitmap, 230, 230);
                    base64Str = CodecUtil.encodeBase64String(BitmapUtils.compress(bitmap, 50));
                }
                stringList.add(base64Str);
            }
        }
        return stringList;
    }

    /**
     * Builds the head from editor fields with no type filter. The type 0 field takes headTitle as
     * its name. Like buildFoot, it writes the code type but no width or align.
     */
    private PrintTemplate.Head buildHead(List<PrintTemplateField> fields) {
        PrintTemplate.Head head = new PrintTemplate.Head();
        for (PrintTemplateField field : fields) {
            boolean isHeadTitle = field.getPrintType() == 0;
            head.addField(PrintTemplate.Field.newBuilder().setBold(field.getFontSize())
                    .setFontSize(field.getOffsetX())
                    .setValue(field.getPrefix())
                    .setValue1(field.getSuffix())
                    .setShow(field.isEditable())
                    .setName(isHeadTitle ? headTitle : field.getText())
                    .setCodeType(field.getCodeType().getValue())
                    .setUnitType(field.getMarginLeft())
                    .setType(field.getPrintType())
                    .build());
        }
        return head;
    }

    /**
     * Adds batch and date fields only when the outer product flag bit is set. Each inner bit then
     * adds its own fields, in this order: 375, then 380 and 381 together, then 370. With the outer
     * bit clear nothing is added, whatever the inner bits are.
     */
    private void addBatchFields(Context context, List<PrintTemplateField> fields) {
        ProductSettingRead setting = CorpSettingUtils.getProductSettingRead();
        if ((setting.getProductFlag() & 0x8000L) != 0L) {
            if ((setting.getProductFlag() & 0x10000L) != 0L) {
                fields.add(new PrintTemplateField(context.getString(R.string.batch_number), 375));
            }
            if ((setting.getProductFlag() & 0x20000L) != 0L) {
                fields.add(new PrintTemplateField(context.getString(R.string.production_date), 380));
                fields.add(new PrintTemplateField(context.getString(R.string.expiry_date), 381));
            }
            if ((setting.getProductFlag() & 0x4000L) != 0L) {
                fields.add(new PrintTemplateField(context.getString(R.string.expiration_date), 370));
            }
        }
    }

    /**
     * Appends two code fields, types 16 and 17. Type 16 is always shown and uses ELECTRONIC_QRCODE
     * with cloud and DOCUMENT_CHECK_CODE without. Type 17 is hidden with CUSTOM when there is no
     * cloud; with cloud it follows the mini barcode setting.
     */
    private void addCloudCodeFields(List<PrintTemplate.Field> fields, Context context) {
        Template.Field.CodeType codeType = ManagerRegistry.getInstance().getSaleManager().getCorpRead().isHasCloud()
                ? Template.Field.CodeType.ELECTRONIC_QRCODE : Template.Field.CodeType.DOCUMENT_CHECK_CODE;
        fields.add(PrintTemplate.Field.newBuilder()
                .setShow(true)
                .setType(16)
                .setCodeType(codeType.getValue())
                .setName(context.getResources().getString(R.string.save_order))
                .build());

        boolean hasCloud = ManagerRegistry.getInstance().getSaleManager().getCorpRead().isHasCloud();
        Template.Field.CodeType cloudCodeType = Template.Field.CodeType.CUSTOM;
        boolean show = false;
        if (hasCloud) {
            int settingValue = ManagerRegistry.getInstance().getCashManager().loadMiniBarcodeType();
            // Setting 3 hides the type 17 field, which still gets YUN_DIAN_QRCODE. Setting 1 gives
            // the chrysanthemum code, 2 the electronic QR code, and 0 or any other value the plain
            // QR code.
            if (settingValue != 3) {
                show = true;
            }
            cloudCodeType = Template.Field.CodeType.YUN_DIAN_QRCODE;
            if (settingValue == 1) {
                cloudCodeType = Template.Field.CodeType.YUN_DIAN_CHRYSANTHEMUM_CODE;
            } else if (settingValue == 2) {
                cloudCodeType = Template.Field.CodeType.ELECTRONIC_QRCODE;
            }
        }
        fields.add(PrintTemplate.Field.newBuilder()
                .setShow(show)
                .setType(17)
                .setCodeType(cloudCodeType.getValue())
                .setName(PrintUrlUtils.getPrintButtonText(context, cloudCodeType.getValue()))
                .build());
    }

    /**
     * Adds at most ten extension attribute fields, and only for template types 0 and 16.
     * Attributes come sorted by index. Keys whose index is outside 9 to 18 are skipped and do not
     * count toward the limit. Each title ends in the index minus 8, so index 9 becomes 1 and index
     * 18 becomes 10.
     */
    private void addExtensionAttrFields(Context context, List<PrintTemplateField> fields, int templateType, boolean enable) {
        if (templateType != 0 && templateType != 16) {
            return;
        }
        List<CorpAttr> attrs = getCorpAttrs();
        int count = 0;
        for (CorpAttr attr : attrs) {
            if (count >= 10) {
                break;
            }
            int type = getProductAttrType(attr.attrKey);
            if (type == -1) {
                continue;
            }
            String title = context.getString(R.string.product_extension_attr) + (AttrUtils.parseAttrSortIndex(attr.attrKey) - 8);
            fields.add(new PrintTemplateField(title, attr.attrName, type, Template.Field.Align.CENTER, enable));
            count++;
        }
    }

    /**
     * Adds one field per corporation multi-price plus a trailing 441 field. Nothing is added when
     * mediaSize is 0 or 1 or the corporation has no multi-prices. Each price field gets type 10000
     * plus its list index, so the third price is 10002. It also gets its price id as prefix and
     * copies 1, which is what the multi-price rule in applyTemplateFields and applyFieldValues
     * checks.
     */
    private void addMultiPriceFields(List<PrintTemplateField> fields) {
        CorporationManager corp = DIProvider.getShopManager().getSaleManager();
        if (mediaSize == 0 || mediaSize == 1 || !corp.hasMultiPrices()) {
            return;
        }
        List<CorporationMultiPrice> prices = corp.getMultiPrices();
        for (int i = 0; i < prices.size(); i++) {
            CorporationMultiPrice price = prices.get(i);
            PrintTemplateField field = new PrintTemplateField(price.getPriceName(), i + 10000);
            field.setPrefix(String.valueOf(price.getMultiPriceId()));
            field.setCopies(1);
            fields.add(field);
        }
        fields.add(new PrintTemplateField(KpActivityManager.getInstance().getTopActivity().getString(R.string.multi_price_weight), 441));
    }

    /**
     * Appends the repair body columns in a fixed order. With the auxiliary unit on, three 6-wide
     * shown columns are added, the process column shrinks from 27 to 15 and its image column from
     * 13 to 7.
     */
    private void addRepairBodyFields(PrintTemplate.Body body, Context context) {
        boolean isEnable = CorpSettingUtils.isAuxiliaryUnitEnabled(null);
        // Worked sums: all widths total 157 either way. The shown columns add up to
        // 4+16+8+14+6+6+6+27 = 87 without the auxiliary unit, and to 87 - 12 + 18 = 93 with it.
        int processNameWidth = isEnable ? 15 : 27;
        int imgWidth = isEnable ? 7 : 13;
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(200)
                .setName(context.getString(R.string.print_prod_serial)).setWidth(4).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(false).setType(205)
                .setName(context.getString(R.string.bar_code)).setWidth(8).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(false).setType(355)
                .setName(context.getString(R.string.image)).setWidth(15).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210)
                .setName(context.getString(R.string.print_prod_name)).setAlign(0).setWidth(16).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215)
                .setName(context.getString(R.string.print_prod_number)).setWidth(8).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280)
                .setName(context.getString(R.string.print_prod_spec)).setAlign(0).setWidth(14).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305)
                .setName(context.getString(R.string.quantity)).setValue("1").setAlign(1).setWidth(6).build());
        if (isEnable) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(301)
                    .setName(context.getString(R.string.aux_unit_qty)).setValue("1").setAlign(1).setWidth(6).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(472)
                    .setName(context.getString(R.string.repair_print_qualified_aux_qty)).setValue("1").setAlign(1)
                    .setWidth(6).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(474)
                    .setName(context.getString(R.string.repair_print_unqualified_aux_qty)).setValue("1").setAlign(1)
                    .setWidth(6).build());
        }
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(473)
                .setName(context.getString(R.string.repair_print_qualified_qty)).setValue("1").setAlign(1).setWidth(6)
                .build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(475)
                .setName(context.getString(R.string.repair_print_unqualified_qty)).setValue("1").setAlign(1).setWidth(6)
                .build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(false).setType(310)
                .setName(context.getString(R.string.print_unit_price)).setAlign(1).setWidth(8).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(false).setType(325)
                .setName(context.getString(R.string.amount)).setAlign(1).setWidth(8).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(false).setType(326)
                .setName(context.getString(R.string.settle_money)).setAlign(1).setWidth(8).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(false).setType(330)
                .setName(context.getString(R.string.repair_reason)).setAlign(0).setWidth(10).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(470)
                .setName(context.getString(R.string.repair_print_process_requirements)).setAlign(0)
                .setWidth(processNameWidth).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(false).setType(471)
                .setName(context.getString(R.string.repair_print_process_requirements_images)).setWidth(imgWidth).build());
    }

    /**
     * Gives every field whose width is 0 or less the default for its type under the current raw
     * templateType. Widths above 0 stay. Example: with templateType 10, a type 59 field gets 14
     * and a type 1062 field gets 16.
     */
    private void fillDefaultWidths(List<PrintTemplateField> displayFields) {
        for (PrintTemplateField field : displayFields) {
            if (field.getOffsetY() <= 0) {
                field.setOffsetY(getDefaultWidth(templateType, field.getPrintType()));
            }
        }
    }

    /**
     * Reads attrStatus of the product setting's attribute at that position. Callers test position
     * 0 for the number field and 1 to 8 for attribute fields.
     */
    public static boolean isAttrEnabled(int index) {
        return DIProvider.getShopManager().getSaleManager().getProductSetting().attrList.get(index).attrStatus;
    }

    /**
     * Builds the default POS template for mediaSize 2. The body always starts with a 201 row that
     * is 20 wide, or 0 wide for repair code 24. Code 24 then takes the repair body, head and foot
     * and returns early.
     */
    private PrintTemplate buildPosTemplate(int templateCode) {
        Context context = KpActivityManager.getInstance().getTopActivity();
        PrintTemplate.Head head = createHead(templateCode, context);
        PrintTemplate.Body body = new PrintTemplate.Body();
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(201)
                .setWidth(templateCode == 24 ? 0 : 20).build());

        if (templateCode == 24) {
            addRepairBodyFields(body, context);
            body.specsStyle = 1;
            PrintTemplate template = DataManager.getInstance().createPrintTemplate();
            template.head = head;
            template.body = body;
            template.foot = createFoot(templateCode, context);
            return template;
        }

        // Name and number get no width, so a later buildBody call can share the rest. For codes 0
        // and 3 the set widths are 20 + 28 + 16 + 18 + 18 = 100; other codes stop at 64. The name
        // field's value is 1 or 0 from isPriceVisible.
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210)
                .setName(context.getString(R.string.print_prod_name))
                .setCombo(true)
                .setValue(isPriceVisible() ? "1" : "0")
                .build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215)
                .setName(context.getString(R.string.print_prod_number))
                .setCombo(true)
                .build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280)
                .setName(context.getString(R.string.print_prod_spec)).setWidth(28).setAlign(0).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305)
                .setName(context.getString(R.string.quantity)).setWidth(16).setValue("1").setAlign(1).build());

        // Only codes 0 and 3 get price and amount columns, with a different price label for each.
        if (templateCode == 0 || templateCode == 3) {
            int priceRes = templateCode == 0 ? R.string.add_order_price : R.string.print_buying_price;
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(310)
                    .setName(context.getString(priceRes)).setWidth(18).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(325)
                    .setName(context.getString(R.string.print_prod_price)).setWidth(18).build());
        }
        body.specsStyle = 1;

        PrintTemplate.Foot foot = createFoot(templateCode, context);

        PrintTemplate selfTemplate = DataManager.getInstance().createPrintTemplate();
        selfTemplate.head = head;
        selfTemplate.body = body;
        selfTemplate.foot = foot;
        return selfTemplate;
    }

    /**
     * Finds the first product-setting attribute whose attrKey equals the given key and returns its
     * attrStatus, or false when none matches.
     */
    public static boolean isAttrKeyEnabled(String attrKey) {
        for (ProductSetting.Attr attr : DIProvider.getShopManager().getSaleManager().getProductSetting().attrList) {
            if (attr.attrKey.equals(attrKey)) {
                return attr.attrStatus;
            }
        }
        return false;
    }

    /**
     * Builds the default A4 template for any media size other than 0, 1 and 2. Head and foot come
     * from createHead and createFoot. The body first adds a number column, 15 wide for code 16 and
     * 6 wide for the other codes except 20 and 24. The code's own columns follow.
     */
    private PrintTemplate buildA4Template(int templateCode) {
        Context context = KpActivityManager.getInstance().getTopActivity();
        //页眉
        PrintTemplate.Head head = createHead(templateCode, context);
        //页脚
        PrintTemplate.Foot foot = createFoot(templateCode, context);
        PrintTemplate.Body body = new PrintTemplate.Body();
        // Work order columns. The set widths sum to 7+7+8+6+4 + 8 x 4 + 5+4+8+9+8 = 98, and the
        // three fields without a width stay at 0.
        if (templateCode == 20) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2100)
                    .setName(context.getString(R.string.work_order_no)).setWidth(7).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2101)
                    .setName(context.getString(R.string.custom_no)).setWidth(7).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2102)
                    .setName(context.getString(R.string.product_name)).setWidth(8).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2103)
                    .setName(context.getString(R.string.specification1)).setWidth(6).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2104)
                    .setName(context.getString(R.string.print_prod_number)).setWidth(4).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2106).setName(getAttrName(1)).setWidth(4).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2107).setName(getAttrName(2)).setWidth(4).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2108).setName(getAttrName(3)).setWidth(4).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2109).setName(getAttrName(4)).setWidth(4).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2110).setName(getAttrName(5)).setWidth(4).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2111).setName(getAttrName(6)).setWidth(4).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2112).setName(getAttrName(7)).setWidth(4).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2113).setName(getAttrName(8)).setWidth(4).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2114)
                    .setName(context.getString(R.string.plan_finish_time)).setWidth(5).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2115)
                    .setName(context.getString(R.string.qty_received)).setWidth(4).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2116)
                    .setName(context.getString(R.string.work_order_text_remark)).setWidth(8).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2118)
                    .setName(context.getString(R.string.process)).setWidth(9).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2119)
                    .setName(context.getString(R.string.print_time1)).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2120)
                    .setName(context.getString(R.string.print_creator1)).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2121)
                    .setName(context.getString(R.string.qrcode_text)).setWidth(8).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2122)
                    .setName(context.getString(R.string.urgent_stamp)).build());
        } else if (templateCode == 16) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(200)
                    .setName(context.getString(R.string.serial_no)).setWidth(15).build());
        } else if (templateCode != 24) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(200)
                    .setName(context.getString(R.string.print_prod_serial)).setWidth(6).build());
        }
        // For codes 0, 3, 5 and 6, and for 4 and 21, the shown columns sum to 100, including the
        // leading 6-wide number column. For code 0 that is 6 + 12 + 12 + 34 + 12 + 12 + 12 = 100,
        // and the auxiliary quantity column is added hidden.
        if (templateCode == 0) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210)
                    .setName(context.getString(R.string.print_prod_name)).setWidth(12)
                    .setValue(isPriceVisible() ? "1" : "0")
                    .setValue1(shouldShowSecondValue() ? "1" : "0").build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215)
                    .setName(context.getString(R.string.print_prod_number)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280)
                    .setName(context.getString(R.string.print_prod_spec)).setWidth(34).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305)
                    .setName(context.getString(R.string.quantity)).setWidth(12).setValue("1").build());
            if (CorpSettingUtils.isAuxiliaryUnitEnabled(null)) {
                body.addField(PrintTemplate.Field.newBuilder().setShow(false).setType(301)
                        .setName(context.getString(R.string.aux_unit_qty)).setWidth(12).setValue("1").build());
            }
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(310)
                    .setName(context.getString(R.string.add_order_price)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(325)
                    .setName(context.getString(R.string.print_prod_sale_price)).setWidth(12).build());
        } else if (templateCode == 3) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210)
                    .setName(context.getString(R.string.print_prod_name)).setValue(isPriceVisible() ? "1" : "0")
                    .setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215)
                    .setName(context.getString(R.string.print_prod_number)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280)
                    .setName(context.getString(R.string.print_prod_spec)).setWidth(34).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305)
                    .setName(context.getString(R.string.quantity)).setWidth(12).setValue("1").setAlign(1).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(310)
                    .setName(context.getString(R.string.print_buying_price)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(325)
                    .setName(context.getString(R.string.print_prod_price)).setWidth(12).build());
        } else if (templateCode == 5) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215)
                    .setName(context.getString(R.string.print_prod_number)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210)
                    .setName(context.getString(R.string.print_prod_name)).setValue(isPriceVisible() ? "1" : "0")
                    .setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280)
                    .setName(context.getString(R.string.print_prod_spec)).setWidth(34).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(300)
                    .setName(context.getString(R.string.unit)).setWidth(6).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305)
                    .setName(context.getString(R.string.qty)).setWidth(12).setValue("1").build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(306)
                    .setName(context.getString(R.string.print_delivery_qty)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(307)
                    .setName(context.getString(R.string.print_delivery_mark)).setWidth(6).build());
        } else if (templateCode == 6) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215)
                    .setName(context.getString(R.string.print_prod_number)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210)
                    .setName(context.getString(R.string.print_prod_name)).setValue(isPriceVisible() ? "1" : "0")
                    .setWidth(24).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280)
                    .setName(context.getString(R.string.print_prod_spec)).setWidth(40).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305)
                    .setName(context.getString(R.string.quantity)).setWidth(6).setValue("1").build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(300)
                    .setName(context.getString(R.string.unit)).setWidth(12).build());
        } else if (templateCode != 4 && templateCode != 21) {
            if (templateCode == 16) {
                body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(205)
                        .setName(context.getString(R.string.bar_code)).setWidth(15).build());
                body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(355)
                        .setName(context.getString(R.string.image)).setWidth(15).build());
                body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210)
                        .setName(context.getString(R.string.print_prod_name)).setValue(isPriceVisible() ? "1" : "0")
                        .setWidth(15).build());
                body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215)
                        .setName(context.getString(R.string.print_prod_number)).setWidth(15).build());
                body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280)
                        .setName(context.getString(R.string.print_prod_spec)).setBold(1).setWidth(20).build());
                body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(315)
                        .setName(context.getString(R.string.origin_price)).setWidth(15).build());
                body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(310)
                        .setName(context.getString(R.string.add_order_price)).setWidth(15).build());
                body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(320)
                        .setName(context.getString(R.string.discount)).setWidth(15).build());
                body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(300)
                        .setName(context.getString(R.string.offer_unit)).setWidth(15).build());
                body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305)
                        .setName(context.getString(R.string.quantity)).setWidth(15).setValue("1").build());
                body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(325)
                        .setName(context.getString(R.string.print_prod_price)).setWidth(15).build());
                body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(625)
                        .setName(context.getString(R.string.whether_gift_new)).setBold(1).setWidth(15).build());
                body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(330)
                        .setName(context.getString(R.string.print_prod_remark)).setWidth(20).build());
            } else if (templateCode == 24) {
                addRepairBodyFields(body, context);
            }
        } else {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215)
                    .setName(context.getString(R.string.print_prod_number)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210)
                    .setName(context.getString(R.string.print_prod_name)).setValue(isPriceVisible() ? "1" : "0")
                    .setWidth(18).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280)
                    .setName(context.getString(R.string.print_prod_spec)).setWidth(40).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305)
                    .setName(context.getString(R.string.quantity)).setWidth(12).setValue("1").build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(330)
                    .setName(context.getString(R.string.print_prod_remark)).setWidth(12).build());
        }
        // The A4, POS and compact defaults set specsStyle 1 on the body directly, without touching
        // the helper's specsStyle.
        body.specsStyle = 1;

        PrintTemplate selfTemplate = DataManager.getInstance().createPrintTemplate();
        selfTemplate.head = head;
        selfTemplate.body = body;
        selfTemplate.foot = foot;
        return selfTemplate;
    }

    /**
     * Builds the compact default for mediaSize 0 and 1. The body opens with a 201 row of width 0,
     * followed by columns chosen by code. Most of them have no width, so a later buildBody call
     * can share it.
     */
    private PrintTemplate buildCompactTemplate(int templateCode) {
        Context context = KpActivityManager.getInstance().getTopActivity();
        PrintTemplate.Head head = createHead(templateCode, context);
        PrintTemplate.Foot foot = createFoot(templateCode, context);

        PrintTemplate.Body body = new PrintTemplate.Body();
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(201).setWidth(0).build());

        if (templateCode == 20) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2100)
                    .setName(context.getString(R.string.work_order_no)).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2101)
                    .setName(context.getString(R.string.custom_no)).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2102)
                    .setName(context.getString(R.string.product_name)).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2103)
                    .setName(context.getString(R.string.specification1)).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2104)
                    .setName(context.getString(R.string.print_prod_number)).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2106).setName(getAttrName(1)).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2107).setName(getAttrName(2)).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2108).setName(getAttrName(3)).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2109).setName(getAttrName(4)).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2110).setName(getAttrName(5)).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2111).setName(getAttrName(6)).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2112).setName(getAttrName(7)).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2113).setName(getAttrName(8)).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2114)
                    .setName(context.getString(R.string.plan_finish_time)).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2115)
                    .setName(context.getString(R.string.qty_received)).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2116)
                    .setName(context.getString(R.string.work_order_text_remark)).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2119)
                    .setName(context.getString(R.string.print_time1)).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2120)
                    .setName(context.getString(R.string.print_creator1)).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2121)
                    .setName(context.getString(R.string.qrcode_text)).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(2122)
                    .setName(context.getString(R.string.urgent_stamp)).build());
        } else if (templateCode == 13) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(205)
                    .setName(context.getString(R.string.print_prod_code))
                    .setCombo(true)
                    .build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210)
                    .setName(context.getString(R.string.print_prod_name))
                    .setCombo(true)
                    .setAlign(0)
                    .setValue(isPriceVisible() ? "1" : "0")
                    .build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305)
                    .setName(context.getString(R.string.quantity)).setValue("1").setAlign(1).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(310)
                    .setName(context.getString(R.string.add_order_price)).setAlign(1).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(325)
                    .setName(context.getString(R.string.print_prod_sale_price)).setAlign(1).build());
        } else if (templateCode == 24) {
            addRepairBodyFields(body, context);
        } else {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215)
                    .setName(context.getString(R.string.print_prod_number))
                    .setCombo(true)
                    .build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210)
                    .setName(context.getString(R.string.print_prod_name))
                    .setCombo(true)
                    .setAlign(0)
                    .setValue(isPriceVisible() ? "1" : "0")
                    .build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280)
                    .setName(context.getString(R.string.print_prod_spec)).setWidth(28).setAlign(0).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305)
                    .setName(context.getString(R.string.quantity)).setWidth(24).setValue("1").setAlign(1).build());

            // Codes 0 and 3 reach 28 + 24 + 24 + 24 = 100 of set width. Codes 4 and 21 add a
            // remark column and reach 76; other codes stay at 52.
            if (templateCode == 0 || templateCode == 3) {
                int priceRes = templateCode == 0 ? R.string.add_order_price : R.string.print_buying_price;
                body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(310)
                        .setName(context.getString(priceRes)).setWidth(24).setAlign(1).build());
                body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(325)
                        .setName(context.getString(R.string.print_prod_price)).setWidth(24).setAlign(1).build());
            } else if (templateCode == 4 || templateCode == 21) {
                body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(330)
                        .setName(context.getString(R.string.print_prod_remark)).setWidth(24).build());
            }
        }

        body.specsStyle = 1;

        PrintTemplate selfTemplate = DataManager.getInstance().createPrintTemplate();
        selfTemplate.head = head;
        selfTemplate.body = body;
        selfTemplate.foot = foot;
        return selfTemplate;
    }

    @NonNull
    private PrintTemplate.Foot createFoot(int templateCode, Context context) {
        if (templateCode == 24) {
            return createRepairFoot(context);
        }
        PrintTemplate.Foot foot = new PrintTemplate.Foot();

        // receipts show total quantity and amount, other media a single total
        if (mediaSize != 0 && mediaSize != 1) {
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1000)
                    .setName(context.getString(R.string.print_total)).build());
        } else {
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1095)
                    .setName(context.getString(R.string.total_qty)).build());
            // On compact media code 4 gets only the total quantity row.
            if (templateCode != 4) {
                foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1100)
                        .setName(context.getString(R.string.total_amount)).build());
            }
        }

        if (templateCode == 0) {
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1005)
                    .setName(context.getString(R.string.print_prod_concessions)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1045).setBold(1)
                    .setName(context.getString(R.string.print_receivable)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1050).setBold(1)
                    .setName(context.getString(R.string.print_received)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1055)
                    .setName(context.getString(R.string.print_last_receive_method)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1060)
                    .setName(context.getString(R.string.this_order_debt)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1070)
                    .setName(context.getString(R.string.print_last_debt)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1065)
                    .setName(context.getString(R.string.print_total_debt)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1035)
                    .setName(context.getString(R.string.print_customer_signature)).build());
            // Code 0 gets the two cloud code fields in the foot only on media 0, 1 and 2, and
            // createHead adds them to the head on media 3 to 6. Each size from 0 to 6 therefore
            // gets them in exactly one place.
            if (mediaSize == 0 || mediaSize == 1 || mediaSize == 2) {
                addCloudCodeFields(foot.field, context);
            }
        } else if (templateCode == 3) {
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1005)
                    .setName(context.getString(R.string.print_order_discount)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1045)
                    .setName(context.getString(R.string.print_payable)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1050)
                    .setName(context.getString(R.string.print_paid)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1060)
                    .setName(context.getString(R.string.this_order_debt)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1065)
                    .setName(context.getString(R.string.print_total_debt)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1035)
                    .setName(context.getString(R.string.print_customer_signature)).build());
        } else if (templateCode == 5) {
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1035)
                    .setName(context.getString(R.string.print_customer_signature)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1041)
                    .setName(context.getString(R.string.print_delivery_creator)).build());
        } else if (templateCode == 16) {
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1005)
                    .setName(context.getString(R.string.print_prod_concessions)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1045).setBold(1)
                    .setName(context.getString(R.string.print_receivable)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1047)
                    .setName(context.getString(R.string.order_receivable_detail)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1050).setBold(1)
                    .setName(context.getString(R.string.print_received)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1020)
                    .setName(context.getString(R.string.print_order_remarks_new)).build());
        }

        if (templateCode != 16) {
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1040)
                    .setName(context.getString(R.string.print_creator)).build());
        }
        return foot;
    }

    /**
     * Reorders the built fields to follow the template's own order: for each template field, the
     * first built field of that type is taken. For existing templates, built fields the template
     * lacks are appended after them; for new templates they are dropped. Template types with no
     * built field are skipped. contains relies on PrintTemplateField.equals.
     */
    private List<PrintTemplateField> mergeFieldOrder(List<PrintTemplateField> originFields, List<PrintTemplate.Field> refFields, boolean isNewTemplate) {
        List<PrintTemplateField> fieldsResult = new ArrayList<>();

        for (PrintTemplate.Field refField : refFields) {
            for (PrintTemplateField field : originFields) {
                if (refField.type == field.getPrintType()) {
                    fieldsResult.add(field);
                    break;
                }
            }
        }

        // fields missing from the template are appended
        if (!isNewTemplate) {
            for (PrintTemplateField field : originFields) {
                if (!fieldsResult.contains(field)) {
                    fieldsResult.add(field);
                }
            }
        }

        return fieldsResult;
    }

    @NonNull
    private PrintTemplate.Head createHead(int templateCode, Context context) {
        if (templateCode == 24) {
            return createRepairHead(context);
        }
        Corporation corp = DIProvider.getShopManager().getSaleManager().getCorporation();
        PrintTemplate.Head head = new PrintTemplate.Head();
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(5).setName(corp.corpName).setBold(1)
                .build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(15).setName(corp.getAddress())
                .build());
        // Codes 0, 5 and 16 get customer name, phone and address. Code 3 gets supplier fields,
        // codes 4 and 21 a department or warehouse field, and any other code no party field.
        if (templateCode != 0 && templateCode != 5 && templateCode != 16) {
            //供应商信息
            if (templateCode == 3) {
                head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(35)
                        .setName(context.getString(R.string.print_provider_name)).build());
                head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(40)
                        .setName(context.getString(R.string.print_provider_phone)).build());
                head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(45)
                        .setName(context.getString(R.string.print_provider_addr)).build());
            } else if (templateCode == 4) {
                head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(75)
                        .setName(context.getString(R.string.print_transfer_department)).build());
            } else if (templateCode == 21) {
                head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(75)
                        .setName(context.getString(R.string.warehouse)).build());
            }
        } else {
            //客户信息
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(35)
                    .setName(context.getString(R.string.print_customer_name)).build());
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(40)
                    .setName(context.getString(R.string.print_customer_phone)).build());
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(45)
                    .setName(context.getString(R.string.print_customer_addr)).build());
        }
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(50)
                .setName(context.getString(R.string.print_time)).build());

        if (templateCode == 0) {
            if (mediaSize == 4 || mediaSize == 3 || mediaSize == 5 || mediaSize == 6) {
                addCloudCodeFields(head.field, context);
            }
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(57)
                    .setName(context.getString(R.string.order_time)).build());
        }
        if (templateCode == 16) {
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(57)
                    .setName(context.getString(R.string.order_time)).build());
        }

        //单号
        if (templateCode == 5) {
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(55)
                    .setName(context.getString(R.string.print_delivery_serial)).build());
        } else if (templateCode == 6) {
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(51)
                    .setName(context.getString(R.string.print_sale_order_serial)).build());
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(55)
                    .setName(context.getString(R.string.print_pick_order_serial)).build());
        } else {
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(55)
                    .setName(context.getString(R.string.print_order_serial)).build());
        }

        if (templateCode != 4 && templateCode != 21) {
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(70)
                    .setName(context.getString(R.string.print_page_total)).build());
        }

        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(85)
                .setName(context.getString(R.string.print_count)).build());
        return head;
    }

    @NonNull
    private PrintTemplate.Foot createRepairFoot(Context context) {
        PrintTemplate.Foot foot = new PrintTemplate.Foot();
        foot.addField(PrintTemplate.Field.newBuilder().setShow(true)
                .setType(1020)
                .setName(context.getString(R.string.print_order_remarks))
                .build());
        foot.addField(PrintTemplate.Field.newBuilder().setShow(false)
                .setType(1170)
                .setName(context.getString(R.string.repair_print_order_remark_images))
                .build());
        foot.addField(PrintTemplate.Field.newBuilder().setShow(true)
                .setType(1040)
                .setName(context.getString(R.string.print_creator))
                .build());

        return foot;
    }

    @NonNull
    private PrintTemplate.Head createRepairHead(Context context) {
        Corporation corp = DIProvider.getShopManager().getSaleManager().getCorporation();
        PrintTemplate.Head head = new PrintTemplate.Head();
        head.addField(PrintTemplate.Field.newBuilder().setShow(true)
                .setType(5)
                .setName(context.getString(R.string.repair_order_template))
                .setBold(1)
                .build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true)
                .setType(15)
                .setName(corp.getAddress())
                .build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true)
                .setType(130)
                .setName(context.getString(R.string.repair_print_process))
                .build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true)
                .setType(120)
                .setName(context.getString(R.string.repair_print_supplier))
                .build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true)
                .setType(35)
                .setName(context.getString(R.string.print_customer_name))
                .build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true)
                .setType(55)
                .setName(context.getString(R.string.print_order_serial))
                .build());

        head.addField(PrintTemplate.Field.newBuilder().setShow(true)
                .setType(131)
                .setName(context.getString(R.string.repair_print_delivery_time))
                .build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true)
                .setType(132)
                .setName(context.getString(R.string.repair_print_reply_delivery_time))
                .build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true)
                .setType(50)
                .setName(context.getString(R.string.print_time))
                .build());
        return head;
    }

    /**
     * Builds the selectable repair body fields, including enabled product attributes 1 to 8, whose
     * types step by 5 from 220: attribute 1 is 220 and attribute 8 is (8 - 1) x 5 + 220 = 255.
     * Auxiliary quantity fields are added only when the auxiliary unit is on.
     */
    private List<PrintTemplateField> createRepairFields(Context context) {
        List<PrintTemplateField> fields = new ArrayList<>();
        fields.add(new PrintTemplateField(context.getString(R.string.print_prod_serial), 200));
        fields.add(new PrintTemplateField(context.getString(R.string.bar_code), 205, Template.Field.Align.CENTER));
        fields.add(new PrintTemplateField(context.getString(R.string.image), 355));
        fields.add(new PrintTemplateField(context.getString(R.string.print_prod_name), 210, Template.Field.Align.LEFT));
        fields.add(new PrintTemplateField(context.getString(R.string.print_prod_number), 215));

        for (int i = 1; i <= 8; i++) {
            if (isAttrEnabled(i)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + i, getAttrName(i),
                        (i - 1) * 5 + 220, Template.Field.Align.CENTER, false));
            }
        }
        fields.add(new PrintTemplateField(context.getString(R.string.print_prod_spec), 280, Template.Field.Align.LEFT, true));
        fields.add(new PrintTemplateField(context.getString(R.string.quantity), 305, Template.Field.Align.RIGHT, true));
        fields.add(new PrintTemplateField(context.getString(R.string.repair_print_qualified_qty), 473, Template.Field.Align.RIGHT, true));
        fields.add(new PrintTemplateField(context.getString(R.string.repair_print_unqualified_qty), 475, Template.Field.Align.RIGHT, true));
        if (CorpSettingUtils.isAuxiliaryUnitEnabled(null)) {
            fields.add(new PrintTemplateField(context.getString(R.string.aux_qty), 301, Template.Field.Align.RIGHT, true));
            fields.add(new PrintTemplateField(context.getString(R.string.repair_print_qualified_aux_qty), 472, Template.Field.Align.RIGHT, true));
            fields.add(new PrintTemplateField(context.getString(R.string.repair_print_unqualified_aux_qty), 474, Template.Field.Align.RIGHT, true));
        }

        fields.add(new PrintTemplateField(context.getString(R.string.print_unit_price), 310, Template.Field.Align.RIGHT));
        fields.add(new PrintTemplateField(context.getString(R.string.amount), 325, Template.Field.Align.RIGHT));
        fields.add(new PrintTemplateField(context.getString(R.string.settle_money), 326, Template.Field.Align.RIGHT));
        fields.add(new PrintTemplateField(context.getString(R.string.repair_reason), 330));

        fields.add(new PrintTemplateField(context.getString(R.string.repair_print_process_requirements), 470, Template.Field.Align.LEFT));
        fields.add(new PrintTemplateField(context.getString(R.string.repair_print_process_requirements_images), 471));

        return fields;
    }

    /**
     * Copies edited values from a previously cached list onto a freshly built list, matching by
     * type. Targets with no source keep their built defaults, and sources whose type is no longer
     * built are ignored.
     */
    private void applyFieldValues(List<PrintTemplateField> targetFields, List<PrintTemplateField> sourceFields) {
        for (PrintTemplateField field : sourceFields) {
            for (PrintTemplateField targetField : targetFields) {
                if (targetField.getPrintType() == field.getPrintType()) {
                    String prefix = field.getPrefix();
                    boolean isEdit = field.isEditable();
                    Integer copies = field.copies;
                    // Same multi-price guard as in applyTemplateFields: a source with copies 1 and
                    // a different prefix leaves the target its own price id and sets it not
                    // editable.
                    if (copies != null && copies == 1 && !targetField.getPrefix().equals(field.getPrefix())) {
                        isEdit = false;
                        prefix = targetField.getPrefix();
                    }
                    targetField.setPrefix(prefix);
                    targetField.setEditable(isEdit);

                    // Display text is copied even when it equals the default, whereas
                    // applyTemplateFields sets it only when the name differs.
                    targetField.setDisplayText(field.getDisplayText());
                    targetField.setOffsetY(field.getOffsetY());
                    targetField.setSuffix(field.getSuffix());
                    targetField.setFontSize(field.getFontSize());
                    targetField.setOffsetX(field.getOffsetX());
                    targetField.setEnabled(field.isEnabled());
                    targetField.setCodeType(field.getCodeType());
                    targetField.setMarginLeft(field.getMarginLeft());
                    targetField.setCopies(field.getCopies());
                    targetField.setAlign(field.getAlign());
                    // Stops at the first target of the type, so later targets with the same type
                    // keep their built values.
                    break;
                }
            }
        }
    }

    /**
     * Works on the base of the raw type. Base types 3, 4 and 21 never show prices; every other
     * base also needs the isProductFlag1000Enabled setting.
     */
    public boolean isPriceVisible() {
        int type = Template.Type.getBaseType(templateType);
        return type != 3 && type != 4 && type != 21 && CorpSettingUtils.isProductFlag1000Enabled();
    }

    /**
     * Lazily defaults to 1 for mediaSize 1 with templateType 20 and stores the value, so later
     * reads return 1 even after mediaSize changes. Other combinations return the stored value,
     * which may be null.
     */
    public Integer getDotType() {
        if (mediaSize == 1 && templateType == 20 && dotType == null) {
            dotType = 1;
        }
        return dotType;
    }

    /**
     * Does nothing, callback included, when the response or its data is null. Otherwise decoding
     * and saving run in the background and the preview opens on the main thread.
     */
    public void showPreviewAsync(Context context, WebPrintBase64Res res, PrintTemplate template, ActionCallback callback) {
        if (res != null && res.data != null) {
            TaskDispatcher.getInstance().runInBackground(() -> savePreviewImage(res, callback, template, context));
        }
    }

    /**
     * Clears editing state between templates: template, field caches, part and replica defaults,
     * titles, spec style, merge type, fonts and element order. templateType, mediaSize, rotate,
     * dotType, specDetails, rowOrder, inputMode, sealEnabled and previewTemplate keep their
     * values.
     */
    public void reset() {
        template = null;
        emptyField = new PrintTemplateField("", 201);
        headerFieldMap = new HashMap<>();
        editFieldMap = new HashMap<>();
        mediaPart = 2;
        replica = 2;
        headTitle = "";
        footTitle = "";
        specsStyle = 0;
        mergeFieldType = 0;
        fontSize = 0;
        fontType = 0;
        elementOrder = 0;
    }

    /**
     * Restores raw type 0 and media size 4, the two values that reset leaves alone.
     */
    public void resetTemplateType() {
        templateType = 0;
        mediaSize = 4;
    }

    /**
     * Labels exist for sizes -1 to 4; any other size gives an empty string.
     */
    public String getFontSizeName(Context context) {
        switch (fontSize) {
            case -1:
                return context.getString(R.string.extra_small);
            case 0:
                return context.getString(R.string.small);
            case 1:
                return context.getString(R.string.medium);
            case 2:
                return context.getString(R.string.large);
            case 3:
                return context.getString(R.string.extra_large);
            case 4:
                return context.getString(R.string.oversized);
            default:
                return "";
        }
    }

    /**
     * Loads editing state from a saved template; the template and its body must not be null.
     * templateType must already be set, because the type 24 spec-style rule and the dotType copy
     * read it. A title is replaced only when the head or foot holds a type 0 or 1160 field, so
     * otherwise the previous title remains.
     */
    public void setTemplate(PrintTemplate template) {
        this.template = template;
        this.mediaSize = template.mediaSize;
        mediaPart = template.getMediaPart();
        replica = template.getReplica();
        PrintTemplate.Body body = template.body;
        specsStyle = body.specsStyle;
        // Type 24 does not keep spec style 3; it becomes 1.
        if (templateType == 24 && specsStyle == 3) {
            specsStyle = 1;
        }
        specDetails = body.specDetailList;
        mergeFieldType = body.mergeFieldType;
        fontSize = template.getFontSize();
        fontType = template.getFontType();
        rotate = template.getRotate();
        if (mediaSize == 1 && templateType == 20) {
            dotType = template.getDotType();
        }
        elementOrder = template.elementOrder;
        PrintTemplate.Head head = template.head;
        if (head != null) {
            for (PrintTemplate.Field field : head.field) {
                if (field.type == 0) {
                    headTitle = field.name;
                    break;
                }
            }
        }
        PrintTemplate.Foot foot = template.foot;
        if (foot != null) {
            for (PrintTemplate.Field field : foot.field) {
                if (field.type == 1160) {
                    footTitle = field.name;
                    break;
                }
            }
        }
    }

    /**
     * Only 0 and 1 have labels; other values give an empty string.
     */
    public String getFontTypeName(Context context) {
        switch (fontType) {
            case 0:
                return context.getString(R.string.song_typeface);
            case 1:
                return context.getString(R.string.boldface);
            default:
                return "";
        }
    }

    public void setTitle(String title) {
        if (getInputMode() == 0) {
            setHeadTitle(title);
        } else {
            setFootTitle(title);
        }
    }

    /**
     * Stores the same list object under the part in both maps, so later changes to it are seen by
     * hasPart, buildNamedTemplate and buildPreviewTemplate.
     */
    public void putPartFields(List<PrintTemplateField> fields, Part part) {
        headerFieldMap.put(part, fields);
        editFieldMap.put(part, fields);
    }

    /**
     * -1 selects the fourth part and always leaves rotate at 0. The null check and comparison only
     * decide whether the write happens; the result is 0 either way.
     */
    public void setMediaPart(int mediaPart) {
        this.mediaPart = mediaPart;
        if (mediaPart == -1) {
            if (rotate == null || rotate != 0) {
                rotate = 0;
            }
        }
    }

    /**
     * -1 names the fourth part, and 1 to 3 index partNames. 0, 4 and any other value give an empty
     * string.
     */
    public String getPartName(int mediaPart) {
        if (mediaPart == -1) {
            return KpActivityManager.getInstance().getTopActivity().getString(R.string.part4);
        }
        return partNames.size() >= mediaPart && mediaPart >= 1 ? partNames.get(mediaPart - 1) : "";
    }

    /**
     * For mediaSize 5 it returns a new list with the fourth part added. Otherwise it returns
     * partNames itself, so a caller that changes the list changes the helper's names.
     */
    public List<String> getPartNames() {
        if (mediaSize == 5) {
            List<String> list = new ArrayList<>(partNames);
            list.add(KpActivityManager.getInstance().getTopActivity().getString(R.string.part4));
            return list;
        }
        return partNames;
    }

    /**
     * Sizes 0 to 8 have labels; any other size returns just suffix.
     */
    public String getMmSizeName(Context context, int size, String suffix) {
        String title;
        switch (size) {
            case 0:
                title = context.getString(R.string.mm1);
                break;
            case 1:
                title = context.getString(R.string.mm2);
                break;
            case 2:
                title = context.getString(R.string.mm3);
                break;
            case 3:
                title = context.getString(R.string.mm4);
                break;
            case 4:
                title = context.getString(R.string.mm5);
                break;
            case 5:
                title = context.getString(R.string.mm6);
                break;
            case 6:
                title = context.getString(R.string.mm7);
                break;
            case 7:
                title = context.getString(R.string.mm9);
                break;
            case 8:
                title = context.getString(R.string.mm8);
                break;
            default:
                title = "";
                break;
        }
        return title + suffix;
    }

    /**
     * This is not a plain getter: with mediaSize 0 it turns the empty row on and sets its width to
     * 25 on every call, overriding what a template set.
     */
    public PrintTemplateField getEmptyField() {
        if (mediaSize == 0) {
            emptyField.setEditable(true);
            emptyField.setOffsetY(25);
        }
        return emptyField;
    }

    /**
     * Creates a default template for the base of the raw type: compact for media 0 and 1, POS for
     * 2 and A4 for any other size. It then sets a new sequence id, the media size and font type 1,
     * sets replica and part by size, and applies the type 20 override last. Several branches also
     * change the helper's own replica and mediaPart.
     */
    public PrintTemplate buildPrintTemplate() {
        int type = Template.Type.getBaseType(templateType);
        PrintTemplate template;
        if (mediaSize != 0 && mediaSize != 1) {
            if (mediaSize == 2) {
                template = buildPosTemplate(type);
            } else {
                template = buildA4Template(type);
            }
        } else {
            template = buildCompactTemplate(type);
        }
        // Each new template takes the next TEMPLATE sequence id from DataManager.
        template.setSysSequence(DataManager.getInstance().nextSequenceId(ModelType.TEMPLATE));
        template.setMediaSize(mediaSize);
        template.setFontType(1);
        // Size 5 keeps the current part and forces one replica, and with a service printer of
        // deviceType 6 it copies that printer's rotate. Size 4 sets only the part. Sizes 3 and 6
        // force one replica with parts 4 and 5. Any other size sets only the replica.
        if (mediaSize == 5) {
            replica = 1;
            template.setMediaPart(mediaPart);
            template.setReplica(replica);
            CloudPrinter printer = DIProvider.getShopManager().getCashManager().getServicePrinter();
            if (printer != null && printer.deviceType == 6) {
                template.setRotate(printer.rotate);
            }
        } else if (mediaSize == 4) {
            template.setMediaPart(mediaPart);
        } else if (mediaSize == 3) {
            replica = 1;
            mediaPart = 4;
            template.setReplica(1);
            template.setMediaPart(mediaPart);
        } else if (mediaSize == 6) {
            replica = 1;
            mediaPart = 5;
            template.setReplica(1);
            template.setMediaPart(mediaPart);
        } else {
            template.setReplica(replica);
        }
        // work order stickers are printed as a single copy
        if (templateType == 20) {
            replica = 1;
            // Media size 6 keeps part 5 for type 20; every other size gets part 1.
            mediaPart = mediaSize != 6 ? 1 : 5;
            fontSize = 1;
            template.setReplica(1);
            template.setFontSize(fontSize);
            template.setMediaPart(mediaPart);
        }
        return template;
    }

    /**
     * Builds a template straight from editor lists and needs this.template to be set. Only
     * editable fields are kept, each marked shown; fields that are not editable are left out
     * entirely rather than stored hidden. Only prefix, suffix, unit type, name and type are
     * written, plus width and multi-price for body fields. The result takes the passed type but
     * the helper's media size and fonts.
     */
    public PrintTemplate buildTemplateFromFields(int templateType, List<PrintTemplateField> headFields, List<PrintTemplateField> bodyFields, List<PrintTemplateField> footFields) {
        PrintTemplate template = SerializeUtils.deepCopy(this.template);
        template.setMediaPart(mediaPart);
        template.setReplica(replica);
        PrintTemplate.Head head = new PrintTemplate.Head();
        PrintTemplate.Body body = new PrintTemplate.Body();
        PrintTemplate.Foot foot = new PrintTemplate.Foot();
        for (PrintTemplateField field : headFields) {
            if (field.isEditable()) {
                boolean isHeadTitle = field.getPrintType() == 0;
                head.addField(PrintTemplate.Field.newBuilder().setValue(field.getPrefix())
                        .setValue1(field.getSuffix())
                        .setUnitType(field.getMarginLeft())
                        .setShow(true)
                        .setName(isHeadTitle ? headTitle : field.getText())
                        .setType(field.getPrintType())
                        .build());
            }
        }

        for (PrintTemplateField field : bodyFields) {
            if (field.isEditable()) {
                body.addField(PrintTemplate.Field.newBuilder().setValue(field.getPrefix())
                        .setValue1(field.getSuffix())
                        .setUnitType(field.getMarginLeft())
                        .setIsProductMultiPrice(field.getCopies())
                        .setShow(true)
                        .setName(field.getText())
                        .setWidth(field.getOffsetY())
                        .setType(field.getPrintType())
                        .build());
            }
        }

        for (PrintTemplateField field : footFields) {
            if (field.isEditable()) {
                boolean isFootTitle = field.getPrintType() == 1160;
                foot.addField(PrintTemplate.Field.newBuilder().setValue(field.getPrefix())
                        .setValue1(field.getSuffix())
                        .setUnitType(field.getMarginLeft())
                        .setShow(true)
                        .setName(isFootTitle ? footTitle : field.getText())
                        .setType(field.getPrintType())
                        .build());
            }
        }

        template.setType(templateType);
        template.setMediaSize(getMediaSize());
        template.setFontSize(getFontSize());
        template.setFontType(getFontType());
        template.head = head;
        template.body = body;
        template.foot = foot;
        return template;
    }

    /**
     * Returns null when no template is loaded. Sections whose part has been loaded are rebuilt
     * from headerFieldMap; the others stay as copied. For media 3 and 6 the helper's own mediaPart
     * is also changed to 4 or 5 before it is written.
     */
    public PrintTemplate buildNamedTemplate(String templateName) {
        if (this.template == null) {
            return null;
        }
        PrintTemplate template = SerializeUtils.deepCopy(this.template);
        if (mediaSize == 3) {
            mediaPart = 4;
        } else if (mediaSize == 6) {
            mediaPart = 5;
        }

        template.setName(templateName);
        template.setType(templateType);
        template.setFontSize(fontSize);
        template.setFontType(fontType);
        template.setMediaSize(mediaSize);
        template.setMediaPart(mediaPart);
        template.setReplica(replica);
        template.setElementOrder(elementOrder);
        template.setRotate(rotate);
        if (mediaSize == 1 && templateType == 20) {
            template.setDotType(dotType);
        }
        if (hasPart(Part.Header)) {
            template.head = buildHead(headerFieldMap.get(Part.Header));
        }
        if (hasPart(Part.Body)) {
            template.body = buildBody(headerFieldMap.get(Part.Body));
        }
        if (hasPart(Part.Footer)) {
            template.foot = buildFoot(headerFieldMap.get(Part.Footer));
        }

        return template;
    }

    /**
     * Works like buildNamedTemplate but reads editFieldMap, names the copy preview, and leaves
     * rotate and dotType as copied. A part with no edit list keeps its copied section.
     * this.template must be set.
     */
    public PrintTemplate buildPreviewTemplate() {
        PrintTemplate template = SerializeUtils.deepCopy(this.template);
        template.setName("preview");
        template.setType(templateType);
        template.setFontSize(fontSize);
        template.setFontType(fontType);
        template.setMediaSize(mediaSize);
        template.setMediaPart(mediaPart);
        template.setReplica(replica);
        template.setElementOrder(elementOrder);

        if (editFieldMap.get(Part.Header) != null) {
            template.head = buildHead(editFieldMap.get(Part.Header));
        }
        if (editFieldMap.get(Part.Body) != null) {
            template.body = buildBody(editFieldMap.get(Part.Body));
        }
        if (editFieldMap.get(Part.Footer) != null) {
            template.foot = buildFoot(editFieldMap.get(Part.Footer));
        }

        return template;
    }

    /**
     * Linear search over the four choices; the first with a matching type wins, and unknown types
     * give an empty string.
     */
    public String getQrCodeName(int type) {
        for (PrintQrCode code : qrCodes) {
            if (type == code.type) {
                return code.name;
            }
        }
        return "";
    }

    /**
     * Replicas 1 to 3 map to indices 0 to 2. 0, negative values and values above 3 give an empty
     * string.
     */
    public String getReplicaName(int replica) {
        if (replicaNames.size() >= replica && replica >= 1) {
            return replicaNames.get(replica - 1);
        }
        return "";
    }

    /**
     * Builds a fixed type 9 template with six head fields and three body fields. The foot is not
     * assigned here, so it stays as createPrintTemplate made it. The media size comes from the
     * cash manager's stored template size, not from the helper.
     */
    public PrintTemplate buildSupplierTemplate() {
        Context context = KpActivityManager.getInstance().getTopActivity();
        Corporation corp = DIProvider.getShopManager().getSaleManager().getCorporation();
        PrintTemplate.Head head = new PrintTemplate.Head();
        PrintTemplate.Body body = new PrintTemplate.Body();
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(5).setName(corp.corpName).build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(15).setName(corp.getAddress()).build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(35)
                .setName(context.getString(R.string.print_provider_name)).build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(40)
                .setName(context.getString(R.string.print_provider_phone)).build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(60)
                .setName(context.getString(R.string.print_provider_company)).build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(45)
                .setName(context.getString(R.string.print_provider_addr)).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1045)
                .setName(context.getString(R.string.should_pay)).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1050)
                .setName(context.getString(R.string.pay2)).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1060)
                .setName(context.getString(R.string.order_debt)).build());
        PrintTemplate template = DataManager.getInstance().createPrintTemplate();
        template.head = head;
        template.body = body;
        template.setType(9);
        template.setMediaSize(DIProvider.getShopManager().getCashManager().loadTemplateSize());
        return template;
    }

    /**
     * Lists the body types of the loaded template as bare fields that hold only their type,
     * skipping 201, 3 and 2050. Returns an empty list when no template or body is loaded.
     */
    public List<PrintTemplateField> getTemplateBodyFields() {
        List<PrintTemplateField> fields = new ArrayList<>();
        PrintTemplate template = getTemplate();
        if (template != null) {
            PrintTemplate.Body body = template.body;
            if (body != null) {
                for (PrintTemplate.Field field : body.field) {
                    int type = field.type;
                    if (type == 201 || type == 3 || type == 2050) {
                        continue;
                    }
                    PrintTemplateField templateField = new PrintTemplateField();
                    templateField.setPrintType(field.type);
                    fields.add(templateField);
                }
            }
        }
        return fields;
    }

    /**
     * Builds the selectable body fields for finance templates, with separate lists for type 10,
     * type 11 and any other type. Type 11 and the other types share a product section built from
     * enabled attributes and settings. loadPartFields later gives these fields default widths
     * through fillDefaultWidths.
     */
    public List<PrintTemplateField> buildFinanceBodyFields() {
        Context context = KpActivityManager.getInstance().getTopActivity();
        List<PrintTemplateField> fields = new ArrayList<>();
        if (templateType == 10) {
            fields.add(new PrintTemplateField(context.getString(R.string.print_prod_serial), 200));
            fields.add(new PrintTemplateField(context.getString(R.string.date), 59));
            fields.add(new PrintTemplateField(context.getString(R.string.financial_detail), 58));
            fields.add(new PrintTemplateField(context.getString(R.string.receivable_money), 1045));
            fields.add(new PrintTemplateField(context.getString(R.string.received_money), 1050));
            fields.add(new PrintTemplateField(context.getString(R.string.cumulative_balance), 1061));
            fields.add(new PrintTemplateField(context.getString(R.string.receipt_remark), 1062));
            fields.add(new PrintTemplateField(context.getString(R.string.handler_person), 1040));
        } else if (templateType == 11) {
            fields.add(new PrintTemplateField(context.getString(R.string.print_prod_serial), 200));
            fields.add(new PrintTemplateField(context.getString(R.string.handler_person), 1040));
            fields.add(new PrintTemplateField(context.getString(R.string.date), 59));
            fields.add(new PrintTemplateField(context.getString(R.string.order_num), 55));
            fields.add(new PrintTemplateField(context.getString(R.string.should_receive1), 1045));
            fields.add(new PrintTemplateField(context.getString(R.string.order_discount_label), 409));
            fields.add(new PrintTemplateField(context.getString(R.string.received1), 1050));
            fields.add(new PrintTemplateField(context.getString(R.string.order_debt), 1060));
            fields.add(new PrintTemplateField(context.getString(R.string.print_order_remarks), 1020));
            fields.add(new PrintTemplateField(context.getString(R.string.order_product_remark), 330));
            // Attribute position 0 controls the number field; positions 1 to 8 add attribute
            // fields of types 220 to 255 in steps of 5.
            if (isAttrEnabled(0)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_number), 215));
            }
            fields.add(new PrintTemplateField(context.getString(R.string.print_prod_code), 205));
            fields.add(new PrintTemplateField(context.getString(R.string.image), 355));

            if (isAttrKeyEnabled("productBrand")) {
                fields.add(new PrintTemplateField(context.getString(R.string.brand), 216));
            }
            if (isAttrKeyEnabled("productManufacturer")) {
                fields.add(new PrintTemplateField(context.getString(R.string.manufacturer), 217));
            }
            if (isAttrKeyEnabled("productVolume")) {
                fields.add(new PrintTemplateField(context.getString(R.string.volume1), 219));
            }
            if (isAttrKeyEnabled("productWeight")) {
                fields.add(new PrintTemplateField(context.getString(R.string.weight), 218));
            }
            if (isAttrEnabled(1)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "1", getAttrName(1), 220));
            }
            if (isAttrEnabled(2)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "2", getAttrName(2), 225));
            }
            if (isAttrEnabled(3)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "3", getAttrName(3), 230));
            }
            if (isAttrEnabled(4)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "4", getAttrName(4), 235));
            }
            if (isAttrEnabled(5)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "5", getAttrName(5), 240));
            }
            if (isAttrEnabled(6)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "6", getAttrName(6), 245));
            }
            if (isAttrEnabled(7)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "7", getAttrName(7), 250));
            }
            if (isAttrEnabled(8)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "8", getAttrName(8), 255));
            }

            fields.add(new PrintTemplateField(context.getString(R.string.print_unit_pack), 341, Template.Field.Align.CENTER));
            addBatchFields(context, fields);
            fields.add(new PrintTemplateField(context.getString(R.string.specification1), 340));
            fields.add(new PrintTemplateField(context.getString(R.string.unit), 300));
            fields.add(new PrintTemplateField(context.getString(R.string.qty), 305));
            if (CorpSettingUtils.isAuxiliaryUnitEnabled(null)) {
                fields.add(new PrintTemplateField(context.getString(R.string.aux_unit_qty), 301));
            }
            fields.add(new PrintTemplateField(context.getString(R.string.print_unit_price), 310));
            fields.add(new PrintTemplateField(context.getString(R.string.print_prod_price), 325));
            fields.add(new PrintTemplateField(context.getString(R.string.order_total), 345));
            fields.add(new PrintTemplateField(context.getString(R.string.delivery_time), 52));
        } else {
            fields.add(new PrintTemplateField(context.getString(R.string.print_prod_serial), 200));
            fields.add(new PrintTemplateField(context.getString(R.string.date), 59));
            fields.add(new PrintTemplateField(context.getString(R.string.order_num), 55));
            fields.add(new PrintTemplateField(context.getString(R.string.handler_person), 1040));
            fields.add(new PrintTemplateField(context.getString(R.string.should_pay), 1045));
            fields.add(new PrintTemplateField(context.getString(R.string.pay2), 1050));
            fields.add(new PrintTemplateField(context.getString(R.string.order_debt), 1060));
            fields.add(new PrintTemplateField(context.getString(R.string.print_order_remarks), 1020));

            if (isAttrEnabled(0)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_number), 215));
            }
            fields.add(new PrintTemplateField(context.getString(R.string.print_prod_code), 205));
            fields.add(new PrintTemplateField(context.getString(R.string.image), 355));
            if (isAttrKeyEnabled("productBrand")) {
                fields.add(new PrintTemplateField(context.getString(R.string.brand), 216));
            }
            if (isAttrKeyEnabled("productManufacturer")) {
                fields.add(new PrintTemplateField(context.getString(R.string.manufacturer), 217));
            }
            if (isAttrKeyEnabled("productVolume")) {
                fields.add(new PrintTemplateField(context.getString(R.string.volume1), 219));
            }
            if (isAttrKeyEnabled("productWeight")) {
                fields.add(new PrintTemplateField(context.getString(R.string.weight), 218));
            }
            if (isAttrEnabled(1)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "1", getAttrName(1), 220));
            }
            if (isAttrEnabled(2)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "2", getAttrName(2), 225));
            }
            if (isAttrEnabled(3)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "3", getAttrName(3), 230));
            }
            if (isAttrEnabled(4)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "4", getAttrName(4), 235));
            }
            if (isAttrEnabled(5)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "5", getAttrName(5), 240));
            }
            if (isAttrEnabled(6)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "6", getAttrName(6), 245));
            }
            if (isAttrEnabled(7)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "7", getAttrName(7), 250));
            }
            if (isAttrEnabled(8)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "8", getAttrName(8), 255));
            }

            fields.add(new PrintTemplateField(context.getString(R.string.print_unit_pack), 341, Template.Field.Align.CENTER));
            addBatchFields(context, fields);
            fields.add(new PrintTemplateField(context.getString(R.string.specification1), 340));
            fields.add(new PrintTemplateField(context.getString(R.string.unit), 300));
            fields.add(new PrintTemplateField(context.getString(R.string.qty), 305));
            if (CorpSettingUtils.isAuxiliaryUnitEnabled(null)) {
                fields.add(new PrintTemplateField(context.getString(R.string.aux_unit_qty), 301));
            }
            fields.add(new PrintTemplateField(context.getString(R.string.print_unit_price), 310));
            fields.add(new PrintTemplateField(context.getString(R.string.print_prod_price), 325));
        }
        return fields;
    }

    /**
     * Builds the finance foot fields. Types 10 and 11 add the three period debt fields, and type
     * 11 also puts a total first. The three QR fields, two extras, the corporation sign and a
     * signature always follow, with the signature label depending on whether the type is 10 or 11.
     */
    public List<PrintTemplateField> buildFinanceFooterFields() {
        Context context = KpActivityManager.getInstance().getTopActivity();
        boolean isOrderDebtTemplate = templateType == 10 || templateType == 11;

        List<PrintTemplateField> fields = new ArrayList<>();
        if (templateType == 10 || templateType == 11) {
            if (templateType == 11) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_total), 1000));
            }
            fields.add(new PrintTemplateField(context.getString(R.string.date_start_debt), 1071));
            fields.add(new PrintTemplateField(context.getString(R.string.current_period_debt), 1072));
            fields.add(new PrintTemplateField(context.getString(R.string.date_end_debt), 1073));
        }
        fields.add(new PrintTemplateField(context.getString(R.string.print_qrcode) + "1", 1075));
        fields.add(new PrintTemplateField(context.getString(R.string.print_qrcode) + "2", 1080));
        fields.add(new PrintTemplateField(context.getString(R.string.print_qrcode) + "3", 1085));
        fields.add(new PrintTemplateField(context.getString(R.string.print_foot_extra1), 1025));
        fields.add(new PrintTemplateField(context.getString(R.string.print_foot_extra2), 1030));
        fields.add(new PrintTemplateField(context.getString(R.string.print_corp_sign), 1090));
        fields.add(new PrintTemplateField(context.getString(isOrderDebtTemplate ? R.string.print_customer_signature2
                : R.string.print_supplier_signature), 1035));
        return fields;
    }

    /**
     * Builds the finance head fields. The address field is seeded with the corporation address.
     * The four party fields use customer labels for types 10 and 11 and supplier labels for other
     * types.
     */
    public List<PrintTemplateField> buildFinanceHeaderFields() {
        Context context = KpActivityManager.getInstance().getTopActivity();
        boolean isOrderDebtTemplate = templateType == 10 || templateType == 11;
        Corporation corp = DIProvider.getShopManager().getSaleManager().getCorporation();
        List<PrintTemplateField> fields = new ArrayList<>();
        fields.add(new PrintTemplateField(context.getString(R.string.print_header_logo), 0));
        fields.add(new PrintTemplateField(context.getString(R.string.print_corp_name1), 5));
        fields.add(new PrintTemplateField(context.getString(R.string.print_corp_name2), 10));
        fields.add(new PrintTemplateField(context.getString(R.string.print_addr), corp.getAddress(), 15));
        fields.add(new PrintTemplateField(context.getString(R.string.print_header_extra1), 20));
        fields.add(new PrintTemplateField(context.getString(R.string.print_header_extra2), 25));
        fields.add(new PrintTemplateField(context.getString(R.string.print_header_extra3), 30));
        fields.add(new PrintTemplateField(context.getString(isOrderDebtTemplate ? R.string.print_customer_name : R.string.print_provider_name), 35));
        fields.add(new PrintTemplateField(context.getString(isOrderDebtTemplate ? R.string.print_customer_phone : R.string.print_provider_phone), 40));
        fields.add(new PrintTemplateField(context.getString(isOrderDebtTemplate ? R.string.print_customer_company : R.string.print_provider_company), 60));
        fields.add(new PrintTemplateField(context.getString(isOrderDebtTemplate ? R.string.print_customer_addr : R.string.print_provider_addr), 45));
        return fields;
    }

    /**
     * Builds the full list of selectable body fields for a base template type, in display order.
     * Type 20 and repair type 24 return their own lists early. Type 13 has a separate list in the
     * final branch. Every other type goes through the shared branch, where type 16 takes its own
     * sub-branch for prices.
     */
    public List<PrintTemplateField> buildBodyFields(int templateType) {
        boolean isFastVersion = CorpSettingUtils.getCorpInfo().isFastVersion();
        Context context = KpActivityManager.getInstance().getTopActivity();
        List<PrintTemplateField> fields = new ArrayList<>();
        boolean extraEditable = false;

        if (templateType == 20) {
            fields.add(new PrintTemplateField(context.getString(R.string.work_order_no), 2100));
            fields.add(new PrintTemplateField(context.getString(R.string.custom_no), 2101));
            fields.add(new PrintTemplateField(context.getString(R.string.customer_name), 2124));
            // Work order fields depend on media. The barcode appears only on 3, 5 and 6. Image,
            // image remark, QR text and auxiliary material are left out on size 1. Related order
            // detail appears only on 3 and 6.
            if (mediaSize == 5 || mediaSize == 3 || mediaSize == 6) {
                fields.add(new PrintTemplateField(context.getString(R.string.product_barcode), 2128));
            }
            fields.add(new PrintTemplateField(context.getString(R.string.print_prod_name), 2102));
            fields.add(new PrintTemplateField(context.getString(R.string.specification1), 2103));
            if (isAttrEnabled(0)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_number), 2104));
            }
            if (mediaSize != 1) {
                fields.add(new PrintTemplateField(context.getString(R.string.image), 2105, Template.Field.Align.CENTER, true));
            }
            if (isAttrEnabled(1)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "1", getAttrName(1), 2106, Template.Field.Align.CENTER, false));
            }
            if (isAttrEnabled(2)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "2", getAttrName(2), 2107, Template.Field.Align.CENTER, false));
            }
            if (isAttrEnabled(3)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "3", getAttrName(3), 2108, Template.Field.Align.CENTER, false));
            }
            if (isAttrEnabled(4)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "4", getAttrName(4), 2109, Template.Field.Align.CENTER, false));
            }
            if (isAttrEnabled(5)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "5", getAttrName(5), 2110, Template.Field.Align.CENTER, false));
            }
            if (isAttrEnabled(6)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "6", getAttrName(6), 2111, Template.Field.Align.CENTER, false));
            }
            if (isAttrEnabled(7)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "7", getAttrName(7), 2112, Template.Field.Align.CENTER, false));
            }
            if (isAttrEnabled(8)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "8", getAttrName(8), 2113, Template.Field.Align.CENTER, false));
            }
            fields.add(new PrintTemplateField(context.getString(R.string.qty_received), 2115));
            fields.add(new PrintTemplateField(context.getString(R.string.plan_finish_time), 2114));
            fields.add(new PrintTemplateField(context.getString(R.string.work_order_text_remark), 2116));
            if (mediaSize != 1) {
                fields.add(new PrintTemplateField(context.getString(R.string.work_order_img_remark), 2117));
            }
            fields.add(new PrintTemplateField(context.getString(R.string.process), 2118));
            fields.add(new PrintTemplateField(context.getString(R.string.print_time1), 2119));
            fields.add(new PrintTemplateField(context.getString(R.string.order_time), 2125));
            fields.add(new PrintTemplateField(context.getString(R.string.print_creator1), 2120));
            if (mediaSize != 1) {
                fields.add(new PrintTemplateField(context.getString(R.string.qrcode_text), 2121));
            }
            fields.add(new PrintTemplateField(context.getString(R.string.urgent_stamp), 2122));
            if (mediaSize != 1 && CorpSettingUtils.isDepartmentFlag2000KEnabled()) {
                fields.add(new PrintTemplateField(context.getString(R.string.auxiliary_material), 2126));
            }
            if (mediaSize == 3 || mediaSize == 6) {
                fields.add(new PrintTemplateField(context.getString(R.string.related_order_detail), 2127));
            }
            return fields;
        }
        if (templateType == 24) {
            return createRepairFields(context);
        }
        if (templateType != 13) {
            fields.add(new PrintTemplateField(context.getString(R.string.print_prod_serial), 200));
            Template.Field.Align center = Template.Field.Align.CENTER;
            // This flag reads the helper's raw templateType and getInstance().getMediaSize()
            // rather than the parameter. It is true only for raw type 0 on media 0 to 2.
            fields.add(new PrintTemplateField(context.getString(R.string.print_prod_code), 205, center,
                    this.templateType == 0 && getInstance().getMediaSize() < 3));
            // largeMedia covers sizes 3 to 6. The image field is added for type 0 on large media
            // or size 2, always for type 16, and for types 3, 4, 5 and 21 on large media only.
            boolean largeMedia = mediaSize == 4 || mediaSize == 3 || mediaSize == 5 || mediaSize == 6;
            if ((templateType == 0 && (largeMedia || mediaSize == 2)) || templateType == 16
                    || ((templateType == 3 || templateType == 4 || templateType == 5 || templateType == 21) && largeMedia)) {
                fields.add(new PrintTemplateField(context.getString(R.string.image), 355));
            }
            Template.Field.Align left = Template.Field.Align.LEFT;
            // The name field's flag is true when prices are visible or isProductFlag100000Enabled
            // holds, except for types 16 and 21, where it is always false.
            fields.add(new PrintTemplateField(context.getString(R.string.print_prod_name), 210, left,
                    (isPriceVisible() || CorpSettingUtils.isProductFlag100000Enabled()) && templateType != 16 && templateType != 21));
            if (isAttrEnabled(0)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_number), 215));
                if ((CorpSettingUtils.getCorpSettingRead().getDepartmentFlag() & 4L) != 0L) {
                    fields.add(new PrintTemplateField(context.getString(R.string.print_prod_sku_number), 214));
                }
            }
            if (isAttrKeyEnabled("productBrand")) {
                fields.add(new PrintTemplateField(context.getString(R.string.brand), 216));
            }
            if (isAttrKeyEnabled("productManufacturer")) {
                fields.add(new PrintTemplateField(context.getString(R.string.manufacturer), 217));
            }
            if (isAttrKeyEnabled("productVolume")) {
                fields.add(new PrintTemplateField(context.getString(R.string.volume1), 219));
                if (templateType == 0 || templateType == 16) {
                    fields.add(new PrintTemplateField(context.getString(R.string.volume), 262));
                }
            }
            if (isAttrKeyEnabled("productWeight")) {
                fields.add(new PrintTemplateField(context.getString(R.string.weight), 218));
            }
            // Attribute and extension fields start with a true flag only for type 0 on large
            // media.
            if (templateType == 0 && largeMedia) {
                extraEditable = true;
            }
            if (isAttrEnabled(1)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "1", getAttrName(1), 220, center, extraEditable));
            }
            if (isAttrEnabled(2)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "2", getAttrName(2), 225, center, extraEditable));
            }
            if (isAttrEnabled(3)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "3", getAttrName(3), 230, center, extraEditable));
            }
            if (isAttrEnabled(4)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "4", getAttrName(4), 235, center, extraEditable));
            }
            if (isAttrEnabled(5)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "5", getAttrName(5), 240, center, extraEditable));
            }
            if (isAttrEnabled(6)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "6", getAttrName(6), 245, center, extraEditable));
            }
            if (isAttrEnabled(7)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "7", getAttrName(7), 250, center, extraEditable));
            }
            if (isAttrEnabled(8)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "8", getAttrName(8), 255, center, extraEditable));
            }
            addExtensionAttrFields(context, fields, templateType, extraEditable);
            if (CorpSettingUtils.isUltimateDepartment()) {
                fields.add(new PrintTemplateField(context.getString(R.string.storage_location), 440));
            }
            // With mergeFieldType 0 the spec field is kept; type 21 never gets it.
            if (mergeFieldType == 0 && templateType != 21) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_spec), 280, left, true));
            }
            // Every type except 16 goes here: unit label, quantity, then price columns by type.
            // Type 16 uses the else branch, with its own price, stock, profit and work order
            // fields.
            if (templateType != 16) {
                int unitRes;
                if (templateType != 4 && templateType != 21) {
                    unitRes = templateType == 3 ? R.string.price_unit_name1 : R.string.offer_unit;
                } else {
                    unitRes = R.string.unit;
                }
                fields.add(new PrintTemplateField(context.getString(unitRes), 300));
                Template.Field.Align right = Template.Field.Align.RIGHT;
                fields.add(new PrintTemplateField(context.getString(R.string.quantity), 305, right, true));
                // The auxiliary quantity appears only for types 0 and 3, and only when the
                // auxiliary unit is enabled.
                if (CorpSettingUtils.isAuxiliaryUnitEnabled(null) && (templateType == 0 || templateType == 3)) {
                    fields.add(new PrintTemplateField(context.getString(R.string.aux_unit_qty), 301, right, true));
                }
                // Type 6 alone gets the pending delivery quantity.
                if (templateType == 6) {
                    fields.add(new PrintTemplateField(context.getString(R.string.pending_delivery_qty), 308, right, true));
                }
                if (mergeFieldType == 0) {
                    fields.add(new PrintTemplateField(context.getString(R.string.print_unit_convert), 335, center, true));
                    fields.add(new PrintTemplateField(context.getString(R.string.print_unit_pack), 340));
                }
                if (templateType == 0 && largeMedia) {
                    fields.add(new PrintTemplateField(context.getString(R.string.price_currency), 311));
                }
                // Type 0 price section. Multi-price fields come first when the corporation has
                // them. Then come prices and discounts, stock when stock may be viewed, volume and
                // weight totals when those attributes are enabled, and finally the two amount
                // fields.
                if (templateType == 0) {
                    addMultiPriceFields(fields);
                    fields.add(new PrintTemplateField(context.getString(R.string.min_unit_price),
                            context.getString(R.string.min_unit_price_hint), 309, right));
                    fields.add(new PrintTemplateField(context.getString(R.string.add_order_price),
                            context.getString(R.string.add_order_price_hint), 310, right));
                    fields.add(new PrintTemplateField(context.getString(R.string.origin_price), 315, right));
                    fields.add(new PrintTemplateField(context.getString(R.string.discount), 320, right, true));
                    fields.add(new PrintTemplateField(context.getString(R.string.preferential), 321, right));
                    if (DIProvider.getSettingsHelper().canViewStock()) {
                        PrintTemplateField stockField = new PrintTemplateField(context.getString(R.string.min_unit_stock), 420, right, true);
                        stockField.setTitle(context.getString(R.string.min_unit_stock_hint));
                        fields.add(stockField);
                        fields.add(new PrintTemplateField(context.getString(R.string.big_unit_stock), 421, right, true));
                    }
                    if (isAttrKeyEnabled("productVolume")) {
                        fields.add(new PrintTemplateField(context.getString(R.string.total_volume), 260, right));
                    }
                    if (isAttrKeyEnabled("productWeight")) {
                        fields.add(new PrintTemplateField(context.getString(R.string.total_weight), 261, right));
                    }
                    fields.add(new PrintTemplateField(context.getString(R.string.print_prod_original_price),
                            context.getString(R.string.print_prod_original_price_hint), 322, right));
                    fields.add(new PrintTemplateField(context.getString(R.string.print_prod_sale_price),
                            context.getString(R.string.print_prod_sale_price_hint), 325, right));
                } else if (templateType == 3) {
                    fields.add(new PrintTemplateField(context.getString(R.string.print_buying_price), 310, right));
                    fields.add(new PrintTemplateField(context.getString(R.string.origin_price), 315, right));
                    fields.add(new PrintTemplateField(context.getString(R.string.discount), 320, right, true));
                    fields.add(new PrintTemplateField(context.getString(R.string.preferential), 321, right));
                    fields.add(new PrintTemplateField(context.getString(R.string.print_prod_original_price),
                            context.getString(R.string.print_prod_original_price_hint), 322, right));
                    fields.add(new PrintTemplateField(context.getString(R.string.print_prod_sale_price),
                            context.getString(R.string.print_prod_sale_price_hint1), 325, right));
                } else if (templateType == 5) {
                    fields.add(new PrintTemplateField(context.getString(R.string.print_delivery_qty), 306, right, true));
                    fields.add(new PrintTemplateField(context.getString(R.string.print_delivery_mark), 307, right));
                    fields.add(new PrintTemplateField(context.getString(R.string.print_unit_price), 310, right));
                    fields.add(new PrintTemplateField(context.getString(R.string.print_prod_price), 325, right));
                } else if (templateType == 4) {
                    fields.add(new PrintTemplateField(context.getString(R.string.cost), 360));
                    fields.add(new PrintTemplateField(context.getString(R.string.print_prod_price), 325, right));
                }
                if (templateType != 21) {
                    // Batch fields are added here for every type except 21.
                    addBatchFields(context, fields);
                }
                if (mergeFieldType == 0) {
                    if (templateType != 6) {
                        fields.add(new PrintTemplateField(context.getString(R.string.print_prod_remark), 330, left));
                    }
                    // The send-warehouse field needs mergeFieldType 0, type 0, a non-fast version
                    // and a corpVersion1 other than 2.
                    if (!isFastVersion && templateType == 0
                            && ManagerRegistry.getInstance().getSaleManager().getCorpRead().getCorpVersion1() != 2) {
                        fields.add(new PrintTemplateField(context.getString(R.string.send_warehouse), 331));
                    }
                }
                // Work order fields for type 0 appear only when the corporation has minor work
                // orders and the media is 3, 4 or 6.
                if (CorpSettingUtils.getCorpInfo().isHasMinorWorkOrder() && templateType == 0
                        && (mediaSize == 6 || mediaSize == 3 || mediaSize == 4)) {
                    String prefix = context.getString(R.string.work_order);
                    fields.add(new PrintTemplateField(context.getString(R.string.work_order_no), 2100));
                    fields.add(new PrintTemplateField(prefix + context.getString(R.string.custom_no), 2101));
                    fields.add(new PrintTemplateField(context.getString(R.string.work_order_qrcode), 2123));
                    fields.add(new PrintTemplateField(prefix + context.getString(R.string.work_order_text_remark), 2116));
                    fields.add(new PrintTemplateField(prefix + context.getString(R.string.work_order_img_remark), 2117));
                    fields.add(new PrintTemplateField(context.getString(R.string.process), 2118));
                }
                // Types 3 and 2050 come as a pair. buildBody skips type 3, and
                // getTemplateBodyFields skips both, so type 3 is offered here but never written
                // into a body.
                if (isPriceVisible() && (templateType == 0 || templateType == 5 || templateType == 6)) {
                    fields.add(new PrintTemplateField(context.getString(R.string.set_exclusive), 3));
                    fields.add(new PrintTemplateField(context.getString(R.string.sub_list),
                            context.getString(R.string.sub_list_hint), 2050, center));
                }
            } else {
                // Type 16 body: multi-price fields first, then a fixed price, unit and stock set.
                // With the auxiliary unit on it adds types 630 and 631 instead of 301. Factory 430
                // comes with minor work orders, and the work order fields under it also need media
                // 3, 4 or 6.
                addMultiPriceFields(fields);
                Template.Field.Align right = Template.Field.Align.RIGHT;
                fields.add(new PrintTemplateField(context.getString(R.string.min_unit_price),
                        context.getString(R.string.min_unit_price_hint), 309, right));
                fields.add(new PrintTemplateField(context.getString(R.string.origin_price), 315));
                fields.add(new PrintTemplateField(context.getString(R.string.add_order_price), 310));
                fields.add(new PrintTemplateField(context.getString(R.string.discount), 320));
                fields.add(new PrintTemplateField(context.getString(R.string.cost), 360));
                fields.add(new PrintTemplateField(context.getString(R.string.offer_unit), 300));
                fields.add(new PrintTemplateField(context.getString(R.string.quantity), 305));
                if (CorpSettingUtils.isAuxiliaryUnitEnabled(null)) {
                    fields.add(new PrintTemplateField(context.getString(R.string.assist_unit), 630));
                    fields.add(new PrintTemplateField(context.getString(R.string.aux_qty), 631));
                }
                fields.add(new PrintTemplateField(context.getString(R.string.unit_rate), 340));
                fields.add(new PrintTemplateField(context.getString(R.string.print_unit_convert), 335, center, true));
                fields.add(new PrintTemplateField(context.getString(R.string.print_unit_pack), 341, center));
                if (DIProvider.getSettingsHelper().canViewStock()) {
                    PrintTemplateField stockField = new PrintTemplateField(context.getString(R.string.min_unit_stock),
                            context.getString(R.string.min_unit_stock_hint), 420, right);
                    stockField.setWrapText(true);
                    fields.add(stockField);
                    fields.add(new PrintTemplateField(context.getString(R.string.big_unit_stock), 421, right, true));
                }
                if (isAttrKeyEnabled("productVolume")) {
                    fields.add(new PrintTemplateField(context.getString(R.string.total_volume), 260, right));
                }
                if (isAttrKeyEnabled("productWeight")) {
                    fields.add(new PrintTemplateField(context.getString(R.string.total_weight), 261, right));
                }
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_price), 325, right));
                fields.add(new PrintTemplateField(context.getString(R.string.profit), 350));
                addBatchFields(context, fields);
                fields.add(new PrintTemplateField(context.getString(R.string.whether_gift), 625));
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_remark), 330));
                if (!isFastVersion && ManagerRegistry.getInstance().getSaleManager().getCorpRead().getCorpVersion1() != 2) {
                    fields.add(new PrintTemplateField(context.getString(R.string.send_warehouse), 331));
                }
                if (CorpSettingUtils.getCorpInfo().isHasMinorWorkOrder()) {
                    fields.add(new PrintTemplateField(context.getString(R.string.factory), 430));
                    if (mediaSize == 6 || mediaSize == 3 || mediaSize == 4) {
                        String prefix = context.getString(R.string.work_order);
                        fields.add(new PrintTemplateField(context.getString(R.string.work_order_no), 2100));
                        fields.add(new PrintTemplateField(prefix + context.getString(R.string.custom_no), 2101));
                        fields.add(new PrintTemplateField(context.getString(R.string.work_order_qrcode), 2123));
                        fields.add(new PrintTemplateField(prefix + context.getString(R.string.work_order_text_remark), 2116));
                        fields.add(new PrintTemplateField(prefix + context.getString(R.string.work_order_img_remark), 2117));
                        fields.add(new PrintTemplateField(context.getString(R.string.process), 2118));
                    }
                }
            }
        } else {
            // Type 13 list: a fixed order with no image field, volume only as type 262, extension
            // attributes passed false, and no batch, stock or work order fields.
            fields.add(new PrintTemplateField(context.getString(R.string.print_prod_serial), 200));
            Template.Field.Align left = Template.Field.Align.LEFT;
            fields.add(new PrintTemplateField(context.getString(R.string.print_prod_code), 205, left));
            fields.add(new PrintTemplateField(context.getString(R.string.print_prod_name), 210, left, isPriceVisible()));
            if (isAttrEnabled(0)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_number), 215));
            }
            if (isAttrKeyEnabled("productBrand")) {
                fields.add(new PrintTemplateField(context.getString(R.string.brand), 216));
            }
            if (isAttrKeyEnabled("productManufacturer")) {
                fields.add(new PrintTemplateField(context.getString(R.string.manufacturer), 217));
            }
            if (isAttrKeyEnabled("productWeight")) {
                fields.add(new PrintTemplateField(context.getString(R.string.weight), 218));
            }
            if (isAttrKeyEnabled("productVolume")) {
                fields.add(new PrintTemplateField(context.getString(R.string.volume), 262));
            }
            if (isAttrEnabled(1)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "1", getAttrName(1), 220, Template.Field.Align.CENTER, false));
            }
            if (isAttrEnabled(2)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "2", getAttrName(2), 225, Template.Field.Align.CENTER, false));
            }
            if (isAttrEnabled(3)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "3", getAttrName(3), 230, Template.Field.Align.CENTER, false));
            }
            if (isAttrEnabled(4)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "4", getAttrName(4), 235, Template.Field.Align.CENTER, false));
            }
            if (isAttrEnabled(5)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "5", getAttrName(5), 240, Template.Field.Align.CENTER, false));
            }
            if (isAttrEnabled(6)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "6", getAttrName(6), 245, Template.Field.Align.CENTER, false));
            }
            if (isAttrEnabled(7)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "7", getAttrName(7), 250, Template.Field.Align.CENTER, false));
            }
            if (isAttrEnabled(8)) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_attr) + "8", getAttrName(8), 255, Template.Field.Align.CENTER, false));
            }
            addExtensionAttrFields(context, fields, templateType, false);
            fields.add(new PrintTemplateField(context.getString(R.string.print_prod_spec), 280, left));
            fields.add(new PrintTemplateField(context.getString(R.string.price_currency), 311));
            fields.add(new PrintTemplateField(context.getString(R.string.price_unit_name), 300));
            Template.Field.Align right = Template.Field.Align.RIGHT;
            fields.add(new PrintTemplateField(context.getString(R.string.quantity), 305, right));
            fields.add(new PrintTemplateField(context.getString(R.string.min_unit_price),
                    context.getString(R.string.min_unit_price_hint), 309, right));
            fields.add(new PrintTemplateField(context.getString(R.string.add_order_price),
                    context.getString(R.string.add_order_price_hint), 310, right));
            fields.add(new PrintTemplateField(context.getString(R.string.origin_price), 315, right));
            fields.add(new PrintTemplateField(context.getString(R.string.discount), 320, right));
            fields.add(new PrintTemplateField(context.getString(R.string.preferential), 321, right));
            fields.add(new PrintTemplateField(context.getString(R.string.print_prod_original_price),
                    context.getString(R.string.print_prod_original_price_hint), 322, right));
            fields.add(new PrintTemplateField(context.getString(R.string.print_prod_sale_price),
                    context.getString(R.string.print_prod_sale_price_hint), 325, right));
            fields.add(new PrintTemplateField(context.getString(R.string.print_prod_remark), 330));
            Template.Field.Align center = Template.Field.Align.CENTER;
            fields.add(new PrintTemplateField(context.getString(R.string.print_unit_convert), 335, center, true));
            fields.add(new PrintTemplateField(context.getString(R.string.print_unit_pack), 340, center));
        }
        return fields;
    }

    /**
     * Builds the selectable foot fields for a base template type. Type 5 starts with three QR
     * fields. Every type except 13 and 24 then gets total rows by media size, and type-specific
     * rows follow.
     */
    public List<PrintTemplateField> buildFootFields(int templateType) {
        boolean isFastVersion = CorpSettingUtils.getCorpInfo().isFastVersion();
        Context context = KpActivityManager.getInstance().getTopActivity();
        List<PrintTemplateField> fields = new ArrayList<>();

        if (templateType == 5) {
            fields.add(new PrintTemplateField(context.getString(R.string.print_qrcode) + "1", 1075));
            fields.add(new PrintTemplateField(context.getString(R.string.print_qrcode) + "2", 1080));
            fields.add(new PrintTemplateField(context.getString(R.string.print_qrcode) + "3", 1085));
        }

        if (templateType != 13 && templateType != 24) {
            // Media other than 0 and 1 get one total row, whose flag is true only for type 0.
            // Media 0 and 1 get a quantity total, plus an amount total except for types 4, 21 and
            // 5.
            if (mediaSize != 0 && mediaSize != 1) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_total), 1000, Template.Field.Align.RIGHT, templateType == 0));
            } else {
                fields.add(new PrintTemplateField(context.getString(R.string.total_qty), 1095, Template.Field.Align.RIGHT, true));
                if (templateType != 4 && templateType != 21 && templateType != 5) {
                    fields.add(new PrintTemplateField(context.getString(R.string.total_amount), 1100, Template.Field.Align.RIGHT, true));
                }
            }
        }

        // Type 0 list. Everything gated by isFastVersion is left out of the fast version, and the
        // express field also needs hasExpressPermission.
        if (templateType == 0) {
            Template.Field.Align right = Template.Field.Align.RIGHT;
            Template.Field.Align center = Template.Field.Align.CENTER;
            fields.add(new PrintTemplateField(context.getString(R.string.print_unit_total), 1001, right, true));
            fields.add(new PrintTemplateField(context.getString(R.string.total_packaging_conversion), 1002, right, true));
            fields.add(new PrintTemplateField(context.getString(R.string.print_prod_concessions), 1005, center, true));
            fields.add(new PrintTemplateField(context.getString(R.string.print_receivable), 1045, center, true));
            fields.add(new PrintTemplateField(context.getString(R.string.order_receivable_detail), 1047, center));
            fields.add(new PrintTemplateField(context.getString(R.string.print_received), 1050, center, true));
            if (!isFastVersion) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_last_receive_method), 1055));
                fields.add(new PrintTemplateField(context.getString(R.string.print_order_pay_method_time), 1056));
                fields.add(new PrintTemplateField(context.getString(R.string.this_order_debt), 1060, center, true));
                fields.add(new PrintTemplateField(context.getString(R.string.print_last_debt), 1070, center, true));
                fields.add(new PrintTemplateField(context.getString(R.string.print_total_debt), 1065, center, true));
                fields.add(new PrintTemplateField(context.getString(R.string.print_customer_balance), 1066, center, true));
            }
            fields.add(new PrintTemplateField(context.getString(R.string.print_remark), 1020, center, true));
            fields.add(new PrintTemplateField(context.getString(R.string.print_customer_signature), 1035));
            fields.add(new PrintTemplateField(context.getString(R.string.print_creator), 1040));
            if (!isFastVersion) {
                fields.add(new PrintTemplateField(context.getString(R.string.receive_handler) + ":", 1038));
                fields.add(new PrintTemplateField(context.getString(R.string.handler_document) + ":", 1043));
                fields.add(new PrintTemplateField(context.getString(R.string.handler_shipper) + ":", 1041));
                fields.add(new PrintTemplateField(context.getString(R.string.handler_driver) + ":", 1039));
            }
            if (!isFastVersion) {
                fields.add(new PrintTemplateField(context.getString(R.string.order_delivery_type), 1120, right, true));
                fields.add(new PrintTemplateField(context.getString(R.string.order_delivery_address), 1125, right, true));
                fields.add(new PrintTemplateField(context.getString(R.string.order_delivery_remark), 1130, right, true));
                if (DIProvider.getSettingsHelper().hasExpressPermission()) {
                    fields.add(new PrintTemplateField(context.getString(R.string.espress_information), 1105, right, true));
                }
            }
            fields.add(new PrintTemplateField(context.getString(R.string.print_foot_extra1), 1025, center, true));
            fields.add(new PrintTemplateField(context.getString(R.string.print_foot_extra2), 1030, center, true));
            fields.add(new PrintTemplateField(context.getString(R.string.print_qrcode) + "1", 1075));
            fields.add(new PrintTemplateField(context.getString(R.string.print_qrcode) + "2", 1080));
            fields.add(new PrintTemplateField(context.getString(R.string.print_qrcode) + "3", 1085));
            // Type 0 offers the cloud code types 16 and 17 in the foot only on media 0 to 2, the
            // same sizes on which createFoot places them.
            if (mediaSize == 0 || mediaSize == 1 || mediaSize == 2) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_qrcode) + "4", 16, center, true));
                fields.add(new PrintTemplateField(context.getString(R.string.print_qrcode) + "5", 17, center, true));
            }
            // The seal field, type 1160, is offered only after setSealEnabled(true); buildFoot
            // replaces its name with footTitle.
            if (hasSealEnabled()) {
                fields.add(new PrintTemplateField(context.getString(R.string.electronic_seal),
                        context.getString(R.string.electronic_seal_hint), 1160, center));
            }
            // The extra delivery fields for type 0 appear only outside the fast version and only
            // on large media. Their type 3 header row is skipped by buildFoot when writing.
            if (!isFastVersion && (mediaSize == 4 || mediaSize == 3 || mediaSize == 5 || mediaSize == 6)) {
                fields.add(new PrintTemplateField(context.getString(R.string.additional_information), 3));
                fields.add(new PrintTemplateField(context.getString(R.string.extra_delivery), 2000));
                fields.add(new PrintTemplateField(context.getString(R.string.order_time), 2030));
                fields.add(new PrintTemplateField(context.getString(R.string.customer_name), 2005));
                fields.add(new PrintTemplateField(context.getString(R.string.print_customer_phone), 2010));
                fields.add(new PrintTemplateField(context.getString(R.string.print_customer_addr), 2015));
                fields.add(new PrintTemplateField(context.getString(R.string.customer_remark), 2020));
                fields.add(new PrintTemplateField(context.getString(R.string.remark), 2025));
            }
        } else if (templateType == 13) {
            // Type 13 follows the type 0 pattern, but both compact totals are always present and
            // there is a single QR field. It has no handler, cloud code, seal or extra delivery
            // fields.
            Template.Field.Align right = Template.Field.Align.RIGHT;
            Template.Field.Align center = Template.Field.Align.CENTER;
            fields.add(new PrintTemplateField(context.getString(R.string.total_qty), 1095, right, true));
            fields.add(new PrintTemplateField(context.getString(R.string.total_amount), 1100, right, true));
            fields.add(new PrintTemplateField(context.getString(R.string.print_unit_total), 1001, right, true));
            fields.add(new PrintTemplateField(context.getString(R.string.total_packaging_conversion), 1002, right, true));
            fields.add(new PrintTemplateField(context.getString(R.string.print_prod_concessions), 1005, center, true));
            fields.add(new PrintTemplateField(context.getString(R.string.print_receivable), 1045, center, true));
            fields.add(new PrintTemplateField(context.getString(R.string.order_receivable_detail), 1047, center));
            fields.add(new PrintTemplateField(context.getString(R.string.print_received), 1050, center, true));
            if (!isFastVersion) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_last_receive_method), 1055));
                fields.add(new PrintTemplateField(context.getString(R.string.print_order_pay_method_time), 1056));
                fields.add(new PrintTemplateField(context.getString(R.string.this_order_debt), 1060, center, true));
                fields.add(new PrintTemplateField(context.getString(R.string.print_last_debt1), 1070, center, true));
                fields.add(new PrintTemplateField(context.getString(R.string.print_total_debt), 1065, center, true));
                fields.add(new PrintTemplateField(context.getString(R.string.print_customer_balance), 1066, center, true));
            }
            fields.add(new PrintTemplateField(context.getString(R.string.print_remark), 1020, center, true));
            fields.add(new PrintTemplateField(context.getString(R.string.print_customer_signature), 1035));
            fields.add(new PrintTemplateField(context.getString(R.string.print_creator), 1040));
            if (!isFastVersion) {
                fields.add(new PrintTemplateField(context.getString(R.string.order_delivery_type), 1120, right, true));
                fields.add(new PrintTemplateField(context.getString(R.string.order_delivery_address), 1125, right, true));
                fields.add(new PrintTemplateField(context.getString(R.string.order_delivery_remark), 1130, right, true));
                if (DIProvider.getSettingsHelper().hasExpressPermission()) {
                    fields.add(new PrintTemplateField(context.getString(R.string.espress_information), 1105, right, true));
                }
            }
            fields.add(new PrintTemplateField(context.getString(R.string.print_foot_extra1), 1025, center, true));
            fields.add(new PrintTemplateField(context.getString(R.string.print_foot_extra2), 1030, center, true));
            fields.add(new PrintTemplateField(context.getString(R.string.print_qrcode) + "1", 1075));
        } else if (templateType == 3) {
            Template.Field.Align right = Template.Field.Align.RIGHT;
            fields.add(new PrintTemplateField(context.getString(R.string.print_unit_total), 1001, right));
            fields.add(new PrintTemplateField(context.getString(R.string.total_packaging_conversion), 1002, right, true));
            fields.add(new PrintTemplateField(context.getString(R.string.print_order_discount), 1005));
            fields.add(new PrintTemplateField(context.getString(R.string.print_payable), 1045));
            fields.add(new PrintTemplateField(context.getString(R.string.order_receivable_detail1), 1047, Template.Field.Align.CENTER));
            fields.add(new PrintTemplateField(context.getString(R.string.print_paid), 1050));
            fields.add(new PrintTemplateField(context.getString(R.string.print_last_pay_method), 1055));
            fields.add(new PrintTemplateField(context.getString(R.string.this_order_debt), 1060));
            fields.add(new PrintTemplateField(context.getString(R.string.print_total_debt), 1065));
            fields.add(new PrintTemplateField(context.getString(R.string.print_remark), 1020));
            fields.add(new PrintTemplateField(context.getString(R.string.print_foot_extra1), 1025));
            fields.add(new PrintTemplateField(context.getString(R.string.print_foot_extra2), 1030));
            fields.add(new PrintTemplateField(context.getString(R.string.print_creator), 1040));
        } else if (templateType == 5) {
            fields.add(new PrintTemplateField(context.getString(R.string.print_sale_remark), 1020));
            fields.add(new PrintTemplateField(context.getString(R.string.print_delivery_remark), 1021));
            fields.add(new PrintTemplateField(context.getString(R.string.print_foot_extra1), 1025));
            fields.add(new PrintTemplateField(context.getString(R.string.print_foot_extra2), 1030));
            fields.add(new PrintTemplateField(context.getString(R.string.print_customer_signature), 1035));
            fields.add(new PrintTemplateField(context.getString(R.string.print_creator), 1040));
            fields.add(new PrintTemplateField(context.getString(R.string.print_delivery_creator), 1041));
        } else if (templateType == 6) {
            fields.add(new PrintTemplateField(context.getString(R.string.print_foot_extra1), 1025));
            fields.add(new PrintTemplateField(context.getString(R.string.print_foot_extra2), 1030));
            fields.add(new PrintTemplateField(context.getString(R.string.print_creator), 1040));
        } else if (templateType != 4 && templateType != 21) {
            if (templateType == 24) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_order_remarks), 1020));
                fields.add(new PrintTemplateField(context.getString(R.string.repair_print_order_remark_images), 1170));
                fields.add(new PrintTemplateField(context.getString(R.string.print_creator), 1040));
            } else if (templateType == 16) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_unit_total1), 1001));
                fields.add(new PrintTemplateField(context.getString(R.string.total_packaging_conversion), 1002,
                        Template.Field.Align.RIGHT, true));
                fields.add(new PrintTemplateField(context.getString(R.string.print_prod_concessions), 1005));
                fields.add(new PrintTemplateField(context.getString(R.string.print_receivable), 1045));
                fields.add(new PrintTemplateField(context.getString(R.string.order_receivable_detail), 1047));
                fields.add(new PrintTemplateField(context.getString(R.string.print_received), 1050));
                if (!isFastVersion) {
                    fields.add(new PrintTemplateField(context.getString(R.string.print_last_receive_method), 1055));
                    fields.add(new PrintTemplateField(context.getString(R.string.print_order_pay_method_time), 1056));
                    fields.add(new PrintTemplateField(context.getString(R.string.print_last_debt), 1070));
                    fields.add(new PrintTemplateField(context.getString(R.string.this_order_debt), 1060));
                    fields.add(new PrintTemplateField(context.getString(R.string.print_total_debt), 1065));
                    fields.add(new PrintTemplateField(context.getString(R.string.print_customer_balance), 1066));
                }
                fields.add(new PrintTemplateField(context.getString(R.string.print_remark), 1020));
                fields.add(new PrintTemplateField(context.getString(R.string.print_creator), 1040));
                if (!isFastVersion) {
                    fields.add(new PrintTemplateField(context.getString(R.string.receive_handler) + ":", 1038));
                    fields.add(new PrintTemplateField(context.getString(R.string.handler_document) + ":", 1043));
                    fields.add(new PrintTemplateField(context.getString(R.string.handler_shipper) + ":", 1041));
                    fields.add(new PrintTemplateField(context.getString(R.string.handler_driver) + ":", 1039));
                }
                fields.add(new PrintTemplateField(context.getString(R.string.print_foot_extra1), 1025));
                fields.add(new PrintTemplateField(context.getString(R.string.print_foot_extra2), 1030));
            }
        } else {
            // For types 4 and 21: the 1040 label reads receiver for 21, and only type 4 adds the
            // confirmor row.
            fields.add(new PrintTemplateField(context.getString(R.string.print_remark), 1020));
            fields.add(new PrintTemplateField(context.getString(R.string.print_foot_extra1), 1025));
            fields.add(new PrintTemplateField(context.getString(R.string.print_foot_extra2), 1030));
            fields.add(new PrintTemplateField(context.getString(templateType == 21 ? R.string.receiver : R.string.print_creator), 1040));
            if (templateType == 4) {
                fields.add(new PrintTemplateField(context.getString(R.string.confirmor) + ":", 1037));
            }
        }
        return fields;
    }

    /**
     * Builds the selectable head fields for a base type. Logo, party, time, serial, page and count
     * fields depend on the type, on whether the raw type is special, and on media size. It reads
     * getTemplate().templateType, so a template must be loaded first.
     */
    public List<PrintTemplateField> buildHeadFields(int templateType) {
        boolean isFastVersion = CorpSettingUtils.getCorpInfo().isFastVersion();
        Context context = KpActivityManager.getInstance().getTopActivity();
        // The saved template's own type picks labels. 0 selects the print-time label and the first
        // page-total label; any other value selects the save-time label and the second page-total
        // label.
        int savedTemplateType = getTemplate().templateType;
        List<PrintTemplateField> fields = new ArrayList<>();
        // Special status comes from the helper's raw templateType, while the other checks use the
        // passed base type.
        boolean isSpecial = Template.Type.isSpecialType(this.templateType);
        boolean isRepair = templateType == 24;

        if (!isSpecial && !isRepair && (templateType == 0 || templateType == 4 || templateType == 21)) {
            fields.add(new PrintTemplateField(context.getString(R.string.print_header_logo), 0));
        }
        boolean isPosTemplate = templateType == 0 || templateType == 13;
        Template.Field.Align center = Template.Field.Align.CENTER;
        // POS types 0 and 13 and repair type 24 pass true for the corporation name. For POS types
        // the second corporation name also gets font size 1.
        fields.add(new PrintTemplateField(context.getString(R.string.print_corp_name1), 5, center, isPosTemplate || isRepair));
        if (!isRepair) {
            PrintTemplateField field = new PrintTemplateField(context.getString(R.string.print_corp_name2), 10, center, isPosTemplate);
            if (isPosTemplate) {
                field.setFontSize(1);
            }
            fields.add(field);
            fields.add(new PrintTemplateField(context.getString(R.string.print_addr), 15, center,
                    templateType == 0 || templateType == 13 || isRepair));
        }
        boolean largeMedia = mediaSize == 4 || mediaSize == 3 || mediaSize == 5 || mediaSize == 6;
        // POS types on large media get the two cloud code fields, 16 and 17, in the head.
        if (isPosTemplate && largeMedia) {
            fields.add(new PrintTemplateField(context.getString(R.string.print_qrcode) + "1", 16, center, true));
            fields.add(new PrintTemplateField(context.getString(R.string.print_qrcode) + "2", 17, center, true));
        }
        if (!isRepair) {
            fields.add(new PrintTemplateField(context.getString(R.string.print_header_extra1), 20, center, templateType == 0 || templateType == 13));
            fields.add(new PrintTemplateField(context.getString(R.string.print_header_extra2), 25, center, templateType == 0 || templateType == 13));
            fields.add(new PrintTemplateField(context.getString(R.string.print_header_extra3), 30, center, templateType == 0 || templateType == 13));
        }
        if (templateType == 6) {
            fields.add(new PrintTemplateField(context.getString(R.string.print_sale_order_serial), 51));
        }
        if (isRepair) {
            fields.add(new PrintTemplateField(context.getString(R.string.repair_print_process), 130));
            fields.add(new PrintTemplateField(context.getString(R.string.repair_print_supplier), 120));
            fields.add(new PrintTemplateField(context.getString(R.string.print_customer_name), 35));
        }
        // Types other than 0, 13, 5 and 16 get no customer fields, and of those only type 3 adds
        // supplier fields here. Types 0, 13, 5 and 16 get the customer block, with a true flag
        // only for 0 and 13.
        if (!isPosTemplate && templateType != 5 && templateType != 16) {
            //供应商信息
            if (templateType == 3) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_provider_name), 35));
                fields.add(new PrintTemplateField(context.getString(R.string.print_provider_phone), 40));
                fields.add(new PrintTemplateField(context.getString(R.string.print_provider_company), 60));
                fields.add(new PrintTemplateField(context.getString(R.string.print_provider_addr), 45));
                fields.add(new PrintTemplateField(context.getString(R.string.print_instock_warehouse), 75));
                fields.add(new PrintTemplateField(context.getString(R.string.order_date1), 52));
            }
        } else {
            //客户信息
            boolean editable = templateType == 0 || templateType == 13;
            fields.add(new PrintTemplateField(context.getString(R.string.customer_name), 35, center, editable));
            fields.add(new PrintTemplateField(context.getString(R.string.print_customer_phone), 40, center, editable));
            fields.add(new PrintTemplateField(context.getString(R.string.print_customer_company), 60, center, editable));
            fields.add(new PrintTemplateField(context.getString(R.string.print_customer_addr), 45, center, editable));
            fields.add(new PrintTemplateField(context.getString(R.string.print_delivery_name), 47, center, editable));
            fields.add(new PrintTemplateField(context.getString(R.string.print_delivery_phone), 48, center, editable));
            fields.add(new PrintTemplateField(context.getString(R.string.print_customer_remark), 71, center, editable));
            if (!isFastVersion) {
                fields.add(new PrintTemplateField(context.getString(R.string.print_delivery_warehouse), 75));
            }
            if (!isFastVersion && templateType == 16) {
                fields.add(new PrintTemplateField(context.getString(R.string.estimated_delivery_time), 52));
            }
            fields.add(new PrintTemplateField(context.getString(R.string.order_time), 57));
        }
        if (isPosTemplate && !isFastVersion) {
            fields.add(new PrintTemplateField(context.getString(R.string.delivery_time), 52));
        }
        if (templateType == 4) {
            fields.add(new PrintTemplateField(context.getString(R.string.print_transfer_department), 75));
        }
        if (templateType == 21) {
            fields.add(new PrintTemplateField(context.getString(R.string.warehouse), 75));
        }
        if (!isSpecial) {
            fields.add(new PrintTemplateField(context.getString(savedTemplateType == 0 ? R.string.print_time : R.string.save_time), 50));
        }

        //关联单号类型
        if (templateType == 5) {
            fields.add(new PrintTemplateField(context.getString(R.string.print_sale_order_serial), 51));
            fields.add(new PrintTemplateField(context.getString(R.string.print_delivery_serial), 55));
        } else if (templateType == 6) {
            fields.add(new PrintTemplateField(context.getString(R.string.print_pick_order_serial), 55));
        } else {
            fields.add(new PrintTemplateField(context.getString(R.string.print_order_serial), 55));
            if (templateType == 16 && CorpSettingUtils.getCorpInfo().isHasMinorWorkOrder()) {
                fields.add(new PrintTemplateField(context.getString(R.string.custom_no), 125));
            }
        }
        if (isRepair) {
            fields.add(new PrintTemplateField(context.getString(R.string.repair_print_delivery_time), 131));
            fields.add(new PrintTemplateField(context.getString(R.string.repair_print_reply_delivery_time), 132));
        }
        // Page head 100 is offered only to type 0, and the page total only to types that are
        // neither special nor repair; both need large media.
        if (largeMedia) {
            if (templateType == 0) {
                fields.add(new PrintTemplateField(context.getString(R.string.page_head), 100));
            }
            if (!isSpecial && !isRepair) {
                fields.add(new PrintTemplateField(context.getString(savedTemplateType == 0 ? R.string.print_page_total
                        : R.string.print_page_total2), 70));
            }
        }
        if (!isSpecial && !isRepair && (isPosTemplate || templateType == 5 || templateType == 4 || templateType == 21)) {
            fields.add(new PrintTemplateField(context.getString(R.string.print_count), 85));
        }
        // POS types get remark 87 with a true flag, while type 16 gets it through the default
        // constructor. Return mark 56 is offered only to type 0 on large media.
        if (isPosTemplate) {
            fields.add(new PrintTemplateField(context.getString(R.string.remark), 87, center, true));
            if (largeMedia && templateType != 13) {
                fields.add(new PrintTemplateField(context.getString(R.string.return_and_exchange_mark),
                        context.getString(R.string.return_order), 56));
            }
        }
        if (templateType == 16) {
            fields.add(new PrintTemplateField(context.getString(R.string.remark), 87, center));
        }
        return fields;
    }

    /**
     * Builds the editor list for a part and caches it. The full selectable list is built first,
     * and for special types in editing mode it is reordered to the template's order. Values then
     * come from the cached list when the part was loaded before, and from the template section
     * otherwise. FinanceBody fields get default widths, and the result replaces the cached entry.
     * ReceiptHeader falls into the default case and caches an empty list.
     */
    public List<PrintTemplateField> loadPartFields(Part part) {
        PrintTemplate template = getTemplate();

        List<PrintTemplateField> loadedFields = headerFieldMap.get(part);

        List<PrintTemplateField> fields = new ArrayList<>();
        List<PrintTemplate.Field> fieldsFromTemplate = new ArrayList<>();
        int templateType = Template.Type.getBaseType(this.templateType);
        boolean isSpecialType = Template.Type.isSpecialType(this.templateType);

        // Header, Footer and Body read the template without a null check, so a template must be
        // loaded first; the finance parts fall back to empty sections.
        switch (part) {
            case Header:
                fields = buildHeadFields(templateType);
                if (isSpecialType && template.isEditing()) {
                    fields = mergeFieldOrder(fields, template.head.field, template.isNewTemplate());
                }
                fieldsFromTemplate = template.head != null ? template.head.field : new ArrayList<>();
                break;
            case Footer:
                fields = buildFootFields(templateType);
                if (isSpecialType && template.isEditing()) {
                    fields = mergeFieldOrder(fields, template.foot.field, template.isNewTemplate());
                }
                fieldsFromTemplate = template.foot != null ? template.foot.field : new ArrayList<>();
                break;
            case Body:
                fields = buildBodyFields(templateType);
                if (isSpecialType && template.isEditing()) {
                    fields = mergeFieldOrder(fields, template.body.field, template.isNewTemplate());
                }
                fieldsFromTemplate = template.body.field;
                break;
            case FinanceHeader:
                fields = buildFinanceHeaderFields();
                fieldsFromTemplate = template != null && template.head != null ? template.head.field : new ArrayList<>();
                break;
            case FinanceBody:
                fields = buildFinanceBodyFields();
                fieldsFromTemplate = template != null && template.body != null ? template.body.field : new ArrayList<>();
                break;
            case FinanceFooter:
                fields = buildFinanceFooterFields();
                fieldsFromTemplate = template != null && template.foot != null ? template.foot.field : new ArrayList<>();
                break;
            default:
                break;
        }
        // A cached list takes priority over the template, so reloading a part keeps the values of
        // the previous load. The template is used only on the first load of a part.
        if (hasPart(part)) {
            applyFieldValues(fields, loadedFields);
        } else if (template != null) {
            applyTemplateFields(fields, fieldsFromTemplate, template);
        }
        // Only finance body fields get default widths. Other parts keep widths from the template
        // or the cache, or 0 when neither has one.
        if (part == Part.FinanceBody) {
            fillDefaultWidths(fields);
        }
        // Stores the newly built list in place of the old one, so the cache always holds the
        // latest objects returned to the caller.
        headerFieldMap.put(part, fields);
        return fields;
    }

    /**
     * Codes 450 to 459 inclusive, the ten extension attribute types.
     */
    private static boolean isProductAttrCode(int code) {
        return code >= 450 && code <= 459;
    }

    public static int passThrough(int i) {
        return i;
    }

    /**
     * Default finance widths: 16 for the first group of types, 14 for type 59, 12 for 330, 6 for
     * the product and batch group, and 8 for all others.
     */
    private static int getDefaultWidthByType(int type) {
        switch (type) {
            case 58:
            case 52:
            case 55:
            case 409:
            case 1020:
            case 1040:
            case 1045:
            case 1050:
            case 1060:
            case 1061:
            case 1062:
                return 16;
            case 59:
                return 14;
            case 330:
                return 12;
            case 200:
            case 205:
            case 215:
            case 216:
            case 217:
            case 218:
            case 219:
            case 220:
            case 225:
            case 230:
            case 235:
            case 240:
            case 245:
            case 250:
            case 255:
            case 370:
            case 375:
            case 380:
            case 381:
                return 6;
            default:
                return 8;
        }
    }

    /**
     * Product columns that buildBody treats specially when counting width: 205, 210, 215, 216 to
     * 219, 220 to 255 in steps of 5, and 450 to 459.
     */
    public static boolean isAttrFieldType(int type) {
        return type == 205 || type == 210 || type == 215 || type == 220 || type == 225 || type == 230
                || type == 235 || type == 240 || type == 245 || type == 250 || type == 255
                || isProductAttrCode(type) || type == 216 || type == 217 || type == 218 || type == 219;
    }

    /**
     * Inverse of getProductAttrKey. A sort index of 9 to 18 gives type 450 to 459; for example, 12
     * gives 453. Any other index gives -1, which addExtensionAttrFields skips.
     */
    public static int getProductAttrType(String attrKey) {
        int index = AttrUtils.parseAttrSortIndex(attrKey);
        if (index >= 9 && index <= 18) {
            return index - 9 + 450;
        }
        return -1;
    }

    /**
     * Corporation attribute list sorted by AttrUtils. getCorpAttrName and addExtensionAttrFields
     * both read it, so both see the same order.
     */
    public static List<CorpAttr> getCorpAttrs() {
        return AttrUtils.sortAttrsByIndex(CorpSettingUtils.getCorpAttrList());
    }

    /**
     * Widths for template type 9: 6 for 55, 355 and 1040; 8 for 210 and 1020; 5 for 1045, 1050 and
     * 1060; 4 for all others.
     */
    private static int getWidthForType(int type) {
        switch (type) {
            case 55:
            case 355:
            case 1040:
                return 6;
            case 210:
            case 1020:
                return 8;
            case 1045:
            case 1050:
            case 1060:
                return 5;
            default:
                return 4;
        }
    }

    public boolean hasSealEnabled() {
        return sealEnabled;
    }

    /**
     * True once loadPartFields or putPartFields has stored a list for the part. reset clears this
     * by replacing the map.
     */
    public boolean hasPart(Part part) {
        return headerFieldMap.get(part) != null;
    }

    /**
     * True only for raw type 0 with the isProductFlag100000Enabled setting. buildA4Template writes
     * it as value1 of the name field.
     */
    public boolean shouldShowSecondValue() {
        return templateType == 0 && CorpSettingUtils.isProductFlag100000Enabled();
    }

    public PrintTemplate getTemplate() {
        return template;
    }

    public String getFootTitle() {
        return footTitle;
    }

    public int getElementOrder() {
        return elementOrder;
    }

    /**
     * Clears the static instance, so the next getInstance builds a new helper with defaults and
     * freshly read names. This object keeps working for code that still holds a reference to it.
     */
    public void clearInstance() {
        instance = null;
    }

    public void setDotType(Integer dotType) {
        this.dotType = dotType;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setSealEnabled(boolean sealEnabled) {
        this.sealEnabled = sealEnabled;
    }

    public int getFontType() {
        return fontType;
    }

    public void setFootTitle(String footTitle) {
        this.footTitle = footTitle;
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

    public String getHeadTitle() {
        return headTitle;
    }

    public int getMediaPart() {
        return mediaPart;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    public String getMediaPartName() {
        return getPartName(mediaPart);
    }

    /**
     * Only stores the size. Cached part lists are not rebuilt here; they change on the next
     * loadPartFields.
     */
    public void setMediaSize(int mediaSize) {
        this.mediaSize = mediaSize;
    }

    public void setMergeFieldType(int mergeFieldType) {
        this.mergeFieldType = mergeFieldType;
    }

    public int getMediaSize() {
        return mediaSize;
    }

    public void setRowOrder(int rowOrder) {
        this.rowOrder = rowOrder;
    }

    /**
     * Updates only editFieldMap, which buildPreviewTemplate reads; hasPart and buildNamedTemplate
     * do not see it.
     */
    public void setEditFields(Part part, List<PrintTemplateField> fields) {
        editFieldMap.put(part, fields);
    }

    /**
     * Gives the name of the current merge field type through getFieldName; 0 and unmapped types
     * give an empty string.
     */
    public String getMergeFieldName() {
        return getFieldName(mergeFieldType);
    }

    public void setPreviewTemplate(PrintTemplate previewTemplate) {
        this.previewTemplate = previewTemplate;
    }

    public int getMergeFieldType() {
        return mergeFieldType;
    }

    public void setReplica(int replica) {
        this.replica = replica;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public int getRowOrder() {
        return rowOrder;
    }

    public void setInputMode(int inputMode) {
        this.inputMode = inputMode;
    }

    public void setSpecDetails(List<Spec> specDetails) {
        this.specDetails = specDetails;
    }

    public void setSpecsStyle(int specsStyle) {
        this.specsStyle = specsStyle;
    }

    public PrintTemplate getPreviewTemplate() {
        return previewTemplate;
    }

    /**
     * Stores the raw type. Builders take its base through Template.Type.getBaseType where needed,
     * and setTemplate reads it, so call this first.
     */
    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public List<PrintQrCode> getQrCodes() {
        return qrCodes;
    }

    public int getReplica() {
        return replica;
    }

    /**
     * Only media size 4 has no part selection; every other size, unknown ones included, returns
     * true.
     */
    public boolean isMediaPartSupported() {
        return isMediaPartSupported(mediaSize);
    }

    public String getReplicaName() {
        return getReplicaName(replica);
    }

    public boolean isMediaPartSupported(int mediaSize) {
        return mediaSize != 4;
    }

    public List<String> getReplicaNames() {
        return replicaNames;
    }

    public Integer getRotate() {
        return rotate;
    }

    public int getInputMode() {
        return inputMode;
    }

    public List<Spec> getSpecDetails() {
        return specDetails;
    }

    public int getSpecsStyle() {
        return specsStyle;
    }

    /**
     * 0 and 1 share a label, and 2 to 6 have their own. Any other value gives the no-specs label.
     */
    public int getSpecsStyleRes() {
        switch (specsStyle) {
            case 0:
            case 1:
                return R.string.specs_per_line;
            case 2:
                return R.string.merge_specs;
            case 3:
                return R.string.table_specs;
            case 4:
                return R.string.footwear_multiple_spec;
            case 5:
                return R.string.footwear_single_spec;
            case 6:
                return R.string.specs_per_line_merge_rest;
            default:
                return R.string.no_specs;
        }
    }

    public int getTemplateType() {
        return templateType;
    }

    /**
     * Keys of the field-list caches. The three finance parts select the finance builders in
     * loadPartFields, and ReceiptHeader has no case there.
     */
    public enum Part {
        Header, Footer, Body, FinanceHeader, FinanceBody, FinanceFooter, ReceiptHeader
    }
}
