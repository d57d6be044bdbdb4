/*
 * Reads an integer attribute through IntAttribute, using views and attribute sets from the same
 * layout resource. attributesOf walks the layout XML to the element whose android:id matches and
 * wraps the parser as that element's AttributeSet. IntAttribute then gets the view, that set and
 * two zeros. An element lacking the attribute yields Integer.MAX_VALUE, while a null set yields 0.
 */
package app.styleable;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class IntAttributeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The attributes of the layout's element with this id. */
    private AttributeSet attributesOf(int viewId) throws Exception {
        // The parser reads the same layout resource that the tests inflate, so the ids in the XML
        // match the inflated views.
        XmlResourceParser parser = context.getResources().getLayout(LayoutIds.layoutId);
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            // Passing 0 as the default means elements without an id never match a real view id.
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0) == viewId) {
                return Xml.asAttributeSet(parser);
            }
        }
        // If no element carries the id, the test fails and reports that id.
        throw new AssertionError(viewId);
    }

    @Test
    public void readsTheDeclaredIntegerOfTheInflatedView() throws Exception {
        View layout = LayoutInflater.from(context).inflate(LayoutIds.layoutId, null);
        View text = layout.findViewById(ViewIds.firstId);
        assertEquals(7, new IntAttribute(text, attributesOf(ViewIds.firstId), 0, 0).getValue());
    }

    @Test
    public void absentAttributeGivesTheDefault() throws Exception {
        View layout = LayoutInflater.from(context).inflate(LayoutIds.layoutId, null);
        // The second element is found but declares no value, which gives MAX_VALUE. With no set at
        // all, the result is 0.
        assertEquals(Integer.MAX_VALUE, new IntAttribute(layout, attributesOf(ViewIds.secondId), 0, 0).getValue());
        assertEquals(0, new IntAttribute(layout, null, 0, 0).getValue());
    }
}
