package unnamed;

import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registro auxiliar que mapea nodos XML a peers y viceversa por identidad.
 */
public final class NodePeerRegistry<XmlNode> {
    public final Map<XmlNode, Object> byElement = new IdentityHashMap<>();
    public final Map<Object, Object> byPeer = new IdentityHashMap<>();
    /**
     * A HashSet compares by equals, unlike the identity maps, so equal but distinct nodes count
     * once here.
     */
    public final Set<XmlNode> usedNodes = new HashSet<>();
}
