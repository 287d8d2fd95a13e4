/*
 * Click listener for the first overlay. It acts only while the overlay is attached directly to
 * rootLayout, then removes it, nulls the field so repeat clicks do nothing, and resumes the banner
 * ad.
 */
package app.settings;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class DismissOverlayOneListener implements View.OnClickListener
{
	public final SettingsPage owner;
	
	
	public DismissOverlayOneListener(final SettingsPage owner)
	{
		this.owner = owner;
	}
	
	
	@Override
	public final void onClick(final View v)
	{
		if (owner.rootLayout != null && owner.overlayOne != null && owner.overlayOne.getParent() == owner.rootLayout)
		{
			owner.rootLayout.removeView(owner.overlayOne);
			owner.overlayOne = null;
			Launcher.instance.resumeBannerAd();
		}
	}
}
