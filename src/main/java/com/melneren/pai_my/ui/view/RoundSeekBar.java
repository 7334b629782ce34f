/*
 * A ring-shaped seek bar that shows a pointer bitmap on a circle and keeps an angle, a progress
 * value and a percentage in step. handleTouch turns a touch near the ring into an angle in degrees
 * clockwise from the top. setAngle turns that angle into the pointer offsets, the percentage and
 * the progress. setProgress converts the other way and calls setAngle, and the updatingAngle flag
 * stops the two from calling each other endlessly. onMeasure sets the centre and radius that every
 * offset is based on, so angles set before the first measure leave the offsets at zero.
 */
package com.melneren.pai_my.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melneren.pai_my.R;
import com.melneren.pai_my.util.LogUtil;

public class RoundSeekBar extends View {

    private Context context;
    /**
     * Edges of the square around the circle, copied into bounds in onMeasure.
     */
    private float left,right,top,bottom;
    private boolean touched = false;
    private float pointerX;
    private float pointerY;
    private int width;
    private int height;
    private Bitmap normalPointer;
    private Bitmap pressedPointer;
    private float centerX;
    private float centerY;
    private float radius;
    /**
     * radius minus barWidth; together with adjustmentFactor it sets the inner edge of the touch
     * band.
     */
    private float innerRadius;
    private boolean hidden = false;
    /**
     * Pixels of slack added outside radius and inside innerRadius when deciding whether a touch
     * hits the ring.
     */
    private float adjustmentFactor = 60;
    /**
     * True while setAngle calls setProgress, so that setProgress does not call setAngle back.
     */
    private boolean updatingAngle = false;
    private boolean enabled = true;
    private int progress;
    private int progressPercent;
    private int angle = 0;
    private int maxProgress = 360;
    private int startAngle = 270;
    private Matrix matrix = new Matrix();
    /**
     * Pointer position relative to the centre; getXFromAngle and getYFromAngle add the centre to
     * it.
     */
    private float offsetY;
    private float offsetX;
    /**
     * Set once onMeasure has placed the pointer at the top, so later measures keep the current
     * offsets.
     */
    private boolean offsetReady = false;
    /**
     * True only during resetToStart, and passed to the listener as the third argument of
     * onProgressChanged.
     */
    private boolean resetting = false;
    private Canvas dragCanvas;
    private RectF bounds = new RectF();
    private int barWidth = 10;
    /**
     * Starts as a NoOpSeekBarListener instance, so it is non-null unless a caller sets null; touch
     * and progress handling call it without a check.
     */
    private RoundSeekBarListener seekBarChangeListener = new NoOpSeekBarListener(this);
    /**
     * The three paints are configured here and their colours can be set from outside, but onDraw
     * draws only the pointer bitmap.
     */
    private Paint progressPaint = new Paint();
    private Paint backgroundPaint = new Paint();
    private Paint ringPaint = new Paint();

    public RoundSeekBar(Context context){
        super(context);
        progressPaint.setColor(Color.TRANSPARENT);
        backgroundPaint.setColor(Color.TRANSPARENT);
        ringPaint.setColor(Color.TRANSPARENT);
        progressPaint.setAntiAlias(true);
        backgroundPaint.setAntiAlias(true);
        ringPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(5f);
        backgroundPaint.setStrokeWidth(5f);
        ringPaint.setStrokeWidth(5f);
        progressPaint.setStyle(Paint.Style.STROKE);
        // context must be set before loadBitmaps, which reads resources through it.
        this.context=context;
        loadBitmaps();
    }

    public RoundSeekBar(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        progressPaint.setColor(Color.TRANSPARENT);
        backgroundPaint.setColor(Color.TRANSPARENT);
        ringPaint.setColor(Color.TRANSPARENT);
        progressPaint.setAntiAlias(true);
        backgroundPaint.setAntiAlias(true);
        ringPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(5f);
        backgroundPaint.setStrokeWidth(5f);
        ringPaint.setStrokeWidth(5f);
        progressPaint.setStyle(Paint.Style.STROKE);
        this.context=context;
        loadBitmaps();
    }

