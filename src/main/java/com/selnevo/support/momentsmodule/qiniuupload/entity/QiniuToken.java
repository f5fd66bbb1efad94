package com.selnevo.support.momentsmodule.qiniuupload.entity;

/**
 * Upload permission for one file: the key to store it under and the token that allows it.
 */
public class QiniuToken {
    private String key;
    private String token;

    public String getKey() {
        return key;
    }

    public String getToken() {
        return token;
    }
}
