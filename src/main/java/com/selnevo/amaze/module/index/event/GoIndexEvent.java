package com.selnevo.amaze.module.index.event;

/**
 * Carries no fields; asks for the index screen.
 */
public class GoIndexEvent {
}
