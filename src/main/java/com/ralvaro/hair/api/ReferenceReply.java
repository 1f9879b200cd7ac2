/*
 * Bean for a quoted reply: its id, time, text and floor number. ReplyResponse holds one of these
 * as rReply.
 */
package com.ralvaro.hair.api;

public class ReferenceReply {
	
	private long replyTime = 0;

	private long replyId = 0;

	private String content = "";

	private int floorNum;

	public String getContent() {
		return content;
	}

	public int getFloorNum() {
		return floorNum;
	}

	public long getReplyId() {
		return replyId;
	}

	public long getReplyTime() {
		return replyTime;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFloorNum(int floorNum) {
		this.floorNum = floorNum;
	}

	public void setReplyId(long replyId) {
		this.replyId = replyId;
	}

	public void setReplyTime(long replyTime) {
		this.replyTime = replyTime;
	}

}
