/*
 * Turns a JSON template into rendered page images for a photo collage. A config pass reads the
 * template and stores the canvas size in shared static fields. It then turns the template's mask
 * and text input declarations into FieldItem lists and builds one PageResult per page, whose
 * RenderItems come from image rules and text specs resolved against the current field values. A
 * render pass runs on an AsyncTask: it repeats the config pass, lets PageBuilder prepare each
 * page, applies each layer's keyframe transforms, draws the layers onto a canvas and writes the
 * page to disk. Callers set values on the objects in maskItems and placeholderItems, then call
 * startRenderTask, which copies them into renderQueue, the only list page building reads values
 * from.
 */
package collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.AsyncTask;

import app.collage.PageBuilder;
import app.imaging.ImageBlender;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

import editor.text.FieldItem;
import editor.text.PageResult;
import editor.text.RenderItem;
import editor.text.TransformParams;
import photoeditor.json.ConfigDocument;
import photoeditor.json.ElementRule;
import photoeditor.json.ElementSpec;
import photoeditor.json.MaskInput;
import photoeditor.json.PageSpec;
import photoeditor.json.TextInput;

/**
 * Collage renderer.
 * Reads edit.lyson config, processes photo masks/text fields, renders each page.
 */
public final class CollageRenderer {

    /**
     * Shared object created lazily by getInstance. The error paths of loadConfig and buildPages,
     * and the render task's completion, all report through this reference rather than through the
     * object they run on.
     */
    public static CollageRenderer instance;
    /**
     * Application context, overwritten on every getInstance call and handed to PageBuilder for
     * each page during a full render.
     */
    public Context context;

    /**
     * Receives the outcome of a full render or a config error. When triggered inside
     * RenderTask.doInBackground, both methods are called on the task's worker thread, not the UI
     * thread.
     */
    public interface RenderListener {
        void onRenderComplete();
        void onRenderError(String message);
    }

    /**
     * Told whether the template declares any editable inputs, after each config load that rebuilds
     * maskItems.
     */
    public interface ConfigListener {
        void onMasksChanged(boolean hasMasks);
    }

    /**
     * Listener for render success and failure; while it is null these reports are simply not
     * delivered.
     */
    public RenderListener callback = null;
    public ConfigListener configListener = null;
    /**
     * True once maskItems is non-empty after a mask rebuild. A template with only multi-masks
     * still sets it, because buildMaskItems puts a skip marker at the head of the list.
     */
    public boolean hasMasks = false;
    /**
     * Folder prefix for the template, its assets and the written pages. It is concatenated
     * directly with file names, so it needs a trailing separator.
     */
    public String basePath;
    /**
     * Single-mask and text fields ordered by srno, preceded by one skip marker when multi-masks
     * exist; replaced by every buildMaskItems call.
     */
    public ArrayList<FieldItem> maskItems = new ArrayList<>();
    /**
     * Fields whose values drive page building; startRenderTask refills it from maskItems and
     * placeholderItems before each full render.
     */
    public ArrayList<FieldItem> renderQueue = new ArrayList<>();
    /**
     * Multi-mask fields, kept apart from maskItems and appended to renderQueue after them.
     */
    public ArrayList<FieldItem> placeholderItems = new ArrayList<>();
    /**
     * Pages produced by the latest buildPages call; null until the first call and replaced as a
     * whole each time.
     */
    public ArrayList<PageResult> pageResults;
    /**
     * Recreated on every loadConfig and used for the randimg(), getrand() and selectline() picks.
     */
    public Random random;

    /**
     * Creates the instance on the first call only. Later calls keep the same object and its lists
     * but overwrite context with the application context of the one given.
     */
    public static CollageRenderer getInstance(Context ctx) {
        if (instance == null) instance = new CollageRenderer();
        instance.context = ctx.getApplicationContext();
        return instance;
    }

    // ─── Config Loading ────────────────────────────────────────────────────────

    /**
     * Loads edit.lyson from disk, builds mask items and page specs.
     */
    public static void loadConfig(CollageRenderer collageRenderer, String filePath, boolean updateMasks) {
        // filePath is used as a plain prefix for edit.lyson. Inputs are rebuilt only when asked,
        // but pages are always rebuilt from the renderer's renderQueue. JSON errors are reported
        // through the singleton's callback, not through the renderer passed in.
        CollageRenderer renderer = collageRenderer;
        try {
            renderer.random = new Random();
            
            // Read file content
            StringBuilder sb = new StringBuilder();
            BufferedReader br = null;
            try {
                // Lines are appended with their line breaks removed. A read failure is swallowed,
                // and parsing goes on with whatever text was collected.
                br = new BufferedReader(new FileReader(filePath + "edit.lyson"));
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
            } catch (IOException e) {
                // ignore
            } finally {
                if(br != null) {
                    try { br.close(); } catch(IOException e) {}
                }
            }

            // Width and height fall back to 720 by 1280 independently when a key is missing or
            // unreadable. The values are published in static CanvasSizeDefaults fields, which the
            // render task later uses to size every page bitmap.
            ConfigDocument template = new ConfigDocument(sb.toString());
            int canvasW = 720;
            int canvasH = 1280;
            try {
                canvasW = template.getInt("width");
            } catch (Exception e) {
                e.printStackTrace();
            }
            scene.CanvasSizeDefaults.width = canvasW;
            try {
                canvasH = template.getInt("height");
            } catch (Exception e) {
                e.printStackTrace();
            }
            scene.CanvasSizeDefaults.height = canvasH;

            // Only a rebuild pass replaces maskItems. A full render passes false and so keeps the
            // FieldItem objects whose values the user set.
            if (updateMasks) {
                renderer.hasMasks = false;
                renderer.buildMaskItems(template);
                if (renderer.maskItems.size() > 0) renderer.hasMasks = true;
                renderer.maskItems.size();
                if (renderer.configListener != null) {
                    renderer.configListener.onMasksChanged(renderer.hasMasks);
                }
            }

            // Pages are resolved against renderQueue, not maskItems, so edited values affect the
            // output only after startRenderTask has copied the items in.
            renderer.buildPages(template, filePath, renderer.renderQueue);

        } catch (JSONException e) {
            e.getMessage();
            e.printStackTrace();
            
            if (instance.callback != null) {
                instance.callback.onRenderError(e.getMessage());
            }
        }
    }

