/*
 * Holds one private message as a fastjson-mapped bean: sender id, recipient user, text, send time,
 * a new/old flag and an optional list of picture URLs. Equality and hashing look only at
 * messageId, so two instances with the same id collapse into one entry in sets and maps, whatever
 * their other fields hold.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PrivateMessage {


	private long fromUID = 0;

	private boolean isNew = false;

	private long messageId = 0;

	private UserResponse toUser;

	private boolean isPic = false;

	private String message;
	
	private long sendTime = 0;
	
	private List<PrivateMessagePicInfo> pics;

	public static final int OLD_MESSAGE = 0;
	public static final int NEW_MESSAGE = 1;
	
	public static final int TYPE_TEXT_MESSAGE = 0;
	public static final int TYPE_PIC_MESSAGE = 1;

	/**
	 * Compares only messageId, so another PrivateMessage with the same id is equal even if its
	 * text differs. For null or any other type it falls back to Object identity, which is false in
	 * both cases.
	 */
	@Override
	public boolean equals(Object o) {
		if (o != null && o instanceof PrivateMessage) {
			return messageId == ((PrivateMessage)o).messageId;
		}
		return super.equals(o);
	}

	@JSONField(name = "fromUID")
	public long getFromUID() {
		return fromUID;
	}

	public boolean getIsNew() {
		return isNew;
	}
	
	/**
	 * The getter and setter map to the lowercase JSON key ispic rather than the bean name.
	 */
	@JSONField(name="ispic")
	public boolean getIsPic() {
		return isPic;
	}

	public String getMessage() {
		return message;
	}

	public long getMessageId() {
		return messageId;
	}

	public List<PrivateMessagePicInfo> getPics() {
		return pics;
	}

	public long getSendTime() {
		return sendTime;
	}

	public UserResponse getToUser() {
		return toUser;
	}
	
	
	/**
	 * Hashes the boxed messageId, which keeps hashCode consistent with equals.
	 */
	@Override
	public int hashCode() {
		return Long.valueOf(messageId).hashCode();
	}

	@JSONField(name = "fromUID")
	public void setFromUID(long fromUID) {
		this.fromUID = fromUID;
	}

	public void setIsNew(boolean isNew) {
		this.isNew = isNew;
	}
	
	@JSONField(name="ispic")
	public void setIsPic(boolean isPic) {
		this.isPic = isPic;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMessageId(long messageId) {
		this.messageId = messageId;
	}

	public void setPics(List<PrivateMessagePicInfo> pics) {
		this.pics = pics;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}
	public void setToUser(UserResponse toUser) {
		this.toUser = toUser;
	}

	

}
