/*
 * Click listener that closes the third overlay. It acts only if the overlay is attached directly
 * to rootLayout, then removes it, nulls the field so repeat clicks do nothing, and resumes the
 * banner ad.
 */
package app.settings;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class DismissOverlayThreeListener implements View.OnClickListener
{
	public final SettingsPage owner;
	
	
	public DismissOverlayThreeListener(final SettingsPage owner)
	{
		this.owner = owner;
	}
	
	
	@Override
	public final void onClick(final View v)
	{
		if (owner.rootLayout != null && owner.overlayThree != null && owner.overlayThree.getParent() == owner.rootLayout)
		{
			owner.rootLayout.removeView(owner.overlayThree);
			owner.overlayThree = null;
			Launcher.instance.resumeBannerAd();
		}
	}
}