    /**
     * Builds the editable field list from three JSON arrays stored as strings under
     * multimaskinputs, maskinputs and textinputs. Each array is parsed independently, so a missing
     * or malformed one yields no items of that kind while the others still load.
     */
    public final void buildMaskItems(ConfigDocument t) {
        ArrayList<FieldItem> result = new ArrayList<>();
        // placeholderItems is replaced before parsing, so a template without multi-masks leaves it
        // empty instead of holding the previous template's items.
        placeholderItems = new ArrayList<>();

        ArrayList<MaskInput> maskList = new ArrayList<>();
        ArrayList<MaskInput> masks = new ArrayList<>();
        ArrayList<TextInput> texts = new ArrayList<>();

        try {
            JSONArray ja = new JSONArray(t.getString("multimaskinputs"));
            if (ja.length() > 0) {
                maskList = new ArrayList<>();
                for (int i = 0; i < ja.length(); i++) {
                    maskList.add(new MaskInput(ja.getJSONObject(i).toString()));
                }
            }
        } catch (Exception e) { e.printStackTrace(); }

        try {
            JSONArray ja = new JSONArray(t.getString("maskinputs"));
            if (ja.length() > 0) {
                masks = new ArrayList<>();
                for (int i = 0; i < ja.length(); i++) {
                    masks.add(new MaskInput(ja.getJSONObject(i).toString()));
                }
            }
        } catch (Exception e) { e.printStackTrace(); }

        try {
            JSONArray ja = new JSONArray(t.getString("textinputs"));
            if (ja.length() > 0) {
                texts = new ArrayList<>();
                for (int i = 0; i < ja.length(); i++) {
                    texts.add(new TextInput(ja.getJSONObject(i).toString()));
                }
            }
        } catch (Exception e) { e.printStackTrace(); }

        // Add single mask items
        for (MaskInput m : masks) {
            // Each single mask becomes a non-input field. Every key is read in its own try, so a
            // missing key falls back to its default while the rest still load: mostly an empty
            // string, false for flags, and face for hs_bgremovetype. photourl and isskip have no
            // fallback and keep the FieldItem's initial value.
            FieldItem fi = new FieldItem();
            try { fi.srNo = m.getInt("srno"); } catch (Exception e) { e.printStackTrace(); fi.srNo = 0; }
            fi.isInput = false;
            try { fi.id = m.getString("maskid"); } catch (Exception e) { e.printStackTrace(); fi.id = ""; }
            try { fi.photoSource = m.getString("maskimg"); } catch (Exception e) { e.printStackTrace(); fi.photoSource = ""; }
            try { fi.photoFallback = m.getString("maskover"); } catch (Exception e) { e.printStackTrace(); fi.photoFallback = ""; }
            try { fi.hintName = m.getString("maskhintover"); } catch (Exception e) { e.printStackTrace(); fi.hintName = ""; }
            try { fi.photoHint = m.getString("masklable"); } catch (Exception e) { e.printStackTrace(); fi.photoHint = ""; }
            try { fi.photoIndex = m.getString("photoid"); } catch (Exception e) { e.printStackTrace(); fi.photoIndex = ""; }
            try { fi.photoUrl = m.getString("photourl"); } catch (Exception e) { e.printStackTrace(); }
            try { fi.disabled = m.getBoolean("isskip"); } catch (Exception e) { e.printStackTrace(); }
            try { fi.effectName = m.getString("photoeffect"); } catch (Exception e) { e.printStackTrace(); fi.effectName = ""; }
            try { fi.effectParam = m.getString("photoname"); } catch (Exception e) { e.printStackTrace(); fi.effectParam = ""; }
            try { fi.isGray = m.getBoolean("isgray"); } catch (Exception e) { e.printStackTrace(); fi.isGray = false; }
            try { fi.isBlur = m.getBoolean("isblur"); } catch (Exception e) { e.printStackTrace(); fi.isBlur = false; }
            try { fi.editable = m.getBoolean("hs_bgremove"); } catch (Exception e) { e.printStackTrace(); fi.editable = false; }
            try { fi.photoType = m.getString("hs_bgremovetype"); } catch (Exception e) { e.printStackTrace(); fi.photoType = "face"; }
            result.add(fi);
        }

        // Add text inputs
        for (TextInput ti : texts) {
            // Text inputs are marked isInput, and textmaxchar falls back to 15 when missing. The
            // textsample string goes into options, while textsampleval becomes the sample value
            // that page building uses when a field is left blank.
            FieldItem fi = new FieldItem();
            try { fi.srNo = ti.getInt("srno"); } catch (Exception e) { e.printStackTrace(); fi.srNo = 0; }
            fi.isInput = true;
            try { fi.id = ti.getString("textid"); } catch (Exception e) { e.printStackTrace(); fi.id = ""; }
            try { fi.key = ti.getString("textkey"); } catch (Exception e) { e.printStackTrace(); fi.key = ""; }
            try { fi.label = ti.getString("textlable"); } catch (Exception e) { e.printStackTrace(); fi.label = ""; }
            try { fi.options = ti.getString("textsample"); } catch (Exception e) { e.printStackTrace(); fi.options = ""; }
            try { fi.sampleValue = ti.getString("textsampleval"); } catch (Exception e) { e.printStackTrace(); fi.sampleValue = ""; }
            try { fi.type = ti.getString("textinputcontrol"); } catch (Exception e) { e.printStackTrace(); fi.type = ""; }
            try { fi.inputType = ti.getString("textinputtype"); } catch (Exception e) { e.printStackTrace(); fi.inputType = ""; }
            try { fi.maxLength = ti.getInt("textmaxchar"); } catch (Exception e) { e.printStackTrace(); fi.maxLength = 15; }
            try { fi.format = ti.getString("textCase"); } catch (Exception e) { e.printStackTrace(); fi.format = ""; }
            try { fi.disabled = ti.getBoolean("isskip"); } catch (Exception e) { e.printStackTrace(); }
            result.add(fi);
        }

        // Add multi-masks (placeholder items)
        for (MaskInput m : maskList) {
            // Multi-masks also carry size and ratio strings but no hint or background-removal
            // settings. photoeq is read and discarded, and these items go only into
            // placeholderItems.
            FieldItem fi = new FieldItem();
            try { fi.srNo = m.getInt("srno"); } catch (Exception e) { e.printStackTrace(); fi.srNo = 0; }
            fi.isInput = false;
            try { fi.id = m.getString("maskid"); } catch (Exception e) { e.printStackTrace(); fi.id = ""; }
            try { fi.photoSource = m.getString("maskimg"); } catch (Exception e) { e.printStackTrace(); fi.photoSource = ""; }
            try { fi.maskSize = m.getString("masksize"); } catch (Exception e) { e.printStackTrace(); fi.maskSize = ""; }
            try { fi.maskRatio = m.getString("maskratio"); } catch (Exception e) { e.printStackTrace(); fi.maskRatio = ""; }
            try { fi.maskRatioSize = m.getString("maskratiosize"); } catch (Exception e) { e.printStackTrace(); fi.maskRatioSize = ""; }
            try { fi.photoFallback = m.getString("maskover"); } catch (Exception e) { e.printStackTrace(); fi.photoFallback = ""; }
            try { fi.photoHint = m.getString("masklable"); } catch (Exception e) { e.printStackTrace(); fi.photoHint = ""; }
            try { fi.photoIndex = m.getString("photoid"); } catch (Exception e) { e.printStackTrace(); fi.photoIndex = ""; }
            try { fi.photoUrl = m.getString("photourl"); } catch (Exception e) { e.printStackTrace(); }
            try { m.getString("photoeq"); } catch (Exception e) { e.printStackTrace(); }
            try { fi.disabled = m.getBoolean("isskip"); } catch (Exception e) { e.printStackTrace(); }
            try { fi.effectName = m.getString("photoeffect"); } catch (Exception e) { e.printStackTrace(); fi.effectName = ""; }
            try { fi.effectParam = m.getString("photoname"); } catch (Exception e) { e.printStackTrace(); fi.effectParam = ""; }
            try { fi.isGray = m.getBoolean("isgray"); } catch (Exception e) { e.printStackTrace(); fi.isGray = false; }
            try { fi.isBlur = m.getBoolean("isblur"); } catch (Exception e) { e.printStackTrace(); fi.isBlur = false; }
            placeholderItems.add(fi);
        }

        // Sort by srno
        ArrayList<FieldItem> vList = new ArrayList<>();
        // When multi-masks exist, a FieldItem flagged skip heads the list; this is what makes
        // hasMasks true even when there are no single masks or text inputs.
        if (placeholderItems.size() > 0) {
            FieldItem fi = new FieldItem();
            fi.skip = true;
            vList.add(fi);
        }
        if (result.size() > 0) {
            // Items are emitted by ascending srno from 0 up to the largest value, keeping input
            // order among equal numbers, where single masks come before text inputs. For srnos 2,
            // 0, 2 the order is the 0 item, then the first 2, then the second 2. Negative srnos
            // are never reached and are dropped, and the scan makes one pass over the list per
            // srno value.
            int maxSrno = -1;
            for (FieldItem fi : result) {
                if (fi.srNo > maxSrno) maxSrno = fi.srNo;
            }
            for (int i = 0; i <= maxSrno; i++) {
                for (FieldItem fi : result) {
                    if (fi.srNo == i) vList.add(fi);
                }
            }
        }
        // maskItems is replaced rather than cleared, so any reference still held to the old list
        // keeps the old items.
        maskItems = vList;
    }

