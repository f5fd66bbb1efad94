/*
 * Holds a remote config entry in memory, with its resource JSON parsed into a Gson tree instead of
 * a string. The constructor parses a stored RemoteSetting's resourceJson, and toRemoteSetting
 * serializes the tree back with the given Gson for storage. RemoteConfigManager converts in both
 * directions and also receives lists of this type from the network.
 */
package com.selnevo.support.framework.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class RemoteResources {
    private String type;
    private long configId;
    private long version;
    private JsonElement resources;

    public RemoteResources(RemoteSetting r) {
        configId = r.getConfigId();
        type = r.getType();
        version = r.getVersion();
        // A null resourceJson leaves resources null, which RemoteConfigManager treats as having no
        // content.
        if (r.getResourceJson() != null) {
            resources = new JsonParser().parse(r.getResourceJson());
        }
    }

    public RemoteSetting toRemoteSetting(Gson gson) {
        RemoteSetting r = new RemoteSetting();
        r.setConfigId(configId);
        r.setType(type);
        r.setVersion(version);
        if (resources != null) {
            r.setResourceJson(gson.toJson(resources));
        }
        return r;
    }

    public long getConfigId() {
        return configId;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public JsonElement getResources() {
        return resources;
    }

    public void setResources(JsonElement resources) {
        this.resources = resources;
    }
}
