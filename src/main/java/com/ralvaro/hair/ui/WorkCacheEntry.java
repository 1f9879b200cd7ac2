package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.GetHairStylistWorksCommentResponse;
import com.ralvaro.hair.api.GetWorkDetailsResponse;

/**
 * What WorkDetailActivity has loaded of one work: its details and its comments, each null until
 * loaded.
 */
class WorkCacheEntry {
	GetWorkDetailsResponse workDetail = null;
	GetHairStylistWorksCommentResponse commentResponse = null;
}
