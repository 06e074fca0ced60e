/*
 * Custom view that fills a triangle pointing up or down in the theme's hint background color,
 * centered horizontally on the first value of an anchor position. TooltipCompoundView sets the
 * size, the anchor and the direction through the setters, and onDraw reads them on every pass. The
 * setters only store values and do not request a redraw.
 */
package de.torlalor.doxisafe.android.common.hint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import de.torlalor.doxisafe.android.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TrianglePointerView extends View {

   /**
    * Values for setPointerLocation; the default of 0 matches neither, and then no triangle is
    * drawn.
    */
   public static final int TOP = 1;
   public static final int BOTTOM = 2;
   /**
    * The literal is replaced in init() by the resolved hint_background_color theme attribute.
    */
   private int colorId = Color.parseColor("#e6e6e8");
   private int[] anchorViewPosition;
   private Paint paint;
   private Path path;
   private int pointerLocation;
   private int triangleHeight;
   private int triangleWidth;

   public TrianglePointerView(Context context) {
      super(context);

      init();
   }

   public TrianglePointerView(Context context, AttributeSet attrs) {
      super(context, attrs);

      init();
   }

   public TrianglePointerView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);

      init();
   }

   private void init() {
      paint = new Paint();
      path = new Path();

      TypedValue typedValue = new TypedValue();
      this.getContext().getTheme().resolveAttribute(R.attr.hint_background_color, typedValue, true);
      colorId = typedValue.data;
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);

      // The paint is reset on each draw, so no style carries over from an earlier pass.
      paint.reset();
      paint.setStyle(Paint.Style.FILL_AND_STROKE);
      paint.setColor(colorId);

      // Without an anchor the triangle is centered on x = 0, so half of it lies left of the view.
      int anchorViewPositionInTriangleCenter = 0;
      if (anchorViewPosition != null) {
         anchorViewPositionInTriangleCenter = anchorViewPosition[0];
      }

      //draw the triangle
      path.reset();

      // BOTTOM puts the base along the top edge and the tip triangleHeight below it, pointing
      // down. An anchor x of 100, width 40 and height 20 gives (80,0), (120,0) and (100,20).
      if (BOTTOM == pointerLocation) {
         path.moveTo(anchorViewPositionInTriangleCenter - (triangleWidth / 2), 0);
         path.lineTo(anchorViewPositionInTriangleCenter + (triangleWidth / 2), 0);
         path.lineTo(anchorViewPositionInTriangleCenter, 0 + triangleHeight);
         path.lineTo(anchorViewPositionInTriangleCenter - (triangleWidth / 2), 0);

      } else if (TOP == pointerLocation) {
         // TOP puts the tip at the top edge and the base at y = triangleHeight, so the triangle
         // points up.
         path.moveTo(anchorViewPositionInTriangleCenter, 0);
         path.lineTo(anchorViewPositionInTriangleCenter - (triangleWidth / 2), 0 + triangleHeight);
         path.lineTo(anchorViewPositionInTriangleCenter + (triangleWidth / 2), 0 + triangleHeight);
         path.lineTo(anchorViewPositionInTriangleCenter, 0);
      }

      // For any other pointerLocation the path stays empty, and drawing it paints nothing.
      path.close();
      canvas.drawPath(path, paint);
   }

   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
   }

   public void setPointerLocation(int pointerLocation) {
      this.pointerLocation = pointerLocation;
   }

   public int[] getAnchorViewPosition() {
      return anchorViewPosition;
   }

   public void setAnchorViewPosition(int[] position) {
      anchorViewPosition = position;
   }

   public void setTriangleWidth(int width) {
      triangleWidth = width;
   }

   public void setTriangleHeight(int height) {
      triangleHeight = height;
   }

   /**
    * Marks int parameters that carry TOP or BOTTOM, as in TooltipCompoundView.setAnchorPosition;
    * with SOURCE retention the marker is dropped at compile time.
    */
   @Retention(RetentionPolicy.SOURCE)
   @interface TriangleLocation {}
}
