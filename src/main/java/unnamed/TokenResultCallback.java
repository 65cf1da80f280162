/*
 * Event listener that ignores its arguments and sets the target's token to
 * TokenSource.lookup(source, key) each time it fires. The constructor keeps the third argument as
 * source.
 */
package unnamed;

public class TokenResultCallback implements EventEmitter2.Listener {
    public final SocketClient target;
    public final TokenSource source;
    public final String key;

    public TokenResultCallback(TokenSource source, SocketClient target, TokenSource source2, String key) {

        this.target = target;
        this.source = source2;
        this.key = key;
    }

    @Override // unnamed.EventEmitter2.Listener
    public void call(Object... objArr) {
        this.target.token = TokenSource.lookup(this.source, this.key);
    }
}
