package com.ralvaro.hair.core.render;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Draws the photo, and a hairstyle over it, into its output texture. The style's model picture is
 * laid over the photo as a grid that a moving-least-squares deformation bends so the model's
 * reference points land on the face points; the hair mask makes everything but the hair
 * transparent, and a dye colour, when given, tints the hair by its brightness.
 */
public class BitmapRenderer extends BaseGLRenderer {
	/**
	 * Texture corners that turn the photo upright: its top row goes to the top of the output.
	 */
	private static final float[] PHOTO_TEXTURE_COORDS = new float[] { 0, 1, 1, 1, 0, 0, 1, 0 };

	private static final String COPY_SHADER = "" //
			+ "varying lowp vec2 TexCoordOut;" //
			+ "uniform sampler2D Texture;" //
			+ "void main(void) {" //
			+ "\tgl_FragColor = texture2D(Texture, TexCoordOut.st);}";

	private static final String HAIR_SHADER = "" //
			+ "varying lowp vec2 TexCoordOut;" //
			+ "uniform sampler2D Texture;" //
			+ "uniform sampler2D Mask;" //
			+ "uniform lowp vec3 HairColor;" //
			+ "uniform lowp float Dye;" //
			+ "void main(void) {" //
			+ "\tlowp vec4 hair = texture2D(Texture, TexCoordOut.st);" //
			+ "\tlowp float alpha = texture2D(Mask, TexCoordOut.st).r;" //
			+ "\tlowp float lum = dot(hair.rgb, vec3(0.299, 0.587, 0.114));" //
			+ "\tlowp vec3 dyed = clamp(HairColor * lum * 2.0, 0.0, 1.0);" //
			+ "\tgl_FragColor = vec4(mix(hair.rgb, dyed, Dye), alpha);}";

	/**
	 * Cells of the deformation grid across and down the model picture.
	 */
	private static final int GRID_COLUMNS = 16;
	private static final int GRID_ROWS = 20;

	private Bitmap photo = null;
	private boolean photoChanged = false;
	private int photoWidth = 0;
	private int photoHeight = 0;
	private int photoTextureId = 0;

	private int hairTextureId = 0;
	private int maskTextureId = 0;
	private int loadedFrameIndex = -1;
	private ShaderProgram hairProgram = null;

	public BitmapRenderer() {
		super(COPY_SHADER);
	}

