/*
 * Starts the intent for a result from the fragment, using requestCode, when zaa is called; a null
 * intent makes zaa do nothing.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.zag;

public final class ActivityLauncher extends zag {
   public final Intent intent;
   public final Fragment fragment;
   public final int requestCode;

   public ActivityLauncher(Intent intent, Fragment fragment, int requestCode) {
      this.intent = intent;
      this.fragment = fragment;
      this.requestCode = requestCode;
   }

   @Override
   public final void zaa() {
      if (this.intent != null) {
         this.fragment.startActivityForResult(this.intent, this.requestCode);
      }

   }
}
