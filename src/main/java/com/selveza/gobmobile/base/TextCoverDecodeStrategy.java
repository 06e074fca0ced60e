/*
 * Decode step of a text cover job. It reads up to the first 200 characters of the job's file into
 * the job, or sets null when the file is missing, empty or unreadable. It returns true every time,
 * so a failure shows only as null text, which TextCoverCacheStrategy then records as FAILED.
 */
package com.selveza.gobmobile.base;

import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.strategy.decode.DecodeStrategy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class TextCoverDecodeStrategy extends DecodeStrategy<TextCoverDisplayJob>
{
    private static final String LOG_TAG = TextCoverDecodeStrategy.class.getSimpleName();

    public TextCoverDecodeStrategy(TextCoverDisplayJob job)
    {
        super(job);
    }

    @Override
    public boolean execute()
    {
        File file = job.getFile();

        // File missing
        if (file == null || !file.exists())
        {
            job.setText(null);
            return true;
        }

        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file)))
        {
            int length = 200;
            char[] buffer = new char[length];
            // read may return fewer than 200 characters; -1 at end of file gives null text.
            int read = bufferedReader.read(buffer, 0, length);
            if (read > 0)
            {
                String text = String.valueOf(buffer, 0, read);
                job.setText(text);
            }
            else
            {
                job.setText(null);
            }
        }
        catch (IndexOutOfBoundsException | OutOfMemoryError | IOException e)
        {
            Log.setLong("file.length()", file.length());
            Log.e(LOG_TAG, "Could not create thumbnail from other file."
                    + "\n" + file.getAbsolutePath(), e);
            job.setText(null);
        }

        return true;
    }
}
