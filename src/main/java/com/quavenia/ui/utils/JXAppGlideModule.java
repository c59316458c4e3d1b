package com.quavenia.ui.utils;

import module.BaseImageModule;

public class JXAppGlideModule extends BaseImageModule {
    /**
     * Returning false turns off manifest parsing for this module.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
