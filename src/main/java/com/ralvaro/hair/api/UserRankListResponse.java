/*
 * Response body holding rank list items, bound to the JSON key rankList through the annotated
 * getter and setter; the list stays null until set.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(true)
public class UserRankListResponse {
	
	private List<RankListItemResponse> rankList;
	
	@JSONField(name="rankList")
	public List<RankListItemResponse> getRankList(){
		return rankList;
	}
	
	@JSONField(name="rankList")
	public void setRankList(List<RankListItemResponse> rankList){
		this.rankList = rankList;
	}

}