	/**
	 * The photo is loaded into a texture when it is next drawn. A null bitmap keeps the photo.
	 */
	public void setBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			photo = bitmap;
			photoWidth = bitmap.getWidth();
			photoHeight = bitmap.getHeight();
			photoChanged = true;
		}
	}

	/**
	 * Draws the photo alone.
	 */
	public void processEmpty() {
		bindFramebuffer();
		GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		drawPhoto();
	}

	/**
	 * Draws the photo and, when there is a face, the hair of data fitted to the face points (image
	 * pixels of the photo, mapped through matrix). frameIndex tells a changed hairstyle, whose
	 * pictures are then loaded again.
	 */
	public void renderHairFace(Matrix matrix, HairFaceData data, int faceCount, int frameIndex,
			FacePoint[] points) {
		processEmpty();
		if (data == null || faceCount <= 0 || photoWidth == 0 || photoHeight == 0
				|| data.getHairBitmap() == null || data.getMaskBitmap() == null) {
			return;
		}
		if (frameIndex != loadedFrameIndex) {
			deleteTexture(hairTextureId);
			deleteTexture(maskTextureId);
			hairTextureId = loadTexture(data.getHairBitmap());
			maskTextureId = loadTexture(data.getMaskBitmap());
			loadedFrameIndex = frameIndex;
		}
		float[] stylePoints = data.getStylePoints();
		int count = Math.min(stylePoints.length / 2, points.length);
		if (count == 0) {
			return;
		}
		float[] target = new float[count * 2];
		for (int i = 0; i < count; i++) {
			target[2 * i] = points[i].x;
			target[2 * i + 1] = points[i].y;
		}
		if (matrix != null) {
			matrix.mapPoints(target);
		}
		drawHair(data, stylePoints, target, count);
	}

	private void drawPhoto() {
		if (photoChanged) {
			deleteTexture(photoTextureId);
			photoTextureId = loadTexture(photo);
			photoChanged = false;
		}
		if (photoTextureId != 0) {
			drawTexture(photoTextureId, PHOTO_TEXTURE_COORDS);
		}
	}

	private static int loadTexture(Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled()) {
			return 0;
		}
		int id = createTexture();
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
		return id;
	}

	private void drawHair(HairFaceData data, float[] stylePoints, float[] target, int count) {
		int hairWidth = data.getHairBitmap().getWidth();
		int hairHeight = data.getHairBitmap().getHeight();
		int columns = GRID_COLUMNS + 1;
		int rows = GRID_ROWS + 1;
		float[] positions = new float[columns * rows * 2];
		float[] texCoords = new float[columns * rows * 2];
		float[] mapped = new float[2];
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				int v = r * columns + c;
				float sx = hairWidth * c / (float) GRID_COLUMNS;
				float sy = hairHeight * r / (float) GRID_ROWS;
				deform(stylePoints, target, count, sx, sy, mapped);
				// Image pixels of the photo to clip space; the top row of the photo is at +1.
				positions[2 * v] = 2.0f * mapped[0] / photoWidth - 1.0f;
				positions[2 * v + 1] = 1.0f - 2.0f * mapped[1] / photoHeight;
				texCoords[2 * v] = c / (float) GRID_COLUMNS;
				texCoords[2 * v + 1] = r / (float) GRID_ROWS;
			}
		}
		short[] indices = new short[GRID_COLUMNS * GRID_ROWS * 6];
		int i = 0;
		for (int r = 0; r < GRID_ROWS; r++) {
			for (int c = 0; c < GRID_COLUMNS; c++) {
				short topLeft = (short) (r * columns + c);
				short bottomLeft = (short) (topLeft + columns);
				indices[i++] = topLeft;
				indices[i++] = bottomLeft;
				indices[i++] = (short) (topLeft + 1);
				indices[i++] = (short) (topLeft + 1);
				indices[i++] = bottomLeft;
				indices[i++] = (short) (bottomLeft + 1);
			}
		}
		ShortBuffer indexBuffer = ByteBuffer.allocateDirect(indices.length * Short.SIZE / Byte.SIZE)
				.order(ByteOrder.nativeOrder()).asShortBuffer();
		indexBuffer.put(indices).position(0);

		if (hairProgram == null) {
			hairProgram = buildProgram(HAIR_SHADER);
		}
		hairProgram.use();
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, hairTextureId);
		GLES20.glUniform1i(hairProgram.getUniformLocation("Texture"), 0);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTextureId);
		GLES20.glUniform1i(hairProgram.getUniformLocation("Mask"), 2);
		float[] color = data.getColor();
		if (color != null && color.length >= 3) {
			GLES20.glUniform3f(hairProgram.getUniformLocation("HairColor"), color[0], color[1], color[2]);
			GLES20.glUniform1f(hairProgram.getUniformLocation("Dye"), 1.0f);
		} else {
			GLES20.glUniform3f(hairProgram.getUniformLocation("HairColor"), 0, 0, 0);
			GLES20.glUniform1f(hairProgram.getUniformLocation("Dye"), 0.0f);
		}
		GLES20.glEnableVertexAttribArray(0);
		GLES20.glEnableVertexAttribArray(1);
		GLES20.glVertexAttribPointer(0, 2, GLES20.GL_FLOAT, false, 0, toBuffer(positions));
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, toBuffer(texCoords));
		GLES20.glEnable(GLES20.GL_BLEND);
		// The photo's alpha stays as it is, so the output stays opaque.
		GLES20.glBlendFuncSeparate(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA,
				GLES20.GL_ZERO, GLES20.GL_ONE);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indices.length, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
		GLES20.glDisable(GLES20.GL_BLEND);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
	}

	/**
	 * Affine moving-least-squares deformation of (x, y) by the point pairs from -> to: each pair
	 * weighs by the inverse square of its distance, so a point on a source point goes to its target.
	 */
	static void deform(float[] from, float[] to, int count, float x, float y, float[] out) {
		float weightSum = 0;
		float px = 0, py = 0, qx = 0, qy = 0;
		float[] weights = new float[count];
		for (int i = 0; i < count; i++) {
			float dx = from[2 * i] - x;
			float dy = from[2 * i + 1] - y;
			float d2 = dx * dx + dy * dy;
			if (d2 < 1e-6f) {
				out[0] = to[2 * i];
				out[1] = to[2 * i + 1];
				return;
			}
			weights[i] = 1.0f / d2;
			weightSum += weights[i];
			px += weights[i] * from[2 * i];
			py += weights[i] * from[2 * i + 1];
			qx += weights[i] * to[2 * i];
			qy += weights[i] * to[2 * i + 1];
		}
		px /= weightSum;
		py /= weightSum;
		qx /= weightSum;
		qy /= weightSum;
		// A = sum w p^T p and B = sum w p^T q over the centred points; the map is (v - p*) A^-1 B + q*.
		float a00 = 0, a01 = 0, a11 = 0;
		float b00 = 0, b01 = 0, b10 = 0, b11 = 0;
		for (int i = 0; i < count; i++) {
			float hx = from[2 * i] - px;
			float hy = from[2 * i + 1] - py;
			float gx = to[2 * i] - qx;
			float gy = to[2 * i + 1] - qy;
			a00 += weights[i] * hx * hx;
			a01 += weights[i] * hx * hy;
			a11 += weights[i] * hy * hy;
			b00 += weights[i] * hx * gx;
			b01 += weights[i] * hx * gy;
			b10 += weights[i] * hy * gx;
			b11 += weights[i] * hy * gy;
		}
		float det = a00 * a11 - a01 * a01;
		float vx = x - px;
		float vy = y - py;
		if (Math.abs(det) < 1e-6f) {
			// Points on one line give no affine map; the grid is only moved.
			out[0] = vx + qx;
			out[1] = vy + qy;
			return;
		}
		float i00 = a11 / det;
		float i01 = -a01 / det;
		float i11 = a00 / det;
		float m00 = i00 * b00 + i01 * b10;
		float m01 = i00 * b01 + i01 * b11;
		float m10 = i01 * b00 + i11 * b10;
		float m11 = i01 * b01 + i11 * b11;
		out[0] = vx * m00 + vy * m10 + qx;
		out[1] = vx * m01 + vy * m11 + qy;
	}

	@Override
	public void clearBufferAndTexture() {
		super.clearBufferAndTexture();
		deleteTexture(photoTextureId);
		photoTextureId = 0;
		photoChanged = photo != null;
		deleteTexture(hairTextureId);
		deleteTexture(maskTextureId);
		hairTextureId = 0;
		maskTextureId = 0;
		loadedFrameIndex = -1;
		if (hairProgram != null) {
			hairProgram.destroy();
			hairProgram = null;
		}
	}
}
