/*
 * Empties the bind screen's search field and puts the focus back in it so typing can resume.
 */
package app.bindapp;

import android.view.View;

public final class ClearSearchListener implements View.OnClickListener {
    public final BindAppFragment screen;

    public ClearSearchListener(BindAppFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        this.screen.searchEdit.setText("");
        this.screen.searchEdit.requestFocus();
    }
}
