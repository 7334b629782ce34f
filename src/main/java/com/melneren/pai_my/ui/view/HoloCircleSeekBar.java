/*
 * A circular seek bar whose value, an integer from 0 to maxValue, is laid on an arc from
 * startAngle to endAngle, both in degrees clockwise from the top of the circle. A touch goes
 * through atan2 and radiansToDegrees to a position, then through angleToValue to a value. The
 * result is stored as currentAngle, as the radian angle and as the text string, which onDraw and
 * getValue both read. While dragging, the atMax and atStart flags pin the thumb at either end when
 * the finger wraps past it. onMeasure must run before onDraw, since it sets the radius and the
 * thumb position that drawing uses.
 */
package com.melneren.pai_my.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melneren.pai_my.R;

public class HoloCircleSeekBar extends View {
	/** *
	 * listener
	 */
	private HoloSeekBarListener listener;

	/** paint & color resources */
	private Paint progressPaint, backgroundPaint, thumbPaint, textPaint,
			centerPaint;
	private SweepGradient gradient;
	private int progressColor, backgroundColor, thumbColor, textColor,
			centerColor;
	/** bounding rectangles & positions */
	private RectF arcBounds = new RectF();
	private RectF innerBounds = new RectF();
	private boolean dragging = false;
	/**
	 * x and y of the thumb relative to the view centre; null until onMeasure first calls
	 * updateThumb.
	 */
	private float[] thumbPosition;
	private int maxValue = 100;
	private int initPosition = -1;

	private boolean atStart = false;

	private int textSize;
	/**
	 * Current thumb position in whole degrees clockwise from the top; the covered arc is drawn up
	 * to it.
	 */
	private int currentAngle = 360;
	private int endAngle;

	/**
	 * Touch x, relative to the centre, of the previous event; onTouchEvent compares it with the
	 * new x to tell the drag direction when the finger crosses the top.
	 */
	private float lastX;

	private int startAngle = 270;

	private float thumbRadius;
	private float center;
	private float radius;
	private int strokeWidth;
	private boolean showText = true;
	/**
	 * Thumb direction in radians on the canvas scale, where 0 points right; this is the only value
	 * saved in the instance state.
	 */
	private float angle;
	private Rect textBounds = new Rect();
	private String text;
	/**
	 * Raw, unpinned finger position of the previous touch event, used to notice when the finger
	 * wraps past either end.
	 */
	private int lastAngle = 0;

	public HoloCircleSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public HoloCircleSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	/**
	 * 计算progress值对应角度值
	 */
	private double valueToAngle(int progressValue) {
		// Zero and anything above maxValue both give 90, which init turns into position 0.
		// Example: maxValue 100, progress 25 gives 90 + 360 / 4 = 180, and 100 gives 450.
		if (progressValue == 0 || progressValue > maxValue) {
			return 90;
		} else
			return 90.0 + 360.0 / ((double) maxValue / (double) progressValue);
	}

	/**
	 * 计算角度对应的progress值
	 */
	private int angleToValue(float angle) {
		// Scales the covered share of the arc, (angle - startAngle) / (endAngle - startAngle), by
		// maxValue and truncates it. Example: start 0, end 360, max 100 and angle 90 give c = 4
		// and 25. At angle == startAngle, a is 0, c is infinite and the result is 0.
		float a = angle - startAngle;
		float b = endAngle - startAngle;
		float c = b / a;
		return (int) (maxValue / c);
	}

	/**
	 * 更新滑动点位置
	 */
	private void updateThumb() {
		// Uses the current radius, so a call before onMeasure places the thumb at the centre.
		thumbPosition = pointOnCircle(angle);
	}

