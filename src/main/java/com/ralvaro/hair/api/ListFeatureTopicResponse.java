/*
 * Holds a page of FeatureTopic entries, with paging fields inherited from CommonListResponse; the
 * list starts null.
 */
package com.ralvaro.hair.api;

import java.util.List;

public class ListFeatureTopicResponse extends CommonListResponse {

	private List<FeatureTopic> featureTopicList = null;

	public List<FeatureTopic> getFeatureTopicList() {
		return featureTopicList;
	}

	public void setFeatureTopicList(List<FeatureTopic> featureTopicList) {
		this.featureTopicList = featureTopicList;
	}

	
}
