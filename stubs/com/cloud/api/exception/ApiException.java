/*
 * Stands in for the maker's networking library (not served): a failure the server reported.
 */
package com.cloud.api.exception;

/**
 * Thrown when the server answers with a code other than success. Its message is the server's
 * error message.
 */
public class ApiException extends RuntimeException {

    private final String errorCode;

    public ApiException(String errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
