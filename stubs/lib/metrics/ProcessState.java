// Stand-in for Firebase Performance's ApplicationProcessState.
package metrics;

public enum ProcessState { FOREGROUND, BACKGROUND }
