package resources;

/** The view id that TextItemBinding binds, as its R value. */
public abstract class BindingIds {
    public static final int textView = R.id.textView;
}
