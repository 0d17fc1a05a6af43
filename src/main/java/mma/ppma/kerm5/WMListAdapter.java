/*
 * Binds a list of items to rows that show a title, a text, an image from assets, and a star that
 * is filled when a favourite entity has the same title. The item list and the favourite list are
 * set separately, and each change redraws every row. Taps on a row or its star are passed by
 * position to the registered MyClicks.
 */
package mma.ppma.kerm5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mma.ppma.kerm5.database.WMEntity;
import mma.ppma.kerm5.database.WMModel;

public class WMListAdapter extends RecyclerView.Adapter<WMListAdapter.WMListVH> {

    private List<WMModel.WMModelItem> items = new ArrayList<>();
    private List<WMEntity> entities = new ArrayList<>();
    private MyClicks myClicks = null;

    public void addItems(List<WMModel.WMModelItem> itemsList){
        // Keeps the given list itself and redraws all rows; the row count follows this list.
        items = itemsList;
        notifyDataSetChanged();
    }

    public void addEntities(List<WMEntity> entitiesList){
        // Only changes which stars are filled; the row count stays the same.
        entities = entitiesList;
        notifyDataSetChanged();
    }

    public void addMyClicks(MyClicks myClicks) {
        // Must be set before the first tap, since the row listeners call it without a null check.
        this.myClicks = myClicks;
    }

    @NonNull
    @Override
    public WMListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wm_list_item, parent, false);
        return new WMListVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WMListVH holder, int position) {
        try {
            holder.wmTitle.setText(items.get(position).wmTitle);
            holder.wmDesc.setText(items.get(position).wmText);
            boolean isFavourite = false;
            for (WMEntity entity: entities) {
                // Favourites are matched by title with a scan of all entities; e.g. with 3
                // favourites each row makes 3 comparisons.
                if (entity.wmTitle.equals(items.get(position).wmTitle)) isFavourite = true;
            }
            if (isFavourite) holder.wmStar.setImageDrawable(ContextCompat.getDrawable(WMApp.wmApp.getApplicationContext(), R.drawable.ic_f_a));
            else holder.wmStar.setImageDrawable(ContextCompat.getDrawable(WMApp.wmApp.getApplicationContext(), R.drawable.ic_f_d));
            holder.wmImg.setImageBitmap(WMHelper.getWMImgResource(items.get(position).wmImage));
            // The captured position is the one at bind time; notifyDataSetChanged rebinds the
            // rows, so it is renewed when either list changes.
            holder.wmStar.setOnClickListener(v-> myClicks.myOnItemFav(position));
            holder.itemView.setOnClickListener(v-> myClicks.myOnItemClicked(position));
        } catch (IOException ignored) {}
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class WMListVH extends RecyclerView.ViewHolder{

        private final AppCompatTextView wmTitle, wmDesc;
        private final AppCompatImageView wmImg, wmStar;

        public WMListVH(@NonNull View itemView) {
            super(itemView);
            wmTitle = itemView.findViewById(R.id.wm_item_title);
            wmDesc = itemView.findViewById(R.id.wm_item_text);
            wmImg = itemView.findViewById(R.id.wm_item_icon);
            wmStar = itemView.findViewById(R.id.wm_item_star);
        }
    }
}
