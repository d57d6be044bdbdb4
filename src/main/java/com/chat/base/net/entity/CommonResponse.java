package com.chat.base.net.entity;

/** The API server's plain answer. */
public class CommonResponse {
    public int status;
    public String msg;
}
