/*
 * Shows a syllabus screen with a toolbar and back arrow, a list of items, a bottom sheet, a toggle
 * switch and a PDF view. onCreate wires the views and asks for storage read and write access if
 * either is missing. It then picks the starting path with checkPreference: either one built from
 * "PTU/Syllabus" or one saved under "myRef" in the "user" preferences. loadSubjects queries that
 * path's children ordered by "type" and, for each child, reads "SubjectCode" through a
 * SubjectValueListener. currentRef is the shared state: checkPreference must set it before
 * loadSubjects uses it, and onBackPressed changes it and reloads. The static helpers take the
 * activity as an argument and work on its public fields.
 */
package com.peldanix.student.ptustudentapp.ui.syllabusActivity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.syllabus.ui.SyllabusItemAdapter;
import app.ads.billing.BasicMethods;
import app.ui.listener.SyllabusListener;
import app.model.LabeledItem;
import app.ui.diary.mysubjects.MySubjectsViewModel;
import app.syllabus.callbacks.DismissDialogRefreshListener;
import app.syllabus.callbacks.ExpandSheetListener;
import app.syllabus.callbacks.GoToHomeListener;
import app.syllabus.callbacks.SubjectToggleListener;
import app.syllabus.callbacks.SubjectValueListener;
import app.syllabus.callbacks.SyllabusSheetCallback;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import c.d.d.s.d_2;
import c.d.d.s.f_2;
import c.d.d.s.k;
import c.d.d.s.o.l;
import c.d.d.s.o.n;
import c.d.d.s.o.r0;
import c.d.d.s.o.x;
import c.d.d.s.o.y;
import c.d.d.s.o.y0.m;
import c.d.d.s.o.z0.j;
import c.d.d.s.q.o;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.peldanix.student.ptustudentapp.R;
import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Fields are public because the static helpers below reach them through their activity argument
 * rather than through this.
 */
public class SyllabusActivity extends AppCompatActivity implements SyllabusListener {
    public static final int defaultPage = 0;
    public String logTag = "";
    public f_2 database;
    /**
     * syllabusRef is fixed once in onCreate, while currentRef is whichever one the list is
     * showing; it starts as syllabusRef or as the saved path.
     */
    public d_2 syllabusRef, currentRef;
    public RecyclerView itemList;
    /**
     * Each successful read in loadSubjects assigns a fresh empty list here, and no code in this
     * file adds to it.
     */
    public List<LabeledItem> subjects;
    public Toolbar toolbar;
    public ProgressBar progressBar;
    public TextView toolbarTitle, progressText, toggleText;
    public RelativeLayout progressLayout;
    public SharedPreferences prefs;
    public MySubjectsViewModel viewModel;

