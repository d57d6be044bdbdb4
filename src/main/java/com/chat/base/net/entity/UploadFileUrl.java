package com.chat.base.net.entity;

/** Where to upload a file. */
public class UploadFileUrl {
    public String url;
}
