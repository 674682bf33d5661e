/*
 * Checks that Okhttp.get and Okhttp.post report every outcome through Objectcallback: onsuccess
 * for a good answer, onFalia with the HTTP status for an error answer, and onFalia with -1 when
 * the request fails on I/O. call records the outcome as a string and runs the main looper until a
 * callback has run.
 */
package com.example;

import static org.junit.Assert.assertEquals;

import com.example.http.Okhttp;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class HttpTest extends AppTestBase {

    private static List<String> call(String url, boolean post) {
        List<String> results = new ArrayList<>();
        Okhttp.Objectcallback callback = new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                results.add("ok");
            }

            @Override
            public void onFalia(int code, String message) {
                results.add("" + code);
            }
        };
        if (post) Okhttp.post(url, null, callback);
        else Okhttp.get(url, null, callback);
        // The callbacks can run after the request's thread finishes, so the main looper must be
        // pumped before the list is read.
        waitFor(() -> !results.isEmpty());
        return results;
    }

    @Test
    public void failuresReachOnFaliaWithTheirCode() {
        assertEquals("[ok]", call("http://a.qcsapp.com/Api/News_6/index?pn=1&cat_id=1", false).toString());
        assertEquals("[404]", call("http://api.szjiyusc.com/api/v1/goods/999", false).toString());
        // Nothing listens on port 1: an I/O failure.
        assertEquals("[-1]", call("http://127.0.0.1:1/", true).toString());
    }
}
