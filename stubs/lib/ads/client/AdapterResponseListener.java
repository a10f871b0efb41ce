// Stand-in for the ads SDK's IOnAdMetadataChangedListener-style binder callback (no member is used).
package ads.client;

public interface AdapterResponseListener {}
