/*
 * Builds the wallpaper picker page. It fills wallpaperIds with 1 to 152, inflates the wallpaper
 * layout into the page's content layout, adds the header, and puts a three-column vertical
 * RecyclerView into the layout's base container. The adapter, DigitSixListener, gets the ids
 * together with the screen size and theme values.
 */
package app.wallpaper;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.about.BaseAboutPage;
import app.util.AppLauncherUtils;
import app.util.BitmapCache;
import app.util.PageGuard;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import com.lw.highstylelauncher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;

public final class WallpaperPickerPage extends BaseAboutPage implements PageGuard {
   /**
    * The list is never cleared, so each createView call appends another 152 ids.
    */
   public final ArrayList<Integer> wallpaperIds = new ArrayList<>();

   @Override
   public final boolean onBackKey() {
      return false;
   }

   @Override
   public final boolean onHomeKey() {
      AppLauncherUtils.clearToHome();
      return false;
   }

   public final View createView() {
      this.initTheme();

      // Ids run from 1 to 152 inclusive, one per grid cell.
      for(int index = 1; index <= 152; ++index) {
         this.wallpaperIds.add(index);
      }

      View contentLayout = ((LayoutInflater)Launcher.instance.getSystemService("layout_inflater")).inflate(R.layout.activity_wallpaper, (ViewGroup)null);
      contentLayout.setLayoutParams(this.contentLayout.getLayoutParams());
      this.contentLayout.addView(contentLayout);
      ((LinearLayout)contentLayout.findViewById(R.id.mainBackFont)).setBackgroundColor(Color.parseColor(new StringBuilder("#").append(this.headerColor).toString()));
      this.addHeader(this.launcher.getString(R.string.wallpaper));
      LinearLayout baseLayout = (LinearLayout)contentLayout.findViewById(R.id.base);
      // The shared bitmap cache is initialised before the adapter is created.
      BitmapCache.getInstance().initCache();
      RecyclerView recyclerView = new RecyclerView(Launcher.instance, null);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1, 1.0F);
      params.gravity = 1;
      recyclerView.setLayoutParams(params);
      recyclerView.setHasFixedSize(true);
      // params is the object already set on the RecyclerView, so this top margin still applies:
      // 110% of the bar height, e.g. 110 pixels for a 100-pixel bar.
      params.setMargins(0, 110 * this.barHeight / 100, 0, 0);
      baseLayout.addView(recyclerView);
      // Three cells per row, scrolling vertically.
      LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(Launcher.instance, 3);
      layoutManager.setOrientation(RecyclerView.VERTICAL);
      recyclerView.setLayoutManager(layoutManager);
      DigitSixListener adapter = new DigitSixListener(Launcher.instance, Launcher.instance, this.wallpaperIds, this.screenWidth, this.screenHeight, this.themeColor, this.textColor, this.textSize, this.typeface);
      recyclerView.setAdapter(adapter);
      // Back from the picker only pops the screen; it does not resume the banner ad as the apply
      // page's back button does.
      this.backButton.setOnClickListener(new BackClickListener());
      // The banner ad is resumed each time the page is built.
      Launcher.instance.resumeBannerAd();
      return this.contentLayout;
   }
}
