/*
 * Lets page JavaScript call nativeShare, which opens the system share chooser with plain text
 * built from the given title, text and URL.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;

public final class NativeShareBridge {
  @NotNull public final Context mContext;

  public NativeShareBridge(@NotNull Context mContext) {
    this.mContext = mContext;
  }

  @JavascriptInterface
  public final void nativeShare(
      @NotNull String title, @NotNull String text, @NotNull String url) {
    Intent sendIntent = new Intent();
    sendIntent.setAction("android.intent.action.SEND");
    sendIntent.putExtra("android.intent.extra.TITLE", title);
    // Text and URL are joined with one space into a single extra; for example "Look" and "u"
    // become "Look u".
    sendIntent.putExtra("android.intent.extra.TEXT", text + " " + url);
    sendIntent.setType("text/plain");
    Intent shareIntent = Intent.createChooser(sendIntent, null);
    ContextCompat.startActivity(this.mContext, shareIntent, null);
  }
}
