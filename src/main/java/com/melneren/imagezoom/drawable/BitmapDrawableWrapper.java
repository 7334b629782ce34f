/*
 * Wraps a Bitmap as a Drawable that draws it at the origin at its own pixel size. It reports the
 * bitmap's dimensions as both intrinsic and minimum size, and forwards alpha and color filter to
 * one Paint.
 */
package com.melneren.imagezoom.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class BitmapDrawableWrapper extends Drawable {
	protected Paint paint;
	protected Bitmap bitmap;

	public BitmapDrawableWrapper( Bitmap src ) {
        bitmap = src;
		paint = new Paint();
		// Dithering and bitmap filtering smooth the image when the canvas is scaled or otherwise
		// transformed.
		paint.setDither( true );
		paint.setFilterBitmap( true );
	}

	@Override
	public void draw( Canvas canvas ) {
		
		canvas.drawBitmap( bitmap, 0, 0, paint );		
	}

	@Override
	public int getIntrinsicHeight() {
		return bitmap.getHeight();
	}

	@Override
	public int getIntrinsicWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getMinimumHeight() {
		return bitmap.getHeight();
	}

	@Override
	public int getMinimumWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getOpacity() {
		// Always reports translucent, whatever the bitmap's pixels or config.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha( int alpha ) {
		paint.setAlpha( alpha );
	}

	@Override
	public void setColorFilter( ColorFilter cf ) {
		paint.setColorFilter( cf );
	}
}
