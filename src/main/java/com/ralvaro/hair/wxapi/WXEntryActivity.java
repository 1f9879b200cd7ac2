/*
 * Callback activity that receives WeChat SDK intents. Each intent, whether from creation or a
 * later onNewIntent, goes to IWXAPI.handleIntent, which calls onReq or onResp. Share responses
 * become a toast and login responses go to WeChatHelper. The activity finishes after either
 * callback, with no transition animation.
 */
package com.ralvaro.hair.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ralvaro.hair.R;
import com.ralvaro.hair.model.auth.WeChatHelper;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 removes the closing animation, so this pass-through screen is not seen
        // leaving.
        this.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when the running activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // No request type is handled; every request just closes the activity.
        switch (baseReq.getType()) {
            default: {
                finish();
            }
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendMessageToWX.Resp) {
            showShareResult((SendMessageToWX.Resp) baseResp);
        } else if (baseResp instanceof SendAuth.Resp) {
            WeChatHelper.getInstance(getApplicationContext()).handleAuthResponse((SendAuth.Resp) baseResp);
        }
        finish();
    }

    private void showShareResult(SendMessageToWX.Resp resp) {
        int strId = 0;
        // Only success, user cancel and auth denied map to a message. Any other error code leaves
        // strId at zero, and no toast is shown.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                strId = R.string.share_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                strId = R.string.share_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                strId = R.string.share_failure;
                break;
        }
        if (strId != 0) {
            Toast.makeText(this, strId, Toast.LENGTH_LONG).show();
        }
    }
}
