/*
 * Draws a vertical column of section letters along the right edge of the view and turns drags over
 * it into jumps in the all-apps grid. onDraw lays the letters out, vertically centred. It stores
 * the strip rectangle, the row height and the first row's top in fields that onTouch reuses for
 * hit testing, so touches only register after a draw. Touching a new row records its letter and
 * row centre, redraws with a themed bubble showing that letter, and scrolls the grid to that row's
 * index; lifting the finger hides the bubble.
 */
package app.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.drawer.AlphabetListener;
import app.geometry.Geometry;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.utils.WrapContentGridLayoutManager;

import java.util.HashMap;
import java.util.List;

public final class AlphabetFastScroller extends View implements View.OnTouchListener {

  private final static int FONT_SIZE = 11;

  public OnAllAppsAlphabetListener listener;
  /**
   * Width in pixels of the letter strip, measured in from the right edge; onDraw turns it into
   * scrollBounds.
   */
  public int rightMargin;
  public Paint strokePaint;
  public TextPaint letterPaint;
  public TextPaint overlayTextPaint;
  /**
   * Each map must hold its letter under "SECTION_ALPHABET"; list order is the top-to-bottom draw
   * order and also the position handed to the grid.
   */
  public List<HashMap<String, Object>> alphabetList;
  public int topOffset = 0;
  public int sectionHeight;
  public Path arcPath;
  public Rect letterBounds;
  public Rect scrollBounds;
  public RectF arcBounds;
  public float touchX;
  public float touchY;
  public String selectedLetter;
  /**
   * Starts empty so the first touched letter always counts as a change.
   */
  public String lastSelected = "";
  public boolean showingOverlay = false;
  public int highlightY;
  /**
   * Keeps the first row's top, because onDraw advances topOffset past the last row while drawing.
   */
  public int scrollOffset;

