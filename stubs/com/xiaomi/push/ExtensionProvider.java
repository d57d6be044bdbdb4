// Stand-in for the push SDK's XMPP extension-element provider interface.
package com.xiaomi.push;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public interface ExtensionProvider {
    ExtensionElement parseExtension(XmlPullParser parser) throws IOException, XmlPullParserException;
}
