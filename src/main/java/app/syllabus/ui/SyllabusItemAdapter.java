/*
 * Binds each LabeledItem to a card, tinting it from a running color and showing the code line only
 * when a code exists. An entry animation plays the first time a position further down is reached.
 * Every visible card gets a SyllabusClickListener carrying its label. The context used for
 * animations is taken from the parent in onCreateViewHolder, so that method must run before any
 * bind.
 */
package app.syllabus.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.LabeledItem;
import app.ui.listener.SyllabusListener;

import com.peldanix.student.ptustudentapp.R;

import java.util.List;
import java.util.Random;

/**
 * Shows syllabus items as colored cards. Labels that start lowercase are skipped: their card is
 * hidden.
 */
public class SyllabusItemAdapter
        extends RecyclerView.Adapter {

    public final Random random;
    public Context context;
    public List<LabeledItem> items;
    public SyllabusListener listener;
    /**
     * Packed ARGB int that starts as a random color and grows by 20 on every bind. A card's tint
     * therefore follows bind order, not position, and changes when a row is rebound.
     */
    public int cardColor;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate.
     */
    public int lastAnimatedPosition = -1;

    public SyllabusItemAdapter(
            @NonNull final List<LabeledItem> items,
            final SyllabusListener listener) {
        this.random = new Random();
        // Alpha is drawn from 0 to 254, and each color channel from 0 to 255.
        this.cardColor = Color.argb(random.nextInt(255),
                                   random.nextInt(256),
                                   random.nextInt(256),
                                   random.nextInt(256));
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent, final int viewType) {
        this.context = parent.getContext();
        final View view = LayoutInflater.from(this.context)
                                        .inflate(R.layout.item_view_rv,
                                                 parent,
                                                 false);
        return new SyllabusItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int pos) {
        final SyllabusItemViewHolder viewHolder =
                (SyllabusItemViewHolder) holder;
        final String name = this.items.get(pos).label;
        final String code = this.items.get(pos).code;
        // Adding 20 to the packed int raises the blue byte; past 255 it carries into green, e.g.
        // blue 250 becomes 14 with green one higher. Hidden items advance it too.
        this.cardColor += 20;
        // The first character is read, so a label must be non-empty.
        if (!Character.isLowerCase(name.charAt(0))) {
            viewHolder.cardView.setVisibility(View.VISIBLE);
            viewHolder.cardView.setCardBackgroundColor(this.cardColor);
            if (code != null) {
                viewHolder.codeView.setVisibility(View.VISIBLE);
                viewHolder.codeView.setSelected(true);
                viewHolder.codeView.setText(code);
                // With a code, the name is shown in sentence case, e.g. "DATA STRUCTURES" becomes
                // "Data structures"; without one it is shown as given.
                viewHolder.nameView.setText(name.substring(0, 1)
                                                .toUpperCase() +
                                            name.substring(1)
                                                .toLowerCase()
                );
            }
            else {
                viewHolder.codeView.setVisibility(View.GONE);
                viewHolder.nameView.setText(name);
            }
            // Only positions past the furthest one animated so far get the zoom, so scrolling back
            // up shows rows without it; after positions 0 to 5 have animated, rebinding 3 plays
            // nothing.
            if (pos > this.lastAnimatedPosition) {
                final Animation animation =
                        AnimationUtils.loadAnimation(context,
                                                     R.anim.zoom_out_cards
                        );
                animation.setInterpolator(new LinearInterpolator());
                viewHolder.cardView.startAnimation(animation);
                this.lastAnimatedPosition = pos;
            }
            viewHolder.cardView.setOnClickListener(
                    new SyllabusClickListener(this, name));
        } else {
            viewHolder.cardView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
