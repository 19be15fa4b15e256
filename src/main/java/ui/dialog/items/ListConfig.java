package ui.dialog.items;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A class, instances of which contain configuration information for the presentation
 * of items in a {@link PtuItemListDialog}.
 *
 */
public final class ListConfig {

    /**
     * Supplies the root view that requests are posted to.
     */
    public final RecyclerView recyclerView;
    /**
     * Entries must be ResultItem; PdfDownloadClickListener casts each one it reads.
     */
    public final ArrayList items;
    public final PtuItemListDialog dialog;
    /**
     * Base that endpoint paths such as "/DownloadPDFLink" are appended to.
     */
    public final String apiUrl;

    /**
     * Sole constructor, taking a reference to the owning {@link PtuItemListDialog}, the
     * API URL, the {@link ArrayList} of items to be presented and a reference to the
     * {@link RecyclerView} used to present them.
     *
     * @param dialog        the owning {@link PtuItemListDialog}
     * @param urlString     the base URL of the API
     * @param items         the items in this config
     * @param recyclerView  the {@link RecyclerView} presenting the items
     */
    public ListConfig(PtuItemListDialog dialog, String urlString, ArrayList items,
                      RecyclerView recyclerView) {

        this.dialog = dialog;
        apiUrl = urlString;
        this.items = items;
        this.recyclerView = recyclerView;
    }
}
