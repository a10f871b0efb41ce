/*
 * Callback interface that receives one boolean result per call.
 */
package app.core;

public interface BooleanListener {
    void onResult(boolean result);
}
