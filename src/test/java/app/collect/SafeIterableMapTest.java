package app.collect;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SafeIterableMapTest {

    private static SafeIterableMap filled(SafeIterableMap map) {
        for (String key : new String[]{"a", "b", "c", "d"}) map.putIfAbsent(key, key.toUpperCase());
        return map;
    }

    private static Object key(Object entry) {
        return ((Map.Entry) entry).getKey();
    }

    @Test
    public void iteratorsSurviveRemovalsAndAdditions() {
        SafeIterableMap map = filled(new SafeIterableMap());
        List<Object> seen = new ArrayList<>();
        Iterator it = map.iterator();
        seen.add(key(it.next()));
        map.remove("b");
        map.putIfAbsent("e", "E");
        seen.add(key(it.next()));
        map.remove("d");
        assertFalse(it.hasNext());
        // A plain iterator stops at the tail it started with; additions are not seen
        assertEquals(Arrays.asList("a", "c"), seen);

        seen.clear();
        Iterator withAdditions = map.iteratorWithAdditions();
        while (withAdditions.hasNext()) {
            Object k = key(withAdditions.next());
            seen.add(k);
            if (k.equals("a")) map.remove("a");
            if (k.equals("c")) map.putIfAbsent("f", "F");
        }
        assertEquals(Arrays.asList("a", "c", "e", "f"), seen);

        seen.clear();
        Iterator down = map.descendingIterator();
        while (down.hasNext()) {
            Object k = key(down.next());
            seen.add(k);
            if (k.equals("f")) map.remove("e");
        }
        assertEquals(Arrays.asList("f", "c"), seen);
        assertEquals(2, map.size());
        assertEquals("c", key(map.eldest()));
        assertEquals("f", key(map.newest()));
    }

    @Test
    public void indexedMapFindsEntriesAndTheOneBefore() {
        IndexedIterableMap map = (IndexedIterableMap) filled(new IndexedIterableMap());
        assertEquals("B", map.putIfAbsent("b", "other"));
        assertEquals("b", key(map.entryBefore("c")));
        assertNull(map.entryBefore("a"));
        assertNull(map.entryBefore("z"));

        assertEquals("B", map.remove("b"));
        assertFalse(map.contains("b"));
        assertEquals("a", key(map.entryBefore("c")));
        assertNull(map.remove("b"));
        assertTrue(map.contains("d"));
        assertEquals(3, map.size());
    }
}
