/*
 * Draws a drawable through one matrix made from two: a fit matrix rebuilt from the view and image
 * sizes, and a user matrix that zoom and scroll calls change. After each change to the user
 * matrix, setImageMatrix pushes the new product to the view. A drawable set before the view has a
 * width waits in layoutRunnable until the next layout. A later size change refits the image and
 * drops the user's zoom. Zoom limits come from the caller or are computed on first use and cached.
 * Animated zoom and scroll steps are posted to a Handler.
 */
package com.melneren.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.melneren.imagezoom.drawable.BitmapDrawableWrapper;
import com.melneren.imagezoom.easing.CubicEasing;
import com.melneren.imagezoom.easing.Easing;

/**
 * 可缩放的ImageView基类。
 * 图片先按FitMode放进控件（baseMatrix），用户的缩放和平移记在displayMatrix里，两者相乘即是显示用的矩阵。
 * getScale()返回的是displayMatrix的缩放，1表示按FitMode放好的大小。
 */
public class ImageViewTouchBase extends ImageView {

    /**
     * 未指定的缩放上下限
     */
    public static final float ZOOM_INVALID = -1f;

    protected Easing easing = new CubicEasing();
    /**
     * Created on the constructing thread's looper; the animator runnables are posted here.
     */
    protected Handler handler = new Handler();

    /**
     * 按FitMode放置图片的矩阵
     */
    protected Matrix baseMatrix = new Matrix();
    /**
     * 用户的缩放和平移（附加矩阵）
     */
    protected Matrix displayMatrix = new Matrix();
    /**
     * baseMatrix * displayMatrix
     */
    protected final Matrix imageMatrix = new Matrix();
    /**
     * Scratch array refilled by every getValue call, so read a value before the next call
     * overwrites it.
     */
    protected final float[] matrixValues = new float[9];

    protected FitMode fitMode = FitMode.FIT_TO_SCREEN;
    protected float minZoom = ZOOM_INVALID;
    protected float maxZoom = ZOOM_INVALID;

    /**
     * In milliseconds, passed as the duration of the animated zoom calls.
     */
    protected final int defaultAnimationDuration = 200;

    /**
     * Reused rectangles: getBitmapRect, getCenter and scrollBy fill and return these same objects,
     * so a returned rect changes on the next call and should not be kept.
     */
    protected RectF bitmapRect = new RectF();
    protected RectF centerRect = new RectF();
    protected RectF scrollRect = new RectF();

    /**
     * Stays -1 until the first layout, so the first onLayout always counts as a size change.
     */
    protected int thisWidth = -1;
    protected int thisHeight = -1;

    /**
     * 控件布局前设置的图片，布局后再放上去
     */
    protected Runnable layoutRunnable;