    public RoundSeekBar(Context context, AttributeSet attributeSet, int defStyle){
        super(context, attributeSet, defStyle);
        progressPaint.setColor(Color.TRANSPARENT);
        backgroundPaint.setColor(Color.TRANSPARENT);
        ringPaint.setColor(Color.TRANSPARENT);
        progressPaint.setAntiAlias(true);
        backgroundPaint.setAntiAlias(true);
        ringPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(5f);
        backgroundPaint.setStrokeWidth(5f);
        ringPaint.setStrokeWidth(5f);
        progressPaint.setStyle(Paint.Style.STROKE);
        this.context=context;
        loadBitmaps();
    }

    /**
     * 捕捉滑动点位置移动事件
     */
    private void handleTouch(float eventX, float eventY, boolean reset)
    {
        // is our touch within the circle?
        float distance = (float)Math.sqrt(Math.pow(eventX - centerX, 2) + Math.pow(eventY - centerY, 2));
        // A touch counts when it lies within adjustmentFactor outside radius or inside
        // innerRadius; e.g. radius 100, barWidth 10 and factor 60 accept distances between 30 and
        // 160. With reset, as on release, touched is cleared and nothing moves.
        if(distance < radius + adjustmentFactor && distance > innerRadius - adjustmentFactor && !reset)
        {
            touched = true;

            // atan2(dx, up) gives an angle clockwise from the top; taking π/2 off turns it into
            // the canvas angle, where 0 points right.
            offsetX = (float)(radius * Math.cos(Math.atan2(eventX - centerX, centerY - eventY)-Math.PI/2));
            offsetY = (float)(radius * Math.sin(Math.atan2(eventX - centerX, centerY - eventY)-Math.PI/2));

            // Adding 360 and taking the remainder maps atan2's -180 to 180 range onto 0 to 360;
            // e.g. a touch straight left gives -90 and then 270.
            float degrees = (float)(Math.toDegrees(Math.atan2(eventX - centerX, centerY - eventY)) + 360.0);
            degrees = degrees % 360;
            if(degrees < 0)
            {
                degrees += 2*Math.PI;
            }
            // Rounding can give 360 just left of the top, which setAngle turns into full progress.
            setAngle(Math.round(degrees));

            invalidate();
        }
        else
        {
            touched = false;
            invalidate();
        }

    }

    public void loadBitmaps() {
        // Both bitmaps come from the same drawable, so the pressed and normal pointers look alike.
        normalPointer = BitmapFactory.decodeResource(context.getResources(), R.drawable.index_pointer);
        pressedPointer = BitmapFactory.decodeResource(context.getResources(), R.drawable.index_pointer);
    }

    /**
     * Draw the pointer
     */
    public void drawPointer(Canvas canvas)
    {
        if(!hidden)
        {
            pointerX = getXFromAngle();
            pointerY = getYFromAngle();

            // The rotation is about the bitmap's top-left corner, so after the translate that
            // corner, not the bitmap centre, sits at the pointer point.
            matrix.postRotate(getAngle());
            matrix.postTranslate(pointerX, pointerY);

            // The pressed bitmap is drawn only when touched is set and dragCanvas is non-null.
            if(touched && dragCanvas != null)
            {
                canvas.drawBitmap(pressedPointer, matrix, null);
            }
            else
            {
                canvas.drawBitmap(normalPointer, matrix, null);
            }

            // The shared matrix goes back to identity, since the post calls add to whatever it
            // already holds.
            matrix.reset();
        }
    }



    public void resetToStart()
    {
        // resetting marks this reset's progress callback, if any, as a reset. Then the same start
        // offsets as in onMeasure replace the ones setAngle placed.
        resetting = true;
        setAngle(0);
        offsetX = -pressedPointer.getWidth()/2;
        offsetY = -radius;
        resetting = updatingAngle = false;
        invalidate();
    }

    public float getAdjustmentFactor()
    {
        return adjustmentFactor;
    }

    public int getAngle()
    {
        return angle;
    }

    public int getBarWidth()
    {
        return barWidth;
    }

    public int getMaxProgress()
    {
        return maxProgress;
    }

    public int getProgress( )
    {
        return progress;
    }

    public int getProgressPercent()
    {
        return progressPercent;
    }

    public RoundSeekBarListener getSeekBarChangeListener()
    {
        return seekBarChangeListener;
    }

    public float getXFromAngle()
    {
        // Gives x from the stored offset, not from angle; the two differ after onMeasure or
        // resetToStart centre the bitmap by half its width.
        return centerX + offsetX;
    }

