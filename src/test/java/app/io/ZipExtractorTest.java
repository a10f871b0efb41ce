/*
 * Builds small zip files on the fly and checks what unzip writes. It also checks that an entry
 * whose name leads out of the target is refused.
 */
package app.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipExtractorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Takes alternating entry names and UTF-8 texts; an odd count would fail on the missing text.
     */
    private File zip(String... namesAndTexts) throws IOException {
        File f = tmp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return f;
    }

    /**
     * Reads a file relative to the target directory; a missing file throws NoSuchFileException.
     */
    private static byte[] read(File dir, String name) throws IOException {
        return Files.readAllBytes(new File(dir, name).toPath());
    }

    @Test
    public void unzipWritesEveryEntryUnderTheTarget() throws IOException {
        // pack_ is not created beforehand, so unzip must make it, and the nested "edit/x.lyson"
        // needs its subfolder as well.
        File dest = new File(tmp.getRoot(), "pack_");
        ZipExtractor.unzip(zip("setting.lyson", "{\"layer\":[]}", "l1.png", "png", "edit/x.lyson", "x").getPath(), dest.getPath());
        assertArrayEquals("{\"layer\":[]}".getBytes(StandardCharsets.UTF_8), read(dest, "setting.lyson"));
        assertArrayEquals("png".getBytes(StandardCharsets.UTF_8), read(dest, "l1.png"));
        assertArrayEquals("x".getBytes(StandardCharsets.UTF_8), read(dest, "edit/x.lyson"));
    }

    @Test
    public void anEntryLeadingOutOfTheTargetIsRefused() throws IOException {
        File dest = new File(tmp.getRoot(), "pack_");
        try {
            // "../evil.txt" resolves to the temporary root, beside the target.
            ZipExtractor.unzip(zip("../evil.txt", "x").getPath(), dest.getPath());
            fail();
        } catch (IOException expected) {
            // The IOException must come before anything is written outside pack_.
            assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
        }
    }
}
