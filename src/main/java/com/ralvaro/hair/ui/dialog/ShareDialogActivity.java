/*
 * Shows a sharing sheet pinned to the bottom of the screen. Its texts, link, optional image and
 * optional buttons all come from the launching Intent's extras, which onCreate reads once before
 * initViews shows or hides buttons to match them. onClick sends each press to one of three places:
 * a ShareHelper call for WeChat, QQ, Qzone or Weibo, the clipboard, or back to the caller as an
 * "extra_btn_click" code in the result Intent. Weibo replies arrive through onNewIntent, which
 * hands them to weiboApi; weiboApi then calls back into a(e), which reports the share and closes
 * the sheet.
 */
package com.ralvaro.hair.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.FeedBackParam;
import com.ralvaro.hair.network.request.FeedBackRequest;
import com.ralvaro.hair.network.request.RequestManager;
import com.ralvaro.hair.model.auth.ShareHelper;
import com.ralvaro.hair.util.BitmapUtils;
import com.ralvaro.hair.util.ToastUtil;
import com.tencent.tauth.IUiListener;

/**
 * Implements the Weibo callback interface so that a(e) below receives the reply forwarded from
 * onNewIntent.
 */
public class ShareDialogActivity extends Activity implements View.OnClickListener, com.sina.weibo.sdk.api.a.h {
	
	private String shareDialogTitle;
	private String shareTitle;
	private String shareContent;
	private String shareLink;
	private String extraButtonText;
	private String extraButton2Text;
	private boolean hasDelete;
	private String reportText;
	/**
	 * Holds JSON text, not a plain id: a(e) parses it into a FeedBackParam to get the target id
	 * and type for the feedback request.
	 */
	String targetId;
	/**
	 * Stays null until the Weibo button is pressed, so onNewIntent forwards nothing for intents
	 * that arrive before that.
	 */
	private com.sina.weibo.sdk.api.a.i weiboApi = null;

	
	/**
	 * Both listeners are built with this activity and passed to ShareHelper with the QQ and Qzone
	 * shares, which, unlike the other channels, do not close the sheet in onClick.
	 */
	private IUiListener qzoneListener = new QzoneShareListener(this);
	private IUiListener qqListener = new QqShareListener(this);

