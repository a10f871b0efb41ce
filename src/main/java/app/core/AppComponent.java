/*
 * Wires the application object graph. The constructor creates each factory from the five
 * arguments, from static bindings, and from factories built earlier in the same constructor. It
 * wraps most of them with CachedFactories.cached and one with LazyFactories.lazy, and keeps each
 * in a public final field. Most overriding methods either call get() on one stored provider and
 * cast the result, or build a new child component and hand it self. delayedTaskRunner combines two
 * provider values. Since a factory can only take fields already assigned, the constructor's
 * statement order follows the dependency order: service and app factories first, then store,
 * controller and coordinator providers, then query, dispatch and signal providers.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Final subclass of BaseComponent whose fields are all final, so the whole graph is fixed once the
 * constructor returns.
 */
public final class AppComponent extends BaseComponent {
  /**
   * Points at this same instance and is passed to each child component that the accessor methods
   * create.
   */
  public final AppComponent self;
  public final AppModule appModule;
  public final ServiceFactory serviceFactory;
  /**
   * Cached AppFactory over module; together with serviceFactory it is the input to
   * combinedProvider, which several later factories take.
   */
  public final Factory appProvider;
  public final Factory combinedProvider;
  public final PairFactory pairFactory;
  public final Factory pairProvider;
  public final ContextFactory contextFactory;
  public final ConfigFactory configFactory;
  public final SettingsFactory settingsFactory;
  public final Factory loaderProvider;
  public final TaskFactory taskFactory;
  public final Factory threadingProvider;
  public final Factory scheduledExecutorProvider;
  public final Factory serviceHubProvider;
  public final Factory executorProvider;
  public final Factory miscProvider;
  public final Factory platformHandleProvider;
  public final StorageFactory storageFactory;
  public final Factory coreProvider;
  public final Factory storeProvider;
  public final Factory moduleStoreProvider;
  public final Factory dependencyProvider;
  public final ModuleInfoFactory moduleInfoFactory;
  public final Factory moduleSwitchProvider;
  public final Factory requestProvider;
  public final Factory linkedPairProvider;
  public final Factory linkProvider;
  public final Factory taskProvider;
  public final Factory coreDefaultsProvider;
  public final Factory listenerProvider;
  public final CollectionFactory listenerCollection;
  public final ListenerSetFactory listenerSetFactory;
  public final Factory trackerProvider;
  public final Factory controllerProvider;
  public final Factory utilityProvider;
  public final Factory platformProvider;
  public final Factory contextConfigProvider;
  public final Factory contextSwitchProvider;
  public final Factory contextPlatformProvider;
  public final Factory bridgeProvider;
  public final Factory workerProvider;
  public final Factory coordinatorProvider;
  public final ModuleStateFactory moduleStateFactory;
  public final Factory sharedProvider;
  public final Factory aggregateProvider;
  /**
   * This component wrapped by ConstantFactory.of, so it can be passed to factories that expect a
   * provider; queryProvider and componentFactory take it.
   */
  public final ConstantFactory componentInstance;
  public final Factory moduleOptionProvider;
  public final ServiceOptionFactory serviceOptionFactory;
  public final Factory contextBridgeProvider;
  public final Factory processorProvider;
  public final Factory handlerProvider;
  public final Factory pipelineProvider;
  public final Factory dispatcherProvider;
  public final Factory queryProvider;
  public final Factory queryInfoProvider;
  public final Factory collectorProvider;
  public final Factory resultMonitorProvider;
  public final Factory dispatchProvider;
  public final DispatchWrapperFactory dispatchWrapperFactory;
  public final Factory handleProvider;
  public final TokenProvider tokenProvider;
  public final Factory utilityDefaultsProvider;
  public final SignalSourceFactory signalSourceFactory;
  public final Factory signalBridgeProvider;
  public final Factory sharedAuxiliaryProvider;
  public final SignalSetFactory signalSetFactory;
  public final Factory signalSetBridgeProvider;
  public final Factory serviceHandleProvider;
  public final ContextHelperFactory contextHelperFactory;
  public final Factory coreAuxiliaryProvider;
  public final ServiceHelperFactory serviceHelperFactory;
  public final Factory moduleRequestProvider;
  public final ComponentFactory componentFactory;
  public final ContextTrackerFactory contextTrackerFactory;
  public final Factory resultAuxiliaryProvider;
  /**
   * componentBridge and componentLink both receive this directly during construction rather than
   * through componentInstance.
   */
  public final ComponentBridge componentBridge;
  public final ComponentLink componentLink;
  public final ScopedProvider scopedProvider;
  public final Factory secureProcessorProvider;
  public final ModuleSwitchFactory serviceSwitchFactory;
  public final ExecutorPairFactory executorPairFactory;
  public final Factory validationProvider;
  public final Factory localProvider;
  public final Factory contextDefaultsProvider;
  public final Factory extraProvider;
  public final Factory contextOptionProvider;

