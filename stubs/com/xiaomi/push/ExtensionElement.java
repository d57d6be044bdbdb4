// Stand-in for the push SDK's XMPP extension element: name, namespace, attributes, text and
// child elements, as a plain tree.
package com.xiaomi.push;

import java.util.List;

public class ExtensionElement {
    public final String name;
    public final String namespace;
    public final String[] attributeNames;
    public final String[] attributeValues;
    public final String text;
    public final List<ExtensionElement> children;

    public ExtensionElement(String name, String namespace, String[] attributeNames, String[] attributeValues, String text,
            List<ExtensionElement> children) {
        this.name = name;
        this.namespace = namespace;
        this.attributeNames = attributeNames;
        this.attributeValues = attributeValues;
        this.text = text;
        this.children = children;
    }
}
