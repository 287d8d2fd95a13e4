/*
 * Draws an emblem on a black background with randomly scattered dots, built from paths scaled to
 * the width and height passed to the constructor. The constructor picks a four-slot colour array
 * and precomputes percentage offsets, a paint, a path, a corner effect, a blur filter and a random
 * source that onDraw reuses. The colours come from a supplied hex colour or from a preset chosen
 * by index from getPossibleColorList. onDraw redraws everything on each call from m_colors,
 * reading slots 0 to 3. setBrightness swaps in a new array and calls invalidate, but only when a
 * hex colour exists. A single Paint and a single Path are shared by every drawing step, so each
 * step resets or overwrites the state it needs.
 */
package app.icon;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.AppLauncherUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Geometry is fixed in the constructor from its width and height arguments, not from the laid-out
 * view size, so later size changes do not move any shape.
 */
public final class SplashIconView extends BaseCanvasView
{
   /**
    * Holds hex digits without the leading "#", which every use prepends. When null, setBrightness
    * returns at once and the preset palette stays.
    */
   public final String m_hexColor;
   /**
    * These are fixed x and y offsets as a share of the constructor size. For example, width 400
    * gives widthPct20 = 80 and widthPct42 = 168. Right-hand shapes reuse them as m_width minus the
    * value, so 168 mirrors to 232.
    */
   public final float		widthPct20;
   public final float		widthPct22;
   public final float		widthPct26;
   public final float		widthPct28;
   public final float		widthPct30;
   public final float		widthPct35;
   public final float		widthPct38;
   public final float		widthPct40;
   public final float		widthPct42;
   public final float		widthPct45;
   public final float		widthPct46;
   public final float		widthPct48;
   public final float		widthPct60;
   public final float		heightPct20;
   public final float		heightPct22;
   public final float		heightPct28;
   public final float		heightPct35;
   public final float		heightPct40;
   public final float		heightPct60;
   public final float		heightPct63;
   public final float		heightPct70;
   public final float		heightPct75;
   public final float		heightPct92;
	public final Paint      m_paint;
	public final Path       m_path;
	public final float      m_width;
	public final float      m_height;
	/**
	 * Recomputed on every onDraw as m_width / 200, so width 400 gives dots of radius 2.
	 */
	public       float      m_dotRadius;
	/**
	 * One fortieth of the width. It sets the corner radius (half a unit), the blur radius (one
	 * unit) and stroke widths (a sixth or a tenth of a unit). Width 400 gives unit 10, corner
	 * radius 5, blur 10, and strokes of about 1.67 and 1.
	 */
	public final float      m_unitSize;
	public final CornerPathEffect		m_cornerEffect;
	/**
	 * Unseeded, so dot positions differ on every redraw.
	 */
	public final Random						m_random;
	public final BlurMaskFilter			m_blurFilter;
	/**
	 * Four colour strings parsed with Color.parseColor at draw time, so each must parse or onDraw
	 * throws. Slot 0 is the blurred glow colour, slot 1 the dots and outlines, slot 2 the small
	 * triangles and side-piece outlines, and slot 3 the side-piece fills.
	 */
	public       String[]						m_colors;
	public       float              m_centerX;
	
