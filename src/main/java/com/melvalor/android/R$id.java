/*
 * Resource id that keys the in-app message tag on views.
 */
package com.melvalor.android;

public final class R$id {
  public static final int melvalor_in_app_message;

  static {
    melvalor_in_app_message = 2131363486;
  }
}
