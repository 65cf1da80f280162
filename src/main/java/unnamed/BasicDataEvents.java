package unnamed;

import java.util.List;

/**
 * Mutable holder. The list reference is kept exactly as passed.
 */
public class BasicDataEvents {

    public String basicData;
    public List<String> events;

    public BasicDataEvents(String basicData, List<String> events) {
        this.basicData = basicData;
        this.events = events;
    }
}