	public SplashIconView(Context context, int width, int height, int colorPossibilityID, String hexColor)
	{
		super(context);
		m_hexColor = hexColor;
		
		// The hex colour is used only when the id is exactly -1. Any other id, or a null hex,
		// selects a preset.
		if ((colorPossibilityID == -1) && m_hexColor != null)
		{
			// All four entries derive from the same hex: slot 0 is "#" plus the hex, and the other
			// three come from the helper called with 50, 30 and 10.
			m_colors = new String[]
			{
				"#"+m_hexColor,
				android.support.v4.media.a.d(50, new StringBuilder("#"), m_hexColor),
				android.support.v4.media.a.d(30, new StringBuilder("#"), m_hexColor),
				android.support.v4.media.a.d(10, new StringBuilder("#"), m_hexColor),
			};
		}
		else
		{
			List<String[]> possibleColors = getPossibleColorList();
			// Out-of-range ids fall back to the first preset. With 20 presets, id 20 gives index
			// 0, as does id -1 with a null hex.
			m_colors = ((possibleColors != null && colorPossibilityID >= 0 && colorPossibilityID < possibleColors.size())) ? possibleColors.get(colorPossibilityID) : possibleColors.get(0);	
			// A preset holds one colour, which fills the four slots onDraw reads.
			m_colors = new String[] {m_colors[0], m_colors[0], m_colors[0], m_colors[0]};
		}
		
		m_width = width;
		m_height = height;
	   m_unitSize = m_width / 40f;
		widthPct20 = (width * 20) / 100f;
		widthPct22 = (width * 22) / 100f;
		widthPct26 = (width * 26) / 100f;
		widthPct28 = (width * 28) / 100f;
		widthPct30 = (width * 30) / 100f;
		widthPct35 = (width * 35) / 100f;
		widthPct38 = (width * 38) / 100f;
		widthPct40 = (width * 40) / 100f;
		widthPct42 = (width * 42) / 100f;
		widthPct45 = (width * 45) / 100f;
		widthPct46 = (width * 46) / 100f;
		widthPct48 = (width * 48) / 100f;
		widthPct60 = (width * 60) / 100f;
		heightPct20 = (height * 20) / 100f;
		heightPct22 = (height * 22) / 100f;
		heightPct28 = (height * 28) / 100f;
		heightPct35 = (height * 35) / 100f;
		heightPct40 = (height * 40) / 100f;
		heightPct60 = (height * 60) / 100f;
		heightPct63 = (height * 63) / 100f;
		heightPct70 = (height * 70) / 100f;
		heightPct75 = (height * 75) / 100f;
		heightPct92 = (height * 92) / 100f;
		
		m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		m_path = new Path();
	   // Built once and reused by every draw, as is the blur filter below.
	   m_cornerEffect = new CornerPathEffect(m_unitSize / 2);
	   m_random = new Random();
		m_blurFilter = new BlurMaskFilter(m_unitSize, BlurMaskFilter.Blur.NORMAL);
	}
	
	@Override
	public int getDefaultBrightness()
	{
		return 50;
	}
	
	@Override
	public void release()
	{
		
	}
	
	/**
	 * Brightness goes to AppLauncherUtils.alphaToHex for slot 1. It is also passed, with offsets
	 * -20 and -40, to helper calls on builders that already hold "#"; the hex is appended after
	 * those calls.
	 */
	@Override
	public void setBrightness(int brightness)
	{
		// When a hex colour was given, rebuilds all four slots from m_hexColor, replacing whatever
		// palette the constructor chose. onDraw reads indexes 0 to 3, so all four must be set.
		if (m_hexColor == null)
		{
			return;
		}
		String[] colors = new String[4];
		colors[0] = "#"+m_hexColor;
		// The value from alphaToHex sits between "#" and the hex digits.
		colors[1] = "#"+AppLauncherUtils.alphaToHex(brightness)+m_hexColor;
		
		// darker shades of the base color
		StringBuilder shade20 = new StringBuilder("#");
		com.google.android.gms.internal.ads.b_2.g(brightness, -20, shade20);
		colors[2] = shade20.append(m_hexColor).toString();
		
		StringBuilder shade40 = new StringBuilder("#");
		com.google.android.gms.internal.ads.b_2.g(brightness, -40, shade40);
		colors[3] = shade40.append(m_hexColor).toString();
		
		m_colors = colors;
		
		// onDraw is the only reader of m_colors, so without this call the old colours stay on
		// screen until some other redraw.
		invalidate();
	}
	
