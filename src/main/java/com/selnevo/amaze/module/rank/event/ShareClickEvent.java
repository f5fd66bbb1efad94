/*
 * Marker event type with no fields or methods, so instances carry no data.
 */
package com.selnevo.amaze.module.rank.event;

public class ShareClickEvent {
}
