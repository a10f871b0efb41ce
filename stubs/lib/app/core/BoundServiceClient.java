// Stand-in for the ads SDK's bound service client (the ads-identifier/cache service).
package app.core;

public abstract class BoundServiceClient extends service.ServiceClient {}
