package app.geometry;

/**
 * Points on a circle for the drawn views, angles in radians.
 */
public final class Geometry {

    /**
     * The y of the point at the given angle on a circle of radius r around a centre at height cy,
     * with the angle measured from the top of the circle (screen y grows downwards): cy - r cos.
     */
    public static double pointY(double angle, double r, double cy) {
        // Angle 0 gives cy - r, the top of the circle, and angle π gives cy + r, the bottom.
        return cy - Math.cos(angle) * r;
    }
}
