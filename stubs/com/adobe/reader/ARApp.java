/*
 * Stand-in for the outside PDF reader library's application class, which no registry serves.
 * ApplicationModule only names it in its staticInjections list; the graph injects its one static
 * field, the application context, at start.
 */
package com.adobe.reader;

import android.content.Context;

import javax.inject.Inject;

public class ARApp {

    @Inject static Context _context;
}
