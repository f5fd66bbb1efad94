/*
 * Collects video encoding settings and a stream for a UStreamingProfile. Each setter returns the
 * builder so calls can be chained. build fills any setting still at -1 with a default, then passes
 * the builder to the profile's package-level constructor, which copies the values.
 */
package com.selvalio.live;

public class UStreamingProfile$Builder {
	/**
	 * -1 marks a setting as unset, and only that exact value is replaced by a default in build.
	 * Any other number, including 0, is kept as given.
	 */
	int videoEncodingWidth = -1;
	
	int videoEncodingHeight = -1;
	
	int videoEncodingBitrate = -1;
	
	int videoEncodingFps = -1;
	
	/**
	 * No default is applied here, so the built profile's stream is null unless setStream was
	 * called.
	 */
	UStreamingProfile$Stream stream;
	
	public static UStreamingProfile createDefault() {
		UStreamingProfile$Builder builder = new UStreamingProfile$Builder();
		return builder.build();
	}
	
	private void initEmptyFieldsWithDefaultValues() {
		// With nothing set, build gives 640x480 at 15 fps and VIDEO_BITRATE_MEDIUM (600).
		if (videoEncodingBitrate == -1)
			videoEncodingBitrate = UStreamingProfile.VIDEO_BITRATE_MEDIUM;
		if (videoEncodingWidth == -1)
			videoEncodingWidth = 640;
		if (videoEncodingHeight== -1)
			videoEncodingHeight = 480;
		if (videoEncodingFps == -1)
			videoEncodingFps = 15;	
	}
	
	public UStreamingProfile build() {
		initEmptyFieldsWithDefaultValues();
		UStreamingProfile profile = new UStreamingProfile(this, (byte) 0);
		return profile;
	}
	
	public UStreamingProfile$Builder setStream(UStreamingProfile$Stream stream) {
		this.stream = stream;
		return this;
	}
	
	public UStreamingProfile$Builder setVideoEncodingBitrate(int videoEncodingBitrate) {
		this.videoEncodingBitrate = videoEncodingBitrate;
		return this;
	}

	public UStreamingProfile$Builder setVideoEncodingFrameRate(int videoEncodingFps) {
		this.videoEncodingFps = videoEncodingFps;
		return this;		
	}

	public UStreamingProfile$Builder setVideoEncodingHeight(int videoEncodingHeight) {
		this.videoEncodingHeight = videoEncodingHeight;
		return this;
	}
	
	public UStreamingProfile$Builder setVideoEncodingWidth(int videoEncodingWidth) {
		this.videoEncodingWidth = videoEncodingWidth;
		return this;
	}
}
