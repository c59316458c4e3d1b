/*
 * Parameters for a print request: who prints, which order, part order or task, the page range,
 * language, printer mode and template.
 */
package com.cytatix.operator.pojo;

public class WebPrinter {
    public long staffId;
    public long corpId;
    public int systemType;
    public long orderId;
    public long partOrderId;
    public long taskId;
    public Integer startPage, endPage;

    public String language;
    /**
     * Defaults to the app screenshot mode unless the caller sets another PRINTER_TYPE value.
     */
    public String printer = PRINTER_TYPE.SCREENSHOTS;
    public long templateId;

    /**
     * Includes only staffId, orderId, templateId, language and printer; corpId, the page range and
     * the other ids are left out.
     */
    @Override
    public String toString() {
        return "WebPrinter{" +
                "staffId=" + staffId +
                ", orderId=" + orderId +
                ", templateId=" + templateId +
                ", language='" + language + '\'' +
                ", printer='" + printer + '\'' +
                '}';
    }

    public interface PRINTER_TYPE {
        String PREVIEW = "cloud_screenshots";
        String SCREENSHOTS = "app_screenshots";

        String ANDROID_APP_PDF = "android_app_pdf";
    }
}
