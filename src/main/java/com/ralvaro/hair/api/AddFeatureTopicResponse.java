/*
 * Extends CommonResponse with one nullable feature topic id, null until setFeatureTopicId assigns
 * it; the field is package-visible.
 */
package com.ralvaro.hair.api;

public class AddFeatureTopicResponse extends CommonResponse {

	Long featureTopicId = null;

	public Long getFeatureTopicId() {
		return this.featureTopicId;
	}

	public void setFeatureTopicId(Long featureTopicId) {
		this.featureTopicId = featureTopicId;
	}

}
