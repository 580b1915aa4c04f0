/*
 * Dagger binding that builds DirectEntitlementService through its injected constructor. The linker
 * calls attach first, which resolves one binding for each of the five constructor parameters.
 * getDependencies then reports those bindings, and get calls get on each of them to build the
 * service. No member injection takes place, so the members-injection set is left unchanged.
 */
package com.cyneria.edergi.entitlement;

import com.cyneria.edergi.configuration.SettingsService;
import com.cyneria.edergi.signal.SignalFactory;
import com.cyneria.edergi.utils.DeviceUtils;
import com.cyneria.edergi.utils.HttpUtils;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link DirectEntitlementService}'s constructor.
 */
public final class DirectEntitlementService$$InjectAdapter extends Binding<DirectEntitlementService>
        implements Provider<DirectEntitlementService> {
    /**
     * Each binding field is null until attach resolves it. get() depends on all five being set.
     */
    private Binding<SignalFactory> signalFactory;
    private Binding<HttpUtils> httpUtils;
    private Binding<SettingsService> settingsService;
    private Binding<DeviceUtils> deviceUtils;
    private Binding<DirectEntitlementParser> xmlParser;

    public DirectEntitlementService$$InjectAdapter() {
        super(
                "com.cyneria.edergi.entitlement.DirectEntitlementService",
                "members/com.cyneria.edergi.entitlement.DirectEntitlementService",
                true, DirectEntitlementService.class);
    }

    /*
     * @see dagger.internal.Binding#attach(dagger.internal.Linker)
     */
    @Override
    public void attach(Linker linker) {
        // These keys are plain type names without the members/ prefix, so they resolve to bindings
        // that provide whole instances.
        signalFactory = (Binding<SignalFactory>) linker.requestBinding(
                "com.cyneria.edergi.signal.SignalFactory",
                DirectEntitlementService.class);
        httpUtils = (Binding<HttpUtils>) linker.requestBinding(
                "com.cyneria.edergi.utils.HttpUtils",
                DirectEntitlementService.class);
        settingsService = (Binding<SettingsService>) linker.requestBinding(
                "com.cyneria.edergi.configuration.SettingsService",
                DirectEntitlementService.class);
        deviceUtils = (Binding<DeviceUtils>) linker.requestBinding(
                "com.cyneria.edergi.utils.DeviceUtils",
                DirectEntitlementService.class);
        xmlParser = (Binding<DirectEntitlementParser>) linker.requestBinding(
                "com.cyneria.edergi.entitlement.DirectEntitlementParser",
                DirectEntitlementService.class);
    }

    /*
     * @see
     * dagger.internal.Binding#getDependencies(java.util.Set,
     * java.util.Set)
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
            Set<Binding<?>> injectMembersBindings) {
        // They go into getBindings because get() calls get on each one, so the linker must prepare
        // all five before construction.
        getBindings.add(signalFactory);
        getBindings.add(httpUtils);
        getBindings.add(settingsService);
        getBindings.add(deviceUtils);
        getBindings.add(xmlParser);
    }

    /*
     * @see javax.inject.Provider#get()
     */
    @Override
    public DirectEntitlementService get() {
        // The arguments are passed in the order of the constructor's parameter list.
        return new DirectEntitlementService(signalFactory.get(),
                httpUtils.get(), settingsService.get(), deviceUtils.get(),
                xmlParser.get());
    }

}
