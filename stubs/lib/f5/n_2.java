// Stand-in for Google ExoPlayer's ExtractorsFactory (R8 package f5): d is createExtractors(uri,
// headers).
package f5;

import android.net.Uri;
import java.util.Map;

public interface n_2 {
    i_2[] d(Uri uri, Map map);
}
