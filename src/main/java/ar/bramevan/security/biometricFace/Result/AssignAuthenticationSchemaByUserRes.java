package ar.bramevan.security.biometricFace.Result;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

public abstract class AssignAuthenticationSchemaByUserRes{

   // Only the nested result types may extend this class
   private AssignAuthenticationSchemaByUserRes() {}

   /**
    * Success is the only result type here. Its generated subclass adds parceling.
    */
   @AutoValue
   public static abstract class Success extends AssignAuthenticationSchemaByUserRes implements Parcelable {
   }
}
