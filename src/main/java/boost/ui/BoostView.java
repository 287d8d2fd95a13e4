/*
 * Builds a memory-boost page and runs a timed background task behind it. buildView lays out a
 * header and a container with two children: an animation layer with a spinner, pulsing effect
 * views and six app icons that fly toward the centre and fade out, and a hidden result overlay. It
 * then starts BoostTask, which scans external storage for log and temp files, picks a percentage
 * at random within a band set by the hours since the last stored boost time, saves the current
 * time, and runs for at least 3.5 s. When the task finishes, it hides the animation layer, swaps
 * in a fresh result overlay and shows the percentage in it. The views the task touches live in
 * this class's fields, so buildView must have run first.
 */
package boost.ui;

import effects.CircleRingView;
import effects.DotsView;
import effects.PulseView;
import effects.SpinnerView;
import effects.WaveView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.highstylelauncher.R;

import filter.AppFilter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

import app.about.ActionButton;
import app.about.BaseAboutPage;
import app.about.CircleButton;

import app.cache.CacheNode;

import app.util.AppLauncherUtils;
import app.util.PageGuard;
import app.util.SetupHolder;

import app.model.AppInfo;

public final class BoostView extends BaseAboutPage implements PageGuard {
	/**
	 * Reassigned by every buildResultOverlay call, so it always points at the newest overlay,
	 * which need not be the one shown.
	 */
	public RelativeLayout resultOverlay;
	/**
	 * Reassigned along with resultOverlay; onPostExecute writes the percentage into whichever view
	 * was built last.
	 */
	public TextView freedText;
	/**
	 * Child 0 is the animation layer and child 1 the result overlay; onPostExecute replaces child
	 * 1 by index, so this order must hold.
	 */
	public RelativeLayout container;
	public RelativeLayout animationLayout;
	/**
	 * Raw list of AppInfo from AppFilter; only its first six entries are read for icons, and it
	 * may be null or shorter.
	 */
	public LinkedList appList;

	// Home (first written onHomePressed): the launcher goes home.
	@Override
	public final boolean onHomeKey() {
		return false;
	}

	// Back (first written onBackPressed) leaves the boost for the home screen.
	@Override
	public final boolean onBackKey() {
		AppLauncherUtils.clearToHome();
		return false;
	}

	/**
	 * The second startAnimation call replaces the first on the view, so the set is what plays:
	 * after offset ms the view moves by the given pixel deltas from its laid-out spot over 1000 ms
	 * while fading from 1 to 0. fillAfter keeps it invisible at the end. With offset 2100 the move
	 * ends at 3.1 s, inside the task's 3.5 s minimum.
	 */
	public final void animate(int fromXDelta, int toXDelta, int fromYDelta, int toYDelta, RelativeLayout imgLayout, int offset) {
		Animation move = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		move.setDuration(1000);
		Animation fadeAnim = new AlphaAnimation(1.0f, 0.0f);
		fadeAnim.setDuration(1000);
		imgLayout.startAnimation(fadeAnim);
		AnimationSet animation = new AnimationSet(true);
		animation.setFillAfter(true);
		animation.addAnimation(move);
		animation.setStartOffset(offset);
		animation.addAnimation(fadeAnim);
		imgLayout.startAnimation(animation);
	}

