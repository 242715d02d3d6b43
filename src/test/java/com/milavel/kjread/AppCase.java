/*
 * Starts a MockWebServer before each test and shuts it down after, bound where Api.HOST points, so
 * the app's own request code reaches it. Tests fill answers by path before starting the activity,
 * and every request URL is recorded for asked. await keeps drawing and idling the main looper
 * until a condition holds. rows flattens each visible shelf row into one string.
 */
package com.milavel.kjread;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnoria.kjread.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** MainActivity against a MockWebServer where Api points (success, no data, unless answered). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    private final MockWebServer server = new MockWebServer();
    protected final Map<String, MockResponse> answers = new HashMap<>();
    /**
     * Copy-on-write because the dispatcher adds from the server's threads while the test thread
     * reads.
     */
    private final List<HttpUrl> asked = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                asked.add(request.getRequestUrl());
                // The query string is cut before lookup, so a shelf request carrying any
                // parameters still gets the /api/shelf answer.
                return answers.getOrDefault(request.getPath().replaceAll("\\?.*", ""), new MockResponse().setBody("{\"code\":\"200\"}"));
            }
        });
        // Host and port must match Api.HOST exactly; start throws if the port is already taken.
        server.start(InetAddress.getByName("127.0.0.1"), 8765);
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    protected void answer(String path, String data) {
        // Example: answer("/api/refresh", "[]") serves {"code":"200","data":[]} on that path.
        answers.put(path, new MockResponse().setBody("{\"code\":\"200\",\"data\":" + data + "}"));
    }

    protected List<HttpUrl> asked(String path) {
        return asked.stream().filter(url -> url.encodedPath().equals(path)).collect(Collectors.toList());
    }

    static MainActivity start() {
        // setup creates, starts and resumes the activity and makes its window visible, so layout
        // is done when it returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Draws frames and runs the main looper until done holds; fails when it never does. */
    static void await(MainActivity activity, BooleanSupplier done) throws InterruptedException {
        View screen = activity.getWindow().getDecorView();
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            // Each pass draws the whole window into a fresh bitmap; the +1 keeps the size above
            // zero before the first layout, since createBitmap rejects a zero width or height.
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth() + 1, screen.getHeight() + 1, Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // The real sleep gives OkHttp's threads time to receive answers and post them for the
            // next idle to run.
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The shelf's rows on screen, each the texts of its shown views joined by " / ". */
    static List<String> rows(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            // Text views that are not shown give an empty string, which is dropped below, so a
            // GONE update marker adds nothing to a row.
            return view.isShown() ? ((TextView) view).getText().toString() : "";
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            texts.add(texts(((ViewGroup) view).getChildAt(i)));
        }
        texts.removeIf(String::isEmpty);
        return String.join(" / ", texts);
    }
}
