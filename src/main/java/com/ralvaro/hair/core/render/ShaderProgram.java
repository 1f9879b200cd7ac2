/*
 * Wraps one GL program. buildProgram compiles both shaders and attaches them, bindAttribute
 * numbers attributes as they are bound, and link links the program and checks the result. The
 * calls must come in that order, since attribute bindings take effect only at the next link.
 * destroy deletes both shaders and the program and resets the attribute counter.
 */
package com.ralvaro.hair.core.render;

import android.opengl.GLES20;

import com.ralvaro.hair.util.DebugLog;

/**
 * A GL program built from a vertex and a fragment shader. Attributes bound before link get the
 * locations 0, 1, ... in the order they were bound. Needs the GL thread.
 */
public class ShaderProgram {
	private int programId = 0;
	private int vertexShaderId = 0;
	private int fragmentShaderId = 0;
	private int attributeCount = 0;

	private void log(String message) {
		DebugLog.logPair("ShaderProgram", message);
	}

	private int compileShader(int type, String source) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		int[] status = new int[1];
		GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
		// A failed shader is deleted and 0 is returned, which link checks for.
		if (status[0] == 0) {
			log("compile failed: " + GLES20.glGetShaderInfoLog(shader));
			GLES20.glDeleteShader(shader);
			return 0;
		}
		return shader;
	}

	public void buildProgram(String vertexShader, String fragmentShader) {
		vertexShaderId = compileShader(GLES20.GL_VERTEX_SHADER, vertexShader);
		fragmentShaderId = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
		// The program is created even when a compile failed; link then returns false without
		// linking.
		programId = GLES20.glCreateProgram();
		GLES20.glAttachShader(programId, vertexShaderId);
		GLES20.glAttachShader(programId, fragmentShaderId);
	}

	public void bindAttribute(String name) {
		// Each call takes the next location: the first name bound gets 0, the second gets 1.
		GLES20.glBindAttribLocation(programId, attributeCount++, name);
	}

	/**
	 * False when a shader did not compile or the program did not link.
	 */
	public boolean link() {
		if (vertexShaderId == 0 || fragmentShaderId == 0) {
			return false;
		}
		GLES20.glLinkProgram(programId);
		int[] status = new int[1];
		GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, status, 0);
		// On failure the program id is kept, so destroy still deletes it.
		if (status[0] == 0) {
			log("link failed: " + GLES20.glGetProgramInfoLog(programId));
			return false;
		}
		return true;
	}

	public void use() {
		GLES20.glUseProgram(programId);
	}

	public int getAttribLocation(String name) {
		return GLES20.glGetAttribLocation(programId, name);
	}

	public int getUniformLocation(String name) {
		return GLES20.glGetUniformLocation(programId, name);
	}

	public void destroy() {
		if (vertexShaderId != 0) {
			GLES20.glDeleteShader(vertexShaderId);
			vertexShaderId = 0;
		}
		if (fragmentShaderId != 0) {
			GLES20.glDeleteShader(fragmentShaderId);
			fragmentShaderId = 0;
		}
		if (programId != 0) {
			GLES20.glDeleteProgram(programId);
			programId = 0;
		}
		// Resetting the counter lets the object be built again with locations starting at 0.
		attributeCount = 0;
	}
}
