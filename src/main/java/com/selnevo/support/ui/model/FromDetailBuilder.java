/*
 * Collects six optional string fields through chained setters and turns them into a JSON object
 * with Gson, so each field name, including topic_id, becomes a JSON key.
 */
package com.selnevo.support.ui.model;

import com.google.gson.Gson;

public class FromDetailBuilder {
	private String id;
	private String type;
	private String tab;
	private String topic_id;
	private String keyword;
	private String url;
	
	public FromDetailBuilder setId(String id){
		this.id = id;
		return this;
	}
	
	public FromDetailBuilder setType(String type){
		this.type = type;
		return this;
	}
	
	public FromDetailBuilder setTab(String tab){
		this.tab = tab;
		return this;
	}
	
	public FromDetailBuilder setTopic_id(String topic_id){
		this.topic_id = topic_id;
		return this;
	}
	
	public FromDetailBuilder setKeyword(String keyword){
		this.keyword = keyword;
		return this;
	}
	
	public FromDetailBuilder setUrl(String url){
		this.url = url;
		return this;
	}

	
	/**
	 * A new Gson with default settings serializes this builder's own fields; fields never set stay
	 * null and are left out, so an untouched builder gives {}.
	 */
	public String generateFromDetailJson(){
		return new Gson().toJson(this);
	}
}
