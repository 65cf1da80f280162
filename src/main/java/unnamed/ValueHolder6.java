package unnamed;

public final class ValueHolder6 {
    public AppContextHolder value;

    public ValueHolder6() {
    }

    /**
     * The Parcel argument is not read, so value stays null with either constructor.
     */
    public ValueHolder6(android.os.Parcel parcel) {

    }
}
