package app.settings;

import android.view.View;

// Does nothing; set on the page root so that it consumes clicks.
public final class EmptyClickListener implements View.OnClickListener
{
	/**
	 * A single shared instance, since the listener holds no state.
	 */
	public static final EmptyClickListener instance = new EmptyClickListener();
	
	
	@Override
	public final void onClick(final View v)
	{
		// do nothing
	}
}
