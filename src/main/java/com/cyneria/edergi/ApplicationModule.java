/*
 * Declares the Dagger 1 module behind the application graph. The annotation lists the classes the
 * graph may inject and the classes whose static fields it fills. The class supplies the objects
 * those classes depend on. Most providers use the MainApplication passed to the constructor, so
 * the module needs that instance before those providers run. The singleton providers build shared
 * infrastructure once per graph: the OrmLite database helper, the download manager, the
 * connectivity service, an authentication provider chosen from settings, a configured image loader
 * and a six-thread scheduled executor. Two of the singletons call _app.getApplicationGraph(), so
 * that call must return a usable graph when they are first requested.
 */
package com.cyneria.edergi;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.adobe.dps.sdk.ViewerSdkService;
import com.adobe.reader.ARApp;
import com.cyneria.edergi.analytics.AnalyticsAppStartCloseMonitor;
import com.cyneria.edergi.analytics.AnalyticsFolioController;
import com.cyneria.edergi.analytics.AnalyticsOverlayTrackingMonitor;
import com.cyneria.edergi.analytics.OmnitureTracker;
import com.cyneria.edergi.analytics.TrackerService;
import com.cyneria.edergi.analytics.TrackerServiceUtils;
import com.cyneria.edergi.analytics.overlays.OverlayStartTracker;
import com.cyneria.edergi.analytics.overlays.OverlayTracker;
import com.cyneria.edergi.analytics.overlays.VideoOverlayTracker;
import com.cyneria.edergi.auth.AuthProgressDialogFactory;
import com.cyneria.edergi.auth.AuthenticationFragment;
import com.cyneria.edergi.auth.AuthenticationHandler;
import com.cyneria.edergi.auth.AuthenticationHandlerFactory;
import com.cyneria.edergi.auth.AuthenticationProvider;
import com.cyneria.edergi.configuration.SettingsService;
import com.cyneria.edergi.content.AssetView;
import com.cyneria.edergi.content.ContentFactory;
import com.cyneria.edergi.content.CrossfadeView;
import com.cyneria.edergi.content.HtmlAssetView;
import com.cyneria.edergi.content.MediaPlaybackManager;
import com.cyneria.edergi.content.MemoryManager;
import com.cyneria.edergi.content.RendererFactory;
import com.cyneria.edergi.content.delegates.ContentLifecycleDelegateFactory;
import com.cyneria.edergi.content.overlays.AnimatorSetFactory;
import com.cyneria.edergi.content.overlays.BackgroundAudioService;
import com.cyneria.edergi.content.overlays.ButtonOverlayView;
import com.cyneria.edergi.content.overlays.CrossfadeOverlayView;
import com.cyneria.edergi.content.overlays.CustomVideoControls;
import com.cyneria.edergi.content.overlays.CustomVideoView;
import com.cyneria.edergi.content.overlays.FullscreenCustomVideoControls;
import com.cyneria.edergi.content.overlays.FullscreenVideoActivity;
import com.cyneria.edergi.content.overlays.ImageOverlayView;
import com.cyneria.edergi.content.overlays.ImagePanOverlayView;
import com.cyneria.edergi.content.overlays.ImageSequenceOverlayView;
import com.cyneria.edergi.content.overlays.MultiStateOverlayView;
import com.cyneria.edergi.content.overlays.ScrollableFrameOverlayView;
import com.cyneria.edergi.content.overlays.SlideshowAnimator;
import com.cyneria.edergi.content.overlays.VideoOverlayView;
import com.cyneria.edergi.content.overlays.binding.OverlayActionTasks;
import com.cyneria.edergi.content.overlays.binding.OverlayBindingActionService;
import com.cyneria.edergi.content.overlays.web.WebOverlayView;
import com.cyneria.edergi.distribution.DistributionService;
import com.cyneria.edergi.entitlement.DirectEntitlementParser;
import com.cyneria.edergi.entitlement.DirectEntitlementService;
import com.cyneria.edergi.entitlement.EntitlementService;
import com.cyneria.edergi.entitlement.EntitlementXmlParser;
import com.cyneria.edergi.foliomodel.parser.FolioXmlReader;
import com.cyneria.edergi.folioview.FolioActivity;
import com.cyneria.edergi.folioview.controller.ArticleContentViewController;
import com.cyneria.edergi.folioview.controller.ArticleViewController;
import com.cyneria.edergi.folioview.controller.FolioViewController;
import com.cyneria.edergi.folioview.controller.FolioViewUtils;
import com.cyneria.edergi.folioview.controller.NavigationController;
import com.cyneria.edergi.folioview.controller.ViewControllerFactory;
import com.cyneria.edergi.folioview.model.ContentViewModel;
import com.cyneria.edergi.folioview.model.FolioViewModel;
import com.cyneria.edergi.folioview.model.VideoOverlayViewModel;
import com.cyneria.edergi.folioview.toc.TocListAdapter;
import com.cyneria.edergi.folioview.toc.TocListItemView;
import com.cyneria.edergi.folioview.toc.TocListView;
import com.cyneria.edergi.folioview.view.ArticleInfoView;
import com.cyneria.edergi.folioview.view.ScrollView2D;
import com.cyneria.edergi.image.BitmapFactory;
import com.cyneria.edergi.image.BitmapPool;
import com.cyneria.edergi.jsapi.AnalyticsApi;
import com.cyneria.edergi.jsapi.ConfigurationApi;
import com.cyneria.edergi.jsapi.DeviceApi;
import com.cyneria.edergi.jsapi.DialogApi;
import com.cyneria.edergi.jsapi.FolioDataApi;
import com.cyneria.edergi.jsapi.JsApiMediator;
import com.cyneria.edergi.jsapi.LibraryApi;
import com.cyneria.edergi.jsapi.LibraryApiMediator;
import com.cyneria.edergi.jsapi.ReadingApi;
import com.cyneria.edergi.jsapi.ReadingApiMediator;
import com.cyneria.edergi.jsapi.SettingsApi;
import com.cyneria.edergi.jsapi.TransactionApi;
import com.cyneria.edergi.library.CoverGridView;
import com.cyneria.edergi.library.CoverView;
import com.cyneria.edergi.library.EntitlementBannerView;
import com.cyneria.edergi.library.FolioOpenController;
import com.cyneria.edergi.library.HtmlLibraryView;
import com.cyneria.edergi.library.PreviewCachingStrategyFactory;
import com.cyneria.edergi.library.model.LibraryModel;
import com.cyneria.edergi.library.model.LibraryViewModel;
import com.cyneria.edergi.library.operation.ArticleParse;
import com.cyneria.edergi.library.operation.BaseFolioDownload;
import com.cyneria.edergi.library.operation.BaseSectionDownload;
import com.cyneria.edergi.library.operation.DownloadManager;
import com.cyneria.edergi.library.operation.FolioArchive;
import com.cyneria.edergi.library.operation.FolioDownload;
import com.cyneria.edergi.library.operation.FolioParse;
import com.cyneria.edergi.library.operation.FolioPurchase;
import com.cyneria.edergi.library.operation.FolioUpdate;
import com.cyneria.edergi.library.operation.GetFolioInfo;
import com.cyneria.edergi.library.operation.LibraryUpdate;
import com.cyneria.edergi.library.operation.LoadPreview;
import com.cyneria.edergi.library.operation.OperationFactory;
import com.cyneria.edergi.library.operation.OperationManager;
import com.cyneria.edergi.library.operation.PartDownload;
import com.cyneria.edergi.library.operation.PersistenceUtils;
import com.cyneria.edergi.library.operation.RegisterReceipt;
import com.cyneria.edergi.library.operation.SectionDownload;
import com.cyneria.edergi.library.operation.SectionUpdate;
import com.cyneria.edergi.library.operation.SignIn;
import com.cyneria.edergi.library.operation.SignOut;
import com.cyneria.edergi.library.operation.StackDownloadManager;
import com.cyneria.edergi.library.operation.Subscribe;
import com.cyneria.edergi.library.operation.ViewFolio;
import com.cyneria.edergi.library.preview.FolioPreviewProvider;
import com.cyneria.edergi.library.preview.FolioPreviewProviderDependencyFactory;
import com.cyneria.edergi.library.settings.SettingsActivity;
import com.cyneria.edergi.library.settings.SettingsFragment;
import com.cyneria.edergi.library.settings.StorageSelectorFragment;
import com.cyneria.edergi.logging.LoggingService;
import com.cyneria.edergi.model.Article;
import com.cyneria.edergi.model.Folio;
import com.cyneria.edergi.model.FolioFactory;
import com.cyneria.edergi.model.OtherFolioPart;
import com.cyneria.edergi.model.Section;
import com.cyneria.edergi.model.Subscription;
import com.cyneria.edergi.net.HttpUrlConnectionFactory;
import com.cyneria.edergi.pdf.MuPdfLibrary;
import com.cyneria.edergi.pdf.PdfManager;
import com.cyneria.edergi.persistence.ApplicationOpenHelper;
import com.cyneria.edergi.persistence.ModelObjectCache;
import com.cyneria.edergi.persistence.PersistenceManager;
import com.cyneria.edergi.persistence.UpgradeHelper;
import com.cyneria.edergi.placeholder.SdcardBrowserActivity;
import com.cyneria.edergi.purchasing.PurchasingServiceFactory;
import com.cyneria.edergi.signal.SignalFactory;
import com.cyneria.edergi.signal.collection.SignalingArrayList;
import com.cyneria.edergi.signal.collection.SignalingHashMap;
import com.cyneria.edergi.utils.ActivityLifecycleService;
import com.cyneria.edergi.utils.AlertUtils;
import com.cyneria.edergi.utils.BitmapUtils;
import com.cyneria.edergi.utils.DeviceUtils;
import com.cyneria.edergi.utils.ExternalIntentHandler;
import com.cyneria.edergi.utils.FileUtils;
import com.cyneria.edergi.utils.FolioDescriptorUtils;
import com.cyneria.edergi.utils.HttpUtils;
import com.cyneria.edergi.utils.JsonUtils;
import com.cyneria.edergi.utils.MediaUtils;
import com.cyneria.edergi.utils.ModificationKey;
import com.cyneria.edergi.utils.NetworkUtils;
import com.cyneria.edergi.utils.NotificationHelper;
import com.cyneria.edergi.utils.PreferencesService;
import com.cyneria.edergi.utils.RenditionUtils;
import com.cyneria.edergi.utils.SharedPreferencesFactory;
import com.cyneria.edergi.utils.StorageLocation;
import com.cyneria.edergi.utils.StorageLocationFactory;
import com.cyneria.edergi.utils.concurrent.BackgroundExecutor;
import com.cyneria.edergi.utils.concurrent.ThreadUtils;
import com.cyneria.edergi.utils.factories.ScrollerFactory;
import com.cyneria.edergi.utils.factories.StreamFactory;
import com.cyneria.edergi.utils.factories.ViewFactory;
import com.cyneria.edergi.web.WebViewUtils;
import com.cyneria.edergi.webview.DpsAbstractWebView;
import com.cyneria.edergi.webview.DpsWebViewClient;
import com.cyneria.edergi.webview.DpsWebViewGestureListener;
import com.cyneria.edergi.webview.DpsWebViewJavascriptInterface;
import com.cyneria.edergi.webview.InAppBrowserFragment;
import com.cyneria.edergi.webview.JavascriptEventToViewerGesture;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import dagger.ObjectGraph;
import dagger.Provides;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Singleton;

