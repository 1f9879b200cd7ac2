/*
 * Runnable that calls release on the editor activity's GL program when it runs.
 */
package com.ralvaro.hair.ui;

class EditorRefreshRunnable implements Runnable {
	final HairStyleEditorActivity activity;
	
	EditorRefreshRunnable(HairStyleEditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.glProgram.release();
	}
}
