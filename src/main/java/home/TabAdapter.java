/*
 * Feeds a list of TabItem rows to a RecyclerView: onCreateViewHolder inflates a row layout and
 * caches its two text views in a holder, and onBindViewHolder copies the item at a position into
 * them.
 */
package home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import wellalin.tj.hazrati_umar.R;

/**
 * Lists the chapters, each row showing its title and text.
 */
public final class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {

    public final Context context;

    /**
     * Kept by reference; changes to it show only after the adapter is notified.
     */
    public final ArrayList<TabItem> items;

    public TabAdapter(Context context, ArrayList<TabItem> items) {
        this.context = context;
        this.items = items;
    }

    public static final class TabViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;

        public final TextView text;

        public TabViewHolder(View view) {
            super(view);
            // Looked up once per holder, so rebinding a recycled row skips findViewById.
            this.title = view.findViewById(R.id.tab_title);
            this.text = view.findViewById(R.id.tab_text);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        return new TabViewHolder(LayoutInflater.from(this.context).inflate(R.layout.tab_item, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(TabViewHolder holder, int position) {
        TabItem item = this.items.get(position);
        holder.title.setText(item.title);
        holder.text.setText(item.text);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }
}
