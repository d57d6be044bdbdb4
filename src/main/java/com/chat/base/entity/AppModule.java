package com.chat.base.entity;

/** One app module as stored in the preferences (JSON). */
public class AppModule {
    public String sid;
    public String name;
    public boolean status;
}
