package com.ralvaro.hair.ui;

import android.view.View;

/**
 * The edit button of HairstylistWorkListActivity turns the grid's delete marks on and off.
 */
class EditButtonClickListener implements View.OnClickListener {
	final HairstylistWorkListActivity activity;

	EditButtonClickListener(HairstylistWorkListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.adapter.setEditing(!activity.adapter.isEditing());
	}
}
