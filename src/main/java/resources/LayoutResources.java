package resources;

/** The text row layout of TextItemBinding, as its R value. */
public abstract class LayoutResources {
    public static final int textItem = R.layout.text_item;
}
