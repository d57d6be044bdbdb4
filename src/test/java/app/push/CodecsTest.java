package app.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Xml;

import com.xiaomi.push.ExtensionElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CodecsTest {
    @Test
    public void rc4EncryptsAsTheStandardCipherAndTwiceGivesBackTheInput() {
        byte[] key = "Key".getBytes(StandardCharsets.UTF_8);
        byte[] expected = {(byte) 0xBB, (byte) 0xF3, 0x16, (byte) 0xE8, (byte) 0xD9, 0x40, (byte) 0xAF, 0x0A,
                (byte) 0xD3};
        byte[] encrypted = Rc4.crypt(key, "Plaintext");
        assertArrayEquals(expected, encrypted);
        assertArrayEquals("Plaintext".getBytes(StandardCharsets.UTF_8), Rc4.cryptBytes(key, encrypted));
        byte[] buffer = "xxPlaintext".getBytes(StandardCharsets.UTF_8);
        Rc4.cryptRange(key, buffer, true, 2, 9);
        assertEquals(0xBB, Rc4.toUnsigned(buffer[2]));
        assertArrayEquals(expected, Rc4.cryptRange(key, "xxPlaintext".getBytes(StandardCharsets.UTF_8), false, 2, 9));
        try {
            Rc4.cryptRange(key, buffer, false, 5, 9);
            throw new AssertionError("out of range");
        } catch (IllegalArgumentException expectedError) {
            // refused
        }
    }

    @Test
    public void joinWithSeparatorAndToUnsigned() {
        assertEquals("ab_cd", new String(Rc4.joinWithSeparator("ab", "cd"), StandardCharsets.UTF_8));
        assertEquals(255, Rc4.toUnsigned((byte) -1));
        assertEquals(127, Rc4.toUnsigned((byte) 127));
    }

    @Test
    public void idGeneratorGivesUniqueIdsUnderOnePrefix() throws Exception {
        String first = IdGenerator.next();
        assertEquals(4, first.length() - String.valueOf(Long.parseLong(first.substring(4))).length());
        Set<String> ids = ConcurrentHashMap.newKeySet();
        ExecutorService pool = Executors.newFixedThreadPool(4);
        for (int n = 0; n < 4000; n++) {
            pool.execute(() -> ids.add(IdGenerator.next()));
        }
        pool.shutdown();
        assertTrue(pool.awaitTermination(30, TimeUnit.SECONDS));
        assertEquals(4000, ids.size());
        assertTrue(ids.iterator().next().startsWith(first.substring(0, 4)));
    }

    @Test
    public void xmlElementParserBuildsTheElementTree() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader("<?xml version='1.0'?><a xmlns='ns' k='v'><b>  text </b><c x='1' y='2'/></a>"));
        ExtensionElement root = new XmlElementParser().parseExtension(parser);
        assertEquals("a", root.name);
        assertEquals("ns", root.namespace);
        assertArrayEquals(new String[]{"k"}, root.attributeNames);
        assertArrayEquals(new String[]{"v"}, root.attributeValues);
        assertEquals(2, root.children.size());
        assertEquals("text", root.children.get(0).text);
        assertNull(root.children.get(0).children);
        assertArrayEquals(new String[]{"1", "2"}, root.children.get(1).attributeValues);
        assertNull(XmlElementParser.parseElement(parser));
    }
}
