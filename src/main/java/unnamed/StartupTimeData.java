/*
 * Holds three long time readings as an immutable value with value equality, hashing and a labelled
 * string form.
 */
package unnamed;

public final class StartupTimeData extends ValueHolder3 {
  public final long epochMillis;
  public final long elapsedRealtime;
  public final long uptimeMillis;

  public StartupTimeData(long epochMillis, long elapsedRealtime, long uptimeMillis) {
    this.epochMillis = epochMillis;
    this.elapsedRealtime = elapsedRealtime;
    this.uptimeMillis = uptimeMillis;
  }

  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ValueHolder3)) {
      return false;
    }
    StartupTimeData other = (StartupTimeData) obj;
    // All three readings must match exactly for two instances to be equal.
    if (this.epochMillis != other.epochMillis || this.elapsedRealtime != other.elapsedRealtime || this.uptimeMillis != other.uptimeMillis) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    long epoch = this.epochMillis;
    long elapsed = this.elapsedRealtime;
    long uptime = this.uptimeMillis;
    // Each long is folded to an int by XORing its high and low halves. For example, 1L<<32 gives 1
    // and 5 gives 5. The three results are then chained with XOR and the 1000003 multiplier in
    // field order.
    return (((((int) (epoch ^ (epoch >>> 32))) ^ 1000003) * 1000003) ^ ((int) (elapsed ^ (elapsed >>> 32)))) * 1000003 ^ ((int) ((uptime >>> 32) ^ uptime));
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The label is StartupTime rather than the class name.
    sb.append("StartupTime{epochMillis=");
    sb.append(this.epochMillis);
    sb.append(", elapsedRealtime=");
    sb.append(this.elapsedRealtime);
    sb.append(", uptimeMillis=");
    sb.append(this.uptimeMillis);
    sb.append("}");
    return sb.toString();
  }
}
