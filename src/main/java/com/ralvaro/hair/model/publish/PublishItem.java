package com.ralvaro.hair.model.publish;

/**
 * An item on its way to the server, as PublishListener hears of it.
 */
public class PublishItem {
}
