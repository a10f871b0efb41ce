/*
 * Listener interface with one method, notifyReady, which takes no arguments and returns nothing.
 */
package ads.client;

public interface ReadyListener
{

    public abstract void notifyReady();

}
