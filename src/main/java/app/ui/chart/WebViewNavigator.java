/*
 * Back or close action built from a MutableState and a fallback action. Kind 0 clears the state to
 * an empty string and then runs the action. The other kinds treat the state as the current WebView
 * and go back in its history when possible, falling back to the action otherwise.
 */
package app.ui.chart;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class WebViewNavigator implements Function0 {
   public final int kind;
   public final Function0 action;
   public final MutableState state;

   public WebViewNavigator(Function0 action, MutableState state, int kind) {
      this.kind = kind;
      this.action = action;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            // The state is cleared before the action runs, so the action already sees the empty
            // string.
            this.state.setValue("");
            this.action.invoke();
            return Unit.INSTANCE;
         case 1:
            // A null WebView, or one with no page to go back to, runs the action instead. For
            // kinds other than 0, the cast requires the state to hold a WebView or null.
            WebView webView = (WebView)this.state.getValue();
            if (webView != null && webView.canGoBack()) {
               webView.goBack();
            } else {
               this.action.invoke();
            }

            return Unit.INSTANCE;
         default:
            WebView otherWebView = (WebView)this.state.getValue();
            if (otherWebView != null && otherWebView.canGoBack()) {
               otherWebView.goBack();
            } else {
               this.action.invoke();
            }

            return Unit.INSTANCE;
      }
   }
}
