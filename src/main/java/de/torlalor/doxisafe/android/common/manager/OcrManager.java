package de.torlalor.doxisafe.android.common.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.DoxisafeOcrApplication;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.operation.OcrRunnable;
import de.torlalor.doxisafe.android.common.operation.OcrTask;
import de.torlalor.doxisafe.android.common.operation.OcrTaskBundle;
import de.torlalor.doxisafe.android.common.util.OcrUtils;
import de.torlalor.doxisafe.android.ocr.R;
import de.torlalor.ocr.CibOcrImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;

/**
 * Process-wide manager that runs OCR tasks on a fixed-size thread pool. It tracks tasks and
 * bundles until their completion states arrive on the main thread, and it reads and writes the OCR
 * settings kept in OCR_PREFERENCES.
 */
public class OcrManager {
    private static final String OCR_RECOGNITION_LANGUAGE_SETTING = "OCR_RECOGNITION_LANGUAGE_SETTING";
    private static final String OCR_RECOGNITION_ENGINE_SETTING = "OCR_RECOGNITION_ENGINE_SETTING";
    private static final int KEEP_ALIVE_TIME = 1;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT;

    private static final String OCR_MIGRATE_DICTIONARY = "OCR_MIGRATE_DICTIONARY";

    private static final String OCR_PREFERENCES = "OCR_PREFERENCES";
    public final static String OCR_ENGINE_TESSERACT_3 = "OCR_ENGINE_TESSERACT_3";
    public final static String OCR_ENGINE_DEEPER = "OCR_ENGINE_DEEPER";

    /**
     * Log TAG.
     */
    public static String LOG_TAG = "OcrManager";

    /**
     * All supported recognition languages joined with '+'.
     */
    public static final String ANY_LANGUAGE = getAnyLanguageString();

    /**
     * Sets the unit of the time an idle thread will wait for a task before terminating.
     */
    static {
        KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    }

    /**
     * Initial capacity of the priority work queue.
     */
    private static final int DEFAULT_INITIAL_PRIORITY_BLOCKING_QUEUE_CAPACITY = 11;

    /**
     * Action to send Broadcastmessage with current ocr preocress state.
     */
    public final static String OCR_MANAGER_STATE = "OCR_MANAGER_STATE";

    /**
     * Extra wich containst current ocr process state.
     */
    public final static String EXTRA_OCR_PROCRESS_STATE = "EXTRA_OCR_PROCRESS_STATE";

    /**
     * The OCR task bundles in progress
     */
    private final LinkedBlockingQueue<OcrTaskBundle> ocrBundleTaskWorkQueue = new LinkedBlockingQueue<OcrTaskBundle>();

    /**
     * The work queue for the OCR tasks
     */
    private final LinkedBlockingQueue<OcrTask> ocrTaskWorkQueue = new LinkedBlockingQueue<OcrTask>();

    /**
     * The work queue of the thread pool; runnables with a newer timestamp come first
     */
    private BlockingQueue<Runnable> ocrWorkQueue = new PriorityBlockingQueue<Runnable>(DEFAULT_INITIAL_PRIORITY_BLOCKING_QUEUE_CAPACITY, new Comparator<Runnable>() {
        @Override
        public int compare(Runnable lhs, Runnable rhs) {
            // Only OcrRunnable instances may reach the pool. Any other runnable makes the
            // comparison throw as soon as it is compared with a queued entry.
            if ((lhs instanceof OcrRunnable) && (rhs instanceof OcrRunnable)) {
                Long a = ((OcrRunnable) lhs).getTimestamp();
                Long b = ((OcrRunnable) rhs).getTimestamp();
                // The arguments are swapped to sort in descending order. With timestamps 200 and
                // 100, the runnable stamped 200 is taken first.
                return Long.valueOf(b).compareTo(a);
            } else {
                throw new ClassCastException("Cannot cast Runnable to OcrRunnable");
            }

        }

    });
    /**
     * The thread pool running the OCR tasks.
     */
    private final ThreadPoolExecutor ocrThreadPool;
    private static final OcrManager sInstance;
    private Handler handler;
    /**
     * The number of OCR processing tasks that can be executed concurrently:
     * 1 on devices with up to two cores, otherwise half the cores plus one (max. 3).
     */
    public static final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors() > 2 ? (Runtime.getRuntime().availableProcessors() / 2 + 1 <= 3 ? Runtime.getRuntime().availableProcessors() / 2 + 1 : 3) : 1;

