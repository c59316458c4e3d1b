package selection;

/**
 * The order-line page of the offline order-placing screen: what its activity calls on it.
 */
public interface SelectionCallback extends RepairOrderPlacingPresenter {
}
