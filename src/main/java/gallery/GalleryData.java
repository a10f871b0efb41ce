package gallery;

import java.util.ArrayList;

/** The photo slots of the picker (one per photo the template takes). */
public final class GalleryData {
    public static ArrayList<PhotoItem> items = new ArrayList<>();
}
