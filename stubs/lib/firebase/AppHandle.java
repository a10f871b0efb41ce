// Stand-in for the Firebase app as the messaging SDK's token step reads it: its name ("[DEFAULT]"
// for the default app). No app is deleted here, so checkNotDeleted() always passes.
package firebase;

public final class AppHandle {
    public final String name;

    public AppHandle(String name) {
        this.name = name;
    }

    public void checkNotDeleted() {
    }
}
