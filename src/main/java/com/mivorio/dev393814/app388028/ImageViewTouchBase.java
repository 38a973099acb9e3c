/*
 * Keeps two matrices and always shows their product: a base matrix, rebuilt when the bitmap or the
 * view size changes, that centres, rotates and fits the bitmap, and a supplementary matrix holding
 * the user's zoom and pan. Zooming and panning edit only the supplementary matrix and then reapply
 * the product. getCenter measures the shown rectangle against the view so zoomTo and scrollBy can
 * keep a small image centred and stop a large one at its edges.
 */
package com.mivorio.dev393814.app388028;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a RotatedBitmap fitted to the view, then zoomed and moved by a second matrix.
 */
public class ImageViewTouchBase extends ImageView {

    /**
     * Created on the thread that builds the view, so animation steps posted to it run on that
     * thread.
     */
    final Handler handler = new Handler();
    /** Fits the rotated bitmap into the view. */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom and pan on top of the base matrix. */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Reused buffer for reading matrix entries, so getScale allocates nothing.
     */
    private final float[] matrixValues = new float[9];
    private RotatedBitmap rotatedBitmap = new RotatedBitmap();

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public final void setImageRotatedBitmap(RotatedBitmap bitmap) {
        rotatedBitmap = bitmap;
        setImageBitmap(bitmap.bitmap);
        // A new bitmap starts unzoomed and unpanned.
        suppMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a change of size or position can change the fit.
        if (changed) {
            updateBaseMatrix();
        }
    }

    private void updateBaseMatrix() {
        baseMatrix.reset();
        // With no bitmap or no size yet the base stays identity; onLayout rebuilds it once the
        // view has a size.
        if (rotatedBitmap.bitmap != null && getWidth() > 0 && getHeight() > 0) {
            // Moves the original bitmap's centre to the origin so the rotation turns it about its
            // middle.
            baseMatrix.postTranslate(-rotatedBitmap.originalWidth / 2f, -rotatedBitmap.originalHeight / 2f);
            baseMatrix.postRotate(rotatedBitmap.rotation);
            // The smaller ratio makes the whole image fit: width 200 and height 400 in a 100 by
            // 100 view give min(0.5, 0.25) = 0.25.
            float fit = Math.min(getWidth() / (float) rotatedBitmap.width, getHeight() / (float) rotatedBitmap.height);
            baseMatrix.postScale(fit, fit);
            // Moves the centre, now at the origin, to the centre of the view.
            baseMatrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        }
        updateImageMatrix();
    }

    private void updateImageMatrix() {
        // Base first, then the supplementary matrix, so zoom and pan act in view pixels after the
        // fit.
        Matrix display = new Matrix(baseMatrix);
        display.postConcat(suppMatrix);
        setImageMatrix(display);
    }

    /**
     * The zoom on top of the fitted image; 1 shows it fitted.
     */
    public final float getScale() {
        suppMatrix.getValues(matrixValues);
        // The supplementary matrix gets only uniform postScale calls and translations, so its x
        // scale is the whole zoom.
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Four times the zoom that shows the bitmap's pixels one to one, and at least 1.
     */
    public final float getMaxZoom() {
        if (rotatedBitmap.bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return 1.0f;
        }
        // A 2000 by 1000 bitmap in a 500 by 500 view gives max(4, 2) = 4 and a max zoom of 16; a
        // 100 by 100 bitmap gives 0.8, raised to 1.
        float pixels = Math.max(rotatedBitmap.width / (float) getWidth(), rotatedBitmap.height / (float) getHeight());
        return Math.max(1.0f, pixels * 4.0f);
    }

    /**
     * Zooms to scale, at most getMaxZoom(), keeping the point x, y in place, then centres.
     */
    public final void zoomTo(float scale, float x, float y) {
        float target = Math.min(scale, getMaxZoom());
        // Multiplies the current zoom up to the target: current 2 and target 3 give a factor of
        // 1.5 about x, y.
        float delta = target / getScale();
        suppMatrix.postScale(delta, delta, x, y);
        // Then closes any gap the zoom opened at an edge, or centres an image now smaller than the
        // view.
        RectF center = getCenter();
        suppMatrix.postTranslate(center.left, center.top);
        updateImageMatrix();
    }

    /**
     * Moves the image by dx, dy, wherever that leaves it.
     */
    public final void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        updateImageMatrix();
    }

    /**
     * Moves the image by dx, dy, but no further than its edges allow.
     */
    public final void scrollBy(float dx, float dy) {
        // Moves first, then moves back by whatever overshoots: a wide image with left edge at -50,
        // scrolled by 80, has its left at 30, and getCenter gives -30, leaving it at 0.
        panBy(dx, dy);
        RectF center = getCenter();
        panBy(center.left, center.top);
    }

    private RectF getBitmapRect() {
        // Maps the unrotated original through both matrices, giving the bounding box on screen
        // after rotation, fit, zoom and pan.
        RectF rect = new RectF(0, 0, rotatedBitmap.originalWidth, rotatedBitmap.originalHeight);
        Matrix display = new Matrix(baseMatrix);
        display.postConcat(suppMatrix);
        display.mapRect(rect);
        return rect;
    }

    /**
     * The offset (left, top) that centres an image smaller than the view, or that closes a gap
     * between a larger image's edge and the view's; 0 where nothing is to move.
     */
    public final RectF getCenter() {
        if (rotatedBitmap.bitmap == null) {
            return new RectF(0, 0, 0, 0);
        }
        RectF rect = getBitmapRect();
        // Only left and top carry offsets; right and bottom stay 0.
        return new RectF(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()), 0, 0);
    }

    private static float offset(float start, float end, int size) {
        // Smaller than the view: spanning 100 to 300 in a view 500 wide gives (500 - 200) / 2 -
        // 100 = 50, moving it to 150 to 350.
        if (end - start < size) {
            return (size - (end - start)) / 2 - start;
        }
        // Larger than the view: a gap before the start is closed by moving back by start, one
        // after the end by moving forward by size - end.
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
