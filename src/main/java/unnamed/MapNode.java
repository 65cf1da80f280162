package unnamed;

/**
 * A JSON object node whose members sit in an AvlTreeMap keyed by name; lookups go through
 * findByKey and give null for an absent key, and equality and hash code depend only on the member
 * map.
 */
public final class MapNode extends JsonElement {
    public final AvlTreeMap<String, JsonElement> members = new AvlTreeMap<>();

    public JsonElement getChild(String key) {
        AvlTreeMap.Node2<String, JsonElement> node = members.findByKey(key);
        return node != null ? node.value : null;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof MapNode) && ((MapNode) obj).members.equals(members));
    }

    public MapNode getChildMap(String key) {
        AvlTreeMap.Node2<String, JsonElement> node = members.findByKey(key);
        // A child that is not a MapNode makes the cast throw ClassCastException.
        return (MapNode) (node != null ? node.value : null);
    }

    @Override
    public int hashCode() {
        return members.hashCode();
    }
}
