// Stand-in for datatransport's SynchronizationGuard (R8 package x4), with its CriticalSection (a_2).
package x4;

public interface b_2 {
    interface a_2 {
        Object c();
    }
}
