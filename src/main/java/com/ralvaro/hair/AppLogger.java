/*
 * Bridges the push SDK's LoggerInterface to DebugLog, so both of its callbacks end up as detail
 * log lines.
 */
package com.ralvaro.hair;

import com.ralvaro.hair.util.DebugLog;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;

class AppLogger implements LoggerInterface {
    final DbnApp app;

    AppLogger(DbnApp app) {
        this.app = app;
    }

    @Override
    public void a(String content) {
        DebugLog.logDetail(content);
    }

    @Override
    public void a(String message, Throwable throwable) {
        // Only the throwable's string form is logged, not its stack trace.
        DebugLog.logDetail(message + " Throwable: " + throwable);
    }

}
