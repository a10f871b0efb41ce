// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor (R8-merged name): a version
// string read from a context.
package app.core.util;

public interface g_2 {
    String a(Object context);
}
