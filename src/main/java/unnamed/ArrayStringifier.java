/*
 * Appends a readable form of any object to a StringBuilder: null becomes "null", and other
 * non-arrays use toString. Each primitive array kind becomes bracketed, comma-separated elements,
 * and object arrays are printed recursively. seenMap holds the object arrays on the current
 * recursion path, so an array that contains itself prints "..." instead of recursing forever.
 */
package unnamed;

import java.util.Map;

public final class ArrayStringifier
{
  public static final char ESCAPE_CHAR = '\\';

  /**
   * seenMap must not be null when o is an object array. Arrays use identity equals and hashCode,
   * so it tracks exact array instances.
   */
  public static void appendTo(StringBuilder sb, Object o, Map<Object[], Object> seenMap)
  {
    if (o == null) {
      sb.append("null");
      return;
    }
    int i = 0;
    if (!o.getClass().isArray()) {
      // Catching Throwable keeps one failing toString from aborting the whole output. The failure
      // goes to stderr with its stack trace, and a marker text is appended instead.
      try {
        sb.append(o.toString());
      }
      catch (Throwable t)
      {
        System.err.println(
          CommonHelpers.newBuilderWithString("SLF4J: Failed toString() invocation on an object of type [")
          .append(o.getClass().getName())
          .append("]")
          .toString());
        t.printStackTrace();
        sb.append("[FAILED toString()]");
      }
    }
    else if ((o instanceof boolean[])) {
      boolean[] a = (boolean[])o;
      sb.append('[');
      // The separator is skipped after the last element, so {true, false} gives "[true, false]"
      // and an empty array gives "[]".
      for (int len = a.length; i < len; i++) {
        sb.append(a[i]);
        if (i != len - 1)
          sb.append(", ");
      }
      sb.append(']');
    }
    else if ((o instanceof byte[])) {
      byte[] a = (byte[])o;
      sb.append('[');
      for (int len = a.length; i < len; i++) {
        sb.append(a[i]);
        if (i != len - 1)
          sb.append(", ");
      }
      sb.append(']');
    }
    else if ((o instanceof char[])) {
      char[] a = (char[])o;
      sb.append('[');
      for (int len = a.length; i < len; i++) {
        sb.append(a[i]);
        if (i != len - 1)
          sb.append(", ");
      }
      sb.append(']');
    }
    else if ((o instanceof short[])) {
      short[] a = (short[])o;
      sb.append('[');
      for (int len = a.length; i < len; i++) {
        sb.append(a[i]);
        if (i != len - 1)
          sb.append(", ");
      }
      sb.append(']');
    }
    else if ((o instanceof int[])) {
      int[] a = (int[])o;
      sb.append('[');
      for (int len = a.length; i < len; i++) {
        sb.append(a[i]);
        if (i != len - 1)
          sb.append(", ");
      }
      sb.append(']');
    }
    else if ((o instanceof long[])) {
      long[] a = (long[])o;
      sb.append('[');
      for (int len = a.length; i < len; i++) {
        sb.append(a[i]);
        if (i != len - 1)
          sb.append(", ");
      }
      sb.append(']');
    }
    else if ((o instanceof float[])) {
      float[] a = (float[])o;
      sb.append('[');
      for (int len = a.length; i < len; i++) {
        sb.append(a[i]);
        if (i != len - 1)
          sb.append(", ");
      }
      sb.append(']');
    }
    else if ((o instanceof double[])) {
      double[] a = (double[])o;
      sb.append('[');
      for (int len = a.length; i < len; i++) {
        sb.append(a[i]);
        if (i != len - 1)
          sb.append(", ");
      }
      sb.append(']');
    }
    else {
      // Every primitive array kind is handled above, so any remaining array is an object array and
      // the cast succeeds.
      Object[] a = (Object[])o;
      sb.append('[');

      // guard against arrays that contain themselves
      if (!seenMap.containsKey(a)) {
        seenMap.put(a, null);
        int len = a.length;
        for (; i < len; i++) {
          appendTo(sb, a[i], seenMap);
          if (i != len - 1)
            sb.append(", ");
        }
        // Removing after the loop counts only arrays on the current path as seen. The same array
        // appearing twice side by side prints in full both times, while Object[] a = {a} prints
        // "[[...]]".
        seenMap.remove(a);
      } else {
        sb.append("...");
      }
      sb.append(']');
    }
  }
}
