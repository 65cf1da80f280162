/*
 * Exposes a field number, a required flag and a zzjn default instance.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzjn;

public interface FieldInfo2 {
  public int getFieldNumber();

  public boolean isRequired();

  public zzjn getDefaultInstance();
}
