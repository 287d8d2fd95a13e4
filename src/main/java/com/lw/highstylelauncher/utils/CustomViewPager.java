package com.lw.highstylelauncher.utils;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/** The launcher's pager: the home page and the app drawer. */
public class CustomViewPager extends ViewPager {
    /**
     * Created in code only; there is no constructor taking an AttributeSet.
     */
    public CustomViewPager(Context context) {
        super(context);
    }
}