	 @Override
	 @SuppressLint("NewApi")
	 public void onClick(View v) {
		 switch (v.getId()) {
		 case R.id.share_timeline:
			ShareHelper.shareLinkToWeChatTimeline(this, shareTitle, shareContent, shareLink);
			
			// WeChat shares close the sheet at once with RESULT_CANCELED, so the caller gets no
			// success signal from this dialog for those channels.
			setResult(Activity.RESULT_CANCELED);
			finish();
			break;
		 case R.id.share_wechat:
			 ShareHelper.shareLinkToWeChat(this, shareTitle, shareContent, shareLink);
			 
			 setResult(Activity.RESULT_CANCELED);
			 finish();
			 break;
		 case R.id.share_qq:
			 ShareHelper.shareLinkToQQ(this, qqListener, shareTitle, shareContent, shareLink);
			 break;
		 case R.id.share_qzone:
			 ShareHelper.shareLinkToQzone(this, qzoneListener, shareTitle, shareContent, shareLink);
			 break;
		 case R.id.share_weibo:
			 // A new API object is created on each Weibo press and kept in the field so
			 // onNewIntent can reach it later; when its a() check returns false only a toast is
			 // shown and nothing is sent.
			 weiboApi = com.sina.weibo.sdk.api.a.q.a(this, "WEIBO_APP_KEY");
			 if (!weiboApi.a()) {
				 ToastUtil.show((Context) this, "未检测到相关客户端");
			 } else {
			     // Shorten long content for the Weibo post
			     String getTitleName = shareContent;
			     // Content of 30 or more characters is cut to its first 30 plus "...": a
			     // 45-character text becomes 33 characters, and one of exactly 30 also gets the
			     // ellipsis.
			     if(getTitleName.length() >= 30) getTitleName = getTitleName.substring(0, 30) + "...";
			     // With an image decoded from the Intent data URI the post carries both text and
			     // bitmap; otherwise only the formatted text is sent.
			     if(shareBitmap != null) {
    				 ShareHelper.sendWeiboMessage(weiboApi, String.format("【%s】%s 查看更多>>%s （@示例应用 ）", shareTitle, getTitleName, shareLink), shareBitmap);
			     } else {
			    	 ShareHelper.sendWeiboText(weiboApi, String.format("【%s】%s 查看更多>>%s （@示例应用 ）", shareTitle, getTitleName, shareLink));
			     }
			 }
			 break;
		 case R.id.share_url_copy:
			 // API levels above 11 use android.content.ClipboardManager, and lower ones use the
			 // android.text version; both receive the raw link.
			 if (Build.VERSION.SDK_INT > 11) {
				 ClipboardManager clip= (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);     
				 clip.setText(shareLink);
			 } else {
				 android.text.ClipboardManager clip= (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);     
				 clip.setText(shareLink);
			 }
	
				// No result is set on this path, so the caller sees the default RESULT_CANCELED.
				Toast.makeText(this, getString(R.string.answer_copied),Toast.LENGTH_SHORT).show();
				finish();
				overridePendingTransition(0, 0);
			 break;
		 // The four result codes are 1 for the first extra button, 2 for the second, 3 for delete
		 // and 4 for report, each returned with RESULT_OK.
		 case R.id.share_content_del:
			Intent intent1 = new Intent();
			intent1.putExtra("extra_btn_click", 3);
			setResult(Activity.RESULT_OK, intent1);
			finish();
			break;
		 case R.id.share_content_report:
			 Intent intent2 = new Intent();
			 intent2.putExtra("extra_btn_click", 4);
			 setResult(Activity.RESULT_OK, intent2);
			 finish();
		     break;
		 case R.id.share_extra_btn:
			 Intent intent = new Intent();
			 intent.putExtra("extra_btn_click", 1);
			 setResult(Activity.RESULT_OK, intent);
			 finish();
		     break;
		     
		 case R.id.share_extra_btn2:
			 Intent intent4 = new Intent();
			 intent4.putExtra("extra_btn_click", 2);
			 setResult(Activity.RESULT_OK, intent4);
			 finish();
			 break;
		 default:
			 break;
		 }
} 
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            
        setContentView(R.layout.share_dialog);
       
        Window win = getWindow();
        // Full width, content height and bottom gravity make the window sit along the bottom edge
        // of the screen as a sheet.
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
        
