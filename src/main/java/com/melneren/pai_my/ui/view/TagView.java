/*
 * Shows an image with tag labels laid over it and, in edit mode, lets the user place new ones.
 * Edit mode builds a label selector and a hidden placeholder label: tapping the image moves the
 * placeholder, addLabel creates a real label at that spot, and TagEventListener flips or deletes
 * labels. setTags lays out saved tags from their fractional positions, and in read-only mode
 * tapping one opens its feed. labelViews tracks the labels this view has placed, and tagItems
 * holds the list last passed to setTags.
 */
package com.melneren.pai_my.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.TagItem;
import com.melneren.pai_my.ui.page.activity.BaseActivity;
import com.melneren.pai_my.ui.widget.TagImageView.LabelSelector;
import com.melneren.pai_my.ui.widget.TagImageView.LabelView;
import com.melneren.pai_my.ui.widget.TagImageView.MyImageViewDrawableOverlay;
import com.melneren.pai_my.util.DialogListenerAdapter;
import com.melneren.pai_my.util.DialogUtils;
import com.melneren.pai_my.util.DisplayUtil;
import com.melneren.pai_my.util.LabelOverlayManager;
import com.melneren.pai_my.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TagView extends FrameLayout {
    /**
     * The host must be a BaseActivity: each constructor either casts to it or takes one, so any
     * other context fails at construction.
     */
    BaseActivity activity;
    public LabelSelector labelSelector;
    public MyImageViewDrawableOverlay drawableOverlay;
    public RelativeLayout container;
    public RoundedImageView imageView;
    public View rootView;
    /**
     * This is the same list object the caller passed to setTags, so deletions made through
     * DeleteConfirmListener also change the caller's list. It stays null until setTags receives a
     * non-null list.
     */
    public List<TagItem> tagItems;
    public LabelView labelView;

    public List<LabelView> labelViews = new ArrayList<LabelView>();
    /**
     * initViews reads this to decide whether to build the editor. The XML constructors set it to
     * false, while the plain Context constructor keeps it true.
     */
    public boolean editable = true;

    public TagView(Context context) {
        super(context);
        activity = (BaseActivity) context;
        initViews();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editable = false;
        activity = (BaseActivity)context;
        initViews();
    }


    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        editable = false;
        activity = (BaseActivity)context;
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        editable = false;
        activity = (BaseActivity)context;
        initViews();
    }

    /**
     * The only constructor that chooses the mode; pass true to get the editor.
     */
    public TagView(BaseActivity context, boolean editable) {
        super(context);
        activity = context;
        this.editable = editable;
        initViews();

    }

    private void initViews()
    {
        rootView = LayoutInflater.from(activity).inflate(R.layout.vw_tag_view,this);
        container = (RelativeLayout) rootView.findViewById(R.id.drawing_view_container);
        imageView = (RoundedImageView) rootView.findViewById(R.id.gpuimage);
        drawableOverlay = (MyImageViewDrawableOverlay) rootView.findViewById(R.id.drawable_overlay);
        // Hidden by default; setupEditor shows it again in edit mode.
        drawableOverlay.setVisibility(View.GONE);

        // This must come last because setupEditor uses the views found above. editable must
        // already be set, which every constructor does before calling initViews.
        if (editable)
            setupEditor();
    }

    private void setupEditor()
    {
        drawableOverlay.setVisibility(View.VISIBLE);

        // Square layout params, one screen width on each side, for the selector.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                DisplayUtil.getScreenWidth(),
                DisplayUtil.getScreenWidth());

        labelSelector = new LabelSelector(activity);
        labelSelector.setLayoutParams(lp);
        container.addView(labelSelector);
        labelSelector.hide();


        labelView = new LabelView(activity);
        // This placeholder is never added to labelViews, so clearLabels keeps it and
        // TagEventListener never flips or deletes it.
        labelView.initEmpty();
        LabelOverlayManager.addLabel(drawableOverlay, container, labelView,
                drawableOverlay.getWidth() / 2, drawableOverlay.getWidth() / 2);

        labelView.setVisibility(View.INVISIBLE);

        TagEventListener listener = new TagEventListener(this);
        drawableOverlay.setOnDrawableEventListener(listener);
        drawableOverlay.setSingleTapListener(new TagOverlayListener(this));
        labelSelector.setTxtClicked(new AddTagClickListener(this));
        labelSelector.setAddrClicked(new AddrClickListener(this));

        labelSelector.setOnClickListener(new SelectorClickListener(this));
    }

    public void clearLabels()
    {
        if (labelViews != null)
        {
            for(LabelView label : labelViews) {
                container.removeView(label);
                // Each label is removed from both the view tree and the overlay; tagItems stays
                // unchanged.
                drawableOverlay.removeLabel(label);
            }
        }

        labelViews.clear();
    }

    /**
     * Places a new label at the placeholder's position and stores that position in tagItem as
     * fractions of the image size. Needs edit mode, because labelSelector and labelView are null
     * otherwise. Returns false when the label is refused (a sixth one).
     */
    public boolean addLabel(TagItem tagItem)
    {
        labelSelector.hide();
        labelView.setVisibility(View.INVISIBLE);

        if (labelViews.size() < 5)
        {
            int left = labelView.getLeft();
            int top = labelView.getTop();

            // Without a prior tap the first label would land at 0,0, so it is moved near the
            // overlay center instead. An overlay 1080 wide gives left 530 and top 540.
            if (labelViews.size() == 0 && left == 0 && top == 0)
            {
                left = drawableOverlay.getWidth() / 2 - 10;
                top = drawableOverlay.getWidth() / 2;
            }

            LogUtil.logDebug(getClass().getName(),"left:"+imageView.getHeight()+"top"+imageView.getWidth());
            // A left of 530 on a 1080 by 1080 image gives x of about 0.49, and a top of 540 gives
            // y of 0.5.
            tagItem.setX(left * 1.0 / imageView.getWidth());
            tagItem.setY(top * 1.0 / imageView.getHeight());

            LabelView newLabel = new LabelView(activity, tagItem);
            LabelOverlayManager.addLabel(drawableOverlay, container, newLabel, left, top);
            labelViews.add(newLabel);
            return true;
        }
        else
        {
            // The alert text states the five-label limit.
            DialogUtils.showAlert(activity,"温馨提示","你只能添加5个标签",new DialogListenerAdapter());
            return false;
        }
    }

    public void setTags(ArrayList<TagItem> tagItems)
    {
        if (tagItems != null)
        {
            this.tagItems = tagItems;
        }
        else
            return;

        // Labels are added on top of any already present; call clearLabels first to replace them.
        for (TagItem item : tagItems)
        {
            LabelView newLabel = new LabelView(activity, item);
            LogUtil.logDebug(getClass().getName(),"x:"+item.getX()+"y:"+item.getY());
            int w = getWidth();
            int h = getHeight();

            // Before layout the size is 0, so the screen width stands in and the height copies it,
            // treating the area as square. For example, x 0.25 and y 0.5 with a 1080 screen give
            // 270 and 540.
            if (w <= 0)
                w = DisplayUtil.getScreenWidth();

            if (h <= 0)
                h = w;

            LabelOverlayManager.addLabel(drawableOverlay, container, newLabel, (int)(item.getX() * w), (int)(item.getY() * h));
            labelViews.add(newLabel);

            // Read-only labels open the tag's feed on tap, while editable ones are handled through
            // TagEventListener.
            if (!editable)
                newLabel.setOnClickListener(new TagClickListener(this, item));
        }

    }
}