	/**
	 * Each call makes a new invisible overlay and reassigns resultOverlay and freedText; the
	 * caller must attach it and make it visible. On a 1080 px wide screen the check circle is 360
	 * px, its icon 216 px, and the done button 432 px wide and 8% of the screen height tall.
	 */
	public final RelativeLayout buildResultOverlay() {
		resultOverlay = new RelativeLayout(launcher);
		RelativeLayout.LayoutParams resultLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		resultOverlay.setLayoutParams(resultLayoutParams);
		resultOverlay.setBackgroundColor(Color.TRANSPARENT);
		resultOverlay.setVisibility(View.INVISIBLE);

		ScrollView sv = new ScrollView(launcher);
		LinearLayout.LayoutParams scrollLayoutParams =
			new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		sv.setLayoutParams(scrollLayoutParams);
		resultOverlay.addView(sv);

		LinearLayout resultLayout = new LinearLayout(launcher);
		LinearLayout.LayoutParams linearLayoutParams =
			new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		resultLayout.setLayoutParams(linearLayoutParams);
		resultLayout.setOrientation(LinearLayout.VERTICAL);
		resultLayout.setPadding(0, (iconMargin * 2), 0, (iconMargin * 2));
		// Children are centred by this gravity; the layout stacks the circle, labels and button
		// vertically inside a scroll view.
		resultLayout.setGravity(Gravity.CENTER);
		sv.addView(resultLayout);

		CircleButton cbtn = new CircleButton(launcher, screenWidth / 3, screenWidth / 3, themeColor);
		RelativeLayout.LayoutParams cbtnLayoutParams =
			new RelativeLayout.LayoutParams(screenWidth / 3, screenWidth / 3);
		cbtn.setLayoutParams(cbtnLayoutParams);
		cbtn.setBackgroundColor(Color.TRANSPARENT);

		cbtnLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		cbtn.setPadding(0, (iconMargin * 2), 0, (iconMargin * 2));
		resultLayout.addView(cbtn);
		ImageView iv = new ImageView(launcher);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth / 5, screenWidth / 5);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		iv.setLayoutParams(lp);
		iv.setImageResource(R.drawable.right);
		// textColor holds hex digits without '#', so the prefix is added; parseColor throws
		// IllegalArgumentException on a malformed value.
		iv.setColorFilter(Color.parseColor("#" + textColor));
		cbtn.addView(iv);

		TextView tv = new TextView(launcher);
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		tv.setLayoutParams(param);
		param.addRule(RelativeLayout.CENTER_IN_PARENT);
		tv.setText(launcher.getString(R.string.freed));
		tv.setPadding(0, iconMargin, 0, iconMargin);
		AppLauncherUtils.styleText(tv, textSize, 14, textColor, typeface, 0);
		resultLayout.addView(tv);

		freedText = new TextView(launcher);
		RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		freedText.setLayoutParams(param1);
		param1.addRule(RelativeLayout.CENTER_IN_PARENT);
		freedText.setPadding(0, iconMargin, 0, iconMargin);
		AppLauncherUtils.styleText(freedText, textSize, 16, textColor, typeface, 0);
		resultLayout.addView(freedText);

		TextView tv2 = new TextView(launcher);
		RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		tv2.setLayoutParams(param2);
		param2.addRule(RelativeLayout.CENTER_IN_PARENT);
		tv2.setText(launcher.getString(R.string.memory));
		// Triple bottom padding leaves a larger gap above the done button.
		tv2.setPadding(0, iconMargin, 0, (iconMargin*3));
		AppLauncherUtils.styleText(tv2, textSize, 14, textColor, typeface, 0);
		resultLayout.addView(tv2);

		ActionButton doneBtn = new ActionButton(launcher, screenWidth * 40 / 100, screenHeight * 8 / 100, themeColor);
		RelativeLayout.LayoutParams done = new RelativeLayout.LayoutParams(screenWidth * 40 / 100, screenHeight * 8 / 100);
		doneBtn.setLayoutParams(done);
		done.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		done.addRule(RelativeLayout.CENTER_HORIZONTAL);
		doneBtn.setPadding((iconMargin * 3), iconMargin, (iconMargin * 3), iconMargin);
		doneBtn.setBackgroundColor(Color.TRANSPARENT);
		resultLayout.addView(doneBtn);

		TextView doneTv = new TextView(launcher);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		doneTv.setLayoutParams(p);
		p.addRule(RelativeLayout.CENTER_IN_PARENT);
		doneTv.setText(launcher.getString(R.string.done));
		AppLauncherUtils.styleText(doneTv, textSize, 16, textColor, typeface, 0);
		doneBtn.addView(doneTv);
		// Done shows an interstitial ad and then clears to home.
		doneBtn.setOnClickListener(new CleanClickListener());

