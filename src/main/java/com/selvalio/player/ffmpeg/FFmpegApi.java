package com.selvalio.player.ffmpeg;

/**
 * The class is ffmeg jni
 */

public class FFmpegApi {

    /**
     * Native method. The JNI library must be loaded before the first call, or it throws
     * UnsatisfiedLinkError.
     */
    public native static String av_base64_encode(byte[] encode);

}
