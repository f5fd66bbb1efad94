package com.selnevo.amaze.event;

import com.g.a.b_2;

/**
 * Gives code without a screen of its own (fragments' scroll listeners, view holders) the app's
 * event bus. The application hands its bus in through initBus.
 */
public class EventBusManager {

    private b_2 bus;

    private volatile static EventBusManager instance = null;

    public static EventBusManager getInstance() {
        if (instance == null) {
            synchronized (EventBusManager.class) {
                if (instance == null) {
                    instance = new EventBusManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until initBus has been called.
     */
    public b_2 getBus() {
        return bus;
    }

    public void initBus(b_2 bus) {
        this.bus = bus;
    }
}
