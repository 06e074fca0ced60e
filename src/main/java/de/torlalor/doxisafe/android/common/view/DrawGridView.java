/*
 * Draws a guide grid of two vertical and three horizontal lines, splitting the view into three
 * columns and four rows. The paint is a stroke set up in the constructor and can be replaced
 * through setPaint.
 */
package de.torlalor.doxisafe.android.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import de.torlalor.doxisafe.android.camera.R;

/**
 * A {@link DrawGridView} draws a grid in the given {@link Paint}.
 *
 */
public class DrawGridView extends View {
  private Paint paint;
  private static final int GRID_WIDTH = 4;

  public DrawGridView(Context context) {
    super(context);

    paint = new Paint();
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(GRID_WIDTH);
    paint.setAntiAlias(true);
    paint.setColor(getResources().getColor(R.color.camera_grid));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Setting the paint to null turns the grid off; only the superclass drawing runs.
    if(paint != null) {
      // Sizes come from the layout params rather than the measured size, so params with explicit
      // pixel sizes must be set before drawing.
      int width = getLayoutParams().width;
      int height = getLayoutParams().height;

      // For 900 by 1200 px, the columns are 300 px wide with lines at x 300 and 600, and the rows
      // are 300 px high with lines at y 300, 600 and 900.
      int widthRect = width / 3;
      int heightRect = height / 4;

      for (int c=1; c < 3; c++) {
        canvas.drawLine(widthRect * c, 0, widthRect * c, height, paint);
      }

      for (int r=1; r < 4; r++) {
        canvas.drawLine(0, heightRect * r, width, heightRect * r, paint);
      }
    }

    super.onDraw(canvas);
  }

  public void setPaint(Paint paint) {
    this.paint = paint;
  }
}
