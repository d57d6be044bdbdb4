package com.chat.uikit.contacts;

/** A friend in the contacts list; pying is the pinyin of the name the list is sorted by. */
public class FriendUIEntity {
    public String pying;
}
