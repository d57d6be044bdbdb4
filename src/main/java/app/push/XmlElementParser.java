package app.push;

import apkmanager.stringen.v1.H5d5ace47;

import com.xiaomi.push.g5_2;
import com.xiaomi.push.h5_2;
import com.xiaomi.push.l5_2;
import com.xiaomi.push.y4_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlElementParser implements g5_2 {
    public static y4_2 parseElement(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        if (xmlPullParser.getEventType() != 2) {
            return null;
        }
        String name = xmlPullParser.getName();
        String namespace = xmlPullParser.getNamespace();
        int attributeCount = xmlPullParser.getAttributeCount();
        String[] attributeValues = null;
        List<y4_2> children;
        String[] attributeNames = null;
        String text = null;
        children = null;

        if (xmlPullParser.getAttributeCount() > 0) {
            attributeNames = new String[attributeCount];
            attributeValues = new String[attributeCount];
            for (int i = 0; i < xmlPullParser.getAttributeCount(); i++) {
                attributeNames[i] = xmlPullParser.getAttributeName(i);
                attributeValues[i] = l5_2.e(xmlPullParser.getAttributeValue(i));
            }
        }
        while (true) {
            int next = xmlPullParser.next();
            if (next != 3) {
                if (next != 4) {
                    if (next == 2) {
                        if (children == null) {
                            children = new ArrayList<>();
                        }
                        y4_2 child = parseElement(xmlPullParser);
                        if (child != null) {
                            children.add(child);
                        }
                    }
                } else {
                    text = xmlPullParser.getText().trim();
                }
            } else {
                return new y4_2(name, namespace, attributeNames, attributeValues, text, children);
            }
        }
    }

    public void register() {
        h5_2.a().e(
                H5d5ace47._se_v1("").intern(),

                H5d5ace47._se_v1("").intern(), this);
    }

    // Entry point of the g5_2 provider: skips to the first start tag and parses it
    public y4_2 c(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        while (true) {
            int eventType = xmlPullParser.getEventType();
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
