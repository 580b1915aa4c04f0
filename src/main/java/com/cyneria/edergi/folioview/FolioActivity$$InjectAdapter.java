/*
 * Links FolioActivity into a Dagger 1 object graph. In attach the linker resolves one binding for
 * each of the activity's injected fields, plus a members-only binding for DpsActivity.
 * getDependencies reports all of these to the graph, and injectMembers copies each binding's
 * current value into the matching activity field before handing the object to the supertype
 * binding. get builds a fresh activity with the no-arg constructor and then runs the same
 * injection. attach must run before any other method, because until then every binding field is
 * null.
 */
package com.cyneria.edergi.folioview;

import com.cyneria.edergi.content.ContentFactory;
import com.cyneria.edergi.content.MediaPlaybackManager;
import com.cyneria.edergi.content.RendererFactory;
import com.cyneria.edergi.foliomodel.parser.FolioXmlReader;
import com.cyneria.edergi.folioview.controller.NavigationController;
import com.cyneria.edergi.folioview.controller.ViewControllerFactory;
import com.cyneria.edergi.folioview.gesture.FolioViewGestureDetector;
import com.cyneria.edergi.folioview.gesture.FolioViewGestureListener;
import com.cyneria.edergi.folioview.model.FolioViewModel;
import com.cyneria.edergi.image.BitmapFactory;
import com.cyneria.edergi.image.BitmapPool;
import com.cyneria.edergi.library.model.LibraryModel;
import com.cyneria.edergi.library.operation.OperationFactory;
import com.cyneria.edergi.pdf.PdfManager;
import com.cyneria.edergi.persistence.PersistenceManager;
import com.cyneria.edergi.utils.DeviceUtils;
import com.cyneria.edergi.utils.DpsActivity;
import com.cyneria.edergi.utils.StorageUtils;
import com.cyneria.edergi.utils.concurrent.BackgroundExecutor;
import com.cyneria.edergi.utils.concurrent.ThreadUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <code>Binding</code> implementation which instantiates and injects the values into an instance of
 * <code>FolioActivity</code> using proper injection of its dependencies as defined by the
 * <code>@Inject</code> annotations.
 *
 */
public final class FolioActivity$$InjectAdapter extends Binding<FolioActivity> implements MembersInjector<FolioActivity>, Provider<FolioActivity>
{
    // -----------------------------------------------------------------------------------------------
    // Members
    // -----------------------------------------------------------------------------------------------

    private Binding<DeviceUtils> _deviceUtils;
    private Binding<NavigationController> _navigationController;
    private Binding<ContentFactory> _contentFactory;
    private Binding<FolioXmlReader> _folioXmlReader;
    private Binding<ViewControllerFactory> _controllerFactory;
    private Binding<LibraryModel> _libraryModel;
    private Binding<OperationFactory> _operationFactory;
    private Binding<BackgroundExecutor> _executor;
    private Binding<FolioViewModel> _viewModel;
    private Binding<RendererFactory> _rendererFactory;
    private Binding<BitmapFactory> _bitmapFactory;
    private Binding<BitmapPool> _bitmapPool;
    private Binding<PdfManager> _pdfManager;
    private Binding<MediaPlaybackManager> _mediaPlaybackManager;
    private Binding<PersistenceManager> _persistenceManager;
    private Binding<ThreadUtils> _threadUtils;
    private Binding<StorageUtils> _storageUtils;
    private Binding<FolioViewGestureDetector> _gestureDetector;
    private Binding<FolioViewGestureListener> _gestureListener;
    private Binding<DpsActivity> supertype;

    // -----------------------------------------------------------------------------------------------
    // Constructor
    // -----------------------------------------------------------------------------------------------

    public FolioActivity$$InjectAdapter()
    {
        // The provide key is the plain class name and the members key adds the "members/" prefix.
        // The false marks this binding as not a singleton, so each get() builds a new activity.
        // FolioActivity.class is recorded as the requester.
        super("com.cyneria.edergi.folioview.FolioActivity", "members/com.cyneria.edergi.folioview.FolioActivity", false, FolioActivity.class);
    }

    // -----------------------------------------------------------------------------------------------
    // Public Methods
    // -----------------------------------------------------------------------------------------------

