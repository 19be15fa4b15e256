/*
 * Shared dialog setup for fragments. onCreateDialog builds the Dialog from the subclass layout
 * through createDialogView and keeps it in the public dialog field. onActivityCreated then sets
 * the window up for full-screen or normal mode and applies the subclass's cancel rule. Subclasses
 * implement the three abstract methods; isFullScreen and shouldCancel are read only in
 * onActivityCreated, after the dialog exists.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.fragment.app.DialogFragment;

/**
 * Base dialog. Subclasses supply the layout, whether it can be cancelled, and whether it fills the
 * screen.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set by onCreateDialog; null before it runs.
     */
    public Dialog dialog = null;

    public BaseDialogFragment() {
    }

    public abstract Boolean shouldCancel();

    public abstract Boolean isFullScreen();

    public abstract int getLayoutId();

    /**
     * Builds a title-less dialog from getLayoutId that ignores outside touches, with full width
     * and wrapped height.
     */
    @Override public @NonNull Dialog onCreateDialog(final Bundle savedInstanceState) {
        final View v = createDialogView();
        // The view's context comes from getLayoutInflater, so the dialog uses the same themed
        // context as its content.
        this.dialog = new Dialog(v.getContext());
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content is added.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setContentView(v);
        // This first width setting is set again in onActivityCreated.
        this.dialog.getWindow()
                   .setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                              WindowManager.LayoutParams.WRAP_CONTENT);
        return this.dialog;
    }

    @NonNull
    public View createDialogView() {
        // Reuses the cached inflater when present and otherwise obtains one.
        @Nullable LayoutInflater curInflater = this.getLayoutInflater();
        // The unattached LinearLayout lets the root's layout attributes resolve to LinearLayout
        // params. attachToRoot is false, so the view is not added to it.
        return curInflater.inflate(this.getLayoutId(),
                                   new LinearLayout(this.getActivity()),
                                   false
        );
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateDialog has already run by this point, so getDialog returns the dialog built
        // there.
        final Dialog dialog = getDialog();
        final Window window = dialog.getWindow();
        if (window != null) {
            // Boolean unboxing throws NullPointerException if isFullScreen returns null.
            if (this.isFullScreen()) {
                // Full screen drops dimming and the window background, then fills both dimensions.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setBackgroundDrawable(
                        new ColorDrawable(android.graphics.Color.TRANSPARENT));
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                 WindowManager.LayoutParams.MATCH_PARENT
                );
            }
            else {
                // Normal mode keeps the background and the dimming and sets the full-width,
                // wrap-height layout again.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                 WindowManager.LayoutParams.WRAP_CONTENT
                );
            }
        }
        // Throws NullPointerException if shouldCancel returns null.
        dialog.setCancelable(this.shouldCancel());
    }
}
