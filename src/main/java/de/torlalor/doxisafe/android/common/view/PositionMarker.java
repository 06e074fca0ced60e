/*
 * Places a round button that marks one corner or edge point of a quad. The point is kept relative
 * to a reference view. initButton turns the stored position into RelativeLayout margins: it adds
 * the reference view's left and top, adds or subtracts padding by anchor, and subtracts half the
 * diameter to centre the button. getPosition reverses this from the current margins, so the button
 * can be moved by changing its margins and then read back. setPosition should therefore come
 * before initButton.
 */
package de.torlalor.doxisafe.android.common.view;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import de.torlalor.doxisafe.android.common.util.Converter;

/**
 * A position marker button for marking quad positions.
 */
public class PositionMarker extends AppCompatButton {

  /**
   * Static and shared by all markers; each constructor sets it again to 15 dp in pixels. At
   * density 2 that is 30 px.
   */
  public static int MARKER_DIAMETER; // Marker button diameter in pixels
  /**
   * The constructor stores this in touchAreaRadius after passing it through Converter's pixel
   * conversion.
   */
  private static final int TOUCH_AREA_RADIUS = 50; // Marker button touch area radius in dips
  private static final String LOG_TAG = "PositionMarker";

  /**
   * The anchor denotes which point of the point marker is the reference point for calculations.
   * The selection is absolute and also determines the position of the point marker.
   */
  public enum Anchor {UNDEF, LEFT_TOP, RIGHT_TOP, RIGHT_BOTTOM, LEFT_BOTTOM, MIDDLE_LEFT, MIDDLE_TOP, MIDDLE_RIGHT, MIDDLE_BOTTOM, CENTER};
  /**
   * Chooses which reference-view paddings are applied when converting between position and
   * margins.
   */
  private Anchor anchor;

  /**
   * Updated in place by getPosition, so the returned Point is this same object.
   */
  private Point position; // Unmodified postion (see anchor)

  private final android.view.View referenceView; // The reference view for position calculations

  private int touchAreaRadius;

  public PositionMarker(Context context, View referenceView, Anchor anchor, int resourceId) {
    super(context);
    this.referenceView = referenceView;
    this.anchor = anchor;

    this.position = new Point(0, 0);

    this.touchAreaRadius = Converter.getPixelFromDeviceIndependentPixel(context, TOUCH_AREA_RADIUS);

    final DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
    MARKER_DIAMETER = (int) (2 * 7.5f * metrics.density);

    setBackgroundResource(resourceId);
    // Not clickable, so taps do not trigger button clicks.
    setClickable(false);
  }

  public void setPosition(int x, int y) {
    this.position.set(x, y);
  }

