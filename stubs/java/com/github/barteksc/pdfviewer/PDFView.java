// Stand-in for AndroidPdfViewer's PDFView: there is no PDF renderer here, so it shows nothing and reports a page error on load.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends RelativeLayout {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator();
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator();
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator();
    }

    /** Document meta data; empty, as no document is ever opened. */
    public PdfDocument.Meta O() {
        return new PdfDocument.Meta();
    }

    /** Table of contents; empty, as no document is ever opened. */
    public List<PdfDocument.Bookmark> P() {
        return new ArrayList<>();
    }

    public class Configurator {
        private OnPageErrorListener onPageErrorListener;

        /** default page */
        public Configurator a(int page) {
            return this;
        }

        /** spacing */
        public Configurator b(int spacing) {
            return this;
        }

        /** annotation rendering */
        public Configurator c(boolean enable) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener l) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener l) {
            return this;
        }

        public Configurator onPageError(OnPageErrorListener l) {
            onPageErrorListener = l;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            return this;
        }

        /** load: no renderer, so the first page fails. */
        public void a() {
            if (onPageErrorListener != null) {
                onPageErrorListener.onPageError(0, new UnsupportedOperationException("no PDF renderer"));
            }
        }
    }
}
