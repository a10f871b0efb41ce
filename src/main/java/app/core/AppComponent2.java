/*
 * Builds the provider graph for one ad scope in a single constructor pass and exposes a few entry
 * points into it. Each field is either a plain factory or a source wrapped by Memoizer.memoize,
 * and each is built from fields assigned earlier, from the app-level component's sources, or from
 * the modules and values passed in. Lists and maps of providers are assembled along the way and
 * handed to aggregating factories: signal collectors, listener sets, setting handlers, renderers,
 * adapters. Most of the graph comes together in adLoaderSource. The accessor methods at the end
 * either call get on a memoized source or build a child request component that receives this
 * component and the app component.
 */
package app.core;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Component that wires the providers of one ad scope.
 */
@SuppressWarnings("unchecked")
public final class AppComponent2 extends AbstractComponent {
    /**
     * Holds this same instance. It is assigned first in the constructor so that selfInstance and
     * the new request components can be given a reference to this component.
     */
    public final AppComponent2 self;
    /**
     * The app-level component. Its sources (context, clock, scheduler, executor, version, UI
     * thread and many others) are threaded into nearly every factory below, so this component
     * depends on it for its whole lifetime.
     */
    public final AppComponent appComponent;
    /**
     * The module for this ad scope. It is kept because scopeDeps reads it on each call, and
     * because adScopeDepsFactory, adContextSource, adScopeInfoFactory, adScopeSettingsFactory and
     * adScopeStateFactory are each built from it.
     */
    public final AdScopeModule adScopeModule;
    /**
     * The signals module passed to the constructor. signalsConfig returns its signalsConfig field
     * directly, and many signals-related factories near the end of the constructor wrap it.
     */
    public final SignalsModule signalsProvider;
    public final AdScopeDepsFactory adScopeDepsFactory;
    /**
     * Fields typed ObjectSource hold the result of Memoizer.memoize. The same wrapper reference is
     * handed to every consumer that names the field, whereas fields with a concrete factory type
     * are passed unwrapped.
     */
    public final ObjectSource trackerSource;
    public final ObjectSource randomSource;
    public final ObjectSource loaderStateSource;
    public final RequestConfigFactory requestConfigFactory;
    public final SettingsReaderFactory settingsReaderFactory;
    public final ObjectSource settingsSource;
    public final ObjectSource signalLoaderSource;
    public final ObjectSource signalsStageSource;
    public final ObjectSource rendererStageSource;
    /**
     * Maps each PipelineStage key to its stage source. It is consumed only by stageRouterFactory,
     * together with signalLoaderSource.
     */
    public final SourceMapFactory stageSourceMap;
    public final StageRouterFactory stageRouterFactory;
    public final ObjectSource stageExecutionSource;
    /**
     * A set factory built from two signal sources and an empty group list. It feeds
     * collectorSource, which collectionTaskSource then uses.
     */
    public final SourceSetFactory signalCollectorSet;
    public final ObjectSource collectorSource;
    public final SourceSetFactory deviceCollectorSet;
    public final ObjectSource settingsCheckSource;
    public final ObjectSource eventForwarderSource;
    public final ObjectSource collectionTaskSource;
    public final ObjectSource preferenceReaderSource;
    public final SignalsListenerFactory signalsListenerFactory;
    public final ObjectSource cacheStoreSource;
    public final ConnectionFactory connectionFactory;
    public final HttpClientFactory httpClientFactory;
    public final RequestSenderFactory requestSenderFactory;
    public final ResponseFetcherFactory responseFetcherFactory;
    public final ObjectSource fetchListenerSource;
    /**
     * Combines two individually added sources with two group contributors. It is wrapped by
     * listenerSetFactory and reaches the rest of the graph through dispatcherSource.
     */
    public final SourceSetFactory fetchListenerSet;
    public final ListenerSetFactory listenerSetFactory;
    public final ObjectSource dispatcherSource;
    public final MeasurementNpaFactory measurementNpaFactory;
    public final InspectorDataFactory inspectorDataFactory;
    /**
     * Holds the two handlers keyed by setting name. It is paired with settingHandlerMap inside
     * settingHandlerFactory.
     */
    public final SourceMapFactory handlerMap;
    public final ObjectSource adContextSource;
    public final CookieFactory cookieFactory;
    public final BrowserRenderFactory browserRenderFactory;
    public final ObjectSource urlOptOutSource;
    public final VerticalOptOutFactory verticalOptOutFactory;
    public final ConsentConfigFactory consentConfigFactory;
    public final InspectorGestureFactory inspectorGestureFactory;
    public final TestModeFactory testModeFactory;
    /**
     * Holds the seven setting handlers built with SourceMapBuilder. Together with handlerMap it
     * forms settingHandlerFactory, which adLoaderSource consumes.
     */
    public final SourceMapFactory settingHandlerMap;
    public final SettingHandlerFactory settingHandlerFactory;
    public final WebViewPoolFactory webViewPoolFactory;
    public final ObjectSource identitySource;
    public final ObjectSource htmlLoaderSource;
    public final ObjectSource timingSource;
    public final PlacementFactory placementFactory;
    /**
     * Wraps the constructor's loadConfig argument. ofNullable accepts a null argument, and
     * adStateSource and configSignalFactory both read from this wrapper.
     */
    public final FixedInstanceFactory loadConfigInstance;
    public final ObjectSource adStateSource;
    public final ObjectSource stateObserverSource;
    public final ObjectSource loaderContextSource;
    public final ObjectSource retryPolicySource;
    public final ObjectSource retryObserverSource;
    public final CallbackFactory callbackFactory;
    public final SignalsCallbackFactory signalsCallbackFactory;
    public final ObjectSource adInspectorSource;
    public final InspectorObserverFactory inspectorObserverFactory;
    public final PermissionCheckerFactory permissionCheckerFactory;
    public final ObjectSource permissionStateSource;
    public final ObjectSource dispatchStateSource;
    public final InspectorDataFactory workerDataFactory;
    public final TimingFactory backgroundTimingFactory;
    public final ObjectSource uiTaskSource;
    public final ObjectSource uiExecutionSource;
    public final ExecutionWrapperFactory executionWrapperFactory;
    public final RenderingSignalFactory renderingSignalFactory;
    public final ConnectivitySignalFactory connectivitySignalFactory;
    public final UiSignalFactory uiSignalFactory;
    public final SourceSetFactory timeSourceSet;
    public final DispatcherFactory timeDispatcherFactory;
    public final UserAgentSignalFactory userAgentSignalFactory;
    public final PermissionSignalFactory permissionSignalFactory;
    public final ConsentConfigFactory timeConsentFactory;
    public final AdScopeInfoFactory adScopeInfoFactory;
    public final ScopeSignalFactory scopeSignalFactory;
    public final ContextSignalFactory contextSignalFactory;
    public final PermissionSignalFactory permissionStateSignalFactory;
    public final ConfigSignalFactory configSignalFactory;
    public final VersionSignalFactory versionSignalFactory;
    public final AppSignalFactory appSignalFactory;
    public final ObjectSource storageInfoSource;
    public final StorageSignalFactory storageSignalFactory;
    public final CollectorFactory collectorSignalFactory;
    public final StorageSignalFactory contextStorageSignalFactory;
    public final InspectorDataFactory workerSignalFactory;
    public final LocationSignalFactory locationSignalFactory;
    public final NetworkSignalFactory networkSignalFactory;
    public final BrowserSignalFactory browserSignalFactory;
    public final ConnectivityObserverFactory connectivityObserverFactory;
    public final ObjectSource timerTrackerSource;
    public final AdInfoSignalFactory adInfoSignalFactory;
    public final ScopeSignalFactory contextScopeSignalFactory;
    public final FixedInstanceFactory loadOptionsInstance;
    public final RequestInfoFactory loadOptionsSignalFactory;
    public final StorageSignalFactory settingsSignalFactory;
    public final LoggerSignalFactory loggerSignalFactory;
    public final InspectorObserverFactory inspectorSignalFactory;
    public final SettingsInfoFactory settingsInfoFactory;
    public final DepsSignalFactory depsSignalFactory;
    public final BackgroundSignalFactory backgroundSignalFactory;
    public final LifecycleSignalFactory lifecycleSignalFactory;
    public final ContextInfoFactory contextInfoFactory;
    public final CallbackFactory contextCallbackFactory;
    /**
     * The set of all signal factories gathered by the SourceSetBuilder in the constructor: one
     * initial entry and thirty-five added ones. signalCollectionFactory is its only consumer here.
     */
    public final SourceSetFactory signalFactorySet;
    public final SignalCollectionFactory signalCollectionFactory;
    public final AdRequestFactory adRequestFactory;
    public final AdRequesterFactory adRequesterFactory;
    public final ObjectSource requestExecutionSource;
    public final ObjectSource requestSignalSource;
    public final SourceSetFactory adListenerSet;
    public final ObjectSource listenerAggregatorSource;
    public final AdScopeSettingsFactory adScopeSettingsFactory;
    public final ObjectSource bindingDefaultsSource;
    public final ObjectSource adRendererSource;
    /**
     * Wraps self via FixedInstanceFactory.of. It is passed to componentBridgeFactory,
     * firstPartyRendererFactory and thirdPartyLifecycleFactory, so those providers are given this
     * component.
     */
    public final FixedInstanceFactory selfInstance;
    public final ComponentBridgeFactory componentBridgeFactory;
    public final TimerBridgeFactory timerBridgeFactory;
    public final RtbRendererFactory rtbRendererFactory;
    public final ObjectSource clickHandlerSource;
    public final EventHandlerFactory eventHandlerFactory;
    public final ObjectSource firstPartyRenderSource;
    public final FirstPartyRendererFactory firstPartyRendererFactory;
    public final LifecycleSignalFactory thirdPartyLifecycleFactory;
    public final ThirdPartyRendererFactory thirdPartyRendererFactory;
    /**
     * Maps the three renderer names to their factories. It is consumed through
     * rendererSelectorSource by renderPipelineFactory.
     */
    public final SourceMapFactory rendererMap;
    public final ObjectSource rendererSelectorSource;
    public final RenderPipelineFactory renderPipelineFactory;
    public final FetchListenerFactory eventListenerFactory;
    public final ObjectSource stateEventSource;
    public final SourceSetFactory eventListenerSet;
    public final ObjectSource eventListenerAggregateSource;
    /**
     * Built with ofNullable(null). It is passed to AdLoaderFactory in the position that sits
     * between eventListenerAggregateSource and networkLoaderFactory.
     */
    public final FixedInstanceFactory nullInstance;
    public final NetworkClientFactory networkClientFactory;
    public final StoreReaderFactory storeReaderFactory;
    public final NetworkRequestFactory networkRequestFactory;
    public final NetworkLoaderFactory networkLoaderFactory;
    public final AdapterContextFactory adapterContextFactory;
    public final AdapterRequestFactory adapterRequestFactory;
    public final NetworkAdapterFactory networkAdapterFactory;
    /**
     * Maps the single key "Network" to networkAdapterFactory. Unlike the other maps, it is wrapped
     * by ValueMapFactory rather than SourceMapFactory.
     */
    public final ValueMapFactory adapterMap;
    public final EventDispatchFactory eventDispatchFactory;
    public final ObjectSource stateConnectivitySource;
    public final ObjectSource reportingSource;
    public final ObjectSource requestReportingSource;
    public final ObjectSource retryStateSource;
    public final PreferenceListenerFactory preferenceListenerFactory;
    public final SignalsEventFactory signalsEventFactory;
    public final DispatchStateFactory inspectorStateFactory;
    public final LocationInfoFactory locationInfoFactory;
    public final ObjectSource locationObserverSource;
    public final SourceSetFactory adEventListenerSet;
    public final AdEventListenerFactory adEventListenerFactory;
    public final AdapterLoaderFactory adapterLoaderFactory;
    public final MediationConfigFactory mediationConfigFactory;
    public final MediationParserFactory mediationParserFactory;
    public final MediationDispatchFactory mediationDispatchFactory;
    public final MediationStoreFactory mediationStoreFactory;
    public final MediationRequestFactory mediationRequestFactory;
    public final MediationLoaderFactory mediationLoaderFactory;
    public final MediationPipelineFactory mediationPipelineFactory;
    /**
     * The top of the per-scope graph. adLoader returns its value, and its factory draws on the
     * request, settings, rendering, network, adapter and mediation chains built above it.
     */
    public final ObjectSource adLoaderSource;
    public final LifecycleSignalFactory listenerLifecycleFactory;
    public final MeasurementNpaFactory signalsMeasurementFactory;
    public final UiStateFactory uiStateFactory;
    public final PreferenceStateFactory preferenceStateFactory;
    public final IdentityFactory signalsIdentityFactory;
    public final AdScopeStateFactory adScopeStateFactory;
    public final EventForwarderFactory uiEventForwarderFactory;
    public final ObjectSource adStateObserverSource;
    public final InspectorFactory listenerInspectorFactory;
    public final SignalsStateFactory signalsStateFactory;
    public final SignalsSettingsFactory signalsSettingsFactory;
    public final StateObserverFactory uiStateObserverFactory;
    public final ObjectSource stateWatcherSource;
    public final ListenerPreferenceFactory listenerPreferenceFactory;
    public final SignalsOptionsFactory signalsOptionsFactory;
    public final PreferencesFactory signalsPreferencesFactory;
    public final UrlOptOutFactory signalsOptOutFactory;
    public final ObjectSource uiEventSignalSource;
    public final ObjectSource adStateSignalSource;
    public final ObjectSource retryTrackerSource;
    public final ListenerStateFactory listenerStateFactory;
    public final ConfigSignalFactory signalsConfigFactory;
    public final CookieFactory signalsCookieFactory;
    public final ObjectSource requestConnectivitySource;
    public final ListenerSignalsFactory listenerSignalsFactory;
    public final SignalsConfigSetFactory signalsConfigEntryFactory;
    public final SourceSetFactory signalsConfigSet;
    public final ObjectSource signalsConfigSetSource;
    public final SignalsParamsFactory signalsParamsFactory;
    public final EmptyParamsFactory emptyParamsFactory;
    public final SignalsExtrasFactory signalsExtrasFactory;
    public final NetworkSignalFactory signalsNetworkFactory;
    public final SourceSetFactory signalsNetworkSet;
    public final ObjectSource signalsNetworkSource;
    public final SignalsTimeoutFactory signalsTimeoutFactory;
    public final TestModeFactory signalsTestModeFactory;

