/*
 * Builds the pager-animation settings screen: a preview pager above a footer of nine tappable
 * effect tiles, held in three containers of three. createView lays everything out and creates each
 * tile through createEffectItem, which stores that tile's icon and label in per-effect fields. It
 * then calls updateSelection so the tile for the stored animation number is marked. Taps go to
 * EffectClickListener, which swaps a new EffectPagerAdapter into the static pager, sets
 * selectedEffect and animationPending, and starts the two-flip preview. The home key, the back key
 * and the header back button apply selectedEffect through Launcher.setPagerStyle only while a
 * choice is pending.
 */
package galrovan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.m_2;

import app.about.BaseAboutPage;
import app.util.AppLauncherUtils;
import app.util.PageGuard;

import com.google.android.gms.internal.ads.b_2;
import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import app.util.TrigHelper;
import themecolor.ColorSwatchView;

import java.util.ArrayList;

public final class PagerEffectPanel extends BaseAboutPage implements PageGuard {
    /**
     * Static so FlipTimerTask can post flips from the Timer thread; new Handler() binds to the
     * looper of the thread that first loads this class.
     */
    public static final Handler mainHandler = new Handler();
    /**
     * Tick counter shared between EffectClickListener, which resets it to 0, and FlipTimerTask,
     * which increments it and cancels its timer at 2.
     */
    public static int flipCount = 0;
    /**
     * Static so the listener and the flip task reach the preview pager; each createView run
     * replaces it, and it is null until the first run.
     */
    public static ScrollerPager pager;
    /**
     * Adapter now on the pager; createView sets the first one and EffectClickListener replaces it
     * with a fresh instance on every tap.
     */
    public EffectPagerAdapter adapter;
    /**
     * The icon and label fields for effects 1 to 9 are filled only by createEffectItem and stay
     * null until createView has built the tiles.
     */
    public ImageView zoomIcon;
    public ImageView gateIcon;
    public ImageView depthIcon;
    public ImageView popIcon;
    public ImageView verticalFlipIcon;
    public ImageView horizontalFlipIcon;
    public ImageView clockIcon;
    public ImageView cubeIcon;
    public ImageView noneIcon;
    public TextView zoomLabel;
    public TextView gateLabel;
    public TextView depthLabel;
    public TextView popLabel;
    public TextView verticalFlipLabel;
    public TextView horizontalFlipLabel;
    public TextView clockLabel;
    public TextView cubeLabel;
    public TextView noneLabel;
    /**
     * Index of the last tapped tile, passed to Launcher.setPagerStyle when the screen is left with
     * a choice pending.
     */
    public int selectedEffect;
    /**
     * Set by a tile tap and cleared before the choice is applied by home, back or the header
     * button, so one tap leads to at most one setPagerStyle call.
     */
    public boolean animationPending = false;

    @Override
    public boolean onHomeKey() {
        if (animationPending) {
            animationPending = false;
            AppLauncherUtils.clearToHome();
            Launcher.instance.setPagerStyle(selectedEffect);

            return true;
        }
        AppLauncherUtils.clearToHome();
        return false;
    }

    @Override
    public boolean onBackKey() {
        if (animationPending) {
            animationPending = false;
            AppLauncherUtils.clearToHome();
            Launcher.instance.setPagerStyle(selectedEffect);
        } else {
            Launcher.instance.popScreen();
        }
        return true;
    }

