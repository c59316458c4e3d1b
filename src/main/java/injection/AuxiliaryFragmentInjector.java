package injection;

import com.cytatix.operator.biz.materialRequisition.auxiliary.AuxiliaryFragment;

/**
 * Hilt_AuxiliaryFragment casts its component to this type before injecting, so the fragment
 * component (FragmentSubcomponent) implements it.
 */
public interface AuxiliaryFragmentInjector {
    void inject(AuxiliaryFragment fragment);
}