  /**
   * Statements must stay in the order of their inputs, because each factory may only take fields
   * already assigned above it; a new or moved provider goes after every field it reads.
   * randomSource, utilityModule and platformModule are each used by one factory
   * (secureProcessorProvider, utilityProvider and platformHandleProvider), while module and
   * serviceModule feed several.
   */
  public AppComponent(
      AppModule module,
      ServiceModule serviceModule,
      SecureRandomSource randomSource,
      UtilityModule utilityModule,
      PlatformModule platformModule) {
    this.self = this;
    this.appModule = module;
    // serviceFactory is kept unwrapped, and combinedProvider is the only place it is read.
    this.serviceFactory = new ServiceFactory(serviceModule, 4);
    this.appProvider = CachedFactories.cached(new AppFactory(module, 2));
    // combinedProvider is the only provider wrapped with LazyFactories.lazy; pairFactory,
    // requestProvider, processorProvider and collectorProvider all take it.
    this.combinedProvider =
        LazyFactories.lazy(new CombinedFactory(this.serviceFactory, this.appProvider, 0));
    // pairFactory is stored unwrapped and also wrapped as pairProvider on the next line, and
    // loaderProvider takes the wrapped one. A second PairFactory, over moduleSwitchProvider and
    // requestProvider, backs linkedPairProvider.
    this.pairFactory =
        new PairFactory(PlatformModule.sharedDependency, this.combinedProvider, 2);
    this.pairProvider = CachedFactories.cached(this.pairFactory);
    this.contextFactory = new ContextFactory(module);
    this.configFactory = new ConfigFactory(module);
    // settingsFactory combines the unwrapped context and config factories and is shared by
    // loaderProvider, taskFactory and requestProvider, so it must come before all three.
    this.settingsFactory = new SettingsFactory(this.contextFactory, this.configFactory);
    this.loaderProvider =
        CachedFactories.cached(
            new LoaderFactory(
                this.pairProvider,
                DefaultBindings.binding,
                this.settingsFactory,
                1));
    this.taskFactory =
        new TaskFactory(DefaultBindings.binding, this.settingsFactory, 6);
    this.threadingProvider = CachedFactories.cached(ThreadingBindings.factory);
    // This ServiceFactory takes threadingProvider rather than serviceModule. The resulting
    // provider is read by scheduledExecutor(), delayedTaskRunner(), serviceHubProvider,
    // controllerProvider, queryProvider and executorPairFactory.
    this.scheduledExecutorProvider = CachedFactories.cached(new ServiceFactory(this.threadingProvider, 3));
    // serviceHubProvider must follow loaderProvider, taskFactory and scheduledExecutorProvider.
    // linkProvider, pipelineProvider and collectorProvider depend on it in turn, and serviceHub()
    // returns its value.
    this.serviceHubProvider = CachedFactories.cached(new ServiceHubFactory(this.loaderProvider, this.taskFactory, this.scheduledExecutorProvider));
    this.executorProvider = CachedFactories.cached(ExecutorBindings.factory);
    this.miscProvider = CachedFactories.cached(MiscBindings.factory);
    this.platformHandleProvider = CachedFactories.cached(new PlatformFactory(platformModule, 5));
    this.storageFactory = new StorageFactory(this.contextFactory);
    this.coreProvider = CachedFactories.cached(CoreBindings.factory);
    // storeProvider needs storageFactory and coreProvider; moduleStoreProvider,
    // controllerProvider, aggregateProvider and moduleRequestProvider all take it.
    this.storeProvider =
        CachedFactories.cached(new StoreFactory(this.storageFactory, this.coreProvider, 2));
    this.moduleStoreProvider =
        CachedFactories.cached(new ModuleStoreFactory(module, this.storeProvider, 0));
    this.dependencyProvider =
        CachedFactories.cached(new DependencyFactory(PlatformModule.sharedDependency, 2));
    this.moduleInfoFactory = new ModuleInfoFactory(module);
    this.moduleSwitchProvider = CachedFactories.cached(new ModuleSwitchFactory(module, 0));
    // requestProvider feeds linkedPairProvider, handlerProvider, queryProvider and
    // queryInfoProvider, so all of those are built after it.
    this.requestProvider =
        CachedFactories.cached(
            new RequestFactory(
                PlatformModule.sharedDependency,
                this.combinedProvider,
                this.settingsFactory,
                DefaultBindings.binding,
                0));
    this.linkedPairProvider =
        CachedFactories.cached(new PairFactory(this.moduleSwitchProvider, this.requestProvider, 1));
    // linkProvider joins moduleSwitchProvider with serviceHubProvider and then feeds taskProvider,
    // which ends up in the listener list.
    this.linkProvider =
        CachedFactories.cached(new LinkFactory(this.moduleSwitchProvider, this.serviceHubProvider, 1));
    this.taskProvider =
        CachedFactories.cached(new TaskFactory(this.linkProvider, PlatformModule.sharedDependency, 0));
    this.coreDefaultsProvider = CachedFactories.cached(core.CoreDefaults.factory);
    this.listenerProvider =
        CachedFactories.cached(new ListenerFactory(this.coreDefaultsProvider, PlatformModule.sharedDependency, 0));
    // CollectionFactory gets an empty first list and a second list holding taskProvider then
    // listenerProvider, in that order. listenerSetFactory wraps the collection and is passed to
    // controllerProvider.
    List empty = Collections.emptyList();
    int emptyCount = CollectionFactory.EMPTY;
    // Capacity 2 matches the two providers added next; another listener provider would be appended
    // here, before the collection is built.
    ArrayList listeners = new ArrayList(2);
    listeners.add(this.taskProvider);
    listeners.add(this.listenerProvider);
    this.listenerCollection = new CollectionFactory(empty, listeners);
    this.listenerSetFactory = new ListenerSetFactory(this.listenerCollection);
    // trackerProvider is read by controllerProvider, aggregateProvider, processorProvider,
    // contextTrackerFactory, secureProcessorProvider and tracker(), so it is created before the
    // first of these.
    this.trackerProvider =
        CachedFactories.cached(
            new TrackerFactory(
                this.contextFactory,
                this.configFactory,
                this.coreProvider));
    // controllerProvider takes ten dependencies plus an int, among them linkedPairProvider,
    // listenerSetFactory and trackerProvider. bridgeProvider and aggregateProvider are built from
    // it afterwards.
    this.controllerProvider =
        CachedFactories.cached(
            new ControllerFactory(
                this.executorProvider,
                this.contextFactory,
                this.moduleInfoFactory,
                PlatformModule.sharedDependency,
                this.storeProvider,
                this.scheduledExecutorProvider,
                this.linkedPairProvider,
                this.configFactory,
                this.listenerSetFactory,
                this.trackerProvider,
                1));
    this.utilityProvider = CachedFactories.cached(new UtilityFactory(utilityModule, 0));
    // Three PlatformFactory instances exist with different inputs: platformModule for
    // platformHandleProvider, PlatformModule.sharedDependency for platformProvider, and
    // contextFactory for contextPlatformProvider.
    this.platformProvider =
        CachedFactories.cached(new PlatformFactory(PlatformModule.sharedDependency, 2));
    this.contextConfigProvider =
        CachedFactories.cached(new ContextConfigFactory(this.contextFactory, this.configFactory, 1));
    this.contextSwitchProvider =
        CachedFactories.cached(new ContextSwitchFactory(this.contextFactory, 4));
    this.contextPlatformProvider =
        CachedFactories.cached(new PlatformFactory(this.contextFactory, 3));
    this.bridgeProvider =
        CachedFactories.cached(
            new BridgeFactory(
                this.controllerProvider, this.coreProvider, 1));
    this.workerProvider =
        CachedFactories.cached(
            new WorkerFactory(
                this.contextFactory,
                this.contextConfigProvider,
                common.CommonDefaults.worker,
                PlatformModule.sharedDependency,
                1));
    // coordinatorProvider needs the seven context, config, bridge and worker inputs above it;
    // aggregateProvider takes it, and coordinator() returns its value.
    this.coordinatorProvider =
        CachedFactories.cached(
            new CoordinatorFactory(
                this.contextConfigProvider, this.contextSwitchProvider, this.contextPlatformProvider, this.contextFactory, this.configFactory, this.bridgeProvider, this.workerProvider));
    this.moduleStateFactory = new ModuleStateFactory(module);
    this.sharedProvider = CachedFactories.cached(SharedBindings.factory);
    // aggregateProvider takes thirteen inputs across the store, controller, coordinator and
    // tracker groups, and no later statement reads it.
    this.aggregateProvider =
        CachedFactories.cached(
            new AggregateFactory(
                this.contextFactory,
                this.configFactory,
                this.storeProvider,
                this.moduleStoreProvider,
                this.dependencyProvider,
                this.controllerProvider,
                this.utilityProvider,
                this.platformProvider,
                this.coordinatorProvider,
                this.moduleStateFactory,
                this.trackerProvider,
                this.storageFactory,
                this.sharedProvider));
    // Wraps this component so that queryProvider and componentFactory can take it like any other
    // provider.
    this.componentInstance = (ConstantFactory) ConstantFactory.of(this);
    this.moduleOptionProvider = CachedFactories.cached(new ModuleOptionFactory(module, 0));
    this.serviceOptionFactory = new ServiceOptionFactory(serviceModule, 0);
    // contextBridgeProvider is a BridgeFactory over contextFactory. It is separate from
    // bridgeProvider over controllerProvider and from signalBridgeProvider over
    // signalSourceFactory, and pipelineProvider and collectorProvider take it.
    this.contextBridgeProvider =
        CachedFactories.cached(new BridgeFactory(this.contextFactory, PlatformModule.sharedDependency, 2));
    this.processorProvider =
        CachedFactories.cached(
            new ProcessorFactory(
                this.contextFactory,
                PlatformModule.sharedDependency,
                this.combinedProvider,
                this.trackerProvider,
                2));
    this.handlerProvider = CachedFactories.cached(new HandlerFactory(this.requestProvider, PlatformModule.sharedDependency, 1));
    // pipelineProvider gathers nine inputs, including processorProvider, handlerProvider and
    // serviceHubProvider. Apart from PlatformModule.sharedDependency, it is the only input to
    // dispatcherProvider.
    this.pipelineProvider =
        CachedFactories.cached(
            new PipelineFactory(
                this.contextFactory,
                this.executorProvider,
                this.moduleOptionProvider,
                this.configFactory,
                this.serviceOptionFactory,
                this.contextBridgeProvider,
                this.processorProvider,
                this.handlerProvider,
                this.serviceHubProvider));
    this.dispatcherProvider =
        CachedFactories.cached(new DispatcherFactory(this.pipelineProvider, PlatformModule.sharedDependency, 0));
    // queryProvider needs componentInstance and dispatcherProvider, which is why both are built
    // before it.
    this.queryProvider =
        CachedFactories.cached(
            new query.QueryFactory(
                this.componentInstance, this.contextFactory, this.moduleOptionProvider, this.dispatcherProvider, this.scheduledExecutorProvider, this.requestProvider, this.processorProvider, this.configFactory));
    this.queryInfoProvider = CachedFactories.cached(new query.QueryInfoFactory(this.requestProvider));
    this.collectorProvider =
        CachedFactories.cached(
            new CollectorFactory(
                this.contextFactory,
                this.contextBridgeProvider,
                this.combinedProvider,
                this.handlerProvider,
                this.serviceHubProvider,
                1));
    this.resultMonitorProvider = CachedFactories.cached(ResultBindings.factory);
    // Wraps a ProviderDispatch of kind 0, whose get() returns
    // runtime.AppServices.instance.defaultValue; dispatchWrapperFactory and tokenProvider are both
    // built on it.
    this.dispatchProvider = CachedFactories.cached(new ProviderDispatch(module, 0));
    this.dispatchWrapperFactory = new DispatchWrapperFactory(this.dispatchProvider);
    // platformHandleProvider feeds handleProvider, signalBridgeProvider, signalSetBridgeProvider,
    // serviceHandleProvider and executorPairFactory, as well as delayedTaskRunner().
    this.handleProvider = CachedFactories.cached(new HandleFactory(this.platformHandleProvider, 3));
    this.tokenProvider = new TokenProvider(this.dispatchProvider);
    this.utilityDefaultsProvider = CachedFactories.cached(UtilityModule.factory);
    this.signalSourceFactory = new SignalSourceFactory(this.contextFactory);
    this.signalBridgeProvider = CachedFactories.cached(new BridgeFactory(this.signalSourceFactory, this.platformHandleProvider, 3));
    this.sharedAuxiliaryProvider = CachedFactories.cached(SharedBindings.auxiliaryFactory);
    this.signalSetFactory = new SignalSetFactory(this.contextFactory);
    this.signalSetBridgeProvider = CachedFactories.cached(new SignalBridgeFactory(this.signalSetFactory, this.platformHandleProvider, 2));
    this.serviceHandleProvider = CachedFactories.cached(new ServiceHandleFactory(this.platformHandleProvider, 3));
    this.contextHelperFactory = new ContextHelperFactory(this.contextFactory);
    this.coreAuxiliaryProvider = CachedFactories.cached(CoreBindings.auxiliaryFactory);
    this.serviceHelperFactory = new ServiceHelperFactory(serviceModule, 0);
    this.moduleRequestProvider = CachedFactories.cached(new ModuleRequestFactory(module, this.storeProvider, 0));
    this.componentFactory = new ComponentFactory(this.componentInstance);
    this.contextTrackerFactory = new ContextTrackerFactory(this.contextFactory, this.trackerProvider);
    this.resultAuxiliaryProvider = CachedFactories.cached(ResultBindings.auxiliaryFactory);
    this.componentBridge = new ComponentBridge(this);
    this.componentLink = new ComponentLink(this);
    // A ScopedProvider of kind 0, whose get() returns a new SecureRandomSource on every call.
    this.scopedProvider = new ScopedProvider(serviceModule, 0);
    // The only use of randomSource; this four-argument ProcessorFactory is separate from the
    // five-argument one behind processorProvider.
    this.secureProcessorProvider =
        CachedFactories.cached(
            new ProcessorFactory(
                randomSource, this.contextFactory, this.configFactory, this.trackerProvider));
    // Same ModuleSwitchFactory type as moduleSwitchProvider, but built over serviceModule with a
    // different int and left unwrapped.
    this.serviceSwitchFactory = new ModuleSwitchFactory(serviceModule, 1);
    this.executorPairFactory = new ExecutorPairFactory(this.scheduledExecutorProvider, this.platformHandleProvider);
    this.validationProvider = CachedFactories.cached(Checks.factory);
    this.localProvider = CachedFactories.cached(LocalBindings.factory);
    // Reuses ContextSwitchFactory over contextFactory like contextSwitchProvider, but with a
    // different int, giving a separate provider.
    this.contextDefaultsProvider = CachedFactories.cached(new ContextSwitchFactory(this.contextFactory, 0));
    this.extraProvider = CachedFactories.cached(ExtraBindings.factory);
    this.contextOptionProvider = CachedFactories.cached(new ContextOptionFactory(this.contextFactory, 1));
  }

