// Stand-in for the push SDK's XMPP extension element (obfuscated name y4_2): name, namespace, attributes, text and
// child elements, as a plain tree.
package com.xiaomi.push;

import java.util.List;

public class y4_2 {
    public final String name;
    public final String namespace;
    public final String[] attributeNames;
    public final String[] attributeValues;
    public final String text;
    public final List<y4_2> children;

    public y4_2(String name, String namespace, String[] attributeNames, String[] attributeValues, String text,
            List<y4_2> children) {
        this.name = name;
        this.namespace = namespace;
        this.attributeNames = attributeNames;
        this.attributeValues = attributeValues;
        this.text = text;
        this.children = children;
    }
}
