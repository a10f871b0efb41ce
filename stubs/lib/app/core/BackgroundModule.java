// Stand-in for an ads-SDK module holding the background executor.
package app.core;

public final class BackgroundModule {
    public final AdExecutorService executor;

    public BackgroundModule(AdExecutorService executor) { this.executor = executor; }
}
