/*
 * Robolectric tests that build the app's custom views from layouts, code or attribute sets, give
 * them fixed sizes, feed them synthetic touches, and then check their sizes, values, children and
 * backgrounds. The tests call their helpers in a set order. size gives a view its bounds first,
 * because touch coordinates and child positions only mean something after layout has run. A view
 * that gains children during a test is sized again before those children's positions are read.
 * Listeners are anonymous classes that collect callbacks in local lists, so a test can count and
 * read them.
 */
package com.melneren.pai_my.ui.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melneren.pai_my.AppTestBase;
import com.melneren.pai_my.R;
import com.melneren.pai_my.ui.layout.MySwipeRefreshLayout;
import com.melneren.pai_my.ui.layout.SquareLinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.UNSPECIFIED;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Views that only a layout would hold: they build from their resources and do their one job. */
public class ViewsTest extends AppTestBase {

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * An attribute set with no attributes, so constructors run on their defaults.
     */
    private static AttributeSet none() {
        return Robolectric.buildAttributeSet().build();
    }

    /**
     * Measures with EXACTLY specs and lays the view out at the origin, so it fills exactly
     * width×height; a ViewGroup passes the layout on to its children.
     */
    private static void size(View view, int width, int height) {
        view.measure(makeMeasureSpec(width, EXACTLY), makeMeasureSpec(height, EXACTLY));
        view.layout(0, 0, width, height);
    }

