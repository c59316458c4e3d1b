package com.lorrevan.uhf.api;

import com.lorrevan.uhf.DeviceType;
import com.lorrevan.uhf.TransportType;
import com.lorrevan.uhf.api.exception.UHFException;
import com.lorrevan.uhf.api.model.InventoryConfig;
import com.lorrevan.uhf.api.model.MultiTagFilterConfig;
import com.lorrevan.uhf.api.model.TagConfig;
import com.lorrevan.uhf.api.model.WorkMode;

import java.util.Set;

/**
 * Main application-facing reader API.
 *
 * <p>Use {@link com.lorrevan.uhf.UHFSDK#newReader(android.content.Context)}
 * to create a reader instance.
 */
public interface UHFReader {

    /**
     * Returns the current device implementation type.
     */
    DeviceType getDeviceType();

    /**
     * Returns the transports supported by this reader implementation.
     */
    Set<TransportType> getSupportedTransportTypes();

    /**
     * Sets one listener for scan, inventory, connection and error callbacks.
     */
    void setListener(UHFListener listener);

    /**
     * Returns whether the device is currently connected.
     */
    boolean isConnected();

    /**
     * Opens the device connection.
     */
    void connect() throws UHFException;

    /**
     * Closes the device connection.
     */
    void disconnect() throws UHFException;

    /**
     * Sets the reader work mode.
     */
    void setWorkMode(WorkMode mode) throws UHFException;

    /**
     * Starts tag inventory.
     */
    void startInventory() throws UHFException;

    /**
     * Starts tag inventory with one explicit configuration.
     */
    void startInventory(InventoryConfig config) throws UHFException;

    /**
     * Stops an active inventory operation.
     */
    void stopInventory() throws UHFException;

    /**
     * Reads one tag bank.
     */
    String readTag(TagConfig config) throws UHFException;

    /**
     * Writes one tag bank.
     */
    void writeTag(TagConfig config) throws UHFException;

    /**
     * Locks one tag bank.
     */
    void lockTag(TagConfig config) throws UHFException;

    /**
     * Unlocks one tag bank.
     */
    void unlockTag(TagConfig config) throws UHFException;

    /**
     * Kills one tag.
     */
    void killTag(TagConfig config) throws UHFException;

    /**
     * Configures multi-tag inventory filters.
     */
    void setMultiTagFilter(MultiTagFilterConfig config) throws UHFException;

    /**
     * Reads current Session parameter.
     */
    int getSession() throws UHFException;

    /**
     * Sets Session parameter.
     */
    void setSession(int session) throws UHFException;

    /**
     * Reads current inventory Target.
     */
    int getTarget() throws UHFException;

    /**
     * Sets inventory Target.
     */
    void setTarget(int target) throws UHFException;

    /**
     * Reads current RF output power.
     */
    int getPower() throws UHFException;

    /**
     * Sets RF output power.
     */
    void setPower(int powerDbm) throws UHFException;
}
