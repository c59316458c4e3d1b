/*
 * Shows the visitor record layout as this activity's content.
 */
package com.cytatix.operator.biz.cloudstore.visitor;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBizActivity;

public class VisitorRecordActivity extends BaseBizActivity {
    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_visitor_record);
    }
}
