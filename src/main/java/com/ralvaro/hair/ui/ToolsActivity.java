/*
 * Shows a tools screen whose title bar back button leaves with a slide animation and whose single
 * image button opens EditorImportPhotoActivity. onResume and onPause bracket a PageTracker page
 * record named by the gadgets_page string.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.ralvaro.hair.R;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.milevio.PageTracker;

public class ToolsActivity extends BaseActivity implements View.OnClickListener,NavigationListener{
    private TitleBar titleBar = null;
    private ImageButton editPhotoButton = null;

    private void init(){
        setContentView(R.layout.tools);
        titleBar = (TitleBar) this.findViewById(R.id.title_bar);
        titleBar.setOnNavigationListener(this);
        titleBar.setTitle(R.string.toolsactivity_title);
        editPhotoButton = (ImageButton) this.findViewById(R.id.button1);
        editPhotoButton.setOnClickListener(this);
    }

    /**
     * Called with a context that is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK on
     * the intent, which this helper does not set.
     */
    public static void start(Context context)
    {
        context.startActivity(new Intent(context, ToolsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onPause() {
        // Closes the page record opened in onResume under the same page name.
        PageTracker.onPageEnd(this.getString(R.string.gadgets_page));
        super.onPause();
    }

    @Override
    protected void onResume() {
        PageTracker.onPageStart(this.getString(R.string.gadgets_page));
        super.onResume();
    }
    
    @Override
    public void onPreBtnClick() {
    	// Routes the title back button through onBackPressed so both exits use the same slide-out
    	// animation.
    	this.onBackPressed();
    }
    
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    	this.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
	public void onNextBtnClick() {
		
	}

	@Override
	public void onTitleClick() {
		
	}

	@Override
	public void onClick(View v) {
		// Only button1 is handled; clicks from any other view do nothing.
		switch (v.getId()) {
		case R.id.button1:
			startActivity(new Intent(this, EditorImportPhotoActivity.class));
			break;
		}
		
	}
}
