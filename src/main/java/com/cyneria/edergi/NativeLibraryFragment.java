/*
 * Shows the injected library model's folios as a cover grid, reading the model once when the view
 * is made and turning each tapped position back into its Folio.
 */
package com.cyneria.edergi;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cyneria.edergi.folioview.FolioActivity;
import com.cyneria.edergi.library.CoverGridView;
import com.cyneria.edergi.library.model.LibraryModel;
import com.cyneria.edergi.model.Folio;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The library as a grid of the library model's folios; a tapped folio opens in FolioActivity.
 */
public class NativeLibraryFragment extends Fragment {

    @Inject LibraryModel _libraryModel;

    public NativeLibraryFragment() {
        // Injecting here fills _libraryModel before onCreateView reads it.
        MainApplication.getApplication().getApplicationGraph().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new list of the model's folios as they are at view creation, in the map's value order;
        // folios added later show only when the view is made again.
        CoverGridView grid = new CoverGridView(getActivity(),
                new ArrayList<Folio>(_libraryModel.getFolios().values()));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Folio folio = (Folio) parent.getItemAtPosition(position);
                // The folio's id travels as the "folioId" extra.
                startActivity(new Intent(getActivity(), FolioActivity.class).putExtra("folioId", folio.getId()));
            }
        });
        return grid;
    }
}
