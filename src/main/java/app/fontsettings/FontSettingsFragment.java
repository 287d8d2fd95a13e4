/*
 * Builds the font settings pages as two prebuilt RelativeLayouts and keeps them in pageLayouts,
 * from which the inner pager adapter hands them out by position. One is a font type page with a
 * sample text header; the other is a font size page that adds a three-way radio choice under the
 * same header. The adapter constructor fills the list, so it has to run before a pager asks for
 * getCount or instantiateItem. Index 0 is the type page and index 1 the size page, matching the
 * tab order FontTabPageListener uses.
 */
package app.fontsettings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.m_2;
import androidx.appcompat.widget.AppCompatRadioButton;

import app.about.BaseAboutPage;
import app.util.AppLauncherUtils;
import app.util.PageGuard;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.util.ArrayList;
import java.util.Objects;
import android.view.Gravity;

public final class FontSettingsFragment extends BaseAboutPage implements PageGuard {
   /**
    * Shared between the fragment and its adapter: the constructor clears and refills it, and
    * getCount and instantiateItem read it, so the same view objects are reused each time a page is
    * shown.
    */
   public final ArrayList<RelativeLayout> pageLayouts = new ArrayList<>();

   @Override
   public final boolean onBackKey() {
      // Runs showInterstitialAd and then popScreen, the same two steps as LauncherClickListener,
      // and returns true, while onHomeKey returns false.
      Launcher.instance.showInterstitialAd();
      Launcher.instance.popScreen();
      return true;
   }

   @Override
   public final boolean onHomeKey() {
      AppLauncherUtils.clearToHome();
      return false;
   }

