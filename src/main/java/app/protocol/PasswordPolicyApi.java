package app.protocol;

/**
 * The MDM password policy section. MdmProtocolManager holds it and injects the remote binder into its
 * client once the MDM service connects.
 */
public interface PasswordPolicyApi {
}
