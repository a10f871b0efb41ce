// Stand-in for the ads SDK's IResponseInfo binder interface (no member is used).
package ads.client;

public interface ResponseInfo {}
