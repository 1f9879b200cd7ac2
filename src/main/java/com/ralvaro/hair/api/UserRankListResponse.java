package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralvaro.hair.annotation.ResponseConfig;

import java.util.List;

@ResponseConfig(true)
public class UserRankListResponse {
	
	private List<RankListItemResponse> rankList;
	
	/**
	 * Reads and writes the rankList key. The list stays null if the key is absent.
	 */
	@JSONField(name="rankList")
	public List<RankListItemResponse> getRankList(){
		return rankList;
	}
	
	@JSONField(name="rankList")
	public void setRankList(List<RankListItemResponse> rankList){
		this.rankList = rankList;
	}

}
