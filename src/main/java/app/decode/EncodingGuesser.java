/*
 * Picks a Charset for a byte array. A character-set hint wins first, and a UTF-16 byte order mark
 * returns early. Otherwise one pass tests the bytes against UTF-8, ISO-8859-1 and a multi-byte
 * fallback charset at once, and fixed priority rules then choose among the readings still valid.
 * The charsets are resolved once at class load and shared by all calls.
 */
package app.decode;

import apkmanager.stringen.v1.StringDecoder;

import com.google.zxing.DecodeHintType;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Map;

/*
 * Guesses the charset of raw bytes: byte order marks, UTF-8, ISO-8859-1 or the multi-byte fallback charset.
 */
public abstract class EncodingGuesser {

    private static final Charset defaultCharset = Charset.defaultCharset();
    public static final Charset fallbackCharset;
    public static final Charset secondaryCharset;
    private static final Charset tertiaryCharset;
    private static final boolean usesDefaultCharset;

    static {
        // Each lookup leaves its field null when the JVM does not support the name.
        Charset charset = null;
        try {
            charset = Charset.forName(StringDecoder._se_v1("").intern());
        } catch (UnsupportedCharsetException ignored) {
        }
        fallbackCharset = charset;
        charset = null;
        try {
            charset = Charset.forName(StringDecoder._se_v1("").intern());
        } catch (UnsupportedCharsetException ignored) {
        }
        secondaryCharset = charset;
        charset = null;
        try {
            charset = Charset.forName(StringDecoder._se_v1("").intern());
        } catch (UnsupportedCharsetException ignored) {
        }
        tertiaryCharset = charset;
        // True when the platform default equals the fallback or tertiary charset; it lets a valid
        // fallback reading win without needing a long run.
        usesDefaultCharset = (fallbackCharset != null && fallbackCharset.equals(defaultCharset)) ||
                /* or */ (tertiaryCharset != null && tertiaryCharset.equals(defaultCharset));
    }

