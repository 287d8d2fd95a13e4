/*
 * Click listener for the fourth overlay. It acts only if the overlay is attached directly to
 * rootLayout, then removes it, nulls the field so repeat clicks do nothing, and resumes the banner
 * ad.
 */
package app.settings;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class DismissOverlayFourListener implements View.OnClickListener
{
	public final SettingsPage owner;
	
	
	public DismissOverlayFourListener(final SettingsPage owner)
	{
		this.owner = owner;
	}
	
	
	@Override
	public final void onClick(final View v)
	{
		if (owner.rootLayout != null && owner.overlayFour != null && owner.overlayFour.getParent() == owner.rootLayout)
		{
			owner.rootLayout.removeView(owner.overlayFour);
			owner.overlayFour = null;
			Launcher.instance.resumeBannerAd();
		}
	}
}
