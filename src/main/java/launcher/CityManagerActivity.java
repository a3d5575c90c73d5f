/*
 * Lists saved and shipped cities in two lists, and tapping a row removes or adds that city. change
 * edits the repository's saved list and saves it, then show rebuilds both lists from the
 * repository. The shipped list leaves out cities that are already saved, and the remove label
 * shows only while more than one city is saved.
 */
package launcher;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidweather.projects.actshare.R;

import java.util.ArrayList;
import java.util.List;

import app.common.lib.widget.list.recycler.holder.ItemViewHolder;
import app.main.core.ui.widget.ActionBarLayout;
import app.weather.main.adapter.AdapterItem;
import app.weather.main.adapter.ItemListAdapter;
import app.weather.main.cache.CityRepository;
import app.weather.main.ui.home.weather.page.CityInfo;

/**
 * The saved cities, each with a remove action (but the last), and the shipped cities not saved
 * yet, each with an add action.
 */
public class CityManagerActivity extends AppCompatActivity {
    private final CityRepository repository = CityRepository.getInstance();
    private final ItemListAdapter<CityRow> saved = new ItemListAdapter<>();
    private final ItemListAdapter<CityRow> shipped = new ItemListAdapter<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_manager);
        ActionBarLayout bar = findViewById(R.id.city_title_bar);
        bar.addImageButton(R.drawable.ic_back, v -> finish());
        bar.setTitle(R.string.city_manager);
        setUp(R.id.saved_cities, saved);
        setUp(R.id.shipped_cities, shipped);
        // A tap on a saved row asks for removal and a tap on a shipped row asks for addition,
        // using the city held in that row.
        saved.setOnItemClickListener((parent, holder, view, position) -> change(((CityRow) holder.getItem()).city, false));
        shipped.setOnItemClickListener((parent, holder, view, position) -> change(((CityRow) holder.getItem()).city, true));
        show();
    }

    private void setUp(int listId, ItemListAdapter<CityRow> adapter) {
        RecyclerView list = findViewById(listId);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /**
     * Adding appends; removing happens only while more than one city is saved, so at least one
     * always remains. A tap on the last city still saves the list unchanged and redraws it.
     */
    private void change(CityInfo city, boolean add) {
        List<CityInfo> cities = repository.getSavedCities();
        if (add) {
            cities.add(city);
        } else if (cities.size() > 1) {
            cities.remove(city);
        }
        // Saves and then redraws in that order, so show reads the list just saved.
        repository.saveCities(cities);
        show();
    }

    private void show() {
        List<CityInfo> cities = repository.getSavedCities();
        List<CityRow> savedRows = new ArrayList<>();
        for (CityInfo city : cities) {
            // With a single saved city its action label is the empty string, which matches the
            // remove being refused.
            savedRows.add(new CityRow(city, cities.size() > 1 ? getString(R.string.city_remove) : ""));
        }
        List<CityRow> shippedRows = new ArrayList<>();
        for (CityInfo city : repository.getShippedCities()) {
            // contains uses CityInfo equality, so an added city leaves this list and cannot be
            // added twice from it.
            if (!cities.contains(city)) {
                shippedRows.add(new CityRow(city, getString(R.string.city_add)));
            }
        }
        saved.setItems(savedRows);
        shipped.setItems(shippedRows);
    }

    /**
     * Binds a city's name and its action label into one item_city row.
     */
    static final class CityRow extends AdapterItem {
        final CityInfo city;
        final String action;

        CityRow(CityInfo city, String action) {
            super(R.layout.item_city);
            this.city = city;
            this.action = action;
        }

        @Override
        public void bind(ItemViewHolder holder) {
            holder.setText(R.id.city_name, city.getName());
            holder.setText(R.id.city_action, action);
        }
    }
}