  /**
   * Builds a new DelayedTaskRunner on each call from the current values of
   * scheduledExecutorProvider and platformHandleProvider.
   */
  @Override
  public final DelayedTaskRunner delayedTaskRunner() {
    return new DelayedTaskRunner((ScheduledExecutorService) this.scheduledExecutorProvider.get(), (platform.PlatformHandle) this.platformHandleProvider.get());
  }

  /**
   * Value accessors like this one call get() on a stored provider and cast the result; a provider
   * yielding another type makes the cast throw ClassCastException.
   */
  @Override
  public final Executor executor() {
    return (Executor) this.executorProvider.get();
  }

  @Override
  public final ScheduledExecutorService scheduledExecutor() {
    return (ScheduledExecutorService) this.scheduledExecutorProvider.get();
  }

  /**
   * Child-component accessors return a new component per call, passing self; nothing is kept, so
   * two calls give two separate components.
   */
  @Override
  public final RequestComponent requestComponent() {
    return new RequestComponent(this.self);
  }

  @Override
  public final SessionComponent sessionComponent() {
    return new SessionComponent(this.self);
  }

  @Override
  public final LoaderComponent loaderComponent() {
    return new LoaderComponent(this.self);
  }

  @Override
  public final DisplayComponent displayComponent() {
    return new DisplayComponent(this.self);
  }

