/*
 * Starts a logo image fetch as soon as the presenter is built, and posts a successful result on
 * the presenter's bus as a LogoImageEvent for subscribers to pick up.
 */
package com.selnevo.amaze.module.play;

import com.selnevo.amaze.model.logo.LogoImageRepository;
import com.selnevo.amaze.model.models.LogoImage;
import com.selnevo.amaze.module.play.event.LogoImageEvent;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;

public class LogoPresenter extends BasePresenter {
    public LogoPresenter(PresenterView presenterView) {
        super(presenterView);

        LogoImageRepository.getInstance().loadLogoImage(new NetworkUtils.ResultListener<LogoImage>() {
            // On failure nothing is posted, so subscribers receive no event for a failed load.
            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(LogoImage result) {
                getBus().post(new LogoImageEvent(result));
            }
        });
    }
}