    static {
        // This line must stay below NUMBER_OF_CORES and the KEEP_ALIVE_TIME_UNIT block, because
        // static initializers run in textual order. If it moved above them, the constructor would
        // see a pool size of 0 and a null unit, ThreadPoolExecutor would throw, and class
        // initialization would fail.
        sInstance = new OcrManager();
        //load cib libs
        CibOcrImpl.loadStl();
        CibOcrImpl.loadIpl();
        CibOcrImpl.loadOcr();

    }

    /**
     * Constructs an instance of the <code>OcrManager</code>.
     */
    private OcrManager() {
        // Core and maximum size are both NUMBER_OF_CORES. For example, 8 processors give 8/2+1 =
        // 5, which is capped to 3; 3 processors give 2; 2 or fewer give 1. The priority queue is
        // unbounded, so the pool never grows past the core size. Extra runnables wait in
        // ocrWorkQueue, where the comparator orders them.
        this.ocrThreadPool = new ThreadPoolExecutor(NUMBER_OF_CORES, NUMBER_OF_CORES, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, ocrWorkQueue);

        // This handler is bound to the main looper, so all completion bookkeeping runs on the UI
        // thread, one message at a time, whatever thread reported the state.
        handler = new Handler(Looper.getMainLooper()) {

            /*
             * handles messages sent by the ocr process and removes finished
             * tasks and completed bundles from the work queues
             * 
             * @see
             * android.os.Handler#handleMessage(android.os.Message)
             */
            @Override
            public void handleMessage(Message msg) {
                // what carries the state and obj carries the task, as built in handleState.
                OcrTask ocrTask = (OcrTask) msg.obj;
                int statePromptId = msg.what;
                switch (statePromptId) {
                    // state 3 leaves the task in the queues; a failed task (-2) leaves them as a
                    // completed one does, and its bundles are told that it failed
                    case 3:
                        break;
                    default:
                        synchronized (ocrBundleTaskWorkQueue) {
                            Log.d(LOG_TAG, "OCR: completed task with id=" + ocrTask.getId());
                            ocrTaskWorkQueue.remove(ocrTask);
                            // Removing from the queue during this loop is allowed, because
                            // LinkedBlockingQueue iterators are weakly consistent and do not throw
                            // ConcurrentModificationException. A task shared by several bundles is
                            // reported to each of them.
                            for (OcrTaskBundle bundle : ocrBundleTaskWorkQueue) {
                                if (bundle.getTasksToExecute().contains(ocrTask)) {
                                    // true means the bundle has nothing left to wait for, so it
                                    // leaves the bundle queue.
                                    if (statePromptId == -2 ? bundle.onTaskFailed(ocrTask) : bundle.onTaskCompleted(ocrTask)) {
                                        Log.d(LOG_TAG, "OCR: bundle completed");
                                        ocrBundleTaskWorkQueue.remove(bundle);
                                    }
                                }
                            }
                        }
                        super.handleMessage(msg);
                        break;
                }
            }
        };
    }

    /**
     * Returns the one and only instance of the <code>OcrManager</code>, a
     * <code>OcrManager</code> singleton, for all.
     * 
     * @return the current singleton
     */
    public static OcrManager getInstance() {
        return sInstance;
    }

