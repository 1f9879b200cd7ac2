/*
 * Handles Xiaomi push callbacks. A "register" command result hands the device alias and
 * TOPIC_BROADCAST to MiPushClient. Each received message is parsed from JSON into a PushMessage,
 * and its type selects a handler. Both handlers parse the inner content again into their own
 * message class and report the push id through batchPushCallback. They then either post a
 * notification under id 7000 or start the target activity at once, depending on the message's h()
 * flag. Parse failures and unknown types are dropped with nothing shown to the user.
 */
package com.ralvaro.hair.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.DeviceInfo;
import com.ralvaro.hair.api.BatchPushCallBackRequest;
import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.ui.MainActivity;
import com.ralvaro.hair.ui.QuestionDetailActivity;
import com.ralvaro.hair.util.DebugLog;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class DbnMessageReceiver extends PushMessageReceiver {

    public static final String ACTION_PRIVATE_MESSAGE = "com.ralvaro.hair.ACTION_PRIVATE_MESSAGE";

    public static final String TOPIC_BROADCAST = "topic_broadcast" ;

    public static final String TOPIC_TEST     = "topic_test" ;

    public static final String MEIZHI_BRODCAST = "meizhi_broadcast_v4";

    /**
     * - 1. 广播类型
     */
    public static final int TYPE_BROADCAST     = 200 ;

    /**
     * - 2. 问题详情
     */
    public static final int TYPE_QUESTION_DETAIL = 201;


    private static final String TAG = "PushClientCallback";


	private NotificationHelper mNotiHelper = null;

	/**
	 * The helper is the process-wide singleton, so every receiver instance shares it and the app
	 * context is used rather than a caller's.
	 */
	public DbnMessageReceiver() {
		super();
		mNotiHelper = NotificationHelper.getInstance(DbnApp.getAppContext());
	}

	private void LOGD(String content) {
			DebugLog.logPair(TAG, content);
	}

	/*
	 * 推送回应reply
	 */
	private void batchPushCallback(BroadcastMessage message){

		// A pushId of 0, the field default when the JSON omits it, sends no report. Any exception
		// from building or executing the request is caught and only logged, so the caller always
		// goes on to show or launch the message.
		final long pushId = message.getPushId();

		if(pushId != 0){

			final BatchPushCallBackRequest request = new BatchPushCallBackRequest.Builder(pushId).create();

			try {
			final CommonResponse response = HttpClient.getInstance(DbnApp.getAppContext()).execute(
					request, CommonResponse.class);
				if (response != null) {
					LOGD(response.getContent());
				} else {
					LOGD("error");
				}
			} catch (Exception e) {
				LOGD(e.toString());
			}
		}
	}

    @Override
    public void onCommandResult(final Context context, final MiPushCommandMessage message) {
        // Only the "register" command result is acted on; all other results are ignored. The alias
        // read from DeviceInfo goes to MiPushClient.c, and TOPIC_BROADCAST goes to both
        // MiPushClient.e and MiPushClient.d, each with a null third argument.
        if(TextUtils.equals(message.b(), "register")){
            final String alias = DeviceInfo.getAlias(DbnApp.getAppContext());

            MiPushClient.c(DbnApp.getAppContext(), alias, null);

            MiPushClient.e(DbnApp.getAppContext(), TOPIC_BROADCAST, null);
            MiPushClient.d(DbnApp.getAppContext(), TOPIC_BROADCAST, null);
        }
    }

    @Override
    public void onReceiveMessage(final Context context, final MiPushMessage message) {

        // A null message is ignored.
        if (message != null) {
            LOGD("Xiaomi content:" + message.c() + " topic:" + message.g() + " alias:" + message.a() + "isNotified:" + message.h());

            int type ;
            String content;
            PushMessage pushMessage;

            try {

                LOGD("Xiaomi parse message:  <-------------------------------->");

                // Malformed JSON throws and is caught below, and a null result returns early; in
                // either case nothing is shown and no report is sent.
                pushMessage = JSON.parseObject(message.c(), PushMessage.class);

                if(pushMessage == null){
                    return;
                }
            } catch (Exception exception) {
                LOGD("Xiaomi parse message: Exception <-------------------------------->");
                return;
            }

            type = pushMessage.getType();
            content = pushMessage.getContent();

            LOGD("Xiaomi parse message: <-------------------------------->type=" + type + " content = " + content);

            // Type 200 goes to the broadcast handler and 201 to the question-detail handler. Any
            // other value falls through and the message is dropped. Both handlers receive
            // message.h() as the flag that chooses between notifying and launching directly.
            switch (type) {

                case TYPE_BROADCAST:
                    resolveBroadcastMessage(DbnApp.getAppContext(), content, message.h());
                    break ;

                case TYPE_QUESTION_DETAIL:
                    resolveQuestionDetailMessage(DbnApp.getAppContext(), content, message.h());
                    break ;

            }
        }

    }

    /**
     * content is a second JSON document inside the push; if it parses to null, nothing happens.
     * The push id is reported before anything is shown.
     */
    private void resolveBroadcastMessage(final Context context, final String content, final boolean isAd){
        final BroadcastMessage pushMessage = JSON.parseObject(content, BroadcastMessage.class);
        if(pushMessage != null){
            batchPushCallback(pushMessage);
			LOGD("resolveBroadcastMessage");
			final Intent intent = new Intent(context,MainActivity.class);

			// When the flag is false, a notification is posted under the fixed id 7000, the same
			// id the question-detail path uses, so a newer push replaces the previous
			// notification. When it is true, MainActivity starts immediately, which needs
			// FLAG_ACTIVITY_NEW_TASK because it is started outside an activity.
			if(!isAd){
				mNotiHelper.showIntentNotification(7000,
						pushMessage.getTitle(),
						pushMessage.getDescription(),
						intent);
			}else {
                DebugLog.logDetail("Xiaomi  start activity ---> MainActivity");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
        }
    }


    private void resolveQuestionDetailMessage(final Context context, final String content, final boolean hasAd){
        // batchPushCallback accepts this object, so PushQuestionDetailMessage is a
        // BroadcastMessage and carries the same title, description and push id.
        final PushQuestionDetailMessage pushMessage = JSON.parseObject(content, PushQuestionDetailMessage.class);
        if(pushMessage != null){
            batchPushCallback(pushMessage);
            LOGD("resolveColumnMessage");
            final Intent intent = new Intent(context,QuestionDetailActivity.class);
            // The question id is always put. extra_answer_id is added only for a non-zero answer
            // id, so an answer id missing from the JSON leaves the extra absent rather than set to
            // 0.
            intent.putExtra("extra_question_id", pushMessage.getQuestionId());
            final long answerId = pushMessage.getAnswerId();
            if(answerId != 0){
                intent.putExtra("extra_answer_id", answerId);
            }

            // Same choice as the broadcast path: a notification under id 7000 when the flag is
            // false, a direct launch otherwise.
            if(!hasAd){
                mNotiHelper.showIntentNotification(7000,
                        pushMessage.getTitle(),
                        pushMessage.getDescription(),
                        intent);
            }else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }


}
