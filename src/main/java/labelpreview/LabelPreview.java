package labelpreview;

import com.cytatix.operator.pojo.LabelPrintTemplate;

/**
 * A label preview of one paper size: shows a label template filled with sample values. Previews
 * implement either refresh or updateView; each leads to the other.
 */
public interface LabelPreview {
    /**
     * The template to show; set before the first refresh.
     */
    void setTemplate(LabelPrintTemplate template);

    /**
     * Redraws the preview from the template.
     */
    default void refresh() {
        updateView();
    }

    default void updateView() {
        refresh();
    }
}
