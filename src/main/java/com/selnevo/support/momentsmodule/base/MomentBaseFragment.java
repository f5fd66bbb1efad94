package com.selnevo.support.momentsmodule.base;

import com.selnevo.support.framework.d_2;

public class MomentBaseFragment extends d_2 {

    public void showProgress(String value) {
        // Does nothing while detached, when getActivity() is null, or when hosted by any other
        // activity type.
        if (getActivity() instanceof MomentBaseActivity) {
            MomentBaseActivity activity = (MomentBaseActivity) getActivity();
            activity.showProgress(value);
        }
    }
}
