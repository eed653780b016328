package app.ui.chart;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import e4.a_2;
import q3.y_2;

/**
 * Back-navigation handler. Kind 0 clears the state and then runs the action; other kinds step back
 * through WebView history.
 */
public final class WebViewNavigator implements a_2 {
   public final int kind;
   public final a_2 action;
   public final MutableState state;

   public WebViewNavigator(a_2 action, MutableState state, int kind) {
      this.kind = kind;
      this.action = action;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            // The state is reset to an empty string before the action runs, so the action sees it
            // already cleared.
            this.state.setValue("");
            this.action.invoke();
            return y_2.a;
         case 1:
            // The state can hold null before a WebView exists. In that case, or when there is no
            // history left, the fallback action runs instead of goBack.
            WebView webView = (WebView)this.state.getValue();
            if (webView != null && webView.canGoBack()) {
               webView.goBack();
            } else {
               this.action.invoke();
            }

            return y_2.a;
         default:
            WebView otherWebView = (WebView)this.state.getValue();
            if (otherWebView != null && otherWebView.canGoBack()) {
               otherWebView.goBack();
            } else {
               this.action.invoke();
            }

            return y_2.a;
      }
   }
}
