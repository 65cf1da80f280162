/*
 * Write interface for encoding fields. Every put returns a FieldWriter so calls can be chained,
 * and any write may throw IOException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface FieldWriter {
  @NonNull
  FieldWriter putLong(@NonNull FieldDescriptor fieldDescriptor, long j) throws IOException;

  @NonNull
  FieldWriter putInt(@NonNull FieldDescriptor fieldDescriptor, int i) throws IOException;

  /**
   * The deprecated variants key a field by a plain string name instead of a FieldDescriptor.
   */
  @NonNull
  @Deprecated
  FieldWriter putBoolean(@NonNull String str, boolean z) throws IOException;

  @NonNull
  @Deprecated
  FieldWriter putLongByName(@NonNull String str, long j) throws IOException;

  @NonNull
  @Deprecated
  FieldWriter putIntByName(@NonNull String str, int i) throws IOException;

  @NonNull
  @Deprecated
  FieldWriter putObjectByName(@NonNull String str, @Nullable Object obj) throws IOException;

  @NonNull
  FieldWriter putObject(@NonNull FieldDescriptor fieldDescriptor, @Nullable Object obj)
      throws IOException;
}
