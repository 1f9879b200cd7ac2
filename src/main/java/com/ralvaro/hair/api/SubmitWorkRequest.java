/*
 * Collects a hairstyle work for submission: the pics value and six hair and face attributes, all
 * passed to the Builder constructor at once. An optional maintaince value is set separately
 * through the builder.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.annotation.RequiredParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "submitWork.do")
@LoginRequired(value = true)
public class SubmitWorkRequest extends ApiRequest {
	@RequiredParam(value = "hairTexture")
	String hairTexture;
	@RequiredParam(value = "hairVolume")
	String hairVolume;
	@RequiredParam(value = "hairWave")
	String hairWave;
	@RequiredParam(value = "length")
	String length;
	@RequiredParam(value = "color")
	String color;
	@RequiredParam(value = "faceShape")
	String faceShape;
	@RequiredParam(value = "pics")
	String pics;
	
	/**
	 * The annotation value is spelled maintance while the field is maintaince. The builder setter
	 * writes the field, which stays null if that setter is never called.
	 */
	@RequestParam(value = "maintance")
	String maintaince;

	public static class Builder {
		private SubmitWorkRequest request;
		/**
		 * Takes pics first, then the attributes in the order their fields are declared. Because
		 * all are strings, swapping two arguments still compiles but stores values under the wrong
		 * fields.
		 */
		public Builder(String pics, 
				String hairTexture, String hairVolume, String hairWave, String length, String color, String faceShape) {
			this.request = new SubmitWorkRequest();
			request.pics = pics;
			request.hairTexture = hairTexture;
			request.hairVolume = hairVolume;
			request.hairWave = hairWave;
			request.length = length;
			request.color = color;
			request.faceShape = faceShape;
		}
		public SubmitWorkRequest create() {
			return this.request;
		}
		
		public Builder setMaintaince (String maintaince) {
			request.maintaince = maintaince;
			return this;
		}
	}
}