  @Override
  public final render.RenderComponent renderComponent() {
    return new render.RenderComponent(this.self);
  }

  @Override
  public final Coordinator coordinator() {
    return (Coordinator) this.coordinatorProvider.get();
  }

  @Override
  public final query.QueryInfo queryInfo() {
    return (query.QueryInfo) this.queryInfoProvider.get();
  }

  @Override
  public final HostComponent hostComponent() {
    return new HostComponent(this.self);
  }

  /**
   * Also passes the caller's creationContext into the new component along with self.
   */
  @Override
  public final ContextualComponent contextualComponent(CreationContext creationContext) {
    return new ContextualComponent(this.self, creationContext);
  }

  @Override
  public final OverlayComponent overlayComponent() {
    return new OverlayComponent(this.self);
  }

  @Override
  public final MediaComponent mediaComponent() {
    return new MediaComponent(this.self);
  }

  @Override
  public final ResultMonitor resultMonitor() {
    return (ResultMonitor) this.resultMonitorProvider.get();
  }

  @Override
  public final Dispatcher dispatcher() {
    return (Dispatcher) this.dispatcherProvider.get();
  }

  @Override
  public final ServiceHub serviceHub() {
    return (ServiceHub) this.serviceHubProvider.get();
  }

  @Override
  public final Tracker tracker() {
    return (Tracker) this.trackerProvider.get();
  }
}
