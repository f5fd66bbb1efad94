package com.selnevo.amaze.module.index.event;

/**
 * Carries no fields; tells detail pages not to go full screen on their own.
 */
public class DisableAutoFullscreenEvent {
}
