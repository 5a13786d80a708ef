/*
 * Robolectric tests with native graphics that drive the CanvasView of a fully set-up HomeActivity.
 * They render it with the draw and ink helpers from HomeActivityTest, switch template paths, and
 * feed it synthetic touches. They also check how RotateGestureDetector reports rotation when its
 * listener does or does not consume each step. Each test gets a fresh activity, so path, position
 * and lock state never carry between tests.
 */
package com.lordevan.curvetext.View.Other.DrawView;

import static com.lordevan.curvetext.View.Home.HomeActivityTest.draw;
import static com.lordevan.curvetext.View.Home.HomeActivityTest.ink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.lordevan.curvetext.MultiTouch.RotateGestureDetector;
import com.lordevan.curvetext.R;
import com.lordevan.curvetext.View.Home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasViewTest {
    private CanvasView canvas;

    @Before
    public void setUp() {
        // setup() runs the activity through its lifecycle, so the canvas is laid out before it is
        // drawn or touched.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        canvas = activity.findViewById(R.id.canvas_view);
    }

    /** Two pointers: pointer 0 at (x0, y0) and, when given, pointer 1 at (x1, y1). */
    private static MotionEvent event(int action, float... xy) {
        // Each pointer takes two floats, so four values give pointers 0 and 1, and an odd last
        // value is dropped.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Times, meta and button state, device, edge flags, source and flags are all zero; only
        // action, pointer count and coordinates vary.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    /**
     * Puts pointer index 1 into the action's index bits: 5 | (1 << 8) = 261, so the second finger
     * is the one going down.
     */
    private static final int POINTER_1_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    @Test
    public void textIsDrawnAlongTheChosenTemplate() {
        // The circle spans 200..600 by 300..700; the text and its glow stand outside it.
        int[] circle = ink(draw(canvas), 120, 220, 690, 790);
        assertTrue(circle[0] > 1000);
        assertEquals(0, circle[1]);
        // The circle's text runs clockwise from its right end, down and round to the lower left,
        // so none of it stands at the upper right, where the triangle's first side runs.
        assertEquals(0, ink(draw(canvas), 420, 300, 560, 450)[0]);
        // Five selects the triangle, whose first side fills the region that was empty for the
        // circle.
        canvas.updatePath(5);
        Bitmap triangle = draw(canvas);
        assertTrue(ink(triangle, 420, 300, 560, 450)[0] > 100);
        // Past the end keeps the current path.
        canvas.updatePath(8);
        // sameAs compares pixels, so an index past the last template must leave the drawing
        // unchanged.
        assertTrue(triangle.sameAs(draw(canvas)));
    }

    @Test
    public void lockedTouchMovesAndTwistsTheText() {
        Bitmap start = draw(canvas);
        // A fresh canvas is locked and consumes the touch, which it declines once unlocked below.
        assertTrue(canvas.onTouch(canvas, event(MotionEvent.ACTION_DOWN, 500, 500)));
        canvas.onTouch(canvas, event(MotionEvent.ACTION_MOVE, 600, 550));
        canvas.onTouch(canvas, event(MotionEvent.ACTION_UP, 600, 550));
        Bitmap moved = draw(canvas);
        assertFalse(start.sameAs(moved));
        // The same box as the circle check, moved by the drag of (100, 50): 120 to 220, 220 to
        // 270, and so on.
        int[] shifted = ink(moved, 220, 270, 790, 840);
        assertEquals(0, shifted[1]);

        canvas.onTouch(canvas, event(MotionEvent.ACTION_DOWN, 400, 500));
        // The second finger starts 200 to the right; moving it to (400, 300) turns the pair a
        // quarter turn.
        canvas.onTouch(canvas, event(POINTER_1_DOWN, 400, 500, 600, 500));
        canvas.onTouch(canvas, event(MotionEvent.ACTION_MOVE, 400, 500, 400, 300));
        assertFalse(moved.sameAs(draw(canvas)));

        canvas.setmLocked(false);
        assertFalse(canvas.onTouch(canvas, event(MotionEvent.ACTION_DOWN, 500, 500)));
    }

    @Test
    public void aQuarterTurnOfTwoFingersGivesNinetyDegreesWithItsSign() {
        // A one-element array lets the anonymous listener add to a value the test reads later.
        final float[] total = new float[1];
        RotateGestureDetector consuming = new RotateGestureDetector(null, new RotateGestureDetector.SimpleOnRotateGestureListener() {
            @Override
            public boolean onRotate(RotateGestureDetector detector) {
                total[0] += detector.getRotationDegreesDelta();
                return true;
            }
        });
        // With the default listener the delta is never consumed, so it keeps growing across moves.
        RotateGestureDetector adding = new RotateGestureDetector(null, new RotateGestureDetector.SimpleOnRotateGestureListener());
        consuming.onTouchEvent(event(POINTER_1_DOWN, 500, 500, 600, 500));
        adding.onTouchEvent(event(POINTER_1_DOWN, 500, 500, 600, 500));
        // Nine 10-degree steps; at 90 degrees dx is about 0 and dy is 100, putting the finger at
        // (500, 400) or (500, 600).
        for (int degrees = 10; degrees <= 90; degrees += 10) {
            double angle = Math.toRadians(degrees);
            float dx = (float) (100 * Math.cos(angle));
            float dy = (float) (100 * Math.sin(angle));
            // Counter-clockwise on screen (y grows down) for one, clockwise for the other.
            consuming.onTouchEvent(event(MotionEvent.ACTION_MOVE, 500, 500, 500 + dx, 500 - dy));
            adding.onTouchEvent(event(MotionEvent.ACTION_MOVE, 500, 500, 500 + dx, 500 + dy));
        }
        // The consuming listener adds nine deltas of 10 degrees each.
        assertEquals(90f, total[0], 0.01f);
        // A clockwise turn on screen gives a negative total.
        assertEquals(-90f, adding.getRotationDegreesDelta(), 0.01f);
    }
}
