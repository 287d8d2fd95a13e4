/*
 * Paints a static wallpaper of nested diamonds on a black background. The constructor derives the
 * cell size from the width and picks a palette, either a preset entry or one color built from a
 * given suffix. onDraw then tiles two staggered grids; each cell is stroked rings around a filled
 * core with black cross lines through it, and one Path and one Paint are reused for every shape.
 * setBrightness replaces the palette with one recolored entry and invalidates, so the next onDraw
 * uses it.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.AppLauncherUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 钻石网格背景
 */
public final class DiamondGridView extends BaseCanvasView {

	/**
	 * Null when no suffix was passed; setBrightness then takes the RGB from palette[0] instead.
	 */
	public final String colorSuffix;
	/**
	 * Only palette[0] is read, by onDraw and setBrightness.
	 */
	public String[] palette;
	public int viewWidth;
	public int viewHeight;
	public Paint paint;
	public int cellSize;
	public Path path;
	/**
	 * Both this and lineHalfLength are recomputed by onDraw for every cell, and keep the values of
	 * the last cell drawn.
	 */
	public int strokeWidth;
	public int lineHalfLength;

	public DiamondGridView(Context context, int width, int height, int colorIndex, String alphaSuffix) {
		super(context);
		// With a zero width or height, the paint and path stay null and onDraw skips drawing.
		if (width != 0 && height != 0) {
			viewWidth = width;
			viewHeight = height;
			// Integer division: at 1080 px, cellSize is 18. Below 60 px it becomes 0, and onDraw
			// then skips drawing.
			cellSize = width / 60;
			path = new Path();
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(cellSize * 3 / 4.0F);
		}

		colorSuffix = alphaSuffix;

		// A suffix is used only when colorIndex is -1. Any other index, or a null suffix, selects
		// a preset, with entry 0 as the fallback when the index is out of range.
		if (colorIndex != -1 || alphaSuffix == null) {
			List<String[]> colorList = getPossibleColorList();
			if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
				palette = colorList.get(colorIndex);
			} else {
				palette = colorList.get(0);
			}
		} else {
			palette = new String[1];
			// Color.parseColor reads eight hex digits as alpha then RGB, so with a six-digit
			// suffix the prefix acts as the alpha byte.
			palette[0] = "#10" + alphaSuffix;
		}
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);
		if (paint == null || path == null || cellSize <= 0) {
			return;
		}

		// Draw large diamonds
		for (int row = -cellSize / 2; row <= viewHeight * 3 / 2; row += cellSize * 20) {
			for (int col = (int) (cellSize * 9.5); col <= viewWidth * 3 / 2; col += cellSize * 20) {
				// At cellSize 18, outerSize 180 and strokeWidth 60 give rings of 180, 120 and 60
				// px, a core of 15, a 20 px stroke and cross arms of 210 px.
				int outerSize = cellSize * 10;
				strokeWidth = outerSize / 3;
				lineHalfLength = strokeWidth / 2 + outerSize;
				// Color, width and style are set again in every cell because the previous cell's
				// cross lines left the paint black and 2 px wide.
				paint.setColor(Color.parseColor(palette[0]));
				paint.setStrokeWidth(strokeWidth / 3.0F);
				paint.setStyle(Paint.Style.STROKE);

				// Outer diamond
				path.reset();
				path.moveTo(col, row - outerSize);
				path.lineTo(col - outerSize, row);
				path.lineTo(col, row + outerSize);
				path.lineTo(col + outerSize, row);
				path.lineTo(col, row - outerSize);
				path.close();
				canvas.drawPath(path, paint);

				// Middle diamond
				int midSize = outerSize - strokeWidth;
				path.reset();
				path.moveTo(col, row - midSize);
				path.lineTo(col - midSize, row);
				path.lineTo(col, row + midSize);
				path.lineTo(col + midSize, row);
				path.lineTo(col, row - midSize);
				path.close();
				canvas.drawPath(path, paint);

				// Inner diamond
				int innerSize = midSize - strokeWidth;
				path.reset();
				path.moveTo(col, row - innerSize);
				path.lineTo(col - innerSize, row);
				path.lineTo(col, row + innerSize);
				path.lineTo(col + innerSize, row);
				path.lineTo(col, row - innerSize);
				path.close();
				canvas.drawPath(path, paint);

				// Filled core diamond
				int coreSize = innerSize - strokeWidth * 3 / 4;
				paint.setStyle(Paint.Style.FILL);
				path.reset();
				path.moveTo(col, row - coreSize);
				path.lineTo(col - coreSize, row);
				path.lineTo(col, row + coreSize);
				path.lineTo(col + coreSize, row);
				path.lineTo(col, row - coreSize);
				path.close();
				canvas.drawPath(path, paint);

				// Cross lines
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(Color.parseColor("#000000"));
				paint.setStrokeWidth(2.0F);
				canvas.drawLine(col, row - lineHalfLength, col, row + lineHalfLength, paint);
				canvas.drawLine(col - lineHalfLength, row, col + lineHalfLength, row, paint);
			}
		}

		// Draw offset smaller diamonds
		int offsetY = (int) (cellSize * 9.5);
		while (offsetY <= viewHeight * 3 / 2) {
			int offsetX = 0;
			while (offsetX <= viewWidth * 3 / 2) {
				int outerSize = cellSize * 10;
				strokeWidth = outerSize / 3;
				lineHalfLength = strokeWidth / 2 + outerSize;
				paint.setColor(Color.parseColor(palette[0]));
				paint.setStrokeWidth(strokeWidth / 3.0F);
				paint.setStyle(Paint.Style.STROKE);

				// Middle diamond
				int midSize = outerSize - strokeWidth;
				path.reset();
				path.moveTo(offsetX, offsetY - midSize);
				path.lineTo(offsetX - midSize, offsetY);
				path.lineTo(offsetX, offsetY + midSize);
				path.lineTo(offsetX + midSize, offsetY);
				path.lineTo(offsetX, offsetY - midSize);
				path.close();
				canvas.drawPath(path, paint);

				// Inner diamond
				int innerSize = midSize - strokeWidth;
				path.reset();
				path.moveTo(offsetX, offsetY - innerSize);
				path.lineTo(offsetX - innerSize, offsetY);
				path.lineTo(offsetX, offsetY + innerSize);
				path.lineTo(offsetX + innerSize, offsetY);
				path.lineTo(offsetX, offsetY - innerSize);
				path.close();
				canvas.drawPath(path, paint);

				// Filled core diamond
				int coreSize = innerSize - strokeWidth * 3 / 4;
				paint.setStyle(Paint.Style.FILL);
				path.reset();
				path.moveTo(offsetX, offsetY - coreSize);
				path.lineTo(offsetX - coreSize, offsetY);
				path.lineTo(offsetX, offsetY + coreSize);
				path.lineTo(offsetX + coreSize, offsetY);
				path.lineTo(offsetX, offsetY - coreSize);
				path.close();
				canvas.drawPath(path, paint);

				// Cross lines
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(Color.parseColor("#000000"));
				paint.setStrokeWidth(2.0F);
				canvas.drawLine(offsetX, offsetY - lineHalfLength, offsetX, offsetY + lineHalfLength, paint);
				canvas.drawLine(offsetX - lineHalfLength, offsetY, offsetX + lineHalfLength, offsetY, paint);

				offsetX += cellSize * 20;
			}
			offsetY += cellSize * 20;
		}
	}

	@Override
	public final void release() {
	}

	@Override
	public final void setBrightness(int alpha) {
		// The last six characters are the RGB part: "#0D000000" yields "000000", and the new alpha
		// is put in front of it.
		String suffix = colorSuffix != null ? colorSuffix : palette[0].substring(palette[0].length() - 6);
		palette = new String[1];
		// Only one color is kept, so setBrightness replaces the whole palette.
		palette[0] = "#" + AppLauncherUtils.alphaToHex(alpha) + suffix;
		invalidate();
	}

	@Override
	public int getDefaultBrightness() {
		return 10;
	}

	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> colorList = new LinkedList<>();
		colorList.add(new String[]{"#000000", "#ffffff"});
		colorList.add(new String[]{"#008000", "#ffffff"});
		colorList.add(new String[]{"#0D000000", "#ffffff"});
		return colorList;
	}
}
