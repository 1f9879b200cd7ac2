package com.ralvaro.hair.core.render;

import java.util.ArrayList;
import java.util.List;

/**
 * Renderers run one after another, each taking the output of the one before. Runs on the GL
 * thread.
 */
public class RenderChain {
	private final List<BaseGLRenderer> renderers = new ArrayList<BaseGLRenderer>();
	private int outputTextureId = 0;

	public void addRenderer(BaseGLRenderer renderer) {
		renderers.add(renderer);
	}

	public int getRendererCount() {
		return renderers.size();
	}

	public void processInput(int inputTextureId) {
		int textureId = inputTextureId;
		for (BaseGLRenderer renderer : renderers) {
			renderer.processInput(textureId);
			textureId = renderer.getOutputTextureId();
		}
		outputTextureId = textureId;
	}

	/**
	 * The output of the last renderer, after processInput.
	 */
	public int getOutputTextureId() {
		return outputTextureId;
	}

	/**
	 * Releases the renderers' buffers and empties the chain.
	 */
	public void releaseAll() {
		for (BaseGLRenderer renderer : renderers) {
			renderer.clearBufferAndTexture();
		}
		renderers.clear();
		outputTextureId = 0;
	}
}
