package android.databinding;

import net.raltenix.embyplayer.util.FragmentHolder;

/**
 * What the data binding compiler generates for this app: the component that hands bindings the
 * FragmentHolder their image loads are tied to.
 */
public interface DataBindingComponent {
    /**
     * Implementations return the holder of the fragment whose views are bound.
     */
    FragmentHolder getFragmentHolder();
}
