/*
 * Lets account fragments show a progress dialog by forwarding to the host activity.
 */
package com.selnevo.support.accountuimodule.base;

import com.selnevo.support.ui.base.BaseActivity;
import com.selnevo.support.ui.base.BaseFragment;

public class AccountBaseFragment extends BaseFragment {
    /**
     * 显示进度条
     *
     * @param id 要显示的文字
     */
    public void showProgress(String id) {
        AccountBaseActivity activity = getActivity() instanceof AccountBaseActivity
                ? (AccountBaseActivity) getActivity() : null;
        // The cast gives null for any other host, and instanceof is false for null, so the call is
        // then skipped.
        if (activity instanceof BaseActivity) {
            activity.showProgress(id);
        }
    }
}
