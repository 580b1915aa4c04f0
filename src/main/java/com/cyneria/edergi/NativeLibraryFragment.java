package com.cyneria.edergi;

import android.app.Fragment;

public class NativeLibraryFragment extends Fragment {
}
