/*
 * Returns a File for a local testing directory under the app's external files directory, named by
 * the manifest metadata key local_testing_dir. Returns null when the package lookup fails, when
 * there is no metadata, or when the key is absent.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.io.File;

public final class LocalTestingDirProvider implements Provider {
   public final Provider contextProvider;

   public LocalTestingDirProvider(Provider contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   @Nullable
   public final Object get() {
      Context context = ((ContextProvider)this.contextProvider).getContext();
      Bundle metaData;
      File localTestingDir;
      try {
         // Flag 128 is PackageManager.GET_META_DATA; without it, metaData would not be filled in.
         ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
         if (appInfo.metaData == null) {
            return null;
         }

         metaData = appInfo.metaData;
      } catch (PackageManager.NameNotFoundException e) {
         return null;
      }

      String dirName = metaData.getString("local_testing_dir");
      if (dirName != null) {
         // getExternalFilesDir can return null, and the File constructor then treats dirName as a
         // relative path.
         File externalDir = context.getExternalFilesDir((String)null);
         localTestingDir = new File(externalDir, dirName);
      } else {
         localTestingDir = null;
      }

      return localTestingDir;
   }
}
