package app.ui.chart;

import androidx.compose.foundation.ScrollState;

import e4.a_2;
import q3.j_2;

/**
 * Supplies a (scrolling, offset) pair read from the scroll state. Both branches read the same
 * values.
 */
public final class ScrollStateSnapshot implements a_2 {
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
            // The pair order matters because ScrollNearEndCollector reads b as the scrolling flag
            // and c as the offset.
            return new j_2(state.isScrollInProgress(), state.getValue());
         default:
            ScrollState otherState = this.scrollState;
            return new j_2(otherState.isScrollInProgress(), otherState.getValue());
      }
   }
}
