/*
 * Builds and fills a LibraryActivity for Dagger, covering both its own eight injected fields and
 * those it inherits from PurchasingActivity. attach resolves every binding by key, getDependencies
 * hands them to the linker, and injectMembers assigns the activity's own fields before delegating
 * to the PurchasingActivity members binding for the rest. attach must run before get or
 * injectMembers, or every field here is still null.
 */
package com.cyneria.edergi;

import com.cyneria.edergi.auth.AuthProgressDialogFactory;
import com.cyneria.edergi.auth.AuthenticationHandlerFactory;
import com.cyneria.edergi.configuration.SettingsService;
import com.cyneria.edergi.library.model.LibraryModel;
import com.cyneria.edergi.purchasing.PurchasingActivity;
import com.cyneria.edergi.utils.AssetUtils;
import com.cyneria.edergi.utils.DeviceUtils;
import com.cyneria.edergi.utils.ExternalIntentHandler;
import com.cyneria.edergi.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/** Injects members of {@link LibraryActivity} */
public final class LibraryActivity$$InjectAdapter extends Binding<LibraryActivity> implements Provider<LibraryActivity>, MembersInjector<LibraryActivity> {
  /**
   * Members-injection binding for the parent class; it fills the fields declared on
   * PurchasingActivity, which the eight fields below do not cover.
   */
  private Binding<PurchasingActivity> supertype;
  private Binding<DeviceUtils> _deviceUtils;
  private Binding<LibraryModel> _libraryModel;
  private Binding<ExternalIntentHandler> _externalIntentHandler;
  private Binding<AuthenticationHandlerFactory> _authenticationHandlerFactory;
  private Binding<AuthProgressDialogFactory> _authProgressDialogFactory;
  private Binding<NetworkUtils> _networkUtils;
  private Binding<SettingsService> _settingsService;
  private Binding<AssetUtils> _assetUtils;

  public LibraryActivity$$InjectAdapter() {
    // false marks the activity as not a singleton, so each get call constructs a new instance.
    super("com.cyneria.edergi.LibraryActivity", "members/com.cyneria.edergi.LibraryActivity", false, LibraryActivity.class);
  }

  /** {@inheritDoc} */
  @Override public void attach(Linker linker) {
    _deviceUtils = (Binding<DeviceUtils>) linker.requestBinding("com.cyneria.edergi.utils.DeviceUtils", LibraryActivity.class);
    _libraryModel = (Binding<LibraryModel>) linker.requestBinding("com.cyneria.edergi.library.model.LibraryModel", LibraryActivity.class);
    _externalIntentHandler = (Binding<ExternalIntentHandler>) linker.requestBinding("com.cyneria.edergi.utils.ExternalIntentHandler", LibraryActivity.class);
    _authenticationHandlerFactory = (Binding<AuthenticationHandlerFactory>) linker.requestBinding("com.cyneria.edergi.auth.AuthenticationHandlerFactory", LibraryActivity.class);
    _authProgressDialogFactory = (Binding<AuthProgressDialogFactory>) linker.requestBinding("com.cyneria.edergi.auth.AuthProgressDialogFactory", LibraryActivity.class);
    _networkUtils = (Binding<NetworkUtils>) linker.requestBinding("com.cyneria.edergi.utils.NetworkUtils", LibraryActivity.class);
    _settingsService = (Binding<SettingsService>) linker.requestBinding("com.cyneria.edergi.configuration.SettingsService", LibraryActivity.class);
    _assetUtils = (Binding<AssetUtils>) linker.requestBinding("com.cyneria.edergi.utils.AssetUtils", LibraryActivity.class);
    // Requested by the members/ key rather than the plain class key, so this binding injects
    // fields into an existing object instead of providing a new one.
    supertype = (Binding<PurchasingActivity>) linker.requestBinding("members/com.cyneria.edergi.purchasing.PurchasingActivity", LibraryActivity.class, false, true);
  }

  /** {@inheritDoc} */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency, the parent binding included, is listed as a members-injection need so the
    // linker resolves them all before injection runs.
    injectMembersBindings.add(_deviceUtils);
    injectMembersBindings.add(_libraryModel);
    injectMembersBindings.add(_externalIntentHandler);
    injectMembersBindings.add(_authenticationHandlerFactory);
    injectMembersBindings.add(_authProgressDialogFactory);
    injectMembersBindings.add(_networkUtils);
    injectMembersBindings.add(_settingsService);
    injectMembersBindings.add(_assetUtils);
    injectMembersBindings.add(supertype);
  }

  /** {@inheritDoc} */
  @Override public LibraryActivity get() {
    LibraryActivity result = new LibraryActivity();
    // Construction and injection are separate steps: the new object exists with empty fields until
    // this call fills them.
    injectMembers(result);
    return result;
  }

  /** {@inheritDoc} */
  @Override public void injectMembers(LibraryActivity object) {
    object._deviceUtils = _deviceUtils.get();
    object._libraryModel = _libraryModel.get();
    object._externalIntentHandler = _externalIntentHandler.get();
    object._authenticationHandlerFactory = _authenticationHandlerFactory.get();
    object._authProgressDialogFactory = _authProgressDialogFactory.get();
    object._networkUtils = _networkUtils.get();
    object._settingsService = _settingsService.get();
    object._assetUtils = _assetUtils.get();
    // Runs last, so the parent's injected fields are set after the subclass's own; without it
    // PurchasingActivity's fields would stay null.
    supertype.injectMembers(object);
  }
}
