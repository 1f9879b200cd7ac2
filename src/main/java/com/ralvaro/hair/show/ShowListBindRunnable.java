package com.ralvaro.hair.show;

import com.ralvaro.hair.api.ShowItem;

import java.util.List;

/**
 * Posted by ShowListLoadTask so the loaded shows reach the header's views on the UI thread.
 */
class ShowListBindRunnable implements Runnable {

	final ShowListHeader header;
	final List<ShowItem> shows;

	ShowListBindRunnable(ShowListHeader header, List<ShowItem> shows) {
		this.header = header;
		this.shows = shows;
	}

	@Override
	public void run() {
		header.setShows(shows);
	}
}
