package com.selnevo.amaze.module.index.event;

/**
 * Carries no fields; the tab set changed, so the tab icons are redrawn.
 */
public class ModifyTabEvent {
}
