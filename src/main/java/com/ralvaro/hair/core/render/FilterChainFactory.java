package com.ralvaro.hair.core.render;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the renderers that apply a filter to the picture of the given size.
 */
public class FilterChainFactory {

	/**
	 * ORIGINAL gives an empty list; the other filters give one pass with their colour matrix.
	 */
	public static List<BaseGLRenderer> createFilterChain(Context context, FilterType type, int width,
			int height) {
		List<BaseGLRenderer> renderers = new ArrayList<BaseGLRenderer>();
		float[] m = type.getMatrix();
		if (m != null) {
			final String fs = "" //
					+ "varying lowp vec2 TexCoordOut;" //
					+ "uniform sampler2D Texture;" //
					+ "void main(void) {" //
					+ "\tlowp vec4 c = texture2D(Texture, TexCoordOut.st);" //
					+ "\tlowp vec3 rgb = vec3(" //
					+ "dot(c.rgb, vec3(" + m[0] + ", " + m[1] + ", " + m[2] + "))," //
					+ "dot(c.rgb, vec3(" + m[3] + ", " + m[4] + ", " + m[5] + "))," //
					+ "dot(c.rgb, vec3(" + m[6] + ", " + m[7] + ", " + m[8] + ")));" //
					+ "\tgl_FragColor = vec4(clamp(rgb, 0.0, 1.0), c.a);}";
			BaseGLRenderer renderer = new BaseGLRenderer(fs);
			renderer.initWithRenderSize(width, height);
			renderers.add(renderer);
		}
		return renderers;
	}
}
