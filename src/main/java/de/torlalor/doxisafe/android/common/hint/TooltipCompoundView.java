/*
 * Compound tooltip view. It inflates a layout (tooltip_compound_view by default, or the one given
 * by the inner_layout attribute) that holds a container with a text view and a
 * TrianglePointerView, and it sizes the triangle from attributes or dimension resources.
 * setAnchorPosition reorders the container's children and tells the triangle which way to point
 * and where. setText fills the text view from an HTML format string with a color inserted.
 */
package de.torlalor.doxisafe.android.common.hint;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.torlalor.doxisafe.android.R;

public class TooltipCompoundView extends LinearLayout {


   /**
    * Looked up after inflation; the layout must contain a TrianglePointerView with the id
    * tooltip_triangle, or the setter calls below fail.
    */
   TrianglePointerView trianglePointerView;

   public TooltipCompoundView(final Context context) {
      super(context);
      initializeViews(context, null);
   }

   public TooltipCompoundView(final Context context, final AttributeSet attrs) {
      super(context, attrs);
      initializeViews(context, attrs);
   }

   public TooltipCompoundView(final Context context, final AttributeSet attrs, final int defStyle) {
      super(context, attrs, defStyle);
      initializeViews(context, attrs);
   }

   private void initializeViews(final Context context, final AttributeSet attrs) {
      final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TooltipCompoundView, 0, 0);

      int layoutId = a.getResourceId(R.styleable.TooltipCompoundView_inner_layout, R.layout.tooltip_compound_view);

      // A layout id of 0 skips inflation, after which the triangle lookup finds nothing.
      if (layoutId != 0) {
         LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         inflater.inflate(layoutId, this);
      }

      // read values from layout ( can be overridden manually )
      final int pointerHeight = a.getDimensionPixelSize(R.styleable.TooltipCompoundView_pointer_height, getResources().getDimensionPixelSize(R.dimen.tooltip_pointer_height));
      final int pointerWidth = a.getDimensionPixelSize(R.styleable.TooltipCompoundView_pointer_width, getResources().getDimensionPixelSize(R.dimen.tooltip_pointer_width));

      // The TypedArray is released here, so every attribute read must come before this line.
      a.recycle();

      trianglePointerView = (TrianglePointerView) findViewById(R.id.tooltip_triangle);

      trianglePointerView.setTriangleHeight(pointerHeight);
      trianglePointerView.setTriangleWidth(pointerWidth);
   }

   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
   }

   @Override
   protected void onLayout(boolean changed, int l, int t, int r, int b) {
      super.onLayout(changed, l, t, r, b);
   }

   @Override
   protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
      super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);

   }

   private void buildLinearLayoutForTop() {
      final ViewGroup container = (ViewGroup) findViewById(R.id.tooltip_container);
      final View textView = findViewById(R.id.tooltip_text_view);
      final View triangleV = findViewById(R.id.tooltip_triangle);

      // The text and triangle views must be direct children of tooltip_container; otherwise
      // addView would find them still attached to another parent.
      container.removeAllViews();

      // The triangle is added before the text, so the pointer comes first in the container's child
      // order.
      container.addView(triangleV);
      container.addView(textView);
   }

   private void buildLinearLayoutForBottom() {
      final ViewGroup container = (ViewGroup) findViewById(R.id.tooltip_container);
      final View textView = findViewById(R.id.tooltip_text_view);
      final View triangleV = findViewById(R.id.tooltip_triangle);

      container.removeAllViews();

      container.addView(textView);
      container.addView(triangleV);
   }

   /**
    * The position array is handed to the triangle unchanged; when drawing, the triangle uses only
    * its first element as the x center in its own coordinates.
    */
   public void setAnchorPosition(int[] position, @TrianglePointerView.TriangleLocation int triangleLocation) {
      trianglePointerView.setAnchorViewPosition(position);

      // 1 and 2 equal TrianglePointerView.TOP and BOTTOM; any location other than TOP is handled
      // as bottom.
      int m = 2;
      // Requires a parent ViewGroup, so the view must already be attached.
      final ViewGroup parent = (ViewGroup) getParent();
      final int[] parentPositionArray = new int[2];
      parent.getLocationOnScreen(parentPositionArray);

      if (TrianglePointerView.TOP == triangleLocation) {
         buildLinearLayoutForTop();
         m = 1;
      } else {
         buildLinearLayoutForBottom();
      }

      trianglePointerView.setPointerLocation(m);
   }

   /**
    * Both arguments are resource ids: the string is a format string that takes the color as its
    * single argument, and the result is then parsed as HTML.
    */
   public void setText(final int textStringId, final int colorStringId) {
      TextView tooltipText = (TextView) findViewById(R.id.tooltip_text_view);

      final String baseString = this.getContext().getResources().getString(textStringId);
      // %X prints the ARGB int as hex, and substring(2) drops the two alpha digits, so 0xFF336699
      // becomes "336699". This gives RGB only when the alpha is at least 0x10 and %X therefore
      // prints eight digits.
      final String color = String.format("%X", this.getContext().getResources().getColor(colorStringId)).substring(2);

      // The overload with a mode flag exists from Android N on; older versions use the
      // single-argument form.
      if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         tooltipText.setText(Html.fromHtml(String.format(baseString, color), Html.FROM_HTML_MODE_COMPACT));
      } else {
         tooltipText.setText(Html.fromHtml(String.format(baseString, color)));
      }
   }
}
