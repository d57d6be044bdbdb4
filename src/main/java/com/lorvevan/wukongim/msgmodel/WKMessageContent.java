package com.lorvevan.wukongim.msgmodel;

/** The content of one IM message (type only here: a message batch carries it). */
public class WKMessageContent {
}
