/*
 * RecyclerView adapter that lists shortcut action strings for one gesture. Each row is a
 * KeyboardListLayout holding one white TextView; at bind time the TextView gets the action's
 * readable label and the row is tagged with the raw action string. A click saves the tagged action
 * under the preference key that matches gestureType, then pops the screen. The items list is held
 * by reference.
 */
package app.gesture;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.util.ArrayList;

import app.about.KeyboardListLayout;
import app.util.AppLauncherUtils;
import app.util.SettingsStore;

public final class ShortcutAdapter extends RecyclerView.Adapter {

    public final int width;
    public final int textSize;
    public final Typeface typeface;
    /**
     * ShortcutPickerListener passes the page's theme colour as action, and it is handed to every
     * row's KeyboardListLayout.
     */
    public final String action, gestureType;
    public final Context context;
    public final SettingsStore shortcutPrefs;

    public ArrayList<String> items;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {

        // Row sizes scale from width. At 1080 this gives height 180, listHeight 216, listWidth
        // 1036, margin 18 and indent 54.
        final int height = width / 6;
        final int listHeight = height * 120 / 100;
        final int listWidth = width * 96 / 100;
        final int margin = width / 60;
        final int indent = margin * 3;
        final KeyboardListLayout listLayout = new KeyboardListLayout(context, listWidth, listHeight, action);
        listLayout.setLayoutParams(new LinearLayout.LayoutParams(listWidth, listHeight));
        listLayout.setBackgroundColor(Color.TRANSPARENT);

        final TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setPadding(indent, margin * 2, indent, 0);

        AppLauncherUtils.styleText(textView,
                14,
                textSize, "ffffff", typeface, 0);
        // The label must be the layout's first child, because ShortcutHolder fetches it with
        // getChildAt(0).
        listLayout.addView(textView);

        return new ShortcutHolder(listLayout);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ShortcutHolder shortcutHolder = (ShortcutHolder) holder;
        final int bindingAdapterPosition = shortcutHolder.getAdapterPosition();

        // The adapter position can be -1 (no position) or outside the list; binding is then
        // skipped and the row keeps its previous text and tag.
        if (items != null && bindingAdapterPosition >= 0 && bindingAdapterPosition < items.size()) {
            final String action = items.get(bindingAdapterPosition);
            shortcutHolder.label.setText(AppLauncherUtils.getShortcutLabel(context, action));
            // The raw action string travels on the row view under TAG_CLICK, because onClick reads
            // it from the clicked view.
            shortcutHolder.itemView.setTag(R.string.TAG_CLICK, action);
        }
    }


    @Override
    public int getItemCount() {
        // Requires items to be non-null.
        return items.size();
    }


    public final class ShortcutHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView label;

        public ShortcutHolder(LinearLayout listLayout) {
            super(listLayout);
            label = (TextView) (listLayout.getChildAt(0));
            listLayout.setOnClickListener(this);
        }


        @Override
        public void onClick(final View v) {
            final String action = (String) v.getTag(R.string.TAG_CLICK);

            // A gestureType that matches no case saves nothing, but the screen is still popped.
            switch (gestureType) {
                case "SWIPE_UP":
                    shortcutPrefs.putString2(R.string.pref_key__swipe_up_shortcut, action);
                    break;
                case "SWIPE_DOWN":
                    shortcutPrefs.putString2(R.string.pref_key__swipe_down_shortcut, action);
                    break;
                case "DOUBLE_TAP":
                    shortcutPrefs.putString2(R.string.pref_key__double_tap_shortcut, action);
                    break;
            }

            Launcher.instance.popScreen();

        }

    }


    public ShortcutAdapter(final Context context, final int width, final String action, final int textSize, final ArrayList<String> items, final SettingsStore shortcutPrefs, final Typeface typeface, final String gestureType) {
        this.context = context;
        this.width = width;
        this.action = action;
        this.textSize = textSize;
        this.items = items;
        this.shortcutPrefs = shortcutPrefs;
        this.typeface = typeface;
        this.gestureType = gestureType;
    }

}
