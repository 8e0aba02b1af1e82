/*
 * Every call builds an OkHttp request, passes its address through redirect and then goes through
 * request(). request() tells the listener it is starting, picks the type to parse into from the
 * listener's class and queues the call on OkHttp's threads. Each outcome becomes exactly one of
 * onSuccess, onFailure or onError, followed by onFinish. All listener calls go through onMain, so
 * they run on the main thread whichever thread started or finished the request.
 */
package com.telvalix.common.android.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.telvalix.common.android.api.protocol.EntityResponse;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends requests with OkHttp off the main thread and hands the JSON answer, read by Gson into the
 * listener's type argument, back on the main thread.
 * <p>
 * When the system property "shrmt.server" is set (e.g. "http://127.0.0.1:34567"), every request
 * goes to that scheme, host and port instead, keeping its path and query.
 */
public class OkHttpHelper {
    private static OkHttpHelper sInstance;

    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * Bound to the main looper, so runnables posted from OkHttp's callback threads run on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();

    private OkHttpHelper() {
    }

    public static synchronized OkHttpHelper instance() {
        if (sInstance == null) {
            sInstance = new OkHttpHelper();
        }
        return sInstance;
    }

    /**
     * The map goes as form fields.
     */
    public void post(String url, Map<String, Object> map, RequestListener l) {
        post(url, null, map, l);
    }

    /**
     * The token map goes as headers, the field map as form fields. Null maps and null values send
     * nothing.
     */
    public void post(String url, Map<String, String> tokenMap, Map<String, Object> fieldMap, RequestListener l) {
        Request.Builder builder = new Request.Builder().url(redirect(url));
        if (tokenMap != null) {
            for (Map.Entry<String, String> entry : tokenMap.entrySet()) {
                if (entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        FormBody.Builder form = new FormBody.Builder();
        if (fieldMap != null) {
            for (Map.Entry<String, Object> entry : fieldMap.entrySet()) {
                if (entry.getValue() != null) {
                    // Values are sent as their String.valueOf text; for example, Integer 3 becomes
                    // "3" and Boolean true becomes "true".
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        // A null or empty fieldMap still sends a POST, with an empty form body.
        request(builder.post(form.build()).build(), l);
    }

    /**
     * multipart/form-data: the file under fieldName, each map entry as a part.
     */
    public void postPhotoByFile(String url, String fieldName, String fileName, File file, Map<String, String> map, RequestListener l) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getValue() != null) {
                    body.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }
        body.addFormDataPart(fieldName, fileName, RequestBody.create(MediaType.parse("application/octet-stream"), file));
        request(new Request.Builder().url(redirect(url)).post(body.build()).build(), l);
    }

    public void get(String url, RequestListener l) {
        request(new Request.Builder().url(redirect(url)).get().build(), l);
    }

    /**
     * The property is read on every call, so setting or clearing it affects the next request. Only
     * scheme, host and port are swapped: with the property set to a local http address on port
     * 34567, an https url keeps its path and query but goes out over http to that host and port.
     */
    private static String redirect(String url) {
        String server = System.getProperty("shrmt.server");
        // Empty or unparsable text counts as unset, because HttpUrl.parse returns null for text it
        // cannot read.
        HttpUrl base = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        HttpUrl target = HttpUrl.parse(url);
        if (base == null || target == null) {
            return url;
        }
        // base.port() is the effective port, so a property that gives no port still switches to
        // the scheme's default, e.g. 80 for http.
        return target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    private void request(Request request, RequestListener l) {
        // Runs at once when called on the main thread. Otherwise it is posted, and because the
        // result is posted to the same handler later, it still runs first.
        onMain(l::beforeRequest);
        Type type = resultType(l);
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(() -> {
                    l.onFailure(request, e);
                    l.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    // This path never reads the body, so the response is closed here; code() still
                    // works on the closed response.
                    response.close();
                    onMain(() -> {
                        l.onError(response, response.code(), new IOException("HTTP " + response.code()));
                        l.onFinish();
                    });
                    return;
                }
                Object result;
                try {
                    // string() reads the whole body into memory and closes it. A read failure goes
                    // to onFailure. Malformed JSON, which Gson reports as a RuntimeException, goes
                    // to onError with the HTTP code of the response, e.g. 200.
                    result = mGson.fromJson(response.body().string(), type);
                } catch (IOException e) {
                    onMain(() -> {
                        l.onFailure(request, e);
                        l.onFinish();
                    });
                    return;
                } catch (RuntimeException e) {
                    onMain(() -> {
                        l.onError(response, response.code(), e);
                        l.onFinish();
                    });
                    return;
                }
                onMain(() -> {
                    l.onSuccess(response, result);
                    l.onFinish();
                });
            }
        });
    }

    /**
     * The listener's type argument, e.g. EntityResponse&lt;List&lt;ContentVo&gt;&gt;; EntityResponse
     * when the listener is raw.
     */
    private static Type resultType(RequestListener l) {
        // Only the first type argument of the direct superclass is read. An anonymous new
        // RequestListener<UserVo>() {} gives UserVo. A listener whose superclass is not
        // parameterized, or whose argument is still a type variable, falls back to EntityResponse.
        Type superclass = l.getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) superclass).getActualTypeArguments()[0];
            if (arg instanceof Class || arg instanceof ParameterizedType) {
                return arg;
            }
        }
        // With the raw envelope, Gson reads data into its default forms: maps, lists, strings,
        // doubles and booleans.
        return EntityResponse.class;
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mHandler.post(r);
        }
    }
}
