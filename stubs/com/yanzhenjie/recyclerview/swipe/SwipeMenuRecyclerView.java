// Stand-in for the unserved old SwipeRecyclerView 1.x (com.yanzhenjie:recyclerview-swipe): its
// SwipeMenuRecyclerView is the served com.yanzhenjie.recyclerview:x SwipeRecyclerView under the
// old name, so swipe menus and drag work through the served library.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SwipeMenuRecyclerView extends SwipeRecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
