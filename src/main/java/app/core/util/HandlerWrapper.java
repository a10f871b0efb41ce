/*
 * Abstracts a message handler: it builds messages tagged with an int what code and optional args
 * or object, sends or posts them, reports pending ones, and can be released.
 */
package app.core.util;

public interface HandlerWrapper {
    interface Message {
    }

    boolean hasMessages(int what);

    boolean hasPendingMessages();

    Message obtainEmptyMessage(int what);

    Message obtainMessage(int what, int arg1, int arg2);

    Message obtainMessageWithObject(int what, int arg1, int arg2, Object object);

    Message obtainMessageWithObjectOnly(int what, Object object);

    boolean post(Runnable runnable);

    void release();

    void removeAllMessages();

    boolean sendEmptyMessageAtTime(long uptimeMillis);

    boolean sendMessage(Message message);
}
