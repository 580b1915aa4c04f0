/*
 * Builds AnalyticsApi instances for the Dagger object graph. attach resolves the TrackerService
 * binding and the JsApiService members binding, getDependencies reports both to the graph, and get
 * constructs the object with the tracker before running JsApiService field injection on it. attach
 * must run before get or injectMembers, because both read the bindings it sets.
 */
package com.cyneria.edergi.jsapi;

import com.cyneria.edergi.analytics.TrackerService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AnalyticsApi$$InjectAdapter extends Binding<AnalyticsApi>
    implements MembersInjector<AnalyticsApi>, Provider<AnalyticsApi> {
  private Binding<TrackerService> trackerService;
  private Binding<JsApiService> supertype;

  public AnalyticsApi$$InjectAdapter() {
    // The true flag marks the binding as a singleton, so the graph keeps one AnalyticsApi.
    super("com.cyneria.edergi.jsapi.AnalyticsApi", "members/com.cyneria.edergi.jsapi.AnalyticsApi", true, AnalyticsApi.class);
  }

  @Override
  public void attach(Linker linker) {
    trackerService = (Binding<TrackerService>) linker.requestBinding("com.cyneria.edergi.analytics.TrackerService", AnalyticsApi.class);
    // The members/ key requests only field injection of the JsApiService superclass, not a way to
    // construct it.
    supertype = (Binding<JsApiService>) linker.requestBinding("members/com.cyneria.edergi.jsapi.JsApiService", AnalyticsApi.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(trackerService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AnalyticsApi get() {
    AnalyticsApi result = new AnalyticsApi(trackerService.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AnalyticsApi object) {
    supertype.injectMembers(object);
  }
}
