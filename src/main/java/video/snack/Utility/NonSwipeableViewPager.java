/*
 * A ViewPager that ignores all touch input and animates code-driven page changes over a fixed 350
 * ms by swapping in its own Scroller.
 */
package video.snack.Utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NonSwipeableViewPager extends ViewPager {
   public class FixedDurationScroller extends Scroller {
      public FixedDurationScroller(Context context) {
         super(context, new DecelerateInterpolator());
      }

      @Override
      public void startScroll(int startX, int startY, int dx, int dy, int duration) {
         // The requested duration is discarded, so every scroll lasts 350 ms.
         super.startScroll(startX, startY, dx, dy, 350);
      }
   }

   public NonSwipeableViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
      initScroller();
   }

   public NonSwipeableViewPager(Context context) {
      super(context);
      initScroller();
   }

   public final void initScroller() {
      try {
         // mScroller is ViewPager's private field, reached by reflection; if that fails the
         // default scroller stays and the error is only printed.
         Field scroller = ViewPager.class.getDeclaredField("mScroller");
         scroller.setAccessible(true);
         scroller.set(this, new FixedDurationScroller(getContext()));
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      // Returning false in both handlers means swipes never reach the pager.
      return false;
   }

   @Override
   @SuppressLint("ClickableViewAccessibility")
   public boolean onTouchEvent(MotionEvent event) {
      return false;
   }
}
