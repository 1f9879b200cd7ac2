/*
 * Entry point for the server calls. Each public method builds one task Runnable from its arguments
 * and this instance, then hands it to TaskExecutor. The task calls HttpClient with the stored
 * context and reports to the given Handler. Every method returns at once without effect when the
 * handler is null, because results can only be delivered through it.
 */
package com.ralvaro.hair.model.config;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.api.SearchRequest$SearchType;
import com.ralvaro.hair.task.TaskExecutor;

public class RemoteApi {
	
	/**
	 * Package-visible so the tasks can pass it to HttpClient.getInstance.
	 */
	Context context = null;
	
	public RemoteApi(Context context) {
		this.context = context;
	}
	
	public void fetchQuestionDetail(long questionId,
			int type, long userId, int page, int pageSize, final Handler handler) {
		// No task is created without a handler; the same check opens every method below.
		if (null == handler) {
			return;
		}
		GetQuestionDetailTask task = 
				new GetQuestionDetailTask(this, questionId, 
						type, userId, page, pageSize, handler);
		TaskExecutor.getInstance().execute(task);
	}

	/**
	 * answerId goes to GetQuestionDetailWithAnswerTask, which reports under the same message ids
	 * as fetchQuestionDetail.
	 */
	public void fetchQuestionDetailWithAnswer(long questionId,
			final long answerId, int type, long userId, int page, int pageSize,
			final Handler handler) {
		if (null == handler) {
			return;
		}
		GetQuestionDetailWithAnswerTask task = 
				new GetQuestionDetailWithAnswerTask(this, questionId, 
						type, userId, page, pageSize, answerId, handler);
		TaskExecutor.getInstance().execute(task);
	}

	public void fetchHotKeywords(final Handler handler) {
		if (null == handler) {
			return;
		}
		ListHotKeywordsTask task = 
				new ListHotKeywordsTask(this, handler);
		TaskExecutor.getInstance().execute(task);
	}

	public void fetchNewQuestions(final Handler handler, int pageSize, long cursor) {
		if (null == handler) {
			return;
		}
		ListNewQuestionTask task = 
				new ListNewQuestionTask(this, pageSize,cursor,handler);
		TaskExecutor.getInstance().execute(task);
	}

	public void fetchProductFeed(long userId, 
			int pageSize, long cursor, final Handler handler) {
		if (null == handler) {
			return;
		}
		ListProductFeedTask task = 
				new ListProductFeedTask(this, userId, pageSize, cursor, handler);
		TaskExecutor.getInstance().execute(task);
	}

	public void fetchMyProductFeed(long userId,
								   int count,
								   long sinceId,
								   final Handler handler) {
		if (null == handler) {
			return;
		}
		MyProductFeedTask task = new MyProductFeedTask(this, userId, sinceId, count, handler);
		TaskExecutor.getInstance().execute(task);
	}

	/**
	 * Arguments are passed on as productId, sourceType, imageSize, userId, following the task
	 * constructor rather than this signature.
	 */
	public void fetchProductInfo(long productId,
			int imageSize, 
			long userId,
			int sourceType, 
			final Handler handler) {
		if (null == handler) {
			return;
		}
		GetProductInfoTask task = 
				new GetProductInfoTask(this, productId, sourceType, imageSize, userId, handler);
		TaskExecutor.getInstance().execute(task);
	}

	/**
	 * The cursor argument fills SearchTask's categoryId slot and becomes the builder's third
	 * argument.
	 */
	public void search(String keyword,
			int page,
			long cursor,
			SearchRequest$SearchType searchType,
			final Handler handler) {
		if (null == handler) {
			return;
		}
		SearchTask task = 
				new SearchTask(this, keyword, page, cursor, searchType, handler);
		TaskExecutor.getInstance().execute(task);
		
	}

	public void fetchProductsByCategory(long cursor, 
			int categoryId,
			int pageSize,
			long lastId,
			int page,
			final Handler handler) {
		if (null == handler) {
			return;
		}
		ListProductsByCategoryTask task = 
				new ListProductsByCategoryTask(this, 
						categoryId, page, cursor, pageSize, lastId, handler);
		TaskExecutor.getInstance().execute(task);
	}

}
