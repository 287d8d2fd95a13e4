/*
 * Click listener for the second overlay. It acts only if the overlay is attached directly to
 * rootLayout, then removes it, nulls the field so repeat clicks do nothing, and resumes the banner
 * ad.
 */
package app.settings;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class DismissOverlayTwoListener implements View.OnClickListener
{
	public final SettingsPage owner;
	
	
	public DismissOverlayTwoListener(final SettingsPage owner)
	{
		this.owner = owner;
	}
	
	
	@Override
	public final void onClick(final View v)
	{
		if (owner.rootLayout != null && owner.overlayTwo != null && owner.overlayTwo.getParent() == owner.rootLayout)
		{
			owner.rootLayout.removeView(owner.overlayTwo);
			owner.overlayTwo = null;
			Launcher.instance.resumeBannerAd();
		}
	}
}
