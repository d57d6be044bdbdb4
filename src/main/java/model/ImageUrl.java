package model;

/** An image address that Glide loads through NetworkUrlLoader. */
public class ImageUrl {
    public final String url;

    public ImageUrl(String url) {
        this.url = url;
    }
}
