/*
 * Stands in for the phone the app runs on. Under Robolectric (SDK 35, PAUSED looper) it boots the
 * app from its manifest, sends the launcher intent (or the one given), starts every activity the
 * app asks for, plays the system where the app hands over (live wallpaper chooser, notifications,
 * alarms, boot, sensors, the gallery, permissions and media delete requests: all granted), runs the steps given and, after
 * each (and 500 ms), prints what the screen shows and saves target/screens/NN-<step>.png (native
 * graphics: android-all 15-robolectric-14663667-2 carries its library for Linux x86_64 and aarch64).
 *
 * ./run.sh [options] [steps...]   builds the test classes, then runs java stubdevice.Phone (this class)
 * options:
 *   --intent ACTION [k=v...]    start with this intent, sent to the manifest activity that takes it.
 *                               ACTION without a dot gets "android.intent.action."; keys: type=MIME,
 *                               data=URI|FILE, stream=URI|FILE (repeatable; a FILE goes into the gallery and is
 *                               sent as its content://media URI), category=C; any other key is an extra
 *                               (a string, or typed as int:5, long:5, bool:true)
 *   --activity NAME [k=v...]    start this manifest activity (simple or full class name) instead
 *   --server URL | --no-server  point the app at URL, or at no server, instead of starting
 *                               stubserver.WallpaperServer (the property wallpaper.server is its url)
 *   --config KEY=VALUE          the started server answers this remote-config value (repeatable)
 *   --log                       the app's android.util.Log lines on stdout
 *   --no-build                  (run.sh) skip the build
 * steps (ID: a view id name, the app's or android's; views are looked for in the top dialog, else
 * in the top activity):
 *   click:ID|TEXT       click the view (or the menu item with that id; else the view showing TEXT)
 *   click:navigation    the toolbar's navigation button (drawer or up), which has no id
 *   item:[ID=]N         click item N of a list (RecyclerView, ListView, GridView)
 *   type:ID=TEXT        set the text of an EditText       enter:ID[=search|done|go|send|next]  IME action
 *   page:[ID=]N         pager page N                       tab:[ID=]N   bottom bar / tab layout tab N
 *   scroll:[ID=]N       scroll down N screens              swipe:[ID=]left|right|up|down  a finger swipe
 *   touch:ID|X,Y        a finger tap (down, up) on the view's centre, or on the point X,Y of the top window
 *   back                the back key                       wait:MS  MS ms pass (main looper and threads)
 *   launcher            the app's activities close (the user left it), then the launcher icon: its next start
 *   shot                nothing, just print the screen
 *   push:title=T,body=B,k=v...   the manifest's messaging service gets onMessageReceived(RemoteMessage); with
 *                       none of the app's screens up (the app closed) a push with title/body goes to the tray as
 *                       FCM's client puts it: tapped, it opens the launcher activity with the k=v as extras
 *   tap                 open the last notification         alarm   fire every pending alarm
 *   boot                a restart: alarms gone, BOOT_COMPLETED to the receivers    broadcast:ACTION   any broadcast
 *   sensor:[TYPE=]x,y,z values to the sensor listeners (TYPE rotation|game|accel|magnetic|gyro|gravity)
 *   gallery:N|DIR|FILE  N generated photos, or the image files, into the gallery (MediaStore "media")
 *   live:SERVICE        set that live wallpaper as the system does (done by itself when the app sends
 *                       android.service.wallpaper.CHANGE_LIVE_WALLPAPER)
 *   requests[:REGEX]    the requests the server stand-in served since the last such step (those matching REGEX)
 * The GL thread of each shown GLSurfaceView (and of the live wallpaper's) is played by the phone: it
 * calls the renderer's onSurfaceCreated/onSurfaceChanged once, then onDrawFrame at each tick; GL calls
 * do nothing (no OpenGL here) but the matrices handed to glUniformMatrix4fv are kept, and each screen
 * prints where they move the origin (x,y on screen, -1..1) when that changed: the layers' offsets.
 * e.g. ./run.sh wait:4000 click:txtPopular tab:2 type:edt_search=love enter:edt_search back push:Tab=2 tap
 */
package stubdevice;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.*;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.*;
import android.provider.MediaStore;
import android.service.wallpaper.WallpaperService;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import java.awt.image.BufferedImage;
import java.io.*;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.function.Predicate;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import stubserver.WallpaperServer;

