// Stand-in for Firebase Remote Config's FirebaseRemoteConfigFetchThrottledException.
package config;

public class FetchThrottledException extends Exception {}
