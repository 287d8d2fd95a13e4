/*
 * Builds the miscellaneous settings screen in code. buildView picks the theme colours, fills items
 * with four menu entries, and lays out a header strip (a back button and a centred title) above a
 * RecyclerView whose SettingsAdapter gets those entries. Up to five overlays are tracked as
 * children of rootLayout in the overlay fields. onBackKey and the dismiss listeners close an
 * overlay by removing the view, nulling its field and resuming the banner ad.
 */
package app.settings;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.about.BaseAboutPage;
import app.about.MenuItem;
import app.about.StripeFrameView;
import app.util.AppLauncherUtils;
import app.util.PageGuard;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.util.ArrayList;

// Miscellaneous settings page.
public final class SettingsPage extends BaseAboutPage implements PageGuard
{
	/**
	 * The overlay fields are null when no overlay is showing. The dismiss listeners and onBackKey
	 * set them back to null after removing them.
	 */
	public RelativeLayout rootLayout, overlayOne, overlayTwo, overlayThree, overlayFour, overlayFive;
	/**
	 * A raw list of MenuItem entries. buildView replaces it with a fresh list each time before
	 * addMenuItem appends to it, so addMenuItem must not run before buildView.
	 */
	public ArrayList items;
	/**
	 * The colours are six-digit hex strings without the leading '#', which is added wherever they
	 * are passed to Color.parseColor.
	 */
	public String backgroundColor, textColor2, iconColor, accentColor;
	
	
	/**
	 * Picks the page colours for the current dark mode setting.
	 */
	private void refreshTheme()
	{
		// Dark mode uses a black background with white text and light grey icons; light mode uses
		// white and black with a light grey accent.
		if (themeSettings.isDarkMode())
		{
			backgroundColor = "000000";
			textColor2 = "FFFFFF";
			iconColor = "D3D3D3";
			accentColor = "282828";
		}
		else
		{
			backgroundColor = "FFFFFF";
			textColor2 = "000000";
			iconColor = "000000";
			accentColor = "E8E8E8";
		}
	}
	
	
	public final View buildView()
	{
		initTheme();
		
		// This must run before anything below parses the colour fields, since they are only set
		// here.
		refreshTheme();
		
		// The status and navigation bars both take the page background colour.
		AppLauncherUtils.setStatusAndNavColor(backgroundColor, backgroundColor);
		
		AppLauncherUtils.applyLocale();
		
		items = new ArrayList();
		
		// Settings page options.
		addMenuItem(Launcher.instance.getString(R.string.time_format), "TIME_FORMAT", R.drawable.set_clock, false);
		// Entries stay in insertion order in items, the list handed to the adapter; their tag
		// strings tell the options apart.
		addMenuItem(Launcher.instance.getString(R.string.change_wallpaper_daily), "CHANGE_WALLPAPER", R.drawable.set_wallpaper_daily, false);
		addMenuItem(Launcher.instance.getString(R.string.restart), "RESTART", R.drawable.ic_loading, false);
		addMenuItem(Launcher.instance.getString(R.string.reset), "RESET", R.drawable.ic_reset, false);
		
		// The root layout.
		rootLayout = new RelativeLayout(Launcher.instance);
		androidx.activity.m_2.h(-1, -1, rootLayout);    // -1, -1: MATCH_PARENT in both directions
		rootLayout.setOnClickListener(EmptyClickListener.instance);    // swallow clicks
		// Registering this page as active lets it handle the Back and Home keys through onBackKey
		// and onHomeKey.
		Launcher.instance.currentPage = this;
		
		// A vertical column filling the root that holds, in order, the header strip, an empty
		// border layout and the list.
		final LinearLayout layout = new LinearLayout(Launcher.instance);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		layout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setLayoutParams(layoutParams);
		
		rootLayout.addView(layout);
		
		// The header height is one sixth of the screen width, and the back icon padding is a
		// quarter of that: on a 1080 px wide screen, 180 and 45.
		final int height = (Launcher.instance.screenWidth / 6);
		final int marginTop = height / 4;
		
		// The strip is 96% of the screen width and is shifted right by 2%, leaving roughly equal
		// side gaps: at 1080 px it is 1036 wide at x 21.6.
		final StripeFrameView stripeFrameView = new StripeFrameView(launcher, Launcher.instance.screenWidth * 96 / 100, height, themeColor, themeSettings);
		stripeFrameView.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth * 96 / 100, height));
		stripeFrameView.setOrientation(LinearLayout.HORIZONTAL);
		stripeFrameView.setX(screenWidth * 2 / 100.0F);
		stripeFrameView.setBackgroundColor(Color.parseColor("#" + backgroundColor));
		layout.addView(stripeFrameView);
		
		final ImageView backImageView = new ImageView(Launcher.instance);
		// A square back button as tall as the strip.
		backImageView.setLayoutParams(new LinearLayout.LayoutParams(height, height));
		backImageView.setPadding(marginTop, marginTop, marginTop, marginTop);
		backImageView.setImageResource(R.drawable.ic_back);
		backImageView.setColorFilter(Color.parseColor("#" + iconColor));
		stripeFrameView.addView(backImageView);
		backImageView.setOnClickListener(BackClickListener.instance);
		
		final TextView titleTextView = new TextView(Launcher.instance);
		// Weight 1 lets the title take the rest of the strip. The right margin of one header
		// height balances the back button's width, so the centred text sits mid-strip.
		LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(Launcher.instance.screenWidth - Launcher.instance.screenWidth / 12, height, 1);
		titleLayoutParams.setMargins(0, 0, height, 0);
		titleTextView.setLayoutParams(titleLayoutParams);
		titleTextView.setText(Launcher.instance.getString(R.string.miscellaneous));
		AppLauncherUtils.styleText(titleTextView, 18, textSize, textColor2, typeface, Typeface.BOLD);
		titleTextView.setGravity(Gravity.CENTER);
		stripeFrameView.addView(titleTextView);
		
		// A full-width container between the header and the list; nothing is added to it here.
		final LinearLayout borderLayout = new LinearLayout(Launcher.instance);
		LinearLayout.LayoutParams layoutParamsBorder = new LinearLayout.LayoutParams(Launcher.instance.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		borderLayout.setLayoutParams(layoutParamsBorder);
		borderLayout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(borderLayout);
		
		// configure RecyclerView
		final RecyclerView recyclerView = new RecyclerView(Launcher.instance, null);
		// MATCH_PARENT height with weight 1 in the vertical column makes the list fill the space
		// below the header.
		final LinearLayout.LayoutParams layoutParamsRecycler = new LinearLayout.LayoutParams(Launcher.instance.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT, 1);
		recyclerView.setLayoutParams(layoutParamsRecycler);
		
		final SettingsAdapter adapter = new SettingsAdapter(items, textColor2, accentColor, iconColor, rootLayout, this);
		recyclerView.setLayoutManager(new LinearLayoutManager(Launcher.instance));
		recyclerView.setAdapter(adapter);
		
		layout.addView(recyclerView);
		
		return rootLayout;
	}
	
	
	/**
	 * Appends one MenuItem, which starts unselected and unchecked; items must already exist, which
	 * buildView ensures.
	 */
	public final void addMenuItem(final String title, final String types, final int icons, final boolean checks)
	{
		MenuItem item = new MenuItem();
		item.title = title;
		item.tag = types;
		item.iconRes = icons;
		item.selected = false;
		item.checked = false;
		items.add(item);
	}
	
	
	@Override
	public final boolean onBackKey()
	{
		// Closes at most one overlay per press, checking in the order two, three, five, one, four.
		// The first one attached to rootLayout is removed, its field is cleared and the banner ad
		// is resumed.
		if (overlayTwo != null && overlayTwo.getParent() != null && overlayTwo.getParent() == rootLayout)
		{
			rootLayout.removeView(overlayTwo);
			overlayTwo = null;
			Launcher.instance.resumeBannerAd();
			return true;
		}
		else if (overlayThree != null && overlayThree.getParent() != null && overlayThree.getParent() == rootLayout)
		{
			rootLayout.removeView(overlayThree);
			overlayThree = null;
			Launcher.instance.resumeBannerAd();
			return true;
		}
		else if (overlayFive != null && overlayFive.getParent() != null && overlayFive.getParent() == rootLayout)
		{
			rootLayout.removeView(overlayFive);
			overlayFive = null;
			Launcher.instance.resumeBannerAd();
			return true;
		}
		else if (overlayOne != null && overlayOne.getParent() != null && overlayOne.getParent() == rootLayout)
		{
			rootLayout.removeView(overlayOne);
			Launcher.instance.resumeBannerAd();
			overlayOne = null;
			return true;
		}
		else if (overlayFour != null && overlayFour.getParent() != null && overlayFour.getParent() == rootLayout)
		{
			rootLayout.removeView(overlayFour);
			overlayFour = null;
			Launcher.instance.resumeBannerAd();
			return true;
		}
		
		// With no overlay open, false reports the Back key as not consumed.
		return false;
	}
	
	
	@Override
	public final boolean onHomeKey()
	{
		// Clears back to home but still returns false, reporting the key as not consumed.
		AppLauncherUtils.clearToHome();
		return false;
	}
}
