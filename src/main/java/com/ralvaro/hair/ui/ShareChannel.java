/*
 * Targets passed to the editor's queueLoad: saving, or one of five share channels.
 */
package com.ralvaro.hair.ui;

enum ShareChannel {
	SAVE,
	WEIBO,
	QQ,
	QZONE,
	WECHAT,
	TIMELINE
}