    public BottomSheetBehavior<LinearLayout> bottomSheetBehavior;
    public LinearLayout toggleButtonLayout;
    public FrameLayout bottomProgressLayout;
    public FloatingActionButton fab;
    public SwitchCompat toggleButton;
    public BasicMethods helper;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus);

        toolbar = findViewById(R.id.custom_toolbar);
        setSupportActionBar(toolbar);

        // Throws at once if no action bar was installed by the line above, instead of failing on a
        // later getSupportActionBar() call.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);

        itemList = findViewById (R.id.item_list);

        LinearLayout bottomSheet = findViewById(R.id.bottomSheet);
        fab = findViewById(R.id.fab);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        bottomProgressLayout = findViewById(R.id.bottom_progress_layout);

        toggleText = findViewById(R.id.toggle_text);
        toggleButton = findViewById(R.id.toggle_button);
        toggleButtonLayout = findViewById(R.id.toggle_button_layout);

        // Builds syllabusRef from the database's c_4 field and the path "PTU/Syllabus" joined onto
        // l.g with p(). m.b runs when l.g is empty and m.a runs otherwise.
        database = f_2.b();
        database.a();
        n repo = database.c_4;
        l rootPath = l.g;
        j defaultParams = j.i;
        // Validates the path the same way for a root or a nested location
        if (rootPath.isEmpty()) {
            m.b("PTU/Syllabus");
        } else {
            m.a("PTU/Syllabus");
        }
        syllabusRef = new d_2(repo, rootPath.p(new l("PTU/Syllabus")));

        progressLayout = findViewById(R.id.progress_layout);
        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.progressbar_text);
        progressText.setText("...");

        // checkPreference reads the "myRef" and "isChecked" keys from this file, BasicMethods'
        // "user" file, where SubjectToggleListener writes them.
        prefs = getSharedPreferences("user", Context.MODE_PRIVATE);

        viewModel = new ViewModelProvider(this).get(MySubjectsViewModel.class);

        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Syllabus");
        context = this;
        helper = new BasicMethods(this);

        PDFView pdfView = findViewById(R.id.pdf_View);

        // The request only opens the system prompt, and the answer comes later in
        // onRequestPermissionsResult. So the steps below run whether or not access has been given
        // yet.
        if (!hasStoragePermission()) {
            requestStoragePermission();
        }
        // Order matters here: checkPreference assigns currentRef, and both loadSubjects and
        // c(true) on the next lines read it. Called before checkPreference, they would find
        // currentRef still null.
        checkPreference();
        loadSubjects(currentRef);
        currentRef.c(true);
        // The map starts empty and goes to the toggle listener; nothing else in this file holds
        // it.
        HashMap<String, String> map = new HashMap<>();
        toggleButton.setOnCheckedChangeListener(new SubjectToggleListener(this, map));
        helper.isNetworkAvailable();
        fab.setOnClickListener(new ExpandSheetListener(this));

            helper.checkForAd(SyllabusActivity.this);

    }

        /**
         * When visible is false, slides the toolbar up by its own bottom coordinate and fades it
         * to alpha 0, accelerating. When visible is true, it returns to translation 0 and full
         * opacity, decelerating. Both take 1000 ms. Example: a toolbar with top 0 and bottom 56 px
         * moves to translationY -56 when hidden, which places it just above its parent.
         */
        public static void animateToolbar (SyllabusActivity activity,boolean visible){
            final BaseInterpolator interpolator;
            final ViewPropertyAnimator viewPropertyAnimator;

            final int DURATION = 1000;

            viewPropertyAnimator = visible ?
                    activity.toolbar.animate().translationY(0).setDuration(DURATION).alpha(1.0f) :
                    activity.toolbar.animate().translationY(-activity.toolbar.getBottom()).setDuration(DURATION).alpha(0);

            interpolator = visible ? new DecelerateInterpolator() : new AccelerateInterpolator();

            viewPropertyAnimator.setInterpolator(interpolator)
                    .start();

        }

    /**
     * Loads the file into the PDF view with double tap, swipe, antialiasing and annotation
     * rendering enabled. Nothing is shown until load() runs at the end. When loading completes the
     * progress layout is hidden, and after the first render fitToWidth is called with the page
     * count as its argument.
     */
    public final void showPdf(File file) {
        Log.d(logTag, "setPdfView: called");
        PDFView pdfView = findViewById(R.id.pdf_View);

        PDFView.Configurator configurator = pdfView.fromFile(file);

        configurator.enableDoubletap(true);

        configurator.onLoad(new OnLoadCompleteListener() {
            @Override
            public void loadComplete(int nbPages) {
                setProgressVisible(false);
                Log.d(logTag, "loadComplete: ");
            }
        });

        configurator.onRender(new OnRenderListener() {
            @Override
            public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
                Log.d(logTag, "onInitiallyRendered: ");
                pdfView.fitToWidth(nbPages);
            }
        });
        configurator.enableAntialiasing(true);
        configurator.enableSwipe(true);
        configurator.enableAnnotationRendering(true);

        configurator.load();
    }

    /**
     * A saved "myRef" string makes currentRef point at that path, and the toggle is shown checked
     * with its ON text. With no saved value, currentRef falls back to syllabusRef, and the toggle
     * and its text keep their layout state.
     */
    private void checkPreference() {

        String myRef = prefs.getString("myRef", null);
        String myToggle = prefs.getString("isChecked", "false");
        Log.d(logTag, "checkPrefercne: " + myRef);
        if (myRef != null) {
            f_2 firebaseDatabase = database;
            firebaseDatabase.a();
            m.b(myRef);
            currentRef = new d_2(firebaseDatabase.c_4, new l(myRef));
            toggleButton.setChecked(true);
            toggleText.setText(getResources().getText(R.string.toggleTextON));

        } else {
            currentRef = syllabusRef;
        }
    }

    /**
     * Hides the full-screen progress layout, then gives the list a new vertical layout manager and
     * a new SyllabusItemAdapter over subjects. Each call replaces both the manager and the adapter
     * from the previous call.
     */
    public static void displayList(SyllabusActivity activity, List<LabeledItem> subjects) {
        activity.progressLayout.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        activity.itemList.setLayoutManager(layoutManager);
        SyllabusItemAdapter itemAdapter = new SyllabusItemAdapter (subjects, activity);
        activity.itemList.setAdapter(itemAdapter);

    }

    /**
     * Opens the sheet fully and sets the half-expanded stop at 30% of the parent height. Each call
     * adds another SyllabusSheetCallback, so two calls leave two callbacks registered.
     */
    public static void setupBottomSheet(SyllabusActivity activity) {

        activity.bottomSheetBehavior.setHalfExpandedRatio(0.3f);
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        BottomSheetBehavior<LinearLayout> behavior = activity.bottomSheetBehavior;
        SyllabusSheetCallback callback = new SyllabusSheetCallback(activity);
        behavior.addBottomSheetCallback(callback);
    }

    /**
     * Returns true only when both write and read external storage are granted; one missing
     * permission makes it false.
     */
    public final boolean hasStoragePermission() {
        int p1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int p2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (p1 == PackageManager.PERMISSION_GRANTED && p2 == PackageManager.PERMISSION_GRANTED) {
            Log.d(logTag, "permission garanted ");
            return true;
        } else {
            Log.d(logTag, "permission Revoked ");
            return false;
        }
    }

    /**
     * Asks for both permissions in one request under code 101, which onRequestPermissionsResult
     * matches on. If both are already granted, it only logs and shows no prompt.
     */
    public final void requestStoragePermission() {
        Log.d(logTag, "getLocationPermission: getting permissions");
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Log.d(logTag, "getLocationPermission: permission Granted");
        } else {
            Log.d(logTag, "getLocationPermission: getting dialog1");
            ActivityCompat.requestPermissions(this,
                    permissions,
                    101);
        }
    }

    /**
     * Only request code 101 is handled. The outcome is taken from grantResults[0], which for the
     * array sent by requestStoragePermission is read storage, and an empty array is treated as a
     * denial. On denial, a toast appears and then a dialog that cannot be cancelled; each of its
     * two button handlers receives the dialog itself.
     */
    public void onRequestPermissionsResult(int requestCode
            , String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,
                permissions, grantResults);

        if(requestCode == 101) {
            if(grantResults.length > 0 && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this,"Thanks for Permission",
                        Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(this,"Storage Permission Denied",
                        Toast.LENGTH_SHORT).show();

                AlertDialog.Builder s = new AlertDialog.Builder(SyllabusActivity.this);
                AlertDialog dialog = s.create();
                dialog.setTitle("Permission Required");
                dialog.setCancelable(false);
                dialog.setMessage("We are unable to show content without your permission");
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Give Permission",new DismissDialogRefreshListener(this,dialog));
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",new GoToHomeListener(this,dialog));
                dialog.show();
            }
        }
    }

    /**
     * Each call reads the level once. The subjects list is replaced, not appended to, every time
     * the callback fires.
     */
    public final void loadSubjects(d_2 db) {
        // Brings the database connection back online before querying
        f_2 firebaseDatabase = database;
        firebaseDatabase.a();
        n repo = firebaseDatabase.c_4;
        y repoManager = y.b;
        repo.l(new x(repo));

        // Orders the children of the reference by their "type" value
        m.a("type");
        // When db.d is true, the method stops with IllegalArgumentException before any query or
        // listener exists, so nothing is read.
        if (db.d) {
            throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        }
        l typePath = new l("type");
        if (typePath.size() == 0) {
            throw new IllegalArgumentException("Can't use empty path, use orderByValue() instead!");
        }
        o typeIndex = new o(typePath);
        n dbRepo = db.a;
        l dbPath = db.b;
        j params = db.c_4;
        // Copies params' fields a, b, c_4, d, e, f and g onto a new object rather than changing
        // db's own, then overwrites g with the "type" index. db's params are not modified by this
        // method.
        j orderedParams = new j();
        orderedParams.a = params.a;
        orderedParams.c_4 = params.c_4;
        orderedParams.d = params.d;
        orderedParams.e = params.e;
        orderedParams.f = params.f;
        orderedParams.b = params.b;
        orderedParams.g = params.g;
        orderedParams.g = typeIndex;
        c.d.d.s.j query = new c.d.d.s.j(dbRepo, dbPath, orderedParams, true);

        // b receives the result. It starts a new subjects list and walks the children of the
        // returned node. For each child key it builds labelRef with db.d(key) and registers a
        // SubjectValueListener tagged with that key, in the same way the outer query is
        // registered. The bottom progress layout is hidden inside the loop, so it is hidden only
        // when at least one child is present.
        k listener = new k() {
            @Override
            public void b(c.d.d.s.a_2 reference) {
                subjects = new ArrayList<>();
                c.d.d.s.a_2.a node = (c.d.d.s.a_2.a) reference.a();
                java.util.Iterator<Object> iterator = node.iterator();

                while (iterator.hasNext()) {
                    String key = ((c.d.d.s.a_2) iterator.next()).b();
                    d_2 labelRef = null;
                    if (key != null) {
                        labelRef = db.d(key);
                    }
                    // Reads each child's subject code once
                    c.d.d.s.j codeQuery = labelRef.d("SubjectCode");
                    SubjectValueListener valueListener = new SubjectValueListener(SyllabusActivity.this, key);
                    codeQuery.a(new r0(codeQuery.a, new c.d.d.s.h_2(codeQuery, valueListener), codeQuery.b()));
                    bottomProgressLayout.setVisibility(View.GONE);
                }

            }

            // On error, both progress layouts are hidden and a short toast reports the failure.
            // subjects keeps whatever it held before.
            @Override
            public void a(c.d.d.s.b_2 error) {
                setProgressVisible(false);
                bottomProgressLayout.setVisibility(View.GONE);
                Toast.makeText(context, "Unable to load the syllabus", Toast.LENGTH_SHORT).show();
            }

        };

        // Registers the listener with the spec from query.b() and the same repo the query was
        // built from; the earlier steps only prepare the query.
        c.d.d.s.o.z0.k querySpec = query.b();
        query.a(new r0(dbRepo, new c.d.d.s.h_2(query, listener), querySpec));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Cases are checked in order. First, if currentRef.e() equals "Syllabus" or the toggle is on,
     * back leaves the screen as usual. Second, a collapsed or half-expanded sheet is opened fully.
     * Otherwise currentRef becomes currentRef.f() and the list reloads from it. Example: with the
     * toggle off, the sheet expanded and e() returning something else, the reload branch runs.
     */
    @Override
    public void onBackPressed() {
        if (currentRef.e().equals("Syllabus") || toggleButton.isChecked()) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED
                || bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HALF_EXPANDED ) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            currentRef = currentRef.f();
            loadSubjects(currentRef);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow starts HomeScreen without finishing this activity, and super
        // still receives the event afterwards.
        if (item.getItemId() == android.R.id.home)
            startActivity(new Intent(this, HomeScreen.class));
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden progress layout takes up no space in the
     * layout.
     */
    public final void setProgressVisible(boolean isVisible) {
        if (isVisible) {
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            progressLayout.setVisibility(View.GONE);
        }
    }

}