	/**
	 * Reads the styleable array obtained in init.
	 */
	private void readAttributes(TypedArray a) {
		strokeWidth = a.getInteger(R.styleable.HoloCircleSeekBar_arcWidth, 16);
		thumbRadius = a.getDimension(R.styleable.HoloCircleSeekBar_knobRadius,
				8.0f);
		maxValue = a.getInteger(R.styleable.HoloCircleSeekBar_maxValue,
				100);
		String wheelProgressColor = a
				.getString(R.styleable.HoloCircleSeekBar_wheelFillColor);
		String wheelBackgroundColor = a
				.getString(R.styleable.HoloCircleSeekBar_wheelBackColor);
		String centerColor = a
				.getString(R.styleable.HoloCircleSeekBar_wheelHubColor);
		String wheelThumnailColor = a
				.getString(R.styleable.HoloCircleSeekBar_wheelKnobColor);
		String text_color = a
				.getString(R.styleable.HoloCircleSeekBar_wheelLabelColor);
		textSize = a
				.getDimensionPixelSize(R.styleable.HoloCircleSeekBar_textSize,
						25);
		initPosition = a.getInteger(R.styleable.HoloCircleSeekBar_valueInit,
				0);
		startAngle = a.getInteger(R.styleable.HoloCircleSeekBar_startAngle, 0);
		endAngle = a.getInteger(R.styleable.HoloCircleSeekBar_stopAngle, 360);
		showText = a.getBoolean(R.styleable.HoloCircleSeekBar_showValue, true);
		// Seeds the previous angle; each press in onTouchEvent sets it again.
		lastAngle = endAngle;
		// When valueInit is below startAngle, it is replaced by degreesToPosition(startAngle);
		// e.g. start 30, end 330 and max 100 give 10.
		if (initPosition < startAngle) {
			initPosition = degreesToPosition(startAngle);
		}

		// Each colour string goes through Color.parseColor, and a missing or unparsable one gets a
		// fixed default.
		if (wheelBackgroundColor != null) {
			try {
				backgroundColor = Color.parseColor(wheelBackgroundColor);
			} catch (IllegalArgumentException e) {
				backgroundColor = Color.DKGRAY;
			}
		} else {
			backgroundColor = Color.DKGRAY;
		}
		if (wheelProgressColor != null) {
			try {
				progressColor = Color.parseColor(wheelProgressColor);
			} catch (IllegalArgumentException e) {
				progressColor = Color.CYAN;
			}
		} else {
			progressColor = Color.CYAN;
		}
		if (centerColor != null) {
			try {
				this.centerColor = Color.parseColor(centerColor);
			} catch (IllegalArgumentException e) {
				this.centerColor = Color.CYAN;
			}
		} else {
			this.centerColor = Color.CYAN;
		}
		// For the knob the two fallbacks differ: DKGRAY when the attribute is missing, CYAN when
		// it does not parse.
		if (wheelThumnailColor != null) {
			try {
				thumbColor = Color.parseColor(wheelThumnailColor);
			} catch (IllegalArgumentException e) {
				thumbColor = Color.CYAN;
			}
		} else {
			thumbColor = Color.DKGRAY;
		}
		if (text_color != null) {
			try {
				textColor = Color.parseColor(text_color);
			} catch (IllegalArgumentException e) {
				textColor = Color.CYAN;
			}
		} else {
			textColor = Color.CYAN;
		}
	}

	private void init(AttributeSet attrs, int defStyle) {
		// Attributes are read and recycled before any Paint is built, because the paints take
		// their colours and widths from the fields readAttributes fills.
		final TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.HoloCircleSeekBar, defStyle, 0);

		readAttributes(a);

		a.recycle();

