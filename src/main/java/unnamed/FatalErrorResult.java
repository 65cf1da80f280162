/*
 * A value pairing a ResultCode status with a wait time in milliseconds before the next request.
 * Equality and hash cover both fields, and toString labels the value "BackendResponse".
 */
package unnamed;

public final class FatalErrorResult extends FatalErrorFactory {

  public final ResultCode status;
  public final long nextRequestWaitMillis;

  public FatalErrorResult(ResultCode status, long nextRequestWaitMillis) {
    // A null status is rejected here, so equals and hashCode can dereference status without
    // checks.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FatalErrorFactory) {
      FatalErrorFactory that = (FatalErrorFactory) o;
      FatalErrorResult result = (FatalErrorResult) that;
      return (this.status.equals(result.status))
           && (this.nextRequestWaitMillis == result.nextRequestWaitMillis);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    // The long is folded by XORing its high and low 32-bit halves. The compound ^= then keeps only
    // the low 32 bits in the int. For example, 5 folds to 5, since its high half is 0.
    h$ ^= (nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis;
    return h$;
  }

  @Override
  public String toString() {
    return "BackendResponse{"
         + "status=" + status
         + ", "
         + "nextRequestWaitMillis=" + nextRequestWaitMillis
         + "}";
  }

}
