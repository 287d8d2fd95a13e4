package app.cache;

import java.util.ArrayList;

public final class CacheNode implements Comparable {
    public String name;
    public long size;
    public ArrayList<CacheNode> children = new ArrayList<>();

    // Orders by size ascending; an entry named "System Cache" always sorts after the others.
    @Override
    public final int compareTo(Object object) {
        String n1, n2;
        // The raw Comparable accepts any object, so this cast throws ClassCastException for
        // non-CacheNode arguments.
        final CacheNode node1 = this, node2 = (CacheNode) object;
        if ((n1 = node1.name) != null && n1.equals("System Cache")) {
            return 1;
        }
        // Reached only when this name isn't "System Cache"; null names skip both checks and
        // compare by size alone.
        if ((n2 = node2.name) != null && n2.equals("System Cache")) {
            return -1;
        }
        return node1.size > node2.size ? 1 : (node1.size < node2.size ? -1 : 0);
    }
}
