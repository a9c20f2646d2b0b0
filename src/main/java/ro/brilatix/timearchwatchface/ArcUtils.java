package ro.brilatix.timearchwatchface;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

/**
 * Builds and draws circular arcs on an Android Canvas by approximating them with cubic Bézier
 * curves. drawArc and drawArcDetailed pass degree angles through buildArcPathDegrees to
 * buildArcPath, which splits sweeps wider than one slice of the circle into pieces. Each piece
 * goes to addBezierSegment, and pointOnCircle supplies the endpoints. Angles are radians from the
 * positive x axis unless the method name ends in Degrees. Canvas y grows downward, so positive
 * sweeps run clockwise on screen.
 */
public final class ArcUtils {

    private static final double FULL_CIRCLE_RADIANS = Math.toRadians(360.0);

    /**
     * Java's % keeps the sign of the dividend, so a negative result is shifted up by one full
     * turn, giving a value in [0, 2π). For example, −π/2 stays −π/2 after % and becomes 3π/2. A
     * tiny negative input can round to exactly 2π after the shift, and that case is folded back to
     * 0.
     */
    public static double normalizeAngle(double angle) {
        double normalized = angle % FULL_CIRCLE_RADIANS;
        if (normalized < 0.0) {
            normalized += FULL_CIRCLE_RADIANS;
        }
        if (normalized == FULL_CIRCLE_RADIANS) {
            return 0.0;
        }
        return normalized;
    }

    /**
     * If pathToUse is given, segments are appended to it and it is returned; otherwise a new Path
     * is made. A zero sweep returns the path unchanged.
     */
    public static Path buildArcPath(PointF centre, float radius, double startAngle,
                                    double sweepAngle, int quadrantCount,
                                    boolean approximateArc, Path pathToUse) {
        Path p;
        PointF startPoint;

        if (pathToUse != null) {
            p = pathToUse;
        } else {
            p = new Path();
        }

        if (sweepAngle != 0) {

            if (quadrantCount >= 1) {
                double quadrantSweep = FULL_CIRCLE_RADIANS / quadrantCount;

                // Only sweeps wider than one slice (2π divided by quadrantCount) are split.
                // Narrower sweeps, and any quadrantCount below 1, fall through to a single segment
                // that starts its own subpath.
                if (Math.abs(sweepAngle) > quadrantSweep) {

                    startAngle = normalizeAngle(startAngle);
                    startPoint = pointOnCircle(centre, radius, startAngle);

                    p.moveTo(startPoint.x, startPoint.y);

                    if (approximateArc) {
                        boolean isPositiveSweep = sweepAngle > 0.0;
                        double currentQuadrantLimit;
                        PointF endPoint;
                        boolean endAngleReached;
                        double endAngle = startAngle + sweepAngle;

                        // Pieces end on absolute multiples of quadrantSweep, not at fixed offsets
                        // from the start. In degrees with 45° slices, take start 270° and sweep
                        // 100°, so the end is 370°. The first limit, ceil(6)·45 = 270°, equals the
                        // start and becomes 315°. Then come 360° and 405°, which passes the end,
                        // giving pieces ending at 315°, 360° and 370°.
                        do {
                            if (isPositiveSweep) {
                                currentQuadrantLimit = Math.ceil(startAngle / quadrantSweep)
                                        * quadrantSweep;

                                // Without this step the limit would equal the start, the segment
                                // would add nothing, startAngle would not advance, and the loop
                                // would never end.
                                if (startAngle == currentQuadrantLimit) {
                                    currentQuadrantLimit += quadrantSweep;
                                }

                                if (endAngle <= currentQuadrantLimit) {
                                    endAngleReached = true;
                                } else {
                                    endAngleReached = false;
                                }
                            } else {
                                // For negative sweeps the same walk runs downward using floor, and
                                // it stops once the end is at or above the limit.
                                currentQuadrantLimit = Math.floor(startAngle / quadrantSweep)
                                        * quadrantSweep;

                                if (startAngle == currentQuadrantLimit) {
                                    currentQuadrantLimit -= quadrantSweep;
                                }

                                if (endAngle >= currentQuadrantLimit) {
                                    endAngleReached = true;
                                } else {
                                    endAngleReached = false;
                                }
                            }

                            if (endAngleReached) {
                                endPoint = pointOnCircle(centre, radius, endAngle);
                            } else {
                                endPoint = pointOnCircle(centre, radius, currentQuadrantLimit);
                            }

                            addBezierSegment(p, centre, startPoint, endPoint, false);

                            startPoint = endPoint;
                            startAngle = currentQuadrantLimit;
                        } while (!endAngleReached);
                    } else {
                        // The sweep is cut into equal pieces. This branch needs |sweep| >
                        // quadrantSweep, so the count is at least 1. For example, 100° with 45°
                        // slices gives ceil(2.22) = 3 pieces of about 33.3°.
                        int numQuadrants = (int) Math.ceil(sweepAngle / quadrantSweep);
                        numQuadrants = Math.abs(numQuadrants);
                        double pieceSweep = sweepAngle / numQuadrants;

                        for (int index = 0; index < numQuadrants; index++) {
                            startAngle += pieceSweep;
                            PointF xy = pointOnCircle(centre, radius, startAngle);
                            addBezierSegment(p, centre, startPoint, xy, false);
                            startPoint = xy;
                        }
                    }

                    return p;
                }
            }

            // In the unsplit case both endpoints come from the raw, unnormalized startAngle, and
            // passing true moves to the first point before the curve.
            PointF point1 = pointOnCircle(centre, radius, startAngle);
            PointF point2 = pointOnCircle(centre, radius, startAngle + sweepAngle);
            addBezierSegment(p, centre, point1, point2, true);
        }

        return p;
    }

