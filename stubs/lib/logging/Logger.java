// Stand-in for Firebase Performance's AndroidLogger (no member is used).
package logging;

public final class Logger {}
