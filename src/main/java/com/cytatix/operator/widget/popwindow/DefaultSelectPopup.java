/*
 * Binds the list popup to SelectOption items and passes no context or data.
 */
package com.cytatix.operator.widget.popwindow;

import selection.SelectOption;

public class DefaultSelectPopup extends SelectListPopup<SelectOption> {
    protected DefaultSelectPopup() {
        super(null, null);
    }
}
