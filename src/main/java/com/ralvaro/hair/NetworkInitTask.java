package com.ralvaro.hair;

import com.ralvaro.hair.http.HttpClient;

/**
 * Reads DbnApp.getAppContext(), so appContext must be set before this runs.
 */
class NetworkInitTask implements Runnable {


    final DbnApp app;

    NetworkInitTask(DbnApp app) {
        this.app = app;
    }

    @Override
    public void run() {
        // make the instance of HttpClient in background
        HttpClient.getInstance(DbnApp.getAppContext()).prepare();
    }

}
