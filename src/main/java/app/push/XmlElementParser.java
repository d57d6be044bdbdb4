/*
 * Turns an XML pull-parser stream into a tree of ExtensionElement objects and registers itself
 * with ProviderManager as the provider for a fixed element name and namespace. parseExtension
 * moves to the first start tag and hands off to parseElement. parseElement reads the tag's name,
 * namespace and unescaped attributes, then recurses into each child start tag until it reaches its
 * own end tag.
 */
package app.push;

import apkmanager.stringen.v1.H5d5ace47;

import com.xiaomi.push.ExtensionElement;
import com.xiaomi.push.ExtensionProvider;
import com.xiaomi.push.ProviderManager;
import com.xiaomi.push.XmlText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlElementParser implements ExtensionProvider {
    public static ExtensionElement parseElement(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        // 2 is XmlPullParser.START_TAG; on any other event the method returns null without moving
        // the parser.
        if (xmlPullParser.getEventType() != 2) {
            return null;
        }
        String name = xmlPullParser.getName();
        String namespace = xmlPullParser.getNamespace();
        int attributeCount = xmlPullParser.getAttributeCount();
        String[] attributeValues = null;
        List<ExtensionElement> children;
        String[] attributeNames = null;
        String text = null;
        children = null;

        // The name and value arrays are filled in parallel by index and stay null when the tag has
        // no attributes.
        if (xmlPullParser.getAttributeCount() > 0) {
            attributeNames = new String[attributeCount];
            attributeValues = new String[attributeCount];
            for (int i = 0; i < xmlPullParser.getAttributeCount(); i++) {
                attributeNames[i] = xmlPullParser.getAttributeName(i);
                attributeValues[i] = XmlText.unescape(xmlPullParser.getAttributeValue(i));
            }
        }
        // Event 3 (END_TAG) closes this element, 4 (TEXT) sets its text and 2 (START_TAG)
        // recurses. A nested call consumes its own end tag, so this loop resumes at the parent's
        // level. Other events are skipped.
        while (true) {
            int next = xmlPullParser.next();
            if (next != 3) {
                if (next != 4) {
                    if (next == 2) {
                        // The list is created only when a child tag appears, so an element with no
                        // children passes null.
                        if (children == null) {
                            children = new ArrayList<>();
                        }
                        ExtensionElement child = parseElement(xmlPullParser);
                        if (child != null) {
                            children.add(child);
                        }
                    }
                } else {
                    // Each text event replaces the previous one, so only the last trimmed text is
                    // kept: for <a>x<b/>y</a> the text is y.
                    text = xmlPullParser.getText().trim();
                }
            } else {
                return new ExtensionElement(name, namespace, attributeNames, attributeValues, text, children);
            }
        }
    }

    public void register() {
        ProviderManager.getInstance().addExtensionProvider(
                H5d5ace47._se_v1("").intern(),

                H5d5ace47._se_v1("").intern(), this);
    }

    // Entry point of the extension provider: skips to the first start tag and parses it
    public ExtensionElement parseExtension(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        while (true) {
            int eventType = xmlPullParser.getEventType();
            // 1 is END_DOCUMENT, meaning no start tag was found, so null is returned.
            if (eventType != 1) {
                if (eventType == 2) {
                    return parseElement(xmlPullParser);
                }
                xmlPullParser.next();
            } else {
                return null;
            }
        }
    }
}
