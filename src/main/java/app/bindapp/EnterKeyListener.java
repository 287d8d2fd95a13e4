/*
 * Consumes an editor action only when its id equals 3. Any other action returns false and keeps
 * the default handling.
 */
package app.bindapp;

import android.view.KeyEvent;
import android.widget.TextView;

public class EnterKeyListener implements TextView.OnEditorActionListener {

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return actionId == 3;
    }
}
