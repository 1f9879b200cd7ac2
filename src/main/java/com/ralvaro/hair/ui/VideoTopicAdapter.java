/*
 * Lists VideoListActivity's videoTopics, one row per topic from the video_topic_item layout,
 * reusing rows the list hands back. Each bind sets the title and loads the topic's first picture
 * as a large thumb with Picasso, fitted and center-cropped, or shows the placeholder when the
 * topic has no pictures. Tapping a row starts VideoActivity with that topic's content.
 */
package com.ralvaro.hair.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListVideoTopicResponse$VideoTopic;
import com.squareup.picasso.Picasso;

/**
 * The video topics with their first picture and title; a tap plays the topic's video markup.
 */
class VideoTopicAdapter extends BaseAdapter {

	final VideoListActivity activity;
	private Picasso imageLoader;

	VideoTopicAdapter(VideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The activity's list is read on every call rather than copied, so the adapter shows
		// whatever videoTopics holds when the list view next asks.
		return activity.videoTopics.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.videoTopics.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when topics are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.video_topic_item, parent, false);
		}
		// One Picasso instance is fetched on the first bind and kept for later rows.
		if (imageLoader == null) {
			imageLoader = Picasso.with(activity);
		}

		final ListVideoTopicResponse$VideoTopic topic = activity.videoTopics.get(position);
		((TextView) convertView.findViewById(R.id.video_topic_title)).setText(topic.getTitle());
		ImageView picView = (ImageView) convertView.findViewById(R.id.video_topic_pic);
		// The else branch also clears the picture that a recycled row showed for an earlier topic.
		if (topic.getPics() != null && topic.getPics().size() > 0) {
			imageLoader.load(topic.getPics().get(0).getLargeThumb()).fit().centerCrop().into(picView);
		} else {
			picView.setImageResource(R.drawable.img_place_holder);
		}

		// A fresh listener is set on every bind, so a recycled row opens the topic it shows now.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				VideoActivity.start(activity, topic.getContent(), "about:blank");
			}
		});
		return convertView;
	}
}
