/*
 * Holds one bank's id, name and server addresses, read from a JsonObject. toString returns the
 * name, so a list of these shows bank names.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Date;

public class BankConfig
{
	public String	id;
	public String	name;
	public String	bankingServer;
	public String	tokenServer;

	public Date		dateFrom;
	public Date		dateTo;

    public BankConfig()
    {
    }


	@NonNull
	@Override
	public String toString()
	{
		return name;
	}

	public BankConfig(JsonObject jo)
	{
        // optString with an empty default means a missing key leaves the field as "" rather than
        // null.
        name = jo.optString("name", "");
        id = jo.optString("id", "");
		bankingServer = jo.optString("bankingServer", "");
		tokenServer = jo.optString("tokenServer", "");
	}
}