    /**
     * Create ocr task.
     * 
     * @param inputPath
     * @param inputLanguage
     * @param outputLanguage
     * @return the new task or an equal task already in progress; <code>null</code> if inputPath is <code>null</code>
     */
    public OcrTask startOcr(String inputPath, String inputLanguage, String outputLanguage) {

        if (inputPath == null) {
            return null;
        }
        OcrTask ocrTask = new OcrTask();
        ocrTask.initializeOcrTask(OcrUtils.getTesseractData(), inputPath, inputLanguage, outputLanguage);
        // Lookup and enqueue happen under one lock. Two callers asking for an equal task at the
        // same time start only one run, and both get the same instance.
        synchronized (ocrTaskWorkQueue) {

            // check wether task is executing
            // just return currently active instance
            for (OcrTask workingOcrTask : ocrTaskWorkQueue) {
                if (workingOcrTask.equals(ocrTask)) {
                    return workingOcrTask;
                }
            }
            // not currently in progress .
            // lets create a new task
            ocrTaskWorkQueue.add(ocrTask);
            sInstance.ocrThreadPool.execute(ocrTask.getRunnable());
        }
        return ocrTask;
    }

    /**
     * Start ocr for Bundle.
     * Tasks already in progress are added to the bundle instead of being started again.
     * 
     * @param bundle
     */
    public void startOcr(OcrTaskBundle bundle) {
        Log.d(LOG_TAG, "OCR: start ocr for bundle with size:" + bundle.getSourceTasks().size());
        // The bundle is registered before any of its tasks start, so the completion message of a
        // fast task already finds it in the queue.
        ocrBundleTaskWorkQueue.add(bundle);
        for (OcrTask bundleTask : bundle.getSourceTasks()) {

            synchronized (ocrTaskWorkQueue) {

                boolean isTaskAlreadyActive = false;
                // check wether task is executing
                for (OcrTask workingOcrTask : ocrTaskWorkQueue) {
                    if (workingOcrTask.equals(bundleTask)) {
                        isTaskAlreadyActive = true;
                        Log.d(LOG_TAG, "OCR: add active task with id=" + bundleTask.getId() + " to bundle");
                        // An equal task that is already running replaces the bundle's copy, so the
                        // bundle joins it instead of starting it twice.
                        bundleTask = workingOcrTask;
                    }
                }
                // This is applied to every bundle task, including ones that are already running.
                bundleTask.setThreadPriority(-8);
                // This guards against adding one task twice. If the source list holds two equal
                // tasks, the second finds the first in the work queue, sees this bundle already
                // set as its parent, and is skipped.
                if (bundleTask.getParentTask() != bundle) {
                    bundleTask.setParentTask(bundle);
                    bundle.add(bundleTask);

                    // Running tasks are only attached to the bundle; only new ones are queued and
                    // executed.
                    if (!isTaskAlreadyActive) {
                        Log.d(LOG_TAG, "OCR: add task id=" + bundleTask.getId() + " to bundle");
                        ocrTaskWorkQueue.add(bundleTask);
                        sInstance.ocrThreadPool.execute(bundleTask.getRunnable());
                    }
                }
            }
        }

    }

    /**
     * Broadcasts the given task state to the UI and passes it to the handler.
     * 
     * @param ocrTask
     * @param state
     */
    public void handleState(OcrTask ocrTask, int state) {
        Intent intent = new Intent(OCR_MANAGER_STATE);
        intent.putExtra(EXTRA_OCR_PROCRESS_STATE, state);
        // Every state, including -1, reaches local receivers. The broadcast carries the state but
        // not the task.
        LocalBroadcastManager.getInstance(DoxisafeOcrApplication.context()).sendBroadcast(intent);

        if (state != -1) {
            // state -1 is only broadcast, not handled
            handler.obtainMessage(state, ocrTask).sendToTarget();
        }

    }

