package app.shape;

import android.graphics.Path;

import app.util.TrigHelper;

import com.google.android.gms.internal.ads.b_2;

public final class RegularPolygonPath
{
	public final Path path = new Path();
	
	
	/**
	 * Build a regular polygon of N sides with given radius and center point.
	 * 
	 * @param x			center X
	 * @param y			center Y
	 * @param radius	Distance from the center point to each vertex.
	 * @param n			Number of sides
	 */
	public final void buildPolygon(final float x, final float y, final float radius, final int n)
	{
		// The angle step between vertices; n of 6 gives a step of about 1.047 radians. The first
		// vertex sits at angle 0.
		final double delta = 2 * Math.PI / n;	// angle between vertexes
		
		// Clear any earlier shape so repeated calls don't stack polygons.
		path.reset();
		path.moveTo((float) TrigHelper.offsetY(0, radius, x), (float) b_2.a(0, radius, y));
		
		for (int i = 1; i < n; ++i)
		{
			path.lineTo((float) TrigHelper.offsetY(i * delta, radius, x), (float) b_2.a(i * delta, radius, y));
		}
		path.close();
	}
	
	
}
