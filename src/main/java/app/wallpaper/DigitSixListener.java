package app.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppLauncherUtils;
import app.util.BitmapCache;
import app.util.IconRenderTask;
import app.util.SettingsStore;

import com.lw.highstylelauncher.R;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Grid adapter of the wallpaper picker: one thumbnail per pattern number, drawn in the theme
 * colour by IconRenderTask and kept in BitmapCache under "number_colour". A tap opens the apply
 * page of that pattern.
 */
public final class DigitSixListener extends RecyclerView.Adapter<DigitSixListener.TileHolder> {
    /**
     * Context used for the tile views.
     */
    public final Context context;
    public final Activity activity;
    public final ArrayList<Integer> wallpaperIds;
    public final String colorHex;
    /** Thumbnail size: a third of the screen width less margins, in the screen's shape. */
    public final int tileWidth;
    public final int tileHeight;
    public final int margin;
    /** Keys whose thumbnail is being drawn, so a rebind does not start the same task again. */
    public final HashSet<String> pendingKeys = new HashSet<>();

    public DigitSixListener(Context context, Activity activity, ArrayList<Integer> wallpaperIds, int screenWidth, int screenHeight, String colorHex, String textColor, int textSize, Typeface typeface) {
        this.context = context;
        this.activity = activity;
        this.wallpaperIds = wallpaperIds;
        this.colorHex = colorHex;
        // On a 1080 x 1920 screen, the margin is 27, the tile 306 wide and 306 * 1920 / 1080 = 544
        // high.
        this.margin = screenWidth / 40;
        this.tileWidth = screenWidth / 3 - 2 * margin;
        this.tileHeight = tileWidth * screenHeight / screenWidth;
    }

    public static final class TileHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;

        public TileHolder(View itemView, ImageView thumbnail) {
            super(itemView);
            this.thumbnail = thumbnail;
        }
    }

    @Override
    public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout tile = new RelativeLayout(context);
        // The tile plus a margin on each side is a third of the width: 306 + 54 = 360, and three
        // make 1080.
        tile.setLayoutParams(new RecyclerView.LayoutParams(tileWidth + 2 * margin, tileHeight + 2 * margin));
        ImageView thumbnail = new ImageView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tileWidth, tileHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        thumbnail.setLayoutParams(params);
        thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
        tile.addView(thumbnail);
        return new TileHolder(tile, thumbnail);
    }

    @Override
    public void onBindViewHolder(TileHolder holder, int position) {
        // Final so the click listener below can capture it.
        final int number = wallpaperIds.get(position);
        // The colour is part of the key, so a theme colour change draws and caches new thumbnails
        // rather than reusing old ones.
        String key = number + "_" + colorHex;
        Bitmap bitmap = BitmapCache.getInstance().getBitmap(key);
        if (bitmap != null) {
            holder.thumbnail.setImageBitmap(bitmap);
        } else {
            // The placeholder keeps a reused holder from showing the thumbnail of the number it
            // held before.
            holder.thumbnail.setImageResource(R.drawable.ic_loading);
            // add returns false for a key already being drawn, so scrolling back and forth starts
            // only one task per key.
            if (pendingKeys.add(key)) {
                // The task reads its parameters as a String[]; a bare key would arrive as Object[].
                new IconRenderTask(this, tileWidth, tileHeight, context, activity, colorHex).execute(new String[]{key});
            }
        }
        // Set on every bind, because holders are reused for other numbers.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WallpaperApplyPage page = new WallpaperApplyPage();
                page.mode = number;
                page.style = SettingsStore.instance.getWallpaperColorIndex();
                AppLauncherUtils.showPage(page.buildView(), "WALLPAPER_APPLY");
            }
        });
    }

    @Override
    public int getItemCount() {
        return wallpaperIds.size();
    }
}
