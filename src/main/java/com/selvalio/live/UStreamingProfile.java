/*
 * Holds the settings gathered by UStreamingProfile$Builder, read back through getters. The
 * constructor copies the builder's fields once, so later setter calls on that builder leave an
 * already built profile unchanged. The stream object itself is shared, not duplicated.
 */
package com.selvalio.live;

public class UStreamingProfile {

	/**
	 * Bitrate presets. Among the shown code, only VIDEO_BITRATE_MEDIUM is used, as the builder's
	 * default.
	 */
	public static final int VIDEO_BITRATE_HIGH = 800;
	public static final int VIDEO_BITRATE_LOW = 200;
	public static final int VIDEO_BITRATE_MEDIUM = 600;
	public static final int VIDEO_BITRATE_NORMAL = 400;
	
	private int videoWidth;
	
	private int videoHeight;
	
	private int videoBitrate;
	
	private int fps;
	
	private UStreamingProfile$Stream stream;
	
	private UStreamingProfile(UStreamingProfile$Builder builder) {
		this.stream = builder.stream;
		this.videoWidth = builder.videoEncodingWidth;
		this.videoHeight = builder.videoEncodingHeight;
		this.videoBitrate = builder.videoEncodingBitrate;
		this.fps = builder.videoEncodingFps;
	}
	
	/**
	 * Called by the builder's build(). The byte argument is not read; it only gives this
	 * constructor a signature distinct from the private one.
	 */
	UStreamingProfile(UStreamingProfile$Builder builder, byte b) {
		this(builder);
	}
	
	public int getFps() {
		return fps;
	}
	
	public UStreamingProfile$Stream getStream() {
		return stream;
	}
	
	public int getVideoEncodingBitrate() {
		return videoBitrate;
	}
	
	public int getVideoEncodingHeight() {
		return videoHeight;
	}
	
	public int getVideoEncodingWidth() {
		return videoWidth;
	}
}
