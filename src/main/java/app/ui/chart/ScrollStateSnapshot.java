/*
 * Reads a ScrollState and returns a Pair of whether a scroll is in progress and the current
 * offset, the shape ScrollNearEndCollector unpacks. kind only chooses between two branches that
 * read the same two values.
 */
package app.ui.chart;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;
import kotlin.Pair;

public final class ScrollStateSnapshot implements Function0 {
   public final int kind;
   public final ScrollState scrollState;

   public ScrollStateSnapshot(ScrollState scrollState, int kind) {
      this.kind = kind;
      this.scrollState = scrollState;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            ScrollState state = this.scrollState;
            return new Pair(state.isScrollInProgress(), state.getValue());
         default:
            ScrollState otherState = this.scrollState;
            return new Pair(otherState.isScrollInProgress(), otherState.getValue());
      }
   }
}
