/*
 * Holds one page of a template: its id, name, type, background, and the render items drawn on it.
 * sortByLayer puts those items into ascending layer order.
 */
package editor.text;

import java.util.ArrayList;

public final class PageResult {
    public ArrayList<RenderItem> items;

    public String id;
    public String pageName;
    public String pageType;
    // pageName is the page's outputname; backgroundImage a file in the template folder.
    public String backgroundImage = "";
    public String backgroundColor = "";

    public PageResult() {
        this.id = "";
        this.pageName = "";
        this.pageType = "";
        this.items = new ArrayList<>();
    }

    /**
     * Groups items by layer from 0 up to the highest layer, keeping input order within each layer.
     * Items with a negative layer are dropped, and an empty list stays empty. Example: layers
     * 2,0,2,1 become 0,1,2,2.
     */
    public final void sortByLayer() {
        int maxLayer = -1;
        for (RenderItem item : this.items) {
            int itemLayer = item.layer;
            if (itemLayer > maxLayer) {
                maxLayer = itemLayer;
            }
        }

        ArrayList<RenderItem> out = new ArrayList<>();
        for (int layer = 0; layer <= maxLayer; ++layer) {
            for (RenderItem item : items) {
                if (item.layer == layer) {
                    out.add(item);
                }
            }
        }
        this.items = out;
    }
}
