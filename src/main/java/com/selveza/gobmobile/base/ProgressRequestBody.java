package com.selveza.gobmobile.base;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a request body and reports the upload progress while it is written. Each call of
 * Listener.onProgress gives the share of the whole body, in percent, written since the previous
 * call; the shares of one complete write add up to 100.
 */
public class ProgressRequestBody extends RequestBody {

    public interface Listener {
        void onProgress(float progressPercentage);
    }

    private final RequestBody body;
    private final Listener listener;

    public ProgressRequestBody(RequestBody body, Listener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long contentLength = contentLength();
        BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
            private long bytesWritten = 0;
            private float reported = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                bytesWritten += byteCount;
                if (contentLength > 0) {
                    float total = bytesWritten >= contentLength ? 100f : 100f * bytesWritten / contentLength;
                    float step = total - reported;
                    reported = total;
                    listener.onProgress(step);
                }
            }
        });
        body.writeTo(countingSink);
        countingSink.flush();
    }
}
