/*
 * Holds one statically injected PdfManager, shared across the class, and nothing more.
 */
package com.cyneria.edergi.pdf;

import javax.inject.Inject;

public class MuPdfLibrary {

    @Inject static PdfManager _pdfManager;
}
