package com.lw.highstylelauncher;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;

/** The home-screen activity. */
public class Launcher extends AppCompatActivity {
    public static Launcher instance;

    public int screenWidth;
    public int screenHeight;
    public FrameLayout rootLayout;
    public FrameLayout fragmentHolder;
    public FrameLayout overlayHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        rootLayout = new FrameLayout(this);
        fragmentHolder = new FrameLayout(this);
        overlayHolder = new FrameLayout(this);
        rootLayout.addView(fragmentHolder);
        rootLayout.addView(overlayHolder);
        setContentView(rootLayout);
    }
}
