/*
 * Pairs a site code or publish domain with a stream id. The one-argument constructor generates a
 * random UUID string as the id, and the two-argument one uses the id given.
 */
package com.selvalio.live;

import java.util.UUID;

public class UStreamingProfile$Stream {
	private String publishDomain;
	
	private String streamId;
			
	public UStreamingProfile$Stream(String siteCodeOrPublishDomain) {
		this.publishDomain = siteCodeOrPublishDomain;
		this.streamId = UUID.randomUUID().toString();
	}
	
	public UStreamingProfile$Stream(String siteCodeOrPublishDomain, String streamId) {
		this.publishDomain = siteCodeOrPublishDomain;
		this.streamId = streamId;
	}
	
	public String getPublishDomain() {
		return publishDomain;
	}
	
	public String getStreamId() {
		return streamId;
	}
}
