package com.selnevo.amaze.module.index.event;

/**
 * Carries no fields; asks the recommend page to refresh.
 */
public class RecommendRefreshEvent {
}
