package com.selnevo.amaze.module.index.event;

/**
 * Carries no fields; the recommend list has been refreshed.
 */
public class RefreshedEvent {
}
