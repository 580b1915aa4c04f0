/*
 * Checks that a Folio persisted through the application's persistence layer is seen by a newly
 * built LibraryModel. It also checks that updateWith reports only real changes, and that a folio's
 * setters accept only the ModificationKey of the application graph.
 */
package com.cyneria.edergi.library.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyneria.edergi.ApplicationModule;
import com.cyneria.edergi.MainApplication;
import com.cyneria.edergi.library.operation.OperationFactory;
import com.cyneria.edergi.model.Article;
import com.cyneria.edergi.model.Folio;
import com.cyneria.edergi.model.vo.FolioDescriptor;
import com.cyneria.edergi.persistence.PersistenceManager;
import com.cyneria.edergi.utils.ModificationKey;
import com.cyneria.edergi.utils.concurrent.BackgroundExecutor;

import dagger.ObjectGraph;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryModelTest {

    private final ObjectGraph _graph = MainApplication.getApplication().getApplicationGraph();
    private final ModificationKey _key = _graph.get(ModificationKey.class);

    private LibraryModel freshModel() {
        // A model built afresh loads its folios from storage, so a later read shows what was
        // persisted, not what a shared model holds in memory.
        return new LibraryModel(_graph.get(PersistenceManager.class), _graph.get(OperationFactory.class),
                _graph.get(BackgroundExecutor.class), _key);
    }

    @Test
    public void folioRoundTripsThroughTheDatabase() throws Exception {
        Folio folio = new Folio(_key, "folio-1");
        folio.setTitle(_key, "Spring");
        folio.setArticles(_key, Arrays.asList(new Article(_key, "a1", "One"), new Article(_key, "a2", "Two")));
        folio.persist();

        Folio loaded = freshModel().getFolios().get("folio-1");
        assertEquals("Spring", loaded.getTitle());
        assertEquals("Two", loaded.getArticles().get(1).getTitle());

        FolioDescriptor descriptor = new FolioDescriptor();
        descriptor.entitlementType = "purchase";
        // updateWith returns true when the descriptor changes the folio, and false when applying
        // the same descriptor again changes nothing.
        assertTrue(loaded.updateWith(_key, descriptor));
        assertFalse(loaded.updateWith(_key, descriptor));
        // After unpersist, a fresh model finds no folios at all.
        loaded.unpersist();
        assertTrue(freshModel().getFolios().isEmpty());
    }

    @Test
    public void settersRefuseAnotherGraphsKey() {
        Folio folio = new Folio(_key, "folio-1");
        // A second graph built from a new ApplicationModule yields a different ModificationKey.
        ModificationKey foreignKey = ObjectGraph.create(new ApplicationModule(MainApplication.getApplication()))
                .get(ModificationKey.class);
        try {
            folio.setTitle(foreignKey, "Changed");
            fail("A foreign key must be refused");
        }
        catch (IllegalArgumentException expected) {
            // The refused setter leaves the title unset.
            assertNull(folio.getTitle());
        }
    }
}
