/*
 * Builds the gesture settings screen: a header whose back button pops the screen, and a scrolling
 * list of three rows for swipe up, swipe down and double tap. Each row shows an icon, the gesture
 * name, and the label of the shortcut currently saved for that gesture. Tapping a row opens the
 * shortcut picker for that gesture type. buildView must run before buildOptionRow, because it sets
 * the colours plus rowHeight and iconSize that the rows use.
 */
package app.gesture;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import app.about.BaseAboutPage;
import app.about.IconView;
import app.util.AppLauncherUtils;
import app.util.PageGuard;

public final class GestureSettingsPage extends BaseAboutPage implements PageGuard {


	@Override
	public boolean onHomeKey() {
		// Home clears back to the home screen; returning false reports the key as not handled.
		AppLauncherUtils.clearToHome();
		return false;
	}


	@Override
	public boolean onBackKey() {
		return false;
	}


	/**
	 * Both are zero until buildView derives them from screen width. For example, a width of 1080
	 * gives rowHeight 216 and iconSize 72.
	 */
	public int rowHeight, iconSize;


	public LinearLayout buildOptionRow(final int icon, final String title, final String type, final String action) {

		// The row spans 96% of the screen width and is shifted right by 2% below, which leaves an
		// equal margin on each side. At width 1080 that is 1036 px wide at x 21.6.
		final IconView listLayout = new IconView(launcher, screenWidth * 96 / 100, rowHeight, themeColor, cardColor, themeSettings);

		listLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				screenWidth * 96 / 100, rowHeight));
		listLayout.setOrientation(LinearLayout.HORIZONTAL);
		listLayout.setBackgroundColor(Color.TRANSPARENT);
		listLayout.setX(screenWidth * 4 / 200f);
		listLayout.setGravity(Gravity.CENTER);

		final ImageView showField = new ImageView(launcher);
		showField.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));
		// The icon is inset by 55/200 of the row height, which is 59.4 px for a row height of 216.
		showField.setX(rowHeight * 55 / 200f);
		listLayout.addView(showField);
		showField.setImageResource(icon);
		// borderColor is stored without '#', so it is prefixed here before parsing.
		showField.setColorFilter(Color.parseColor(("#" + borderColor)));

		final LinearLayout textLayout = new LinearLayout(launcher);
		textLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		textLayout.setOrientation(LinearLayout.VERTICAL);
		textLayout.setBackgroundColor(Color.TRANSPARENT);
		listLayout.addView(textLayout);

		// Both text lines share the same layout params instance
		final LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

		final TextView dataField = new TextView(launcher);
		dataField.setLayoutParams(textParams);
		dataField.setText(title);
		// A left padding of twice the icon size moves the text past the icon. With iconSize 72
		// that is 144 px.
		dataField.setPadding(iconSize * 2, 0, iconSize * 3 / 2, 0);
		dataField.setGravity(Gravity.START);
		AppLauncherUtils.styleText(dataField,
				14,
				textSize, textColor, typeface, 0);
		textLayout.addView(dataField);

		final TextView subField = new TextView(launcher);
		subField.setLayoutParams(textParams);
		// The subtitle shows the readable label for the saved action string rather than the raw
		// key.
		subField.setText(AppLauncherUtils.getShortcutLabel(launcher, action));
		subField.setPadding(iconSize * 2, 0, iconSize * 3 / 2, 0);
		subField.setGravity(Gravity.START);
		AppLauncherUtils.styleText(subField,
				10,
				textSize, textColor, typeface, 0);
		textLayout.addView(subField);

		// The gesture type, not the saved action, goes to the picker, so the chosen option is
		// stored under this gesture's preference key.
		listLayout.setOnClickListener(new ShortcutPickerListener(type));
		return listLayout;
	}


	public View buildView() {

		initTheme();

		// Colours are bare hex strings; code that uses them adds the '#' when parsing.
		if (themeSettings.isDarkMode()) {
			headerColor = "000000";
			textColor = "FFFFFF";
			borderColor = "D3D3D3";
			cardColor = "282828";
		} else {
			headerColor = "FFFFFF";
			textColor = "000000";
			borderColor = "000000";
			cardColor = "E8E8E8";
		}
		AppLauncherUtils.setStatusAndNavColor(headerColor, headerColor);
		AppLauncherUtils.applyLocale();

		rowHeight = Launcher.instance.screenWidth / 5;
		iconSize = Launcher.instance.screenWidth / 15;

		// Registers this page as the launcher's current page.
		Launcher.instance.currentPage = this;

		final LinearLayout mainLayout = new LinearLayout(launcher);
		mainLayout.setLayoutParams(contentLayout.getLayoutParams());
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		// Shifted down by barHeight so the list starts below the header area.
		mainLayout.setY(barHeight);

		contentLayout.addView(mainLayout);

		// A full-screen translucent overlay that is clickable so it absorbs touches. It is added
		// hidden, and nothing in this method makes it visible.
		final RelativeLayout bottomSheetLayout = new RelativeLayout(launcher);
		bottomSheetLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		bottomSheetLayout.setBackgroundColor(Color.parseColor("#D9000000"));
		bottomSheetLayout.setClickable(true);
		contentLayout.addView(bottomSheetLayout);
		bottomSheetLayout.setVisibility(View.GONE);

		addHeader(launcher.getString(R.string.gestures));
		backButton.setOnClickListener(CloseClickListener.DISMISS_CLICK);

		final ScrollView scrollView = new ScrollView(launcher);
		scrollView.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		scrollView.setBackgroundColor(Color.TRANSPARENT);
		mainLayout.addView(scrollView);

		final LinearLayout innerLayout = new LinearLayout(launcher);
		innerLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
		innerLayout.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(innerLayout);

		// Each row's subtitle uses the saved shortcut for its gesture, falling back to
		// "OPEN_SETTING" when none is stored.
		innerLayout.addView(buildOptionRow(R.drawable.set_swipeup, launcher.getString(R.string.swipe_up), "SWIPE_UP", themeSettings.getString2(R.string.pref_key__swipe_up_shortcut, "OPEN_SETTING")));
		innerLayout.addView(buildOptionRow(R.drawable.set_swipedown, launcher.getString(R.string.swipe_down), "SWIPE_DOWN", themeSettings.getString2(R.string.pref_key__swipe_down_shortcut, "OPEN_SETTING")));
		innerLayout.addView(buildOptionRow(R.drawable.set_double_tap, launcher.getString(R.string.double_tap), "DOUBLE_TAP", themeSettings.getString2(R.string.pref_key__double_tap_shortcut, "OPEN_SETTING")));

		return contentLayout;
	}


	public GestureSettingsPage() {
	}

}
