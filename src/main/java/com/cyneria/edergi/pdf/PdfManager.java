/*
 * Has only an injectable constructor, so the Dagger graph can build it.
 */
package com.cyneria.edergi.pdf;

import javax.inject.Inject;

public class PdfManager {

    @Inject
    PdfManager() {
    }
}
