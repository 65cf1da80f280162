/*
 * Base for fragments that, on each creation, writes the fragment's Context into the static
 * FidoSession.context. It clears the view cache map when the view is destroyed, and clearSession
 * dismisses the shared progress dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseFragment extends Fragment {
   @NotNull
   public Map<Integer, View> _$_findViewCache;

   public BaseFragment() {
      this._$_findViewCache = new LinkedHashMap<>();
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // requireContext throws if the fragment is not attached.
      Context context = this.requireContext();
      FidoSession.context = context;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._$_findViewCache.clear();
   }

   public final void clearSession() {
      ProgressDialogManager.getInstance().dismissDialog();
   }
}
