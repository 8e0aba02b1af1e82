package com.telvalix.common.android.api.protocol;

/**
 * Envelope of every backend answer: {"code":200,"msg":"...","data":...}.
 * "Success" means code 200; any other code is a failure whose reason is in msg.
 */
public class EntityResponse<T> {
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

    public boolean isSuccess() {
        return code == 200;
    }
}
