package app.ui.diary.exams;

import android.app.Application;
import android.content.Context;

import app.ads.billing.BasicMethods;
import app.model.DetailRecord;
import app.model.NameCodeRecord;

import b.q.a_2;
import b.q.o;

import java.util.List;

public class ExamsViewModel extends a_2 {

    public o<List<NameCodeRecord>> exams = new o<>();

    public Context context;
    public final o<List<DetailRecord>> subjects;

    public BasicMethods repository;

    public ExamsViewModel(Application c) {
        super(c);
        // The context is cast to Application on the next line. Any other Context type would throw
        // ClassCastException.
        context = this.c_4;
        repository = new BasicMethods((Application) context);
        subjects = new o<>();
    }

}
