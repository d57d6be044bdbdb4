/*
 * Keeps key-value entries in a doubly linked list in insertion order and offers ascending,
 * descending and add-tolerant iterators, all of which survive removals made while they run. Every
 * iterator handed out is recorded in a weak map, and remove first tells each of them about the
 * node being removed so they can move their cursors, and only then unlinks it. Lookup is a linear
 * scan from head that subclasses may replace. Stored entries never change value, and equals and
 * hashCode are computed from the entries in list order. The size counter is kept by addNode and
 * remove.
 */
package app.collect;

import apkmanager.stringen.v1.StringDecoder;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap implements Iterable {
    /**
     * First and oldest node, null when the map is empty; tail is the newest.
     */
    Node head;
    /**
     * Live iterators, used as a set of removal listeners; weak keys let an abandoned iterator be
     * garbage-collected without unregistering. The Boolean values carry no meaning.
     */
    private final WeakHashMap iterators = new WeakHashMap();
    private int size = 0;
    private Node tail;

    public Map.Entry eldest() {
        return this.head;
    }

    public Iterator descendingIterator() {
        DescendingIterator iterator = new DescendingIterator(this.tail, this.head);
        this.iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }

    protected Node findEntry(Object key) {
        Node node;
        // Compares using the stored key's equals, stopping at the first match; running past the
        // tail leaves node null, so an empty map or an absent key returns null.
        for (node = this.head; (node != null) && !node.key.equals(key); node = node.next) {
        }

        return node;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SafeIterableMap)) {
            return false;
        } else {
            SafeIterableMap otherMap = (SafeIterableMap) other;
            // Differing sizes fail fast without iterating.
            if (this.size() != otherMap.size()) {
                return false;
            } else {
                Iterator iterator = this.iterator();
                Iterator otherIterator = otherMap.iterator();

                // Entries are compared pairwise in list order, so two maps with the same entries
                // inserted in a different order are not equal.
                while (iterator.hasNext() && otherIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Object otherEntry = otherIterator.next();
                    if ((entry == null) && (otherEntry != null)) {
                        return false;
                    }

                    if (entry != null && !entry.equals(otherEntry)) {
                        return false;
                    }
                }

                // Equal only if both iterators run out together.
                return !iterator.hasNext() && !otherIterator.hasNext();
            }
        }
    }

    public SafeIterableMap.IteratorWithAdditions iteratorWithAdditions() {
        var iterator = new SafeIterableMap.IteratorWithAdditions();
        this.iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }

    @Override
    public int hashCode() {
        Iterator iterator = this.iterator();

        int hash;
        // Sums each entry's hash, so two entries hashing to 3 and 5 give 8; equal maps have the
        // same entries and therefore the same sum.
        for (hash = 0; iterator.hasNext(); hash += ((Map.Entry) iterator.next()).hashCode()) {
        }

        return hash;
    }

    public Map.Entry newest() {
        return this.tail;
    }

    @Override
    public Iterator iterator() {
        AscendingIterator iterator = new AscendingIterator(this.head, this.tail);
        this.iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }

    /**
     * Appends at the tail without checking for an existing key, so callers go through putIfAbsent
     * to avoid duplicates. On an empty map the new node becomes both head and tail.
     */
    Node addNode(Object key, Object value) {
        var node = new Node(key, value);
        this.size++;
        if (this.tail == null) {
            this.head = node;
            this.tail = node;
        } else {
            Node oldTail = this.tail;
            oldTail.next = node;
            node.previous = oldTail;
            this.tail = node;
        }

        return node;
    }

    /**
     * An existing value is returned and left in place; a null result means the pair was appended.
     */
    public Object putIfAbsent(Object key, Object value) {
        Node existing = this.findEntry(key);
        Object result;
        if (existing != null) {
            result = existing.value;
        } else {
            this.addNode(key, value);
            result = null;
        }

        return result;
    }

    public Object remove(Object key) {
        Node found = this.findEntry(key);
        if (found == null) {
            return null;
        } else {
            this.size--;
            // Let live iterators step past the node before it is unlinked
            if (!this.iterators.isEmpty()) {
                // Listeners must run before the relinking below, because iterators read the node's
                // previous and next links to pick their new position.
                Iterator listeners = this.iterators.keySet().iterator();

                while (listeners.hasNext()) {
                    SafeIterableMap.NodeRemovalListener listener = (SafeIterableMap.NodeRemovalListener) listeners.next();
                    listener.onNodeRemoved(found);
                }
            }

            // Splices the node out: with no predecessor it was the head, with no successor it was
            // the tail, and removing the only node leaves both head and tail null.
            Node previous = found.previous;
            if (previous != null) {
                previous.next = found.next;
            } else {
                this.head = found.next;
            }

            Node next = found.next;
            if (next != null) {
                next.previous = previous;
            } else {
                this.tail = previous;
            }

            // The detached node keeps no links, so a stale reference cannot lead back into the
            // list.
            found.next = null;
            found.previous = null;
            return found.value;
        }
    }

    public int size() {
        return this.size;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        String part = StringDecoder._se_v1("").intern();
        builder.append(part);
        // Output is a prefix, each entry's toString with a separator between neighbours, then a
        // suffix.
        Iterator iterator = this.iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            part = entry.toString();
            builder.append(part);
            // Separators go only between entries, so n entries get n-1 of them.
            if (iterator.hasNext()) {
                part = StringDecoder._se_v1("").intern();
                builder.append(part);
            }
        }

        part = StringDecoder._se_v1("").intern();
        builder.append(part);
        return builder.toString();
    }

    /**
     * Common base for everything remove notifies; remove casts each registered iterator to this
     * type.
     */
    public abstract static class NodeRemovalListener {
        abstract void onNodeRemoved(SafeIterableMap.Node node);
    }

    /**
     * Mirrors AscendingIterator: it moves from tail toward head, so forward follows previous and
     * backward follows next.
     */
    private static class DescendingIterator extends SupportIterator {
        DescendingIterator(Node start, Node end) {
            super(start, end);
        }

        @Override
        Node backward(Node node) {
            return node.next;
        }

        @Override
        Node forward(Node node) {
            return node.previous;
        }
    }

    static class AscendingIterator extends SupportIterator {

        AscendingIterator(Node start, Node end) {
            super(start, end);
        }

        @Override
        Node forward(Node node) {
            return node.next;
        }

        @Override
        Node backward(Node node) {
            return node.previous;
        }
    }

    /**
     * Iterates without a fixed end: hasNext rereads head and current.next on every call, so
     * entries appended during iteration are still reached.
     */
    public class IteratorWithAdditions extends SafeIterableMap.NodeRemovalListener implements Iterator {
        private boolean beforeStart = true;
        private Node current;

        IteratorWithAdditions() {
            super();
        }

        @Override
        void onNodeRemoved(Node node) {
            // If the node under the cursor is removed, the cursor steps back to its predecessor,
            // so the next call returns the removed node's successor. If the head was removed, it
            // returns to the before-start state, and next then reads the new head.
            if (node == this.current) {
                Node previous = this.current.previous;
                this.current = previous;
                this.beforeStart = (previous == null);
            }

        }

        @Override
        public Map.Entry next() {
            // The first call returns head, which is null for an empty map; later calls follow
            // next, and once current is null it stays null.
            if (this.beforeStart) {
                this.beforeStart = false;
                this.current = SafeIterableMap.this.head;
            } else {
                Node node = this.current;
                Node following;
                if (node != null) {
                    following = node.next;
                } else {
                    following = null;
                }

                this.current = following;
            }

            return this.current;
        }

        @Override
        public boolean hasNext() {
            if (this.beforeStart) {
                return SafeIterableMap.this.head != null;
            } else if (this.current != null) {
                return this.current.next != null;
            } else {
                return false;
            }
        }
    }

    /**
     * Fixed-range iterator: current is the node to return next, and end is the last node captured
     * at creation, so nodes appended after end are not visited.
     */
    private abstract static class SupportIterator extends NodeRemovalListener implements Iterator<Map.Entry> {
        Node current;
        Node end;

        SupportIterator(Node start, Node end) {
            this.end = end;
            this.current = start;
        }

        abstract Node backward(SafeIterableMap.Node node);

        abstract Node forward(SafeIterableMap.Node node);

        private Node nextNode() {
            Node node = this.current;
            Node last = this.end;
            // Reaching end yields null, which turns hasNext false. Example: for A-B-C with end C,
            // current B gives C and current C gives null.
            if ((node != last) && (last != null)) {
                return this.forward(node);
            } else {
                return null;
            }
        }

        // Keep both cursors valid when the node they point at is removed
        @Override
        public void onNodeRemoved(SafeIterableMap.Node removed) {
            // When the iterator's only remaining node is removed, nothing is left to visit, so
            // both cursors clear.
            if ((this.end == removed) && (removed == this.current)) {
                this.end = null;
                this.current = null;
            }

            Node last = this.end;
            // A removed end moves one step back toward the start, shrinking the range instead of
            // pointing at a detached node.
            if (last == removed) {
                this.end = this.backward(last);
            }

            // A removed current advances past it while its links are still intact. Example: for
            // A-B-C with current B and end C, removing B makes current C.
            if (this.current == removed) {
                this.current = this.nextNode();
            }

        }

        @Override
        public Map.Entry next() {
            // The cursor moves past the returned node before it is handed out, so removing that
            // entry during iteration does not disturb the iterator.
            SafeIterableMap.Node node = this.current;
            this.current = this.nextNode();
            return node;
        }

        @Override
        public boolean hasNext() {
            return this.current != null;
        }
    }


    /**
     * Key and value are final and setValue throws, so after creation only the links change.
     */
    static class Node implements Map.Entry {
        Node next;
        Node previous;
        final Object key;
        final Object value;

        Node(Object key, Object value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof SafeIterableMap.Node)) {
                return false;
            } else {
                SafeIterableMap.Node otherNode = (SafeIterableMap.Node) other;
                // Links are ignored; only key and value equality count.
                return this.key.equals(otherNode.key) && this.value.equals(otherNode.value);
            }
        }

        @Override
        public Object getKey() {
            return this.key;
        }

        @Override
        public Object getValue() {
            return this.value;
        }

        @Override
        public int hashCode() {
            // Key hash XOR value hash, the Map.Entry convention, which Map.Entry implementations
            // rely on when comparing entries.
            return this.key.hashCode() ^ this.value.hashCode();
        }

        @Override
        public Object setValue(Object newValue) {
            // Stored values are never replaced, and putIfAbsent keeps the old value too.
            throw new UnsupportedOperationException(StringDecoder._se_v1("").intern());
        }

        @Override
        public String toString() {
            var builder = new StringBuilder();
            // Rendered as the key, a separator, then the value.
            builder.append(this.key);
            String separator = StringDecoder._se_v1("").intern();
            builder.append(separator);
            builder.append(this.value);
            return builder.toString();
        }
    }
}
