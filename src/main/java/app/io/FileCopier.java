package app.io;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileCopier {
    private FileCopier() {
    }

    /** Copies src over dst, creating dst's folder; a failure is logged and leaves no usable dst. */
    public static void copy(File src, File dst) {
        File parent = dst.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            ZipExtractor.copy(in, out, new byte[8192]);
        } catch (IOException e) {
            Log.e("FileCopier", "copy " + src + " -> " + dst, e);
            dst.delete();
        }
    }
}
