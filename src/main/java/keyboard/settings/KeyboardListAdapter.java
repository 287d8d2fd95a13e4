/*
 * Supplies the rows of the keyboard list, one for each keyboard number: a preview image above a
 * label. Binding looks up a bitmap in the shared BitmapCache under the key "<number>_keyboard". On
 * a miss it shows a loading drawable and starts a KeyboardPreviewTask with the same key and the
 * image size. Binding also stores the keyboard number as a view tag on the row. Tapping a row
 * reads that tag back and builds and shows an "apply keyboard" page in the launcher for that
 * keyboard. The page has a black-framed preview, a title, an apply or applied button, and a
 * footer.
 */
package keyboard.settings;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import com.lw.highstylelauncher.customkeyboard.KeyboardFactory;

import java.util.ArrayList;

import app.about.ActionButton;
import app.util.AppLauncherUtils;
import app.util.BitmapCache;
import app.util.KeyboardPreviewTask;
import app.util.SettingsStore;

public final class KeyboardListAdapter extends RecyclerView.Adapter {

	public final Activity activity;
	public final Context context;
	public final ArrayList<Integer> keyboardNumbers;
	public final SettingsStore settings;

	public final BitmapCache imageCache;
	/**
	 * KeyboardSettingsFragment passes its theme colour into keyboardTitle.
	 */
	public final String applyLabel, keyboardTitle;
	public final int baseHeight, baseWidth, textColor;
	public final Typeface typeface;

	public KeyboardListAdapter(Context context, Activity activity, int screenWidth, int screenHeight,
			ArrayList<Integer> keyboardNames, String keyboardTitle, String applyLabel, int textColor,
			Typeface typeface, SettingsStore settings) {

		this.activity = activity;
		this.context = context;
		this.baseWidth = screenWidth;
		this.baseHeight = screenHeight;
		this.keyboardNumbers = keyboardNames;
		this.applyLabel = applyLabel;
		this.keyboardTitle = keyboardTitle;
		this.textColor = textColor;
		this.typeface = typeface;
		this.settings = settings;
		// The cache is fetched as a shared instance, and every adapter constructed calls initCache
		// on it.
		imageCache = BitmapCache.getInstance();
		imageCache.initCache();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		LinearLayout layout = new LinearLayout(context);
		// A row is the full screen width and 35% of the screen height, and the image inside it
		// takes 30%. For a 1080x2000 screen the row is 1080x700, the image is 1080x600, and 100 px
		// are left for the label.
		layout.setLayoutParams(new LinearLayout.LayoutParams(100 * baseWidth / 100, 35 * baseHeight / 100));
		layout.setOrientation(LinearLayout.VERTICAL);

		// add thumb container initially there is blank image
		ImageView img = new ImageView(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100 * baseWidth / 100, 30 * baseHeight / 100);
		img.setLayoutParams(params);
		// One percent of the width with integer division, so a width of 1080 gives 10 px on each
		// side.
		int padding = (int) (1 * baseWidth / 100);
		img.setPadding(padding, padding, padding, padding);
		layout.addView(img);

		// add title label
		TextView textView = new TextView(context);
		textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
		textView.setGravity(Gravity.LEFT);
		// KeyboardSettingsFragment passes the text size in textColor and the text colour in
		// applyLabel; onBindViewHolder sets the text, the keyboard title.
		AppLauncherUtils.styleText(textView, 15, textColor, applyLabel, typeface, Typeface.NORMAL);
		// Indents the label by 2% of the width, which is 21 px for a width of 1080.
		textView.setPadding((int) (2 * baseWidth / 100), 0, 0, 0);
		layout.addView(textView);
		return new KeyboardViewHolder(layout);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		KeyboardViewHolder keyboardViewHolder = (KeyboardViewHolder) holder;

		// The adapter position is used instead of the position argument, and it is -1
		// (NO_POSITION) while a layout update is pending.
		int keyboardNumber = keyboardViewHolder.getAdapterPosition();

		// On a null list or an out-of-range position, binding returns early and the holder keeps
		// whatever it showed before.
		if (keyboardNumbers == null || keyboardNumber < 0 || keyboardNumber >= keyboardNumbers.size())
			return;

		// For keyboard 7 the key is "7_keyboard". Both the cache lookup and the preview task use
		// this key.
		String url = keyboardNumbers.get(keyboardNumber) + "_keyboard";

		Bitmap bitmap = imageCache.getBitmap(url);
		if (bitmap != null) {
			keyboardViewHolder.iconView.setImageBitmap(bitmap);
		} else {
			keyboardViewHolder.iconView.setImageResource(R.drawable.ic_loading);
			int width, height;
			width = 100 * baseWidth / 100;
			height = 30 * baseHeight / 100;

			// The task is handed this adapter together with the same width and height as the row's
			// image view.
			KeyboardPreviewTask task = new KeyboardPreviewTask(this, width, height, context);
			task.execute(url);
		}

		String title;
		// The keyboard stored in settings gets the applied suffix. For keyboard 3 the label is the
		// keyboard string, a space, 3, a hyphen, then the applied string.
		if (settings.getKeyboardNumber() == keyboardNumbers.get(keyboardNumber)) {
			title = context.getString(R.string.keyboard) + " " + keyboardNumbers.get(keyboardNumber) + "-"
					+ context.getString(R.string.applied);
		} else
			title = context.getString(R.string.keyboard) + " " + keyboardNumbers.get(keyboardNumber);
		keyboardViewHolder.labelView.setText(title);
		// onClick reads the keyboard number from this tag rather than from a position.
		keyboardViewHolder.itemView.setTag(R.string.TAG_KEYBOARD_NUMBER, keyboardNumbers.get(keyboardNumber));
	}

