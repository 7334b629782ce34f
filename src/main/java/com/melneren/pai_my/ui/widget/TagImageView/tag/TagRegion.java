package com.melneren.pai_my.ui.widget.TagImageView.tag;

/**
 * Represents a region tag.
 */
public interface TagRegion {
	public boolean isValid();
	/**
	 * The region is given by two corner points, (x1, y1) and (x2, y2).
	 */
	public void setRect(float x1, float y1, float x2, float y2);
}
