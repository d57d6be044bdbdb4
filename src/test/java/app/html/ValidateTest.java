/*
 * Covers the Validate helpers in two halves. In the first, each failing check throws jsoup's
 * ValidationException, and the variants that take a message pass that text through unchanged. The
 * one exception is illegalState, which throws IllegalStateException. In the second, each check
 * gets valid input and must not throw, and notNullFormattedArgs must hand back the very object it
 * checked.
 */
package app.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.jsoup.helper.ValidationException;
import org.junit.Test;

public class ValidateTest {

    @Test
    public void badArgumentsThrowWithTheMessage() {
        assertEquals("no body", assertThrows(ValidationException.class, () -> Validate.fail("no body")).getMessage());
        assertEquals("off", assertThrows(ValidationException.class,
                () -> Validate.isTrueWithMessage(false, "off")).getMessage());
        assertEquals("empty", assertThrows(ValidationException.class,
                () -> Validate.notEmptyWithMessage("", "empty")).getMessage());
        assertEquals("a null", assertThrows(ValidationException.class,
                () -> Validate.noNullElementsWithMessage(new Object[] {"x", null}, "a null")).getMessage());
        assertEquals("missing", assertThrows(ValidationException.class,
                () -> Validate.notNullWithMessage(null, "missing")).getMessage());
        // The template "tag %d %s" filled with 3 and "missing" formats to "tag 3 missing", in the
        // same way String.format would.
        assertEquals("tag 3 missing", assertThrows(ValidationException.class,
                () -> Validate.notNullFormattedArgs(null, "tag %d %s", 3, "missing")).getMessage());
        assertThrows(ValidationException.class, () -> Validate.failIfTrue(true));
        assertThrows(ValidationException.class, () -> Validate.isTrue(false));
        // notEmpty treats null as empty, as well as "".
        assertThrows(ValidationException.class, () -> Validate.notEmpty(null));
        assertThrows(ValidationException.class, () -> Validate.notEmptyFormatted("", "name"));
        // An array whose only element is null is enough to fail.
        assertThrows(ValidationException.class, () -> Validate.noNullElements(new Object[] {null}));
        assertThrows(ValidationException.class, () -> Validate.notNullFormatted(null, "name"));
        assertThrows(ValidationException.class, () -> Validate.notNull(null));
        assertEquals("done", assertThrows(IllegalStateException.class, () -> Validate.illegalState("done")).getMessage());
    }

    @Test
    public void goodArgumentsPass() {
        // Each call here passes its condition, so reaching the end of the method is the assertion.
        Validate.failIfTrue(false);
        Validate.isTrue(true);
        Validate.isTrueWithMessage(true, "off");
        Validate.notEmpty("a");
        Validate.notEmptyFormatted("a", "name");
        Validate.notEmptyWithMessage("a", "empty");
        Validate.noNullElements(new Object[] {"a", 1});
        Validate.notNullFormatted("a", "name");
        Validate.notNullWithMessage("a", "missing");
        Validate.notNull("a");
        Object value = new Object();
        // assertSame rather than assertEquals: the argument itself must come back, not an equal
        // object.
        assertSame(value, Validate.notNullFormattedArgs(value, "%s", "x"));
    }
}
