/*
 * Holds a sign-up result: an error code, message content, credit and experiece values, display
 * texts, and whether the user is signed. Fields bound with @JSONField read the key of the same
 * name. The others use the names derived from their getters, so isSignUp, creditText and numText
 * map to keys of those names.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralvaro.hair.annotation.ResponseFlag;

@ResponseFlag(value = true)
public class SignUpResponse {
	/**
	 * The values isSignUp can hold: 1 means signed and 0 means not signed.
	 */
	public static final int SIGNED = 1;
	public static final int NOT_SIGNED = 0;
	private int error;
	private String content = null;
	private String recReason;
	private String creditText;
	private String numText;
	private int experiece;
	private int credit;
	/**
	 * Starts at NOT_SIGNED, so a response without this key reads as not signed.
	 */
	private int isSignUp = NOT_SIGNED;

	@JSONField(name = "content")
	public String getContent() {
		return content;
	}

	@JSONField(name = "credit")
	public int getCredit() {
		return credit;
	}

	public String getCreditText() {
		return creditText;
	}

	@JSONField(name = "error")
	public int getError() {
		return error;
	}

	@JSONField(name = "experiece")
	public int getExperiece() {
		return experiece;
	}

	public int getIsSignUp() {
		return isSignUp;
	}

	public String getNumText() {
		return numText;
	}

	@JSONField(name = "recReason")
	public String getRecReason() {
		return recReason;
	}

	@JSONField(name = "content")
	public void setContent(String content) {
		this.content = content;
	}

	@JSONField(name = "credit")
	public void setCredit(int credit) {
		this.credit = credit;
	}

	public void setCreditText(String creditText) {
		this.creditText = creditText;
	}

	@JSONField(name = "error")
	public void setError(int error) {
		this.error = error;
	}

	@JSONField(name = "experiece")
	public void setExperiece(int experiece) {
		this.experiece = experiece;
	}

	public void setIsSignUp(int isSignUp) {
		this.isSignUp = isSignUp;
	}

	public void setNumText(String numText) {
		this.numText = numText;
	}

	@JSONField(name = "recReason")
	public void setRecReason(String recReason) {
		this.recReason = recReason;
	}

}
