/*
 * Common contract for enrollment data sources that can be parcelled and read back as bytes.
 */
package com.veldenia.smma.enrollment;

import android.os.Parcelable;

public interface EnrollmentStore extends Parcelable {
  byte[] getBytes();
  String toString();
}
