// Stand-in for the push SDK's thrift cloud-config command: the items it sets or deletes.
package com.xiaomi.push;

import java.util.ArrayList;
import java.util.List;

public class ConfigCommand {
    public List<ConfigItem> items = new ArrayList<>();

    public List<ConfigItem> getItems() {
        return this.items;
    }
}
