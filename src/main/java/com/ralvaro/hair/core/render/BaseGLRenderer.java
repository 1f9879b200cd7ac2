package com.ralvaro.hair.core.render;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * One render pass: draws its input texture through a fragment shader into a texture of its own,
 * which the next pass or the screen takes as input. The fragment shader reads the input as the
 * sampler Texture at TexCoordOut. GL objects are made on first use, on the GL thread.
 */
public class BaseGLRenderer {
	static final String VERTEX_SHADER = "" //
			+ "attribute vec4 Position;\n" //
			+ "attribute vec2 TexCoordIn;\n" //
			+ "varying vec2 TexCoordOut;\n" //
			+ "void main(void) {\n" //
			+ "gl_Position = Position;\n" //
			+ "TexCoordOut = TexCoordIn;\n" //
			+ "}\n";

	/**
	 * Full clip-space quad in triangle-strip order: bottom-left, bottom-right, top-left, top-right.
	 */
	static final float[] VERTEX_COORDS = new float[] { -1, -1, 1, -1, -1, 1, 1, 1 };

	/**
	 * Texture corners for the quad, keeping a texture rendered by another pass upright.
	 */
	static final float[] TEXTURE_COORDS = new float[] { 0, 0, 1, 0, 0, 1, 1, 1 };

	private final String fragmentShader;
	private ShaderProgram shaderProgram = null;
	protected int width = 0;
	protected int height = 0;
	private int framebufferId = 0;
	private int textureId = 0;

	public BaseGLRenderer(String fragmentShader) {
		this.fragmentShader = fragmentShader;
	}

	/**
	 * Sets the size of the output; the buffers of an earlier size are released.
	 */
	public void initWithRenderSize(int width, int height) {
		clearBufferAndTexture();
		this.width = width;
		this.height = height;
	}

	public void processInput(int inputTextureId) {
		bindFramebuffer();
		GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		drawTexture(inputTextureId, TEXTURE_COORDS);
	}

	public int getOutputTextureId() {
		return textureId;
	}

	/**
	 * Binds the output, making it first, and sets the viewport to its size.
	 */
	protected void bindFramebuffer() {
		if (framebufferId == 0) {
			textureId = createTexture();
			GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
					GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
			int[] ids = new int[1];
			GLES20.glGenFramebuffers(1, ids, 0);
			framebufferId = ids[0];
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
			GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
					GLES20.GL_TEXTURE_2D, textureId, 0);
		}
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
		GLES20.glViewport(0, 0, width, height);
	}

	/**
	 * A new texture, bound, that samples linearly and clamps at its edges.
	 */
	static int createTexture() {
		int[] ids = new int[1];
		GLES20.glGenTextures(1, ids, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		return ids[0];
	}

	static void deleteTexture(int textureId) {
		if (textureId != 0) {
			GLES20.glDeleteTextures(1, new int[] { textureId }, 0);
		}
	}

	static FloatBuffer toBuffer(float[] values) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * Float.SIZE / Byte.SIZE)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values).position(0);
		return buffer;
	}

	/**
	 * Builds a program with the attributes Position (location 0) and TexCoordIn (location 1).
	 */
	static ShaderProgram buildProgram(String fragmentShader) {
		ShaderProgram program = new ShaderProgram();
		program.buildProgram(VERTEX_SHADER, fragmentShader);
		program.bindAttribute("Position");
		program.bindAttribute("TexCoordIn");
		program.link();
		return program;
	}

	/**
	 * Draws the texture over the whole bound output.
	 */
	protected void drawTexture(int inputTextureId, float[] texCoords) {
		if (shaderProgram == null) {
			shaderProgram = buildProgram(fragmentShader);
		}
		shaderProgram.use();
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTextureId);
		GLES20.glUniform1i(shaderProgram.getUniformLocation("Texture"), 0);
		GLES20.glEnableVertexAttribArray(0);
		GLES20.glEnableVertexAttribArray(1);
		GLES20.glVertexAttribPointer(0, 2, GLES20.GL_FLOAT, false, 0, toBuffer(VERTEX_COORDS));
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, toBuffer(texCoords));
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
	}

	/**
	 * Releases the output buffer, its texture and the program; they are made again on next use.
	 */
	public void clearBufferAndTexture() {
		if (framebufferId != 0) {
			GLES20.glDeleteFramebuffers(1, new int[] { framebufferId }, 0);
			framebufferId = 0;
		}
		deleteTexture(textureId);
		textureId = 0;
		if (shaderProgram != null) {
			shaderProgram.destroy();
			shaderProgram = null;
		}
	}
}
