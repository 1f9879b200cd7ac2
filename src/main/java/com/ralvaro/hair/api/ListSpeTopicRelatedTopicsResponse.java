/*
 * Holds the decoded reply of a related-topics listing: paging values (mark, page, pre,
 * totalNumber), an error code, a time stamp and a list of editor-choice topic entries. Each getter
 * and setter pair carrying @JSONField is bound by fastjson to the JSON key of that name. The time
 * stamp pair has no annotation and maps by fastjson's default property naming.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ListSpeTopicRelatedTopicsResponse {
	private int error;
	private long mark;
	private int page;
	private int pre;
	private int totalNumber;
	/**
	 * Stays null until the setter runs, so a reply without this key gives callers null rather than
	 * an empty list.
	 */
	private List<ListEditorChoiceTopicResponse.EditorChoiceTopic> editorChoiceTopicList = null;
	private long timeStamp = 0;

	@JSONField(name = "editorChoiceTopicList")
	public List<ListEditorChoiceTopicResponse.EditorChoiceTopic> getEditorChoiceTopicList() {
		return editorChoiceTopicList;
	}

	@JSONField(name = "error")
	public int getError() {
		return error;
	}

	@JSONField(name = "mark")
	public long getMark() {
		return mark;
	}

	@JSONField(name = "page")
	public int getPage() {
		return page;
	}

	@JSONField(name = "pre")
	public int getPre() {
		return pre;
	}

	public long getTimeStamp() {
		return this.timeStamp;
	}

	@JSONField(name = "totalNumber")
	public int getTotalNumber() {
		return totalNumber;
	}

	@JSONField(name = "editorChoiceTopicList")
	public void setEditorChoiceTopicList(List<ListEditorChoiceTopicResponse.EditorChoiceTopic> editorChoiceTopicList) {
		this.editorChoiceTopicList = editorChoiceTopicList;
	}

	@JSONField(name = "error")
	public void setError(int error) {
		this.error = error;
	}

	@JSONField(name = "mark")
	public void setMark(long mark) {
		this.mark = mark;
	}

	@JSONField(name = "page")
	public void setPage(int page) {
		this.page = page;
	}

	@JSONField(name = "pre")
	public void setPre(int pre) {
		this.pre = pre;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	@JSONField(name = "totalNumber")
	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}
}
