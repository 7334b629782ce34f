/*
 * Read-only holder for a reply: a nested status with a code and a message, and a payload whose
 * type the caller picks.
 */
package com.melneren.pai_my.data.model;

/**
 * 服务器返回的统一结构: {"status":{"code":0,"message":""},"data":...}
 */
public class BaseData<T> {
    private Status status;
    private T data;

    public T getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    public static class Status {
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
