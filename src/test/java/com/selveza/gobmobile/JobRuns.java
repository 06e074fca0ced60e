package com.selveza.gobmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.core.app.JobIntentService;

import com.selveza.gobmobile.base.DatabaseHandler;
import com.selveza.gobmobile.base.Settings;
import com.selveza.gobmobile.documents.KanzleiContentActivity;
import com.selveza.gobmobile.doxigate.database.DoxigateDatabase;
import com.selveza.gobmobile.login.KanzleiAuthorizationActivity;
import com.selveza.gobmobile.settings.KanzleiSettings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/** Steps that the job tests share: a fresh app, the first start, sign-up, waiting for answers, a TIFF of pages. */
public final class JobRuns {
    private JobRuns() {
    }

    /**
     * The app keeps its settings and databases in singletons, and JobIntentService the job
     * scheduler of the first application it met; a new test gets a new application, so they are
     * dropped to be rebuilt on it.
     */
    public static void reset() throws ReflectiveOperationException {
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        for (Class<?> type : new Class<?>[]{KanzleiSettings.class, Settings.class, DatabaseHandler.class, DoxigateDatabase.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** Starts the launcher for the first time and waits for the portal's answer. */
    public static KanzleiAuthorizationActivity firstStart() {
        KanzleiAuthorizationActivity launcher = Robolectric.buildActivity(KanzleiAuthorizationActivity.class).setup().get();
        awaitPortal(() -> launcher.findViewById(R.id.sign_up_button) != null);
        return launcher;
    }

    /** First start and create password, up to the opened document list. */
    public static KanzleiContentActivity signUp(String password) {
        KanzleiAuthorizationActivity launcher = firstStart();
        ((CheckBox) launcher.findViewById(R.id.checkbox_for_accepting_our_terms_of_use_and_privacy)).performClick();
        ((CheckBox) launcher.findViewById(R.id.checkbox_for_accepting_terms_of_use_and_privacy)).performClick();
        ((EditText) launcher.findViewById(R.id.sign_up_password)).setText(password);
        ((EditText) launcher.findViewById(R.id.sign_up_repeat_password)).setText(password);
        launcher.findViewById(R.id.sign_up_button).performClick();
        return openDocumentList(shadowOf(launcher).getNextStartedActivity());
    }

    /** Checks that intent opens the document list, and opens it. */
    public static KanzleiContentActivity openDocumentList(Intent intent) {
        assertNotNull(intent);
        assertEquals(KanzleiContentActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        KanzleiContentActivity list = Robolectric.buildActivity(KanzleiContentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.isFinishing());
        return list;
    }

    /** Runs the main looper until the portal's answer has arrived (or 10 s have passed). */
    public static void awaitPortal(BooleanSupplier arrived) {
        await("no answer from the portal stand-in", arrived);
    }

    /** Runs the main looper until arrived holds (or 10 s have passed), else fails with what. */
    public static void await(String what, BooleanSupplier arrived) {
        long end = System.currentTimeMillis() + 10_000;
        while (!arrived.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        assertTrue(what, arrived.getAsBoolean());
    }

    /**
     * Plays the system's job scheduler: the service of the job enqueued under jobId does its work
     * (the work intents of the app's services carry nothing).
     */
    public static void runJob(int jobId) {
        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        JobInfo job = scheduler.getPendingJob(jobId);
        assertNotNull("job " + jobId + " not enqueued", job);
        scheduler.cancel(jobId);
        try {
            Class<?> service = Class.forName(job.getService().getClassName());
            JobIntentService instance = Robolectric.buildService(service.asSubclass(JobIntentService.class)).create().get();
            Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
            work.setAccessible(true);
            work.invoke(instance, new Intent());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Writes pages into file as the pages of one TIFF, and returns file. */
    public static File tiff(File file, BufferedImage... pages) throws IOException {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            for (BufferedImage page : pages) {
                writer.writeToSequence(new IIOImage(page, null, null), null);
            }
            writer.endWriteSequence();
        }
        return file;
    }
}
