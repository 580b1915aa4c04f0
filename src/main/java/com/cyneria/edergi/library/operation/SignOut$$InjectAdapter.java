/*
 * Builds and fills SignOut objects for the dependency graph. The linker first calls attach, which
 * looks up one binding per injected field plus the members binding of the Operation supertype.
 * getDependencies then reports all of them as members-injection needs. get creates a SignOut with
 * its no-argument constructor and hands it to injectMembers, which copies each binding's current
 * value into the matching field and finally lets the supertype binding inject the fields Operation
 * declares. attach must run before get or injectMembers, since until then every binding field is
 * null.
 */
package com.cyneria.edergi.library.operation;

import com.cyneria.edergi.auth.AuthenticationProvider;
import com.cyneria.edergi.configuration.SettingsService;
import com.cyneria.edergi.entitlement.EntitlementService;
import com.cyneria.edergi.library.model.LibraryModel;
import com.cyneria.edergi.persistence.PersistenceManager;
import com.cyneria.edergi.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A dagger binding that provides {@link SignOut} instances and injects their dependencies.
 */
public final class SignOut$$InjectAdapter extends Binding<SignOut> implements MembersInjector<SignOut>, Provider<SignOut> {
	private Binding<AuthenticationProvider> _authenticationProvider;
	private Binding<PersistenceManager> _persistenceManager;
	private Binding<NetworkUtils> _networkUtils;
	private Binding<EntitlementService> _entitlementService;
	private Binding<LibraryModel> _libraryModel;
	private Binding<SettingsService> _settingsService;
	/**
	 * Members binding of Operation, used so that fields declared in the superclass are injected
	 * too; unlike the others it is requested by the members/ key rather than a type key.
	 */
	private Binding<Operation> supertype;

	/**
	 * Initializes the class. Argument values came from {@link com.cyneria.edergi.library.operation.SignOut}
	 */
	public SignOut$$InjectAdapter() {
		// Registers the type key for providing SignOut and the members/ key for injecting into
		// existing instances, with SignOut.class as the requiring type.
		super("com.cyneria.edergi.library.operation.SignOut", "members/com.cyneria.edergi.library.operation.SignOut", false, SignOut.class);
	}

	/**
	 * Requests the bindings of the dependencies from the linker.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void attach(Linker linker) {
		_authenticationProvider =				(Binding<AuthenticationProvider>) linker.requestBinding("com.cyneria.edergi.auth.AuthenticationProvider", SignOut.class);
		_entitlementService =					(Binding<EntitlementService>) linker.requestBinding("com.cyneria.edergi.entitlement.EntitlementService", SignOut.class);
		_libraryModel = 						(Binding<LibraryModel>) linker.requestBinding("com.cyneria.edergi.library.model.LibraryModel", SignOut.class);
		_networkUtils = 						(Binding<NetworkUtils>) linker.requestBinding("com.cyneria.edergi.utils.NetworkUtils", SignOut.class);
		_persistenceManager = 					(Binding<PersistenceManager>) linker.requestBinding("com.cyneria.edergi.persistence.PersistenceManager", SignOut.class);
		_settingsService = 						(Binding<SettingsService>) linker.requestBinding("com.cyneria.edergi.configuration.SettingsService", SignOut.class);
		supertype = (Binding<Operation>) linker.requestBinding("members/com.cyneria.edergi.library.operation.Operation", SignOut.class, false, true);
	}

	/**
	 * Lists the values for injection.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// Nothing goes into getBindings because SignOut is built with a no-argument constructor,
		// so every dependency is needed only when fields are injected.
		injectMembersBindings.add(_authenticationProvider);
		injectMembersBindings.add(_entitlementService);
		injectMembersBindings.add(_libraryModel);
		injectMembersBindings.add(_networkUtils);
		injectMembersBindings.add(_persistenceManager);
		injectMembersBindings.add(_settingsService);
		injectMembersBindings.add(supertype);
	}

	/**
	 * Creates and returns an instance of the dependency.
	 */
	@Override
	public SignOut get() {
		SignOut result = new SignOut();
		injectMembers(result);
		return result;
	}

	/**
	 * Injects the dependencies into the subject.
	 */
	@Override
	public void injectMembers(SignOut object) {
		object._authenticationProvider = _authenticationProvider.get();
		object._entitlementService = _entitlementService.get();
		object._libraryModel = _libraryModel.get();
		object._networkUtils = _networkUtils.get();
		object._persistenceManager = _persistenceManager.get();
		object._settingsService = _settingsService.get();
		// Runs after the subclass fields are set, so Operation's own injected fields are filled
		// last.
		supertype.injectMembers(object);
	}
}