    public static Path buildArcPathDegrees(PointF centre, float radius,
                                           float startAngle, float sweepAngle,
                                           int quadrantCount, boolean approximateArc,
                                           Path pathToUse) {
        return buildArcPath(centre, radius, Math.toRadians(startAngle), Math.toRadians
                (sweepAngle), quadrantCount, approximateArc, pathToUse);
    }

    /**
     * Angle 0 lands to the right of the centre, and π/2 lands below it in screen coordinates.
     */
    public static PointF pointOnCircle(PointF centre, float radius, double angle) {
        float x = (float) (centre.x + radius * Math.cos(angle));
        float y = (float) (centre.y + radius * Math.sin(angle));
        return new PointF(x, y);
    }

    public static PointF pointOnCircleDegrees(PointF centre, float radius, float angle) {
        return pointOnCircle(centre, radius, Math.toRadians(angle));
    }

    public static void drawArc(Canvas c, PointF centre, float radius, float startAngle,
                               float sweepAngle, Paint drawPaint) {
        // Uses 8 slices of about 45° with equal pieces rather than slice-aligned ones, so no curve
        // spans more than one slice.
        drawArcDetailed(c, centre, radius, startAngle, sweepAngle, drawPaint, 8, false);
    }

    public static void drawArcDetailed(Canvas c, PointF centre, float radius,
                                       float startAngle, float sweepAngle,
                                       Paint drawPaint, int quadrantCount,
                                       boolean approximateCurve) {
        // A zero sweep would give an empty path, so a single point is drawn with the paint
        // instead.
        if (sweepAngle == 0) {
            PointF xy = pointOnCircleDegrees(centre, radius, startAngle);
            c.drawPoint(xy.x, xy.y, drawPaint);
            return;
        }

        Path p = buildArcPathDegrees(centre, radius, startAngle, sweepAngle, quadrantCount,
                approximateCurve, null);
        c.drawPath(p, drawPaint);
    }

    /**
     * Approximates the arc from startPoint to endPoint around centre with one cubic curve, and
     * assumes both points lie at the same distance from centre. With startNewPath false the curve
     * continues from the path's current point; equal points add nothing.
     */
    public static void addBezierSegment(Path pathToUse, PointF centre, PointF startPoint,
                                        PointF endPoint, boolean startNewPath) {
        if (startNewPath) {
            pathToUse.moveTo(startPoint.x, startPoint.y);
        }

        if (startPoint.equals(endPoint)) {
            return;
        }

        double dx1 = startPoint.x - centre.x;
        double dy1 = startPoint.y - centre.y;
        double dx2 = endPoint.x - centre.x;
        double dy2 = endPoint.y - centre.y;

        // q1 is the squared radius, and q2 adds the dot product of the two radius vectors. The
        // divisor below is their cross product, which is zero when the vectors are parallel. For a
        // quarter turn of radius r, q1 = q2 = r² and the cross product is r², so k2 = (√2 − 1)·4/3
        // ≈ 0.552.
        double q1 = dx1 * dx1 + dy1 * dy1;
        double q2 = dx1 * dx2 + q1 + dy1 * dy2;

        // Control point distance factor for a cubic approximation of the arc
        double k2 = (Math.sqrt(q1 * 2.0 * q2) - q2) * (4D / 3D) / (dx1 * dy2 - dy1 * dx2);

        // Each control point sits on the tangent at its endpoint. The start is offset by k2 times
        // its radius vector turned to (−dy1, dx1), and the end by the opposite turn, so the curve
        // meets the circle tangentially at both ends.
        double bz1X = centre.x + dx1 - k2 * dy1;
        double bz1Y = dx1 * k2 + (dy1 + centre.y);
        double bz2X = centre.x + dx2 + k2 * dy2;
        double bz2Y = centre.y + dy2 - dx2 * k2;

        pathToUse.cubicTo((float) bz1X, (float) bz1Y, (float) bz2X, (float) bz2Y, endPoint.x,
                endPoint.y);
    }
}
