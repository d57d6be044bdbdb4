/*
 * Builds a minimal serialized package fragment, made of a version header followed by a protobuf
 * message. It checks that readPackageFragment parses the message when the version is accepted and
 * returns a null fragment when it is not.
 */
package app.metadata2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public class PackageFragmentReaderTest {
    private static byte[] fragment(int... version) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The header is the number of version parts, then each part as a 4-byte big-endian int.
        out.writeInt(version.length);
        for (int v : version) out.writeInt(v);
        // PackageFragment { strings (1): StringTable { string (1): "kotlin", "Any" } }
        out.write(new byte[]{0x0A, 13, 0x0A, 6, 'k', 'o', 't', 'l', 'i', 'n', 0x0A, 3, 'A', 'n', 'y'});
        return bytes.toByteArray();
    }

    @Test
    public void readsACompatibleFragment() throws Exception {
        // Version 1.0.5 is accepted, and entry 1 of the string table reads back as "Any".
        Pair<ProtoBuf.PackageFragment, BinaryVersion> read = PackageFragmentReaderKt.readPackageFragment(new ByteArrayInputStream(fragment(1, 0, 5)));
        assertEquals("Any", read.getFirst().getStrings().getString(1));
    }

    @Test
    public void refusesAnIncompatibleVersion() throws Exception {
        // Versions 2.0.0, 1.1.0 and 0.0.7 each give a null fragment, while 1.0.5 above passes.
        assertNull(PackageFragmentReaderKt.readPackageFragment(new ByteArrayInputStream(fragment(2, 0, 0))).getFirst());
        assertNull(PackageFragmentReaderKt.readPackageFragment(new ByteArrayInputStream(fragment(1, 1, 0))).getFirst());
        assertNull(PackageFragmentReaderKt.readPackageFragment(new ByteArrayInputStream(fragment(0, 0, 7))).getFirst());
    }
}
