package com.lorrevan.uhf;

/**
 * A kind of UHF reader (a driver registers one with UHFSDK), named by a fixed id such as
 * "q3000_series". Two instances with the same id are the same device type.
 */
public final class DeviceType {
    private final String id;

    public DeviceType(String id) {
        if (id == null || id.isEmpty()) {
            throw new IllegalArgumentException("device type id is required");
        }
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof DeviceType && id.equals(((DeviceType) o).id));
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
