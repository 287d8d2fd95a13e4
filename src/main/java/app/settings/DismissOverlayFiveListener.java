/*
 * Click listener for the fifth overlay. It acts only if the overlay is attached directly to
 * rootLayout, then removes it, nulls the field so repeat clicks do nothing, and resumes the banner
 * ad.
 */
package app.settings;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class DismissOverlayFiveListener implements View.OnClickListener
{
	public final SettingsPage owner;
	
	
	public DismissOverlayFiveListener(final SettingsPage owner)
	{
		this.owner = owner;
	}
	
	
	@Override
	public final void onClick(final View v)
	{
		if (owner.rootLayout != null && owner.overlayFive != null && owner.overlayFive.getParent() == owner.rootLayout)
		{
			owner.rootLayout.removeView(owner.overlayFive);
			owner.overlayFive = null;
			Launcher.instance.resumeBannerAd();
		}
	}
}
