package unnamed;

/**
 * Step that opens a web page (the terms and conditions) from the challenge screen.
 */
public final class JsonUrl extends VerificationState.InitialState {
    public final String url;

    public JsonUrl(String url) {
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
    }

    @Override
    public String toString() {
        return "InitialState{url=" + this.url + "}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof JsonUrl && this.url.equals(((JsonUrl) o).url);
    }

    @Override
    public int hashCode() {
        return this.url.hashCode() ^ 1000003;
    }
}
