/*
 * Parses a JSON handshake string into its sid, its list of upgrades, and its ping interval and
 * timeout.
 */
package unnamed;

public class HandshakeData {
  public String sid;
  public String[] upgrades;
  public long pingInterval;
  public long pingTimeout;

  public HandshakeData(String data) throws WrappedException2 {
    // Any exception from a read propagates out of the constructor, so no partly filled object is
    // returned.
    JsonObject bindings = new JsonObject(data);
    JsonArray upgradeArray = bindings.getJsonArray("upgrades");
    // Copies the JSON array element by element into a String array of the same length; an empty
    // array gives an empty one.
    String[] upgrades = new String[upgradeArray.length()];
    for (int i = 0; i < upgrades.length; i++) {
      upgrades[i] = upgradeArray.getString(i);
    }
    this.sid = bindings.getString("sid");
    this.upgrades = upgrades;
    this.pingInterval = bindings.getLong("pingInterval");
    this.pingTimeout = bindings.getLong("pingTimeout");
  }
}
