package com.cytatix.operator.base;
import auxiliary.AuxiliaryAdapter;
import auxiliary.AuxiliaryFragmentMembersInjector;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.DrawerMenuFragmentMembersInjector;
import com.cytatix.operator.biz.customer.CustomerListFragment;
import com.cytatix.operator.biz.customer.CustomerListFragmentMembersInjector;
import com.cytatix.operator.biz.delivery.DeliveryListFragment;
import com.cytatix.operator.biz.delivery.DeliveryListFragmentMembersInjector;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragment;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragment_MembersInjector;
import com.cytatix.operator.biz.materialRequisition.auxiliary.AuxiliaryFragment;
import com.cytatix.operator.biz.materialRequisition.material.AccessoryCartPresenterImpl;
import com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingFragment;
import com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingFragmentMembersInjector;
import com.cytatix.operator.biz.materialRequisition.material.MaterialPresenterMembersInjector;
import com.cytatix.operator.biz.materialRequisition.order.MaterialOrderListPresenter;
import com.cytatix.operator.biz.materialRequisition.order.MaterialOrderPresenterMembersInjector;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowFragment;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowFragment_MembersInjector;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowPresenter2;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowPresenter_MembersInjector;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragment;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragmentMembersInjector;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowPresenter;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowPresenterMembersInjector;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragment;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragmentMembersInjector;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListPresenter;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListPresenterMembersInjector;
import com.cytatix.operator.biz.offline.order.OfflineOrderListFragment;
import com.cytatix.operator.biz.offline.order.OfflineOrderListFragmentMembersInjector;
import com.cytatix.operator.biz.offline.order.OfflineOrderListPresenterImpl;
import com.cytatix.operator.biz.offline.order.OfflineOrderListPresenterMembersInjector;
import com.cytatix.operator.biz.product.ShareProductImageFragment;
import com.cytatix.operator.biz.product.ShareProductImageMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailFragment;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailFragmentMembersInjector;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListFragment;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListFragmentMembersInjector;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2_MembersInjector;
import com.cytatix.operator.biz.product.list.common.ProductListPresenter;
import com.cytatix.operator.biz.product.list.common.ProductListPresenter_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceFragment;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceFragment_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoicePresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoicePresenterMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.share.MultipleSelectShareMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleSharePresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleShareFragment;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleShareFragmentMembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailFragment;
import com.cytatix.operator.biz.product.productDetail.ProductDetailFragmentMembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenterMembersInjector;
import com.cytatix.operator.biz.product.quotedPrice.QuoteProductFragmentMembersInjector;
import com.cytatix.operator.biz.product.quotedPrice.QuoteProductMultipleChoiceFragment;
import com.cytatix.operator.biz.product.quotedPrice.QuoteProductMultipleChoicePresenter;
import com.cytatix.operator.biz.product.quotedPrice.QuoteProductMultipleChoicePresenter_MembersInjector;
import com.cytatix.operator.biz.shareH5.ShareH5Fragment;
import com.cytatix.operator.biz.shareH5.ShareH5FragmentMembersInjector;
import com.cytatix.operator.biz.shareH5.ShareH5Presenter;
import com.cytatix.operator.biz.shareH5.ShareH5PresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingFragment;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingFragment_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragmentMembersInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragmentMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCartPresenter;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCartPresenterMembersInjector;
import com.cytatix.operator.biz.stock.product.StockProductDetailFragment;
import com.cytatix.operator.biz.stock.product.StockProductDetailMembersInjector;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingFragment;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingFragment_MembersInjector;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListFragment;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListFragmentMembersInjector;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListPresenter;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListPresenterMembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountFragment;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountFragment_MembersInjector;
import com.cytatix.operator.remote.model.request.AccessoryCartPageRequest;

/**
 * Members injection of fragments and their presenters.
 */
public final class ActivityInjectors {

  /**
   * This supplies the members of fragments and presenters that live under one activity. Each
   * inject method writes its values into the instance it receives and returns that same instance,
   * so construction, injection and use can be chained in one expression. Every value here comes
   * from the application component, a presenter factory or a new object, except the stock count
   * provider.
   */
  private static final class FragmentComponentImpl extends FragmentSubcomponent {
    /**
     * This is the source of the application-wide managers. Where a getter is followed by get(),
     * the value injected is what get() returns at the moment of injection, not the holder itself.
     */
    private final ApplicationComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityComponent;

