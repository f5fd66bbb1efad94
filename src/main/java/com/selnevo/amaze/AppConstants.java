package com.selnevo.amaze;

/**
 * Build constants of the app.
 */
public class AppConstants {
    /** The app's version code; also handed to the IM service as the business id of push tokens. */
    public static final int versionCode = 1;
}
