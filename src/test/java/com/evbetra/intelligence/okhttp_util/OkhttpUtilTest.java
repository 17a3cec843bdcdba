/*
 * Each test starts a loopback HTTP server that answers with the status code its path ends in and a
 * small JSON body, then calls OkhttpUtil's static request methods against it or against a port
 * where nothing listens. The calls go through two listeners that append one entry per callback to
 * the shared answers list. The first listener records whether its callback ran on the main looper.
 * The second records the index string the call was given, so each answer can be matched to its
 * call. A test waits for each answer before making the next call, which keeps the list in call
 * order for the final assertEquals.
 */
package com.evbetra.intelligence.okhttp_util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.evbetra.intelligence.TestSupport;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The callers' screens wait for one answer per request, on the main thread, whatever the server says. */
@RunWith(RobolectricTestRunner.class)
public class OkhttpUtilTest {
    private HttpServer server;
    private String base;
    private final List<String> answers = new ArrayList<>();

    /** Answers each request with the status its path ends in, e.g. /status/503. */
    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, read back later through getAddress; backlog 0
        // uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/status/", x -> {
            // Reads the request body in full before the reply is sent, so posted JSON and uploads
            // are consumed.
            x.getRequestBody().readAllBytes();
            byte[] body = "{\"msg\":\"busy\"}".getBytes();
            // substring(8) drops the eight characters of "/status/", so the path "/status/503"
            // replies with status 503.
            x.sendResponseHeaders(Integer.parseInt(x.getRequestURI().getPath().substring(8)), body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        // The base ends in "/status/", so a test only appends the code it wants.
        base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/status/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private final OkhttpUtil.OnDownDataCompletedListener listener = new OkhttpUtil.OnDownDataCompletedListener() {
        @Override
        public void onResponse(String url, String json) {
            // Appends "true" only when the callback runs on the main looper's thread.
            answers.add("response " + onMain());
        }

        @Override
        public void onFailure(String url, String msg) {
            answers.add("failure " + onMain());
        }
    };

    private final OkhttpUtil.OnDownDataCompletedListener2 listener2 = new OkhttpUtil.OnDownDataCompletedListener2() {
        @Override
        public void onResponse(String url, String index, String json) {
            // The index is echoed back unchanged, so the assertion shows which call produced the
            // answer.
            answers.add("response " + index);
        }

        @Override
        public void onFailure(String url, String index, String msg) {
            answers.add("failure " + index);
        }
    };

    private static boolean onMain() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private void awaitAnswers(int count) {
        // Polls through TestSupport.await until at least count callbacks have been recorded.
        TestSupport.await(() -> answers.size() >= count);
    }

    @Test
    public void aRequestThatCannotConnectFailsOnTheMainThread() throws IOException {
        int closed;
        // Binding and then closing a socket on port 0 yields a loopback port that was free, so the
        // requests below find no listener and fail to connect.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + closed + "/";
        OkhttpUtil.downJSON(url, listener);
        // Waiting here before the next call keeps the two answers in call order.
        awaitAnswers(1);
        OkhttpUtil.postSubmitForm(url, "{}", listener);
        awaitAnswers(2);
        assertEquals(List.of("failure true", "failure true"), answers);
    }

    @Test
    public void aPostAnsweredWithAStatusOfNoOwnBranchFails() {
        OkhttpUtil.postJSONBody(base + "503", "{}", listener);
        awaitAnswers(1);
        OkhttpUtil.postJSONBodyCL2(base + "403", "{}", "reply", listener2);
        awaitAnswers(2);
        assertEquals(List.of("failure true", "failure reply"), answers);
    }

    @Test
    public void aRefusedUploadFails() throws IOException {
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        OkhttpUtil.postFileUpload(base + "500", null, "file", new File[]{photo}, listener);
        awaitAnswers(1);
        OkhttpUtil.postFileUpload2(base + "500", null, "file", new File[]{photo}, "2", listener2);
        awaitAnswers(2);
        OkhttpUtil.postFileUpload3(base + "500", null, "file", photo, "3", listener2);
        awaitAnswers(3);
        assertEquals(List.of("failure true", "failure 2", "failure 3"), answers);
        // delete returns true only if the file still existed after the three uploads.
        assertTrue(photo.delete());
    }
}
