package com.ralvaro.hair.model.product;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetProductListRequest;
import com.ralvaro.hair.api.GetProductListResponse;
import com.ralvaro.hair.api.GetSpeTopicDetailRequest;
import com.ralvaro.hair.api.GetSpeTopicDetailResponse;
import com.ralvaro.hair.api.ListSpeTopicRelatedTopicsRequest;
import com.ralvaro.hair.api.ListSpeTopicRelatedTopicsResponse;
import com.ralvaro.hair.api.ListVideoTopicRequest$Builder;
import com.ralvaro.hair.api.ListVideoTopicResponse;
import com.ralvaro.hair.api.PublishResponse;
import com.ralvaro.hair.api.PublishReviewRequest;
import com.ralvaro.hair.model.forum.CallbackTask;
import com.ralvaro.hair.model.forum.LoadTask;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.util.IdListUtils;

import java.util.List;

/**
 * Queues the requests of columns (special topics), their topics, videos, product search and
 * reviews on the TaskExecutor. Results arrive later as messages to the given handler, or at the callback on the
 * main thread.
 */
public class ColumnModel {

	Context context = null;

	public ColumnModel(Context context) {
		this.context = context;
	}

	/**
	 * msg_load_column_success with the GetSpeTopicDetailResponse, or msg_load_column_failure.
	 */
	public void loadColumn(long columnId, Handler handler) {
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new GetSpeTopicDetailRequest.Builder(columnId).create(),
				GetSpeTopicDetailResponse.class, handler, R.id.msg_load_column_success,
				R.id.msg_load_column_failure, 0));
	}

	/**
	 * pre topics of the column after the cursor mark: msg_load_topics_success with the
	 * ListSpeTopicRelatedTopicsResponse, or msg_load_topics_failure.
	 */
	public void loadTopics(long mark, int pre, long columnId, Handler handler) {
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new ListSpeTopicRelatedTopicsRequest.Builder(pre, mark, columnId).create(),
				ListSpeTopicRelatedTopicsResponse.class, handler, R.id.msg_load_topics_success,
				R.id.msg_load_topics_failure, 0));
	}

	/**
	 * pre video topics after the cursor mark: msg_load_video_topics_success with the
	 * ListVideoTopicResponse, or msg_load_video_topics_failure.
	 */
	public void loadVideoTopics(int pre, long mark, Handler handler) {
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new ListVideoTopicRequest$Builder(pre, mark).create(), ListVideoTopicResponse.class,
				handler, R.id.msg_load_video_topics_success, R.id.msg_load_video_topics_failure, 0));
	}

	/**
	 * pre products matching the keyword, after the cursor mark.
	 */
	public void searchProducts(String keyword, long mark, int pre,
			ResponseCallback<GetProductListResponse> callback) {
		TaskExecutor.getInstance().execute(new CallbackTask<GetProductListResponse>(context,
				new GetProductListRequest.Builder(pre, mark, keyword).create(),
				GetProductListResponse.class, callback));
	}

	/**
	 * The uploaded photos go with the review as its pics, their ids joined.
	 */
	public void publishReview(long productId, int rating, String comment, List<Long> photoIds,
			ResponseCallback<PublishResponse> callback) {
		PublishReviewRequest request = new PublishReviewRequest.Builder(productId, rating, comment)
				.setPics(IdListUtils.join(photoIds)).create();
		TaskExecutor.getInstance().execute(new CallbackTask<PublishResponse>(context, request,
				PublishResponse.class, callback));
	}

}
