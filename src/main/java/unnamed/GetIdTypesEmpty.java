package unnamed;

import ar.bramevan.custom.selfManagement.result.GetIdTypesRes;

/**
 * The identification types reply was neither a list nor an error.
 */
public final class GetIdTypesEmpty extends GetIdTypesRes.EmptyResult {

    @Override
    public boolean equals(Object o) {
        // No properties: every instance of the same kind is equal.
        return o == this || o instanceof GetIdTypesRes.EmptyResult;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "EmptyResult{}";
    }
}
