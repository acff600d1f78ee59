/*
 * Holds the READ_PHONE_STATE permission name as a compile-time constant.
 */
package net.valmetec.SocialMediaVault;

public final class Manifest {
    public static final class permission {
        public static final String READ_PHONE_STATE="android.permission.READ_PHONE_STATE";
    }
}
