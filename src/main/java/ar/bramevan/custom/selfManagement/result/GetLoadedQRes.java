/*
 * Base type for loaded-questions results; its only subtype here is the parcelable Success.
 */
package ar.bramevan.custom.selfManagement.result;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

public class GetLoadedQRes {

  @AutoValue
  public abstract static class Success extends GetLoadedQRes implements Parcelable {

  }
}
