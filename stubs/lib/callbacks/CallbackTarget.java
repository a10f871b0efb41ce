// Stand-in for an ads-SDK callback target.
package callbacks;

public interface CallbackTarget {
    void onEvent();
}
