/*
 * Flow collector that turns (scrolling, position) pairs, the shape ScrollStateSnapshot returns,
 * into a near-end flag stored in a MutableState. Both kinds run the same code. Pairs emitted while
 * no scroll is in progress are ignored, so the flag keeps its last value after scrolling stops.
 */
package app.ui.chart;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableState;

import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class ScrollNearEndCollector implements FlowCollector {
   public final int kind;
   public final ScrollState scrollState;
   public final MutableState nearEnd;

   public ScrollNearEndCollector(ScrollState scrollState, MutableState nearEnd, int kind) {
      this.kind = kind;
      this.scrollState = scrollState;
      this.nearEnd = nearEnd;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // emit never suspends; every path returns Unit directly.
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
         case 0: {
            Pair pair = (Pair)value;
            boolean scrolling = (Boolean)pair.getFirst();
            int position = ((Number)pair.getSecond()).intValue();
            // Example: with a maximum of 2000 the cut-off is 1880, so a position of 1900 stores
            // true and 1500 stores false. A maximum below 120 makes the cut-off negative, and
            // every position then counts as near the end.
            if (scrolling) {
               // near the end when within 120 px of the maximum scroll offset
               boolean reachedEnd = position >= this.scrollState.getMaxValue() - 120;
               this.nearEnd.setValue(reachedEnd);
            }
            return unit;
         }
         default: {
            Pair pair = (Pair)value;
            boolean scrolling = (Boolean)pair.getFirst();
            int position = ((Number)pair.getSecond()).intValue();
            if (scrolling) {
               boolean reachedEnd = position >= this.scrollState.getMaxValue() - 120;
               this.nearEnd.setValue(reachedEnd);
            }
            return unit;
         }
      }
   }
}
