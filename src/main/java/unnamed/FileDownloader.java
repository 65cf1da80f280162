/*
 * Downloads a URL into a file as a cold Observable that emits the percent written after each chunk
 * and completes once the file is closed. The constructor derives a client with 30-second connect
 * and read timeouts from the one passed in. download(url, file) wraps the static download in
 * Observable.create, which runs the whole blocking request and copy on the subscribing thread. Any
 * thrown exception, including a non-2xx status, reaches the subscriber as onError.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import kotlin.io.CloseableKt;

public final class FileDownloader {

    public static final int HTTP_TIMEOUT = 30;
    public static final int BUFFER_LENGTH_BYTES = 8192;

    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    public OkHttpClient okHttpClient;

    public FileDownloader(@NotNull OkHttpClient okHttpClient) {
        super();
        // newBuilder copies the given client's settings, so the caller's client keeps its own
        // timeouts.
        this.okHttpClient = okHttpClient.newBuilder().connectTimeout((long)30, TimeUnit.SECONDS).readTimeout((long)30, TimeUnit.SECONDS).build();
    }

    /**
     * Cold stream of the download of url into file: the progress in percent per chunk written,
     * then completion once the file is closed.
     */
    @NotNull
    public final Observable<Integer> download(@NotNull String url, @NotNull File file) {
        // The lambda runs once per subscription, so each subscriber starts a separate request and
        // rewrites the file.
        return Observable.create(emitter -> download(url, this, file, emitter));
    }

    // Downloads $url into $file and emits the progress in percent
    public static final void download(String $url, FileDownloader this$0, File $file, ObservableEmitter<Integer> emitter) throws Exception
    {
        Request request = new Request.Builder().url($url).build();
        Response response = DynatraceInstrumentation.execute(this$0.okHttpClient.newCall(request));
        ResponseBody body = response.body();
        int code = response.code();
        // On a non-2xx status or a missing body, the response is closed before the throw, so no
        // connection is left open and the file is never created.
        if (code < 200 || code >= 300 || body == null) {
            response.close();
            throw new IllegalArgumentException(CommonHelpers.concatTwoStrings("Error occurred when do http get ", $url));
        }
        // OkHttp reports -1 when the length is unknown; then the check in the loop fails and no
        // progress values are sent, only completion.
        long contentLength = body.contentLength();
        InputStream stream = body.byteStream();
        FileOutputStream outputStream = new FileOutputStream($file);
        try {
            byte[] buffer = new byte[8192];
            // The first read happens before the loop, and the loop stops when read returns -1 at
            // end of stream.
            int read = stream.read(buffer);
            long total = 0;
            while (read >= 0) {
                outputStream.write(buffer, 0, read);
                total += read;
                read = stream.read(buffer);
                // Percent of the announced length written so far, e.g. 4096 of 8192 bytes gives
                // 50; one value is sent per chunk written when the length is known.
                if (contentLength > 0) {
                    // The product is computed in long before the division, so 30,000,000 bytes
                    // times 100 does not overflow int.
                    Integer progress = (int) (total * 100 / contentLength);
                    emitter.onNext(progress);
                }
            }
        }
        catch (Throwable throwable) {
            // The throwable is rethrown after the finally block closes the file with it as the
            // primary error and closes the response, so onComplete is skipped.
            try {
                throw throwable;
            } finally {
                CloseableKt.closeFinally(outputStream, throwable);
                response.close();
            }
        }
        // The file and response are closed before onComplete, so a subscriber sees completion only
        // after the file is fully written.
        CloseableKt.closeFinally(outputStream, null);
        response.close();
        emitter.onComplete();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
