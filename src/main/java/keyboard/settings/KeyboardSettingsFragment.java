/*
 * Builds the keyboard settings page. It adds a header, a "use default keyboard" label and switch,
 * and a one-column list of keyboards 1 to 51 backed by KeyboardListAdapter. The stored preference
 * decides whether the list is attached to contentLayout3 when the page is built. Afterwards
 * DefaultKeyboardCheckListener attaches or detaches the list and saves the preference. Back pops
 * the screen through KeyboardSettingsClickListener, and the home key clears to home.
 */
package keyboard.settings;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import com.lw.highstylelauncher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;

import app.about.BaseAboutPage;
import app.about.KeyboardListLayout;
import app.util.AppLauncherUtils;
import app.util.PageGuard;

public final class KeyboardSettingsFragment extends BaseAboutPage implements PageGuard {

	/**
	 * The list is attached to contentLayout3 only while the default keyboard is off.
	 * DefaultKeyboardCheckListener reaches both fields directly.
	 */
	public RecyclerView keyboardList;

	public KeyboardListLayout contentLayout3;
	
	/**
	 * Each value is shown as the keyboard number and also forms the preview cache key, so list
	 * order is display order.
	 */
	public final ArrayList<Integer> keyboardNumbers = new ArrayList<>();

	public View buildView() {

		// initTheme runs before launcher, themeColor, barHeight and the other page fields are used
		// below.
		initTheme();

		keyboardNumbers.add(1);
		keyboardNumbers.add(2);
		keyboardNumbers.add(3);
		keyboardNumbers.add(4);
		keyboardNumbers.add(5);
		keyboardNumbers.add(6);
		keyboardNumbers.add(7);
		keyboardNumbers.add(8);
		keyboardNumbers.add(9);
		keyboardNumbers.add(10);
		keyboardNumbers.add(11);
		keyboardNumbers.add(12);
		keyboardNumbers.add(13);
		keyboardNumbers.add(14);
		keyboardNumbers.add(15);
		keyboardNumbers.add(16);
		keyboardNumbers.add(17);
		keyboardNumbers.add(18);
		keyboardNumbers.add(19);
		keyboardNumbers.add(20);
		keyboardNumbers.add(21);
		keyboardNumbers.add(22);
		keyboardNumbers.add(23);
		keyboardNumbers.add(24);
		keyboardNumbers.add(25);
		keyboardNumbers.add(26);
		keyboardNumbers.add(27);
		keyboardNumbers.add(28);
		keyboardNumbers.add(29);
		keyboardNumbers.add(30);
		keyboardNumbers.add(31);
		keyboardNumbers.add(32);
		keyboardNumbers.add(33);
		keyboardNumbers.add(34);
		keyboardNumbers.add(35);
		keyboardNumbers.add(36);
		keyboardNumbers.add(37);
		keyboardNumbers.add(38);
		keyboardNumbers.add(39);
		keyboardNumbers.add(40);
		keyboardNumbers.add(41);
		keyboardNumbers.add(42);
		keyboardNumbers.add(43);
		keyboardNumbers.add(44);
		keyboardNumbers.add(45);
		keyboardNumbers.add(46);
		keyboardNumbers.add(47);
		keyboardNumbers.add(48);
		keyboardNumbers.add(49);
		keyboardNumbers.add(50);
		keyboardNumbers.add(51);
		
		
		contentLayout3 = new KeyboardListLayout(launcher, Launcher.instance.screenWidth,
				Launcher.instance.screenWidth / 5, themeColor);

		LinearLayout.LayoutParams cl_params = new LinearLayout.LayoutParams(-1, -1);
		// The top margin of barHeight keeps the container below the header bar.
		cl_params.setMargins(0, barHeight, 0, 0);
		contentLayout3.setLayoutParams(cl_params);
		contentLayout3.setOrientation(LinearLayout.VERTICAL);
		contentLayout3.setBackgroundColor(Color.parseColor("#" + headerColor));
		contentLayout.addView(contentLayout3);
		
		addHeader(launcher.getString(R.string.keyboard));

		// use default keyboard
		TextView t2 = new TextView(launcher);
		t2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
		t2.setGravity(Gravity.LEFT);
		t2.setText(R.string.use_default_keyboard);
		AppLauncherUtils.styleText(t2, 15, textSize, textColor, typeface, Typeface.NORMAL);
		// Padding is 7% of the width on the left, 4.5 iconMargins (truncated) on top and 3
		// iconMargins below. With an iconMargin of 10 that is 45 px on top and 30 px below.
		t2.setPadding(7 * screenWidth / 100, (int) (4.5f * iconMargin), 0, 3 * iconMargin);
		contentLayout3.addView(t2);

		keyboardList = new RecyclerView(launcher, null);
		LinearLayout.LayoutParams rvParams = new LinearLayout.LayoutParams(-1, -1, 1.0f);
		rvParams.gravity = Gravity.CENTER_HORIZONTAL;
		keyboardList.setLayoutParams(rvParams);
		
		// Shifts the list down by 27% of barHeight, which is 40.5 px for a barHeight of 150.
		keyboardList.setY(27 * barHeight / 100.0f);
		keyboardList.setHasFixedSize(true);

		SwitchCompat compat = new SwitchCompat(launcher);
		RelativeLayout.LayoutParams sc_params = new RelativeLayout.LayoutParams(-2,-2);
		compat.setLayoutParams(sc_params);
		compat.setX(-iconMargin);
		// The switch is placed at 142% of barHeight (213 px for a barHeight of 150). It is added
		// to contentLayout rather than contentLayout3, so it stays when the list is removed.
		compat.setY(142 * barHeight / 100.0f);
		sc_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		compat.setTextOff(launcher.getString(R.string.off));
		compat.setTextOn(launcher.getString(R.string.on));
		

		// setChecked runs before the listener is attached, so setting the initial state neither
		// triggers DefaultKeyboardCheckListener nor saves the preference again.
		if (themeSettings.isUseDefaultKeyboard()) {
			if(keyboardList.getParent() == contentLayout3)
				contentLayout3.removeView(keyboardList);
			compat.setChecked(true);
		} else {
			contentLayout3.addView(keyboardList);
			compat.setChecked(false);
		}

		final int colorBlue = Color.BLUE;
		final int colorGray = Color.parseColor("#d0d0d0");

		compat.setThumbTintList(ColorStateList.valueOf(colorBlue));
		// ColorStateList uses the first matching state set. Disabled comes first and checked
		// second, and the empty set matches everything else, so an enabled but unchecked switch
		// gets the gray thumb.
		int[][] states = new int[][] { new int[] { -android.R.attr.state_enabled }, // disabled
				new int[] { android.R.attr.state_checked }, // checked
				new int[] {} // default
		};
		// The checked thumb colour is built from themeColor as a hex string, so themeColor must parse
		// as a colour.
		int[] thumbColors = new int[] { colorBlue, Color.parseColor("#" + themeColor), colorGray };
		ColorStateList stateList = new ColorStateList(states, thumbColors);

		// This tint list on the thumb drawable carries all three colours. Blue is the colour used
		// for the disabled state.
		compat.getThumbDrawable().setTintList(stateList);

		compat.setOnCheckedChangeListener(new DefaultKeyboardCheckListener(this));
		contentLayout.addView(compat);

		// A grid layout manager with a span of 1 gives one keyboard per vertical row.
		LinearLayoutManager mLayoutManager = new WrapContentGridLayoutManager(launcher, 1);
		mLayoutManager.setOrientation(RecyclerView.VERTICAL);
		keyboardList.setLayoutManager(mLayoutManager);
		
		// themeColor is passed in the keyboardTitle position, and the text colour and size follow
		// in the next two slots.
		KeyboardListAdapter adapter = new KeyboardListAdapter(launcher, launcherRef, screenWidth, screenHeight, keyboardNumbers, 
				themeColor, textColor, textSize, typeface, themeSettings);
		keyboardList.setAdapter(adapter);
		
		backButton.setOnClickListener(new KeyboardSettingsClickListener());
		
		return contentLayout;
	}

	/**
	 * Both PageGuard hooks return false, and onHomeKey calls clearToHome first.
	 */
	@Override
	public boolean onBackKey() {

		return false;
	}

	@Override
	public boolean onHomeKey() {

		AppLauncherUtils.clearToHome();
		return false;
	}
}
