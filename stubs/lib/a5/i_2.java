// Stand-in for Google ExoPlayer's Bundleable (R8 package a5), with its Creator (a_2).
package a5;

import android.os.Bundle;

public interface i_2 {
    interface a_2 {
        i_2 fromBundle_2(Bundle bundle);
    }
}
