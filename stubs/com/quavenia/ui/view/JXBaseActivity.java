// Stand-in for the unserved JX IM customer-service SDK (com.quavenia): it starts no chat or call;
// base class of its screens.
package com.quavenia.ui.view;

import android.app.Activity;

public abstract class JXBaseActivity extends Activity {
}
