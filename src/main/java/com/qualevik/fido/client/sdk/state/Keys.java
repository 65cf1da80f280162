package com.qualevik.fido.client.sdk.state;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CommonHelpers;

/**
 * Container for multiple FIDO Key objects.<br><br>
 * Iterable over a collection of Key objects.
 */
public class Keys implements Iterable<Key> {

    public final List<Key> keys = new ArrayList<>();

    public void add(Key key) {
        keys.add(key);
    }

    /**
     * Returns an iterator for an instance of Keys class.
     * @return iterator for instance of Keys class.
     */
    @NonNull
    @Override
    public Iterator<Key> iterator() {
        return keys.iterator();
    }

    /**
     * Returns the number of keys in the container.
     * @return number of keys in the container.
     */
    public int size () {
        return keys.size();
    }

    /**
     * Returns the information about keys as a human readable string.
     * @return information about keys as a human readable string.
     */
    @Override
    public String toString() {
        StringBuilder sb = CommonHelpers.newBuilderWithChar('[');
        if (keys.size() == 0){
            sb.append(']');
        } else {
            for (Key key : keys) {
                sb.append("\n    [")
                        .append(key.toString())
                        .append(']');
            }
            sb.append("\n]");
        }
        return sb.toString();
    }

}
