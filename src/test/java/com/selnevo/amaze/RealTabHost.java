package com.selnevo.amaze;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Replaces Robolectric's TabHost shadow, which keeps tabs to itself and never adds their views to
 * the TabWidget, so the platform's own TabHost runs (MainActivity's tab bar needs it).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** Lets the platform's TabSpec keep its own indicator and content. */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