@RunWith(Phone.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = Phone.Gpu.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Phone {
    static final File OUT = new File("target/screens");
    static final List<String> SENSORS = Arrays.asList("accel", "magnetic", "gyro", "gravity", "rotation", "game");
    static final int[] SENSOR_TYPES = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GYROSCOPE,
            Sensor.TYPE_GRAVITY, Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_GAME_ROTATION_VECTOR};

    /** An activity on the back stack; request >= 0 when its caller waits for its result. */
    static final class Entry {
        ActivityController<? extends Activity> c;
        Activity a;
        Entry caller;
        int request;
        boolean resumed, stopped;
    }

    Application app;
    String pkg;
    final List<Entry> stack = new ArrayList<>();
    final Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
    final List<Sensor> sensors = new ArrayList<>();
    final Bitmap[] walls = new Bitmap[2];  // home and lock, as last printed
    Notification lastNote;
    WallpaperService.Engine live;
    Holder liveHolder;
    boolean liveVisible;
    final Set<GLSurfaceView.Renderer> glStarted = Collections.newSetFromMap(new IdentityHashMap<>());
    final Map<GLSurfaceView.Renderer, String> glFrames = new IdentityHashMap<>(), glShown = new IdentityHashMap<>();
    int shotNo, toasts, served;

    public static void main(String[] args) {
        System.setProperty("device.args", String.join("\n", args));
        for (Failure f : new JUnitCore().run(Phone.class).getFailures()) {
            System.out.println("device stopped: " + f.getTrace());
            System.exit(1);
        }
        System.exit(0);
    }

    static List<String> args() {
        String s = System.getProperty("device.args", "");
        return s.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(s.split("\n")));
    }

    /** Starts the server before the app boots, and boots a plain Application while the app's is not built. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> c) throws InitializationError {
            super(prepare(c), defaultInjector().bind(GlobalConfigProvider.class, (GlobalConfigProvider) Runner::config).build());
        }

        static Class<?> prepare(Class<?> c) {
            List<String> a = args();
            if (a.contains("--log")) System.setProperty("robolectric.logging", "stdout");
            String url = a.contains("--server") ? a.get(a.indexOf("--server") + 1) : null;
            try {
                if (url == null && !a.contains("--no-server")) {
                    WallpaperServer server = WallpaperServer.start(0);
                    System.getProperties().put("wallpaper.server.instance", server);  // the sandbox's requests step reads it
                    url = server.url();
                    for (int i = 0; i + 1 < a.size(); i++)
                        if (a.get(i).equals("--config")) {
                            String kv = a.get(i + 1);
                            server.setConfig(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
                            System.out.println("device: server config " + kv);
                        }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            if (url != null) System.setProperty("wallpaper.server", url);
            System.out.println("device: server " + url);
            return c;
        }

        /** While the manifest's Application class is not built, the phone runs a plain Application. */
        static Config config() {
            Config.Builder b = new Config.Builder();
            try (InputStream in = Runner.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
                Properties p = new Properties();
                p.load(in);
                String m = new String(Files.readAllBytes(new File(p.getProperty("android_merged_manifest")).toPath()));
                String name = m.replaceAll("(?s).*<application[^>]*?android:name=\"([^\"]+)\".*", "$1");
                Class.forName(name.startsWith(".") ? p.getProperty("android_custom_package") + name : name, false, Runner.class.getClassLoader());  // not run: outside the sandbox
            } catch (Exception | LinkageError e) {
                System.out.println("device: the app's Application class is not built (" + e + "): a plain Application");
                b.setApplication(Application.class);
            }
            return b.build();
        }
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowView.setUseRealViewAnimations(true);  // Robolectric's own runner ends them without View.onAnimationEnd: see animate()
        pkg = app.getPackageName();
        OUT.mkdirs();
        for (File f : OUT.listFiles()) f.delete();
        PackageManager pm = app.getPackageManager();
        PackageInfo info = pm.getPackageInfo(pkg, PackageManager.GET_PROVIDERS | PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        for (ProviderInfo p : info.providers == null ? new ProviderInfo[0] : info.providers) {
            try {  // Robolectric creates none of the manifest's providers
                Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
            } catch (ClassNotFoundException e) {
                System.out.println("device: provider " + p.name + " not built");
            }
        }
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        ShadowChoreographer.setPaused(true);  // frames come as time passes (an endless animation would stop the clock-advancing idle)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));  // any video plays 10 s
        for (int t : SENSOR_TYPES) {
            sensors.add(ShadowSensor.newInstance(t));
            shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(sensors.get(sensors.size() - 1));
        }

        List<String> a = args(), steps = new ArrayList<>();
        Intent start = pm.getLaunchIntentForPackage(pkg);
        for (int i = 0; i < a.size(); i++) {
            String s = a.get(i);
            if (s.equals("--server") || s.equals("--config")) i++;
            else if (s.equals("--intent") || s.equals("--activity")) {
                String what = a.get(++i), type = null;
                start = s.equals("--activity") ? new Intent().setClassName(pkg, component(what, PackageManager.GET_ACTIVITIES))
                        : new Intent(what.contains(".") ? what : "android.intent.action." + what);
                Uri data = null;
                ArrayList<Uri> streams = new ArrayList<>();
                for (; i + 1 < a.size() && a.get(i + 1).matches("[A-Za-z_][\\w.]*=.*"); i++) {
                    String k = a.get(i + 1).substring(0, a.get(i + 1).indexOf('=')), v = a.get(i + 1).substring(k.length() + 1);
                    if (k.equals("type")) type = v;
                    else if (k.equals("data")) data = v.contains(":") ? Uri.parse(v) : Gallery.add(app, new File(v));
                    else if (k.equals("category")) start.addCategory(v);
                    else if (k.equals("stream")) streams.add(v.contains(":") ? Uri.parse(v) : Gallery.add(app, new File(v)));
                    else if (v.startsWith("int:")) start.putExtra(k, Integer.parseInt(v.substring(4)));
                    else if (v.startsWith("long:")) start.putExtra(k, Long.parseLong(v.substring(5)));
                    else if (v.startsWith("bool:")) start.putExtra(k, Boolean.parseBoolean(v.substring(5)));
                    else start.putExtra(k, v);
                }
                if (data != null || type != null) start.setDataAndType(data, type);
                if (streams.size() == 1 && !Intent.ACTION_SEND_MULTIPLE.equals(start.getAction()))
                    start.putExtra(Intent.EXTRA_STREAM, streams.get(0));
                else if (!streams.isEmpty()) {
                    start.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
                    ClipData clip = ClipData.newRawUri("", streams.get(0));
                    for (Uri u : streams.subList(1, streams.size())) clip.addItem(new ClipData.Item(u));
                    start.setClipData(clip);
                }
                if (start.getComponent() == null) {
                    ResolveInfo r = pm.resolveActivity(start, 0);
                    if (r == null) throw new IllegalArgumentException("no activity of the manifest takes " + start);
                    start.setClassName(pkg, r.activityInfo.name);
                }
            } else if (!s.startsWith("--")) steps.add(s);
        }
        System.out.println("device: sends " + describe(start));
        launch(start, null, -1);
        idle(500);
        show("start");
        for (String step : steps) {
            System.out.println("> " + step);
            try {
                step(step);
            } catch (IllegalArgumentException e) {  // a step that does not fit this screen: said, and the run goes on
                if (!e.getStackTrace()[0].getClassName().startsWith("stubdevice")) throw e;
                System.out.println("  ! " + e.getMessage());
            }
            idle(500);
            show(step);
        }
        gallery.db.close();
    }

    /** The manifest's activity or service with this simple or full name. */
    String component(String name, int kind) throws Exception {
        PackageInfo p = app.getPackageManager().getPackageInfo(pkg, kind);
        for (ComponentInfo c : kind == PackageManager.GET_ACTIVITIES ? p.activities : p.services)
            if (c.name.equals(name) || c.name.endsWith("." + name)) return c.name;
        return name;
    }

    // ---------------------------------------------------------------- activities and time

    Entry top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    void launch(Intent in, Entry caller, int request) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("  ! cannot start " + in.getComponent().getShortClassName() + ": no such activity built");
            return;
        }
        Entry prev = top(), e = new Entry();
        if (prev != null && prev.resumed) prev.c.pause();
        if (prev != null) prev.resumed = false;
        for (int i = 0; i < stack.size(); i++)
            if ((in.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0
                    || (in.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.get(i).a.getClass() == cls)
                for (Entry x : stack.subList(i, stack.size())) x.a.finish();
        System.out.println("  -> " + cls.getSimpleName() + (in.getExtras() != null ? " " + in.getExtras() : ""));
        e.caller = caller;
        e.request = request;
        stack.add(e);
        e.c = Robolectric.buildActivity(cls, in);
        e.a = e.c.get();
        e.c.create();
        if (e.a.isFinishing()) {  // finished in onCreate: Android destroys it without starting it
            e.stopped = true;
            return;
        }
        e.c.start().postCreate(null).resume().visible().topActivityResumed(true);
        e.resumed = true;
        if (prev != null && !prev.a.isFinishing()) {
            prev.c.stop();
            prev.stopped = true;
        }
    }

    void close(Entry e) {
        boolean wasTop = e == top();
        stack.remove(e);
        if (e.resumed) e.c.pause();
        if (e.request >= 0 && stack.contains(e.caller))
            shadowOf(e.caller.a).callOnActivityResult(e.request, shadowOf(e.a).getResultCode(), shadowOf(e.a).getResultIntent());
        Entry t = top();
        if (wasTop && t != null) {
            if (t.stopped) t.c.restart();
            t.c.resume();
            t.stopped = false;
            t.resumed = true;
        }
        if (!e.stopped) e.c.stop();
        e.c.destroy();
    }

    /** Starts what the app asked for, closes what it finished, grants what it requested. */
    void pump() {
        for (boolean again = true; again; ) {
            again = false;
            Intent in;
            while ((in = shadowOf(app).getNextStartedActivity()) != null) {
                again = true;
                ShadowActivity.IntentForResult r = shadowOf(app).peekNextStartedActivityForResult();
                int request = r != null && r.intent == in ? shadowOf(app).getNextStartedActivityForResult().requestCode : -1;
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(in.getAction())) continue;  // answered below
                if (in.getComponent() != null && in.getComponent().getPackageName().equals(pkg)) launch(in, top(), request);
                else outside(in, request);
            }
            for (Entry e : new ArrayList<>(stack))
                if (e.a.isFinishing() || e.a.isDestroyed()) {
                    close(e);
                    again = true;
                }
            while ((in = shadowOf(app).getNextStartedService()) != null) System.out.println("  service started: " + describe(in));
            Entry t = top();
            ShadowActivity.PermissionsRequest p = t == null ? null : shadowOf(t.a).getLastRequestedPermission();
            if (p != null && seen.add(p)) {
                shadowOf(app).grantPermissions(p.requestedPermissions);
                System.out.println("  permission granted: " + String.join(", ", p.requestedPermissions));
                t.a.onRequestPermissionsResult(p.requestCode, p.requestedPermissions, new int[p.requestedPermissions.length]);
            }
        }
        animate();
    }

    /** An intent for another app: its screen covers the app's (which pauses, then resumes with any result). */
    void outside(Intent in, int request) {
        System.out.println("  outside the app: " + describe(in));
        Intent inner = Intent.ACTION_CHOOSER.equals(in.getAction()) ? in.getParcelableExtra(Intent.EXTRA_INTENT) : in;
        ComponentName wall = inner == null ? null : inner.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        Entry t = top();
        if (t != null && t.resumed) t.c.pause().stop();
        if (wall != null) setLive(wall.getClassName());  // the live wallpaper preview: the user sets it
        boolean deleted = Gallery.DELETE.equals(in.getAction()) && t != null;  // the system's delete confirm: the user allows it
        if (deleted) {
            ClipData uris = in.getParcelableExtra("clip_data");
            for (int i = 0; i < uris.getItemCount(); i++) System.out.println("  deleted: " + Gallery.remove(app, uris.getItemAt(i).getUri()));
            request = shadowOf(t.a).getLastIntentSenderRequest().requestCode;
        }
        if (request >= 0 && t != null)
            shadowOf(t.a).callOnActivityResult(request, wall != null || deleted ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        if (t != null && t.resumed) t.c.restart().resume();
    }

    String describe(Intent in) {
        StringBuilder s = new StringBuilder(String.valueOf(in.getAction()));
        if (in.getComponent() != null) s.append(" ").append(in.getComponent().getShortClassName());
        if (in.getData() != null) s.append(" ").append(in.getData());
        if (in.getType() != null) s.append(" ").append(in.getType());
        Bundle b = in.getExtras();
        for (String k : b == null ? Collections.<String>emptySet() : b.keySet()) {
            Object v = b.get(k);
            s.append(" ").append(k.replace("android.intent.extra.", "")).append("=")
                    .append(v instanceof Intent ? "[" + describe((Intent) v) + "]" : v instanceof String[] ? Arrays.toString((String[]) v) : v);
        }
        return s.toString();
    }

    /** Lets ms pass on the main looper's clock and in real time, for the app's own threads (Glide, AsyncTask, OkHttp). */
    void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 25) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            pump();
            gl();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        pump();
    }

    /** A frame of the top window while a view in it runs a view animation: they advance, and end, as they are drawn. */
    void animate() {
        View decor = top() == null ? null : top().a.getWindow().getDecorView();
        if (decor != null && !collect(decor, v -> v.getAnimation() != null, new ArrayList<>()).isEmpty()) draw(decor, Collections.emptyList());
    }

    // ---------------------------------------------------------------- steps

    void step(String step) throws Exception {
        String name = step.replaceFirst(":.*", ""), arg = step.substring(name.length()).replaceFirst("^:", "");
        String id = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : null, val = id == null ? arg : arg.substring(id.length() + 1);
        Predicate<View> list = v -> v instanceof RecyclerView || v instanceof AdapterView;
        switch (name) {
            case "click": click(arg); break;
            case "item": item(id == null ? first(list) : view(id), Integer.parseInt(val)); break;
            case "type": ((TextView) view(id)).setText(val); break;
            case "enter": editorAction((TextView) (arg.isEmpty() ? first(v -> v instanceof EditText) : view(id == null ? arg : id)), id == null ? null : val); break;
            case "page": call(id == null ? first(v -> v.getClass().getName().matches(".*ViewPager2?")) : view(id), "setCurrentItem", Integer.parseInt(val)); break;
            case "tab": tab(id == null ? first(v -> v.getClass().getName().matches(".*(BottomBar|TabLayout|BottomNavigationView)")) : view(id), Integer.parseInt(val)); break;
            case "scroll": scroll(id == null ? first(list.or(v -> v instanceof ScrollView || v instanceof androidx.core.widget.NestedScrollView))
                    : view(id), val.isEmpty() ? 1 : Integer.parseInt(val)); break;
            case "swipe": swipe(id == null ? root() : view(id), val); break;
            case "touch": touch(arg); break;
            case "back": back(); break;
            case "launcher": launcher(); break;
            case "wait": idle(Long.parseLong(arg)); break;
            case "shot": break;
            case "push": push(arg); break;
            case "tap": tap(); break;
            case "alarm": alarms(); break;
            case "boot": boot(); break;
            case "broadcast": broadcast(arg); break;
            case "sensor": sensor(id, val); break;
            case "gallery": gallery(arg); break;
            case "live": setLive(component(arg, PackageManager.GET_SERVICES)); break;
            case "requests": requests(arg); break;
            default: throw new IllegalArgumentException("unknown step " + step + " (see the top of stubs/device/stubdevice/Phone.java)");
        }
    }

    /** The window a finger reaches: the last dialog shown over the top activity, else the activity's. */
    View root() {
        List<Dialog> ds = dialogs();
        if (!ds.isEmpty()) return ds.get(ds.size() - 1).getWindow().getDecorView();
        if (top() == null) throw new IllegalArgumentException("no activity of the app on the screen");
        return top().a.getWindow().getDecorView();
    }

    List<Dialog> dialogs() {
        List<Dialog> r = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {  // a dialog shown again stands here twice
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && !r.contains(d) && (!(c instanceof Activity) || top() != null && c == top().a)) r.add(d);
        }
        return r;
    }

    static List<View> collect(View v, Predicate<View> t, List<View> out) {
        if (t.test(v)) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), t, out);
        return out;
    }

    int idOf(String name) {
        int id = app.getResources().getIdentifier(name, "id", pkg);
        return id != 0 ? id : app.getResources().getIdentifier(name, "id", "android");
    }

    /** The first shown view with this id name (else the first hidden one). */
    View view(String name) {
        int id = idOf(name);
        List<View> all = collect(root(), v -> v.getId() == id && id != 0, new ArrayList<>());
        if (all.isEmpty()) throw new IllegalArgumentException("no view with id " + name + " on the screen");
        all.sort(Comparator.comparing(v -> !v.getGlobalVisibleRect(new Rect())));  // on screen first (pager pages beside it are shown too)
        return all.stream().filter(View::isShown).findFirst().orElse(all.get(0));
    }

    View first(Predicate<View> t) {
        List<View> all = collect(root(), t.and(View::isShown), new ArrayList<>());
        if (all.isEmpty()) throw new IllegalArgumentException("no such view on the screen");
        return all.get(0);
    }

    /** Calls the method of that name and arity (reflection: the views' libraries differ). */
    static Object call(Object o, String method, Object... args) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
            for (Method m : c.getDeclaredMethods())
                if (m.getName().equals(method) && m.getParameterCount() == args.length
                        && (args.length == 0 || !(args[0] instanceof Integer) || m.getParameterTypes()[0] == int.class)) {
                    m.setAccessible(true);
                    return m.invoke(o, args);
                }
        throw new NoSuchMethodException(o.getClass().getName() + "." + method);
    }

    static Menu menu(View v) {
        try {
            return (Menu) call(v, "getMenu");
        } catch (Exception | LinkageError e) {  // a view whose methods name a library left out
            return null;
        }
    }

    void click(String what) throws Exception {
        if (what.equals("navigation")) {
            androidx.appcompat.widget.Toolbar bar = (androidx.appcompat.widget.Toolbar) first(v -> v instanceof androidx.appcompat.widget.Toolbar
                    && ((androidx.appcompat.widget.Toolbar) v).getNavigationIcon() != null);
            first(v -> v instanceof ImageButton && v.getParent() == bar && ((ImageButton) v).getDrawable() == bar.getNavigationIcon()).performClick();
            return;
        }
        int id = idOf(what);
        List<View> all = collect(root(), v -> v.isShown() && (id != 0 ? v.getId() == id
                : v instanceof TextView && ((TextView) v).getText().toString().equalsIgnoreCase(what)
                || what.equalsIgnoreCase(String.valueOf(v.getContentDescription()))), new ArrayList<>());
        if (all.isEmpty() && id != 0) {  // a menu item: of a toolbar, a drawer, a bottom bar, or the options menu
            List<View> menus = collect(root(), v -> menu(v) != null && menu(v).findItem(id) != null, new ArrayList<>());
            if (!menus.isEmpty() && menu(menus.get(0)).performIdentifierAction(id, 0) || shadowOf(top().a).clickMenuItem(id)) return;
        }
        if (all.isEmpty()) throw new IllegalArgumentException("nothing to click called " + what);
        all.sort(Comparator.comparing(v -> !v.getGlobalVisibleRect(new Rect())));
        View v = all.get(0);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        (v.hasOnClickListeners() ? v : all.get(0)).performClick();
    }

    void item(View list, int n) throws Exception {
        if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            av.setSelection(n);
            idle(50);
            av.performItemClick(av.getChildAt(n - av.getFirstVisiblePosition()), n, av.getItemIdAtPosition(n));
            return;
        }
        RecyclerView rv = (RecyclerView) list;
        rv.scrollToPosition(n);
        idle(50);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
        if (h == null) throw new IllegalArgumentException("no item " + n + " in the list");
        List<View> clickable = collect(h.itemView, View::hasOnClickListeners, new ArrayList<>());
        (clickable.isEmpty() ? h.itemView : clickable.get(0)).performClick();
    }

    void editorAction(TextView t, String action) {
        int code = action != null ? Arrays.asList("", "none", "go", "search", "send", "next", "done").indexOf(action.toLowerCase())
                : t.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        t.onEditorAction(code > EditorInfo.IME_ACTION_NONE ? code : EditorInfo.IME_ACTION_DONE);
    }

    void tab(View bar, int n) throws Exception {
        try {
            // AnimatedBottomBar, its method looked up alone: others name androidx.navigation, not served
            java.lang.invoke.MethodHandle h = java.lang.invoke.MethodHandles.publicLookup().findVirtual(bar.getClass(),
                    "selectTabAt", java.lang.invoke.MethodType.methodType(void.class, int.class, boolean.class));
            try {
                h.invoke(bar, n, false);
            } catch (Throwable t) {
                throw new Exception(t);
            }
        } catch (NoSuchMethodException e) {
            try {
                call(call(bar, "getTabAt", n), "select");  // TabLayout
            } catch (NoSuchMethodException e2) {
                call(bar, "setSelectedItemId", menu(bar).getItem(n).getItemId());  // BottomNavigationView
            }
        }
    }

    void scroll(View v, int screens) throws InterruptedException {
        for (int i = 0; i < screens; i++) {
            v.scrollBy(0, v.getHeight());
            idle(50);
        }
    }

    /** A finger across 60% of the view, in 10 moves over 100 ms. */
    void swipe(View v, String dir) throws InterruptedException {
        float w = v.getWidth(), h = v.getHeight();
        float dx = dir.equals("left") ? -0.6f * w : dir.equals("right") ? 0.6f * w : 0, dy = dir.equals("up") ? -0.6f * h : dir.equals("down") ? 0.6f * h : 0;
        float x = w / 2 - dx / 2, y = dy > 0 ? h * 0.1f : h / 2 - dy / 2;
        long t0 = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 10L * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 110, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle(1000);
    }

    /** Prints the server stand-in's requests served since the last call (it lives outside the sandbox: reflection). */
    void requests(String regex) throws Exception {
        Object server = System.getProperties().get("wallpaper.server.instance");
        if (server == null) throw new IllegalArgumentException("no server stand-in started by the phone");
        List<?> all = (List<?>) call(server, "requests");
        for (Object r : all.subList(served, all.size()))
            if (java.util.regex.Pattern.compile(regex).matcher(r.toString()).find()) System.out.println("  server: " + r);
        served = all.size();
    }

    /** A finger tap through the top window, on the view with that id or on the point X,Y. */
    void touch(String arg) {
        int[] p = new int[2];
        if (arg.matches("\\d+,\\d+")) {
            p[0] = Integer.parseInt(arg.split(",")[0]);
            p[1] = Integer.parseInt(arg.split(",")[1]);
        } else {
            View v = view(arg);
            v.getLocationInWindow(p);
            p[0] += v.getWidth() / 2;
            p[1] += v.getHeight() / 2;
        }
        long t0 = SystemClock.uptimeMillis();
        root().dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        root().dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 50, MotionEvent.ACTION_UP, p[0], p[1], 0));
    }

    void back() {
        List<Dialog> ds = dialogs();
        if (!ds.isEmpty()) ds.get(ds.size() - 1).onBackPressed();
        else if (top() != null) top().a.onBackPressed();
    }

    // ---------------------------------------------------------------- the system's part

    void launcher() {
        for (Entry e : new ArrayList<>(stack)) e.a.finish();
        pump();
        launch(app.getPackageManager().getLaunchIntentForPackage(pkg), null, -1);
    }

    void push(String arg) throws Exception {
        Bundle b = new Bundle();
        for (String kv : arg.split(","))
            if (kv.contains("=")) {
                String k = kv.substring(0, kv.indexOf('='));
                b.putString(k.equals("title") || k.equals("body") ? "gcm.notification." + k : k, kv.substring(k.length() + 1));
            }
        if (top() == null && (b.containsKey("gcm.notification.title") || b.containsKey("gcm.notification.body"))) {
            Intent open = app.getPackageManager().getLaunchIntentForPackage(pkg);
            for (String k : b.keySet()) if (!k.startsWith("gcm.")) open.putExtra(k, b.getString(k));
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel("fcm_fallback_notification_channel", "Miscellaneous", NotificationManager.IMPORTANCE_DEFAULT));
            nm.notify("FCM-Notification", (int) SystemClock.uptimeMillis(), new Notification.Builder(app, "fcm_fallback_notification_channel")
                    .setSmallIcon(app.getApplicationInfo().icon).setContentTitle(b.getString("gcm.notification.title"))
                    .setContentText(b.getString("gcm.notification.body")).setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(app, 0, open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT)).build());
            System.out.println("  the app is closed: FCM's client puts the push in the tray");
            return;
        }
        List<ResolveInfo> rs = app.getPackageManager().queryIntentServices(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(pkg), 0);
        if (rs.isEmpty()) throw new IllegalArgumentException("no messaging service in the manifest");
        Service s = Robolectric.buildService(Class.forName(rs.get(0).serviceInfo.name).asSubclass(Service.class)).create().get();
        Class<?> rm = Class.forName("com.google.firebase.messaging.RemoteMessage");
        s.getClass().getMethod("onMessageReceived", rm).invoke(s, rm.getConstructor(Bundle.class).newInstance(b));
    }

    void tap() throws Exception {
        if (lastNote == null || lastNote.contentIntent == null) throw new IllegalArgumentException("no notification to open");
        lastNote.contentIntent.send();
    }

    void alarms() {
        ShadowAlarmManager am = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> all = new ArrayList<>(am.getScheduledAlarms());
        System.out.println("  " + all.size() + " alarm(s) pending");
        for (ShadowAlarmManager.ScheduledAlarm a : all) am.fireAlarm(a);
    }

    /** A restart: no alarm outlives it (the system keeps none across a boot), then BOOT_COMPLETED. */
    void boot() {
        AlarmManager m = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> all = new ArrayList<>(shadowOf(m).getScheduledAlarms());
        for (ShadowAlarmManager.ScheduledAlarm a : all) if (a.operation != null) m.cancel(a.operation);
        System.out.println("  restart: " + all.size() + " alarm(s) gone");
        broadcast(Intent.ACTION_BOOT_COMPLETED);
    }

    void broadcast(String action) {
        for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(new Intent(action).setPackage(pkg), 0))
            System.out.println("  " + action + " -> " + r.activityInfo.name);
        app.sendBroadcast(new Intent(action));  // Robolectric delivers it to the manifest's receivers and the registered ones
    }

    void sensor(String type, String values) {
        String[] p = values.split(",");
        for (int i = 0; i < sensors.size(); i++) {
            if (type != null && !SENSORS.get(i).equals(type)) continue;
            float[] v = new float[Math.max(p.length, SENSOR_TYPES[i] == Sensor.TYPE_ROTATION_VECTOR ? 5 : 3)];
            for (int j = 0; j < p.length; j++) v[j] = Float.parseFloat(p[j]);
            shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.get(i)).setValues(v).setTimestamp(SystemClock.elapsedRealtimeNanos()).build(), sensors.get(i));
        }
    }

    void gallery(String arg) throws Exception {
        if (arg.matches("\\d+")) {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
            dir.mkdirs();
            for (int i = 0; i < Integer.parseInt(arg); i++) {  // a plain photo: a coloured field with a white disc
                BufferedImage img = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = img.createGraphics();
                g.setColor(java.awt.Color.getHSBColor(i * 0.13f, 0.6f, 0.9f));
                g.fillRect(0, 0, 360, 640);
                g.setColor(java.awt.Color.WHITE);
                g.fillOval(80, 220, 200, 200);
                File f = new File(dir, "IMG_" + (1000 + i) + ".png");
                ImageIO.write(img, "png", f);
                Gallery.add(app, f);
            }
        } else {
            File f = new File(arg);
            for (File x : f.isDirectory() ? f.listFiles() : new File[]{f})
                if (x.getName().matches("(?i).*\\.(png|jpe?g|webp)")) Gallery.add(app, x);
        }
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            System.out.println("  gallery: " + c.getCount() + " image(s)");
        }
    }

    /** What the system does once the user confirms a live wallpaper: its service, an engine, a surface. */
    void setLive(String cls) {
        try {
            if (live != null) {
                live.onVisibilityChanged(false);
                live.onSurfaceDestroyed(liveHolder);
                live.onDestroy();
                liveVisible = false;
            }
            WallpaperService s = (WallpaperService) Robolectric.buildService(Class.forName(cls).asSubclass(Service.class)).create().get();
            WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(pkg, cls));
            liveHolder = new Holder(app.getResources().getDisplayMetrics().widthPixels, app.getResources().getDisplayMetrics().heightPixels);
            live = s.onCreateEngine();
            live.onCreate(liveHolder);
            live.onSurfaceCreated(liveHolder);
            live.onSurfaceChanged(liveHolder, PixelFormat.RGBA_8888, liveHolder.frame.width(), liveHolder.frame.height());
            live.onVisibilityChanged(true);
            liveVisible = true;
            System.out.println("  live wallpaper set: " + cls + ", engine " + live.getClass().getSimpleName() + " visible");
            for (Class<?> c = live.getClass(); c != WallpaperService.Engine.class; c = c.getSuperclass())
                for (java.lang.reflect.Field f : c.getDeclaredFields())
                    if (f.getType() == MediaPlayer.class && ReflectionHelpers.getField(live, f.getName()) != null) {
                        MediaPlayer player = ReflectionHelpers.getField(live, f.getName());
                        ShadowMediaPlayer mp = shadowOf(player);
                        String src = mp.getDataSource() == null ? null : ReflectionHelpers.getField(mp.getDataSource(), "dataSource");
                        File file = src == null ? null : new File(src);
                        System.out.println("  engine's player " + f.getName() + ": " + mp.getState() + (player.isLooping() ? " looping " : " ") + src
                                + (file != null && file.isFile() ? " (" + file.length() + " bytes, crc32 " + crc(file) + ")" : ""));
                    }
        } catch (Exception e) {
            System.out.println("  ! live wallpaper " + cls + ": " + e);
        }
    }

    static String crc(File f) throws IOException {
        java.util.zip.CRC32 c = new java.util.zip.CRC32();
        c.update(Files.readAllBytes(f.toPath()));
        return Long.toHexString(c.getValue());
    }

    /** The GL threads: each shown GL view's renderer (and the live wallpaper's) draws a frame. */
    void gl() {
        Entry t = top();
        if (t != null && t.resumed)
            for (View v : collect(t.a.getWindow().getDecorView(), v -> v instanceof GLSurfaceView && v.isShown(), new ArrayList<>()))
                frame("screen", (GLSurfaceView) v, v.getWidth(), v.getHeight());
        if (live != null && liveVisible)
            for (Object c : (List<?>) ReflectionHelpers.getField(live.getSurfaceHolder(), "mCallbacks"))
                if (c instanceof GLSurfaceView) frame("live wallpaper", (GLSurfaceView) c, liveHolder.frame.width(), liveHolder.frame.height());
    }

    void frame(String where, GLSurfaceView v, int w, int h) {
        GLSurfaceView.Renderer r = ReflectionHelpers.getField(v, "mRenderer");
        if (r == null || w == 0 || h == 0) return;
        Gpu.matrices.clear();
        try {
            if (glStarted.add(r)) {
                r.onSurfaceCreated(null, null);
                r.onSurfaceChanged(null, w, h);
            }
            r.onDrawFrame(null);
        } catch (RuntimeException e) {
            glFrames.put(r, where + " " + r.getClass().getSimpleName() + " failed: " + e);
            return;
        }
        StringBuilder s = new StringBuilder(where + " " + r.getClass().getSimpleName() + " drew " + Gpu.matrices.size() + " matrices, origin to");
        for (float[] m : Gpu.matrices) s.append(String.format(Locale.ROOT, " (%.4f,%.4f)", m[12] / m[15], m[13] / m[15]));
        glFrames.put(r, s.toString());
    }

    /** GLES20 as the phone has it: Robolectric's, keeping the matrices a frame hands over. */
    @Implements(GLES20.class)
    public static class Gpu extends ShadowGLES20 {
        static final List<float[]> matrices = new ArrayList<>();

        @Implementation
        protected static void glUniformMatrix4fv(int location, int count, boolean transpose, float[] value, int offset) {
            for (int i = 0; i < count; i++) matrices.add(Arrays.copyOfRange(value, offset + 16 * i, offset + 16 * i + 16));
        }
    }

    /** A plain surface holder: its canvas draws into a bitmap that the phone saves. */
    static final class Holder implements SurfaceHolder {
        final Rect frame;
        Bitmap bitmap;
        boolean drawn;

        Holder(int w, int h) {
            frame = new Rect(0, 0, w, h);
        }

        public void addCallback(Callback c) {}
        public void removeCallback(Callback c) {}
        public boolean isCreating() { return false; }
        public void setType(int t) {}
        public void setFixedSize(int w, int h) {}
        public void setSizeFromLayout() {}
        public void setFormat(int f) {}
        public void setKeepScreenOn(boolean b) {}
        public Canvas lockCanvas() { return lockCanvas(null); }
        public Canvas lockCanvas(Rect dirty) {
            if (bitmap == null) bitmap = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
            return new Canvas(bitmap);
        }
        public void unlockCanvasAndPost(Canvas c) { drawn = true; }
        public Rect getSurfaceFrame() { return new Rect(frame); }
        public Surface getSurface() { return new Surface(); }
    }

    // ---------------------------------------------------------------- the screen

    void show(String step) throws Exception {
        Entry t = top();
        System.out.printf("[%02d %s] %s%n", shotNo, step, t == null ? "home screen (no activity of the app)" : t.a.getClass().getSimpleName());
        List<Dialog> ds = dialogs();
        if (t != null) screen("", t.a.getWindow().getDecorView());
        for (Dialog d : ds) screen("dialog " + d.getClass().getSimpleName() + ": ", d.getWindow().getDecorView());
        List<Toast> ts = shadowOf(app).getShownToasts();
        for (; toasts < ts.size(); toasts++) {
            Object text = ReflectionHelpers.getField(Shadow.extract(ts.get(toasts)), "text");
            System.out.println("  toast: " + (text != null ? "\"" + text + "\"" : texts(ts.get(toasts).getView(), new ArrayList<>())));
        }
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications())
            if (seen.add(n)) {
                lastNote = n;
                CharSequence title = n.extras.getCharSequence(Notification.EXTRA_TITLE);
                System.out.println("  notification: " + (title == null && n.contentView != null ? "view " + String.join(" | ", collect(
                        n.contentView.apply(app, null), v -> v instanceof TextView, new ArrayList<>()).stream().map(v -> "\"" + ((TextView) v).getText()
                        + "\"(" + idName(v) + ")").toArray(String[]::new)) : "\"" + title + "\" / \"" + n.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"")
                        + (n.contentIntent != null ? " (tap: " + describe(shadowOf(n.contentIntent).getSavedIntent()) + ")" : ""));
            }
        for (int i = 0; i < 2; i++) {
            Bitmap b = shadowOf(WallpaperManager.getInstance(app)).getBitmap(i == 0 ? WallpaperManager.FLAG_SYSTEM : WallpaperManager.FLAG_LOCK);
            if (b != null && b != walls[i]) {
                walls[i] = b;
                String which = i == 0 ? "home" : "lock";
                System.out.println("  wallpaper " + which + " set: " + summary(b) + save(b, "wallpaper-" + which));
            }
        }
        if (liveHolder != null && liveHolder.drawn) {
            liveHolder.drawn = false;
            System.out.println("  live wallpaper drew: " + summary(liveHolder.bitmap) + save(liveHolder.bitmap, "live"));
        }
        for (Map.Entry<GLSurfaceView.Renderer, String> g : glFrames.entrySet())
            if (!g.getValue().equals(glShown.put(g.getKey(), g.getValue()))) System.out.println("  GL " + g.getValue());
        if (t != null) System.out.println("  screen" + save(draw(t.a.getWindow().getDecorView(), ds), step));
        shotNo++;
    }

    /** The texts in order, the id'd buttons without text, and the lists with their item counts. */
    void screen(String prefix, View root) throws Exception {
        System.out.println("  " + prefix + "texts: " + String.join(" | ", texts(root, new ArrayList<>())));
        List<View> icons = collect(root, v -> v.isShown() && v.getId() > 0 && v.hasOnClickListeners() && !(v instanceof TextView)
                && v.getGlobalVisibleRect(new Rect()), new ArrayList<>());
        if (!icons.isEmpty()) System.out.println("    buttons: " + String.join(" ", icons.stream().map(Phone::idName).toArray(String[]::new)));
        for (View v : collect(root, v -> v.isShown() && (v instanceof AdapterView || v instanceof RecyclerView
                && !(v.getParent() != null && v.getParent().getClass().getName().endsWith("ViewPager2"))
                || v.getClass().getName().matches(".*ViewPager2?")), new ArrayList<>())) {
            Object ad = call(v, "getAdapter");
            Object n = ad == null ? 0 : v instanceof AdapterView ? ((AdapterView<?>) v).getCount()
                    : call(ad, v instanceof RecyclerView || v.getClass().getName().endsWith("2") ? "getItemCount" : "getCount");
            String page = v.getClass().getName().matches(".*ViewPager2?") ? ", page " + call(v, "getCurrentItem") : "";
            System.out.println("    " + v.getClass().getSimpleName() + " " + idName(v) + ": " + n + " items" + page);
        }
        for (View v : collect(root, v -> v.isShown() && v instanceof android.webkit.WebView, new ArrayList<>()))
            System.out.println("    WebView " + idName(v) + ": " + ((android.webkit.WebView) v).getUrl());
    }

    static String idName(View v) {
        try {
            return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Shown texts (an empty EditText by its [hint]), each with its view's id. */
    static List<String> texts(View v, List<String> out) {
        if (v == null || !v.isShown()) return out;
        if (v instanceof TextView && v.getGlobalVisibleRect(new Rect())) {
            TextView t = (TextView) v;
            String s = t.getText().length() > 0 ? "\"" + t.getText().toString().replace("\n", " ") + "\""
                    : t instanceof EditText && t.getHint() != null ? "[" + t.getHint() + "]" : null;
            if (s != null) out.add(s + (idName(v).isEmpty() ? "" : "(" + idName(v) + ")"));
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** The window and the dialogs over it, as the screen shows them. */
    static Bitmap draw(View decor, List<Dialog> ds) {
        int w = decor.getWidth() > 0 ? decor.getWidth() : 720, h = decor.getHeight() > 0 ? decor.getHeight() : 1280;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.BLACK);
        Object info = ReflectionHelpers.getField(decor, "mAttachInfo");  // animations take the window's drawing time,
        if (info != null) ReflectionHelpers.setField(info, "mDrawingTime", SystemClock.uptimeMillis());  // which only frames set
        decor.draw(c);
        for (Dialog d : ds) {
            View dv = d.getWindow().getDecorView();
            WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) c.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            int g = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            c.save();
            c.translate((w - dv.getWidth()) / 2f, g == Gravity.BOTTOM ? h - dv.getHeight() : g == Gravity.TOP ? 0 : (h - dv.getHeight()) / 2f);
            dv.draw(c);
            c.restore();
        }
        return b;
    }

    String save(Bitmap b, String name) throws IOException {
        File f = new File(OUT, String.format("%02d-%.48s.png", shotNo, name.replaceAll("[^\\w=.-]+", "_")));
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return " -> " + f.getPath();
    }

    /** Size, mean colour and centre pixel, and how many colours 16x16 samples show. */
    static String summary(Bitmap b) {
        long r = 0, g = 0, bl = 0;
        Set<Integer> colours = new HashSet<>();
        for (int y = 0; y < 16; y++)
            for (int x = 0; x < 16; x++) {
                int p = b.getPixel(x * b.getWidth() / 16, y * b.getHeight() / 16);
                r += Color.red(p);
                g += Color.green(p);
                bl += Color.blue(p);
                colours.add(p);
            }
        return String.format("%dx%d mean #%02x%02x%02x centre #%06x, %d colours in 256 samples", b.getWidth(), b.getHeight(),
                r / 256, g / 256, bl / 256, b.getPixel(b.getWidth() / 2, b.getHeight() / 2) & 0xffffff, colours.size());
    }

    /** MediaStore's images, as the phone's media provider keeps them (authority "media"): rows over files. */
    public static class Gallery extends ContentProvider {
        static final String DELETE = "android.provider.action.DELETE_REQUEST";  // the confirm screen MediaStore.createDeleteRequest opens
        SQLiteDatabase db;

        /** The file of a row and the row itself, as the system does once the user allows a delete request. */
        static String remove(Context c, Uri u) {
            try (Cursor row = c.getContentResolver().query(u, new String[]{"_data"}, null, null, null)) {
                String path = row.moveToFirst() ? row.getString(0) : null;
                c.getContentResolver().delete(u, null, null);
                return path != null && new File(path).delete() ? path : u + " (no file)";
            }
        }

        @Override public Bundle call(String method, String arg, Bundle extras) {  // createDeleteRequest: the PendingIntent of the confirm screen
            if (!"create_delete_request".equals(method)) return null;
            Bundle b = new Bundle();
            b.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(DELETE).putExtras(extras), PendingIntent.FLAG_IMMUTABLE));
            return b;
        }

        static Uri add(Context c, File f) {
            ContentValues v = new ContentValues();
            File dir = f.getAbsoluteFile().getParentFile();
            v.put("_data", f.getAbsolutePath());
            v.put("_display_name", f.getName());
            v.put("bucket_display_name", dir.getName());
            v.put("bucket_id", dir.getAbsolutePath().hashCode());
            v.put("date_modified", f.lastModified() / 1000);
            v.put("mime_type", f.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg");
            return c.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        }

        @Override public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, bucket_display_name TEXT,"
                    + " bucket_id INTEGER, date_modified INTEGER, date_added INTEGER, mime_type TEXT, title TEXT, _size INTEGER)");
            return true;
        }

        static String id(Uri u) {
            String last = u.getLastPathSegment();
            return last != null && last.matches("\\d+") ? last : null;
        }

        static String where(Uri u, String sel) {  // content://media/.../N: row N
            return id(u) == null ? sel : (sel == null ? "" : "(" + sel + ") AND ") + "_id=?";
        }

        static String[] args(Uri u, String[] args) {
            List<String> all = new ArrayList<>(args == null ? Collections.emptyList() : Arrays.asList(args));
            if (id(u) != null) all.add(id(u));
            return all.toArray(new String[0]);
        }

        @Override public Cursor query(Uri u, String[] proj, String sel, String[] args, String sort) {
            return db.query("images", proj, where(u, sel), args(u, args), null, null, sort);
        }

        @Override public Uri insert(Uri u, ContentValues v) {
            for (String k : v.keySet())  // a column the app sets that the table has not got yet
                try (Cursor c = db.rawQuery("SELECT * FROM images LIMIT 0", null)) {
                    if (c.getColumnIndex(k) < 0) db.execSQL("ALTER TABLE images ADD COLUMN \"" + k + "\"");
                }
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + db.insert("images", null, v));
        }

        @Override public int update(Uri u, ContentValues v, String sel, String[] args) { return db.update("images", v, where(u, sel), args(u, args)); }
        @Override public int delete(Uri u, String sel, String[] args) { return db.delete("images", where(u, sel), args(u, args)); }
        @Override public String getType(Uri u) { return "image/*"; }

        @Override public ParcelFileDescriptor openFile(Uri u, String mode) throws FileNotFoundException {
            try (Cursor c = query(u, new String[]{"_data"}, null, null, null)) {
                if (!c.moveToFirst()) throw new FileNotFoundException(u.toString());
                return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
            }
        }
    }
}
