package com.chat.uikit.enity;

/** An entry of the phone's address book; pying is the pinyin of the name the list is sorted by. */
public class MailListEntity {
    public String pying;
}