		// Paints 画笔
		progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);// 圆弧画笔
		progressPaint.setShader(gradient);
		progressPaint.setColor(this.progressColor);
		progressPaint.setStyle(Style.STROKE);// 只描边
		progressPaint.setStrokeWidth(strokeWidth);// 描边宽度
		Paint progressThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);// 滑块画笔
		progressThumbPaint.setColor(Color.CYAN);
		progressThumbPaint.setAlpha(204);
		thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		thumbPaint.setColor(this.thumbColor);
		thumbPaint.setStrokeWidth(thumbRadius + 10);
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
		textPaint.setColor(this.textColor);
		textPaint.setStyle(Style.FILL_AND_STROKE);
		textPaint.setTextAlign(Align.LEFT);
		textPaint.setTextSize(textSize);
		centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		centerPaint.setStrokeWidth(thumbRadius);
		centerPaint.setColor(centerColor);
		backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		backgroundPaint.setColor(this.backgroundColor);
		backgroundPaint.setStyle(Style.STROKE);
		backgroundPaint.setStrokeWidth(strokeWidth);
		Paint innerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		innerCirclePaint.setColor(Color.WHITE);
		innerCirclePaint.setStyle(Style.FILL);
		// valueToAngle adds 90, which is taken off again, so 25 of 100 gives position 90; the
		// result is then clamped to endAngle.
		currentAngle = (int) valueToAngle(initPosition) - 90;
		if (currentAngle > endAngle) {
			currentAngle = endAngle;
		}
		angle = positionToRadians(currentAngle > endAngle ? endAngle
				: currentAngle);
		// The shown value comes from the clamped position, not from initPosition. E.g. start 0,
		// end 180, max 100 and valueInit 75 give 270, clamped to 180, which shows 100.
		setText(String.valueOf(angleToValue(currentAngle)));
		invalidate();
	}

	private float positionToRadians(int degreePostion) {
		// Adding 270 puts position 0 at the top in canvas terms, where angles run clockwise from
		// the right; e.g. position 90 gives 360 degrees, 2π radians, pointing right.
		return (float) ((degreePostion + 270) * 2.0 * Math.PI / 360.0);
	}

	private int degreesToPosition(float degrees) {
		// Returns maxValue * degrees / (endAngle - startAngle), truncated; e.g. start 0, end 360,
		// max 100 and 90 degrees give 25.
		float a = endAngle - startAngle;
		float b = a / degrees;
		return (int) (maxValue / b);
	}

	private int radiansToDegrees(float rads) {
		// Turns an atan2 result in [-π, π] into a fraction of a turn in [0, 1), then shifts it by
		// 270 so the top is 0 and angles grow clockwise. Example: the right side, 0 rad, gives
		// -270 and then 90; the top, -π/2, gives 0.75 of a turn and then 0.
		float a = (float) (rads / (2 * Math.PI));
		if (a < 0.0f)
			a++;
		int b = (int) (a * 360.0f - 270.0f);
		if (b < 0)
			b += 360;
		return b;
	}

	private float[] pointOnCircle(float a) {
		// Coordinates are relative to the centre, matching the translate in onDraw.
		return new float[] { (float) (radius * Math.cos(a)),
				(float) (radius * Math.sin(a)) };
	}

	private void setText(String text) {
		this.text = text;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public int getValue() {
		// Parses the shown string, which every setText call fills from an int, so while dragging
		// it holds the pinned or computed value.
		return Integer.valueOf(text);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Moving the origin to the centre lets arcBounds, thumbPosition and the text position all
		// use centre-relative coordinates.
		canvas.translate(center, center);
		/**
		 * public void drawArc (RectF oval, float startAngle, float sweepAngle,
		 * boolean useCenter, Paint paint) oval :指定圆弧的外轮廓矩形区域。 startAngle:
		 * 圆弧起始角度，单位为度。 sweepAngle: 圆弧扫过的角度，单位为度。 useCenter: 如果为True时，在绘制圆弧时将圆心包括在内，通常用来绘制扇形。
		 * paint: 绘制圆弧的画板属性，如颜色，是否填充等。
		 */
		// 按顺时针方向，0度为圆的最右端，0 - 180为下半圆，0 - (- 180）为上半圆
		canvas.drawArc(arcBounds, startAngle + 270, endAngle - startAngle,
				false, progressPaint);
		// The whole span from startAngle to endAngle has just been stroked with progressPaint;
		// this arc, from startAngle to currentAngle, is stroked over it with backgroundPaint. The
		// +270 turns a top-based position into the canvas's right-based degrees.
		canvas.drawArc(
				arcBounds,
				startAngle + 270,
				currentAngle > endAngle ? (endAngle - startAngle) : currentAngle
						- startAngle, false, backgroundPaint);
		// The thumb is a circle of thumbRadius with a smaller disc, of radius thumbRadius / 1.2,
		// drawn on top in centerPaint.
		canvas.drawCircle(thumbPosition[0], thumbPosition[1], thumbRadius,
				thumbPaint);
		canvas.drawCircle(thumbPosition[0], thumbPosition[1],
				(float) (thumbRadius / 1.2), centerPaint);
		// The bounds supply only the text height, which moves the baseline down so the digits sit
		// vertically centred; measureText centres them horizontally.
		textPaint.getTextBounds(text, 0, text.length(), textBounds);
		if (showText) {
			canvas.drawText(text,
					arcBounds.centerX() - textPaint.measureText(text) / 2,
					arcBounds.centerY() + textBounds.height() / 2, textPaint);
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The smaller of the two default sizes makes the view square. E.g. 200 by 300 gives 200
		// and center 100, and with thumbRadius 8 a radius of 92, which keeps the thumb inside the
		// view.
		int minSize = getDefaultSize(getSuggestedMinimumHeight(),
				heightMeasureSpec);
		minSize = Math.min(
				getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				minSize);
		setMeasuredDimension(minSize, minSize);
		center = minSize * .5f;
		radius = center - thumbRadius;
		// radius为弧线对应的椭圆的x,y轴最大值
		arcBounds.set(-radius, -radius, radius, radius);
		innerBounds.set(-radius / 2, -radius / 2, radius / 2, radius / 2);
		// thumbPosition depends on radius, so it is recomputed here; this is the first place it
		// becomes non-null.
		updateThumb();
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// The cast relies on onSaveInstanceState always returning a Bundle that holds the parent
		// state under "parent".
		final Bundle b = (Bundle) state;
		final Parcelable parcelable = b.getParcelable("parent");
		super.onRestoreInstanceState(parcelable);
		angle = b.getFloat("angle");
		// Only the radian angle is saved, so the position and the shown value are rebuilt from it.
		currentAngle = radiansToDegrees(angle);
		setText(String.valueOf(angleToValue(currentAngle)));
		updateThumb();
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		final Parcelable parcelable = super.onSaveInstanceState();
		final Bundle b = new Bundle();
		b.putParcelable("parent", parcelable);
		b.putFloat("angle", angle);
		return b;
	}

	private boolean atMax = false;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Coordinates are made relative to the centre, so atan2 gives the direction of the touch
		// from it.
		float x = event.getX() - center;
		float y = event.getY() - center;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			// A press jumps to the touched direction. Past endAngle, currentAngle is clamped and
			// atMax set, and the text and thumb stay as they were.
			angle = (float) Math.atan2(y, x);
			atMax = false;
			atStart = false;
			dragging = true;
			currentAngle = radiansToDegrees(angle);
			lastAngle = currentAngle;
			if (currentAngle > endAngle) {
				currentAngle = endAngle;
				atMax = true;
			}
			if (!atMax) {
				setText(String.valueOf(angleToValue(currentAngle)));
				updateThumb();
				invalidate();
			}
			if (listener != null) {
				listener.onStartTrackingTouch(this);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragging) {
				// 旋转角度值
				angle = (float) Math.atan2(y, x);
				int current = radiansToDegrees(angle);
				// The branches are checked in order and only the first match runs. This one
				// catches a clockwise crossing of the top: the position drops from above 60 to
				// below 60 while x grows, so the finger wrapped from the end of the circle to its
				// start and the value is pinned at max.
				if (lastAngle > current && current < 60 && x > lastX
						&& lastAngle > 60) {
					if (!atMax && !atStart) {
						atMax = true;
					}
				} else if (lastAngle >= startAngle && lastAngle <= 90
						&& current <= 359 && current >= 270 && x < lastX) {
					// Reached on a counterclockwise crossing of the top, from between startAngle
					// and 90 to between 270 and 359 with x shrinking, which pins the value at the
					// start.
					if (!atStart && !atMax) {
						atStart = true;
					}
				} else if (current >= endAngle && !atStart
						&& lastAngle < current) {
					// Moving forward onto or past endAngle without having wrapped.
					atMax = true;
				} else if (current < endAngle && atMax && lastAngle > endAngle) {
					// Coming back below endAngle after being past it releases the max pin.
					atMax = false;
				} else if (current < startAngle && lastAngle > current && !atMax) {
					// Going backwards below startAngle pins the value at the start.
					atStart = true;
				} else if (atStart && lastAngle < current
						&& current > startAngle && current < endAngle) {
					// Moving forward into the arc again releases the start pin.
					atStart = false;
				}

				// The pinned thumb sits one degree before endAngle and the text is set to maxValue
				// directly, because angleToValue would truncate. E.g. 359 on a 0 to 360 arc with
				// maxValue 100 gives 99.
				if (atMax) {
					currentAngle = endAngle - 1;
					setText(String.valueOf(maxValue));
					angle = positionToRadians(currentAngle);
					updateThumb();
				} else if (atStart) {
					currentAngle = startAngle;
					angle = positionToRadians(currentAngle);
					setText(String.valueOf(0));
					updateThumb();
				} else {
					currentAngle = radiansToDegrees(angle);
					setText(String.valueOf(angleToValue(currentAngle)));
					updateThumb();
				}
				invalidate();
				if (listener != null) {
					// Fires on every move while dragging, even when the pinned value has not
					// changed.
					listener.onProgressChanged(this,
							Integer.parseInt(text), true);
				}
				// The raw finger position, not the pinned currentAngle, is kept, so the next move
				// can see the crossing back.
				lastAngle = current;
			}
			break;
		case MotionEvent.ACTION_UP:
			dragging = false;
			if (listener != null) {
				listener.onStopTrackingTouch(this);
			}
			break;
		}

		if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
			// Stops scrolling parents from taking over the gesture once the finger moves.
			this.getParent().requestDisallowInterceptTouchEvent(true);
		}
		lastX = x;
		// Returning true for every action keeps the move and up events coming after the press.
		return true;
	}

	/**
	 * 外部设置初始化值
	 */
	public void setInitPosition(int initPosition) {
		// The argument is shown as the value, and its position is found as in init.
		this.initPosition = initPosition;
		setText(String.valueOf(this.initPosition));
		// The position comes from the value as in init, but without the endAngle clamp; e.g. 25 of
		// 100 gives 90 degrees.
		angle = positionToRadians((int) valueToAngle(this.initPosition) - 90);
		// The round trip through radians gives back the same whole degree, e.g. 90 becomes 2π and
		// then 90 again.
		currentAngle = radiansToDegrees(angle);
		updateThumb();
		invalidate();
	}

	/**
	 * 更改最大进度值
	 */
	public void setMax(int max) {
		this.maxValue = max;
		// The thumb stays put and only the value is rescaled. E.g. at 90 degrees on a 0 to 360
		// arc, raising maxValue from 100 to 200 changes the text from 25 to 50.
		setText(String.valueOf(angleToValue(currentAngle)));
		updateThumb();
		invalidate();
	}

	/**
	 * 设置进度监听
	 */
	public void setOnSeekBarChangeListener(HoloSeekBarListener listener) {
		this.listener = listener;
	}

	/**
	 * 直接设置进度条的progress位置
	 */
	public void setValue(float progress) {
		// Values at or above maxValue are ignored. The angle is measured from the top rather than
		// from startAngle; e.g. 25 of 100 gives 90, raised to 91, which angleToValue on a 0 to 360
		// arc still turns into 25.
		if (progress < maxValue) {
			float a = 360.0f * (progress / maxValue);
			currentAngle = (int) a;
			// 这里强制使角度加1
			currentAngle = currentAngle + 1;
			angle = positionToRadians(currentAngle);
			setText(String.valueOf(angleToValue(currentAngle)));
			updateThumb();
			invalidate();
		}
	}

}
