/*
 * Immutable pair of start and finish hour strings with value equality; the format of the hours is
 * not checked here.
 */
package unnamed;

public final class AutoValue_LimitTimeOperation extends LimitTimeOperation {

  public final String initialHour;
  public final String finishHour;

  public AutoValue_LimitTimeOperation(String initialHour, String finishHour) {
    // Both hours are required, so the request body never carries a null hour.
    if (initialHour == null) {
      throw new NullPointerException("Null initialHour");
    }
    this.initialHour = initialHour;
    if (finishHour == null) {
      throw new NullPointerException("Null finishHour");
    }
    this.finishHour = finishHour;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof LimitTimeOperation) {
      AutoValue_LimitTimeOperation that = (AutoValue_LimitTimeOperation) object;
      // The hours are compared as strings, so "9:00" and "09:00" are different values.
      return initialHour.equals(that.initialHour) && finishHour.equals(that.finishHour);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // 1000003 spreads the first hour's hash before the second is XORed in, so swapping the two
    // hours usually changes the hash.
    return ((initialHour.hashCode() ^ 1000003) * 1000003) ^ finishHour.hashCode();
  }

  @Override
  public String toString() {
    return "LimitTimeOperation{initialHour=" + initialHour + ", finishHour=" + finishHour + "}";
  }
}
