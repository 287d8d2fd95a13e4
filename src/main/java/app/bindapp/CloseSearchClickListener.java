/*
 * Leaves search mode on the bind-app page whenever the view it is attached to, the search icon
 * there, is tapped.
 */
package app.bindapp;

import android.view.View;

public class CloseSearchClickListener implements View.OnClickListener {
    public final BindAppFragment fragment;

    public CloseSearchClickListener(BindAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.exitSearch();
    }
}
