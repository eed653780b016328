package app.ui.chart;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableState;

import q3.j_2;
import q3.y_2;
import s4.i_2;
import u3.c_2;

/**
 * Collects (scrolling, offset) pairs and records in nearEnd whether the offset is close to the
 * maximum scroll position.
 */
public final class ScrollNearEndCollector implements i_2 {
   public final int kind;
   public final ScrollState scrollState;
   public final MutableState nearEnd;

   public ScrollNearEndCollector(ScrollState scrollState, MutableState nearEnd, int kind) {
      this.kind = kind;
      this.scrollState = scrollState;
      this.nearEnd = nearEnd;
   }

   @Override
   public final Object emit(Object value, c_2 continuation) {
      y_2 unit = y_2.a;
      switch(this.kind) {
         case 0: {
            j_2 pair = (j_2)value;
            boolean scrolling = (Boolean)pair.b;
            int position = ((Number)pair.c).intValue();
            // Pairs emitted while no scroll is in progress are ignored, so nearEnd keeps its last
            // value until the next scroll.
            if (scrolling) {
               // near the end when within 120 px of the maximum scroll offset
               boolean reachedEnd = position >= this.scrollState.getMaxValue() - 120;
               this.nearEnd.setValue(reachedEnd);
            }
            return unit;
         }
         default: {
            j_2 pair = (j_2)value;
            boolean scrolling = (Boolean)pair.b;
            int position = ((Number)pair.c).intValue();
            if (scrolling) {
               // With a maximum offset of 2000, positions from 1880 upward count as near the end.
               // If the maximum is below 120, every position counts.
               boolean reachedEnd = position >= this.scrollState.getMaxValue() - 120;
               this.nearEnd.setValue(reachedEnd);
            }
            return unit;
         }
      }
   }
}