    public static Charset guessEncoding(byte[] bytes, Map hints) {
        if (hints != null && hints.containsKey(DecodeHintType.CHARACTER_SET)) {
            // The hint's toString is taken as the charset name, so an unknown name makes
            // Charset.forName throw instead of falling through to guessing.
            return Charset.forName(hints.get(DecodeHintType.CHARACTER_SET).toString());
        }
        // FE FF or FF FE at the start is a UTF-16 byte order mark; arrays of two bytes or fewer
        // skip this test.
        if (bytes.length > 2 && ((bytes[0] == (byte) 0xFE && bytes[1] == (byte) 0xFF) ||
                /* or */ (bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xFE)))
            return StandardCharsets.UTF_16;
        boolean assumeISO88591 = true, maybeUtf8 = true;
        int length = bytes.length, singleByteCount = 0, multiByteCountForUtf8 = 0, lengthUtf8 = 0,
                lengthEuc = 0, fallbackSingleByteCount = 0, singleByteRun = 0, maxSingleByteRun = 0,
                doubleByteCount = 0, maxDoubleByteRun = 0;
        // A fallback charset that failed to load is ruled out from the start; the UTF-8 mark EF BB
        // BF is only recognised in arrays longer than three bytes.
        boolean maybeFallback = fallbackCharset != null,
                utf8Bom = bytes.length > 3 &&
                        ((bytes[0] & 0xFF) == 0xEF && (bytes[1] & 0xFF) == 0xBB && (bytes[2] & 0xFF) == 0xBF);
        for (int i = 0; i < length && (assumeISO88591 || maybeFallback || maybeUtf8); i++) {
            int chr = bytes[i] & 0xFF;
            if (maybeUtf8) {
                // lengthUtf8 counts continuation bytes still owed; any byte with the high bit set
                // pays one, while an ASCII byte rejects UTF-8.
                if (lengthUtf8 > 0) {
                    if ((bytes[i] & 0x80) != 0) {
                        lengthUtf8--;
                    } else {
                        maybeUtf8 = false;
                    }
                } else if ((bytes[i] & 0x80) != 0) {
                    // 110xxxxx owes one byte, 1110xxxx two and 11110xxx three, while 11111xxx and
                    // a stray 10xxxxxx reject. Example: E4 B8 AD sets lengthUtf8 to 2, the next
                    // two bytes pay it off, and multiByteCountForUtf8 becomes 1.
                    if ((bytes[i] & 0x40) == 0) {
                        maybeUtf8 = false;
                    } else {
                        lengthUtf8++;
                        if ((bytes[i] & 32) == 0) {
                            multiByteCountForUtf8++;
                        } else {
                            lengthUtf8++;
                            if ((bytes[i] & 16) != 0) {
                                lengthUtf8++;
                                if ((bytes[i] & 8) == 0) {
                                    multiByteCountForUtf8++;
                                } else {
                                    maybeUtf8 = false;
                                }
                            } else {
                                multiByteCountForUtf8++;
                            }
                        }
                    }
                }
            }
            if (assumeISO88591) {
                // Bytes 0x80 to 0x9F rule ISO-8859-1 out; 0xA0 to 0xBF, 0xD7 and 0xF7 are counted
                // in singleByteCount for the one-tenth test after the loop.
                if (chr > 0x7F && chr < 0xA0) {
                    assumeISO88591 = false;
                } else if (chr > 0x9F && (chr < 0xC0 || chr == 0xD7 || chr == 0xF7)) {
                    singleByteCount++;
                }
            }
            if (maybeFallback) {
                // While a trail byte is owed, it must lie in 0x40 to 0xFC and must not be 0x7F.
                if (lengthEuc > 0) {
                    if (chr < 0x40 || chr == 0x7F || chr > 0xFC) {
                        maybeFallback = false;
                    } else {
                        lengthEuc--;
                    }
                } else if (chr == 0x80 || chr == 0xA0 || chr > 0xEF) {
                    maybeFallback = false;
                } else if (chr > 0xA0 && chr < 0xE0) {
                    fallbackSingleByteCount++;
                    if (++singleByteRun > maxSingleByteRun) {
                        maxSingleByteRun = singleByteRun;
                    }
                    doubleByteCount = 0;
                } else if (chr > 0x7F) {
                    lengthEuc++;
                    //多字节连续计数
                    if (++doubleByteCount > maxDoubleByteRun) {
                        maxDoubleByteRun = doubleByteCount;
                    }
                    singleByteRun = 0;
                } else {
                    //多字节连续计数当出现ASCII字符时重置
                    doubleByteCount = 0;
                    singleByteRun = 0;
                }
            }
        }
        if (maybeUtf8 && lengthUtf8 > 0)
            maybeUtf8 = false;
        if (maybeFallback && lengthEuc > 0)
            maybeFallback = false;
        // Valid UTF-8 also needs the mark or at least one multi-byte character, so pure ASCII
        // never returns UTF-8 here. A sequence cut off at the end has already failed above.
        if (maybeUtf8 &&
                (utf8Bom || multiByteCountForUtf8 > 0)
        )
            return StandardCharsets.UTF_8;
        if (maybeFallback &&
                (usesDefaultCharset || maxSingleByteRun >= 3 || maxDoubleByteRun >= 3)
        )
            return fallbackCharset;
        // When both single-byte readings survive, the fallback still wins for a single run of
        // exactly two one-byte characters, or when sign bytes reach a tenth of the length.
        // Example: 20 bytes with 2 signs gives 2 * 10 >= 20; an empty array passes as 0 >= 0.
        if (assumeISO88591 && maybeFallback) {
            if (maxSingleByteRun == 2 && fallbackSingleByteCount == 2 ||
                    singleByteCount * 10 >= length) {
                return fallbackCharset;
            }
            return StandardCharsets.ISO_8859_1;
        }
        if (assumeISO88591)
            return StandardCharsets.ISO_8859_1;
        if (maybeFallback)
            return fallbackCharset;
        if (maybeUtf8)
            return StandardCharsets.UTF_8;
        return defaultCharset;
    }
}
