package com.bridenia.volins.bean;

/** A server answer: code 0 is success, -1 a refusal with its message. */
public class BaseResult<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
