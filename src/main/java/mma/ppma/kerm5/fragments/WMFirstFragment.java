/*
 * Shows every item from the JSON model in a list and lets the user open an item or toggle it as a
 * favourite. reloadItems parses the text from WMHelper.loadAllData with Gson and hands the values
 * of wmList to the adapter, and reloadFavourites reads the stored favourite rows from the database
 * DAO and hands those over too. The adapter reports clicks through MyClicks as positions that
 * index into items, so both lists are rebuilt when the view is created, on every resume and after
 * each favourite toggle.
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
import mma.ppma.kerm5.databinding.FragmentWmFirstBinding;
import mma.ppma.kerm5.hourglass;

public class WMFirstFragment extends Fragment implements MyClicks {
    /**
     * Set in onCreateView; the list view kabachok is reached through it in onViewCreated.
     */
    private FragmentWmFirstBinding viewBindings;
    private WMListAdapter wmListAdapter = new WMListAdapter();
    private Gson gson = new Gson();
    private List<WMModel.WMModelItem> items = new ArrayList<>();
    private List<WMEntity> favourites = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        viewBindings = FragmentWmFirstBinding.inflate(layoutInflater);
        return viewBindings.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Registers this fragment for the click callbacks, so myOnItemClicked and myOnItemFav
        // receive positions from this adapter.
        wmListAdapter.addMyClicks(this);
        viewBindings.kabachok.setLayoutManager(new LinearLayoutManager(requireContext()));
        viewBindings.kabachok.setHasFixedSize(true);
        viewBindings.kabachok.setAdapter(wmListAdapter);

        reloadItems();
        reloadFavourites();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on return picks up favourites written elsewhere, such as by WMSecondFragment,
        // since both fragments read the same DAO.
        reloadItems();
        reloadFavourites();
    }

    /**
     * Item order is the iteration order of wmList's values, and click positions index into
     * items, so it must be the list handed to addItems.
     */
    private void reloadItems() {
        Type modelType = new TypeToken<WMModel>() {}.getType();
        WMModel wmModel = gson.fromJson(WMHelper.loadAllData(), modelType);
        // Copying the values into a new list fixes, at load time, the order that click positions
        // refer to.
        items = new ArrayList<>(wmModel.wmList.values());
        wmListAdapter.addItems(items);
    }

    private void reloadFavourites() {
        favourites = WMDatabase.getInstance(requireContext()).wmDAO().getDatas();
        wmListAdapter.addEntities(favourites);
    }

    /**
     * Position comes from the adapter and is only valid while items matches what addItems last
     * received.
     */
    @Override
    public void myOnItemClicked(int position) {
        Intent intent = new Intent(requireContext(), hourglass.class);
        // The whole item goes into the extra "a1", so WMModelItem must be a type putExtra accepts,
        // such as Serializable or Parcelable.
        intent.putExtra("a1", items.get(position));
        startActivity(intent);
    }

    @Override
    public void myOnItemFav(int position) {
        // Favourites are keyed by wmTitle: an existing row is deleted, otherwise a new row holding
        // only the title is inserted. Tapping the star on an item titled X twice therefore inserts
        // its row and then removes it.
        WMEntity wmEntity = WMDatabase.getInstance(WMApp.wmApp).wmDAO().getWMEntity(items.get(position).wmTitle);
        if (wmEntity != null) {
            WMDatabase.getInstance(requireContext()).wmDAO().deleteEntity(wmEntity);
        } else {
            WMEntity newEntity = new WMEntity();
            newEntity.wmTitle = items.get(position).wmTitle;
            WMDatabase.getInstance(requireContext()).wmDAO().putEntity(newEntity);
        }

        // Both lists are reloaded after the write so the adapter gets the new favourite state.
        reloadItems();
        reloadFavourites();
    }
}
