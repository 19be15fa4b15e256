/*
 * Dialog that lists ResultItem entries from its arguments and turns a clicked entry into a saved
 * PDF opened in PdfViewActivity. onCreateView wires the RecyclerView to an ItemAdapter whose
 * ListConfig points back at this dialog. A click runs through PdfDownloadTask and PdfRequest to
 * PdfResponseListener or PdfErrorListener, and both of these call showLoader(false). A successful
 * response then reaches displayPdf. Each showLoader(true) relies on one of those listeners to
 * unblock touches again.
 */
package ui.dialog.items;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.BaseDialogFragment;

import com.peldanix.student.ptustudentapp.PdfViewer.PdfViewActivity;
import com.peldanix.student.ptustudentapp.R;

import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Dialog listing result items; clicking an item fetches its PDF and opens it in
 * {@link PdfViewActivity}.
 *
 */
public class PtuItemListDialog extends BaseDialogFragment {
    public static final int DEFAULT_CODE = 0;

    /**
     * Sole constructor.
     */
    public PtuItemListDialog() {
    }

    @Override
    public Boolean isFullScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ptu_item_list;
    }

    @Override
    public Boolean shouldCancel() {
        return false;
    }

    /**
     * Sets up the item list on the dialog and inflates the content layout, if any.
     *
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Expects a parcelable list under "itemList" and the API base URL under "apiUrl". A null
        // bundle or a missing list fails with a NullPointerException at the size call below.
        ArrayList itemList = arguments.getParcelableArrayList("itemList");
        String urlString = (String) arguments.getSerializable("apiUrl");
        Log.d("PtuItemListDialogTag", "initViewinitView: " + itemList.size());
        // A single item whose body contains the no-document text makes the error message visible,
        // and that item is still listed below.
        if(itemList.size() == 1) {
            if (((ResultItem) itemList.get(0)).body.contains(getString(R.string.no_doc_body_text))) {
                TextView error_message_tv = getDialog().findViewById(R.id.error_message_tv);
                error_message_tv.setVisibility(View.VISIBLE);
            }
        }
        RecyclerView recyclerView = getDialog().findViewById(R.id.ptu_item_rv);
        CardView closeButton = getDialog().findViewById(R.id.close_button);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        Context context = getContext();
        // The same list goes to both the config and the adapter, so PdfDownloadClickListener's
        // index into config.items names the row that was bound.
        ListConfig config = new ListConfig(this, urlString, itemList, recyclerView);
        recyclerView.setAdapter(new ItemAdapter(itemList, context, config));
        closeButton.setOnClickListener(new CloseButtonListener(this));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View createDialogView() {
        return super.createDialogView();
    }

    /**
     * True shows the loader and sets FLAG_NOT_TOUCHABLE on the dialog window; false hides it and
     * clears the flag. A null argument throws NullPointerException when unboxed.
     */
    public final void showLoader(Boolean load) {
        LinearLayout loaderView = getDialog().findViewById(R.id.loader_view);
        int visibility;
        if (load) {
            // With this flag the window receives no touch events, so rows and the close button
            // cannot be clicked while a request runs.
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            visibility = View.VISIBLE;
        } else {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            visibility = View.GONE;
        }
        loaderView.setVisibility(visibility);
    }

    /**
     * Decodes the Base64 response, writes it to a file named "result" under a "PTU Student App"
     * folder in public external storage, and opens PdfViewActivity with the file's URI string as
     * "pdfUri". Without both storage permissions it only requests them and shows nothing.
     */
    public final void displayPdf(String responseData) {

        boolean hasPermission = false;

        // Both storage permissions must be granted before anything
        // is written.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
            Log.d("PtuItemListDialogTag", "permission garanted ");
        } else
            Log.d("PtuItemListDialogTag", "permission Revoked ");

        if (hasPermission) {
            try {
                // Base64.decode throws IllegalArgumentException on malformed input, which the
                // IOException handler below does not catch.
                byte[] data = Base64.decode(responseData, Base64.DEFAULT);
                File dir = new File(
                        Environment.getExternalStoragePublicDirectory("Sample Studio"), "PTU Student App");
                File file = new File(dir, "result");
                // Any earlier result is deleted first, so each download overwrites the same single
                // file.
                if (file.exists())
                    file.delete();
                // Creates the folder chain when it is missing; if it still cannot be made,
                // createNewFile throws IOException.
                file.getParentFile().mkdirs();
                file.createNewFile();
                Files.write(data, file);
                Context context = getActivity();

                // setup intent, attach the file uri, start activity
                Intent intent = new Intent(context, PdfViewActivity.class);
                Uri uri = Uri.fromFile(file);
                intent.putExtra("pdfUri", uri.toString());

                // Detached, this throws IllegalStateException, which the IOException handler below
                // does not catch.
                startActivity(intent);
            } catch (IOException e) {
                e.printStackTrace();
                // The loader was already hidden by PdfResponseListener, so only this message
                // reports the failed save.
                Toast.makeText(getContext(), "Unable to save the result", Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.d("PtuItemListDialogTag", "getLocationPermission: getting permissions");
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};

            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.d("PtuItemListDialogTag", "getLocationPermission: permission Granted");
            } else {
                Log.d("PtuItemListDialogTag", "getLocationPermission: getting dialog1");
                // Request code 101 is what the host activity receives in its permission result
                // callback.
                ActivityCompat.requestPermissions(getActivity(), permissions, 101);
            }
        }
    }
}