@dagger.Module(
        injects = {
                ActivityLifecycleService.class,
                AlertUtils.class,
                AnalyticsAppStartCloseMonitor.class,
                AnalyticsApi.class,
                AnalyticsFolioController.class,
                AnalyticsOverlayTrackingMonitor.class,
                ApplicationOpenHelper.class,
                Article.class,
                ArticleContentViewController.class,
                ArticleInfoView.class,
                ArticleParse.class,
                ArticleViewController.class,
                AssetView.class,
                AuthenticationFragment.class,
                AuthenticationHandler.class,
                AuthenticationHandlerFactory.class,
                AuthProgressDialogFactory.class,
                BackgroundAudioService.class,
                BackgroundExecutor.class,
                BitmapFactory.class,
                BitmapPool.class,
                BitmapUtils.class,
                ButtonOverlayView.class,
                SettingsService.class,
                ContentFactory.class,
                ContentLifecycleDelegateFactory.class,
                ContentViewModel.class,
                CoverGridView.class,
                CoverView.class,
                CrossfadeOverlayView.class,
                CrossfadeView.class,
                CustomVideoControls.class,
                CustomVideoView.class,
                DeviceApi.class,
                ConfigurationApi.class,
                DeviceUtils.class,
                DialogApi.class,
                DirectEntitlementParser.class,
                DirectEntitlementService.class,
                DistributionService.class,
                DpsAbstractWebView.class,
                DpsWebViewClient.class,
                DpsWebViewGestureListener.class,
                DpsWebViewJavascriptInterface.class,
                EntitlementBannerView.class,
                EntitlementService.class,
                EntitlementXmlParser.class,
                ExternalIntentHandler.class,
                FileUtils.class,
                Folio.class,
                FolioActivity.class,
                FolioArchive.class,
                FolioDescriptorUtils.class,
                FolioFactory.class,
                FolioDataApi.class,
                FolioDownload.class,
                FolioOpenController.class,
                FolioParse.class,
                FolioPreviewProvider.class,
                FolioPreviewProviderDependencyFactory.class,
                FolioPurchase.class,
                FolioUpdate.class,
                FolioViewController.class,
                FolioViewModel.class,
                FolioViewUtils.class,
                FolioXmlReader.class,
                GetFolioInfo.class,
                FullscreenCustomVideoControls.class,
                FullscreenVideoActivity.class,
                HtmlLibraryFragment.class,
                HtmlLibraryView.class,
                HtmlAssetView.class,
                HttpUrlConnectionFactory.class,
                HttpUtils.class,
                ImageLoader.class,
                ImageOverlayView.class,
                ImagePanOverlayView.class,
                ImageSequenceOverlayView.class,
                JavascriptEventToViewerGesture.class,
                JsApiMediator.class,
                JsonUtils.class,
                LibraryActivity.class,
                LibraryApi.class,
                LibraryApiMediator.class,
                LibraryModel.class,
                LibraryUpdate.class,
                LibraryViewModel.class,
                LoadPreview.class,
                LoggingService.class,
                MediaPlaybackManager.class,
                MediaUtils.class,
                MemoryManager.class,
                ModelObjectCache.class,
                ModificationKey.class,
                MultiStateOverlayView.class,
                NativeLibraryFragment.class,
                NavigationController.class,
                NetworkUtils.class,
                NotificationHelper.class,
                OmnitureTracker.class,
                OperationFactory.class,
                OperationManager.class,
                OtherFolioPart.class,
                OverlayActionTasks.OpenLinkActionTask.class,
                OverlayActionTasks.ParallelActionTask.class,
                OverlayBindingActionService.class,
                OverlayStartTracker.class,
                OverlayTracker.class,
                PartDownload.class,
                PdfManager.class,
                PersistenceManager.class,
                PersistenceUtils.class,
                PreviewCachingStrategyFactory.class,
                PreferencesService.class,
                PurchasingServiceFactory.class,
                ReadingApi.class,
                ReadingApiMediator.class,
                RegisterReceipt.class,
                RendererFactory.class,
                RenditionUtils.class,
                ScrollableFrameOverlayView.class,
                ScrollerFactory.class,
                ScrollView2D.class,
                SdcardBrowserActivity.class,
                ViewerSdkService.SdkBinder.class,
                Section.class,
                SectionDownload.class,
                SectionUpdate.class,
                SettingsActivity.class,
                SettingsApi.class,
                SettingsFragment.class,
                SharedPreferencesFactory.class,
                SignalFactory.class,
                SignIn.class,
                SignOut.class,
                StorageLocation.class,
                StorageLocationFactory.class,
                StorageSelectorFragment.class,
                StorageUtils.class,
                InAppBrowserFragment.class,
                SlideshowAnimator.class,
                StackDownloadManager.class,
                StreamFactory.class,
                Subscription.class,
                Subscribe.class,
                TransactionApi.class,
                ThreadUtils.class,
                TocListAdapter.class,
                TocListView.class,
                TocListItemView.class,
                TrackerService.class,
                TrackerServiceUtils.class,
                UpgradeHelper.class,
                VideoOverlayTracker.class,
                VideoOverlayView.class,
                VideoOverlayViewModel.class,
                ViewControllerFactory.class,
                ViewerSdkService.class,
                ViewFactory.class,
                ViewFolio.class,
                WebOverlayView.class,
                WebViewActivity.class,
                WebViewUtils.class
        },
        library = true,
        // Classes whose static fields are injected from this module's graph.
        staticInjections = {
                BitmapFactory.class,
                FolioViewUtils.class,
                BaseFolioDownload.class,
                BaseSectionDownload.class,
                FolioArchive.class,
                Article.class,
                Folio.class,
                MuPdfLibrary.class,
                OtherFolioPart.class,
                Section.class,
                SignalingHashMap.class,
                SignalingArrayList.class,
                Subscription.class,
                ARApp.class
        }
)

