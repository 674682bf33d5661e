/*
 * A dialog with no title bar whose content view is set through builder, which returns the dialog
 * so calls can be chained; hideDialog dismisses it.
 */
package com.example.education.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * A dialog around the view given to builder.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        // A window feature must be requested before any content view is set, so this is done here,
        // before builder can run.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BaseDialog builder(View view) {
        setContentView(view);
        return this;
    }

    public void hideDialog() {
        dismiss();
    }
}
