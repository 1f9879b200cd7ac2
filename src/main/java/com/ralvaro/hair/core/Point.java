package com.ralvaro.hair.core;

/**
 * One point of a JSON point list such as [{"x":160,"y":126}, ...].
 */
public class Point {
	private float x;
	private float y;

	public Point() {
	}

	public Point(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}
}