  public AlphabetFastScroller(Context context, int width) {
    super(context);
    rightMargin = width;
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setStrokeWidth(2);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setColor(Color.WHITE);
    letterPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    // Converts 11 dp to whole pixels, so Launcher.instance must exist before this view is built.
    int fontSize = (int) TypedValue.
      applyDimension(TypedValue.COMPLEX_UNIT_DIP, FONT_SIZE,
                    Launcher.instance.getDisplayMetrics()
      );
    letterPaint.setColor(Color.WHITE);
    letterPaint.setTextSize(fontSize);
    letterPaint.setTextAlign(Paint.Align.CENTER);
    overlayTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    int overlayFontSize = 18;
    overlayFontSize = (int) TypedValue.
      applyDimension(TypedValue.COMPLEX_UNIT_DIP, overlayFontSize,
                    Launcher.instance.getDisplayMetrics()
      );
    overlayTextPaint.setColor(Color.WHITE);
    overlayTextPaint.setTextSize(overlayFontSize);
    overlayTextPaint.setTextAlign(Paint.Align.CENTER);
    arcPath = new Path();
    letterBounds = new Rect();
    scrollBounds = new Rect();
    arcBounds = new RectF();
    setOnTouchListener(this);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setColor(Color.WHITE);
    // Recomputed on every draw so the strip follows size changes; onTouch tests touches against
    // it.
    scrollBounds.set(getWidth() - rightMargin, 0, getWidth(), getHeight());
    overlayTextPaint.setTypeface(Launcher.instance.getTypeface());
    if (alphabetList != null) {
      // Row height is the text height plus a quarter of it; ascent -12 and descent 4 give 16 + 4 =
      // 20.
      sectionHeight = (int)
             (letterPaint.descent() - letterPaint.ascent() +
               (letterPaint.descent() - letterPaint.ascent()) /
               4);
      // Centres the column: with height 1000 and 27 sections of 20, the top is 500 - 270 = 230.
      topOffset = getHeight() / 2 - alphabetList.size() * sectionHeight / 2;
      scrollOffset = topOffset;
      for (int i = 0; i < alphabetList.size(); i++) {
        letterBounds.set(scrollBounds.left, topOffset, scrollBounds.right,
                         topOffset
                         + sectionHeight
        );
        HashMap<String, Object> alphaSection = alphabetList.get(i);
        String sectionTitle = String.valueOf(
          alphaSection.get("SECTION_ALPHABET")
        );
        // Letters sit at 40% of the strip width, and the baseline term puts each glyph's vertical
        // centre on its row centre.
        canvas.drawText(
          sectionTitle,
          scrollBounds.left + scrollBounds.width() * 40 / 100,
          topOffset
            + sectionHeight / 2
            + (letterPaint.descent() - letterPaint.ascent()) / 2
            - letterPaint.descent(), letterPaint
        );
        topOffset += sectionHeight;
      }
    }
    if (showingOverlay) {
      strokePaint.setStyle(Paint.Style.STROKE);
      // Bubble radius comes from the width left of the strip: with width 200 and a strip of 40, it
      // is 160 * 37 / 100 = 59.
      int radius = (getWidth() - scrollBounds.width()) * 37 / 100;
      strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
      strokePaint.setColor(
        Color.parseColor("#" + Launcher.instance.getThemeColor()));
      // The circle is centred at (radius, highlightY) with its left edge at x 0.
      arcBounds.set(radius - radius, highlightY - radius, radius * 2,
                    highlightY + radius
      );
      arcPath.reset();
      // Starting at 40 degrees and sweeping 280 leaves an 80-degree gap on the side facing the
      // strip, which the triangle below fills.
      arcPath.arcTo(arcBounds, 40, 280);
      canvas.drawPath(arcPath, strokePaint);
      // Pointer triangle from the bubble towards the index strip
      double radiusValue = radius;
      float startGapX = (float) com.google.android.gms.internal.ads.b_2.a(2.2689280275926285, radiusValue, radiusValue);
      float startGapY = (float) Geometry.pointY(2.2689280275926285, radiusValue, highlightY);
      arcPath.reset();
      // The apex sits half a radius past the bubble's right edge: with radius 59 it is 29 + 118 =
      // 147.
      arcPath.moveTo(radius / 2 + radius * 2, highlightY);
      arcPath.lineTo(startGapX, startGapY);
      // This corner is computed as r·sin(angle) + r, a point on the bubble's circle, so the
      // triangle joins the arc's gap.
      float endGapX = (float) (Math.sin(0.8726646259971648) * radiusValue + radiusValue);
      float endGapY = (float) Geometry.pointY(0.8726646259971648, radiusValue, highlightY);
      arcPath.lineTo(endGapX, endGapY);
      arcPath.close();
      canvas.drawPath(arcPath, strokePaint);
      canvas.drawText(selectedLetter, radius, highlightY +
            (overlayTextPaint.descent() - overlayTextPaint.ascent()) / 2
            - overlayTextPaint.descent(), overlayTextPaint);
    }
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Clearing lastSelected lets the same letter trigger again on the next gesture.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      lastSelected = "";
      showingOverlay = false;
      invalidate();
    } else {
      // Every action other than ACTION_UP, including down and move, is treated as part of a drag.
      touchX = event.getX();
      touchY = event.getY();
      if (touchX > scrollBounds.left && touchX < scrollBounds.right) {
        // Touches on the strip before a list is set are consumed but change nothing.
        if (alphabetList == null) {
          return true;
        }
        // Rows are walked from scrollOffset; the strict comparisons mean a touch exactly on a row
        // boundary selects nothing.
        int y = scrollOffset;
        for (int i = 0; y < scrollOffset + alphabetList.size() *
                    sectionHeight; i++, y += sectionHeight) {
          if (touchY > y && touchY < y + sectionHeight) {
            selectedLetter = i >= 0 && i < alphabetList.size() ? String
              .valueOf(alphabetList.get(i)
                .get("SECTION_ALPHABET")) : null;
            // Only a change of letter redraws and scrolls, so move events inside one row do not
            // repeat the scroll.
            if (selectedLetter != null &&
              !lastSelected.equals(selectedLetter)) {
              // This is the row centre, y + sectionHeight / 2: with y 250 and height 20 it is 260.
              highlightY = (sectionHeight + y - y) / 2 + y;
              showingOverlay = true;
              invalidate();
              lastSelected = selectedLetter;

              // Move the scroll list
              AlphabetListener alphabetListener = (AlphabetListener) listener;
              WrapContentGridLayoutManager gridLayoutManager =
                alphabetListener.panel.allAppsLayoutManager;
              gridLayoutManager.scrollToPositionWithOffset(i, 0);
              break;
            }
          }
        }
      } else {
        // Leaving the strip sideways hides the bubble and returns false, so the event is not
        // consumed. lastSelected is kept, so returning to the same letter does not scroll again
        // until the finger lifts.
        showingOverlay = false;
        invalidate();
        return false;
      }
    }
    return true;
  }

  /**
   * Touch geometry only follows the new list after the redraw this requests.
   */
  public void setAlphabetList(List<HashMap<String, Object>> list) {
    alphabetList = list;
    invalidate();
  }

  public void setOnAllAppsAlphabetListener(
    OnAllAppsAlphabetListener listener) {
    this.listener = listener;
  }

  /**
   * Empty type; onTouch only works with listeners that are AlphabetListener instances.
   */
  public interface OnAllAppsAlphabetListener {

  }
}
