/*
 * Signs the user out and then brings the library's folios in line with what the user may still
 * access. doWork logs out first and then takes one of two paths. In the viewer mode checked
 * through the settings service, it cancels downloads and removes every folio that is not
 * installed. Otherwise it cancels paid downloads and refetches entitlements when online to rewrite
 * each folio's entitlement fields; offline or on failure, it clears only folios whose entitlement
 * type is "integrator". Folio changes go through updateWith with the operation's _key and are
 * saved with _libraryModel.persist().
 */
package com.cyneria.edergi.library.operation;

import com.cyneria.edergi.auth.AuthenticationProvider;
import com.cyneria.edergi.configuration.SettingsService;
import com.cyneria.edergi.debug.log.DpsLog;
import com.cyneria.edergi.debug.log.DpsLogCategory;
import com.cyneria.edergi.entitlement.Entitlement;
import com.cyneria.edergi.entitlement.EntitlementService;
import com.cyneria.edergi.entitlement.exceptions.EntitlementException;
import com.cyneria.edergi.library.model.LibraryModel;
import com.cyneria.edergi.model.Folio;
import com.cyneria.edergi.model.vo.FolioDescriptor;
import com.cyneria.edergi.persistence.PersistenceManager;
import com.cyneria.edergi.utils.NetworkUtils;
import com.google.common.base.Strings;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

/**
 * Encapsulates the operation that is performed to update folios and catalog when signing out
 */
public class SignOut extends Operation<Void> {

	@Inject
	AuthenticationProvider	_authenticationProvider;
	@Inject PersistenceManager _persistenceManager;
	@Inject NetworkUtils _networkUtils;
	@Inject EntitlementService _entitlementService;
    @Inject LibraryModel _libraryModel;
    @Inject SettingsService _settingsService;

	protected SignOut() {
		super(true);
	}

	@Override
	public void postConstruct() {
		super.postConstruct();
		setOwner(_libraryModel);
	}

	@Override
	protected void doWork() throws Throwable {
        boolean change = false;

		_authenticationProvider.logout();
		
		if (_settingsService.isAdobeContentViewer()) {
			doWorkForAdobeContentViewer();
		}
		else {
			// Map product ids to the folios that have them.
			Multimap<String, Folio> myFolios = HashMultimap.create();
			
			for (Folio folio : _libraryModel.getFolios().values()) {
				if (!Strings.isNullOrEmpty(folio.getProductId())) {
					// Folios with a null or empty product id are left out of the map, so sign-out
					// never touches their entitlements.
					myFolios.put(folio.getProductId(), folio);
					
					// Cancel any download in progress for paid folios with an entitlement type.
					if (!folio.isFree() && folio.isDownloading() && folio.getEntitlementType() != null) {
						Operation activeOperation = folio.getCurrentStateChangingOperation();
						if (activeOperation != null && activeOperation instanceof BaseFolioDownload) {
							activeOperation.cancel();
						}
					}
				}
			}
			
			// get entitlements
			if (_networkUtils.isOnline()) {
				boolean updated = false;
				try {
					List<Entitlement> entitlements = _entitlementService.getEntitlements();
					// A null list skips all updates, so no folio is changed or saved.
					if(entitlements != null) {
						for (Entitlement entitlement : entitlements) {
							// A second entitlement for the same product id finds an empty
							// collection here, because the first one removed that key, so it only
							// logs an error.
							Collection<Folio> folios = myFolios.get(entitlement.productId);
							if (!folios.isEmpty()) {
								for (Folio folio : folios) {
									FolioDescriptor descriptor = new FolioDescriptor();
									descriptor.id = folio.getId();
									descriptor.entitlementType = Strings.nullToEmpty(entitlement.type);
									descriptor.subscriberId = Strings.nullToEmpty(entitlement.subscriberId);
									descriptor.subscriberType = Strings.nullToEmpty(entitlement.subscriberType);
									
									// updateWith sits before ||, so it runs for every folio even
									// after updated is already true.
									updated = folio.updateWith(_key, descriptor) || updated;
								}
								// Remove the folios of this product id so their entitlements are kept.
								myFolios.removeAll(entitlement.productId);
							}
							else {
								DpsLog.e(DpsLogCategory.AUTHENTICATION, "A pending update for folio with product id %s"
										+ "could not complete because the folio could not be found.", entitlement.productId);
							}
						}
						
						// Clear the entitlement of every folio whose product id was not in the entitlements.
						for (Folio folio : myFolios.values()) {
							// Example: folios A and B have product p1 and C has p2, and the
							// entitlements list only p1; A and B get p1's type and p1 is removed,
							// so this loop sets C's type to an empty string.
							FolioDescriptor descriptor = new FolioDescriptor();
							descriptor.id = folio.getId();
							descriptor.entitlementType = "";
							updated = folio.updateWith(_key, descriptor) || updated;
						}
						
                        if (updated) {
                            _libraryModel.persist();
                        }
					}
				} catch (EntitlementException e) {
					DpsLog.e(DpsLogCategory.AUTHENTICATION, e, "exception while trying to get entitlements.");
					
					// Updates made before the failure still count, so a partly processed list is
					// persisted along with any cleared integrator entitlements.
					if (clearIntegratorEntitlements(myFolios.values()) || updated) {
                        change = true;
                    }
				}
			}
			else if (clearIntegratorEntitlements(myFolios.values())) {
                change = true;
            }
			
			if (change) {
                _libraryModel.persist();
            }
		}
	}

	private void doWorkForAdobeContentViewer() throws Throwable {
		List<Folio> notInstalledFolios = new ArrayList<Folio>();
		
		for (Folio folio : _libraryModel.getFolios().values()) {
			Operation activeOperation = folio.getCurrentStateChangingOperation();
			// instanceof is false for null, so folios with no active operation need no separate
			// check.
			if (activeOperation instanceof BaseFolioDownload) {
				activeOperation.cancel();
			}
			
			if (!folio.isInstalled()) {
				notInstalledFolios.add(folio);
			}
		}
		
		if (notInstalledFolios.size() > 0) {
			_libraryModel.removeFolios(_key, notInstalledFolios);
			// The model is saved right after the folios are removed from it and before each
			// removed folio's own stored data is dropped by unpersist.
			_libraryModel.persist();
			
			for (Folio folio : notInstalledFolios) {
				folio.unpersist();
			}
		}
	}
	
	private boolean clearIntegratorEntitlements(Collection<Folio> folios) {
		boolean change = false;
		for (Folio folio : folios) {
			// Comparing from the literal side means a null entitlement type simply does not match.
			if ("integrator".equals(folio.getEntitlementType())) {
				FolioDescriptor descriptor = new FolioDescriptor();
				descriptor.id = folio.getId();
				descriptor.entitlementType = "";
				change = folio.updateWith(_key, descriptor) || change;
			}
		}
		// True if any updateWith call reported a change; callers use it to decide whether to
		// persist.
		return change;
	}
}