        Intent intent = getIntent();
        if(intent != null) {
        	shareDialogTitle = intent.getStringExtra("extra_title");
        	shareTitle = intent.getStringExtra("extra_share_title");
        	shareContent = intent.getStringExtra("extra_share_content");
        	shareLink = intent.getStringExtra("extra_share_link");
        	extraButtonText = intent.getStringExtra("extra_share_extra_btn");
        	extraButton2Text = intent.getStringExtra("extra_share_extra_btn2");
        	hasDelete = intent.getBooleanExtra("extra_has_del", false);
        	targetId = intent.getStringExtra("extra_target_id");
        	// The report extra is a label, not a flag: any non-empty text shows the report button
        	// with that text.
        	reportText = intent.getStringExtra("extra_has_report");
        	// An image is decoded only when the Intent carries a data URI; otherwise shareBitmap
        	// stays null and Weibo then sends text only.
        	Uri uri = intent.getData();
        	if(uri !=null){
				shareBitmap = BitmapUtils.decodeBitmap(this, uri);
			}
        }
        // Must run after the extras are read, since every visibility choice in initViews depends
        // on them.
        initViews();
	}
	/**
	 * Set only from the Intent data URI in onCreate and read only by the Weibo branch of onClick.
	 */
	private Bitmap shareBitmap = null;
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		if (weiboApi != null) {
			weiboApi.a(intent, this);
		}
	}
	
	public void initViews() {
		TextView title = (TextView)findViewById(R.id.share_title);
		// Without a title extra, the layout's own title text is kept.
		if(!TextUtils.isEmpty(shareDialogTitle)) title.setText(shareDialogTitle);
		Button extraButton = (Button)findViewById(R.id.share_extra_btn);
		// Optional buttons get a click listener only when shown, so hidden ones never reach
		// onClick.
		if(TextUtils.isEmpty(extraButtonText)) {
			extraButton.setVisibility(View.GONE);
		} else {
			extraButton.setVisibility(View.VISIBLE);
			extraButton.setText(extraButtonText);
			extraButton.setOnClickListener(this);
		}
		Button extraButton2 = (Button) findViewById(R.id.share_extra_btn2);
		if (TextUtils.isEmpty(extraButton2Text)) {
			extraButton2.setVisibility(View.GONE);
		} else {
			extraButton2.setVisibility(View.VISIBLE);
			extraButton2.setText(extraButton2Text);
			extraButton2.setOnClickListener(this);
		}
		
		// With neither extra button shown, their whole panel is hidden too, so it takes no space.
		if(extraButton.getVisibility() == View.GONE && extraButton2.getVisibility() == View.GONE) {
			View buttonPanel = findViewById(R.id.button_panel);
			buttonPanel.setVisibility(View.GONE);
		}
		
		Button deleteButton = (Button)findViewById(R.id.share_content_del);
		if(hasDelete) {
			deleteButton.setVisibility(View.VISIBLE);
			deleteButton.setOnClickListener(this);
		} else {
			deleteButton.setVisibility(View.GONE);
		}
		Button reportButton = (Button)findViewById(R.id.share_content_report);
		if(!TextUtils.isEmpty(reportText)) {
			reportButton.setVisibility(View.VISIBLE);
			reportButton.setText(reportText);
			reportButton.setOnClickListener(this);
		} else {
			reportButton.setVisibility(View.GONE);
		}
		
		((Button) findViewById(R.id.share_timeline)).setOnClickListener(this);
		((Button) findViewById(R.id.share_wechat)).setOnClickListener(this);
		((Button) findViewById(R.id.share_qq)).setOnClickListener(this);
		((Button) findViewById(R.id.share_qzone)).setOnClickListener(this);
		((Button) findViewById(R.id.share_weibo)).setOnClickListener(this);
		((Button) findViewById(R.id.share_url_copy)).setOnClickListener(this);
	}

	@Override
	public void a(com.sina.weibo.sdk.api.a.e baseResponse) {
		// Only codes 0, 1 and 2 are handled: 0 shows the success text, reports the share and
		// returns RESULT_OK, while 1 and 2 show the cancel or failure text and return
		// RESULT_CANCELED. Any other code leaves the sheet open.
		switch (baseResponse.b) {
		case 0:
			Toast.makeText(this, getString(R.string.share_success), Toast.LENGTH_SHORT).show();
			
			// Report the completed Weibo share
			FeedBackParam item = JSON.parseObject(targetId, FeedBackParam.class);
			RequestManager.getInstance().send(new FeedBackRequest(null, null)
			.setTargetId(item.getTargetId())
			.setType(item.getType())
			.setShareChannel(FeedBackParam.ShareChanel.Weibo.type)
			);
			
			setResult(Activity.RESULT_OK);
			finish();
			break;
		case 1:
			Toast.makeText(this, getString(R.string.share_cancel),Toast.LENGTH_SHORT).show();
			setResult(Activity.RESULT_CANCELED);
			finish();
			break;
		case 2:
			Toast.makeText(this, getString(R.string.share_failure), Toast.LENGTH_SHORT).show();
			setResult(Activity.RESULT_CANCELED);
			finish();
			break;
		}
		
	}
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, 0);
	}
}
