/*
 * Handles a tap on one effect tile of PagerEffectPanel. It records the tile's index on the panel
 * and marks the choice as pending. It passes the index to themeSettings under the pager-animation
 * key and gives the shared preview pager a fresh adapter and page transformer. It then refreshes
 * the tile highlight and starts a timer that flips the preview twice.
 */
package galrovan;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.util.AppLauncherUtils;

import com.lw.highstylelauncher.R;

import java.util.Timer;

public final class EffectClickListener implements View.OnClickListener {
    public final PagerEffectPanel owner;
    public final int effectIndex;

    public EffectClickListener(PagerEffectPanel owner, int effectIndex) {
        this.owner = owner;
        this.effectIndex = effectIndex;
    }

    @Override
    public void onClick(View view) {
        // A new adapter builds fresh preview pages, so page views held by the previous adapter are
        // not reused.
        owner.adapter = owner.new EffectPagerAdapter();
        PagerEffectPanel.pager.setAdapter(owner.adapter);
        owner.selectedEffect = effectIndex;
        owner.animationPending = true;
        owner.themeSettings.putInt2(R.string.pref_key__pager_animation_number, effectIndex);
        ViewPager pager = PagerEffectPanel.pager;
        if (pager != null) {
            pager.setAdapter(null);
            PagerEffectPanel.pager.setAdapter(owner.adapter);
        }
        // The transformer is built from the number read back through getPagerAnimationNumber,
        // after putInt2 has been given the new index.
        PagerEffectPanel.pager.setPageTransformer(false, AppLauncherUtils.createPageTransformer(owner.themeSettings.getPagerAnimationNumber()));
        owner.updateSelection(effectIndex);
        // Flip the preview pages twice to show the chosen effect
        PagerEffectPanel.flipCount = 0;
        PagerFlipTask task = new PagerFlipTask();
        Timer timer = new Timer();
        // The first tick comes after 200 ms and the rest every 1000 ms; FlipTimerTask cancels this
        // timer once flipCount reaches 2.
        timer.schedule(new FlipTimerTask(task, timer), 200, 1000);
    }

}
