/*
 * Registers ApplicationModule's provider methods with a Dagger 1 object graph. The constructor
 * gives the base ModuleAdapter the members-injection keys, the static-injection classes and the
 * module flags. getBindings then puts one Binding per provider method into the graph's map, keyed
 * by the fully qualified name of the type it supplies. Each nested binding holds the module
 * instance and forwards get() to the matching method. The two bindings that take parameters first
 * receive their dependency bindings from the Linker in attach, so linking has to finish before
 * their get is called. Bindings built with the singleton flag set are cached by the graph, so
 * their module method runs at most once per graph.
 */
package com.cyneria.edergi;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.adobe.reader.ARApp;
import com.cyneria.edergi.auth.AuthenticationProvider;
import com.cyneria.edergi.configuration.SettingsService;
import com.cyneria.edergi.content.overlays.AnimatorSetFactory;
import com.cyneria.edergi.folioview.controller.FolioViewUtils;
import com.cyneria.edergi.image.BitmapFactory;
import com.cyneria.edergi.library.operation.BaseFolioDownload;
import com.cyneria.edergi.library.operation.BaseSectionDownload;
import com.cyneria.edergi.library.operation.DownloadManager;
import com.cyneria.edergi.library.operation.FolioArchive;
import com.cyneria.edergi.model.Article;
import com.cyneria.edergi.model.Folio;
import com.cyneria.edergi.model.OtherFolioPart;
import com.cyneria.edergi.model.Section;
import com.cyneria.edergi.model.Subscription;
import com.cyneria.edergi.pdf.MuPdfLibrary;
import com.cyneria.edergi.persistence.ApplicationOpenHelper;
import com.cyneria.edergi.signal.collection.SignalingArrayList;
import com.cyneria.edergi.signal.collection.SignalingHashMap;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.ObjectGraph;
import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for ApplicationModule.
 */
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  private static final String[] INJECTS = { "members/com.cyneria.edergi.utils.ActivityLifecycleService", "members/com.cyneria.edergi.utils.AlertUtils", "members/com.cyneria.edergi.analytics.AnalyticsAppStartCloseMonitor", "members/com.cyneria.edergi.jsapi.AnalyticsApi", "members/com.cyneria.edergi.analytics.AnalyticsFolioController", "members/com.cyneria.edergi.analytics.AnalyticsOverlayTrackingMonitor", "members/com.cyneria.edergi.persistence.ApplicationOpenHelper", "members/com.cyneria.edergi.model.Article", "members/com.cyneria.edergi.folioview.controller.ArticleContentViewController", "members/com.cyneria.edergi.folioview.view.ArticleInfoView", "members/com.cyneria.edergi.library.operation.ArticleParse", "members/com.cyneria.edergi.folioview.controller.ArticleViewController", "members/com.cyneria.edergi.content.AssetView", "members/com.cyneria.edergi.auth.AuthenticationFragment", "members/com.cyneria.edergi.auth.AuthenticationHandler", "members/com.cyneria.edergi.auth.AuthenticationHandlerFactory", "members/com.cyneria.edergi.auth.AuthProgressDialogFactory", "members/com.cyneria.edergi.content.overlays.BackgroundAudioService", "members/com.cyneria.edergi.utils.concurrent.BackgroundExecutor", "members/com.cyneria.edergi.image.BitmapFactory", "members/com.cyneria.edergi.image.BitmapPool", "members/com.cyneria.edergi.utils.BitmapUtils", "members/com.cyneria.edergi.content.overlays.ButtonOverlayView", "members/com.cyneria.edergi.configuration.SettingsService", "members/com.cyneria.edergi.content.ContentFactory", "members/com.cyneria.edergi.content.delegates.ContentLifecycleDelegateFactory", "members/com.cyneria.edergi.folioview.model.ContentViewModel", "members/com.cyneria.edergi.library.CoverGridView", "members/com.cyneria.edergi.library.CoverView", "members/com.cyneria.edergi.content.overlays.CrossfadeOverlayView", "members/com.cyneria.edergi.content.CrossfadeView", "members/com.cyneria.edergi.content.overlays.CustomVideoControls", "members/com.cyneria.edergi.content.overlays.CustomVideoView", "members/com.cyneria.edergi.jsapi.DeviceApi", "members/com.cyneria.edergi.jsapi.ConfigurationApi", "members/com.cyneria.edergi.utils.DeviceUtils", "members/com.cyneria.edergi.jsapi.DialogApi", "members/com.cyneria.edergi.entitlement.DirectEntitlementParser", "members/com.cyneria.edergi.entitlement.DirectEntitlementService", "members/com.cyneria.edergi.distribution.DistributionService", "members/com.cyneria.edergi.webview.DpsAbstractWebView", "members/com.cyneria.edergi.webview.DpsWebViewClient", "members/com.cyneria.edergi.webview.DpsWebViewGestureListener", "members/com.cyneria.edergi.webview.DpsWebViewJavascriptInterface", "members/com.cyneria.edergi.library.EntitlementBannerView", "members/com.cyneria.edergi.entitlement.EntitlementService", "members/com.cyneria.edergi.entitlement.EntitlementXmlParser", "members/com.cyneria.edergi.utils.ExternalIntentHandler", "members/com.cyneria.edergi.utils.FileUtils", "members/com.cyneria.edergi.model.Folio", "members/com.cyneria.edergi.folioview.FolioActivity", "members/com.cyneria.edergi.library.operation.FolioArchive", "members/com.cyneria.edergi.utils.FolioDescriptorUtils", "members/com.cyneria.edergi.model.FolioFactory", "members/com.cyneria.edergi.jsapi.FolioDataApi", "members/com.cyneria.edergi.library.operation.FolioDownload", "members/com.cyneria.edergi.library.FolioOpenController", "members/com.cyneria.edergi.library.operation.FolioParse", "members/com.cyneria.edergi.library.preview.FolioPreviewProvider", "members/com.cyneria.edergi.library.preview.FolioPreviewProviderDependencyFactory", "members/com.cyneria.edergi.library.operation.FolioPurchase", "members/com.cyneria.edergi.library.operation.FolioUpdate", "members/com.cyneria.edergi.folioview.controller.FolioViewController", "members/com.cyneria.edergi.folioview.model.FolioViewModel", "members/com.cyneria.edergi.folioview.controller.FolioViewUtils", "members/com.cyneria.edergi.foliomodel.parser.FolioXmlReader", "members/com.cyneria.edergi.library.operation.GetFolioInfo", "members/com.cyneria.edergi.content.overlays.FullscreenCustomVideoControls", "members/com.cyneria.edergi.content.overlays.FullscreenVideoActivity", "members/com.cyneria.edergi.HtmlLibraryFragment", "members/com.cyneria.edergi.library.HtmlLibraryView", "members/com.cyneria.edergi.content.HtmlAssetView", "members/com.cyneria.edergi.net.HttpUrlConnectionFactory", "members/com.cyneria.edergi.utils.HttpUtils", "members/com.nostra13.universalimageloader.core.ImageLoader", "members/com.cyneria.edergi.content.overlays.ImageOverlayView", "members/com.cyneria.edergi.content.overlays.ImagePanOverlayView", "members/com.cyneria.edergi.content.overlays.ImageSequenceOverlayView", "members/com.cyneria.edergi.webview.JavascriptEventToViewerGesture", "members/com.cyneria.edergi.jsapi.JsApiMediator", "members/com.cyneria.edergi.utils.JsonUtils", "members/com.cyneria.edergi.LibraryActivity", "members/com.cyneria.edergi.jsapi.LibraryApi", "members/com.cyneria.edergi.jsapi.LibraryApiMediator", "members/com.cyneria.edergi.library.model.LibraryModel", "members/com.cyneria.edergi.library.operation.LibraryUpdate", "members/com.cyneria.edergi.library.model.LibraryViewModel", "members/com.cyneria.edergi.library.operation.LoadPreview", "members/com.cyneria.edergi.logging.LoggingService", "members/com.cyneria.edergi.content.MediaPlaybackManager", "members/com.cyneria.edergi.utils.MediaUtils", "members/com.cyneria.edergi.content.MemoryManager", "members/com.cyneria.edergi.persistence.ModelObjectCache", "members/com.cyneria.edergi.utils.ModificationKey", "members/com.cyneria.edergi.content.overlays.MultiStateOverlayView", "members/com.cyneria.edergi.NativeLibraryFragment", "members/com.cyneria.edergi.folioview.controller.NavigationController", "members/com.cyneria.edergi.utils.NetworkUtils", "members/com.cyneria.edergi.utils.NotificationHelper", "members/com.cyneria.edergi.analytics.OmnitureTracker", "members/com.cyneria.edergi.library.operation.OperationFactory", "members/com.cyneria.edergi.library.operation.OperationManager", "members/com.cyneria.edergi.model.OtherFolioPart", "members/com.cyneria.edergi.content.overlays.binding.OverlayActionTasks$OpenLinkActionTask", "members/com.cyneria.edergi.content.overlays.binding.OverlayActionTasks$ParallelActionTask", "members/com.cyneria.edergi.content.overlays.binding.OverlayBindingActionService", "members/com.cyneria.edergi.analytics.overlays.OverlayStartTracker", "members/com.cyneria.edergi.analytics.overlays.OverlayTracker", "members/com.cyneria.edergi.library.operation.PartDownload", "members/com.cyneria.edergi.pdf.PdfManager", "members/com.cyneria.edergi.persistence.PersistenceManager", "members/com.cyneria.edergi.library.operation.PersistenceUtils", "members/com.cyneria.edergi.library.PreviewCachingStrategyFactory", "members/com.cyneria.edergi.utils.PreferencesService", "members/com.cyneria.edergi.purchasing.PurchasingServiceFactory", "members/com.cyneria.edergi.jsapi.ReadingApi", "members/com.cyneria.edergi.jsapi.ReadingApiMediator", "members/com.cyneria.edergi.library.operation.RegisterReceipt", "members/com.cyneria.edergi.content.RendererFactory", "members/com.cyneria.edergi.utils.RenditionUtils", "members/com.cyneria.edergi.content.overlays.ScrollableFrameOverlayView", "members/com.cyneria.edergi.utils.factories.ScrollerFactory", "members/com.cyneria.edergi.folioview.view.ScrollView2D", "members/com.cyneria.edergi.placeholder.SdcardBrowserActivity", "members/com.adobe.dps.sdk.ViewerSdkService$SdkBinder", "members/com.cyneria.edergi.model.Section", "members/com.cyneria.edergi.library.operation.SectionDownload", "members/com.cyneria.edergi.library.operation.SectionUpdate", "members/com.cyneria.edergi.library.settings.SettingsActivity", "members/com.cyneria.edergi.jsapi.SettingsApi", "members/com.cyneria.edergi.library.settings.SettingsFragment", "members/com.cyneria.edergi.utils.SharedPreferencesFactory", "members/com.cyneria.edergi.signal.SignalFactory", "members/com.cyneria.edergi.library.operation.SignIn", "members/com.cyneria.edergi.library.operation.SignOut", "members/com.cyneria.edergi.utils.StorageLocation", "members/com.cyneria.edergi.utils.StorageLocationFactory", "members/com.cyneria.edergi.library.settings.StorageSelectorFragment", "members/com.nostra13.universalimageloader.utils.StorageUtils", "members/com.cyneria.edergi.webview.InAppBrowserFragment", "members/com.cyneria.edergi.content.overlays.SlideshowAnimator", "members/com.cyneria.edergi.library.operation.StackDownloadManager", "members/com.cyneria.edergi.utils.factories.StreamFactory", "members/com.cyneria.edergi.model.Subscription", "members/com.cyneria.edergi.library.operation.Subscribe", "members/com.cyneria.edergi.jsapi.TransactionApi", "members/com.cyneria.edergi.utils.concurrent.ThreadUtils", "members/com.cyneria.edergi.folioview.toc.TocListAdapter", "members/com.cyneria.edergi.folioview.toc.TocListView", "members/com.cyneria.edergi.folioview.toc.TocListItemView", "members/com.cyneria.edergi.analytics.TrackerService", "members/com.cyneria.edergi.analytics.TrackerServiceUtils", "members/android.support.v4.util.TimeUtils", "members/com.cyneria.edergi.persistence.UpgradeHelper", "members/com.cyneria.edergi.analytics.overlays.VideoOverlayTracker", "members/com.cyneria.edergi.content.overlays.VideoOverlayView", "members/com.cyneria.edergi.folioview.model.VideoOverlayViewModel", "members/com.cyneria.edergi.folioview.controller.ViewControllerFactory", "members/com.adobe.dps.sdk.ViewerSdkService", "members/com.cyneria.edergi.utils.factories.ViewFactory", "members/com.cyneria.edergi.library.operation.ViewFolio", "members/com.cyneria.edergi.content.overlays.web.WebOverlayView", "members/com.cyneria.edergi.WebViewActivity", "members/com.cyneria.edergi.web.WebViewUtils" };
  private static final Class<?>[] STATIC_INJECTIONS = { BitmapFactory.class, FolioViewUtils.class, BaseFolioDownload.class, BaseSectionDownload.class, FolioArchive.class, Article.class, Folio.class, MuPdfLibrary.class, OtherFolioPart.class, Section.class, SignalingHashMap.class, SignalingArrayList.class, Subscription.class, ARApp.class };
  private static final Class<?>[] INCLUDES = { };


  public ApplicationModule$$ModuleAdapter() {
    // The arguments, in order, are the injectable keys, the static-injection classes,
    // overrides=false, the includes, complete=true and library=true. overrides=false means these
    // bindings cannot replace same-keyed bindings from another module; a duplicate key is a
    // conflict. complete=true requires every dependency to be resolvable during validation.
    // library=true stops unused bindings from being reported.
    super(INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /**
   * Uses the no-argument constructor, so the module built here has a null _app. This happens when
   * the base adapter has to create the module itself. On such an instance, every provider that
   * reads _app returns null or throws NullPointerException.
   */
  @Override protected ApplicationModule newModule() {
    return new ApplicationModule();
  }

  /**
   * Each key must equal the string other bindings request. For example, "android.content.Context"
   * registered here is the key the open-helper binding asks the Linker for in attach. The adapters
   * receive the module instance held by the base class and call into it only when get() runs, not
   * at registration.
   */
  @Override public void getBindings(Map<String, Binding<?>> map) {
    // Application, MainApplication and Context are three separate keys, but their module methods
    // all return the same _app field.
    map.put("android.app.Application", new ProvideApplicationProvidesAdapter(module));
    map.put("com.cyneria.edergi.MainApplication", new ProvideMainApplicationProvidesAdapter(module));
    map.put("android.content.Context", new ProvideContextProvidesAdapter(module));
    // Registering the graph itself as a binding lets injected classes receive the ObjectGraph and
    // look up further objects at run time.
    map.put("dagger.ObjectGraph", new ProvideGraphProvidesAdapter(module));
    map.put("android.content.res.Resources", new ProvideResourcesProvidesAdapter(module));
    map.put("com.cyneria.edergi.persistence.ApplicationOpenHelper", new ProvidesApplicationOpenHelperProvidesAdapter(module));
    map.put("com.cyneria.edergi.library.operation.DownloadManager", new ProvideDownloadManagerProvidesAdapter(module));
    map.put("com.cyneria.edergi.content.overlays.AnimatorSetFactory", new ProvideAnimatorSetFactoryProvidesAdapter(module));
    map.put("android.net.ConnectivityManager", new ProvideConnectivityManagerProvidesAdapter(module));
    // The AuthenticationProvider binding depends on SettingsService, which has no binding in this
    // map; the Linker has to resolve that key from outside this adapter.
    map.put("com.cyneria.edergi.auth.AuthenticationProvider", new ProvideAuthenticationProviderProvidesAdapter(module));
    map.put("com.nostra13.universalimageloader.core.ImageLoader", new ProvideImageLoaderProvidesAdapter(module));
    map.put("java.util.concurrent.ScheduledExecutorService", new ProvideScheduledExecutorProvidesAdapter(module));
  }

  /**
   * A binding backed by
   * {@link ApplicationModule#provideApplication()}.
   */
  public static final class ProvideApplicationProvidesAdapter extends Binding<Application> implements Provider<Application> {
    /**
     * The module instance whose provideApplication method supplies every value; it is fixed at
     * construction and shared with the other bindings created in the same getBindings call.
     */
    private final ApplicationModule module;

    public ProvideApplicationProvidesAdapter(ApplicationModule module) {
      // Arguments: the provide key, a null members key (this binding only supplies instances and
      // injects no fields), singleton=false so every get() calls the module again, and a
      // description string the graph uses in error messages.
      super("android.app.Application", null, false, "com.cyneria.edergi.ApplicationModule.provideApplication()");
      this.module = module;
      // Marks the binding as library, matching the module's library=true, so an unused Application
      // binding is not reported as an error.
      setLibrary(true);
    }

    @Override public Application get() {
      // No caching is needed here because provideApplication returns the same _app field on every
      // call.
      return module.provideApplication();
    }
  }

  /**
   * A binding backed by
   * {@link ApplicationModule#provideMainApplication()}.
   */
  public static final class ProvideMainApplicationProvidesAdapter extends Binding<MainApplication> implements Provider<MainApplication> {
    private final ApplicationModule module;

    public ProvideMainApplicationProvidesAdapter(ApplicationModule module) {
      // Non-singleton like the Application binding. Repeated get() calls still yield one object,
      // because the module returns its single _app field.
      super("com.cyneria.edergi.MainApplication", null, false, "com.cyneria.edergi.ApplicationModule.provideMainApplication()");
      this.module = module;
      setLibrary(true);
    }

    @Override public MainApplication get() {
      return module.provideMainApplication();
    }
  }

  /**
   * A binding backed by
   * {@link ApplicationModule#provideContext()}.
   */
  public static final class ProvideContextProvidesAdapter extends Binding<Context> implements Provider<Context> {
    private final ApplicationModule module;

    public ProvideContextProvidesAdapter(ApplicationModule module) {
      // This key is the one that ProvidesApplicationOpenHelperProvidesAdapter requests, so the
      // open helper is built with the object returned by provideContext.
      super("android.content.Context", null, false, "com.cyneria.edergi.ApplicationModule.provideContext()");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideContext();
    }
  }

  /**
   * A binding backed by
   * {@link ApplicationModule#provideGraph()}.
   */
  public static final class ProvideGraphProvidesAdapter extends Binding<ObjectGraph> implements Provider<ObjectGraph> {
    private final ApplicationModule module;

    public ProvideGraphProvidesAdapter(ApplicationModule module) {
      super("dagger.ObjectGraph", null, false, "com.cyneria.edergi.ApplicationModule.provideGraph()");
      this.module = module;
      setLibrary(true);
    }

    @Override public ObjectGraph get() {
      // Each request calls provideGraph, which reads the application's graph again instead of
      // holding a copy captured at link time.
      return module.provideGraph();
    }
  }

  /**
   * A binding backed by
   * {@link ApplicationModule#provideResources()}.
   */
  public static final class ProvideResourcesProvidesAdapter extends Binding<Resources> implements Provider<Resources> {
    private final ApplicationModule module;

    public ProvideResourcesProvidesAdapter(ApplicationModule module) {
      super("android.content.res.Resources", null, false, "com.cyneria.edergi.ApplicationModule.provideResources()");
      this.module = module;
      setLibrary(true);
    }

    @Override public Resources get() {
      // Not a singleton, so every injection asks the application for its Resources again at that
      // moment.
      return module.provideResources();
    }
  }

  /**
   * A binding backed by
   * {@link ApplicationModule#providesApplicationOpenHelper(android.content.Context)}.
   */
  public static final class ProvidesApplicationOpenHelperProvidesAdapter extends Binding<ApplicationOpenHelper> implements Provider<ApplicationOpenHelper> {
    private final ApplicationModule module;

    /**
     * Filled only by attach; it stays null until linking runs, and a get() before then fails with
     * NullPointerException.
     */
    private Binding<Context> appContext;

    public ProvidesApplicationOpenHelperProvidesAdapter(ApplicationModule module) {
      // singleton=true makes the graph call providesApplicationOpenHelper once and reuse the
      // result. This matters because that method obtains an OrmLite helper and runs members
      // injection on it.
      super("com.cyneria.edergi.persistence.ApplicationOpenHelper", null, true, "com.cyneria.edergi.ApplicationModule.providesApplicationOpenHelper()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Runs while the graph links, before any get(). ApplicationModule.class is passed as the
      // requester so that an unresolvable Context key is reported against this module.
      appContext = (Binding<Context>) linker.requestBinding("android.content.Context", ApplicationModule.class);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectBindings) {
      // Reports the Context binding as a get-dependency so that validation and linking walk it.
      // injectBindings is left untouched because this binding injects no members of its own.
      getBindings.add(appContext);
    }

    @Override public ApplicationOpenHelper get() {
      // appContext.get() goes through the Context binding to module.provideContext(), so the
      // helper receives the module's _app.
      return module.providesApplicationOpenHelper(appContext.get());
    }
  }

  /**
   * A binding backed by
   * {@link ApplicationModule#provideDownloadManager()}.
   */
  public static final class ProvideDownloadManagerProvidesAdapter extends Binding<DownloadManager> implements Provider<DownloadManager> {
    private final ApplicationModule module;

    public ProvideDownloadManagerProvidesAdapter(ApplicationModule module) {
      // Singleton flag set: provideDownloadManager runs on the first request only, and every later
      // injection of DownloadManager shares that instance.
      super("com.cyneria.edergi.library.operation.DownloadManager", null, true, "com.cyneria.edergi.ApplicationModule.provideDownloadManager()");
      this.module = module;
      setLibrary(true);
    }

    @Override public DownloadManager get() {
      // The module returns a StackDownloadManager built around the application; callers see it
      // only through the DownloadManager type.
      return module.provideDownloadManager();
    }
  }

  /**
   * A binding backed by
   * {@link ApplicationModule#provideAnimatorSetFactory()}.
   */
  public static final class ProvideAnimatorSetFactoryProvidesAdapter extends Binding<AnimatorSetFactory> implements Provider<AnimatorSetFactory> {
    private final ApplicationModule module;

    public ProvideAnimatorSetFactoryProvidesAdapter(ApplicationModule module) {
      // Singleton, so all overlays that receive an AnimatorSetFactory share the one factory
      // created on first request.
      super("com.cyneria.edergi.content.overlays.AnimatorSetFactory", null, true, "com.cyneria.edergi.ApplicationModule.provideAnimatorSetFactory()");
      this.module = module;
      setLibrary(true);
    }

    @Override public AnimatorSetFactory get() {
      return module.provideAnimatorSetFactory();
    }
  }

  /**
   * A binding backed by
   * {@link ApplicationModule#provideConnectivityManager()}.
   */
  public static final class ProvideConnectivityManagerProvidesAdapter extends Binding<ConnectivityManager> implements Provider<ConnectivityManager> {
    private final ApplicationModule module;

    public ProvideConnectivityManagerProvidesAdapter(ApplicationModule module) {
      // Singleton, so the system service is looked up once and the same ConnectivityManager
      // reference is reused.
      super("android.net.ConnectivityManager", null, true, "com.cyneria.edergi.ApplicationModule.provideConnectivityManager()");
      this.module = module;
      setLibrary(true);
    }

    @Override public ConnectivityManager get() {
      return module.provideConnectivityManager();
    }
  }

  /**
   * A binding backed by
   * {@link ApplicationModule#provideAuthenticationProvider(SettingsService)}.
   */
  public static final class ProvideAuthenticationProviderProvidesAdapter extends Binding<AuthenticationProvider> implements Provider<AuthenticationProvider> {
    private final ApplicationModule module;

    /**
     * Binding for SettingsService, filled by attach. The provider below reads settings through it
     * each time the graph first builds the authentication provider.
     */
    private Binding<SettingsService> settingsService;

    public ProvideAuthenticationProviderProvidesAdapter(ApplicationModule module) {
      // Singleton, so provideAuthenticationProvider runs once. The provider it picks from the
      // settings stays fixed for the life of the graph.
      super("com.cyneria.edergi.auth.AuthenticationProvider", null, true, "com.cyneria.edergi.ApplicationModule.provideAuthenticationProvider()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Requests the SettingsService key during linking. That key is not registered by this
      // adapter, so another part of the graph must supply it.
      settingsService = (Binding<SettingsService>) linker.requestBinding("com.cyneria.edergi.configuration.SettingsService", ApplicationModule.class);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectBindings) {
      // Declaring SettingsService as a get-dependency makes the graph link and validate it before
      // this binding's get() can run.
      getBindings.add(settingsService);
    }

    @Override public AuthenticationProvider get() {
      // settingsService.get() yields the configured service, which the module uses to choose the
      // concrete provider.
      return module.provideAuthenticationProvider(settingsService.get());
    }
  }

  /**
   * A binding backed by
   * {@link ApplicationModule#provideImageLoader()}.
   */
  public static final class ProvideImageLoaderProvidesAdapter extends Binding<ImageLoader> implements Provider<ImageLoader> {
    private final ApplicationModule module;

    public ProvideImageLoaderProvidesAdapter(ApplicationModule module) {
      // Singleton, so the module's configuration and init of the image loader happen once per
      // graph.
      super("com.nostra13.universalimageloader.core.ImageLoader", null, true, "com.cyneria.edergi.ApplicationModule.provideImageLoader()");
      this.module = module;
      setLibrary(true);
    }

    @Override public ImageLoader get() {
      return module.provideImageLoader();
    }
  }

  /**
   * A binding backed by
   * {@link ApplicationModule#provideScheduledExecutor()}.
   */
  public static final class ProvideScheduledExecutorProvidesAdapter extends Binding<ScheduledExecutorService> implements Provider<ScheduledExecutorService> {
    private final ApplicationModule module;

    public ProvideScheduledExecutorProvidesAdapter(ApplicationModule module) {
      // Singleton, so a single six-thread pool is created and shared by every class that injects
      // ScheduledExecutorService.
      super("java.util.concurrent.ScheduledExecutorService", null, true, "com.cyneria.edergi.ApplicationModule.provideScheduledExecutor()");
      this.module = module;
      setLibrary(true);
    }

    @Override public ScheduledExecutorService get() {
      return module.provideScheduledExecutor();
    }
  }
}
