package com.selnevo.support.framework.model;

/**
 * The envelope every endpoint answers with: a code (0 is success), a message and the payload.
 */
public class ResponseData<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccessful() {
        return code == 0;
    }
}
