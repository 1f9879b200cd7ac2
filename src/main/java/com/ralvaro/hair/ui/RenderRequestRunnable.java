/*
 * UI-thread follow-up to RenderLayersRunnable that asks glView to redraw. It is skipped when
 * glView is null.
 */
package com.ralvaro.hair.ui;

class RenderRequestRunnable implements Runnable {
	final RenderLayersRunnable parent;
	
	RenderRequestRunnable(RenderLayersRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		if (parent.activity.glView != null) {
			parent.activity.glView.requestRender();
		}
	}
}
