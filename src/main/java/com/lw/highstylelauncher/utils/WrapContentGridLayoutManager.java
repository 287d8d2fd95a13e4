package com.lw.highstylelauncher.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The grid layout manager of the drawer, bind-app and gallery lists. */
public class WrapContentGridLayoutManager extends GridLayoutManager {
    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
