package load;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** A cache key: writes what identifies it into a digest. */
public interface Key {
    Charset CHARSET = StandardCharsets.UTF_8;

    void updateDigest(MessageDigest messageDigest);
}