public class ApplicationModule {

    // Set only by the one-argument constructor and never reassigned. Every provider that reads it
    // sees the same application object.
    private MainApplication _app;

    // Building the graph with this constructor makes _app available to the providers that read it
    // directly or through the application's graph.
    public ApplicationModule(MainApplication application) {
        _app = application;
    }

    // Leaves _app null. Only provideConnectivityManager, provideAnimatorSetFactory,
    // provideImageLoader and provideScheduledExecutor avoid _app. The other providers either
    // return null or throw NullPointerException on a module built this way.
    public ApplicationModule() {
    }

    // Application, MainApplication and Context all resolve to this one object, so an injected
    // Context is the application, never an Activity. No @Singleton is needed because the same
    // field is returned every time.
    @Provides
    Application provideApplication() {
        return _app;
    }

    @Provides
    MainApplication provideMainApplication() {
        return _app;
    }

    @Provides
    Context provideContext() {
        return _app;
    }

    // Not a singleton, so each request re-reads getApplicationGraph(). Injected classes can then
    // fetch objects on demand, the way provideAuthenticationProvider does.
    @Provides
    ObjectGraph provideGraph() {
        return _app.getApplicationGraph();
    }

    // Uncached: each injection asks the application for Resources at that moment.
    @Provides
    Resources provideResources() {
        return _app.getResources();
    }

