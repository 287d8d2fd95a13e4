package com.lw.highstylelauncher.utils;

import android.app.Application;
import android.content.Context;

/** The application: holds the context that SettingsStore and AppDatabase read when their classes load. */
public class MyApplication extends Application {
    public static Context appContext;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate, before any activity or service is created; both fields hold the same
        // application context.
        appContext = getApplicationContext();
        context = appContext;
    }
}
