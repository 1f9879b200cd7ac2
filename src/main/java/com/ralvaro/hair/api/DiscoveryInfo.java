/*
 * One block of a discovery feed: a type code plus lists of activities, feature topics, product
 * topics and talent users. InfoType's codes are not contiguous (0, 1, 3, 5, 8, 9), so a code
 * cannot serve as an ordinal or array index; match it by comparing with each constant's type.
 */
package com.ralvaro.hair.api;

import java.util.List;

public class DiscoveryInfo {

	public static enum InfoType {

		BANNER(0),

		PRODUCT_TOPIC_SIX(1),
		
		TALENT(3),

		FEATURE_TOPIC(5),

		PRODUCT_TOPIC_ONE(8),

		PRODUCT_TOPIC_FOUR(9);

		public int type;

		private InfoType(final int type) {
			this.type = type;
		}

	}

	private List<ActivityItem> activities;

	private List<FeatureTopic> featureTopics;

	private List<ProductTopic> productTopics;

	private List<UserBasicInfoBean> talents;

	/**
	 * Boxed and may be null; the class does not check that it equals one of the InfoType codes.
	 */
	private Integer type;

	public List<ActivityItem> getActivities() {
		return activities;
	}

	public List<FeatureTopic> getFeatureTopics() {
		return featureTopics;
	}

	public List<ProductTopic> getProductTopics() {
		return productTopics;
	}

	public List<UserBasicInfoBean> getTalents() {
		return talents;
	}

	public Integer getType() {
		return type;
	}

	public void setActivities(List<ActivityItem> activities) {
		this.activities = activities;
	}

	public void setFeatureTopics(List<FeatureTopic> featureTopics) {
		this.featureTopics = featureTopics;
	}

	public void setProductTopics(List<ProductTopic> productTopics) {
		this.productTopics = productTopics;
	}

	public void setTalents(List<UserBasicInfoBean> talents) {
		this.talents = talents;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}
