package com.ralvaro.hair.model.event;

/**
 * Hears the stages of an order refresh.
 */
public interface OrderChangeListener {

	void onOrderChangeListener(OrderChangeEvent event);
}
