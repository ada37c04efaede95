/*
 * Shows the items under one parent id as a list, with a sort menu. The id comes from the arguments
 * set by newInstance. onActivityCreated pushes that id and the stored sort order into
 * FolderViewModel, builds the ItemAdapter and observes itemsLiveData. FolderObserver writes each
 * result into the binding and the adapter. Tapping a non-folder item opens the player, and tapping
 * a folder asks MainActivity to show it. SortDialogFragment, shown as a child fragment, saves each
 * picked order and applies it to the same view model.
 */
package net.raltenix.embyplayer.ui.folder

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog
import dagger.android.support.DaggerFragment
import net.raltenix.embyplayer.R
import net.raltenix.embyplayer.databinding.FolderFragmentBinding
import net.raltenix.embyplayer.network.AppPreferences
import net.raltenix.embyplayer.network.FragmentScopedValue
import net.raltenix.embyplayer.resource.Resource
import net.raltenix.embyplayer.service.model.Item
import net.raltenix.embyplayer.ui.common.ItemAdapter
import net.raltenix.embyplayer.ui.main.MainActivity
import net.raltenix.embyplayer.ui.player.PlayerActivity
import net.raltenix.embyplayer.util.FragmentBindingComponent

class FolderFragment : DaggerFragment() {

    /**
     * Both fields must be set before onActivityCreated, which reads them, and before the lazy
     * model is first touched.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var preferencesHelper: AppPreferences

    /**
     * The view model is created on first access and scoped to this fragment, so its LiveData
     * survives view recreation and configuration changes.
     */
    private val model: FolderViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
                .get(FolderViewModel::class.java)
    }

    private val fragmentWrapper = FragmentBindingComponent(this)

    private lateinit var adapter: FragmentScopedValue<ItemAdapter>
    private lateinit var binding: FragmentScopedValue<FolderFragmentBinding>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A fragment not built through newInstance has no ARG_VIEW_ID and throws here.
        val parentId: String = arguments!!.getString(ARG_VIEW_ID)!!
        // Assigning the same id again would re-notify parentIdLiveData observers, so a recreated
        // view keeps the already loaded folder.
        if (parentId != model.parentIdLiveData.value) {
            model.parentIdLiveData.value = parentId
        }
        // The stored value is used as an index into SortOrder.values(); for example 1 picks the
        // second constant, and a value outside the range throws.
        model.setSortOrder(FolderViewModel.SortOrder.values()[preferencesHelper.sortOrder])

        val server = preferencesHelper.embyUrl!!
        // A new adapter is built on each call, and FolderObserver fills it from the next emission.
        adapter = FragmentScopedValue(this, ItemAdapter(fragmentWrapper, server, object : ItemAdapter.OnItemClickListener {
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
        // onCreateView runs before this, so binding is initialised; the safe call covers a value
        // already cleared.
        binding.value?.list?.adapter = adapter.value

        // Observing with the fragment as lifecycle owner stops updates after it is destroyed;
        // FolderObserver still checks for a missing view.
        // A view recreated from the back stack replaces the observer added for the previous one.
        model.itemsLiveData.removeObservers(this)
        model.itemsLiveData.observe(this, FolderObserver(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val b: FolderFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.folder_fragment, container, false)
        binding = FragmentScopedValue(this, b)
        return b.root
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater!!.inflate(R.menu.folder_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.sort -> {
                val sortOrder = preferencesHelper.sortOrder
                val dialog = SortDialogFragment.newInstance(sortOrder)
                dialog.show(childFragmentManager, null)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Returning true marks the sort item as consumed, and any other id is passed to the
        // superclass.
        return true
    }

    /**
     * The callback casts parentFragment to FolderFragment, so this dialog only works when shown
     * through a FolderFragment's childFragmentManager.
     */
    class SortDialogFragment : DialogFragment() {

        companion object SortDialogCompanion {
            private const val ARG_SORT_ORDER = "ARG_SORT_ORDER"
            fun newInstance(sortOrder: Int): SortDialogFragment {
                val fragment = SortDialogFragment()
                val bundle = Bundle()
                bundle.putInt(ARG_SORT_ORDER, sortOrder)
                fragment.arguments = bundle
                return fragment
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val initialSelection = arguments!!.getInt(ARG_SORT_ORDER)
            // Because autoDismiss is off and every tap fires the callback, the dialog stays open
            // and each choice is saved and applied at once.
            return MaterialDialog.Builder(activity!!)
                    .autoDismiss(false)
                    .cancelable(true)
                    .items(R.array.sort_orders)
                    .alwaysCallSingleChoiceCallback()
                    .itemsCallbackSingleChoice(initialSelection) { _, _, index, _ ->
                        val fragment = parentFragment as FolderFragment
                        // The index is saved as text, for example 2 becomes "2", before the view
                        // model is updated.
                        fragment.preferencesHelper.preferences.edit().putString("SORT_ORDER", index.toString()).apply()
                        fragment.model.setSortOrder(FolderViewModel.SortOrder.values()[index])
                        // Returning true lets the tapped choice stay selected.
                        true
                    }
                    .build()
        }
    }

    companion object FolderCompanion {
        private const val ARG_VIEW_ID = "ARG_VIEW_ID"

        fun newInstance(viewId: String): FolderFragment {
            val fragment = FolderFragment()
            val args = Bundle()
            args.putString(ARG_VIEW_ID, viewId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Results arrive as a Resource whose data may be null.
     */
    private class FolderObserver(private val folderFragment: FolderFragment) : Observer<Resource<List<Item>?>> {
        override fun onChanged(resource: Resource<List<Item>?>?) {
            // The scoped values are cleared once the view is gone
            val binding = folderFragment.binding.value
            if (binding != null) {
                // The whole resource is handed to the layout.
                binding.setViewModel(resource)

                val itemAdapter = folderFragment.adapter.value
                if (itemAdapter != null) {
                    // A null resource or null data shows an empty list instead of leaving the old
                    // items.
                    itemAdapter.submitList(resource?.data ?: emptyList())
                }

                // This flushes the binding now rather than on the next frame, so the layout and
                // the list update together.
                binding.executePendingBindings()
            }
        }
    }
}
