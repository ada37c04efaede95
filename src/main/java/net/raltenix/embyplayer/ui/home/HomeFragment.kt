/*
 * Inflates the home layout, then, once the activity exists, feeds its list from the view model's
 * item stream. Each emitted resource is set on the binding, and its data, or an empty list, goes
 * to the adapter. The binding and adapter sit in FragmentScopedValue holders tied to the fragment,
 * and the observer reads them through value, which may be null. A click on an item that is not a
 * folder opens the player; a click on a folder asks the main activity to show it.
 */
package net.raltenix.embyplayer.ui.home

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.support.DaggerFragment
import net.raltenix.embyplayer.R
import net.raltenix.embyplayer.databinding.HomeFragmentBinding
import net.raltenix.embyplayer.network.AppPreferences
import net.raltenix.embyplayer.network.FragmentScopedValue
import net.raltenix.embyplayer.resource.Resource
import net.raltenix.embyplayer.service.model.Item
import net.raltenix.embyplayer.ui.common.ItemAdapter
import net.raltenix.embyplayer.ui.main.MainActivity
import net.raltenix.embyplayer.ui.player.PlayerActivity
import net.raltenix.embyplayer.util.FragmentBindingComponent

/**
 * The user's latest items as cards; a click plays an item or opens a folder.
 */
class HomeFragment : DaggerFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var preferencesHelper: AppPreferences

    /**
     * Built on first use, so viewModelFactory must be set before onActivityCreated reads model.
     */
    private val model: HomeViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
                .get(HomeViewModel::class.java)
    }

    private val fragmentWrapper = FragmentBindingComponent(this)

    private lateinit var adapter: FragmentScopedValue<ItemAdapter>
    private lateinit var binding: FragmentScopedValue<HomeFragmentBinding>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b: HomeFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false)
        binding = FragmentScopedValue(this, b)
        return b.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The server URL is read with !!, so a missing stored URL throws here.
        adapter = FragmentScopedValue(this, ItemAdapter(fragmentWrapper, preferencesHelper.embyUrl!!, object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(item: Item) {
                if (!item.IsFolder) {
                    val act = activity
                    if (act != null) {
                        startActivity(PlayerActivity.createIntent(act, item, preferencesHelper))
                    }
                } else {
                    (activity as MainActivity).showFolder(item.Id)
                }
            }
        }))
        binding.value?.list?.adapter = adapter.value

        // A view recreated from the back stack replaces the observer added for the previous one.
        model.itemsLiveData.removeObservers(this)
        model.itemsLiveData.observe(this, Observer<Resource<List<Item>>> { resource ->
            val b = binding.value
            if (b != null) {
                b.setViewModel(resource)
                // A null resource or null data clears the list rather than leaving the old cards.
                adapter.value?.submitList(resource?.data ?: emptyList())
                // Applies the new state to the views now rather than at the next frame.
                b.executePendingBindings()
            }
        })
    }
}
