/*
 * Builds DeviceApi instances for the Dagger object graph. attach resolves bindings for
 * DeviceUtils, NetworkUtils and PurchasingServiceFactory plus the JsApiService members binding,
 * and getDependencies reports the three constructor bindings and the members binding separately.
 * get builds the object from the three resolved values and then injects the JsApiService fields.
 * attach has to run before get or injectMembers, since both read its fields.
 */
package com.cyneria.edergi.jsapi;

import com.cyneria.edergi.purchasing.PurchasingServiceFactory;
import com.cyneria.edergi.utils.DeviceUtils;
import com.cyneria.edergi.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DeviceApi$$InjectAdapter extends Binding<DeviceApi>
    implements MembersInjector<DeviceApi>, Provider<DeviceApi> {
  private Binding<DeviceUtils> deviceUtils;
  private Binding<NetworkUtils> networkUtils;
  private Binding<PurchasingServiceFactory> purchasingServiceFactory;
  private Binding<JsApiService> supertype;

  public DeviceApi$$InjectAdapter() {
    // The true flag makes the binding a singleton, so the network handler state in DeviceApi is
    // shared by every user.
    super("com.cyneria.edergi.jsapi.DeviceApi", "members/com.cyneria.edergi.jsapi.DeviceApi", true, DeviceApi.class);
  }

  @Override
  public void attach(Linker linker) {
    deviceUtils = (Binding<DeviceUtils>) linker.requestBinding("com.cyneria.edergi.utils.DeviceUtils", DeviceApi.class);
    networkUtils = (Binding<NetworkUtils>) linker.requestBinding("com.cyneria.edergi.utils.NetworkUtils", DeviceApi.class);
    purchasingServiceFactory = (Binding<PurchasingServiceFactory>) linker.requestBinding("com.cyneria.edergi.purchasing.PurchasingServiceFactory", DeviceApi.class);
    supertype = (Binding<JsApiService>) linker.requestBinding("members/com.cyneria.edergi.jsapi.JsApiService", DeviceApi.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(deviceUtils);
    getBindings.add(networkUtils);
    getBindings.add(purchasingServiceFactory);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DeviceApi get() {
    // The argument order matches the constructor: device utilities, network utilities, purchasing
    // factory.
    DeviceApi result = new DeviceApi(deviceUtils.get(), networkUtils.get(), purchasingServiceFactory.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DeviceApi object) {
    supertype.injectMembers(object);
  }
}
