package com.ralvaro.hair.push;

/**
 * 通知消息
 */
public class PushBroadcastMessage extends BasePushContentMessage {
}