    /**
     * Assigns the fields in dependency order. Each statement may read only fields assigned above
     * it, because a final field read before its assignment is still null. Reordering statements
     * can therefore pass nulls into factories. loadConfig and loadOptions may be null, since both
     * go through ofNullable. The remaining module parameters are captured by factories but not
     * stored as fields, apart from adScopeModule and signalsProvider.
     */
    public AppComponent2(final AppComponent appComponent, final EventModule eventModule, final PlacementModule placementModule, final ReportingModule reportingModule, final bindings.ListenerModule listenerModule, final SignalsModule signalsProvider, final AdScopeModule adScopeModule, final LoggingModule loggingModule, final LoadConfig loadConfig, final LoadOptions loadOptions) {
        this.self = this;
        this.appComponent = appComponent;
        this.adScopeModule = adScopeModule;
        this.signalsProvider = signalsProvider;
        // Scope dependencies come from the ad scope module. This factory is then shared by more
        // than twenty providers below, including requestConfig, inspector, version, logger,
        // lifecycle, network adapter and mediation pipeline.
        this.adScopeDepsFactory = new AdScopeDepsFactory(this.adScopeModule);
        // A single memoized tracker built from the app scheduler. The same reference later reaches
        // requestConfigFactory, signalCollectionFactory, clickHandlerSource,
        // renderPipelineFactory, networkAdapterFactory and mediationPipelineFactory.
        this.trackerSource = Memoizer.memoize(new TrackerFactory(this.appComponent.schedulerSource, 2));
        // One memoized random source, shared by loaderStateSource, identitySource,
        // adInspectorSource and settingsSignalFactory.
        this.randomSource = Memoizer.memoize(RandomSources.DEFAULT);
        // Loader state combines the app loader and clock with scope dependencies, randomness and
        // the common time source. It is reused by requestConfigFactory, collectorSource,
        // loaderContextSource and renderingSignalFactory.
        this.loaderStateSource = Memoizer.memoize(new AdLoaderStateFactory(this.appComponent.loaderSource, this.appComponent.clockSource, this.adScopeDepsFactory, this.randomSource, common.CommonSources.TIME, 1));
        this.requestConfigFactory = new RequestConfigFactory(this.appComponent.settingsInstance, this.appComponent.contextSource, this.appComponent.versionSource, this.adScopeDepsFactory, common.CommonSources.TIME, this.trackerSource, this.loaderStateSource);
        this.settingsReaderFactory = new SettingsReaderFactory(this.appComponent.contextSource);
        // The common settings source is memoized once here. signalLoaderSource,
        // settingsCheckSource, adRequestFactory and settingsSignalFactory all receive this same
        // wrapper.
        this.settingsSource = Memoizer.memoize(common.CommonSources.SETTINGS);
        // The signal loader is built from context, settings reader, version, the default parser
        // and the memoized settings. It also feeds stageRouterFactory, adStateSource and
        // firstPartyRenderSource.
        this.signalLoaderSource = Memoizer.memoize(new SignalLoaderFactory(this.appComponent.contextSource, this.settingsReaderFactory, this.appComponent.versionSource, ParserSources.DEFAULT, this.settingsSource));
        this.signalsStageSource = Memoizer.memoize(config.ConfigSources.SIGNALS);
        this.rendererStageSource = Memoizer.memoize(renderers.RendererSources.DEFAULT);
        // A raw-typed LinkedHashMap, sized through CollectionSizes.capacityFor for the two entries
        // put below. Because it keeps insertion order, any iteration sees SIGNALS before RENDERER.
        AbstractMap stageMap = new LinkedHashMap<>(CollectionSizes.capacityFor(2));
        // Fails fast with a NullPointerException carrying the message "provider" before a null
        // stage source could be stored. The same guard precedes each put into the handler and
        // renderer maps.
        Objects.requireNonNull(this.signalsStageSource, "provider");
        stageMap.put(PipelineStage.SIGNALS, this.signalsStageSource);
        Objects.requireNonNull(this.rendererStageSource, "provider");
        stageMap.put(PipelineStage.RENDERER, this.rendererStageSource);
        // SourceMapFactory receives the finished map. Entries must all be put before this line,
        // because later puts would happen after the factory was built.
        this.stageSourceMap = new SourceMapFactory(stageMap);
        this.stageRouterFactory = new StageRouterFactory(this.signalLoaderSource, this.stageSourceMap);
        // Stage execution pairs the default worker with the stage router. It goes into the group
        // list of fetchListenerSet, not the individual list.
        this.stageExecutionSource = Memoizer.memoize(new ExecutionFactory(WorkerSources.DEFAULT, this.stageRouterFactory, 2));
        // The capacity of 2 matches the two collector sources added next. The order of adds
        // decides their order in the list.
        List signalCollectors = new ArrayList<>(2);
        signalCollectors.add(SignalSources.DEFAULT);
        signalCollectors.add(collectors.CollectorSources.AD_INFO);
        // The second argument is an empty group list, so this set draws only on the two sources
        // listed above.
        this.signalCollectorSet = new SourceSetFactory(signalCollectors, Collections.emptyList());
        // The collector combines loader state, the signal collector set and the app UI thread. It
        // is consumed only by collectionTaskSource.
        this.collectorSource = Memoizer.memoize(new CollectorFactory(this.loaderStateSource, this.signalCollectorSet, this.appComponent.uiThreadSource, 0));
        List deviceCollectors = new ArrayList<>(1);
        deviceCollectors.add(collectors.CollectorSources.DEVICE_INFO);
        this.deviceCollectorSet = new SourceSetFactory(deviceCollectors, Collections.emptyList());
        // Built from the memoized settings. This one source is shared by eventForwarderSource and
        // retryPolicySource.
        this.settingsCheckSource = Memoizer.memoize(new BrowserRenderFactory(this.settingsSource, 4));
        this.eventForwarderSource = Memoizer.memoize(new EventForwarderFactory(this.deviceCollectorSet, this.settingsCheckSource, 2));
        this.collectionTaskSource = Memoizer.memoize(new CollectionTaskFactory(this.collectorSource, WorkerSources.DEFAULT, this.eventForwarderSource, 1));
        // Reads the app shared preferences and settings instance. The same reference is reused by
        // signalsListenerFactory, callbackFactory and every listenerModule-based factory near the
        // end of the constructor.
        this.preferenceReaderSource = Memoizer.memoize(new PreferenceReaderFactory(this.appComponent.sharedPreferencesSource, this.appComponent.settingsInstance, 2));
        this.signalsListenerFactory = new SignalsListenerFactory(listenerModule, this.preferenceReaderSource);
        // The memoized cache store is shared by responseFetcherFactory, adRequesterFactory and
        // networkAdapterFactory.
        this.cacheStoreSource = Memoizer.memoize(CacheSources.DEFAULT);
        // Starts a chain in which each factory wraps the previous one: connection, then HTTP
        // client (with device info), then request sender (with executor), then response fetcher
        // (with cache), then the memoized fetch listener.
        this.connectionFactory = new ConnectionFactory(this.appComponent.contextSource);
        this.httpClientFactory = new HttpClientFactory(this.connectionFactory, this.appComponent.deviceSource);
        this.requestSenderFactory = new RequestSenderFactory(this.httpClientFactory, this.appComponent.executorSource);
        this.responseFetcherFactory = new ResponseFetcherFactory(this.cacheStoreSource, this.requestSenderFactory);
        this.fetchListenerSource = Memoizer.memoize(new FetchListenerFactory(this.responseFetcherFactory));
        // Two separate lists feed the set: fetchListeners for individual sources and
        // fetchListenerGroups for group contributors. The adds alternate between them, but each
        // list keeps its own order.
        List fetchListeners = new ArrayList<>(2);
        List fetchListenerGroups = new ArrayList<>(2);
        fetchListenerGroups.add(this.stageExecutionSource);
        // After these lines fetchListeners holds collectionTaskSource then fetchListenerSource,
        // and fetchListenerGroups holds stageExecutionSource then signalsListenerFactory.
        fetchListeners.add(this.collectionTaskSource);
        fetchListenerGroups.add(this.signalsListenerFactory);
        fetchListeners.add(this.fetchListenerSource);
        this.fetchListenerSet = new SourceSetFactory(fetchListeners, fetchListenerGroups);
        this.listenerSetFactory = new ListenerSetFactory(this.fetchListenerSet);
        // The memoized dispatcher runs on the app background source over the listener set. It is
        // passed on to dispatchStateSource, adRequestFactory, rtbRendererFactory,
        // thirdPartyRendererFactory, renderPipelineFactory, mediationDispatchFactory,
        // mediationPipelineFactory and adLoaderSource.
        this.dispatcherSource = Memoizer.memoize(new DispatcherFactory(this.appComponent.backgroundSource, this.listenerSetFactory, 1));
        this.measurementNpaFactory = new MeasurementNpaFactory(this.appComponent.measurementSource, 0);
        this.inspectorDataFactory = new InspectorDataFactory(this.appComponent.inspectorSource, 0);
        // The keys in this map and in settingHandlers are string literals. A misspelled key
        // therefore adds a separate entry rather than failing to compile.
        AbstractMap handlers = new LinkedHashMap<>(CollectionSizes.capacityFor(2));
        Objects.requireNonNull(this.measurementNpaFactory, "provider");
        handlers.put("setAppMeasurementNPA", this.measurementNpaFactory);
        Objects.requireNonNull(this.inspectorDataFactory, "provider");
        handlers.put("setInspectorServerData", this.inspectorDataFactory);
        this.handlerMap = new SourceMapFactory(handlers);
        // Ad context comes from the scope module plus app context. It is among the most widely
        // shared sources, used by the cookie, permission, dispatch state, inspector data,
        // renderer, adapter and settings info providers.
        this.adContextSource = Memoizer.memoize(new AdContextFactory(this.adScopeModule, this.appComponent.contextSource));
        this.cookieFactory = new CookieFactory(this.adContextSource, 0);
        this.browserRenderFactory = new BrowserRenderFactory(this.appComponent.browserSource, 0);
        this.urlOptOutSource = Memoizer.memoize(new UrlOptOutFactory(this.appComponent.executorSource, 1));
        this.verticalOptOutFactory = new VerticalOptOutFactory(this.appComponent.executorSource, 0);
        this.consentConfigFactory = new ConsentConfigFactory(this.appComponent.contextSource, 0);
        this.inspectorGestureFactory = new InspectorGestureFactory(this.appComponent.inspectorSource, 0);
        this.testModeFactory = new TestModeFactory(this.appComponent.inspectorSource, 1);
        // The builder is created for 7 entries, one per put that follows. Each put names the
        // setting string its handler is stored under.
        SourceMapBuilder settingHandlers = new SourceMapBuilder(7);
        settingHandlers.put("setCookie", this.cookieFactory);
        settingHandlers.put("setRenderInBrowser", this.browserRenderFactory);
        settingHandlers.put("contentUrlOptedOutSetting", this.urlOptOutSource);
        settingHandlers.put("contentVerticalOptedOutSetting", this.verticalOptOutFactory);
        settingHandlers.put("setAppMeasurementConsentConfig", this.consentConfigFactory);
        settingHandlers.put("setInspectorGesture", this.inspectorGestureFactory);
        settingHandlers.put("setTestMode", this.testModeFactory);
        this.settingHandlerMap = settingHandlers.build();
        // Merges the two handler maps into one factory. adLoaderSource consumes that factory.
        this.settingHandlerFactory = new SettingHandlerFactory(this.handlerMap, this.settingHandlerMap);
        // The web view pool draws on app web view, application, request and network sources. It is
        // used only by htmlLoaderSource.
        this.webViewPoolFactory = new WebViewPoolFactory(this.appComponent.webViewSource, this.appComponent.applicationSource, this.appComponent.requestSource, this.appComponent.networkSource);
        // A memoized identity built from randomSource. It is shared by htmlLoaderSource,
        // renderPipelineFactory and adLoaderSource.
        this.identitySource = Memoizer.memoize(new IdentityFactory(this.randomSource, 2));
        // The HTML loader combines the UI thread, the web view pool, identity and the app
        // reporter. Both adRendererSource and renderPipelineFactory consume it.
        this.htmlLoaderSource = Memoizer.memoize(new HtmlLoaderFactory(this.appComponent.uiThreadSource, this.webViewPoolFactory, this.identitySource, this.appComponent.reporterSource));
        this.timingSource = Memoizer.memoize(new TimingFactory(this.appComponent.contextSource, this.appComponent.clockSource, 3));
        this.placementFactory = new PlacementFactory(placementModule, this.timingSource, 2);
        // The cast is needed because ofNullable is not declared to return FixedInstanceFactory. A
        // loadConfig of null is accepted at this point.
        this.loadConfigInstance = (FixedInstanceFactory) FixedInstanceFactory.ofNullable(loadConfig);
        // Ad state combines the signal loader with the possibly null load configuration. Several
        // observers below read this one memoized state: stateObserver, stateEvent,
        // stateConnectivity, adStateObserver, stateWatcher and adStateSignal.
        this.adStateSource = Memoizer.memoize(new AdStateFactory(this.signalLoaderSource, this.loadConfigInstance, 1));
        this.stateObserverSource = Memoizer.memoize(new StateObserverFactory(this.adStateSource, WorkerSources.DEFAULT, 0));
        // Loader context wraps loader state with the app loader. It and retryPolicySource feed
        // three memoized retry providers: retryObserverSource, retryStateSource and
        // retryTrackerSource.
        this.loaderContextSource = Memoizer.memoize(new AdContextFactory(this.loaderStateSource, this.appComponent.loaderSource, 3));
        this.retryPolicySource = Memoizer.memoize(new RetryPolicyFactory(this.settingsCheckSource, this.appComponent.networkSource, this.appComponent.clockSource, 1));
        this.retryObserverSource = Memoizer.memoize(new RetryObserverFactory(this.loaderContextSource, WorkerSources.DEFAULT, this.retryPolicySource, 2));
        // The listener module contributes through factories that each pair it with
        // preferenceReaderSource. This one goes into the group list of adListenerSet.
        this.callbackFactory = new CallbackFactory(listenerModule, this.preferenceReaderSource);
        // The signals module's callback contribution, placed in the group list of adListenerSet
        // next to callbackFactory.
        this.signalsCallbackFactory = new SignalsCallbackFactory(signalsProvider, 1);
        this.adInspectorSource = Memoizer.memoize(new InspectorFactory(this.appComponent.inspectorSource, this.adScopeDepsFactory, this.randomSource, 2));
        this.inspectorObserverFactory = new InspectorObserverFactory(this.adInspectorSource, WorkerSources.DEFAULT, 1);
        this.permissionCheckerFactory = new PermissionCheckerFactory(this.adContextSource);
        // Permission state joins ad context with the permission checker. It is used by
        // permissionStateSignalFactory and adRequestFactory.
        this.permissionStateSource = Memoizer.memoize(new PreferenceReaderFactory(this.adContextSource, this.permissionCheckerFactory, 3));
        // Dispatch state joins the memoized dispatcher with ad context. It is consumed only by
        // adRequestFactory.
        this.dispatchStateSource = Memoizer.memoize(new DispatchStateFactory(this.dispatcherSource, this.adContextSource, 4));
        this.workerDataFactory = new InspectorDataFactory(WorkerSources.DEFAULT, 2);
        this.backgroundTimingFactory = new TimingFactory(this.workerDataFactory, this.appComponent.backgroundSource, 2);
        // The UI task is built on the app UI thread, clock and scope dependencies.
        // uiExecutionSource wraps it, and that is shared by the execution wrapper and by every
        // eventModule-based factory below.
        this.uiTaskSource = Memoizer.memoize(new UiTaskFactory(this.appComponent.uiThreadSource, this.appComponent.clockSource, this.adScopeDepsFactory, 0));
        this.uiExecutionSource = Memoizer.memoize(new ExecutionFactory(this.appComponent.uiThreadSource, this.uiTaskSource, 1));
        this.executionWrapperFactory = new ExecutionWrapperFactory(this.uiExecutionSource);
        this.renderingSignalFactory = new RenderingSignalFactory(this.executionWrapperFactory, this.appComponent.cacheSource, this.uiExecutionSource, this.timingSource, this.adScopeDepsFactory, this.loaderStateSource);
        this.connectivitySignalFactory = new ConnectivitySignalFactory(this.appComponent.listenerSource, this.adScopeDepsFactory, this.appComponent.contextSource, this.appComponent.connectivitySource, 2);
        this.uiSignalFactory = new UiSignalFactory(this.appComponent.uiThreadSource, this.adScopeDepsFactory, 2);
        // A one-element set holding only the common time source. It is shared by
        // timeDispatcherFactory and timeConsentFactory.
        List timeSources = new ArrayList<>(1);
        timeSources.add(common.CommonSources.TIME);
        this.timeSourceSet = new SourceSetFactory(timeSources, Collections.emptyList());
        this.timeDispatcherFactory = new DispatcherFactory(this.appComponent.contextSource, this.timeSourceSet, 0);
        this.userAgentSignalFactory = new UserAgentSignalFactory(WorkerSources.DEFAULT, this.appComponent.timerSource, this.appComponent.userAgentSource, this.appComponent.identifierSource, 2);
        this.permissionSignalFactory = new PermissionSignalFactory(this.adContextSource, WorkerSources.DEFAULT, 0);
        this.timeConsentFactory = new ConsentConfigFactory(this.timeSourceSet, 1);
        this.adScopeInfoFactory = new AdScopeInfoFactory(this.adScopeModule);
        this.scopeSignalFactory = new ScopeSignalFactory(WorkerSources.DEFAULT, this.adScopeInfoFactory, 1);
        this.contextSignalFactory = new ContextSignalFactory(this.appComponent.contextSource, WorkerSources.DEFAULT, 3);
        this.permissionStateSignalFactory = new PermissionSignalFactory(this.permissionCheckerFactory, this.permissionStateSource, 1);
        this.configSignalFactory = new ConfigSignalFactory(this.loadConfigInstance, 1);
        this.versionSignalFactory = new VersionSignalFactory(this.adScopeDepsFactory, this.appComponent.versionSource, this.appComponent.clockSource);
        this.appSignalFactory = new AppSignalFactory(WorkerSources.DEFAULT, this.appComponent.contextSource, 3);
        this.storageInfoSource = Memoizer.memoize(new StorageInfoFactory(this.appComponent.storageSource, this.appComponent.contextSource, WorkerSources.DEFAULT, 3));
        this.storageSignalFactory = new StorageSignalFactory(this.storageInfoSource, WorkerSources.DEFAULT, 3);
        this.collectorSignalFactory = new CollectorFactory(WorkerSources.DEFAULT, this.appComponent.contextSource, this.appComponent.versionSource, 1);
        this.contextStorageSignalFactory = new StorageSignalFactory(WorkerSources.DEFAULT, this.appComponent.contextSource, 5);
        this.workerSignalFactory = new InspectorDataFactory(WorkerSources.DEFAULT, 3);
        this.locationSignalFactory = new LocationSignalFactory(this.appComponent.locationSource, WorkerSources.DEFAULT, this.appComponent.contextSource, 2);
        this.networkSignalFactory = new NetworkSignalFactory(WorkerSources.DEFAULT, 1);
        this.browserSignalFactory = new BrowserSignalFactory(WorkerSources.DEFAULT, this.appComponent.browserSource, 3);
        this.connectivityObserverFactory = new ConnectivityObserverFactory(WorkerSources.DEFAULT, this.appComponent.connectivitySource, 3);
        this.timerTrackerSource = Memoizer.memoize(new TrackerFactory(this.appComponent.timerSource, 1));
        this.adInfoSignalFactory = new AdInfoSignalFactory(this.appComponent.backgroundSource, common.CommonSources.TIME, this.appComponent.loggerSource, this.adContextSource, this.adScopeDepsFactory, this.timerTrackerSource, this.appComponent.timerSource, this.appComponent.analyticsSource);
        this.contextScopeSignalFactory = new ScopeSignalFactory(WorkerSources.DEFAULT, this.appComponent.contextSource, 2);
        // Like loadConfig, loadOptions may be null. Its only consumer is loadOptionsSignalFactory.
        this.loadOptionsInstance = (FixedInstanceFactory) FixedInstanceFactory.ofNullable(loadOptions);
        this.loadOptionsSignalFactory = new RequestInfoFactory(this.loadOptionsInstance, 2);
        this.settingsSignalFactory = new StorageSignalFactory(this.settingsSource, this.randomSource, 4);
        this.loggerSignalFactory = new LoggerSignalFactory(WorkerSources.DEFAULT, this.appComponent.permissionSource, this.adScopeDepsFactory, common.CommonSources.TIME, 1);
        this.inspectorSignalFactory = new InspectorObserverFactory(WorkerSources.DEFAULT, this.appComponent.inspectorSource, 3);
        this.settingsInfoFactory = new SettingsInfoFactory(this.appComponent.backgroundSource, common.CommonSources.TIME, this.adContextSource, this.adScopeDepsFactory, this.appComponent.settingsInstance);
        this.depsSignalFactory = new DepsSignalFactory(WorkerSources.DEFAULT, this.adScopeDepsFactory, 2);
        this.backgroundSignalFactory = new BackgroundSignalFactory(this.appComponent.contextSource, this.appComponent.connectivitySource, this.appComponent.backgroundSource, WorkerSources.DEFAULT, 1);
        this.lifecycleSignalFactory = new LifecycleSignalFactory(WorkerSources.DEFAULT, this.adScopeDepsFactory, this.appComponent.lifecycleSource, 1);
        this.contextInfoFactory = new ContextInfoFactory(this.appComponent.contextSource, 1);
        this.contextCallbackFactory = new CallbackFactory(this.appComponent.contextSource, WorkerSources.DEFAULT, this.adScopeDepsFactory, 0);
        // The builder is sized for one initial entry and thirty-five added entries. Those counts
        // match the single addInitial call and the thirty-five add calls that follow, so adding or
        // removing a signal factory means updating both numbers.
        SourceSetBuilder signalFactories = new SourceSetBuilder(35, 1);
        // backgroundTimingFactory is the only entry registered through addInitial. Every other
        // signal factory uses add.
        signalFactories.addInitial(this.backgroundTimingFactory);
        signalFactories.add(this.renderingSignalFactory);
        signalFactories.add(this.connectivitySignalFactory);
        signalFactories.add(this.uiSignalFactory);
        signalFactories.add(this.timeDispatcherFactory);
        signalFactories.add(this.userAgentSignalFactory);
        signalFactories.add(this.permissionSignalFactory);
        signalFactories.add(this.timeConsentFactory);
        signalFactories.add(this.scopeSignalFactory);
        signalFactories.add(this.contextSignalFactory);
        signalFactories.add(this.permissionStateSignalFactory);
        signalFactories.add(this.configSignalFactory);
        signalFactories.add(this.versionSignalFactory);
        signalFactories.add(this.appSignalFactory);
        signalFactories.add(this.storageSignalFactory);
        signalFactories.add(this.collectorSignalFactory);
        // Two entries come straight from the app component, its listener source and its SDK state
        // source, rather than from factories built in this constructor.
        signalFactories.add(this.appComponent.listenerSource);
        signalFactories.add(this.contextStorageSignalFactory);
        signalFactories.add(this.appComponent.sdkStateSource);
        signalFactories.add(this.workerSignalFactory);
        signalFactories.add(this.locationSignalFactory);
        signalFactories.add(this.networkSignalFactory);
        signalFactories.add(this.browserSignalFactory);
        signalFactories.add(this.connectivityObserverFactory);
        signalFactories.add(this.adInfoSignalFactory);
        signalFactories.add(this.contextScopeSignalFactory);
        signalFactories.add(this.loadOptionsSignalFactory);
        signalFactories.add(this.settingsSignalFactory);
        signalFactories.add(this.loggerSignalFactory);
        signalFactories.add(this.inspectorSignalFactory);
        signalFactories.add(this.settingsInfoFactory);
        signalFactories.add(this.depsSignalFactory);
        signalFactories.add(this.backgroundSignalFactory);
        signalFactories.add(this.lifecycleSignalFactory);
        signalFactories.add(this.contextInfoFactory);
        signalFactories.add(this.contextCallbackFactory);
        // build must run after the last add. Its result becomes the sole set given to
        // signalCollectionFactory.
        this.signalFactorySet = signalFactories.build();
        // Signal collection runs the whole signal factory set together with app context, the
        // tracker and the app request source.
        this.signalCollectionFactory = new SignalCollectionFactory(this.appComponent.contextSource, this.signalFactorySet, this.trackerSource, this.appComponent.requestSource);
        // The ad request draws on the dispatcher, permissions, settings, dispatch state, the
        // executor and the collected signals. It is reused by adRequesterFactory and
        // adLoaderSource.
        this.adRequestFactory = new AdRequestFactory(this.dispatcherSource, this.appComponent.versionSource, this.permissionCheckerFactory, this.settingsReaderFactory, this.permissionStateSource, this.dispatchStateSource, this.appComponent.executorSource, this.settingsSource, this.signalCollectionFactory, this.adScopeDepsFactory);
        this.adRequesterFactory = new AdRequesterFactory(this.appComponent.contextSource, this.adRequestFactory, this.cacheStoreSource, this.httpClientFactory, this.appComponent.executorSource);
        // Request execution wraps the requester on the app executor. Both requestSignalSource and
        // requestConnectivitySource are built from it.
        this.requestExecutionSource = Memoizer.memoize(new ExecutionFactory(this.adRequesterFactory, this.appComponent.executorSource, 3));
        this.requestSignalSource = Memoizer.memoize(new ContextSignalFactory(this.requestExecutionSource, WorkerSources.DEFAULT, 2));
        // Capacity 5 matches the five individual listeners added: placement, state observer, retry
        // observer, inspector observer and request signal. The group list receives callbackFactory
        // and signalsCallbackFactory.
        List adListeners = new ArrayList<>(5);
        List adListenerGroups = new ArrayList<>(2);
        adListeners.add(this.placementFactory);
        adListeners.add(this.stateObserverSource);
        adListeners.add(this.retryObserverSource);
        adListenerGroups.add(this.callbackFactory);
        adListenerGroups.add(this.signalsCallbackFactory);
        adListeners.add(this.inspectorObserverFactory);
        adListeners.add(this.requestSignalSource);
        this.adListenerSet = new SourceSetFactory(adListeners, adListenerGroups);
        // The listener aggregator combines the signals module with the ad listener set.
        // listenerAggregator returns it, and renderPipelineFactory consumes it.
        this.listenerAggregatorSource = Memoizer.memoize(new ListenerAggregatorFactory(signalsProvider, this.adListenerSet));
        this.adScopeSettingsFactory = new AdScopeSettingsFactory(this.adScopeModule);
        this.bindingDefaultsSource = Memoizer.memoize(bindings.BindingSources.DEFAULT);
        this.adRendererSource = Memoizer.memoize(new AdRendererFactory(this.htmlLoaderSource, this.appComponent.versionSource, this.executionWrapperFactory, this.appComponent.cacheSource, this.adContextSource, this.adScopeSettingsFactory, this.bindingDefaultsSource, this.appComponent.uiThreadSource, this.appComponent.storageSource));
        // of is used here, while loadConfig and loadOptions use ofNullable, because self was
        // assigned on the constructor's first line.
        this.selfInstance = (FixedInstanceFactory) FixedInstanceFactory.of(this.self);
        this.componentBridgeFactory = new ComponentBridgeFactory(this.adContextSource, this.selfInstance);
        this.timerBridgeFactory = new TimerBridgeFactory(this.timerTrackerSource);
        // The RTB renderer joins the dispatcher, the app pool, the component bridge (which carries
        // selfInstance) and the timer bridge.
        this.rtbRendererFactory = new RtbRendererFactory(this.dispatcherSource, this.appComponent.poolSource, this.componentBridgeFactory, this.timerBridgeFactory, 0);
        this.clickHandlerSource = Memoizer.memoize(new ClickHandlerFactory(this.appComponent.contextSource, this.appComponent.backgroundSource, this.appComponent.requestInfoFactory, this.trackerSource, 0));
        this.eventHandlerFactory = new EventHandlerFactory(this.appComponent.eventSource, 1);
        // First-party render configuration starts from the loader config source and collects
        // storage, click handling, version, preferences, the signal loader and event handling.
        this.firstPartyRenderSource = Memoizer.memoize(new FirstPartyRenderConfigFactory(config.ConfigSources.LOADER, this.adContextSource, this.appComponent.storageSource, this.clickHandlerSource, this.appComponent.versionSource, this.appComponent.preferencesFactory, this.signalLoaderSource, this.eventHandlerFactory));
        this.firstPartyRendererFactory = new FirstPartyRendererFactory(this.selfInstance, this.adContextSource, this.appComponent.queueSource, this.firstPartyRenderSource, this.adScopeDepsFactory, this.appComponent.versionSource);
        this.thirdPartyLifecycleFactory = new LifecycleSignalFactory(this.adContextSource, this.selfInstance, WorkerSources.DEFAULT, 0);
        this.thirdPartyRendererFactory = new ThirdPartyRendererFactory(this.dispatcherSource, this.appComponent.poolSource, this.appComponent.mediationSource, this.thirdPartyLifecycleFactory);
        // The three renderer names share the AppOpenInterstitial suffix. LinkedHashMap keeps them
        // in the order RTB, first party, third party.
        AbstractMap rendererEntries = new LinkedHashMap<>(CollectionSizes.capacityFor(3));
        Objects.requireNonNull(this.rtbRendererFactory, "provider");
        rendererEntries.put("RtbRendererAppOpenInterstitial", this.rtbRendererFactory);
        Objects.requireNonNull(this.firstPartyRendererFactory, "provider");
        rendererEntries.put("FirstPartyRendererAppOpenInterstitial", this.firstPartyRendererFactory);
        Objects.requireNonNull(this.thirdPartyRendererFactory, "provider");
        rendererEntries.put("ThirdPartyRendererAppOpenInterstitial", this.thirdPartyRendererFactory);
        this.rendererMap = new SourceMapFactory(rendererEntries);
        // rendererSelectorSource is the only consumer of the renderer map, and
        // renderPipelineFactory in turn consumes rendererSelectorSource.
        this.rendererSelectorSource = Memoizer.memoize(new ConfigSignalFactory(this.rendererMap, 0));
        // The render pipeline brings together context, dispatcher, HTML loader, listener
        // aggregator, ad renderer, reporter, renderer selector, background source, identity and
        // tracker. adLoaderSource is its only consumer.
        this.renderPipelineFactory = new RenderPipelineFactory(this.appComponent.contextSource, this.dispatcherSource, this.htmlLoaderSource, this.listenerAggregatorSource, this.adRendererSource, this.appComponent.reporterSource, this.rendererSelectorSource, this.appComponent.backgroundSource, this.identitySource, this.trackerSource);
        // The event module paired with UI execution, then ad state on the default worker. These
        // two entries make up the event listener set.
        this.eventListenerFactory = new FetchListenerFactory(eventModule, this.uiExecutionSource, 0);
        this.stateEventSource = Memoizer.memoize(new EventForwarderFactory(this.adStateSource, WorkerSources.DEFAULT, 1));
        List eventListeners = new ArrayList<>(2);
        eventListeners.add(this.eventListenerFactory);
        eventListeners.add(this.stateEventSource);
        this.eventListenerSet = new SourceSetFactory(eventListeners, Collections.emptyList());
        // The event listener set is passed to adLoaderSource only through this memoized aggregate.
        this.eventListenerAggregateSource = Memoizer.memoize(new InspectorDataFactory(this.eventListenerSet, 1));
        this.nullInstance = (FixedInstanceFactory) FixedInstanceFactory.ofNullable(null);
        // The network chain: client, then a request factory built from the store reader, consent
        // and scheduler, then the loader. networkRequestFactory is reused by
        // adapterRequestFactory.
        this.networkClientFactory = new NetworkClientFactory(this.appComponent.contextSource);
        this.storeReaderFactory = new StoreReaderFactory(this.appComponent.storeSource);
        this.networkRequestFactory = new NetworkRequestFactory(this.appComponent.contextSource, this.appComponent.taskSource, this.storeReaderFactory, this.appComponent.consentSource, this.appComponent.schedulerSource);
        this.networkLoaderFactory = new NetworkLoaderFactory(this.networkClientFactory, this.networkRequestFactory, this.appComponent.schedulerSource, this.appComponent.contextSource, this.appComponent.versionSource);
        this.adapterContextFactory = new AdapterContextFactory(this.adContextSource);
        this.adapterRequestFactory = new AdapterRequestFactory(this.adapterContextFactory, this.networkRequestFactory);
        this.networkAdapterFactory = new NetworkAdapterFactory(this.appComponent.contextSource, this.adScopeDepsFactory, this.adapterRequestFactory, this.appComponent.backgroundSource, this.cacheStoreSource, this.trackerSource);
        // Sized for the one "Network" entry. Adding adapters means adding puts here before the
        // ValueMapFactory is built.
        AbstractMap adapters = new LinkedHashMap<>(CollectionSizes.capacityFor(1));
        adapters.put("Network", this.networkAdapterFactory);
        this.adapterMap = new ValueMapFactory(adapters);
        this.eventDispatchFactory = new EventDispatchFactory(eventModule, this.uiExecutionSource, 0);
        this.stateConnectivitySource = Memoizer.memoize(new ConnectivityObserverFactory(this.adStateSource, WorkerSources.DEFAULT, 0));
        this.reportingSource = Memoizer.memoize(new ReportingFactory(this.appComponent.contextSource, this.adScopeDepsFactory, this.appComponent.versionSource, this.appComponent.executorSource, this.appComponent.userAgentSource, this.appComponent.schedulerSource));
        this.requestReportingSource = Memoizer.memoize(new RequestReportingFactory(reportingModule, this.reportingSource, 1));
        this.retryStateSource = Memoizer.memoize(new RetryStateFactory(this.loaderContextSource, this.retryPolicySource));
        this.preferenceListenerFactory = new PreferenceListenerFactory(listenerModule, this.preferenceReaderSource, WorkerSources.DEFAULT, 1);
        this.signalsEventFactory = new SignalsEventFactory(signalsProvider, 1);
        this.inspectorStateFactory = new DispatchStateFactory(this.adInspectorSource, WorkerSources.DEFAULT, 3);
        this.locationInfoFactory = new LocationInfoFactory(this.appComponent.contextSource, this.appComponent.locationSource);
        this.locationObserverSource = Memoizer.memoize(new InspectorObserverFactory(this.locationInfoFactory, WorkerSources.DEFAULT, 2));
        // Capacity 6 matches the six individual listeners. preferenceListenerFactory and
        // signalsEventFactory go into the group list, following the same two-list pattern as
        // adListenerSet.
        List adEventListeners = new ArrayList<>(6);
        List adEventListenerGroups = new ArrayList<>(2);
        adEventListeners.add(this.eventDispatchFactory);
        adEventListeners.add(this.stateConnectivitySource);
        adEventListeners.add(this.requestReportingSource);
        adEventListeners.add(this.retryStateSource);
        adEventListenerGroups.add(this.preferenceListenerFactory);
        adEventListenerGroups.add(this.signalsEventFactory);
        adEventListeners.add(this.inspectorStateFactory);
        adEventListeners.add(this.locationObserverSource);
        this.adEventListenerSet = new SourceSetFactory(adEventListeners, adEventListenerGroups);
        // The ad event listener is shared by adapterLoaderFactory and mediationPipelineFactory.
        this.adEventListenerFactory = new AdEventListenerFactory(this.adEventListenerSet);
        this.adapterLoaderFactory = new AdapterLoaderFactory(this.adapterMap, this.adEventListenerFactory);
        // The mediation chain: config, then parser, then dispatch (with the dispatcher). A
        // separate branch goes store plus request, then loader, and everything meets in
        // mediationPipelineFactory.
        this.mediationConfigFactory = new MediationConfigFactory(this.appComponent.contextSource, this.appComponent.backgroundSource);
        this.mediationParserFactory = new MediationParserFactory(this.mediationConfigFactory);
        this.mediationDispatchFactory = new MediationDispatchFactory(this.mediationParserFactory, this.dispatcherSource);
        this.mediationStoreFactory = new MediationStoreFactory(this.appComponent.contextSource, this.appComponent.backgroundSource);
        this.mediationRequestFactory = new MediationRequestFactory(this.appComponent.contextSource, this.appComponent.idSource, this.appComponent.packageSource, common.CommonSources.FLAGS, this.storeReaderFactory, WorkerSources.DEFAULT, WebSources.DEFAULT, 0);
        this.mediationLoaderFactory = new MediationLoaderFactory(this.mediationStoreFactory, this.mediationRequestFactory);
        this.mediationPipelineFactory = new MediationPipelineFactory(this.adEventListenerFactory, this.mediationLoaderFactory, this.dispatcherSource, this.adScopeDepsFactory, this.appComponent.versionSource, this.appComponent.schedulerSource, this.trackerSource, this.appComponent.contextSource);
        // The final aggregation step, which needs every earlier chain. It must stay after the last
        // provider it names.
        this.adLoaderSource = Memoizer.memoize(new AdLoaderFactory(this.requestConfigFactory, this.adScopeDepsFactory, this.dispatcherSource, this.settingHandlerFactory, this.renderPipelineFactory, this.eventListenerAggregateSource, this.nullInstance, this.networkLoaderFactory, this.adRequestFactory, this.adapterLoaderFactory, this.identitySource, this.mediationDispatchFactory, this.mediationPipelineFactory));
        // From here on, factories wrap listenerModule, signalsProvider or eventModule, mostly
        // paired with preferenceReaderSource, uiExecutionSource or adStateSource. Each is stored
        // in its public final field.
        this.listenerLifecycleFactory = new LifecycleSignalFactory(listenerModule, this.preferenceReaderSource);
        this.signalsMeasurementFactory = new MeasurementNpaFactory(signalsProvider, 4);
        this.uiStateFactory = new UiStateFactory(this.uiExecutionSource);
        this.preferenceStateFactory = new PreferenceStateFactory(this.preferenceReaderSource);
        this.signalsIdentityFactory = new IdentityFactory(signalsProvider, 3);
        this.adScopeStateFactory = new AdScopeStateFactory(this.adScopeModule);
        this.uiEventForwarderFactory = new EventForwarderFactory(eventModule, this.uiExecutionSource);
        this.adStateObserverSource = Memoizer.memoize(new UiStateFactory(this.adStateSource, WorkerSources.DEFAULT));
        this.listenerInspectorFactory = new InspectorFactory(listenerModule, this.preferenceReaderSource);
        this.signalsStateFactory = new SignalsStateFactory(signalsProvider);
        this.signalsSettingsFactory = new SignalsSettingsFactory(signalsProvider, 1);
        this.uiStateObserverFactory = new StateObserverFactory(eventModule, this.uiExecutionSource);
        this.stateWatcherSource = Memoizer.memoize(new StateWatcherFactory(this.adStateSource, WorkerSources.DEFAULT, 1));
        this.listenerPreferenceFactory = new ListenerPreferenceFactory(listenerModule, this.preferenceReaderSource);
        this.signalsOptionsFactory = new SignalsOptionsFactory(signalsProvider, 1);
        this.signalsPreferencesFactory = new PreferencesFactory(signalsProvider, 1);
        this.signalsOptOutFactory = new UrlOptOutFactory(signalsProvider, 2);
        this.uiEventSignalSource = Memoizer.memoize(new ContextSignalFactory(eventModule, this.uiExecutionSource));
        this.adStateSignalSource = Memoizer.memoize(new ContextSignalFactory(this.adStateSource, WorkerSources.DEFAULT, 1));
        this.retryTrackerSource = Memoizer.memoize(new RetryTrackerFactory(this.loaderContextSource, WorkerSources.DEFAULT, this.retryPolicySource, 1));
        this.listenerStateFactory = new ListenerStateFactory(listenerModule, this.preferenceReaderSource, 1);
        this.signalsConfigFactory = new ConfigSignalFactory(signalsProvider, 2);
        this.signalsCookieFactory = new CookieFactory(signalsProvider, 3);
        this.requestConnectivitySource = Memoizer.memoize(new ConnectivityObserverFactory(this.requestExecutionSource, WorkerSources.DEFAULT, 2));
        this.listenerSignalsFactory = new ListenerSignalsFactory(listenerModule, this.preferenceReaderSource, 1);
        this.signalsConfigEntryFactory = new SignalsConfigSetFactory(signalsProvider, 2);
        // This set has an empty individual list and two group contributors, listenerSignalsFactory
        // and signalsConfigEntryFactory. A memoized SignalsConfigSetFactory then wraps it.
        List signalsConfigGroups = new ArrayList<>(2);
        signalsConfigGroups.add(this.listenerSignalsFactory);
        signalsConfigGroups.add(this.signalsConfigEntryFactory);
        this.signalsConfigSet = new SourceSetFactory(Collections.emptyList(), signalsConfigGroups);
        this.signalsConfigSetSource = Memoizer.memoize(new SignalsConfigSetFactory(this.signalsConfigSet, 1));
        this.signalsParamsFactory = new SignalsParamsFactory(signalsProvider, 0);
        this.emptyParamsFactory = new EmptyParamsFactory();
        this.signalsExtrasFactory = new SignalsExtrasFactory(signalsProvider, 0);
        this.signalsNetworkFactory = new NetworkSignalFactory(signalsProvider, 3);
        // A group-only set holding one network factory built on the signals module. It is wrapped
        // in the memoized signalsNetworkSource.
        List signalsNetworkGroups = new ArrayList<>(1);
        signalsNetworkGroups.add(this.signalsNetworkFactory);
        this.signalsNetworkSet = new SourceSetFactory(Collections.emptyList(), signalsNetworkGroups);
        this.signalsNetworkSource = Memoizer.memoize(new EventHandlerFactory(this.signalsNetworkSet, 2));
        this.signalsTimeoutFactory = new SignalsTimeoutFactory(signalsProvider, 1);
        this.signalsTestModeFactory = new TestModeFactory(signalsProvider, 5);
    }
    
