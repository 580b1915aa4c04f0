package com.cyneria.edergi.library.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.cyneria.edergi.MainApplication;
import com.cyneria.edergi.configuration.TestSettings;
import com.cyneria.edergi.distribution.DistributionService;
import com.cyneria.edergi.entitlement.EntitlementService;
import com.cyneria.edergi.library.model.LibraryModel;
import com.cyneria.edergi.model.Folio;
import com.cyneria.edergi.model.vo.FolioDescriptor;
import com.cyneria.edergi.persistence.PersistenceManager;
import com.cyneria.edergi.stubs.EntitlementServer;
import com.cyneria.edergi.utils.ModificationKey;

import dagger.ObjectGraph;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    private final ObjectGraph _graph = MainApplication.getApplication().getApplicationGraph();
    private final ModificationKey _key = _graph.get(ModificationKey.class);
    private EntitlementServer _server;

    @Before
    public void startServer() throws Exception {
        _server = new EntitlementServer(0, Arrays.asList("- p1:subscription:S-1:print"));
        TestSettings.set("Endpoints/DirectEntitlement", "http://127.0.0.1:" + _server.getPort());
    }

    @After
    public void stopServer() {
        _server.stop();
    }

    private void saveFolio(String id, String productId, String entitlementType, boolean installed) throws Exception {
        Folio folio = new Folio(_key, id);
        folio.setProductId(_key, productId);
        folio.setInstalled(_key, installed);
        FolioDescriptor descriptor = new FolioDescriptor();
        descriptor.entitlementType = entitlementType;
        folio.updateWith(_key, descriptor);
        folio.persist();
    }

    /**
     * Signs out through the library model, checks which provider the graph chose, and returns the
     * folios of the database by id once the sign-out is done.
     */
    private Map<String, Folio> signOut(Class<?> providerType) throws Exception {
        LibraryModel model = _graph.get(LibraryModel.class);
        SignOut signOut = model.signOut();
        assertTrue(providerType.isInstance(signOut._authenticationProvider));
        for (int i = 0; i < 500 && model.getCurrentStateChangingOperation() != null; i++) {
            Thread.sleep(10);
        }
        Map<String, Folio> folios = new HashMap<String, Folio>();
        for (Folio folio : _graph.get(PersistenceManager.class).loadAll(Folio.class)) {
            folios.put(folio.getId(), folio);
        }
        return folios;
    }

    @Test
    public void entitlementsFromTheServerUpdateFoliosAndClearTheRest() throws Exception {
        saveFolio("f1", "p1", "purchase", false);
        saveFolio("f2", "p2", "purchase", false);

        Map<String, Folio> folios = signOut(EntitlementService.class);
        assertEquals("subscription", folios.get("f1").getEntitlementType());
        assertEquals("S-1", folios.get("f1").getSubscriberId());
        assertEquals("print", folios.get("f1").getSubscriberType());
        assertEquals("", folios.get("f2").getEntitlementType());
    }

    @Test
    public void offlineOnlyIntegratorEntitlementsAreCleared() throws Exception {
        shadowOf((ConnectivityManager) MainApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        saveFolio("f1", "p1", "integrator", false);
        saveFolio("f2", "p2", "purchase", false);

        Map<String, Folio> folios = signOut(EntitlementService.class);
        assertEquals("", folios.get("f1").getEntitlementType());
        assertEquals("purchase", folios.get("f2").getEntitlementType());
        assertTrue(_server.received().isEmpty());
    }

    @Test
    public void contentViewerRemovesFoliosNotInstalled() throws Exception {
        TestSettings.set("Viewer/Type", "ContentViewer");
        saveFolio("f1", "p1", "purchase", true);
        saveFolio("f2", "p2", "purchase", false);

        assertEquals(Collections.singleton("f1"), signOut(DistributionService.class).keySet());
        assertEquals(Collections.singleton("f1"), _graph.get(LibraryModel.class).getFolios().keySet());
    }
}
