/*
 * Bean for one rank list entry: a level with its begin and end values. Each is mapped by fastjson
 * to a JSON key of the same name, and each defaults to 0.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

public class RankListItemResponse {

	private int level = 0;

	private int levelBegin = 0;

	private int levelEnd = 0;

	@JSONField(name = "level")
	public int getLevel() {
		return level;
	}

	@JSONField(name = "levelBegin")
	public int getLevelBegin() {
		return levelBegin;
	}

	@JSONField(name = "levelEnd")
	public int getLevelEnd() {
		return levelEnd;
	}

	@JSONField(name = "level")
	public void setLevel(int level) {
		this.level = level;
	}

	@JSONField(name = "levelBegin")
	public void setLevelBegin(int levelBegin) {
		this.levelBegin = levelBegin;
	}

	@JSONField(name = "levelEnd")
	public void setLevelEnd(int levelEnd) {
		this.levelEnd = levelEnd;
	}

}