		return resultOverlay;
	}

	/**
	 * initTheme must run first because the sizes, colours and contentLayout used below come from
	 * it.
	 */
	public final View buildView() {
		initTheme();
		launcher.currentPage = this;
		// May be null or hold fewer than six apps; each icon below checks the size and falls back
		// to a bundled asset.
		appList = (LinkedList) AppFilter.getAppList(launcher, themeSettings);
		LinearLayout listLayout = new LinearLayout(launcher);
		listLayout.setLayoutParams(contentLayout.getLayoutParams());
		listLayout.setOrientation(LinearLayout.VERTICAL);
		// Shifts the list below the bar by barHeight.
		listLayout.setY(barHeight);
		listLayout.setBackgroundColor(Color.parseColor("#" + headerColor));
		contentLayout.addView(listLayout);
		addHeader(launcher.getString(R.string.memory_boost));

		container = new RelativeLayout(launcher);
		RelativeLayout.LayoutParams containerParams =
			new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		container.setLayoutParams(containerParams);
		listLayout.addView(container);
		// Replaces the back button's action so it pops this screen.
		backButton.setOnClickListener(new BoostClickListener());

		animationLayout = new RelativeLayout(launcher);
		RelativeLayout.LayoutParams relativeLayoutParams =
			new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		animationLayout.setLayoutParams(relativeLayoutParams);

		// The pivot (screenWidth/2, screenWidth/2) is the centre of the screenWidth-square
		// spinner. A repeat count of -1 is Animation.INFINITE, so it turns once every 2 s at a
		// constant rate until the layer is hidden.
		Animation rotation = new RotateAnimation(0, 360, (screenWidth / 2f), (screenWidth / 2f));
		rotation.setInterpolator(new LinearInterpolator());
		rotation.setRepeatCount(-1);
		rotation.setDuration(2000);

		// screenWidth * 100 / 100 equals screenWidth, so every effect view is a full-width square,
		// e.g. 1080 × 1080.
		SpinnerView spinnerView = new SpinnerView(launcher, themeColor, screenWidth * 100 / 100, screenWidth * 100 / 100);
		RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(screenWidth * 100 / 100, screenWidth * 100 / 100);
		spinnerView.setLayoutParams(spinnerParams);
		spinnerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		spinnerView.setBackgroundColor(Color.TRANSPARENT);
		animationLayout.addView(spinnerView);
		spinnerView.startAnimation(rotation);

		DotsView dv = new DotsView(launcher, themeColor, screenWidth * 100 / 100, screenWidth * 100 / 100);
		RelativeLayout.LayoutParams dvParams = new RelativeLayout.LayoutParams(screenWidth * 100 / 100, screenWidth * 100 / 100);
		dv.setLayoutParams(dvParams);
		dv.setBackgroundColor(Color.TRANSPARENT);
		dvParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		animationLayout.addView(dv);
		// This one Animation instance is started on four views, so they share a single timing.
		Animation flipX2 = AnimationUtils.loadAnimation(launcher, R.anim.zoomin_rotate);
		flipX2.setInterpolator(new LinearInterpolator());
		dv.startAnimation(flipX2);

		WaveView wv = new WaveView(launcher, themeColor, screenWidth * 100 / 100, screenWidth * 100 / 100);
		RelativeLayout.LayoutParams wvParams = new RelativeLayout.LayoutParams(screenWidth * 100 / 100, screenWidth * 100 / 100);
		wv.setLayoutParams(wvParams);
		wv.setBackgroundColor(Color.TRANSPARENT);
		wvParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		animationLayout.addView(wv);
		wv.startAnimation(flipX2);

		PulseView pulse = new PulseView(launcher, themeColor, screenWidth * 100 / 100, screenWidth * 100 / 100);
		RelativeLayout.LayoutParams pulseParams = new RelativeLayout.LayoutParams(screenWidth * 100 / 100, screenWidth * 100 / 100);
		pulse.setLayoutParams(pulseParams);
		pulse.setBackgroundColor(Color.TRANSPARENT);
		pulseParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		animationLayout.addView(pulse);
		pulse.startAnimation(flipX2);

		CircleRingView svpulse = new CircleRingView(launcher, themeColor);
		RelativeLayout.LayoutParams svpulseParams = new RelativeLayout.LayoutParams(screenWidth * 100 / 100, screenWidth * 100 / 100);
		svpulse.setLayoutParams(svpulseParams);
		svpulse.setBackgroundColor(Color.TRANSPARENT);
		svpulseParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		animationLayout.addView(svpulse);
		svpulse.startAnimation(flipX2);

		RelativeLayout img1Layout = new RelativeLayout(launcher);
		// q and p1, a tenth of the width (108 px at 1080), are reused for all six icon holders and
		// images.
		RelativeLayout.LayoutParams q = new RelativeLayout.LayoutParams(screenWidth / 10, screenWidth / 10);
		img1Layout.setLayoutParams(q);
		AppLauncherUtils.setCircleBackground(img1Layout, "000000", textColor, 0);

		ImageView img1 = new ImageView(launcher);
		RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(screenWidth / 10, screenWidth / 10);
		img1.setLayoutParams(p1);
		// Entry i is used only if the list has more than i items; otherwise the named asset is
		// shown, and a failed asset load gives null and an empty image.
		if (appList != null && appList.size() > 0) {
			img1.setImageDrawable(SetupHolder.getAppManager().getIcon(((AppInfo) appList.get(0)).packageName, ((AppInfo) appList.get(0)).activityName));

		} else {
			img1.setImageDrawable(loadAssetDrawable("phone", launcher));
		}
		img1Layout.addView(img1);
		animationLayout.addView(img1Layout);
		// Icons have no position rules, so they sit at the layer's top-left and the deltas act as
		// coordinates. On 1080 × 2400 this one goes from (0, -120) to (453, 1056) starting at 100
		// ms; the others start at 600, 1100, 1500, 1800 and 2100 ms.
		animate(0, screenWidth * 42 / 100, -screenHeight * 5 / 100, screenHeight * 44 / 100, img1Layout, 100);

		RelativeLayout img2Layout = new RelativeLayout(launcher);
		img2Layout.setLayoutParams(q);
		AppLauncherUtils.setCircleBackground(img2Layout, "000000", textColor, iconMargin / 5);

		ImageView img2 = new ImageView(launcher);
		img2.setLayoutParams(p1);
		if (appList != null && appList.size() > 1) {
			img2.setImageDrawable(SetupHolder.getAppManager().getIcon(((AppInfo) appList.get(1)).packageName, ((AppInfo) appList.get(1)).activityName));

		} else {
			img2.setImageDrawable(loadAssetDrawable("messaging", launcher));
		}
		img2Layout.addView(img2);
		animationLayout.addView(img2Layout);
		animate(screenWidth * 40 / 100, screenWidth * 45 / 100, -screenHeight * 5 / 100, screenHeight * 45 / 100, img2Layout, 600);

		RelativeLayout img3Layout = new RelativeLayout(launcher);
		img3Layout.setLayoutParams(q);
		AppLauncherUtils.setCircleBackground(img3Layout, "000000", textColor, iconMargin / 5);

		ImageView img3 = new ImageView(launcher);
		img3.setLayoutParams(p1);
		if (appList != null && appList.size() > 2) {
			img3.setImageDrawable(SetupHolder.getAppManager().getIcon(((AppInfo) appList.get(2)).packageName, ((AppInfo) appList.get(2)).activityName));

		} else {
			img3.setImageDrawable(loadAssetDrawable("com_android_chrome", launcher));
		}
		img3Layout.addView(img3);
		animationLayout.addView(img3Layout);
		animate(screenWidth * 80 / 100, screenWidth * 45 / 100, -screenHeight * 5 / 100, screenHeight * 45 / 100, img3Layout, 2100);

		RelativeLayout img4Layout = new RelativeLayout(launcher);
		img4Layout.setLayoutParams(q);
		AppLauncherUtils.setCircleBackground(img4Layout, "000000", textColor, iconMargin / 5);

		ImageView img4 = new ImageView(launcher);
		img4.setLayoutParams(p1);
		if (appList != null && appList.size() > 3) {
			img4.setImageDrawable(SetupHolder.getAppManager().getIcon(((AppInfo) appList.get(3)).packageName, ((AppInfo) appList.get(3)).activityName));

		} else {
			img4.setImageDrawable(loadAssetDrawable("com_whatsapp", launcher));
		}
		img4Layout.addView(img4);
		animationLayout.addView(img4Layout);
		animate(screenWidth * 80 / 100, screenWidth * 45 / 100, screenHeight * 95 / 100, screenHeight * 45 / 100, img4Layout, 1500);

		RelativeLayout img5Layout = new RelativeLayout(launcher);
		img5Layout.setLayoutParams(q);
		AppLauncherUtils.setCircleBackground(img5Layout, "000000", textColor, iconMargin / 5);

		ImageView img5 = new ImageView(launcher);
		img5.setLayoutParams(p1);
		if (appList != null && appList.size() > 4) {
			img5.setImageDrawable(SetupHolder.getAppManager().getIcon(((AppInfo) appList.get(4)).packageName, ((AppInfo) appList.get(4)).activityName));

		} else {
			img5.setImageDrawable(loadAssetDrawable("com_facebook_katana", launcher));
		}
		img5Layout.addView(img5);
		animationLayout.addView(img5Layout);
		animate(screenWidth * 40 / 100, screenWidth * 45 / 100, screenHeight * 95 / 100, screenHeight * 45 / 100, img5Layout, 1800);

		RelativeLayout img6Layout = new RelativeLayout(launcher);
		img6Layout.setLayoutParams(q);
		AppLauncherUtils.setCircleBackground(img6Layout, "000000", textColor, iconMargin / 5);

		ImageView img6 = new ImageView(launcher);
		img6.setLayoutParams(p1);
		if (appList != null && appList.size() > 5) {
			img6.setImageDrawable(SetupHolder.getAppManager().getIcon(((AppInfo) appList.get(5)).packageName, ((AppInfo) appList.get(5)).activityName));

		} else {
			img6.setImageDrawable(loadAssetDrawable("com_instagram_android", launcher));
		}
		img6Layout.addView(img6);
		animationLayout.addView(img6Layout);
		animate(0, screenWidth * 45 / 100, screenHeight * 95 / 100, screenHeight * 50 / 100, img6Layout, 1100);

		// Index order matters: onPostExecute removes index 1 expecting the overlay there.
		container.addView(animationLayout, 0);
		container.addView(buildResultOverlay(), 1);

		// Started only after all views exist, because onPostExecute uses animationLayout,
		// container and the overlay fields.
		BoostTask asynchasks = new BoostTask();
		asynchasks.execute();
		// Returns contentLayout, the parent that listLayout was added to.
		return contentLayout;
	}

	/**
	 * Opens the asset by its exact name, with no extension added, and decodes it. On IOException,
	 * such as a missing asset, it returns null, which callers pass straight to setImageDrawable.
	 */
	public static Drawable loadAssetDrawable(String name, Context context) {
		try {
			InputStream ims = context.getAssets().open(name);
			Drawable d = Drawable.createFromStream(ims, null);
			ims.close();
			return d;
		} catch (IOException ex) {
			return null;
		}
	}

	/**
	 * doInBackground runs off the UI thread and onPostExecute runs on it; as an inner class it
	 * reads the page's themeSettings and views.
	 */
	public final class BoostTask extends AsyncTask<Void, Void, Void> {
		/**
		 * With 3500 ms the last icon animation, done at 3.1 s, finishes before the result appears.
		 */
		public int minDurationMs = 3500;
		public String percentText = "";
		/**
		 * Each aggregate node keeps one child per matched file and a running total of their sizes
		 * in bytes.
		 */
		public final CacheNode junkLogs = new CacheNode();
		public final CacheNode junkTemp = new CacheNode();

		/**
		 * Depth starts at 0 for the root, so directories down to depth 4, five levels, are read.
		 * Suffix matching is case-sensitive, so "A.LOG" is skipped. Files matching neither suffix
		 * are ignored. A null listFiles result, for an unreadable directory or an I/O error, ends
		 * that branch quietly.
		 */
		public final void collectFiles(File dir, int depth) {
			if (!dir.exists() || depth > 4) {
				return; // stop scanning beyond depth 4
			}

			File[] files = dir.listFiles();
			if (files == null) {
				return;
			}

			for (File file : files) {
				if (file.isFile()) {
					String name = file.getName();

					if (name.endsWith(".log")) {
						CacheNode node = new CacheNode();
						node.size = file.length();
						node.name = name;
						file.getAbsolutePath();
						junkLogs.children.add(node);
						junkLogs.size += node.size;

					} else if (name.endsWith(".tmp") || name.endsWith(".temp")) {
						CacheNode node = new CacheNode();
						node.size = file.length();
						node.name = name;
						file.getAbsolutePath();
						junkTemp.children.add(node);
						junkTemp.size += node.size;
					}

				} else {
					// Recurse into subdirectories up to depth 4
					if (depth < 4) {
						collectFiles(file, depth + 1);
					}
				}
			}
		}

		@Override
		public final Void doInBackground(Void[] none) {
			// Start time for the minimum-runtime padding at the end.
			long startTime = System.currentTimeMillis();

			// Scan external storage
			File rootEx = Environment.getExternalStorageDirectory();
			if (rootEx != null) {
				// Without storage access the root's listFiles can return null, and the scan then
				// adds nothing.
				collectFiles(rootEx, 0);
			}

			// Get the previous recorded boost time
			String cacheTime = themeSettings.getString2(R.string.pref_key__last_boost_time,
				"01-01-2019 10:10:40 AM");

			// The default above is used on the first run. The pattern is day-month-year on a
			// 12-hour clock with an AM/PM marker, and Locale.ENGLISH keeps that marker parseable
			// whatever the device locale.
			SimpleDateFormat formatter = new SimpleDateFormat(
				"dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);

			// System's current time
			Date data = Calendar.getInstance().getTime();
			DateFormat dateFormat = new SimpleDateFormat(
				"dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
			// Formatting and then reparsing the current time drops milliseconds, matching the
			// second precision of the stored value.
			String strDateCurrent = dateFormat.format(data);

			Date currDate = null;
			Date oldDate = null;
			try {
				currDate = formatter.parse(strDateCurrent);
				oldDate = formatter.parse(cacheTime);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// Difference in hours
			long diff = currDate.getTime() - oldDate.getTime();
			// Integer division truncates: a boost 90 minutes ago gives 5,400,000 ms, which is 1
			// hour, the 10–24% band, and 59 minutes gives 0, the lowest band. A clock set back
			// gives a negative value, which also lands in the lowest band.
			long diffHours = diff / (60 * 60 * 1000);

			// Randomize percentage depending on idle time
			if (diffHours < 1) {
				// Recently boosted → low value
				percentText = ((int)(Math.random() * 2) + 2) + ""; // 2–3%
			} else if (diffHours < 20) {
				// Medium idle → moderate value
				percentText = ((int)(Math.random() * 15) + 10) + ""; // 10–24%
			} else if (diffHours < 60) {
				// Long idle → high value
				percentText = ((int)(Math.random() * 5) + 25) + ""; // 25–29%
			} else if (diffHours < 240) { // ~10 days
				// Very long idle → very high value
				percentText = ((int)(Math.random() * 25) + 30) + ""; // 30–54%
			} else {
				// Extremely long idle → max value
				percentText = ((int)(Math.random() * 10) + 55) + ""; // 55–64%
			}

			// The result is shown as text, e.g. "17%".
			percentText += "%";

			// Save current timestamp for next run
			SimpleDateFormat sdf = new SimpleDateFormat(
				"dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
			// Takes a fresh time after the scan and stores it in the same pattern, so the next
			// run's parse reads it back.
			data = Calendar.getInstance().getTime();
			String currentTime = sdf.format(data.getTime());
			themeSettings.putString2(R.string.pref_key__last_boost_time, currentTime);

			// Ensure minimum runtime
			long elapsed = System.currentTimeMillis() - startTime;
			// For example, a 1200 ms scan sleeps 2300 ms; a scan longer than 3500 ms gives a
			// negative wait and no sleep.
			long wait = minDurationMs - elapsed;
			if (wait > 0) {
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					// An interrupt only logs; the task still completes and posts its result.
					e.printStackTrace();
				}
			}

			return null;
		}


		@Override
		public final void onPostExecute(Void res) {
			super.onPostExecute(res);

			animationLayout.setVisibility(View.GONE);
			// Swaps in a freshly built overlay, so freedText points at a view that is actually
			// attached; the text must therefore be set after this rebuild.
			container.removeViewAt(1);
			container.addView(buildResultOverlay(), 1);
			resultOverlay.setVisibility(View.VISIBLE);
			freedText.setText(percentText);
		}
	}
}
