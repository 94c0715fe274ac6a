/*
 * Stands in for the maker's networking library (not served): the envelope every server answer
 * comes in.
 */
package com.cloud.api.result;

/**
 * The server's envelope: a result code ("0" means success), a message and the payload.
 *
 * @param <T> type of the payload
 */
public class ApiResponse<T> {

    private String code;

    private String message;

    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * @return true when the server answered with code "0"
     */
    public boolean isSuccess() {
        return "0".equals(code);
    }
}
