/*
 * Rebuilds the editor's GL filter chain for one FilterType, sized to the current glView width and
 * height. It puts that chain into glProgram and then posts a RenderRequestRunnable so the redraw
 * is requested from the UI thread.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.core.render.BaseGLRenderer;
import com.ralvaro.hair.core.render.FilterChainFactory;
import com.ralvaro.hair.core.render.FilterType;

import java.util.List;

class RenderLayersRunnable implements Runnable {
	final HairStyleEditorActivity activity;
	final FilterType layer;
	
	RenderLayersRunnable(HairStyleEditorActivity activity, FilterType layer) {
		this.activity = activity;
		this.layer = layer;
	}
	
	@Override
	public void run() {
		List<BaseGLRenderer> layers = FilterChainFactory.createFilterChain(
				activity,
				layer,
				activity.glView.getWidth(),
				activity.glView.getHeight());
		// The existing hair renderer is released before anything is added. The new layers are then
		// added in the order the factory returns them.
		activity.glProgram.releaseHairRenderer();
		for (BaseGLRenderer renderLayer : layers) {
			activity.glProgram.addRenderer(renderLayer);
		}
		activity.runOnUiThread(new RenderRequestRunnable(this));
	}
}