	@Override
	public int getItemCount() {

		return keyboardNumbers.size();
	}

	/**
	 * Holds the row's two children and handles taps on the whole row.
	 */
	public final class KeyboardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public ImageView iconView;
		public TextView labelView;

		public KeyboardViewHolder(LinearLayout layout) {

			super(layout);

			// Child indexes 0 and 1 follow the order in which onCreateViewHolder adds the image
			// and then the label.
			iconView = (ImageView) layout.getChildAt(0);
			labelView = (TextView) layout.getChildAt(1);
			layout.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {

			int keyboardNumber = (Integer) v.getTag(R.string.TAG_KEYBOARD_NUMBER);

			// build the "apply keyboard" page for the tapped keyboard
			ApplyKeyboardState page = new ApplyKeyboardState();
			// initTheme runs before any field of the page is read. The page is made current before
			// the rest of its view tree is built.
			page.initTheme();
			AppLauncherUtils.applyLocale();
			page.selectedKeyboard = keyboardNumber;
			Launcher.instance.currentPage = page;
			// appliedKeyboard is read from stored settings, so the button below shows the applied
			// label only when the tapped keyboard is already the stored one.
			page.appliedKeyboard = page.themeSettings.getKeyboardNumber();

			RelativeLayout root = new RelativeLayout(page.launcher);
			root.setLayoutParams(page.contentLayout.getLayoutParams());
			// Top padding of barHeight keeps the body below the header bar, and the bottom padding
			// is one iconMargin.
			root.setPadding(0, page.barHeight, 0, page.iconMargin);
			page.contentLayout.addView(root);

			LinearLayout body = new LinearLayout(page.launcher);
			body.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
			body.setOrientation(LinearLayout.VERTICAL);
			body.setBackgroundColor(Color.parseColor("#" + page.headerColor));
			root.addView(body);

			// dimmed overlay, hidden until needed
			page.dimOverlay = new RelativeLayout(page.launcher);
			RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(-1, -1);
			page.dimOverlay.setLayoutParams(overlayParams);
			page.dimOverlay.setBackgroundColor(Color.parseColor("#D9000000"));
			// Being clickable, the overlay takes touches meant for the views beneath it whenever
			// it is made visible.
			page.dimOverlay.setClickable(true);
			page.contentLayout.addView(page.dimOverlay);
			page.dimOverlay.setVisibility(View.GONE);

			page.addHeader(page.launcher.getString(R.string.apply_keyboard));

			ScrollView scrollView = new ScrollView(page.launcher);
			scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
			body.addView(scrollView);

			LinearLayout scrollContent = new LinearLayout(page.launcher);
			scrollContent.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
			scrollContent.setOrientation(LinearLayout.VERTICAL);
			scrollContent.setGravity(Gravity.CENTER_HORIZONTAL);
			scrollView.addView(scrollContent);

			// keyboard preview
			RelativeLayout previewFrame = new RelativeLayout(page.launcher);
			// The frame is 35% of the screen height and the centred preview is 30%. On a 2000 px
			// screen that leaves a 50 px black band above and below a 600 px preview.
			previewFrame.setLayoutParams(new RelativeLayout.LayoutParams(page.screenWidth, page.screenHeight * 35 / 100));
			previewFrame.setBackgroundColor(Color.parseColor("#000000"));
			scrollContent.addView(previewFrame);

			int previewWidth = page.screenWidth;
			int previewHeight = page.screenHeight * 30 / 100;
			Drawable keyboard = KeyboardFactory.getKeyboard(page.selectedKeyboard);
			View preview = new RelativeLayout(page.launcher);
			RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
			preview.setLayoutParams(previewParams);
			preview.setBackgroundColor(Color.TRANSPARENT);
			preview.setBackground(keyboard);
			previewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			previewFrame.addView(preview);

			// title and apply button row
			LinearLayout actionRow = new LinearLayout(page.launcher);
			// The row is 96% of the width and 11 iconMargins tall. The button is a third of the
			// width and 6 iconMargins tall, so with an iconMargin of 10 the row is 110 px and the
			// button 60 px.
			actionRow.setLayoutParams(new LinearLayout.LayoutParams(page.screenWidth * 96 / 100, page.iconMargin * 11));
			actionRow.setOrientation(LinearLayout.HORIZONTAL);
			actionRow.setGravity(Gravity.CENTER_VERTICAL);
			actionRow.setBackgroundColor(Color.TRANSPARENT);
			scrollContent.addView(actionRow);

			TextView titleView = new TextView(page.launcher);
			// A weight of 1 lets the title take whatever width the button leaves in the row.
			LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-2, -1, 1.0F);
			int margin = page.iconMargin;
			titleParams.setMargins(margin * 2, margin, margin, margin);
			titleView.setLayoutParams(titleParams);
			AppLauncherUtils.styleText(titleView, 17, page.textSize, page.textColor, page.typeface, Typeface.BOLD);
			int titlePadding = page.iconMargin;
			titleView.setPadding(titlePadding, titlePadding, titlePadding, titlePadding);
			titleView.setGravity(Gravity.CENTER_VERTICAL);
			titleView.setText(page.launcher.getString(R.string.keyboard) + " " + keyboardNumber);
			actionRow.addView(titleView);

			Context pageContext = page.launcher;
			Typeface buttonTypeface = page.typeface;
			int buttonMargin = page.iconMargin;
			int buttonWidth = page.screenWidth / 3;
			int buttonHeight = buttonMargin * 6;
			page.applyButton = new ActionButton(pageContext, buttonWidth, buttonHeight, page.themeColor);
			LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
			buttonParams.setMargins(buttonMargin, buttonMargin, buttonMargin * 2, buttonMargin);
			page.applyButton.setLayoutParams(buttonParams);
			page.applyButton.setGravity(Gravity.CENTER);
			page.applyButton.setBackgroundColor(Color.TRANSPARENT);
			page.applyButton.setOnClickListener(new ApplyKeyboardClickListener(page, pageContext));
			// The label depends on whether the tapped keyboard is the one already stored in
			// settings.
			if (page.appliedKeyboard == page.selectedKeyboard) {
				page.updateApplyButton(pageContext, buttonTypeface, buttonMargin, pageContext.getString(R.string.applied));
			} else {
				page.updateApplyButton(pageContext, buttonTypeface, buttonMargin, pageContext.getString(R.string.apply));
			}
			actionRow.addView(page.applyButton);

			// The footer is added last so that it sits below the action row. The page is then
			// reported as opened and shown under the "APPLY_KEYBOARD" name.
			scrollContent.addView(page.createFooterView());
			page.backButton.setOnClickListener(new ApplyKeyboardBackListener());
			Launcher.instance.onPageOpened();
			AppLauncherUtils.showPage(page.contentLayout, "APPLY_KEYBOARD");
		}
	}
}
