/*
 * Lets moments fragments show the host's progress dialog. The call does nothing when the host
 * isn't a MomentBaseActivity or the fragment is detached.
 */
package com.selnevo.support.momentsmodule.base;

import com.selnevo.support.ui.base.BaseFragment;

public class MomentBaseFragment extends BaseFragment {

    public void showProgress(String value) {
        if (getActivity() instanceof MomentBaseActivity) {
            MomentBaseActivity activity = (MomentBaseActivity) getActivity();
            activity.showProgress(value);
        }
    }
}
