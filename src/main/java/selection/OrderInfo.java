package selection;

import java.io.Serializable;

/**
 * A printable document (sale, stock, transfer, delivery or pick order): the print jobs and the
 * print service know it by its id and number. It travels to the print service serialized.
 */
public interface OrderInfo extends Serializable {
    long getOrderId();

    String getOrderNo();
}
