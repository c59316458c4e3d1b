/*
 * Registers a Glide app module with manifest module parsing turned off.
 */
package com.quavenia.ui.utils;

import com.bumptech.glide.module.AppGlideModule;

public class JXAppGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
