/*
 * Copies of R.layout ids under the names that the resources-family bindings use. R has no import,
 * so it is this package's R class, as in BindingIds. Some names are camel case, e.g.
 * contactsSideBar for contacts_side_bar.
 */
package resources;

/** Layouts of the resources-family bindings, as R values. */
public abstract class LayoutIds {
    public static final int contactsSideBar = R.layout.contacts_side_bar;
    public static final int input_field = R.layout.input_field;
    public static final int list = R.layout.list;
    public static final int profile_edit = R.layout.profile_edit;
    public static final int refresh_list2 = R.layout.refresh_list2;
    public static final int search_bar = R.layout.search_bar;
    public static final int searchList = R.layout.search_list;
    public static final int settings = R.layout.settings;
    public static final int single_input = R.layout.single_input;
    public static final int switcherList = R.layout.switcher_list;
    public static final int titled_list2 = R.layout.titled_list2;
}
