/*
 * Lists apps in a RecyclerView with a checkbox on each row, so the user can tick which apps belong
 * in a folder. The shared selected map is the record of ticks: binding reads it to set each
 * checkbox, and a row click toggles the checkbox and adds or removes the app. Each row is a
 * horizontal layout holding an icon view and then a checkbox, and the holder relies on that child
 * order.
 */
package app.folder;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.about.KeyboardListLayout;
import app.model.AppInfo;
import app.util.ButtonConfig;
import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.util.List;
import java.util.Map;

import iconfactory.IconViewFactory;
import iconview.BaseIconView;
import android.view.Gravity;

public final class AppListAdapter extends RecyclerView.Adapter {
   /**
    * activity and launcher both hold the same Launcher.instance, captured at construction.
    */
   public final Launcher activity;
   public final ButtonConfig dimens;
   public final Launcher launcher;
   public List<AppInfo> items;
   public final int itemWidth;
   public final Map<String, AppInfo> selected;

   public AppListAdapter(List<AppInfo> items, ButtonConfig dimens, Map<String, AppInfo> selected) {
      Launcher current = Launcher.instance;
      this.launcher = current;
      this.activity = current;
      this.items = items;
      this.dimens = dimens;
      this.itemWidth = this.activity.screenWidth;
      this.selected = selected;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      AppViewHolder holder = (AppViewHolder) viewHolder;
      // A position outside the current list, such as -1 for a row being removed, binds nothing and
      // leaves the row's old tags in place.
      int adapterPosition = holder.getAdapterPosition();
      if (this.items != null && adapterPosition >= 0 && adapterPosition < this.items.size()) {
         // Position and names are stored as tags because the click handler reads them from the
         // clicked view, not from the list.
         holder.itemView.setTag(R.string.TAG_POSITION, adapterPosition);
         holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, this.items.get(adapterPosition).packageName);
         holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, this.items.get(adapterPosition).activityName);
         // Every bind sets the checkbox explicitly, so a recycled row never keeps another app's
         // tick.
         if (this.selected != null && this.selected.get(this.items.get(adapterPosition).getKey()) != null) {
            holder.itemView.setTag(R.string.TAG_TRUE_FALSE, true);
            holder.checkBox.setChecked(true);
         } else {
            holder.itemView.setTag(R.string.TAG_TRUE_FALSE, false);
            holder.checkBox.setChecked(false);
         }

         holder.folderView.setConfiguredApp(this.items.get(adapterPosition));
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Launcher context = this.launcher;
      // On a 1080-pixel screen a row is 1036 pixels wide and shifted right by 21.6, leaving about
      // 2% margin on each side. Its height is 1.35 times the configured height.
      int width = this.itemWidth * 96 / 100;
      int height = (int)((float)this.dimens.height * 1.35F);
      String themeColor = Launcher.instance.getThemeColor();
      KeyboardListLayout layout = new KeyboardListLayout(context, width, height, themeColor);
      layout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
      layout.setOrientation(LinearLayout.HORIZONTAL);
      layout.setGravity(Gravity.CENTER);
      layout.setX((float)this.itemWidth * 2.0F / 100.0F);
      layout.setBackgroundColor(0);
      BaseIconView iconView = IconViewFactory.createIconView(this.launcher, this.dimens, Launcher.instance.iconStyle);
      iconView.setListType("LIST_TYPE");
      // The icon takes 83% of the screen width and the configured height, leaving the rest of the
      // row for the checkbox.
      iconView.setLayoutParams(new RelativeLayout.LayoutParams((int)(0.83F * (float)this.itemWidth), this.dimens.height));
      layout.addView(iconView);
      CheckBox checkBox = new CheckBox(this.launcher);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
      params.addRule(11);
      params.addRule(15);
      checkBox.setLayoutParams(params);
      // The checkbox takes no focus or clicks, so taps reach the row, whose onClick does the
      // toggling. The tint -1 makes it white.
      checkBox.setFocusable(false);
      checkBox.setFocusableInTouchMode(false);
      checkBox.setClickable(false);
      checkBox.setGravity(5);
      ColorStateList tint = ColorStateList.valueOf(-1);
      checkBox.setButtonTintList(tint);
      layout.addView(checkBox);
      return new AppViewHolder(layout);
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   public final class AppViewHolder extends RecyclerView.ViewHolder
           implements View.OnClickListener, View.OnLongClickListener {
      public CheckBox checkBox;
      public BaseIconView folderView;

      public AppViewHolder(LinearLayout layout) {
         super(layout);
         this.folderView = (BaseIconView) layout.getChildAt(0);
         this.checkBox = (CheckBox) layout.getChildAt(1);
         layout.setOnClickListener(this);
         layout.setOnLongClickListener(this);
      }

      @Override
      public final void onClick(View view) {
         try {
            // The key is activityName##packageName. Binding looks ticks up by getKey(), so the two
            // must give the same string for a tick to survive rebinding.
            int position = (Integer) view.getTag(R.string.TAG_POSITION);
            StringBuilder keyBuilder = new StringBuilder();
            keyBuilder.append(view.getTag(R.string.TAG_APP_ACTIVITY_NAME));
            keyBuilder.append("##");
            keyBuilder.append(view.getTag(R.string.TAG_APP_PACKAGE_NAME));
            String key = keyBuilder.toString();
            this.checkBox.setTag(position);
            this.checkBox.setChecked(!this.checkBox.isChecked());
            if (this.checkBox.isChecked()) {
               AppListAdapter.this.selected.put(key, AppListAdapter.this.items.get(position));
            } else {
               AppListAdapter.this.selected.remove(key);
            }
         } catch (Exception e) {
            // Any failure here, such as a missing tag, finishes the whole activity.
            AppListAdapter.this.activity.finish();
         }
      }

      /**
       * Long presses are consumed and do nothing.
       */
      @Override
      public final boolean onLongClick(View view) {
         return true;
      }
   }
}
