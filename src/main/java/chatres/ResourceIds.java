package chatres;

import app.R;

/** The view ids of ConversationAdapter's row, as R values. */
public abstract class ResourceIds {
    public static final int avatarView = R.id.avatarView;
    public static final int contentTv = R.id.contentTv;
    public static final int nameTv = R.id.nameTv;
    public static final int timeTv = R.id.timeTv;
}