  /**
   * Sets the position of the point marker button on the display based on the view the point
   * marker is listening for events from.
   *
   * The position of the point marker is defined by this.point in relation to the reference view.
   */
  public void initButton() {

    final int referenceLeft = referenceView.getLeft();
    final int referenceTop = referenceView.getTop();
    final int referenceLeftPadding = referenceView.getPaddingLeft();
    final int referenceRightPadding = referenceView.getPaddingRight();
    final int referenceTopPadding = referenceView.getPaddingTop();
    final int referenceBottomPadding = referenceView.getPaddingBottom();

    this.setFocusable(true);
    this.setFocusableInTouchMode(true);

    // A square layout box the size of the diameter, which centring by half the diameter relies on.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MARKER_DIAMETER, MARKER_DIAMETER);

    switch (anchor) {
      case LEFT_TOP:
        // Example with position (100, 50), reference left 20, top 10, all padding 8 and diameter
        // 30: leftMargin = 100 + 20 + 8 - 15 = 113, topMargin = 50 + 10 + 8 - 15 = 53.
        params.leftMargin = position.x + referenceLeft + referenceLeftPadding - MARKER_DIAMETER / 2;
        params.topMargin = position.y + referenceTop + referenceTopPadding - MARKER_DIAMETER / 2;
        break;
      case RIGHT_TOP:
        // Right anchors subtract the right padding instead of adding the left one; bottom anchors
        // do the same with bottom padding.
        params.leftMargin = position.x + referenceLeft - referenceRightPadding - MARKER_DIAMETER / 2;
        params.topMargin = position.y + referenceTop + referenceTopPadding - MARKER_DIAMETER / 2;
        break;
      case RIGHT_BOTTOM:
        params.leftMargin = position.x + referenceLeft - referenceRightPadding - MARKER_DIAMETER / 2;
        params.topMargin = position.y + referenceTop - referenceBottomPadding - MARKER_DIAMETER / 2;
        break;
      case LEFT_BOTTOM:
        params.leftMargin = position.x + referenceLeft + referenceLeftPadding - MARKER_DIAMETER / 2;
        params.topMargin = position.y + referenceTop - referenceBottomPadding - MARKER_DIAMETER / 2;
        break;
      // UNDEF, the MIDDLE_ anchors and CENTER use no padding.
      default:
        params.leftMargin = position.x + referenceLeft - MARKER_DIAMETER / 2;
        params.topMargin = position.y + referenceTop - MARKER_DIAMETER / 2;
    }

    this.setLayoutParams(params);
  }

  /** Returns the current point marker position based on the assigned anchor */
  public Point getPosition() {

    final int referenceLeft = referenceView.getLeft();
    final int referenceTop = referenceView.getTop();
    final int referenceLeftPadding = referenceView.getPaddingLeft();
    final int referenceRightPadding = referenceView.getPaddingRight();
    final int referenceTopPadding = referenceView.getPaddingTop();
    final int referenceBottomPadding = referenceView.getPaddingBottom();

    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();

    // Before layout params exist, the stored position is returned unchanged.
    if (null != params) {

      switch (anchor) {
        case LEFT_TOP:
          // Inverse of initButton. With the numbers above, 113 - 20 - 8 + 15 gives x 100 back.
          position.x = Math.round(params.leftMargin - referenceLeft - referenceLeftPadding + MARKER_DIAMETER / 2f);
          position.y = Math.round(params.topMargin - referenceTop - referenceTopPadding + MARKER_DIAMETER / 2f);
          break;
        case RIGHT_TOP:
          position.x = Math.round(params.leftMargin - referenceLeft + referenceRightPadding + MARKER_DIAMETER / 2f);
          position.y = Math.round(params.topMargin - referenceTop - referenceTopPadding + MARKER_DIAMETER / 2f);
          break;
        case RIGHT_BOTTOM:
          position.x = Math.round(params.leftMargin - referenceLeft + referenceRightPadding + MARKER_DIAMETER / 2f);
          position.y = Math.round(params.topMargin - referenceTop + referenceBottomPadding + MARKER_DIAMETER / 2f);
          break;
        case LEFT_BOTTOM:
          position.x = Math.round(params.leftMargin - referenceLeft - referenceLeftPadding + MARKER_DIAMETER / 2f);
          position.y = Math.round(params.topMargin - referenceTop + referenceBottomPadding + MARKER_DIAMETER / 2f);
          break;
        default:
          // For the remaining anchors, the stored position is kept and the margins are rewritten
          // from it instead of being read.
          params.leftMargin = Math.round(position.x + referenceLeft - MARKER_DIAMETER / 2f);
          params.topMargin = Math.round(position.y + referenceTop - MARKER_DIAMETER / 2f);
      }
    }

    return position;
  }

  public Point getLeftTop() {
    // Casts to RelativeLayout params, so initButton or equivalent params must be in place. The
    // result is the button's top-left corner in its parent, without any anchor conversion.
    final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
    return new Point(params.leftMargin, params.topMargin);
  }

  public Anchor getAnchor() {
    return anchor;
  }

  public int getTouchAreaRadius() {
    return touchAreaRadius;
  }
}