   public final class FontPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
      public FontPagerAdapter() {
         // Clearing first means a second adapter replaces the pages instead of appending two more,
         // which would make getCount 4 and leave the older pages at indices 0 and 1.
         FontSettingsFragment.this.pageLayouts.clear();

         // Font type page
         ArrayList<RelativeLayout> typeLayouts = FontSettingsFragment.this.pageLayouts;
         FontTypePage typePage = new FontTypePage();
         typePage.initTheme();
         RelativeLayout typeLayout = new RelativeLayout(typePage.launcher);
         // -1 is MATCH_PARENT and -2 WRAP_CONTENT throughout, so each page fills the pager.
         typeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
         typePage.rootLayout = new LinearLayout(typePage.launcher);
         typePage.rootLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
         // Colour strings are kept without the leading '#', which is prepended here; a value that
         // doesn't parse makes Color.parseColor throw IllegalArgumentException.
         typePage.rootLayout.setBackgroundColor(Color.parseColor(new StringBuilder("#").append(typePage.headerColor).toString()));
         typePage.rootLayout.setOrientation(LinearLayout.VERTICAL);
         AppLauncherUtils.disableClick(typePage.rootLayout);
         typeLayout.addView(typePage.rootLayout);
         ViewGroup typeRoot = typePage.rootLayout;
         Context typeContext = typePage.launcher;
         RelativeLayout typeHeader = new RelativeLayout(typeContext);
         // Integer arithmetic: with screenHeight 1920 the header is 1920 * 15 / 100 = 288 px tall;
         // multiplying before dividing keeps the fraction from truncating to zero.
         typeHeader.setLayoutParams(new RelativeLayout.LayoutParams(-1, typePage.screenHeight * 15 / 100));
         typeHeader.setBackgroundColor(0);
         LinearLayout typeHeaderContent = new LinearLayout(typeContext);
         typeHeaderContent.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
         typeHeader.addView(typeHeaderContent);
         int typeMargin = typePage.iconMargin;
         typeHeader.setPadding(typeMargin, typeMargin, typeMargin, typeMargin);
         typeHeaderContent.setOrientation(LinearLayout.VERTICAL);
         typePage.sampleText = new TextView(typeContext);
         typePage.sampleText.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
         typeHeaderContent.addView(typePage.sampleText);
         TextView typeSample = typePage.sampleText;
         int typeTextMargin = typePage.iconMargin;
         int typeDoubleMargin = typeTextMargin * 2;
         // Padding is 2m left, 3m top, 2m right and 2m bottom for m = iconMargin, e.g. 60, 90, 60,
         // 60 px when iconMargin is 30.
         typeSample.setPadding(typeDoubleMargin, typeTextMargin * 3, typeDoubleMargin, typeDoubleMargin);
         typePage.sampleText.setText(typeContext.getString(R.string.sample_text));
         TextView typeSampleText = typePage.sampleText;
         // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the lines get 10 dp of extra spacing
         // converted to pixels for the current display, with a 0.8 multiplier.
         typeSampleText.setLineSpacing(TypedValue.applyDimension(1, 10.0F, Launcher.instance.getDisplayMetrics()), 0.8F);
         typePage.sampleText.setGravity(Gravity.CENTER);
         AppLauncherUtils.styleText(typePage.sampleText, 22, typePage.textSize, typePage.textColor, typePage.typeface, 0);
         // Lifts the line cap so the sample text can wrap over as many lines as it needs.
         typePage.sampleText.setMaxLines(Integer.MAX_VALUE);
         View typeLine = new RelativeLayout(typeContext);
         // The separator is screenWidth wide and iconMargin / 6 tall in integer division, e.g. 5
         // px for an iconMargin of 30, and 0 px, so not visible, when iconMargin is below 6.
         RelativeLayout.LayoutParams typeLineParams = new RelativeLayout.LayoutParams(typePage.screenWidth, typePage.iconMargin / 6);
         typeLine.setLayoutParams(typeLineParams);
         typeLineParams.setMargins(0, typePage.iconMargin * 3, 0, 0);
         typeLine.setBackgroundColor(Color.parseColor("#" + typePage.cardColor));
         typeHeader.addView(typeLine);
         // Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM; adding it to the params object already
         // attached to the line pins the line to the header's bottom.
         typeLineParams.addRule(12);
         typeRoot.addView(typeHeader);
         // The divider follows the header in the vertical root, so it sits directly below it.
         typePage.rootLayout.addView(typePage.createDivider());
         typeLayouts.add(typeLayout);

         // Font size page
         ArrayList<RelativeLayout> sizeLayouts = FontSettingsFragment.this.pageLayouts;
         // The size page repeats the type page's header step for step, so a change to one header's
         // look needs the same edit in the other; here the root stays a local variable instead of
         // a page field.
         ActionButton sizePage = new ActionButton();
         sizePage.initTheme();
         RelativeLayout sizeLayout = new RelativeLayout(sizePage.launcher);
         sizeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
         LinearLayout sizeRoot = new LinearLayout(sizePage.launcher);
         sizeRoot.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
         sizeRoot.setOrientation(LinearLayout.VERTICAL);
         sizeRoot.setBackgroundColor(Color.parseColor("#" + sizePage.headerColor));
         sizeRoot.setOnClickListener(new app.util.NoOpClickListener());
         sizeLayout.addView(sizeRoot);
         Context sizeContext = sizePage.launcher;
         RelativeLayout sizeHeader = new RelativeLayout(sizeContext);
         sizeHeader.setLayoutParams(new RelativeLayout.LayoutParams(-1, sizePage.screenHeight * 15 / 100));
         sizeHeader.setBackgroundColor(0);
         LinearLayout sizeHeaderContent = new LinearLayout(sizeContext);
         sizeHeaderContent.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
         sizeHeader.addView(sizeHeaderContent);
         int sizeMargin = sizePage.iconMargin;
         sizeHeader.setPadding(sizeMargin, sizeMargin, sizeMargin, sizeMargin);
         sizeHeaderContent.setOrientation(LinearLayout.VERTICAL);
         sizePage.sampleText = new TextView(sizeContext);
         sizePage.sampleText.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
         sizeHeaderContent.addView(sizePage.sampleText);
         TextView sizeSample = sizePage.sampleText;
         int sizeTextMargin = sizePage.iconMargin;
         int sizeDoubleMargin = sizeTextMargin * 2;
         sizeSample.setPadding(sizeDoubleMargin, sizeTextMargin * 3, sizeDoubleMargin, sizeDoubleMargin);
         sizePage.sampleText.setText(sizeContext.getString(R.string.sample_text));
         sizePage.sampleText.setLineSpacing(TypedValue.applyDimension(1, 10.0F, Launcher.instance.getDisplayMetrics()), 0.8F);
         sizePage.sampleText.setGravity(Gravity.CENTER);
         AppLauncherUtils.styleText(sizePage.sampleText, 22, sizePage.textSize, sizePage.textColor, sizePage.typeface, 0);
         sizePage.sampleText.setMaxLines(Integer.MAX_VALUE);
         View sizeLine = new RelativeLayout(sizeContext);
         RelativeLayout.LayoutParams sizeLineParams = new RelativeLayout.LayoutParams(sizePage.screenWidth, sizePage.iconMargin / 6);
         sizeLine.setLayoutParams(sizeLineParams);
         sizeLineParams.setMargins(0, sizePage.iconMargin * 3, 0, 0);
         sizeLine.setBackgroundColor(Color.parseColor("#" + sizePage.cardColor));
         sizeHeader.addView(sizeLine);
         sizeLineParams.addRule(12);
         // Inserting at index 0 here and the options at index 1 below keeps the header above the
         // radio options even though the options are added last.
         sizeRoot.addView(sizeHeader, 0);

         RelativeLayout optionsLayout = new RelativeLayout(sizePage.launcher);
         RelativeLayout.LayoutParams optionsParams = new RelativeLayout.LayoutParams(sizePage.screenWidth, -1);
         optionsLayout.setBackgroundColor(0);
         optionsLayout.setLayoutParams(optionsParams);
         // The scroll view lets the options scroll when they are taller than the space left under
         // the header.
         ScrollView scrollView = new ScrollView(sizePage.launcher);
         scrollView.setLayoutParams(new LinearLayout.LayoutParams(sizePage.screenWidth, -1));
         optionsLayout.addView(scrollView);
         RelativeLayout optionsContent = new RelativeLayout(sizePage.launcher);
         optionsContent.setLayoutParams(new RelativeLayout.LayoutParams(sizePage.screenWidth, -1));
         optionsContent.setBackgroundColor(0);
         scrollView.addView(optionsContent);
         RadioGroup group = new RadioGroup(sizePage.launcher);
         group.setLayoutParams(new RadioGroup.LayoutParams(-2, -2));
         // Shifts the radio group right by three icon margins, e.g. 90 px for an iconMargin of 30.
         group.setX(sizePage.iconMargin * 3);
         optionsContent.addView(group);

         AppCompatRadioButton smallButton = new AppCompatRadioButton(sizePage.launcher);
         smallButton.setLayoutParams(new RadioGroup.LayoutParams(-1, -2));
         smallButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + sizePage.textColor)));
         smallButton.setChecked(false);
         smallButton.setText(sizePage.launcher.getString(R.string.small));
         smallButton.setPadding(sizePage.iconMargin, 0, 0, 0);
         // Labels are styled with 12, 14 and 16 for small, medium and large, and pass 0 where the
         // sample text passes the page's textSize.
         AppLauncherUtils.styleText(smallButton, 12, 0, sizePage.textColor, sizePage.typeface, 0);
         group.addView(smallButton);

         AppCompatRadioButton mediumButton = new AppCompatRadioButton(sizePage.launcher);
         ViewGroup.MarginLayoutParams mediumParams = new RadioGroup.LayoutParams(-1, -2);
         // Margins are raw pixels, so the 50 px gap above the medium and large buttons does not
         // scale with screen density.
         mediumParams.setMargins(0, 50, 0, 0);
         mediumButton.setLayoutParams(mediumParams);
         mediumButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + sizePage.textColor)));
         mediumButton.setChecked(false);
         mediumButton.setText(sizePage.launcher.getString(R.string.medium));
         mediumButton.setPadding(sizePage.iconMargin, 0, 0, 0);
         AppLauncherUtils.styleText(mediumButton, 14, 0, sizePage.textColor, sizePage.typeface, 0);
         group.addView(mediumButton);

         AppCompatRadioButton largeButton = new AppCompatRadioButton(sizePage.launcher);
         ViewGroup.MarginLayoutParams largeParams = new RadioGroup.LayoutParams(-1, -2);
         largeParams.setMargins(0, 50, 0, 0);
         largeButton.setLayoutParams(largeParams);
         largeButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + sizePage.textColor)));
         largeButton.setChecked(false);
         largeButton.setText(sizePage.launcher.getString(R.string.large));
         largeButton.setPadding(sizePage.iconMargin, 0, 0, 0);
         AppLauncherUtils.styleText(largeButton, 16, 0, sizePage.textColor, sizePage.typeface, 0);
         group.addView(largeButton);

         // Check the button matching the current text size
         int textSize = sizePage.textSize;
         // Throws NullPointerException if themeSettings is null; its value is not otherwise read
         // here, since textSize is compared against literals.
         Objects.requireNonNull(sizePage.themeSettings);
         // textSize 0 checks small, 2 checks medium, and every other value, including 1, checks
         // large.
         if (textSize == 0) {
            smallButton.setChecked(true);
         } else {
            int currentSize = sizePage.textSize;
            Objects.requireNonNull(sizePage.themeSettings);
            if (currentSize == 2) {
               mediumButton.setChecked(true);
            } else {
               largeButton.setChecked(true);
            }
         }

         // Listeners are attached only after the initial check above, so that setChecked call does
         // not fire them; each listener receives the size page and the other two buttons of the
         // group.
         smallButton.setOnCheckedChangeListener(new DigitNineListener(sizePage, largeButton, mediumButton));
         mediumButton.setOnCheckedChangeListener(new BackspaceListener(sizePage, smallButton, largeButton));
         largeButton.setOnCheckedChangeListener(new DigitZeroListener(sizePage, smallButton, mediumButton));
         // The disabled state uses the theme colour and the enabled state uses the text colour;
         // this tint replaces the one set on each button earlier.
         ColorStateList tintList = new ColorStateList(new int[][]{{-android.R.attr.state_enabled},
                 {android.R.attr.state_enabled}},
                 new int[]{m_2.c(new StringBuilder("#"), sizePage.themeColor),
                 m_2.c(new StringBuilder("#"), sizePage.textColor)});
         largeButton.setSupportButtonTintList(tintList);
         smallButton.setSupportButtonTintList(tintList);
         mediumButton.setSupportButtonTintList(tintList);
         sizeRoot.addView(optionsLayout, 1);
         // Added second, so the size page is index 1, which the tab listener treats as the font
         // size tab.
         sizeLayouts.add(sizeLayout);
      }

      @Override
      public final int getCount() {
         // Two once the constructor has run.
         return FontSettingsFragment.this.pageLayouts.size();
      }

      @Override
      public final Object instantiateItem(ViewGroup container, int position) {
         // Returns the prebuilt layout instead of creating a new one, so a page keeps its view
         // state across pager scrolls; adding a layout that still has a parent throws
         // IllegalStateException, so destroyItem must have removed it first.
         RelativeLayout layout = FontSettingsFragment.this.pageLayouts.get(position);
         container.addView(layout);
         return layout;
      }

      @Override
      public final void destroyItem(ViewGroup container, int position, Object obj) {
         // The view is only detached, which lets instantiateItem add the same layout again later.
         container.removeView((View) obj);
      }

      @Override
      public final void startUpdate(ViewGroup container) {
      }

      @Override
      public final void finishUpdate(ViewGroup container) {
      }

      @Override
      public final boolean isViewFromObject(View view, Object obj) {
         // Identity comparison works because instantiateItem returns the page view itself as its
         // key object.
         return view == obj;
      }
   }
}
