/*
 * Menu item carrying a Filter that decides, from a map of values, whether something matches.
 */
package dialogs;

import java.util.HashMap;

public class FilterMenuItem extends MenuItem {
    public Filter filter;
    public interface Filter {
        boolean matches(HashMap values);
    }
    public FilterMenuItem(Filter filter) {
        this.filter = filter;

    }
}
