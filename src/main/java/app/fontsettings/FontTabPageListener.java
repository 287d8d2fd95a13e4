/*
 * Rebuilds both tab headers each time the pager settles on a page. The adapter is notified first.
 * Tabs 0 and 1 then get fresh FontPreviewView custom views holding the font type and font size
 * icons, and both icons get a white filter. The selected icon is passed to m_2.j with the theme
 * colour, and the fragment's header is replaced with that page's title. Finally the fragment's
 * back button gets a LauncherClickListener.
 */
package app.fontsettings;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.m_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.lw.highstylelauncher.R;

import java.util.Objects;

public final class FontTabPageListener implements ViewPager.OnPageChangeListener {
   public final FontSettingsFragment fragment;
   public final ViewPager pager;
   public final TabLayout tabs;
   /**
    * Bottom padding in pixels for each tab icon, fixed by the constructor.
    */
   public final int padding;

   @Override
   public final void onPageSelected(int position) {
      if (this.pager.getAdapter() != null) {
         // Tell the adapter and its observers that the pages changed
         this.pager.getAdapter().notifyDataSetChanged();
      }

      FontPreviewView typeTab = new FontPreviewView(this.fragment.launcher, this.fragment.themeColor);
      typeTab.setBackgroundColor(0);
      TabLayout.Tab typeTabItem = this.tabs.getTabAt(0);
      // Throws NullPointerException if the TabLayout has no tab at index 0; both tabs must exist
      // before the first page selection.
      Objects.requireNonNull(typeTabItem);
      typeTabItem.setCustomView(typeTab);
      ImageView typeIcon = new ImageView(this.fragment.launcher);
      typeIcon.setImageResource(R.drawable.ic_font_type);
      // Each icon is screenWidth wide and screenHeight / 8 tall in integer division, e.g. 240 px
      // on a 1920 px screen.
      typeIcon.setLayoutParams(new LinearLayout.LayoutParams(this.fragment.screenWidth, this.fragment.screenHeight / 8));
      typeIcon.setPadding(0, 0, 0, this.padding);
      typeTab.addView(typeIcon);

      FontPreviewView sizeTab = new FontPreviewView(this.fragment.launcher, this.fragment.themeColor);
      sizeTab.setBackgroundColor(0);
      TabLayout.Tab sizeTabItem = this.tabs.getTabAt(1);
      Objects.requireNonNull(sizeTabItem);
      sizeTabItem.setCustomView(sizeTab);
      ImageView sizeIcon = new ImageView(this.fragment.launcher);
      sizeIcon.setImageResource(R.drawable.ic_font_size);
      sizeIcon.setLayoutParams(new LinearLayout.LayoutParams(this.fragment.screenWidth, this.fragment.screenHeight / 8));
      sizeIcon.setPadding(0, 0, 0, this.padding);
      sizeTab.addView(sizeIcon);

      // Both new icons start white; for a position other than 0 or 1 they stay white and no header
      // is added, though the back button listener is still set.
      typeIcon.setColorFilter(Color.parseColor("#ffffff"));
      sizeIcon.setColorFilter(Color.parseColor("#ffffff"));

      // Highlight the selected tab's icon and show its title
      if (position == 0) {
         m_2.j(new StringBuilder("#"), this.fragment.themeColor, typeIcon);
         this.fragment.addHeader(this.fragment.launcher.getString(R.string.font_type));
      } else if (position == 1) {
         m_2.j(new StringBuilder("#"), this.fragment.themeColor, sizeIcon);
         this.fragment.addHeader(this.fragment.launcher.getString(R.string.font_size));
      }
      // addHeader makes a new back arrow, which needs the page's back action too.
      this.fragment.backButton.setOnClickListener(new LauncherClickListener());
   }

   @Override
   public final void onPageScrolled(int position, float offset, int offsetPixels) {
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
   }

   public FontTabPageListener(FontSettingsFragment fragment, ViewPager pager, TabLayout tabs, int padding) {
      this.fragment = fragment;
      this.pager = pager;
      this.tabs = tabs;
      this.padding = padding;
   }
}
