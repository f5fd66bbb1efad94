/*
 * Requests the device location and uses the city name to load the start page. The result is posted
 * as a StartPageEvent on the presenter's bus, where SplashActivity receives it.
 */
package com.selnevo.amaze.module.splash;

import android.net.Uri;
import android.util.Log;

import com.selnevo.amaze.model.media.StartPageRepository;
import com.selnevo.amaze.model.startpage.StartPage;
import com.selnevo.amaze.module.splash.event.StartPageEvent;
import com.selnevo.locationsdk.LocationHelper;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;

public class StartPageLoader extends BasePresenter {
    public StartPageLoader(PresenterView presenterView) {
        super(presenterView);
        LocationHelper.getInstance().requestLocation(new LocationHelper.ResultCallback<String>() {
            @Override
            public void onResult(String cityName) {
                Log.v("amapLocation", cityName);
                // The city name is URI-encoded before the request. A failed load posts nothing, so
                // the splash keeps its default wait.
                StartPageRepository.getInstance().getStartPage(Uri.encode(cityName),new NetworkUtils.ResultListener<StartPage>() {
                    @Override
                    public void onError(String error) {
                        
                    }

                    @Override
                    public void onSuccess(StartPage result) {
                        getBus().post(new StartPageEvent(result));
                    }
                });
                // Location requests stop after the first result arrives.
                LocationHelper.getInstance().stop();
            }
        });
    }
}
