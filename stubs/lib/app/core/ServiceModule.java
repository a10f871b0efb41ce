// Stand-in for an ads-SDK module holding a shared service.
package app.core;

public final class ServiceModule {
    public final common.SharedService service;

    public ServiceModule(common.SharedService service) { this.service = service; }
}
