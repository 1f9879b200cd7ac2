/*
 * Holds the suggestion strings for keyword auto-completion. @JSONField pins the key "keywords",
 * and the list is null until set.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class KeywordAutoCompleteResponse extends CommonResponse{

	private List<String> keywords = null;

    @JSONField(name = "keywords")
	public List<String> getKeywords() {
		return keywords;
	}

    @JSONField(name = "keywords")
	public void setKeywords(List<String> keywords) {
		this.keywords = keywords;
	}
	
}
