/*
 * Two font constants with adjacent values, 2131296260 and 2131296261.
 */
package cl.toc.labs.autocapture;

public final class R$font {
  public static final int roboto = 2131296260;
  
  public static final int roboto_light = 2131296261;
}