    @Override
    public final AdRequestComponent newRequestComponent(final AdUnitModule adUnitModule, final ServerParametersModule serverParametersModule, final ListenerRegistry listenerRegistry) {
        // Each call constructs a new request component and hands it the app component, this
        // component and the three request-level arguments. Request components are therefore not
        // shared between calls.
        return new AdRequestComponentImpl(this.appComponent, this.self, adUnitModule, serverParametersModule, listenerRegistry);
    }
    
    @Override
    public final ScopeDeps scopeDeps() {
        // Calls the static provide with the stored module on every call. It does not go through
        // the adScopeDepsFactory field, even though that field wraps the same module.
        return AdScopeDepsFactory.provide(this.adScopeModule);
    }
    
    @Override
    public final SignalsConfig signalsConfig() {
        // Returns the field of the signals module as it is, without going through any factory.
        return this.signalsProvider.signalsConfig;
    }
    
    @Override
    public final AdTracker tracker() {
        // Fetches from the memoized tracker shared across this graph. A value of another type
        // would make the cast throw ClassCastException.
        return (AdTracker) this.trackerSource.get();
    }
    
    @Override
    public final ListenerAggregator listenerAggregator() {
        // Returns the value of the same memoized aggregator that renderPipelineFactory receives.
        return (ListenerAggregator) this.listenerAggregatorSource.get();
    }
    
    @Override
    public final AdLoader adLoader() {
        // Returns the value of the memoized loader source, which is built from nearly the whole
        // provider graph assembled in the constructor.
        return (AdLoader) this.adLoaderSource.get();
    }
}