    /**
     * Turns each page spec into a PageResult in this order: background, then image rules, then
     * text elements, then a sort by layer. Any exception not caught locally, such as a non-numeric
     * element id or a bad colour in wrapText, ends the whole loop. Pages already built stay in
     * pageResults, and the singleton's callback gets the message.
     */
    public final void buildPages(ConfigDocument t, String folder, ArrayList<FieldItem> renderQueue) {
        try {
            pageResults = new ArrayList<>();
            ArrayList<PageSpec> pages = t.getTextEffect();
            // With no pages, pageResults is left empty, which the render task reports as having
            // nothing to render.
            if (pages.size() <= 0) return;

            for (PageSpec ps : pages) {
                PageResult pr = new PageResult();
                pr.items = new ArrayList<>();
                pr.pageName = ps.getOutputName();

                // Resolve background image
                if (ps.getBackground().equals("")) {
                    pr.backgroundImage = ps.getBackground();
                } else if (ps.getBackground().toLowerCase().startsWith("randimg()")) {
                    // The prefix is matched case-insensitively. randimg()#a.png:b.png:c.png picks
                    // one of the three names at random; any other count of # parts leaves the
                    // background unset by this branch.
                    String[] f = ps.getBackground().split("#");
                    if (f.length == 2) {
                        String[] fn = f[1].split(":");
                        int randNo = random.nextInt(fn.length);
                        pr.backgroundImage = fn[randNo];
                    }
                } else if (ps.getBackground().toLowerCase().startsWith("selecetbyinput()")) {
                    // selecetbyinput()#fieldId#a.png:b.png uses the field's value as a zero-based
                    // index, so a value of 1 selects b.png. A missing field gives an empty
                    // background, and so does a non-numeric value or an index past the end of the
                    // list, through the catch.
                    String[] f = ps.getBackground().split("#");
                    if (f.length == 3) {
                        try {
                            FieldItem fi = FieldItem.findById(f[1], renderQueue);
                            if (fi != null) {
                                int val = Integer.parseInt(fi.getValue());
                                String[] fn = f[2].split(":");
                                pr.backgroundImage = fn[val];
                            } else {
                                pr.backgroundImage = "";
                            }
                        } catch (Exception e) {
                            pr.backgroundImage = "";
                            e.printStackTrace();
                        }
                    } else {
                        pr.backgroundImage = "";
                    }
                } else {
                    // Any other string is taken as a file name as is.
                    pr.backgroundImage = ps.getBackground();
                }

                pr.backgroundColor = ps.getBackgroundColor();
                ArrayList<ElementSpec> elms = ps.getTextSettings();
                ArrayList<ElementRule> elsrs = ps.getMaskSettings();
                elsrs.size();

                // Image rules are processed first, so their items come before the text items in
                // pr.items until the layer sort.
                for (ElementRule elr : elsrs) {
                    // Check rule visibility; a failing check still renders the element
                    try {
                        // The condition names the fields to test. id1&id2 skips when any field
                        // that is found is empty or -1. id1|id2 skips unless at least one found
                        // field has a value, so it also skips when none of them is found. A single
                        // id skips only when that field exists and is empty or -1. Otherwise,
                        // fields missing from renderQueue are ignored.
                        if (!elr.getSkipValueOnInput().equals("")) {
                            String condStr = elr.getSkipValueOnInput();
                            boolean skipElement = false;
                            if (condStr.contains("&")) {
                                String[] conds = condStr.split("&");
                                for (String cnd : conds) {
                                    FieldItem fi = FieldItem.findById(cnd, renderQueue);
                                    if (fi != null) {
                                        if (fi.getValue().equals("") || fi.getValue().equals("-1")) {
                                            skipElement = true;
                                            break;
                                        }
                                    }
                                }
                            } else if (condStr.contains("|")) {
                                String[] conds = condStr.split("\\|");
                                boolean formVisible = false;
                                for (String cnd : conds) {
                                    FieldItem fi = FieldItem.findById(cnd, renderQueue);
                                    if (fi != null) {
                                        formVisible = !(fi.getValue().equals("") || fi.getValue().equals("-1")) | formVisible;
                                    }
                                }
                                skipElement = !formVisible;
                            } else {
                                FieldItem fi = FieldItem.findById(condStr, renderQueue);
                                if (fi != null && (fi.getValue().equals("") || fi.getValue().equals("-1"))) {
                                    skipElement = true;
                                }
                            }
                            // This continue sits inside the try but still moves the outer loop on
                            // to the next rule.
                            if (skipElement) continue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Render rule element
                    RenderItem elr_0 = new RenderItem();
                    // Rule attributes are copied onto a fresh image RenderItem. Some are stored
                    // through differently named setters, such as the flip mode through setFontPath
                    // and the filter mode through setOverlayText.
                    elr_0.setIsText(false);
                    elr.getCusMaskId();
                    // A non-numeric cusMaskId throws here, outside any local try, and ends the
                    // building of this page and every later one.
                    elr_0.setId(Integer.parseInt(elr.getCusMaskId()));
                    elr_0.setImageX(elr.getMaskLeft());
                    elr_0.setImageY(elr.getMaskTop());
                    elr_0.setImageAlpha(elr.getMaskAlpha());
                    elr_0.setScalePercent(elr.getMaskScale());
                    elr_0.setFontPath(elr.getFlipMode());
                    elr_0.setRotation((int) elr.getMaskRotate());
                    elr_0.setPath(elr.getAiFilter());
                    elr_0.setTag(elr.getMaskCover());
                    elr_0.setOverlayText(elr.getFilterMode());
                    elr_0.setBlendMode(elr.getBlendMode());

                    // hasValue has the form fieldId#true or fieldId#false. The element is dropped
                    // when the flag parses as true and the field exists in renderQueue; it is kept
                    // with false, with an unknown field or with a malformed string.
                    // Boolean.parseBoolean ignores case, so TRUE also drops it.
                    boolean ruleVisible = false;
                    if (!elr.getHasValue().equals("")) {
                        String[] pp = elr.getHasValue().split("#");
                        if (pp.length == 2) {
                            String f = pp[0];
                            ruleVisible = Boolean.parseBoolean(pp[1]);
                            FieldItem fi = FieldItem.findById(f, renderQueue);
                            if (fi == null) ruleVisible = false;
                        }
                    }
                    if (ruleVisible) continue;

                    // An edited rule takes its image from the linked field. It is added only when
                    // that field has a non-empty image path; otherwise the rule contributes
                    // nothing.
                    if (elr.isEdited()) {
                        elr.getMaskInputId();
                        FieldItem fi = FieldItem.findById(elr.getMaskInputId(), renderQueue);
                        if (fi != null && !fi.getImagePath().equals("")) {
                            elr_0.setImagePath(fi.getImagePath());
                            pr.items.add(elr_0);
                        }
                    } else if (elr.getImgName().equals("")) {
                        // A rule with no image name and no edit flag is skipped.
                        continue;
                    } else if (elr.getImgName().toLowerCase().startsWith("randimg()")) {
                        // These are the same random and index pickers as for the background, but a
                        // failed pick leaves the item out instead of adding it without an image.
                        String[] f = elr.getImgName().split("#");
                        if (f.length == 2) {
                            String[] fn = f[1].split(":");
                            int randNo = random.nextInt(fn.length);
                            elr_0.setImagePath(fn[randNo]);
                            pr.items.add(elr_0);
                        }
                    } else if (elr.getImgName().toLowerCase().startsWith("selecetbyinput()")) {
                        String[] f = elr.getImgName().split("#");
                        if (f.length == 3) {
                            try {
                                FieldItem fi = FieldItem.findById(f[1], renderQueue);
                                if (fi != null) {
                                    int val = Integer.parseInt(fi.getValue());
                                    String[] fn = f[2].split(":");
                                    elr_0.setImagePath(fn[val]);
                                    pr.items.add(elr_0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (elr.getImgName().toLowerCase().startsWith("createimgoninput()")) {
                        // createimgoninput()#fieldId#x#y#mask with an optional sixth part combines
                        // the field's image with a mask file from folder, offset by x and y,
                        // through ImageBlender. The sixth part, when present and decodable, is
                        // passed as the third bitmap, otherwise null. Too few parts, bad numbers
                        // or an undecodable file leave the item out.
                        String[] f = elr.getImgName().split("#");
                        try {
                            FieldItem fi = FieldItem.findById(f[1], renderQueue);
                            if (fi != null) {
                                String bgPath = folder + fi.getImagePath();
                                int x = Integer.parseInt(f[2]);
                                int y = Integer.parseInt(f[3]);
                                String slPath = folder + f[4];
                                Bitmap bgBm = BitmapFactory.decodeFile(bgPath);
                                Bitmap slBm = BitmapFactory.decodeFile(slPath);
                                if (bgBm != null && slBm != null) {
                                    Bitmap resultBm;
                                    if (f.length == 6) {
                                        Bitmap slBMap = BitmapFactory.decodeFile(folder + f[5]);
                                        if (slBMap != null) {
                                            resultBm = ImageBlender.maskWithBitmap(bgBm, slBm, slBMap, x, y);
                                        } else {
                                            resultBm = ImageBlender.maskWithBitmap(bgBm, slBm, null, x, y);
                                        }
                                    } else {
                                        resultBm = ImageBlender.maskWithBitmap(bgBm, slBm, null, x, y);
                                    }
                                    // The result is saved in folder under the current time in
                                    // milliseconds followed by _val.png, and the item keeps that
                                    // relative name. If saving fails, the item is not added.
                                    String valImgName = System.currentTimeMillis() + "_val.png";
                                    if (ImageBlender.saveBitmap(resultBm, folder, valImgName)) {
                                        elr_0.setImagePath(valImgName);
                                        pr.items.add(elr_0);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Any other name is used directly as the image path.
                        String fc = elr.getImgName();
                        elr_0.setImagePath(fc);
                        pr.items.add(elr_0);
                    }
                }

                // elFlg true means skip, with the same &, | and single-id rules as for image rules
                // above. The local names show and show2 both feed that skip decision.
                for (ElementSpec el : elms) {
                    // Check element visibility; a failing check still renders the element
                    boolean elFlg = false;
                    try {
                        if (!el.getSkipValueOnInput().equals("")) {
                            String condStr = el.getSkipValueOnInput();
                            boolean show = false;
                            if (condStr.contains("&")) {
                                String[] conds = condStr.split("&");
                                for (String cnd : conds) {
                                    FieldItem fi = FieldItem.findById(cnd, renderQueue);
                                    if (fi != null) {
                                        if (fi.getValue().equals("") || fi.getValue().equals("-1")) {
                                            show = true;
                                            break;
                                        }
                                    }
                                }
                                elFlg = show;
                            } else if (condStr.contains("|")) {
                                String[] conds = condStr.split("\\|");
                                boolean show2 = false;
                                for (String cnd : conds) {
                                    FieldItem fi = FieldItem.findById(cnd, renderQueue);
                                    if (fi != null) {
                                        show2 = !(fi.getValue().equals("") || fi.getValue().equals("-1")) | show2;
                                    }
                                }
                                elFlg = !show2;
                            } else {
                                FieldItem fi = FieldItem.findById(condStr, renderQueue);
                                if (fi != null) {
                                    if (fi.getValue().equals("") || fi.getValue().equals("-1")) {
                                        elFlg = true;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (elFlg) continue;

                    RenderItem elr = new RenderItem();
                    elr.setIsText(true);
                    el.getCustTextId();
                    // A non-numeric text id throws and ends the page build, just like the rule id.
                    // The label starts as the raw text, which the branches below may replace; an
                    // unrecognised prefix leaves it unchanged.
                    elr.setId(Integer.parseInt(el.getCustTextId()));
                    elr.setLabel(el.getText());
                    // An element with input ids treats its text as a template in which each
                    // field's key is replaced by its value. fulllen tracks the expected label
                    // length, which later sets the wrap width.
                    elr.setHasInputs(!el.getTextInputIds().equals(""));
                    if (elr.hasInputs()) {
                        String[] splitArray = el.getTextInputIdsArray();
                        if (splitArray != null) {
                            String formula = el.getText();
                            int fulllen = el.getText().length();
                            for (int i = 0; i < splitArray.length; i++) {
                                FieldItem fi = FieldItem.findById(splitArray[i], renderQueue);
                                if (fi == null) continue;
                                String value;
                                // An empty value leaves the key in place, unless the whole text is
                                // exactly that key. In that case the label becomes empty, and the
                                // element is later dropped by the empty-label check.
                                if (fi.getValue().equals("")) {
                                    if (formula.equals(fi.getKey())) {
                                        formula = "";
                                        fulllen = 0;
                                    }
                                    continue;
                                }
                                value = fi.getValue();
                                // -1 counts as no value, and a blank value falls back to the
                                // sample only for fields with no input type. For key NAME in Hi
                                // NAME with value abc, the label becomes Hi abc. The length grows
                                // by the field's reported value length minus the key length.
                                if (value.equals("-1")) value = "";
                                if (!fi.getInputType().equals("date")) {
                                    if (value.equals("") && fi.getInputType().equals("")) {
                                        value = fi.getSampleValue();
                                    }
                                    formula = formula.replace(fi.getKey(), value);
                                    fulllen += fi.getValueLength() - fi.getKey().length();
                                    continue;
                                }
                                boolean dateFound = false;
                                try {
                                    // For date fields, the single-character sample value is the
                                    // separator: a sample of / builds the pattern dd/MM/yyyy to
                                    // parse the stored value. The element's date format then picks
                                    // the output: weekday gives an English day name, and any other
                                    // pattern reformats the date. With no element format, or when
                                    // parsing fails, the raw value replaces the key below.
                                    if (fi.getSampleValue().length() == 1) {
                                        SimpleDateFormat sdf = new SimpleDateFormat("dd" + fi.getSampleValue() + "MM" + fi.getSampleValue() + "yyyy");
                                        Date date = sdf.parse(value);
                                        if (!el.getDateFormat().equals("")) {
                                            if (el.getDateFormat().equals("weekday")) {
                                                Calendar cal = Calendar.getInstance();
                                                cal.setTime(date);
                                                String[] dayOfTheWeek = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
                                                // Calendar numbers the days from Sunday as 1, hence
                                                // the minus one into a Sunday-first array.
                                                String day = dayOfTheWeek[cal.get(Calendar.DAY_OF_WEEK) - 1];
                                                formula = formula.replace(fi.getKey(), day);
                                                fulllen += day.length() - fi.getKey().length();
                                            } else {
                                                String dAtFrm = el.getDateFormat();
                                                SimpleDateFormat sdfNew = new SimpleDateFormat(dAtFrm);
                                                String newDateStr = sdfNew.format(date);
                                                formula = formula.replace(fi.getKey(), newDateStr);
                                                fulllen += newDateStr.length() - fi.getKey().length();
                                            }
                                            dateFound = true;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (dateFound) continue;
                                formula = formula.replace(fi.getKey(), value);
                                fulllen += value.length() - fi.getKey().length();
                            }
                            // An empty template result clears the label and length, so the element
                            // is dropped. Otherwise the computed length is kept for wrapping.
                            if (formula.equals("")) {
                                elr.setTextLength(0);
                                elr.setLabel("");
                            } else {
                                elr.setTextLength(fulllen);
                                elr.setLabel(formula);
                            }
                        }
                    } else {
                        // Elements without inputs may hold a generator formula, recognised by a
                        // case-insensitive prefix with #-separated arguments. Any exception here,
                        // such as a non-numeric bound, keeps the raw text as the label and skips
                        // setting the length.
                        try {
                            String txtFormula = el.getText();
                            // getrand()#10 yields 0 to 9, getrand()#5#10 yields 5 to 9, and
                            // getrand()#5#10#No. VAL yields a string such as No. 7. The upper
                            // bound is exclusive because nextInt(es - ss) returns 0 up to es - ss
                            // - 1. An upper bound that is not above the lower one makes nextInt
                            // throw.
                            if (txtFormula.toLowerCase().startsWith("getrand()")) {
                                String[] spt = txtFormula.split("#");
                                int ss = 0;
                                int es = 100;
                                String fs = "VAL";
                                if (spt.length == 2) {
                                    es = Integer.parseInt(spt[1]);
                                } else if (spt.length == 3) {
                                    ss = Integer.parseInt(spt[1]);
                                    es = Integer.parseInt(spt[2]);
                                } else if (spt.length == 4) {
                                    ss = Integer.parseInt(spt[1]);
                                    es = Integer.parseInt(spt[2]);
                                    fs = spt[3];
                                }
                                int randNo = random.nextInt(es - ss) + ss;
                                fs = fs.replaceAll("VAL", "" + randNo);
                                elr.setLabel(fs);
                            } else if (txtFormula.toLowerCase().startsWith("getdate()")) {
                                // getdate() formats the current time with the default pattern
                                // dd-MM-yyyy. getdate()#pattern uses that pattern, and
                                // getdate()#pattern#text puts the result wherever VAL appears in
                                // text.
                                String fs = "dd-MM-yyyy";
                                String dt = "VAL";
                                String[] dts = txtFormula.split("#");
                                if (dts.length == 2) {
                                    fs = dts[1];
                                } else if (dts.length == 3) {
                                    fs = dts[1];
                                    dt = dts[2];
                                }
                                Date c = Calendar.getInstance().getTime();
                                SimpleDateFormat df = new SimpleDateFormat(fs);
                                String formattedDate = df.format(c);
                                dt = dt.replaceAll("VAL", "" + formattedDate);
                                elr.setLabel(dt);
                            } else if (txtFormula.toLowerCase().startsWith("selectline()")) {
                                // selectline()#a:b:c picks one of the colon-separated lines at
                                // random; any other count of # parts leaves the raw text.
                                String[] splClause = txtFormula.split("#");
                                if (splClause.length == 2) {
                                    String[] lineLbl = splClause[1].split(":");
                                    int randNo = random.nextInt(lineLbl.length);
                                    elr.setLabel(lineLbl[randNo]);
                                }
                            } else if (txtFormula.toLowerCase().startsWith("selecetbyinput()")) {
                                // Picks the label from a colon list using the field's numeric
                                // value, as for backgrounds. A missing field leaves the raw text,
                                // while a bad value or index clears it.
                                String[] spt = txtFormula.split("#");
                                if (spt.length == 3) {
                                    try {
                                        FieldItem fi = FieldItem.findById(spt[1], renderQueue);
                                        if (fi != null) {
                                            int val = Integer.parseInt(fi.getValue());
                                            String[] fn = spt[2].split(":");
                                            elr.setLabel(fn[val]);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        elr.setLabel("");
                                    }
                                }
                            } else if (txtFormula.toLowerCase().startsWith("selecttext()")) {
                                // selecttext()#fieldId#op#template extracts part of the field's
                                // value and puts it in place of <VAL> in template. An empty value,
                                // after the -1 and sample handling, clears the label.
                                String[] spt = txtFormula.split("#");
                                if (spt.length == 4) {
                                    String newtxt;
                                    try {
                                        FieldItem fi = FieldItem.findById(spt[1], renderQueue);
                                        if (fi != null) {
                                            String fieldVal = fi.getValue();
                                            if (fieldVal.equals("-1")) fieldVal = "";
                                            if (fieldVal.equals("") && fi.getInputType().equals("")) {
                                                fieldVal = fi.getSampleValue();
                                            }
                                            if (fieldVal.equals("")) {
                                                elr.setLabel("");
                                            } else {
                                                try {
                                                    newtxt = spt[2];
                                                    String ntr = spt[2];
                                                    // latter:0 takes the first character and latter:N
                                                    // the last. An index past the end, or a malformed
                                                    // op, gives an empty part.
                                                    if (newtxt.toLowerCase().startsWith("latter")) {
                                                        String[] nt = spt[2].split(":");
                                                        if (nt.length == 2) {
                                                            int val;
                                                            if (nt[1].equalsIgnoreCase("N")) {
                                                                val = fieldVal.length() - 1;
                                                            } else val = Integer.parseInt(nt[1]);
                                                            if (fieldVal.length() > val) {
                                                                newtxt = "" + fieldVal.charAt(val);
                                                            } else newtxt = "";
                                                        } else newtxt = "";
                                                    } else if (ntr.toLowerCase().startsWith("word")) {
                                                        // word:k splits the trimmed value on single spaces
                                                        // and takes word k, and word:N takes the last word.
                                                        // For red green blue, word:N gives blue and word:1
                                                        // gives green.
                                                        String[] nt = spt[2].split(":");
                                                        if (nt.length == 2) {
                                                            int val;
                                                            if (nt[1].equalsIgnoreCase("N")) {
                                                                val = fieldVal.trim().split(" ").length - 1;
                                                            } else val = Integer.parseInt(nt[1]);
                                                            String[] nta = fieldVal.trim().split(" ");
                                                            if (nta.length > val) {
                                                                newtxt = nta[val];
                                                            } else newtxt = "";
                                                        } else newtxt = "";
                                                    } else if (ntr.toLowerCase().startsWith("substring")) {
                                                        // substring:e takes characters 0 up to e, and
                                                        // substring:s:e takes s up to e. N means length
                                                        // minus one, so it stops one short of the end: for
                                                        // abcdef, substring:1:4 gives bcd and substring:N
                                                        // gives abcde. Out-of-range or reversed bounds give
                                                        // an empty part.
                                                        String[] nt = spt[2].split(":");
                                                        int sval = 0;
                                                        int eval = fieldVal.length();
                                                        if (nt.length == 2) {
                                                            if (nt[1].equalsIgnoreCase("N")) {
                                                                eval = fieldVal.length() - 1;
                                                            } else eval = Integer.parseInt(nt[1]);
                                                        } else if (nt.length == 3) {
                                                            sval = Integer.parseInt(nt[1]);
                                                            if (nt[2].equalsIgnoreCase("N")) {
                                                                eval = fieldVal.length() - 1;
                                                            } else eval = Integer.parseInt(nt[2]);
                                                        }
                                                        if (fieldVal.length() > sval && fieldVal.length() >= eval && sval < eval) {
                                                            newtxt = fieldVal.substring(sval, eval);
                                                        } else newtxt = "";
                                                    } else {
                                                        // An unknown op yields an empty part, which is still
                                                        // inserted into the template.
                                                        newtxt = "";
                                                    }
                                                } catch (Exception e) {
                                                    newtxt = "";
                                                }
                                                elr.setLabel(spt[3].replace("<VAL>", newtxt));
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        e.toString();
                                        elr.setLabel("");
                                    }
                                }
                            }
                            // Generator labels are measured by their final length here; the
                            // template branch sets its own length instead.
                            elr.setTextLength(elr.getLabel().length());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Check if text is empty and apply line wrapping
                    if (!elr.getLabel().equals("")) {
                        // Styling is copied only for non-empty labels; an element whose label is
                        // empty is left out of the page.
                        elr.setUnit(el.getTextFont());
                        elr.setTextSize(el.getTextSize());
                        elr.setTextColor(el.getTextColor());
                        elr.setTextAlign(el.getTextAlign());
                        elr.setTextWidth(el.getTextWidth());
                        elr.setTextAlpha(el.getTextAlpha());
                        elr.setShadowRadius(el.getTextShadowRadius());
                        elr.setLineSpacing(el.getLinePadding());
                        elr.setTextX(el.getTextLeft());
                        elr.setShadowDx(el.getTextShadowDx());
                        elr.setShadowDy(el.getTextShadowDy());
                        elr.setTextY(el.getTextTop());
                        elr.setLineCount(el.getTextLine());
                        elr.setScale(el.getTextRotate());
                        elr.setStrokeColor(el.getTextStrokeColor());
                        elr.setStrokeWidth(el.getTextStrokeSize());
                        elr.setTextSize(el.getTextBgColor());
                        elr.setStyle(el.getTextPattern());
                        elr.setNote(el.getTextCover());
                        elr.setFontPath(el.getFlipMode());
                        elr.setBlendMode(el.getBlendMode());
                        // Case formatting runs after the length was recorded, so if it changes the
                        // label's length, the recorded length is not updated.
                        if (!el.getTextCase().equals("")) {
                            elr.setLabel(utils.InputFormatter.format(elr.getLabel(), el.getTextCase()));
                        }
                        // The same fieldId#true drop rule as for image rules, checked after
                        // substitution.
                        boolean elr_show = false;
                        if (!el.getHasValue().equals("")) {
                            String[] spt = el.getHasValue().split("#");
                            if (spt.length == 2) {
                                String f = spt[0];
                                elr_show = Boolean.parseBoolean(spt[1]);
                                FieldItem fi = FieldItem.findById(f, renderQueue);
                                if (fi == null) elr_show = false;
                            }
                        }
                        if (elr_show) continue;
                        
                        // Single-line elements go straight in. A line count above one splits the
                        // label across several items through wrapText.
                        if (elr.getLineCount() <= 1) {
                            pr.items.add(elr);
                        } else {
                            wrapText(pr.items, elr, folder);
                        }
                    }
                }

                // Items are reordered by layer once all rules and texts have been added.
                pr.sortByLayer();
                pr.items.size();
                pageResults.add(pr);
            }
        } catch (Exception e) {
            // Reported through the singleton's callback; pages finished before the failure remain
            // in pageResults.
            e.getMessage();
            if (instance.callback != null) {
                instance.callback.onRenderError(e.getMessage());
            }
        }
    }

    // ─── Rendering ────────────────────────────────────────────────────────────

    public final class RenderTask extends AsyncTask<String, String, Boolean> {
        /**
         * fullRender true rebuilds the pages and writes the images. false only reloads the
         * template with input rebuilding, which refreshes maskItems and notifies the config
         * listener.
         */
        public RenderTask(boolean load) { this.fullRender = load; }
        public boolean fullRender;

        @Override
        public final Boolean doInBackground(String... params) {
            // A full render reloads with updateMasks false, so the existing FieldItem objects, and
            // the values in renderQueue, survive the reload.
            if (fullRender) {
                loadConfig(CollageRenderer.this, basePath, false);
                if (pageResults != null && pageResults.size() > 0) {
                    for (PageResult pg : pageResults) {
                        // PageBuilder prepares the background and the layers for one page. A scale
                        // of 1 is the fallback for layers whose drawScale is 0.
                        PageBuilder pb = new PageBuilder(context, pg);
                        pb.scale = 1;
                        // Every page uses the canvas size read by the latest loadConfig, which is
                        // 720 by 1280 when the template omits it.
                        Bitmap bm = Bitmap.createBitmap(scene.CanvasSizeDefaults.width, scene.CanvasSizeDefaults.height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bm);
                        canvas.save();
                        // An empty background name draws no colour. Any other value is parsed as a
                        // colour, and one Color.parseColor rejects throws out of doInBackground.
                        if (pb.backgroundName.equals("")) {
                            // nothing
                        } else {
                            canvas.drawColor(Color.parseColor(pb.backgroundName));
                        }
                        // The background bitmap is drawn unscaled from the top-left corner.
                        if (pb.background != null) {
                            Matrix m = new Matrix();
                            canvas.drawBitmap(pb.background, m, null);
                        }

                        // A layer is skipped when hideFlag is positive or when its effective scale
                        // is not positive; the effective scale is drawScale, or the page scale
                        // when drawScale is 0.
                        for (RenderItem re : pb.layers) {
                            int showFlg = re.hideFlag;
                            int scale = re.drawScale;
                            if (scale == 0) scale = pb.scale;
                            if (showFlg > 0 || scale <= 0) continue;

                            // Locked layers are drawn from their text bitmap. The working bitmap
                            // is a fresh copy of textSourceBitmap on each render, so the
                            // transforms below, which recycle the bitmap they replace, never touch
                            // the source.
                            if (re.locked) {
                                if (re.textSourceBitmap != null) {
                                    re.textBitmap = re.textSourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                                    re.textCurrentX = re.textDrawX;
                                    re.textCurrentY = re.textDrawY;
                                    // Position keyframes: the origin keyframe returned by
                                    // TransformParams.findOrigin overrides the stored x or y, and
                                    // without one the stored textX or textY is used.
                                    if (!re.xAnimation.equals("") && re.xKeyframes.size() > 0) {
                                        TransformParams tp = TransformParams.findOrigin(re.xKeyframes);
                                        if (tp != null) {
                                            re.textCurrentX = (int) tp.value;
                                            re.textX = re.textCurrentX;
                                        } else re.textCurrentX = re.textX;
                                    }
                                    if (!re.yAnimation.equals("") && re.yKeyframes.size() > 0) {
                                        TransformParams tp = TransformParams.findOrigin(re.yKeyframes);
                                        if (tp != null) {
                                            re.textCurrentY = (int) tp.value;
                                            re.textY = re.textCurrentY;
                                        } else re.textCurrentY = re.textY;
                                    }
                                    // A crop keyframe of all zeros means no crop. Otherwise the
                                    // crop rectangle is copied, at the same position, into a
                                    // bitmap of the original size that is first filled with
                                    // cropBackgroundColor, so the layer keeps its footprint. A
                                    // zero crop width or height with a non-zero offset yields a
                                    // blank transparent bitmap and leaves the old one unrecycled.
                                    if (!re.cropAnimation.equals("") && re.cropKeyframes.size() > 0) {
                                        TransformParams tp = TransformParams.findOrigin(re.cropKeyframes);
                                        if (tp != null && (tp.left != 0 || tp.top != 0 || tp.width != 0 || tp.height != 0)) {
                                            Bitmap bitmap = re.textBitmap;
                                            if (tp.left == 0 && tp.top == 0 && tp.width == bitmap.getWidth() && tp.height == bitmap.getHeight()) {
                                                re.textBitmap = bitmap;
                                            } else {
                                                Bitmap outputbm = Bitmap.createBitmap((int)bitmap.getWidth(), (int)bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                                                if (tp.width != 0 && tp.height != 0) {
                                                    Bitmap cropbitmap = Bitmap.createBitmap((int)tp.width, (int)tp.height, Bitmap.Config.ARGB_8888);
                                                    Canvas canvasobj = new Canvas(outputbm);
                                                    canvasobj.drawColor(Color.parseColor(re.cropBackgroundColor));
                                                    Canvas canvasobjclip = new Canvas(cropbitmap);
                                                    canvasobjclip.drawBitmap(bitmap, -tp.left, -tp.top, null);
                                                    canvasobjclip.save();
                                                    canvasobj.drawBitmap(cropbitmap, tp.left, tp.top, null);
                                                    canvasobj.save();
                                                    cropbitmap.recycle();
                                                    bitmap.recycle();
                                                }
                                                re.textBitmap = outputbm;
                                            }
                                        }
                                    }
                                    // Scale keyframes are percentages, and 100 is skipped. The
                                    // draw point moves back by half the growth to keep the centre
                                    // fixed: a 200 by 100 bitmap at 150 becomes 300 by 150 and
                                    // shifts 50 left and 25 up.
                                    if (!re.scaleAnimation.equals("") && re.scaleKeyframes.size() > 0) {
                                        TransformParams tp = TransformParams.findOrigin(re.scaleKeyframes);
                                        if (tp != null && tp.value != 100f) {
                                            float scaleper = tp.value / 100f;
                                            Bitmap bitmap = re.textBitmap;
                                            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * scaleper), (int)(bitmap.getHeight() * scaleper), true);
                                            int actualwid = bitmap.getWidth();
                                            int actuahei = bitmap.getHeight();
                                            int afrwid = resizedBitmap.getWidth();
                                            int afrhei = resizedBitmap.getHeight();
                                            re.textCurrentX -= (afrwid - actualwid) / 2;
                                            re.textCurrentY -= (afrhei - actuahei) / 2;
                                            re.textBitmap = resizedBitmap;
                                            bitmap.recycle();
                                        }
                                    }
                                    // Alpha keyframes set the stored alpha and the paint alpha
                                    // directly from the keyframe value.
                                    if (!re.alphaAnimation.equals("") && re.alphaKeyframes.size() > 0) {
                                        TransformParams tp = TransformParams.findOrigin(re.alphaKeyframes);
                                        if (tp != null) {
                                            re.textAlpha = (int) tp.value;
                                            re.textPaint.setAlpha(re.textAlpha);
                                        }
                                    }
                                    // Rotates by the keyframe's degrees around the centre, into a
                                    // canvas sized to the rotated bounds. For 100 by 50 at 90
                                    // degrees, the bounds are 50 by 100 and the matrix rotates
                                    // about (50, 25), then translates by (-25, 25). The draw point
                                    // moves 25 right and 25 up, so the centre stays in place.
                                    if (!re.rotateAnimation.equals("") && re.rotateKeyframes.size() > 0) {
                                        TransformParams tp = TransformParams.findOrigin(re.rotateKeyframes);
                                        if (tp != null && tp.value != 0) {
                                            int actuall = re.textCurrentX;
                                            int actual = re.textCurrentY;
                                            Bitmap bm_cr = re.textBitmap;
                                            int w = bm_cr.getWidth();
                                            int h = bm_cr.getHeight();
                                            Matrix matrix = new Matrix();
                                            matrix.postRotate(tp.value);
                                            RectF rectF = new RectF(0, 0, w, h);
                                            RectF rotatedRectF = new RectF();
                                            matrix.mapRect(rotatedRectF, rectF);
                                            int newW = Math.round(rotatedRectF.width());
                                            int newH = Math.round(rotatedRectF.height());
                                            int pivotX = w / 2;
                                            int pivotY = h / 2;
                                            Matrix sourceMatrix = new Matrix();
                                            sourceMatrix.setRotate(tp.value, pivotX, pivotY);
                                            float dx = newW / 2 - pivotX;
                                            float dy = newH / 2 - pivotY;
                                            sourceMatrix.postTranslate(dx, dy);
                                            Bitmap bitmap = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);
                                            Canvas canvas1 = new Canvas(bitmap);
                                            Paint paint = new Paint();
                                            paint.setAntiAlias(true);
                                            paint.setFilterBitmap(true);
                                            canvas1.drawBitmap(bm_cr, sourceMatrix, paint);
                                            canvas1.save();
                                            re.textCurrentX = actuall - (newW - w) / 2;
                                            re.textCurrentY = actual - (newH - h) / 2;
                                            re.textBitmap = bitmap;
                                            bm_cr.recycle();
                                        }
                                    }
                                    // Alignment is applied on top of the transformed position:
                                    // centre places the text bounds in the middle of textBoxWidth,
                                    // and right ends them at x. With box 300, bounds 120 and x 40,
                                    // centre draws at 130 and right at -80.
                                    re.textDrawX = re.textCurrentX;
                                    re.textDrawY = re.textCurrentY;
                                    if (re.textAlign.equals("center")) {
                                        re.textDrawX = (re.textBoxWidth - re.bounds.width()) / 2 + re.textCurrentX;
                                    } else if (re.textAlign.equals("right")) {
                                        re.textDrawX = re.textCurrentX - re.bounds.width();
                                    }

                                    // The working bitmap is drawn with bitmapPaint and recycled
                                    // straight after, since the next render copies the source
                                    // again.
                                    showFlg = re.hideFlag;
                                    scale = re.drawScale;
                                    if (scale == 0) scale = pb.scale;
                                    if (showFlg <= 0 && scale > 0 && !re.textBitmap.isRecycled()) {
                                        canvas.drawBitmap(re.textBitmap, re.textDrawX, re.textDrawY, re.bitmapPaint);
                                    }
                                    if (re.textBitmap != null) re.textBitmap.recycle();
                                }
                            } else {
                                // Image item
                                if (re.image != null) {
                                    // Image layers are processed only when image is set, and the
                                    // working bitmap is then replaced by a copy of sourceImage.
                                    // When no x or y keyframe applies, imageDrawX and imageDrawY
                                    // keep whatever values the layer already had.
                                    re.image = re.sourceImage.copy(Bitmap.Config.ARGB_8888, true);
                                    if (!re.xAnimation.equals("") && re.xKeyframes.size() > 0) {
                                        TransformParams tp = TransformParams.findOrigin(re.xKeyframes);
                                        if (tp != null) {
                                            re.imageX = (int) tp.value;
                                            re.imageDrawX = re.imageX;
                                        } else re.imageDrawX = re.imageX;
                                    }
                                    if (!re.yAnimation.equals("") && re.yKeyframes.size() > 0) {
                                        TransformParams tp = TransformParams.findOrigin(re.yKeyframes);
                                        if (tp != null) {
                                            re.imageY = (int) tp.value;
                                            re.imageDrawY = re.imageY;
                                        } else re.imageDrawY = re.imageY;
                                    }
                                    if ("".toLowerCase().startsWith("loop()#")) {
                                        String[] arr = "".split("#");
                                        if (arr.length == 3) {
                                            int val = Integer.parseInt(arr[1]);
                                            String[] fa = arr[2].split(":");
                                            int ix = 0;
                                            int xc = ix / val % fa.length;
                                            if (xc >= fa.length) xc = 0;
                                            String path = "";
                                            path = basePath + fa[xc];
                                            Bitmap bm1 = BitmapFactory.decodeFile(path);
                                            if (bm1 != null) {
                                                re.image = bm1;
                                                re.sourceImage = re.image.copy(Bitmap.Config.ARGB_8888, true);
                                            }
                                        }
                                    }
                                    // Crop, scale, alpha and rotation follow the same rules as for
                                    // text layers, acting on image, imageDrawX and imageDrawY.
                                    if (!re.cropAnimation.equals("") && re.cropKeyframes.size() > 0) {
                                        TransformParams tp = TransformParams.findOrigin(re.cropKeyframes);
                                        if (tp != null && (tp.left != 0 || tp.top != 0 || tp.width != 0 || tp.height != 0)) {
                                            Bitmap bitmap = re.image;
                                            if (tp.left == 0 && tp.top == 0 && tp.width == bitmap.getWidth() && tp.height == bitmap.getHeight()) {
                                                re.image = bitmap;
                                            } else {
                                                Bitmap outputbm = Bitmap.createBitmap((int)bitmap.getWidth(), (int)bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                                                if (tp.width != 0 && tp.height != 0) {
                                                    Bitmap cropbitmap = Bitmap.createBitmap((int)tp.width, (int)tp.height, Bitmap.Config.ARGB_8888);
                                                    Canvas canvasobj = new Canvas(outputbm);
                                                    canvasobj.drawColor(Color.parseColor(re.cropBackgroundColor));
                                                    Canvas canvasobjclip = new Canvas(cropbitmap);
                                                    canvasobjclip.drawBitmap(bitmap, -tp.left, -tp.top, null);
                                                    canvasobjclip.save();
                                                    canvasobj.drawBitmap(cropbitmap, tp.left, tp.top, null);
                                                    canvasobj.save();
                                                    cropbitmap.recycle();
                                                    bitmap.recycle();
                                                }
                                                re.image = outputbm;
                                            }
                                        }
                                    }
                                    if (!re.scaleAnimation.equals("") && re.scaleKeyframes.size() > 0) {
                                        TransformParams tp = TransformParams.findOrigin(re.scaleKeyframes);
                                        if (tp != null && tp.value != 100f) {
                                            float scaleper = tp.value / 100f;
                                            Bitmap bitmap = re.image;
                                            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * scaleper), (int)(bitmap.getHeight() * scaleper), true);
                                            int actualwid = bitmap.getWidth();
                                            int actuahei = bitmap.getHeight();
                                            int afrwid = resizedBitmap.getWidth();
                                            int afrhei = resizedBitmap.getHeight();
                                            re.imageDrawX -= (afrwid - actualwid) / 2;
                                            re.imageDrawY -= (afrhei - actuahei) / 2;
                                            re.image = resizedBitmap;
                                            bitmap.recycle();
                                        }
                                    }
                                    if (!re.alphaAnimation.equals("") && re.alphaKeyframes.size() > 0) {
                                        TransformParams tp = TransformParams.findOrigin(re.alphaKeyframes);
                                        if (tp != null) {
                                            re.imageAlpha = (int) tp.value;
                                            re.imagePaint.setAlpha(re.imageAlpha);
                                        }
                                    }
                                    if (!re.rotateAnimation.equals("") && re.rotateKeyframes.size() > 0) {
                                        TransformParams tp = TransformParams.findOrigin(re.rotateKeyframes);
                                        if (tp != null && tp.value != 0) {
                                            int actuall = re.imageDrawX;
                                            int actual = re.imageDrawY;
                                            Bitmap bm_cr = re.image;
                                            int w = bm_cr.getWidth();
                                            int h = bm_cr.getHeight();
                                            Matrix matrix = new Matrix();
                                            matrix.postRotate(tp.value);
                                            RectF rectF = new RectF(0, 0, w, h);
                                            RectF rotatedRectF = new RectF();
                                            matrix.mapRect(rotatedRectF, rectF);
                                            int newW = Math.round(rotatedRectF.width());
                                            int newH = Math.round(rotatedRectF.height());
                                            int pivotX = w / 2;
                                            int pivotY = h / 2;
                                            Matrix sourceMatrix = new Matrix();
                                            sourceMatrix.setRotate(tp.value, pivotX, pivotY);
                                            float dx = newW / 2 - pivotX;
                                            float dy = newH / 2 - pivotY;
                                            sourceMatrix.postTranslate(dx, dy);
                                            Bitmap bitmap = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);
                                            Canvas canvas1 = new Canvas(bitmap);
                                            Paint paint = new Paint();
                                            paint.setAntiAlias(true);
                                            paint.setFilterBitmap(true);
                                            canvas1.drawBitmap(bm_cr, sourceMatrix, paint);
                                            canvas1.save();
                                            re.imageDrawX = actuall - (newW - w) / 2;
                                            re.imageDrawY = actual - (newH - h) / 2;
                                            re.image = bitmap;
                                            bm_cr.recycle();
                                        }
                                    }
                                    showFlg = re.hideFlag;
                                    scale = re.drawScale;
                                    if (scale == 0) scale = pb.scale;
                                    // Drawn with imagePaint, which carries any alpha keyframe,
                                    // then recycled.
                                    if (showFlg <= 0 && scale > 0 && !re.image.isRecycled()) {
                                        canvas.drawBitmap(re.image, re.imageDrawX, re.imageDrawY, re.imagePaint);
                                    }
                                    if (re.image != null) re.image.recycle();
                                }
                            }
                        }
                        // The page file is basePath plus pageName, and any existing file is
                        // deleted first. A name containing png anywhere, in any case, is written
                        // as PNG; any other name is written as JPEG at quality 100.
                        canvas.save();
                        String pgPath = basePath + pg.pageName;
                        File imgFil = new File(pgPath);
                        OutputStream ous = null;
                        // Write failures are only printed. The page bitmap is recycled in every
                        // case, and the loop moves on to the next page.
                        try {
                            if (imgFil.exists()) imgFil.delete();
                            ous = new FileOutputStream(imgFil);
                            if (pg.pageName.toLowerCase().contains("png")) {
                                bm.compress(Bitmap.CompressFormat.PNG, 100, ous);
                            } else {
                                bm.compress(Bitmap.CompressFormat.JPEG, 100, ous);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                            e.printStackTrace();
                        } finally {
                            if (ous != null) {
                                try { ous.close(); } catch (IOException e) { e.printStackTrace(); }
                            }
                            bm.recycle();
                        }
                        // All bitmaps held by the page's items are recycled after each page, so
                        // these PageResults cannot be drawn again; the next full render rebuilds
                        // them through loadConfig.
                        try {
                            for (RenderItem element : pg.items) {
                                if (element != null) {
                                    try {
                                        if (element.sourceImage != null) element.sourceImage.recycle();
                                        if (element.image != null) element.image.recycle();
                                        if (element.textBitmap != null) element.textBitmap.recycle();
                                        if (element.textSourceBitmap != null) element.textSourceBitmap.recycle();
                                    } catch (Exception e) { e.printStackTrace(); }
                                }
                            }
                        } catch (Exception e) { e.printStackTrace(); }
                    }
                    // Completion is reported once, after all pages, through the singleton's
                    // callback, even when some pages failed to write.
                    if (instance.callback != null) {
                        instance.callback.onRenderComplete();
                    }
                } else {
                    // This path uses this object's own callback rather than the singleton's.
                    if (callback != null) callback.onRenderError("config file has no data to render");
                }
            } else {
                // Uses the singleton's basePath while rebuilding this object's inputs; they are
                // the same object when it was obtained from getInstance.
                loadConfig(CollageRenderer.this, instance.basePath, true);
            }
            // The result is always true and onPostExecute adds nothing, so the outcome is known
            // only through the listeners.
            return true;
        }

        @Override
        public final void onPostExecute(Boolean result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Starts a full render. renderQueue is refilled with the current maskItems and then
     * placeholderItems, so the values set on those objects are what buildPages sees. The task is
     * started with AsyncTask.execute, and the listener hears the outcome.
     */
    public final void startRenderTask() {
        renderQueue.clear();
        renderQueue.addAll(maskItems);
        renderQueue.addAll(placeholderItems);
        new RenderTask(true).execute(new String[0]);
    }

    // ─── Text Wrapping ────────────────────────────────────────────────────────

    public final void wrapText(ArrayList<RenderItem> result,
                          RenderItem item, String workdir) {
        // Splits the label into lines by character count, with a per-line budget of textLength
        // divided by lineCount using integer division. Callers pass only items whose lineCount is
        // above one, so the divisor is never zero here.
        int lineSpace = item.lineCount;
        String lineT = item.label;
        int newLine = item.textLength;
        ArrayList<String> printLn = new ArrayList<>();
        String cLab = "";
        String curlab;
        String[] sspl = lineT.split(" ");
        int rwid = newLine;
        int actwd = rwid / lineSpace;
        // Words are split on single spaces and added greedily, and the joining space is not
        // counted. For one two three four with length 18 and two lines, the budget is 9: one two
        // fits (3+3), three starts a new line because 7+5 exceeds 9, and three four fits at 5+4. A
        // word longer than the budget gets a line of its own, and the result can have more lines
        // than lineCount.
        for (int i = 0; i < sspl.length; i++) {
            curlab = sspl[i];
            if (cLab.equals("")) {
                cLab += "" + sspl[i];
            } else {
                int curLen = cLab.length();
                int nwLen = curlab.length();
                int totLen = curLen + nwLen;
                if (totLen > actwd) {
                    String dbgstr = cLab;
                    printLn.add(dbgstr);
                    cLab = "";
                    cLab += "" + sspl[i];
                } else {
                    cLab += " " + sspl[i];
                }
            }
        }
        if (!cLab.equals("")) {
            printLn.add(cLab);
        }
        // The paint mirrors the item's text style only to measure line height. The font is loaded
        // from workdir plus unit when that file exists.
        Paint mtpt = new Paint();
        mtpt.setAntiAlias(true);
        mtpt.setAlpha(item.textAlpha);
        mtpt.setColor(Color.parseColor(item.textColor));
        mtpt.setTextSize(item.fontSize);
        String fontPath = workdir + item.unit;
        File fntFile = new File(fontPath);
        if (fntFile.exists() && !item.unit.equals("")) {
            Typeface mTypeface = Typeface.createFromFile(fontPath);
            mtpt.setTypeface(mTypeface);
        }
        if (item.shadowRadius != 0) {
            mtpt.setShadowLayer(item.shadowRadius, item.shadowDx, item.shadowDy, Color.GRAY);
        }
        // The first line reuses the original item, so its label and length change in place. Each
        // later line is a copy moved down by t times the measured height plus lineSpacing. The
        // height is measured on the first line's text and stored in item.bounds before copying, so
        // every copy carries the same bounds.
        for (int t = 0; t < printLn.size(); t++) {
            if (t == 0) {
                item.label = printLn.get(t);
                item.textLength = actwd;
                result.add(item);
            } else {
                Rect itwh = new Rect();
                mtpt.getTextBounds(item.label, 0, item.label.length(), itwh);
                item.bounds = itwh;
                RenderItem clrx = new RenderItem(item);
                clrx.label = printLn.get(t);
                clrx.textLength = actwd;
                int chei = itwh.height();
                chei += item.lineSpacing;
                int mxpline = chei * t;
                clrx.textY = item.textY;
                clrx.textY += mxpline;
                result.add(clrx);
            }
        }
    }

    // ─── Output ───────────────────────────────────────────────────────────────

    public final void renderOutput() {
        // Runs the config-only task, which rebuilds the inputs and notifies the config listener on
        // the worker thread. A failure to start the task is reported with a Render Engine Failed
        // prefix.
        try {
            new RenderTask(false).execute(new String[0]);
        } catch (Exception e) {
            e.printStackTrace();
            if (instance.callback != null) {
                instance.callback.onRenderError("Render Engine Failed " + e.getMessage());
            }
        }
    }
}
