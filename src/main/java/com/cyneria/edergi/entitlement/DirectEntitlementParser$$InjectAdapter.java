/*
 * Dagger binding that creates a DirectEntitlementParser and fills in the members declared by its
 * superclass BaseXmlParser. The linker must call attach before get or injectMembers, because the
 * supertype binding stays null until then. The get method builds the object with the no-argument
 * constructor and then passes it to injectMembers, which hands member injection to the
 * BaseXmlParser binding.
 */
package com.cyneria.edergi.entitlement;

import com.cyneria.edergi.utils.BaseXmlParser;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link DirectEntitlementParser}'s members.
 */
public final class DirectEntitlementParser$$InjectAdapter extends Binding<DirectEntitlementParser>
        implements MembersInjector<DirectEntitlementParser>, Provider<DirectEntitlementParser> {
    /**
     * Injects the fields that BaseXmlParser declares; it is null until attach runs.
     */
    private Binding<BaseXmlParser> supertype;

    public DirectEntitlementParser$$InjectAdapter() {
        // The true flag marks the binding as a singleton, matching the @Singleton annotation on
        // the class.
        super(
                "com.cyneria.edergi.entitlement.DirectEntitlementParser",
                "members/com.cyneria.edergi.entitlement.DirectEntitlementParser",
                true, DirectEntitlementParser.class);
    }

    /*
     * @see dagger.internal.Binding#attach(dagger.internal.Linker)
     */
    @Override
    public void attach(Linker linker) {
        // The members/ key asks for the binding that injects BaseXmlParser's fields, not one that
        // constructs a BaseXmlParser.
        supertype = (Binding<BaseXmlParser>) linker.requestBinding(
                "members/com.cyneria.edergi.utils.BaseXmlParser",
                DirectEntitlementParser.class, false, true);
    }

    /*
     * @see dagger.internal.Binding#getDependencies(java.util.Set,
     * java.util.Set)
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // It is listed under members-injection dependencies because only its injectMembers is ever
        // called.
        injectMembersBindings.add(supertype);
    }

    /*
     * @see javax.inject.Provider#get()
     */
    @Override
    public DirectEntitlementParser get() {
        DirectEntitlementParser result = new DirectEntitlementParser();
        // Without this step, the fields inherited from BaseXmlParser would stay uninjected.
        injectMembers(result);
        return result;
    }

    /*
     * @see dagger.MembersInjector#injectMembers(T)
     */
    @Override
    public void injectMembers(DirectEntitlementParser object) {
        supertype.injectMembers(object);
    }

}
