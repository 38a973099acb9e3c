/*
 * Drives ImageViewTouch with hand-built MotionEvents on a 200 by 200 view showing a 400 by 200
 * bitmap, which, fitted to the width, is 200 by 100. touch builds one event with one pointer per
 * x, y pair, timed from the shared time field. pinch spreads two fingers evenly about x = 60, and
 * runAnimations lets both looper time and real time pass. The tests cover pinch limits and focus,
 * double-tap zoom and reset, scroll and fling bounds, long press versus tap around a pinch, and
 * gestures whose down was never delivered.
 */
package com.mivorio.dev393814.app388028;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTouchTest {
    private ImageViewTouch view;
    /**
     * Down time of every event that touch builds; tests move it forward so that a new gesture is
     * not joined to the previous one.
     */
    private long time;
    private int clicks;
    private int longClicks;

    @Before
    public void layOutABitmap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new ImageViewTouch(activity, null);
        RotatedBitmap bitmap = new RotatedBitmap();
        bitmap.setBitmap(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        view.setImageRotatedBitmap(bitmap);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks++;
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClicks++;
                return true;
            }
        });
        time = SystemClock.uptimeMillis();
    }

    private RectF imageRect() {
        // The bitmap's own bounds, mapped through the image matrix, give where it is drawn in view
        // coordinates.
        RectF rect = new RectF(0, 0, 400, 200);
        view.getImageMatrix().mapRect(rect);
        return rect;
    }

    private void touch(int action, long at, float... xy) {
        // Coordinates come in x, y pairs, so two pairs make a two-pointer event with pointer ids 0
        // and 1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        // downTime is time and eventTime is at milliseconds later, so the gaps between the at
        // values are what gesture detection measures.
        view.onTouchEvent(MotionEvent.obtain(time, time + at, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private void pinch(float from, float to, float... more) {
        touch(MotionEvent.ACTION_DOWN, 0, 60 - from, 80);
        // Pointer index 1 is shifted into the action so that the second finger is reported as
        // going down.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 60 - from, 80, 60 + from, 80);
        touch(MotionEvent.ACTION_MOVE, 20, 60 - to, 80, 60 + to, 80);
        for (int i = 0; i < more.length; i++) {
            touch(MotionEvent.ACTION_MOVE, 30 + i, 60 - more[i], 80, 60 + more[i], 80);
        }
        // Index 1 lifts first, then the UP of the remaining pointer ends the gesture.
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 60, 80, 60, 80);
        touch(MotionEvent.ACTION_UP, 50, 60, 80);
    }

    /** The animations run on the wall clock, so the test lets it pass. */
    private void runAnimations() throws InterruptedException {
        // Sixty rounds of 16 ms of looper time and a 10 ms real sleep give about 960 ms of looper
        // time and at least 600 ms of wall time.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
    }

    @Test
    public void pinchZoomsAboutItsFocusWithinItsLimits() {
        assertEquals(8f, view.getMaxZoom(), 0.001f);
        // The finger span goes from 40 to 80, so the scale doubles from 1 to 2.
        pinch(20, 40);
        assertEquals(2f, view.getScale(), 0.001f);
        // x = 60 stays under the focus; the image, now as high as the view, moves to its top.
        assertEquals(-60f, imageRect().left, 0.01f);
        assertEquals(0f, imageRect().top, 0.01f);
        // A span going from 40 to 400 asks for ten times the scale, which is held at the maximum
        // of 8.
        pinch(20, 200);
        assertEquals(8f, view.getScale(), 0.001f);
        // A span going from 400 to 4 asks for a hundredth of 8, and the scale stops at 0.9.
        pinch(200, 2);
        assertEquals(0.9f, view.getScale(), 0.001f);
    }

    @Test
    public void doubleTapZoomsInAndTheNextGoesBack() throws Exception {
        touch(MotionEvent.ACTION_DOWN, 0, 100, 100);
        touch(MotionEvent.ACTION_UP, 50, 100, 100);
        // The second down comes 100 ms after the first up, close enough to count as a double tap.
        touch(MotionEvent.ACTION_DOWN, 150, 100, 100);
        touch(MotionEvent.ACTION_UP, 200, 100, 100);
        runAnimations();
        assertEquals(2f, view.getScale(), 0.001f);

        // Moving time forward by a second keeps this pair from joining the first double tap as a
        // third tap.
        time += 1000;
        touch(MotionEvent.ACTION_DOWN, 0, 100, 100);
        touch(MotionEvent.ACTION_UP, 50, 100, 100);
        touch(MotionEvent.ACTION_DOWN, 150, 100, 100);
        touch(MotionEvent.ACTION_UP, 200, 100, 100);
        runAnimations();
        assertEquals(1f, view.getScale(), 0.001f);
    }

    @Test
    public void scrollAtScaleOneMovesNothingAndAFlingEndsAtTheEdge() throws Exception {
        RectF fitted = imageRect();
        touch(MotionEvent.ACTION_DOWN, 0, 150, 100);
        // At scale 1 the image is exactly as wide as the view and shorter than it, so a horizontal
        // drag has no room to move it.
        touch(MotionEvent.ACTION_MOVE, 100, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 200, 50, 100);
        assertEquals(fitted, imageRect());

        // Zooming about x = 100 puts the 400-wide image at left 100 - 100 × 2 = -100 and right
        // 300.
        view.zoomTo(2f, 100, 100);
        time += 1000;
        touch(MotionEvent.ACTION_DOWN, 0, 150, 100);
        touch(MotionEvent.ACTION_MOVE, 10, 120, 100);
        // Only the move from 150 to 120 scrolls, by 30 px, giving right = 270; this UP, 30 px
        // further on, supplies the fling velocity.
        touch(MotionEvent.ACTION_UP, 20, 90, 100);
        // The scroll alone leaves the right edge at 270; the fling carries it past the view's
        // edge, and the end of the fling brings that edge back to the view's.
        runAnimations();
        RectF center = view.getCenter();
        assertEquals(0f, center.left, 0.01f);
        assertEquals(0f, center.top, 0.01f);
        assertEquals(200f, imageRect().right, 0.01f);
    }

    @Test
    public void longPressClicksOnlyBeforeAPinchAndATapClicks() {
        // primaryCount is read before and after, since the long press is expected to raise it by
        // one.
        int counted = SharedCounters.primaryCount;
        touch(MotionEvent.ACTION_DOWN, 0, 100, 100);
        // Idling a second on the looper lets the long-press timeout fire while the finger is still
        // down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(MotionEvent.ACTION_UP, 1000, 100, 100);
        assertEquals(1, longClicks);
        assertEquals(counted + 1, SharedCounters.primaryCount);

        // After a pinch, the same hold no longer long-clicks, so longClicks stays at 1.
        pinch(20, 30);
        // Reset because idling moved the looper clock; the new gesture's times must follow the
        // clock its timers run on.
        time = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 0, 100, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(MotionEvent.ACTION_UP, 1000, 100, 100);
        assertEquals(1, longClicks);

        time = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 0, 100, 100);
        touch(MotionEvent.ACTION_UP, 50, 100, 100);
        // The click is checked only after idling, when any delayed tap handling has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, clicks);
    }

    @Test
    public void aFlingWhoseDownWasNotSeenMovesNothing() {
        RectF fitted = imageRect();
        // No ACTION_DOWN comes before these moves, so the view has no start point and the fitted
        // image stays put.
        touch(MotionEvent.ACTION_MOVE, 0, 150, 100);
        touch(MotionEvent.ACTION_MOVE, 10, 120, 100);
        touch(MotionEvent.ACTION_UP, 20, 90, 100);
        assertEquals(fitted, imageRect());
    }
}
