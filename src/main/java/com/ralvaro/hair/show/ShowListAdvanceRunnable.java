package com.ralvaro.hair.show;

/**
 * Posted by ShowListHeader every few seconds while it is resumed.
 */
class ShowListAdvanceRunnable implements Runnable {

	final ShowListHeader header;

	ShowListAdvanceRunnable(ShowListHeader header) {
		this.header = header;
	}

	@Override
	public void run() {
		header.advance();
	}
}
