package com.cytatix.operator.pojo;

/**
 * The kind of record a locally generated id is for. DataManager.nextSequenceId puts the number in
 * bits 24-31 of the id (SEQUENCE's in bits 56 and up), so every number fits in 8 bits and no two
 * kinds share one.
 */
public enum ModelType {
    SEQUENCE(1),
    CUSTOMER(2),
    PRODUCT(3),
    STAFF(4),
    PAY(5),
    TEMPLATE(6),
    SPECIFICATIONTABLE(7),
    FINANCE(8),
    PORT(9),
    DEPARTMENT(10),
    AUTHORITY(11);

    private final int number;

    ModelType(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
