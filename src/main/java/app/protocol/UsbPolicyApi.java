package app.protocol;

/**
 * The MDM USB policy section. MdmProtocolManager holds it and injects the remote binder into its
 * client once the MDM service connects.
 */
public interface UsbPolicyApi {
}
