package gallery;

/** One gallery album (MediaStore bucket); albums are the same when their names are. */
public final class AlbumItem {
    public int bucketId;
    public String name;

    public AlbumItem(int bucketId, String name) {
        this.bucketId = bucketId;
        this.name = name == null ? "" : name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AlbumItem && ((AlbumItem) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
