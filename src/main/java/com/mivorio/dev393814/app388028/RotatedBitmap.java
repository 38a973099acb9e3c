/*
 * Keeps a bitmap, a rotation in degrees, and the width and height of the rotated bounds.
 * updateSize recomputes those bounds whenever setBitmap receives a non-null bitmap; after rotation
 * changes, updateSize must be called again for the bounds to follow.
 */
package com.mivorio.dev393814.app388028;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedBitmap {
	/*Rotation in degrees*/
	int rotation;
	
	/*Bounds of rotated bitmap*/
	int width;
	int height;
	
	/*Bounds of original bitmap*/
	int originalWidth;
	int originalHeight;
	
	/*Bitmap being rotated*/
	Bitmap bitmap;
	
	public RotatedBitmap() {
		rotation = 0;
		setBitmap(null);
	}
	
	final void updateSize() {
		Matrix matrix = new Matrix();

		int centerX = originalWidth / 2;
		int centerY = originalHeight / 2;
		
		// Rotating about the center only moves the box, so the result is the rotated rect's size.
		// For example, 100x50 at 90 degrees gives 50x100, and 100x100 at 45 degrees gives about
		// 141x141 after the int casts truncate.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postRotate(rotation);
		matrix.postTranslate(centerX, centerY);

		RectF rect = new RectF(0, 0, originalWidth, originalHeight);
		matrix.mapRect(rect);
		width = (int)rect.width();
		height = (int)rect.height();
	}

	public final void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		if (this.bitmap != null) {
			originalWidth = bitmap.getWidth();
			originalHeight = bitmap.getHeight();
			updateSize();
		}
	}

}
