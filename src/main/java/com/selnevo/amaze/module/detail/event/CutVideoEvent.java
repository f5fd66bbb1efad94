package com.selnevo.amaze.module.detail.event;

/**
 * Carries no fields; posted once the detail content has slid away, to move on from the current
 * video.
 */
public class CutVideoEvent {
}
