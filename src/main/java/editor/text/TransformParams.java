package editor.text;

import java.util.ArrayList;

public final class TransformParams {
    public float x;
    public float y;
    public float width;
    public float height;
    public float scale;

    public int index;
    // A keyframe of an animated layer: its value (x, y, scale, alpha or angle) or its crop rect.
    public float value;
    public float left;
    public float top;

    /**
     * Sets only index and x. y, width, height and scale stay 0.
     */
    public TransformParams(int index, float val) {
        new ArrayList<>();
        this.index = index;
        this.x = val;
    }

    /**
     * The arguments go in order to y, width, height and scale, whatever the parameter names say. x
     * stays 0.
     */
    public TransformParams(int index, float val, float val2, float width, float scale) {
        new ArrayList<>();
        this.index = index;
        this.y = val;
        this.width = val2;
        this.height = width;
        this.scale = scale;
    }

    /**
     * Returns the first item with index 0, or null if there is none.
     */
    public static TransformParams findOrigin(ArrayList<TransformParams> list) {
        for (TransformParams item : list) {
            if (item.index == 0) return item;
        }
        return null;
    }
}
