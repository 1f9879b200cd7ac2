package com.ralvaro.hair.ui.view;

/**
 * Told of each step of a two-finger turn, in degrees, clockwise on screen.
 */
public interface MoveListener {
	void onMove(float degrees);
}
