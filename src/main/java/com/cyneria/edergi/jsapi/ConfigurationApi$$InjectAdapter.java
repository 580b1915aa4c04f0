/*
 * Builds ConfigurationApi instances for the Dagger object graph. attach resolves the DeviceUtils
 * and ExternalIntentHandler bindings along with the JsApiService members binding, and
 * getDependencies reports all three. get calls the constructor with both utilities in its
 * parameter order and then runs JsApiService field injection on the result. attach has to run
 * first, because get and injectMembers read the fields it sets.
 */
package com.cyneria.edergi.jsapi;

import com.cyneria.edergi.utils.DeviceUtils;
import com.cyneria.edergi.utils.ExternalIntentHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ConfigurationApi$$InjectAdapter extends Binding<ConfigurationApi>
    implements MembersInjector<ConfigurationApi>, Provider<ConfigurationApi> {
  private Binding<DeviceUtils> deviceUtils;
  private Binding<ExternalIntentHandler> externalIntentHandler;
  private Binding<JsApiService> supertype;

  public ConfigurationApi$$InjectAdapter() {
    // The false flag makes the binding unscoped, so each get builds a new ConfigurationApi instead
    // of sharing one.
    super("com.cyneria.edergi.jsapi.ConfigurationApi", "members/com.cyneria.edergi.jsapi.ConfigurationApi", false, ConfigurationApi.class);
  }

  @Override
  public void attach(Linker linker) {
    deviceUtils = (Binding<DeviceUtils>) linker.requestBinding("com.cyneria.edergi.utils.DeviceUtils", ConfigurationApi.class);
    externalIntentHandler = (Binding<ExternalIntentHandler>) linker.requestBinding("com.cyneria.edergi.utils.ExternalIntentHandler", ConfigurationApi.class);
    supertype = (Binding<JsApiService>) linker.requestBinding("members/com.cyneria.edergi.jsapi.JsApiService", ConfigurationApi.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(deviceUtils);
    getBindings.add(externalIntentHandler);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ConfigurationApi get() {
    // The arguments follow constructor order: DeviceUtils first, then ExternalIntentHandler.
    ConfigurationApi result = new ConfigurationApi(deviceUtils.get(), externalIntentHandler.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ConfigurationApi object) {
    supertype.injectMembers(object);
  }
}
