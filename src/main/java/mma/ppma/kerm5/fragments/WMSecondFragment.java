/*
 * Lists only the items that have a favourite row and lets the user open or un-favourite one.
 * reloadItems parses the full model from WMHelper.loadAllData with Gson, reads the favourite rows
 * from the DAO, and keeps the items whose wmTitle matches a row, in the order the rows are
 * returned. The filtered list replaces items, so the positions the adapter reports through
 * MyClicks index into it. It is rebuilt when the view is created, on every resume and after each
 * toggle.
 */
package mma.ppma.kerm5.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import mma.ppma.kerm5.MyClicks;
import mma.ppma.kerm5.WMApp;
import mma.ppma.kerm5.WMHelper;
import mma.ppma.kerm5.WMListAdapter;
import mma.ppma.kerm5.database.WMDatabase;
import mma.ppma.kerm5.database.WMEntity;
import mma.ppma.kerm5.database.WMModel;
import mma.ppma.kerm5.databinding.FragmentWmSecondBinding;
import mma.ppma.kerm5.hourglass;

public class WMSecondFragment extends Fragment implements MyClicks {
    private FragmentWmSecondBinding viewBindings;
    private WMListAdapter wmListAdapter = new WMListAdapter();
    /**
     * After reloadItems this holds only the favourited items, not the full model.
     */
    private List<WMModel.WMModelItem> items = new ArrayList<>();
    private List<WMEntity> favourites = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBindings = FragmentWmSecondBinding.inflate(inflater);
        return viewBindings.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        wmListAdapter.addMyClicks(this);
        viewBindings.kabachok.setLayoutManager(new LinearLayoutManager(requireContext()));
        viewBindings.kabachok.setHasFixedSize(true);
        viewBindings.kabachok.setAdapter(wmListAdapter);

        reloadItems();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume makes favourites toggled in WMFirstFragment appear in or vanish from
        // this list.
        reloadItems();
    }

    private void reloadItems() {
        Type modelType = new TypeToken<WMModel>() {}.getType();
        WMModel wmModel = new Gson().fromJson(WMHelper.loadAllData(), modelType);
        items = new ArrayList<>(wmModel.wmList.values());

        List<WMModel.WMModelItem> favouriteItems = new ArrayList<>();
        favourites = WMDatabase.getInstance(WMApp.wmApp).wmDAO().getDatas();

        // The outer loop over favourites sets the display order: rows [B, A] give items [B, A]
        // whatever the map order. An item matching no row is dropped, a row matching no item adds
        // nothing, and two items sharing a title are both added.
        for (int i = 0; i < favourites.size(); i++) {
            for (WMModel.WMModelItem wmItem : items) {
                // Each item's wmTitle must be non-null, or equals throws.
                if (wmItem.wmTitle.equals(favourites.get(i).wmTitle)) {
                    favouriteItems.add(wmItem);
                }
            }

        }

        items = favouriteItems;
        wmListAdapter.addItems(items);
        wmListAdapter.addEntities(favourites);
    }

    @Override
    public void myOnItemClicked(int position) {
        Intent intent = new Intent(requireContext(), hourglass.class);
        intent.putExtra("a1", items.get(position));
        startActivity(intent);
    }

    @Override
    public void myOnItemFav(int position) {
        // The toggle is keyed by title as in WMFirstFragment; since every item listed here has a
        // row, a tap deletes it, and after the reload the item is gone from this list.
        WMEntity wmEntity = WMDatabase.getInstance(requireContext()).wmDAO().getWMEntity(items.get(position).wmTitle);
        if (wmEntity != null) {
            WMDatabase.getInstance(requireContext()).wmDAO().deleteEntity(wmEntity);
        } else {
            WMEntity newEntity = new WMEntity();
            newEntity.wmTitle = items.get(position).wmTitle;
            WMDatabase.getInstance(requireContext()).wmDAO().putEntity(newEntity);
        }

        reloadItems();
    }
}
