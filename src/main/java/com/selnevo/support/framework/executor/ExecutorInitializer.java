package com.selnevo.support.framework.executor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.selnevo.support.framework.net.NetworkUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the network state and tells its listeners, on the handler given to init, whether the
 * device is connected and whether that connection is Wi-Fi.
 */
public class ExecutorInitializer {
    private static final ExecutorInitializer instance = new ExecutorInitializer();
    private final List<NetworkListener> listeners = new CopyOnWriteArrayList<>();
    private Handler handler;
    /** The application the receiver is registered with. */
    private Context registeredWith;

    public interface NetworkListener {
        void onNetworkChanged(Context context, boolean connected, boolean wifi);
    }

    public static ExecutorInitializer getInstance() {
        return instance;
    }

    /**
     * Registers once per application: this instance outlives an application created again in the
     * same process.
     */
    public synchronized void init(Context context, Handler handler) {
        this.handler = handler;
        if (registeredWith == context.getApplicationContext()) {
            return;
        }
        registeredWith = context.getApplicationContext();
        registeredWith.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, Intent intent) {
                final boolean connected = NetworkUtils.isNetworkAvailable(context);
                final boolean wifi = NetworkUtils.isWifiConnected(context);
                ExecutorInitializer.this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (NetworkListener listener : listeners) {
                            listener.onNetworkChanged(context, connected, wifi);
                        }
                    }
                });
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void addListener(NetworkListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Object listener) {
        listeners.remove(listener);
    }
}
