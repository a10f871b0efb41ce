// Stand-in for play-services' GmsClient as the ads SDK uses it: a bound service it can disconnect.
package service;

public abstract class ServiceClient {
    public abstract void disconnect();
}
