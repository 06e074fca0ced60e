package de.torlalor.doxisafe.android.common.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import de.torlalor.doxisafe.android.common.manager.OcrManager;
import de.torlalor.doxisafe.android.common.util.OcrUtils;

import java.util.Locale;

/**
 * Abstract Ocr Activity. Subclasses read their parameters from the
 * intent extras and report the outcome of the OCR process in
 * {@link #finishOcr(Boolean)}.
 */
public abstract class OcrActivity extends AppCompatActivity {

    private static final String LOG_TAG = OcrActivity.class.getSimpleName();

    /**
     * Default language setting.
     */
    protected String language;
    /**
     * Input OCR file path
     */
    protected String inputFileName;
    /**
     * Output OCR file path
     */
    protected String outputFileName;
    /**
     * Workspace path.
     */
    protected String workspace;
    /**
     * Engine settings instance.
     */
    protected String engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults are set before getParameters so that intent extras can override them. The
        // language is the three-letter ISO code, for example "deu" for German.
        Locale selectedLocale = Locale.getDefault();
        this.language = selectedLocale.getISO3Language();
        this.workspace = OcrUtils.getTesseractData();
        this.engine = getOcrEngine();

        Intent intent = getIntent();
        // Without an intent, getParameters is never called and subclasses keep these defaults.
        if (intent != null) {
            getParameters(intent.getExtras());
        }
    }

    /**
     * Get parameters of intent required for further OCR operation.
     *
     * @param extras extras of the intent
     */
    protected abstract void getParameters(Bundle extras);

    /**
     * Set parameters for return after finished OCR process.
     * The method may either invoke the child <code>AppCompatActivity</code>
     * by a callback and/or set some flag or send other information.
     *
     * @param success a Boolean flag signaling if OCR process ended without
     *                errors
     */
    protected abstract void finishOcr(Boolean success);

    private String getOcrEngine() {
        return OcrManager.getRecognitionEngine();
    }
}
