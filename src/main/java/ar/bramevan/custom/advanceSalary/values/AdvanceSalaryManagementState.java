/*
 * Abstract Parcelable value type marked for AutoValue generation, with an empty abstract builder.
 */
package ar.bramevan.custom.advanceSalary.values;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AdvanceSalaryManagementState implements  Parcelable {

  @AutoValue.Builder
  public abstract static class Builder {

  }
}
