package gallery;

/** One photo slot of the picker; currentIndex is the slot the next tapped photo fills. */
public final class PhotoItem {
    public static int currentIndex;
    public boolean selected;
    public String path = "";
}
