/*
 * Hides the floating letter tip; posted with a 100 ms delay when a letter-bar touch ends.
 */
package com.ralvaro.hair.ui;

import android.view.View;

class HideLetterTipTask implements Runnable {
	final LetterChangeListener outer;
	
	HideLetterTipTask(LetterChangeListener a){
		outer = a;
	}
	

	@Override
	public void run() {
		outer.activity.floatLetterView.setVisibility(View.GONE);
	}

}
