/*
 * Checks that ArcUtils brings angles into one turn, [0, 2π). It also checks that buildArcPath
 * follows the circle: each path must be r·|sweep| long within 0.5% and end at pointOnCircle of
 * start plus sweep. The cases cover both values of the approximate flag, long and short arcs, a
 * negative sweep, and a zero sweep, which must give an empty path.
 */
package ro.brilatix.timearchwatchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArcUtilsTest {
    private static final PointF CENTRE = new PointF(100, 100);

    @Test
    public void normalizeAngleMapsIntoOneTurn() {
        assertEquals(1.5 * Math.PI, ArcUtils.normalizeAngle(-0.5 * Math.PI), 1e-9);
        assertEquals(Math.PI, ArcUtils.normalizeAngle(5 * Math.PI), 1e-9);
        // Adding 2π to this tiny negative angle rounds to exactly 2π in double, so the result must
        // come back as 0 to stay below one turn.
        assertEquals(0.0, ArcUtils.normalizeAngle(-Math.ulp(2 * Math.PI) / 4), 0.0);
    }

    private static void assertArc(double startAngle, double sweepAngle, boolean approximate) {
        PathMeasure measure = new PathMeasure(
                ArcUtils.buildArcPath(CENTRE, 50, startAngle, sweepAngle, 8, approximate, null), false);
        // For a sweep of 1.9π at radius 50, the expected length is about 298.5 with a tolerance of
        // about 1.49.
        assertEquals(50 * Math.abs(sweepAngle), measure.getLength(), 0.005 * 50 * Math.abs(sweepAngle));

        float[] end = new float[2];
        measure.getPosTan(measure.getLength(), end, null);
        PointF expected = ArcUtils.pointOnCircle(CENTRE, 50, startAngle + sweepAngle);
        assertEquals(expected.x, end[0], 0.01);
        assertEquals(expected.y, end[1], 0.01);
    }

    @Test
    public void arcsFollowTheCircleOnEveryBranch() {
        assertArc(-Math.PI / 2, 1.9 * Math.PI, false);
        assertArc(-Math.PI / 2, 1.3 * Math.PI, true);
        assertArc(0.2, -1.5 * Math.PI, true);
        assertArc(1, Math.PI / 8, false);
        assertTrue(ArcUtils.buildArcPath(CENTRE, 50, 1, 0, 8, false, null).isEmpty());
    }
}