    @Provides
    @Singleton
    ApplicationOpenHelper providesApplicationOpenHelper(Context appContext) {
        // Must run before getHelper so that OrmLite instantiates ApplicationOpenHelper rather than
        // looking up some other helper class. OrmLite counts each getHelper call. Because this
        // provider is @Singleton, the graph takes that reference once.
        OpenHelperManager.setOpenHelperClass(ApplicationOpenHelper.class);
        ApplicationOpenHelper applicationOpenHelper =
                OpenHelperManager.getHelper(appContext, ApplicationOpenHelper.class);
        // The helper is created by OrmLite, so its members are injected here.
        _app.getApplicationGraph().inject(applicationOpenHelper);
        // The helper is returned only after injection, so its injected fields are already set when
        // any caller receives it.
        return applicationOpenHelper;
    }

    @Provides
    @Singleton
    DownloadManager provideDownloadManager() {
        // The binding key is DownloadManager, so every class injecting DownloadManager gets this
        // StackDownloadManager. @Singleton keeps it to one instance per graph.
        return new StackDownloadManager(_app);
    }

    @Provides
    @Singleton
    AnimatorSetFactory provideAnimatorSetFactory() {
        return new AnimatorSetFactory();
    }

    @Provides
    @Singleton
    ConnectivityManager provideConnectivityManager() {
        // Reads the static MainApplication.getAppContext() rather than _app, so this provider does
        // not depend on the module's field. The cast is required because getSystemService returns
        // Object.
        return (ConnectivityManager) MainApplication.getAppContext().
                getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    // isAdobeContentViewer true selects DistributionService; false selects EntitlementService.
    // Both come from graph.get, so they are built by the graph with their own dependencies.
    // @Singleton fixes the choice at the first request, and a later change to the setting does not
    // switch the provider already handed out.
    @Provides
    @Singleton
    AuthenticationProvider provideAuthenticationProvider(SettingsService settingsService) {
        // Choose the provider from the graph depending on the configured viewer type.
        return settingsService.isAdobeContentViewer() ?
                _app.getApplicationGraph().get(DistributionService.class) :
                _app.getApplicationGraph().get(EntitlementService.class);
    }

    @Provides
    @Singleton
    ImageLoader provideImageLoader() {
        // Uses the static application context, like provideConnectivityManager, instead of _app.
        Context context = MainApplication.getAppContext();

        // Images go to the disc cache, but decoded bitmaps are not kept in the loader's memory
        // cache, so each display decodes again from disc or network.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheOnDisc(true)
                .cacheInMemory(false)
                .build();

        // Loader threads run at priority 5 - 2 = 3, below normal threads. The UnlimitedDiscCache
        // in the per-app cache directory never evicts files by size. LIFO processing loads the
        // most recently queued image first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .defaultDisplayImageOptions(defaultOptions)
                .discCache(new UnlimitedDiscCache(
                        StorageUtils.getIndividualCacheDirectory(context),
                                new Md5FileNameGenerator() {
                                    // Overrides the MD5 name generator so that the cache file name
                                    // ignores everything from the first question mark onward.
                                    @Override
                                    public String generate(String imageUri) {
                                        // Cache by the URI without its query string.
                                        int queryStart = imageUri.indexOf("?");
                                        // For "img/a.png?v=2", indexOf returns 9 and the key
                                        // becomes "img/a.png". That is the same MD5 name as for
                                        // "img/a.png?v=3", so both share one cached file. A URI
                                        // without "?" gives -1 and is hashed whole; one starting
                                        // with "?" is hashed as an empty string.
                                        return super.generate(queryStart >= 0
                                                ? imageUri.substring(0, queryStart) : imageUri);
                                    }
                                }
                )
        )
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();

        // Configures the process-wide ImageLoader instance. Because this provider is @Singleton,
        // init runs once per graph. Code that calls ImageLoader.getInstance() directly shares this
        // configuration.
        ImageLoader.getInstance().init(config);

        // Returns the library's global instance rather than a new one, so injected and direct
        // callers use the same loader, queue and cache.
        return ImageLoader.getInstance();
    }

    @Provides
    @Singleton
    ScheduledExecutorService provideScheduledExecutor() {
        // The pool keeps six core threads, named through ThreadUtils' factory with the
        // "ScheduledExecutor" prefix. Tasks beyond six running at once wait in the executor's
        // queue. @Singleton makes every injectee share this one pool.
        return Executors.newScheduledThreadPool(
                6, ThreadUtils.getNamedThreadFactory("ScheduledExecutor"));
    }

}
