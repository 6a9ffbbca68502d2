/*
 * Downloads one URL to a local file on OkHttp's background thread and reports progress, success or
 * failure to a single listener. startDown stores its Call as the current one, and every report
 * goes through post, which runs it only if that Call is still current and a listener is set, so a
 * newer startDown or a clearDown silences an older download's callbacks. Progress is sent as a
 * whole percent, only when it changes and while below 100; 100 and onSuccess go out together after
 * the file is fully written.
 */
package com.example.yinleme.zhuanzhuandashi.manager;

import android.os.Handler;
import android.os.Looper;

import com.example.yinleme.zhuanzhuandashi.request.MyInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 作用：下载转换结果文件。One download at a time; the listener is told on the main thread, so one set
 * right after startDown still hears everything.
 */
public class DownLoadManager {
    private static volatile DownLoadManager mInstance;
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new MyInterceptor()).build();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnDownStatusListen listen;
    private Call call;

    private DownLoadManager() {
    }

    public static DownLoadManager getInstance() {
        if (mInstance == null) {
            synchronized (DownLoadManager.class) {
                if (mInstance == null) {
                    mInstance = new DownLoadManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * downStatus: status "0" while downloading, progress "0".."100" (100 = done).
     */
    public interface OnDownStatusListen {
        default void downStatus(String status, String progress) {
        }

        default void onSuccess(String path) {
        }

        default void onError(Throwable e) {
        }
    }

    public void setOnDownStatusListen(OnDownStatusListen listen) {
        this.listen = listen;
    }

    public void startDown(final String localPath, String url) {
        // The previous Call is not cancelled here; replacing the call field is what makes post
        // drop its later reports.
        final Call mCall = client.newCall(new Request.Builder().url(url).build());
        call = mCall;
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                post(c, () -> listen.onError(e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                // try-with-resources closes the response on every exit path, including the HTTP
                // error thrown just below, which the catch then reports through onError.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    File file = new File(localPath);
                    // Creates missing parent folders first so FileOutputStream can open a new
                    // path; a bare file name has no parent and skips this.
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    ResponseBody body = r.body();
                    // contentLength is -1 when the size is unknown; p then stays 0, so a single
                    // progress report of 0 is sent before the final 100.
                    long total = body.contentLength();
                    long done = 0;
                    int last = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            // done * 100 is computed as a long before dividing, so large files do
                            // not overflow an int; for example 505 of 1000 bytes gives 50.
                            int p = total > 0 ? (int) (done * 100 / total) : 0;
                            // Holding back 100 leaves it for the block after the streams close, so
                            // the listener cannot see 100 before the file is complete.
                            if (p != last && p < 100) {
                                last = p;
                                post(c, () -> listen.downStatus("0", String.valueOf(p)));
                            }
                        }
                    }
                    post(c, () -> {
                        listen.downStatus("0", "100");
                        if (listen != null) {
                            listen.onSuccess(localPath);
                        }
                    });
                } catch (IOException e) {
                    post(c, () -> listen.onError(e));
                }
            }
        });
    }

    /**
     * Runs on the main thread, only for the current download and while a listener is set.
     */
    private void post(Call c, Runnable r) {
        handler.post(() -> {
            // Checked when the task runs rather than when it is posted, so clearing or replacing
            // the download in between drops reports already queued.
            if (c == call && listen != null) {
                r.run();
            }
        });
    }

    /**
     * Cancelling makes OkHttp call onFailure, but because call is set to null here, post drops
     * that report.
     */
    public void clearDown() {
        if (call != null) {
            call.cancel();
        }
        call = null;
        listen = null;
    }
}