    public float getYFromAngle()
    {
        return centerY + offsetY;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        drawPointer(canvas);

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The size super.onMeasure has just set.
        width = getMeasuredWidth(); // Get View Width
        height = getMeasuredHeight(); // Get View Height
        int size;
        if (width > height) {
            size = height;
        } else {
            size = width;

        }
        // Centre and radius use integer division before they become floats; e.g. a 301 by 200 view
        // gives centre (150, 100) and radius 100.
        centerX=width/2;
        centerY=height/2;
        radius=size/2;


        // innerRadius follows barWidth only here, so setBarWidth takes effect at the next measure.
        innerRadius = radius - barWidth;

        left = centerX - radius;
        right = centerX + radius;
        top = centerY - radius;
        bottom = centerY + radius;

        if (!offsetReady) {
            // A zero size skips the seeding, so it runs again at the next measure that has a real
            // size; the pointer then starts at the top, centred by half its bitmap width.
            if (size > 0) {
                offsetX = -pressedPointer.getWidth()/2;
                offsetY = -radius;
                LogUtil.logDebug(getClass().getName(),"y："+offsetY);
                offsetReady = true;
            }
        }

        bounds.set(left,top,right,bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        float eventX = event.getX();
        float eventY = event.getY();

        // Press and move both move the pointer, while release passes reset so it only clears
        // touched.
        switch(event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                handleTouch(eventX, eventY, false);
                break;
            case MotionEvent.ACTION_DOWN:
                handleTouch(eventX, eventY, false);
                seekBarChangeListener.onStopTracking();
                break;
            case MotionEvent.ACTION_UP:
                handleTouch(eventX, eventY, true);
                seekBarChangeListener.onStartTracking();
                break;
        }
        return true;
    }

    public void setAdjustmentFactor(float adjustment)
    {
        adjustmentFactor = adjustment;
    }

    public void setAngle(int angle)
    {
        this.angle = angle;
        // The pointer moves to this angle on the ring, as for a touch.
        offsetX = (float)(radius * Math.cos(Math.toRadians(angle)-Math.PI/2));
        offsetY = (float)(radius * Math.sin(Math.toRadians(angle)-Math.PI/2));
        // Example: angle 90 with maxProgress 360 gives 25 percent and progress 90; with
        // maxProgress 200 the progress is 50.
        float progressPercent = getAngle() / 360.0f * 100.0f;
        float progressFloat = progressPercent / 100 * getMaxProgress();

        setProgressPercent(Math.round(progressPercent));
        // updatingAngle keeps setProgress from calling setAngle again, which would recurse.
        updatingAngle = true;
        setProgress(Math.round(progressFloat));
        // Also cleared when the progress did not change and setProgress left it set.
        updatingAngle = false;
    }

    public void setBackGroundColor(int color)
    {
        backgroundPaint.setColor(color);
    }

    public void setBarWidth(int width)
    {
        barWidth = width;
    }

    public void setMaxProgress(int max)
    {
        // Progress, percentage and angle keep their values until the next setAngle or setProgress.
        maxProgress = max;
    }

    public void setProgress(int progress)
    {
        // An unchanged value returns at once, with no listener call.
        if(this.progress != progress)
        {
            this.progress = progress;
            if(!updatingAngle)
            {
                // maxProgress must not be 0. Example: 50 of 200 gives 25 percent and 90 degrees;
                // 51 of 200 gives 92 degrees, which setAngle turns back into 51.
                int progressPercent = this.progress * 100 / maxProgress;
                int angle = Math.round(this.progress * 360f / maxProgress);
                setAngle(angle);
                setProgressPercent(progressPercent);
            }

            // The third argument is true only when the change comes from resetToStart; both flags
            // are cleared afterwards, so the next change starts fresh.
            seekBarChangeListener.onProgressChanged(this,getProgress(),resetting);
            resetting = false;
            updatingAngle = false;
        }
    }



    public void setProgressColor(int color)
    {
        progressPaint.setColor(color);
    }

    public void setProgressPercent(int percent)
    {
        progressPercent = percent;
    }

    public void setRingBackgroundColor(int color)
    {
        ringPaint.setColor(color);
    }



    public void setSeekBarChangeListener(RoundSeekBarListener roundSeekBarListener)
    {
        // Must not be null, since touch handling and setProgress call the listener without a
        // check.
        seekBarChangeListener = roundSeekBarListener;
    }
}
