package app.util;

import android.view.View;

// Implementation of the OnClickListener:
public final class NoOpClickListener implements View.OnClickListener {

  /**
   * Consumes the click so that it does not reach a parent or trigger the default behaviour.
   */
  @Override
  public final void onClick(View v) {

    // Do nothing.
  }
}
