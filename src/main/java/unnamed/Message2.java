/*
 * Plain holder for a typed message: type and id stay at -1 until set, and data carries the generic
 * payload.
 */
package unnamed;

public class Message2<T> {
    public int type = -1;
    public int id = -1;
    public T data;
    public String nsp;
    public int attachments;
    public String query;

    public Message2() { }
    public Message2(int type) { this.type = type; }
    public Message2(int type, T data) {
        this.type = type;
        this.data = data;
    }
}
