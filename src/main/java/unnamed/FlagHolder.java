/*
 * Holds one mutable boolean, set at construction.
 */
package unnamed;

public final class FlagHolder {
    public boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
