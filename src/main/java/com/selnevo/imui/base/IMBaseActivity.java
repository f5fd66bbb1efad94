package com.selnevo.imui.base;

import com.selnevo.support.ui.base.BaseActivity;

/**
 * Base of the IM screens. Navigation by URI (startActivity(String), startActivityForResult(String,
 * int)) and getExtraData come from BaseActivity.
 */
public class IMBaseActivity extends BaseActivity {
}
