package com.sina.weibo.sdk.api;

/* Stand-in for the Weibo SDK's TextObject: the text part of a share message (g = text). */
public class TextObject {
	public String g;
}
