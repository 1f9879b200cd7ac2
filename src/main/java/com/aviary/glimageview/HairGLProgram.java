/*
 * Draws the loaded bitmap, optionally with face-driven hair effects, into whichever framebuffer is
 * bound when draw is called, and reads pixels back as ARGB ints. init creates the BitmapRenderer,
 * the RenderChain and one renderbuffer and framebuffer name. setSize rebuilds the pass-through
 * shader and sizes the bitmap renderer, and draw only clears until it has run. Each draw renders
 * the face data from the shared HairDataCache, or an empty pass, and feeds that output through the
 * chain when it holds renderers. It then blits the final texture with a full-screen quad.
 */
package com.aviary.glimageview;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.opengl.GLES20;

import com.ralvaro.hair.core.FaceDetectResult;
import com.ralvaro.hair.core.HairDataCache;
import com.ralvaro.hair.core.render.BaseGLRenderer;
import com.ralvaro.hair.core.render.BitmapRenderer;
import com.ralvaro.hair.core.render.FacePoint;
import com.ralvaro.hair.core.render.HairFaceData;
import com.ralvaro.hair.core.render.RenderChain;
import com.ralvaro.hair.core.render.ShaderProgram;
import com.ralvaro.hair.util.DebugLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class HairGLProgram implements GLProgram {
	/**
	 * Two triangles in strip order covering clip space from -1 to 1. They are paired index by
	 * index with TEXTURE_COORDS.
	 */
	private static final float[] VERTEX_COORDS = new float[] { //
	-1, -1, //
			1, -1, //
			-1, 1, //
			1, 1 //
	};

	/**
	 * Same corner order as VERTEX_COORDS. Clip corner (-1,-1) gets texture (0,0), so texture row 0
	 * lands at the bottom of the viewport.
	 */
	private static final float[] TEXTURE_COORDS = new float[] { //
	0, 0,//
			1, 0,//
			0, 1,//
			1, 1,//
	};

	private ShaderProgram shaderProgram;
	private BitmapRenderer imageRenderer;
	private RenderChain hairRenderer;
	private HairDataCache dataCache = null;
	/**
	 * Locations are looked up after the shader links. If linking fails, they keep their previous
	 * values.
	 */
	private int textureHandle;
	private int texCoordHandle;
	private int positionHandle;
	/**
	 * Render size, set only by setSize. While it is zero, draw just clears.
	 */
	private int viewWidth = 0;
	private int viewHeight = 0;
	private int imageWidth = 0;
	private int imageHeight = 0;
	/**
	 * GL object names. The value 0 means none, and clearBuffers relies on that to skip deletion.
	 */
	private int renderbufferId = 0;
	private int framebufferId = 0;
	private volatile Matrix matrix = new Matrix();

	public HairGLProgram(HairDataCache dataCache) {
		this.dataCache = dataCache;
	}

	/**
	 * Exchanges bits 0-7 with bits 16-23 and keeps alpha and green. Example: 0xFF112233 becomes
	 * 0xFF332211. RGBA bytes read into little-endian ints appear as 0xAABBGGRR, and the swap turns
	 * them into ARGB.
	 */
	private int swapRedBlue(int src) {
		int dst = 0;

		dst |= src & 0xff000000;
		dst |= (src << 16) & 0x00ff0000;
		dst |= src & 0x0000ff00;
		dst |= (src >> 16) & 0x000000ff;

		return dst;
	}

	private void log(String format) {
		DebugLog.logPair("SimpleGLImageProgram", format);
	}

	/**
	 * If there is no shader or the texture id is 0, this only clears whatever framebuffer is
	 * currently bound, because the bind below has not happened yet.
	 */
	private void drawTextureToFramebuffer(int frameBuffer, int texture) {
		if (shaderProgram == null || texture == 0) {
			GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
			// The clear above uses the previously set clear color; white applies from the next
			// clear on.
			GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
			return;
		}
		
		// bind the current framebuffer
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);

		// The viewport follows the size from setSize, not the bound framebuffer's own size.
		GLES20.glViewport(0, 0, viewWidth, viewHeight);

		// Use the shader program
		shaderProgram.use();

		// Clear the buffer bits
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

		// Set the clear color
		GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);

		// Bind the buffer textures
		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		// The texture is bound to unit 1, and the sampler uniform is set to 1 to match. These two
		// must change together.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
		GLES20.glUniform1i(textureHandle, 1);

		// Client-side vertex arrays need direct native-order buffers, and they are rebuilt on
		// every call. Size: 8 floats * 32 / 8 = 32 bytes.
		FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(VERTEX_COORDS.length
				* Float.SIZE / Byte.SIZE).order(ByteOrder.nativeOrder())
				.asFloatBuffer();

		// Rewinding to 0 after put lets GL read from the first element.
		vertexBuffer.put(VERTEX_COORDS).position(0);

		FloatBuffer texCoordBuffer = ByteBuffer.allocateDirect(TEXTURE_COORDS.length
				* Float.SIZE / Byte.SIZE).order(ByteOrder.nativeOrder())
				.asFloatBuffer();

		texCoordBuffer.put(TEXTURE_COORDS).position(0);

		// Two floats per vertex, tightly packed (stride 0). The arrays behind these handles were
		// enabled in initShaderProgram.
		GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false,
				0, vertexBuffer);

		GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false,
				0, texCoordBuffer);

		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
	}

	/**
	 * Destroys and rebuilds the shader, then sizes the bitmap renderer. This requires init to have
	 * created imageRenderer first.
	 */
	private void initSize(int width, int height) {
		initShaderProgram();

		imageRenderer.initWithRenderSize(width, height);

		viewWidth = width;
		viewHeight = height;

		log("init : width=" + width + ", height=" + height);
	}

	/**
	 * Generates one renderbuffer name and keeps it for clearBuffers to delete.
	 */
	private void createRenderbuffer() {
		int[] renders = new int[1];

		GLES20.glGenRenderbuffers(1, renders, 0);

		renderbufferId = renders[0];
	}

	private void createFramebuffer() {
		int[] frameBuffer = new int[1];

		GLES20.glGenFramebuffers(1, frameBuffer, 0);

		framebufferId = frameBuffer[0];
	}

	/**
	 * Deletes the GL names and zeroes them, so a repeat call skips them. It then releases the
	 * bitmap renderer's buffer and texture and every renderer in the chain. It needs a current GL
	 * context.
	 */
	private void clearBuffers() {
		log("---------------------> clear buffers");

		if (0 != framebufferId) {
			GLES20.glDeleteFramebuffers(1, new int[] { framebufferId }, 0);
			framebufferId = 0;
		}

		if (0 != renderbufferId) {
			GLES20.glDeleteRenderbuffers(1, new int[] { renderbufferId }, 0);
			renderbufferId = 0;
		}

		if (null != imageRenderer) {
			imageRenderer.clearBufferAndTexture();
		}

		if (null != hairRenderer) {
			hairRenderer.releaseAll();
		}
	}

	/**
	 * Pass-through program: positions go straight to clip space, and each fragment is the texture
	 * sample. Both vertex attribute arrays are enabled once here, and drawTextureToFramebuffer
	 * depends on that.
	 */
	private void initShaderProgram() {

		if (null != shaderProgram) {
			shaderProgram.destroy();
			shaderProgram = null;
		}

		final String vs = "" //
				+ "attribute vec4 Position; \n" //
				+ "attribute vec2 TexCoordIn;\n" // 参数(texture 坐标)
				+ "varying vec2 TexCoordOut;\n" //
				+ "" //
				+ "void main(void) {\n" //
				+ "gl_Position = Position;\n" //
				+ "TexCoordOut = TexCoordIn;\n" // 赋值(传递texture 坐标)
				+ "}\n" //
		;

		final String fs = "" //
				+ "varying lowp vec2 TexCoordOut;" // 接受(image texture 坐标)
				+ "uniform sampler2D Texture;" // image texture
				+ "void main(void) {"
				+ "\tlowp vec4 texColor = texture2D(Texture, TexCoordOut.st);"
				+ "\tgl_FragColor = texColor;}";

		shaderProgram = new ShaderProgram();
		shaderProgram.buildProgram(vs, fs);
		shaderProgram.bindAttribute("Position");
		shaderProgram.bindAttribute("TexCoordIn");

		if (shaderProgram.link()) {
			shaderProgram.use();

			positionHandle = shaderProgram.getAttribLocation("Position");
			texCoordHandle = shaderProgram.getAttribLocation("TexCoordIn");
			textureHandle = shaderProgram.getUniformLocation("Texture");

			GLES20.glEnableVertexAttribArray(positionHandle);
			GLES20.glEnableVertexAttribArray(texCoordHandle);

			log("initHairRenderProgram >>>>>>>>>>>");
		}

	}

	@Override
	public void init() {
		// Must run with a current context before setSize, setBitmap or addRenderer, all of which
		// use these objects.
		hairRenderer = new RenderChain();
		imageRenderer = new BitmapRenderer();
		createRenderbuffer();
		createFramebuffer();
	}

	@Override
	public void setSize(int width, int height) {
		initSize(width, height);
	}

	@Override
	public void setBitmap(Bitmap src) {
		if (imageRenderer != null) {
			imageRenderer.setBitmap(src);
		}
		
		if (src != null) {
			imageWidth = src.getWidth();
			imageHeight = src.getHeight();
		}
	}

	@Override
	public void draw(Matrix matrix, RectF rectf) {

		if (imageRenderer == null || viewWidth <= 0 || viewHeight <= 0) {
			GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
			GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
			return;
		}
		
		// Captures the framebuffer bound on entry so the final blit targets it explicitly,
		// whatever the renderers below leave bound.
		int[] res = new int[1];
		GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, res, 0);

		// Face rendering needs both face points and a detection result from the cache. Otherwise
		// the bitmap renderer runs its empty pass. The face index passed is the cache's index plus
		// one.
		FacePoint[] allFacePoints = dataCache.getFacePoints();
		FaceDetectResult faceResult = dataCache.getFaceDetectResult();
		if (null != allFacePoints && null != faceResult) {
			HairFaceData hfData = faceResult.getHairFaceData();
			imageRenderer.renderHairFace(matrix, hfData, dataCache.getFaceIndex() + 1, dataCache.getFrameIndex(),
					allFacePoints);
		} else {
			imageRenderer.processEmpty();
		}

		// The chain runs only when it holds at least one renderer. Otherwise the bitmap renderer's
		// output is shown directly.
		if (hairRenderer != null && hairRenderer.getRendererCount() > 0) {
			hairRenderer.processInput(imageRenderer.getOutputTextureId());
			drawTextureToFramebuffer(res[0], hairRenderer.getOutputTextureId());
			drawTextureToFramebuffer(res[0], hairRenderer.getOutputTextureId());
		} else {
			drawTextureToFramebuffer(res[0], imageRenderer.getOutputTextureId());
			drawTextureToFramebuffer(res[0], imageRenderer.getOutputTextureId());
		}
	}

	/**
	 * Requires init, since init creates the chain.
	 */
	public void addRenderer( BaseGLRenderer renderer ) {
		hairRenderer.addRenderer( renderer );
	}
	
	@Override
	public int[] readPixels(int x, int y, int width, int height) {
		log("***********read image******** left=" + x + ", top=" + y
				+ ", width=" + width + ", height=" + height);
		int[] pixels = null;
		if (width == 0 || height == 0) {
			return pixels;
		}
		
		try {
			pixels = new int[width * height];

			for (int i = 0; i < pixels.length; i++) {
				pixels[i] = 0;
			}

			IntBuffer buffer = IntBuffer.wrap(pixels);
			buffer.position(0);

			// Shifts the rectangle, keeping its size, so it ends inside the view, then pins the
			// start at 0. Example: view height 1920 with y=1800 and height 200 gives y=1720.
			if (y + height > this.viewHeight) {
				y = viewHeight - height;
			}

			if (y < 0) {
				y = 0;
			}

			if (x + width > this.viewWidth) {
				x = viewWidth - width;
			}

			if (x < 0) {
				x = 0;
			}

			GLES20.glFlush();

			GLES20.glReadPixels(x, y, width, height,
					GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);

			log("**********after modified**********error + "
					+ GLES20.glGetError() + " left=" + x + ", top=" + y
					+ ", width=" + width + ", height=" + height);

			// GL returns RGBA bytes; convert each pixel to ARGB order
			for (int i = 0; i < width * height; i++) {
				pixels[i] = this.swapRedBlue(pixels[i]);
			}

			long t1 = System.currentTimeMillis();

			// Swaps row i with row height-1-i through a one-row scratch array, turning GL's
			// bottom-up rows into top-down order. With an odd height, the middle row stays put.
			// Example: width 4, height 3, i=0 swaps indices 0-3 with 8-11.
			int[] updown = new int[width];
			for (int i = 0; i < (height / 2); i++) {
				System.arraycopy(pixels, i * width, updown, 0, width);
				System.arraycopy(pixels, pixels.length - (i * width) - width,
						pixels, i * width, width);
				System.arraycopy(updown, 0, pixels, pixels.length
						- (i * width) - width, width);
			}

			long t2 = System.currentTimeMillis();

			log("up-down mirror costs: " + (t2 - t1));

		} catch (OutOfMemoryError e) {
			// Callers receive null in this case.
			log("OutOfMemory When read image from GL");
			pixels = null;
		}

		return pixels;
	}

	@Override
	public void release() {
		clearBuffers();
	}

	/**
	 * Releases only the chain's renderers, leaving this program's GL names and the bitmap
	 * renderer's texture in place.
	 */
	public void releaseHairRenderer() {
		hairRenderer.releaseAll();
	}

}
