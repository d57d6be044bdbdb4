/*
 * Copies of R.layout ids under the names that the res-family bindings use, so they refer to
 * layouts through this class. Most constants are named after their layout file, but contactItem,
 * contactList, groupSettings, refreshList and userInfo are not, and similar names can point at
 * different layouts.
 */
package res;

import app.R;

/** Layouts of the res-family bindings, as R values. */
public abstract class LayoutIds {
    public static final int avatar_item = R.layout.avatar_item;
    public static final int chat_list = R.layout.chat_list;
    public static final int contact_detail = R.layout.contact_detail;
    public static final int contact_item = R.layout.contact_item;
    /**
     * Not the same layout as contact_item above: this one is contact_item_card.
     */
    public static final int contactItem = R.layout.contact_item_card;
    public static final int contactList = R.layout.contact_list;
    public static final int edit_form = R.layout.edit_form;
    public static final int groupSettings = R.layout.group_settings;
    public static final int image_item = R.layout.image_item;
    public static final int main = R.layout.main;
    public static final int message_item2 = R.layout.message_item2;
    public static final int profile_header = R.layout.profile_header;
    public static final int refresh_list = R.layout.refresh_list;
    /**
     * refreshList holds refresh_list_search, while refresh_list above holds refresh_list.
     */
    public static final int refreshList = R.layout.refresh_list_search;
    public static final int search = R.layout.search;
    public static final int user_profile = R.layout.user_profile;
    public static final int userInfo = R.layout.user_info;
}
