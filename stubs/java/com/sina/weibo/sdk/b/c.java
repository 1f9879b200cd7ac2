package com.sina.weibo.sdk.b;

/* Stand-in for the Weibo SDK's exception type (obfuscated b.c). */
public class c extends Exception {
}