    /**
     * Builds one footer tile of width by height at x = xPos: a black container with a preview area
     * holding a ColorSwatchView, plus, for effectIndex 1 to 9, a centered icon and a label stored
     * in that effect's fields. Any other index yields a tile with only the swatch and a click
     * listener. A later call with the same index overwrites the stored fields, so updateSelection
     * reaches only the newest tile.
     */
    public RelativeLayout createEffectItem(Context context, int width, int height, int xPos, int margin, int effectIndex) {
        RelativeLayout container = new RelativeLayout(context);
        container.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        container.setBackgroundColor(Color.BLACK);
        container.setX(xPos);
        container.setY(0);
        // The label band takes a third plus a tenth of the tile. For height 300 that gives
        // titleHeight = 100 + 30 = 130 and previewHeight = 170; with margin 20, border = 10 and
        // the swatch is 160 by 160.
        int titleHeight = (height / 3) + (height / 10);
        int previewHeight = height - titleHeight;
        int border = margin / 2;

        RelativeLayout previewLayout = new RelativeLayout(context);
        previewLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, previewHeight));
        previewLayout.setBackgroundColor(Color.TRANSPARENT);
        container.addView(previewLayout);

        // The swatch is square and sized from the preview height alone, so a tile wider than it is
        // tall leaves space on both sides of it.
        int previewSize = previewHeight - border;
        ColorSwatchView preview = new ColorSwatchView(context, previewSize, previewSize, themeColor, themeSettings);
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(previewSize, previewSize);
        preview.setLayoutParams(previewParams);
        preview.setBackgroundColor(0);
        // Adding the rule after setLayoutParams still takes effect, because the view holds this
        // same params object and reads it at layout time.
        previewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        previewLayout.addView(preview);

        if (effectIndex == 1) {
            // Index 1 fills zoomIcon and zoomLabel; createView adds this tile to effectsScroll at
            // x = 0.
            zoomIcon = new ImageView(context);
            // The icon box is a third of the tile width and half its height, centered in the
            // preview area; a 360 by 300 tile gives 120 by 150.
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(width / 3, height / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            zoomIcon.setLayoutParams(iconParams);
            zoomIcon.setPadding(border, border, border, border);
            zoomIcon.setBackgroundColor(Color.TRANSPARENT);
            zoomIcon.setImageResource(R.drawable.ic_icon_pack);
            // Each icon starts with this fixed light tint; updateSelection later passes the border
            // or text colour for every icon through m_2.j.
            zoomIcon.setColorFilter(0xFFCCCCCC);
            previewLayout.addView(zoomIcon);

            zoomLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(width, titleHeight);
            zoomLabel.setLayoutParams(labelParams);
            zoomLabel.setTextColor(0xFFCCCCCC);
            // A top padding of four borders pushes the text down within the label band, 40 px when
            // border is 10.
            zoomLabel.setPadding(border, border * 4, border, border);
            zoomLabel.setGravity(Gravity.CENTER);
            // The label starts at y = titleHeight, not at previewHeight; with the 300 px example
            // it spans 130 to 260 inside the 300 px tile.
            zoomLabel.setY(titleHeight);
            AppLauncherUtils.styleText(zoomLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            container.addView(zoomLabel);
            // The text is set after addView. Only the string resource and the fields differ
            // between the nine branches, while every size, colour and padding is the same.
            zoomLabel.setText(context.getString(R.string.zoom_effect));

        } else if (effectIndex == 2) {
            // Index 2 fills gateIcon and gateLabel; it is added to effectsScroll at x = itemWidth.
            gateIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(width / 3, height / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            gateIcon.setLayoutParams(iconParams);
            gateIcon.setPadding(border, border, border, border);
            gateIcon.setBackgroundColor(Color.TRANSPARENT);
            gateIcon.setImageResource(R.drawable.ic_icon_pack);
            gateIcon.setColorFilter(0xFFCCCCCC);
            previewLayout.addView(gateIcon);

            gateLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(width, titleHeight);
            gateLabel.setLayoutParams(labelParams);
            gateLabel.setTextColor(0xFFCCCCCC);
            gateLabel.setPadding(border, border * 4, border, border);
            gateLabel.setGravity(Gravity.CENTER);
            gateLabel.setY(titleHeight);
            AppLauncherUtils.styleText(gateLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            container.addView(gateLabel);
            gateLabel.setText(context.getString(R.string.gate_effect));

        } else if (effectIndex == 3) {
            // Index 3 fills depthIcon and depthLabel; it is added to effectsScroll at x =
            // itemWidth * 2.
            depthIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(width / 3, height / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            depthIcon.setLayoutParams(iconParams);
            depthIcon.setPadding(border, border, border, border);
            depthIcon.setBackgroundColor(Color.TRANSPARENT);
            depthIcon.setImageResource(R.drawable.ic_icon_pack);
            depthIcon.setColorFilter(0xFFCCCCCC);
            previewLayout.addView(depthIcon);

            depthLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(width, titleHeight);
            depthLabel.setLayoutParams(labelParams);
            depthLabel.setTextColor(0xFFCCCCCC);
            depthLabel.setPadding(border, border * 4, border, border);
            depthLabel.setGravity(Gravity.CENTER);
            depthLabel.setY(titleHeight);
            AppLauncherUtils.styleText(depthLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            container.addView(depthLabel);
            depthLabel.setText(context.getString(R.string.depth_effect));

        } else if (effectIndex == 4) {
            // Index 4 fills popIcon and popLabel; it is the first tile of effectsContainer1, the
            // vertically centered container.
            popIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(width / 3, height / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            popIcon.setLayoutParams(iconParams);
            popIcon.setPadding(border, border, border, border);
            popIcon.setBackgroundColor(Color.TRANSPARENT);
            popIcon.setImageResource(R.drawable.ic_icon_pack);
            popIcon.setColorFilter(0xFFCCCCCC);
            previewLayout.addView(popIcon);

            popLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(width, titleHeight);
            popLabel.setLayoutParams(labelParams);
            popLabel.setTextColor(0xFFCCCCCC);
            popLabel.setPadding(border, border * 4, border, border);
            popLabel.setGravity(Gravity.CENTER);
            popLabel.setY(titleHeight);
            AppLauncherUtils.styleText(popLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            container.addView(popLabel);
            popLabel.setText(context.getString(R.string.pop_effect));

        } else if (effectIndex == 5) {
            // Index 5 fills verticalFlipIcon and verticalFlipLabel and is the second tile of
            // effectsContainer1. Here setY comes before the colour and padding calls, which leaves
            // the result unchanged.
            verticalFlipIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(width / 3, height / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            verticalFlipIcon.setLayoutParams(iconParams);
            verticalFlipIcon.setPadding(border, border, border, border);
            verticalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
            verticalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
            verticalFlipIcon.setColorFilter(0xFFCCCCCC);
            previewLayout.addView(verticalFlipIcon);

            verticalFlipLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(width, titleHeight);
            verticalFlipLabel.setLayoutParams(labelParams);
            verticalFlipLabel.setY(titleHeight);
            verticalFlipLabel.setTextColor(0xFFCCCCCC);
            verticalFlipLabel.setPadding(border, border * 4, border, border);
            verticalFlipLabel.setGravity(Gravity.CENTER);
            AppLauncherUtils.styleText(verticalFlipLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            container.addView(verticalFlipLabel);
            verticalFlipLabel.setText(context.getString(R.string.vertical_flip_effect));

        } else if (effectIndex == 6) {
            // Index 6 fills horizontalFlipIcon and horizontalFlipLabel; it is the third tile of
            // effectsContainer1.
            horizontalFlipIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(width / 3, height / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            horizontalFlipIcon.setLayoutParams(iconParams);
            horizontalFlipIcon.setPadding(border, border, border, border);
            horizontalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
            horizontalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
            horizontalFlipIcon.setColorFilter(0xFFCCCCCC);
            previewLayout.addView(horizontalFlipIcon);

            horizontalFlipLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(width, titleHeight);
            horizontalFlipLabel.setLayoutParams(labelParams);
            horizontalFlipLabel.setY(titleHeight);
            horizontalFlipLabel.setTextColor(0xFFCCCCCC);
            horizontalFlipLabel.setPadding(border, border * 4, border, border);
            horizontalFlipLabel.setGravity(Gravity.CENTER);
            AppLauncherUtils.styleText(horizontalFlipLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            container.addView(horizontalFlipLabel);
            horizontalFlipLabel.setText(context.getString(R.string.horizontal_flip_effect));

        } else if (effectIndex == 7) {
            // Index 7 fills clockIcon and clockLabel; it is the first tile of effectsContainer2,
            // the bottom-aligned container.
            clockIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(width / 3, height / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            clockIcon.setLayoutParams(iconParams);
            clockIcon.setPadding(border, border, border, border);
            clockIcon.setBackgroundColor(Color.TRANSPARENT);
            clockIcon.setImageResource(R.drawable.ic_icon_pack);
            clockIcon.setColorFilter(0xFFCCCCCC);
            previewLayout.addView(clockIcon);

            clockLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(width, titleHeight);
            clockLabel.setLayoutParams(labelParams);
            clockLabel.setY(titleHeight);
            clockLabel.setTextColor(0xFFCCCCCC);
            clockLabel.setPadding(border, border * 4, border, border);
            clockLabel.setGravity(Gravity.CENTER);
            AppLauncherUtils.styleText(clockLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            container.addView(clockLabel);
            clockLabel.setText(context.getString(R.string.clock_effect));

        } else if (effectIndex == 8) {
            // Index 8 fills cubeIcon and cubeLabel; it is the second tile of effectsContainer2.
            cubeIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(width / 3, height / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            cubeIcon.setLayoutParams(iconParams);
            cubeIcon.setPadding(border, border, border, border);
            cubeIcon.setBackgroundColor(Color.TRANSPARENT);
            cubeIcon.setImageResource(R.drawable.ic_icon_pack);
            cubeIcon.setColorFilter(0xFFCCCCCC);
            previewLayout.addView(cubeIcon);

            cubeLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(width, titleHeight);
            cubeLabel.setLayoutParams(labelParams);
            cubeLabel.setY(titleHeight);
            cubeLabel.setTextColor(0xFFCCCCCC);
            cubeLabel.setPadding(border, border * 4, border, border);
            cubeLabel.setGravity(Gravity.CENTER);
            AppLauncherUtils.styleText(cubeLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            container.addView(cubeLabel);
            cubeLabel.setText(context.getString(R.string.cube_effect));

        } else if (effectIndex == 9) {
            // Index 9 fills noneIcon and noneLabel with the R.string.none text; it is the third
            // tile of effectsContainer2.
            noneIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(width / 3, height / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            noneIcon.setLayoutParams(iconParams);
            noneIcon.setPadding(border, border, border, border);
            noneIcon.setBackgroundColor(Color.TRANSPARENT);
            noneIcon.setImageResource(R.drawable.ic_icon_pack);
            noneIcon.setColorFilter(0xFFCCCCCC);
            previewLayout.addView(noneIcon);

            noneLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(width, titleHeight);
            noneLabel.setLayoutParams(labelParams);
            noneLabel.setY(titleHeight);
            noneLabel.setTextColor(0xFFCCCCCC);
            noneLabel.setPadding(border, border * 4, border, border);
            noneLabel.setGravity(Gravity.CENTER);
            AppLauncherUtils.styleText(noneLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            container.addView(noneLabel);
            noneLabel.setText(context.getString(R.string.none));
        }

        // Every tile gets a listener carrying its own index, including one outside 1 to 9, so a
        // tap selects exactly that number.
        container.setOnClickListener(new EffectClickListener(this, effectIndex));
        return container;
    }

    /**
     * Builds and returns contentLayout. It calls initTheme before reading the inherited size,
     * colour and typeface fields, and sets borderColor before updateSelection passes it for every
     * unmarked tile.
     */
    public View createView() {
        initTheme();
        borderColor = "787878";

        // The preview pager width is derived from iconMargin and two thirds of the screen width
        // through TrigHelper.scaledInt.
        int pageWidth = (iconMargin / 3) + TrigHelper.scaledInt(iconMargin, 3, 2, 2 * screenWidth / 3);
        // The pager takes 55% of the screen height and the footer 40%. For a 2000 px screen that
        // is 1100 and 800, and each of the three tile containers gets 800 / 3 = 266 px.
        int pageHeight = 55 * screenHeight / 100;
        int footerHeight = 40 * screenHeight / 100;
        // Three tiles per container; at 1080 px width each tile is 360 px wide, at x = 0, 360 and
        // 720.
        int itemWidth = screenWidth / 3;

        // Registers this panel as the launcher's current page before any view is built.
        Launcher.instance.currentPage = this;

        RelativeLayout pagerContainer = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(pageWidth * 110, pageHeight);
        pagerContainer.setLayoutParams(containerParams);
        containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pagerContainer.setBackgroundColor(0);
        contentLayout.addView(pagerContainer);

        RelativeLayout innerContainer = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams innerParams = new RelativeLayout.LayoutParams(pageWidth * 110, pageHeight);
        innerContainer.setLayoutParams(innerParams);
        innerContainer.setBackgroundColor(Color.TRANSPARENT);
        innerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The inner container is shifted down by barHeight and the pager inside it by a further
        // barHeight / 4.
        innerContainer.setY(barHeight);
        pagerContainer.addView(innerContainer);

        // Assigning the static field here means the most recently built panel owns the pager;
        // EffectClickListener and PagerFlipTask act on whichever pager was set last.
        pager = new ScrollerPager(launcher);
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(pageWidth, pageHeight);
        pager.setLayoutParams(pagerParams);
        pagerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        pager.setY(barHeight / 4f);
        pager.setId(View.generateViewId());
        pager.setScrollDurationFactor(6.0);
        innerContainer.addView(pager);
        // The first adapter is kept in the adapter field so that a tap can replace it; every
        // adapter starts with the same two pages.
        EffectPagerAdapter previewAdapter = new EffectPagerAdapter();
        adapter = previewAdapter;
        pager.setAdapter(previewAdapter);

        // The indicator is 110% of the pager width, for example 660 px for a 600 px pager. It sits
        // at barHeight * 1.1 from the top of its container.
        IndicatorView indicator = new IndicatorView(launcher, (pageWidth * 110) / 100);
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams((pageWidth * 110) / 100, pageHeight);
        indicator.setLayoutParams(indicatorParams);
        indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicator.setBackgroundColor(0);
        indicator.setY(barHeight * 110 / 100.0F);
        pagerContainer.addView(indicator);

        RelativeLayout footerContainer = new RelativeLayout(launcher);
        // The footer spans the full width, has height footerHeight and is aligned to the bottom of
        // contentLayout.
        RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, footerHeight);
        footerContainer.setLayoutParams(footerParams);
        footerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        footerContainer.setBackgroundColor(Color.parseColor("#" + headerColor));
        footerContainer.setBackgroundColor(0);
        footerContainer.setGravity(Gravity.CENTER);
        contentLayout.addView(footerContainer);

        RelativeLayout effectsScroll = new RelativeLayout(launcher);
        effectsScroll.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, footerHeight / 3));
        footerContainer.addView(effectsScroll);

        RelativeLayout effectsContainer1 = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams row1Params = new RelativeLayout.LayoutParams(screenWidth, footerHeight / 3);
        effectsContainer1.setLayoutParams(row1Params);
        footerContainer.addView(effectsContainer1);
        effectsContainer1.setBackgroundColor(0);
        row1Params.addRule(RelativeLayout.CENTER_VERTICAL);

        RelativeLayout effectsContainer2 = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams row2Params = new RelativeLayout.LayoutParams(screenWidth, footerHeight / 3);
        effectsContainer2.setLayoutParams(row2Params);
        footerContainer.addView(effectsContainer2);
        effectsContainer2.setBackgroundColor(0);
        row2Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Each container holds three tiles at x = 0, itemWidth and itemWidth * 2. Indices 1 to 9
        // run across effectsScroll, effectsContainer1 and effectsContainer2 in that order.
        effectsScroll.addView(createEffectItem(launcher, itemWidth, footerHeight / 3, 0, iconMargin, 1));
        effectsScroll.addView(createEffectItem(launcher, itemWidth, footerHeight / 3, itemWidth, iconMargin, 2));
        effectsScroll.addView(createEffectItem(launcher, itemWidth, footerHeight / 3, itemWidth * 2, iconMargin, 3));

        effectsContainer1.addView(createEffectItem(launcher, itemWidth, footerHeight / 3, 0, iconMargin, 4));
        effectsContainer1.addView(createEffectItem(launcher, itemWidth, footerHeight / 3, itemWidth, iconMargin, 5));
        effectsContainer1.addView(createEffectItem(launcher, itemWidth, footerHeight / 3, itemWidth * 2, iconMargin, 6));

        effectsContainer2.addView(createEffectItem(launcher, itemWidth, footerHeight / 3, 0, iconMargin, 7));
        effectsContainer2.addView(createEffectItem(launcher, itemWidth, footerHeight / 3, itemWidth, iconMargin, 8));
        effectsContainer2.addView(createEffectItem(launcher, itemWidth, footerHeight / 3, itemWidth * 2, iconMargin, 9));

        // This call must follow the nine createEffectItem calls, because updateSelection reads the
        // fields they fill. It marks the effect number read from themeSettings.
        updateSelection(themeSettings.getPagerAnimationNumber());
        addHeader(launcher.getString(R.string.pager_animation));
        // Does the same thing as onBackKey, so the back button and the system back action behave
        // alike.
        backButton.setOnClickListener(view -> {
            if (animationPending) {
                animationPending = false;
                AppLauncherUtils.clearToHome();
                Launcher.instance.setPagerStyle(selectedEffect);
            } else {
                Launcher.instance.popScreen();
            }
        });
        Launcher.instance.showInterstitialAd();
        return contentLayout;
    }

    /**
     * Resets all nine icon and label pairs by passing borderColor with a "#" builder, then passes
     * textColor for the pair that matches index. For index 4 only popIcon and popLabel get
     * textColor; an index outside 1 to 9 leaves every pair on borderColor. The fields must already
     * be set by createEffectItem.
     */
    public void updateSelection(int index) {
        m_2.j(new StringBuilder("#"), borderColor, zoomIcon);
        b_2.h(new StringBuilder("#"), borderColor, zoomLabel);
        m_2.j(new StringBuilder("#"), borderColor, gateIcon);
        b_2.h(new StringBuilder("#"), borderColor, gateLabel);
        m_2.j(new StringBuilder("#"), borderColor, depthIcon);
        b_2.h(new StringBuilder("#"), borderColor, depthLabel);
        m_2.j(new StringBuilder("#"), borderColor, popIcon);
        b_2.h(new StringBuilder("#"), borderColor, popLabel);
        m_2.j(new StringBuilder("#"), borderColor, verticalFlipIcon);
        b_2.h(new StringBuilder("#"), borderColor, verticalFlipLabel);
        m_2.j(new StringBuilder("#"), borderColor, horizontalFlipIcon);
        b_2.h(new StringBuilder("#"), borderColor, horizontalFlipLabel);
        m_2.j(new StringBuilder("#"), borderColor, clockIcon);
        b_2.h(new StringBuilder("#"), borderColor, clockLabel);
        m_2.j(new StringBuilder("#"), borderColor, cubeIcon);
        b_2.h(new StringBuilder("#"), borderColor, cubeLabel);
        m_2.j(new StringBuilder("#"), borderColor, noneIcon);
        b_2.h(new StringBuilder("#"), borderColor, noneLabel);

        // Each case returns straight after its own pair, so at most one tile gets textColor;
        // default leaves only the reset done above.
        switch (index) {
            case 1:
                m_2.j(new StringBuilder("#"), textColor, zoomIcon);
                b_2.h(new StringBuilder("#"), textColor, zoomLabel);
                return;

            case 2:
                m_2.j(new StringBuilder("#"), textColor, gateIcon);
                b_2.h(new StringBuilder("#"), textColor, gateLabel);
                return;

            case 3:
                m_2.j(new StringBuilder("#"), textColor, depthIcon);
                b_2.h(new StringBuilder("#"), textColor, depthLabel);
                return;

            case 4:
                m_2.j(new StringBuilder("#"), textColor, popIcon);
                b_2.h(new StringBuilder("#"), textColor, popLabel);
                return;

            case 5:
                m_2.j(new StringBuilder("#"), textColor, verticalFlipIcon);
                b_2.h(new StringBuilder("#"), textColor, verticalFlipLabel);
                return;

            case 6:
                m_2.j(new StringBuilder("#"), textColor, horizontalFlipIcon);
                b_2.h(new StringBuilder("#"), textColor, horizontalFlipLabel);
                return;

            case 7:
                m_2.j(new StringBuilder("#"), textColor, clockIcon);
                b_2.h(new StringBuilder("#"), textColor, clockLabel);
                return;

            case 8:
                m_2.j(new StringBuilder("#"), textColor, cubeIcon);
                b_2.h(new StringBuilder("#"), textColor, cubeLabel);
                return;

            case 9:
                m_2.j(new StringBuilder("#"), textColor, noneIcon);
                b_2.h(new StringBuilder("#"), textColor, noneLabel);
                return;

            default:
                return;
        }
    }

    /**
     * Fixed two-page adapter for the preview pager. The constructor builds both pages up front and
     * instantiateItem hands out those same views, so getCount is always 2 and PagerFlipTask's
     * toggle between 0 and 1 covers every page.
     */
    public final class EffectPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        /**
         * Pages are created once per adapter instance. A view can have only one parent at a time,
         * so destroyItem must detach a page before instantiateItem adds it again.
         */
        public final ArrayList<RelativeLayout> pages = new ArrayList<>();

        public EffectPagerAdapter() {
            pages.clear();
            Launcher host = Launcher.instance;
            RelativeLayout page1 = new RelativeLayout(host);
            // In Color.parseColor's #AARRGGBB form both page colours have alpha 00, so each page
            // background is transparent and only its PagePreviewView content shows.
            page1.setBackgroundColor(Color.parseColor("#00FF00FF"));
            // The zero-size params do not fix the page size; ViewPager sizes its pages when it
            // measures them.
            RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(0, 0);
            page1.setY(0);
            page1.setLayoutParams(p1);
            // The preview view fills its page; the second page is built the same way with its own
            // PagePreviewView.
            PagePreviewView view1 = new PagePreviewView(host);
            view1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            view1.setY(0);
            view1.setBackgroundColor(0);
            page1.addView(view1);
            pages.add(page1);

            Launcher host2 = Launcher.instance;
            RelativeLayout page2 = new RelativeLayout(host2);
            RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(0, 0);
            page2.setLayoutParams(p2);
            page2.setBackgroundColor(Color.parseColor("#0000FF00"));
            page2.setY(0);
            PagePreviewView view2 = new PagePreviewView(host2);
            view2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            view2.setY(0);
            view2.setBackgroundColor(0);
            page2.addView(view2);
            pages.add(page2);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public void startUpdate(ViewGroup container) {
        }

        @Override
        public void finishUpdate(ViewGroup container) {
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // A page's key object is its own view, as returned by instantiateItem.
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RelativeLayout view = pages.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
