/*
 * An activity that only shows the share layout and has no other behaviour.
 */
package com.selnevo.amaze.module.webview;

import android.os.Bundle;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;

public class ShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

    }
}
