/*
 * Tests how CollageRenderer loads an edit.lyson template written to a temporary folder, and the
 * text it chooses for each element. template() writes one page: the fixed inputs (name t1, date
 * t2, choice t3), one photo mask m1 and the given mask and text settings, then loads it. set()
 * fills an input, page() rebuilds the pages from the current inputs without drawing, and label()
 * reads an element's resulting text. One test also runs a full render to a PNG.
 */
package collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import editor.text.FieldItem;
import editor.text.PageResult;
import editor.text.RenderItem;

/** The template renderer: edit.lyson's inputs, the rules that pick each element's text, the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollageRendererTest {
    /**
     * A new empty folder for each test, used as the renderer's base path.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Three inputs: a name with sample "John" and at most 15 characters, a date control, and a
     * spinner whose options are Mom, Dad and Friend.
     */
    private static final String INPUTS = "\"textinputs\":["
            + "{\"srno\":1,\"textid\":\"t1\",\"textkey\":\"#NAME#\",\"textlable\":\"Name\",\"textsample\":\"John\",\"textsampleval\":\"John\",\"textinputcontrol\":\"\",\"textinputtype\":\"textPersonName\",\"textmaxchar\":15,\"textCase\":\"\"},"
            + "{\"srno\":2,\"textid\":\"t2\",\"textkey\":\"#DATE#\",\"textlable\":\"Date\",\"textsample\":\"\",\"textsampleval\":\"-\",\"textinputcontrol\":\"date\",\"textinputtype\":\"\",\"textmaxchar\":10,\"textCase\":\"\"},"
            + "{\"srno\":3,\"textid\":\"t3\",\"textkey\":\"#REL#\",\"textlable\":\"Relation\",\"textsample\":\"Mom:Dad:Friend\",\"textsampleval\":\"\",\"textinputcontrol\":\"spinnerid\",\"textinputtype\":\"\",\"textmaxchar\":10,\"textCase\":\"\"}]";

    private CollageRenderer renderer;
    private String dir;

    @Before
    public void setUp() {
        // Ends with "/" because file names are appended to it directly.
        dir = tmp.getRoot().getAbsolutePath() + "/";
        renderer = CollageRenderer.getInstance(RuntimeEnvironment.getApplication());
        // The renderer is pointed at this test's folder, and both listeners are cleared, so only a
        // listener a test sets is called.
        renderer.basePath = dir;
        renderer.callback = null;
        renderer.configListener = null;
    }

    /** One page: the inputs above, the given mask settings and text elements. */
    private void template(String masks, String texts) throws Exception {
        // One mask input plus the three text inputs gives the 4 items checked later.
        String json = "{\"width\":720,\"height\":1280,\"nophoto\":\"1\","
                + "\"maskinputs\":[{\"srno\":4,\"maskid\":\"m1\",\"maskimg\":\"\",\"maskover\":\"\",\"masklable\":\"Photo\",\"photoid\":\"1\",\"hs_bgremove\":true,\"hs_bgremovetype\":\"face\"}],"
                + INPUTS + ",\"texteffect\":[{\"outputname\":\"wallpaper.png\",\"background\":\"\",\"backgroundcolor\":\"#000000\","
                + "\"masksettings\":[" + masks + "],\"textsettings\":[" + texts + "]}]}";
        try (FileWriter w = new FileWriter(dir + "edit.lyson")) {
            w.write(json);
        }
        // Loads with true here; page() reloads with false.
        CollageRenderer.loadConfig(renderer, dir, true);
    }

    private static String text(int id, String text, String extra) {
        // Each element is placed at texttop id × 50, so id 2 sits at 100; extra is inserted raw
        // and must start with a comma.
        return "{\"custextid\":\"" + id + "\",\"text\":\"" + text + "\",\"textsize\":40,\"textcolor\":\"#ffffff\",\"textleft\":10,\"texttop\":" + (id * 50) + extra + "}";
    }

    private void set(String id, String value) {
        // Finds the input by its id among maskItems and sets its value.
        FieldItem.findById(id, renderer.maskItems).value = value;
    }

    /** Builds the pages from the inputs as they are now, as a render does. */
    private PageResult page() {
        // Refills the queue from the current inputs as a render does, then reloads without the
        // first-load flag and returns the first page.
        renderer.renderQueue.clear();
        renderer.renderQueue.addAll(renderer.maskItems);
        renderer.renderQueue.addAll(renderer.placeholderItems);
        CollageRenderer.loadConfig(renderer, dir, false);
        return renderer.pageResults.get(0);
    }

    private static String label(PageResult page, int id) {
        for (RenderItem item : page.items) {
            // Only locked items count; null means the element was left off the page.
            if (item.locked && item.id == id) return item.label;
        }
        return null;
    }

    @Test
    public void rendersThePageWithTheEnteredTextAndPhoto() throws Exception {
        // A blank 40 × 30 PNG is enough to stand as the photo for m1.
        BufferedImage photo = new BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB);
        ImageIO.write(photo, "png", new File(dir + "m1_val.png"));
        // The mask is placed at left 5, top 6, scale 100; text 1 fills #NAME# from input t1.
        template("{\"cusmaskid\":\"20\",\"isedited\":true,\"maskinputid\":\"m1\",\"maskleft\":5,\"masktop\":6,\"maskscale\":100}",
                text(1, "Hello #NAME#", ",\"textinputids\":\"t1\""));
        assertEquals(4, renderer.maskItems.size());
        set("t1", "Ann");
        FieldItem.findById("m1", renderer.maskItems).photoFile = "m1_val.png";
        CountDownLatch done = new CountDownLatch(1);
        renderer.callback = new CollageRenderer.RenderListener() {
            @Override
            public void onRenderComplete() {
                done.countDown();
            }

            @Override
            public void onRenderError(String message) {
            }
        };
        // The render runs asynchronously; each 50 ms wait is followed by an idle of the main
        // looper, up to 200 rounds (about 10 s), so callbacks posted there run.
        renderer.startRenderTask();
        for (int i = 0; i < 200 && !done.await(50, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, done.getCount());
        assertTrue(new File(dir + "wallpaper.png").length() > 0);
        PageResult page = renderer.pageResults.get(0);
        assertEquals("Hello Ann", label(page, 1));
        RenderItem photoLayer = page.items.get(0);
        // The photo layer keeps its file name in fontName, and its x position is the mask's left
        // of 5.
        assertEquals("m1_val.png", photoLayer.fontName);
        assertEquals(5, photoLayer.imageDrawX);
        assertNotNull(photoLayer.imagePaint);
        assertNotNull(page.items.get(1).bitmapPaint);
    }

    @Test
    public void conditionsHideElementsUntilTheirFieldsAreFilled() throws Exception {
        // "t1|t2" shows once either input is filled, "t1&t2" only once both are, and "t1" once t1
        // is.
        template("", text(1, "either", ",\"skipvalueoninput\":\"t1|t2\"") + "," + text(2, "both", ",\"skipvalueoninput\":\"t1&t2\"")
                + "," + text(3, "name", ",\"skipvalueoninput\":\"t1\""));
        // With nothing entered, all three are hidden.
        PageResult empty = page();
        assertNull(label(empty, 1));
        assertNull(label(empty, 2));
        assertNull(label(empty, 3));
        set("t1", "Ann");
        // With t1 filled, elements 1 and 3 show and element 2 still waits for t2.
        PageResult one = page();
        assertEquals("either", label(one, 1));
        assertNull(label(one, 2));
        assertEquals("name", label(one, 3));
        set("t2", "25-12-2024");
        assertEquals("both", label(page(), 2));
    }

    @Test
    public void formulasTakeTheirTextFromTheInputs() throws Exception {
        // Traced: t3 = "1" picks "Dad" (counting from 0); latter:0 of "a$b lee" is "a"; word:1 is
        // "lee", since words split on the space; upper case gives "HI A$B LEE"; 25-12-2024 gives
        // "25 Dec 2024" and "Wednesday".
        template("", text(10, "selecetbyinput()#t3#Mom:Dad:Friend", "") + "," + text(11, "getdate()#yyyy#Year VAL", "")
                + "," + text(12, "selecttext()#t1#latter:0#<VAL>.", "") + "," + text(13, "selecttext()#t1#word:1#[<VAL>]", "")
                + "," + text(14, "Hi #NAME#", ",\"textinputids\":\"t1\",\"textCase\":\"upper\"")
                + "," + text(15, "#DATE#", ",\"textinputids\":\"t2\",\"dateformat\":\"dd MMM yyyy\"")
                + "," + text(16, "#DATE#", ",\"textinputids\":\"t2\",\"dateformat\":\"weekday\""));
        set("t1", "a$b lee");
        set("t2", "25-12-2024");
        set("t3", "1");
        PageResult page = page();
        assertEquals("Dad", label(page, 10));
        // getdate() uses the current year, so the expected value is computed when the test runs.
        assertEquals("Year " + Calendar.getInstance().get(Calendar.YEAR), label(page, 11));
        assertEquals("a.", label(page, 12));
        assertEquals("[lee]", label(page, 13));
        assertEquals("HI A$B LEE", label(page, 14));
        assertEquals("25 Dec 2024", label(page, 15));
        assertEquals("Wednesday", label(page, 16));
    }

    @Test
    public void theLastWordAndASubstringToTheEndAreTaken() throws Exception {
        // word:N takes the last word, "lee"; substring:2:7 of "a$b lee" takes characters 2 to 6,
        // "b lee".
        template("", text(1, "selecttext()#t1#word:N#[<VAL>]", "") + "," + text(2, "selecttext()#t1#substring:2:7#<VAL>", ""));
        set("t1", "a$b lee");
        PageResult page = page();
        assertEquals("[lee]", label(page, 1));
        assertEquals("b lee", label(page, 2));
    }

    @Test
    public void aConfigWithAnEmptyPhotoCountLoads() throws Exception {
        template("", "");
        Path config = new File(dir + "edit.lyson").toPath();
        // Blanks the photo count in the saved file, then reloads it from scratch.
        Files.write(config, new String(Files.readAllBytes(config)).replace("\"nophoto\":\"1\"", "\"nophoto\":\"\"").getBytes());
        // Cleared first, so the count reflects only the reload.
        renderer.maskItems.clear();
        CollageRenderer.loadConfig(renderer, dir, true);
        // The load must still yield the mask and the three inputs.
        assertEquals(4, renderer.maskItems.size());
    }

    @Test
    public void anEmptyTextInputShowsItsSampleAndAnEmptyDateNothing() throws Exception {
        template("", text(1, "Hi #NAME#", ",\"textinputids\":\"t1\"") + "," + text(2, "#DATE#", ",\"textinputids\":\"t2\""));
        PageResult page = page();
        // An empty name falls back to its sample "John", while an empty date hides its element.
        assertEquals("Hi John", label(page, 1));
        assertNull(label(page, 2));
    }
}