    /**
     * Cancels all ocr tasks and bundles
     */
    public void cancelAll() {
        synchronized (sInstance) {
            for (OcrTask ocrTask : ocrTaskWorkQueue) {
                ocrTask.cancel();
                CountDownLatch onCompleted = new CountDownLatch(1);
                ocrTask.setCompletionSignal(onCompleted);
                try {
                    // This waits at most 10 ms per task, so 5 queued tasks block the caller for up
                    // to about 50 ms. Tasks still running after their wait are not waited for
                    // again.
                    onCompleted.await(10, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {

                }
            }

            // Bundles are marked as stopped before the queues are emptied.
            for (OcrTaskBundle bundle : ocrBundleTaskWorkQueue) {
                bundle.setIsRunning(false);
            }

            ocrBundleTaskWorkQueue.clear();
            ocrTaskWorkQueue.clear();
            // This drops runnables the pool has not started yet; running ones are left to stop
            // through cancel().
            ocrWorkQueue.clear();
        }
    }

    /**
     * Cancels Ocr for given bundle of ocr tasks.
     * 
     * @param ocrBundleTask
     */
    public void cancel(OcrTaskBundle ocrBundleTask) {

        synchronized (sInstance) {
            for (OcrTask ocrTask : ocrBundleTask.getTasksToExecute()) {
                ocrTask.cancel();

                CountDownLatch onCompleted = new CountDownLatch(1);
                ocrTask.setCompletionSignal(onCompleted);

                // Removing the runnable from the pool's queue keeps a task that has not started
                // from ever running.
                ocrWorkQueue.remove(ocrTask.getRunnable());
                ocrTaskWorkQueue.remove(ocrTask);
                try {
                    // This blocks up to one second per task, so cancelling a bundle of 4 tasks can
                    // hold the calling thread for up to 4 seconds.
                    onCompleted.await(1000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {

                }

            }
            ocrBundleTask.setIsRunning(false);
            ocrBundleTaskWorkQueue.remove(ocrBundleTask);
        }

    }

    /**
     * Cancels Ocr for given task.
     * 
     * @param ocrTask
     */
    public void cancel(OcrTask ocrTask) {
        // Unlike the bundle variant, this does not wait for the task to stop.
        synchronized (sInstance) {
            Log.d(LOG_TAG, "OCR: task with was canceled with id=" + ocrTask.getId());
            ocrTask.cancel();
            ocrTaskWorkQueue.remove(ocrTask);
            ocrWorkQueue.remove(ocrTask.getRunnable());
        }

    }

    /**
     * Cancels Ocr for given input path.
     * 
     * @param inputPath
     */
    public void cancel(String inputPath) {
        synchronized (sInstance) {
            // cancel(OcrTask) removes entries while this loop runs. The weakly consistent iterator
            // tolerates that, and the monitor on sInstance is reentrant. A null inputPath matches
            // no task.
            for (OcrTask ocrTask : ocrTaskWorkQueue) {
                if (ocrTask.getInputPath() != null && ocrTask.getInputPath().equals(inputPath)) {
                    cancel(ocrTask);
                }
            }
        }

    }

    /**
     * Retrieves the current recognition language, which will be used for the next ocr task.
     * 
     * @return
     */
    public static String getRecognitionLanguage() {
        Context ctx = ContextProvidingApplication.context();
        SharedPreferences prefs = ctx.getSharedPreferences(OCR_PREFERENCES, Context.MODE_PRIVATE);

        // A stored value is returned as is, even an empty string left by
        // unselectLanguagesNotDownloaded. The locale fallback applies only when nothing has been
        // stored.
        if (prefs.contains(OCR_RECOGNITION_LANGUAGE_SETTING)) {
            return prefs.getString(OCR_RECOGNITION_LANGUAGE_SETTING, OcrManager.ANY_LANGUAGE);
        }
        // With no stored setting, the device language is used when it equals one of the two
        // configured three-letter codes; otherwise all languages are used.
        String locale = Locale.getDefault().getISO3Language();
        if (locale.equals(ctx.getString(R.string.tesseract_language_de))) {
            return locale;
        } else if (locale.equals(ctx.getString(R.string.tesseract_language_en))) {
            return locale;
        }
        return OcrManager.ANY_LANGUAGE;
    }

    /**
     * Determines whether the Deeper OCR engine is used.
     * 
     * @return
     */
    public static boolean isDeeperOcrEngine() {
        return getRecognitionEngine().equals(OCR_ENGINE_DEEPER);
    }

    public static boolean isDeeperOcrEngine(String engine) {
        // The constant comes first, so a null engine yields false.
        return OCR_ENGINE_DEEPER.equals(engine);
    }

    /**
     * Returns the ocr engine, which will be used for the next ocr task.
     * 
     * @return
     */
    public static String getRecognitionEngine() {
        Context ctx = ContextProvidingApplication.context();
        SharedPreferences prefs = ctx.getSharedPreferences(OCR_PREFERENCES, Context.MODE_PRIVATE);

        if (prefs.contains(OCR_RECOGNITION_ENGINE_SETTING)) {
            return prefs.getString(OCR_RECOGNITION_ENGINE_SETTING, OCR_ENGINE_DEEPER);
        }
        // Deeper is the default when no engine has been chosen.
        return OCR_ENGINE_DEEPER;
    }

    /**
     * Retrieves all supported recognition engines.
     * 
     * @return
     */
    public static List<String> getRecognitionEngines() {
        List<String> engines = new ArrayList<>();
        engines.add(OCR_ENGINE_TESSERACT_3);
        engines.add(OCR_ENGINE_DEEPER);
        return engines;
    }

    /**
     * Changes the current recognition language.
     * 
     * @param language
     *            recognition language in Tesseract-Format.
     */
    public static void changeRecognitionLanguage(String language) {
        Context ctx = ContextProvidingApplication.context();
        SharedPreferences prefs = ctx.getSharedPreferences(OCR_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(OCR_RECOGNITION_LANGUAGE_SETTING, language);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the next getRecognitionLanguage already sees the new value.
        editor.apply();
    }

    /**
     * Changes the current recognition engine.
     * 
     * @param engine
     *            one of {@link #OCR_ENGINE_TESSERACT_3}, {@link #OCR_ENGINE_DEEPER}
     */
    public static void changeRecognitionEngine(String engine) {
        Context ctx = ContextProvidingApplication.context();
        SharedPreferences prefs = ctx.getSharedPreferences(OCR_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(OCR_RECOGNITION_ENGINE_SETTING, engine);
        editor.apply();
    }

    /**
     * Retrieves all supported languages which are already downloaded to the user's device.
     * 
     * @return List of downloaded Languages
     */
    public static List<String> getDownloadedRecognitionLanguages() {
        List<String> downloaded = new ArrayList<String>();
        for (String language : getSupportedRecognitionLanguages()) {
            if (OcrUtils.isDownloaded(language)) {
                downloaded.add(language);
            }
        }
        return downloaded;
    }

    /**
     * Retrieves all supported recognition languages in Tesseract format.
     * 
     * @return List of supported languages + any language
     */
    public static List<String> getSupportedRecognitionLanguages() {
        List<String> languages = new ArrayList<String>();
        // The combined pattern comes first, followed by each single language, so n resource
        // entries give n+1 items.
        languages.add(getAnyLanguageString());
        languages.addAll(Arrays.asList(ContextProvidingApplication.context().getResources().getStringArray(R.array.tesseract_supported_languages)));
        return languages;
    }

    /**
     * Retrieves all languages that are listed as downloadable in the resources.
     * 
     * @return supported languages to be downloaded
     */
    public List<String> getDownloadableRecognitionLanguages() {
        List<String> languages = new ArrayList<String>();
        languages.addAll(Arrays.asList(ContextProvidingApplication.context().getResources().getStringArray(R.array.tesseract_downloadable_languages)));
        return languages;
    }

    /**
     * Converts a recognition language string to a list where each language in the recognition language String
     * is contained in the list.
     * 
     * @param languages
     * @return List of languages
     */
    public static List<String> getLanguagePatternAsList(String languages) {
        List<String> result;
        if (TextUtils.isEmpty(languages)) {
            result = new ArrayList<String>();
        } else {
            // This returns a fixed-size list, unlike the empty case, so callers must not add or
            // remove. StringUtils.split skips empty tokens, so "a++b" gives [a, b].
            result = Arrays.asList(StringUtils.split(languages, '+'));
        }
        return result;
    }

    /**
     * This runs during class initialization to build ANY_LANGUAGE, so the application context must
     * be available before OcrManager is first touched. It joins in resource order with no trailing
     * separator: {"a","b","c"} gives "a+b+c", and an empty array gives "".
     */
    private static String getAnyLanguageString() {
        String[] languages = ContextProvidingApplication.context().getResources().getStringArray(R.array.tesseract_supported_languages);
        StringBuilder anyLanguageString = new StringBuilder();
        for (int i = 0; i < languages.length; i++) {
            anyLanguageString.append(languages[i]);
            if (i + 1 < languages.length)
                anyLanguageString.append("+");
        }

        return anyLanguageString.toString();
    }

    /**
     * Converts a recognition language in a short language description that can be displayed to the user.
     * 
     * @param languages
     * @return shortString of language list
     */
    public static String getLanguageShortList(String languages) {
        // Only the exact joined string, in resource order, counts as all languages. The same set
        // in another order is listed one by one.
        if (OcrManager.ANY_LANGUAGE.equals(languages)) {
            return ContextProvidingApplication.context().getResources().getString(R.string.recognition_language_all_short);
        } else {
            return getLanguageShortList(getLanguagePatternAsList(languages));
        }

    }

    /**
     * Returns the downloaded recognition languages as short list which can be displayed to the user.
     * 
     * @return
     */
    public static String getAnyLanguageShortList() {
        OcrManager manager = OcrManager.getInstance();
        return getLanguageShortList(manager.getDownloadedRecognitionLanguages());
    }

    /**
     * Retrieves the given language list as short description.
     * 
     * @param languages
     * @return comma separated short list of {@link #getLanguageShort(String) content}
     */
    private static String getLanguageShortList(List<String> languages) {
        StringBuilder shortString = new StringBuilder();
        boolean isFirst = true;
        for (String language : languages) {
            if (!isFirst)
                shortString.append(", ");
            shortString.append(getLanguageShort(language));
            isFirst = false;
        }
        return shortString.toString();
    }

    /**
     * Retrieves a short language description.
     * 
     * @param language
     *            the recognition language pattern as String in Tesseract format.
     * @return shortString of language
     */
    public static String getLanguageShort(String language) {
        if (OcrManager.ANY_LANGUAGE.equals(language)) {
            return ContextProvidingApplication.context().getResources().getString(R.string.recognition_language_all_short);
        }

        Context ctx = ContextProvidingApplication.context();
        String[] keys = ctx.getResources().getStringArray(R.array.tesseract_supported_languages);
        String[] values = ctx.getResources().getStringArray(R.array.recognition_language_shorts);

        // keys and values are paired by index, so the short-name array needs at least as many
        // entries as the supported array. An unknown language is returned unchanged.
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].equals(language)) {
                return values[i];
            }
        }
        return language;
    }

    /**
     * Retrieves a full language String.
     * 
     * @param language
     *            the recognition language pattern as String in Tesseract format.
     * @return language in text format
     */
    public static String getFullLanguageName(String language) {
        if (OcrManager.ANY_LANGUAGE.equals(language)) {
            return ContextProvidingApplication.context().getResources().getString(R.string.recognition_language_all_languages);
        }

        Context ctx = ContextProvidingApplication.context();
        String[] keys = ctx.getResources().getStringArray(R.array.tesseract_supported_languages);
        String[] values = ctx.getResources().getStringArray(R.array.recognition_languages);

        // This uses the same index pairing with recognition_languages.
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].equals(language)) {
                return values[i];
            }
        }
        return language;
    }