    /**
     * This is read only by injectStockCountSearchProductList.
     */
    private final ActivityComponentImpl activityComponent2;

    private final FragmentComponentImpl self = this;

    /**
     * Five values are set one after another. Each call is independent of the others, so reordering
     * them only changes the order in which the getters run.
     */
    private ProductDetailFragment injectProductDetail(ProductDetailFragment instance) {
      // getManagerRegistry is unwrapped with get(), while getPrintSettingManager below is passed
      // as returned. Keep each getter's call shape as it is, because adding or dropping get()
      // hands the injector the holder instead of the manager, or the reverse.
      ProductDetailFragmentMembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      ProductDetailFragmentMembersInjector.injectPrintSettingManager(instance, ApplicationComponentImpl.getPrintSettingManager(appComponent));
      // This shares productDetailPresenter() with the copy and stock product detail fragments.
      ProductDetailFragmentMembersInjector.injectPresenter(instance, productDetailPresenter());
      ProductDetailFragmentMembersInjector.injectSettingManager(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      ProductDetailFragmentMembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    /**
     * The pay type provider is passed as getPayTypeProvider returns it, without get().
     */
    private AllFlowFragment injectAllFlow(AllFlowFragment instance) {
      AllFlowFragment_MembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      // The presenter comes from createAllFlowProvider(); the fragment never builds one itself.
      AllFlowFragment_MembersInjector.injectPresenter(instance, createAllFlowProvider());
      AllFlowFragment_MembersInjector.injectPayTypeProvider(instance, ApplicationComponentImpl.getPayTypeProvider(appComponent));
      return instance;
    }

    /**
     * This sets only the registry and print settings. It is the presenter-side counterpart of the
     * first two values given to ProductDetailFragment.
     */
    private ProductDetailPresenter injectProductDetailPresenter(ProductDetailPresenter instance) {
      ProductDetailPresenterMembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      ProductDetailPresenterMembersInjector.injectPrintSettingManager(instance, ApplicationComponentImpl.getPrintSettingManager(appComponent));
      return instance;
    }

    /**
     * AllFlowPresenter2 is filled through AllFlowPresenter_MembersInjector, whose name differs
     * from the presenter type. Keep the two paired if either is renamed.
     */
    private AllFlowPresenter2 injectAllFlowPresenter(AllFlowPresenter2 instance) {
      // The printer manager is passed as returned, while the corp data manager below is unwrapped
      // with get().
      AllFlowPresenter_MembersInjector.injectPrinterManager(instance, ApplicationComponentImpl.getPrinterManager(appComponent));
      AllFlowPresenter_MembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    /**
     * The material manager is passed as getMaterialManager returns it, without get(), unlike most
     * managers in this class.
     */
    private AuxiliaryFragment injectAuxiliary(AuxiliaryFragment instance) {
      AuxiliaryFragmentMembersInjector.injectMaterialManager(instance, ApplicationComponentImpl.getMaterialManager(appComponent));
      // A new AuxiliaryAdapter is created on every call, so each fragment instance owns its own
      // adapter. Re-injecting the same fragment swaps in a different adapter object.
      AuxiliaryFragmentMembersInjector.injectAdapter(instance, new AuxiliaryAdapter());
      return instance;
    }

    /**
     * This fragment takes six values, the most of any product list screen here.
     */
    private ProductListFragment2 injectProductList(ProductListFragment2 instance) {
      ProductListFragment2_MembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      ProductListFragment2_MembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      // This uses productListCommonPresenter(), not the productListPresenter() given to the stock
      // count search list.
      ProductListFragment2_MembersInjector.injectPresenter(instance, productListCommonPresenter());
      ProductListFragment2_MembersInjector.injectSettingManager(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      ProductListFragment2_MembersInjector.injectUserManager(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      ProductListFragment2_MembersInjector.injectPrintSettingManager(instance, ApplicationComponentImpl.getPrintSettingManager(appComponent));
      return instance;
    }

    private ProductListPresenter injectProductListPresenter(ProductListPresenter instance) {
      ProductListPresenter_MembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      ProductListPresenter_MembersInjector.injectPrintSettingManager(instance, ApplicationComponentImpl.getPrintSettingManager(appComponent));
      ProductListPresenter_MembersInjector.injectUserManager(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      return instance;
    }

    /**
     * This takes only the registry and the presenter from multipleSelectPresenter().
     */
    private ProductMultipleChoiceFragment injectProductMultipleChoice2(
        ProductMultipleChoiceFragment instance) {
      ProductMultipleChoiceFragment_MembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      ProductMultipleChoiceFragment_MembersInjector.injectPresenter(instance, multipleSelectPresenter());
      return instance;
    }

    private ProductMultipleChoicePresenter injectProductMultipleChoicePresenter(
        ProductMultipleChoicePresenter instance) {
      ProductMultipleChoicePresenterMembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      ProductMultipleChoicePresenterMembersInjector.injectUserManager(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      return instance;
    }

    /**
     * Settings come from getSettingManagerStatic, passed as returned, not from
     * getSettingManager().get().
     */
    private ProductMultipleShareFragment injectProductMultipleShare2(
        ProductMultipleShareFragment instance) {
      ProductMultipleShareFragmentMembersInjector.injectSettingManagerStatic(instance, ApplicationComponentImpl.getSettingManagerStatic(appComponent));
      ProductMultipleShareFragmentMembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      ProductMultipleShareFragmentMembersInjector.injectPresenter(instance, shareProductPresenter());
      return instance;
    }

    /**
     * The presenter comes from createShoppingCartCommonProvider().
     */
    private CommonShoppingCartFragment injectCommonShoppingCart2(
        CommonShoppingCartFragment instance) {
      CommonShoppingCartFragmentMembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      CommonShoppingCartFragmentMembersInjector.injectPresenter(instance, createShoppingCartCommonProvider());
      return instance;
    }

    /**
     * This fills ProductMultipleSharePresenter through MultipleSelectShareMembersInjector, whose
     * name does not follow the presenter's.
     */
    private ProductMultipleSharePresenter injectProductMultipleSharePresenter(
        ProductMultipleSharePresenter instance) {
      MultipleSelectShareMembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      MultipleSelectShareMembersInjector.injectSettingManagerStatic(instance, ApplicationComponentImpl.getSettingManagerStatic(appComponent));
      return instance;
    }

    private CommonShoppingCartPresenter injectCommonShoppingCartPresenter(
        CommonShoppingCartPresenter instance) {
      CommonShoppingCartPresenterMembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      CommonShoppingCartPresenterMembersInjector.injectUserManager(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      return instance;
    }

    private CopyProductDetailFragment injectCopyProductDetail(CopyProductDetailFragment instance) {
      // The presenter comes from productDetailPresenter(), the same factory that feeds
      // ProductDetailFragment and StockProductDetailFragment. A change to that factory reaches all
      // three screens.
      CopyProductDetailFragmentMembersInjector.injectPresenter(instance, productDetailPresenter());
      CopyProductDetailFragmentMembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      CopyProductDetailFragmentMembersInjector.injectSettingManager(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      return instance;
    }

    /**
     * QuoteProductMultipleChoiceFragment is filled through QuoteProductFragmentMembersInjector,
     * and its presenter comes from quotedPricePresenter().
     */
    private QuoteProductMultipleChoiceFragment injectQuoteProductMultipleChoice(
        QuoteProductMultipleChoiceFragment instance) {
      QuoteProductFragmentMembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      QuoteProductFragmentMembersInjector.injectPresenter(instance, quotedPricePresenter());
      return instance;
    }

    private QuoteProductMultipleChoicePresenter injectQuotePricePresenter(
        QuoteProductMultipleChoicePresenter instance) {
      QuoteProductMultipleChoicePresenter_MembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      QuoteProductMultipleChoicePresenter_MembersInjector.injectUserManager(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      return instance;
    }

    private CustomerListFragment injectCustomerList(CustomerListFragment instance) {
      CustomerListFragmentMembersInjector.injectPresenter(instance, createCustomerProvider());
      CustomerListFragmentMembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    private DeliveryListFragment injectDeliveryList(DeliveryListFragment instance) {
      DeliveryListFragmentMembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      DeliveryListFragmentMembersInjector.injectPresenter(instance, deliveryPresenter());
      DeliveryListFragmentMembersInjector.injectSettingManager(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      return instance;
    }

    private DeliveryOrderListFragment injectDeliveryOrderList2(DeliveryOrderListFragment instance) {
      DeliveryOrderListFragment_MembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      DeliveryOrderListFragment_MembersInjector.injectPresenter(instance, deliveryOrderPresenter());
      return instance;
    }

    /**
     * The presenter comes from shareH5Presenter(). The same two managers are also set on the
     * presenter by injectShareH5Presenter.
     */
    private ShareH5Fragment injectShareH5(ShareH5Fragment instance) {
      ShareH5FragmentMembersInjector.injectPresenter(instance, shareH5Presenter());
      ShareH5FragmentMembersInjector.injectSettingManagerStatic(instance, ApplicationComponentImpl.getSettingManagerStatic(appComponent));
      ShareH5FragmentMembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    private ShareH5Presenter injectShareH5Presenter(ShareH5Presenter instance) {
      ShareH5PresenterMembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      ShareH5PresenterMembersInjector.injectSettingManagerStatic(instance, ApplicationComponentImpl.getSettingManagerStatic(appComponent));
      return instance;
    }

    /**
     * The drawer menu takes six managers, all unwrapped with get() at injection time. This is the
     * only place the API manager from getKpOperatorApiManager is injected.
     */
    private DrawerMenuFragment injectDrawerMenu(DrawerMenuFragment instance) {
      DrawerMenuFragmentMembersInjector.injectBulletinManager(instance, ApplicationComponentImpl.getBulletinManager(appComponent).get());
      DrawerMenuFragmentMembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      DrawerMenuFragmentMembersInjector.injectUserManager(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      DrawerMenuFragmentMembersInjector.injectKpOperatorApiManager(instance, ApplicationComponentImpl.getKpOperatorApiManager(appComponent).get());
      DrawerMenuFragmentMembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      DrawerMenuFragmentMembersInjector.injectSettingManager(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      return instance;
    }

    /**
     * No presenter is set here, only three managers.
     */
    private ShareProductImageFragment injectShareProductImage2(ShareProductImageFragment instance) {
      ShareProductImageMembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      ShareProductImageMembersInjector.injectUserManager(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      ShareProductImageMembersInjector.injectSettingManagerStatic(instance, ApplicationComponentImpl.getSettingManagerStatic(appComponent));
      return instance;
    }

    /**
     * This takes only settings and corp data, with no presenter.
     */
    private InStockOrderPlacingFragment injectInStockOrderPlacing(
        InStockOrderPlacingFragment instance) {
      InStockOrderPlacingFragment_MembersInjector.injectSettingManager(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      InStockOrderPlacingFragment_MembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    /**
     * The shopping cart fragment takes both the bulletin manager and the corp data manager,
     * besides its presenter from shoppingCartPresenter().
     */
    private ShoppingCartFragment injectShoppingCart(ShoppingCartFragment instance) {
      ShoppingCartFragment_MembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      ShoppingCartFragment_MembersInjector.injectUserManager(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      ShoppingCartFragment_MembersInjector.injectPresenter(instance, shoppingCartPresenter());
      ShoppingCartFragment_MembersInjector.injectBulletinManager(instance, ApplicationComponentImpl.getBulletinManager(appComponent).get());
      ShoppingCartFragment_MembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    private IncomeFlowFragment injectIncomeFlow2(IncomeFlowFragment instance) {
      IncomeFlowFragmentMembersInjector.injectPresenter(instance, incomeFlowPresenter());
      IncomeFlowFragmentMembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      IncomeFlowFragmentMembersInjector.injectPayTypeProvider(instance, ApplicationComponentImpl.getPayTypeProvider(appComponent));
      return instance;
    }

    /**
     * This is the only place the file upload manager and the order manager are injected.
     */
    private ShoppingCartPresenter injectShoppingCartPresenter(ShoppingCartPresenter instance) {
      ShoppingCartPresenterMembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      ShoppingCartPresenterMembersInjector.injectFileUploadManager(instance, ApplicationComponentImpl.getFileUploadManager(appComponent).get());
      ShoppingCartPresenterMembersInjector.injectOrderManager(instance, ApplicationComponentImpl.getOrderManager(appComponent).get());
      ShoppingCartPresenterMembersInjector.injectSettingManagerStatic(instance, ApplicationComponentImpl.getSettingManagerStatic(appComponent));
      ShoppingCartPresenterMembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    /**
     * The printer manager is passed as returned, as in injectAllFlowPresenter.
     */
    private IncomeFlowPresenter injectIncomeFlowPresenter(IncomeFlowPresenter instance) {
      IncomeFlowPresenterMembersInjector.injectPrinterManager(instance, ApplicationComponentImpl.getPrinterManager(appComponent));
      IncomeFlowPresenterMembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    private StockCartPresenter injectStockCartPresenter(StockCartPresenter instance) {
      StockCartPresenterMembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      StockCartPresenterMembersInjector.injectUserManager(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      return instance;
    }

    private StockCountFragment injectStockCount(StockCountFragment instance) {
      StockCountFragment_MembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      StockCountFragment_MembersInjector.injectPresenter(instance, stockCountPresenter());
      return instance;
    }

    private MaterialOrderPlacingFragment injectMaterialOrderPlacing(
        MaterialOrderPlacingFragment instance) {
      MaterialOrderPlacingFragmentMembersInjector.injectSettingManager(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      MaterialOrderPlacingFragmentMembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    /**
     * This is the product search list used inside stock counting. It takes a presenter and the
     * activity-level stock count provider, and nothing from the application component directly.
     */
    private StockCountSearchProductListFragment injectStockCountSearchProductList(
        StockCountSearchProductListFragment instance) {
      // This uses productListPresenter(), not the productListCommonPresenter() that
      // ProductListFragment2 receives. Swapping the two would hand this screen the other list's
      // presenter type.
      StockCountSearchProductListFragmentMembersInjector.injectPresenter(instance, productListPresenter());
      // This is the only dependency in the class taken from the activity component rather than the
      // application component. Fragments under the same activity component therefore get whatever
      // that component's getStockCountProvider returns for it.
      StockCountSearchProductListFragmentMembersInjector.injectStockCountProvider(instance, ActivityComponentImpl.getStockCountProvider(activityComponent2));
      return instance;
    }

    private MaterialOrderListPresenter injectMaterialOrderPresenter(
        MaterialOrderListPresenter instance) {
      MaterialOrderPresenterMembersInjector.injectMaterialManager(instance, ApplicationComponentImpl.getMaterialManager(appComponent));
      MaterialOrderPresenterMembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    /**
     * This fills AccessoryCartPresenterImpl through MaterialPresenterMembersInjector. Three of its
     * five values are passed as their getters return them, and two are unwrapped with get().
     */
    private AccessoryCartPresenterImpl injectMaterialPresenter(AccessoryCartPresenterImpl instance) {
      // A new AccessoryCartPageRequest is built on every call, so no two presenter instances share
      // one request object. Injecting the same presenter again replaces its request with a fresh
      // one.
      MaterialPresenterMembersInjector.injectPageRequest(instance, new AccessoryCartPageRequest());
      MaterialPresenterMembersInjector.injectSettingManagerStatic(instance, ApplicationComponentImpl.getSettingManagerStatic(appComponent));
      MaterialPresenterMembersInjector.injectMaterialManager(instance, ApplicationComponentImpl.getMaterialManager(appComponent));
      MaterialPresenterMembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      MaterialPresenterMembersInjector.injectUserManager(instance, ApplicationComponentImpl.getUserManager(appComponent).get());
      return instance;
    }

    private StockOrderListFragment injectStockOrderList2(StockOrderListFragment instance) {
      StockOrderListFragmentMembersInjector.injectPresenter(instance, stockOrderListPresenter());
      StockOrderListFragmentMembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    private StockOrderListPresenter injectStockOrderListPresenter(StockOrderListPresenter instance) {
      // The template manager is passed as getTemplateManager returns it, without get(). It is
      // injected nowhere else here.
      StockOrderListPresenterMembersInjector.injectTemplateManager(instance, ApplicationComponentImpl.getTemplateManager(appComponent));
      StockOrderListPresenterMembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      StockOrderListPresenterMembersInjector.injectSettingManager(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      return instance;
    }

    private StockOrderPlacingFragment injectStockOrderPlacing(StockOrderPlacingFragment instance) {
      StockOrderPlacingFragment_MembersInjector.injectSettingManager(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      StockOrderPlacingFragment_MembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      return instance;
    }

    /**
     * The offline order manager is set on the fragment directly and again on its presenter by
     * injectOfflineCustomerPresenter.
     */
    private OfflineCustomerListFragment injectOfflineCustomerList2(OfflineCustomerListFragment instance) {
      OfflineCustomerListFragmentMembersInjector.injectOfflineOrderManager(instance, ApplicationComponentImpl.getOfflineOrderManager(appComponent).get());
      OfflineCustomerListFragmentMembersInjector.injectPresenter(instance, offlineCustomerPresenter());
      return instance;
    }

    private OfflineCustomerListPresenter injectOfflineCustomerPresenter(
        OfflineCustomerListPresenter instance) {
      OfflineCustomerListPresenterMembersInjector.injectOfflineOrderManager(instance, ApplicationComponentImpl.getOfflineOrderManager(appComponent).get());
      OfflineCustomerListPresenterMembersInjector.injectOfflineCorpManager(instance, ApplicationComponentImpl.getOfflineCorpManager(appComponent).get());
      return instance;
    }

    /**
     * The offline order manager is set on the fragment directly and again on its presenter by
     * injectOfflineOrderPresenter.
     */
    private OfflineOrderListFragment injectOfflineOrderList2(OfflineOrderListFragment instance) {
      OfflineOrderListFragmentMembersInjector.injectOfflineOrderManager(instance, ApplicationComponentImpl.getOfflineOrderManager(appComponent).get());
      OfflineOrderListFragmentMembersInjector.injectPresenter(instance, offlineOrderPresenter());
      return instance;
    }

    /**
     * Settings arrive through getSettingManagerStatic, passed as returned. Other detail fragments
     * use getSettingManager().get() instead.
     */
    private StockProductDetailFragment injectStockProductDetail2(StockProductDetailFragment instance) {
      StockProductDetailMembersInjector.injectCorpDataManager(instance, ApplicationComponentImpl.getCorpDataManager(appComponent).get());
      StockProductDetailMembersInjector.injectSettingManagerStatic(instance, ApplicationComponentImpl.getSettingManagerStatic(appComponent));
      StockProductDetailMembersInjector.injectPrintSettingManager(instance, ApplicationComponentImpl.getPrintSettingManager(appComponent));
      // This shares productDetailPresenter() with the product detail and copy product detail
      // fragments.
      StockProductDetailMembersInjector.injectPresenter(instance, productDetailPresenter());
      return instance;
    }

    /**
     * This is the only offline presenter that also receives the settings manager.
     */
    private OfflineOrderListPresenterImpl injectOfflineOrderPresenter(
        OfflineOrderListPresenterImpl instance) {
      OfflineOrderListPresenterMembersInjector.injectOfflineOrderManager(instance, ApplicationComponentImpl.getOfflineOrderManager(appComponent).get());
      OfflineOrderListPresenterMembersInjector.injectSettingManager(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      OfflineOrderListPresenterMembersInjector.injectOfflineCorpManager(instance, ApplicationComponentImpl.getOfflineCorpManager(appComponent).get());
      return instance;
    }

    /**
     * The presenter comes from stockShoppingCartPresenter().
     */
    private StockShoppingCartFragment injectStockShoppingCart(StockShoppingCartFragment instance) {
      StockShoppingCartFragmentMembersInjector.injectManagerRegistry(instance, ApplicationComponentImpl.getManagerRegistry(appComponent).get());
      StockShoppingCartFragmentMembersInjector.injectPresenter(instance, stockShoppingCartPresenter());
      StockShoppingCartFragmentMembersInjector.injectSettingManager(instance, ApplicationComponentImpl.getSettingManager(appComponent).get());
      return instance;
    }
  }
}
