package app.collect;

import java.util.HashMap;
import java.util.Map;

public class IndexedIterableMap extends SafeIterableMap {
    private final HashMap entries = new HashMap();

    public boolean contains(Object key) {
        var entryMap = this.entries;
        return entryMap.containsKey(key);
    }

    @Override
    protected Node findEntry(Object key) {
        return (Node) this.entries.get(key);
    }

    @Override
    public Object putIfAbsent(Object key, Object value) {
        Object existing = this.findEntry(key);
        if (existing != null) {
            return ((Node) existing).value;
        } else {
            HashMap entryMap = this.entries;
            Node added = this.addNode(key, value);
            entryMap.put(key, added);
            return null;
        }
    }

    @Override
    public Object remove(Object key) {
        Object removed = super.remove(key);
        var entryMap = this.entries;
        entryMap.remove(key);
        return removed;
    }

    public Map.Entry entryFor(Object key) {
        if (this.contains(key)) {
            return ((Node) this.entries.get(key)).previous;
        } else {
            return null;
        }
    }
}
