/*
 * Builds the page that previews one pattern wallpaper, adjusts its brightness and sets it as the
 * device wallpaper. buildView creates an off-screen pattern view and shows it as a rounded bitmap
 * in an IconFrameView. Every brightness change goes through applyBrightness, which updates the
 * pattern and recaptures that bitmap. The Apply button runs ApplyTask: onPreExecute shows a
 * progress panel in the overlay, doInBackground calls renderWallpaper to draw the pattern at full
 * screen size and save the choice, and onPostExecute either returns home or shows a result panel.
 * The listeners share the page's public fields, so buildView must run before any of them fires.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.m_2;

import app.about.ActionButton;
import app.about.BaseAboutPage;
import app.about.PanelView;
import app.icon.BaseCanvasView;
import app.pattern.PatternFactory;
import app.util.AppLauncherUtils;
import app.util.IconFrameView;
import app.util.PageGuard;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import android.view.Gravity;

public final class WallpaperApplyPage extends BaseAboutPage implements PageGuard {
   /**
    * Brightness from 0 to 100, shared by the seek bar, the reset button, the preview and
    * renderWallpaper.
    */
   public int brightness;
   public SeekBar brightnessBar;
   public ActionButton contentView;
   /**
    * Pattern number passed to PatternFactory; renderWallpaper saves it, together with style, to
    * the theme settings.
    */
   public int mode;
   public RelativeLayout overlay;
   /**
    * Never added to a layout; it is seen only through the bitmap captureRoundedBitmap takes of it.
    */
   public BaseCanvasView preview;
   public Bitmap previewBitmap;
   public int previewHeight;
   public IconFrameView previewView;
   public int previewWidth;
   public RelativeLayout rootLayout;
   public int style = 0;

   /**
    * Order matters: the pattern gets the new brightness before the capture, so the new bitmap
    * shows the new colour. The bitmap is then handed straight to the frame's icon field, which is
    * redrawn by the invalidate call.
    */
   public static void applyBrightness(WallpaperApplyPage owner, int value) {
      BaseCanvasView canvas = owner.preview;
      owner.preview.setBrightness(value);
      owner.previewBitmap = owner.captureRoundedBitmap(canvas, owner.previewWidth, owner.previewHeight);
      IconFrameView frameView = owner.previewView;
      frameView.icon = owner.previewBitmap;
      frameView.invalidate();
   }

   /**
    * Renders the chosen pattern at screen size and sets it as the wallpaper. Mode and style are
    * saved first, so they are stored even if rendering fails.
    */
   public static void renderWallpaper(WallpaperApplyPage owner, Context context) {
      owner.themeSettings.setWallpaperNumber(owner.mode);
      owner.themeSettings.setWallpaperColorIndex(owner.style);
      DisplayMetrics metrics = new DisplayMetrics();
      owner.launcherRef.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
      int screenWidth = metrics.widthPixels;
      int screenHeight = metrics.heightPixels;
      // Integer division: in portrait this is 0 (e.g. 1080/2340), so the width stays at the screen
      // width. In landscape it can be 2 (2340/1080), which adds twice the status bar height to the
      // width.
      int scaleX = screenWidth / screenHeight;
      // The height includes the status bar: e.g. a 2340-pixel screen with a 63-pixel bar renders
      // 2403 pixels tall.
      int scaleY = AppLauncherUtils.getStatusBarHeight() + screenHeight;
      int scaleXReal = AppLauncherUtils.getStatusBarHeight() * scaleX + screenWidth;

      // Any exception retries with pattern 1 at the same size, colour index and brightness. An
      // exception from that retry reaches the caller, where ApplyTask prints it.
      try {
         BaseCanvasView mainView = PatternFactory.createPattern(owner.mode, context, scaleXReal, scaleY, owner.themeColor, owner.style, false);
         mainView.setLayoutParams(new RelativeLayout.LayoutParams(scaleXReal, scaleY));
         mainView.setBackgroundColor(0);
         mainView.setBrightness(owner.brightness);
         // The brightness is saved only after the pattern view has been created and configured.
         owner.themeSettings.putInt2(R.string.pref_key__wallpaper_brightness, owner.brightness);
         AppLauncherUtils.setWallpaperFromView(mainView, context, scaleXReal, scaleY);
      } catch (Exception e) {
         BaseCanvasView fallbackView = PatternFactory.createPattern(1, context, scaleXReal, scaleY, owner.themeColor, owner.style, false);
         fallbackView.setLayoutParams(new RelativeLayout.LayoutParams(scaleXReal, scaleY));
         fallbackView.setBackgroundColor(0);
         fallbackView.setBrightness(owner.brightness);
         owner.themeSettings.putInt2(R.string.pref_key__wallpaper_brightness, owner.brightness);
         AppLauncherUtils.setWallpaperFromView(fallbackView, context, scaleXReal, scaleY);
      }
   }

   @Override
   public final boolean onBackKey() {
      // Back: the banner ad comes back, and the launcher closes the page.
      Launcher.instance.resumeBannerAd();
      return false;
   }

   @Override
   public final boolean onHomeKey() {
      // Home key on this page also clears back to the home screen.
      AppLauncherUtils.clearToHome();
      return false;
   }

   /**
    * Builds the page for pattern `mode` in colour index `style` (set by the opener): the framed
    * preview at the pattern's default brightness, the brightness bar with its reset button, Apply,
    * and the hidden overlay the apply task shows its panels in.
    */
   public final View buildView() {
      // Runs before any theme field (colours, sizes, typeface) is read below.
      this.initTheme();
      // Registers this page as the launcher's current page.
      Launcher.instance.currentPage = this;
      this.rootLayout = this.contentLayout;
      // The preview has the screen's shape: 55% of its width, e.g. 720x1280 gives 396x704.
      this.previewWidth = this.screenWidth * 55 / 100;
      this.previewHeight = this.previewWidth * this.screenHeight / this.screenWidth;
      // Created at preview size but never attached; applyBrightness measures and lays it out by
      // hand when it captures it.
      this.preview = PatternFactory.createPattern(this.mode, this.launcher, this.previewWidth, this.previewHeight, this.themeColor, this.style, false);
      this.preview.setLayoutParams(new RelativeLayout.LayoutParams(this.previewWidth, this.previewHeight));
      this.preview.setBackgroundColor(0);
      this.brightness = this.preview.getDefaultBrightness();
      this.previewView = new IconFrameView(this.launcher, this.previewWidth, this.previewHeight, null);
      this.previewView.setBackgroundColor(0);
      applyBrightness(this, this.brightness);

      LinearLayout column = new LinearLayout(this.launcher);
      column.setOrientation(LinearLayout.VERTICAL);
      column.setGravity(1);
      column.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
      // Places the column just below the header bar plus one icon margin.
      column.setY(this.barHeight + this.iconMargin);
      this.rootLayout.addView(column);
      column.addView(this.previewView, new LinearLayout.LayoutParams(this.previewWidth, this.previewHeight));

      // Brightness bar (0-100) with the reset button at its right.
      LinearLayout brightnessRow = new LinearLayout(this.launcher);
      brightnessRow.setOrientation(LinearLayout.HORIZONTAL);
      brightnessRow.setGravity(Gravity.CENTER_VERTICAL);
      LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(this.screenWidth * 80 / 100, this.barHeight * 2 / 3);
      rowParams.setMargins(0, this.iconMargin * 2, 0, 0);
      column.addView(brightnessRow, rowParams);
      this.brightnessBar = new SeekBar(this.launcher);
      this.brightnessBar.setMax(100);
      // The initial progress is set before the listener is attached, so it does not trigger an
      // extra recapture.
      this.brightnessBar.setProgress(this.brightness);
      // themeColor is stored without '#', so one is prepended here and elsewhere before parsing.
      int barColor = Color.parseColor("#" + this.themeColor);
      this.brightnessBar.getProgressDrawable().setColorFilter(barColor, PorterDuff.Mode.SRC_IN);
      this.brightnessBar.getThumb().setColorFilter(barColor, PorterDuff.Mode.SRC_IN);
      this.brightnessBar.setOnSeekBarChangeListener(new BrightnessListener(this));
      // Width 0 with weight 1 makes the bar take all of the row that the reset button leaves.
      brightnessRow.addView(this.brightnessBar, new LinearLayout.LayoutParams(0, -2, 1.0F));
      ImageView resetButton = new ImageView(this.launcher);
      resetButton.setImageResource(R.drawable.ic_reset);
      resetButton.setColorFilter(Color.parseColor("#" + this.textColor));
      int resetSize = this.barHeight / 2;
      resetButton.setPadding(this.iconMargin / 2, this.iconMargin / 2, this.iconMargin / 2, this.iconMargin / 2);
      resetButton.setContentDescription(this.launcher.getString(R.string.reset));
      resetButton.setOnClickListener(new ResetBrightnessListener(this));
      brightnessRow.addView(resetButton, new LinearLayout.LayoutParams(resetSize, resetSize));

      // Apply button; after applying, the task puts the "applied" row in its place.
      int buttonWidth = this.screenWidth * 60 / 100;
      int buttonHeight = this.screenWidth / 7;
      // Apply button: 60% of the screen width, with height one seventh of the width, e.g. 648x154
      // on a 1080-wide screen.
      this.contentView = new ActionButton(this.launcher, buttonWidth, buttonHeight, this.themeColor);
      this.contentView.setBackgroundColor(0);
      this.contentView.setGravity(Gravity.CENTER);
      LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
      buttonParams.setMargins(0, this.iconMargin * 2, 0, 0);
      column.addView(this.contentView, buttonParams);
      TextView applyText = new TextView(this.launcher);
      applyText.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
      applyText.setText(this.launcher.getString(R.string.apply));
      applyText.setGravity(Gravity.CENTER);
      AppLauncherUtils.styleText(applyText, 16, this.textSize, this.textColor, this.typeface, 1);
      this.contentView.addView(applyText);
      // Each click starts a new ApplyTask.
      this.contentView.setOnClickListener(new ApplyWallpaperListener(this));

      this.addHeader(this.launcher.getString(R.string.wallpaper));
      // The header's back button gets the handler that resumes the banner ad before popping the
      // screen.
      this.backButton.setOnClickListener(new LauncherNavListener());

      // Dims the page and swallows touches while the progress or result panel shows.
      this.overlay = new RelativeLayout(this.launcher);
      this.overlay.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
      this.overlay.setBackgroundColor(Color.parseColor("#D9000000"));
      this.overlay.setClickable(true);
      // Stays GONE until ApplyTask.onPreExecute fills and shows it.
      this.overlay.setVisibility(View.GONE);
      // Added after the column, so in the RelativeLayout it draws over the preview and buttons.
      this.rootLayout.addView(this.overlay);
      Launcher.instance.resumeBannerAd();
      return this.rootLayout;
   }

   /**
    * Draws view into a width x height ARGB_4444 bitmap with rounded corners. The view is measured
    * at exactly the bitmap size and laid out at the origin, so it can be captured without a
    * parent. A filled rounded rectangle is drawn first; the view's drawing cache is then drawn
    * with SRC_IN, which keeps its pixels only where that rectangle is, so the mask's colour does
    * not show.
    */
   public final Bitmap captureRoundedBitmap(View view, int width, int height) {
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
      Canvas canvas = new Canvas(bitmap);
      view.setDrawingCacheEnabled(true);
      view.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
      view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
      Paint paint = new Paint();
      Rect rect = new Rect(0, 0, width, height);
      RectF rectF = new RectF(rect);
      // The corner radius is a twentieth of the width: e.g. 396 pixels gives 19.8.
      float radius = (float)width / 20.0F;
      paint.setAntiAlias(true);
      paint.setColor(-12434878);
      canvas.drawRoundRect(rectF, radius, radius, paint);
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
      canvas.drawBitmap(view.getDrawingCache(), rect, rect, paint);
      return bitmap;
   }

   /**
    * Puts a check icon and a label side by side inside contentView. The caller empties contentView
    * first, so the row replaces the Apply text. The icon is 3 x iconMargin square, and the label
    * sits half a margin to its right in white.
    */
   public final void addCheckedRow(Context context, Typeface typeface, int iconMargin, String checkmarkLabel) {
      LinearLayout checkmarkRow = new LinearLayout(context);
      checkmarkRow.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
      checkmarkRow.setOrientation(LinearLayout.HORIZONTAL);
      checkmarkRow.setGravity(Gravity.CENTER);
      this.contentView.addView(checkmarkRow);
      ImageView checkIcon = new ImageView(context);
      RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(3 * iconMargin, iconMargin * 3);
      iconParams.addRule(15);
      checkIcon.setLayoutParams(iconParams);
      checkIcon.setImageResource(R.drawable.right_check);
      checkmarkRow.addView(checkIcon);
      TextView labelView = new TextView(context);
      RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-1, -1);
      textParams.setMargins(iconMargin / 2, 0, 0, 0);
      labelView.setLayoutParams(textParams);
      labelView.setText(checkmarkLabel);
      labelView.setGravity(19);
      AppLauncherUtils.styleText(labelView, 12, super.textSize, "FFFFFF", typeface, 1);
      checkmarkRow.addView(labelView);
   }

   /**
    * Runs renderWallpaper off the main thread, with progress and result panels shown in the
    * overlay before and after it.
    */
   public final class ApplyTask extends AsyncTask {
      @Override
      public final Object doInBackground(Object[] params) {
         Void[] bgParams = (Void[])params;

         try {
            renderWallpaper(WallpaperApplyPage.this, launcher);
         } catch (Exception exception) {
            exception.printStackTrace();
         }

         return null;
      }

      @Override
      public final void onPostExecute(Object result) {
         super.onPostExecute((Void)result);
         // On API level 31 and above no result panel is built: the overlay is emptied but left
         // visible, the Apply button is emptied, and the launcher clears to home.
         if(Build.VERSION.SDK_INT >= 31) {
            overlay.removeAllViews();
            overlay.setVisibility(View.VISIBLE);
            contentView.removeAllViews();
            AppLauncherUtils.clearToHome();
         } else {
            overlay.removeAllViews();
            overlay.setVisibility(View.VISIBLE);
            contentView.removeAllViews();
            // Replaces the Apply text with the "applied" check row.
            addCheckedRow(launcher, typeface, iconMargin, launcher.getString(R.string.applied));
            WallpaperApplyPage owner = WallpaperApplyPage.this;
            ViewGroup overlayContainer = owner.overlay;
            String successMessage = owner.launcher.getString(R.string.wallpaper_applied);
            Launcher.instance.hideBannerAd();
            // Dims the status and navigation bars to match the overlay's colour while the panel
            // shows.
            AppLauncherUtils.setStatusAndNavColor("D9000000", "D9000000");
            int screenWidth = owner.screenWidth;
            // Example for a 1080-wide screen: unit 27, topMargin 108, dialog 972x486, buttonHeight
            // 121, and dialogMargin 365, which is used as the OK button's width.
            int unit = screenWidth / 40;
            int topMargin = unit * 4;
            int dialogWidth = screenWidth - topMargin;
            int dialogHeight = dialogWidth / 2;
            int buttonHeight = dialogWidth / 8;
            int dialogMargin = dialogHeight - buttonHeight;
            PanelView panelView = new PanelView(owner.launcher, dialogWidth, dialogHeight, owner.themeColor);
            RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
            panelParams.addRule(14);
            panelParams.addRule(13);
            panelView.setLayoutParams(panelParams);
            panelView.setClickable(true);
            panelView.setBackgroundColor(Color.parseColor("#" + owner.headerColor));
            TextView titleText = new TextView(owner.launcher);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-1, -2);
            int sideMargin = unit * 2;
            titleParams.setMargins(sideMargin, topMargin, sideMargin, unit);
            titleText.setLayoutParams(titleParams);
            titleText.setText(successMessage);
            titleText.setGravity(Gravity.CENTER);
            AppLauncherUtils.styleText(titleText, 16, owner.textSize, owner.textColor, owner.typeface, 1);
            titleText.setMaxLines(Integer.MAX_VALUE);
            panelView.addView(titleText);
            View buttonView = new ActionButton(owner.launcher, dialogMargin, buttonHeight, owner.themeColor);
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(dialogMargin, buttonHeight);
            buttonView.setLayoutParams(buttonParams);
            buttonParams.addRule(15);
            buttonView.setBackgroundColor(0);
            // Left edge that centres the button: 486 - 182.5 = 303.5 in the 1080 example; its top
            // is at dialogHeight/6, 81 pixels.
            float buttonCenterX = (dialogWidth / 2.0F) - (dialogMargin / 2.0F);
            buttonView.setX(buttonCenterX);
            buttonView.setY((float)(dialogHeight / 6));
            panelView.addView(buttonView);
            TextView actionText = new TextView(owner.launcher);
            actionText.setLayoutParams(new RelativeLayout.LayoutParams(dialogMargin, buttonHeight));
            actionText.setText(owner.launcher.getString(R.string.ok));
            actionText.setGravity(Gravity.CENTER);
            // The OK text is placed on its own Y, 365 - 94.5 = 270.5 in the example, not on the
            // button's position.
            actionText.setY(dialogMargin - unit * 3.5F);
            actionText.setX(buttonCenterX);
            AppLauncherUtils.styleText(actionText, 15, owner.textSize, owner.textColor, owner.typeface, 1);
            panelView.addView(actionText);
            // Only the text view handles the tap; DismissListener closes the overlay and returns
            // home.
            actionText.setOnClickListener(new DismissListener(owner));
            overlayContainer.addView(panelView);
         }
      }

      @Override
      public final void onPreExecute() {
         super.onPreExecute();
         overlay.removeAllViews();
         overlay.setVisibility(View.VISIBLE);
         WallpaperApplyPage owner = WallpaperApplyPage.this;
         ViewGroup overlayContainer = owner.overlay;
         Launcher.instance.hideBannerAd();
         AppLauncherUtils.setStatusAndNavColor("D9000000", "D9000000");
         // Panel example for a 1080-wide screen: 1080 - 27*4 = 972 wide, and 194 + 486 = 680 tall.
         int dialogWidth = owner.screenWidth - owner.screenWidth / 40 * 4;
         int dialogHeight = dialogWidth / 5 + dialogWidth / 2;
         PanelView dialogView = new PanelView(owner.launcher, dialogWidth, dialogHeight, owner.themeColor);
         RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
         dialogParams.addRule(14);
         dialogParams.addRule(13);
         dialogView.setLayoutParams(dialogParams);
         dialogView.setClickable(true);
         dialogView.setBackgroundColor(Color.parseColor("#" + owner.headerColor));
         ProgressBar progressBar = new ProgressBar(owner.launcher);
         // The spinner is a sixth of the screen width square, centred, then moved up by a twelfth
         // of the width; the message below is moved down by the same amount plus one icon margin,
         // so the two do not overlap.
         RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(owner.screenWidth / 6, owner.screenWidth / 6);
         progressParams.addRule(13);
         progressBar.getIndeterminateDrawable().setColorFilter(m_2.c(new StringBuilder("#"), owner.textColor), PorterDuff.Mode.MULTIPLY);
         progressBar.setLayoutParams(progressParams);
         progressBar.setY(-owner.screenWidth / 12.0F);
         dialogView.addView(progressBar);
         TextView messageText = new TextView(owner.launcher);
         RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(-1, -2);
         messageParams.addRule(13);
         messageText.setLayoutParams(messageParams);
         messageText.setPadding(30, 0, 30, 0);
         messageText.setText(owner.launcher.getString(R.string.applying_wallpaper));
         AppLauncherUtils.styleText(messageText, 16, owner.textSize, owner.textColor, owner.typeface, 1);
         messageText.setGravity(Gravity.CENTER);
         messageText.setY(owner.screenWidth / 12.0F + owner.iconMargin);
         dialogView.addView(messageText);
         overlayContainer.addView(dialogView);
      }
   }
}
