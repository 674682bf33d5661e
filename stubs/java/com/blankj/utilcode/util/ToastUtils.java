// Stand-in for AndroidUtilCode's ToastUtils (the real one needs androidx.core, unusable beside the support library): showShort only, app context via ActivityThread.currentApplication().
package com.blankj.utilcode.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application context", e);
        }
        Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
    }
}