    /**
     * A single-pointer event with down and event time 0 and no meta state, sent through
     * dispatchTouchEvent so the view's own touch handling runs; returns whether it was handled.
     */
    private static boolean touch(View view, int action, float x, float y) {
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void squareViewsTakeTheirWidthAsHeightAndEmptyViewOffersItsButton() {
        View cell = LayoutInflater.from(context()).inflate(R.layout.vw_grid_item, null);
        // Width is fixed at 300 and height is left unspecified, so whatever height the image gets
        // must come from its width.
        cell.measure(makeMeasureSpec(300, EXACTLY), makeMeasureSpec(0, UNSPECIFIED));
        View image = cell.findViewById(R.id.image);
        assertTrue(image instanceof SquareImageView);
        assertEquals(300, image.getMeasuredHeight());

        SquareLinearLayout square = new SquareLinearLayout(context(), none());
        // AT_MOST 1000 leaves room for a taller result; the expected 240 shows the height follows
        // the exact width.
        square.measure(makeMeasureSpec(240, EXACTLY), makeMeasureSpec(1000, AT_MOST));
        assertEquals(240, square.getMeasuredHeight());
        assertEquals(0, new MultImageView(context(), none()).getChildCount());

        EmptyView empty = new EmptyView(context(), none());
        final List<View> clicked = new ArrayList<>();
        empty.setEmptyTxt("还没有拍品");
        empty.setEmptyBtnListener(clicked::add);
        assertEquals("还没有拍品", ((TextView) empty.findViewById(R.id.internal_empty_txt)).getText().toString());
        empty.findViewById(R.id.internal_empty_button).performClick();
        assertEquals(1, clicked.size());
        assertEquals(View.GONE, empty.findViewById(R.id.internal_loading_layout).getVisibility());
    }

    @Test
    public void circleSeekBarReadsItsAttributesAndTurnsATouchIntoAValue() {
        // maxValue sets the range; the other attributes, in plain, dp and colour forms, are only
        // parsed here, not checked.
        HoloCircleSeekBar bar = new HoloCircleSeekBar(context(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.maxValue, "200").addAttribute(R.attr.arcWidth, "10")
                .addAttribute(R.attr.knobRadius, "8dp").addAttribute(R.attr.wheelLabelColor, "#333333").build());
        // At 200×200 the wheel's centre is (100,100), which the touch points below are measured
        // from.
        size(bar, 200, 200);
        assertEquals(200, bar.getMaxValue());
        assertEquals(0, bar.getValue());
        final List<Integer> changes = new ArrayList<>();
        bar.setOnSeekBarChangeListener(new HoloSeekBarListener() {
            public void onStartTrackingTouch(HoloCircleSeekBar seekBar) {
            }

            public void onProgressChanged(HoloCircleSeekBar seekBar, int progress, boolean fromUser) {
                changes.add(progress);
            }

            public void onStopTrackingTouch(HoloCircleSeekBar seekBar) {
            }
        });
        // (195,100) lies straight right of the centre, 90 degrees clockwise from the top: 90/360
        // of 200 is 50.
        touch(bar, MotionEvent.ACTION_DOWN, 195, 100); // a quarter round from the top
        assertEquals(50, bar.getValue());
        // (100,195) lies straight below the centre at 180 degrees: 180/360 of 200 is 100.
        touch(bar, MotionEvent.ACTION_MOVE, 100, 195); // half round
        touch(bar, MotionEvent.ACTION_UP, 100, 195);
        assertEquals(100, bar.getValue());
        // The first reported progress is the 100 from the move, so the press that set 50 is
        // expected not to reach onProgressChanged.
        assertEquals(100, (int) changes.get(0));
        touch(bar, MotionEvent.ACTION_DOWN, 105, 40); // a new press near the top, then a little clockwise
        // (110,40) is 10 right of and 60 above the centre, about 9.5 degrees; 9.5/360 of 200 is
        // about 5.3, kept as 5, and the old 100 does not carry over.
        touch(bar, MotionEvent.ACTION_MOVE, 110, 40);
        assertEquals(5, bar.getValue());
        bar.setValue(1);
        assertEquals(1, bar.getValue());
        // saveHierarchyState stores only views that have an id, so without one the round trip
        // would keep nothing.
        bar.setId(1);
        bar.setInitPosition(100);
        SparseArray<Parcelable> state = new SparseArray<>();
        bar.saveHierarchyState(state);
        bar.restoreHierarchyState(state);
        // After the round trip the value is the 100 given to setInitPosition, not the 1 set before
        // it.
        assertEquals(100, bar.getValue());
        // A starting value equal to maxValue stays at the top of the range, 200.
        assertEquals(200, new HoloCircleSeekBar(context(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.maxValue, "200").addAttribute(R.attr.valueInit, "200").build()).getValue());
    }

    @Test
    public void roundSeekBarSetFromCodeKeepsTheProgressAndMovesThePointerOnTheRing() {
        RoundSeekBar bar = new RoundSeekBar(context());
        final List<Integer> changes = new ArrayList<>();
        bar.setSeekBarChangeListener(new NoOpSeekBarListener(bar) {
            public void onProgressChanged(RoundSeekBar seekBar, int progress, boolean fromUser) {
                changes.add(progress);
            }
        });
        // Sized 200×200, the ring is centred at (100,100), which the pointer check at the end
        // relies on.
        size(bar, 200, 200);
        bar.setMaxProgress(200);
        bar.setProgress(51);
        assertEquals(51, bar.getProgress());
        assertEquals(1, changes.size());
        // 92 degrees is 92/360 of 200, about 51.1, the progress already set.
        bar.setAngle(92); // the same progress again
        bar.setProgress(100); // half way: the bottom of the ring
        // 100 of 200 is half the ring, 180 degrees clockwise from the top.
        assertEquals(180, bar.getAngle());
        // The bottom point (100,200) lies 100 below the centre; the 0.01 delta absorbs
        // floating-point error.
        assertEquals(100, bar.getXFromAngle(), 0.01);
        assertEquals(200, bar.getYFromAngle(), 0.01);
    }

    @Test
    public void pictureTagLayoutAddsMovesAndEditsTags() {
        PictureTagLayout layout = new PictureTagLayout(context(), none());
        size(layout, 400, 400);
        touch(layout, MotionEvent.ACTION_DOWN, 300, 100);
        touch(layout, MotionEvent.ACTION_UP, 300, 100);
        // Sized again so the newly added tag is laid out before its position is read.
        size(layout, 400, 400);
        EditableTagLabel tag = (EditableTagLabel) layout.getChildAt(0);
        // Left is the tap's x less 80; the drag check below shows the top equals the tap's y, 100.
        assertEquals(220, tag.getLeft());
        View bubble = tag.findViewById(R.id.loTag);
        // A tag at x 300, right of the 400-wide layout's middle, gets the right-hand bubble;
        // shadowOf reports which drawable resource built the background.
        assertEquals(R.drawable.bg_picturetagview_tagview_right, shadowOf(bubble.getBackground()).getCreatedFromResId());

        // (225,105) lies inside the tag, whose corner is at (220,100).
        touch(layout, MotionEvent.ACTION_DOWN, 225, 105); // a tap on the tag edits it
        touch(layout, MotionEvent.ACTION_UP, 225, 105);
        EditText edit = tag.findViewById(R.id.etPictureTagLabel);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.setText("猫");
        touch(layout, MotionEvent.ACTION_DOWN, 40, 300); // the next press ends editing and adds a tag there
        touch(layout, MotionEvent.ACTION_UP, 40, 300);
        assertEquals(View.GONE, edit.getVisibility());
        assertEquals("猫", ((TextView) tag.findViewById(R.id.tvPictureTagLabel)).getText().toString());
        size(layout, 400, 400);
        assertEquals(2, layout.getChildCount());
        // The index is looked up, not assumed, so the test holds wherever the layout places the
        // new tag.
        View second = layout.getChildAt(layout.indexOfChild(tag) == 0 ? 1 : 0);
        assertEquals(R.drawable.bg_picturetagview_tagview_left,
                shadowOf(second.findViewById(R.id.loTag).getBackground()).getCreatedFromResId());

        touch(layout, MotionEvent.ACTION_DOWN, 225, 105); // a drag moves the tag
        // The move is 100 left and 50 down, taking the tag from (220,100) to (120,150).
        touch(layout, MotionEvent.ACTION_MOVE, 125, 155);
        touch(layout, MotionEvent.ACTION_UP, 125, 155);
        size(layout, 400, 400);
        assertEquals(120, tag.getLeft());
        assertEquals(150, tag.getTop());
        assertFalse(edit.getVisibility() == View.VISIBLE);
    }

    @Test
    public void swipeLayoutLeavesShortDragsToItsList() {
        // The whole page is inflated and sized so the swipe layout and its list are laid out as on
        // screen.
        ViewGroup page = (ViewGroup) LayoutInflater.from(context()).inflate(R.layout.fm_discovery, null);
        size(page, 480, 800);
        MySwipeRefreshLayout swipe = page.findViewById(R.id.swipeLayout);
        // onInterceptTouchEvent is called directly, so each return value is the swipe layout's own
        // decision.
        swipe.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // A 150-pixel drag from y 10 is left to the list; the 300-pixel drag after it is taken, so
        // the threshold lies between them.
        assertFalse(swipe.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 160, 0)));
        assertTrue(swipe.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 310, 0)));
    }
}
