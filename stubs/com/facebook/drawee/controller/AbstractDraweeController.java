// Stand-in for Fresco's com.facebook.drawee.controller.AbstractDraweeController: a controller with an
// id that, once attached to a drawee view, loads its image into the view's hierarchy.
package com.facebook.drawee.controller;

import android.content.Context;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractDraweeController implements DraweeController {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final String id = "controller_" + NEXT_ID.getAndIncrement();

    protected AbstractDraweeController() {
    }

    public String getId() {
        return id;
    }

    /**
     * Stand-in wiring (called by SimpleDraweeView.setController): load the image into the hierarchy
     * now, on the calling thread, and report to the controller listener.
     */
    public abstract void attachTo(Context context, GenericDraweeHierarchy hierarchy);
}
