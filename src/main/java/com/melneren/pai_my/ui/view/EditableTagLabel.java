/*
 * Tag label that switches between read-only text and an edit field, with a background chosen by
 * the side it sits on. The constructor inflates the layout, fetches the input method service,
 * applies the background for the given side and then listens for editor actions. setStatus moves
 * between the two modes and shows or hides the keyboard, and any editor action returns the label
 * to Normal. On every layout pass the side is recomputed from the label's position within its
 * parent.
 */
package com.melneren.pai_my.ui.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melneren.pai_my.R;

public class EditableTagLabel extends RelativeLayout implements TextView.OnEditorActionListener {
    private Context context;
    private Side side = Side.Left;
    private TextView labelText;
    private EditText labelEdit;
    private View labelContainer;
    private InputMethodManager inputMethodManager;

    public EditableTagLabel(Context context, Side side) {
        super(context);
        this.context = context;
        this.side = side;
        initViews();
        initInput();
        initListeners();
    }

    private void updateBackground() {
        switch (this.side) {
            case Left:
                labelContainer.setBackgroundResource(R.drawable.bg_picturetagview_tagview_left);
                break;
            case Right:
                labelContainer.setBackgroundResource(R.drawable.bg_picturetagview_tagview_right);
                break;
        }
    }

    public static int getViewHeight() {
        return 50;
    }

    public static int getViewWidth() {
        return 80;
    }

    protected void initViews() {
        // Passing true attaches the inflated children directly to this label, so the findViewById
        // calls below search them.
        LayoutInflater.from(this.context).inflate(R.layout.picturetagview, this, true);
        this.labelText = (TextView) this.findViewById(R.id.tvPictureTagLabel);
        this.labelEdit = (EditText) this.findViewById(R.id.etPictureTagLabel);
        this.labelContainer = this.findViewById(R.id.loTag);
    }

    protected void initInput() {
        this.inputMethodManager = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Setting the background needs labelContainer, so initViews must have run before this.
        this.updateBackground();
    }

    protected void initListeners() {
        this.labelEdit.setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        this.setStatus(EditMode.Normal);
        // Returning true consumes the action, so the editor's default handling does not run.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The parent must be a View; the cast fails otherwise.
        int center = (int) (((View) this.getParent()).getWidth() * 0.5);
        int tagCenter = (int) (l + this.getWidth() * 0.5);
        // A label whose horizontal center is at or left of the parent's center gets Left. With a
        // parent width of 720 the center is 360, and l 300 with a width of 80 gives 340, so the
        // side is Left.
        if (tagCenter <= center) {
            this.side = Side.Left;
        } else {
            this.side = Side.Right;
        }
        this.updateBackground();
    }

    public void setStatus(EditMode mode) {
        switch (mode) {
            case Normal: {
                labelText.setVisibility(View.VISIBLE);
                labelEdit.clearFocus();
                // The text is copied from the field before the field is hidden, so edits appear in
                // the label.
                labelText.setText(labelEdit.getText());
                labelEdit.setVisibility(View.GONE);
                inputMethodManager.hideSoftInputFromWindow(labelEdit.getWindowToken(), 0);
                break;
            }
            case Edit: {
                labelText.setVisibility(View.GONE);
                labelEdit.setVisibility(View.VISIBLE);
                labelEdit.requestFocus();
                // toggleSoftInput flips the keyboard state: it opens the keyboard when hidden and
                // would close it if it is already shown.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            }
        }
    }
}