	/**
	 * Builds a new list on every call, and each entry is a one-element array that the constructor
	 * spreads over all four slots. colorPossibilityID indexes this order, so reordering or
	 * inserting entries changes which colour an existing id selects.
	 */
	@Override
	public List<String[]> getPossibleColorList()
	{
		List<String[]> possibleColors = new LinkedList<>();
		possibleColors.add(new String[] {"#26FFCD02"});
		possibleColors.add(new String[] {"#26FF0000"});
		possibleColors.add(new String[] {"#260BD318"});
		possibleColors.add(new String[] {"#2687CEFA"});
		possibleColors.add(new String[] {"#2601FDD7"});
		possibleColors.add(new String[] {"#26b3ffb3"});
		possibleColors.add(new String[] {"#26C86EDF"});
		possibleColors.add(new String[] {"#26808000"});
		possibleColors.add(new String[] {"#26F0A30A"});
		possibleColors.add(new String[] {"#26A04000"});
		possibleColors.add(new String[] {"#26CCCCCC"});
		possibleColors.add(new String[] {"#2676608A"});
		possibleColors.add(new String[] {"#2687794E"});
		possibleColors.add(new String[] {"#26D80073"});
		possibleColors.add(new String[] {"#266D8764"});
		possibleColors.add(new String[] {"#26825A2C"});
		possibleColors.add(new String[] {"#264d79ff"});
		possibleColors.add(new String[] {"#26ff6600"});
		possibleColors.add(new String[] {"#266A00FF"});
		possibleColors.add(new String[] {"#261BA1E2"});
		
		return possibleColors;
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		
		// Opaque black covers the previous frame, so dots from earlier draws do not pile up.
		canvas.drawColor(0xff000000);
		
		m_paint.setColor(Color.parseColor(m_colors[1]));
		m_paint.setStyle(Paint.Style.FILL);
		m_paint.setStrokeWidth(m_unitSize/6f);
		
		// background of stars
		m_dotRadius = m_width /200;
		
		// The dot count follows the width: the loop runs while i < m_width / 3, so width 400 draws
		// 134 dots (i = 0 to 133). nextInt needs a bound of at least 1, so width and height must
		// both be at least 1.
		for (int i = 0 ; i < m_width/3 ; ++i)
		{
			canvas.drawCircle
				(	m_random.nextInt((int) m_width),
					m_random.nextInt((int) m_height),
					m_dotRadius,
					m_paint
				);
		}
		
		m_paint.setColor(Color.parseColor(m_colors[1]));
		m_centerX = m_width/2f;

		m_paint.setStyle(Paint.Style.FILL);
		// Each glowing shape is drawn sharp in slot 1, then the same path again in slot 0 with the
		// blur filter. The filter stays on the paint, which is why a reset follows before the next
		// shape.
		m_path.reset();
		// Triangle with its apex at the centre at 92% height and its base along the bottom edge
		// from 28% to 72% width. Width 400 and height 600 give an apex at (200, 552) and a base
		// from 112 to 288 at y = 600.
		m_path.moveTo(m_centerX, heightPct92);
		m_path.lineTo(widthPct28, m_height);
		m_path.lineTo((m_width * 72f)/100f, m_height);
		m_path.lineTo(m_centerX, heightPct92);
		m_path.close();
		canvas.drawPath(m_path, m_paint);
		
		m_paint.setColor(Color.parseColor(m_colors[0]));
		m_paint.setMaskFilter(m_blurFilter);
		canvas.drawPath(m_path, m_paint);

		// reset also clears anti-aliasing, so it is turned on again after each reset.
		m_paint.reset();
		m_paint.setAntiAlias(true);
		m_paint.setColor(Color.parseColor(m_colors[1]));
		m_paint.setStyle(Paint.Style.STROKE);
		m_paint.setStrokeWidth(m_unitSize / 6);
		m_path.reset();
		// The second moveTo puts two separate segments in one path, drawn in one call. They slant
		// inward from 38% and 62% width at 92% height to 42% and 58% at 75%.
		m_path.moveTo(widthPct38, heightPct92);
		m_path.lineTo(widthPct42, heightPct75);

		m_path.moveTo((m_width * 62f) / 100f, heightPct92);
		m_path.lineTo((m_width * 58f) / 100f, heightPct75);
		canvas.drawPath(m_path, m_paint);
		
		m_paint.setColor(Color.parseColor(m_colors[0]));
		m_paint.setMaskFilter(m_blurFilter);
		canvas.drawPath(m_path, m_paint);

		m_paint.reset();
		m_paint.setAntiAlias(true);
		m_paint.setColor(Color.parseColor(m_colors[1]));
		m_paint.setStrokeWidth(m_unitSize/6f);
		m_paint.setStyle(Paint.Style.FILL);
		m_path.reset();
		// A chevron peaking at the centre at 88% height and falling to 93% at 35% and 65% width,
		// with a band 2% of the height thick below.
		m_path.moveTo(m_centerX, (m_height * 88)/100f);
		m_path.lineTo(widthPct35, (m_height * 93)/100f);
		m_path.lineTo(widthPct35, (m_height * 95)/100f);
		m_path.lineTo(m_centerX, (m_height * 90)/100f);
		m_path.lineTo((m_width * 65)/100f, (m_height * 95)/100f);
		m_path.lineTo((m_width * 65)/100f, (m_height * 93)/100f);
		m_path.close();
		canvas.drawPath(m_path, m_paint);
		
		m_paint.setColor(Color.parseColor(m_colors[0]));
		m_paint.setMaskFilter(m_blurFilter);
		canvas.drawPath(m_path, m_paint);
		
		m_paint.reset();
		m_paint.setAntiAlias(true);
		m_paint.setStyle(Paint.Style.FILL);
		m_paint.setStrokeWidth(m_unitSize/6f);
		m_paint.setColor(Color.BLACK);
		// The corner effect rounds this hexagon's corners. The black fill hides dots and glow
		// beneath it, then the same path is outlined in slot 1.
		m_paint.setPathEffect(m_cornerEffect);
		m_path.reset();
		m_path.moveTo(widthPct60, heightPct70);
		m_path.lineTo(widthPct40,heightPct70);
		m_path.lineTo(widthPct40,(m_height*76)/100f);
		m_path.lineTo(widthPct48,(m_height*84)/100f);
		m_path.lineTo((m_width*52f)/100f,(m_height*84)/100f);
		m_path.lineTo(widthPct60,(m_height*76)/100f);
		m_path.close();
		canvas.drawPath(m_path, m_paint);

		m_paint.setStyle(Paint.Style.STROKE);
		m_paint.setColor(Color.parseColor(m_colors[1]));
		canvas.drawPath(m_path, m_paint);

		// The V from 40% width down to the centre at 75% height and back up to 60% is stroked
		// thinner, at a tenth of a unit. The corner effect is still set.
		m_paint.setStrokeWidth(m_unitSize/10f);
		m_path.reset();
		m_path.moveTo(widthPct40,heightPct70);
		m_path.lineTo((m_width*50f)/100f,heightPct75);
		m_path.lineTo(widthPct60,heightPct70);
		canvas.drawPath(m_path, m_paint);
		
		// There is no reset since the corner effect was set, so this triangle is rounded too. It
		// spans 40% to 48% width and 71% to 76% height; the one after the reset mirrors it through
		// m_width minus the same offsets.
		m_paint.setColor(Color.parseColor(m_colors[2]));
		m_paint.setStyle(Paint.Style.FILL);
		m_path.reset();
		m_path.moveTo(widthPct40,(m_height*71)/100f);
		m_path.lineTo(widthPct48,(m_height*76)/100f);
		m_path.lineTo(widthPct40,(m_height*76)/100f);
		m_path.close();
		canvas.drawPath(m_path, m_paint);
		
		m_paint.setMaskFilter(m_blurFilter);
		m_paint.setColor(Color.parseColor(m_colors[0]));
		canvas.drawPath(m_path, m_paint);
		
		// This reset drops both the blur filter and the corner effect before the mirrored
		// triangle.
		m_paint.reset();
		m_paint.setAntiAlias(true);
		m_paint.setColor(Color.parseColor(m_colors[2]));
		m_paint.setStyle(Paint.Style.FILL);
		m_paint.setStrokeWidth(m_unitSize/10f);
		m_path.reset();
		m_path.moveTo(m_width-widthPct40,(m_height*71)/100f);
		m_path.lineTo(m_width-widthPct48,(m_height*76)/100f);
		m_path.lineTo(m_width-widthPct40,(m_height*76)/100f);
		m_path.close();
		canvas.drawPath(m_path, m_paint);

		m_paint.setMaskFilter(m_blurFilter);
		m_paint.setColor(Color.parseColor(m_colors[0]));
		canvas.drawPath(m_path, m_paint);
		
		m_paint.reset();
		m_paint.setAntiAlias(true);

		m_paint.setColor(Color.parseColor(m_colors[1]));
		m_paint.setStrokeWidth(m_unitSize/6f);
		m_paint.setStyle(Paint.Style.STROKE);
		m_path.reset();
		// Left open, with no close, so the stroke does not join the two top ends.
		m_path.moveTo(widthPct40,(m_height*71)/100f);
		m_path.lineTo(widthPct48,(m_height*76)/100f);
		m_path.lineTo(widthPct48,(m_height*80)/100f);
		m_path.lineTo((m_width*52f)/100f,(m_height*80)/100f);
		m_path.lineTo((m_width*52f)/100f,(m_height*76)/100f);
		m_path.lineTo(widthPct60,(m_height*71)/100f);
		canvas.drawPath(m_path, m_paint);
		
		m_path.reset();
		// Left wing, spanning 22% to 40% width and 70% to 75% height. The right wing mirrors it
		// using 64, 78 and 68 in place of 36, 22 and 32.
		m_path.moveTo(widthPct40,(m_height* 72)/100f);
		m_path.lineTo((m_width*36)/100f,heightPct70);
		m_path.lineTo(widthPct22,heightPct70);
		m_path.lineTo((m_width*32)/100f,heightPct75);
		m_path.lineTo(widthPct40,heightPct75);
		m_path.close();
		canvas.drawPath(m_path, m_paint);
		
		m_path.reset();
		m_path.moveTo(widthPct60,(m_height* 72)/100f);
		m_path.lineTo((m_width*64)/100f,heightPct70);
		m_path.lineTo((m_width*78)/100f,heightPct70);
		m_path.lineTo((m_width*68)/100f,heightPct75);
		m_path.lineTo(widthPct60,heightPct75);
		m_path.close();
		canvas.drawPath(m_path, m_paint);

		// From here each piece is drawn three times: black fill, then fill in slot 3, then outline
		// in slot 2. The black pass makes a translucent slot 3 colour blend over black rather than
		// over the dots or glow. The paint is not reset between pieces, so the stroke stays a
		// sixth of a unit and no blur or corner effect applies.
		m_paint.reset();
		m_paint.setAntiAlias(true);
		m_paint.setStrokeWidth(m_unitSize / 6);
		m_paint.setColor(Color.parseColor("#000000"));
		m_paint.setStyle(Paint.Style.FILL);
		m_path.reset();
		// A narrow bar at 40% to 42% width, running from 20% height up to 9% to 10%.
		m_path.moveTo(widthPct42, heightPct20);

		m_path.lineTo(widthPct42, (m_height*10)/100f);
		m_path.lineTo(widthPct40, (m_height*9)/100f);

		m_path.lineTo(widthPct40, heightPct20);
		m_path.close();

		canvas.drawPath(m_path, m_paint);

		m_paint.setStyle(Paint.Style.FILL);
		m_paint.setColor(Color.parseColor(m_colors[3]));
		canvas.drawPath(m_path, m_paint);

		m_paint.setStyle(Paint.Style.STROKE);
		m_paint.setColor(Color.parseColor(m_colors[2]));
		canvas.drawPath(m_path, m_paint);

		m_paint.setColor(Color.parseColor("#000000"));
		m_paint.setStyle(Paint.Style.FILL);
		m_path.reset();
		// A slanted strip from 26% to 46% width, reaching from 40% height up to 17% to 18%.
		m_path.moveTo(widthPct28, heightPct40);

		m_path.lineTo(widthPct28, heightPct28);
		m_path.lineTo(widthPct46, (m_height*18)/100f);
		m_path.lineTo(widthPct46, (m_height*17)/100f);
		m_path.lineTo(widthPct26, heightPct28);

		m_path.lineTo(widthPct26, heightPct40);
		m_path.close();

		canvas.drawPath(m_path, m_paint);

		m_paint.setStyle(Paint.Style.FILL);
		m_paint.setColor(Color.parseColor(m_colors[3]));
		canvas.drawPath(m_path, m_paint);

		m_paint.setStyle(Paint.Style.STROKE);
		m_paint.setColor(Color.parseColor(m_colors[2]));
		canvas.drawPath(m_path, m_paint);

		m_paint.setColor(Color.parseColor("#000000"));
		m_paint.setStyle(Paint.Style.FILL);
		m_path.reset();
		m_path.moveTo(widthPct30, (m_height * 45) / 100f);
		m_path.lineTo(widthPct40, (m_height * 42) / 100f);

		m_path.lineTo(widthPct40, heightPct35);
		m_path.lineTo(widthPct45, (m_height * 32) / 100f);
		m_path.lineTo(widthPct45, (m_height * 31) / 100f);
		m_path.lineTo(widthPct38, heightPct35);

		m_path.lineTo(widthPct38, (m_height * 41) / 100f);
		m_path.lineTo(widthPct30, (m_height * 43) / 100f);
		m_path.close();

		canvas.drawPath(m_path, m_paint);

		m_paint.setStyle(Paint.Style.FILL);
		m_paint.setColor(Color.parseColor(m_colors[3]));
		canvas.drawPath(m_path, m_paint);

		m_paint.setStyle(Paint.Style.STROKE);
		m_paint.setColor(Color.parseColor(m_colors[2]));
		canvas.drawPath(m_path, m_paint);

		m_paint.setColor(Color.parseColor("#000000"));
		m_paint.setStyle(Paint.Style.FILL);
		m_path.reset();
		// Mirror of the bar at the top: each x is m_width minus the left offset.
		m_path.moveTo(m_width - widthPct42, heightPct20);

		m_path.lineTo(m_width - widthPct42, (m_height * 10) / 100f);
		m_path.lineTo(m_width - widthPct40, (m_height * 9) / 100f);

		m_path.lineTo(m_width - widthPct40, heightPct20);
		m_path.close();

		canvas.drawPath(m_path, m_paint);

		m_paint.setStyle(Paint.Style.FILL);
		m_paint.setColor(Color.parseColor(m_colors[3]));
		canvas.drawPath(m_path, m_paint);

		m_paint.setStyle(Paint.Style.STROKE);
		m_paint.setColor(Color.parseColor(m_colors[2]));
		canvas.drawPath(m_path, m_paint);

		m_paint.setColor(Color.parseColor("#000000"));
		m_paint.setStyle(Paint.Style.FILL);
		m_path.reset();
		m_path.moveTo(m_width - widthPct28, heightPct40);

		m_path.lineTo(m_width - widthPct28, heightPct28);
		m_path.lineTo(m_width - widthPct46, (m_height * 18) / 100f);
		m_path.lineTo(m_width - widthPct46, (m_height * 17) / 100f);
		m_path.lineTo(m_width - widthPct26, heightPct28);

		m_path.lineTo(m_width - widthPct26, heightPct40);
		m_path.close();

		canvas.drawPath(m_path, m_paint);

		m_paint.setStyle(Paint.Style.FILL);
		m_paint.setColor(Color.parseColor(m_colors[3]));
		canvas.drawPath(m_path, m_paint);

		m_paint.setStyle(Paint.Style.STROKE);
		m_paint.setColor(Color.parseColor(m_colors[2]));
		canvas.drawPath(m_path, m_paint);

		m_paint.setColor(Color.parseColor("#000000"));
		m_paint.setStyle(Paint.Style.FILL);
		m_path.reset();
		m_path.moveTo(m_width - widthPct30, (m_height * 45) / 100f);
		m_path.lineTo(m_width - widthPct40, (m_height * 42) / 100f);
		m_path.lineTo(m_width - widthPct40, heightPct35);

		m_path.lineTo(m_width - widthPct45, (m_height * 32) / 100f);
		m_path.lineTo(m_width - widthPct45, (m_height * 31) / 100f);
		m_path.lineTo(m_width - widthPct38, heightPct35);
		m_path.lineTo(m_width - widthPct38, (m_height * 41) / 100f);

		m_path.lineTo(m_width - widthPct30, (m_height * 43.5f) / 100f);
		m_path.close();

		canvas.drawPath(m_path, m_paint);

		m_paint.setStyle(Paint.Style.FILL);
		m_paint.setColor(Color.parseColor(m_colors[3]));
		canvas.drawPath(m_path, m_paint);

		m_paint.setStyle(Paint.Style.STROKE);
		m_paint.setColor(Color.parseColor(m_colors[2]));
		canvas.drawPath(m_path, m_paint);

		m_paint.setColor(Color.parseColor("#000000"));
		m_paint.setStyle(Paint.Style.FILL);
		m_path.reset();
		// A tall piece at 38% to 48% width, spanning 50% to 70% height; the next piece mirrors it.
		m_path.moveTo(widthPct48, heightPct70);

		m_path.lineTo(widthPct42, (m_height * 67) / 100f);
		m_path.lineTo(widthPct42, (m_height * 50) / 100f);
		m_path.lineTo(widthPct38, (m_height * 52) / 100f);
		m_path.lineTo(widthPct38, (m_height * 69) / 100f);

		m_path.lineTo(widthPct40, heightPct70);
		m_path.close();

		canvas.drawPath(m_path, m_paint);

		m_paint.setStyle(Paint.Style.FILL);
		m_paint.setColor(Color.parseColor(m_colors[3]));
		canvas.drawPath(m_path, m_paint);

		m_paint.setStyle(Paint.Style.STROKE);
		m_paint.setColor(Color.parseColor(m_colors[2]));
		canvas.drawPath(m_path, m_paint);

		m_paint.setColor(Color.parseColor("#000000"));
		m_paint.setStyle(Paint.Style.FILL);
		m_path.reset();
		m_path.moveTo(m_width - widthPct48, heightPct70);

		m_path.lineTo(m_width - widthPct42, (m_height * 67) / 100f);
		m_path.lineTo(m_width - widthPct42, (m_height * 50) / 100f);
		m_path.lineTo(m_width - widthPct38, (m_height * 52) / 100f);
		m_path.lineTo(m_width - widthPct38, (m_height * 69) / 100f);

		m_path.lineTo(m_width - widthPct40, heightPct70);
		m_path.close();

		canvas.drawPath(m_path, m_paint);

		m_paint.setStyle(Paint.Style.FILL);
		m_paint.setColor(Color.parseColor(m_colors[3]));
		canvas.drawPath(m_path, m_paint);

		m_paint.setStyle(Paint.Style.STROKE);
		m_paint.setColor(Color.parseColor(m_colors[2]));
		canvas.drawPath(m_path, m_paint);

		m_paint.setColor(Color.parseColor("#000000"));
		m_paint.setStyle(Paint.Style.FILL);
		m_path.reset();
		// The largest side piece, spanning 20% to 38% width and 14% to 63% height. The one after
		// it mirrors it on the right.
		m_path.moveTo(widthPct38, heightPct60);

		m_path.lineTo(widthPct30, (m_height * 55) / 100f);
		m_path.lineTo(widthPct30, heightPct40);
		m_path.lineTo(widthPct22, heightPct35);
		m_path.lineTo(widthPct22, heightPct22);

		m_path.lineTo(widthPct35, (m_height * 15) / 100f);
		m_path.lineTo(widthPct35, (m_height * 14) / 100f);

		m_path.lineTo(widthPct20, heightPct22);
		m_path.lineTo(widthPct20, (m_height * 36) / 100f);

		m_path.lineTo(widthPct26, heightPct40);
		m_path.lineTo(widthPct26, (m_height * 56) / 100f);

		m_path.lineTo(widthPct38, heightPct63);
		m_path.close();

		canvas.drawPath(m_path, m_paint);

		m_paint.setStyle(Paint.Style.FILL);
		m_paint.setColor(Color.parseColor(m_colors[3]));
		canvas.drawPath(m_path, m_paint);

		m_paint.setStyle(Paint.Style.STROKE);
		m_paint.setColor(Color.parseColor(m_colors[2]));
		canvas.drawPath(m_path, m_paint);

		m_paint.setColor(Color.parseColor("#000000"));
		m_paint.setStyle(Paint.Style.FILL);
		m_path.reset();
		m_path.moveTo(m_width - widthPct38, heightPct60);

		m_path.lineTo(m_width - widthPct30, (m_height * 55) / 100f);
		m_path.lineTo(m_width - widthPct30, heightPct40);
		m_path.lineTo(m_width - widthPct22, heightPct35);
		m_path.lineTo(m_width - widthPct22, heightPct22);

		m_path.lineTo(m_width - widthPct35, (m_height * 15) / 100f);
		m_path.lineTo(m_width - widthPct35, (m_height * 14) / 100f);

		m_path.lineTo(m_width - widthPct20, heightPct22);
		m_path.lineTo(m_width - widthPct20, (m_height * 36) / 100f);

		m_path.lineTo(m_width - widthPct26, heightPct40);
		m_path.lineTo(m_width - widthPct26, (m_height * 56) / 100f);

		m_path.lineTo(m_width - widthPct38, heightPct63);
		m_path.close();

		canvas.drawPath(m_path, m_paint);

		m_paint.setStyle(Paint.Style.FILL);
		m_paint.setColor(Color.parseColor(m_colors[3]));
		canvas.drawPath(m_path, m_paint);

		m_paint.setStyle(Paint.Style.STROKE);
		m_paint.setColor(Color.parseColor(m_colors[2]));
		canvas.drawPath(m_path, m_paint);

		// drawn first in the current stroke color, then again blurred in the base color
		m_paint.setStyle(Paint.Style.FILL);
		// Radius is 5% of the width at the centre, 60% down. Width 400 and height 600 give radius
		// 20 at (200, 360).
		canvas.drawCircle(m_centerX, (m_height*60)/100f, (m_width*5)/100f,m_paint);
		
		m_paint.setColor(Color.parseColor(m_colors[0]));
		m_paint.setMaskFilter(m_blurFilter);
		canvas.drawCircle(m_centerX, (m_height * 60) / 100f, (m_width * 5) / 100f, m_paint);

		m_paint.reset();
		m_paint.setAntiAlias(true);
		m_paint.setColor(Color.parseColor(m_colors[0]));
		m_paint.setStyle(Paint.Style.FILL);
		m_paint.setStrokeWidth(m_unitSize / 6);		
	}
}
