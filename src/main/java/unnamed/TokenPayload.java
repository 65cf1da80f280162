/*
 * Carries four string values under one-letter keys and writes them, with a constant t of 1, as a
 * single-quoted JSON-like string.
 */
package unnamed;

public class TokenPayload {

    public String m;
    public String p;
    public String s;
    public String i;

    public TokenPayload(String merchantId, String product, String session, String installation) {
        this.m = merchantId;
        this.p = product;
        this.s = session;
        this.i = installation;
    }

    /**
     * Example: values a, b, c and d give {'m':'a','p':'b','s':'c','i':'d','t':'1'}; a null value
     * appears as the text null.
     */
    public String toJson() {
        StringBuilder jsonString = new StringBuilder()
                .append("{")
                .append("'m':'").append(m).append("',")
                .append("'p':'").append(p).append("',")
                .append("'s':'").append(s).append("',")
                .append("'i':'").append(i).append("',")
                .append("'t':'1'")
                .append("}");

        return jsonString.toString();
    }

    @Override
    public String toString() {
        return this.toJson();
    }
}