    /**
     * Retrieves a full string describing the OCR egine.
     *
     * @param engine
     *            one of  {@link #OCR_ENGINE_TESSERACT_3}, {@link #OCR_ENGINE_DEEPER}
     * @return engine string
     */
    public static String getFullEngineName(String engine) {
        // Index 0 of settings_ocr_engine_options is the Deeper label. Every other value, including
        // null, gets index 1.
        if (OCR_ENGINE_DEEPER.equals(engine)) {
            return ContextProvidingApplication.context().getResources().getStringArray(R.array.settings_ocr_engine_options)[0];
        } else {
            return ContextProvidingApplication.context().getResources().getStringArray(R.array.settings_ocr_engine_options)[1];

        }
    }

    /**
     * Retrieves the setting for running OCR as default setting for each scanned image.
     * 
     * @return <code>true</code> if OCR is activated as default per setting and <code>false</code> otherwise.
     */
    public static boolean getOcrActivatedByDefault() {
        Context ctx = ContextProvidingApplication.context();
        // This reads the default shared preferences, not OCR_PREFERENCES.
        return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(ctx.getString(R.string.settings_ocr_auto_key), false);
    }

    /**
     * Retrieves the download URL for a recognition language file.
     * 
     * @param language
     *            the recognition language pattern as String in Tesseract format.
     * @return the download URL for the recognition language file, or <code>null</code> if the language is not supported.
     */
    public String getDownloadUrl(String language) {
        Context ctx = ContextProvidingApplication.context();
        String[] keys = ctx.getResources().getStringArray(R.array.tesseract_supported_languages);
        String[] values = ctx.getResources().getStringArray(R.array.dictionary_download);

        // This is paired by index with dictionary_download. A combined pattern such as "a+b"
        // matches no key and yields null.
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].equals(language))
                return values[i];
        }
        return null;
    }

    /**
     * Generates an String array of languages for a given recognition language pattern.
     * 
     * @param language
     *            the recognition language pattern as String in Tesseract format.
     * @return a String array of language acronyms for the given recognition language pattern.
     */
    public String[] recognitionLanguage2Locale(String language) {
        List<String> languageList = OcrManager.getLanguagePatternAsList(language);
        String[] locales = new String[languageList.size()];
        int i = 0;
        for (String lang : languageList) {
            // There is one entry per language in the pattern: "a+b" gives two, and an empty or
            // null pattern gives an empty array.
            locales[i++] = tessdataLanguage2Locale(lang);
        }

        return locales;
    }

    /**
     * Generates an ISO 639 language string from a Tesseract recognition language String.
     * 
     * @param language
     *            the recognition language pattern as String in Tesseract format.
     * @return an ISO 639 language acronym String for the given language, or the default locale if none matches.
     */
    private String tessdataLanguage2Locale(String language) {
        // This code is matched before the locale scan and always yields "zh".
        if (ContextProvidingApplication.context().getString(R.string.tesseract_language_zh).equals(language)) {
            return "zh";
        } else {
            for (Locale locale : Locale.getAvailableLocales()) {
                if (locale.getISO3Language().equals(language))
                    return locale.getLanguage();
            }
        }
        // The fallback is the full default locale string, such as "de_DE", not a bare language
        // code.
        return Locale.getDefault().toString();
    }

    /**
     * Deletes all languages which are not present on device from user settings.
     */
    public static void unselectLanguagesNotDownloaded() {
        String recognitionLanguage = getRecognitionLanguage();
        String[] languageArray = recognitionLanguage.split("\\+");
        // split never returns null and yields at least one element, so this block always runs.
        if (languageArray != null && languageArray.length > 0) {
            recognitionLanguage = "";
            // Downloaded languages keep their original order, so "a+b+c" with b missing becomes
            // "a+c". If none is downloaded, an empty string is stored. Starting from ANY_LANGUAGE,
            // the result equals it again only when every language is downloaded.
            for (String lang : languageArray) {
                if (OcrUtils.isDownloaded(lang)) {
                    if (!TextUtils.isEmpty(recognitionLanguage)) {
                        recognitionLanguage = recognitionLanguage + "+";
                    }
                    recognitionLanguage = recognitionLanguage + lang;
                }
            }
        }
        changeRecognitionLanguage(recognitionLanguage);
    }

    /**
     * Retrieves the flag for migrating hunspell dictionary files to the dictionary folder.
     * 
     * @return the stored flag, <code>true</code> if none is stored
     */
    public static boolean migrateDictionaryFiles() {
        Context ctx = ContextProvidingApplication.context();
        SharedPreferences prefs = ctx.getSharedPreferences(OCR_PREFERENCES, Context.MODE_PRIVATE);
        // This defaults to true until setHunspellDictionaryFiles stores a value.
        return prefs.getBoolean(OCR_MIGRATE_DICTIONARY, true);
    }

    /**
     * Sets the flag for migrating hunspell dictionary files to the dictionary folder.
     * 
     * @param b
     */
    public static void setHunspellDictionaryFiles(boolean b) {
        Context ctx = ContextProvidingApplication.context();
        SharedPreferences prefs = ctx.getSharedPreferences(OCR_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(OCR_MIGRATE_DICTIONARY, b);
        editor.apply();
    }
}
