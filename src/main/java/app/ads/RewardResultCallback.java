/*
 * Receives a rewarded ad's outcome together with the caller's key that tells requests apart.
 */
package app.ads;

public interface RewardResultCallback {
     void onResult(Boolean type, String key);
}
