/*
 * Lets the generated component inject members into a KpMiniSceneActivity.
 */
package com.cytatix.operator.biz.more.setting.corporation;

public interface KpMiniSceneInjector {
    void injectKpMiniScene(KpMiniSceneActivity activity);
}
