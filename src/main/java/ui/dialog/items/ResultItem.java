/*
 * A plain Parcelable holder of five strings, so a list of results can travel in a Bundle or an
 * Intent.
 */
package ui.dialog.items;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One result listed by {@link PtuItemListDialog}: shown as date, number, title and body; pdfLink
 * names the document that a tap requests.
 */
public class ResultItem implements Parcelable {
    public String date;
    public String number;
    public String title;
    public String body;
    public String pdfLink;

    public ResultItem(String date, String number, String title, String body, String pdfLink) {
        this.date = date;
        this.number = number;
        this.title = title;
        this.body = body;
        this.pdfLink = pdfLink;
    }

    /**
     * Reads must follow the write order in writeToParcel (date, number, title, body, pdfLink);
     * changing one side alone shifts every later field. Null fields stay null.
     */
    protected ResultItem(Parcel in) {
        date = in.readString();
        number = in.readString();
        title = in.readString();
        body = in.readString();
        pdfLink = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(number);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(pdfLink);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild items and arrays.
     */
    public static final Creator<ResultItem> CREATOR = new Creator<ResultItem>() {
        @Override
        public ResultItem createFromParcel(Parcel in) {
            return new ResultItem(in);
        }

        @Override
        public ResultItem[] newArray(int size) {
            return new ResultItem[size];
        }
    };
}
