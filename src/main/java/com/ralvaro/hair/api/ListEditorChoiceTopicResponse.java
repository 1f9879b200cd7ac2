/*
 * Holds one page of editor-choice topics together with its paging values: error, total count,
 * page, pre and mark. Annotated accessors bind each of these to a JSON key of the same name. Each
 * entry is a nested EditorChoiceTopic bean with a title, content, thread, pictures, creation time
 * and id.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ListEditorChoiceTopicResponse {
	private int error;
	private int totalNumber;
	private int page;
	private int pre;
	/**
	 * mark is a long, as ListEditorChoiceTopicRequest holds it, so it is passed back without loss.
	 */
	private long mark;
	/**
	 * timeStamp has no JSON annotation; it starts at 0 and keeps that value until setTimeStamp is
	 * called.
	 */
	private long timeStamp = 0;
	
	/**
	 * This list stays null, not empty, until set, so a caller that loops over it must check for
	 * null first.
	 */
	private List<EditorChoiceTopic> editorChoiceTopicList = null;
	
	

	@JSONField(name="editorChoiceTopicList")
	public List<EditorChoiceTopic> getEditorChoiceTopicList() {
		return editorChoiceTopicList;
	}

	@JSONField(name="error")
	public int getError() {
		return error;
	}

	
	@JSONField(name="mark")
	public long getMark() {
		return mark;
	}
	@JSONField(name="page")
	public int getPage() {
		return page;
	}

	@JSONField(name="pre")
	public int getPre() {
		return pre;
	}

	public long getTimeStamp() {
		return timeStamp;
	}
	
	@JSONField(name="totalNumber")
	public int getTotalNumber() {
		return totalNumber;
	}
	@JSONField(name="editorChoiceTopicList")
	public void setEditorChoiceTopicList(List<EditorChoiceTopic> editorChoiceTopicList) {
		this.editorChoiceTopicList = editorChoiceTopicList;
	}

	@JSONField(name="error")
	public void setError(int error) {
		this.error = error;
	}

	@JSONField(name="mark")
	public void setMark(long mark) {
		this.mark = mark;
	}

	@JSONField(name="page")
	public void setPage(int page) {
		this.page = page;
	}

	@JSONField(name="pre")
	public void setPre(int pre) {
		this.pre = pre;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	@JSONField(name="totalNumber")
	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}

	/**
	 * In each topic entry, title and content start as empty strings, while thread and pics start
	 * as null. Until set, only the two strings can be used without a null check.
	 */
	public static class EditorChoiceTopic {
		
		private String title = "";
		private String content = "";
		private ThreadResponse thread = null;
		private long creationDate = 0;
		private List<PicResponse> pics =null;
		private long editorChoiceTopicId =0;
		
		public String getContent() {
			return content;
		}

		public long getCreationDate() {
			return creationDate;
		}

		public long getEditorChoiceTopicId() {
			return editorChoiceTopicId;
		}

		/**
		 * pics and thread name their JSON keys explicitly; the other properties of this class rely
		 * on plain getter and setter naming.
		 */
		@JSONField(name="pics")
		public List<PicResponse> getPics() {
			return pics;
		}

		@JSONField(name="thread")
		public ThreadResponse getThread() {
			return thread;
		}

		public String getTitle() {
			return title;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setCreationDate(long creationDate) {
			this.creationDate = creationDate;
		}

		public void setEditorChoiceTopicId(long editorChoiceTopicId) {
			this.editorChoiceTopicId = editorChoiceTopicId;
		}

		@JSONField(name="pics")
		public void setPics(List<PicResponse> pics) {
			this.pics = pics;
		}

		@JSONField(name="thread")
		public void setThread(ThreadResponse thread) {
			this.thread = thread;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
