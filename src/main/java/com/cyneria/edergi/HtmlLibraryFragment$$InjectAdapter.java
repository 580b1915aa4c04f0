/*
 * Lets Dagger build and fill an HtmlLibraryFragment. attach must run first: it resolves the three
 * service bindings by key, getDependencies reports them to the linker as members-injection needs,
 * and get or injectMembers then copies each binding's current value into the fragment's matching
 * field.
 */
package com.cyneria.edergi;

import com.cyneria.edergi.analytics.TrackerServiceUtils;
import com.cyneria.edergi.configuration.SettingsService;
import com.cyneria.edergi.utils.PreferencesService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/** Injects members of {@link HtmlLibraryFragment} */
public final class HtmlLibraryFragment$$InjectAdapter extends Binding<HtmlLibraryFragment> implements Provider<HtmlLibraryFragment>, MembersInjector<HtmlLibraryFragment> {
  /**
   * Each stays null until attach resolves it, so calling get or injectMembers earlier fails with a
   * NullPointerException.
   */
  private Binding<PreferencesService> _preferencesService;
  private Binding<SettingsService> _settingsService;
  private Binding<TrackerServiceUtils> _trackerServiceUtils;

  public HtmlLibraryFragment$$InjectAdapter() {
    // Passes the provide key, the members key with its members/ prefix, false so the fragment is
    // not a singleton, and the class that required it.
    super("com.cyneria.edergi.HtmlLibraryFragment", "members/com.cyneria.edergi.HtmlLibraryFragment", false, HtmlLibraryFragment.class);
  }

  /** {@inheritDoc} */
  @Override public void attach(Linker linker) {
    _preferencesService = (Binding<PreferencesService>) linker.requestBinding("com.cyneria.edergi.utils.PreferencesService", HtmlLibraryFragment.class);
    _settingsService = (Binding<SettingsService>) linker.requestBinding("com.cyneria.edergi.configuration.SettingsService", HtmlLibraryFragment.class);
    _trackerServiceUtils = (Binding<TrackerServiceUtils>) linker.requestBinding("com.cyneria.edergi.analytics.TrackerServiceUtils", HtmlLibraryFragment.class);
  }

  /** {@inheritDoc} */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go in the members set and none in the get set, since the fragment is built with
    // its no-argument constructor and only its fields need values.
    injectMembersBindings.add(_preferencesService);
    injectMembersBindings.add(_settingsService);
    injectMembersBindings.add(_trackerServiceUtils);
  }

  /** {@inheritDoc} */
  @Override public HtmlLibraryFragment get() {
    HtmlLibraryFragment result = new HtmlLibraryFragment();
    injectMembers(result);
    return result;
  }

  /** {@inheritDoc} */
  @Override public void injectMembers(HtmlLibraryFragment object) {
    object._preferencesService = _preferencesService.get();
    object._settingsService = _settingsService.get();
    object._trackerServiceUtils = _trackerServiceUtils.get();
  }
}
