/*
 * Immutable value holding an installation token with its expiration and creation timestamps,
 * giving field-by-field equality, a matching hash and a string form; the nested Builder carries
 * the same three fields as mutable, nullable values.
 */
package unnamed;

public final class InstallationTokenResultValue extends l47 {
  public final String token;
  public final long tokenExpirationTimestamp;
  public final long tokenCreationTimestamp;

  public InstallationTokenResultValue(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
    this.token = token;
    this.tokenExpirationTimestamp = tokenExpirationTimestamp;
    this.tokenCreationTimestamp = tokenCreationTimestamp;
  }

  @Override
  public boolean equals(Object obj) {
    boolean same = true;
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof l47)) {
      return false;
    }
    InstallationTokenResultValue other = (InstallationTokenResultValue) obj;
    if (!(token.equals(other.token) && tokenExpirationTimestamp == other.tokenExpirationTimestamp && tokenCreationTimestamp == other.tokenCreationTimestamp)) {
      same = false;
    }
    return same;
  }

  @Override
  public int hashCode() {
    // Mixes the three fields with the multiplier 1000003 and XOR, folding each long to an int by
    // XOR-ing its high and low 32 bits, so values that are equal under equals hash alike. For
    // example, a timestamp of 5 folds to 5, while 1L << 32 folds to 1.
    long tokenExpirationTimestamp = this.tokenExpirationTimestamp;
    long tokenCreationTimestamp = this.tokenCreationTimestamp;
    return ((((token.hashCode() ^ 1000003) * 1000003) ^ ((int) (tokenExpirationTimestamp ^ (tokenExpirationTimestamp >>> 32)))) * 1000003) ^ ((int) (tokenCreationTimestamp ^ (tokenCreationTimestamp >>> 32)));
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("InstallationTokenResult{token=");
    sb.append(token);
    sb.append(", tokenExpirationTimestamp=");
    sb.append(tokenExpirationTimestamp);
    sb.append(", tokenCreationTimestamp=");
    sb.append(tokenCreationTimestamp);
    sb.append("}");
    return sb.toString();
  }

  /**
   * The timestamps are boxed Long, so an unset one stays null instead of reading as zero.
   */
  public static final class Builder extends l47.a {
    public String token;
    public Long tokenCreationTimestamp;
    public Long tokenExpirationTimestamp;
  }
}
