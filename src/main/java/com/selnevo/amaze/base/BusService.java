/*
 * Android service that ties its event bus registration to its own lifecycle: it registers itself
 * on the bus from FrameworkApplication in onCreate and unregisters in onDestroy. onBind returns
 * null, so binding to it yields no interface.
 */
package com.selnevo.amaze.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.selnevo.support.framework.FrameworkApplication;
import com.squareup.otto.Bus;

public class BusService extends Service{
    /**
     * Guards registerBus and unregisterBus so neither runs twice in a row for the same instance.
     */
    private boolean registered = false;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected Bus getEventBus() {
        return FrameworkApplication.fromContext(this).getBridge();
    }

    private void registerBus() {
        if (!registered) {
            getEventBus().register(this);
            registered = true;
        }
    }

    private void unregisterBus() {
        if (registered) {
            getEventBus().unregister(this);
            registered = false;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterBus();
    }
}