    @Override
    public void attach(Linker linker)
    {
        // Initialize the bindings
        _deviceUtils = (Binding<DeviceUtils>) linker.requestBinding("com.cyneria.edergi.utils.DeviceUtils", FolioActivity.class);
        // Each key is an unqualified type name and each request passes FolioActivity.class as
        // requiredBy. The linker can then name this class when it cannot resolve a key.
        _navigationController = (Binding<NavigationController>) linker.requestBinding("com.cyneria.edergi.folioview.controller.NavigationController", FolioActivity.class);
        _contentFactory = (Binding<ContentFactory>) linker.requestBinding("com.cyneria.edergi.content.ContentFactory", FolioActivity.class);
        _folioXmlReader = (Binding<FolioXmlReader>) linker.requestBinding("com.cyneria.edergi.foliomodel.parser.FolioXmlReader", FolioActivity.class);
        _controllerFactory = (Binding<ViewControllerFactory>) linker.requestBinding("com.cyneria.edergi.folioview.controller.ViewControllerFactory", FolioActivity.class);
        _libraryModel = (Binding<LibraryModel>) linker.requestBinding("com.cyneria.edergi.library.model.LibraryModel", FolioActivity.class);
        _operationFactory = (Binding<OperationFactory>) linker.requestBinding("com.cyneria.edergi.library.operation.OperationFactory", FolioActivity.class);
        _executor = (Binding<BackgroundExecutor>) linker.requestBinding("com.cyneria.edergi.utils.concurrent.BackgroundExecutor", FolioActivity.class);
        _viewModel = (Binding<FolioViewModel>) linker.requestBinding("com.cyneria.edergi.folioview.model.FolioViewModel", FolioActivity.class);
        _rendererFactory = (Binding<RendererFactory>) linker.requestBinding("com.cyneria.edergi.content.RendererFactory", FolioActivity.class);
        _bitmapFactory = (Binding<BitmapFactory>) linker.requestBinding("com.cyneria.edergi.image.BitmapFactory", FolioActivity.class);
        _bitmapPool = (Binding<BitmapPool>) linker.requestBinding("com.cyneria.edergi.image.BitmapPool", FolioActivity.class);
        _pdfManager = (Binding<PdfManager>) linker.requestBinding("com.cyneria.edergi.pdf.PdfManager", FolioActivity.class);
        _mediaPlaybackManager = (Binding<MediaPlaybackManager>) linker.requestBinding("com.cyneria.edergi.content.MediaPlaybackManager", FolioActivity.class);
        _persistenceManager = (Binding<PersistenceManager>) linker.requestBinding("com.cyneria.edergi.persistence.PersistenceManager", FolioActivity.class);
        _threadUtils = (Binding<ThreadUtils>) linker.requestBinding("com.cyneria.edergi.utils.concurrent.ThreadUtils", FolioActivity.class);
        _storageUtils = (Binding<StorageUtils>) linker.requestBinding("com.cyneria.edergi.utils.StorageUtils", FolioActivity.class);
        _gestureDetector = (Binding<FolioViewGestureDetector>) linker.requestBinding("com.cyneria.edergi.folioview.gesture.FolioViewGestureDetector", FolioActivity.class);
        // The casts are unchecked because requestBinding returns a wildcard binding. They are only
        // correct while each key string matches the declared field type.
        _gestureListener = (Binding<FolioViewGestureListener>) linker.requestBinding("com.cyneria.edergi.folioview.gesture.FolioViewGestureListener", FolioActivity.class);

        // Initialize the supertypes
        supertype = (Binding<DpsActivity>) linker.requestBinding("members/com.cyneria.edergi.utils.DpsActivity", FolioActivity.class, false, true);
    }

    /**
     * Every binding goes into injectMembersBindings and none into getBindings, because the
     * activity is built by a no-arg constructor and only its fields need values. Calling this
     * before attach would add null entries.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // Inject members bindings
        injectMembersBindings.add(_deviceUtils);
        // The order here mirrors attach. Any binding left out here would not be reported to the
        // graph, even though injectMembers would still call it.
        injectMembersBindings.add(_navigationController);
        injectMembersBindings.add(_contentFactory);
        injectMembersBindings.add(_folioXmlReader);
        injectMembersBindings.add(_controllerFactory);
        injectMembersBindings.add(_libraryModel);
        injectMembersBindings.add(_operationFactory);
        injectMembersBindings.add(_executor);
        injectMembersBindings.add(_viewModel);
        injectMembersBindings.add(_rendererFactory);
        injectMembersBindings.add(_bitmapFactory);
        injectMembersBindings.add(_bitmapPool);
        injectMembersBindings.add(_pdfManager);
        injectMembersBindings.add(_mediaPlaybackManager);
        injectMembersBindings.add(_persistenceManager);
        injectMembersBindings.add(_threadUtils);
        injectMembersBindings.add(_storageUtils);
        injectMembersBindings.add(_gestureDetector);
        injectMembersBindings.add(_gestureListener);

        // Inject the supertypes
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a new, fully injected instance. The constructor runs first, then injectMembers sets
     * every field listed above.
     */
    @Override
    public FolioActivity get()
    {
        // Uses the public no-arg constructor, so any work that constructor does happens before the
        // adapter's own field assignments.
        FolioActivity result = new FolioActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Writes straight into FolioActivity's fields without reflection. This works because those
     * fields have package access and this adapter sits in the same package. Each value is read
     * from its binding at the moment of the call.
     */
    @Override
    public void injectMembers(FolioActivity object)
    {
        // Assign the values to the fields
        object._deviceUtils = _deviceUtils.get();
        // Assignments follow the attach order rather than the activity's declaration order. No
        // assignment here reads another field, so the order has no effect on the result.
        object._navigationController = _navigationController.get();
        object._contentFactory = _contentFactory.get();
        object._folioXmlReader = _folioXmlReader.get();
        object._controllerFactory = _controllerFactory.get();
        object._libraryModel = _libraryModel.get();
        object._operationFactory = _operationFactory.get();
        object._executor = _executor.get();
        object._viewModel = _viewModel.get();
        object._rendererFactory = _rendererFactory.get();
        object._bitmapFactory = _bitmapFactory.get();
        object._bitmapPool = _bitmapPool.get();
        object._pdfManager = _pdfManager.get();
        object._mediaPlaybackManager = _mediaPlaybackManager.get();
        object._persistenceManager = _persistenceManager.get();
        object._threadUtils = _threadUtils.get();
        object._storageUtils = _storageUtils.get();
        object._gestureDetector = _gestureDetector.get();
        // The supertype binding runs last, so DpsActivity's injected members are set after all of
        // FolioActivity's own fields.
        object._gestureListener = _gestureListener.get();

        // Inject the supertypes
        supertype.injectMembers(object);
    }
}
