/*
 * Holds the reply for one feature topic: the topic object plus a share URL, title and description.
 * All four fields start null and stay null until their setter is called.
 */
package com.ralvaro.hair.api;

public class GetFeatureTopicInfoResponse extends CommonResponse {

	FeatureTopic featureTopic = null;
	String shareURL = null;
	String shareTitle = null;
	String shareDesc = null;
	
	public FeatureTopic getFeatureTopic() {
		return featureTopic;
	}
	
	public String getShareDesc() {
		return shareDesc;
	}
	
	public String getShareTitle() {
		return shareTitle;
	}

	public String getShareURL() {
		return shareURL;
	}

	public void setFeatureTopic(FeatureTopic featureTopic) {
		this.featureTopic = featureTopic;
	}

	public void setShareDesc(String shareDesc) {
		this.shareDesc = shareDesc;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public void setShareURL(String shareURL) {
		this.shareURL = shareURL;
	}

}
