/*
 * Declares empty View and Presenter types for the image preview screen and the extra key "path",
 * the same key IMActivityRouter fills for image-preview.
 */
package com.selnevo.imui.presentation.presenter;

import com.selnevo.photopicker.base.IBasePresenter;
import com.selnevo.photopicker.base.IBaseView;

public interface ImagePreviewContract {
    String INTENT_PATH = "path";

    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter {
    }
}
