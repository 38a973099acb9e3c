/*
 * Tracks a two-finger pinch from raw touch events and exposes its geometry to a
 * ScaleGestureListener. onTouchEvent starts a gesture when a second pointer goes down. On each
 * move, updateState compares the current event with prevEvent to fill spans, focus, time delta and
 * pressure sums before the listener is called. getCurrentSpan and getPreviousSpan compute lengths
 * lazily from those spans. Any up, cancel or new first touch resets the state and recycles the
 * event copies the tracker owns.
 */
package com.mivorio.dev393814.app388028;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class MultiTouchTracker {

    float edgeSlop;
    float prevFocusX;
    float prevFocusY;
    float cachedPivot;
    float focusX;
    float focusY;
    float prevPressureSum;
    float pressureSum;
    long timeDelta;
    private float prevSpanX;
    private float prevSpanY;
    private float spanX;
    private float spanY;

    /**
     * -1 marks a span not yet computed since the last updateState; a computed span is a square
     * root and never negative, so the sentinel cannot collide.
     */
    private float cachedSpan;
    private float cachedPrevSpan;

    boolean inProgress;

    /**
     * Both events are copies from MotionEvent.obtain owned by this tracker; each is recycled
     * before being replaced or dropped.
     */
    private MotionEvent lastEvent;
    MotionEvent prevEvent;
    ScaleGestureListener listener;
    Context context;
    boolean quickScale;

    public MultiTouchTracker(final Context context, final ScaleGestureListener listener) {
        ViewConfiguration c = ViewConfiguration.get(context);

        this.context = context;
        this.listener = listener;
        this.edgeSlop = c.getScaledEdgeSlop();
    }


    static float getEventSpanX(final MotionEvent e) {
        return e.getX() - e.getRawX() + e.getX(1);
    }

    static float getEventSpanY(final MotionEvent e) {
        return e.getY() - e.getRawY() + e.getY(1);
    }

    final void reset() {
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        if (lastEvent != null) {
            lastEvent.recycle();
            lastEvent = null;
        }
        quickScale = false;
        inProgress = false;
    }

    public final boolean isInProgress() {
        return inProgress;
    }

    /**
     * A second pointer going down starts a scale gesture; each move then reaches the listener,
     * and the event becomes the previous one when the listener takes the step. A pointer going up
     * ends the gesture.
     */
    public final boolean onTouchEvent(final MotionEvent event) {
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            reset();
        }
        if (!inProgress) {
            // Only the step to exactly two pointers starts a gesture; prevEvent is copied first
            // because updateState reads pointers 0 and 1 from it.
            if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
                prevEvent = MotionEvent.obtain(event);
                updateState(event);
                inProgress = true;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            updateState(event);
            // When the listener declines a step, prevEvent is kept, so the next step is measured
            // from the last accepted event and small moves add up.
            if (listener.onScale(this)) {
                prevEvent.recycle();
                prevEvent = MotionEvent.obtain(event);
            }
        } else if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            // Lifting any one pointer ends the gesture, even if two others stay down.
            reset();
        }
        return true;
    }

    /**
     * Example: pointers at (100, 200) and (400, 600) give spans 300 and 400, so the span is 500,
     * computed once per update and then cached.
     */
    public final float getCurrentSpan() {
        if (cachedSpan == -1.0f) {
            final float spanSquare = spanX * spanX + spanY * spanY;
            cachedSpan = (float) Math.sqrt(spanSquare);
        }
        return cachedSpan;
    }

    public final float getPreviousSpan() {
        if (cachedPrevSpan == -1.0f) {
            final float spanSquare = prevSpanX * prevSpanX + prevSpanY * prevSpanY;
            cachedPrevSpan = (float) Math.sqrt(spanSquare);
        }
        return cachedPrevSpan;
    }

    final void updateState(final MotionEvent event) {
        if (lastEvent != null) {
            lastEvent.recycle();
        }
        lastEvent = MotionEvent.obtain(event);
        cachedSpan = -1.0f;
        cachedPrevSpan = -1.0f;
        cachedPivot = -1.0f;

        final MotionEvent prev = prevEvent;
        final float px0 = prev.getX(0);
        final float py0 = prev.getY(0);
        final float px1 = prev.getX(1);
        final float py1 = prev.getY(1);
        final float cx0 = event.getX(0);
        final float cy0 = event.getY(0);
        final float cx1 = event.getX(1);
        final float cy1 = event.getY(1);

        final float spanX = cx1 - cx0;
        final float spanY = cy1 - cy0;
        final float prevSpanX = px1 - px0;
        final float prevSpanY = py1 - py0;
        this.prevSpanX = prevSpanX;
        this.prevSpanY = prevSpanY;
        this.spanX = spanX;
        this.spanY = spanY;

        // Focus is the midpoint of the two pointers: for the points above it is (250, 400).
        focusX = 0.5f * spanX + cx0;
        focusY = 0.5f * spanY + cy0;
        timeDelta = event.getEventTime() - prev.getEventTime();

        pressureSum = event.getPressure(0) + event.getPressure(1);
        prevPressureSum = prev.getPressure(0) + prev.getPressure(1);
    }
}
