package unnamed;

public final class ValueHolder6 {
    public AppContextHolder value;

    public ValueHolder6() {
    }

    /**
     * The Parcel2 argument is not read, so value stays null with either constructor.
     */
    public ValueHolder6(Parcel2 parcel2) {

    }
}
