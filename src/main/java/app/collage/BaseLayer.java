/*
 * Abstract base for page layers, holding a public index and private Camera, Matrix and Paint
 * objects.
 */
package app.collage;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.Paint;

public abstract class BaseLayer {

    public int index;

    private Camera camera = new Camera();
    private Matrix tempMatrix = new Matrix();
    private Paint tempCachePaint = new Paint();
}
