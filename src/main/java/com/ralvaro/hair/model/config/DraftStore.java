/*
 * Keeps unsent answer drafts and one question draft in the private SharedPreferences file
 * draft_sp, stored as fastjson JSON. Answer drafts live in a LinkedList that loadAnswerDrafts
 * loads lazily. The list is newest first, holds at most ten drafts and one per question id, and
 * each change rewrites the whole list under answer_draft_sp. The question draft is a single object
 * under question_draft_sp, read from preferences on every call. The draft methods synchronize on
 * the getInstance object.
 */
package com.ralvaro.hair.model.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.api.AnswerDraftBean;
import com.ralvaro.hair.api.QuestionDraftBean;

import java.util.LinkedList;
import java.util.NoSuchElementException;

public class DraftStore {
	
	private static DraftStore instance = null;
	private static String draftPrefsName = "draft_sp";
	
	/**
	 * Preferences and one editor are created once here; every write below reuses that editor and
	 * commits it.
	 */
	private DraftStore() {
		context = DbnApp.getAppContext();
		prefs = 
				context.getSharedPreferences(draftPrefsName, Context.MODE_PRIVATE);
		editor = prefs.edit();
	}
	
	public static DraftStore getInstance() {
		if (instance == null) {
			instance = new DraftStore();
		}
		
		return instance;
	}
	
	/**
	 * Parses the stored array only while answerDrafts is null, so at most once per instance; a
	 * missing or empty value leaves an empty list.
	 */
	private void loadAnswerDrafts() {
		if (answerDrafts == null) {
			answerDrafts = new LinkedList<AnswerDraftBean>();
			String jsonArray = prefs.getString("answer_draft_sp", "");
			if (!TextUtils.isEmpty(jsonArray)) {
				answerDrafts.addAll(JSON.parseArray(jsonArray, AnswerDraftBean.class));
			}
		}
	}
	
	//data
	private LinkedList<AnswerDraftBean> answerDrafts = null;
	private Context context = null;
	private SharedPreferences prefs = null;
	private SharedPreferences.Editor editor = null;
	
	//save or remove one draft
	public synchronized void saveAnswerDraft(long questionId, String content) {
		loadAnswerDrafts();
		AnswerDraftBean draft = new AnswerDraftBean(questionId, content);
		// When an equal draft (by AnswerDraftBean.equals) is already stored, nothing changes and
		// nothing is written.
		if (!answerDrafts.contains(draft)) {
			AnswerDraftBean old = null;
			for (AnswerDraftBean tmp : answerDrafts) {
				if (tmp.getQuestionId() == draft.getQuestionId()) {
					old = tmp;
					break;
				}
			}
			if (old != null) {
				try {
					answerDrafts.remove(old);
				} catch (UnsupportedOperationException e) {
					e.printStackTrace();
				}
			}
			
			// Example: with drafts for questions 5,4 stored in that order, saving new text for 4
			// removes the old entry for 4 and yields 4,5, so the head is the latest save.
			answerDrafts.offerFirst(draft);
			
			// keep only the ten newest drafts
			if (answerDrafts.size() > 10) {
				try {
					answerDrafts.removeLast();
				} catch (NoSuchElementException e) {
					e.printStackTrace();
				}
			}
			
			
			String str = JSON.toJSONString(answerDrafts);
			editor.putString("answer_draft_sp", str);
			editor.commit();
		}
	}
	
	//get one draft
	public synchronized  String getAnswerDraft(long questionId) {
		loadAnswerDrafts();
		for (AnswerDraftBean draft : answerDrafts) {
			if (questionId == draft.getQuestionId()) {
				return draft.getContent();
			}
		}
		return null;
	}

	public synchronized void removeAnswerDraft(long questionId) {
		loadAnswerDrafts();
		AnswerDraftBean old = null;
		for (AnswerDraftBean tmp : answerDrafts) {
			if (tmp.getQuestionId() == questionId) {
				old = tmp;
				break;
			}
		}
		
		// Preferences are rewritten only when a draft for questionId was found.
		if (old != null) {
			try {
				answerDrafts.remove(old);
			} catch (UnsupportedOperationException e) {
				e.printStackTrace();
			}
			editor.putString("answer_draft_sp", JSON.toJSONString(answerDrafts));
			editor.commit();
		}
	}
	
	public synchronized void saveQuestionDraft(String title, String content) {
		QuestionDraftBean draft = new QuestionDraftBean();
		draft.setTitle(title);
		draft.setContent(content);
		String json = JSON.toJSONString(draft);
		editor.putString("question_draft_sp", json);
		editor.commit();
	}
	
	/**
	 * Returns null when nothing is stored or when parsing the stored JSON throws.
	 */
	public synchronized QuestionDraftBean getQuestionDraft() {
		String draftJson = prefs.getString("question_draft_sp", "");
		QuestionDraftBean draft = null;
		if (!TextUtils.isEmpty(draftJson)) {
			try {
				draft = JSON.parseObject(draftJson, QuestionDraftBean.class);
			} catch (Exception e) {
				
			}
		}
		return draft;
	}

	public synchronized void clearQuestionDraft() {
		editor.remove("question_draft_sp");
		editor.commit();
	}
}
