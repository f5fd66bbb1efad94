package com.selnevo.amaze.module.search.event;

/**
 * Carries no fields; the search history changed.
 */
public class UpdateHistoryEvent {
}
