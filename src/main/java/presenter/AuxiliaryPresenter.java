package presenter;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;

import javax.inject.Inject;

/**
 * Presenter of the auxiliary-material tab. The tab hosts a product list fragment that loads its
 * own pages, so this presenter only carries the attach/destroy lifecycle (disposables are cleared
 * on destroy by BasePresenter).
 */
public class AuxiliaryPresenter extends BasePresenter<BaseView> {

    @Inject
    public AuxiliaryPresenter() {
    }
}
