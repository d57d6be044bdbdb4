/*
 * Adds a hash index from each key to its list node on top of SafeIterableMap, so lookups,
 * membership checks, removals and entryBefore skip the linear walk while iteration keeps insertion
 * order. putIfAbsent and remove each update both the index and the linked list, keeping them in
 * step.
 */
package app.collect;

import java.util.HashMap;
import java.util.Map;

public class IndexedIterableMap extends SafeIterableMap {
    private final HashMap entries = new HashMap();

    public boolean contains(Object key) {
        return this.entries.containsKey(key);
    }

    @Override
    protected Node findEntry(Object key) {
        return (Node) this.entries.get(key);
    }

    @Override
    public Object putIfAbsent(Object key, Object value) {
        Node existing = this.findEntry(key);
        if (existing != null) {
            return existing.value;
        } else {
            this.entries.put(key, this.addNode(key, value));
            return null;
        }
    }

    @Override
    public Object remove(Object key) {
        Object removed = super.remove(key);
        this.entries.remove(key);
        return removed;
    }

    public Map.Entry entryBefore(Object key) {
        if (this.contains(key)) {
            return ((Node) this.entries.get(key)).previous;
        } else {
            return null;
        }
    }
}
