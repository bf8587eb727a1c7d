/*
 * Read-only envelope around each ApiService reply: a status, a message and a payload of type T.
 */
package com.galnoto.winning.api.response;

public class HttpResponse<T> {

    private int status;

    private String message;

    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