    protected OnDrawableSetListener drawableSetListener;
    protected OnLayoutListener layoutListener;
    protected OnScaleChangeListener scaleChangeListener;

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
    }

    public void setFitMode(FitMode mode) {
        if (mode != fitMode) {
            fitMode = mode;
            requestLayout();
        }
    }

    public void setOnDrawableSetListener(OnDrawableSetListener listener) {
        drawableSetListener = listener;
    }

    public void setOnLayoutListener(OnLayoutListener listener) {
        layoutListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        scaleChangeListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int width = right - left;
        int height = bottom - top;
        // Layouts that keep the same size leave the user's zoom and pan as they are.
        boolean sizeChanged = width != thisWidth || height != thisHeight;
        thisWidth = width;
        thisHeight = height;

        Runnable r = layoutRunnable;
        if (r != null) {
            // Cleared before running, so the setter runs only once and a new setter stored while
            // it runs is not lost.
            layoutRunnable = null;
            r.run();
        } else if (sizeChanged && getDrawable() != null) {
            // 尺寸变化后重新按FitMode放置图片
            getProperBaseMatrix(getDrawable(), baseMatrix);
            // The user's zoom and pan are dropped, so after a resize the image is back at scale 1
            // in the new fit.
            displayMatrix.reset();
            setImageMatrix(getImageViewMatrix());
        }

        if (layoutListener != null) {
            layoutListener.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setImageDrawable(bitmap != null ? new BitmapDrawableWrapper(bitmap) : null);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // ImageView的构造函数可能在本类字段初始化之前就调用这里
        if (baseMatrix == null) {
            super.setImageDrawable(drawable);
            return;
        }
        // Passing ZOOM_INVALID for both limits makes them computed again for the new image.
        setImageDrawable(drawable, null, ZOOM_INVALID, ZOOM_INVALID);
    }

    /**
     * 设置图片；控件还没有布局时，等布局后再放（DrawableSetter）
     */
    public void setImageDrawable(Drawable drawable, Matrix initialMatrix, float minZoom, float maxZoom) {
        // The width is 0 before the first layout; a second call before layout replaces the pending
        // one, so only the last image is applied.
        if (getWidth() <= 0) {
            layoutRunnable = new DrawableSetter(this, drawable, initialMatrix, minZoom, maxZoom);
            return;
        }
        applyDrawable(drawable, initialMatrix, minZoom, maxZoom);
    }

    /**
     * 放上图片：两个float是缩放下限和上限，ZOOM_INVALID表示按图片和控件大小计算
     */
    void applyDrawable(Drawable drawable, Matrix initialMatrix, float minZoom, float maxZoom) {
        super.setImageDrawable(drawable);

        // Both limits must be given or neither is used; they are sorted, so (4, 2) becomes min 2
        // and max 4.
        if (minZoom != ZOOM_INVALID && maxZoom != ZOOM_INVALID) {
            this.minZoom = Math.min(minZoom, maxZoom);
            this.maxZoom = Math.max(minZoom, maxZoom);
        } else {
            this.minZoom = ZOOM_INVALID;
            this.maxZoom = ZOOM_INVALID;
        }

        baseMatrix.reset();
        // With a null drawable the fit matrix stays identity.
        if (drawable != null) {
            getProperBaseMatrix(drawable, baseMatrix);
        }
        displayMatrix.reset();
        if (initialMatrix != null) {
            // The initial matrix becomes the user matrix, so it acts on the fitted image, not on
            // raw view coordinates.
            displayMatrix.set(initialMatrix);
        }
        setImageMatrix(getImageViewMatrix());

        if (drawableSetListener != null) {
            drawableSetListener.onDrawableSet(drawable);
        }
    }

    /**
     * 按FitMode计算图片放进控件的矩阵
     */
    protected void getProperBaseMatrix(Drawable drawable, Matrix matrix) {
        matrix.reset();
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float w = drawable.getIntrinsicWidth();
        float h = drawable.getIntrinsicHeight();
        // A non-positive intrinsic size, a view not yet laid out, or NONE leaves the identity, so
        // the image is drawn at its own size from the top-left.
        if (w <= 0 || h <= 0 || viewWidth <= 0 || viewHeight <= 0 || fitMode == FitMode.NONE) {
            return;
        }
        // A 2000x1000 image in a 1000x1000 view gets min(0.5, 1) = 0.5, giving 1000x500, which the
        // translate centres with 250 px above and below; FIT_IF_BIGGER keeps 1 for images that
        // already fit, so they are never enlarged.
        float scale = Math.min(viewWidth / w, viewHeight / h);
        if (fitMode == FitMode.FIT_IF_BIGGER) {
            scale = Math.min(1f, scale);
        }
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - w * scale) / 2f, (viewHeight - h * scale) / 2f);
    }

    public Matrix getImageViewMatrix() {
        // Rebuilt from both parts on every call into one shared matrix, which getBitmapRect also
        // overwrites.
        imageMatrix.set(baseMatrix);
        imageMatrix.postConcat(displayMatrix);
        return imageMatrix;
    }

    protected float getValue(Matrix matrix, int whichValue) {
        matrix.getValues(matrixValues);
        return matrixValues[whichValue];
    }

    /**
     * 当前缩放（相对于FitMode放好的大小）
     */
    public float getScale() {
        // zoomTo scales x and y by the same factor, so the x scale stands for both.
        return getValue(displayMatrix, Matrix.MSCALE_X);
    }

    public float getMaxScale() {
        // Computed on first use after applyDrawable cleared it, then cached until the next
        // drawable is applied.
        if (maxZoom == ZOOM_INVALID) {
            maxZoom = computeMaxZoom();
        }
        return maxZoom;
    }

    public float getMinScale() {
        if (minZoom == ZOOM_INVALID) {
            minZoom = computeMinZoom();
        }
        return minZoom;
    }

    protected float computeMaxZoom() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() <= 0 || getHeight() <= 0) {
            return 1f;
        }
        float fw = (float) drawable.getIntrinsicWidth() / getWidth();
        float fh = (float) drawable.getIntrinsicHeight() / getHeight();
        // A 4000x2000 image in a 1000x1000 view gives max(4, 2) * 4 = 16; a small image still gets
        // at least 3.
        return Math.max(3f, Math.max(fw, fh) * 4f);
    }

    protected float computeMinZoom() {
        Drawable drawable = getDrawable();
        // In any fit mode except NONE, the fitted size is the smallest allowed.
        if (drawable == null || fitMode != FitMode.NONE || getWidth() <= 0 || getHeight() <= 0) {
            return 1f;
        }
        // 原始大小显示时，大图可以缩小到放进控件
        float fw = (float) drawable.getIntrinsicWidth() / getWidth();
        float fh = (float) drawable.getIntrinsicHeight() / getHeight();
        // A 3000x1500 image in a 1000x1000 view gives 1/3, which shrinks it until its width fits;
        // an image smaller than the view keeps 1.
        return Math.min(1f, 1f / Math.max(fw, fh));
    }

    /**
     * 图片在控件中的位置（附加矩阵为supportMatrix时）
     */
    protected RectF getBitmapRect(Matrix supportMatrix) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        // Uses the given user matrix rather than displayMatrix, so a candidate matrix can be
        // tested; this overwrites the shared imageMatrix.
        imageMatrix.set(baseMatrix);
        imageMatrix.postConcat(supportMatrix);
        bitmapRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageMatrix.mapRect(bitmapRect);
        return bitmapRect;
    }

    public RectF getBitmapRect() {
        return getBitmapRect(displayMatrix);
    }

    /**
     * 让图片居中（比控件小时）或贴边（比控件大时）所需的平移，放在返回值的left和top
     */
    RectF getCenter(Matrix supportMatrix, boolean horizontal, boolean vertical) {
        centerRect.set(0, 0, 0, 0);
        RectF rect = getBitmapRect(supportMatrix);
        if (rect == null) {
            return centerRect;
        }
        float deltaX = 0;
        float deltaY = 0;
        if (vertical) {
            int viewHeight = getHeight();
            if (rect.height() < viewHeight) {
                // An image 400 high with its top at 100 in an 800-high view moves by (800 - 400) /
                // 2 - 100 = 100, to top 200.
                deltaY = (viewHeight - rect.height()) / 2f - rect.top;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
            } else if (rect.bottom < viewHeight) {
                deltaY = viewHeight - rect.bottom;
            }
        }
        if (horizontal) {
            int viewWidth = getWidth();
            if (rect.width() < viewWidth) {
                deltaX = (viewWidth - rect.width()) / 2f - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < viewWidth) {
                deltaX = viewWidth - rect.right;
            }
        }
        // Only left and top carry the shift; right and bottom stay 0.
        centerRect.set(deltaX, deltaY, 0, 0);
        return centerRect;
    }

    void center(boolean horizontal, boolean vertical) {
        if (getDrawable() == null) {
            return;
        }
        RectF rect = getCenter(displayMatrix, horizontal, vertical);
        if (rect.left != 0 || rect.top != 0) {
            translateBy(rect.left, rect.top);
        }
    }

    void translateBy(float deltaX, float deltaY) {
        displayMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * 平移图片，不让图片离开控件
     */
    void scrollBy(double x, double y) {
        RectF rect = getBitmapRect();
        if (rect == null) {
            return;
        }
        // The rect only carries a pair of numbers: left is x and top is y.
        scrollRect.set((float) x, (float) y, 0, 0);
        limitScroll(rect, scrollRect);
        translateBy(scrollRect.left, scrollRect.top);
    }

    /**
     * 图片比控件大的方向上，平移后不露出边外；不比控件大的方向上不平移
     */
    private void limitScroll(RectF rect, RectF scroll) {
        int width = getWidth();
        int height = getHeight();
        if (rect.width() <= width) {
            scroll.left = 0;
        } else {
            // For an image spanning -200 to 1200 in a 1000-wide view, a move of +300 is cut to
            // +200 so the left edge stops at 0, and -300 is cut to -200 so the right edge stops at
            // 1000.
            scroll.left = Math.max(width - rect.right, Math.min(scroll.left, -rect.left));
        }
        if (rect.height() <= height) {
            scroll.top = 0;
        } else {
            scroll.top = Math.max(height - rect.bottom, Math.min(scroll.top, -rect.top));
        }
    }

    /**
     * 动画平移
     */
    protected void scrollBy(float distanceX, float distanceY, double durationMs) {
        // The runnable is posted, so it runs later on the handler's thread and not during this
        // call.
        handler.post(new ScrollAnimator(this, durationMs, System.currentTimeMillis(), distanceX, distanceY));
    }

    /**
     * 以(centerX, centerY)为中心缩放到scale（不超过上限）
     */
    void zoomTo(float scale, float centerX, float centerY) {
        if (getDrawable() == null) {
            return;
        }
        // Only the upper limit is enforced here; a scale below the minimum is allowed, and the
        // touch subclass snaps it back.
        if (scale > getMaxScale()) {
            scale = getMaxScale();
        }
        // postScale multiplies, so the change is a ratio: going from 2 to 3 scales the matrix by
        // 1.5 around the given point.
        float deltaScale = scale / getScale();
        displayMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
        // Recentring after the scale keeps a small image centred and a large one against the
        // view's edges.
        center(true, true);
        if (scaleChangeListener != null) {
            scaleChangeListener.onScaleChanged(getScale());
        }
    }

    /**
     * 动画缩放
     */
    public void zoomTo(float scale, float centerX, float centerY, float durationMs) {
        if (getDrawable() == null) {
            return;
        }
        if (scale > getMaxScale()) {
            scale = getMaxScale();
        }
        // The animator gets the start scale and the change needed, so going from 1 to 3 passes 1
        // and 2.
        float oldScale = getScale();
        handler.post(new ZoomAnimator(this, durationMs, System.currentTimeMillis(), scale - oldScale, oldScale, centerX, centerY));
    }

    public void zoomTo(float scale, float durationMs) {
        zoomTo(scale, getWidth() / 2f, getHeight() / 2f, durationMs);
    }

    /**
     * 缩放动画结束
     */
    void onZoomAnimationCompleted(float scale) {
    }
}
