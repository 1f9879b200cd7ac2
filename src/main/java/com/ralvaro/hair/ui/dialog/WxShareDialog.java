/*
 * Shows a small centered dialog with share and cancel buttons that posts to the WeChat timeline.
 * share picks between an image post and a webpage post, based on FlashSaleManager's share info and
 * the image cache. Both paths attach the same JSON feedback payload. Before sending, the dialog
 * registers itself on the shared WxApiManager, and the onShareResult callback sets the result and
 * closes the dialog.
 */
package com.ralvaro.hair.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.FeedBackParam;
import com.ralvaro.hair.api.GetFlashShareInfoResponse;
import com.ralvaro.hair.network.request.FeedBackTargetType;
import com.ralvaro.hair.manager.FlashSaleManager;
import com.ralvaro.hair.image.ImageCache;
import com.ralvaro.hair.model.share.ShareResultListener;
import com.ralvaro.hair.model.wechat.WxApiManager;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;

import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

public class WxShareDialog extends Activity implements View.OnClickListener, ShareResultListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

        setContentView(R.layout.wx_share);

        // Wrap-content size and center gravity keep the window as a small dialog in the middle of
        // the screen.
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);

        findViewById(R.id.cancel).setOnClickListener(this);
        ((Button) findViewById(R.id.share)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share:
                share(v);
                break;
            case R.id.cancel:
                cancel(v);
                break;

            default:
                break;
        }
    }

    public void cancel(View view) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * With no share info or type 1, a cached bitmap under "image_cache_key" wins. Without that
     * bitmap, a webpage is shared if a URL exists, and otherwise the bundled default image. Any
     * other type always shares the webpage. Example: type 1, empty cache and a URL gives a webpage
     * post, while type 1, empty cache and no URL gives the default image.
     */
    public void share(View view) {
        GetFlashShareInfoResponse response = FlashSaleManager.Instance.getShareInfo();
        if (response == null || response.getType() == 1) {
            CacheableBitmapDrawable cached = ImageCache.getInstance(this).get(null, "image_cache_key");
            Bitmap bitmap = cached == null ? null : cached.getBitmap();
            if (bitmap == null) {
                if (response != null && !TextUtils.isEmpty(response.getShareURL())) {
                    shareWebpage(response);
                } else {
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.img_big_sale_share_default);
                    shareBitmap(bmp);
                }
            } else {
                shareBitmap(bitmap);
            }
        } else {
        	shareWebpage(response);
        }
    }

    private void shareBitmap(Bitmap bmp) {
        WXMediaMessage msg = new WXMediaMessage();
        WXImageObject imgObj = new WXImageObject(bmp);
        msg.mediaObject = imgObj;
        
        // The feedback payload is the same in both share methods: share action, BIGSALE type,
        // timeline channel and target id 0, sent as JSON alongside the message.
        FeedBackParam param = new FeedBackParam();
        param.setAction(FeedBackParam.ActionType.Share.type);
        param.setType(FeedBackTargetType.BIGSALE.type);
        param.setShareChannel(FeedBackParam.ShareChanel.TimeLine.type);
        param.setTargetId(0L);
        
        WxApiManager wxApi = WxApiManager.Instance;
        // The listener is set on the shared manager before sending, so the result can be routed
        // back to this dialog's onShareResult.
        wxApi.setShareResultListener(this);
        wxApi.sendToTimeline(msg, JSON.toJSONString(param));
    }

    private void shareWebpage(GetFlashShareInfoResponse response) {
        WXMediaMessage msg = new WXMediaMessage();

        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.img_share_wechat_android);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The thumbnail is JPEG-encoded at quality 85 into thumbData; the page itself is
        // referenced only by URL, with title and description taken from the share info.
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, baos);
        byte[] bitmapData = baos.toByteArray();

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = response.getShareURL();
        msg.mediaObject = webpage;
        msg.thumbData = bitmapData;
        msg.title = response.getShareTitle();
        msg.description = response.getShareContent();
        
        FeedBackParam param = new FeedBackParam();
        param.setAction(FeedBackParam.ActionType.Share.type);
        param.setType(FeedBackTargetType.BIGSALE.type);
        param.setShareChannel(FeedBackParam.ShareChanel.TimeLine.type);
        param.setTargetId(0L);
        WxApiManager wxApi = WxApiManager.Instance;
        wxApi.setShareResultListener(this);
        wxApi.sendToTimeline(msg, JSON.toJSONString(param));
    }

    @Override
    public void onShareResult(int errCode) {
        // Only error code 0 counts as success; every other code returns RESULT_CANCELED, and the
        // dialog closes in both cases.
        switch (errCode) {
            case 0:
                setResult(RESULT_OK);
                break;
            default:
                setResult(RESULT_CANCELED);
                break;
        }
        finish();
    }

    @Override
    public void finish() {
        // Runs after super.finish so the dialog closes without the default exit animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

}
