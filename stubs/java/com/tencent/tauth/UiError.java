package com.tencent.tauth;

/* Stand-in for the QQ Connect SDK's UiError: the error type handed to IUiListener.onError. */
public class UiError {
}
